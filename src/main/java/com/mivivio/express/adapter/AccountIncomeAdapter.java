/*
 * Adapts a list of title and amount entries to rows inflated from row_account_income. The adapter
 * keeps the caller's list rather than a copy, so the row count always follows that list's current
 * size. After the caller changes the list, RecyclerView shows the change only once the adapter is
 * notified.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.Networks.Model.IncomeBalaceReportDataListModel;
import com.mivivio.express.R;

import java.util.List;

/**
 * One statement list (income, expense or account balance): each row shows a title and its amount.
 */
public class AccountIncomeAdapter extends RecyclerView.Adapter<AccountIncomeAdapter.MyViewHolder> {
    private final List<IncomeBalaceReportDataListModel> dataList;
    private final Context context;

    public AccountIncomeAdapter(List<IncomeBalaceReportDataListModel> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row take the parent's layout
        // params, while RecyclerView adds the row itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.row_account_income, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A recycled holder is rebound here each time, and both text views are set on every bind,
        // so no value from an earlier row stays.
        IncomeBalaceReportDataListModel model = dataList.get(position);
        holder.textViewTitle.setText(model.getTitle());
        holder.textViewAmount.setText(model.getAmount());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView textViewTitle;
        final TextView textViewAmount;

        MyViewHolder(View itemView) {
            super(itemView);
            textViewTitle = itemView.findViewById(R.id.tv_rowAccountIncome_Title);
            textViewAmount = itemView.findViewById(R.id.tv_rowAccountIncome_Amount);
        }
    }
}
