/*
 * Declares the views of the value-bus filter sheet as final fields that the subclass constructor
 * sets once; six of these fields hold other bindings rather than views. The inflate and bind
 * factories all reach the library's inflateInternal or bind with
 * R.layout.filters_bottom_sheet_valuebus. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Code reaches a section's own views
 * through its binding field, for example sortTypeContainer.chipGroup.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Abstract binding for R.layout.filters_bottom_sheet_valuebus. The *Container fields are bindings of included layouts, and the rest are views that carry ids.
 */
public abstract class FiltersBottomSheetValuebusBinding extends ViewDataBinding {
  @NonNull
  public final FiltersBottomSheetAcBinding acContainer;

  @NonNull
  public final AppCompatTextView acTypeHeader;

  @NonNull
  public final FiltersBottomSheetArrivalTimeBinding arrivalTimeContainer;

  @NonNull
  public final AppCompatTextView arrivalTimeTypeHeader;

  /**
   * Has a drop-side counterpart, dropPointsSelected. The boarding fields rlBoard, rvBoarding and
   * tvViewBoardingPoint pair in the same way with rlDrop, rvDrop and tvViewDropPoint.
   */
  @NonNull
  public final AppCompatTextView boardingPointsSelected;

  @NonNull
  public final AppCompatTextView boardingPointsTypeHeader;

  @NonNull
  public final FiltersBottomSheetDepartureTimeBinding departureTimeContainer;

  @NonNull
  public final AppCompatTextView departureTimeTypeHeader;

  @NonNull
  public final AppCompatTextView dropPointsSelected;

  @NonNull
  public final AppCompatTextView dropPointsTypeHeader;

  /**
   * Like the *Container fields, this holds another binding, not a view.
   */
  @NonNull
  public final FiltersBottomSheetHeaderBinding filtersScreenHeader;

  @NonNull
  public final LinearLayout footer;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View headerDifference;

  @NonNull
  public final RelativeLayout rlBoard;

  @NonNull
  public final RelativeLayout rlDrop;

  /**
   * A RecyclerView shows items only after an adapter and a layout manager are set on it through
   * this field; rvDrop needs the same.
   */
  @NonNull
  public final RecyclerView rvBoarding;

  @NonNull
  public final RecyclerView rvDrop;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final FiltersBottomSheetSeatTypeVbBinding seatTypeContainer;

  @NonNull
  public final AppCompatTextView seatTypeHeader;

  @NonNull
  public final FiltersBottomSheetSortTypeBinding sortTypeContainer;

  @NonNull
  public final AppCompatTextView sortTypeHeader;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvRemoveAll;

  @NonNull
  public final AppCompatTextView tvViewBoardingPoint;

  @NonNull
  public final AppCompatTextView tvViewDropPoint;

  /**
   * Parameters are positional and follow the alphabetical order of the field names. Eleven of them
   * are AppCompatTextView, so a subclass that swaps two of them still compiles but binds the wrong
   * view to a field.
   */
  protected FiltersBottomSheetValuebusBinding(Object _bindingComponent, View _root, int _localFieldCount, FiltersBottomSheetAcBinding acContainer, AppCompatTextView acTypeHeader, FiltersBottomSheetArrivalTimeBinding arrivalTimeContainer, AppCompatTextView arrivalTimeTypeHeader, AppCompatTextView boardingPointsSelected, AppCompatTextView boardingPointsTypeHeader, FiltersBottomSheetDepartureTimeBinding departureTimeContainer, AppCompatTextView departureTimeTypeHeader, AppCompatTextView dropPointsSelected, AppCompatTextView dropPointsTypeHeader, FiltersBottomSheetHeaderBinding filtersScreenHeader, LinearLayout footer, View headerDifference, RelativeLayout rlBoard, RelativeLayout rlDrop, RecyclerView rvBoarding, RecyclerView rvDrop, NestedScrollView scroll, FiltersBottomSheetSeatTypeVbBinding seatTypeContainer, AppCompatTextView seatTypeHeader, FiltersBottomSheetSortTypeBinding sortTypeContainer, AppCompatTextView sortTypeHeader, TextView tvApply, TextView tvRemoveAll, AppCompatTextView tvViewBoardingPoint, AppCompatTextView tvViewDropPoint) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.acContainer = acContainer;
    this.acTypeHeader = acTypeHeader;
    this.arrivalTimeContainer = arrivalTimeContainer;
    this.arrivalTimeTypeHeader = arrivalTimeTypeHeader;
    this.boardingPointsSelected = boardingPointsSelected;
    this.boardingPointsTypeHeader = boardingPointsTypeHeader;
    this.departureTimeContainer = departureTimeContainer;
    this.departureTimeTypeHeader = departureTimeTypeHeader;
    this.dropPointsSelected = dropPointsSelected;
    this.dropPointsTypeHeader = dropPointsTypeHeader;
    this.filtersScreenHeader = filtersScreenHeader;
    this.footer = footer;
    this.headerDifference = headerDifference;
    this.rlBoard = rlBoard;
    this.rlDrop = rlDrop;
    this.rvBoarding = rvBoarding;
    this.rvDrop = rvDrop;
    this.scroll = scroll;
    this.seatTypeContainer = seatTypeContainer;
    this.seatTypeHeader = seatTypeHeader;
    this.sortTypeContainer = sortTypeContainer;
    this.sortTypeHeader = sortTypeHeader;
    this.tvApply = tvApply;
    this.tvRemoveAll = tvRemoveAll;
    this.tvViewBoardingPoint = tvViewBoardingPoint;
    this.tvViewDropPoint = tvViewDropPoint;
  }

  @NonNull
  public static FiltersBottomSheetValuebusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so both inflate paths use the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersBottomSheetValuebusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root, LayoutInflater ignores attachToRoot and applies no layout params from a
    // parent.
    return (FiltersBottomSheetValuebusBinding)ViewDataBinding.<FiltersBottomSheetValuebusBinding>inflateInternal(inflater, R.layout.filters_bottom_sheet_valuebus, root, attachToRoot, component);
  }

  @NonNull
  public static FiltersBottomSheetValuebusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersBottomSheetValuebusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached view, because no parent is passed.
    return (FiltersBottomSheetValuebusBinding)ViewDataBinding.<FiltersBottomSheetValuebusBinding>inflateInternal(inflater, R.layout.filters_bottom_sheet_valuebus, null, false, component);
  }

  public static FiltersBottomSheetValuebusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiltersBottomSheetValuebusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding the library produces for a view inflated from this layout.
    return (FiltersBottomSheetValuebusBinding)bind(component, view, R.layout.filters_bottom_sheet_valuebus);
  }
}
