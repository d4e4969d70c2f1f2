/*
 * Declares the three views of the comfort-journey sheet together with the static factories that
 * create its binding. Each inflate overload passes R.layout.fragment_comfort_journey_bottom_sheet
 * to ViewDataBinding.inflateInternal. Each bind overload passes the same id to
 * ViewDataBinding.bind. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). The concrete views reach the final fields only through
 * the protected constructor, which FragmentComfortJourneyBottomSheetBindingImpl calls.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Data-binding type of the comfortable journey info sheet; FragmentComfortJourneyBottomSheetBindingImpl fills the views in.
 */
public abstract class FragmentComfortJourneyBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final ConstraintLayout closeIv;

  @NonNull
  public final TextView hdrTitle;

  /**
   * The super call receives the count of observable local fields. The three views are stored once
   * and, being final, never reassigned.
   */
  protected FragmentComfortJourneyBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGotIt, ConstraintLayout closeIv, TextView hdrTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIt = btnGotIt;
    this.closeIv = closeIv;
    this.hdrTitle = hdrTitle;
  }

  @NonNull
  public static FragmentComfortJourneyBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComfortJourneyBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether inflateInternal adds the new view to root. The returned
    // binding is cast to this type.
    return ViewDataBinding.<FragmentComfortJourneyBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_comfort_journey_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentComfortJourneyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // For use without a parent: the overload below passes null and false, so the caller must
    // attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComfortJourneyBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because root is null, layout parameters from a parent cannot be applied during inflation.
    return ViewDataBinding.<FragmentComfortJourneyBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_comfort_journey_bottom_sheet, null, false, component);
  }

  public static FragmentComfortJourneyBottomSheetBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComfortJourneyBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this sheet's layout.
    return (FragmentComfortJourneyBottomSheetBinding)bind(component, view, R.layout.fragment_comfort_journey_bottom_sheet);
  }
}
