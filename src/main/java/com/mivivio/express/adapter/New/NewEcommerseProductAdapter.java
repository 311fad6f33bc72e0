/*
 * Shows shopping products in a RecyclerView, each row filled from a product model with its title,
 * price and an image that Glide loads from the session's base URL plus the model's image path.
 * Four parts of a row, the image, the name, the price and the add-to-cart area, all send the
 * product id to the same listener method, so to the caller a tap on any of them is the same event.
 * The list and listener are fixed at construction and the adapter keeps no state of its own
 * between binds.
 */
package com.mivivio.express.adapter.New;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivivio.express.Networks.Model.ECOShoppingProductListModel;
import com.mivivio.express.R;
import com.mivivio.express.interfaces.OnShoppingItemClickListener;
import com.mivivio.express.store.AppSessionManager;

import java.util.HashMap;
import java.util.List;

public class NewEcommerseProductAdapter extends RecyclerView.Adapter<NewEcommerseProductAdapter.EcommerceProductViewHolder> {

    private Context context;
    private List<ECOShoppingProductListModel> ecommerceProductList;
    private OnShoppingItemClickListener onShoppingItemClickListener;

    public NewEcommerseProductAdapter(Context context, List<ECOShoppingProductListModel> ecommerceProductList, OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.ecommerceProductList = ecommerceProductList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_ecommerce_product_layout,parent,false);
        return new EcommerceProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, final int position) {

        // Final so the four click handlers below can capture it; each handler reports this product
        // until the holder is bound again.
        final ECOShoppingProductListModel ecoProductModel = ecommerceProductList.get(position);

        holder.ecoProductName.setText(ecoProductModel.getTitle());
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());

        // A fresh session manager is created on every bind to read the base URL; the image address
        // is that URL with the model's image path appended directly, with no separator added.
        AppSessionManager appSessionManager = new AppSessionManager(context);
        HashMap<String, String> user = appSessionManager.getUserDetails();
        String baseURL = user.get("baseURL");

        // Using the application context ties the load to the application's lifecycle rather than
        // the hosting screen's; the placeholder shows until the image is ready.
        Glide.with(context.getApplicationContext())
                .load(baseURL + ecoProductModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.ecoProductImage);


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

        // The add-to-cart area calls the same ShoppingItemOnClick as the other three views and
        // passes only the id, so this adapter adds nothing to a cart itself; what follows is up to
        // the listener.
        holder.ecoAddToCart.setOnClickListener(new View.OnClickListener() {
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
     * Looks up the four row views once per inflated row, so each later bind reuses them without
     * calling findViewById again.
     */
    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder {
        ImageView ecoProductImage;
        TextView ecoProductName, ecoProductPrice;
        LinearLayout ecoAddToCart;
        public EcommerceProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ecoProductImage = itemView.findViewById(R.id.eco_product_image);
            ecoProductName = itemView.findViewById(R.id.eco_product_name);
            ecoProductPrice = itemView.findViewById(R.id.eco_product_price);
            ecoAddToCart = itemView.findViewById(R.id.eco_add_cart);
        }
    }
}
