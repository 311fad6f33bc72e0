/*
 * Shows PIPClub report rows in a RecyclerView, each with a serial, a date and an amount. Rows are
 * inflated from row_pipclubreportlist, and ButterKnife fills their TextViews in the holder. When
 * the last row is bound, its position is passed to the listener set through
 * setOnBottomReachedListener.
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
import com.mivivio.express.Networks.Model.PIPClubDataListModel;
import com.mivivio.express.R;

import java.util.List;

public class PIPClubReportAdapter extends RecyclerView.Adapter<PIPClubReportAdapter.MyViewHolder>{

    private List<PIPClubDataListModel> dataListModel;
    private Context context;

    private OnBottomReachedListener onBottomReachedListener;

    public PIPClubReportAdapter(List<PIPClubDataListModel> dataListModel, Context context) {
        this.dataListModel = dataListModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only to supply layout params.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pipclubreportlist, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // notify the listener once the last row is bound
        if (position == dataListModel.size() - 1) {
            // setOnBottomReachedListener must have been called before this row binds, because the
            // listener is invoked directly. With 5 items this runs at position 4, and again each
            // time that row is rebound.
            onBottomReachedListener.onBottomReached(position);
        }

        PIPClubDataListModel mModel = dataListModel.get(position);

        holder.textViewSerial.setText(mModel.getSerial());

        holder.textViewPIPDate.setText(mModel.getDate());

        holder.textViewAmount.setText(mModel.getAmount());

    }

    @Override
    public int getItemCount() {
        return dataListModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_rowPIPClub_SL)
        TextView textViewSerial;
        @BindView(R.id.txt_rowPIPClub_Date)
        TextView textViewPIPDate;
        @BindView(R.id.txt_rowPIPClub_Amount)
        TextView textViewAmount;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Fills the @BindView fields from itemView. If the row layout lacks one of the ids,
            // this fails when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }


}
