/*
 * Lists stored login sessions, each row showing name, @username and profile image, with a tap to
 * select and a delete button. newItems replaces the list wholesale and addItem grows it, and both
 * redraw every row. Clicks go to one optional listener that is set after construction.
 */
package com.mivivio.express.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivivio.express.R;
import com.mivivio.express.data.db.entity.MultiLogin;
import com.mivivio.express.databinding.RowMultiSessionLoginListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class MultiSessionLoginListAdapter extends RecyclerView.Adapter<MultiSessionLoginListAdapter.MyViewHolder> {
    private static final String TAG = "MultiSessionLoginListAd";
    /**
     * Starts empty so the adapter can be attached and bound before any items arrive.
     */
    List<MultiLogin> list = new ArrayList<>();
    private OnItemClickListener mListener;

    public void newItems(List<MultiLogin> items) {
        list = items;
        notifyDataSetChanged();
    }

    /**
     * Appends to whichever list newItems last supplied, so that list must accept additions and its
     * owner sees the new item too.
     */
    public void addItem(MultiLogin item) {
        list.add(item);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_multi_session_login_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MultiLogin obj = list.get(position);
        Log.d(TAG, "onBindViewHolder: " + obj);

        holder.binding.textName.setText(obj.getName());
        // Prefixes the username with "@", so "sam" is shown as "@sam".
        holder.binding.textUsername.setText("@"+obj.getUsername());

        Glide.with(holder.itemView.getContext())
                .load((obj.getImageUrl()))
                .placeholder(R.drawable.profile_default_img)
                .into(holder.binding.image);


        // The position is captured at bind time. Both handlers check the listener for null, so
        // rows can be shown and tapped before one is set.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onItemClick(obj, position);
        });

        holder.binding.btnDelete.setOnClickListener( v -> {
            if (mListener != null)
                mListener.onDeleteClick(obj, position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setOnItemClickListener(OnItemClickListener l) {
        this.mListener = l;
    }


    static class MyViewHolder extends RecyclerView.ViewHolder{

        RowMultiSessionLoginListItemBinding binding;

        public MyViewHolder(RowMultiSessionLoginListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public interface OnItemClickListener {
        void onItemClick(MultiLogin multiLogin, int position);
        void onDeleteClick(MultiLogin multiLogin, int position);
    }
}
