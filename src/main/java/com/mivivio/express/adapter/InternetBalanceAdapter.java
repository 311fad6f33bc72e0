/*
 * Shows internet packages in a RecyclerView, one layout_internet_balance_show row each, with the
 * package title and its amount followed by a fixed suffix character. Tapping a row first reports
 * its current adapter position to an optional OnItemClickListner, then opens PakageBuyActivity
 * with the package amount in the amount extra. Views are found with findViewById, not through a
 * binding class. Unlike the report adapters, there is no bottom-reached callback.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.activity.PakageBuyActivity;
import com.mivivio.express.model.InternetPakageListModel;

import java.util.List;

public class InternetBalanceAdapter extends RecyclerView.Adapter<InternetBalanceAdapter.BalanceViewHolder> {

    /**
     * Optional; each click checks it for null, so leaving it unset only skips the callback.
     */
    private OnItemClickListner listner;

    public void setOnItemClickListener(OnItemClickListner mylistener) {
        listner = mylistener;
    }

    private Context context;
    private List<InternetPakageListModel> internetBalanceDetails;

    public InternetBalanceAdapter(Context myContext, List<InternetPakageListModel> internetBalanceDetails) {
        this.context = myContext;
        this.internetBalanceDetails = internetBalanceDetails;
    }

    @NonNull
    @Override
    public BalanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_internet_balance_show,parent,false);
        return new BalanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BalanceViewHolder holder, int position) {
        // Final so the click listener can read the package this row was bound with.
        final InternetPakageListModel internetPakageListModel = internetBalanceDetails.get(position);

        holder.dataAmount.setText(internetPakageListModel.getTitle());
        // The amount and the suffix character are joined with no space between them.
        holder.balance.setText(internetPakageListModel.getAmount() + "\u09f3");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Uses the holder's current adapter position, and skips the callback when the
                // holder is no longer attached to a position.
                if (listner != null) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        listner.onItemClick(adapterPosition);
                    }
                }
                // Opens the purchase screen whether or not a listener is set, passing the amount
                // string under the key amount.
                Intent intent = new Intent(context, PakageBuyActivity.class);
                intent.putExtra("amount", internetPakageListModel.getAmount());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return internetBalanceDetails.size();
    }

    public class BalanceViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both views are looked up once in the constructor and reused on every bind.
         */
        TextView dataAmount;
        TextView balance;


        public BalanceViewHolder(@NonNull View itemView) {
            super(itemView);
            dataAmount = itemView.findViewById(R.id.details_data_adapter);
            balance = itemView.findViewById(R.id.balance_adapter);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listner != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listner.onItemClick(position);
                        }
                    }
                }
            });
        }

    }

    /**
     * Receives the adapter position of a tapped row; it is never called with NO_POSITION.
     */
    public interface OnItemClickListner {
        void onItemClick(int position);
    }
}
