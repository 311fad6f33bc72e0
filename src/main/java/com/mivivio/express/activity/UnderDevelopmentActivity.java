package com.mivivio.express.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mivivio.express.R;

/** Shown instead of home when the server reports it (see the maintenance check at sign-in and start). */
public class UnderDevelopmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_under_development);
    }
}
