/*
 * Fills the six text fields of a FundTransferReportAdapter row holder from an inflated row view,
 * and clears them on unbind. The constructor runs once per holder, through ButterKnife.bind in
 * MyViewHolder's constructor; unbind may then be called only once.
 */
package com.mivivio.express.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class FundTransferReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null to mark the binding as cleared.
   */
  private FundTransferReportAdapter.MyViewHolder target;

  public FundTransferReportAdapter$MyViewHolder_ViewBinding(
      FundTransferReportAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not a TextView, so the
    // row layout must define all six ids.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_SL, "field 'textViewSL'", TextView.class);
    target.textViewFrom = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_From, "field 'textViewFrom'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_Date, "field 'textViewDate'", TextView.class);
    target.textViewTo = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_To, "field 'textViewTo'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_Amount, "field 'textViewAmount'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_Time, "field 'textViewTime'", TextView.class);
  }

  @Override
  public void unbind() {
    FundTransferReportAdapter.MyViewHolder target = this.target;
    // A repeated unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.textViewFrom = null;
    target.textViewDate = null;
    target.textViewTo = null;
    target.textViewAmount = null;
    target.textViewTime = null;
  }
}
