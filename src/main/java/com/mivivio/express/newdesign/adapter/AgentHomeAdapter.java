/*
 * Shows agent menu tiles as labelled icons that can be reordered by dragging and tapped to open.
 * In onBindViewHolder, each label string picks its icon, and a tap reports the row's position to
 * the listener set through SetClickItem. When a tile is dragged, onItemMove reorders the backing
 * list in place and tells the RecyclerView. It then rewrites the whole order into the
 * "item_order_agent" preferences file.
 */
package com.mivivio.express.newdesign.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.newdesign.other.NewShopItemClickListener;

import java.util.Collections;
import java.util.List;

public class AgentHomeAdapter extends RecyclerView.Adapter<AgentHomeAdapter.ViewHolder> {

    /**
     * The list is held by reference, so moves also reorder the list the caller passed in.
     */
    private List<String> dataList;
    Context context;
    NewShopItemClickListener newHomeItemClickListener;
    private SharedPreferences sharedPreferences;

    public AgentHomeAdapter(List<String> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        // This adapter has its own preferences file. MyAdapter uses the same item_N key names but
        // a different file, so the two stored orders stay apart.
        sharedPreferences = context.getSharedPreferences("item_order_agent", Context.MODE_PRIVATE);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView Image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_text);
            Image = itemView.findViewById(R.id.Image);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String item = dataList.get(position);
        holder.textView.setText(item);

        // Labels must match a case exactly, including the double space in "Order Report  page 3"
        // and "Report  Special Products" and the trailing space in "Transfer ". A label with no
        // case sets no image, so a recycled view keeps the icon it showed before.
        switch (dataList.get(position)) {
            case "Point Transfer": {
                holder.Image.setImageResource(R.drawable.sptnew);
                break;
            }
            case "Point Transfer Report": {
                holder.Image.setImageResource(R.drawable.sptr);
                break;
            }
            case "Order Page 1&2": {
                holder.Image.setImageResource(R.drawable.aopnew);
                break;
            }
            case "Order Report Page 1&2": {
                holder.Image.setImageResource(R.drawable.aoprnew);
                break;
            }
            case "Order page 3": {
                holder.Image.setImageResource(R.drawable.aoptr);
                break;
            }
            case "Order Report  page 3": {
                holder.Image.setImageResource(R.drawable.aoptreer);
                break;
            }
            case "Order Special Products": {
                holder.Image.setImageResource(R.drawable.aosp);
                break;
            }
            case "Report  Special Products": {
                holder.Image.setImageResource(R.drawable.acpr);
                break;
            }
            case "Transfer ":{
                holder.Image.setImageResource(R.drawable.ic_fund_transfer_report);
                break;
            }
        }
        // SetClickItem must be called before the first tap. The listener receives the row's
        // current position, which follows the tile after a drag.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newHomeItemClickListener.onNewItemClick(v, holder.getAdapterPosition());
            }
        });
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    // Moves an item within the list and persists the new order
    public void onItemMove(int fromPosition, int toPosition) {
        swapItems(fromPosition, toPosition);
        Log.w("data",""+dataList);

        // Save the updated dataList to SharedPreferences
        saveDataList(dataList);
    }

    /**
     * Example: for [A, B, C, D] and a move from 1 to 3, the swaps (1,2) then (2,3) give [A, C, D,
     * B]. B lands at 3 and the items in between shift up by one. Equal positions swap nothing but
     * still send a move notice.
     */
    public void swapItems(int fromPosition, int toPosition) {
        // Shift the item step by step to its new position
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(dataList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(dataList, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    private void saveDataList(List<String> data) {
        // Save the data to SharedPreferences
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear(); // Clear existing data to ensure ordering is maintained

        // Save the size of the data list
        editor.putInt("dataAgentList_size", data.size());

        // Save each item with a unique key
        for (int i = 0; i < data.size(); i++) {
            // Keys run from item_0 to item_(size-1). With 3 tiles the file holds
            // dataAgentList_size = 3 plus item_0, item_1 and item_2. The clear above removes
            // leftover keys, such as item_3, from a longer earlier list.
            editor.putString("item_" + i, data.get(i));
        }

        // apply updates memory at once and writes to disk in the background, so saving during a
        // drag does not block the UI thread.
        editor.apply();
    }

    /**
     * Replaces any earlier listener, so only the last one set receives taps.
     */
    public void SetClickItem(NewShopItemClickListener newHomeItemClickListener){
        this.newHomeItemClickListener = newHomeItemClickListener;
    }
}
