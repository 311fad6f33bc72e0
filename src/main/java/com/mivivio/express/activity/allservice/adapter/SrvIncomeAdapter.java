/*
 * Shows income lines in rows built from row_account, each with a title, with underscores turned
 * into spaces, and a money value. A row whose bold flag equals "1" is drawn with a primary dark
 * background and white text, and it ignores taps. Any other row is white with black text, and
 * tapping it opens SrvIncomeActivity with the cleaned title as the "title" extra. Navigation
 * starts directly from the context given to the constructor rather than going through a listener.
 */
package com.mivivio.express.activity.allservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.activity.allservice.data.Income;
import com.mivivio.express.activity.allservice.data.listener.ServiceItemClickListener;
import com.mivivio.express.activity.allservice.servicelist.SrvIncomeActivity;

import java.util.List;

public class SrvIncomeAdapter extends RecyclerView.Adapter<SrvIncomeAdapter.WithDrawAcceptViewHolder> {


    private Context context;
    private List<Income> incomeList;
    ServiceItemClickListener buyItemClickListener;

    public SrvIncomeAdapter(Context context, List<Income> incomeList) {
        this.context = context;
        this.incomeList = incomeList;

    }

    @Override
    public WithDrawAcceptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.row_account, parent, false);
        return new WithDrawAcceptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WithDrawAcceptViewHolder holder, final int position) {

        final Income Incomes = incomeList.get(position);
        // Example: "total_income" shows as "total income". A null title would throw here.
        holder.incomeTitle.setText(Incomes.getTitle().replace("_", " "));
        holder.incomeAmount.setText(Incomes.getMoney());
        // Rows marked bold are highlighted and do not open the detail screen
        if(Incomes.getBold().equals("1")) {
            // Highlighted rows use the primary dark background with white title and amount text.
            holder.lytroot.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
            holder.incomeTitle.setTextColor(context.getResources().getColor(R.color.white));
            holder.incomeAmount.setTextColor(context.getResources().getColor(R.color.white));

        } else {
            // Every branch sets all three colours because rows are recycled. A view last bound to
            // a highlighted row would otherwise keep its dark background when it is rebound to a
            // plain row.
            holder.lytroot.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.incomeTitle.setTextColor(context.getResources().getColor(R.color.black));
            holder.incomeAmount.setTextColor(context.getResources().getColor(R.color.black));

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same exact string test runs at tap time, so only "1" blocks navigation. A
                // value such as "true" counts as a plain row and opens the detail screen.
                if (!Incomes.getBold().equals("1")) {
                    Intent intent = new Intent(context, SrvIncomeActivity.class);
                    // The extra carries the spaced form of the title, matching what the row
                    // displays, not the raw title.
                    intent.putExtra("title",  Incomes.getTitle().replace("_", " "));
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return incomeList.size();
    }

    public class WithDrawAcceptViewHolder extends RecyclerView.ViewHolder {

        private TextView incomeTitle,incomeAmount;
        private RelativeLayout lytroot;

        public WithDrawAcceptViewHolder(View itemView) {
            super(itemView);
            incomeTitle= itemView.findViewById(R.id.incomeTitle);
            incomeAmount= itemView.findViewById(R.id.incomeAmount);
            lytroot= itemView.findViewById(R.id.lytroot);

        }
    }


}
