/*
 * Lists accepted withdrawals in a RecyclerView and signals when the last row is bound, which a
 * caller can use to load another page. Each row shows a serial counted from 1 plus the record's
 * name, amount, status, method, date and account, each behind a text label. The bottom-reached
 * listener must be set before rows are bound, because binding the last row calls it directly.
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
import com.mivivio.express.R;
import com.mivivio.express.model.AcceptedWithdrawListModel;

import java.util.List;

public class AcceptedWithdrawAdapter extends RecyclerView.Adapter<AcceptedWithdrawAdapter.MyViewAdapter> {
    List<AcceptedWithdrawListModel> dataModel;
    Context context;
    OnBottomReachedListener onBottomReachedListener;

    public AcceptedWithdrawAdapter(List<AcceptedWithdrawListModel> dataModel, Context context) {
        this.dataModel = dataModel;
        this.context = context;
    }


    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public AcceptedWithdrawAdapter.MyViewAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_accept_withdraw_list, parent, false);
        return new MyViewAdapter(mView);
    }

    @Override
    public void onBindViewHolder(MyViewAdapter holder, int position) {
        // Fires every time the final element is bound, including rebinds after scrolling back.
        // With 10 items, binding position 9 calls onBottomReached(9), so the listener must cope
        // with repeated calls.
        if (position == dataModel.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        AcceptedWithdrawListModel dModel = dataModel.get(position);
        // The serial comes from the position, not the record, so position 0 shows SL: 1.
        holder.acceptWithdrawSl.setText("SL: " + String.valueOf(position+1));
        holder.acceptWithdrawName.setText("Name: " + dModel.getName());
        holder.acceptWithdrawAmount.setText("Withdraw: " + dModel.getWithdraw());
        holder.acceptWithdrawStatus.setText("Status: " + dModel.getStatus());
        holder.acceptWithdrawMethod.setText("Withdraw: " + dModel.getMethod());
        holder.acceptWithdrawDate.setText("Date: " + dModel.getTime());
        holder.acceptWithdrawAcc.setText("A/C: " + dModel.getAccount());
    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }

    /**
     * Holds the row's text views; ButterKnife.bind fills the annotated fields from the item view,
     * so they are null until the constructor has run.
     */
    public class MyViewAdapter extends RecyclerView.ViewHolder {
        //ButterKnife
        @BindView(R.id.acceptWithdrawSl)
        TextView acceptWithdrawSl;
        @BindView(R.id.acceptWithdrawName)
        TextView acceptWithdrawName;
        @BindView(R.id.acceptWithdrawAmount)
        TextView acceptWithdrawAmount;
        @BindView(R.id.acceptWithdrawStatus)
        TextView acceptWithdrawStatus;
        @BindView(R.id.acceptWithdrawMethod)
        TextView acceptWithdrawMethod;
        @BindView(R.id.acceptWithdrawDate)
        TextView acceptWithdrawDate;
        @BindView(R.id.acceptWithdrawAcc)
        TextView acceptWithdrawAcc;


        public MyViewAdapter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
