/*
 * Fills the activity's four TextView fields with views found by resource id in a given view tree,
 * and sets them back to null on unbind.
 */
package com.mivivio.express.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class MailDetailsActivity_ViewBinding implements Unbinder {
  private MailDetailsActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this binding is created.
   */
  public MailDetailsActivity_ViewBinding(MailDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MailDetailsActivity_ViewBinding(MailDetailsActivity target, View source) {
    this.target = target;

    target.textViewFrom_h = Utils.findRequiredViewAsType(source, R.id.from_h, "field 'textViewFrom_h'", TextView.class);
    target.textViewMsgFrom = Utils.findRequiredViewAsType(source, R.id.txt_outbox_messageFrom, "field 'textViewMsgFrom'", TextView.class);
    target.textViewMsgSubject = Utils.findRequiredViewAsType(source, R.id.txt_outbox_messageSubject, "field 'textViewMsgSubject'", TextView.class);
    target.textViewMsgBody = Utils.findRequiredViewAsType(source, R.id.txt_outbox_messageBody, "field 'textViewMsgBody'", TextView.class);
  }

  @Override
  public void unbind() {
    MailDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the null check above and
    // throw, so each binding can be unbound once.
    this.target = null;

    target.textViewFrom_h = null;
    target.textViewMsgFrom = null;
    target.textViewMsgSubject = null;
    target.textViewMsgBody = null;
  }
}
