/*
 * Data-binding class for the row_multi_session_login_list_item layout that exposes typed, non-null
 * references to its delete button, circular image and two text views. Its static factories either
 * inflate the layout or attach to a view that is already inflated. Each factory without a
 * component argument passes DataBindingUtil's default component to its deprecated twin, so every
 * inflation goes through ViewDataBinding.inflateInternal and every bind through
 * ViewDataBinding.bind, all with the same layout id.
 */
package com.mivivio.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ornach.magicicon.IconButton;
import com.mivivio.express.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowMultiSessionLoginListItemBinding extends ViewDataBinding {
  @NonNull
  public final IconButton btnDelete;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textUsername;

  /**
   * A concrete subclass calls this and passes the views it found under the root; the fields are
   * final, so each view reference stays fixed for the life of the binding.
   */
  protected RowMultiSessionLoginListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconButton btnDelete, CircleImageView image, TextView textName,
      TextView textUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.image = image;
    this.textName = textName;
    this.textUsername = textUsername;
  }

  @NonNull
  public static RowMultiSessionLoginListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with care.
   */
  @Deprecated
  @NonNull
  public static RowMultiSessionLoginListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root only supplies layout parameters and the new view is not
    // added to it; when true, the inflated view becomes a child of root.
    return ViewDataBinding.<RowMultiSessionLoginListItemBinding>inflateInternal(inflater, R.layout.row_multi_session_login_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowMultiSessionLoginListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with care.
   */
  @Deprecated
  @NonNull
  public static RowMultiSessionLoginListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<RowMultiSessionLoginListItemBinding>inflateInternal(inflater, R.layout.row_multi_session_login_list_item, null, false, component);
  }

  public static RowMultiSessionLoginListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with care.
   */
  @Deprecated
  public static RowMultiSessionLoginListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The shared bind returns the base ViewDataBinding type, so the result is cast to this
    // layout's binding class.
    return (RowMultiSessionLoginListItemBinding)bind(component, view, R.layout.row_multi_session_login_list_item);
  }
}
