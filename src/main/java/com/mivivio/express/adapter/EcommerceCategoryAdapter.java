/*
 * Shows home categories as image-and-name tiles and plays a zoom-in animation on each tile the
 * first time its position scrolls into view. lastPosition records the furthest position animated
 * so far. onViewDetachedFromWindow stops any running animation so that a recycled view does not
 * carry it to another position. Tapping a tile passes the category name, not an id, to the
 * listener.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivivio.express.Networks.Model.ECOShoppingHomeCategoryListModel;
import com.mivivio.express.R;
import com.mivivio.express.interfaces.OnHomeCategoryListener;
import com.mivivio.express.store.AppSessionManager;

import java.util.List;

public class EcommerceCategoryAdapter extends RecyclerView.Adapter<EcommerceCategoryAdapter.EcommerceCategoryViewHolder> {

    private Context context;
    private List<ECOShoppingHomeCategoryListModel> ecommerceCategoryList;
    private OnHomeCategoryListener onHomeCategoryListener;
    /**
     * Highest position already animated; -1 means none yet, so position 0 animates on its first
     * bind.
     */
    private int lastPosition = -1;

    public EcommerceCategoryAdapter(Context context, List<ECOShoppingHomeCategoryListModel> ecommerceCategoryList, OnHomeCategoryListener onHomeCategoryListener) {
        this.context = context;
        this.ecommerceCategoryList = ecommerceCategoryList;
        this.onHomeCategoryListener = onHomeCategoryListener;
    }

    @NonNull
    @Override
    public EcommerceCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.ecommerce_category_layout, parent, false);
        return new EcommerceCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceCategoryViewHolder holder, int position) {

        final ECOShoppingHomeCategoryListModel categoryModel = ecommerceCategoryList.get(position);

        AppSessionManager appSessionManager = new AppSessionManager(context);

        Glide.with(context.getApplicationContext()).
                load(appSessionManager.getUserDetails().get("baseURL") + categoryModel.getImage()).
                placeholder(R.drawable.placeholder).
                into(holder.categoryImage);

        holder.categoryName.setText(categoryModel.getCategory());

        // Runs after the image and name are set; setAnimation decides whether this position still
        // needs the zoom.
        setAnimation(holder.categoryImage, position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category name is the only value handed back, so the host identifies
                // categories by this text.
                onHomeCategoryListener.onHomeCategoryListener(categoryModel.getCategory());
            }
        });
    }

    @Override
    public void onViewDetachedFromWindow(EcommerceCategoryViewHolder holder) {

        // Without this call, a zoom started on a tile that leaves the screen could still be
        // running when its holder is rebound.
        holder.clearAnimation();
    }

    @Override
    public int getItemCount() {
        return ecommerceCategoryList.size();
    }

    public class EcommerceCategoryViewHolder extends RecyclerView.ViewHolder {

        private ImageView categoryImage;
        private TextView categoryName;

        public EcommerceCategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            categoryImage = itemView.findViewById(R.id.eco_category_image);
            categoryName = itemView.findViewById(R.id.eco_category_name);
        }

        public void clearAnimation() {
            categoryImage.clearAnimation();
        }
    }

    private void setAnimation(View viewToAnimate, int position) {

        // Only positions beyond the furthest one already seen animate. Scrolling from 0 through 5
        // animates each tile, but returning to position 3 plays nothing because 3 is not greater
        // than 5.
        if (position > lastPosition) {
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
            viewToAnimate.startAnimation(anim);
            lastPosition = position;
        }
    }
}
