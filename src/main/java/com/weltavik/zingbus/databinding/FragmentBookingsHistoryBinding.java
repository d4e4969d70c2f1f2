/*
 * Declares typed view references for the bookings-history screen on top of ViewDataBinding:
 * header, filter, upcoming and completed tabs with their divider images, a ViewPager2 and an
 * included floating-button binding. Instances come from the static inflate and bind methods, which
 * route through ViewDataBinding with this layout's resource id. The concrete subclass fills the
 * fields from the mapped view array. The non-deprecated overloads supply DataBindingUtil's default
 * component, while the deprecated ones accept an explicit component object.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.weltavik.zingbus.R;

public abstract class FragmentBookingsHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout completedRides;

  @NonNull
  public final TextView completedRidesTxt;

  @NonNull
  public final View div;

  @NonNull
  public final ImageView divCompleted;

  @NonNull
  public final ImageView divUpcoming;

  @NonNull
  public final ImageView expCollap;

  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final TextView filterTitleTextView;

  /**
   * Holds a binding for an included layout rather than a plain view, so that layout's own children
   * are reached through this object.
   */
  @NonNull
  public final GlobalFabBinding globalWhatsapp;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final LinearLayout selTabDivLay;

  @NonNull
  public final LinearLayout tabLay;

  @NonNull
  public final LinearLayout upcomingRides;

  @NonNull
  public final TextView upcomingRidesTxt;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  protected FragmentBookingsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout completedRides, TextView completedRidesTxt, View div, ImageView divCompleted,
      ImageView divUpcoming, ImageView expCollap, LinearLayout filter, TextView filterTitleTextView,
      GlobalFabBinding globalWhatsapp, AppCompatImageView imgBack, RelativeLayout rlHeader,
      LinearLayout selTabDivLay, LinearLayout tabLay, LinearLayout upcomingRides,
      TextView upcomingRidesTxt, View view, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completedRides = completedRides;
    this.completedRidesTxt = completedRidesTxt;
    this.div = div;
    this.divCompleted = divCompleted;
    this.divUpcoming = divUpcoming;
    this.expCollap = expCollap;
    this.filter = filter;
    this.filterTitleTextView = filterTitleTextView;
    this.globalWhatsapp = globalWhatsapp;
    this.imgBack = imgBack;
    this.rlHeader = rlHeader;
    this.selTabDivLay = selTabDivLay;
    this.tabLay = tabLay;
    this.upcomingRides = upcomingRides;
    this.upcomingRidesTxt = upcomingRidesTxt;
    this.view = view;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentBookingsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument form with the default component, so both paths share one
    // inflation routine.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding created for it,
    // attaching to parent only when attachToParent is true.
    return ViewDataBinding.<FragmentBookingsHistoryBinding>inflateInternal(inflater, R.layout.fragment_bookings_history, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentBookingsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking form, but with no container and no attaching.
    return ViewDataBinding.<FragmentBookingsHistoryBinding>inflateInternal(inflater, R.layout.fragment_bookings_history, null, false, component);
  }

  @NonNull
  public static FragmentBookingsHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingsHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id; the cast assumes the view was
    // inflated from fragment_bookings_history.
    return (FragmentBookingsHistoryBinding)bind(component, view, R.layout.fragment_bookings_history);
  }
}
