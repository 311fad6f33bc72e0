/*
 * Shows about-us products in a RecyclerView, one row per list element, each with a title and an
 * image loaded by Glide. Tapping a row shows that product's URL in a short toast. The adapter
 * holds the given list directly, so the row count and contents follow that list as it stands
 * whenever the view asks.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivivio.express.Networks.Model.AboutUsProductListModel;
import com.mivivio.express.R;

import java.util.List;

public class AboutUsProductsAdapter extends RecyclerView.Adapter<AboutUsProductsAdapter.MyViewHolder> {
    private Context context;
    private List<AboutUsProductListModel> auList;

    public AboutUsProductsAdapter(List<AboutUsProductListModel> auList, Context context) {
        this.auList = auList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_aboutus_product, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final AboutUsProductListModel aboutUsModel = auList.get(position);
        holder.textViewProductName.setText(aboutUsModel.getTitle());
        // The app logo is the placeholder while loading and the error image if the load fails;
        // fitCenter scales the image to fit inside the view.
        Glide.with(context).load(aboutUsModel.getImage()).apply(new RequestOptions()
                .error(R.drawable.bridge_app_main_logo)
                .placeholder(R.drawable.bridge_app_main_logo)
                .fitCenter()).into(holder.imageViewProductImg);

        // A new listener is set on every bind, replacing the previous item's one, so a recycled
        // row reports the product it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, aboutUsModel.getUrl(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return auList.size();
    }

    /**
     * Looks up the title and image views once per row, so binding does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewProductName;
        private ImageView imageViewProductImg;

        public MyViewHolder(View itemView) {
            super(itemView);

            imageViewProductImg = itemView.findViewById(R.id.img_rowAboutUSProducts);
            textViewProductName = itemView.findViewById(R.id.txt_rowAboutUSProducts);
        }
    }
}
