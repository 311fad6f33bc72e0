/*
 * Binds the product image and five TextViews of a ProductListMLMAdapter row holder by id from the
 * row view. unbind clears all six fields again.
 */
package com.mivivio.express.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class ProductListMLMAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProductListMLMAdapter.MyViewHolder target;

  public ProductListMLMAdapter$MyViewHolder_ViewBinding(ProductListMLMAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The image is looked up as an ImageView and the rest as TextViews. A lookup throws an
    // exception naming the field when the id is missing or the view type differs.
    target.imageViewProductImage = Utils.findRequiredViewAsType(source, R.id.img_rowMLM_productlist_productImage, "field 'imageViewProductImage'", ImageView.class);
    target.textViewProductCode = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productCode, "field 'textViewProductCode'", TextView.class);
    target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productName, "field 'textViewProductName'", TextView.class);
    target.textViewProductBrand = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productBrand, "field 'textViewProductBrand'", TextView.class);
    target.textViewProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productPrice, "field 'textViewProductPrice'", TextView.class);
    target.textViewProductPoint = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productPoint, "field 'textViewProductPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductListMLMAdapter.MyViewHolder target = this.target;
    // Only one unbind per binding is allowed; after the first, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the holder's references to the row's views.
    target.imageViewProductImage = null;
    target.textViewProductCode = null;
    target.textViewProductName = null;
    target.textViewProductBrand = null;
    target.textViewProductPrice = null;
    target.textViewProductPoint = null;
  }
}
