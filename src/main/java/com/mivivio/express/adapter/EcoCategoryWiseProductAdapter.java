/*
 * Shows a category's products as rows of image, title and price, and signals the host when the
 * last row binds so it can fetch more. Tapping the image, title or price sends the product id to
 * ShoppingItemOnClick. Tapping the add-to-cart area sends the row position to getProductToAddCart
 * instead, so the host must resolve that position against the same list it gave this adapter. The
 * list is held by reference, so items the host appends appear as rows once it calls a notify
 * method.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivivio.express.CallBack.OnAddToCartListener;
import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.Networks.Model.ECOShoppingCategoryDetailListModel;
import com.mivivio.express.R;
import com.mivivio.express.interfaces.OnShoppingItemClickListener;
import com.mivivio.express.store.AppSessionManager;

import java.util.List;

public class EcoCategoryWiseProductAdapter extends RecyclerView.Adapter<EcoCategoryWiseProductAdapter.EcommerceProductViewHolder> {

    private Context context;
    private List<ECOShoppingCategoryDetailListModel> categoryDetailList;
    private OnShoppingItemClickListener onShoppingItemClickListener;
    private OnAddToCartListener onAddToCartListener;
    /**
     * This listener is set only through setOnBottomReachedListener, not the constructor. It must
     * be set before the last row binds, because that call has no null check.
     */
    private OnBottomReachedListener onBottomReachedListener;

    public EcoCategoryWiseProductAdapter(Context context, List<ECOShoppingCategoryDetailListModel> categoryDetailList, OnShoppingItemClickListener onShoppingItemClickListener, OnAddToCartListener onAddToCartListener) {
        this.context = context;
        this.categoryDetailList = categoryDetailList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
        this.onAddToCartListener = onAddToCartListener;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.product_list_layout, parent, false);
        return new EcommerceProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, final int position) {

        // This fires on every bind of the final position, e.g. position 19 of 20 items, including
        // when that row scrolls back into view. The host therefore receives repeated calls for the
        // same position until the list grows.
        if (position == categoryDetailList.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }

        final ECOShoppingCategoryDetailListModel ecoProductModel = categoryDetailList.get(position);

        holder.ecoProductName.setText(ecoProductModel.getTitle());
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());

        AppSessionManager appSessionManager = new AppSessionManager(context);

        // The image URL is the session's baseURL joined directly to the product's relative image
        // path, with no separator added here.
        Glide.with(context.getApplicationContext()).
                load(appSessionManager.getUserDetails().get("baseURL") + ecoProductModel.getImage()).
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

        // Passes the position captured at bind time, not the product id.
        holder.addToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddToCartListener.getProductToAddCart(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryDetailList.size();
    }

    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder {

        private ImageView ecoProductImage, ecoAddToCart;
        private TextView ecoProductName, ecoProductPrice;
        private ConstraintLayout addToCart;

        public EcommerceProductViewHolder(@NonNull View itemView) {
            super(itemView);

            ecoProductImage = itemView.findViewById(R.id.eco_product_image);
            ecoProductName = itemView.findViewById(R.id.eco_product_name);
            ecoProductPrice = itemView.findViewById(R.id.eco_product_price);
            ecoAddToCart = itemView.findViewById(R.id.eco_add_cart);
            // The constraintLayout2 container is the view that takes the add-to-cart click in
            // onBindViewHolder.
            addToCart = itemView.findViewById(R.id.constraintLayout2);
        }
    }
}
