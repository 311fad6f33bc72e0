/*
 * Looks up the four TextViews and the Add to Cart button of a ProductListAdapter row holder by id
 * in the row view passed to the constructor. unbind clears all five fields again.
 */
package com.mivivio.express.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class ProductListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProductListAdapter.MyViewHolder target;

  public ProductListAdapter$MyViewHolder_ViewBinding(ProductListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if the id is absent from the row view or the view found
    // there has a different type.
    target.textViewProductID = Utils.findRequiredViewAsType(source, R.id.tv_product_ProductID, "field 'textViewProductID'", TextView.class);
    target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_Name, "field 'textViewProductName'", TextView.class);
    target.textViewBrandName = Utils.findRequiredViewAsType(source, R.id.tv_product_BrandName, "field 'textViewBrandName'", TextView.class);
    target.textViewProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_ProductPrice, "field 'textViewProductPrice'", TextView.class);
    target.buttonAddtoCart = Utils.findRequiredViewAsType(source, R.id.btn_product_AddToCart, "field 'buttonAddtoCart'", Button.class);
  }

  @Override
  public void unbind() {
    ProductListAdapter.MyViewHolder target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewProductID = null;
    target.textViewProductName = null;
    target.textViewBrandName = null;
    target.textViewProductPrice = null;
    target.buttonAddtoCart = null;
  }
}
