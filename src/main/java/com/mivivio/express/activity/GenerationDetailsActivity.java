/*
 * Lists generation detail records for one serial number in a RecyclerView, fetched a page at a
 * time. onCreate sets up the toolbar, binds views, and reads "SLNUMBER" and the session;
 * initializedFields then attaches GenerationDetailsAdapter over genModel and requests the first
 * page. The adapter's bottom-reached callback requests the next page, and each response appends
 * records to genModel and notifies the adapter. Every request shows a non-cancelable progress
 * dialog that the callbacks dismiss.
 */
package com.mivivio.express.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.GenerationDetailsDataListModel;
import com.mivivio.express.Networks.Model.GenerationDetailsDataModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.GenerationDetailsAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenerationDetailsActivity extends AppCompatActivity {

    /**
     * Serial number from the "SLNUMBER" extra, sent with every page request.
     */
    String slNumber;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @BindView(R.id.rv_generationDetails)
    RecyclerView recyclerViewGenerationDetails;

    /**
     * Built over genModel; new pages appear by appending to genModel and then calling
     * notifyDataSetChanged.
     */
    private GenerationDetailsAdapter genAdaper;
    /**
     * Accumulates every page received; the activity never clears it.
     */
    private List<GenerationDetailsDataListModel> genModel=new ArrayList<>();

    /**
     * Offset of the most recently received page. It starts at 0 and grows by 10 on each successful
     * response to a bottom reach.
     */
    int loadMore=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generation_details);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar myToolbar = findViewById(R.id.toolbar_genDetails);
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle("Generation");

        // Binding runs after setContentView and before initializedFields uses the RecyclerView.
        ButterKnife.bind(this);

        slNumber=getIntent().getStringExtra("SLNUMBER");
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection=new CheckInternetConnection();

        initializedFields();
    }

    private void initializedFields() {
        genAdaper=new GenerationDetailsAdapter(genModel,this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewGenerationDetails.setAdapter(genAdaper);
        recyclerViewGenerationDetails.setLayoutManager(layoutManager);
        // The first page is requested at offset 0, before the bottom-reached listener is attached.
        parseData(0);
        genAdaper.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The offset advances only when the response is successful. The first
                // bottom reach asks for offset 10, the next for 20.
                parseData(loadMore+10);
            }
        });
    }

    /**
     * Requests 10 records starting at loadMoreValue; the limit argument is built as "offset,10",
     * so offset 20 sends "20,10".
     */
    private void parseData(final int loadMoreValue) {
        if(checkInternetConnection.isInternetAvailable(this)){

            // Non-cancelable, so it stays until a callback dismisses it; every completed or failed
            // request reaches a dismiss.
            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService= ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));

            // The user ID from the session goes with the serial number on every page.
            Call<GenerationDetailsDataModel> call=mApiService.getGenerationDetailsList(slNumber,appSessionManager.getUserDetails().get("userid"),String.valueOf(loadMoreValue)+",10");

            call.enqueue(new Callback<GenerationDetailsDataModel>() {
                @Override
                public void onResponse(Call<GenerationDetailsDataModel> call, Response<GenerationDetailsDataModel> response) {
                    if(response.isSuccessful()){
                        // The offset is recorded on any successful HTTP response, even when the
                        // error field is set, so the next bottom reach moves on 10 from here.
                        loadMore=loadMoreValue;
                        int errCount=response.body().getError();
                        // A nonzero error field is treated as no more records: nothing is appended
                        // and only a toast is shown.
                        if(errCount==0){
                            genModel.addAll(response.body().getGenInfo());
                            genAdaper.notifyDataSetChanged();
                        }else {
                            Toast.makeText(GenerationDetailsActivity.this, "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Log.e("MATCHING_REPORT","Error :" +response.code());
                        Toast.makeText(GenerationDetailsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed on both branches once a response arrives.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<GenerationDetailsDataModel> call, Throwable t) {
                    // A failure leaves loadMore unchanged, so the next bottom reach asks for the
                    // same offset again.
                    dialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(GenerationDetailsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            // Without a connection no dialog appears, no request is made and loadMore stays as it
            // was.
            Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * The toolbar's Up arrow goes back to the previous screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
