package com.mivivio.express.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivivio.express.R;
import com.mivivio.express.activity.RankDetailsActivity;
import com.mivivio.express.model.RankGalleryListModel;

import java.util.List;

/**
 * Lists RankGalleryListModel entries as numbered rows showing a rank and its member value. Tapping
 * a row opens RankDetailsActivity and passes that row's rank as an extra. View fields are filled
 * by ButterKnife in MyViewHolder.
 */
public class RankGalleryAdapter extends RecyclerView.Adapter<RankGalleryAdapter.MyViewHolder> {
    private List<RankGalleryListModel> rankGalleryList;
    private Context context;

    public RankGalleryAdapter(List<RankGalleryListModel> rankGalleryList, Context context) {
        this.rankGalleryList = rankGalleryList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_generation, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // final lets the anonymous click listener below capture the model.
        final RankGalleryListModel model = rankGalleryList.get(position);
        // The serial comes from the display position, not from the model: position 0 shows "1".
        // String.valueOf keeps setText from reading the int as a resource id.
        holder.textViewSLNo.setText(String.valueOf(position + 1));
        holder.textViewGenName.setText(model.getRank());
        holder.textViewPerson.setText(model.getMember());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rank string shown in the row is sent under the key "rank", which
                // RankDetailsActivity must read with the same key.
                Intent intent = new Intent(context, RankDetailsActivity.class);
                intent.putExtra("rank",model.getRank());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return rankGalleryList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_row_Generaton_SLNo)
        TextView textViewSLNo;
        @BindView(R.id.txt_row_Generaton_GenerationName)
        TextView textViewGenName;
        @BindView(R.id.txt_row_Generaton_Person)
        TextView textViewPerson;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through the matching view binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
