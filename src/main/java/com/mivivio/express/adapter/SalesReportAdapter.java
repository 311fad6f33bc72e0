/*
 * Lists sales tree members in a RecyclerView, one card per SalesTreeModel, with card backgrounds
 * that alternate by position. Tapping a row passes that member's sub id to the OnUniTreeItemClick
 * callback given at construction. Each holder looks up its views once with findViewById, and each
 * bind overwrites every text, so a recycled row keeps nothing from its previous item.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.CallBack.OnUniTreeItemClick;
import com.mivivio.express.R;
import com.mivivio.express.model.SalesTreeModel;

import java.util.List;

public class SalesReportAdapter extends RecyclerView.Adapter<SalesReportAdapter.MyViewHolder> {

    private Context context;
    private List<SalesTreeModel> sList;
    /**
     * Receives getSubId of the model in the tapped row.
     */
    private OnUniTreeItemClick onItemClick;
    public SalesReportAdapter(Context context, List<SalesTreeModel> sList, OnUniTreeItemClick onItemClick) {
        this.context = context;
        this.sList = sList;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(
                                                                R.layout.row_sales_report,parent,false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // alternate color..
        int ch = position % 2;
        // The parity of the position picks the colour. Position 4 gives 0 and the first colour,
        // and position 5 gives 1 and the second, so neighbouring rows never share a background.
        if (ch == 0) {
            holder.cardViewSalesReport.setCardBackgroundColor(Color.parseColor("#cae4db"));
        }
        else {
            holder.cardViewSalesReport.setCardBackgroundColor(Color.parseColor("#f5f4f4"));
        }

        // sales tree model class..
        SalesTreeModel sModel = sList.get(position);

        //setting value..
        holder.textViewUserName.setText(sModel.getUser());
        holder.textViewUserFullName.setText(sModel.getName());
        // getSales is set with no label, and getStatus is shown under the Position label.
        holder.textViewSales.setText(sModel.getSales());
        holder.textViewRank.setText("Rank: "+sModel.getRank());
        holder.textViewPositiion.setText("Position: "+sModel.getStatus());
        holder.textViewJoin.setText("Join: "+sModel.getJoin());
        holder.textViewRefer.setText("Affiliate: "+sModel.getRefer());

        //on item click..
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is rebuilt on every bind and captures sModel, so a recycled row
                // reports the sub id of the item it shows now.
                onItemClick.getUniTreeItem(sModel.getSubId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return sList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * These views are found once in the constructor by id in row_sales_report and reused on
         * every later bind of this holder.
         */
        private CardView cardViewSalesReport;
        private TextView textViewUserName,textViewUserFullName,textViewSales;
        private TextView textViewRank,textViewPositiion,textViewJoin;
        private TextView textViewRefer;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cardViewSalesReport = itemView.findViewById(R.id.crv_rowSalesReport);
            textViewUserName = itemView.findViewById(R.id.tv_rowSalesReport_Name);
            textViewUserFullName = itemView.findViewById(R.id.tv_rowSalesReport_UserFullName);
            textViewSales = itemView.findViewById(R.id.tv_rowSalesReport_Sales);
            textViewRank = itemView.findViewById(R.id.tv_rowSalesReport_Rank);
            textViewPositiion = itemView.findViewById(R.id.tv_rowSalesReport_Position);
            textViewJoin = itemView.findViewById(R.id.tv_rowSalesReport_Join);
            textViewRefer = itemView.findViewById(R.id.tv_rowSalesReport_Refer);
        }
    }
}
