/*
 * Lists saved login accounts from the local database and lets the user add, search, delete or pick
 * one. The list reloads from the database in onResume and after each save or delete. The search
 * box filters it on every keystroke, and the search button runs the same filter with the current
 * text. Picking an account opens LoginActivity with that account's username and password as
 * extras.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivivio.express.R;
import com.mivivio.express.adapter.MultiSessionLoginListAdapter;
import com.mivivio.express.data.db.AppDatabase;
import com.mivivio.express.data.db.entity.MultiLogin;
import com.mivivio.express.databinding.ActivityMultiSessionLoginListBinding;
import com.mivivio.express.dialog.MultiSessionAddAccountDialogFragment;
import com.mivivio.express.activity.LoginActivity;

import java.util.Arrays;
import java.util.List;

public class MultiSessionLoginListActivity extends AppCompatActivity {

    private static final String TAG = "MultiSessionLoginListAc";

    /**
     * Created with the activity and attached once in initView; later refreshes only swap its items
     * through newItems.
     */
    private MultiSessionLoginListAdapter loginListAdapter = new MultiSessionLoginListAdapter();
    private ActivityMultiSessionLoginListBinding binding;
    private AppDatabase appDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_multi_session_login_list);
        // Every query and change below goes through this one database instance.
        appDatabase = AppDatabase.getAppDataBase(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the first fill of the list happens here, and accounts
        // changed while another screen was in front show up on return.
        updateRecyclerView();
    }

    private void initView() {

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);

        binding.recyclerView.setAdapter(loginListAdapter);

        binding.btnNewAccount.setOnClickListener(v -> {
            MultiSessionAddAccountDialogFragment dialogFragment = MultiSessionAddAccountDialogFragment.newInstance();
            dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
            // The listener is set right after show; the dialog hands back a MultiLogin, which
            // saveAccount stores.
            dialogFragment.setListener(this::saveAccount);
        });

        loginListAdapter.setOnItemClickListener(new MultiSessionLoginListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MultiLogin obj, int position) {
                // Opens login with this account's details under the "username" and "password"
                // extra keys; this screen is not finished, so it stays on the back stack.
                Intent intent = new Intent(MultiSessionLoginListActivity.this, LoginActivity.class);
                intent.putExtra("username", obj.getUsername());
                intent.putExtra("password", obj.getPassword());
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(MultiLogin obj, int position) {
                deleteAccount(obj);
            }
        });


        // Runs the same filtered query that the text watcher already runs on each change.
        binding.btnSearch.setOnClickListener(v -> {
            String value = binding.editSearch.getText().toString();
            updateRecyclerView(value);
        });

        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every keystroke, so each character typed or removed runs a database
                // query; clearing the box queries with an empty value.
                String value = s.toString();
                updateRecyclerView(value);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Refreshes with the full list, so any text still in the search box no longer filters what is
     * shown.
     */
    private void saveAccount(MultiLogin multiLogin) {
        appDatabase.multiLoginDao().insertAll(multiLogin);
        Log.d(TAG, "saveAccount: " + multiLogin.toString());
        updateRecyclerView();
    }

    private void deleteAccount(MultiLogin multiLogin) {
        // Deletion happens only on the positive button; "Not now" has a null listener, so it just
        // closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage("Do you want to delete account?")
                .setNegativeButton("Not now", null)
                .setPositiveButton("Delete", (dialog, which) -> {
                    appDatabase.multiLoginDao().delete(multiLogin);
                    updateRecyclerView();
                })
                .create()
                .show();
    }

    /**
     * Unfiltered reload used on resume and after saving or deleting.
     */
    private void updateRecyclerView() {
        List<MultiLogin> all = appDatabase.multiLoginDao().getAll();
        loginListAdapter.newItems(all);
    }

    private void updateRecyclerView(String value) {
        // The value is wrapped in percent signs, so "ab" becomes "%ab%" and an empty value becomes
        // "%%".
        List<MultiLogin> all = appDatabase.multiLoginDao().getAllByUsername("%" + value + "%");
        Log.d(TAG, "updateRecyclerView: "+ Arrays.toString(all.toArray()));
        loginListAdapter.newItems(all);
    }
}
