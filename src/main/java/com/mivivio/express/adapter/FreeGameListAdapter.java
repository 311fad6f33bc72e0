/*
 * Shows a list of free games in a RecyclerView, one row_free_game_option row per entry, with an
 * image loaded by Glide, a formatted play time and a validity date. The caller supplies the list
 * and an item-click callback at construction. It must also set a bottom-reached listener before
 * rows are bound, because binding the last row calls it. The list is held by reference, so the
 * caller can append to it and notify the adapter. Time and date text come from the two helper
 * methods below.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.CallBack.RecycleViewItemClickListener;
import com.mivivio.express.Networks.Model.FreeGameListDataListModel;
import com.mivivio.express.R;
import com.mivivio.express.store.AppSessionManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class FreeGameListAdapter extends RecyclerView.Adapter<FreeGameListAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied; its size drives both getItemCount and the last-row check in
     * onBindViewHolder.
     */
    private List<FreeGameListDataListModel> dataModel;
    private Context context;
    RecycleViewItemClickListener clickListener;
    AppSessionManager appSessionManager;

    private OnBottomReachedListener onBottomReachedListener;

    public FreeGameListAdapter(List<FreeGameListDataListModel> dataModel, Context context, RecycleViewItemClickListener clickListener) {
        this.dataModel = dataModel;
        this.context = context;
        this.clickListener = clickListener;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public FreeGameListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView;
        mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_free_game_option, parent, false);
        return new FreeGameListAdapter.MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull FreeGameListAdapter.MyViewHolder holder, int position) {
        // Fires whenever the last row is bound, which can happen more than once for the same
        // position if that row is rebound.
        if (position == dataModel.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }

        FreeGameListDataListModel mModel = dataModel.get(position);
        holder.textViewSL.setText(mModel.getSerial());
        // The base URL is read from the session on every bind and prefixed to the entry's image
        // path, so base B/ and image g.png give B/g.png. While loading, or if loading fails, the
        // app logo is shown.
        appSessionManager = new AppSessionManager(context);
        String imageBaseURL = appSessionManager.getUserDetails().get("baseURL");
        String userImageUrl = imageBaseURL + mModel.getImage();
        Glide.with(context).load(userImageUrl)
                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo)
                .placeholder(R.drawable.bridge_app_main_logo)
                .fitCenter()
            )
            .into(holder.imageViewGameImage);
        holder.textViewGameName.setText(mModel.getTitle());
        holder.textViewGameType.setText("Type: " + mModel.getType());
        // getTime must hold whole seconds as a decimal string; Long.parseLong throws on anything
        // else, and the exception escapes onBindViewHolder.
        holder.textViewGameTime.setText("Time: " + getSecToFullFormet(Long.parseLong(mModel.getTime())));
        holder.textViewGameValidity.setText("Validity: " + getDateCurrentTimeZone(mModel.getLastTime()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                clickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }



    /**
     * Turns a Unix time in seconds into text of the form dd MMM, yyyy HH:mm:ss a. For example,
     * with a default zone of UTC+6 and an English locale, 0 becomes 01 Jan, 1970 06:00:00 AM.
     * Non-numeric input throws from parseLong before the try; a failure inside the try returns an
     * empty string.
     */
    public String getDateCurrentTimeZone(String timestp) {
        long timestamp = Long.parseLong(timestp);
        try{
            Calendar calendar = Calendar.getInstance();
            TimeZone tz = TimeZone.getDefault();

            // Seconds to millis, then shift by the default time zone offset
            calendar.setTimeInMillis(timestamp * 1000);
            calendar.add(Calendar.MILLISECOND, tz.getOffset(calendar.getTimeInMillis()));

            // Date format
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy HH:mm:ss a");
            // The offset is already applied above, so format without another zone shift
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = calendar.getTime();
            return sdf.format(date);
        }catch (Exception e) {
        }
        return "";
    }


    /**
     * Splits a count of seconds into hours, minutes and seconds, so 3725 gives 1H : 2Min : 5Sec;
     * no part is zero-padded.
     */
    private String getSecToFullFormet(long timeSec) {
        int hours = (int) timeSec / 3600;
        int temp = (int) timeSec - hours * 3600;
        int mins = temp / 60;
        temp = temp - mins * 60;
        int secs = temp;

        return hours+"H" + " : "+mins + "Min"+ " : "+secs + "Sec";
    }


    /**
     * The fields are package-private so the binding class in this package can assign them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_rowFreeGameSL)
        TextView textViewSL;

        @BindView(R.id.img_rowFreeGameImage)
        ImageView imageViewGameImage;

        @BindView(R.id.txt_rowFreeGameName)
        TextView textViewGameName;

        @BindView(R.id.txt_rowFreeGameType)
        TextView textViewGameType;

        @BindView(R.id.txt_rowFreeGameTime)
        TextView textViewGameTime;

        @BindView(R.id.txt_rowFreeGameValidity)
        TextView textViewGameValidity;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Finds the matching view-binding class for this holder and fills the six fields; this
            // must happen before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
