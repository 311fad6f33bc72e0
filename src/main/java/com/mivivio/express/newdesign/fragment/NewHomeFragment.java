/*
 * Builds a three-column grid of tile labels, either the saved order or, when none is saved, a
 * fixed default list, and lets the user drag tiles to any cell. Each drag step goes to
 * MyAdapter.onItemMove, while taps come back through NewHomeItemClickListener to onNewItemClick,
 * which switches on the label. Most labels start an activity directly; others go through three
 * helpers that pass a section key or a form or report id as an extra. The user's categoryType,
 * read from the session on each tap, picks between two screens for two labels.
 */
package com.mivivio.express.newdesign.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.activity.AdApplicationFormActivity;
import com.mivivio.express.activity.AlQuranActivity;
import com.mivivio.express.activity.EcommerceShoppingActivity;
import com.mivivio.express.activity.MainActivity;
import com.mivivio.express.activity.MemberFormLoadActivity;
import com.mivivio.express.activity.MemberReportLoadActivity;
import com.mivivio.express.activity.MobileTopupActivity;
import com.mivivio.express.activity.ShowAdApplicationActivity;
import com.mivivio.express.activity.SisterConcernActivity;
import com.mivivio.express.activity.news.NewsDashboardActivity;
import com.mivivio.express.newdesign.activity.NewShopActivity;
import com.mivivio.express.newdesign.adapter.MyAdapter;
import com.mivivio.express.newdesign.other.NewHomeItemClickListener;
import com.mivivio.express.pharmacy.PharmacyHomeActivity;
import com.mivivio.express.scholarship.activity.ApplyActivity;
import com.mivivio.express.scholarship.activity.ShowApplications;
import com.mivivio.express.store.AppSessionManager;
import com.mivivio.express.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: a grid of labelled tiles that the user can reorder by dragging (MyAdapter saves the
 * order in "item_order"). A tap opens the screen of the tapped label, the same screens the section
 * hubs open for it.
 */
public class NewHomeFragment extends Fragment implements NewHomeItemClickListener {

    /**
     * Created in onCreateView and read only in onNewItemClick, for the user's categoryType.
     */
    private AppSessionManager appSessionManager;
    private MyAdapter adapter;
    private List<String> dataList;
    private SharedPreferences sharedPreferences;

