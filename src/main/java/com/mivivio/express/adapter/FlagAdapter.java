/*
 * Shows a list of flag items, each with a drawable resource and a title taken from its model. A
 * tap on an item reports only its adapter position to the dashboard listener, so the listener must
 * map that index back to its own list to know which flag was chosen. Views are looked up once per
 * inflated row in the holder.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.interfaces.OnDashboardClickListener;
import com.mivivio.express.model.FlagModel;

import java.util.List;

public class FlagAdapter extends RecyclerView.Adapter<FlagAdapter.DashboardViewHolder> {

    private Context context;
    /**
     * Read live by reference; the position sent on click indexes into this same list.
     */
    private List<FlagModel> dashboardItemList;
    private OnDashboardClickListener onDashboardClickListener;

    public FlagAdapter(Context context, List<FlagModel> dashboardItemList,
                              OnDashboardClickListener onDashboardClickListener) {
        this.context = context;
        this.dashboardItemList = dashboardItemList;
        this.onDashboardClickListener = onDashboardClickListener;
    }

    @NonNull
    @Override
    public DashboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_flag, parent, false);

        return new DashboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardViewHolder holder, final int position) {
        FlagModel dashboardItemModel = dashboardItemList.get(position);
       // getImage supplies a drawable resource id, so the image is set locally with no network
       // load.
       holder.dashItemImage.setImageResource(dashboardItemModel.getImage());
        holder.dashItemTitle.setText(dashboardItemModel.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the index this row had when last bound, e.g. the third item reports 2;
                // no model data is passed.
                onDashboardClickListener.onDashBoardItem(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dashboardItemList.size();
    }

    /**
     * Caches the row's views so each bind skips the id lookups.
     */
    public class DashboardViewHolder extends RecyclerView.ViewHolder {
        private ImageView dashItemImage;
        private TextView dashItemTitle;
        private CardView cardView;

        public DashboardViewHolder(@NonNull View itemView) {
            super(itemView);
            dashItemImage = itemView.findViewById(R.id.flagImg);
            dashItemTitle = itemView.findViewById(R.id.flagTitle);
            cardView = itemView.findViewById(R.id.dashboard_card);
        }
    }
}
