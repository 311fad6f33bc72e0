/*
 * Fragment that only inflates the expense part-three layout and has no logic of its own.
 */
package com.mivivio.express.activity.part3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mivivio.express.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class ExpensePartThreeFragment extends Fragment {

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_expense_part_three, container, false);
    }

}
