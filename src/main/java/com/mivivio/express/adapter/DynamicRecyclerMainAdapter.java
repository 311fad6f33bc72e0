/*
 * Shows one row per HomeCategoryListModel, each holding the category title and a horizontally
 * scrolling list of that category's products. Every bind builds a new DynamicRecyclerSubAdapter
 * from the category's product list. It also gives the row's inner RecyclerView a new horizontal
 * LinearLayoutManager, so a recycled row is fully reset for its new category.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.Networks.Model.HomeCategoryListModel;
import com.mivivio.express.R;

import java.util.ArrayList;
import java.util.List;

public class DynamicRecyclerMainAdapter extends RecyclerView.Adapter<DynamicRecyclerMainAdapter.DynamicRecyclerMainViewHolder> {

    /**
     * Holds only the most recently created sub adapter; each inner list keeps its own adapter
     * through setAdapter.
     */
    private DynamicRecyclerSubAdapter dynamicRecyclerSubAdapter;

    /**
     * The empty initial list is replaced by the constructor argument.
     */
    private List<HomeCategoryListModel> dynamicMainRvList = new ArrayList<>();

    private Context context;

    public DynamicRecyclerMainAdapter(Context context, List<HomeCategoryListModel> dynamicMainRvList) {
        this.context = context;
        this.dynamicMainRvList = dynamicMainRvList;
    }


    @NonNull
    @Override
    public DynamicRecyclerMainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dynamic_main_recycler, parent, false);
        return new DynamicRecyclerMainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicRecyclerMainViewHolder holder, int position) {
        HomeCategoryListModel dynamicMainRvModel = dynamicMainRvList.get(position);
        holder.recyclerTitle.setText(dynamicMainRvModel.getCategory());

        // Each bind gets a fresh sub adapter, so the inner list never shows products left from the
        // category bound before.
        dynamicRecyclerSubAdapter = new DynamicRecyclerSubAdapter(context, dynamicMainRvModel.getProduct());  //(# passed one 'SUB' list only for every main list)

        // Set on every bind as well, since a recycled row may carry state from its previous
        // category.
        holder.dynamicSubRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.dynamicSubRecycler.setAdapter(dynamicRecyclerSubAdapter);

    }

    @Override
    public int getItemCount() {
        return dynamicMainRvList.size();
    }

    public class DynamicRecyclerMainViewHolder extends RecyclerView.ViewHolder {
        private TextView recyclerTitle;
        private RecyclerView dynamicSubRecycler;

        public DynamicRecyclerMainViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every bind.
            recyclerTitle = itemView.findViewById(R.id.recyclerTitle);
            dynamicSubRecycler = itemView.findViewById(R.id.dynamicSubRecycler);
        }
    }


}
