/*
 * Shows a matching report as a RecyclerView list, one row per model with serial, match, date,
 * per-match amount and total amount. The adapter keeps the caller's list by reference. Binding the
 * last position notifies a bottom-reached listener.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.Networks.Model.MatchingReportDataListModel;
import com.mivivio.express.R;

import java.util.List;

public class MatchingReportListAdapter extends RecyclerView.Adapter<MatchingReportListAdapter.ViewHolder> {
    private List<MatchingReportDataListModel> modelList;
    private Context context;
    /**
     * The constructor does not set this. setOnBottomReachedListener must run before the last row
     * is bound, because onBindViewHolder calls it without a null check.
     */
    OnBottomReachedListener onBottomReachedListener;

    public MatchingReportListAdapter(List<MatchingReportDataListModel> modelList, Context context) {
        this.modelList = modelList;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_matching_list, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Fires on every bind of the final position, not once: with 20 rows, binding position 19
        // calls onBottomReached(19), and scrolling back to that row calls it again. If the list
        // grows, the trigger moves to the new last index.
        if (position == modelList.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }
        MatchingReportDataListModel dModel = modelList.get(position);
        holder.textViewSL.setText(dModel.getSerial());
        holder.textViewMatch.setText(dModel.getMatching());
        holder.textViewDate.setText(dModel.getDate());
        holder.textViewMatchingTK.setText(dModel.getPerMatching());
        holder.textViewTotalAmo.setText(dModel.getAmount());
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_rowMatchingSL)
        TextView textViewSL;
        @BindView(R.id.txt_rowMatchingMatch)
        TextView textViewMatch;
        @BindView(R.id.txt_rowMatchingDate)
        TextView textViewDate;
        @BindView(R.id.txt_rowMatchingPerMatchingTK)
        TextView textViewMatchingTK;
        @BindView(R.id.txt_rowMatchingTotalAmountTk)
        TextView textViewTotalAmo;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looks up the annotated TextViews in the inflated row; each id must exist in
            // row_matching_list, or binding throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
