/*
 * Binds the restore-contact screen's list and "add all" button into fields of a
 * RestoreContactListActivity, and unbind clears them. The one-argument constructor searches the
 * whole window. The two-argument one finds each view by id and casts it to the field's type. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.mivivio.express.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class RestoreContactListActivity_ViewBinding implements Unbinder {
  private RestoreContactListActivity target;

  public RestoreContactListActivity_ViewBinding(RestoreContactListActivity target) {
    // setContentView must already have run, since the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public RestoreContactListActivity_ViewBinding(RestoreContactListActivity target, View source) {
    this.target = target;

    // The description string is what Utils reports if the id is missing or has another type.
    target.recyclerViewRestoreList = Utils.findRequiredViewAsType(source, R.id.rv_restoreContactList, "field 'recyclerViewRestoreList'", RecyclerView.class);
    target.buttonAddAlll = Utils.findRequiredViewAsType(source, R.id.btn_restoreContactList_AddAll, "field 'buttonAddAlll'", Button.class);
  }

  @Override
  public void unbind() {
    RestoreContactListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail.
    this.target = null;

    target.recyclerViewRestoreList = null;
    target.buttonAddAlll = null;
  }
}
