/*
 * Covers the shop's category product list and the member and guest product pages against the test
 * backend. The tests check the requests each screen sends, what it shows, and what it writes to
 * the local cart, which is read back through BridgeDatabaseAdapter. The category test builds its
 * screen in steps through an ActivityController so the reply can be swapped between the first and
 * second page requests. The page tests go through details, which waits for one more details
 * request than was already logged, so it can be called twice in one test.
 */
package com.mivivio.express.activity;

import static com.mivivio.express.activity.ShopHomeTest.assertOpened;
import static com.mivivio.express.activity.ShopHomeTest.row;
import static com.mivivio.express.activity.ShopHomeTest.screen;
import static com.mivivio.express.activity.ShopHomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.adapter.BridgeDatabaseAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.BackendStandIn;

/** A shop category's product list and a product's page, both filling the shop cart. */
@RunWith(RobolectricTestRunner.class)
public class ShopProductTest {
    private static final String CATEGORY = "api/category_wise_prodict.php";
    private static final String DETAILS = "api/product_details.php";
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() {
        backend = new TestBackend(folder.getRoot());
        // Every test here runs as member M100.
        backend.signIn("M100");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    @Test
    public void listsACategoryPageByPageAndAddsItsProductsToTheCart() throws Exception {
        // Three rows in this order: P1 with point 5, P4 with an empty price, and P2 priced 40. The
        // cart checks below depend on these positions.
        backend.answer(CATEGORY, "{'error':0,'error_report':'','report':["
                + "{'id':'P1','title':'Rice 5kg','price':'450','image':'p1.jpg','point':'5'},"
                + "{'id':'P4','title':'Lentils','price':'','image':'p4.jpg','point':'1'},"
                + "{'id':'P2','title':'Soap','price':'40','image':'p2.jpg','point':'1'}]}");
        // The home screen's category tile sends the category's name.
        Class<? extends Activity> type = screen("activity.EcommerceShoppingByCategoryActivity");
        // Only create runs here, so the first page request goes out while the reply still lists
        // the three products.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type,
                new Intent(RuntimeEnvironment.getApplication(), type).putExtra("category", "Grocery")).create();
        // Waits until the first request has been served before the reply is replaced. Swapping
        // earlier would hand the error to the first page as well.
        backend.served(CATEGORY, 1);
        // Binding the last row asks for the next page; the server then says there is none.
        backend.answer(CATEGORY, "{'error':1,'error_report':'No more products'}");
        // The remaining lifecycle steps let the list lay out, after which its rows can be bound.
        Activity screen = controller.start().resume().visible().get();
        backend.await(CATEGORY, 1);
        // Scrolling to the last row binds it in the next frame.
        RecyclerView list = screen.findViewById(R.id.ecommerceShopCategoryRecycler);
        // Position 2 is the last of the three rows, and binding it triggers the request for the
        // next page.
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Two requests in all: the first page, and the page asked for by the last row.
        List<BackendStandIn.Request> sent = backend.await(CATEGORY, 2);

        assertEquals("Grocery", ((AppCompatActivity) screen).getSupportActionBar().getTitle().toString());
        assertEquals("Grocery", sent.get(0).fields.get("category"));
        assertEquals("0", sent.get(0).fields.get("type"));
        assertEquals("0,10", sent.get(0).fields.get("limit"));
        // The first number moves from 0 to 10 between pages, by the page size 10, not by the 3
        // rows actually received.
        assertEquals("10,10", sent.get(1).fields.get("limit"));
        assertEquals("No more products", ShadowToast.getTextOfLatestToast());

        // The error page adds nothing, so the list keeps its three rows.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Soap", text(list, 2, R.id.eco_product_name));
        TextView badge = screen.findViewById(R.id.eco_product_category_cart_count);
        // Adding row 0 stores P1, and the badge shows one item.
        addToCart(list, 0);
        assertEquals("1", badge.getText().toString());
        // The same product again, and one without a price, are not added.
        addToCart(list, 0);
        // A repeat add is reported in a snackbar, not a toast, so snackbar reads its text from the
        // window.
        assertEquals("This product is already in cart!", snackbar(screen));
        // Row 1 has an empty price and is skipped; row 2 is added. The count therefore becomes 2,
        // not 3.
        addToCart(list, 1);
        addToCart(list, 2);
        assertEquals("2", badge.getText().toString());
        // The first cart row is P1, and it keeps point 5 from the list reply.
        assertEquals("5", new BridgeDatabaseAdapter(screen).getAllEcoCartProduct().get(0).getPoint());

        // Tapping a row's image opens the member details screen for that row's id.
        row(list, 2).findViewById(R.id.eco_product_image).performClick();
        assertOpened(screen, "activity.EcoProductsDetailsActivity", "ShoppingProduct_id", "P2");
        // With items in the cart, the badge opens checkout.
        badge.performClick();
        assertOpened(screen, "activity.EcoCartCheckOutActivity", null, null);
    }

