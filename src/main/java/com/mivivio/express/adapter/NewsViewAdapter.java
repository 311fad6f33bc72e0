/*
 * Lists news items in a RecyclerView, each row showing an image, title, description, formatted
 * date and a publish status label. Items come in through the constructor, through newItems, which
 * swaps the list, or through addItems, which appends to the current one, and each change redraws
 * all rows. A tap reports only the row position, and getItem maps that position back to its news
 * item.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.daldafen.andutils.android.ViewHelper;
import com.github.daldafen.andutils.java.DateUtils;
import com.mivivio.express.R;
import com.mivivio.express.activity.news.ModelClass.ShowNews.NewNewsList;
import com.mivivio.express.databinding.RowNewsViewItemBinding;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class NewsViewAdapter extends RecyclerView.Adapter<NewsViewAdapter.MyViewHolder> {

    private static final String TAG = "NewsViewAdapter";
    /**
     * Initialised empty but replaced by the list the constructor receives, which the adapter then
     * holds by reference.
     */
    List<NewNewsList> newsItems = new ArrayList<>();
    OnItemClickListener onItemClickListener;
    Context context;

    public NewsViewAdapter(Context context, List<NewNewsList> newsItems){
        this.context = context;
        this.newsItems = newsItems;
    }


    public void setOnItemClickListener(OnItemClickListener l){
        this.onItemClickListener = l;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.row_news_view_item, parent, false
        ));
    }

    public void addItems(List<NewNewsList> items){
        // Appends in place, so the list given to the constructor or to newItems must be mutable,
        // and its owner sees the added items as well.
        newsItems.addAll(items);
        notifyDataSetChanged();
    }

    public void newItems(List<NewNewsList> items){
        newsItems = items;
        notifyDataSetChanged();
    }

    public NewNewsList getItem(int position){
        // Reads the currently held list, so a position is only valid against the items as they
        // were when it was reported.
        return newsItems.get(position);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NewNewsList news = newsItems.get(position);
        Log.d(TAG, "onBindViewHolder: " + news.toString());

        // Loads the image from a fixed upload path joined with the item's image name, with no
        // placeholder while it loads.
        Glide.with(holder.itemView.getContext())
                .load("http://media-host.example/assets/admin/uploads/member/small/"+news.getImage())
                .into(holder.binding.imageView);

        holder.binding.textTitle.setText(news.getTitle());
        holder.binding.textDetails.setText(news.getDescription());
        try {
            // Rewrites the stored yyyy-MM-dd date in the "MMM dd, yyyy" pattern. If parsing fails,
            // the date text shows the stored date as it is.
            holder.binding.textDate.setText(DateUtils.changeDateFormat(news.getMemberDate(), "yyyy-MM-dd", "MMM dd, yyyy"));
        } catch (ParseException e) {
            holder.binding.textDate.setText(news.getMemberDate());
        }


        // Status 0 shows an orange "pending" label and status 1 a green "publish" label. Any other
        // value leaves the label's text, color and visibility as this method found them.
        if (news.getPublish().equals(0)){
            holder.binding.textStatus.setText("pending");
            holder.binding.textStatus.setBackgroundColor(0xFFFF6F00);
            ViewHelper.showView(holder.binding.textStatus);
        }
        else if(news.getPublish().equals(1)){
            holder.binding.textStatus.setText("publish");
            holder.binding.textStatus.setBackgroundColor(0xFF4CAF50);
            ViewHelper.showView(holder.binding.textStatus);
        }

        // Reports the position captured at this bind; nothing happens if no listener has been set.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null){
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return newsItems.size();
    }



    public class MyViewHolder extends RecyclerView.ViewHolder{

        RowNewsViewItemBinding binding;

        public MyViewHolder(RowNewsViewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
