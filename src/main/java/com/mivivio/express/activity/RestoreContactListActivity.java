/*
 * Downloads a member's backed-up contacts and writes them into the device's contact store.
 * onCreate calls ButterKnife.bind, sets an inner adapter that reads the contacts list directly,
 * wires the Add all button and starts loadContacts. A successful reply replaces contacts and
 * refreshes the rows. addAll turns every listed contact into a raw contact with a name row and a
 * mobile-number row, and applies them in one batch.
 */
package com.mivivio.express.activity;

import android.content.ContentProviderOperation;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.ContactRestoreDataListModel;
import com.mivivio.express.Networks.Model.ContactRestoreDataModel;
import com.mivivio.express.R;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Contact restore, opened from the settings screen: lists the contacts backed up to the server and
 * "Add all" writes them into the phone's contacts.
 */
public class RestoreContactListActivity extends AppCompatActivity {

    RecyclerView recyclerViewRestoreList;
    Button buttonAddAlll;

    /**
     * Shared by the adapter and addAll. Only a successful loadContacts reply changes it.
     */
    private final List<ContactRestoreDataListModel> contacts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore_contact_list);
        ButterKnife.bind(this);
        recyclerViewRestoreList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewRestoreList.setAdapter(new ContactAdapter());
        buttonAddAlll.setOnClickListener(v -> addAll());
        loadContacts();
    }

    private void loadContacts() {
        AppSessionManager session = new AppSessionManager(this);
        // The arguments are positional. The session's base URL is used both to pick the service
        // and as the last request value.
        ApiUtils.getApiService(session.getUserDetails().get("baseURL")).restoreContactList(
                session.getUserDetails().get("UserName"), session.getUserDetails().get("UserCategory"),
                "0", session.getUserDetails().get("baseURL")).enqueue(new Callback<ContactRestoreDataModel>() {
            @Override
            public void onResponse(Call<ContactRestoreDataModel> call, Response<ContactRestoreDataModel> response) {
                ContactRestoreDataModel body = response.body();
                // All four checks must pass, including a non-null contact list, before the old
                // rows are replaced. Otherwise the list keeps what it had.
                if (response.isSuccessful() && body != null && body.getError() == 0 && body.getContacts() != null) {
                    contacts.clear();
                    contacts.addAll(body.getContacts());
                    recyclerViewRestoreList.getAdapter().notifyDataSetChanged();
                } else {
                    // The server's error report is preferred. A missing body or a missing report
                    // falls back to a fixed message.
                    Toast.makeText(RestoreContactListActivity.this,
                            body != null && body.getErrorReport() != null ? body.getErrorReport() : "No backed-up contact found",
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ContactRestoreDataModel> call, Throwable t) {
                Toast.makeText(RestoreContactListActivity.this, "Could not reach the server", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void addAll() {
        // Stops an empty batch. This also covers pressing the button before the list has loaded.
        if (contacts.isEmpty()) {
            Toast.makeText(this, "No contact to restore", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        for (ContactRestoreDataListModel contact : contacts) {
            // Index of this contact's RawContacts insert within the batch. Both data rows
            // back-reference it, so they attach to the ID that insert creates. Each contact adds
            // three operations, so the third contact starts at index 6.
            int first = ops.size();
            // A null account type and name create a device-local raw contact that is not tied to a
            // sync account.
            ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, first)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getName()).build());
            // TYPE_MOBILE labels the stored number as a mobile number.
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, first)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.getMobile())
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE).build());
        }
        // Any exception from the batch is reported as one failure message, including a
        // SecurityException when contact-write permission is missing.
        try {
            getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
            // The count is contacts, not operations. Pressing the button again inserts the same
            // contacts again, because nothing checks for existing entries.
            Toast.makeText(this, contacts.size() + " contacts restored", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, "Could not restore contacts", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads contacts directly, so calling notifyDataSetChanged after that list changes is what
     * refreshes the rows.
     */
    private class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The platform's two-line row: text1 holds the name and text2 the mobile number.
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            // An empty anonymous subclass, because ViewHolder is abstract and these rows need no
            // fields of their own.
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(contacts.get(position).getName());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(contacts.get(position).getMobile());
        }

        @Override
        public int getItemCount() {
            return contacts.size();
        }
    }
}
