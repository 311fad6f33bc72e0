package com.mivivio.express.fragments.messages;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.mivivio.express.CallBack.CallFromInboxMessageList;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.InboxDataModel;
import com.mivivio.express.Networks.Model.MessageDataListModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.activity.ComposeMailActivity;
import com.mivivio.express.activity.MailDetailsActivity;
import com.mivivio.express.adapter.MessageListAdapter;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Inbox tab of the message screen: lists the member's messages (pull to refresh). A tap marks the
 * message read and opens it; the button opens a new mail.
 */
public class InboxFragment extends Fragment implements CallFromInboxMessageList {

    SwipeRefreshLayout refreshLayoutInbox;
    RecyclerView recyclerViewInbox;
    FloatingActionButton fabComposemail;

    private final List<MessageDataListModel> messages = new ArrayList<>();
    private AppSessionManager appSessionManager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_inbox, container, false);
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        recyclerViewInbox.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewInbox.setAdapter(new MessageListAdapter(messages, this::onItemClickListner));
        refreshLayoutInbox.setOnRefreshListener(this::loadMessages);
        fabComposemail.setOnClickListener(v -> startActivity(new Intent(getActivity(), ComposeMailActivity.class)));
        loadMessages();
        return mView;
    }

    private APIService api() {
        return ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
    }

    private void loadMessages() {
        HashMap<String, String> user = appSessionManager.getUserDetails();
        api().getInboxData(user.get("UserName"), user.get("UserPass"), user.get("UserCategory"), "100").enqueue(new Callback<InboxDataModel>() {
            @Override
            public void onResponse(Call<InboxDataModel> call, Response<InboxDataModel> response) {
                refreshLayoutInbox.setRefreshing(false);
                InboxDataModel body = response.body();
                messages.clear();
                if (response.isSuccessful() && body != null && body.getError() == 0 && body.getInbox() != null) {
                    messages.addAll(body.getInbox());
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), body != null && body.getErrorReport() != null ? body.getErrorReport() : "No message found", Toast.LENGTH_SHORT).show();
                }
                recyclerViewInbox.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<InboxDataModel> call, Throwable t) {
                refreshLayoutInbox.setRefreshing(false);
                if (getActivity() != null) Toast.makeText(getActivity(), "Could not reach the server", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onItemClickListner(String date, String sender, String subject, String msgBody, String msgId) {
        HashMap<String, String> user = appSessionManager.getUserDetails();
        api().getReadMailData(user.get("UserName"), user.get("UserPass"), user.get("UserCategory"), msgId, "inbox").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
        Intent details = new Intent(getActivity(), MailDetailsActivity.class);
        details.putExtra("mail_id", msgId);
        details.putExtra("type", "inbox");
        startActivity(details);
    }
}
