/*
 * Shows the page from the "ACTION_URL" extra in a JavaScript-enabled WebView, with the toolbar
 * titled from "ACTION_TITLE", using the activity_weather layout. On Lollipop and later it colours
 * the status bar. The Up arrow behaves like Back, and creation also logs stored session values.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mivivio.express.R;
import com.mivivio.express.store.AppSessionManager;

import es.dmoral.toasty.Toasty;

public class AlQuranActivity extends AppCompatActivity {
    WebView webView;

    String actionTitle,actionURL;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);

        // setStatusBarColor exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.md_blue_200));
        }

        Toolbar myToolbar = findViewById(R.id.toolbar_weather);
        setSupportActionBar(myToolbar);


        // Both extras are read into fields before the toolbar title and WebView use them.
        Intent refferLink = getIntent();

        if (refferLink != null) {

            actionTitle = refferLink.getStringExtra("ACTION_TITLE");
            actionURL = refferLink.getStringExtra("ACTION_URL");
        } else {
            finish();
            Toasty.error(AlQuranActivity.this, "url not found!", Toast.LENGTH_SHORT).show();
        }

        // The title comes from the "ACTION_TITLE" extra read above.
        getSupportActionBar().setTitle(actionTitle);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        webView = findViewById(R.id.webview);
        webView.loadUrl(actionURL);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Logs the stored "baseURL" twice and "userid" once at warn level under the "baseurl" tag.
        AppSessionManager appSessionManager= new AppSessionManager(this);
        Log.w("baseurl",appSessionManager.getUserDetails().get("baseURL"));
        Log.w("baseurl",appSessionManager.getUserDetails().get("userid"));
        Log.w("baseurl",appSessionManager.getUserDetails().get("baseURL"));

    }

    /**
     * Up navigation runs the normal Back behaviour, and returning true marks the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
