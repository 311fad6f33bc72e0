/*
 * Shows products in a home-screen category strip, with image, title and price in each
 * eco_home_category_product_layout row. Tapping any of those three views forwards the product id
 * to ShoppingItemOnClick, leaving navigation to the host. The adapter keeps no state beyond the
 * list and listener it is given.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivivio.express.Networks.Model.ECOShoppingProductListModel;
import com.mivivio.express.R;
import com.mivivio.express.interfaces.OnShoppingItemClickListener;
import com.mivivio.express.store.AppSessionManager;

import java.util.List;

public class EcoHomeCategoryProductAdapter extends RecyclerView.Adapter<EcoHomeCategoryProductAdapter.EcommerceProductViewHolder> {

    private Context context;
    private List<ECOShoppingProductListModel> ecommerceProductList;
    private OnShoppingItemClickListener onShoppingItemClickListener;

    public EcoHomeCategoryProductAdapter(Context context, List<ECOShoppingProductListModel> ecommerceProductList, OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.ecommerceProductList = ecommerceProductList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.eco_home_category_product_layout, parent, false);
        return new EcommerceProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, final int position) {


        // Captured as final so the click handlers below report the id of the product bound to this
        // row at bind time.
        final ECOShoppingProductListModel ecoProductModel = ecommerceProductList.get(position);

        holder.ecoProductName.setText(ecoProductModel.getTitle());
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());


        // A new session manager per bind supplies baseURL, which is joined to the relative image
        // path; Glide shows the placeholder until that URL loads.
        AppSessionManager appSessionManager = new AppSessionManager(context);

        Glide.with(context.getApplicationContext()).
                load(appSessionManager.getUserDetails().get("baseURL") + ecoProductModel.getImage()).
                placeholder(R.drawable.placeholder).
                into(holder.ecoProductImage);

        // Image, title and price all behave the same, so a tap anywhere on the visible content
        // opens the same product.
        holder.ecoProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });
        holder.ecoProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });
        holder.ecoProductPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return ecommerceProductList.size();
    }

    /**
     * Caches the three row views, found once when the row is inflated.
     */
    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder {

        ImageView ecoProductImage;
        TextView ecoProductName, ecoProductPrice;

        public EcommerceProductViewHolder(@NonNull View itemView) {
            super(itemView);

            ecoProductImage = itemView.findViewById(R.id.eco_product_image);
            ecoProductName = itemView.findViewById(R.id.eco_product_name);
            ecoProductPrice = itemView.findViewById(R.id.eco_product_price);
        }
    }
}
