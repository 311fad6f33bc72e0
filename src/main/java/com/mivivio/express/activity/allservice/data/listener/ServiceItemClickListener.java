package com.mivivio.express.activity.allservice.data.listener;

import android.view.View;

/**
 * Taps on a service row: its Facebook icon, its YouTube icon or the row itself.
 */
public interface ServiceItemClickListener {
    void onFacebookCLick(View view, int position);

    void onYouTubeCLick(View view, int position);

    void onItemCLick(View view, int position);
}
