/*
 * Assigns the fragment's withdraw-report RecyclerView field from the view with id
 * rv_WithdrawReport when constructed, and unbind sets that field and its own target reference back
 * to null, throwing if the bindings were already cleared.
 */
package com.mivivio.express.fragments.members;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class WithdrawReportFragment_ViewBinding implements Unbinder {
  private WithdrawReportFragment target;

  public WithdrawReportFragment_ViewBinding(WithdrawReportFragment target, View source) {
    this.target = target;

    target.recyclerViewWithdrawReport = Utils.findRequiredViewAsType(source, R.id.rv_WithdrawReport, "field 'recyclerViewWithdrawReport'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WithdrawReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewWithdrawReport = null;
  }
}
