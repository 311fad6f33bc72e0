package com.mivivio.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;

/**
 * Binding for activity_news_view. It holds only the list view with that id, set once and never
 * null.
 */
public abstract class ActivityNewsViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView newsRecyclerView;

  protected ActivityNewsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView newsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsRecyclerView = newsRecyclerView;
  }

  /**
   * Uses the default component from DataBindingUtil. attachToRoot decides whether the tree is
   * added to root.
   */
  @NonNull
  public static ActivityNewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityNewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsViewBinding>inflateInternal(inflater, R.layout.activity_news_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so root-element layout params apply only after the view is attached.
   */
  @NonNull
  public static ActivityNewsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityNewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsViewBinding>inflateInternal(inflater, R.layout.activity_news_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_news_view layout.
   */
  public static ActivityNewsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to bind views.
   */
  @Deprecated
  public static ActivityNewsViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewsViewBinding)bind(component, view, R.layout.activity_news_view);
  }
}
