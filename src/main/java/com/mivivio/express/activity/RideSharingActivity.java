package com.mivivio.express.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mivivio.express.R;

/**
 * The "SPC Ride" tile's screen. Nothing in the app gives it content yet, so it shows its title only.
 */
public class RideSharingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_sharing);
    }
}
