/*
 * Shows the member's bought services as a list and copies a row's coupon to the clipboard when the
 * row is tapped. The class only fills in the hooks of ReportListActivity: the layout, toolbar and
 * list ids, the title and log tag, the adapter built over the rows, the Retrofit call, and the
 * three getters that read the error code, error text and rows out of a BuyModel answer. Row taps
 * come back through BuyItemClickListener, because the adapter is given this activity as its click
 * listener.
 */
package com.mivivio.express.activity.allservice.servicelist;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.activity.ReportListActivity;
import com.mivivio.express.activity.allservice.adapter.ServiceBuyListAdapter;
import com.mivivio.express.activity.allservice.data.BuyList;
import com.mivivio.express.activity.allservice.data.BuyModel;
import com.mivivio.express.activity.allservice.data.listener.BuyItemClickListener;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Lists the services the member bought, with their coupons; tapping a row copies its coupon.
 */
public class BuyListActivity extends ReportListActivity<BuyModel, BuyList> implements BuyItemClickListener {

    @Override
    protected int layoutId() {
        return R.layout.activity_buy_list;
    }

    @Override
    protected int toolbarId() {
        return R.id.toolbar_buyList;
    }

    @Override
    protected int listId() {
        return R.id.rv_buyList;
    }

    @Override
    protected String screenTitle() {
        return "Buy List";
    }

    @Override
    protected String logTag() {
        return "BUY_LIST";
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(List<BuyList> rows) {
        ServiceBuyListAdapter buyListAdapter = new ServiceBuyListAdapter(this, rows);
        buyListAdapter.setClickListener(this);
        return buyListAdapter;
    }

    @Override
    protected Call<BuyModel> request(APIService api, HashMap<String, String> user) {
        // The buy list is requested with the stored user name and password, not with the user id
        // that some other screens send.
        return api.buyServiceList(user.get("UserName"), user.get("UserPass"));
    }

    @Override
    protected int error(BuyModel body) {
        return body.getError();
    }

    @Override
    protected String errorReport(BuyModel body) {
        return body.getErrorReport();
    }

    @Override
    protected List<BuyList> report(BuyModel body) {
        return body.getReport();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is looked up in rows() from the base class. The coupon goes to the system
        // clipboard under the label "coupon", replacing whatever it held, and the toast echoes it.
        String coupon = rows().get(position).getCoupon();
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("coupon", coupon));
        Toast.makeText(this, "Coupon copied: " + coupon, Toast.LENGTH_SHORT).show();
    }
}
