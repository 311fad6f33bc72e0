/*
 * Assigns the three text views of a RankGalleryAdapter.MyViewHolder row from its layout by id, and
 * clears them on unbind. All lookups happen during construction, and a second unbind throws.
 */
package com.mivivio.express.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class RankGalleryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RankGalleryAdapter.MyViewHolder target;

  public RankGalleryAdapter$MyViewHolder_ViewBinding(RankGalleryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // An absent or mistyped view throws an exception naming that field, and construction stops
    // there.
    target.textViewSLNo = Utils.findRequiredViewAsType(source, R.id.txt_row_Generaton_SLNo, "field 'textViewSLNo'", TextView.class);
    target.textViewGenName = Utils.findRequiredViewAsType(source, R.id.txt_row_Generaton_GenerationName, "field 'textViewGenName'", TextView.class);
    target.textViewPerson = Utils.findRequiredViewAsType(source, R.id.txt_row_Generaton_Person, "field 'textViewPerson'", TextView.class);
  }

  @Override
  public void unbind() {
    RankGalleryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSLNo = null;
    target.textViewGenName = null;
    target.textViewPerson = null;
  }
}
