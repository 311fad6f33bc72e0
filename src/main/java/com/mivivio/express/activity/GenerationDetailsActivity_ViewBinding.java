package com.mivivio.express.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

/**
 * Binds the activity's single RecyclerView. The one-argument constructor searches the whole window
 * decor view.
 */
public class GenerationDetailsActivity_ViewBinding implements Unbinder {
  private GenerationDetailsActivity target;

  public GenerationDetailsActivity_ViewBinding(GenerationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GenerationDetailsActivity_ViewBinding(GenerationDetailsActivity target,
      View source) {
    this.target = target;

    target.recyclerViewGenerationDetails = Utils.findRequiredViewAsType(source, R.id.rv_generationDetails, "field 'recyclerViewGenerationDetails'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GenerationDetailsActivity target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGenerationDetails = null;
  }
}
