/*
 * Drives the product list screen under Robolectric against a local test backend that replays
 * queued JSON answers and records each request's form fields. The test signs in a member and
 * queues a two-product page. It builds the activity only as far as create, so the first list
 * request is served before an end-of-list answer is queued for the paging request. It then scrolls
 * to the last row to trigger paging and checks the rendered rows. Last, it exercises the search
 * box, which swaps the product list for a results list.
 */
package com.mivivio.express.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Product list, opened by the shop tile 15 with no extras. */
@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {
    /**
     * Gives each test a fresh directory as the backend's root.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @After
    public void tearDown() {
        backend.server.stop();
    }

    @Test
    public void pagesTheProductsAndSearchesThem() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
        backend.answer("api/product_list.php", "{'error':0,'report':["
                + "{'image':'a.jpg','name':'Rice 5kg','code':'R5','brand':'Chashi','price':'450','point':'20'},"
                + "{'image':'b.jpg','name':'Soap','code':'S1','brand':'Lux','price':'60','point':'2'}]}");
        backend.answer("api/product_search.php", "{'error':0,'products':[{'code':'S1','name':'Soap','brand':'Lux','price':'60'}]}");
        ActivityController<ProductListActivity> controller = Robolectric.buildActivity(ProductListActivity.class).create();
        // Makes sure the first request has taken the two-product answer before the next answer is
        // queued, so the paging request cannot receive the first page again.
        backend.served("api/product_list.php", 1);
        // Scrolling to the last row asks for the next page; the server says there is no more.
        backend.answer("api/product_list.php", "{'error':1,'error_report':'No more products'}");
        ProductListActivity screen = controller.start().resume().visible().get();
        // Runs the work posted to the main thread, such as response delivery and layout, before
        // the list is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.rv_productList);
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Waits until two list requests are recorded and returns them in arrival order, so index 0
        // is the initial page.
        Map<String, String> first = backend.await("api/product_list.php", 2).get(0).fields;
        assertEquals("M100", first.get("user_name"));
        assertEquals("1", first.get("category"));
        // Limit is sent as "offset,count": the first page asks for 0,10.
        assertEquals("0,10", first.get("limit"));
        // The next offset follows the rows actually loaded rather than the page size. Two rows
        // arrived, so the second request asks for 2,10.
        assertEquals("2,10", backend.requests("api/product_list.php").get(1).fields.get("limit"));
        assertEquals("No more products", ShadowToast.getTextOfLatestToast());
        // The error answer adds no rows, so the count stays at the two from the first page.
        assertEquals(2, list.getAdapter().getItemCount());
        // Only bound rows have a view holder; row 1 is bound because the list was scrolled to it.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Name: Soap", ((TextView) row.findViewById(R.id.tv_rowMLM_productlist_productName)).getText().toString());
        assertEquals("Point: 2", ((TextView) row.findViewById(R.id.tv_rowMLM_productlist_productPoint)).getText().toString());

        EditText search = screen.findViewById(R.id.et_productListSearch);
        search.setText("so");
        // A two-letter query is refused with an error on the field.
        screen.findViewById(R.id.btn_productListSearch).performClick();
        assertEquals("Error!", search.getError().toString());
        search.setText("soap");
        screen.findViewById(R.id.btn_productListSearch).performClick();
        // A longer query is accepted and sent as the "search" field.
        assertEquals("soap", backend.await("api/product_search.php", 1).get(0).fields.get("search"));
        RecyclerView results = screen.findViewById(R.id.rv_productSearch);
        assertEquals(View.VISIBLE, results.getVisibility());
        // Search results replace the product list on screen rather than appearing beside it.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(1, results.getAdapter().getItemCount());
    }
}
