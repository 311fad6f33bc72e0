/*
 * Binds the three form views of TSNFApplyActivity, found by id, into the activity's fields, and
 * clears those fields on unbind. The one-argument constructor searches the activity's decor view,
 * and findRequiredViewAsType throws when an id is absent or has the wrong view type.
 */
package com.mivivio.express.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class TSNFApplyActivity_ViewBinding implements Unbinder {
  private TSNFApplyActivity target;

  public TSNFApplyActivity_ViewBinding(TSNFApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TSNFApplyActivity_ViewBinding(TSNFApplyActivity target, View source) {
    this.target = target;

    target.editTextName = Utils.findRequiredViewAsType(source, R.id.et_trainingApp_Name, "field 'editTextName'", EditText.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.et_trainingApp_Address, "field 'editTextAddress'", EditText.class);
    target.buttonApply = Utils.findRequiredViewAsType(source, R.id.btn_trainingApp_Apply, "field 'buttonApply'", Button.class);
  }

  @Override
  public void unbind() {
    TSNFApplyActivity target = this.target;
    // unbind works only once. A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields, so this binding no longer holds the
    // activity.
    this.target = null;

    target.editTextName = null;
    target.editTextAddress = null;
    target.buttonApply = null;
  }
}
