/*
 * Renders services in rows built from item_service_list, showing each service's name and details
 * with two icons. Each row has three tap targets: the Facebook icon, the YouTube icon and the row
 * itself. Each one forwards the view and the bound position to its own method on a single
 * ServiceItemClickListener. That listener comes from setClickListener and is read at tap time, so
 * it must be set before any tap and can be swapped without rebinding.
 */
package com.mivivio.express.activity.allservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.activity.allservice.data.ServiceList;
import com.mivivio.express.activity.allservice.data.listener.ServiceItemClickListener;

import java.util.List;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.WithDrawAcceptViewHolder> {


    private Context context;
    private List<ServiceList> serviceList;
    ServiceItemClickListener buyItemClickListener;

    public ServiceListAdapter(Context context, List<ServiceList> serviceList) {
        this.context = context;
        this.serviceList = serviceList;

    }

    @Override
    public WithDrawAcceptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_service_list, parent, false);
        return new WithDrawAcceptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WithDrawAcceptViewHolder holder, final int position) {

        // The handlers below capture this position. The caller maps each of the three callbacks
        // back to the same entry in its own list.
        final ServiceList serviceLists = serviceList.get(position);
        holder.name.setText(serviceLists.getName());
        holder.details.setText(serviceLists.getDetails());

        // Giving the icons their own click listeners makes them clickable, so a tap on an icon
        // reaches only that icon's callback and not onItemCLick.
        holder.facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyItemClickListener.onFacebookCLick(v, position);
            }
        });
        holder.youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyItemClickListener.onYouTubeCLick(v, position);
            }
        });
        // Taps anywhere else in the row land here and report onItemCLick.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyItemClickListener.onItemCLick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return serviceList.size();
    }

    public class WithDrawAcceptViewHolder extends RecyclerView.ViewHolder {

        private TextView name,id,details;
        private ImageView facebook,youtube;

        public WithDrawAcceptViewHolder(View itemView) {
            super(itemView);
            name= itemView.findViewById(R.id.name);
            id= itemView.findViewById(R.id.id);
            details= itemView.findViewById(R.id.details);
            facebook= itemView.findViewById(R.id.facebook);
            youtube= itemView.findViewById(R.id.youtube);

        }
    }

    public void setClickListener(ServiceItemClickListener buyItemClickListener) {
        this.buyItemClickListener = buyItemClickListener;
    }
}
