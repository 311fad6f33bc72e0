/*
 * Binds the five TextViews of a TopupReportAdapter row holder to their ids when it is constructed,
 * and on unbind clears them along with the holder reference.
 */
package com.mivivio.express.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class TopupReportAdapter$MyViewAdapter_ViewBinding implements Unbinder {
  private TopupReportAdapter.MyViewAdapter target;

  @UiThread
  public TopupReportAdapter$MyViewAdapter_ViewBinding(TopupReportAdapter.MyViewAdapter target,
      View source) {
    this.target = target;

    // Each lookup throws with the field's name if the id is missing from the row's view or is not
    // a TextView, so all five ids must exist in that layout.
    target.topupReportSL = Utils.findRequiredViewAsType(source, R.id.topupReportSL, "field 'topupReportSL'", TextView.class);
    target.topupReportAmount = Utils.findRequiredViewAsType(source, R.id.topupReportAmount, "field 'topupReportAmount'", TextView.class);
    target.topupReportMobile = Utils.findRequiredViewAsType(source, R.id.topupReportMobile, "field 'topupReportMobile'", TextView.class);
    target.topupReportStatus = Utils.findRequiredViewAsType(source, R.id.topupReportStatus, "field 'topupReportStatus'", TextView.class);
    target.topupReportDate = Utils.findRequiredViewAsType(source, R.id.topupReportDate, "field 'topupReportDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopupReportAdapter.MyViewAdapter target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topupReportSL = null;
    target.topupReportAmount = null;
    target.topupReportMobile = null;
    target.topupReportStatus = null;
    target.topupReportDate = null;
  }
}
