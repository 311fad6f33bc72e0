/*
 * Shows the quiz questions for one game, one question at a time, after fetching them from the
 * server. onCreate binds the views, reads the game ID and time from the launching Intent, and
 * starts getInitialData. That method enqueues a request to the API service built from the
 * session's stored base URL. On success the returned list goes into gqList and its size into
 * questionQty, and loadQusitonUIElement renders entry 0; each Next tap moves questionTrack on and
 * renders that entry until the count is reached. The pending call is kept so onDestroy can cancel
 * it, and the failure callback ignores that cancellation.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.GameQuestDataListModel;
import com.mivivio.express.Networks.Model.GameQuestDataModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameQuestionActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Read from the "GID" extra and sent with the question request; it stays null if the extra is
     * absent.
     */
    String gameID;
    String gameTime;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @BindView(R.id.lnr_imageSection)
    LinearLayout linearLayoutImageSection;

    @BindView(R.id.lnr_videoSection)
    LinearLayout linearLayoutVideoSection;

    @BindView(R.id.viewView_QuestionVideo)
    VideoView videoViewVideo;

    @BindView(R.id.img_GameQuestion_QuestionImg)
    ImageView imageViewQuestionImage;

    @BindView(R.id.txt_GameQuestion_Question)
    TextView textViewMainQuestion;
    @BindView(R.id.rdoGrp_GameQuestions)
    RadioGroup radioGroupQuestions;

    @BindView(R.id.rdo_GameQuestion_OptionOne)
    RadioButton radioButtonAnswerOne;
    @BindView(R.id.rdo_GameQuestion_OptionTwo)
    RadioButton radioButtonAnswerTwo;
    @BindView(R.id.rdo_GameQuestion_OptionThree)
    RadioButton radioButtonAnswerThree;
    @BindView(R.id.rdo_GameQuestion_OptionFour)
    RadioButton radioButtonAnswerFour;

    @BindView(R.id.txt_GameQuestion_CancelGame)
    TextView textViewTestCancel;
    @BindView(R.id.txt_GameQuestion_NextQuestion)
    TextView textViewTestNextQuestion;

    /**
     * Index of the question on screen; it starts at 0 and grows by one on each Next tap, even past
     * the last question.
     */
    int questionTrack=0;
    /**
     * Number of questions in the last successful response; it stays 0 until then, so a Next tap
     * before the response arrives only changes the label to "Done".
     */
    int questionQty=0;

    /**
     * Questions from the last successful response, indexed by questionTrack.
     */
    private List<GameQuestDataListModel> gqList=new ArrayList<>();

    /**
     * The in-flight question request, held so onDestroy can cancel it.
     */
    private Call<GameQuestDataModel> questionCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_question);
        // Binding must come after setContentView because it looks views up in the inflated layout;
        // the listeners set below use the bound fields.
        ButterKnife.bind(this);

        // Window.setStatusBarColor exists only from API 21, so older devices keep the default
        // status bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection=new CheckInternetConnection();

        Intent getIntentData=getIntent();
        if(getIntentData!=null){
            gameID=getIntentData.getStringExtra("GID");
            gameTime=getIntentData.getStringExtra("GTIME");
        }
        textViewTestCancel.setOnClickListener(this);
        textViewTestNextQuestion.setOnClickListener(this);

        getInitialData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txt_GameQuestion_NextQuestion:
                // Example with 3 questions: the first two taps set questionTrack to 1 and 2 and
                // render those entries; the third makes it 3, equal to questionQty, so only the
                // label becomes "Done".
                questionTrack=questionTrack+1;
                if(questionTrack<questionQty){
                    loadQusitonUIElement(questionTrack);
                }else if(questionTrack>=questionQty){
                    textViewTestNextQuestion.setText("Done");
                }
                break;
            case R.id.txt_GameQuestion_CancelGame:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the callback from touching the views of a destroyed activity; onFailure
        // sees the canceled call and returns quietly.
        if(questionCall!=null){
            questionCall.cancel();
        }
        super.onDestroy();
    }

    private void getInitialData() {
        if(checkInternetConnection.isInternetAvailable(this)){
            // The host for every request comes from the "baseURL" entry saved in the session.
            APIService mApiService= ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));

            Call<GameQuestDataModel> call=mApiService.getFreeGameQuestions(gameID);
            questionCall=call;

            call.enqueue(new Callback<GameQuestDataModel>() {
                @Override
                public void onResponse(Call<GameQuestDataModel> call, Response<GameQuestDataModel> response) {
                    if(response.isSuccessful()){
                        // The count is stored before the empty check, so an empty list leaves
                        // questionQty at 0.
                        questionQty=response.body().getGamesList().size();
                        if(response.body().getGamesList().size()>0){
                            gqList=response.body().getGamesList();
                            loadQusitonUIElement(0);
                        }else{
                            Toast.makeText(GameQuestionActivity.this,"Game not ready",Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }else {
                        // A non-2xx response is only logged and toasted; the screen stays open
                        // with empty question views.
                        Log.e("GAMEQUE","Error :" +response.code());
                        Toast.makeText(GameQuestionActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GameQuestDataModel> call, Throwable t) {
                    // A cancel from onDestroy also arrives here; returning early avoids a toast
                    // for a screen that is already gone.
                    if(call.isCanceled()){
                        return;
                    }
                    Log.d("GAMEQUE", "onFailure: " + t.getMessage());
                    Toast.makeText(GameQuestionActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }else{
            // Without a connection nothing is requested and nothing retries; the user sees only
            // the snackbar.
            Snackbar.make(getWindow().getDecorView().getRootView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Renders gqList entry questionNum, which must be below gqList.size(); clearing the radio
     * group first keeps the previous answer from staying checked.
     */
    private void loadQusitonUIElement(int questionNum) {
        radioGroupQuestions.clearCheck();
        textViewMainQuestion.setText(gqList.get(questionNum).getTitle());
        radioButtonAnswerOne.setText(gqList.get(questionNum).getQuestionOne());
        radioButtonAnswerTwo.setText(gqList.get(questionNum).getQuestionTwo());
        radioButtonAnswerThree.setText(gqList.get(questionNum).getQuestionThree());
        radioButtonAnswerFour.setText(gqList.get(questionNum).getQuestionFour());
        String tempVideoLink=gqList.get(questionNum).getVideo();
        String tempImageLink=gqList.get(questionNum).getImage();

        // Video takes priority: when both links are non-empty only the video section is shown, and
        // when both are empty both sections are hidden.
        if (tempVideoLink.length()>0) {
            linearLayoutImageSection.setVisibility(View.GONE);
            linearLayoutVideoSection.setVisibility(View.VISIBLE);
            videoLoadFrame(tempVideoLink);
        }else if(tempImageLink.length()>0){
            linearLayoutImageSection.setVisibility(View.VISIBLE);
            linearLayoutVideoSection.setVisibility(View.GONE);
            // The image value is a path appended to the session base URL as-is, with no separator
            // added between them.
            String imageFullLink=appSessionManager.getUserDetails().get("baseURL")+gqList.get(questionNum).getImage();
            // The app logo is shown while the image loads and stays if loading fails; fitCenter
            // scales the image to fit the view.
            Glide.with(this)
                    .load(imageFullLink)
                    .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter())
                    .into(imageViewQuestionImage);
        }else{
            linearLayoutImageSection.setVisibility(View.GONE);
            linearLayoutVideoSection.setVisibility(View.GONE);
        }
    }

    /**
     * Plays videoLink exactly as given, without the base-URL prefix the image gets, with a
     * MediaController anchored to the video view for the playback controls; an exception during
     * setup shows a toast instead.
     */
    private void videoLoadFrame(String videoLink) {
        try {
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoViewVideo);

            //specify the location of media file
            Uri video = Uri.parse(videoLink);

            //Setting MediaController and URI, then starting the video view
            videoViewVideo.setMediaController(mediaController);
            videoViewVideo.setVideoURI(video);
            videoViewVideo.start();
        }catch (Exception e){
            Toast.makeText(this, "Error connecting to video!", Toast.LENGTH_SHORT).show();
        }
    }
}