    public NewHomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_home, container, false);
        appSessionManager = new AppSessionManager(getActivity());

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Three tiles per row, so the 21 defaults fill seven rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // Must be assigned before loadDataList, which reads through this field; MODE_PRIVATE keeps
        // the file to this app.
        sharedPreferences = getActivity().getSharedPreferences("item_order", Context.MODE_PRIVATE);
        dataList = loadDataList();
        // An empty load means no saved size, so the 21 default labels below are used in this
        // order; a saved list is shown as stored, even if it holds other labels than these.
        if (dataList.isEmpty()) {
            dataList = new ArrayList<>();
            dataList.add(Constants.ECOMMERCE);
            dataList.add(Constants.PHARMACY);
            dataList.add(Constants.NEWS);
            dataList.add(Constants.MISSION);
            dataList.add(Constants.NOTICE);
            dataList.add(Constants.ADS);
            dataList.add(Constants.MESSAGE);
            dataList.add(Constants.RECHARGE);
            dataList.add(Constants.SHOP);
            dataList.add(Constants.SALES);
            dataList.add(Constants.SISTER);
            dataList.add(Constants.BLOOD);
            dataList.add(Constants.SQLR);
            dataList.add(Constants.REQADS);
            dataList.add(Constants.HELP);
            dataList.add(Constants.UPGRADE);
            dataList.add(Constants.ACC);
            dataList.add(Constants.PAYMENTMETHOD);
            dataList.add(Constants.PWITHDRAW);
            dataList.add(Constants.TRANSFER);
            dataList.add(Constants.AL);
        }

        // Tiles appear in the order of dataList as chosen above.
        adapter = new MyAdapter(dataList, getActivity());
        recyclerView.setAdapter(adapter);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // All four drag directions suit a grid, where a tile can move sideways as well as
                // up or down; the 0 swipe flags turn swiping off, so onSwiped below is never
                // reached.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                // Called each time the dragged tile crosses into another cell, so a long drag
                // arrives as several one-step moves.
                adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                // Returning true tells ItemTouchHelper the move happened, so it keeps tracking the
                // drag from the new position.
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Taps on tiles come back to onNewItemClick below.
        adapter.SetClickItem(this);
        return view;
    }

    /**
     * Reads the order MyAdapter saved: dataList_size, then item_0 up to item_(size-1).
     */
    private List<String> loadDataList() {
        // A missing size reads as 0, which gives an empty list and so the defaults.
        int size = sharedPreferences.getInt("dataList_size", 0);
        List<String> loaded = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // A missing item key yields an empty label rather than being skipped, so the list
            // length always equals the saved size; such a label matches no case in onNewItemClick.
            loaded.add(sharedPreferences.getString("item_" + i, ""));
        }
        return loaded;
    }

    @Override
    public void onNewItemClick(View view, String pos) {
        // If this is null, both equals tests below are false, so such users get the form screens.
        String categoryType = appSessionManager.getUserDetails().get("categoryType");
        // Switching on a String compares with equals; a label that matches no case, such as an
        // empty one, starts nothing.
        switch (pos) {
            case Constants.ECOMMERCE:
                startActivity(new Intent(getActivity(), EcommerceShoppingActivity.class));
                break;
            case Constants.PHARMACY:
                startActivity(new Intent(getActivity(), PharmacyHomeActivity.class));
                break;
            case Constants.NEWS:
                startActivity(new Intent(getActivity(), NewsDashboardActivity.class));
                break;
            // NOTICE, ADS, MISSION and HELP open the report screen with fixed FRGIDs; MESSAGE and
            // PAYMENTMETHOD open the form screen the same way.
            case Constants.NOTICE:
                openReport("31");
                break;
            case Constants.ADS:
                openReport("20");
                break;
            case Constants.MISSION:
                openReport("22");
                break;
            case Constants.MESSAGE:
                openForm("32");
                break;
            case Constants.RECHARGE:
                startActivity(new Intent(getActivity(), MobileTopupActivity.class));
                break;
            case Constants.SHOP:
                openSection("shop");
                break;
            case Constants.SALES:
                openSection("sales");
                break;
            case Constants.SISTER:
                startActivity(new Intent(getActivity(), SisterConcernActivity.class));
                break;
            case Constants.BLOOD: {
                // The blood request popup lives in the "help" section.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("dashItem", "help");
                startActivity(intent);
                break;
            }
            case Constants.SQLR:
                // Categories "2" and "3" see the applications; others get the form.
                if ("2".equals(categoryType) || "3".equals(categoryType)) {
                    startActivity(new Intent(getActivity(), ShowApplications.class));
                } else {
                    startActivity(new Intent(getActivity(), ApplyActivity.class));
                }
                break;
            case Constants.REQADS:
                // Same category rule as SQLR: "2" or "3" see submitted ad applications, others the
                // application form.
                if ("2".equals(categoryType) || "3".equals(categoryType)) {
                    startActivity(new Intent(getActivity(), ShowAdApplicationActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), AdApplicationFormActivity.class));
                }
                break;
            case Constants.HELP:
                openReport("17");
                break;
            // UPGRADE, ACC, PWITHDRAW and TRANSFER reuse NewShopActivity with the keys "join",
            // "acc", "with" and "history".
            case Constants.UPGRADE:
                openSection("join");
                break;
            case Constants.ACC:
                openSection("acc");
                break;
            case Constants.PAYMENTMETHOD:
                // FRGID is sent as a String, so the leading zero of "02" survives.
                openForm("02");
                break;
            case Constants.PWITHDRAW:
                openSection("with");
                break;
            case Constants.TRANSFER:
                openSection("history");
                break;
            case Constants.AL: {
                Intent intent = new Intent(getActivity(), AlQuranActivity.class);
                // The title and start page travel as extras under ACTION_TITLE and ACTION_URL.
                intent.putExtra("ACTION_TITLE", "Al Quran");
                intent.putExtra("ACTION_URL", "https://quranonline.net/");
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Shared by SHOP, SALES and four other tiles; the key rides under "dashItem", the same extra
     * name the BLOOD case sends to MainActivity.
     */
    private void openSection(String dashItem) {
        Intent intent = new Intent(getActivity(), NewShopActivity.class);
        intent.putExtra("dashItem", dashItem);
        startActivity(intent);
    }

    /**
     * Both helpers send the id under "FRGID" and differ only in the activity started: the report
     * list or the form.
     */
    private void openReport(String frgId) {
        Intent intent = new Intent(getActivity(), MemberReportLoadActivity.class);
        intent.putExtra("FRGID", frgId);
        startActivity(intent);
    }

    private void openForm(String frgId) {
        Intent intent = new Intent(getActivity(), MemberFormLoadActivity.class);
        intent.putExtra("FRGID", frgId);
        startActivity(intent);
    }
}
