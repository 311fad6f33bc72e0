package com.mivivio.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;

/**
 * Binding for activity_news_dashboard. The fields are the views with matching ids, assigned once
 * and never null.
 */
public abstract class ActivityNewsDashboardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView viewImg;

  /**
   * The parameter order has to match the subclass constructor that passes views by array index.
   */
  protected ActivityNewsDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar, ImageView viewImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.viewImg = viewImg;
  }

  /**
   * Falls back to DataBindingUtil's default component. attachToRoot controls whether root receives
   * the tree.
   */
  @NonNull
  public static ActivityNewsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityNewsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsDashboardBinding>inflateInternal(inflater, R.layout.activity_news_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so root-element layout params are not applied until the view is
   * attached.
   */
  @NonNull
  public static ActivityNewsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityNewsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsDashboardBinding>inflateInternal(inflater, R.layout.activity_news_dashboard, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_news_dashboard layout.
   */
  public static ActivityNewsDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to bind views.
   */
  @Deprecated
  public static ActivityNewsDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewsDashboardBinding)bind(component, view, R.layout.activity_news_dashboard);
  }
}
