/*
 * Binds the purchase report fragment's RecyclerView field to the view with id
 * rv_purchaseListReport inside the given root view, and clears that field again on unbind.
 */
package com.mivivio.express.fragments.members;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class PurchaseReportFragment_ViewBinding implements Unbinder {
  private PurchaseReportFragment target;

  public PurchaseReportFragment_ViewBinding(PurchaseReportFragment target, View source) {
    this.target = target;

    target.recyclerViewPurchaseList = Utils.findRequiredViewAsType(source, R.id.rv_purchaseListReport, "field 'recyclerViewPurchaseList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PurchaseReportFragment target = this.target;
    // Unbinding works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPurchaseList = null;
  }
}
