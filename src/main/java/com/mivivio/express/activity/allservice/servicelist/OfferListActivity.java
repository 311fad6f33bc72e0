/*
 * Loads the member's offers into a list and, when a row is tapped, fetches that offer's details
 * and shows them in a dialog. The offerList field is the list given to OfferAdapter, so loadOffers
 * fills it in place and notifies the adapter instead of building a new adapter. Both requests use
 * the base URL and user id from AppSessionManager, read through api() and getUserDetails on each
 * call. Each answer carries an error code: 0 means the data is used, and any other value shows the
 * server's error text.
 */
package com.mivivio.express.activity.allservice.servicelist;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.activity.allservice.adapter.OfferAdapter;
import com.mivivio.express.activity.allservice.data.OfferData;
import com.mivivio.express.activity.allservice.data.OfferDetails;
import com.mivivio.express.activity.allservice.data.OfferList;
import com.mivivio.express.activity.allservice.data.listener.BuyItemClickListener;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the service offers of the signed-in member; tapping an offer shows its details.
 */
public class OfferListActivity extends AppCompatActivity implements BuyItemClickListener {

    /**
     * Created in onCreate before loadOffers runs, because api() and both requests read the session
     * through it.
     */
    private AppSessionManager appSessionManager;
    /**
     * Shared with OfferAdapter. Rows are only ever appended, and row taps index into this list by
     * position.
     */
    private final List<OfferList> offerList = new ArrayList<>();
    private OfferAdapter offerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_list);

        Toolbar toolbar = findViewById(R.id.toolbar_offerList);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Offer List");

        appSessionManager = new AppSessionManager(this);

        RecyclerView recyclerView = findViewById(R.id.rv_offerList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        offerAdapter = new OfferAdapter(this, offerList);
        offerAdapter.setClickListener(this);
        recyclerView.setAdapter(offerAdapter);

        loadOffers();
    }

    private APIService api() {
        // Looks up the API service for the session's stored base URL each time a request is made.
        return ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
    }

    private void loadOffers() {
        if (!new CheckInternetConnection().isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The progress dialog cannot be cancelled by the user; each of the two callbacks dismisses
        // it as its first step.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // The fixed value "0,10" is sent with the user id. No other call on this screen sends a
        // different value, so the screen loads exactly one request's worth of offers.
        api().getOfferList(appSessionManager.getUserDetails().get("userid"), "0,10").enqueue(new Callback<OfferData>() {
            @Override
            public void onResponse(Call<OfferData> call, Response<OfferData> response) {
                dialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getError() == 0) {
                        // The new rows are appended to the list the adapter already holds, and the
                        // adapter is then told that everything changed.
                        offerList.addAll(response.body().getReport());
                        offerAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(OfferListActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("OFFER_LIST", "Error :" + response.code());
                    Toast.makeText(OfferListActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OfferData> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(OfferListActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The id of the tapped offer, taken from offerList at the adapter's position, is sent
        // together with the user id.
        api().getOfferDetails(appSessionManager.getUserDetails().get("userid"), offerList.get(position).getId())
                .enqueue(new Callback<OfferDetails>() {
                    @Override
                    public void onResponse(Call<OfferDetails> call, Response<OfferDetails> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            OfferDetails details = response.body();
                            if (details.getError() == 0) {
                                // A plain dialog shows the offer's title and details; the OK
                                // button has no listener of its own and only closes the dialog.
                                new AlertDialog.Builder(OfferListActivity.this)
                                        .setTitle(details.getTitle())
                                        .setMessage(details.getDetails())
                                        .setPositiveButton("OK", null)
                                        .show();
                            } else {
                                Toast.makeText(OfferListActivity.this, details.getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(OfferListActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<OfferDetails> call, Throwable t) {
                        Toast.makeText(OfferListActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
