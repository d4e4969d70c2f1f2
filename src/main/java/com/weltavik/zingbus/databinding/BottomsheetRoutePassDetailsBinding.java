/*
 * Holds typed references to the sixteen views of the route pass details sheet: four section
 * containers, four icons, two RecyclerViews for routes and terms, five texts for stations and seat
 * prices, and one plain View. Instances come from inflating
 * R.layout.bottomsheet_route_pass_details or from binding a root that already exists. Each
 * overload without a component argument forwards DataBindingUtil's default component to its
 * deprecated counterpart, and the counterpart calls inflateInternal or bind.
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
 * Binding for the route pass details sheet at checkout: fares, routes and terms.
 */
public abstract class BottomsheetRoutePassDetailsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clApplicableRoute;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clFlatSeatRates;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSeatsType;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTermsCondition;

  @NonNull
  public final android.widget.ImageView imgApplicableRoutes;

  @NonNull
  public final android.widget.ImageView imgCross;

  @NonNull
  public final android.widget.ImageView imgFlatSeatRates;

  @NonNull
  public final android.widget.ImageView imgTermsCondition;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvApplicableRoutes;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTermsCondition;

  @NonNull
  public final android.widget.TextView tvFromStation;

  @NonNull
  public final android.widget.TextView tvSeaterPrice;

  @NonNull
  public final android.widget.TextView tvSharedSleeperPrice;

  @NonNull
  public final android.widget.TextView tvSingleSleeperPrice;

  @NonNull
  public final android.widget.TextView tvToStation;

  @NonNull
  public final android.view.View view1;

  /**
   * The sixteen parameters are in alphabetical order of field name, and each is stored unchanged.
   * Same-typed runs mean a misordered call can still compile: the four ConstraintLayouts, the four
   * ImageViews, the two RecyclerViews and the five TextViews. For example, passing
   * rvTermsCondition's view as rvApplicableRoutes would type-check but attach adapters to the
   * wrong list.
   */
  protected BottomsheetRoutePassDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clApplicableRoute, androidx.constraintlayout.widget.ConstraintLayout clFlatSeatRates, androidx.constraintlayout.widget.ConstraintLayout clSeatsType, androidx.constraintlayout.widget.ConstraintLayout clTermsCondition, android.widget.ImageView imgApplicableRoutes, android.widget.ImageView imgCross, android.widget.ImageView imgFlatSeatRates, android.widget.ImageView imgTermsCondition, androidx.recyclerview.widget.RecyclerView rvApplicableRoutes, androidx.recyclerview.widget.RecyclerView rvTermsCondition, android.widget.TextView tvFromStation, android.widget.TextView tvSeaterPrice, android.widget.TextView tvSharedSleeperPrice, android.widget.TextView tvSingleSleeperPrice, android.widget.TextView tvToStation, android.view.View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clApplicableRoute = clApplicableRoute;
    this.clFlatSeatRates = clFlatSeatRates;
    this.clSeatsType = clSeatsType;
    this.clTermsCondition = clTermsCondition;
    this.imgApplicableRoutes = imgApplicableRoutes;
    this.imgCross = imgCross;
    this.imgFlatSeatRates = imgFlatSeatRates;
    this.imgTermsCondition = imgTermsCondition;
    this.rvApplicableRoutes = rvApplicableRoutes;
    this.rvTermsCondition = rvTermsCondition;
    this.tvFromStation = tvFromStation;
    this.tvSeaterPrice = tvSeaterPrice;
    this.tvSharedSleeperPrice = tvSharedSleeperPrice;
    this.tvSingleSleeperPrice = tvSingleSleeperPrice;
    this.tvToStation = tvToStation;
    this.view1 = view1;
  }

  @NonNull
  public static BottomsheetRoutePassDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetRoutePassDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root; when it is false, root only
    // provides layout parameters.
    return ViewDataBinding.<BottomsheetRoutePassDetailsBinding>inflateInternal(inflater, R.layout.bottomsheet_route_pass_details, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetRoutePassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetRoutePassDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached root with no parent layout parameters.
    return ViewDataBinding.<BottomsheetRoutePassDetailsBinding>inflateInternal(inflater, R.layout.bottomsheet_route_pass_details, null, false, component);
  }

  public static BottomsheetRoutePassDetailsBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetRoutePassDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout for the cast to hold, because the layout id selects the
    // binding class that is built.
    return (BottomsheetRoutePassDetailsBinding)bind(component, view, R.layout.bottomsheet_route_pass_details);
  }
}
