/*
 * Shows a paged list of generation details for the serial number passed in the launching intent.
 * onCreate sets up the toolbar, binds the views, reads the serial number and creates the session
 * and connectivity helpers. initializedFields then wires the adapter and fetches the first page.
 * Each fetch sends the serial number, the session's user id and an "offset,10" string to the
 * session's base URL. A successful page is appended to the shared genModel list, loadMore is set
 * to that page's offset and the adapter is refreshed. Reaching the bottom of the list asks for the
 * page at loadMore + 10.
 */
package com.mivivio.express.activity.part3;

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

public class GenerationDetailsThirdPartActivity extends AppCompatActivity {

    @BindView(R.id.rv_generationDetails)
    RecyclerView recyclerViewGenerationDetails;
    /**
     * Built over genModel, so responses append to that list and then call notifyDataSetChanged.
     */
    private GenerationDetailsAdapter genAdaper;

    /**
     * getStringExtra gives null when the "SLNUMBER" extra is absent, and that value is sent in
     * every request as is.
     */
    String slNumber;
    /**
     * Only ever appended to and never cleared, so loaded pages build up in order.
     */
    private List<GenerationDetailsDataListModel> genModel = new ArrayList<>();
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Offset of the most recently loaded page. It grows by 10 on each page loaded: 0, 10, 20.
     */
    int loadMore = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generation_details_third_part);


        // Color the status bar on Lollipop and above
        if (Build.VERSION.SDK_INT >= 21) {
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
        // Must come after setContentView so the layout exists. Until then
        // recyclerViewGenerationDetails is null.
        ButterKnife.bind(this);

        slNumber = getIntent().getStringExtra("SLNUMBER"); //Receive serial number from the intent

        appSessionManager = new AppSessionManager(this); //Init AppSessionManager
        checkInternetConnection = new CheckInternetConnection(); //Init CheckInternetConnection

        // Runs last because it uses the bound recycler view, the session manager and the
        // connectivity checker set up above.
        initializedFields();
    }

    private void initializedFields() {
        //Set Adapter
        genAdaper = new GenerationDetailsAdapter(genModel, this);

        //Set RecyclerView
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewGenerationDetails.setAdapter(genAdaper);
        recyclerViewGenerationDetails.setLayoutManager(layoutManager);

        //Call parseData method
        parseData(0);


        //Load the next page when the bottom of the list is reached
        genAdaper.setOnBottomReachedListener(new OnBottomReachedListener() {
            // Each bottom hit starts a new request for the offset after the last one that loaded.
            @Override
            public void onBottomReached(int position) {
                // The offset is advanced only once the page has loaded, so the second page asks
                // for "10,10" and the third for "20,10".
                parseData(loadMore + 10);
            }
        });
    }

    //Display Data behalf of API
    private void parseData(final int loadMoreValue) { //Receive int value
        // When offline, only a Snackbar is shown. No request is made and loadMore stays the same,
        // so the next bottom hit asks for the same offset.
        if (checkInternetConnection.isInternetAvailable(GenerationDetailsThirdPartActivity.this)) {
            // The indeterminate, non-cancelable dialog blocks input until a callback path
            // dismisses it: after either branch of onResponse, or in onFailure.
            final MaterialDialog dialog = new MaterialDialog.Builder(GenerationDetailsThirdPartActivity.this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The base URL is read from the session's user details on every call.
            APIService mApiService = ApiUtils.getApiService(
                    appSessionManager.getUserDetails().get("baseURL")
            );
            // The page argument is the offset, a comma and a fixed 10, so loadMoreValue 20 gives
            // "20,10". On Android, Retrofit runs these callbacks on the main thread, so they can
            // touch views directly.
            mApiService.getGenerationDetailsThirdList(slNumber, appSessionManager.getUserDetails().get("userid"), loadMoreValue + ",10").enqueue(new Callback<GenerationDetailsDataModel>() {
                @Override
                public void onResponse(Call<GenerationDetailsDataModel> call, Response<GenerationDetailsDataModel> response) {
                    // isSuccessful means an HTTP 2xx status. Any other code goes to the else
                    // branch below.
                    if (response.isSuccessful()) {
                        //Receiving API data using model
                        int errCount = response.body().getError();
                        // A non-zero error count is shown as "Reached the limit!". Nothing is
                        // appended and loadMore is left unchanged.
                        if (errCount == 0) {
                            genModel.addAll(response.body().getGenInfo());
                            // The offset is recorded only after its items are in the list. For
                            // example, a successful page at 10 sets loadMore to 10, and the next
                            // bottom hit requests 20.
                            loadMore = loadMoreValue;
                            genAdaper.notifyDataSetChanged();
                        } else {
                            Toast.makeText(GenerationDetailsThirdPartActivity.this, "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Only the HTTP status code is logged, not the body.
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(GenerationDetailsThirdPartActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Reached on both the success and error paths.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<GenerationDetailsDataModel> call, Throwable t) {
                    // Network or conversion failures end up here. No data changes and loadMore
                    // stays as it was.
                    dialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(GenerationDetailsThirdPartActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // The Snackbar is anchored to the activity's content view.
            Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's Up arrow act the same as the back button.
        onBackPressed();
        return true;
    }
}
