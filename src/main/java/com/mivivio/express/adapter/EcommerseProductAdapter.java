/*
 * Lists products with image, title and price, and forwards the product id to ShoppingItemOnClick
 * when the image, title, price or add-to-cart icon is tapped. All four targets call that same
 * callback, so adding to the cart from this list goes through whatever screen the host opens for
 * that id. Image URLs are built from the session's stored baseURL and the product's relative path.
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

public class EcommerseProductAdapter extends RecyclerView.Adapter<EcommerseProductAdapter.EcommerceProductViewHolder> {

    private Context context;
    private List<ECOShoppingProductListModel> ecommerceProductList;
    private OnShoppingItemClickListener onShoppingItemClickListener;

    public EcommerseProductAdapter(Context context, List<ECOShoppingProductListModel> ecommerceProductList, OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.ecommerceProductList = ecommerceProductList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.ecommerce_product_layout, parent, false);
        return new EcommerceProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, final int position) {


        // Declared final so each click handler keeps the product bound at bind time; when the
        // holder is rebound, new handlers replace these.
        final ECOShoppingProductListModel ecoProductModel = ecommerceProductList.get(position);

        holder.ecoProductName.setText(ecoProductModel.getTitle());
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());


        AppSessionManager appSessionManager = new AppSessionManager(context);

        // The empty string between the two parts adds nothing, so the URL is baseURL followed
        // directly by the image path; the placeholder drawable shows until loading finishes.
        Glide.with(context.getApplicationContext()).
                load(appSessionManager.getUserDetails().get("baseURL")+""+ ecoProductModel.getImage()).
                placeholder(R.drawable.placeholder).
                into(holder.ecoProductImage);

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

        // The cart icon reports the product id, the same as the other three targets, rather than a
        // row position.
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
     * Holds the four row views, found once when the row is inflated, so rebinding only updates
     * their content and listeners.
     */
    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder {

        ImageView ecoProductImage, ecoAddToCart;
        TextView ecoProductName, ecoProductPrice;

        public EcommerceProductViewHolder(@NonNull View itemView) {
            super(itemView);

            ecoProductImage = itemView.findViewById(R.id.eco_product_image);
            ecoProductName = itemView.findViewById(R.id.eco_product_name);
            ecoProductPrice = itemView.findViewById(R.id.eco_product_price);
            ecoAddToCart = itemView.findViewById(R.id.eco_add_cart);
        }
    }
}
