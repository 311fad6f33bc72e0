/*
 * Wires an OutboxFragment's swipe-refresh container, outbox list and compose button to the views
 * with the matching ids inside the given root view; unbind drops the three references and the
 * target so the fragment no longer holds the views.
 */
package com.mivivio.express.fragments.messages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivivio.express.R;

public class OutboxFragment_ViewBinding implements Unbinder {
  private OutboxFragment target;

  public OutboxFragment_ViewBinding(OutboxFragment target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.outbox_swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerViewOutbox = Utils.findRequiredViewAsType(source, R.id.recycler_view_for_outbox, "field 'recyclerViewOutbox'", RecyclerView.class);
    target.fabCompose = Utils.findRequiredViewAsType(source, R.id.fab_compose_mail_outbox, "field 'fabCompose'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    OutboxFragment target = this.target;
    // A null target means unbind already ran, so a repeated call throws rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerViewOutbox = null;
    target.fabCompose = null;
  }
}
