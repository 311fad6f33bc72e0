/*
 * Tests the shop and pharmacy search screens. They share layout ids for the search field, button
 * and hit list, and differ in the type they send and in the details screen a hit opens. search
 * builds a screen and hands its text to searchFor. searchFor types the text, taps the button and,
 * for non-empty text, waits for one more search request than was logged before the tap. Hits are
 * read and tapped through ShopHomeTest's helpers.
 */
package com.mivivio.express.activity;

import static com.mivivio.express.activity.ShopHomeTest.assertOpened;
import static com.mivivio.express.activity.ShopHomeTest.row;
import static com.mivivio.express.activity.ShopHomeTest.screen;
import static com.mivivio.express.activity.ShopHomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Product search of the shop (type "0") and of the pharmacy (type "1"). */
@RunWith(RobolectricTestRunner.class)
public class ShopSearchTest {
    private static final String SEARCH = "api/search_product.php";
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
        // Two hits, answered for every search until a test replaces the reply.
        backend.answer(SEARCH, "{'error':0,'error_report':'','report':["
                + "{'id':'P1','title':'Rice 5kg','price':'450','image':'p1.jpg'},"
                + "{'id':'P5','title':'Rice Flour','price':'90','image':'p5.jpg'}]}");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    @Test
    public void searchesTheShopAndOpensAHit() throws Exception {
        // With empty text the tap must send nothing, and searchFor does not wait in that case.
        Activity screen = search("activity.EcoSearchProductActivity", "");
        assertTrue(backend.requests(SEARCH).isEmpty());
        searchFor(screen, "rice");
        assertEquals("rice", backend.requests(SEARCH).get(0).fields.get("search"));
        assertEquals("0", backend.requests(SEARCH).get(0).fields.get("type"));
        RecyclerView hits = screen.findViewById(R.id.ecoSearchRecycler);
        assertEquals(2, hits.getAdapter().getItemCount());
        assertEquals("Rice Flour", text(hits, 1, R.id.eco_product_name));
        // Tapping the price of hit 1 opens the shop details screen for P5.
        row(hits, 1).findViewById(R.id.eco_product_price).performClick();
        assertOpened(screen, "activity.EcoProductsDetailsActivity", "ShoppingProduct_id", "P5");

        // The reply is swapped before searching again, so the second search gets the error and
        // shows its text as a toast.
        backend.answer(SEARCH, "{'error':1,'error_report':'Nothing found'}");
        searchFor(screen, "tea");
        assertEquals("Nothing found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchesThePharmacyAndOpensAHit() throws Exception {
        // The pharmacy screen is searched at once for napa, so its first request carries type 1.
        Activity screen = search("pharmacy.PharmacySearchProductActivity", "napa");
        assertEquals("1", backend.requests(SEARCH).get(0).fields.get("type"));
        RecyclerView hits = screen.findViewById(R.id.ecoSearchRecycler);
        // A pharmacy hit opens the pharmacy details screen with the same ShoppingProduct_id extra
        // the shop uses.
        row(hits, 0).findViewById(R.id.eco_product_name).performClick();
        assertOpened(screen, "pharmacy.PharmacyProductDetailsActivity", "ShoppingProduct_id", "P1");
    }

    /** The search screens are started without extras; a non-empty text is searched for. */
    private Activity search(String name, String text) throws Exception {
        Class<? extends Activity> type = screen(name);
        Activity screen = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        searchFor(screen, text);
        return screen;
    }

    private void searchFor(Activity screen, String text) throws Exception {
        ((EditText) screen.findViewById(R.id.et_ecoSearch)).setText(text);
        // Counted before the tap so the wait targets this tap's request and not an earlier one.
        int before = backend.requests(SEARCH).size();
        screen.findViewById(R.id.btn_ecoSearch).performClick();
        // Empty text sends no request, so there is nothing to wait for.
        if (!text.isEmpty()) {
            backend.await(SEARCH, before + 1);
        }
    }
}
