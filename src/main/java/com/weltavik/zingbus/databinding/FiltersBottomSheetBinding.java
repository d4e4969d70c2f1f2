/*
 * Holds typed references to the views of the filters bottom-sheet layout, so callers can reach
 * them without looking views up by id. The static inflate and bind factories pass the fixed layout
 * id to ViewDataBinding, and a concrete subclass supplies each resolved view through the protected
 * constructor. The filter sections (sort, bus type, seat type, single seat, special features, AC,
 * departure and arrival time) and the header are exposed as nested binding objects. The section
 * headers, the boarding and drop lists, the scroll container and the footer with its two buttons
 * are exposed as plain views. All fields are final, so each reference is fixed for the life of the
 * binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.R;

public abstract class FiltersBottomSheetBinding extends ViewDataBinding {
  /**
   * Nested binding for the included AC section; that section's own views are reached through its
   * fields, not through this class.
   */
  @NonNull
  public final FiltersBottomSheetAcBinding acContainer;

  @NonNull
  public final AppCompatTextView acTypeHeader;

  @NonNull
  public final FiltersBottomSheetArrivalTimeBinding arrivalTimeContainer;

  @NonNull
  public final AppCompatTextView arrivalTimeTypeHeader;

  @NonNull
  public final AppCompatTextView boardingPointsSelected;

  @NonNull
  public final AppCompatTextView boardingPointsTypeHeader;

  @NonNull
  public final FiltersBottomSheetBusTypeBinding busTypeContainer;

  @NonNull
  public final AppCompatTextView busTypeHeader;

  @NonNull
  public final FiltersBottomSheetDepartureTimeBinding departureTimeContainer;

  @NonNull
  public final AppCompatTextView departureTimeTypeHeader;

  @NonNull
  public final AppCompatTextView dropPointsSelected;

  @NonNull
  public final AppCompatTextView dropPointsTypeHeader;

  /**
   * Nested binding for the included header layout, which sits above the scrolling sections.
   */
  @NonNull
  public final FiltersBottomSheetHeaderBinding filtersScreenHeader;

  @NonNull
  public final LinearLayout footer;

  /**
   * Plain View with an id, typed only as View, so nothing beyond base View methods is available
   * through this field.
   */
  @NonNull
  public final View headerDifference;

  @NonNull
  public final RelativeLayout rlBoard;

  /**
   * List of boarding points; it ships without an adapter or layout manager, so the caller must
   * attach both before it shows anything.
   */
  @NonNull
  public final RecyclerView rvBoarding;

  /**
   * List of drop points, set up the same way as rvBoarding.
   */
  @NonNull
  public final RecyclerView rvDrop;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final FiltersBottomSheetSeatTypeBinding seatTypeContainer;

  @NonNull
  public final AppCompatTextView seatTypeHeader;

  @NonNull
  public final FiltersBottomSheetSingleSeatBinding singleSeatsTypeContainer;

  @NonNull
  public final AppCompatTextView singleSeatsTypeHeader;

  @NonNull
  public final FiltersBottomSheetSortTypeBinding sortTypeContainer;

  @NonNull
  public final AppCompatTextView sortTypeHeader;

  @NonNull
  public final FiltersBottomSheetSpecialFeaturesBinding specialFeaturesContainer;

  @NonNull
  public final AppCompatTextView specialFeaturesTypeHeader;

  /**
   * Footer button; this and tvRemoveAll are plain TextView rather than AppCompatTextView, so code
   * that expects the AppCompat type cannot use them.
   */
  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvRemoveAll;

  @NonNull
  public final AppCompatTextView tvViewBoardingPoint;

  @NonNull
  public final AppCompatTextView tvViewDropPoint;

  /**
   * Receives views that the subclass has already resolved from the inflated tree. _localFieldCount
   * tells the base class how many observed fields to track; the subclass passes 9, one per nested
   * binding.
   */
  protected FiltersBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FiltersBottomSheetAcBinding acContainer, AppCompatTextView acTypeHeader,
      FiltersBottomSheetArrivalTimeBinding arrivalTimeContainer,
      AppCompatTextView arrivalTimeTypeHeader, AppCompatTextView boardingPointsSelected,
      AppCompatTextView boardingPointsTypeHeader, FiltersBottomSheetBusTypeBinding busTypeContainer,
      AppCompatTextView busTypeHeader, FiltersBottomSheetDepartureTimeBinding departureTimeContainer,
      AppCompatTextView departureTimeTypeHeader, AppCompatTextView dropPointsSelected,
      AppCompatTextView dropPointsTypeHeader, FiltersBottomSheetHeaderBinding filtersScreenHeader,
      LinearLayout footer, View headerDifference, RelativeLayout rlBoard, RecyclerView rvBoarding,
      RecyclerView rvDrop, NestedScrollView scroll,
      FiltersBottomSheetSeatTypeBinding seatTypeContainer, AppCompatTextView seatTypeHeader,
      FiltersBottomSheetSingleSeatBinding singleSeatsTypeContainer,
      AppCompatTextView singleSeatsTypeHeader, FiltersBottomSheetSortTypeBinding sortTypeContainer,
      AppCompatTextView sortTypeHeader,
      FiltersBottomSheetSpecialFeaturesBinding specialFeaturesContainer,
      AppCompatTextView specialFeaturesTypeHeader, TextView tvApply, TextView tvRemoveAll,
      AppCompatTextView tvViewBoardingPoint, AppCompatTextView tvViewDropPoint) {
    // The base class must be set up first because it keeps the root view and the observer slots
    // that later change notifications use.
    super(_bindingComponent, _root, _localFieldCount);
    this.acContainer = acContainer;
    this.acTypeHeader = acTypeHeader;
    this.arrivalTimeContainer = arrivalTimeContainer;
    this.arrivalTimeTypeHeader = arrivalTimeTypeHeader;
    this.boardingPointsSelected = boardingPointsSelected;
    this.boardingPointsTypeHeader = boardingPointsTypeHeader;
    this.busTypeContainer = busTypeContainer;
    this.busTypeHeader = busTypeHeader;
    this.departureTimeContainer = departureTimeContainer;
    this.departureTimeTypeHeader = departureTimeTypeHeader;
    this.dropPointsSelected = dropPointsSelected;
    this.dropPointsTypeHeader = dropPointsTypeHeader;
    this.filtersScreenHeader = filtersScreenHeader;
    this.footer = footer;
    this.headerDifference = headerDifference;
    this.rlBoard = rlBoard;
    this.rvBoarding = rvBoarding;
    this.rvDrop = rvDrop;
    this.scroll = scroll;
    this.seatTypeContainer = seatTypeContainer;
    this.seatTypeHeader = seatTypeHeader;
    this.singleSeatsTypeContainer = singleSeatsTypeContainer;
    this.singleSeatsTypeHeader = singleSeatsTypeHeader;
    this.sortTypeContainer = sortTypeContainer;
    this.sortTypeHeader = sortTypeHeader;
    this.specialFeaturesContainer = specialFeaturesContainer;
    this.specialFeaturesTypeHeader = specialFeaturesTypeHeader;
    this.tvApply = tvApply;
    this.tvRemoveAll = tvRemoveAll;
    this.tvViewBoardingPoint = tvViewBoardingPoint;
    this.tvViewDropPoint = tvViewDropPoint;
  }

  /**
   * Uses the default binding component; root and attachToRoot follow LayoutInflater rules, so a
   * non-null root with attachToRoot false only supplies layout params.
   */
  @NonNull
  public static FiltersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is hard-coded, so the returned binding always matches the fields declared
    // here.
    return (FiltersBottomSheetBinding)ViewDataBinding.<FiltersBottomSheetBinding>inflateInternal(inflater, R.layout.filters_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout params of the layout's root element are not resolved
   * against any container.
   */
  @NonNull
  public static FiltersBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FiltersBottomSheetBinding)ViewDataBinding.<FiltersBottomSheetBinding>inflateInternal(inflater, R.layout.filters_bottom_sheet, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the view must come from
   * the filters_bottom_sheet layout.
   */
  public static FiltersBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiltersBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the base class bind with the fixed layout id, which ties the view to this layout's
    // binding.
    return (FiltersBottomSheetBinding)bind(component, view, R.layout.filters_bottom_sheet);
  }
}
