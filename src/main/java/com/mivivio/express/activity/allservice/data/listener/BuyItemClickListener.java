package com.mivivio.express.activity.allservice.data.listener;

import android.view.View;

/**
 * Row taps of the service buy, offer and reward lists, with the tapped row's position.
 */
public interface BuyItemClickListener {
    void onItemClick(View view, int position);
}
