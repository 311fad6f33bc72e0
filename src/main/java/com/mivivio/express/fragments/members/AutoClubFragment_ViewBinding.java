/*
 * Connects the four view fields of AutoClubFragment to views found by id in an inflated layout,
 * and later clears them. The constructor looks up each id in the source view and casts it to the
 * field's type. It fails at once if a required view is missing or has another type. unbind nulls
 * the same four fields and may be called only once per instance.
 */
package com.mivivio.express.fragments.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class AutoClubFragment_ViewBinding implements Unbinder {
  private AutoClubFragment target;

  @UiThread
  public AutoClubFragment_ViewBinding(AutoClubFragment target, View source) {
    // Kept so that unbind clears the same fragment the constructor filled.
    this.target = target;

    target.imageViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_AutoClubLogo, "field 'imageViewCompanyLogo'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_AutoClubCompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_AutoClubDate, "field 'textViewDate'", TextView.class);
    target.recyclerViewAutoClubList = Utils.findRequiredViewAsType(source, R.id.rv_autoClubList, "field 'recyclerViewAutoClubList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoClubFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so later calls hit the check above.
    this.target = null;

    target.imageViewCompanyLogo = null;
    target.textViewCompanyName = null;
    target.textViewDate = null;
    target.recyclerViewAutoClubList = null;
  }
}
