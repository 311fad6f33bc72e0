package com.mivivio.express.activity.allservice.servicelist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.R;
import com.mivivio.express.activity.allservice.adapter.ServiceListAdapter;
import com.mivivio.express.activity.allservice.data.ServiceData;
import com.mivivio.express.activity.allservice.data.ServiceList;
import com.mivivio.express.activity.allservice.data.listener.ServiceItemClickListener;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the services the member made. The Facebook and YouTube icons open the service's links; a
 * row opens the map of that service's points.
 */
public class ServiceListActivity extends AppCompatActivity implements ServiceItemClickListener {

    private final List<ServiceList> serviceList = new ArrayList<>();
    private ServiceListAdapter serviceListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_list);

        Toolbar toolbar = findViewById(R.id.toolbar_serviceList);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Service List");

        RecyclerView recyclerView = findViewById(R.id.rv_serviceList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        serviceListAdapter = new ServiceListAdapter(this, serviceList);
        serviceListAdapter.setClickListener(this);
        recyclerView.setAdapter(serviceListAdapter);

        loadServices();
    }

    private void loadServices() {
        if (!new CheckInternetConnection().isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        AppSessionManager appSessionManager = new AppSessionManager(this);
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getServiceList(appSessionManager.getUserDetails().get("UserName"), appSessionManager.getUserDetails().get("UserPass"))
                .enqueue(new Callback<ServiceData>() {
                    @Override
                    public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() == 0) {
                                serviceList.addAll(response.body().getReport());
                                serviceListAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(ServiceListActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("SERVICE_LIST", "Error :" + response.code());
                            Toast.makeText(ServiceListActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ServiceData> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(ServiceListActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Opens a link in the browser or its app; an empty link only shows a toast, and a link without
     * a scheme gets https:// first.
     */
    private void openLink(String link) {
        if (link == null || link.trim().isEmpty()) {
            Toast.makeText(this, "Link not provided!", Toast.LENGTH_SHORT).show();
            return;
        }
        link = link.trim();
        if (!link.startsWith("http")) {
            link = "https://" + link;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Override
    public void onFacebookCLick(View view, int position) {
        openLink(serviceList.get(position).getFacebook());
    }

    @Override
    public void onYouTubeCLick(View view, int position) {
        openLink(serviceList.get(position).getYoutube());
    }

    @Override
    public void onItemCLick(View view, int position) {
        Intent intent = new Intent(this, ServiceMapActivity.class);
        intent.putExtra("service_id", serviceList.get(position).getId());
        intent.putExtra("service_name", serviceList.get(position).getName());
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
