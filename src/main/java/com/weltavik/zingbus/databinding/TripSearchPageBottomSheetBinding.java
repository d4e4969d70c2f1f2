/*
 * Declares the binding for the trip search sheet with two public members: the included
 * trip-details binding and a RecyclerView. The static inflate and bind overloads all end in the
 * library's inflateInternal or bind, called with this layout's resource id. The overloads that
 * take no component supply DataBindingUtil.getDefaultComponent() instead.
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
 * Binding for the trip_search_page_bottom_sheet layout.
 */
public abstract class TripSearchPageBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TripDetailsBottomSheetBinding include;

  @NonNull
  public final RecyclerView rvViewTabs;

  /**
   * The concrete subclass calls this with views it has already located, and they are stored in the
   * final fields.
   */
  protected TripSearchPageBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, TripDetailsBottomSheetBinding include, RecyclerView rvViewTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvViewTabs = rvViewTabs;
  }

  @NonNull
  public static TripSearchPageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripSearchPageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true, and returns the
    // binding created for the new root cast to this type.
    return ViewDataBinding.<TripSearchPageBottomSheetBinding>inflateInternal(inflater, R.layout.trip_search_page_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static TripSearchPageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripSearchPageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached and no
    // container applies its layout parameters.
    return ViewDataBinding.<TripSearchPageBottomSheetBinding>inflateInternal(inflater, R.layout.trip_search_page_bottom_sheet, null, false, component);
  }

  public static TripSearchPageBottomSheetBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripSearchPageBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to R.layout.trip_search_page_bottom_sheet.
    return (TripSearchPageBottomSheetBinding)bind(component, view, R.layout.trip_search_page_bottom_sheet);
  }
}
