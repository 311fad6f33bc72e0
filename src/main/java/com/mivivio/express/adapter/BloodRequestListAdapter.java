/*
 * Turns each blood request entry into a row from row_blood_request_list that shows the requester's
 * user name and blood group. The adapter reads the list it was given directly, with no copy, so
 * the count and contents follow that list. After the caller changes the list, RecyclerView shows
 * the change only once the adapter is notified.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.Networks.Model.BloodRequstDataListModel;
import com.mivivio.express.R;

import java.util.List;

/**
 * Rows of the open blood requests that DashboardActivity pops up: who asks and for which group.
 */
public class BloodRequestListAdapter extends RecyclerView.Adapter<BloodRequestListAdapter.BloodViewHolder> {

    private final List<BloodRequstDataListModel> bloodList;
    private final Context context;

    public BloodRequestListAdapter(List<BloodRequstDataListModel> bloodList, Context context) {
        this.bloodList = bloodList;
        this.context = context;
    }

    @NonNull
    @Override
    public BloodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.row_blood_request_list, parent, false);
        return new BloodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BloodViewHolder holder, int position) {
        BloodRequstDataListModel item = bloodList.get(position);
        holder.userName.setText(item.getUserName());
        holder.bloodGroup.setText(item.getBlood());
    }

    @Override
    public int getItemCount() {
        return bloodList.size();
    }

    /**
     * The two views are looked up once per holder, so binding a recycled row only sets its text.
     */
    public class BloodViewHolder extends RecyclerView.ViewHolder {
        private final TextView userName, bloodGroup;

        public BloodViewHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.txt_bloodRequestUserName);
            bloodGroup = itemView.findViewById(R.id.txt_bloodRequestGroup);
        }
    }
}
