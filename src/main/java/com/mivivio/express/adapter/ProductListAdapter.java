/*
 * Lists product search results in a RecyclerView, one row_product_list row per result, showing
 * code, name, brand and price. Each row's Add to Cart button passes that product's code, name,
 * brand and price to the ProductItemClickListener given to the constructor. ButterKnife fills the
 * holder's fields from the row view.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivivio.express.CallBack.ProductItemClickListener;
import com.mivivio.express.Networks.Model.ProductSearchListModel;
import com.mivivio.express.R;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> {
    private List<ProductSearchListModel> pslModel;
    private Context context;
    private ProductItemClickListener productItemClickListener;

    public ProductListAdapter(List<ProductSearchListModel> pslModel, Context context, ProductItemClickListener productItemClickListener) {
        this.pslModel = pslModel;
        this.context = context;
        this.productItemClickListener = productItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context; attachToRoot is false because RecyclerView attaches
        // rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // It is final so the anonymous listener below can capture it. Each bind replaces the
        // button's listener, so a reused holder reports the item it now shows.
        final ProductSearchListModel productSearchListModel = pslModel.get(position);
        holder.textViewProductID.setText("Product Id: "+productSearchListModel.getCode());
        holder.textViewProductName.setText("Product Name: "+productSearchListModel.getName());
        holder.textViewBrandName.setText("Brand: "+productSearchListModel.getBrand());
        // The price gets a " $" suffix, so a price of 12.5 shows as "Price: 12.5 $".
        holder.textViewProductPrice.setText("Price: "+productSearchListModel.getPrice()+" $");

        holder.buttonAddtoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback receives the raw model values, not the labelled text shown in the
                // row.
                productItemClickListener.onProductItemAddListner(productSearchListModel.getCode(),
                        productSearchListModel.getName(), productSearchListModel.getBrand(),
                        productSearchListModel.getPrice());
            }
        });
    }

    @Override
    public int getItemCount() {
        return pslModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_ProductID)
        TextView textViewProductID;
        @BindView(R.id.tv_product_Name)
        TextView textViewProductName;
        @BindView(R.id.tv_product_BrandName)
        TextView textViewBrandName;
        @BindView(R.id.tv_product_ProductPrice)
        TextView textViewProductPrice;
        @BindView(R.id.btn_product_AddToCart)
        Button buttonAddtoCart;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. If the layout lacks one of the ids, this
            // fails when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
