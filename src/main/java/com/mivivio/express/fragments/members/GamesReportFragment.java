/*
 * Sets up an empty games report screen. It inflates fragment_games_report, binds the fragment to
 * it, and creates a session manager and a connectivity helper. It loads no data and sets no
 * listeners.
 */
package com.mivivio.express.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.mivivio.express.R;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

public class GamesReportFragment extends Fragment {

    View mView;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    public GamesReportFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_games_report, container, false);

        ButterKnife.bind(this, mView);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        // Returned as the fragment's root, which getView returns afterwards.
        return mView;
    }
}
