/*
 * Shows one sponsored item in a mode chosen by the "VideoOrLink" extra: an in-app web page, a
 * muted YouTube video, or a Facebook or YouTube link opened in another app under a warning. It
 * then hides the submit button behind a five-second countdown. Intent extras are read once in
 * onCreate into fields that the two submit paths read later. Tapping submit records the view in
 * Firestore when "isFirestore" is "1", and otherwise through the REST API. The Firestore path uses
 * itemId; the API path uses workId and money.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.mivivio.express.CallBack.PassToolTipWork;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.model.AdModel;
import com.mivivio.express.store.AppSessionManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdViewActivity extends AppCompatActivity {


    /**
     * Tag for the Log.d lines in submitAd.
     */
    private static final String TAG = "AdViewActivity";
    private WebView webView;
    /**
     * Holds a page URL in modes "0", "2" and "3", and a video id in mode "1".
     */
    String vUrl;
    /**
     * Mode code compared against "0" to "3"; any other value shows no content, but the countdown
     * and submit button still work.
     */
    String VideoOrLink;
    /**
     * workId and money are sent unchanged to the submitAd API call.
     */
    String workId;
    String money;
    /**
     * Only the exact string "1" selects the Firestore submit path.
     */
    private String isFirestore;
    private String appleId;
    private TextView countTimerText;
    private ProgressBar adProgressBar;
    private TextView adTextAd;
    private Button adSubmit;
    public PassToolTipWork toolTipWork;
    private AppSessionManager appSessionManager;
    String btn;
    /**
     * Document id under the Firestore "AdList" collection that the view entry is added beneath.
     */
    String itemId;
    private FirebaseFirestore firebaseFirestore;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_view);

        appSessionManager = new AppSessionManager(this);
        firebaseFirestore =FirebaseFirestore.getInstance();
        countTimerText =findViewById(R.id.countTimerText);
        adProgressBar =findViewById(R.id.adProgressBar);
        webView = findViewById(R.id.webView);
        adTextAd =findViewById(R.id.adText);
        adSubmit =findViewById(R.id.adSubmit);

        // All extras are read here before any branch below uses them.
        if (getIntent()!=null) {
            vUrl = getIntent().getStringExtra("vUrl");
            workId = getIntent().getStringExtra("workId");
            money = getIntent().getStringExtra("money");
            itemId = getIntent().getStringExtra("itemId");
            VideoOrLink = getIntent().getStringExtra("VideoOrLink");
            isFirestore = getIntent().getStringExtra("isFirestore");
            appleId = getIntent().getStringExtra("appleNum");

        }



        if(VideoOrLink.equals("0")) {
            webView.setVisibility(View.VISIBLE);
            // A plain WebViewClient makes links tapped in the page load inside this WebView
            // instead of being handed to an external browser.
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(vUrl);
        }else if(VideoOrLink.equals("1")) {
            YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_player_view);
            youTubePlayerView.setVisibility(View.VISIBLE);
            // Registering the view as a lifecycle observer lets the player follow this activity's
            // lifecycle without manual pause or release calls.
            getLifecycle().addObserver(youTubePlayerView);

            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    // vUrl is passed to loadVideo unchanged, so in mode "1" it must be a bare
                    // video id rather than a full URL.
                    // Playback starts at 0 seconds and is muted right away, so the video plays
                    // silently.
                    youTubePlayer.loadVideo(vUrl, 0);
                    youTubePlayer.mute();
                }
            });

        }else if(VideoOrLink.equals("2")) {
            // Modes "2" and "3" differ only in text colour, message and target link; both keep
            // this screen open underneath so the user can come back and submit.
            adTextAd.setTextColor(Color.parseColor("#3b5998"));
            adTextAd.setVisibility(View.VISIBLE);
            adTextAd.setText("If you submit without liking the facebook page, your account will be suspended permanently.");
            // ACTION_VIEW lets the system pick an app for vUrl; this activity stays on the back
            // stack behind it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(vUrl)));
            Toast.makeText(AdViewActivity.this, "Our team will review your like. If you do not do it, your account will be suspended permanently", Toast.LENGTH_LONG).show();

        }else if(VideoOrLink.equals("3")) {
            adTextAd.setTextColor(Color.parseColor("#c4302b"));
            adTextAd.setVisibility(View.VISIBLE);
            adTextAd.setText("If you submit without subscribing youtube channel, your account will be suspended permanently.");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(vUrl)));
            Toast.makeText(AdViewActivity.this, "Our team will review your subscription. If you do not do it, your account will be suspended permanently", Toast.LENGTH_LONG).show();
        }



        // Counts 5000 ms in 1000 ms steps. The label uses integer division, so a tick at 4987 ms
        // shows "4".
        new CountDownTimer(5000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Every tick keeps the submit button gone, so it cannot be tapped until the
                // countdown finishes.
                adProgressBar.setVisibility(View.VISIBLE);
                countTimerText.setVisibility(View.VISIBLE);
                adSubmit.setVisibility(View.GONE);
                countTimerText.setText("seconds remaining: " + millisUntilFinished / 1000);
            }

            // Swaps the progress bar and counter for the submit button once five seconds have
            // passed.
            public void onFinish() {
                adProgressBar.setVisibility(View.GONE);
                countTimerText.setVisibility(View.GONE);
                adSubmit.setVisibility(View.VISIBLE);

            }
        }.start();


        adSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any value other than "1", including "0", goes to the REST API path.
                if(isFirestore.equals("1")){
                    submitAdFirestore();
                }else {
                    submitAd();
                }

            }
        });



    }


    /**
     * Appends one document holding the session user id to AdList/{itemId}/ViewerList. add()
     * creates a new auto-id document on every call, so each successful submit adds another entry
     * instead of overwriting one.
     */
    private void submitAdFirestore() {



        // The dialog cannot be dismissed by the user, which blocks further taps until the
        // Firestore callback dismisses it.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        Map<String, Object> userMap = new HashMap<String, Object>();
        userMap.put("userId", appSessionManager.getUserDetails().get("userid"));

        firebaseFirestore.collection("AdList").document(itemId).collection("ViewerList").add(userMap).addOnCompleteListener(new OnCompleteListener<DocumentReference>() {
            @Override
            public void onComplete(Task<DocumentReference> task) {
                // On success it opens AdListActivity and finishes, so Back does not return to this
                // ad.
                if (task.isSuccessful()){

                    Toast.makeText(AdViewActivity.this, "Submitted! Your bonus will be added by admin after reviewing!! ", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    Intent intent = new Intent(AdViewActivity.this, AdListActivity.class);
                    startActivity(intent);
                    finish();

                }else {
                    // On failure the exception text is shown and the dialog closed; the user stays
                    // here and can submit again.
                    String error = Objects.requireNonNull(task.getException()).toString();
                    Toast.makeText(AdViewActivity.this, "FireStore ERROR : "+error, Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * Runs only when the session reports a logged-in user; otherwise the tap does nothing. It
     * builds the service from the stored "baseURL" and posts userid, workId and money.
     */
    private void submitAd() {
        if(appSessionManager.isLoggedIn()) {

            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            Log.d(TAG, "submitAd-workId: "+workId);

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.submitAd(appSessionManager.getUserDetails().get("userid"), workId, money).enqueue(new Callback<AdModel>() {
                @Override
                public void onResponse(Call<AdModel> call, Response<AdModel> response) {

                    // The dialog is closed before the branches, so it goes away for every HTTP
                    // response.
                    dialog.dismiss();

                    if (response.isSuccessful()) {

                        Log.d(TAG, "Response: " + new Gson().toJson(response.body()));

                        if(response.body() != null) {
                            // An error value of 0 counts as accepted; any other value shows the
                            // server's errorReport and keeps the screen open.
                            if (response.body().getError() == 0) {
                                Toast.makeText(AdViewActivity.this, "Submitted! Your bonus will be added by admin after reviewing!! ", Toast.LENGTH_LONG).show();
                                // finish() returns to whichever screen launched this one, unlike
                                // the Firestore path, which starts AdListActivity.
                                finish();
                            } else {
                                Toast.makeText(AdViewActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else {
                        if(response.body() != null)
                            Toast.makeText(AdViewActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<AdModel> call, Throwable t) {
                    // Network or conversion failure: the dialog closes and a generic message is
                    // shown.
                    dialog.dismiss();
                    Toast.makeText(AdViewActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }


}
