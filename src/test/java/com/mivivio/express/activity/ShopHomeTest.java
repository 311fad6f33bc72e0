/*
 * Drives the member and guest shop home screens under Robolectric against a local test backend,
 * with the four home endpoints answered in setUp before any screen is built. Each test opens a
 * screen through open, which waits until every one of the four paths has received a request sent
 * with type "0". It then reads rows through row and text, taps them, and uses assertOpened to
 * check which screen the tap started and with which extra. The static helpers row, text, screen
 * and assertOpened are also imported by the other shop tests.
 */
package com.mivivio.express.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.store.AppSessionManager;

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

import java.time.Duration;

/**
 * The shop home, for members (EcommerceShoppingActivity) and for guests (Landing_Ecommerce_Activity).
 * Both screens need classes of other areas (login, voucher and landing screens) to compile, so until
 * those are in the build these tests are skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest {
    /**
     * The four endpoints the home screen calls on start. setUp answers them by index and open
     * checks them in this order, so each reply and its check stay paired.
     */
    private static final String[] PATHS = {"api/slide.php", "api/home_page.php", "api/home_page_category.php", "api/category_wise_product.php"};
    /**
     * Gives each test a fresh directory for the backend, created before the test and deleted after
     * it.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // Built on the rule's folder, which already exists when @Before runs because JUnit rules
        // wrap the before and after methods.
        backend = new TestBackend(folder.getRoot());
        // Two slides, so the member test expects two dots in the slider's indicator.
        backend.answer(PATHS[0], "{'error':0,'error_report':'','report':[{'image':'img/s1.jpg'},{'image':'img/s2.jpg'}]}");
        // Two home products in this order: the member test reads the name and price of row 1 and
        // taps row 0, expecting id P1.
        backend.answer(PATHS[1], "{'error':0,'error_report':'','report':["
                + "{'id':'P1','title':'Rice 5kg','price':'450','image':'p1.jpg'},"
                + "{'id':'P2','title':'Soap','price':'40','image':'p2.jpg'}]}");
        // Position 0 is Grocery and position 1 is Beauty; the category taps in both tests depend
        // on this order.
        backend.answer(PATHS[2], "{'error':0,'error_report':'','report':["
                + "{'category':'Grocery','image':'c1.jpg'},{'category':'Beauty','image':'c2.jpg'}]}");
        // This reply has a different shape from the others: a menu list whose entries hold a
        // Category name and a Product list, and its products carry name instead of title.
        backend.answer(PATHS[3], "{'error':0,'error_report':'','menu':[{'SL':'1','Category':'Grocery','Product':["
                + "{'id':'P1','name':'Rice 5kg','price':'450','image':'p1.jpg'},"
                + "{'id':'P3','name':'Mustard Oil','price':'180','image':'p3.jpg'}]}]}");
    }

    @After
    public void tearDown() {
        // Stops the backend server started for this test.
        backend.server.stop();
    }

    @Test
    public void aMemberBrowsesTheShopHomeAndOpensItsParts() throws Exception {
        // Signs in before the screen is built; the end of this test relies on it, since a
        // signed-in member's login tile starts nothing.
        backend.signIn("M100");
        // MainActivity's shop tile starts the screen without extras.
        Activity screen = open("activity.EcommerceShoppingActivity");
        assertEquals("SPC", ((AppCompatActivity) screen).getSupportActionBar().getTitle().toString());

        ViewPager slider = screen.findViewById(R.id.slider_view_pager);
        assertEquals(2, ((LinearLayout) screen.findViewById(R.id.dot_detector)).getChildCount());
        // The slider's adapter reports Integer.MAX_VALUE pages, while the dot row holds one dot
        // per slide (2 here), so the page count is not the slide count.
        assertEquals(Integer.MAX_VALUE, slider.getAdapter().getCount());

        RecyclerView products = screen.findViewById(R.id.ecommerceShopRecycler);
        assertEquals(2, products.getAdapter().getItemCount());
        // text scrolls position 1 into view first, so the row has a bound view holder before its
        // text is read.
        assertEquals("Soap", text(products, 1, R.id.eco_product_name));
        assertEquals("40", text(products, 1, R.id.eco_product_price));
        row(products, 0).findViewById(R.id.eco_product_name).performClick();
        assertOpened(screen, "activity.EcoProductsDetailsActivity", "ShoppingProduct_id", "P1");

        // The category list is a separate RecyclerView, and its rows are tapped as a whole rather
        // than by a child view.
        RecyclerView categories = screen.findViewById(R.id.eco_category_recycler);
        assertEquals("Grocery", text(categories, 0, R.id.eco_category_name));
        row(categories, 1).performClick();
        assertOpened(screen, "activity.EcommerceShoppingByCategoryActivity", "category", "Beauty");

        // One row per category, each with its own sideways list of products.
        RecyclerView rows = screen.findViewById(R.id.homeCategoryProductRecycler);
        // Row 0's title is the first menu entry's category name, not a product name.
        assertEquals("Grocery", text(rows, 0, R.id.recyclerTitle));
        // Each row holds its own nested list; position 1 of Grocery's list is the second product
        // in the reply, P3.
        RecyclerView grocery = row(rows, 0).findViewById(R.id.dynamicSubRecycler);
        assertEquals("Mustard Oil", text(grocery, 1, R.id.eco_product_name));
        row(grocery, 1).performClick();
        assertOpened(screen, "activity.EcoProductsDetailsActivity", "ShoppingProduct_id", "P3");

        // An empty cart does not open, and a signed-in member is not sent to login.
        assertEquals("0", ((TextView) screen.findViewById(R.id.eco_product_cart_count)).getText().toString());
        // The count is 0, so this tap must start nothing. The login tap below must also start
        // nothing, and the single assertNull after both taps covers both.
        screen.findViewById(R.id.eco_product_cart_count).performClick();
        screen.findViewById(R.id.eco_home_login).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.findViewById(R.id.eco_home_search).performClick();
        // Search is opened with no extra to check, so null is passed for both the extra and its
        // value.
        assertOpened(screen, "activity.EcoSearchProductActivity", null, null);
    }

    @Test
    public void aGuestBrowsesTheShopAndIsSentToLogin() throws Exception {
        // Start-up stores the backend address for guests too.
        new AppSessionManager(RuntimeEnvironment.getApplication()).storeBaseUrl(backend.server.baseUrl());
        Activity screen = open("activity.LandingPage.Landing_Ecommerce_Activity");

        RecyclerView products = screen.findViewById(R.id.ecommerceShopRecycler);
        assertEquals("Rice 5kg", text(products, 0, R.id.eco_product_name));
        // On the guest screen, the add-to-cart view of row 1 starts the guest details screen for
        // P2.
        row(products, 1).findViewById(R.id.eco_add_cart).performClick();
        assertOpened(screen, "activity.LandingPage.Landing_EcoProductDetails_Activity", "ShoppingProduct_id", "P2");
        RecyclerView categories = screen.findViewById(R.id.eco_category_recycler);
        // The guest category rows show the name in eco_product_name_title, not in the member
        // screen's eco_category_name.
        assertEquals("Beauty", text(categories, 1, R.id.eco_product_name_title));
        row(categories, 0).performClick();
        assertOpened(screen, "activity.EcommerceShoppingByCategoryActivity", "category", "Grocery");

        screen.findViewById(R.id.eco_home_login).performClick();
        // On the guest screen the login tile starts LoginActivity, while for a signed-in member
        // the same tile starts nothing.
        assertOpened(screen, "activity.LoginActivity", null, null);
    }

    @Test
    public void aFailedCategoryRowsAnswerIsShown() throws Exception {
        backend.signIn("M100");
        // Replaces setUp's category-rows reply with an error before the screen is built, so only
        // that one call fails.
        backend.answer(PATHS[3], "{'error':1,'error_report':'No menu yet','menu':[]}");
        Activity screen = open("activity.EcommerceShoppingActivity");
        assertEquals("No menu yet", ShadowToast.getTextOfLatestToast());
        // The product list still fills from setUp's two home products, so one failed call does not
        // empty the others.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.ecommerceShopRecycler)).getAdapter().getItemCount());
    }

    private Activity open(String name) throws Exception {
        // setup() runs the lifecycle through create, start, resume and visible; the intent only
        // names the class and carries no extras, as the shop tile sends it.
        Activity screen = Robolectric.buildActivity(screen(name),
                new Intent(RuntimeEnvironment.getApplication(), screen(name))).setup().get();
        for (String path : PATHS) {
            // Each path must have received at least one request with type "0". The path is the
            // assertion message, so a failure names the endpoint.
            assertEquals(path, "0", backend.await(path, 1).get(0).fields.get("type"));
        }
        return screen;
    }

    public static void assertOpened(Activity from, String name, String extra, String value) {
        // getNextStartedActivity removes the oldest started intent from the shadow's queue, so
        // each call checks the next screen in order. If nothing was started, getComponent throws
        // NullPointerException instead of failing an assert.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals("com.mivivio.express." + name, started.getComponent().getClassName());
        // When extra is null, only the target class is checked.
        if (extra != null) {
            assertEquals(value, started.getStringExtra(extra));
        }
    }

    /** The row at position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        // Rows are bound only after layout. Scrolling and then idling the main looper for 50 ms
        // lets the row at position be laid out, since findViewHolderForAdapterPosition returns
        // null for an unbound row.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** The screen class named relative to the app package, e.g. "activity.EcoCartCheckOutActivity". */
    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> screen(String name) {
        try {
            // The class is found by name, with the package prefixed. A missing class fails the
            // calling test with IllegalStateException.
            return (Class<? extends Activity>) Class.forName("com.mivivio.express." + name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
