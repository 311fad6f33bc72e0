/*
 * Walks the mobile data package purchase against a test server signed in as M100. The operator hub
 * starts the package list with an operatorId; the list posts it to load_package.php and shows each
 * package's title and price, and a tapped package starts PakageBuyActivity with its amount. The
 * buy screen loads wallet limits from load_permission.php on start and names the operator from the
 * typed number. It then checks the PIN and the balance, asks load_rate.php for the charge, shows
 * it in a confirm dialog and posts load_request.php. setUp answers all four endpoints, so each
 * test replaces only the one it varies.
 */
package com.mivivio.express.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InternetPackageTest {
    private static final String LIST = "api/load_package.php";
    private static final String INFO = "api/load_permission.php";
    private static final String RATE = "api/load_rate.php";
    private static final String SUBMIT = "api/load_request.php";
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
        backend.answer(LIST, "{'error':0,'report':[{'title':'1 GB 7 days','amount':'98'},{'title':'5 GB 30 days','amount':'349'}]}");
        // A wallet of 300.0 sits between the two package amounts, 98 and 349, so one can be bought
        // and the other is refused.
        backend.answer(INFO, "{'error':0,'wallet':300.0,'maximum':1000,'minimum':10,'permission':0}");
        backend.answer(RATE, "{'error':0,'commission':2,'rate':'1'}");
        // Error 0 comes with an error_report text, which the screen shows as its success toast.
        backend.answer(SUBMIT, "{'error':0,'error_report':'Package bought'}");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    @Test
    public void buysAnOperatorsPackageForANumber() throws Exception {
        MobilePakageActivity hub = Robolectric.buildActivity(MobilePakageActivity.class).setup().get();
        hub.findViewById(R.id.operatorBanglalink).performClick();
        Intent details = shadowOf(hub).getNextStartedActivity();
        // This operator button gives operatorId "3", which is later posted as operator to both
        // load_package and load_rate.
        assertEquals("3", details.getStringExtra("operatorId"));

        MobilePakageDetailsActivity list = Robolectric.buildActivity(MobilePakageDetailsActivity.class, details).setup().get();
        assertEquals("3", backend.await(LIST, 1).get(0).fields.get("operator"));
        RecyclerView packages = list.findViewById(R.id.recycler_view_list);
        // Measuring the decor view and laying out the list creates holders for rows 0 and 1.
        list.getWindow().getDecorView().measure(0, 0);
        packages.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder second = packages.findViewHolderForAdapterPosition(1);
        assertEquals("5 GB 30 days", ((TextView) second.itemView.findViewById(R.id.details_data_adapter)).getText().toString());
        // The amount '349' is shown with a currency sign appended.
        assertEquals("349৳", ((TextView) second.itemView.findViewById(R.id.balance_adapter)).getText().toString());
        packages.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent buy = shadowOf(list).getNextStartedActivity();
        assertEquals("98", buy.getStringExtra("amount"));

        PakageBuyActivity screen = Robolectric.buildActivity(PakageBuyActivity.class, buy).setup().get();
        // The wallet request posts category 2, while the final purchase posts category 1.
        assertEquals("2", backend.await(INFO, 1).get(0).fields.get("category"));
        ((EditText) screen.findViewById(R.id.mobile_numberEt)).setText("01912345678");
        // The operator label follows the prefix of the typed number.
        assertEquals("Banglalink", ((TextView) screen.findViewById(R.id.mobile_operator)).getText().toString());
        // The PIN is checked first.
        screen.findViewById(R.id.topupSubmit).performClick();
        // With the PIN field empty, submit leaves an error on the PIN field.
        assertEquals("Invalid Password", ((EditText) screen.findViewById(R.id.topup_pin)).getError().toString());
        ((EditText) screen.findViewById(R.id.topup_pin)).setText("4321");
        screen.findViewById(R.id.topupSubmit).performClick();
        Map<String, String> rate = backend.await(RATE, 1).get(0).fields;
        assertEquals("BD", rate.get("country"));
        assertEquals("3", rate.get("operator"));
        assertEquals("98", rate.get("amount"));

        Dialog popup = ShadowDialog.getLatestDialog();
        // For amount 98, commission 2 and rate '1', the dialog reads 96.0 deducted with 2.0
        // commission, both printed as doubles.
        assertEquals("96.0 ৳ will deduct from your account with 2.0 ৳ commission!", ((TextView) popup.findViewById(R.id.rateTxt)).getText().toString());
        popup.findViewById(R.id.cofirmTopup).performClick();
        Map<String, String> sent = backend.await(SUBMIT, 1).get(0).fields;
        assertEquals("01912345678", sent.get("number"));
        assertEquals("98", sent.get("amount"));
        assertEquals("1", sent.get("category"));
        assertEquals("BD", sent.get("country"));
        assertEquals("Package bought", ShadowToast.getTextOfLatestToast());
        // After a successful buy, the hub is started again and the buy screen finishes.
        assertEquals(MobilePakageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPackageAboveTheBalanceIsRefused() throws Exception {
        // The buy screen is built straight from an intent carrying only the amount, and 349
        // exceeds the 300.0 wallet.
        Intent buy = new Intent().setClassName("com.mivivio.express", PakageBuyActivity.class.getName()).putExtra("amount", "349");
        PakageBuyActivity screen = Robolectric.buildActivity(PakageBuyActivity.class, buy).setup().get();
        backend.await(INFO, 1);
        ((EditText) screen.findViewById(R.id.mobile_numberEt)).setText("01712345678");
        ((EditText) screen.findViewById(R.id.topup_pin)).setText("4321");
        screen.findViewById(R.id.topupSubmit).performClick();
        assertEquals("You have not enough balance!", ShadowToast.getTextOfLatestToast());
        // Idling the looper gives any posted rate request a chance to go out, and none does.
        ShadowLooper.idleMainLooper();
        assertEquals(0, backend.requests(RATE).size());
    }

    @Test
    public void aBuyWithoutALoadedBalanceIsRefused() throws Exception {
        // With the wallet request failing no balance is loaded, so even 98 is refused with the
        // same toast.
        backend.answer(INFO, "{'error':1,'error_report':'No wallet'}");
        Intent buy = new Intent().setClassName("com.mivivio.express", PakageBuyActivity.class.getName()).putExtra("amount", "98");
        PakageBuyActivity screen = Robolectric.buildActivity(PakageBuyActivity.class, buy).setup().get();
        backend.await(INFO, 1);
        ((EditText) screen.findViewById(R.id.mobile_numberEt)).setText("01712345678");
        ((EditText) screen.findViewById(R.id.topup_pin)).setText("4321");
        screen.findViewById(R.id.topupSubmit).performClick();
        assertEquals("You have not enough balance!", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertEquals(0, backend.requests(RATE).size());
    }

    @Test
    public void aNumberOfNoKnownOperatorDropsTheEarlierOperator() throws Exception {
        Intent buy = new Intent().setClassName("com.mivivio.express", PakageBuyActivity.class.getName()).putExtra("amount", "98");
        PakageBuyActivity screen = Robolectric.buildActivity(PakageBuyActivity.class, buy).setup().get();
        backend.await(INFO, 1);
        EditText number = screen.findViewById(R.id.mobile_numberEt);
        number.setText("01712345678");
        assertEquals("Grameenphone", ((TextView) screen.findViewById(R.id.mobile_operator)).getText().toString());
        number.setText("01112345678");
        // A prefix that matches no operator clears the label instead of keeping the earlier name.
        assertEquals("", ((TextView) screen.findViewById(R.id.mobile_operator)).getText().toString());
        ((EditText) screen.findViewById(R.id.topup_pin)).setText("4321");
        screen.findViewById(R.id.topupSubmit).performClick();
        // The rate request then carries an empty operator, not the one shown for the earlier
        // number.
        assertEquals("", backend.await(RATE, 1).get(0).fields.get("operator"));
    }

    @Test
    public void anOperatorWithoutPackagesShowsTheServersWord() throws Exception {
        backend.answer(LIST, "{'error':1,'error_report':'No package found'}");
        MobilePakageActivity hub = Robolectric.buildActivity(MobilePakageActivity.class).setup().get();
        // This operator button gives operator "5".
        hub.findViewById(R.id.operatorTeleTalk).performClick();
        Intent details = shadowOf(hub).getNextStartedActivity();
        MobilePakageDetailsActivity list = Robolectric.buildActivity(MobilePakageDetailsActivity.class, details).setup().get();
        assertEquals("5", backend.await(LIST, 1).get(0).fields.get("operator"));
        assertEquals("No package found", ShadowToast.getTextOfLatestToast());
        // On an error answer the list is given no adapter at all, so getAdapter returns null
        // rather than an empty adapter.
        assertEquals(null, ((RecyclerView) list.findViewById(R.id.recycler_view_list)).getAdapter());
    }
}
