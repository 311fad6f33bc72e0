/*
 * Holds typed references to the views of the activity_multi_session_login_list layout: a
 * new-account button, a search field with its search button and container, and a RecyclerView.
 * Instances come from two places. The static inflate overloads inflate the layout, and bind wraps
 * a root that was inflated elsewhere. Every path reaches ViewDataBinding with this layout's
 * resource id. The fields are final and are set once, in the constructor.
 */
package com.mivivio.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ornach.magicicon.IconButton;
import com.ornach.nobobutton.ViewButton;
import com.ornach.richtext.RichEditText;
import com.mivivio.express.R;

public abstract class ActivityMultiSessionLoginListBinding extends ViewDataBinding {
  @NonNull
  public final ViewButton btnNewAccount;

  @NonNull
  public final IconButton btnSearch;

  @NonNull
  public final RichEditText editSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchView;

  /**
   * Called only by subclasses. They pass the views in this parameter order, already cast, along
   * with the number of observable fields they track.
   */
  protected ActivityMultiSessionLoginListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewButton btnNewAccount, IconButton btnSearch, RichEditText editSearch,
      RecyclerView recyclerView, LinearLayout searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNewAccount = btnNewAccount;
    this.btnSearch = btnSearch;
    this.editSearch = editSearch;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  /**
   * Falls back to DataBindingUtil's default component. With attachToRoot false, root is used only
   * to build the layout parameters of the inflated view.
   */
  @NonNull
  public static ActivityMultiSessionLoginListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityMultiSessionLoginListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload that takes a root ends here, passing the
    // activity_multi_session_login_list layout id.
    return ViewDataBinding.<ActivityMultiSessionLoginListBinding>inflateInternal(inflater, R.layout.activity_multi_session_login_list, root, attachToRoot, component);
  }

  /**
   * Inflates without any parent, the same as passing a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityMultiSessionLoginListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityMultiSessionLoginListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityMultiSessionLoginListBinding>inflateInternal(inflater, R.layout.activity_multi_session_login_list, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout, using the default component.
   */
  public static ActivityMultiSessionLoginListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to bind views.
   */
  @Deprecated
  public static ActivityMultiSessionLoginListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's lookup to this type. The view is expected to be the root of
    // activity_multi_session_login_list.
    return (ActivityMultiSessionLoginListBinding)bind(component, view, R.layout.activity_multi_session_login_list);
  }
}
