/*
 * Shows search results in a RecyclerView, one row per SendToSearchDataModel with its user name and
 * name, and reports a tap by index through RecycleViewItemClickListener. Only the index is passed,
 * so a receiver that wants the model has to read it from the same list this adapter holds.
 */
package com.mivivio.express.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivivio.express.CallBack.RecycleViewItemClickListener;
import com.mivivio.express.Networks.Model.SendToSearchDataModel;
import com.mivivio.express.R;

import java.util.List;

public class SendToSearchAdapter extends RecyclerView.Adapter<SendToSearchAdapter.MyViewHolder> {

    private List<SendToSearchDataModel> searchDataList;
    RecycleViewItemClickListener clickListener;
    Context mContext;
    public SendToSearchAdapter(List<SendToSearchDataModel> searchDataList,
                               RecycleViewItemClickListener clickListener, Context mContext) {
        this.searchDataList = searchDataList;
        this.clickListener = clickListener;
        this.mContext = mContext;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sendto_search,parent,false);
        return new MyViewHolder(itemView);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        SendToSearchDataModel mModel = searchDataList.get(position);
        // textViewUserID shows getUser and textViewUserName shows getName, each with its own
        // label.
        holder.textViewUserID.setText("User Name: "+mModel.getUser());
        holder.textViewUserName.setText("Name: "+mModel.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was last bound, not a position read
                // at the moment of the click.
                clickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_user_id)
        TextView textViewUserID;
        @BindView(R.id.search_user_name)
        TextView textViewUserName;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills both @BindView fields from itemView before any bind uses them.
            ButterKnife.bind(this,itemView);
        }
    }
}
