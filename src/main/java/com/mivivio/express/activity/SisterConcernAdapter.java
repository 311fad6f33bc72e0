/*
 * RecyclerView adapter that shows each DashboardItemModel as a row inflated from layout_sister,
 * filled with the item's image resource and title. onBindViewHolder and getItemCount read the list
 * passed to the constructor directly by position, so the rows follow that list. A separate copy is
 * also taken at construction.
 */
package com.mivivio.express.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.model.DashboardItemModel;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

public class SisterConcernAdapter extends RecyclerView.Adapter<SisterConcernAdapter.DashboardViewHolder> {

    private Context context;
    private List<DashboardItemModel> dashboardItemList;
    /**
     * Copy of the list taken at construction time. Later changes to dashboardItemList don't reach
     * it.
     */
    private ArrayList<DashboardItemModel> dashListFull;

    AppSessionManager appSessionManager;

    public SisterConcernAdapter(Context context, List<DashboardItemModel> dashboardItemList) {
        this.context = context;
        this.dashboardItemList = dashboardItemList;
        this.dashListFull = new ArrayList<>(dashboardItemList);

    }

    @Override
    public DashboardViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // A new session manager is created each time a row view is made.
        appSessionManager = new AppSessionManager(context);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_sister, parent, false);
        return new DashboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DashboardViewHolder holder, final int position) {

        // position lies between 0 and getItemCount() - 1, so the get call stays inside the list.
        DashboardItemModel dashboardItemModel = dashboardItemList.get(position);
        holder.dashItemImage.setImageResource(dashboardItemModel.getDashImage());
        holder.title.setText(dashboardItemModel.getTitle());


    }

    @Override
    public int getItemCount() {
        return dashboardItemList.size();
    }


    /**
     * Caches the image and title views of one row, so binding doesn't search the layout again.
     */
    public class DashboardViewHolder extends RecyclerView.ViewHolder {

        private ImageView dashItemImage;
        private TextView title;

        public DashboardViewHolder(View itemView) {
            super(itemView);

            dashItemImage = itemView.findViewById(R.id.imageVIew);
            title = itemView.findViewById(R.id.title);

        }

    }


}
