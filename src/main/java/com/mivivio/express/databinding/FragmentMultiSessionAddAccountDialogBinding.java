/*
 * Holds typed references to the views of the fragment_multi_session_add_account_dialog layout: an
 * add button, and username and password editors, each wrapped in a TextInputLayout. An instance is
 * obtained in one of two ways. The static inflate overloads create the layout, and bind attaches
 * to a root that is already inflated. Both paths go through ViewDataBinding with this layout's
 * resource id. The fields are final and are set once, in the constructor.
 */
package com.mivivio.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ornach.nobobutton.NoboButton;
import com.ornach.richtext.RichEditText;
import com.mivivio.express.R;

public abstract class FragmentMultiSessionAddAccountDialogBinding extends ViewDataBinding {
  @NonNull
  public final NoboButton btnAdd;

  @NonNull
  public final RichEditText etPassword;

  @NonNull
  public final RichEditText etUsername;

  @NonNull
  public final TextInputLayout inputPassword;

  @NonNull
  public final TextInputLayout inputUsername;

  /**
   * Called by subclasses with the views already cast, in this parameter order, plus their count of
   * observable fields.
   */
  protected FragmentMultiSessionAddAccountDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NoboButton btnAdd, RichEditText etPassword, RichEditText etUsername,
      TextInputLayout inputPassword, TextInputLayout inputUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.inputPassword = inputPassword;
    this.inputUsername = inputUsername;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is false, root contributes only
   * layout parameters.
   */
  @NonNull
  public static FragmentMultiSessionAddAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings.
   */
  @NonNull
  @Deprecated
  public static FragmentMultiSessionAddAccountDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Each inflate overload that takes a root ends here, naming the
    // fragment_multi_session_add_account_dialog layout.
    return ViewDataBinding.<FragmentMultiSessionAddAccountDialogBinding>inflateInternal(inflater, R.layout.fragment_multi_session_add_account_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent container, as with a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentMultiSessionAddAccountDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to inflate bindings.
   */
  @NonNull
  @Deprecated
  public static FragmentMultiSessionAddAccountDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentMultiSessionAddAccountDialogBinding>inflateInternal(inflater, R.layout.fragment_multi_session_add_account_dialog, null, false, component);
  }

  /**
   * Wraps a view that is already the root of this layout, using the default component.
   */
  public static FragmentMultiSessionAddAccountDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to bind views.
   */
  @Deprecated
  public static FragmentMultiSessionAddAccountDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result to this type. The view is expected to be the root of
    // fragment_multi_session_add_account_dialog.
    return (FragmentMultiSessionAddAccountDialogBinding)bind(component, view, R.layout.fragment_multi_session_add_account_dialog);
  }
}
