/*
 * Binds the user id and user name TextViews of a SendToSearchAdapter row holder by id when it is
 * constructed, and sets them to null on unbind.
 */
package com.mivivio.express.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class SendToSearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SendToSearchAdapter.MyViewHolder target;

  @UiThread
  public SendToSearchAdapter$MyViewHolder_ViewBinding(SendToSearchAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the row's view has no such id or the view found is not a
    // TextView.
    target.textViewUserID = Utils.findRequiredViewAsType(source, R.id.search_user_id, "field 'textViewUserID'", TextView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.search_user_name, "field 'textViewUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendToSearchAdapter.MyViewHolder target = this.target;
    // Only the first unbind succeeds, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewUserID = null;
    target.textViewUserName = null;
  }
}
