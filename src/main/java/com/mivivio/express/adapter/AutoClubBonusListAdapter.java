/*
 * Lists auto-club bonus entries in a RecyclerView, each row showing the entry's serial, date and
 * amount as the model supplies them. It tells a listener when the last row is bound so more
 * entries can be loaded. The listener must be set through setOnBottomReachedListener before any
 * row is bound.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.Networks.Model.AutoClubDataListModel;
import com.mivivio.express.R;

import java.util.List;

public class AutoClubBonusListAdapter extends RecyclerView.Adapter<AutoClubBonusListAdapter.MyViewHolder> {

    private Context context;
    private List<AutoClubDataListModel> dlModel;

    OnBottomReachedListener onBottomReachedListener;


    public AutoClubBonusListAdapter(List<AutoClubDataListModel> dlModel, Context context) {
        this.dlModel = dlModel;
        this.context = context;
    }



    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){

        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_auto_club_list, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Binding the final position, such as 19 of 20 items, calls onBottomReached(19), and it
        // fires again whenever that row is rebound.
        if (position == dlModel.size() - 1) {

            onBottomReachedListener.onBottomReached(position);
        }

        AutoClubDataListModel dModel = dlModel.get(position);
        // The serial is taken from the model rather than computed from the position.
        holder.textViewSL.setText(dModel.getSerial());
        holder.textViewDate.setText(dModel.getDate());
        holder.textViewAmount.setText(dModel.getAmount());

    }

    @Override
    public int getItemCount() {
        return dlModel.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields in the constructor, so they are set before
     * onBindViewHolder uses them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_rowAutoClubSL)
        TextView textViewSL;
        @BindView(R.id.txt_rowAutoClubDate)
        TextView textViewDate;
        @BindView(R.id.txt_rowAutoClubAmountTk)
        TextView textViewAmount;


        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
