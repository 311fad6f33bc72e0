package com.mivivio.express.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivivio.express.Networks.Model.ECOShoppingProductSearchListModel;
import com.mivivio.express.R;
import com.mivivio.express.adapter.EcommerseProductSearchAdapter;
import com.mivivio.express.interfaces.OnEcoProductSearchListView;
import com.mivivio.express.interfaces.OnShoppingItemClickListener;
import com.mivivio.express.presenters.EcoProductSearchPresenter;
import com.mivivio.express.store.AppSessionManager;

import java.util.List;

/**
 * Searches one store's products by the typed text; a hit opens its details. Subclasses give the
 * store's search type and its details screen.
 */
public abstract class BaseSearchProductActivity extends AppCompatActivity implements OnEcoProductSearchListView, OnShoppingItemClickListener {

    private EditText searchText;
    private RecyclerView searchRecycler;
    private MaterialDialog dialog;
    private AppSessionManager appSessionManager;

    /** The search type sent with the text: "0" the shop, "1" the pharmacy. */
    protected abstract String searchType();

    /** The screen a hit opens, given the product id as "ShoppingProduct_id". */
    protected abstract Class<? extends Activity> detailsActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_search_product);

        Toolbar toolbar = findViewById(R.id.toolbar_ecoSearch);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Search Product");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        searchText = findViewById(R.id.et_ecoSearch);
        searchRecycler = findViewById(R.id.ecoSearchRecycler);
        searchRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        appSessionManager = new AppSessionManager(this);
        dialog = new MaterialDialog.Builder(this).title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0).cancelable(false).build();
    }

    public void ecoSearch(View view) {
        String search = searchText.getText().toString().trim();
        if (TextUtils.isEmpty(search)) {
            return;
        }
        new EcoProductSearchPresenter(this, search, searchType())
                .EcoProductSearchDataResponse(appSessionManager.getUserDetails().get("baseURL"));
    }

    @Override
    public void onEcoHomeCategoryReqData(List<ECOShoppingProductSearchListModel> response_data) {
        searchRecycler.setAdapter(new EcommerseProductSearchAdapter(this, response_data, this));
    }

    @Override
    public void onEcoProductSearchMessage(String message) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEcoProductSearchStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoProductSearchStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void ShoppingItemOnClick(String id) {
        Intent intent = new Intent(this, detailsActivity());
        intent.putExtra("ShoppingProduct_id", id);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
