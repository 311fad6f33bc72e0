/*
 * Shows the line items of one purchase voucher. onCreate sets up the toolbar and list, then
 * creates InvokePurchaseDetailsApi with the session's base URL, the voucher extra and this
 * activity as its callback. The callback either sets a PurchaseDetailsAdapter over the parsed rows
 * or shows the error text.
 */
package com.mivivio.express.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.Networks.Model.PurchaseDetailsListModel;
import com.mivivio.express.R;
import com.mivivio.express.adapter.PurchaseDetailsAdapter;
import com.mivivio.express.interfaces.OnDataParsingRequestComplete;
import com.mivivio.express.serviceapis.InvokePurchaseDetailsApi;
import com.mivivio.express.store.AppSessionManager;

import java.util.List;

/**
 * The products of one purchase voucher (extra "voucher", sent by PurchaseListAdapter), with
 * quantity and line price.
 */
public class PurchaseDetailsActivity extends AppCompatActivity implements OnDataParsingRequestComplete {
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_details);
        Toolbar toolbar = findViewById(R.id.toolbar_purchaseDetails);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Purchase Details");

        recyclerView = findViewById(R.id.rv_purchaseDetails);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // No reference to the created object is kept. The activity learns the outcome only through
        // the two OnDataParsingRequestComplete methods below.
        new InvokePurchaseDetailsApi(new AppSessionManager(this).getUserDetails().get("baseURL"),
                getIntent().getStringExtra("voucher"), this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDataParsingSuccess(Object data) {
        // Unchecked cast: data must be a List of PurchaseDetailsListModel, or a ClassCastException
        // appears when rows are read. The list has no adapter, and so stays blank, until this
        // runs.
        recyclerView.setAdapter(new PurchaseDetailsAdapter(this, (List<PurchaseDetailsListModel>) data));
    }

    @Override
    public void onDataParsingError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish closes this screen directly and returns to whichever screen opened it.
        finish();
        return true;
    }
}
