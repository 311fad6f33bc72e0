/*
 * Binds cart entries to rows that show image, name, price and quantity, and reports the whole
 * cart's total price and total points to the listener each time a row binds. The add and remove
 * buttons write a new quantity into the entry's model and pass that entry to updateEcoCartQty. The
 * delete button hands the entry's SQLite id to removeSingleEcoCart. The adapter never changes the
 * list itself or calls a notify method, so any refresh of the rows after these calls must come
 * from outside this class.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivivio.express.Networks.Model.EcoCartListModel;
import com.mivivio.express.R;
import com.mivivio.express.interfaces.OnEcoCartItemClickListener;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;

public class EcoCartProductAdapter extends RecyclerView.Adapter<EcoCartProductAdapter.EcoCartProductViewHolder> {

    private Context context;
    private ArrayList<EcoCartListModel> ecoCartList;
    /**
     * Totals shared by every row; each bind zeroes them and rebuilds them from the whole list
     * before reporting.
     */
    private int total_price=0;
    /**
     * Scratch quantity shared by all rows' click handlers; it holds only the value from the most
     * recent click.
     */
    private int count;
    private int total_point=0;
    private OnEcoCartItemClickListener ecoCartItemClickListener;

    public EcoCartProductAdapter(Context context, ArrayList<EcoCartListModel> ecoCartList, OnEcoCartItemClickListener ecoCartItemClickListener) {
        this.context = context;
        this.ecoCartList = ecoCartList;
        this.ecoCartItemClickListener = ecoCartItemClickListener;
    }

    @NonNull
    @Override
    public EcoCartProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.eco_cart_product_layout, parent, false);
        return new EcoCartProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EcoCartProductViewHolder holder, final int position) {

        final EcoCartListModel ecoCartListModel = ecoCartList.get(position);

        // A new session manager is built on every bind; its stored baseURL is prefixed to the
        // entry's relative image path to form the Glide URL, and the placeholder shows until that
        // image loads.
        AppSessionManager appSessionManager = new AppSessionManager(context);

        Glide.with(context.getApplicationContext()).
                load(appSessionManager.getUserDetails().get("baseURL") + ecoCartListModel.getEcoCartProductImage()).
                placeholder(R.drawable.placeholder).
                into(holder.ecoCartProductImage);

        holder.ecoCartProductName.setText(ecoCartListModel.getEcoCartProductName());
        holder.ecoCartProductPrice.setText(ecoCartListModel.getEcoCartProductPrice());
        holder.ecoCartProductQty.setText(ecoCartListModel.getQuantity());

        // Each bind recomputes the total as the sum of price × quantity over every entry, e.g. price "120" with quantity "2"
        // adds 240. Both strings must be plain integers or parseInt throws NumberFormatException.
        total_price=0;
        total_point=0;
        for (EcoCartListModel item : ecoCartList) {
            total_price=total_price+(Integer.parseInt(item.getEcoCartProductPrice()) * Integer.parseInt(item.getQuantity()));
            total_point=total_point+(Integer.parseInt(item.getPoint())*Integer.parseInt(item.getQuantity()));
        }
        // Totals are sent as decimal strings, so 240 becomes "240". Every visible row's bind
        // repeats this call with the same full-list totals.
        ecoCartItemClickListener.setTotalPrice(String.valueOf(total_price));
        ecoCartItemClickListener.setTotalPoint(String.valueOf(total_point));


        holder.ecoCartProductQtyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The count is read from the displayed quantity text, not from the model, so that
                // text must parse as an integer or Integer.valueOf throws; a shown "2" becomes 3
                // after the increment.
                count = Integer.valueOf(holder.ecoCartProductQty.getText().toString());

                count ++;
                total_price=0;
                total_point=0;
                // The new quantity is written into the model captured at bind time, which is the
                // entry passed on from the bound position in the next call.
                ecoCartListModel.setQuantity(String.valueOf(count));

                ecoCartItemClickListener.updateEcoCartQty(ecoCartList.get(position));
                ecoCartItemClickListener.setTotalPrice(String.valueOf(total_price));
                ecoCartItemClickListener.setTotalPoint(String.valueOf(total_point));

            }
        });

        holder.ecoCartProductQtyRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                count = Integer.valueOf(holder.ecoCartProductQty.getText().toString());

                count --;

                // Quantity stays at one or more: from a displayed "1" the decrement gives 0, so
                // only the toast runs and no model or listener is updated.
                if (count>0) {
                    total_price=0;
                    total_point=0;
                    ecoCartListModel.setQuantity(String.valueOf(count));
                    ecoCartItemClickListener.updateEcoCartQty(ecoCartList.get(position));
                    ecoCartItemClickListener.setTotalPrice(String.valueOf(total_price));
                    ecoCartItemClickListener.setTotalPoint(String.valueOf(total_point));

                }else {
                    Toast.makeText(context,"At least One Qty of product have to order!",Toast.LENGTH_SHORT).show();
                }

            }
        });

        holder.ecoRemoveSingleCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The last remaining entry cannot be removed here; with a single entry only the
                // toast is shown.
                if (ecoCartList.size()>1){
                    ecoCartItemClickListener.removeSingleEcoCart(ecoCartListModel.getSQLiteEcoCartId());

                    total_price=0;
                    total_point=0;

                }else {
                    Toast.makeText(context,"At least One amount of product have to order!",Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return ecoCartList.size();
    }

    /**
     * Holds the row's seven views, looked up once when the row is inflated so that rebinding only
     * changes their content and listeners.
     */
    public class EcoCartProductViewHolder extends RecyclerView.ViewHolder {

        private ImageView ecoCartProductImage,ecoRemoveSingleCart;
        private TextView ecoCartProductName;
        private TextView ecoCartProductPrice;
        private TextView ecoCartProductQty;
        private TextView ecoCartProductQtyAdd;
        private TextView ecoCartProductQtyRemove;

        public EcoCartProductViewHolder(@NonNull View itemView) {
            super(itemView);

            ecoCartProductImage = itemView.findViewById(R.id.eco_cart_product_image);
            ecoCartProductName = itemView.findViewById(R.id.eco_cart_product_name);
            ecoCartProductPrice = itemView.findViewById(R.id.eco_cart_product_price);
            ecoCartProductQty = itemView.findViewById(R.id.eco_cart_product_qty);
            ecoCartProductQtyAdd = itemView.findViewById(R.id.eco_add_cart_qty);
            ecoCartProductQtyRemove = itemView.findViewById(R.id.eco_remove_cart_qty);
            ecoRemoveSingleCart = itemView.findViewById(R.id.eco_remove_single_cart);
        }
    }
}
