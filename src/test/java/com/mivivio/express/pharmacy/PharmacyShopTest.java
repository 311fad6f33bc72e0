/*
 * Drives the pharmacy screens under Robolectric against a TestBackend built in a per-test
 * temporary folder. Each test signs in member M100, registers JSON answers for the paths a screen
 * calls and starts the activity through start(). It then checks two things: the form fields the
 * screen posted, read back from the backend's request log, and what the screen shows or opens
 * next. The four home answers are set before every test. The cart tests seed or inspect the
 * pharmacy cart database directly through PharmacyDatabaseAdapter.
 */
package com.mivivio.express.pharmacy;

import static com.mivivio.express.activity.ShopHomeTest.assertOpened;
import static com.mivivio.express.activity.ShopHomeTest.row;
import static com.mivivio.express.activity.ShopHomeTest.screen;
import static com.mivivio.express.activity.ShopHomeTest.text;
import static com.mivivio.express.activity.ShopProductTest.shown;
import static com.mivivio.express.activity.ShopProductTest.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.activity.AgentSearchActivity;
import com.mivivio.express.adapter.BridgeDatabaseAdapter;
import com.mivivio.express.pharmacy.adapter.PharmacyDatabaseAdapter;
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
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

import backend.BackendStandIn;

/** The pharmacy: home, a category, a medicine's page and the order, all apart from the shop cart. */
@RunWith(RobolectricTestRunner.class)
public class PharmacyShopTest {
    /**
     * The paths the pharmacy home posts to when it starts; browsesThePharmacyHome checks each one,
     * and setUp answers them by index in this same order.
     */
    private static final String[] HOME = {"api/slide.php", "api/home_page.php", "api/home_page_category.php", "api/category_wise_product.php"};
    /**
     * The path the checkout's confirm button posts to; the order tests change its answer between
     * clicks, and each later click reads the newest answer.
     */
    private static final String ORDER = "api/cart_insert.php";
    /**
     * JUnit gives each test a new folder, so every TestBackend starts empty.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend(folder.getRoot());
        // M100 is the id that ordersThePharmacyCart expects back as user_id.
        backend.signIn("M100");
        backend.answer(HOME[0], "{'error':0,'report':[{'image':'img/m1.jpg'}]}");
        // Row 1 is Seclo 20mg with id M2, which browsesThePharmacyHome reads and clicks.
        backend.answer(HOME[1], "{'error':0,'report':[{'id':'M1','title':'Napa 500mg','price':'12','image':'m1.jpg'},"
                + "{'id':'M2','title':'Seclo 20mg','price':'70','image':'m2.jpg'}]}");
        // Row 1 is Syrups, the category the home test opens.
        backend.answer(HOME[2], "{'error':0,'report':[{'category':'Tablets','image':'t.jpg'},{'category':'Syrups','image':'s.jpg'}]}");
        // This answer nests its products under 'menu' and 'Product' rather than 'report'.
        backend.answer(HOME[3], "{'error':0,'menu':[{'SL':'1','Category':'Tablets','Product':[{'id':'M1','name':'Napa 500mg','price':'12','image':'m1.jpg'}]}]}");
    }

    @After
    public void tearDown() {
        // Stops this test's backend so it does not outlive the test that made it.
        backend.server.stop();
    }

    @Test
    public void browsesThePharmacyHome() throws Exception {
        // The landing page's pharmacy tile starts the screen without extras.
        Activity screen = start("pharmacy.PharmacyHomeActivity", null, null);
        for (String path : HOME) {
            // Every home request must carry type "1"; the path is passed as the assertion message
            // so a failure names the endpoint.
            assertEquals(path, "1", backend.await(path, 1).get(0).fields.get("type"));
        }
        RecyclerView products = screen.findViewById(R.id.ecommerceShopRecycler);
        assertEquals("Seclo 20mg", text(products, 1, R.id.eco_product_name));
        // The click goes to the image view, not the whole row, and opens the details of the second
        // product (M2).
        row(products, 1).findViewById(R.id.eco_product_image).performClick();
        assertOpened(screen, "pharmacy.PharmacyProductDetailsActivity", "ShoppingProduct_id", "M2");
        // Category row 1 is Syrups, which is sent on as the "category" extra.
        row(screen.findViewById(R.id.eco_category_recycler), 1).performClick();
        assertOpened(screen, "pharmacy.PharmacyByCategoryActivity", "category", "Syrups");
        screen.findViewById(R.id.eco_home_search).performClick();
        assertOpened(screen, "pharmacy.PharmacySearchProductActivity", null, null);
    }

    @Test
    public void addsFromACategoryAndAMedicinePageToThePharmacyCart() throws Exception {
        // The path must match what the category screen requests character for character, because
        // answers and requests are kept per path.
        String category = "api/category_wise_prodict.php";
        backend.answer(category, "{'error':0,'report':[{'id':'M1','title':'Napa 500mg','price':'12','image':'m1.jpg','point':'1'}]}");
        Activity list = start("pharmacy.PharmacyByCategoryActivity", "category", "Tablets");
        backend.await(category, 1);
        // After the request is logged, the screen still needs main-thread work to show the answer;
        // idling the main looper lets queued tasks run before row 0 is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Tablets", backend.requests(category).get(0).fields.get("category"));
        assertEquals("1", backend.requests(category).get(0).fields.get("type"));
        // Tapping constraintLayout2 in row 0 adds Napa to the pharmacy cart, so the category's
        // cart count reads "1".
        row(list.findViewById(R.id.ecommerceShopCategoryRecycler), 0).findViewById(R.id.constraintLayout2).performClick();
        assertEquals("1", shown(list, R.id.eco_product_category_cart_count));

        String details = "api/product_details.php";
        backend.answer(details, "{'error':0,'title':'Seclo 20mg','image':'m2.jpg','price':'75','pro_price':'70',"
                + "'point':'2','adjust_point':'3','stock':9,'details':'Capsule'}");
        // The details page opens with Napa already in the cart, so its count starts at "1". Adding
        // Seclo raises it to "2".
        Activity page = start("pharmacy.PharmacyProductDetailsActivity", "ShoppingProduct_id", "M2");
        backend.await(details, 1);
        assertEquals("1", backend.requests(details).get(0).fields.get("type"));
        // The adjust_point value 3 in the answer is shown with a label prefix.
        assertEquals("Adjust Point : 3", shown(page, R.id.pro_adjust_point));
        assertEquals("1", shown(page, R.id.eco_product_details_cart_count));
        page.findViewById(R.id.eco_product_details_add_cart).performClick();
        assertEquals("Product Added to Cart!", snackbar(page));
        assertEquals("2", shown(page, R.id.eco_product_details_cart_count));

        // The pharmacy cart is its own; the shop cart stays empty.
        assertEquals(2, new PharmacyDatabaseAdapter(page).getAllEcoCartProduct().size());
        assertTrue(new BridgeDatabaseAdapter(page).getAllEcoCartProduct().isEmpty());
        // The cart count view also works as the link to checkout.
        page.findViewById(R.id.eco_product_details_cart_count).performClick();
        assertOpened(page, "pharmacy.PharmacyCartCheckOutActivity", null, null);
    }

    @Test
    public void ordersThePharmacyCart() throws Exception {
        // The cart is seeded through the application context before the screen starts, so checkout
        // finds the row when it is created.
        PharmacyDatabaseAdapter cart = new PharmacyDatabaseAdapter(RuntimeEnvironment.getApplication());
        // Price "12" and quantity "3" are the values the total and the posted quantity are checked
        // against.
        cart.inserEcoProductToCart(new com.mivivio.express.Networks.Model.EcoCartListModel("M1", "Napa 500mg", "m1.jpg", "12", "3", "1", null, null, null));
        Activity screen = start("pharmacy.PharmacyCartCheckOutActivity", null, null);
        // The total is price times quantity: 12 × 3 = 36.
        assertEquals("36", shown(screen, R.id.eco_cart_total_price));

        screen.findViewById(R.id.tv_agentSearch).performClick();
        // Agent search is started for a result with request code 2021, so the chosen agent comes
        // back through onActivityResult.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(2021, request.requestCode);
        assertEquals(AgentSearchActivity.class.getName(), request.intent.getComponent().getClassName());
        Intent agent = new Intent().putExtra("agentID", "A8").putExtra("imageUrl", "a8.jpg")
                .putExtra("agentName", "Karim").putExtra("agentPlace", "Uttara");
        // Hands back the extras that the agent search result carries.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, agent);
        assertEquals("Karim", shown(screen, R.id.payment_method_name));
        // Unlike the shop, the pharmacy does not keep the agent in the session.
        assertEquals(null, new AppSessionManager(screen).getAgentData().get("agentID"));

        // error 0 marks the order as accepted.
        backend.answer(ORDER, "{'error':0,'error_report':''}");
        screen.findViewById(R.id.eco_cart_confirm).performClick();
        // Waits for the first order request and returns the logged requests to that path.
        List<BackendStandIn.Request> sent = backend.await(ORDER, 1);
        assertEquals("M1", sent.get(0).fields.get("product_id"));
        assertEquals("3", sent.get(0).fields.get("quantity"));
        assertEquals("A8", sent.get(0).fields.get("agent"));
        assertEquals("M100", sent.get(0).fields.get("user_id"));
        assertEquals("1", sent.get(0).fields.get("type"));
        // The voucher extra is compared with the unique_id the screen generated and posted, since
        // the test does not fix its value.
        assertOpened(screen, "activity.VoucherDetailsActivity", "voucher", sent.get(0).fields.get("unique_id"));
        // A successful order empties the pharmacy cart.
        assertTrue(cart.getAllEcoCartProduct().isEmpty());
    }

    @Test
    public void confirmsThePharmacyCartWhenTriedAgainAfterARejectedOrder() throws Exception {
        PharmacyDatabaseAdapter cart = new PharmacyDatabaseAdapter(RuntimeEnvironment.getApplication());
        cart.inserEcoProductToCart(new com.mivivio.express.Networks.Model.EcoCartListModel("M1", "Napa 500mg", "m1.jpg", "12", "3", "1", null, null, null));
        Activity screen = start("pharmacy.PharmacyCartCheckOutActivity", null, null);
        screen.findViewById(R.id.tv_agentSearch).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("agentID", "A8")
                .putExtra("imageUrl", "a8.jpg").putExtra("agentName", "Karim").putExtra("agentPlace", "Uttara"));

        // error 1 marks the order as rejected, which must leave the cart as it was.
        backend.answer(ORDER, "{'error':1,'error_report':'Busy'}");
        screen.findViewById(R.id.eco_cart_confirm).performClick();
        // Waiting for the rejected request first makes sure the cart check below runs after the
        // screen has handled that answer.
        backend.await(ORDER, 1);
        assertEquals(1, cart.getAllEcoCartProduct().size());

        backend.answer(ORDER, "{'error':0,'error_report':''}");
        screen.findViewById(R.id.eco_cart_confirm).performClick();
        // Waits until two order requests are logged; index 1 is the retry.
        List<BackendStandIn.Request> sent = backend.await(ORDER, 2);
        // The voucher must match the retry's unique_id, not the rejected one's.
        assertOpened(screen, "activity.VoucherDetailsActivity", "voucher", sent.get(1).fields.get("unique_id"));
        assertTrue(cart.getAllEcoCartProduct().isEmpty());
    }

    private Activity start(String name, String extra, String value) {
        // screen() turns a name such as "pharmacy.PharmacyHomeActivity" into the activity class.
        Class<? extends Activity> type = screen(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // A null extra starts the screen with no extras, as a tile on the landing page would.
        if (extra != null) {
            intent.putExtra(extra, value);
        }
        // setup() runs the activity through create, start and resume, so the requests it makes on
        // start are already on their way when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
