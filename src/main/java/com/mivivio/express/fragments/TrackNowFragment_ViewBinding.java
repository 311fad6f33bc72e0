/*
 * Finds the RecyclerView by id in the inflated view and assigns it to the fragment's field. On
 * unbind it clears both that field and its own target reference.
 */
package com.mivivio.express.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class TrackNowFragment_ViewBinding implements Unbinder {
  private TrackNowFragment target;

  public TrackNowFragment_ViewBinding(TrackNowFragment target, View source) {
    this.target = target;

    target.recyclerViewEmployeeList = Utils.findRequiredViewAsType(source, R.id.rv_EmployeeLiveTrack, "field 'recyclerViewEmployeeList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrackNowFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewEmployeeList = null;
  }
}
