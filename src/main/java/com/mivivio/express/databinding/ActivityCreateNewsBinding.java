/*
 * Holds typed references to the views of the activity_create_news layout: cancel and submit
 * buttons, title and details editors, an image inside a card, and category and sub-category
 * spinners. Callers get an instance in one of two ways. The static inflate overloads inflate the
 * layout, and bind wraps a root view that is already inflated. Every path ends in ViewDataBinding
 * with this layout's resource id. The fields are final and are set once, in the constructor.
 */
package com.mivivio.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ornach.nobobutton.NoboButton;
import com.ornach.richtext.RichEditText;
import com.mivivio.express.R;

public abstract class ActivityCreateNewsBinding extends ViewDataBinding {
  @NonNull
  public final NoboButton btnCancel;

  @NonNull
  public final NoboButton btnSubmit;

  @NonNull
  public final RichEditText editDetails;

  @NonNull
  public final RichEditText editTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView layoutImage;

  @NonNull
  public final Spinner newsSpinnerCategory;

  @NonNull
  public final Spinner newsSpinnerSubCategory;

  /**
   * Only subclasses call this. They pass the views already cast to these types, plus the number of
   * observable fields they track.
   */
  protected ActivityCreateNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoboButton btnCancel, NoboButton btnSubmit, RichEditText editDetails, RichEditText editTitle,
      ImageView imageView, CardView layoutImage, Spinner newsSpinnerCategory,
      Spinner newsSpinnerSubCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.editDetails = editDetails;
    this.editTitle = editTitle;
    this.imageView = imageView;
    this.layoutImage = layoutImage;
    this.newsSpinnerCategory = newsSpinnerCategory;
    this.newsSpinnerSubCategory = newsSpinnerSubCategory;
  }

  /**
   * Uses the default component from DataBindingUtil. When attachToRoot is false, root only
   * supplies layout parameters for the inflated view.
   */
  @NonNull
  public static ActivityCreateNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload that takes a root ends here. It passes the activity_create_news layout
    // id, so the library inflates that layout and wraps its views.
    return ViewDataBinding.<ActivityCreateNewsBinding>inflateInternal(inflater, R.layout.activity_create_news, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static ActivityCreateNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityCreateNewsBinding>inflateInternal(inflater, R.layout.activity_create_news, null, false, component);
  }

  /**
   * Wraps a view that is already the root of an activity_create_news layout instead of inflating a
   * new one.
   */
  public static ActivityCreateNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to bind views.
   */
  @Deprecated
  public static ActivityCreateNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateNewsBinding)bind(component, view, R.layout.activity_create_news);
  }
}
