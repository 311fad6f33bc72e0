/*
 * Links GamesFragment to its layout. The constructor finds rv_free_game_list in the source view
 * and stores it in the fragment's field, failing if it is missing. unbind clears that field and
 * the stored target, and it throws if called a second time.
 */
package com.mivivio.express.fragments.members;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class GamesFragment_ViewBinding implements Unbinder {
  private GamesFragment target;

  public GamesFragment_ViewBinding(GamesFragment target, View source) {
    this.target = target;

    target.recyclerViewFreeGameList = Utils.findRequiredViewAsType(source, R.id.rv_free_game_list, "field 'recyclerViewFreeGameList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GamesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewFreeGameList = null;
  }
}
