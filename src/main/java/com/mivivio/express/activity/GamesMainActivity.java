/*
 * Shows a menu of five web games. Each card opens GamesWebActivity with a fixed game address in
 * the "games" extra, and that activity loads the address in a WebView. onCreate sets the layout,
 * colours the status bar, turns on the action bar's Up button and attaches one click listener per
 * card. Both the Up arrow and the home menu item go back through onBackPressed.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.mivivio.express.R;

public class GamesMainActivity extends AppCompatActivity{

    /**
     * Shared by all five card listeners; each click replaces it with a new Intent before starting
     * the activity.
     */
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games_main);
        // Looked up after setContentView; these IDs must exist in activity_games_main or the
        // listener setup below throws.
        CardView cardViewCricket = findViewById(R.id.games_card_cricket);
        CardView cardViewCat = findViewById(R.id.games_card_cat);
        CardView cardViewBasketBall = findViewById(R.id.games_card_basketball);
        CardView cardViewHorse = findViewById(R.id.games_card_horse);
        CardView cardViewSnake = findViewById(R.id.games_card_snake);

        // Status bar colouring needs API 21 or later.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        // The Up arrow is enabled only when the theme supplies an action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle("SPC Games");



        // The "games" key must match the extra GamesWebActivity reads; each card passes only its
        // own address under it.
        cardViewCricket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String games = "https://doodlecricket.github.io/";
                intent = new Intent(GamesMainActivity.this, GamesWebActivity.class);
                intent.putExtra("games", games);
                startActivity(intent);
            }
        });

        cardViewCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String games = "https://www.google.com/logos/2016/halloween16/halloween16.html?hl=en";
                intent = new Intent(GamesMainActivity.this, GamesWebActivity.class);
                intent.putExtra("games", games);
                startActivity(intent);
            }
        });
        cardViewBasketBall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String games = "https://basketball.frvr.com";
                intent = new Intent(GamesMainActivity.this, GamesWebActivity.class);
                intent.putExtra("games", games);
                startActivity(intent);
            }
        });
        cardViewHorse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String games = "https://www.google.com/logos/2015/ponyexpress/ponyexpress15.html?hl=en";
                intent = new Intent(GamesMainActivity.this, GamesWebActivity.class);
                intent.putExtra("games", games);
                startActivity(intent);
            }
        });
        cardViewSnake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String games = "https://snake.googlemaps.com";
                intent = new Intent(GamesMainActivity.this, GamesWebActivity.class);
                intent.putExtra("games", games);
                startActivity(intent);
            }
        });
    }

    /**
     * The Up arrow returns to the previous screen, and returning true marks the navigation as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home ID is the action bar's Up button: it goes back, then calls finish as well; any
        // other item falls through to the default handling.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
