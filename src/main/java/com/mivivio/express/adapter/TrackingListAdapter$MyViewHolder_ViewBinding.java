/*
 * Connects a tracking-list row holder to its three views and releases them again: the constructor
 * finds each view in the row by id and assigns it to the matching holder field, failing if a view
 * is missing or of the wrong type, and unbind clears all three fields.
 */
package com.mivivio.express.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class TrackingListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TrackingListAdapter.MyViewHolder target;

  public TrackingListAdapter$MyViewHolder_ViewBinding(TrackingListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.trackListUserName, "field 'textViewUserName'", TextView.class);
    target.trackListDate = Utils.findRequiredViewAsType(source, R.id.trackListDate, "field 'trackListDate'", TextView.class);
    target.trackListUserImage = Utils.findRequiredViewAsType(source, R.id.trackListUserImage, "field 'trackListUserImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrackingListAdapter.MyViewHolder target = this.target;
    // unbind works only once; the first call sets target to null, so a second call throws instead
    // of clearing fields that are already empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewUserName = null;
    target.trackListDate = null;
    target.trackListUserImage = null;
  }
}
