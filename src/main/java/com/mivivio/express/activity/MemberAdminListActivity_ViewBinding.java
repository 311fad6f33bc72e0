/*
 * Fills the activity's search EditText and member RecyclerView fields with views found by resource
 * id, and sets both fields back to null on unbind.
 */
package com.mivivio.express.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class MemberAdminListActivity_ViewBinding implements Unbinder {
  private MemberAdminListActivity target;

  public MemberAdminListActivity_ViewBinding(MemberAdminListActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set into the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MemberAdminListActivity_ViewBinding(MemberAdminListActivity target, View source) {
    this.target = target;

    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.et_SearchAdmin, "field 'editTextSearch'", EditText.class);
    target.recyclerViewMemberAdminList = Utils.findRequiredViewAsType(source, R.id.rv_memberAdminList, "field 'recyclerViewMemberAdminList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberAdminListActivity target = this.target;
    // A null target means unbind already ran for this binding; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextSearch = null;
    target.recyclerViewMemberAdminList = null;
  }
}
