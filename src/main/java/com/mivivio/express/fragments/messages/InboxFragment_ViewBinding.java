/*
 * Fills three view fields of an InboxFragment (swipe-refresh container, message list and compose
 * button) by looking up each id in the given root view, and unbind nulls them again.
 */
package com.mivivio.express.fragments.messages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivivio.express.R;

public class InboxFragment_ViewBinding implements Unbinder {
  private InboxFragment target;

  public InboxFragment_ViewBinding(InboxFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.refreshLayoutInbox = Utils.findRequiredViewAsType(source, R.id.inbox_swipe_container, "field 'refreshLayoutInbox'", SwipeRefreshLayout.class);
    target.recyclerViewInbox = Utils.findRequiredViewAsType(source, R.id.recycler_view_for_inbox, "field 'recyclerViewInbox'", RecyclerView.class);
    target.fabComposemail = Utils.findRequiredViewAsType(source, R.id.fab_compose_mail, "field 'fabComposemail'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    InboxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind fail on the null check instead of
    // repeating the cleanup.
    this.target = null;

    target.refreshLayoutInbox = null;
    target.recyclerViewInbox = null;
    target.fabComposemail = null;
  }
}
