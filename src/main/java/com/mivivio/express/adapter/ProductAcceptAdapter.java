/*
 * Shows product accept entries as expandable rows whose buttons pass a voucher and an action code
 * to an OnWithDrawAcceptClick callback. The type string given at construction picks the buttons:
 * "deliver" hides Cancel and relabels Accept as Deliver, "status" hides both buttons and shows the
 * status text, and any other value keeps Accept and Cancel. Each row's expanded flag lives in its
 * model, and tapping the title flips it and rebinds that row. When the last row binds, its
 * position goes to the listener set by setOnBottomReachedListener.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.R;
import com.mivivio.express.interfaces.OnWithDrawAcceptClick;
import com.mivivio.express.model.ProductAcceptListModel;

import java.util.List;

public class ProductAcceptAdapter extends RecyclerView.Adapter<ProductAcceptAdapter.WithDrawAcceptViewHolder>{
    private List<ProductAcceptListModel> productAcceptList;
    private Context context;
    private OnWithDrawAcceptClick onWithDrawAcceptClick;
    private OnBottomReachedListener onBottomReachedListener;
    /**
     * It is compared with equals both while binding and in the Accept click, so it must not be
     * null.
     */
    String type;
    public ProductAcceptAdapter(Context context, List<ProductAcceptListModel> productAcceptList, OnWithDrawAcceptClick onWithDrawAcceptClick, String type){
        this.context = context;
        this.productAcceptList = productAcceptList;
        this.onWithDrawAcceptClick = onWithDrawAcceptClick;
        this.type = type;
    }

    @Override
    public WithDrawAcceptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's. The parent is passed only
        // for layout params, and attachToRoot is false so RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_product_accept, parent, false);
        return new WithDrawAcceptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final WithDrawAcceptViewHolder holder, final int position) {
        // notify the listener once the last row is bound
        if (position == productAcceptList.size() - 1){
            // setOnBottomReachedListener must have been called first, because the listener is
            // invoked directly. It fires every time the final row binds, including after scrolling
            // back to it.
            onBottomReachedListener.onBottomReached(position);
        }
        final ProductAcceptListModel productAcceptListModel = productAcceptList.get(position);
        // Expansion state is read from the model rather than the holder, so a reused holder shows
        // the state of the item it now displays.
        boolean isExpandable = productAcceptListModel.isExpanded();
        holder.expandableLayout.setVisibility(isExpandable ? View.VISIBLE : View.GONE);
        // The serial is one-based, so position 0 shows "1".
        holder.withdrawAcceptSL.setText(String.valueOf(position+1));
        if(type.equals("deliver")){
            holder.withdrawAcceptCancel.setVisibility(View.GONE);
            holder.withdrawAcceptAccept.setText("Deliver");
        }else if(type.equals("status")){
            holder.withdrawAcceptCancel.setVisibility(View.GONE);
            holder.withdrawAcceptAccept.setVisibility(View.GONE);
            holder.productStatus.setVisibility(View.VISIBLE);
        }

        holder.withdrawAcceptName.setText(productAcceptListModel.getName());
        holder.withdrawAcceptDate.setText(productAcceptListModel.getDate());
        holder.withdrawAcceptMethod.setText("Voucher : "+productAcceptListModel.getVoucher());
        holder.withdrawAcceptAmount.setText("Amount : "+productAcceptListModel.getAmount());

        holder.withdrawAcceptAcc.setText("Point : "+productAcceptListModel.getPoint());
        holder.withdrawAcceptAdjustPoint.setText("Adjust point : "+productAcceptListModel.getAdjustPoint());


        // Flips the model's flag and asks the adapter to rebind this row. That reruns
        // onBindViewHolder, which shows or hides expandableLayout to match.
        holder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isExpandable = productAcceptListModel.isExpanded();
                productAcceptListModel.setExpanded(!isExpandable);
                notifyItemChanged(position);
            }
        });

        holder.withdrawAcceptAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends action code "4" for the deliver list and "1" for any other type; the
                // status list hides this button.
                if(type.equals("deliver")){
                    onWithDrawAcceptClick.getWithDrawAcceptItem(productAcceptListModel.getVoucher(), "4");
                }else{
                    onWithDrawAcceptClick.getWithDrawAcceptItem(productAcceptListModel.getVoucher(), "1");
                }
            }
        });

        holder.withdrawAcceptCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onWithDrawAcceptClick.getWithDrawAcceptItem(productAcceptListModel.getVoucher(), "2");
            }
        });

        holder.seeVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The See Voucher text sends code "100" through the same callback as Accept and
                // Cancel, so the receiver tells the actions apart by the code alone.
                onWithDrawAcceptClick.getWithDrawAcceptItem(productAcceptListModel.getVoucher(), "100");
            }
        });
    }

    @Override
    public int getItemCount() {
        return productAcceptList.size();
    }

    public class WithDrawAcceptViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each view is looked up by id once, in the constructor. All of them must exist in
         * layout_product_accept, otherwise findViewById returns null and the setText or
         * setVisibility calls in onBindViewHolder fail.
         */
        private TextView withdrawAcceptName, withdrawAcceptDate, withdrawAcceptMethod, withdrawAcceptAmount, withdrawAcceptAcc, seeVoucher, productStatus, withdrawAcceptAdjustPoint;
        private TextView withdrawAcceptSL;
        private Button withdrawAcceptAccept, withdrawAcceptCancel;
        private ConstraintLayout expandableLayout;
        private ConstraintLayout titleLayout;


        public WithDrawAcceptViewHolder(View itemView) {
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

            seeVoucher = itemView.findViewById(R.id.seeVoucher);

            productStatus = itemView.findViewById(R.id.productStatus);
            withdrawAcceptAdjustPoint = itemView.findViewById(R.id.withdrawAcceptAdjustPoint);

        }
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }
}
