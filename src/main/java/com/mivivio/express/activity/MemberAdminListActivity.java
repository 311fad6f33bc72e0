/*
 * Lets the member pick an admin from a searchable list and return that admin to the caller.
 * onCreate binds the views, attaches a search watcher and requests the admin list. On success it
 * creates the adapter with this activity as the click, SMS and call listener. An item click
 * returns the admin as a RESULT_OK result and finishes the screen.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.CallBack.SearchSmsCallListener;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.MemberAdminDataModel;
import com.mivivio.express.R;
import com.mivivio.express.adapter.MemberAdminListAdapter;
import com.mivivio.express.store.AppSessionManager;

import java.util.HashMap;

import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Admin list with a name search, opened by the compose-mail screen to pick a receiver: an image
 * tap returns the admin's id, name and type; the phone icon dials the admin.
 */
public class MemberAdminListActivity extends AppCompatActivity implements MemberAdminListAdapter.onClickEventListner, SearchSmsCallListener {

    /**
     * These views are assigned by ButterKnife.bind in onCreate.
     */
    EditText editTextSearch;
    RecyclerView recyclerViewMemberAdminList;

    /**
     * This stays null until the list arrives, so typing before then does not filter anything.
     */
    private MemberAdminListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_admin_list);
        ButterKnife.bind(this);
        recyclerViewMemberAdminList.setLayoutManager(new LinearLayoutManager(this));
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change passes the whole current text to the adapter's filter.
                if (adapter != null) adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        HashMap<String, String> user = new AppSessionManager(this).getUserDetails();
        // The list is requested for the session's "userid" and "UserCategory".
        ApiUtils.getApiService(user.get("baseURL")).getAdminList(user.get("userid"), user.get("UserCategory"))
                .enqueue(new Callback<MemberAdminDataModel>() {
                    @Override
                    public void onResponse(Call<MemberAdminDataModel> call, Response<MemberAdminDataModel> response) {
                        MemberAdminDataModel body = response.body();
                        if (response.isSuccessful() && body != null && body.getError() == 0 && body.getSearchResult() != null) {
                            // This activity is passed both as the context and as the two listeners
                            // the adapter calls back.
                            adapter = new MemberAdminListAdapter(body.getSearchResult(), MemberAdminListActivity.this,
                                    MemberAdminListActivity.this, MemberAdminListActivity.this);
                            recyclerViewMemberAdminList.setAdapter(adapter);
                        } else {
                            // The server's error report is shown when it exists; otherwise "No
                            // admin found" is shown.
                            Toast.makeText(MemberAdminListActivity.this, body != null && body.getErrorReport() != null
                                    ? body.getErrorReport() : "No admin found", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<MemberAdminDataModel> call, Throwable t) {
                        Toast.makeText(MemberAdminListActivity.this, "Could not reach the server", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onClickItemEvent(String id, String name, String type) {
        // The caller reads the admin's "id", "name" and "type" from these extras.
        Intent result = new Intent();
        result.putExtra("id", id);
        result.putExtra("name", name);
        result.putExtra("type", type);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void makeSms(String number) {
        // ACTION_SENDTO with an "smsto:" URI opens a messaging app addressed to the number.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number)));
    }

    @Override
    public void makeCall(String filteredPhoneNumber) {
        // ACTION_DIAL fills in the dialer with the number without placing the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + filteredPhoneNumber)));
    }
}
