/*
 * Shows top-up history in a RecyclerView, one row per TopupReportListModel with a serial number,
 * amount, mobile number, status and date. The list is held by reference and read on every bind and
 * count. Binding its last row calls OnBottomReachedListener, which is the pagination hook.
 * ButterKnife fills the fields of MyViewAdapter, the ViewHolder class.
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
import com.mivivio.express.R;
import com.mivivio.express.model.TopupReportListModel;

import java.util.List;

public class TopupReportAdapter extends RecyclerView.Adapter<TopupReportAdapter.MyViewAdapter> {

    /**
     * Must be set before the last row is bound, because onBindViewHolder calls it with no null
     * check.
     */
    OnBottomReachedListener onBottomReachedListener;
    List<TopupReportListModel> dataModel;
    Context context;

    public TopupReportAdapter(List<TopupReportListModel> dataModel, Context context) {
        this.dataModel = dataModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_topup_report,parent,false);
        return new MyViewAdapter(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewAdapter holder, int position) {

        //recycle view pagination..
        if ( position == dataModel.size()-1) {
            // With 10 items this fires whenever position 9 is bound, including rebinds of that
            // row, and passes 9.
            onBottomReachedListener.onBottomReached(position);
        }

        TopupReportListModel dModel = dataModel.get(position);

        // The serial is position+1, so row 0 shows "Sl: 1". It follows the current list order, not
        // a value from the model.
        holder.topupReportSL.setText("Sl: "+(position+1));
        holder.topupReportAmount.setText("Amount: "+dModel.getAmount());
        holder.topupReportMobile.setText("Mobile: "+dModel.getMobile());
        holder.topupReportStatus.setText("Status: "+dModel.getStatus());
        holder.topupReportDate.setText("Date: "+dModel.getDate());
    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }

    public class MyViewAdapter extends RecyclerView.ViewHolder{
        @BindView(R.id.topupReportSL)
        TextView topupReportSL;
        @BindView(R.id.topupReportAmount)
        TextView topupReportAmount;
        @BindView(R.id.topupReportMobile)
        TextView topupReportMobile;
        @BindView(R.id.topupReportStatus)
        TextView topupReportStatus;
        @BindView(R.id.topupReportDate)
        TextView topupReportDate;
        public MyViewAdapter(@NonNull View itemView) {
            super(itemView);
            // Fills the five @BindView fields from itemView.
            ButterKnife.bind(this,itemView);
        }
    }
}
