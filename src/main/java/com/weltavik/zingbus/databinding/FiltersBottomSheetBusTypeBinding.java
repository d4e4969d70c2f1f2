/*
 * Typed references to the bus-type filter section, which has two options. Each option is a
 * RelativeLayout row holding a CheckBox, an ImageView and a TextView. The static factories mirror
 * those of the parent sheet but use the filters_bottom_sheet_bus_type layout. The parent sheet
 * binding holds an instance of this type in slot 4 and drives its invalidation, lifecycle owner
 * and rebinds.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public abstract class FiltersBottomSheetBusTypeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbPartner;

  @NonNull
  public final CheckBox cbPlus;

  @NonNull
  public final ImageView ivPartner;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final RelativeLayout rlPartner;

  @NonNull
  public final RelativeLayout rlPlus;

  @NonNull
  public final TextView tvPartner;

  @NonNull
  public final TextView tvPlus;

  /**
   * Views arrive already resolved by a concrete subclass. Because the fields are final, each one
   * points at the same view for the life of the binding.
   */
  protected FiltersBottomSheetBusTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbPartner, CheckBox cbPlus, ImageView ivPartner,
      ImageView ivPlus, RelativeLayout rlPartner, RelativeLayout rlPlus, TextView tvPartner,
      TextView tvPlus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPartner = cbPartner;
    this.cbPlus = cbPlus;
    this.ivPartner = ivPartner;
    this.ivPlus = ivPlus;
    this.rlPartner = rlPartner;
    this.rlPlus = rlPlus;
    this.tvPartner = tvPartner;
    this.tvPlus = tvPlus;
  }

  @NonNull
  public static FiltersBottomSheetBusTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersBottomSheetBusTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this factory always produces a binding shaped for the bus-type
    // section.
    return (FiltersBottomSheetBusTypeBinding)ViewDataBinding.<FiltersBottomSheetBusTypeBinding>inflateInternal(inflater, R.layout.filters_bottom_sheet_bus_type, root, attachToRoot, component);
  }

  @NonNull
  public static FiltersBottomSheetBusTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersBottomSheetBusTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the section's root layout params are not resolved until a caller
    // adds the view to a container.
    return (FiltersBottomSheetBusTypeBinding)ViewDataBinding.<FiltersBottomSheetBusTypeBinding>inflateInternal(inflater, R.layout.filters_bottom_sheet_bus_type, null, false, component);
  }

  /**
   * Wraps an already inflated bus-type view, such as one created by the parent sheet's include,
   * using the default component.
   */
  public static FiltersBottomSheetBusTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiltersBottomSheetBusTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the base class bind with the bus-type layout id; the view must have been inflated from
    // that layout.
    return (FiltersBottomSheetBusTypeBinding)bind(component, view, R.layout.filters_bottom_sheet_bus_type);
  }
}
