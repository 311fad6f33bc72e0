/*
 * Lists payment methods in a RecyclerView, showing an icon picked by matching each entry's method
 * name and two clickable labels. Glide loads the icon through the application context, with a
 * placeholder shown until it is ready. Each label's listener forwards the entry id to the
 * OnclickGetId callback with the fixed tag "old" or "new", so the callback learns both which entry
 * and which action was tapped.
 */
package com.mivivio.express.activity.WithdrwMethodCall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivivio.express.R;
import com.mivivio.express.activity.WithdrwMethodCall.ModelClass.PaymentDetails;

import java.util.List;

public class VendorAdapter extends RecyclerView.Adapter<VendorAdapter.ViewHolder> {
    private Context mcontext;
    private List<PaymentDetails>paymentDetailsList;

    /**
     * Receives every old/new tap; set once in the constructor.
     */
    OnclickGetId onclickGetId;


    public VendorAdapter(Context mcontext, List<PaymentDetails> paymentDetails,OnclickGetId onclickGetId) {
        this.mcontext = mcontext;
        this.paymentDetailsList = paymentDetails;

        this.onclickGetId =onclickGetId;
    }




    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context instead of the stored one, so the row uses the
        // parent's theme.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_method_show, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final PaymentDetails paymentDetails = paymentDetailsList.get(position);

        // Matching is exact and case-sensitive: "Nagad" loads the nogod drawable, but "nagad"
        // falls through to the final branch.
        if (paymentDetails.getMethod().equals("bKash")) {
            Glide.with(mcontext.getApplicationContext()).load(R.drawable.bkash)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.imageViewProductImg);
        }
        else if (paymentDetails.getMethod().equals("Nagad")) {
            Glide.with(mcontext.getApplicationContext()).load(R.drawable.nogod)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.imageViewProductImg);
        }
        else if (paymentDetails.getMethod().equals("Rocket")) {
            Glide.with(mcontext.getApplicationContext()).load(R.drawable.rocket)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.imageViewProductImg);
        }
        else if (paymentDetails.getMethod().equals("Bank Account")) {
            Glide.with(mcontext.getApplicationContext()).load(R.drawable.ic_bank)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.imageViewProductImg);
        }
        else if (paymentDetails.getMethod().equals("By Cash")) {
            Glide.with(mcontext.getApplicationContext()).load(R.drawable.ic_cash_on_delivery)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.imageViewProductImg);
        }

        else if (paymentDetails.getMethod().equals("Upay")) {
            Glide.with(mcontext.getApplicationContext()).load(R.drawable.upay)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.imageViewProductImg);
        }
        else {
            // Holders are recycled, so without clearing, a row with an unknown method would keep
            // the icon of the entry it showed before.
            Glide.with(mcontext.getApplicationContext()).clear(holder.imageViewProductImg);
        }

        // Both listeners are replaced on every bind, so a recycled row never reports its previous
        // entry.
        holder.old_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // paymentDetails is final and captured per bind, so each row's listener reports
                // its own entry's id.
                onclickGetId.getMethodId(paymentDetails.getId(),"old");
            }
        });

        holder.new_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickGetId.getMethodId(paymentDetails.getId(),"new");
            }
        });




    }

    @Override
    public int getItemCount() {
        return paymentDetailsList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageViewProductImg;
        private TextView old_click,new_click;




        public ViewHolder(View itemView) {
            super(itemView);
            imageViewProductImg = itemView.findViewById(R.id.method_image);

            old_click = itemView.findViewById(R.id.click_old);
            new_click = itemView.findViewById(R.id.click_new);


        }
    }


}
