/*
 * Shows a product list in which each row loads an image with Glide and shows labelled code, name,
 * brand, price and point. The image URL is the baseURL stored in AppSessionManager's user details
 * joined with the model's image path. When the last row binds, its position goes to the listener
 * set by setOnBottomReachedListener.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.Networks.Model.ProductListDataListModel;
import com.mivivio.express.R;
import com.mivivio.express.store.AppSessionManager;

import java.util.List;

public class ProductListMLMAdapter extends RecyclerView.Adapter<ProductListMLMAdapter.MyViewHolder> {

    private List<ProductListDataListModel> listModel;
    private Context context;

    private OnBottomReachedListener onBottomReachedListener;

    public ProductListMLMAdapter(List<ProductListDataListModel> listModel, Context context) {
        this.listModel = listModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_list_mlm, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // notify the listener once the last row is bound
        if (position == listModel.size() - 1) {
            // setOnBottomReachedListener must have been called before the last row binds, because
            // the listener is invoked directly. For 10 items this fires at position 9.
            onBottomReachedListener.onBottomReached(position);
        }
        ProductListDataListModel dataModel = listModel.get(position);

        // baseURL is read from the session on every bind, so a change to the stored value shows up
        // in rows bound afterwards.
        AppSessionManager appSessionManager = new AppSessionManager(context);
        String baseURL = appSessionManager.getUserDetails().get("baseURL");

        Glide
                .with(context)
                .load(baseURL+dataModel.getImage())
                .apply(new RequestOptions()
                        .error(R.drawable.bridge_app_main_logo)
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .fitCenter()
                )
                .into(holder.imageViewProductImage);
        holder.textViewProductName.setText("Name: "+dataModel.getName());
        holder.textViewProductCode.setText("Code: "+dataModel.getCode());
        holder.textViewProductBrand.setText("Brand: "+dataModel.getBrand());
        // The price gets a " Tk" suffix, so 250 shows as "Price: 250 Tk".
        holder.textViewProductPrice.setText("Price: "+dataModel.getPrice()+" Tk");
        holder.textViewProductPoint.setText("Point: "+dataModel.getPoint());
    }

    @Override
    public int getItemCount() {
        return listModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_rowMLM_productlist_productImage)
        ImageView imageViewProductImage;
        @BindView(R.id.tv_rowMLM_productlist_productCode)
        TextView textViewProductCode;
        @BindView(R.id.tv_rowMLM_productlist_productName)
        TextView textViewProductName;
        @BindView(R.id.tv_rowMLM_productlist_productBrand)
        TextView textViewProductBrand;
        @BindView(R.id.tv_rowMLM_productlist_productPrice)
        TextView textViewProductPrice;
        @BindView(R.id.tv_rowMLM_productlist_productPoint)
        TextView textViewProductPoint;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
