/*
 * Lists the video gallery page by page and opens a video's link when it is tapped. parseData(0)
 * loads the first page. After that, the adapter's bottom-reached callback calls
 * parseData(loadMore). Each successful page is appended to videoList and moves loadMore to the
 * requested offset plus ten. loadMore changes only on success, so after a failure or an
 * end-of-list reply, the next bottom-reach asks for the same offset again.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.CallBack.RecycleViewItemClickListener;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.R;
import com.mivivio.express.adapter.VideoAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.model.DownloadListModel;
import com.mivivio.express.model.DownloadsModel;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The video gallery: video titles and dates, ten per request as the list scrolls. Tapping a video
 * opens its link.
 */
public class VideoActivity extends AppCompatActivity implements RecycleViewItemClickListener {

    /**
     * Used for both the base URL and the "UserCategory" sent with each request.
     */
    private AppSessionManager appSessionManager;
    /**
     * Shared with the adapter and only ever appended to, so row positions stay stable for
     * onItemClick.
     */
    private final List<DownloadListModel> videoList = new ArrayList<>();
    private VideoAdapter videoAdapter;
    /**
     * The offset of the next page. It starts at 0, becomes 10 after the first page and 20 after
     * the second.
     */
    private int loadMore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        Toolbar toolbar = findViewById(R.id.toolbar_video);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Video Gallery");

        appSessionManager = new AppSessionManager(this);
        RecyclerView recyclerView = findViewById(R.id.rv_video);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        videoAdapter = new VideoAdapter(this, videoList, this);
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Uses loadMore, so after the first page this asks for "10,10".
                parseData(loadMore);
            }
        });
        parseData(0);
    }

    /**
     * The offset is the index of the first video wanted; the request sends it as "offset,10".
     */
    private void parseData(int offset) {
        if (!new CheckInternetConnection().isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        // A non-cancelable dialog blocks the screen until the reply or failure dismisses it.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // The member's category goes as the branch whose videos are listed.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getVideos(offset + ",10", appSessionManager.getUserDetails().get("UserCategory"))
                .enqueue(new Callback<DownloadsModel>() {
                    @Override
                    public void onResponse(Call<DownloadsModel> call, Response<DownloadsModel> response) {
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            // A non-zero error means there are no more videos.
                            if (response.body().getError() == 0) {
                                videoList.addAll(response.body().getReport());
                                // Worked out from the requested offset, not from the list size: a
                                // reply for offset 10 sets this to 20.
                                loadMore = offset + 10;
                                videoAdapter.notifyDataSetChanged();
                            } else {
                                // loadMore is not advanced here, so each later bottom-reach
                                // repeats this request and shows this toast again.
                                Toast.makeText(VideoActivity.this, "Reached the limit!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("VIDEO", "Error :" + response.code());
                            Toast.makeText(VideoActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DownloadsModel> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(VideoActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes videoList in the adapter's order.
        String link = videoList.get(position).getLink();
        // A null or blank link shows a toast instead of starting a view intent.
        if (link == null || link.trim().isEmpty()) {
            Toast.makeText(this, "Video not available!", Toast.LENGTH_SHORT).show();
            return;
        }
        // ACTION_VIEW hands the trimmed URL to whichever app handles it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.trim())));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
