/*
 * Exposes the thirty-one id-bearing views of filter_search_dialog as typed final fields and
 * provides the static factories that produce a binding for that layout. The fields are one close
 * ImageView, fourteen LinearLayout containers, four RecyclerViews and twelve TextViews. The
 * no-component inflate overloads and the one-argument bind fill in DataBindingUtil's default
 * component and delegate to their deprecated counterparts, which call into ViewDataBinding. A
 * concrete subclass locates each view and passes it to the protected constructor.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Binding for R.layout.filter_search_dialog: the old filter sheet with its sort rows, filter sections and lists.
 */
public abstract class FilterSearchDialogBinding extends ViewDataBinding {
  /**
   * Each field below is final and is set once by the constructor, one per id in the layout.
   */
  @NonNull
  public final ImageView imgFilterSearchClose;

  /**
   * Apply and reset are LinearLayout containers. A click listener set on one fires for taps on any
   * child that does not consume the touch itself.
   */
  @NonNull
  public final LinearLayout llApplyFilter;

  @NonNull
  public final LinearLayout llArrivalhl;

  @NonNull
  public final LinearLayout llArrivallh;

  @NonNull
  public final LinearLayout llBoarding;

  @NonNull
  public final LinearLayout llDeaprturehl;

  /**
   * The Deaprture spelling comes from the layout ids. Renaming a field means renaming its id in
   * filter_search_dialog too, or the binding no longer finds it.
   */
  @NonNull
  public final LinearLayout llDeaprturelh;

  @NonNull
  public final LinearLayout llDeparture;

  @NonNull
  public final LinearLayout llDropp;

  @NonNull
  public final LinearLayout llPricehl;

  @NonNull
  public final LinearLayout llPricelh;

  @NonNull
  public final LinearLayout llResetFilter;

  @NonNull
  public final LinearLayout llSeatType;

  @NonNull
  public final LinearLayout llSeatTypeSingle;

  @NonNull
  public final LinearLayout llVehicle;

  /**
   * Nothing in this binding attaches an adapter or layout manager to these four lists.
   */
  @NonNull
  public final RecyclerView rvFilterBoarding;

  @NonNull
  public final RecyclerView rvFilterDeparture;

  @NonNull
  public final RecyclerView rvFilterDrop;

  @NonNull
  public final RecyclerView rvFilterVehicle;

  /**
   * No text is ever written to these TextViews by the binding; their content comes from the layout
   * or from callers.
   */
  @NonNull
  public final TextView txtArrivalhl;

  @NonNull
  public final TextView txtArrivallh;

  @NonNull
  public final TextView txtBoardingShow;

  @NonNull
  public final TextView txtDepartureShow;

  @NonNull
  public final TextView txtDeparturehl;

  @NonNull
  public final TextView txtDeparturelh;

  @NonNull
  public final TextView txtDropShow;

  @NonNull
  public final TextView txtPricehl;

  @NonNull
  public final TextView txtPricelh;

  @NonNull
  public final TextView txtSingleSeat;

  @NonNull
  public final TextView txtSingleShow;

  @NonNull
  public final TextView txtVehicleShow;

  /**
   * Parameters arrive in alphabetical field order, and the subclass must match them slot by slot.
   * Swapping two views of one type still compiles: passing bindings[4] before bindings[3] would
   * give llArrivalhl the view whose id is llArrivallh.
   */
  protected FilterSearchDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgFilterSearchClose, LinearLayout llApplyFilter, LinearLayout llArrivalhl, LinearLayout llArrivallh, LinearLayout llBoarding, LinearLayout llDeaprturehl, LinearLayout llDeaprturelh, LinearLayout llDeparture, LinearLayout llDropp, LinearLayout llPricehl, LinearLayout llPricelh, LinearLayout llResetFilter, LinearLayout llSeatType, LinearLayout llSeatTypeSingle, LinearLayout llVehicle, RecyclerView rvFilterBoarding, RecyclerView rvFilterDeparture, RecyclerView rvFilterDrop, RecyclerView rvFilterVehicle, TextView txtArrivalhl, TextView txtArrivallh, TextView txtBoardingShow, TextView txtDepartureShow, TextView txtDeparturehl, TextView txtDeparturelh, TextView txtDropShow, TextView txtPricehl, TextView txtPricelh, TextView txtSingleSeat, TextView txtSingleShow, TextView txtVehicleShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFilterSearchClose = imgFilterSearchClose;
    this.llApplyFilter = llApplyFilter;
    this.llArrivalhl = llArrivalhl;
    this.llArrivallh = llArrivallh;
    this.llBoarding = llBoarding;
    this.llDeaprturehl = llDeaprturehl;
    this.llDeaprturelh = llDeaprturelh;
    this.llDeparture = llDeparture;
    this.llDropp = llDropp;
    this.llPricehl = llPricehl;
    this.llPricelh = llPricelh;
    this.llResetFilter = llResetFilter;
    this.llSeatType = llSeatType;
    this.llSeatTypeSingle = llSeatTypeSingle;
    this.llVehicle = llVehicle;
    this.rvFilterBoarding = rvFilterBoarding;
    this.rvFilterDeparture = rvFilterDeparture;
    this.rvFilterDrop = rvFilterDrop;
    this.rvFilterVehicle = rvFilterVehicle;
    this.txtArrivalhl = txtArrivalhl;
    this.txtArrivallh = txtArrivallh;
    this.txtBoardingShow = txtBoardingShow;
    this.txtDepartureShow = txtDepartureShow;
    this.txtDeparturehl = txtDeparturehl;
    this.txtDeparturelh = txtDeparturelh;
    this.txtDropShow = txtDropShow;
    this.txtPricehl = txtPricehl;
    this.txtPricelh = txtPricelh;
    this.txtSingleSeat = txtSingleSeat;
    this.txtSingleShow = txtSingleShow;
    this.txtVehicleShow = txtVehicleShow;
  }

  @NonNull
  public static FilterSearchDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so the deprecated four-argument overload is only needed for a
    // custom DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterSearchDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates filter_search_dialog through the binding-aware path and returns the
    // binding attached to the new view tree.
    return (FilterSearchDialogBinding)ViewDataBinding.<FilterSearchDialogBinding>inflateInternal(inflater, R.layout.filter_search_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FilterSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterSearchDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so root LayoutParams from the layout are not resolved until
    // the caller adds the dialog view somewhere.
    return (FilterSearchDialogBinding)ViewDataBinding.<FilterSearchDialogBinding>inflateInternal(inflater, R.layout.filter_search_dialog, null, false, component);
  }

  public static FilterSearchDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterSearchDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from filter_search_dialog. The cast assumes the view
    // came from that layout.
    return (FilterSearchDialogBinding)bind(component, view, R.layout.filter_search_dialog);
  }
}
