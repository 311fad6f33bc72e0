/*
 * Binds the report RecyclerView into PIPClubFragment and clears it on unbind(). The lookup throws
 * if the id is missing or not a RecyclerView, and a second unbind() throws.
 */
package com.mivivio.express.fragments.members;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class PIPClubFragment_ViewBinding implements Unbinder {
  private PIPClubFragment target;

  public PIPClubFragment_ViewBinding(PIPClubFragment target, View source) {
    this.target = target;

    target.recyclerViewPIPReport = Utils.findRequiredViewAsType(source, R.id.rv_PipClubReport, "field 'recyclerViewPIPReport'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PIPClubFragment target = this.target;
    // A null target means this binding was already unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPIPReport = null;
  }
}
