/*
 * Fills the three TextView fields of a PIPClubReportAdapter row holder by looking each one up by
 * id in the row view, and later clears them again. Each binding can be unbound only once.
 */
package com.mivivio.express.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class PIPClubReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PIPClubReportAdapter.MyViewHolder target;

  public PIPClubReportAdapter$MyViewHolder_ViewBinding(PIPClubReportAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not a
    // TextView, so the row layout must contain all three.
    target.textViewSerial = Utils.findRequiredViewAsType(source, R.id.txt_rowPIPClub_SL, "field 'textViewSerial'", TextView.class);
    target.textViewPIPDate = Utils.findRequiredViewAsType(source, R.id.txt_rowPIPClub_Date, "field 'textViewPIPDate'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.txt_rowPIPClub_Amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    PIPClubReportAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSerial = null;
    target.textViewPIPDate = null;
    target.textViewAmount = null;
  }
}
