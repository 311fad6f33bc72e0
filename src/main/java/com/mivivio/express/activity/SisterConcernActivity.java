/*
 * Shows a one-column scrolling list of affiliated businesses, grouped under text headings, with an
 * up arrow in the toolbar. onCreate tints the status bar, installs the toolbar as the action bar
 * and looks up the list view, then calls loadData. loadData builds the rows and attaches
 * SisterConcernAdapterTwo, so the view lookup must come first or loadData has no list to fill. The
 * up arrow leads into the normal back-press handling.
 */
package com.mivivio.express.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.adapter.ItemClass;
import com.mivivio.express.adapter.SisterConcernAdapterTwo;
import com.mivivio.express.model.DashboardItemModel;

import java.util.ArrayList;
import java.util.List;

public class SisterConcernActivity extends AppCompatActivity {


    SisterConcernAdapterTwo sisterConcernAdapterTwo;
    SisterConcernAdapter dashboardAdapter;
    RecyclerView dashBoardRecycler ,dashBoardRecycler1,dashBoardRecycler2,dashBoardRecycler3;


    private List<DashboardItemModel> dashboardItemList =new ArrayList<>();
    private List<DashboardItemModel> dashboardItemList1 =new ArrayList<>();
    private List<DashboardItemModel> dashboardItemList2 =new ArrayList<>();
    private List<DashboardItemModel> dashboardItemList3 =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sister_concern);


        // Setting the status bar colour needs API 21 or later. The flag lets the window draw the
        // system bar background, so the colour set on the next line is shown.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.md_blue_200));
        }

        // The toolbar must become the support action bar before the getSupportActionBar calls
        // below, so that those calls configure this toolbar.
        Toolbar myToolbar = findViewById(R.id.toolbar_memberFormLoad);
        setSupportActionBar(myToolbar);

        dashBoardRecycler = findViewById(R.id.rvList);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle("Sister Concern");

        loadData();


    }

    /**
     * Builds every row in display order and binds the list to dashBoardRecycler. The first
     * constructor argument marks the row kind: a 0 entry carries only text and opens a group, and
     * a 1 entry adds a drawable resource next to its name.
     */
    private void loadData() {
        List<ItemClass>itemClasses=new ArrayList<ItemClass>();
        itemClasses.add(new ItemClass(0, "SPC Group (Sister Concern):"));
        itemClasses.add(new ItemClass(1, R.drawable.bridge_app_main_logo, "SPC World Express Ltd."));
        itemClasses.add(new ItemClass(1, R.drawable.foodb, "SPC Food & Beverage Ltd."));
        itemClasses.add(new ItemClass(1, R.drawable.aaa, "SPC Cosmetics & Chemicals Ltd."));
        itemClasses.add(new ItemClass(1, R.drawable.aaaaaaa, "SPC IT Solution Ltd."));
        itemClasses.add(new ItemClass(1, R.drawable.ttto, "SPC Tours & Travels Ltd."));
        itemClasses.add(new ItemClass(1, R.drawable.ct, "SPC Courier & Transport Ltd."));
        itemClasses.add(new ItemClass(1, R.drawable.rides, "SPC Ride Ltd"));
        itemClasses.add(new ItemClass(1, R.drawable.pd, "SPC Properties & Developers Ltd."));
        itemClasses.add(new ItemClass(1, R.drawable.et, "SPC Electric & Electronics"));
        itemClasses.add(new ItemClass(1, R.drawable.fasion, "SPC Fashion"));
        itemClasses.add(new ItemClass(1, R.drawable.im, "SPC Export & Import"));
        itemClasses.add(new ItemClass(1, R.drawable.se, "SPC Express - B2B Marketplace"));
        itemClasses.add(new ItemClass(1, R.drawable.at, "SPC Attendance Tracker"));
        itemClasses.add(new ItemClass(1, R.drawable.ha, "SPC Home Appliance"));

        // This second 0 heading starts the next group inside the same list. Both groups therefore
        // share one adapter and scroll together as one list.
        itemClasses.add(new ItemClass(0, "Our IT and Service Based Sister Concern:"));
        itemClasses.add(new ItemClass(1, R.drawable.aa, "AP FOUNDATION"));
        itemClasses.add(new ItemClass(1, R.drawable.fc, "Freelancer"));
        itemClasses.add(new ItemClass(1, R.drawable.ct, "SPC Computer Training"));
        itemClasses.add(new ItemClass(1, R.drawable.sn, "News Tomorrow"));
        itemClasses.add(new ItemClass(1, R.drawable.sa, "SPC Agent"));
        itemClasses.add(new ItemClass(1, R.drawable.sm, "SPC Merchant"));
        itemClasses.add(new ItemClass(1, R.drawable.bf, "SPC Bus Finder"));

        sisterConcernAdapterTwo=new SisterConcernAdapterTwo(itemClasses);
        // A GridLayoutManager with a span count of 1 places one row per line, which gives a plain
        // vertical column.
        dashBoardRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        // Tells RecyclerView that changes to the items don't change the list view's own size, so
        // it can skip full relayouts. The list here is built once and never changed.
        dashBoardRecycler.setHasFixedSize(true);
        dashBoardRecycler.setAdapter(sisterConcernAdapterTwo);

    }


    /**
     * Sends the toolbar's up arrow to the back handler, so it closes this screen the same way the
     * back key does. Returning true marks the event as handled.
     */
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
