/*
 * Shows a two-column grid of country flags built from a local list. Tapping a flag opens
 * TopUpActivity with that country's title and ISO code. The list currently holds a single entry.
 */
package com.mivivio.express.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.activity.TopUpActivity;
import com.mivivio.express.adapter.FlagAdapter;
import com.mivivio.express.interfaces.OnDashboardClickListener;
import com.mivivio.express.model.FlagModel;

import java.util.ArrayList;
import java.util.List;

public class TopupFlagFragment extends Fragment implements OnDashboardClickListener {
    private RecyclerView flagRecycler;
    private List<FlagModel> flagModelList;
    private FlagAdapter flagAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_flag, container, false);
        flagRecycler = mView.findViewById(R.id.flagRecycler);
        // The list must be built before the adapter, which is given flagModelList when it is
        // constructed.
        getFlags();
        flagAdapter = new FlagAdapter(getContext(), flagModelList, TopupFlagFragment.this);
        flagRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        flagRecycler.setHasFixedSize(true);
        flagRecycler.setAdapter(flagAdapter);
        return mView;
    }

    private void getFlags() {
        flagModelList = new ArrayList<>();
        flagModelList.add(new FlagModel(R.drawable.bd, "Bangladesh", 1, "BD"));
    }

    /**
     * The adapter reports the tapped position, which indexes the same flagModelList. For the
     * single entry, position 0 sends "Bangladesh" and "BD".
     */
    @Override
    public void onDashBoardItem(int position) {
        Intent intent = new Intent(getContext(), TopUpActivity.class);
        intent.putExtra("country", flagModelList.get(position).getTitle());
        intent.putExtra("countryCode", flagModelList.get(position).getIsoCode());
        startActivity(intent);
    }
}
