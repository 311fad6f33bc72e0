/*
 * Links the fields of a NewAccountAdapter.MyViewHolder to views inside its row. The constructor
 * looks up each id in the row view and stores the result in the matching field. If an id is
 * missing or has the wrong view type, the lookup fails with an exception that names the field.
 * unbind later drops every reference so the holder keeps no row views.
 */
package com.mivivio.express.newdesign.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class NewAccountAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private NewAccountAdapter.MyViewHolder target;

  @UiThread
  public NewAccountAdapter$MyViewHolder_ViewBinding(NewAccountAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each description string names its field in error messages, so it should change together with
    // the field's name.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.txt_rowAccountIncome_Name, "field 'textViewName'", TextView.class);
    target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.txt_rowAccountIncome_Balance, "field 'textViewBalance'", TextView.class);
    target.viewMiddle = Utils.findRequiredView(source, R.id.view_rowAccountIncome, "field 'viewMiddle'");
    target.viewBottom = Utils.findRequiredView(source, R.id.view_rowAccountIncome_bottom, "field 'viewBottom'");
    target.linearLayoutFullRow = Utils.findRequiredViewAsType(source, R.id.linearLayout_AccountIncome, "field 'linearLayoutFullRow'", LinearLayout.class);

    target.layoutOne= Utils.findRequiredViewAsType(source, R.id.lytOne, "field 'layoutOne'", LinearLayout.class);
    target.layoutTwo = Utils.findRequiredViewAsType(source, R.id.lytTwo, "field 'layoutTwo'", LinearLayout.class);
    // The field layoutThree is filled from the id R.id.lytTree, and both must exist for the
    // binding to succeed.
    target.layoutThree = Utils.findRequiredViewAsType(source, R.id.lytTree, "field 'layoutThree'", LinearLayout.class);
    target.layoutFour = Utils.findRequiredViewAsType(source, R.id.lytFour, "field 'layoutFour'", LinearLayout.class);
    target.txtFour = Utils.findRequiredViewAsType(source, R.id.txt_rowAccountIncome_NameFour, "field 'txtFour'", TextView.class);
    target.txtBalanceFour = Utils.findRequiredViewAsType(source, R.id.txt_rowAccountIncome_BalanceFour, "field 'txtBalanceFour'", TextView.class);

    target.txtTwo = Utils.findRequiredViewAsType(source, R.id.txt_rowAccountIncome_NameBold, "field 'txtTwo'", TextView.class);
    target.txtThree = Utils.findRequiredViewAsType(source, R.id.txt_rowAccountIncome_NameColor, "field 'txtThree'", TextView.class);

    target.viewF = Utils.findRequiredView(source, R.id.viewFirst, "field 'viewF'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAccountAdapter.MyViewHolder target = this.target;
    // A second unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so all of them are released together.
    target.textViewName = null;
    target.textViewBalance = null;
    target.viewMiddle = null;
    target.viewBottom = null;
    target.linearLayoutFullRow = null;

    target.layoutOne = null;
    target.layoutTwo = null;
    target.layoutThree = null;
    target.layoutFour = null;
    target.txtFour = null;
    target.txtBalanceFour = null;

    target.txtTwo = null;
    target.txtThree = null;

     target.viewF = null;
  }
}
