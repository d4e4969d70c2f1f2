/*
 * Gives typed access to the views of the route pass purchase details bottom sheet layout through
 * the data binding library. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.bottom_sheet_route_pass_purchase_details. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take
 * one. The library creates the concrete subclass registered for the layout, and that subclass
 * passes the found views into the protected constructor. The six view fields are final and set
 * once, so they are ready as soon as inflate or bind returns.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public abstract class BottomSheetRoutePassPurchaseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clViewPurchaseDetails;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final AppCompatImageView imgSparkle;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Stores the views in the order given. The subclass decides which found view goes into which
   * parameter, and _localFieldCount tells the base class how many observable fields to track.
   */
  protected BottomSheetRoutePassPurchaseDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clViewPurchaseDetails, AppCompatImageView imgCross,
      AppCompatImageView imgLogo, AppCompatImageView imgSparkle, View view, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clViewPurchaseDetails = clViewPurchaseDetails;
    this.imgCross = imgCross;
    this.imgLogo = imgLogo;
    this.imgSparkle = imgSparkle;
    this.view = view;
    this.view1 = view1;
  }

  @NonNull
  public static BottomSheetRoutePassPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so this gives the same result as the four-argument form for
    // callers that never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetRoutePassPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, receives the inflated view.
    return ViewDataBinding.<BottomSheetRoutePassPurchaseDetailsBinding>inflateInternal(inflater, R.layout.bottom_sheet_route_pass_purchase_details, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetRoutePassPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetRoutePassPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the returned binding's root stays detached
    // until the caller adds it.
    return ViewDataBinding.<BottomSheetRoutePassPurchaseDetailsBinding>inflateInternal(inflater, R.layout.bottom_sheet_route_pass_purchase_details, null, false, component);
  }

  public static BottomSheetRoutePassPurchaseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetRoutePassPurchaseDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout.
    return (BottomSheetRoutePassPurchaseDetailsBinding)bind(component, view, R.layout.bottom_sheet_route_pass_purchase_details);
  }
}
