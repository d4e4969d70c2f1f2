/*
 * Declares the binding for the trips search sheet, exposing the included trip-details binding and
 * a RecyclerView. Every inflate overload reaches inflateInternal with
 * R.layout.trips_search_page_bottom_sheet, and both bind overloads reach the library's bind with
 * that id. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.R;

/**
 * Binding for the trips_search_page_bottom_sheet layout.
 */
public abstract class TripsSearchPageBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TripDetailsBottomSheetBinding include;

  @NonNull
  public final RecyclerView rvViewTabs;

  /**
   * Receives the already located include and list from the concrete subclass and keeps them in the
   * final fields.
   */
  protected TripsSearchPageBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, TripDetailsBottomSheetBinding include, RecyclerView rvViewTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvViewTabs = rvViewTabs;
  }

  @NonNull
  public static TripsSearchPageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripsSearchPageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only if attachToRoot is true; root may be null.
    return ViewDataBinding.<TripsSearchPageBottomSheetBinding>inflateInternal(inflater, R.layout.trips_search_page_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static TripsSearchPageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripsSearchPageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and its layout parameters are not
    // applied by any container.
    return ViewDataBinding.<TripsSearchPageBottomSheetBinding>inflateInternal(inflater, R.layout.trips_search_page_bottom_sheet, null, false, component);
  }

  public static TripsSearchPageBottomSheetBinding bind(@NonNull View view) {
    // Binds an existing view from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripsSearchPageBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was created for this layout id.
    return (TripsSearchPageBottomSheetBinding)bind(component, view, R.layout.trips_search_page_bottom_sheet);
  }
}
