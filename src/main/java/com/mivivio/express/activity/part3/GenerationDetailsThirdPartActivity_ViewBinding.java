/*
 * Binds the one RecyclerView that GenerationDetailsThirdPartActivity shows its paged list in, and
 * clears it on unbind. The one-argument constructor searches the activity's window decor view. The
 * two-argument form takes any root view.
 */
package com.mivivio.express.activity.part3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class GenerationDetailsThirdPartActivity_ViewBinding implements Unbinder {
  private GenerationDetailsThirdPartActivity target;

  public GenerationDetailsThirdPartActivity_ViewBinding(GenerationDetailsThirdPartActivity target) {
    // The decor view is the root, so the id is found anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public GenerationDetailsThirdPartActivity_ViewBinding(GenerationDetailsThirdPartActivity target,
      View source) {
    this.target = target;

    target.recyclerViewGenerationDetails = Utils.findRequiredViewAsType(source, R.id.rv_generationDetails, "field 'recyclerViewGenerationDetails'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GenerationDetailsThirdPartActivity target = this.target;
    // Unbinding twice throws, so the caller must unbind each binding only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGenerationDetails = null;
  }
}
