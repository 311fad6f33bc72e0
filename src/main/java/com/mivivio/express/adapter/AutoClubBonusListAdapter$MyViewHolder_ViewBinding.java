/*
 * Wires the serial, date and amount text views of an auto-club bonus row holder from its layout,
 * and nulls them on unbind. Each lookup throws if a required view is missing or has another type.
 * unbind throws on a second call because it clears the target first.
 */
package com.mivivio.express.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class AutoClubBonusListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AutoClubBonusListAdapter.MyViewHolder target;

  public AutoClubBonusListAdapter$MyViewHolder_ViewBinding(AutoClubBonusListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.txt_rowAutoClubSL, "field 'textViewSL'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_rowAutoClubDate, "field 'textViewDate'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.txt_rowAutoClubAmountTk, "field 'textViewAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoClubBonusListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.textViewDate = null;
    target.textViewAmount = null;
  }
}
