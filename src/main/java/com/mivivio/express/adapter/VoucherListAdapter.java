/*
 * Shows vouchers as table rows in a RecyclerView. Each row holds a serial, voucher number,
 * quantity, amount, date and a colored status label, and a tap opens VoucherDetailsActivity for
 * that voucher. Binding the last row notifies the bottom-reached listener so the caller can append
 * more vouchers to the list it passed in.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.R;
import com.mivivio.express.activity.VoucherDetailsActivity;
import com.mivivio.express.model.VoucherListModel;

import java.util.List;

public class VoucherListAdapter extends RecyclerView.Adapter<VoucherListAdapter.TableViewHolder> {

    List<VoucherListModel> tableModels;
    Context context;
    OnBottomReachedListener onBottomReachedListener;
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }


    /**
     * The holder finds its six text views once when it is created, and every later bind reuses
     * them.
     */
    public class TableViewHolder extends RecyclerView.ViewHolder{
        TextView textViewSerial,  voucherNo, textViewQnt, textViewAmount, voucherDate, voucherStatus;

        public TableViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewSerial = itemView.findViewById(R.id.voucherSL);
            voucherNo = itemView.findViewById(R.id.voucherNo);
            textViewQnt = itemView.findViewById(R.id.voucherQty);
            textViewAmount = itemView.findViewById(R.id.voucherAmount);
            voucherDate = itemView.findViewById(R.id.voucherDate);
            voucherStatus = itemView.findViewById(R.id.voucherStatus);
        }
    }

    public VoucherListAdapter(List<VoucherListModel> tableModels, Context context) {
        this.tableModels = tableModels;
        this.context = context;
    }

    @NonNull
    @Override
    public TableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_voucher_list, parent, false);
        return new TableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TableViewHolder holder, int position) {

        // With 20 vouchers, binding position 19 calls onBottomReached(19). The listener must be
        // set before the list is shown, because it is called unconditionally.
        if (position == tableModels.size()-1) {
            onBottomReachedListener.onBottomReached(position);
        }
        final VoucherListModel selectedItem = tableModels.get(position);


        // Status codes map to a label and a background color: "0" is Pending, "1" is Clear and "2"
        // is Delivered. Any other value sets neither, so a recycled holder keeps the label and
        // color of the voucher it showed before. getStatus must not return null.
        if(selectedItem.getStatus().equals("0")){
            holder.voucherStatus.setBackgroundColor(Color.parseColor("#F0AD4E"));
            holder.voucherStatus.setText("Pending");
        } else if(selectedItem.getStatus().equals("1")){
            holder.voucherStatus.setBackgroundColor(Color.parseColor("#5CB85C"));
            holder.voucherStatus.setText("Clear");
        }else if(selectedItem.getStatus().equals("2")){
            holder.voucherStatus.setBackgroundColor(Color.parseColor("#0F73AC"));
            holder.voucherStatus.setText("Delivered");
        }

        holder.voucherNo.setText(selectedItem.getVoucher());
        // The serial shown comes from the model, not from the row position, so it appears exactly
        // as the server-side value gives it.
        holder.textViewSerial.setText(selectedItem.getSerial());
        holder.textViewQnt.setText(selectedItem.getUnit());
        holder.textViewAmount.setText(selectedItem.getAmount());
        holder.voucherDate.setText(selectedItem.getDate());


        // The listener captures selectedItem, so a tap opens the voucher bound at that time. Its
        // number goes in the "voucher" extra together with the constant "checkActivity" marker.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, VoucherDetailsActivity.class);
                intent.putExtra("voucher",selectedItem.getVoucher());
                intent.putExtra("checkActivity","voucher");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tableModels.size();
    }

}
