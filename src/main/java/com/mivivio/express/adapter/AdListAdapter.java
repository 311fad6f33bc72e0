/*
 * Shows a list of ads in a RecyclerView. Each row has a serial from 1, the ad title, its bonus and
 * a Lottie animation loaded from the card_one.json asset. A tap is passed to the supplied
 * OnAdListClick as a position, leaving the caller to look the ad up in its own list.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.mivivio.express.R;
import com.mivivio.express.interfaces.OnAdListClick;
import com.mivivio.express.model.AdListModel;

import java.util.List;

public class AdListAdapter extends RecyclerView.Adapter<AdListAdapter.AdListViewHolder> {

    private Context context;
    private List<AdListModel> adList;
    private OnAdListClick onAdListClick;

    public AdListAdapter(Context context, List<AdListModel> adList, OnAdListClick onAdListClick) {
        this.context = context;
        this.adList = adList;
        this.onAdListClick = onAdListClick;
    }

    @Override
    public AdListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.layout_ad_list,  parent, false);
        return new AdListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdListViewHolder holder, int position) {
        // Logs the list size under the tag sizde on every bind.
        Log.d("sizde",""+adList.size());

        AdListModel adListModel = this.adList.get(position);

        holder.adSL.setText(String.valueOf(position + 1));
        holder.adTitle.setText(adListModel.getTitle());
        holder.adBonus.setText("Bonus: "+adListModel.getBonus());
        // The animation asset is set by name on every bind, including for recycled rows.
        holder.animation_view.setAnimation("card_one.json");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound, not one looked up at click
                // time.
                onAdListClick.getAdPosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return adList.size();
    }

    public class AdListViewHolder extends RecyclerView.ViewHolder {
        private LottieAnimationView animation_view;
        private TextView adSL, adTitle, adBonus;

        public AdListViewHolder(View itemView) {
            super(itemView);

            adSL = itemView.findViewById(R.id.adSL);
            adTitle = itemView.findViewById(R.id.adTitle);
            adBonus = itemView.findViewById(R.id.adBonus);
            animation_view = itemView.findViewById(R.id.animation_view);
        }
    }
}
