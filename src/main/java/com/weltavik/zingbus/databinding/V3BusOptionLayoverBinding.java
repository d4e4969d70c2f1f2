/*
 * Binding type for the v3_bus_option_layover layout, with no view fields. Its static inflate and
 * bind overloads resolve the default component through DataBindingUtil when none is given. They
 * then inflate R.layout.v3_bus_option_layover through inflateInternal, or bind a view already
 * inflated from it.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weltavik.zingbus.R;

/**
 * Binding for the v3_bus_option_layover layout.
 */
public abstract class V3BusOptionLayoverBinding extends ViewDataBinding {
  /**
   * Only the local field count is passed on, since there are no view handles to store.
   */
  protected V3BusOptionLayoverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot decides whether the layout's root is added to root or only given its layout
   * parameters.
   */
  @NonNull
  public static V3BusOptionLayoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V3BusOptionLayoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<V3BusOptionLayoverBinding>inflateInternal(inflater, R.layout.v3_bus_option_layover, root, attachToRoot, component);
  }

  @NonNull
  public static V3BusOptionLayoverBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is read and the parentless overload below does the work.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V3BusOptionLayoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V3BusOptionLayoverBinding>inflateInternal(inflater, R.layout.v3_bus_option_layover, null, false, component);
  }

  /**
   * The default component is used to wrap a view already inflated from this layout.
   */
  public static V3BusOptionLayoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V3BusOptionLayoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from v3_bus_option_layover.
    return (V3BusOptionLayoverBinding)bind(component, view, R.layout.v3_bus_option_layover);
  }
}
