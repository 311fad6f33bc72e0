/*
 * A read-only list of handled AgentResult requests: each row_join_request_status row shows only
 * the request's id, and there is no click handling. The row count follows the current size of the
 * list it was given.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.fragments.joinAcceptReq.AgentResult;

import java.util.ArrayList;

/**
 * Report of handled requests (join or special product): one row per request.
 */
public class JoinRequestStatusAdapter extends RecyclerView.Adapter<JoinRequestStatusAdapter.MyViewHolder> {
    private final ArrayList<AgentResult> requests;
    private final Context context;

    public JoinRequestStatusAdapter(ArrayList<AgentResult> requests, Context context) {
        this.requests = requests;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the constructor's context, not the parent's; attachToRoot is
        // false because RecyclerView adds the row.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.row_join_request_status, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Only the id is bound; this row layout shows no other AgentResult field.
        holder.textViewId.setText(requests.get(position).getId());
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    /**
     * Holds the single id TextView, which is found once per inflated row.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView textViewId;

        MyViewHolder(View itemView) {
            super(itemView);
            textViewId = itemView.findViewById(R.id.tv_rowJoinRequestStatus_Id);
        }
    }
}
