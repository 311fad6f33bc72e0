/*
 * Shows a detail screen for one of three apps, picked by the "ACTION_TITLE" intent extra. onCreate
 * binds the views and installs the toolbar as the action bar, then fills the title, name,
 * description string resource and icon for the matching app. The up arrow acts as back.
 */
package com.mivivio.express.activity.LandingPage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mivivio.express.R;

public class AppDetailsActivity extends AppCompatActivity {

    TextView appname,appdetails;
    String actionTitle;
    ImageView appicon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_details);

        // From API 21 the window must draw its own system bar backgrounds before the status bar
        // colour can take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.md_blue_200));
        }

        appname = findViewById(R.id.apptitle);
        appdetails = findViewById(R.id.appdetails);
        appicon = findViewById(R.id.appicon);

        Toolbar myToolbar = findViewById(R.id.toolbar_weather);
        setSupportActionBar(myToolbar);

        Intent intent = getIntent();
        actionTitle = intent.getStringExtra("ACTION_TITLE");

        // The extra is compared exactly and case-sensitively with "News", "rideshare" and
        // "busfinder". Any other value leaves the title and views as the layout defines them.
        if(actionTitle.equals("News")){
            getSupportActionBar().setTitle("News Tomorrow");
            appname.setText("News Tomorrow");
            appdetails.setText(R.string.newsdetails);
            appicon.setImageDrawable(getResources().getDrawable(R.drawable.ic_logo));

        }
        else if(actionTitle.equals("rideshare")){
            getSupportActionBar().setTitle("SPC Ride");
            appname.setText("SPC Ride");
            appdetails.setText(R.string.rideshare);
            appicon.setImageDrawable(getResources().getDrawable(R.drawable.ic_ride));
        }
        else if(actionTitle.equals("busfinder")){
            getSupportActionBar().setTitle("SPC Bus Finder");
            appdetails.setText(R.string.busfinder);
            appname.setText("SPC Bus Finder");
            appicon.setImageDrawable(getResources().getDrawable(R.drawable.ic_bus_search));
        }



        // Turns on the up arrow, whose press is handled by onSupportNavigateUp below.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is treated as back, so the user returns to whichever screen started this one rather
        // than to a fixed parent.
        onBackPressed();
        return true;
    }
}
