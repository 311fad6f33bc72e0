/*
 * Binds a list of home category models to category tiles in a RecyclerView, showing each
 * category's text and loading its image with Glide from a base URL read from the session. Binding
 * plays a zoom-in animation the first time each higher position appears, tracked by the shared
 * lastPosition field, and detaching a tile clears that animation. A tap on a tile passes the
 * category string to the listener given at construction.
 */
package com.mivivio.express.adapter.New;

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

import java.util.HashMap;
import java.util.List;

public class NewEcommerceCategoryAdapter extends RecyclerView.Adapter<NewEcommerceCategoryAdapter.EcommerceCategoryViewHolder> {

    private Context context;
    private List<ECOShoppingHomeCategoryListModel> ecommerceCategoryList;
    private OnHomeCategoryListener onHomeCategoryListener;

    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;

    public NewEcommerceCategoryAdapter(Context context, List<ECOShoppingHomeCategoryListModel> ecommerceCategoryList, OnHomeCategoryListener onHomeCategoryListener) {
        this.context = context;
        this.ecommerceCategoryList = ecommerceCategoryList;
        this.onHomeCategoryListener = onHomeCategoryListener;
    }

    @NonNull
    @Override
    public EcommerceCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_ecommerce_category_layout,parent,false);
        return new EcommerceCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceCategoryViewHolder holder, int position) {
        // Final so the click handler below can capture it; a recycled holder reports the category
        // it was most recently bound to.
        final ECOShoppingHomeCategoryListModel categoryModel = ecommerceCategoryList.get(position);

        // A new session manager is built on every bind just to read the base URL; the image
        // address is that URL with the model's image path appended by plain concatenation, with no
        // separator added.
        AppSessionManager appSessionManager = new AppSessionManager(context);
        HashMap<String, String> user = appSessionManager.getUserDetails();
        String baseURL = user.get("baseURL");

        // Glide is given the application context, so the load follows the application's lifecycle
        // rather than an activity's; the placeholder shows until the image arrives.
        Glide.with(context.getApplicationContext())
                .load(baseURL + categoryModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.categoryImage);
        holder.categoryName.setText(categoryModel.getCategory());

        setAnimation(holder.categoryImage, position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onHomeCategoryListener.onHomeCategoryListener(categoryModel.getCategory());
            }
        });

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull EcommerceCategoryViewHolder holder) {
        // Stops a running zoom on a row leaving the window, so a recycled view does not carry a
        // half-finished animation into its next bind.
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
            categoryImage = itemView.findViewById(R.id.eco_product_image);
            categoryName = itemView.findViewById(R.id.eco_product_name_title);
        }
        public void clearAnimation(){
            categoryImage.clearAnimation();
        }
    }

    /**
     * Animates only positions above every one already animated, then raises the mark: binding 0 to
     * 5 animates each, scrolling back to 3 does not because 3 is not above 5, and 6 animates next.
     * The mark never goes down, so list changes do not re-enable animation for earlier rows.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
