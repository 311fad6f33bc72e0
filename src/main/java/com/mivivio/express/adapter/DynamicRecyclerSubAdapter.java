/*
 * Shows one category's products as tiles with a name, a price and an image, and opens the product
 * detail screen when a tile is tapped. Each bind reads "baseURL" from AppSessionManager's user
 * details and appends the product's image path. Glide loads the combined address into the tile,
 * showing a placeholder until the image arrives. The tapped product's ID goes to
 * EcoProductsDetailsActivity under the "ShoppingProduct_id" extra.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.mivivio.express.Networks.Model.HomeCategoryProductListModel;
import com.mivivio.express.R;
import com.mivivio.express.activity.EcoProductsDetailsActivity;
import com.mivivio.express.store.AppSessionManager;

import java.util.List;

public class DynamicRecyclerSubAdapter extends RecyclerView.Adapter<DynamicRecyclerSubAdapter.DynamicRecyclerSubViewHolder> {

    /**
     * Supplied per category by DynamicRecyclerMainAdapter; this adapter only reads it by position.
     */
    private List<HomeCategoryProductListModel> dynamicSubRvList;

    private Context context;

    public DynamicRecyclerSubAdapter(Context context, List<HomeCategoryProductListModel> dynamicSubRvList) {
        this.context = context;
        this.dynamicSubRvList = dynamicSubRvList;
    }

    @NonNull
    @Override
    public DynamicRecyclerSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dynamic_sub_recycler, parent, false);
        return new DynamicRecyclerSubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicRecyclerSubViewHolder holder, int position) {
        HomeCategoryProductListModel dynamicSubRvModel = dynamicSubRvList.get(position);
        holder.subTitle.setText(dynamicSubRvModel.getName());

        // A new session manager is created on every bind, solely to read the base URL.
        AppSessionManager appSessionManager = new AppSessionManager(context );
        // The price text is shown as received, with no formatting.
        holder.eco_product_price.setText(dynamicSubRvModel.getPrice());

        // Product image path is relative to the stored base URL
        RequestBuilder<Drawable> builder = Glide.with(context.getApplicationContext())
                .load(appSessionManager.getUserDetails().get("baseURL") + dynamicSubRvModel.getImage())
                .placeholder(R.drawable.placeholder);
        // Loading into the view replaces any request still attached to a recycled ImageView, so a
        // reused tile does not keep its old image.
        builder.into(holder.productImage);


        //----------------------CLICK ACTION ON SUB ----------------------------
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intenteco = new Intent(context, EcoProductsDetailsActivity.class);
                // Uses the model captured at bind time; rebinding a recycled tile replaces this
                // listener with one for the new product.
                intenteco.putExtra("ShoppingProduct_id", dynamicSubRvModel.getID());
                context.startActivity(intenteco);

            }
        });
    }


    @Override
    public int getItemCount() {
        return dynamicSubRvList.size();
    }

    /**
     * Caches the tile's three views so binds skip repeated lookups.
     */
    public class DynamicRecyclerSubViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        TextView subTitle;
        TextView eco_product_price;
        public DynamicRecyclerSubViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.eco_product_image);
            subTitle = itemView.findViewById(R.id.eco_product_name);
            eco_product_price = itemView.findViewById(R.id.eco_product_price);
        }
    }
}
