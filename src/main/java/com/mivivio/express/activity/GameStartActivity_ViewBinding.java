/*
 * Binds GameStartActivity's four view fields (game name, banner, time and play button) by resource
 * ID and clears them in unbind. The one-argument constructor searches the window's decor view, and
 * a missing or mistyped view makes findRequiredViewAsType throw.
 */
package com.mivivio.express.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

import me.grantland.widget.AutofitTextView;

public class GameStartActivity_ViewBinding implements Unbinder {
  private GameStartActivity target;

  public GameStartActivity_ViewBinding(GameStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameStartActivity_ViewBinding(GameStartActivity target, View source) {
    this.target = target;

    target.autofitTextViewGameName = Utils.findRequiredViewAsType(source, R.id.af_gameName, "field 'autofitTextViewGameName'", AutofitTextView.class);
    target.imageViewGameBanner = Utils.findRequiredViewAsType(source, R.id.img_gameBanner, "field 'imageViewGameBanner'", ImageView.class);
    target.textViewGameTime = Utils.findRequiredViewAsType(source, R.id.txt_gameTime, "field 'textViewGameTime'", TextView.class);
    target.imageViewPlayGame = Utils.findRequiredViewAsType(source, R.id.img_gamePlay, "field 'imageViewPlayGame'", ImageView.class);
  }

  @Override
  public void unbind() {
    GameStartActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autofitTextViewGameName = null;
    target.imageViewGameBanner = null;
    target.textViewGameTime = null;
    target.imageViewPlayGame = null;
  }
}
