/*
 * Fills the five text fields of an IncomeReportAdapter row holder from an inflated row view, and
 * clears them on unbind. ButterKnife.bind in the holder's constructor runs this once per holder;
 * unbind may then be called only once.
 */
package com.mivivio.express.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class IncomeReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null to mark the binding as cleared.
   */
  private IncomeReportAdapter.MyViewHolder target;

  public IncomeReportAdapter$MyViewHolder_ViewBinding(IncomeReportAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView.
    target.textViewSerial = Utils.findRequiredViewAsType(source, R.id.incomeReportSL, "field 'textViewSerial'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.incomeReportDate, "field 'textViewDate'", TextView.class);
    target.textViewUser = Utils.findRequiredViewAsType(source, R.id.incomeReportUser, "field 'textViewUser'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.incomeReportTitle, "field 'textViewTitle'", TextView.class);
    target.textViewBonus = Utils.findRequiredViewAsType(source, R.id.incomeReportBonus, "field 'textViewBonus'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeReportAdapter.MyViewHolder target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSerial = null;
    target.textViewDate = null;
    target.textViewUser = null;
    target.textViewTitle = null;
    target.textViewBonus = null;
  }
}
