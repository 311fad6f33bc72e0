/*
 * Binds the five compose-mail views of a ComposeMailActivity into that activity's fields by view
 * id, and sets them back to null on unbind. The one-argument constructor searches the activity's
 * whole window decor view, and the two-argument one searches any given root view. The stored
 * target reference also marks whether bindings are live, so unbind may run only once after
 * binding.
 */
package com.mivivio.express.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class ComposeMailActivity_ViewBinding implements Unbinder {
  private ComposeMailActivity target;

  public ComposeMailActivity_ViewBinding(ComposeMailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComposeMailActivity_ViewBinding(ComposeMailActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent under source or the view is not of the
    // requested class. The quoted string names the field in that failure message.
    target.textViewSendTo = Utils.findRequiredViewAsType(source, R.id.txt_composeMail_SendTo, "field 'textViewSendTo'", TextView.class);
    target.buttonAdminList = Utils.findRequiredViewAsType(source, R.id.btn_composeMail_AdminList, "field 'buttonAdminList'", Button.class);
    target.imageViewSendTo = Utils.findRequiredViewAsType(source, R.id.img_composeMail_SendTo, "field 'imageViewSendTo'", ImageView.class);
    target.editTextMailSubject = Utils.findRequiredViewAsType(source, R.id.et_composeMail_Subject, "field 'editTextMailSubject'", EditText.class);
    target.editTextMailBody = Utils.findRequiredViewAsType(source, R.id.et_composeMail_body, "field 'editTextMailBody'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field is cleared before the views are nulled, so a second
    // unbind call throws rather than silently doing nothing.
    ComposeMailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSendTo = null;
    target.buttonAdminList = null;
    target.imageViewSendTo = null;
    target.editTextMailSubject = null;
    target.editTextMailBody = null;
  }
}
