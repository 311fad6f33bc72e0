/*
 * Lists withdraw requests in a RecyclerView as expandable rows showing a serial number, name,
 * time, method, amount and account. Tapping a row's title flips the expanded flag stored on its
 * model and asks for that row to be rebound, so the open state lives in the data and survives view
 * recycling. The accept and cancel buttons pass the request id to the click listener with the
 * strings "1" and "2" respectively. Binding the last row calls the bottom-reached listener, which
 * must be set through setOnBottomReachedListener before that row is bound because it is called
 * without a null check.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.R;
import com.mivivio.express.interfaces.OnWithDrawAcceptClick;
import com.mivivio.express.model.WithdrawAcceptListModel;

import java.util.List;

public class WithdrawAcceptAdapter extends RecyclerView.Adapter<WithdrawAcceptAdapter.WithDrawAcceptViewHolder> {

    private Context context;
    private List<WithdrawAcceptListModel> withdrawAcceptList;
    private OnWithDrawAcceptClick onWithDrawAcceptClick;
    /**
     * Not set by the constructor; stays null until setOnBottomReachedListener is called.
     */
    private OnBottomReachedListener onBottomReachedListener;

    public WithdrawAcceptAdapter(Context context, List<WithdrawAcceptListModel> withdrawAcceptList, OnWithDrawAcceptClick onWithDrawAcceptClick) {
        this.context = context;
        this.withdrawAcceptList = withdrawAcceptList;
        this.onWithDrawAcceptClick = onWithDrawAcceptClick;
    }

    @NonNull
    @Override
    public WithDrawAcceptViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_withdraw_accept, parent, false);
        return new WithDrawAcceptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WithDrawAcceptViewHolder holder, int position) {

        // Fires whenever the final row is bound, including rebinds such as after expanding it;
        // with 20 items, binding position 19 reports 19.
        if (position == withdrawAcceptList.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        WithdrawAcceptListModel withdrawAcceptListModel = withdrawAcceptList.get(position);
        boolean isExpand = withdrawAcceptListModel.isExpanded();
        // Visibility is taken from the model on every bind, so a recycled holder always shows the
        // open or closed state of the item it now displays.
        holder.expandableLayout.setVisibility(isExpand ? View.VISIBLE : View.GONE);

        // The serial number is one-based: position 0 shows 1, position 4 shows 5.
        holder.withdrawAcceptSL.setText(String.valueOf(position + 1));
        holder.withdrawAcceptName.setText(withdrawAcceptListModel.getName());
        holder.withdrawAcceptDate.setText(withdrawAcceptListModel.getTime());
        holder.withdrawAcceptMethod.setText("Method : " + withdrawAcceptListModel.getMethod());
        holder.withdrawAcceptAmount.setText("Amount : " + withdrawAcceptListModel.getWithdraw());
        holder.withdrawAcceptAcc.setText("A/C : " + withdrawAcceptListModel.getAccount());

        // The toggle writes to the model, then rebinds only this position, where the visibility
        // check above applies the new state; the position used is the one captured at this bind.
        holder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isExpanded = withdrawAcceptListModel.isExpanded();
                withdrawAcceptListModel.setExpanded(!isExpanded);
                notifyItemChanged(position);
            }
        });

        // Accept and cancel send the same id to one listener method and differ only in the second
        // argument, so the listener must tell them apart by that string.
        holder.withdrawAcceptAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWithDrawAcceptClick.getWithDrawAcceptItem(withdrawAcceptListModel.getId(), "1");
            }
        });

        holder.withdrawAcceptCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWithDrawAcceptClick.getWithDrawAcceptItem(withdrawAcceptListModel.getId(), "2");
            }
        });

    }

    @Override
    public int getItemCount() {
        return withdrawAcceptList.size();
    }

    /**
     * Holds the row's labels, the clickable title area, the section that expands, and the two
     * action buttons, all looked up once when the row is inflated.
     */
    public class WithDrawAcceptViewHolder extends RecyclerView.ViewHolder {

        private TextView withdrawAcceptName, withdrawAcceptDate, withdrawAcceptMethod, withdrawAcceptAmount, withdrawAcceptSL, withdrawAcceptAcc;
        private ConstraintLayout expandableLayout, titleLayout;
        private Button withdrawAcceptAccept, withdrawAcceptCancel;

        public WithDrawAcceptViewHolder(@NonNull View itemView) {
            super(itemView);
            withdrawAcceptName = itemView.findViewById(R.id.withdrawAcceptName);
            withdrawAcceptDate = itemView.findViewById(R.id.withdrawAcceptDate);
            withdrawAcceptMethod = itemView.findViewById(R.id.withdrawAcceptMethod);
            withdrawAcceptAmount = itemView.findViewById(R.id.withdrawAcceptAmount);
            withdrawAcceptSL = itemView.findViewById(R.id.withdrawAcceptSL);

            expandableLayout = itemView.findViewById(R.id.expandableLayout);
            titleLayout = itemView.findViewById(R.id.titleLayout);

            withdrawAcceptAccept = itemView.findViewById(R.id.withdrawAcceptAccept);
            withdrawAcceptCancel = itemView.findViewById(R.id.withdrawAcceptCancel);

            withdrawAcceptAcc = itemView.findViewById(R.id.withdrawAcceptAcc);


        }
    }

    /**
     * Must be called before the last row is first bound; a listener set later only affects binds
     * that happen after it.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }
}
