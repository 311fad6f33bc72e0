/*
 * Shows one special notice, passed in through the intent as a serialized model, in a centered
 * window that covers most of the screen. The notice type decides what appears under the title,
 * details and date: a remote image, an embedded video player, or a poll read from the newest
 * document of the Firestore "Polls" collection. A poll is drawn as one tappable row per option. A
 * tap increments that option's count in Firestore and, on success, redraws the rows as result
 * bars. The poll map, the total vote count and the chosen key are kept in fields, so the click
 * handler, the Firestore update and the redraw share them.
 */
package com.mivivio.express.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.mivivio.express.R;
import com.mivivio.express.model.SpecialNoticeModel;
import com.mivivio.express.store.AppSessionManager;

import es.dmoral.toasty.Toasty;

import java.util.Map;
import java.util.TreeMap;

public class NoticePopupActivity extends AppCompatActivity {
    private static final String TAG = "NoticePopupActivity";
    private ImageView popUpClose, noticeImage;
    private TextView noticeTitle, noticeDetails, noticeDate;
    private SpecialNoticeModel specialNoticeModel;
    private AppSessionManager appSessionManager;
    WebView youPlayer;
    private LinearLayout layoutPolls;
    private String pollDocumentId;
    /**
     * Latest poll data. showPollData sets it and a vote tap changes it in place, so the result
     * redraw includes the new vote without reading Firestore again.
     */
    private Map<String, Object> pollMap;
    /**
     * Sum of all option counts. It is recomputed on every redraw before any row is built, because
     * each result row's percentage divides by it.
     */
    private long totalVote;
    /**
     * Option key of the last tap. updatePollFirestore reads it to name the field it increments.
     */
    private String votedKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting a window feature has to come before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_popup);
        appSessionManager = new AppSessionManager(this);
        layoutPolls = findViewById(R.id.layout_polls);
        popUpClose = findViewById(R.id.popUpClose);
        noticeTitle = findViewById(R.id.noticeTitle);
        noticeDetails = findViewById(R.id.noticeDetails);
        noticeDate = findViewById(R.id.noticeDate);
        youPlayer = findViewById(R.id.webView);
        noticeImage = findViewById(R.id.noticeImage);

        // setInfo reads this model at once, so the intent must carry it under "noticeData".
        specialNoticeModel = (SpecialNoticeModel) getIntent().getSerializableExtra("noticeData");

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Sizes the window to 92% of the screen in each direction, truncated: a 1080 by 2340
        // display gives 993 by 2152 pixels.
        getWindow().setLayout((int) (width * .92), (int) (height * .92));

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.x = 0;
        // With centered gravity, a y of -20 lifts the window 20 pixels above the screen center.
        params.y = -20;

        getWindow().setAttributes(params);
        setInfo();
    }

    private void setInfo() {
        noticeTitle.setText(specialNoticeModel.getNoticeTitle());
        // FROM_HTML_MODE_COMPACT exists only from API 24, so older devices use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            noticeDetails.setText(
                    Html.fromHtml(specialNoticeModel.getNoticeDetail(),
                    Html.FROM_HTML_MODE_COMPACT));
        } else {
            noticeDetails.setText(Html.fromHtml(specialNoticeModel.getNoticeDetail()));
        }
        noticeDate.setText(specialNoticeModel.getNoticeDate());
        String url = specialNoticeModel.getNoticeVideo();
        // The video value is HTML-escaped and appended to the embed path of an iframe. A null
        // value becomes the text "null".
        String theVideo = "<html><body>" + "<br>" +
                "<iframe " + "width=\"340\"" + " height=\"220\" " +
                "src=\"https://www.youtube.com/embed/"
                + TextUtils.htmlEncode(String.valueOf(url)) + "\" " + "frameborder=\"0\" allowfullscreen></iframe>" + "</body></html>";

        youPlayer.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // The embedded player needs JavaScript to run.
        youPlayer.getSettings().setJavaScriptEnabled(true);
        youPlayer.loadData(theVideo, "text/html", "utf-8");
        // This client, set after loading, handles later link navigations by loading each URL
        // inside this same view.
        youPlayer.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Type 1 shows an image, type 2 the video and type 3 a poll. Any other value hides the
        // image. For type 3 the video view is hidden in loadPollsData; otherwise it keeps its
        // layout visibility.
        if (specialNoticeModel.getNoticeType() == 1) {
            noticeImage.setVisibility(View.VISIBLE);
            // The image path is appended to the base URL stored in the session. The app logo shows
            // while the image loads and if loading fails.
            Glide.with(this).load(appSessionManager.getUserDetails().get("baseURL") + specialNoticeModel.getNoticeImage())
                    .apply(new RequestOptions().placeholder(R.drawable.bridge_app_main_logo)
                            .error(R.drawable.bridge_app_main_logo)).into(noticeImage);
        } else if (specialNoticeModel.getNoticeType() == 2) {
            youPlayer.setVisibility(View.VISIBLE);
            noticeImage.setVisibility(View.GONE);
        } else if (specialNoticeModel.getNoticeType() == 3) {
            loadPollsData();
        } else {
            noticeImage.setVisibility(View.GONE);
        }
    }


    public void closePopup(View view) {
        finish();
    }

    /**
     * Only the newest poll by its "date" field is fetched. The loop stops at the first document
     * that has data, so at most one poll is shown. A failed query is only logged, and the poll
     * area stays as it was.
     */
    private void loadPollsData() {
        youPlayer.setVisibility(View.GONE);
        noticeImage.setVisibility(View.GONE);
        FirebaseFirestore.getInstance().collection("Polls")
                .orderBy("date", Query.Direction.DESCENDING)
                .limit(1)
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            // The id is kept for the later update. It is set even when the
                            // document turns out to be empty.
                            pollDocumentId = document.getId();
                            Map<String, Object> pollMap = document.getData();
                            if (!pollMap.isEmpty()) {
                                showPollData(pollMap, false);
                                break;
                            }
                        }
                    } else {
                        Log.d(TAG, "Error getting documents: ", task.getException());
                    }
                });
    }

    /**
     * When isShowResult is false the rows are tappable; when true they are progress rows. The poll
     * text replaces the notice details.
     */
    private void showPollData(Map<String, Object> pollMap, boolean isShowResult) {
        this.pollMap = pollMap;
        if (pollMap.containsKey("text")) {
            noticeDetails.setText(pollMap.get("text").toString());
        }

        if (pollMap.containsKey("options")) {
            layoutPolls.setVisibility(View.VISIBLE);
            Map<String, Object> pollOptions = (Map<String, Object>) pollMap.get("options");
            Log.d(TAG, "showPollData: " + pollOptions);
            // Clears the old rows so that a redraw after voting does not append a second set.
            if (layoutPolls.getChildCount() > 0) {
                layoutPolls.removeAllViews();
            }
            totalVote = getTotalVote(pollOptions);
            // Copying into a TreeMap orders the rows by key as text, so "1_Yes" comes before
            // "2_No" and "10_x" comes before "2_y".
            TreeMap<String, Object> sorted = new TreeMap<>(pollOptions);
            //Traverse through map
            for (Map.Entry<String, Object> entry : sorted.entrySet()) {
                View optionView = getOptionView(entry.getKey(), entry.getValue(), isShowResult);
                layoutPolls.addView(optionView);
            }
        }
    }

    private View getOptionView(String key, Object value, boolean isShowResult) {
        Log.d(TAG, "getOptionView: key " + key + ",  value " + value);
        View view = LayoutInflater.from(this).inflate(R.layout.row_poll_item, null, false);
        TextView textView = view.findViewById(R.id.text);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        TextView textCount = view.findViewById(R.id.text_count);
        textCount.setVisibility(View.GONE);

        // The prefix up to the first underscore is dropped from the label, so "2_No" shows "No".
        // An underscore at position 0, or no underscore, leaves the whole key.
        int index = key.indexOf("_");
        String text = key;
        if (index > 0) {
            text = key.substring(index + 1);
        }
        textView.setText(text);

        if (!isShowResult) {
            view.setOnClickListener(v -> {
                // A count that is missing or not a number starts from 0. The local map is then
                // raised by one, so the redraw after a successful update already counts this vote.
                Map<String, Object> pollOptions = (Map<String, Object>) pollMap.get("options");
                int votes = 0;
                try {
                    votes = Integer.parseInt(pollOptions.get(key).toString());
                } catch (Exception e) {
                }
                votes++;
                pollOptions.put(key, votes);
                pollMap.put("options", pollOptions);
                votedKey = key;
                updatePollFirestore();
            });
        } else {
            // Result rows get no click listener, so after the redraw no further vote can be made
            // on this screen.
            double percentage = calculatePercentage(value, totalVote);
            progressBar.setProgress((int) percentage);
            // The count text appears only for options with a nonzero share.
            if (percentage > 0) {
                textCount.setText("(" + value.toString() + ")");
                textCount.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    private void updatePollFirestore() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // FieldPath.of keeps the option key as a single path segment under "options", so a key
        // containing a dot is not split. FieldValue.increment adds 1 on the server instead of
        // writing the local count.
        FirebaseFirestore.getInstance().collection("Polls")
                .document(pollDocumentId)
                .update(FieldPath.of("options", votedKey), FieldValue.increment(1))
                .addOnCompleteListener(task -> {
                    dialog.dismiss();
                    if (task.isSuccessful()) {
                        Toasty.success(this, "Poll submitted successful!").show();
                        // Redraws from the locally raised map, not from a fresh read.
                        showPollData(pollMap, true);
                    } else {
                        Toasty.error(this, "Poll submit failed!").show();
                    }
                });
    }

    /**
     * Returns the truncated integer share of the total: 3 of 8 gives 300 / 8.0 = 37.5, returned as
     * 37. A value that does not parse as an int returns 0.
     */
    public int calculatePercentage(Object obtained, double total) {
        int obt;
        try {
            obt = (Integer.parseInt(obtained.toString()));
        } catch (Exception e) {
            return 0;
        }
        return (int) (obt * 100 / total);
    }

    /**
     * Adds every value that parses as a long and skips the rest, including nulls: {"1_A": 3,
     * "2_B": "x", "3_C": 5} gives 8.
     */
    private long getTotalVote(Map<String, Object> pollOptions) {
        long vote = 0;
        if (pollOptions == null || pollOptions.isEmpty()) {
            return 0;
        }
        for (Map.Entry<String, Object> entry : pollOptions.entrySet()) {
            try {
                long t = Long.parseLong(entry.getValue().toString());
                vote = vote + t;
            } catch (Exception ignore) {
            }
        }
        return vote;
    }
}
