/*
 * Binds MessageDataListModel entries to row_message_list rows showing the date, the other party's
 * name and the subject. A tap passes the date, name, subject, message body and message id to
 * CallFromMessageList. The body and id are not shown in the row, so this call is the only way they
 * leave the adapter.
 */
package com.mivivio.express.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.CallBack.CallFromMessageList;
import com.mivivio.express.Networks.Model.MessageDataListModel;
import com.mivivio.express.R;

import java.util.List;

/**
 * Inbox or outbox rows (date, other party, subject). A row tap reports the message through
 * CallFromMessageList.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MyViewHolder> {

    private final List<MessageDataListModel> messages;
    private final CallFromMessageList listener;

    public MessageListAdapter(List<MessageDataListModel> messages, CallFromMessageList listener) {
        this.messages = messages;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated from the parent's context, and attachToRoot is false because
        // RecyclerView attaches the row.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_message_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MessageDataListModel m = messages.get(position);
        holder.date.setText(m.getDate());
        holder.name.setText(m.getName());
        holder.subject.setText(m.getSubject());
        // The lambda captures m, the model bound at this position, and each bind replaces the
        // click handler, so a recycled row always reports the message it currently shows. listener
        // is called without a check and must be non-null.
        holder.itemView.setOnClickListener(v -> listener.onItemClickListner(m.getDate(), m.getName(),
                m.getSubject(), m.getMessage(), m.getMessageId()));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The three TextViews are found once per inflated row and reused on every later bind.
         */
        final TextView date, name, subject;

        MyViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.txt_rowMessage_Date);
            name = itemView.findViewById(R.id.txt_rowMessage_Name);
            subject = itemView.findViewById(R.id.txt_rowMessage_Subject);
        }
    }
}
