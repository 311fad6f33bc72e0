package com.mivivio.express.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mivivio.express.R;

/**
 * Member payment form (MemberFormLoadActivity FRGID "08"). Nothing else in the app names its fields, endpoint or layout,
 * so it shows its title only.
 */
public class MemberPaymentFormFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member_payment_form, container, false);
    }
}
