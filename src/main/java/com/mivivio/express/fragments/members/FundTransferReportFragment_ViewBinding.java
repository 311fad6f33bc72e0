/*
 * Connects FundTransferReportFragment's report-type spinner and report list to their views in the
 * inflated layout, failing if either id is missing or has another type. unbind nulls both fields
 * and drops the fragment reference. A second call to unbind throws.
 */
package com.mivivio.express.fragments.members;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class FundTransferReportFragment_ViewBinding implements Unbinder {
  private FundTransferReportFragment target;

  @UiThread
  public FundTransferReportFragment_ViewBinding(FundTransferReportFragment target, View source) {
    this.target = target;

    target.spinnerReportType = Utils.findRequiredViewAsType(source, R.id.spnr_FundTransferReport, "field 'spinnerReportType'", Spinner.class);
    target.recyclerViewFundTransfer = Utils.findRequiredViewAsType(source, R.id.rv_fundTransfer, "field 'recyclerViewFundTransfer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundTransferReportFragment target = this.target;
    // Prevents the binding from being released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerReportType = null;
    target.recyclerViewFundTransfer = null;
  }
}
