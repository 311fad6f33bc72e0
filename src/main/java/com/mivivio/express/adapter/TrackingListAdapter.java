/*
 * Shows tracked people in a RecyclerView, one row per model entry, with a name, a time value and a
 * picture, and opens TrackNowActivity with that entry's coordinates when the row is tapped.
 * Binding the last row calls the bottom-reached listener so the caller can load more entries into
 * the list it passed in.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.R;
import com.mivivio.express.activity.TrackNowActivity;
import com.mivivio.express.model.TrackingPeopleListModel;
import com.mivivio.express.store.AppSessionManager;

import java.util.List;

public class TrackingListAdapter extends RecyclerView.Adapter<TrackingListAdapter.MyViewHolder> {
    private List<TrackingPeopleListModel> gdList;
    private Context context;

    OnBottomReachedListener onBottomReachedListener;

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.trackListUserName)
        TextView textViewUserName;

        @BindView(R.id.trackListDate)
        TextView trackListDate;

        @BindView(R.id.trackListUserImage)
        ImageView trackListUserImage;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The list is kept by reference, so entries the caller adds later show up once the adapter is
     * notified; getItemCount reads the current size.
     */
    public TrackingListAdapter(List<TrackingPeopleListModel> gdList, Context context) {
        this.gdList = gdList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tracking_list, parent, false);

        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // This fires on each bind of the final index: with 10 entries, binding position 9 calls
        // onBottomReached(9). The listener must be set before the list is shown, because it is
        // called unconditionally.
        if (position == gdList.size()-1) {
            onBottomReachedListener.onBottomReached(position);
        }
        final TrackingPeopleListModel dList = gdList.get(position);

        holder.textViewUserName.setText("User Name: "+dList.getName());
        holder.trackListDate.setText("Full Name: "+dList.getTime());

        // The image URL is the session's "baseURL" value joined directly to the entry's image
        // path, and the male-user drawable shows while it loads. A new session manager is built on
        // every bind.
        AppSessionManager appSessionManager = new AppSessionManager(context);
        Glide.with(context.getApplicationContext())
                .load(appSessionManager.getUserDetails().get("baseURL")+dList.getImage())
                .placeholder(R.drawable.ic_user_male)
                .into(holder.trackListUserImage);

        // The listener captures dList, so a tap sends the coordinates of the entry bound to this
        // holder at that time, as the extras "lat" and "longe".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TrackNowActivity.class);
                intent.putExtra("lat",dList.getLate());
                intent.putExtra("longe",dList.getLong());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return gdList.size();
    }


}
