/*
 * Gives MessageBoxFragment the outbox specifics: layout fragment_outbox, its refresh container,
 * list and compose button, the box name "outbox", and the outbox list request. The base class
 * sends that request with a limit of "100". It then reads the reply through error(), errorReport()
 * and messages() to fill the shared list or show a toast.
 */
package com.mivivio.express.fragments.messages;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivivio.express.CallBack.CallFromMessageList;
import com.mivivio.express.Networks.Model.OutboxDataModel;
import com.mivivio.express.Networks.Model.MessageDataListModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;

import java.util.List;

import retrofit2.Call;

/**
 * Outbox tab of the message screen: lists the member's messages (pull to refresh). A tap marks the
 * message read and opens it; the button opens a new mail.
 */
public class OutboxFragment extends MessageBoxFragment<OutboxDataModel> implements CallFromMessageList {

    /**
     * Returned by refreshLayout(), messageList() and composeButton(); the base calls these in
     * onCreateView straight after ButterKnife.bind, so they must point at fragment_outbox views by
     * then.
     */
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerViewOutbox;
    FloatingActionButton fabCompose;

    @Override
    protected int layoutId() {
        return R.layout.fragment_outbox;
    }

    @Override
    protected SwipeRefreshLayout refreshLayout() {
        return swipeLayout;
    }

    @Override
    protected RecyclerView messageList() {
        return recyclerViewOutbox;
    }

    @Override
    protected FloatingActionButton composeButton() {
        return fabCompose;
    }

    @Override
    protected String box() {
        // Goes to the read-mail call as the box of the tapped message and to MailDetailsActivity
        // as its "type" extra.
        return "outbox";
    }

    @Override
    protected Call<OutboxDataModel> request(APIService api, String userName, String userPass, String userCategory, String limit) {
        return api.getOutboxData(userName, userPass, userCategory, limit);
    }

    @Override
    protected int error(OutboxDataModel body) {
        return body.getError();
    }

    @Override
    protected String errorReport(OutboxDataModel body) {
        return body.getErrorReport();
    }

    @Override
    protected List<MessageDataListModel> messages(OutboxDataModel body) {
        return body.getOutbox();
    }
}
