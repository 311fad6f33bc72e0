/*
 * Shows purchase summary rows with serial, date, unit and amount, and opens
 * PurchaseDetailsActivity for the voucher of the tapped row. Binding the last position notifies an
 * OnBottomReachedListener, which lets the owner fetch more rows into the same list.
 * setOnBottomReachedListener must be called before any row is bound, since onBindViewHolder calls
 * the listener directly.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.Networks.Model.PurchaseListDataListModel;
import com.mivivio.express.R;
import com.mivivio.express.activity.PurchaseDetailsActivity;

import java.util.List;

public class PurchaseListAdapter extends RecyclerView.Adapter<PurchaseListAdapter.MyViewHolder> {
    private OnBottomReachedListener onBottomReachedListener;
    /**
     * Held by reference; items the caller appends appear only after it notifies the adapter.
     */
    private List<PurchaseListDataListModel> dataListModel;
    private Context context;

    public PurchaseListAdapter(List<PurchaseListDataListModel> dataListModel, Context context) {
        this.dataListModel = dataListModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_purchase_list, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // With 5 items this fires at position 4. It fires again whenever that last row is rebound,
        // for example after scrolling away and back, so the listener can see the same position
        // more than once.
        if (position == dataListModel.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }
        PurchaseListDataListModel dataModel = dataListModel.get(position);
        holder.textViewSerial.setText(dataModel.getSerial());
        holder.textViewDate.setText(dataModel.getDate());
        holder.textViewPoint.setText(dataModel.getUnit());
        holder.textViewAmount.setText(dataModel.getAmount());

        // The lambda captures this bind's model, so the voucher sent belongs to the row as
        // currently bound. The details screen must read the same "voucher" key.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, PurchaseDetailsActivity.class);
            intent.putExtra("voucher", dataModel.getVoucher());
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return dataListModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_row_purchaseList_SL)
        TextView textViewSerial;
        @BindView(R.id.tv_row_purchaseList_Date)
        TextView textViewDate;
        @BindView(R.id.tv_row_purchaseList_Point)
        TextView textViewPoint;
        @BindView(R.id.tv_row_purchaseList_Amount)
        TextView textViewAmount;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through the matching view binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
