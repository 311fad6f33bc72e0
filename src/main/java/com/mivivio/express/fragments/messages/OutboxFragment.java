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
import com.mivivio.express.CallBack.CallFromMessageList;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.OutboxDataModel;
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
 * Outbox tab of the message screen: lists the member's messages (pull to refresh). A tap marks the
 * message read and opens it; the button opens a new mail.
 */
public class OutboxFragment extends Fragment implements CallFromMessageList {

    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerViewOutbox;
    FloatingActionButton fabCompose;

    private final List<MessageDataListModel> messages = new ArrayList<>();
    private AppSessionManager appSessionManager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_outbox, container, false);
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        recyclerViewOutbox.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewOutbox.setAdapter(new MessageListAdapter(messages, this::onItemClickListner));
        swipeLayout.setOnRefreshListener(this::loadMessages);
        fabCompose.setOnClickListener(v -> startActivity(new Intent(getActivity(), ComposeMailActivity.class)));
        loadMessages();
        return mView;
    }

    private APIService api() {
        return ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
    }

    private void loadMessages() {
        HashMap<String, String> user = appSessionManager.getUserDetails();
        api().getOutboxData(user.get("UserName"), user.get("UserPass"), user.get("UserCategory"), "100").enqueue(new Callback<OutboxDataModel>() {
            @Override
            public void onResponse(Call<OutboxDataModel> call, Response<OutboxDataModel> response) {
                swipeLayout.setRefreshing(false);
                OutboxDataModel body = response.body();
                messages.clear();
                if (response.isSuccessful() && body != null && body.getError() == 0 && body.getOutbox() != null) {
                    messages.addAll(body.getOutbox());
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), body != null && body.getErrorReport() != null ? body.getErrorReport() : "No message found", Toast.LENGTH_SHORT).show();
                }
                recyclerViewOutbox.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<OutboxDataModel> call, Throwable t) {
                swipeLayout.setRefreshing(false);
                if (getActivity() != null) Toast.makeText(getActivity(), "Could not reach the server", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onItemClickListner(String date, String sender, String subject, String msgBody, String msgId) {
        HashMap<String, String> user = appSessionManager.getUserDetails();
        api().getReadMailData(user.get("UserName"), user.get("UserPass"), user.get("UserCategory"), msgId, "outbox").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
        Intent details = new Intent(getActivity(), MailDetailsActivity.class);
        details.putExtra("mail_id", msgId);
        details.putExtra("type", "outbox");
        startActivity(details);
    }
}
