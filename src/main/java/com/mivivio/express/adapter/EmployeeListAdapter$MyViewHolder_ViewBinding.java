/*
 * Binds an employee row holder's name and designation TextViews from the source view, throwing if
 * either id is missing or holds another view type, and nulls both fields on unbind. Unbinding
 * twice throws IllegalStateException because target is cleared on the first call.
 */
package com.mivivio.express.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class EmployeeListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EmployeeListAdapter.MyViewHolder target;

  public EmployeeListAdapter$MyViewHolder_ViewBinding(EmployeeListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.textViewEmployeeName = Utils.findRequiredViewAsType(source, R.id.row_EmployeeList_EmployeeName, "field 'textViewEmployeeName'", TextView.class);
    target.textViewEmployeeDesignation = Utils.findRequiredViewAsType(source, R.id.row_Employee_EmployeeDesignation, "field 'textViewEmployeeDesignation'", TextView.class);
  }

  @Override
  public void unbind() {
    EmployeeListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewEmployeeName = null;
    target.textViewEmployeeDesignation = null;
  }
}
