/*
 * Inflates fragment_stock_report and returns it unchanged as the fragment's view; nothing is
 * fetched, bound or listened to, so only the layout's own content appears.
 */
package com.mivivio.express.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mivivio.express.R;

/**
 * "Stock Report" report: shows its title only.
 */
public class StockReportFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stock_report, container, false);
    }
}
