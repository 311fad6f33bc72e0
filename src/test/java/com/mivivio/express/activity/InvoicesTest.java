/*
 * Checks the invoice list and invoice detail screens against a test server signed in as M100. The
 * list pages purchase_list.php twenty rows at a time, shows the totals from the answer, and turns
 * each row's status code into a word. Picking or searching a month reloads the list from offset
 * zero, and tapping a row starts VoucherDetailsActivity with its voucher number. The detail screen
 * posts that number to voucher_report.php and fills its header fields and line list from the
 * answer, or shows the server's error_report.
 */
package com.mivivio.express.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {
    private static final String LIST = "api/purchase_list.php";
    private static final String DETAILS = "api/voucher_report.php";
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
    public void listsInvoicesByMonthAndOpensOne() throws Exception {
        // Status '0' shows as Pending and '2' as Delivered, and total_pv and total_sale fill the
        // header.
        backend.answer(LIST, "{'error':0,'total_pv':'120','total_sale':'4500','report':["
                + "{'serial':'1','voucher':'V-1001','date':'2026-03-02','unit':'3','amount':'1500','status':'0'},"
                + "{'serial':'2','voucher':'V-1002','date':'2026-03-09','unit':'6','amount':'3000','status':'2'}]}");
        // The first request is sent during create; the answer is replaced only after it is served,
        // so the second page meets the error.
        ActivityController<VoucherListActivity> controller = Robolectric.buildActivity(VoucherListActivity.class).create();
        backend.served(LIST, 1);
        // Binding the last row asks for the next page; the server then says the list has ended.
        backend.answer(LIST, "{'error':1}");
        VoucherListActivity screen = controller.start().resume().visible().get();
        backend.await(LIST, 1);
        // The second page request is waited for only after the main looper has advanced 100 ms,
        // which lets work posted during layout run.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        List<BackendStandIn.Request> sent = backend.await(LIST, 2);
        assertEquals("0,20", sent.get(0).fields.get("limit"));
        // The page size is twenty: the limit goes from 0,20 to 20,20, and the error answer to the
        // second page ends paging.
        assertEquals("20,20", sent.get(1).fields.get("limit"));
        assertEquals("Reached the limit!", ShadowToast.getTextOfLatestToast());
        assertEquals("120", text(screen, R.id.totalPV));
        assertEquals("4500", text(screen, R.id.totalSale));

        RecyclerView list = screen.findViewById(R.id.voucherListRecycler);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("V-1002", ((TextView) second.itemView.findViewById(R.id.voucherNo)).getText().toString());
        assertEquals("Delivered", ((TextView) second.itemView.findViewById(R.id.voucherStatus)).getText().toString());
        assertEquals("Pending", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.voucherStatus)).getText().toString());

        // Picking a month reloads the list for that month.
        screen.findViewById(R.id.voucherListSearch).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 1 is the second month, which is posted as
        // Feb with the year in its own field.
        picker.updateDate(2026, 1, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        sent = backend.await(LIST, 3);
        assertEquals("Feb", sent.get(2).fields.get("month"));
        assertEquals("2026", sent.get(2).fields.get("year"));
        // Choosing a new month restarts paging at 0,20.
        assertEquals("0,20", sent.get(2).fields.get("limit"));
        assertEquals("Feb 2026", ((EditText) screen.findViewById(R.id.voucherListSearch)).getText().toString());
        // The search button resends the month shown in the field.
        screen.findViewById(R.id.voucherListSearchBtn).performClick();
        assertEquals("Feb", backend.await(LIST, 4).get(3).fields.get("month"));

        // The holder taken before the reload still opens voucher V-1002.
        second.itemView.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(VoucherDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("V-1002", open.getStringExtra("voucher"));
    }

    @Test
    public void showsOneInvoiceWithItsLines() throws Exception {
        // Status '1' shows as Clear, and the two report entries become the line rows.
        backend.answer(DETAILS, "{'error':0,'status':'1','company':'Mivivio Ltd','address':'Dhaka','phone':'0255000',"
                + "'name':'Member M100','dates':'2026-03-09','notes':'Paid in cash','report':["
                + "{'serial':'1','name':'Herbal Tea','qnt':'2','amount':'500'},{'serial':'2','name':'Honey','qnt':'1','amount':'2000'}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoucherDetailsActivity.class)
                .putExtra("voucher", "V-1002").putExtra("checkActivity", "voucher");
        VoucherDetailsActivity screen = Robolectric.buildActivity(VoucherDetailsActivity.class, intent).setup().get();
        assertEquals("V-1002", backend.await(DETAILS, 1).get(0).fields.get("voucher"));
        assertEquals("Clear", text(screen, R.id.voucherStatus));
        assertEquals("Mivivio Ltd", text(screen, R.id.text_view_company_name));
        assertEquals("Member M100", text(screen, R.id.text_view_name));
        assertEquals("Paid in cash", text(screen, R.id.text_view_notes));
        RecyclerView lines = screen.findViewById(R.id.recycler_view_table_elements);
        // Measuring the decor view and laying out the line list creates holders for both lines.
        screen.getWindow().getDecorView().measure(0, 0);
        lines.layout(0, 0, 480, 800);
        assertEquals(2, lines.getAdapter().getItemCount());
        RecyclerView.ViewHolder honey = lines.findViewHolderForAdapterPosition(1);
        assertEquals("Honey", ((TextView) honey.itemView.findViewById(R.id.voucherDetailsName)).getText().toString());
        assertEquals("2000", ((TextView) honey.itemView.findViewById(R.id.voucherDetailsPrice)).getText().toString());
    }

    @Test
    public void anUnknownInvoiceShowsTheServersWord() throws Exception {
        backend.answer(DETAILS, "{'error':1,'error_report':'Voucher not found'}");
        // The error path is reached with only the voucher extra set, and error_report is shown as
        // a toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoucherDetailsActivity.class).putExtra("voucher", "V-9");
        Robolectric.buildActivity(VoucherDetailsActivity.class, intent).setup();
        backend.await(DETAILS, 1);
        assertEquals("Voucher not found", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads the text of the TextView with the given id as a String.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
