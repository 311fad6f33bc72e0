/*
 * Shows a web game in a WebView: reads the address from the "games" extra set by
 * GamesMainActivity, loads it with a plain WebViewClient so navigation stays inside the view, and
 * turns on JavaScript in the view's settings.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.mivivio.express.R;

public class GamesWebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games_web);

        Intent i = getIntent();
        String games = i.getStringExtra("games");

        WebView webView = findViewById(R.id.games_webview);

        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(games);
        webView.getSettings().setJavaScriptEnabled(true);
    }
}
