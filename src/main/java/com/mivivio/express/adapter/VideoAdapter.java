/*
 * Lists video entries with a title and date per row and forwards a tap on a row to the click
 * listener given in the constructor, passing the row's position. Binding the final row notifies a
 * bottom-reached listener, which the caller sets separately after construction.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.CallBack.RecycleViewItemClickListener;
import com.mivivio.express.R;
import com.mivivio.express.model.DownloadListModel;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.DownloadViewHolder> {

    private Context context;
    private List<DownloadListModel> downloadList;
    private OnBottomReachedListener onBottomReachedListener;
    private RecycleViewItemClickListener recycleViewItemClickListener;

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    public class DownloadViewHolder extends RecyclerView.ViewHolder{
        private TextView vdoTitle;
        private TextView vdoDate;
        private ConstraintLayout vdoItem;

        public DownloadViewHolder(View itemView) {
            super(itemView);

            vdoTitle = itemView.findViewById(R.id.vdoTitle);
            vdoDate= itemView.findViewById(R.id.vdoDate);
            vdoItem = itemView.findViewById(R.id.vdoItem);
        }
    }

    /**
     * The click listener is supplied here, while the bottom-reached listener comes later through
     * its setter. It must be set before the last row binds.
     */
    public VideoAdapter(Context context, List<DownloadListModel> downloadList, RecycleViewItemClickListener recycleViewItemClickListener) {
        this.context = context;
        this.downloadList = downloadList;
        this.recycleViewItemClickListener = recycleViewItemClickListener;
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_video,parent,false);
        return new DownloadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DownloadViewHolder holder, final int position) {
        final DownloadListModel downloadListModel = downloadList.get(position);

        // With 3 entries, binding position 2 calls onBottomReached(2). The item has already been
        // read, so an index beyond the list fails before this check.
        if(position==downloadList.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }
        holder.vdoTitle.setText(downloadListModel.getTitle());
        holder.vdoDate.setText(downloadListModel.getDate());
        // The tap target is the vdoItem layout, not itemView. The listener reports the position
        // passed to this bind, and the holder keeps that value until it is bound again.
        holder.vdoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recycleViewItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return downloadList.size();
    }


}
