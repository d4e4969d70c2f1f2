/*
 * Abstract data-binding type for the upcoming bookings tab, exposing an empty-state container, a
 * book-now text and the bookings list. The static inflate methods route to
 * ViewDataBinding.inflateInternal with R.layout.fragment_upcoming_bookings, and the bind methods
 * wrap a view already inflated from it. Short overloads add DataBindingUtil's default component
 * and forward to the deprecated ones.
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
 * Data-binding base for fragment_upcoming_bookings (the upcoming tab). The implementation subclass fills every field once.
 */
public abstract class FragmentUpcomingBookingsBinding extends ViewDataBinding {
  /**
   * Typed LinearLayout. Nothing in this class changes its visibility, so showing or hiding it is
   * left to callers.
   */
  @NonNull
  public final LinearLayout ivNoBookings;

  @NonNull
  public final TextView tvBookNow;

  /**
   * No adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView upcomingRv;

  /**
   * Arguments must arrive in the order ivNoBookings, tvBookNow, upcomingRv for each field to get
   * the right view.
   */
  protected FragmentUpcomingBookingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ivNoBookings, TextView tvBookNow, RecyclerView upcomingRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoBookings = ivNoBookings;
    this.tvBookNow = tvBookNow;
    this.upcomingRv = upcomingRv;
  }

  @NonNull
  public static FragmentUpcomingBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component, null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpcomingBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout params. The root is added to it only if attachToParent is true.
    return ViewDataBinding.<FragmentUpcomingBookingsBinding>inflateInternal(inflater, R.layout.fragment_upcoming_bookings, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentUpcomingBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpcomingBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached for the caller to place.
    return ViewDataBinding.<FragmentUpcomingBookingsBinding>inflateInternal(inflater, R.layout.fragment_upcoming_bookings, null, false, component);
  }

  @NonNull
  public static FragmentUpcomingBookingsBinding bind(@NonNull View view) {
    // Unlike the other bind methods in these bindings, this one is marked @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpcomingBookingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the mapper returns this layout's binding type for the view.
    return (FragmentUpcomingBookingsBinding)bind(component, view, R.layout.fragment_upcoming_bookings);
  }
}
