/*
 * Shows reward entries in rows built from item_reword. The date, user and title fill the date,
 * coupon and amount text views. Each row's image is loaded with Glide from a URL that puts the
 * "baseURL" value from AppSessionManager's user details in front of the entry's image path. The
 * app logo shows while an image loads and when the load fails.
 */
package com.mivivio.express.activity.allservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivivio.express.R;
import com.mivivio.express.activity.allservice.data.RewordModelList;
import com.mivivio.express.activity.allservice.data.listener.BuyItemClickListener;
import com.mivivio.express.store.AppSessionManager;

import java.util.List;

public class RewordAdapter extends RecyclerView.Adapter<RewordAdapter.WithDrawAcceptViewHolder> {

    private Context context;
    private List<RewordModelList> reword;
    BuyItemClickListener buyItemClickListener;

    public RewordAdapter(Context context, List<RewordModelList> reword) {
        this.context = context;
        this.reword = reword;

    }

    @Override
    public WithDrawAcceptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_reword, parent, false);
        return new WithDrawAcceptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WithDrawAcceptViewHolder holder, final int position) {

        final RewordModelList rewords = reword.get(position);
        // Concatenating with "" turns any value into text, so a null date shows as "null" and
        // setText never receives null.
        holder.date.setText("" +rewords.getDate());
        holder.coupon.setText("" +rewords.getUser());

        // A new session manager is created and queried on every bind to read the base URL.
        AppSessionManager sessionManager = new AppSessionManager(context);
        String baseURL = sessionManager.getUserDetails().get("baseURL");

        // Plain concatenation: a base of "B/" and a path of "p.png" give "B/p.png". A null base
        // yields a URL that starts with "null".
        String userImage = baseURL + rewords.getImage();

        // The placeholder shows during the load, and the error drawable replaces it when Glide
        // cannot load the URL.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.bridge_app_main_logo).error(R.drawable.bridge_app_main_logo);
        Glide.with(context).load(userImage).apply(requestOptions).into(holder.imvLogo);

        // The title, converted to text the same way, fills the amount view.
        holder.amount.setText(""+rewords.getTitle());

    }

    @Override
    public int getItemCount() {
        return reword.size();
    }

    public class WithDrawAcceptViewHolder extends RecyclerView.ViewHolder {

        private TextView sl,date,coupon,amount;
        private ImageView imvLogo;

        public WithDrawAcceptViewHolder(View itemView) {
            super(itemView);
            date= itemView.findViewById(R.id.date);
            coupon= itemView.findViewById(R.id.coupon);
            amount= itemView.findViewById(R.id.amount);
            imvLogo= itemView.findViewById(R.id.imvLogo);
        }
    }

    public void setClickListener(BuyItemClickListener buyItemClickListener) {
        this.buyItemClickListener = buyItemClickListener;
    }
}
