/*
 * Declares the list, the empty-state container and the book-now text of the completed-rides
 * layout, plus the static factories that build its binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_completed_rides, and every bind overload
 * ends in ViewDataBinding.bind with that id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). These views are the only state the type holds.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Data-binding base for fragment_completed_rides (the completed tab). The implementation subclass fills every field once.
 */
public abstract class FragmentCompletedRidesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView completedRv;

  @NonNull
  public final LinearLayout ivNoBookings;

  @NonNull
  public final TextView tvBookNow;

  /**
   * The count of observable local fields goes to the super constructor. The three views are stored
   * once in final fields.
   */
  protected FragmentCompletedRidesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView completedRv, LinearLayout ivNoBookings, TextView tvBookNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completedRv = completedRv;
    this.ivNoBookings = ivNoBookings;
    this.tvBookNow = tvBookNow;
  }

  @NonNull
  public static FragmentCompletedRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component and forwards to the overload below.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompletedRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the inflated view is added to parent. The result is cast to
    // this type.
    return ViewDataBinding.<FragmentCompletedRidesBinding>inflateInternal(inflater, R.layout.fragment_completed_rides, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCompletedRidesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved: the overload below passes null and false, which leaves the root
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompletedRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, no parent layout parameters are applied during inflation.
    return ViewDataBinding.<FragmentCompletedRidesBinding>inflateInternal(inflater, R.layout.fragment_completed_rides, null, false, component);
  }

  @NonNull
  public static FragmentCompletedRidesBinding bind(@NonNull View view) {
    // Binds a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompletedRidesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from R.layout.fragment_completed_rides.
    return (FragmentCompletedRidesBinding)bind(component, view, R.layout.fragment_completed_rides);
  }
}
