/*
 * Shows SpReferList entries in a RecyclerView, filling six text views per inflated row from one
 * entry's fields. The adapter keeps the caller's list by reference and has no click handling;
 * getItemCount simply reports that list's size, so the caller must notify the adapter after
 * changing the list.
 */
package com.mivivio.express.activity.SpecialProduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.activity.SpecialProduct.data.SpReferList;

import java.util.List;

public class SpecialReferAdapter extends RecyclerView.Adapter<SpecialReferAdapter.WithDrawAcceptViewHolder> {

    private Context context;
    private List<SpReferList> withdrawAcceptList;


    public SpecialReferAdapter(Context context, List<SpReferList> allList) {
        this.context = context;
        this.withdrawAcceptList = allList;
    }

    @Override
    public WithDrawAcceptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_special_refer, parent, false);
        return new WithDrawAcceptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WithDrawAcceptViewHolder holder, int position) {
        // The local variable reuses the class name SpReferList, so within this method the getter
        // calls below go to this entry.
        final SpReferList SpReferList = withdrawAcceptList.get(position);

        holder.withdrawAcceptSL.setText(SpReferList.getSerial());
        holder.withdrawAcceptName.setText(SpReferList.getName());
        holder.withdrawAcceptDate.setText(SpReferList.getJoin());
        // The last three fields get fixed label prefixes; for example a user value of "5" shows as
        // "User : 5", while serial, name and join date are shown without a label.
        holder.withdrawAcceptMethod.setText("User : "+SpReferList.getUser());
        holder.withdrawAcceptAmount.setText("Comp : "+SpReferList.getComp());
        holder.withdrawAcceptAcc.setText("CV : "+SpReferList.getCv());


    }

    @Override
    public int getItemCount() {
        return withdrawAcceptList.size();
    }

    public class WithDrawAcceptViewHolder extends RecyclerView.ViewHolder {


        /**
         * All six views are looked up once per holder, so binding only has to set text.
         */
        private TextView withdrawAcceptName, withdrawAcceptDate, withdrawAcceptMethod, withdrawAcceptAmount, withdrawAcceptSL,withdrawAcceptAcc;


        public WithDrawAcceptViewHolder(View itemView) {
            super(itemView);


            withdrawAcceptName = itemView.findViewById(R.id.withdrawAcceptName);
            withdrawAcceptDate = itemView.findViewById(R.id.withdrawAcceptDate);
            withdrawAcceptMethod = itemView.findViewById(R.id.withdrawAcceptMethod);
            withdrawAcceptAmount = itemView.findViewById(R.id.withdrawAcceptAmount);
            withdrawAcceptSL = itemView.findViewById(R.id.withdrawAcceptSL);
            withdrawAcceptAcc= itemView.findViewById(R.id.withdrawAcceptAcc);

        }

    }
}
