/*
 * Fills in the hooks of ReportListActivity for the ledger screen: the layout and view ids, the
 * title, the log tag, the adapter for the rows, the Retrofit call, and three accessors that read
 * the error code, error text and rows from an AccountModel reply. It keeps no state of its own.
 */
package com.mivivio.express.newdesign.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.activity.ReportListActivity;
import com.mivivio.express.newdesign.adapter.NewAccountAdapter;
import com.mivivio.express.newdesign.other.AccountModel;
import com.mivivio.express.newdesign.other.AccountModelList;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The General Ledger tile: the member's account summary, one row per ledger head. Tapping a head
 * opens its entries (done by NewAccountAdapter).
 */
public class NewIncomeActivity extends ReportListActivity<AccountModel, AccountModelList> {

    @Override
    protected int layoutId() {
        return R.layout.activity_new_income;
    }

    @Override
    protected int toolbarId() {
        return R.id.toolbar_newIncome;
    }

    @Override
    protected int listId() {
        return R.id.rv_newIncome;
    }

    @Override
    protected String screenTitle() {
        return "General Ledger";
    }

    @Override
    protected String logTag() {
        return "GENERAL_LEDGER";
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(List<AccountModelList> rows) {
        return new NewAccountAdapter(rows, this);
    }

    @Override
    protected Call<AccountModel> request(APIService api, HashMap<String, String> user) {
        // Only the session's "userid" entry is sent; if the map has no such key, null is passed to
        // getAccIncome.
        return api.getAccIncome(user.get("userid"));
    }

    @Override
    protected int error(AccountModel body) {
        return body.getError();
    }

    @Override
    protected String errorReport(AccountModel body) {
        return body.getErrorReport();
    }

    @Override
    protected List<AccountModelList> report(AccountModel body) {
        // A reply without a "report" key gives null here, not an empty list.
        return body.getReport();
    }
}
