/*
 * Holds typed references to the views of the activity_multi_session_new_pin layout: the SNOW
 * snowfall view, a save button, a PinView for code entry, and a message TextView. The static
 * inflate overloads create the layout, and bind wraps a root that already exists. In every case
 * the work goes to ViewDataBinding together with this layout's resource id. The fields are final
 * and are assigned once, in the constructor.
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

import com.chaos.view.PinView;
import com.jetradarmobile.snowfall.SnowfallView;
import com.ornach.nobobutton.NoboButton;
import com.mivivio.express.R;

public abstract class ActivityMultiSessionNewPinBinding extends ViewDataBinding {
  @NonNull
  public final SnowfallView SNOW;

  @NonNull
  public final NoboButton btnSave;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView textMessage;

  /**
   * Subclasses pass the views in this order, already cast, plus their count of observable fields.
   */
  protected ActivityMultiSessionNewPinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SnowfallView SNOW, NoboButton btnSave, PinView pinView,
      TextView textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SNOW = SNOW;
    this.btnSave = btnSave;
    this.pinView = pinView;
    this.textMessage = textMessage;
  }

  /**
   * Uses the default component. Root supplies layout parameters, and the inflated view is added to
   * root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityMultiSessionNewPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityMultiSessionNewPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload that takes a root ends here, passing the
    // activity_multi_session_new_pin layout id.
    return ViewDataBinding.<ActivityMultiSessionNewPinBinding>inflateInternal(inflater, R.layout.activity_multi_session_new_pin, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view has no layout parameters until it is placed in a
   * container.
   */
  @NonNull
  public static ActivityMultiSessionNewPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityMultiSessionNewPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityMultiSessionNewPinBinding>inflateInternal(inflater, R.layout.activity_multi_session_new_pin, null, false, component);
  }

  /**
   * Wraps an existing root of this layout with the default component instead of inflating again.
   */
  public static ActivityMultiSessionNewPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to bind views.
   */
  @Deprecated
  public static ActivityMultiSessionNewPinBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMultiSessionNewPinBinding)bind(component, view, R.layout.activity_multi_session_new_pin);
  }
}
