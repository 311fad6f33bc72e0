/*
 * Shows a list of labels as rows from the list_item layout, picks each row's icon by the label's
 * exact text, and lets the user reorder the rows. A drag reaches onItemMove, which moves the entry
 * one slot at a time in the list, tells RecyclerView about the move, and then rewrites the whole
 * order into the item_order_other preference file. A row click is passed, with the row's current
 * position, to the listener set by SetClickItem, so that listener has to be set before any row is
 * clicked.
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

public class OtherAdapter extends RecyclerView.Adapter<OtherAdapter.ViewHolder> {

    private List<String> dataList;
    Context context;
    NewShopItemClickListener newHomeItemClickListener;
    private SharedPreferences sharedPreferences;
    public OtherAdapter(List<String> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        sharedPreferences = context.getSharedPreferences("item_order_other", Context.MODE_PRIVATE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String item = dataList.get(position);
        holder.textView.setText(item);
        // Matching is exact and case-sensitive. A label with no case here leaves the image
        // untouched, so a recycled row can keep the icon of the item it showed before.
        switch (dataList.get(position)) {
            case "Qr & Bar Code Scanner":
                holder.Image.setImageResource(R.drawable.scan);
                break;
            case "Profession":
                holder.Image.setImageResource(R.drawable.pnew);
                break;
            case "Agriculture Info":
                holder.Image.setImageResource(R.drawable.ainew);
                break;
            case "Games":
                holder.Image.setImageResource(R.drawable.gamesnew);
                break;
            case "Weather":
                holder.Image.setImageResource(R.drawable.weathernew);
                break;
            case "Live TV":
                holder.Image.setImageResource(R.drawable.ltnew);
                break;
            case "Video Gallery":
                holder.Image.setImageResource(R.drawable.vg);
                break;
            case "Dhaka Stock Exchange":
                holder.Image.setImageResource(R.drawable.dsenew);
                break;
            case "Business Directory":
                holder.Image.setImageResource(R.drawable.bdtr);
                break;
            case "Update App":
                holder.Image.setImageResource(R.drawable.up);
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read when the click happens, not taken from the bound
                // position, because rows moved by dragging are not rebound and their original
                // position would be stale.
                newHomeItemClickListener.onNewItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void onItemMove(int fromPosition, int toPosition) {
        swapItems(fromPosition, toPosition);
        Log.w("data","" +dataList);
        saveDataList(dataList);
    }

    /**
     * Moves the item at fromPosition to toPosition by swapping neighbours one step at a time. For
     * 1 to 3 it swaps (1,2) then (2,3), so the item lands at 3 and the two items it passed shift
     * up to 1 and 2. Equal positions swap nothing.
     */
    public void swapItems(int fromPosition, int toPosition) {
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
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Clearing first removes item_ keys beyond the new size, such as an item_9 left from an
        // earlier, longer list.
        editor.clear();
        editor.putInt("dataOtherList_size", data.size());
        for (int i = 0; i < data.size(); i++) {
            editor.putString("item_" + i, data.get(i));
        }
        // apply writes to disk in the background, so saving after a drag step does not block the
        // UI thread.
        editor.apply();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView Image;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_text);
            Image = itemView.findViewById(R.id.Image);
        }
    }

    public void SetClickItem(NewShopItemClickListener newHomeItemClickListener) {
        this.newHomeItemClickListener = newHomeItemClickListener;
    }

}
