/*
 * Links GenerationFragment to its layout. The constructor looks up rv_generation in the source
 * view and assigns it to recyclerViewGen, failing if the view is absent. unbind nulls that field
 * and the target, and throws on a repeated call.
 */
package com.mivivio.express.fragments.members;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class GenerationFragment_ViewBinding implements Unbinder {
  private GenerationFragment target;

  public GenerationFragment_ViewBinding(GenerationFragment target, View source) {
    this.target = target;

    target.recyclerViewGen = Utils.findRequiredViewAsType(source, R.id.rv_generation, "field 'recyclerViewGen'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GenerationFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGen = null;
  }
}
