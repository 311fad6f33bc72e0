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
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.MessageDataListModel;
import com.mivivio.express.Networks.Remote.APIService;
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
 * One tab of the message screen: lists the member's messages of one box (pull to refresh). A tap
 * marks the message read and opens it; the button opens a new mail. Subclasses hold the bound
 * views and give the layout, the box name and how to ask for and read the box's reply.
 *
 * @param <T> the reply of the box's list request
 */
public abstract class MessageBoxFragment<T> extends Fragment {

    private final List<MessageDataListModel> messages = new ArrayList<>();
    private AppSessionManager appSessionManager;

    /** The tab's layout. */
    protected abstract int layoutId();

    /** The bound pull-to-refresh container. */
    protected abstract SwipeRefreshLayout refreshLayout();

    /** The bound message list. */
    protected abstract RecyclerView messageList();

    /** The bound compose button. */
    protected abstract FloatingActionButton composeButton();

    /** The box name sent when marking a message read and passed to the details screen. */
    protected abstract String box();

    /** The request for the box's messages. */
    protected abstract Call<T> request(APIService api, String userName, String userPass, String userCategory, String limit);

    /** The reply's error code; 0 means the list came. */
    protected abstract int error(T body);

    /** The reply's error text. */
    protected abstract String errorReport(T body);

    /** The reply's messages. */
    protected abstract List<MessageDataListModel> messages(T body);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(layoutId(), container, false);
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        messageList().setLayoutManager(new LinearLayoutManager(getActivity()));
        messageList().setAdapter(new MessageListAdapter(messages, this::onItemClickListner));
        refreshLayout().setOnRefreshListener(this::loadMessages);
        composeButton().setOnClickListener(v -> startActivity(new Intent(getActivity(), ComposeMailActivity.class)));
        loadMessages();
        return mView;
    }

    private APIService api() {
        return ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
    }

    private void loadMessages() {
        HashMap<String, String> user = appSessionManager.getUserDetails();
        request(api(), user.get("UserName"), user.get("UserPass"), user.get("UserCategory"), "100").enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                refreshLayout().setRefreshing(false);
                T body = response.body();
                messages.clear();
                if (response.isSuccessful() && body != null && error(body) == 0 && messages(body) != null) {
                    messages.addAll(messages(body));
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), body != null && errorReport(body) != null ? errorReport(body) : "No message found", Toast.LENGTH_SHORT).show();
                }
                messageList().getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                refreshLayout().setRefreshing(false);
                if (getActivity() != null) Toast.makeText(getActivity(), "Could not reach the server", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onItemClickListner(String date, String sender, String subject, String msgBody, String msgId) {
        HashMap<String, String> user = appSessionManager.getUserDetails();
        api().getReadMailData(user.get("UserName"), user.get("UserPass"), user.get("UserCategory"), msgId, box()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
        Intent details = new Intent(getActivity(), MailDetailsActivity.class);
        details.putExtra("mail_id", msgId);
        details.putExtra("type", box());
        startActivity(details);
    }
}
