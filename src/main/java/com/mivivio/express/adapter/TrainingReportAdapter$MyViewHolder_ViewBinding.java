/*
 * Connects a training-report row holder to its five text views. The constructor finds each view in
 * the row by id and assigns it to the holder, failing when a view is missing or is not a TextView.
 * unbind drops all five references so the holder no longer keeps the row's views.
 */
package com.mivivio.express.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class TrainingReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TrainingReportAdapter.MyViewHolder target;

  public TrainingReportAdapter$MyViewHolder_ViewBinding(TrainingReportAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.trainingReportSL = Utils.findRequiredViewAsType(source, R.id.trainingReportSL, "field 'trainingReportSL'", TextView.class);
    target.trainingReportTitle = Utils.findRequiredViewAsType(source, R.id.trainingReportTitle, "field 'trainingReportTitle'", TextView.class);
    target.trainingReportUser = Utils.findRequiredViewAsType(source, R.id.trainingReportUser, "field 'trainingReportUser'", TextView.class);
    target.trainingReportCost = Utils.findRequiredViewAsType(source, R.id.trainingReportCost, "field 'trainingReportCost'", TextView.class);
    target.trainingReportDate = Utils.findRequiredViewAsType(source, R.id.trainingReportDate, "field 'trainingReportDate'", TextView.class);
  }

  @Override
  public void unbind() {
    TrainingReportAdapter.MyViewHolder target = this.target;
    // unbind works only once; the first call nulls target, so a repeat call throws here and leaves
    // the holder's already cleared fields alone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trainingReportSL = null;
    target.trainingReportTitle = null;
    target.trainingReportUser = null;
    target.trainingReportCost = null;
    target.trainingReportDate = null;
  }
}
