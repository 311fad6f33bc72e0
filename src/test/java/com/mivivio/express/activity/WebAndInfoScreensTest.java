/*
 * Opens the games, web page, app details and bus finder screens with no backend and checks what
 * each one shows. The game and web page screens are checked through the URL their WebView last
 * loaded, and the details screen through the texts that its ACTION_TITLE extra selects.
 */
package com.mivivio.express.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.mivivio.express.R;
import com.mivivio.express.activity.LandingPage.AppDetailsActivity;
import com.mivivio.express.store.AppSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebAndInfoScreensTest {

    @Test
    public void chosenGameIsPlayedInTheWebScreen() {
        GamesMainActivity menu = Robolectric.buildActivity(GamesMainActivity.class).setup().get();
        // Tapping a game card starts the web screen instead of loading the game in the menu.
        menu.findViewById(R.id.games_card_snake).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(GamesWebActivity.class.getName(), started.getComponent().getClassName());

        // The started intent is reused so the game screen receives the extras the card put on it.
        GamesWebActivity game = Robolectric.buildActivity(GamesWebActivity.class, started).setup().get();
        WebView web = game.findViewById(R.id.games_webview);
        // Robolectric's WebView shadow records the URL passed to loadUrl without fetching it.
        assertEquals("https://snake.googlemaps.com", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void webPageOpensFromItsUrlExtra() {
        // A base URL is stored in the session before the screen starts. The assertion below shows
        // the page loads the ACTION_URL extra rather than this base.
        new AppSessionManager(RuntimeEnvironment.getApplication()).storeBaseUrl("http://127.0.0.1:9/");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlQuranActivity.class)
                .putExtra("ACTION_TITLE", "Al Quran").putExtra("ACTION_URL", "https://quranonline.net/");
        AlQuranActivity page = Robolectric.buildActivity(AlQuranActivity.class, intent).setup().get();
        assertEquals("https://quranonline.net/", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // ACTION_TITLE becomes the action bar title.
        assertEquals("Al Quran", page.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void appDescriptionIsShown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppDetailsActivity.class)
                .putExtra("ACTION_TITLE", "busfinder");
        AppDetailsActivity details = Robolectric.buildActivity(AppDetailsActivity.class, intent).setup().get();
        // The key busfinder selects both the shown title and the string resource of the same name.
        assertEquals("SPC Bus Finder", ((TextView) details.findViewById(R.id.apptitle)).getText().toString());
        assertEquals(details.getString(R.string.busfinder), ((TextView) details.findViewById(R.id.appdetails)).getText().toString());
    }

    @Test
    public void busFinderOpens() {
        BusFindingActivity bus = Robolectric.buildActivity(BusFindingActivity.class).setup().get();
        // The bus finder's content has no ids to look up, so its first child view is read
        // directly.
        android.view.ViewGroup content = bus.findViewById(android.R.id.content);
        assertEquals("Bus Finder", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
