/*
 * Shows the home screen's special offers using the same product card layout as the search results,
 * filled from offer models instead. Rows are read live from the caller's list, so the list owner
 * must notify the adapter of changes. For each bound row, the image address is the session's
 * stored base URL plus the offer's image path. A tap on the image, title, price or cart icon
 * reports the offer's id to the shopping click listener.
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
import com.mivivio.express.Networks.Model.HomeSpecialOfferListModel;
import com.mivivio.express.R;
import com.mivivio.express.interfaces.OnShoppingItemClickListener;
import com.mivivio.express.store.AppSessionManager;

import java.util.List;

public class EcommerseSpecialProductAdapter extends RecyclerView.Adapter<EcommerseSpecialProductAdapter.EcommerceProductViewHolder> {

    private Context context;
    /**
     * Kept by reference, so the item count and bound rows always reflect the caller's current
     * list.
     */
    private List<HomeSpecialOfferListModel> homeSpecialOfferList;
    private OnShoppingItemClickListener onShoppingItemClickListener;

    public EcommerseSpecialProductAdapter(Context context, List<HomeSpecialOfferListModel> homeSpecialOfferList,
                                          OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.homeSpecialOfferList = homeSpecialOfferList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, leaving RecyclerView to add the row when
        // it lays it out.
        View view = LayoutInflater.from(context).inflate(R.layout.ecommerce_product_layout, parent, false);

        return new EcommerceProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, final int position) {
        // Declared final so the anonymous listeners below can capture it, and each holds the offer
        // bound at this moment.
        final HomeSpecialOfferListModel homeSpecialOfferListModel = homeSpecialOfferList.get(position);

        holder.ecoProductName.setText(homeSpecialOfferListModel.getTitle());
        holder.ecoProductPrice.setText(homeSpecialOfferListModel.getPrice());
        // A new session manager is built on every bind to read the stored base URL.
        AppSessionManager appSessionManager = new AppSessionManager(context);

        // Glide concatenates the base URL and relative image path, e.g. "B/" and "o.jpg" become
        // "B/o.jpg", and shows the placeholder until the image arrives.
        Glide.with(context.getApplicationContext())
                .load(appSessionManager.getUserDetails().get("baseURL") + homeSpecialOfferListModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.ecoProductImage);

        holder.ecoProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every click target in the card reports the same offer id, so the listener
                // handles them all the same way.
                onShoppingItemClickListener.ShoppingItemOnClick(homeSpecialOfferListModel.getId());
            }
        });

        holder.ecoProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShoppingItemClickListener.ShoppingItemOnClick(homeSpecialOfferListModel.getId());
            }
        });

        holder.ecoProductPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShoppingItemClickListener.ShoppingItemOnClick(homeSpecialOfferListModel.getId());
            }
        });

        holder.ecoAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cart icon behaves the same as the other views here; it does not pass
                // anything that marks the tap as an add-to-cart.
                onShoppingItemClickListener.ShoppingItemOnClick(homeSpecialOfferListModel.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return homeSpecialOfferList.size();
    }

    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder {

        /**
         * Package-private, unlike the search adapter's holder, though only this adapter reads the
         * fields.
         */
        ImageView ecoProductImage, ecoAddToCart;
        TextView ecoProductName, ecoProductPrice;

        public EcommerceProductViewHolder(@NonNull View itemView) {
            super(itemView);

            // The ids must exist in the product card layout; findViewById returns null for a
            // missing one, and binding would then fail.
            ecoProductImage = itemView.findViewById(R.id.eco_product_image);
            ecoProductName = itemView.findViewById(R.id.eco_product_name);
            ecoProductPrice = itemView.findViewById(R.id.eco_product_price);
            ecoAddToCart = itemView.findViewById(R.id.eco_add_cart);

        }
    }
}
