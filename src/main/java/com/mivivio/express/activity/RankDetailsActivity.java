/*
 * Shows a paged list of members for one rank, taken from the "rank" extra, and opens a member's
 * Facebook link when tapped. onCreate sets up the toolbar titled with the rank, then
 * initializedFields attaches the adapter over rankDetailsList and asks for offset 0. When the
 * adapter reports the list bottom, the next offset is loadMore + 10. parseData's callbacks append
 * rows, record the offset only on success and clear isLoading, which blocks overlapping requests.
 * getFbLink, called through OnRankFbClick, adds a scheme to the link if needed and then opens
 * either a Facebook app URI or the plain web URL.
 */
package com.mivivio.express.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.RankDetailsAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.interfaces.OnRankFbClick;
import com.mivivio.express.model.RankDetailsListModel;
import com.mivivio.express.model.RankDetailsModel;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankDetailsActivity extends AppCompatActivity implements OnRankFbClick {

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    private RecyclerView rankDetailsRecycler;
    private RankDetailsAdapter rankDetailsAdapter;
    /**
     * The adapter shares this list. Responses only append to it, so pages pile up in order and
     * rows are never cleared here.
     */
    private List<RankDetailsListModel> rankDetailsList = new ArrayList<>();
    /**
     * The rank is the toolbar title and also the query key sent to getRankDetails3.
     */
    private String rank;
    /**
     * Offset of the last loaded page. It grows by 10 on each page that loads: 0, 10, 20, …
     */
    int loadMore = 0;
    /**
     * Set when a request is sent and cleared in both callbacks, so scrolling to the bottom cannot
     * fire the same page twice.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_details);

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();


        rankDetailsRecycler = findViewById(R.id.rankDetailsRecycler);
        rank = getIntent().getStringExtra("rank");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        }
        /* ---------------Toolbar START------------------ */
        Toolbar myToolbar = findViewById(R.id.toolbar_rankDetails);
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle(rank);
        /* ---------------Toolbar END------------------ */

        initializedFields();
    }

    private void initializedFields() {

        rankDetailsAdapter = new RankDetailsAdapter(rankDetailsList, this, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rankDetailsRecycler.setAdapter(rankDetailsAdapter);
        rankDetailsRecycler.setLayoutManager(layoutManager);
        // First page: offset 0, 10 rows.
        parseData(0);

        rankDetailsAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {

                // Requests the next page; the offset advances only once that page loads.
                if (isLoading) {
                    return;
                }
                // Example: after the pages at 0 and 10 have loaded, loadMore is 10, so this asks
                // for offset 20.
                parseData(loadMore + 10);
            }
        });
    }

    /**
     * The parameter shadows the field. The listener passes the next page's offset.
     */
    private void parseData(int loadMore) {
        if (checkInternetConnection.isInternetAvailable(this)) {
            // Set only when a request actually goes out. With no connection the flag stays false,
            // so the next bottom event tries again.
            isLoading = true;
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // The service is built for the base URL stored in the session on every call.
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            // The paging argument is sent as "offset,count", for example "20,10" for the third
            // page.
            mApiService.getRankDetails3(rank, loadMore + "," + 10).enqueue(new Callback<RankDetailsModel>() {
                @Override
                public void onResponse(Call<RankDetailsModel> call, Response<RankDetailsModel> response) {
                    if (response.isSuccessful()) {
                        // A non-zero error count is shown as the end of the list. The offset is
                        // not advanced, so a later bottom event asks for the same offset again.
                        int errCount = response.body().getError();
                        if (errCount == 0) {
                            rankDetailsList.addAll(response.body().getGenInfo());
                            // The field takes this page's offset only after rows arrive, so a
                            // failed page is requested again rather than skipped.
                            RankDetailsActivity.this.loadMore = loadMore;
                            rankDetailsAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(RankDetailsActivity.this, "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(RankDetailsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Cleared after both branches, so an unsuccessful HTTP response does not stop
                    // further paging.
                    isLoading = false;
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<RankDetailsModel> call, Throwable t) {
                    isLoading = false;
                    dialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(RankDetailsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            // Shown instead of a request; nothing else changes, so the list keeps its current
            // rows.
            Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void getFbLink(String fbLink) {
        String firs4Char = fbLink.substring(0, Math.min(fbLink.length(), 4));
        if (!firs4Char.equals("http")) {
            fbLink = "https://" + fbLink;
        }
        Log.d("fblink", "getFbLink: " + fbLink + "  " + firs4Char);
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);

        // The link already carries a scheme here, so the fallback web URL can be opened directly
        // by ACTION_VIEW.
        String facebookUrl = getFacebookPageURL(this, fbLink);
        facebookIntent.setData(Uri.parse(facebookUrl));
        startActivity(facebookIntent);
    }

    public String getFacebookPageURL(Context context, String fbLink) {
        if (isAppInstalled()) {
            PackageManager packageManager = context.getPackageManager();
            try {
                int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
                if (versionCode >= 3002850) { //newer versions of fb app
                    return "fb://facewebmodal/f?href=" + fbLink;
                } else { //older versions of fb app
                    return "fb://page/" + fbLink;
                }
            } catch (PackageManager.NameNotFoundException e) {
                return fbLink; //normal web url
            }
        } else {
            return fbLink; //normal web url
        }
    }

    /**
     * Probes for the package com.facebook.katana. getApplicationInfo throws NameNotFoundException
     * when it is absent, and that is mapped to false.
     */
    public boolean isAppInstalled() {
        try {
            getApplicationContext().getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
