/*
 * Displays a list of employees, one row each with a name and a designation line. The holder
 * constructor calls ButterKnife to attach the row's two TextViews. A tap anywhere on a row passes
 * that employee's id, name and designation value, read from the model, to the tracking listener.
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

import com.mivivio.express.CallBack.RecyclerviewItemClickForEmployeeTracking;
import com.mivivio.express.Networks.Model.EmployeeListDataModel;
import com.mivivio.express.R;

import java.util.List;

public class EmployeeListAdapter extends RecyclerView.Adapter<EmployeeListAdapter.MyViewHolder> {

    /**
     * Rows are read from this list directly, so its owner must notify the adapter after changing
     * it.
     */
    private List<EmployeeListDataModel> eldModel;
    private Context context;
    private RecyclerviewItemClickForEmployeeTracking clickListenerTracking;

    public EmployeeListAdapter(List<EmployeeListDataModel> eldModel, Context context,
                               RecyclerviewItemClickForEmployeeTracking clickListenerTracking) {
        this.eldModel = eldModel;
        this.context = context;
        this.clickListenerTracking = clickListenerTracking;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the parent's context for inflation, so the row matches the RecyclerView's theme.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_for_employeelist, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Final so the row listener can capture it; the click then reports this model's values,
        // not whatever the text views show.
        final EmployeeListDataModel employeeListModel = eldModel.get(position);

        holder.textViewEmployeeName.setText(employeeListModel.getName());
        // getWho supplies the designation text, and the same value is the third argument passed on
        // click.
        holder.textViewEmployeeDesignation.setText(employeeListModel.getWho());

        // The whole row is the click target, and setting it on each bind replaces the listener
        // left from the holder's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerTracking.onItemClick(employeeListModel.getId(), employeeListModel.getName(),
                        employeeListModel.getWho());
            }
        });

    }

    @Override
    public int getItemCount() {
        return eldModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.row_EmployeeList_EmployeeName)
        TextView textViewEmployeeName;

        @BindView(R.id.row_Employee_EmployeeDesignation)
        TextView textViewEmployeeDesignation;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Without this call the @BindView fields stay null and binding fails.
            ButterKnife.bind(this,itemView);
        }
    }
}
