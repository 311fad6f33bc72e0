/*
 * Binds GenerationFragmentThirdPart's RecyclerView field from a root view the caller supplies, and
 * nulls it on unbind. There is no window-based constructor, so the caller passes the fragment's
 * inflated view.
 */
package com.mivivio.express.activity.part3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class GenerationFragmentThirdPart_ViewBinding implements Unbinder {
  private GenerationFragmentThirdPart target;

  public GenerationFragmentThirdPart_ViewBinding(GenerationFragmentThirdPart target, View source) {
    this.target = target;

    target.recyclerViewGen = Utils.findRequiredViewAsType(source, R.id.rv_generation, "field 'recyclerViewGen'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GenerationFragmentThirdPart target = this.target;
    // A repeated unbind throws rather than clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGen = null;
  }
}
