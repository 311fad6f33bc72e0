/*
 * Feeds a spinner with products. getView and getDropDownView both go through initView, so the
 * closed spinner and its open list show the same row. Each row reuses or inflates a product
 * layout. It loads the item image from the session's stored base URL joined with the item's image
 * path, and shows the name and a price prefixed with MRP.
 */
package com.mivivio.express.activity.part3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivivio.express.R;
import com.mivivio.express.activity.part3.data.JoinProductModelList;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;

public class JoinPartThreePackageAdapter extends ArrayAdapter<JoinProductModelList> {

    /**
     * Kept for building the session manager that supplies the image base URL.
     */
    private Context context;

    public JoinPartThreePackageAdapter(Context context, ArrayList<JoinProductModelList> joiningProductModels) {
        // Resource id 0 is passed because initView inflates its own layout, so the ArrayAdapter's
        // default text-view inflation is never used.
        super(context, 0, joiningProductModels);
        this.context = context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    private View initView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only a fresh row is inflated, and its views are filled
        // below in both cases.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_spinner_product, parent, false);
        }

        ImageView imageViewPaymentMethodIcons = convertView.findViewById(R.id.payment_method_icon);
        TextView textViewPaymentMethodText = convertView.findViewById(R.id.payment_method_name);
        TextView spinrProductPrice = convertView.findViewById(R.id.spinrProductPrice);
        JoinProductModelList currentItem = getItem(position);

        if (currentItem != null) {
            // A new session manager is built for every bound row, and the base URL is read from
            // its user-details map under the key baseURL.
            AppSessionManager appSessionManager = new AppSessionManager(context);
            Glide.with(getContext())
                    .load(appSessionManager.getUserDetails().get("baseURL") + currentItem.getImage())
                    .placeholder(R.drawable.ic_product)
                    .into(imageViewPaymentMethodIcons);

            textViewPaymentMethodText.setText(currentItem.getName());
            // A missing price shows as MRP : 0 instead of the word null that string concatenation
            // would produce.
            if(currentItem.getPrice() == null){
                spinrProductPrice.setText("MRP : 0");

            }else {
                spinrProductPrice.setText("MRP : " + currentItem.getPrice());
            }
        }
        return convertView;
    }

}
