/*
 * Lists purchase records in rows built from item_service_buy. The date is shown as given, the
 * coupon follows "Coupon : ", and the amount sits between "Amount : " and " point". A row tap
 * sends the view and bound position to the listener stored by setClickListener, which must be set
 * before any row can be tapped.
 */
package com.mivivio.express.activity.allservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.activity.allservice.data.BuyList;
import com.mivivio.express.activity.allservice.data.listener.BuyItemClickListener;

import java.util.List;

public class ServiceBuyListAdapter extends RecyclerView.Adapter<ServiceBuyListAdapter.WithDrawAcceptViewHolder> {

    private Context context;
    private List<BuyList> buylist;
    BuyItemClickListener buyItemClickListener;

    public ServiceBuyListAdapter(Context context, List<BuyList> buylist) {
        this.context = context;
        this.buylist = buylist;

    }

    @Override
    public WithDrawAcceptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_service_buy, parent, false);
        return new WithDrawAcceptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WithDrawAcceptViewHolder holder, final int position) {

        final BuyList buyList = buylist.get(position);
        // The date goes to setText unchanged, unlike the two labelled fields below.
        holder.date.setText(buyList.getDate());
        holder.coupon.setText("Coupon : " +buyList.getCoupon());

        // Example: an amount of 50 is shown as "Amount : 50 point".
        holder.amount.setText("Amount : " +buyList.getAmount() +" point" );
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reads the field when the tap happens, so a listener set after binding still
                // receives taps.
                buyItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return buylist.size();
    }

    public class WithDrawAcceptViewHolder extends RecyclerView.ViewHolder {

        private TextView sl,date,coupon,amount;

        public WithDrawAcceptViewHolder(View itemView) {
            super(itemView);
            date= itemView.findViewById(R.id.date);
            coupon= itemView.findViewById(R.id.coupon);
            amount= itemView.findViewById(R.id.amount);
        }
    }

    public void setClickListener(BuyItemClickListener buyItemClickListener) {
        this.buyItemClickListener = buyItemClickListener;
    }
}
