/*
 * Supplies MessageBoxFragment with what is specific to the inbox: its layout, its three views, the
 * box name "inbox", and how to request and unpack the inbox reply. The base class inflates
 * layoutId(), wires the views returned by the accessors and sends request() with a limit of "100".
 * It then uses error(), errorReport() and messages() to fill the list or show a toast.
 */
package com.mivivio.express.fragments.messages;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivivio.express.CallBack.CallFromInboxMessageList;
import com.mivivio.express.Networks.Model.InboxDataModel;
import com.mivivio.express.Networks.Model.MessageDataListModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;

import java.util.List;

import retrofit2.Call;

/**
 * Inbox tab of the message screen: lists the member's messages (pull to refresh). A tap marks the
 * message read and opens it; the button opens a new mail.
 */
public class InboxFragment extends MessageBoxFragment<InboxDataModel> implements CallFromInboxMessageList {

    /**
     * Handed to the base through refreshLayout(), messageList() and composeButton(); the base uses
     * them right after ButterKnife.bind in onCreateView, so they must refer to fragment_inbox
     * views by then.
     */
    SwipeRefreshLayout refreshLayoutInbox;
    RecyclerView recyclerViewInbox;
    FloatingActionButton fabComposemail;

    @Override
    protected int layoutId() {
        return R.layout.fragment_inbox;
    }

    @Override
    protected SwipeRefreshLayout refreshLayout() {
        return refreshLayoutInbox;
    }

    @Override
    protected RecyclerView messageList() {
        return recyclerViewInbox;
    }

    @Override
    protected FloatingActionButton composeButton() {
        return fabComposemail;
    }

    @Override
    protected String box() {
        // Sent with the read-mail call on a tap and passed to MailDetailsActivity as the "type"
        // extra.
        return "inbox";
    }

    @Override
    protected Call<InboxDataModel> request(APIService api, String userName, String userPass, String userCategory, String limit) {
        return api.getInboxData(userName, userPass, userCategory, limit);
    }

    @Override
    protected int error(InboxDataModel body) {
        return body.getError();
    }

    @Override
    protected String errorReport(InboxDataModel body) {
        return body.getErrorReport();
    }

    @Override
    protected List<MessageDataListModel> messages(InboxDataModel body) {
        return body.getInbox();
    }
}
