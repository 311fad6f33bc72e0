/*
 * Covers member and agent screens against a local backend signed in as M100. The screens are the
 * point transfer form inside the form host, the shop transfer screen, the product accept and
 * deliver lists, and the status and balance pages. Each test preloads canned answers per path and
 * builds the screen. It then waits on recorded requests and idles the main looper so that answers
 * reach the views before the checks. Assertions read both the views and the fields the screens
 * sent, pinning down the request contract as well as what is shown.
 */
package com.mivivio.express.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.activity.part3.BalancePart3Activity;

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

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MemberFormScreensTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    @Test
    public void pointTransferToAnybodyFromTheFormHost() throws Exception {
        // Three methods, one switched off with on 0, so the spinner holds two; the first, id 1, is
        // selected, and its id is later sent as type.
        backend.answer("api/fund_transfer_method.php", "{'forms':[{'Name':'Main_Wallet','id':'1','on':'1'},{'Name':'Off','id':'2','on':'0'},{'Name':'Shop_Wallet','id':'3','on':'1'}]}");
        // minimum 100 drives the amount check, and charge 2 comes back as payment_charge.
        // permission 0 leaves the submit section visible; the shop test shows that 1 hides it.
        backend.answer("api/fund_transfer_info.php", "{'error':0,'balance':'900','minimum':100,'charge':'2','permission':0}");
        backend.answer("api/fund_transfer.php", "{'error':0,'error_report':'Sent'}");
        // FRGID 04 makes the host load the point transfer form, as the title check shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberFormLoadActivity.class).putExtra("FRGID", "04");
        MemberFormLoadActivity host = Robolectric.buildActivity(MemberFormLoadActivity.class, intent).setup().get();
        assertEquals("Point transfer to anybody", host.getSupportActionBar().getTitle().toString());
        backend.await("api/fund_transfer_method.php", 1);
        Spinner options = host.findViewById(R.id.spnr_FundTransferOption);
        assertEquals(2, options.getCount());
        // Idling runs the step that follows loading the methods; only after it is the info request
        // awaited.
        shadowOf(Looper.getMainLooper()).idle();
        backend.await("api/fund_transfer_info.php", 1);
        assertEquals("1", backend.requests("api/fund_transfer_info.php").get(0).fields.get("type"));
        assertEquals("Balance: 900", ((TextView) host.findViewById(R.id.tv_FundTransferOption_Balance)).getText().toString());
        assertEquals(View.VISIBLE, host.findViewById(R.id.lnr_FundTransferOption_SubmitSection).getVisibility());

        // Tapping the recipient opens the user search for a result, and receiveResult feeds back
        // an id and name as the search would.
        host.findViewById(R.id.tv_FundTransferOption_SendTo).performClick();
        Intent search = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(SearchUserActivity.class.getName(), search.getComponent().getClassName());
        shadowOf(host).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("id", "M300").putExtra("name", "Salma"));
        // The name is shown, while the id is kept for the request.
        assertEquals("Salma", ((TextView) host.findViewById(R.id.tv_FundTransferOption_SendTo)).getText().toString());

        ((EditText) host.findViewById(R.id.et_FundTransferOption_pass)).setText("secret");
        ((EditText) host.findViewById(R.id.et_FundTransferOption_Amount)).setText("50");
        // 50 is below the minimum of 100, so the field error is set and nothing is sent.
        host.findViewById(R.id.btn_FundTransferOption_Submit).performClick();
        assertEquals("Minimum transfer 100", ((EditText) host.findViewById(R.id.et_FundTransferOption_Amount)).getError().toString());
        ((EditText) host.findViewById(R.id.et_FundTransferOption_Amount)).setText("250");
        ((EditText) host.findViewById(R.id.et_FundTransferOption_Comments)).setText("rent");
        host.findViewById(R.id.btn_FundTransferOption_Submit).performClick();
        Map<String, String> sent = backend.await("api/fund_transfer.php", 1).get(0).fields;
        assertEquals("M300", sent.get("receiver_id"));
        assertEquals("250", sent.get("amount"));
        assertEquals("1", sent.get("type"));
        assertEquals("2", sent.get("payment_charge"));
        // The comment goes out in a field spelled commend.
        assertEquals("rent", sent.get("commend"));
        assertEquals("Sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoneDecimalPointIsRefusedAsATransferAmount() throws Exception {
        backend.answer("api/fund_transfer_method.php", "{'forms':[{'Name':'Main_Wallet','id':'1','on':'1'}]}");
        backend.answer("api/fund_transfer_info.php", "{'error':0,'balance':'900','minimum':100,'charge':'2','permission':0}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberFormLoadActivity.class).putExtra("FRGID", "04");
        MemberFormLoadActivity host = Robolectric.buildActivity(MemberFormLoadActivity.class, intent).setup().get();
        backend.await("api/fund_transfer_method.php", 1);
        shadowOf(Looper.getMainLooper()).idle();
        backend.await("api/fund_transfer_info.php", 1);
        host.findViewById(R.id.tv_FundTransferOption_SendTo).performClick();
        Intent search = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("id", "M300").putExtra("name", "Salma"));
        ((EditText) host.findViewById(R.id.et_FundTransferOption_pass)).setText("secret");
        ((EditText) host.findViewById(R.id.et_FundTransferOption_Amount)).setText(".");
        host.findViewById(R.id.btn_FundTransferOption_Submit).performClick();
        assertEquals("Enter your amount!", ((EditText) host.findViewById(R.id.et_FundTransferOption_Amount)).getError().toString());
        assertTrue(backend.requests("api/fund_transfer.php").isEmpty());
    }

    @Test
    public void shopTransferRefusedByTheAdmin() throws Exception {
        // The shop variant uses its own method and info paths.
        backend.answer("api/fund_transfer_method3.php", "{'forms':[{'Name':'Shop','id':'5','on':'1'}]}");
        // permission 1 makes the screen show the admin message and hide the submit section.
        backend.answer("api/fund_transfer_info3.php", "{'error':0,'balance':'900','minimum':100,'charge':'2','permission':1}");
        ShopFundTransferActivity screen = Robolectric.buildActivity(ShopFundTransferActivity.class).setup().get();
        backend.await("api/fund_transfer_method3.php", 1);
        shadowOf(Looper.getMainLooper()).idle();
        backend.await("api/fund_transfer_info3.php", 1);
        assertEquals("Transfer inactive by Admin!", ((TextView) screen.findViewById(R.id.fundAlertTxt)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.lnr_FundTransferOption_SubmitSection).getVisibility());
    }

    @Test
    public void productAcceptAcceptsAVoucherAndOpensItsDetails() throws Exception {
        backend.answer("api/product_accept.php", "{'error':0,'agent_result':["
                + "{'name':'Amina','date':'2026-12-01','voucher':'V1','amount':'500','point':'10','adjust_point':'0'},"
                + "{'name':'Karim','date':'2026-12-02','voucher':'V2','amount':'700','point':'14','adjust_point':'1'}]}");
        backend.answer("api/agent_product_action.php", "{'error':0,'error_report':'Accepted'}");
        // The controller stops at create so the test can wait for the first list request to be
        // served. It then swaps in an error answer for later pages before the screen goes on.
        org.robolectric.android.controller.ActivityController<ProductAcceptActivity> c = Robolectric.buildActivity(ProductAcceptActivity.class).create();
        backend.served("api/product_accept.php", 1);
        backend.answer("api/product_accept.php", "{'error':1,'error_report':'No more'}");
        ProductAcceptActivity screen = c.start().resume().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The second page request gets the error answer, so the list keeps only the first page's
        // two rows.
        backend.await("api/product_accept.php", 2);
        RecyclerView list = screen.findViewById(R.id.rv_productAccept);
        assertEquals(2, list.getAdapter().getItemCount());
        // With two rows loaded, the next request's limit starts at 2, the number of rows already
        // held.
        assertEquals("2,10", backend.requests("api/product_accept.php").get(1).fields.get("limit"));
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // Accepting row 1 sends its voucher V2 with signal 1.
        row.findViewById(R.id.withdrawAcceptAccept).performClick();
        Map<String, String> sent = backend.await("api/agent_product_action.php", 1).get(0).fields;
        assertEquals("V2", sent.get("voucher"));
        assertEquals("1", sent.get("signal"));
        assertTrue(ShadowToast.showedToast("Accepted"));
        // After the action the list is requested again from the start, with limit 0,20.
        backend.served("api/product_accept.php", 3);
        assertEquals("0,20", backend.requests("api/product_accept.php").get(2).fields.get("limit"));
    }

    @Test
    public void deliverSendsSignalFour() throws Exception {
        // One row is enough; the deliver screen reuses the accept row layout, with the button
        // labelled Deliver.
        backend.answer("api/product_delivered.php", "{'error':0,'agent_result':[{'name':'Amina','date':'d','voucher':'V9','amount':'1','point':'1','adjust_point':'0'}]}");
        backend.answer("api/agent_product_action.php", "{'error':0,'error_report':'Delivered'}");
        ProductToDeliveryActivity screen = Robolectric.buildActivity(ProductToDeliveryActivity.class).setup().get();
        backend.await("api/product_delivered.php", 1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.rv_productAccept);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Deliver", ((TextView) row.findViewById(R.id.withdrawAcceptAccept)).getText().toString());
        // seeVoucher opens a details screen carrying the row's voucher as an extra.
        row.findViewById(R.id.seeVoucher).performClick();
        Intent voucher = shadowOf(screen).getNextStartedActivity();
        assertEquals("V9", voucher.getStringExtra("voucher"));
        row.findViewById(R.id.withdrawAcceptAccept).performClick();
        // Deliver uses the same action path as accept and is told apart by signal 4 instead of 1.
        assertEquals("4", backend.await("api/agent_product_action.php", 1).get(0).fields.get("signal"));
    }

    @Test
    public void statusAndBalancesLoad() throws Exception {
        // An error answer is shown as a toast of its report.
        backend.answer("api/agent_product_status.php", "{'error':1,'error_report':'Nothing yet'}");
        Robolectric.buildActivity(ProductStatusActivity.class).setup();
        backend.await("api/agent_product_status.php", 1);
        assertEquals("Nothing yet", ShadowToast.getTextOfLatestToast());
        // The part 3 balance page calls income, expense and accounts4; empty lists are enough for
        // these checks.
        backend.answer("api/accounts_income4.php", "{'error':0,'incomes':[]}");
        backend.answer("api/accounts_expense4.php", "{'error':0,'expense':[]}");
        backend.answer("api/accounts4.php", "{'error':0,'balance':[]}");
        BalancePart3Activity b3 = Robolectric.buildActivity(BalancePart3Activity.class).setup().get();
        backend.await("api/accounts4.php", 1);
        assertEquals("M100", backend.requests("api/accounts_income4.php").get(0).fields.get("id"));
        // The heading is "Member " followed by the session id.
        assertEquals("Member M100", ((TextView) b3.findViewById(R.id.txt_IncomeStatusCompanyName)).getText().toString());
        backend.answer("api/accounts.php", "{'error':0,'balance':[]}");
        Robolectric.buildActivity(BalanceActivity.class).setup();
        // The plain balance page calls accounts.php once.
        assertEquals(1, backend.await("api/accounts.php", 1).size());
    }
}
