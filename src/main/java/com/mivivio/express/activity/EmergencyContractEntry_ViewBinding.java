/*
 * Connects the five view fields of EmergencyContractEntry to their layout views by id and clears
 * them again on unbind. One constructor searches the activity's whole window, while the other
 * searches a given root view. After unbind the holder keeps no target, so each instance can unbind
 * only once.
 */
package com.mivivio.express.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class EmergencyContractEntry_ViewBinding implements Unbinder {
  private EmergencyContractEntry target;

  public EmergencyContractEntry_ViewBinding(EmergencyContractEntry target) {
    // Uses the window's decor view as the root, so the ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public EmergencyContractEntry_ViewBinding(EmergencyContractEntry target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the given type, and the quoted field name
    // appears in the error when it does not.
    target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.et_UserName, "field 'editTextUserName'", EditText.class);
    target.editTextUserPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_UserNumber, "field 'editTextUserPhoneNumber'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_saveNumber, "field 'btnSave'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_Cancel, "field 'btnCancel'", Button.class);
    target.recyclerViewShowContactNumber = Utils.findRequiredViewAsType(source, R.id.rv_numberList, "field 'recyclerViewShowContactNumber'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EmergencyContractEntry target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextUserName = null;
    target.editTextUserPhoneNumber = null;
    target.btnSave = null;
    target.btnCancel = null;
    target.recyclerViewShowContactNumber = null;
  }
}
