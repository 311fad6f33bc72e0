package com.mivivio.express.activity.allservice.servicelist;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mivivio.express.R;

/**
 * The agent's "Transfer" tile. Nothing in the app names what it transfers, so the screen shows
 * only its title.
 */
public class ServiceTransferActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_transfer);

        Toolbar toolbar = findViewById(R.id.toolbar_serviceTransfer);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Transfer");
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
