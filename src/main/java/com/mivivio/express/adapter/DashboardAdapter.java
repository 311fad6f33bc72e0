/*
 * Builds the dashboard tiles from a list of DashboardItemModel: each row_dashboard_item row gets
 * the model's icon resource and title. Every bind installs a click listener that passes the
 * model's id, not the adapter position, to OnDashboardClickListener, so callers can switch on ids
 * that do not change if the list is reordered. The list is kept by reference, and the row count is
 * its current size.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.interfaces.OnDashboardClickListener;
import com.mivivio.express.model.DashboardItemModel;

import java.util.List;

/**
 * Section tiles of MainActivity: icon and title. A tap hands the tile's number (its id, not its
 * place in the list) to the click listener.
 */
public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.DashboardViewHolder> {

    private final Context context;
    private final List<DashboardItemModel> dashboardItemList;
    private final OnDashboardClickListener onDashboardClickListener;

    public DashboardAdapter(Context context, List<DashboardItemModel> dashboardItemList,
                            OnDashboardClickListener onDashboardClickListener) {
        this.context = context;
        this.dashboardItemList = dashboardItemList;
        this.onDashboardClickListener = onDashboardClickListener;
    }

    @NonNull
    @Override
    public DashboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's XML layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.row_dashboard_item, parent, false);
        return new DashboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardViewHolder holder, int position) {
        final DashboardItemModel item = dashboardItemList.get(position);
        holder.dashItemImage.setImageResource(item.getDashImage());
        holder.title.setText(item.getTitle());
        // The lambda captures this position's item, and the click listener is replaced on every
        // bind, so a recycled holder always reports the tile it currently shows. The listener is
        // called without a check and must not be null.
        holder.itemView.setOnClickListener(v -> onDashboardClickListener.onDashBoardItem(item.getId()));
    }

    @Override
    public int getItemCount() {
        return dashboardItemList.size();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter; the icon and title views
     * are looked up once per inflated row.
     */
    public class DashboardViewHolder extends RecyclerView.ViewHolder {
        private final ImageView dashItemImage;
        private final TextView title;

        public DashboardViewHolder(View itemView) {
            super(itemView);
            dashItemImage = itemView.findViewById(R.id.dashItemImage);
            title = itemView.findViewById(R.id.dashItemTitle);
        }
    }
}
