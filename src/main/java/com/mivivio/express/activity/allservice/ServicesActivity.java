/*
 * Hosts NewServiceFragment in frame_services under a toolbar with an Up button that acts as back.
 */
package com.mivivio.express.activity.allservice;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mivivio.express.R;
import com.mivivio.express.newdesign.fragment.NewServiceFragment;

/**
 * The landing page's Service tile: the service tile grid (NewServiceFragment) on its own screen.
 */
public class ServicesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services);

        Toolbar toolbar = findViewById(R.id.toolbar_services);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Services");

        // Added only on first creation; after a recreation the fragment manager restores the
        // fragment itself, and adding it again would place a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_services, new NewServiceFragment())
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back and closes this screen.
        onBackPressed();
        return true;
    }
}
