/*
 * Shows shop tiles, each built from a DashModel's name and drawable, and reports taps by position.
 * The listener must be supplied through SetOnClick before a tile is tapped.
 */
package com.mivivio.express.newdesign.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.newdesign.other.NewShopItemClickListener;
import com.mivivio.express.newdesign.utility.DashModel;

import java.util.List;

public class NewShopAdapter extends RecyclerView.Adapter<NewShopAdapter.AdListViewHolder> {

    private Context context;
    /**
     * Held by reference, so the tiles and the count come straight from the caller's list.
     */
    private List<DashModel> adList;

    private NewShopItemClickListener newHomeItemClickListener;


    public NewShopAdapter(Context context, List<DashModel> adList) {
        this.context= context;
        this.adList = adList;
    }

    public class AdListViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView imageView;


        public AdListViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.item_text);
            imageView = itemView.findViewById(R.id.Image);

        }
    }

    @Override
    public AdListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given at construction rather than the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        return new AdListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdListViewHolder holder, final int position) {


        Log.d("sizde", "" + adList.size());
        DashModel adListModel = adList.get(position);

        holder.title.setText(adListModel.getName());

        // getImage must return a drawable resource id, since it is passed to setImageResource.
        holder.imageView.setImageResource(adListModel.getImage());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, so it is the row's index in adList as of the
                // last bind.
                newHomeItemClickListener.onNewItemClick(v, position);
            }
        });
    }


    @Override
    public int getItemCount() {

        return adList.size();

    }

    /**
     * Replaces any earlier listener, and only the last one set receives taps.
     */
    public void SetOnClick(NewShopItemClickListener newHomeItemClickListener){
        this.newHomeItemClickListener = newHomeItemClickListener;
    }
}
