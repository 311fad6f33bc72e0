/*
 * Shows the cart as one row per CartProductListModel in a list held by reference, so the caller
 * and the adapter see the same changes. onBindViewHolder fills the row's text, computes the
 * displayed line price and wires the plus and minus buttons. Those buttons change the item's
 * quantity in the list, save it through BridgeDatabaseAdapter, report it to the listener and
 * refresh every row. The delete icon is wired once per holder and only reports the row id and
 * product name to the listener. The actual deletion from the list happens in removeItem.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivivio.express.R;
import com.mivivio.express.model.CartProductListModel;

import java.util.List;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.MyViewHolder> {

    /**
     * Backing list shared with the caller; quantity clicks write into its items and removeItem
     * deletes from it.
     */
    private List<CartProductListModel> cplModel;
    private Context context;
    /**
     * Handed to every holder, which uses it for both delete and quantity callbacks.
     */
    private CartItemEventListener listener;


    public CartListAdapter(List<CartProductListModel> cplModel, Context context, CartListAdapter.CartItemEventListener listener) {
        this.cplModel = cplModel;
        this.context = context;
        this.listener = listener;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_cartlist, parent, false);
        return new MyViewHolder(view, listener);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        CartProductListModel cartProductListModel = cplModel.get(position);

        // Kept on the holder so the delete click, wired once in the holder constructor, reports
        // the row currently bound and not the one bound when the holder was created.
        holder.currentRowID = cartProductListModel.getRowID();

        holder.textViewProductID.setText("Product Id: " + cartProductListModel.getProductId());
        holder.textViewProductName.setText("Product Name: " + cartProductListModel.getProductName());
        holder.textViewProductBrand.setText("Brand: " + cartProductListModel.getProductBrand());
        holder.textViewProductQTY.setText(cartProductListModel.getProductQty());

        // Price shown is quantity times unit price; an unparsable value shows 0
        double dProductPrice=0.0;
        int iProductQty=1;
        try {
            dProductPrice = Double.parseDouble(cartProductListModel.getProductPrice());
            // The quantity is read back from the text just set, so it matches the model. For
            // example, price "2.5" and quantity "3" show "Price: 7.5 $". If the price fails to
            // parse, the quantity parse is skipped and stays 1. If only the quantity fails, the
            // price is reset to 0.
            iProductQty = Integer.parseInt(holder.textViewProductQTY.getText().toString());
        }
        catch (Exception e){
            dProductPrice = 0.0;
        }
        holder.textViewProductPrice.setText("Price: " + (iProductQty * dProductPrice) + " $");

        // A new database adapter is created on every bind and captured by both button listeners
        // below.
        BridgeDatabaseAdapter bridgeDatabaseAdapter = new BridgeDatabaseAdapter(context);

        holder.buttonPlusQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, because the bound position can be stale once
                // the list has changed.
                CartProductListModel item = cplModel.get(holder.getAdapterPosition());
                int iCurrQTY = Integer.parseInt(item.getProductQty());
                // Upper limit of 50; a click at 50 changes nothing and sends no event.
                if(iCurrQTY<50) {
                    iCurrQTY += 1;

                    holder.textViewProductQTY.setText("" + iCurrQTY);
                    // Saves using the row id of the item captured when this row was bound.
                    bridgeDatabaseAdapter.updateCartListQty(cartProductListModel.getRowID(), iCurrQTY + "");
                    // Stored as text so that the next click and the next bind both start from the
                    // new value.
                    cplModel.get(holder.getAdapterPosition()).setProductQty(String.valueOf(iCurrQTY));

                    holder.mListener.onQuantityItemEvent(item, iCurrQTY, 0);
                    // A full refresh rebinds every row, which recomputes the displayed price from
                    // the new quantity.
                    CartListAdapter.this.notifyDataSetChanged();
                }
            }
        });

        holder.buttonMinusQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CartProductListModel item = cplModel.get(holder.getAdapterPosition());
                int iCurrQTY = Integer.parseInt(item.getProductQty());
                // Lower limit of 1; a click at 1 does nothing.
                if(iCurrQTY>1) {
                    iCurrQTY -= 1;

                    holder.textViewProductQTY.setText("" + iCurrQTY);
                    bridgeDatabaseAdapter.updateCartListQty(cartProductListModel.getRowID(), iCurrQTY + "");
                    cplModel.get(holder.getAdapterPosition()).setProductQty(String.valueOf(iCurrQTY));

                    holder.mListener.onQuantityItemEvent(item, iCurrQTY, 1);
                    CartListAdapter.this.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return cplModel.size();
    }

    /**
     * Removes by equals match; an absent item leaves the list as it is, but the rows are refreshed
     * either way.
     */
    public void removeItem(CartProductListModel item) {
        if (cplModel.size() > 0) {
            cplModel.remove(item);
        }
        CartListAdapter.this.notifyDataSetChanged();
    }

    /**
     * Returns the live list itself, or null when the list is null or empty, so a caller never
     * receives an empty list.
     */
    public List<CartProductListModel> getCartList(){
        if(cplModel!=null && cplModel.size()>0){
            return cplModel;
        }
        else {
            return null;
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CartItemEventListener mListener;
        /**
         * Set on every bind; read by the delete click.
         */
        int currentRowID;

        @BindView(R.id.tv_rowCartList_ProductID)
        TextView textViewProductID;
        @BindView(R.id.tv_rowCartList_ProductName)
        TextView textViewProductName;

        @BindView(R.id.tv_rowCartList_ProductBrand)
        TextView textViewProductBrand;
        @BindView(R.id.tv_rowCartList_ProductPrice)
        TextView textViewProductPrice;

        @BindView(R.id.txt_cartrow_ProductQTY)
        TextView textViewProductQTY;
        @BindView(R.id.btn_cartrow_Plus)
        Button buttonPlusQty;
        @BindView(R.id.btn_cartrow_Minus)
        Button buttonMinusQty;

        @BindView(R.id.img_rowCartList_ProductRowClose)
        ImageView imageViewDeleteRow;

        public MyViewHolder(@NonNull View itemView, final CartListAdapter.CartItemEventListener mListener) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class for this holder.
            ButterKnife.bind(this, itemView);
            this.mListener = mListener;

            imageViewDeleteRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name is recovered from the displayed text by stripping the label added
                    // in onBindViewHolder, e.g. "Product Name: Tea" gives "Tea".
                    mListener.onRemoveItemEvent(currentRowID, textViewProductName.getText().toString().trim().replace("Product Name: ", ""));
                }
            });
        }
    }

    /**
     * Callbacks from a cart row to the code that owns the cart: a removal request and a quantity
     * change.
     */
    public interface CartItemEventListener {
        void onRemoveItemEvent(int rowID, String productName);

        void onQuantityItemEvent(CartProductListModel cartProductListModel, int newQTY, int iPlusMinus); // iPlusMinus=0(Plus being clicked)   iPlusMinus=1(Minus being clicked)
    }

}
