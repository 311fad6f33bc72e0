/*
 * Shows the main home menu as labelled icon tiles that can be reordered by dragging and tapped to
 * open. In onBindViewHolder, each label string picks its icon. A tap hands the tile's label, not
 * its position, to the listener set through SetClickItem. When a tile is dragged, onItemMove
 * reorders the backing list in place, notifies the RecyclerView, and rewrites the complete order
 * into the "item_order" preferences file.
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
import com.mivivio.express.newdesign.other.NewHomeItemClickListener;

import java.util.Collections;
import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

    /**
     * The list is held by reference, so moves also reorder the caller's list.
     */
    private List<String> dataList;
    String ln = "";
    Context context;
    NewHomeItemClickListener newHomeItemClickListener;
    private SharedPreferences sharedPreferences;


    public MyAdapter(List<String> dataList, Context context) {
        this.dataList = dataList;
        this.context=context;
        // The order is stored in the "item_order" file under dataList_size and item_N keys.
        // AgentHomeAdapter uses the same item_N names but in its own file, so the two orders never
        // overwrite each other.
        sharedPreferences = context.getSharedPreferences("item_order", Context.MODE_PRIVATE);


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


        // Each label picks one drawable and must match its case letter for letter. A label not
        // listed leaves the ImageView unchanged, so after recycling it can show another tile's
        // icon. New labels need a case here to get an icon.
        switch (dataList.get(position)) {
            case "E-Commerce": {
                holder.Image.setImageResource(R.drawable.ecm);
                break;
            }
            case "Pharmacy": {
                holder.Image.setImageResource(R.drawable.capsule);
                break;
            }
            case "News": {
                holder.Image.setImageResource(R.drawable.news);
                break;
            }
            case "Mission Vision": {
                holder.Image.setImageResource(R.drawable.mission);
                break;
            }


            case "Notice": {
                holder.Image.setImageResource(R.drawable.noticenew);
                break;
            }
            case "Ads": {
                holder.Image.setImageResource(R.drawable.adsnew);
                break;
            }
            case "Message": {
                holder.Image.setImageResource(R.drawable.msgnew);
                break;
            }
            case "Recharge": {
                holder.Image.setImageResource(R.drawable.rechargenew);
                break;
            }
            case "Shop": {
                holder.Image.setImageResource(R.drawable.shopnew);
                break;
            }
            case "Sales": {
                holder.Image.setImageResource(R.drawable.salesnew);
                break;
            }
            case "Sister Concern": {
                holder.Image.setImageResource(R.drawable.sister);
                break;
            }
            case "Blood Request": {
                holder.Image.setImageResource(R.drawable.bloodnew);
                break;
            }
            case "Scholarship": {
                holder.Image.setImageResource(R.drawable.sqr);
                break;
            }
            case "Request for Ads": {
                holder.Image.setImageResource(R.drawable.rads);
                break;
            }
            case "Help Line": {
                holder.Image.setImageResource(R.drawable.helpnew);
                break;
            }
            case "Upgrade": {
                holder.Image.setImageResource(R.drawable.upgradenew);
                break;
            }
            case "Accounts": {
                holder.Image.setImageResource(R.drawable.accnew);
                break;
            }
            case "Payment Method": {
                holder.Image.setImageResource(R.drawable.pmnew);
                break;
            }
            case "Bonus Withdraw": {
                holder.Image.setImageResource(R.drawable.ptnew);
                break;
            }
            case "Transfer": {
                holder.Image.setImageResource(R.drawable.ptn);
                break;
            }
            case "Al Quran": {
                holder.Image.setImageResource(R.drawable.alnew);
                break;
            }
        }
        // The listener receives the label captured at bind time. After a drag the label still
        // matches the tile, because the holder moves along with its data.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newHomeItemClickListener.onNewItemClick(v, item);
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
     * Example moving backwards: for [A, B, C, D] and a move from 3 to 0, the swaps (3,2), (2,1)
     * and (1,0) give [D, A, B, C]. D ends at 0 and the others shift down by one.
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
        editor.putInt("dataList_size", data.size());

        // Save each item with a unique key
        for (int i = 0; i < data.size(); i++) {
            // After a move the file lists the labels in their new order. For example, 20 labels
            // give dataList_size = 20 and keys item_0 through item_19. The clear above drops any
            // extra keys left by a longer earlier list.
            editor.putString("item_" + i, data.get(i));
        }

        // apply commits in memory right away and writes to disk in the background.
        editor.apply();
    }

    /**
     * Must be set before any tile is tapped, because onClick calls this listener directly. A later
     * call replaces the earlier listener.
     */
    public void SetClickItem(NewHomeItemClickListener newHomeItemClickListener){
        this.newHomeItemClickListener = newHomeItemClickListener;
    }
}
