/*
 * Displays purchase line items as rows showing serial, product name, quantity and a total price.
 * The total is computed on each bind from the model's amount and quantity strings and shown as
 * plain digits, while the other fields are shown as the model gives them.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.Networks.Model.PurchaseDetailsListModel;
import com.mivivio.express.R;

import java.util.List;

public class PurchaseDetailsAdapter extends RecyclerView.Adapter<PurchaseDetailsAdapter.PurchaseViewHolder> {

    private Context context;
    private List<PurchaseDetailsListModel> purchaseDetailsList;

    public PurchaseDetailsAdapter(Context context, List<PurchaseDetailsListModel> purchaseDetailsList) {
        this.context = context;
        this.purchaseDetailsList = purchaseDetailsList;
    }

    @Override
    public PurchaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_purchase_details, parent, false);
        return new PurchaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PurchaseViewHolder holder, int position) {
        PurchaseDetailsListModel purchaseListModel = purchaseDetailsList.get(position);

        holder.purchaseSL.setText(purchaseListModel.getSerial());
        holder.purchaseProductName.setText(purchaseListModel.getName());
        holder.purchaseQty.setText(purchaseListModel.getQnt());
        // Commas are removed from the amount only, then both strings are parsed as int. For
        // example, "1,250" and "3" give 1250 * 3 = 3750, shown as "3750". Integer.parseInt throws
        // NumberFormatException for decimals, spaces or empty text. Products above 2147483647 wrap
        // around in int arithmetic.
        int price = Integer.parseInt(purchaseListModel.getAmount().replace(",", "")) * Integer.parseInt(purchaseListModel.getQnt());
        holder.purchasePrice.setText(String.valueOf(price));

    }

    @Override
    public int getItemCount() {
        return purchaseDetailsList.size();
    }

    public class PurchaseViewHolder extends RecyclerView.ViewHolder {

        private TextView purchaseSL;
        private TextView purchaseProductName;
        private TextView purchaseQty;
        private TextView purchasePrice;

        public PurchaseViewHolder(View itemView) {
            super(itemView);

            // Each view is looked up once per holder, and a missing id leaves its field null.
            purchaseSL = itemView.findViewById(R.id.purchaseSL);
            purchaseProductName = itemView.findViewById(R.id.purchaseProductName);
            purchaseQty = itemView.findViewById(R.id.purchaseQty);
            purchasePrice = itemView.findViewById(R.id.purchasePrice);
        }
    }
}
