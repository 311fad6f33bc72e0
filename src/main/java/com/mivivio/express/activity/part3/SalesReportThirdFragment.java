/*
 * Supplies the view for a sales report screen; it only inflates its layout, so any data or
 * behaviour for this screen is handled elsewhere.
 */
package com.mivivio.express.activity.part3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mivivio.express.R;

public class SalesReportThirdFragment extends Fragment {

    public SalesReportThirdFragment() {
        // Required empty public constructor
    }

    /**
     * Passes false for attachToRoot because the fragment manager adds the returned view to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sales_reprt_third, container, false);
    }
}
