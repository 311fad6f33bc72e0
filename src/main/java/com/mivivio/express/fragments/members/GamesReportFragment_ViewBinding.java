/*
 * Keeps the fragment passed to the constructor until unbind releases it, so unbind can run only
 * once per binding.
 */
package com.mivivio.express.fragments.members;

import android.view.View;

import butterknife.Unbinder;

/**
 * GamesReportFragment binds no views; unbind only clears the target.
 */
public class GamesReportFragment_ViewBinding implements Unbinder {
  private GamesReportFragment target;

  public GamesReportFragment_ViewBinding(GamesReportFragment target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    GamesReportFragment target = this.target;
    // A null target means an earlier unbind already ran, so a second call throws here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
