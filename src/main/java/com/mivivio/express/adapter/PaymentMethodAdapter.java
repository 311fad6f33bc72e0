/*
 * An ArrayAdapter of PaymentMethod whose selected view and dropdown rows use the same
 * row_payment_method layout, showing the method's icon and name. Both getView and getDropDownView
 * delegate to row, so the closed view looks the same as the list rows.
 */
package com.mivivio.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivivio.express.R;
import com.mivivio.express.model.PaymentMethod;

import java.util.ArrayList;

/**
 * Spinner rows of the mobile banking methods: logo and name.
 */
public class PaymentMethodAdapter extends ArrayAdapter<PaymentMethod> {

    public PaymentMethodAdapter(Context context, ArrayList<PaymentMethod> paymentMethods) {
        // The resource id is 0 because row inflates its own layout and never uses ArrayAdapter's
        // default text-view inflation.
        super(context, 0, paymentMethods);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return row(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return row(position, convertView, parent);
    }

    private View row(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is passed in, and a new row is inflated only when
        // convertView is null.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_payment_method, parent, false);
        }
        PaymentMethod method = getItem(position);
        ImageView icon = convertView.findViewById(R.id.paymentMethodIcon);
        TextView name = convertView.findViewById(R.id.paymentMethodName);
        // If the item is null, a reused row keeps its previous icon and name because nothing is
        // cleared.
        if (method != null) {
            icon.setImageResource(method.getIcon());
            name.setText(method.getName());
        }
        return convertView;
    }
}
