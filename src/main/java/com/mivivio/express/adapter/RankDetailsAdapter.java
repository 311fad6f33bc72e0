/*
 * Lists RankDetailsListModel entries with serial, user name, full name, date and an image loaded
 * from the session base URL. The rankFb icon forwards the entry's getFB value to an OnRankFbClick
 * callback. Binding the last position notifies OnBottomReachedListener so the owner can append
 * more entries to the same list. That listener must be set before binding starts.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.R;
import com.mivivio.express.interfaces.OnRankFbClick;
import com.mivivio.express.model.RankDetailsListModel;
import com.mivivio.express.store.AppSessionManager;

import java.util.List;

public class RankDetailsAdapter extends RecyclerView.Adapter<RankDetailsAdapter.MyViewHolder> {
    /**
     * Package-visible and null until setOnBottomReachedListener runs, yet onBindViewHolder calls
     * it for the last row with no check.
     */
    OnBottomReachedListener onBottomReachedListener;
    private List<RankDetailsListModel> rankDetailsListModels;
    private Context context;
    private OnRankFbClick onRankFbClick;

    public RankDetailsAdapter(List<RankDetailsListModel> rankDetailsListModels, Context context, OnRankFbClick onRankFbClick) {
        this.rankDetailsListModels = rankDetailsListModels;
        this.context = context;
        this.onRankFbClick = onRankFbClick;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rank_details, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // With 10 entries this fires when position 9 is bound, and again on every rebind of that
        // row.
        if (position == rankDetailsListModels.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }
        RankDetailsListModel dList = rankDetailsListModels.get(position);
        holder.textViewSL.setText(dList.getSerial());
        // Labels are added here, so the model supplies bare values; a user "abc" shows as "User
        // Name: abc".
        holder.textViewUserName.setText("User Name: " + dList.getUser());
        holder.textViewFullName.setText(dList.getName());
        holder.textViewDate.setText("Date: " + dList.getDate());

        // The session manager is rebuilt on every bind. The URL is the stored base plus the
        // entry's image path, joined as plain strings.
        AppSessionManager appSessionManager = new AppSessionManager(context);
        String baseURL = appSessionManager.getUserDetails().get("baseURL");
        String img_URL = baseURL + dList.getImage();

        // Using the application context ties the request to the app's lifetime rather than to a
        // screen. The placeholder drawable shows until the image arrives.
        Glide.with(context.getApplicationContext())
                .load(img_URL)
                .placeholder(R.drawable.placeholder)
                .into(holder.userImage);

        // Each bind sets a fresh listener, so the value sent always belongs to the entry now
        // shown.
        holder.rankFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRankFbClick.getFbLink(dList.getFB());
            }
        });
    }

    @Override
    public int getItemCount() {
        return rankDetailsListModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rankDetailsSL)
        TextView textViewSL;
        @BindView(R.id.rankDetailsImage)
        ImageView userImage;
        @BindView(R.id.rankDetailsUser)
        TextView textViewUserName;
        @BindView(R.id.rankDetailsName)
        TextView textViewFullName;
        @BindView(R.id.rankDetailsDate)
        TextView textViewDate;
        @BindView(R.id.rankFb)
        ImageView rankFb;

        /**
         * ButterKnife.bind fills the annotated fields through the matching view binding class.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
