/*
 * Backs a spinner of joining products. The closed spinner view and every drop-down entry come from
 * one shared routine, which refills a recycled row when one is given. Each row shows the product
 * image, name and price, and the image address is the session's stored base URL joined with the
 * item's image path.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivivio.express.R;
import com.mivivio.express.model.JoiningProductModel;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;

public class JoiningProductAdapter extends ArrayAdapter<JoiningProductModel> {

    private Context context;

    public JoiningProductAdapter(Context context, ArrayList<JoiningProductModel> paymentMethodList) {
        // Passes 0 as the layout resource because initView inflates its own row layout instead of
        // using ArrayAdapter's default view creation.
        super(context, 0, paymentMethodList);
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
        // Inflates only when no recycled row is given; otherwise the old row is reused, so every
        // view it shows has to be set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_spinner_product, parent, false);
        }

        ImageView imageViewPaymentMethodIcons = convertView.findViewById(R.id.payment_method_icon);
        TextView textViewPaymentMethodText = convertView.findViewById(R.id.payment_method_name);
        TextView spinrProductPrice = convertView.findViewById(R.id.spinrProductPrice);

        JoiningProductModel currentItem = getItem(position);
        // A null item leaves a reused row showing whatever product it held before.
        if (currentItem != null) {

            AppSessionManager appSessionManager = new AppSessionManager(context);
            // The base URL is read from the stored session for each row; with base "B/" and image
            // "p.png", Glide loads "B/p.png" and shows the product placeholder until it arrives.
            String baseURLFlagImage = appSessionManager.getUserDetails().get("baseURL");
            Glide.with(getContext())
                    .load(baseURLFlagImage + currentItem.getImage())
                    .placeholder(R.drawable.ic_product)
                    .into(imageViewPaymentMethodIcons);
            textViewPaymentMethodText.setText(currentItem.getProductName());
            spinrProductPrice.setText("Point : "+currentItem.getPrice());
        }

        return convertView;
    }
}
