/*
 * Binds the lines of one invoice from VoucherDetailsListModel into row_voucher_details rows.
 * Serial, name, quantity and amount each go to their own TextView, and there is no click handling.
 * The list is kept by reference, and the row count is its current size.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.model.VoucherDetailsListModel;

import java.util.List;

/**
 * The lines of one invoice: serial, product name, quantity and amount.
 */
public class VoucherDetailsAdapter extends RecyclerView.Adapter<VoucherDetailsAdapter.LineViewHolder> {

    private final List<VoucherDetailsListModel> lines;
    private final Context context;

    public VoucherDetailsAdapter(List<VoucherDetailsListModel> lines, Context context) {
        this.lines = lines;
        this.context = context;
    }

    @NonNull
    @Override
    public LineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the constructor's context; attachToRoot is false because
        // RecyclerView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.row_voucher_details, parent, false);
        return new LineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LineViewHolder holder, int position) {
        VoucherDetailsListModel line = lines.get(position);
        holder.serial.setText(line.getSerial());
        holder.name.setText(line.getName());
        // The model and view names differ: getQnt fills the qty view and getAmount fills the price
        // view.
        holder.qty.setText(line.getQnt());
        holder.price.setText(line.getAmount());
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    /**
     * An inner holder that keeps a reference to the adapter and looks up its four TextViews once
     * per inflated row.
     */
    public class LineViewHolder extends RecyclerView.ViewHolder {
        private final TextView serial, name, qty, price;

        public LineViewHolder(@NonNull View itemView) {
            super(itemView);
            serial = itemView.findViewById(R.id.voucherDetailsSL);
            name = itemView.findViewById(R.id.voucherDetailsName);
            qty = itemView.findViewById(R.id.voucherDetailsQty);
            price = itemView.findViewById(R.id.voucherDetailsPrice);
        }
    }
}
