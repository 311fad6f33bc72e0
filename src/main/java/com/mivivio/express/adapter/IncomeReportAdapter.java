/*
 * Shows income report entries, one layout_income_report row each, with a running serial, date,
 * user, title and amount. Rows have no click handling. Binding the last row calls the
 * bottom-reached listener, so setOnBottomReachedListener must be called before rows are bound. The
 * list is held by reference, so appended entries appear after the adapter is notified.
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
import com.mivivio.express.model.IncomeDetailsListModel;

import java.util.List;

public class IncomeReportAdapter extends RecyclerView.Adapter<IncomeReportAdapter.MyViewHolder> {

    private List<IncomeDetailsListModel> incomeDetailsList;
    private Context context;

    private OnBottomReachedListener onBottomReachedListener;

    public IncomeReportAdapter(List<IncomeDetailsListModel> incomeDetailsList, Context context) {
        this.incomeDetailsList = incomeDetailsList;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View mView;
        mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_income_report, parent, false);

        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Fires whenever the final row is bound, including rebinds of that row.
        if (position == incomeDetailsList.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }

        IncomeDetailsListModel dataModel = incomeDetailsList.get(position);

        // The serial is computed as position + 1, so the first row shows 1 whatever the entry
        // holds, and serials stay continuous as pages are appended.
        holder.textViewSerial.setText(String.valueOf(position + 1));
        holder.textViewDate.setText(dataModel.getDate());
        holder.textViewUser.setText(dataModel.getUser());
        holder.textViewTitle.setText(dataModel.getTitle());
        // The amount string is shown as it is, with no label or formatting.
        holder.textViewBonus.setText(dataModel.getAmount());
    }

    @Override
    public int getItemCount() {
        return incomeDetailsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.incomeReportSL)
        TextView textViewSerial;

        @BindView(R.id.incomeReportDate)
        TextView textViewDate;

        @BindView(R.id.incomeReportUser)
        TextView textViewUser;

        @BindView(R.id.incomeReportTitle)
        TextView textViewTitle;

        @BindView(R.id.incomeReportBonus)
        TextView textViewBonus;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the five annotated fields through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
