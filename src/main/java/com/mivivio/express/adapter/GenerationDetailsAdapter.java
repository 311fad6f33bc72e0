/*
 * Shows generation-detail entries, one row_generation_details row each, with a serial and labelled
 * user name, full name, PV and rank. Rows have no click handling. Binding the last row calls the
 * bottom-reached listener, so setOnBottomReachedListener must be called before rows are bound. The
 * list is held by reference for later appends.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.Networks.Model.GenerationDetailsDataListModel;
import com.mivivio.express.R;

import java.util.List;

public class GenerationDetailsAdapter extends RecyclerView.Adapter<GenerationDetailsAdapter.MyViewHolder> {
    private List<GenerationDetailsDataListModel> gdList;
    private Context context;

    /**
     * Package-private, unlike the matching field in the other adapters, but it is set only through
     * setOnBottomReachedListener here.
     */
    OnBottomReachedListener onBottomReachedListener;

    public GenerationDetailsAdapter(List<GenerationDetailsDataListModel> gdList, Context context) {
        this.gdList = gdList;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View mView;
        mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_generation_details, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Fires whenever the final row is bound, including rebinds of that row.
        if (position == gdList.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }

        GenerationDetailsDataListModel dList = gdList.get(position);
        // Shows the serial from the entry as given, not one computed from the row position.
        holder.textViewSL.setText(dList.getSerial());
        holder.textViewUserName.setText("User Name: " + dList.getUser());
        holder.textViewFullName.setText("Full Name: " + dList.getName());
        holder.textViewPV.setText("PV: " + dList.getPV());
        holder.generationDetails_rank.setText("Rank: " + dList.getRank());
    }

    @Override
    public int getItemCount() {
        return gdList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_generationDetails_SL)
        TextView textViewSL;

        @BindView(R.id.tv_generationDetails_UserName)
        TextView textViewUserName;

        @BindView(R.id.tv_generationDetails_FullName)
        TextView textViewFullName;

        @BindView(R.id.tv_generationDetails_PV)
        TextView textViewPV;

        @BindView(R.id.tv_generationDetails_rank)
        TextView generationDetails_rank;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the five annotated fields through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
