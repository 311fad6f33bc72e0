/*
 * Checks the shop cart checkout for signed-in members and for guests. setUp queues the agent list
 * and writes two products into the local cart database, as the product screens would. Each test
 * opens the checkout by class name and picks an agent. The agent search is driven as a separate
 * activity and its result is handed back by hand. The test then checks the order requests, one per
 * cart row sharing a voucher id, and what the screen opens next. Helpers from ShopHomeTest and
 * ShopProductTest read row texts, displayed values and snackbars.
 */
package com.mivivio.express.activity;

import static com.mivivio.express.activity.ShopHomeTest.row;
import static com.mivivio.express.activity.ShopHomeTest.screen;
import static com.mivivio.express.activity.ShopHomeTest.text;
import static com.mivivio.express.activity.ShopProductTest.shown;
import static com.mivivio.express.activity.ShopProductTest.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.Networks.Model.EcoCartListModel;
import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.adapter.BridgeDatabaseAdapter;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendStandIn;

/** The shop cart: quantities, the agent pick, and the order, for members and guests. */
@RunWith(RobolectricTestRunner.class)
public class ShopCheckoutTest {
    /**
     * Order endpoint: one request is sent for each cart row.
     */
    private static final String ORDER = "api/cart_insert.php";
    /**
     * Agent list endpoint, queued once in setUp and fetched each time the agent search opens.
     */
    private static final String AGENTS = "api/agent_list.php";
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;
    /**
     * The same cart database the checkout reads. It is used to seed the cart and to check what
     * quantity and removal clicks changed.
     */
    private BridgeDatabaseAdapter cart;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.answer(AGENTS, "{'error':0,'agents':[{'id':'A7','name':'Karim Uddin','place':'Mirpur','image':'a7.jpg'},"
                + "{'id':'A8','name':'Karim','place':'Uttara','image':'a8.jpg'}]}");
        // What the product screens store when a product is added.
        cart = new BridgeDatabaseAdapter(RuntimeEnvironment.getApplication());
        // P1 is stored with price 450, quantity 2 and point 5. P2 has price 40, quantity 1 and
        // point 1.
        cart.inserEcoProductToCart(new EcoCartListModel("P1", "Rice 5kg", "p1.jpg", "450", "2", "5", null, null, null));
        cart.inserEcoProductToCart(new EcoCartListModel("P2", "Soap", "p2.jpg", "40", "1", "1", null, null, null));
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    @Test
    public void aMemberPicksAnAgentAndPlacesTheOrder() throws Exception {
        backend.signIn("M100");
        Activity screen = open();
        // Totals are price times quantity summed over rows: 450×2 + 40×1 = 940 price, and 5×2 +
        // 1×1 = 11 points.
        assertEquals("940", shown(screen, R.id.eco_cart_total_price));
        assertEquals("11", shown(screen, R.id.eco_cart_total_point));

        // No agent yet: nothing is sent.
        screen.findViewById(R.id.eco_cart_confirm).performClick();
        assertEquals("Select an Agent!", ShadowToast.getTextOfLatestToast());
        // requests() reads what has been recorded without waiting, so an empty list means no order
        // was sent.
        assertTrue(backend.requests(ORDER).isEmpty());

        pickAgent(screen);
        assertEquals("Karim Uddin", shown(screen, R.id.payment_method_name));
        assertEquals("Mirpur", shown(screen, R.id.spinrProductPrice));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_agentSearch).getVisibility());
        // Picking an agent also stores that agent's data, including the image, in the session.
        assertEquals("a7.jpg", new AppSessionManager(screen).getAgentData().get("agentImage"));

        backend.answer(ORDER, "{'error':0,'error_report':''}");
        screen.findViewById(R.id.eco_cart_confirm).performClick();
        // Two cart rows give two order requests.
        List<BackendStandIn.Request> sent = backend.await(ORDER, 2);
        assertEquals("P1", sent.get(0).fields.get("product_id"));
        assertEquals("2", sent.get(0).fields.get("quantity"));
        assertEquals("450", sent.get(0).fields.get("money"));
        assertEquals("5", sent.get(0).fields.get("point"));
        assertEquals("P2", sent.get(1).fields.get("product_id"));
        for (BackendStandIn.Request request : sent) {
            assertEquals("M100", request.fields.get("user_id"));
            assertEquals("A7", request.fields.get("agent"));
            // For a member these fields are the same on every row: shipping cost 30, and name and
            // type both "0".
            assertEquals("30", request.fields.get("ship_cost"));
            assertEquals("0", request.fields.get("name"));
            assertEquals("0", request.fields.get("type"));
        }
        String voucher = sent.get(0).fields.get("unique_id");
        // Every row of one order carries the same unique_id, which becomes the voucher id.
        assertEquals(voucher, sent.get(1).fields.get("unique_id"));

        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.mivivio.express.activity.VoucherDetailsActivity", opened.getComponent().getClassName());
        assertEquals(voucher, opened.getStringExtra("voucher"));
        assertEquals("cartCheck", opened.getStringExtra("checkActivity"));
        // A successful order empties the cart and closes the checkout.
        assertTrue(cart.getAllEcoCartProduct().isEmpty());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changesQuantitiesAndRemovesRowsButKeepsOne() throws Exception {
        backend.signIn("M100");
        Activity screen = open();
        RecyclerView rows = screen.findViewById(R.id.eco_cart_recycler);
        assertEquals("Soap", text(rows, 1, R.id.eco_cart_product_name));

        row(rows, 0).findViewById(R.id.eco_add_cart_qty).performClick();
        // Adding one to P1 raises its stored quantity from 2 to 3.
        assertEquals("3", cart.getAllEcoCartProduct().get(0).getQuantity());
        // The screen restarts itself to show the new totals.
        assertEquals("com.mivivio.express.activity.EcoCartCheckOutActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The restarted screen is built again here to read the new totals: 450×3 + 40×1 = 1390.
        screen = open();
        rows = screen.findViewById(R.id.eco_cart_recycler);
        assertEquals("1390", shown(screen, R.id.eco_cart_total_price));
        row(rows, 1).findViewById(R.id.eco_remove_cart_qty).performClick();
        assertEquals("At least One Qty of product have to order!", ShadowToast.getTextOfLatestToast());
        // Removing one from a row at quantity 1 is refused, and the stored quantity stays 1.
        assertEquals("1", cart.getAllEcoCartProduct().get(1).getQuantity());

        row(rows, 1).findViewById(R.id.eco_remove_single_cart).performClick();
        // Removing a whole row deletes it from both the database and the adapter.
        assertEquals(1, cart.getAllEcoCartProduct().size());
        assertEquals(1, rows.getAdapter().getItemCount());
        row(rows, 0).findViewById(R.id.eco_remove_single_cart).performClick();
        assertEquals("At least One amount of product have to order!", ShadowToast.getTextOfLatestToast());
        // The last remaining row cannot be removed.
        assertEquals(1, cart.getAllEcoCartProduct().size());
    }

    @Test
    public void aGuestGivesAnAddressAndOrders() throws Exception {
        // No member is signed in. Only the base URL is stored, so the guest's requests still reach
        // the local server.
        new AppSessionManager(RuntimeEnvironment.getApplication()).storeBaseUrl(backend.server.baseUrl());
        Activity screen = open();
        pickAgent(screen);
        backend.answer(ORDER, "{'error':0,'error_report':''}");

        // A missing address closes the form and sends nothing.
        screen.findViewById(R.id.eco_cart_confirm).performClick();
        // Opens the guest details dialog, which the confirm click showed, with an empty address.
        fillAndConfirm("Amina Rahman", "01711111111", "");
        assertEquals("Name, Mobile Number , Address & Password are required!", snackbar(screen));
        // The dialog closes with a snackbar and no order request.
        assertTrue(backend.requests(ORDER).isEmpty());

        screen.findViewById(R.id.eco_cart_confirm).performClick();
        fillAndConfirm("Amina Rahman", "01711111111", "House 4, Mirpur");
        List<BackendStandIn.Request> sent = backend.await(ORDER, 2);
        // A guest order carries user_id "0", together with the name, mobile and address typed into
        // the dialog.
        assertEquals("0", sent.get(0).fields.get("user_id"));
        assertEquals("Amina Rahman", sent.get(1).fields.get("name"));
        assertEquals("01711111111", sent.get(1).fields.get("mobile"));
        assertEquals("House 4, Mirpur", sent.get(1).fields.get("address"));
        assertEquals("A7", sent.get(1).fields.get("agent"));
        assertEquals("com.mivivio.express.activity.VoucherDetailsActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // A guest may also log in from the cart.
        screen = open();
        // The login button opens the login screen from the cart.
        screen.findViewById(R.id.eco_cart_login).performClick();
        assertEquals("com.mivivio.express.activity.LoginActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRejectedOrderKeepsTheCartAndClearingEmptiesIt() throws Exception {
        backend.signIn("M100");
        Activity screen = open();
        pickAgent(screen);
        backend.answer(ORDER, "{'error':1,'error_report':'Stock out'}");
        screen.findViewById(R.id.eco_cart_confirm).performClick();
        // Both rows are still sent even though the answer is a rejection.
        backend.await(ORDER, 2);
        // The rejection shows a generic snackbar, not the server's error_report text.
        assertEquals("Something went wrong", snackbar(screen));
        // A rejected order leaves both cart rows in place.
        assertEquals(2, cart.getAllEcoCartProduct().size());
        // The chosen agent was dropped from the session when the order was sent.
        assertEquals("", new AppSessionManager(screen).getAgentData().get("agentID"));

        screen.findViewById(R.id.eco_cart_clear).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the dialog click run before the cart is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cart.getAllEcoCartProduct().isEmpty());
        // After clearing, the shop's main screen is opened.
        assertEquals("com.mivivio.express.activity.EcommerceShoppingActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOrderRejectedOnceGoesThroughOnTheNextConfirm() throws Exception {
        backend.signIn("M100");
        Activity screen = open();
        pickAgent(screen);
        backend.answer(ORDER, "{'error':1,'error_report':'Stock out'}");
        screen.findViewById(R.id.eco_cart_confirm).performClick();
        backend.await(ORDER, 2);
        backend.answer(ORDER, "{'error':0,'error_report':''}");
        screen.findViewById(R.id.eco_cart_confirm).performClick();
        // Rows 0–1 are the rejected attempt and rows 2–3 the accepted one.
        List<BackendStandIn.Request> sent = backend.await(ORDER, 4);
        // Each confirm makes a new voucher id, so the retry does not reuse the rejected order's
        // id.
        assertNotEquals(sent.get(0).fields.get("unique_id"), sent.get(2).fields.get("unique_id"));
        assertEquals("com.mivivio.express.activity.VoucherDetailsActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cart.getAllEcoCartProduct().isEmpty());
    }

    /** The screens reach the cart through the badge, without extras. */
    private Activity open() {
        // Resolves the checkout class by name through ShopHomeTest and uses it both to build the
        // activity and in its intent.
        Class<? extends Activity> type = screen("activity.EcoCartCheckOutActivity");
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Taps the agent prompt, picks "Karim Uddin" in the agent search and hands the result back. */
    private void pickAgent(Activity screen) throws Exception {
        screen.findViewById(R.id.tv_agentSearch).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The agent search must be started for a result with request code 2021. The checkout
        // presumably uses that code to tell the agent result apart from other results.
        assertEquals(2021, request.requestCode);
        assertEquals(AgentSearchActivity.class.getName(), request.intent.getComponent().getClassName());

        // Builds the agent search from the checkout's own intent. Waiting for one more request
        // than is already recorded makes sure this search's own agent request has been answered,
        // even when earlier picks already used the endpoint.
        AgentSearchActivity search = Robolectric.buildActivity(AgentSearchActivity.class, request.intent).setup().get();
        backend.await(AGENTS, backend.requests(AGENTS).size() + 1);
        RecyclerView agents = search.findViewById(R.id.rv_agentSearch);
        // Only a whole name matches.
        ((EditText) search.findViewById(R.id.et_agentSearch)).setText("Karim");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, agents.getAdapter().getItemCount());
        // "Karim" shows only the agent whose whole name is "Karim", not "Karim Uddin".
        assertEquals("Uttara", text(agents, 0, R.id.spinrProductPrice));
        ((EditText) search.findViewById(R.id.et_agentSearch)).setText("karim uddin");
        shadowOf(Looper.getMainLooper()).idle();
        // Matching ignores case: "karim uddin" finds "Karim Uddin".
        assertEquals("Karim Uddin", text(agents, 0, R.id.payment_method_name));
        // Tapping a row sets the result with the agent's id, image and place, then finishes the
        // search.
        row(agents, 0).performClick();

        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("A7", result.getStringExtra("agentID"));
        assertEquals("a7.jpg", result.getStringExtra("imageUrl"));
        assertEquals("Mirpur", result.getStringExtra("agentPlace"));
        // The two activities were built separately, so the search result is delivered to the
        // checkout explicitly, against the original request intent.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    private void fillAndConfirm(String name, String mobile, String address) {
        // The guest form is a framework AlertDialog, fetched as the latest one shown.
        android.app.AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) popup.findViewById(R.id.eco_customer_name)).setText(name);
        ((EditText) popup.findViewById(R.id.eco_customer_mobile)).setText(mobile);
        ((EditText) popup.findViewById(R.id.eco_customer_address)).setText(address);
        popup.findViewById(R.id.txt_popup_Confirm).performClick();
        // The dialog is dismissed after confirm whether the details pass or fail.
        assertNotEquals(true, popup.isShowing());
    }
}
