/*
 * Tests the special product screen. On start it calls one endpoint with the member's id and fills
 * two lists from the reply: products from its product array and referred members from its report
 * array. The second test checks that an error reply shows its text and leaves the refer list
 * empty.
 */
package com.mivivio.express.activity.SpecialProduct;

import static org.junit.Assert.assertEquals;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpecialProductActivityTest {
    private static final String PATH = "api/special-refer-list.php";
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() {
        // Each test runs as signed-in member M100, whose id the screen sends.
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    /**
     * Unlike ShopHomeTest.text, this does not scroll, so it relies on the row being bound after
     * setup. A row that is not bound gives a null holder and a NullPointerException.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void specialProductsAndTheMembersReferredAreListed() throws Exception {
        // One reply fills both lists: product for the first list and report for the refer list.
        backend.answer(PATH, "{'error':0,'product':[{'name':'Solar lamp'},{'name':'Water filter'}],'report':["
                + "{'serial':'1','name':'Jamal Hossain','join':'2026-01-10','user':'M301','comp':'Yes','cv':'12'},"
                + "{'serial':'2','name':'Shirin Akter','join':'2026-02-11','user':'M302','comp':'No','cv':'8'}]}");
        SpecialProductActivity screen = Robolectric.buildActivity(SpecialProductActivity.class).setup().get();
        // The request carries the signed-in member's id.
        assertEquals("M100", backend.await(PATH, 1).get(0).fields.get("user_id"));

        RecyclerView products = screen.findViewById(R.id.rv_specialProduct);
        assertEquals(2, products.getAdapter().getItemCount());
        assertEquals("Water filter", text(products, 1, R.id.title));
        // Tapping a product row shows that product's name as a toast.
        products.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Water filter", ShadowToast.getTextOfLatestToast());

        RecyclerView refers = screen.findViewById(R.id.rv_specialReferList);
        assertEquals(2, refers.getAdapter().getItemCount());
        assertEquals("Jamal Hossain", text(refers, 0, R.id.withdrawAcceptName));
        // The cv field is shown with a "CV : " prefix.
        assertEquals("CV : 12", text(refers, 0, R.id.withdrawAcceptAcc));
    }

    @Test
    public void anErrorReplyShowsTheReasonAndNoRows() throws Exception {
        backend.answer(PATH, "{'error':1,'error_report':'No refer yet'}");
        SpecialProductActivity screen = Robolectric.buildActivity(SpecialProductActivity.class).setup().get();
        backend.await(PATH, 1);
        assertEquals("No refer yet", ShadowToast.getTextOfLatestToast());
        // Even on error the refer list has an adapter, but it has zero rows.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_specialReferList)).getAdapter().getItemCount());
    }
}