    @Test
    public void showsAProductAndAddsItToTheCartOnce() throws Exception {
        // price 500 appears as the MRP and pro_price 450 as the price. stock is a number here, not
        // a string.
        backend.answer(DETAILS, "{'error':0,'error_report':'','title':'Rice 5kg','image':'p1.jpg','price':'500',"
                + "'pro_price':'450','point':'5','adjust_point':'0','stock':3,'details':'Fine aromatic rice'}");
        // Product rows of the shop home start the page with the product's id.
        Activity screen = details("activity.EcoProductsDetailsActivity", "P1");
        // details has already waited for this request, so it is read directly.
        assertEquals("P1", backend.requests(DETAILS).get(0).fields.get("product_id"));
        assertEquals("0", backend.requests(DETAILS).get(0).fields.get("type"));
        assertEquals("Rice 5kg", shown(screen, R.id.details_product_name));
        assertEquals("450", shown(screen, R.id.details_product_price));
        assertEquals("500", shown(screen, R.id.min_detail_mrp));
        assertEquals("5", shown(screen, R.id.pro_details_units));
        // Stock 3 shows In Stock; the out-of-stock test sends 0.
        assertEquals("In Stock", shown(screen, R.id.eco_product_detail_stock));
        assertEquals("Fine aromatic rice", shown(screen, R.id.eco_product_details_tv));

        View badge = screen.findViewById(R.id.eco_product_details_cart_count);
        // While the cart is empty, tapping the badge starts nothing.
        badge.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.findViewById(R.id.eco_product_details_add_cart).performClick();
        assertEquals("Product Added to Cart!", ShadowToast.getTextOfLatestToast());
        assertEquals("1", shown(screen, R.id.eco_product_details_cart_count));
        screen.findViewById(R.id.eco_product_details_add_cart).performClick();
        assertEquals("This product is already in cart!", ShadowToast.getTextOfLatestToast());
        // The cart stores pro_price 450, not the MRP 500.
        assertEquals("450", new BridgeDatabaseAdapter(screen).getAllEcoCartProduct().get(0).getEcoCartProductPrice());
        badge.performClick();
        assertOpened(screen, "activity.EcoCartCheckOutActivity", null, null);
    }

    @Test
    public void anOutOfStockProductIsNotAddedAndAFailedAnswerIsShown() throws Exception {
        backend.answer(DETAILS, "{'error':0,'error_report':'','title':'Soap','image':'p2.jpg','price':'45',"
                + "'pro_price':'40','point':'1','stock':0,'details':'Bath soap'}");
        // The guest details screen, with stock 0 and no adjust_point field in the reply.
        Activity screen = details("activity.LandingPage.Landing_EcoProductDetails_Activity", "P2");
        assertEquals("Out of Stock", shown(screen, R.id.eco_product_detail_stock));
        // With stock 0, the add tap neither changes the count nor shows a toast.
        screen.findViewById(R.id.eco_product_details_add_cart).performClick();
        assertEquals("0", shown(screen, R.id.eco_product_details_cart_count));
        assertNull(ShadowToast.getLatestToast());

        // The second screen is built with an error reply. details waits for a second request here
        // because one is already logged.
        backend.answer(DETAILS, "{'error':1,'error_report':'Product not found'}");
        details("activity.LandingPage.Landing_EcoProductDetails_Activity", "P9");
        assertEquals("Product not found", ShadowToast.getTextOfLatestToast());
    }

    private Activity details(String name, String productId) throws Exception {
        Class<? extends Activity> type = screen(name);
        Activity screen = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("ShoppingProduct_id", productId)).setup().get();
        // Waits for one more request than was already logged, so a second call in the same test
        // waits for its own request, not the first one.
        backend.await(DETAILS, backend.requests(DETAILS).size() + 1);
        return screen;
    }

    private void addToCart(RecyclerView list, int position) {
        // In a category row, the add-to-cart tap target is this layout.
        row(list, position).findViewById(R.id.constraintLayout2).performClick();
    }

    public static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the snackbar the screen shows last. */
    public static String snackbar(Activity screen) {
        // Runs pending main-looper work so a snackbar shown by the last tap is attached before it
        // is looked up. Null means none is on screen.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = screen.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
