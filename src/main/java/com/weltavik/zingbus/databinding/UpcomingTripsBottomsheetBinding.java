/*
 * Declares a binding for the upcoming trips bottom sheet that exposes no child views, so callers
 * get only the standard binding methods and the root. The inflate overloads differ in whether a
 * parent is given and whether DataBindingUtil's default component is supplied. All of them, and
 * both bind overloads, resolve the layout by R.layout.upcoming_trips_bottomsheet.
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
 * Binding for the upcoming_trips_bottomsheet layout.
 */
public abstract class UpcomingTripsBottomsheetBinding extends ViewDataBinding {
  /**
   * There are no view fields to store, so only the component, root and local field count go to the
   * superclass.
   */
  protected UpcomingTripsBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UpcomingTripsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpcomingTripsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true, and a null root is allowed.
    return ViewDataBinding.<UpcomingTripsBottomsheetBinding>inflateInternal(inflater, R.layout.upcoming_trips_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static UpcomingTripsBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpcomingTripsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and returns the root detached.
    return ViewDataBinding.<UpcomingTripsBottomsheetBinding>inflateInternal(inflater, R.layout.upcoming_trips_bottomsheet, null, false, component);
  }

  public static UpcomingTripsBottomsheetBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpcomingTripsBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (UpcomingTripsBottomsheetBinding)bind(component, view, R.layout.upcoming_trips_bottomsheet);
  }
}
