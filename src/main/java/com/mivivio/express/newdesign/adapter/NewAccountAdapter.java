/*
 * Lists account entries in rows whose look depends on each entry's type string. Every row inflates
 * one layout that holds four alternative sections. onBindViewHolder shows one section for the
 * entry's type and fills its texts. A tap on any row other than a type "1" header opens
 * IncomeDetailsActivity with that row's title. The holder's fields are filled by ButterKnife in
 * its constructor.
 */
package com.mivivio.express.newdesign.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivivio.express.R;
import com.mivivio.express.activity.IncomeDetailsActivity;
import com.mivivio.express.newdesign.other.AccountModelList;

import java.util.List;

public class NewAccountAdapter extends RecyclerView.Adapter<NewAccountAdapter.MyViewHolder> {

    /**
     * Held by reference. Rows are read directly from this list, and getItemCount uses its size.
     */
    private List<AccountModelList> iList;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lytOne)
        LinearLayout layoutOne;
        @BindView(R.id.lytTwo)
        LinearLayout layoutTwo;
        @BindView(R.id.lytTree)
        LinearLayout layoutThree;
        @BindView(R.id.lytFour)
        LinearLayout layoutFour;

        @BindView(R.id.txt_rowAccountIncome_Name)
        TextView textViewName;
        @BindView(R.id.txt_rowAccountIncome_Balance)
        TextView textViewBalance;
        @BindView(R.id.view_rowAccountIncome)
        View viewMiddle;
        @BindView(R.id.view_rowAccountIncome_bottom)
        View viewBottom;
        @BindView(R.id.linearLayout_AccountIncome)
        LinearLayout linearLayoutFullRow;

        @BindView(R.id.txt_rowAccountIncome_NameFour)
        TextView txtFour;
        @BindView(R.id.txt_rowAccountIncome_BalanceFour)
        TextView txtBalanceFour;

        @BindView(R.id.txt_rowAccountIncome_NameBold)
        TextView txtTwo;
        @BindView(R.id.txt_rowAccountIncome_NameColor)
        TextView txtThree;

        @BindView(R.id.viewFirst)
        View viewF;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from this row view, and it must run before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    public NewAccountAdapter(List<AccountModelList> iList, Context context) {
        this.iList = iList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_account_new, parent, false);
        return new MyViewHolder(mView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final AccountModelList iModel = iList.get(position);

        // The type picks the visible section. "1" shows layoutOne with the title in txtTwo, and
        // "2" shows layoutThree with txtThree. "3" shows layoutTwo with the name and balance, and
        // "4" shows layoutFour with txtFour and txtBalanceFour. Every case resets all four
        // visibilities, because a recycled holder may have last shown a different type.
        switch (iModel.getType()){
            case "1":
                holder.layoutOne.setVisibility(View.VISIBLE);
                holder.layoutTwo.setVisibility(View.GONE);
                holder.layoutThree.setVisibility(View.GONE);
                holder.layoutFour.setVisibility(View.GONE);
                // Underscores become spaces, so a title "A_B" shows as "A B".
                holder.txtTwo.setText(iModel.getTitle().replace("_", " "));
                break;
            case "2":
                holder.layoutOne.setVisibility(View.GONE);
                holder.layoutTwo.setVisibility(View.GONE);
                holder.layoutFour.setVisibility(View.GONE);
                holder.layoutThree.setVisibility(View.VISIBLE);
                holder.txtThree.setText(iModel.getTitle().replace("_", " "));
                break;
            case "4":
                holder.layoutOne.setVisibility(View.GONE);
                holder.layoutThree.setVisibility(View.GONE);
                holder.layoutTwo.setVisibility(View.GONE);
                holder.layoutFour.setVisibility(View.VISIBLE);
                holder.txtFour.setText(iModel.getTitle().replace("_", " "));
                // The money text is shown exactly as getMoney returns it, with no formatting here.
                holder.txtBalanceFour.setText(iModel.getMoney());
                break;
            case "3":
                holder.layoutOne.setVisibility(View.GONE);
                holder.layoutTwo.setVisibility(View.VISIBLE);
                holder.layoutThree.setVisibility(View.GONE);
                holder.layoutFour.setVisibility(View.GONE);
                holder.textViewName.setText(iModel.getTitle().replace("_", " "));
                holder.textViewBalance.setText(iModel.getMoney());

                // Only type "3" sets these colours and the visibility of textViewBalance and
                // viewF. The other types leave them as they were.
                holder.linearLayoutFullRow.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.textViewName.setTextColor(context.getResources().getColor(R.color.black));
                holder.textViewBalance.setTextColor(context.getResources().getColor(R.color.black));
                holder.viewMiddle.setBackgroundColor(context.getResources().getColor(R.color.black));
                holder.viewBottom.setBackgroundColor(context.getResources().getColor(R.color.black));
                holder.textViewBalance.setVisibility(View.VISIBLE);
                holder.viewF.setVisibility(View.VISIBLE);
                break;
        }

        // Header rows (type "1") are not clickable
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the check only excludes "1", every other type, including values with no
                // case above, opens the details screen.
                if(!iModel.getType().equals("1")){
                    Intent intent = new Intent(context, IncomeDetailsActivity.class);
                    // Passes the same underscore-to-space title that the row displays, under the
                    // "title" extra key.
                    intent.putExtra("title", iModel.getTitle().replace("_", " "));
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return iList.size();
    }
}
