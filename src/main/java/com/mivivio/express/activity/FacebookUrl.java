package com.mivivio.express.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.mivivio.express.R;

/**
 * Opened from the profile's "add Facebook link" popup (which finishes its host): the member opens
 * their own Facebook profile in the page, and "Use this link" brings the page's address back to the
 * profile screen (MemberReportLoadActivity "19"), which shows it in the popup as extra fbUrl.
 */
public class FacebookUrl extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_url);
        webView = findViewById(R.id.web_facebookUrl);
        Button useLink = findViewById(R.id.btn_facebookUrl_Use);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://m.facebook.com/me");

        useLink.setOnClickListener(v -> {
            Intent back = new Intent(FacebookUrl.this, MemberReportLoadActivity.class);
            back.putExtra("FRGID", "19");
            back.putExtra("fbUrl", webView.getUrl());
            startActivity(back);
            finish();
        });
    }
}
