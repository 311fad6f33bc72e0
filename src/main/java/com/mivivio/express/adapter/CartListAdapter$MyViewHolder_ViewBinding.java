/*
 * Binds the cart row holder's view fields to the views of an inflated row by resource id, and
 * clears them again. The constructor looks up each required view in the row and casts it to the
 * field's type. unbind nulls the stored holder and then every bound field. A second unbind throws
 * IllegalStateException because the stored holder is already null.
 */
package com.mivivio.express.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class CartListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields this binding filled; it becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    private CartListAdapter.MyViewHolder target;

    public CartListAdapter$MyViewHolder_ViewBinding(CartListAdapter.MyViewHolder target, View source) {
        this.target = target;
        // The quoted field name only labels the error raised when the required view is absent from
        // the row layout.
        target.textViewProductID = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_rowCartList_ProductID, "field 'textViewProductID'", TextView.class);
        target.textViewProductName = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_rowCartList_ProductName, "field 'textViewProductName'", TextView.class);
        target.textViewProductBrand = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_rowCartList_ProductBrand, "field 'textViewProductBrand'", TextView.class);
        target.textViewProductPrice = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_rowCartList_ProductPrice, "field 'textViewProductPrice'", TextView.class);
        target.textViewProductQTY = (TextView)Utils.findRequiredViewAsType(source, R.id.txt_cartrow_ProductQTY, "field 'textViewProductQTY'", TextView.class);
        target.buttonPlusQty = (Button)Utils.findRequiredViewAsType(source, R.id.btn_cartrow_Plus, "field 'buttonPlusQty'", Button.class);
        target.buttonMinusQty = (Button)Utils.findRequiredViewAsType(source, R.id.btn_cartrow_Minus, "field 'buttonMinusQty'", Button.class);
        target.imageViewDeleteRow = (ImageView)Utils.findRequiredViewAsType(source, R.id.img_rowCartList_ProductRowClose, "field 'imageViewDeleteRow'", ImageView.class);

    }

    @Override
    public void unbind() {
        // Copied to a local first so the fields can still be cleared after the stored reference is
        // dropped.
        CartListAdapter.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping the reference before clearing the fields marks the binding as spent, so a
            // later call takes the exception branch.
            this.target = null;
            target.textViewProductID = null;
            target.textViewProductName = null;
            target.textViewProductBrand = null;
            target.textViewProductPrice = null;
            target.textViewProductQTY = null;
            target.buttonPlusQty = null;
            target.buttonMinusQty = null;
            target.imageViewDeleteRow = null;
        }
    }
}
