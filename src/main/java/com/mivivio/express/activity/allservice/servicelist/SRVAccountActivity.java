/*
 * Shows the member's service account rows by filling in the hooks of ReportListActivity for an
 * AccountData answer whose rows are Income entries. The request is getAccountData with the
 * session's user id alone, not the user name and password. No click listener is set here:
 * SrvIncomeAdapter is given only this activity and the rows.
 */
package com.mivivio.express.activity.allservice.servicelist;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.activity.ReportListActivity;
import com.mivivio.express.activity.allservice.adapter.SrvIncomeAdapter;
import com.mivivio.express.activity.allservice.data.AccountData;
import com.mivivio.express.activity.allservice.data.Income;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The member's service account: one row per income head with its amount; bold rows are totals.
 * Tapping another row opens SrvIncomeActivity (done by SrvIncomeAdapter).
 */
public class SRVAccountActivity extends ReportListActivity<AccountData, Income> {

    @Override
    protected int layoutId() {
        return R.layout.activity_srv_account;
    }

    @Override
    protected int toolbarId() {
        return R.id.toolbar_srvAccount;
    }

    @Override
    protected int listId() {
        return R.id.rv_srvAccount;
    }

    @Override
    protected String screenTitle() {
        return "Service Account";
    }

    @Override
    protected String logTag() {
        return "SRV_ACCOUNT";
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(List<Income> rows) {
        return new SrvIncomeAdapter(this, rows);
    }

    @Override
    protected Call<AccountData> request(APIService api, HashMap<String, String> user) {
        return api.getAccountData(user.get("userid"));
    }

    @Override
    protected int error(AccountData body) {
        // These three getters map the AccountData answer onto the error code, the error text and
        // the row list.
        return body.getError();
    }

    @Override
    protected String errorReport(AccountData body) {
        return body.getErrorReport();
    }

    @Override
    protected List<Income> report(AccountData body) {
        return body.getReport();
    }
}
