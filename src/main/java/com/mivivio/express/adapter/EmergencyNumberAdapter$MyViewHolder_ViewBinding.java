/*
 * Connects an emergency number row holder to its four views and later releases them. The
 * constructor looks each view up by id in the source view and assigns it to the holder's matching
 * field, failing if an id is missing or holds the wrong view type. unbind clears those fields and
 * may run only once.
 */
package com.mivivio.express.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class EmergencyNumberAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EmergencyNumberAdapter.MyViewHolder target;

  public EmergencyNumberAdapter$MyViewHolder_ViewBinding(EmergencyNumberAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when the id is absent from source or
    // is not a TextView.
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.txt_userName, "field 'textViewUserName'", TextView.class);
    target.textViewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_userPhoneNumber, "field 'textViewPhoneNumber'", TextView.class);
    target.linearLayoutUpdateRow = Utils.findRequiredViewAsType(source, R.id.lnr_updateEmergencyNumber, "field 'linearLayoutUpdateRow'", LinearLayout.class);
    target.linearLayoutDeleteRow = Utils.findRequiredViewAsType(source, R.id.lnr_deleteEmergencyNumber, "field 'linearLayoutDeleteRow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EmergencyNumberAdapter.MyViewHolder target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewUserName = null;
    target.textViewPhoneNumber = null;
    target.linearLayoutUpdateRow = null;
    target.linearLayoutDeleteRow = null;
  }
}
