/*
 * Displays a list of Product entries in a RecyclerView, one inflated row per entry showing the
 * product name. Each bind restarts an anticlockwise rotation on the row's animation view and sets
 * a click listener that reports the bound position to the OnAdListClick callback given at
 * construction, so the caller maps that position back to its own list.
 */
package com.mivivio.express.activity.SpecialProduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.activity.SpecialProduct.data.Product;
import com.mivivio.express.interfaces.OnAdListClick;

import java.util.List;

public class SpecialProductAdapter extends RecyclerView.Adapter<SpecialProductAdapter.AdListViewHolder> {

    private Context context;
    private List<Product> adList;
    private OnAdListClick onAdListClick;

    public SpecialProductAdapter(Context context, List<Product> adList, OnAdListClick onAdListClick) {
        this.context = context;
        this.adList = adList;
        this.onAdListClick = onAdListClick;
    }

    @Override
    public AdListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_special_list, parent, false);
        return new SpecialProductAdapter.AdListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdListViewHolder holder, final int position) {
        // Reads the entry at this adapter position; the list is held by reference, so its size
        // must still match what getItemCount last reported.
        final Product SpModel = adList.get(position);

        holder.adTitle.setText(SpModel.getName());



        // The animation is loaded again on every bind, so a recycled row restarts its rotation
        // from the beginning.
        Animation antiRotateClk = AnimationUtils.loadAnimation(context, R.anim.rotate_anticlockwise);
        holder.animation_view.startAnimation(antiRotateClk);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound, not the Product itself.
                onAdListClick.getAdPosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return adList.size();
    }


    public class AdListViewHolder extends RecyclerView.ViewHolder {
        TextView adTitle;
        ImageView animation_view;

        public AdListViewHolder(View itemView) {
            super(itemView);
            adTitle = itemView.findViewById(R.id.title);
            animation_view = itemView.findViewById(R.id.lottieAnimationViewSpecial);
        }
    }

}
