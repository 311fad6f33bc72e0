/*
 * Shows product search results as a scrolling list of cards, each with a title, a price and an
 * image fetched over the network. The adapter reads rows straight from the list it was given, so
 * the caller owns that list and must notify the adapter after changing it. For each bound row, the
 * image address is the session's stored base URL joined to the item's image path. A tap on the
 * image, name, price or cart icon reports the same product id to the click listener.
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
import com.mivivio.express.Networks.Model.ECOShoppingProductSearchListModel;
import com.mivivio.express.R;
import com.mivivio.express.interfaces.OnShoppingItemClickListener;
import com.mivivio.express.store.AppSessionManager;

import java.util.List;

public class EcommerseProductSearchAdapter extends RecyclerView.Adapter<EcommerseProductSearchAdapter.EcommerceProductViewHolder> {

    /**
     * Used to inflate rows and to build a session manager on every bind; Glide is handed the
     * application context, so image loads follow the app's lifecycle rather than this context's.
     */
    private Context context;
    /**
     * Held by reference, not copied: getItemCount and onBindViewHolder read it live, so the row
     * count and contents follow whatever the owner does to this list.
     */
    private List<ECOShoppingProductSearchListModel> ecommerceProductSearchList;
    private OnShoppingItemClickListener onShoppingItemClickListener;

    public EcommerseProductSearchAdapter(Context context, List<ECOShoppingProductSearchListModel> ecommerceProductSearchList,
                                         OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.ecommerceProductSearchList = ecommerceProductSearchList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout params resolve against the
        // RecyclerView while leaving the attaching to RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.ecommerce_product_layout, parent, false);

        return new EcommerceProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, int position) {
        // Holders are recycled, so every view below, listeners included, is set again here;
        // otherwise a row could show or report an earlier item.
        ECOShoppingProductSearchListModel ecoProductModel = ecommerceProductSearchList.get(position);
        holder.ecoProductName.setText(ecoProductModel.getTitle());
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());
        AppSessionManager appSessionManager = new AppSessionManager(context);

        // The address is a plain string join, e.g. base "B/" plus image "p.png" gives "B/p.png";
        // the placeholder drawable shows until that load completes.
        Glide.with(context.getApplicationContext())
                .load(appSessionManager.getUserDetails().get("baseURL") + ecoProductModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.ecoProductImage);

        holder.ecoProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each listener captures this bind's model, so a recycled holder reports the id of
                // the item it was last bound to.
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

        holder.ecoAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cart icon sends the same id as the other three views, so the listener cannot
                // tell a cart tap from a tap to open the product.
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return ecommerceProductSearchList.size();
    }

    /**
     * Finds the four views once per inflated row so that binding does not repeat the lookups.
     */
    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder {

        private ImageView ecoProductImage, ecoAddToCart;
        private TextView ecoProductName, ecoProductPrice;

        public EcommerceProductViewHolder(@NonNull View itemView) {
            super(itemView);

            ecoProductImage = itemView.findViewById(R.id.eco_product_image);
            ecoProductName = itemView.findViewById(R.id.eco_product_name);
            ecoProductPrice = itemView.findViewById(R.id.eco_product_price);
            ecoAddToCart = itemView.findViewById(R.id.eco_add_cart);

        }
    }
}
