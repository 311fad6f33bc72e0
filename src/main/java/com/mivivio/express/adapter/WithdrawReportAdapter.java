/*
 * Shows withdraw report entries in a RecyclerView, one labelled row per report with gateway,
 * request, charge, status, withdraw amount with number, date with time, and method. The holder's
 * views are filled by ButterKnife from its field annotations each time a holder is built. Binding
 * the last position notifies the bottom-reached listener, which has to be set with
 * setOnBottomReachedListener before that bind because it is called without a check.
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

import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.Networks.Model.WithdrawReportDataListModel;
import com.mivivio.express.R;

import java.util.List;

public class WithdrawReportAdapter extends RecyclerView.Adapter<WithdrawReportAdapter.MyViewAdapter>{
    List<WithdrawReportDataListModel> dataModel;
    Context context;
    OnBottomReachedListener onBottomReachedListener;

    public WithdrawReportAdapter(List<WithdrawReportDataListModel> dataModel, Context context) {
        this.dataModel = dataModel;
        this.context = context;
    }
    /**
     * Must be set before the last row is bound, or that bind has no listener to call.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the context passed to the constructor.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_withdraw_report, parent, false);
        return new MyViewAdapter(mView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewAdapter holder, int position) {

        // With three items, binding position 2 calls the listener, and any rebind of that row
        // calls it again; an empty list binds nothing, so it is never called.
        if (position == dataModel.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }

        WithdrawReportDataListModel dModel = dataModel.get(position);
        holder.textViewID.setText("Gateway: "+dModel.getAgent());
        holder.textViewReqAmount.setText("Request: "+dModel.getRequest());
        holder.textViewCharge.setText("Charge: "+dModel.getCharge());
        holder.textViewStatus.setText("Status: "+dModel.getStatus());
        holder.textViewWithdrawAmount.setText("Withdraw: "+dModel.getWithdraw());
        // append puts the number on a second line of the same view, after the withdraw amount, so
        // the two values share one TextView.
        holder.textViewWithdrawAmount.append("\nNumber: " + dModel.getNumber());
        // Date and time also share one view, split across two lines by the newline.
        holder.textViewDate.setText("Date: "+dModel.getDate()+"\nTime: "+dModel.getTime());
        holder.withdrawReportMethod.setText("Method: "+dModel.getMethod());

    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }


    //ViewHolder
    public class MyViewAdapter extends RecyclerView.ViewHolder {

        /**
         * Each annotated field is filled by id when ButterKnife.bind runs in the constructor;
         * these ids must exist in row_withdraw_report as TextViews, or binding fails.
         */
        @BindView(R.id.txt_rowWithdrawReport_ID)TextView textViewID;
        @BindView(R.id.txt_rowWithdraw_ReqAmount)TextView textViewReqAmount;
        @BindView(R.id.txt_rowWithdrawReport_Charge)TextView textViewCharge;
        @BindView(R.id.txt_rowWithdrawReport_Status)TextView textViewStatus;
        @BindView(R.id.txt_rowWithdrawReport_WithdrawAmo)TextView textViewWithdrawAmount;
        @BindView(R.id.txt_rowWithdrawReport_Date)TextView textViewDate;
        @BindView(R.id.txt_rowWithdrawReport_Method)TextView withdrawReportMethod;

        public MyViewAdapter(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from the inflated row; the returned unbinder is not kept,
            // so the views stay referenced for the holder's lifetime.
            ButterKnife.bind(this, itemView);
        }
    }
}
