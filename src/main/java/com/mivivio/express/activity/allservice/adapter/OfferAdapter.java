/*
 * Binds a list of offers into RecyclerView rows built from item_offer. Each offer's title goes
 * into the date view, and its date, prefixed with "Date : ", goes into the coupon view. A row tap
 * passes the tapped view and the bound position to the listener stored by setClickListener, so
 * that setter has to run before the first tap.
 */
package com.mivivio.express.activity.allservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.activity.allservice.data.OfferList;
import com.mivivio.express.activity.allservice.data.listener.BuyItemClickListener;

import java.util.List;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.WithDrawAcceptViewHolder> {

    private Context context;
    private List<OfferList> offer;
    /**
     * Stays null until setClickListener is called, and it is read only when a row is tapped.
     */
    BuyItemClickListener buyItemClickListener;

    public OfferAdapter(Context context, List<OfferList> offer) {
        this.context = context;
        this.offer = offer;

    }

    @Override
    public WithDrawAcceptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_offer, parent, false);
        return new WithDrawAcceptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WithDrawAcceptViewHolder holder, final int position) {

        // The click handler below captures this bound position, so the caller uses it as an index
        // into its own offer list.
        final OfferList offers = offer.get(position);
        holder.date.setText(offers.getTitle());
        // For example, a date of "D" shows as "Date : D".
        holder.coupon.setText("Date : " +offers.getDate());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list reference kept from the constructor, so changes the caller makes to that
        // list appear after the adapter is notified.
        return offer.size();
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
