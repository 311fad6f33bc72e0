/*
 * Data-binding class for the row_news_view_item layout that exposes typed, non-null references to
 * an image, a rich-text status view and three plain text views for title, date and details. Each
 * factory without a component argument forwards DataBindingUtil's default component to its
 * deprecated overload. Those overloads either inflate the layout through
 * ViewDataBinding.inflateInternal or bind an existing view through ViewDataBinding.bind, always
 * with the same layout id.
 */
package com.mivivio.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ornach.richtext.RichText;
import com.mivivio.express.R;

public abstract class RowNewsViewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDetails;

  @NonNull
  public final RichText textStatus;

  @NonNull
  public final TextView textTitle;

  /**
   * A concrete subclass supplies the views it located in the root; the final fields keep those
   * references unchanged afterwards.
   */
  protected RowNewsViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textDate, TextView textDetails, RichText textStatus,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textDate = textDate;
    this.textDetails = textDetails;
    this.textStatus = textStatus;
    this.textTitle = textTitle;
  }

  @NonNull
  public static RowNewsViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with care.
   */
  @Deprecated
  @NonNull
  public static RowNewsViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the inflated view; with
    // true, the view is added under root.
    return ViewDataBinding.<RowNewsViewItemBinding>inflateInternal(inflater, R.layout.row_news_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowNewsViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with care.
   */
  @Deprecated
  @NonNull
  public static RowNewsViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates standalone, with a null parent and no attachment, so the caller must place the
    // returned root in a hierarchy.
    return ViewDataBinding.<RowNewsViewItemBinding>inflateInternal(inflater, R.layout.row_news_view_item, null, false, component);
  }

  public static RowNewsViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with care.
   */
  @Deprecated
  public static RowNewsViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this layout's type.
    return (RowNewsViewItemBinding)bind(component, view, R.layout.row_news_view_item);
  }
}
