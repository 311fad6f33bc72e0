/*
 * Lists pending AgentResult requests in row_join_request rows that show each request's id, with
 * Accept and Reject buttons. A tap forwards the clicked view and the holder's current adapter
 * position to the JoinRequestAcceptedInterface given through setOnJoinClickListener. That setter
 * must run before any button can be tapped, because the button lambdas call listener directly.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.fragments.joinAcceptReq.AgentResult;
import com.mivivio.express.interfaces.JoinRequestAcceptedInterface;

import java.util.ArrayList;

/**
 * Pending requests (join or special product), each with Accept and Reject buttons that report the
 * row position to the listener.
 */
public class JoinRequestAcceptedAdapter extends RecyclerView.Adapter<JoinRequestAcceptedAdapter.MyViewHolder> {
    private final ArrayList<AgentResult> requests;
    private final Context context;
    /**
     * This field is not final and the constructor leaves it null; only setOnJoinClickListener sets
     * it.
     */
    private JoinRequestAcceptedInterface listener;

    public JoinRequestAcceptedAdapter(ArrayList<AgentResult> requests, Context context) {
        this.requests = requests;
        this.context = context;
    }

    public void setOnJoinClickListener(JoinRequestAcceptedInterface listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the context passed to the constructor, and attachToRoot is
        // false because RecyclerView adds the row itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.row_join_request, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.textViewId.setText(requests.get(position).getId());
        // getAdapterPosition is read at tap time instead of capturing position, so the index stays
        // correct after rows above have been removed. It returns RecyclerView.NO_POSITION (-1)
        // when the row was removed but the layout has not been redone yet.
        holder.buttonAccept.setOnClickListener(v -> listener.onAcceptClick(v, holder.getAdapterPosition()));
        holder.buttonReject.setOnClickListener(v -> listener.onRejectClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    /**
     * A static holder that caches the id text and both buttons once per inflated row.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView textViewId;
        final Button buttonAccept;
        final Button buttonReject;

        MyViewHolder(View itemView) {
            super(itemView);
            textViewId = itemView.findViewById(R.id.tv_rowJoinRequest_Id);
            buttonAccept = itemView.findViewById(R.id.btn_rowJoinRequest_Accept);
            buttonReject = itemView.findViewById(R.id.btn_rowJoinRequest_Reject);
        }
    }
}
