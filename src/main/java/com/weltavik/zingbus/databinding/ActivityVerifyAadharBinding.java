/*
 * Gives typed access to the back button, done button and Aadhar number field of
 * R.layout.activity_verify_aadhar, plus static ways to get a binding for that layout. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and both bind
 * overloads end in ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() instead. A concrete subclass hands the looked-up views to
 * the protected constructor, which stores each one in a final field.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public abstract class ActivityVerifyAadharBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etAadharNumber;

  /**
   * The views are matched to fields only by their position in this argument list, so a subclass
   * passing them in another order would put the wrong widget behind a field, and nothing here
   * checks it.
   */
  protected ActivityVerifyAadharBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, Button btnDone, EditText etAadharNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.btnDone = btnDone;
    this.etAadharNumber = etAadharNumber;
  }

  @NonNull
  public static ActivityVerifyAadharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyAadharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view and, when attachToRoot is true, also
    // becomes its parent.
    return ViewDataBinding.<ActivityVerifyAadharBinding>inflateInternal(inflater, R.layout.activity_verify_aadhar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyAadharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyAadharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the view comes back detached and without parent layout
    // parameters; the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityVerifyAadharBinding>inflateInternal(inflater, R.layout.activity_verify_aadhar, null, false, component);
  }

  public static ActivityVerifyAadharBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyAadharBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the data binding library pick the class for this layout; the cast holds
    // only when view is the root of R.layout.activity_verify_aadhar.
    return (ActivityVerifyAadharBinding)bind(component, view, R.layout.activity_verify_aadhar);
  }
}
