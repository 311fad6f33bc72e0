/*
 * Inflates the activity_bus_finding layout and does nothing more: it binds no views, sets no
 * listeners and loads no data.
 */
package com.mivivio.express.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mivivio.express.R;

public class BusFindingActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_finding);
    }
}
