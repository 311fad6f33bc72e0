package com.mivivio.express.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivivio.express.R;
import com.mivivio.express.store.AppSessionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import me.grantland.widget.AutofitTextView;

/**
 * The start page of one free game, opened by GamesFragment with the game's code ("GID"), name
 * ("GNAME"), play time in seconds ("GTIME") and image path ("GIMAGE"). Play opens the quiz.
 */
public class GameStartActivity extends AppCompatActivity {

    @BindView(R.id.af_gameName)
    AutofitTextView autofitTextViewGameName;
    @BindView(R.id.img_gameBanner)
    ImageView imageViewGameBanner;
    @BindView(R.id.txt_gameTime)
    TextView textViewGameTime;
    @BindView(R.id.img_gamePlay)
    ImageView imageViewPlayGame;

    private String gameID;
    private String gameTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_start);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        gameID = intent.getStringExtra("GID");
        gameTime = intent.getStringExtra("GTIME");

        autofitTextViewGameName.setText(intent.getStringExtra("GNAME"));
        textViewGameTime.setText("Time: " + gameTime + " Sec");

        // The image path is appended to the session's base URL, as in the game list.
        String baseURL = new AppSessionManager(this).getUserDetails().get("baseURL");
        Glide.with(this)
                .load(baseURL + intent.getStringExtra("GIMAGE"))
                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter())
                .into(imageViewGameBanner);

        imageViewPlayGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent play = new Intent(GameStartActivity.this, GameQuestionActivity.class);
                play.putExtra("GID", gameID);
                play.putExtra("GTIME", gameTime);
                startActivity(play);
                finish();
            }
        });
    }
}
