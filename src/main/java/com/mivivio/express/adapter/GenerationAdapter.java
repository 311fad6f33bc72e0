/*
 * Shows one row per generation entry: a serial number taken from the position, the generation text
 * and the member text. When the adapter is built with a non-null GenerationItemClickListner, a row
 * tap passes that row's generation string to it. With a null listener no click handler is set at
 * all, so the rows do nothing when tapped.
 */
package com.mivivio.express.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.CallBack.GenerationItemClickListner;
import com.mivivio.express.Networks.Model.GenerationDataListModel;
import com.mivivio.express.R;

import java.util.List;

/**
 * Lists the generations of the member's team with their member counts. A tap reports the
 * generation to the listener (when one is given), which opens that generation's members.
 */
public class GenerationAdapter extends RecyclerView.Adapter<GenerationAdapter.MyViewHolder> {
    private final List<GenerationDataListModel> generationList;
    private final GenerationItemClickListner listener;

    public GenerationAdapter(List<GenerationDataListModel> generationList, GenerationItemClickListner listener) {
        this.generationList = generationList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_generation, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final GenerationDataListModel model = generationList.get(position);
        // Serial numbers start at 1, so position 0 shows "1". String.valueOf is needed because
        // setText(int) would treat the number as a string resource id.
        holder.textViewSLNo.setText(String.valueOf(position + 1));
        holder.textViewGenName.setText(model.getGeneration());
        holder.textViewPerson.setText(model.getMember());
        // listener is final, so this choice is the same for every row and a recycled holder never
        // carries a handler from a different setting.
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> listener.onItemClickListner(model.getGeneration()));
        }
    }

    @Override
    public int getItemCount() {
        return generationList.size();
    }

    /**
     * A static holder with no adapter reference; it finds its three TextViews once per inflated
     * row.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView textViewSLNo;
        final TextView textViewGenName;
        final TextView textViewPerson;

        MyViewHolder(View itemView) {
            super(itemView);
            textViewSLNo = itemView.findViewById(R.id.txt_row_Generaton_SLNo);
            textViewGenName = itemView.findViewById(R.id.txt_row_Generaton_GenerationName);
            textViewPerson = itemView.findViewById(R.id.txt_row_Generaton_Person);
        }
    }
}
