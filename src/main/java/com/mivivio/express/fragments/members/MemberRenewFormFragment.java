package com.mivivio.express.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mivivio.express.R;

/**
 * Renew form (MemberFormLoadActivity FRGID "05"). Nothing else in the app names its fields, endpoint or layout,
 * so it shows its title only.
 */
public class MemberRenewFormFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member_renew_form, container, false);
    }
}
