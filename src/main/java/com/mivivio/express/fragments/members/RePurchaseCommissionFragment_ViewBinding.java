/*
 * Attaches the repurchase commission fragment's RecyclerView field to the rv_rePurchaseComm view
 * found in the inflated layout, and nulls it on unbind so the fragment no longer holds the view.
 */
package com.mivivio.express.fragments.members;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class RePurchaseCommissionFragment_ViewBinding implements Unbinder {
  private RePurchaseCommissionFragment target;

  public RePurchaseCommissionFragment_ViewBinding(RePurchaseCommissionFragment target,
      View source) {
    this.target = target;

    target.recyclerViewRePurchaseComm = Utils.findRequiredViewAsType(source, R.id.rv_rePurchaseComm, "field 'recyclerViewRePurchaseComm'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RePurchaseCommissionFragment target = this.target;
    // A binding can be cleared only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRePurchaseComm = null;
  }
}
