/*
 * Shows repurchase commission rows in a RecyclerView, one per RePurchaseCommissionDataListModel,
 * and calls a listener when the last row is bound so more data can be requested. The list given to
 * the constructor is kept by reference, and getItemCount reads its size each time, so the caller
 * adds rows to that same list and then notifies the adapter. ButterKnife fills MyViewHolder's
 * fields from the row layout ids.
 */
package com.mivivio.express.adapter;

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
import com.mivivio.express.Networks.Model.RePurchaseCommissionDataListModel;
import com.mivivio.express.R;

import java.util.List;

public class RePurchaseCommissionAdapter extends RecyclerView.Adapter<RePurchaseCommissionAdapter.MyViewHolder> {

    /**
     * Must be set through setOnBottomReachedListener before the last row is bound, because
     * onBindViewHolder calls it with no null check.
     */
    private OnBottomReachedListener onBottomReachedListener;
    private List<RePurchaseCommissionDataListModel> dataListModels;
    private Context context;
    public RePurchaseCommissionAdapter(List<RePurchaseCommissionDataListModel> dataListModels, Context context) {
        this.dataListModels = dataListModels;
        this.context = context;
    }
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_repurchase_commision_report_list,parent,false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        //recycle view pagination..
        if ( position == dataListModels.size()-1) {
            // Fires whenever the last index is bound, including rebinds of that row. With 20 items
            // it fires at position 19 and passes 19 to the listener.
            onBottomReachedListener.onBottomReached(position);
        }

        RePurchaseCommissionDataListModel mModel = dataListModels.get(position);
        // getSerial is shown as it is, while the four lines below each put a label in front of
        // their value.
        holder.textViewSL.setText(mModel.getSerial());
        holder.textViewDate.setText("Date: "+ mModel.getDate());
        holder.textViewTitle.setText("Title: "+mModel.getTitle());
        holder.textViewFrom.setText("Form: "+mModel.getFrom());
        holder.textViewAmount.setText("Amount: "+mModel.getAmount());
    }

    @Override
    public int getItemCount() {
        return dataListModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row_rePurchaseComm_SL)
        TextView textViewSL;
        @BindView(R.id.row_rePurchaseComm_Date)
        TextView textViewDate;
        @BindView(R.id.row_rePurchaseComm_Title)
        TextView textViewTitle;
        @BindView(R.id.row_rePurchaseComm_From)
        TextView textViewFrom;
        @BindView(R.id.row_rePurchaseComm_Amount)
        TextView textViewAmount;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they stay null until this runs.
            ButterKnife.bind(this,itemView);
        }

    }
}
