package com.mivivio.express.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mivivio.express.R;

/**
 * Agent withdraw report. Nothing in the app names its data yet, so it shows its title only.
 */
public class AgentWithdrawReportFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_agent_withdraw_report, container, false);
    }
}
