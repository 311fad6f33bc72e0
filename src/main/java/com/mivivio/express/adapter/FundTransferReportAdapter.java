/*
 * Lists fund-transfer report entries, one row_fund_transfer_report row each, showing labelled
 * From, Date, To, Amount and Time text. Tapping a row opens ReportDetailsActivity with the entry's
 * transaction id in the trnId extra. Binding the last row calls the bottom-reached listener, so
 * setOnBottomReachedListener must be called before the list is shown.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.Networks.Model.FundTransferReportDataListModel;
import com.mivivio.express.R;
import com.mivivio.express.activity.ReportDetailsActivity;

import java.util.List;

public class FundTransferReportAdapter extends RecyclerView.Adapter<FundTransferReportAdapter.MyViewHolder> {
    /**
     * Kept by reference; appending to it and notifying the adapter extends the list on screen.
     */
    private List<FundTransferReportDataListModel> dataList;
    private Context context;

    private OnBottomReachedListener onBottomReachedListener;

    public FundTransferReportAdapter(List<FundTransferReportDataListModel> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public FundTransferReportAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View mView;
        mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fund_transfer_report, parent, false);

        return new FundTransferReportAdapter.MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull FundTransferReportAdapter.MyViewHolder holder, int position) {

        // Fires each time the final row is bound, including rebinds of that row.
        if (position == dataList.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }
        // Final so that the click listener below can read the entry this row was bound with.
        final FundTransferReportDataListModel dataModel = dataList.get(position);

        holder.textViewSL.setText(dataModel.getSerial());
        holder.textViewFrom.setText("From: " + dataModel.getFrom());
        holder.textViewDate.setText("Date: " + dataModel.getDate());
        holder.textViewTo.setText("To: " + dataModel.getTo());
        holder.textViewAmount.setText("Amount: " + dataModel.getAmount());
        holder.textViewTime.setText("Time: " + dataModel.getTime());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts the activity from the adapter's context, so that context must be able to
                // start activities.
                context.startActivity(new Intent(context, ReportDetailsActivity.class).
                        putExtra("trnId", dataModel.getTrnId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_rowFundTransferRepo_SL)
        TextView textViewSL;

        @BindView(R.id.tv_rowFundTransferRepo_From)
        TextView textViewFrom;

        @BindView(R.id.tv_rowFundTransferRepo_Date)
        TextView textViewDate;

        @BindView(R.id.tv_rowFundTransferRepo_To)
        TextView textViewTo;

        @BindView(R.id.tv_rowFundTransferRepo_Amount)
        TextView textViewAmount;

        @BindView(R.id.tv_rowFundTransferRepo_Time)
        TextView textViewTime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the six annotated fields through the matching binding class before any bind
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
