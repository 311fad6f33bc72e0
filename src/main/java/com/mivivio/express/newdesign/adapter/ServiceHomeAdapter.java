/*
 * Lists service labels as list_item rows, gives each one a drawable chosen by its exact label, and
 * forwards clicks to a NewShopItemClickListener. A drag-to-reorder gesture reaches onItemMove,
 * which shifts the entry through the list step by step, notifies RecyclerView, and saves the new
 * order to the item_order_service preference file. The order is stored as a count under
 * dataServiceList_size plus one item_<index> string per position. The data list is the caller's
 * own instance, so the displayed order and the saved order both come from it.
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

public class ServiceHomeAdapter extends RecyclerView.Adapter<ServiceHomeAdapter.ViewHolder> {

    private List<String> dataList;
    Context context;
    NewShopItemClickListener newHomeItemClickListener;
    private SharedPreferences sharedPreferences;
    public ServiceHomeAdapter(List<String> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        // Opened once here and reused for every save; each save replaces the file's whole
        // contents.
        sharedPreferences = context.getSharedPreferences("item_order_service", Context.MODE_PRIVATE);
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
        // Each case must match the label text exactly, including case and spacing. An unlisted
        // label gets no icon set during this bind.
        switch (dataList.get(position)) {
            case "Electricity Bill":
                holder.Image.setImageResource(R.drawable.elecnew);
                break;
            case "Gass Bill":
                holder.Image.setImageResource(R.drawable.gass);
                break;
            case "WASA Bill":
                holder.Image.setImageResource(R.drawable.wasa);
                break;
            case "Buy Service":
                holder.Image.setImageResource(R.drawable.bsnew);
                break;
            case "Travel":
                holder.Image.setImageResource(R.drawable.travelnew);
                break;
            case "Buy List":
                holder.Image.setImageResource(R.drawable.buylistnew);
                break;
            case "Make own Service":
                holder.Image.setImageResource(R.drawable.moservice);
                break;
            case "Service List":
                holder.Image.setImageResource(R.drawable.servicelistnew);
                break;
            case "Service Map":
                holder.Image.setImageResource(R.drawable.smapnew);
                break;
            case "Ride Share":
                holder.Image.setImageResource(R.drawable.newride);
                break;
            case "Bus Finder":
                holder.Image.setImageResource(R.drawable.busfindernew);
                break;
            case "Reward":
                holder.Image.setImageResource(R.drawable.cup);
                break;
            case "Offer List":
                holder.Image.setImageResource(R.drawable.notification);
                break;
            case "Training":
                holder.Image.setImageResource(R.drawable.ic_training);
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read when the click happens, so it stays null until
                // SetClickItem runs. The position passed is the row's current one, which can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed or is not yet laid
                // out.
                newHomeItemClickListener.onNewItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Updates the list and the screen first and saves afterwards, so the stored order matches what
     * is shown once the move is done.
     */
    public void onItemMove(int fromPosition, int toPosition) {
        swapItems(fromPosition, toPosition);
        Log.w("data","" +dataList);
        saveDataList(dataList);
    }

    public void swapItems(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(dataList, i, i + 1);
            }
        } else {
            // Moving up, for example from 4 to 1, swaps (4,3), (3,2) and (2,1). The item climbs to
            // 1 and the three items it passed each shift down one slot.
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(dataList, i, i - 1);
            }
        }
        // Called after the list is already reordered, so the move animation and any later bind
        // read the new order.
        notifyItemMoved(fromPosition, toPosition);


    }

    private void saveDataList(List<String> data) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Old keys are dropped before writing, so nothing from an earlier, longer list survives
        // past the new dataServiceList_size.
        editor.clear();
        editor.putInt("dataServiceList_size", data.size());
        for (int i = 0; i < data.size(); i++) {
            editor.putString("item_" + i, data.get(i));
        }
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
