/*
 * Exposes the female seats info layout's button and text view as public fields, and offers static
 * factories that inflate that layout or wrap a view that is already inflated. Every inflate
 * overload reaches ViewDataBinding.inflateInternal with
 * R.layout.fragment_female_seats_info_bottom_sheet, and bind reaches ViewDataBinding.bind with the
 * same id, so the concrete object comes from the data binding mapper for that layout.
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
 * Abstract binding for fragment_female_seats_info_bottom_sheet; FragmentFemaleSeatsInfoBottomSheetBindingImpl is made for it by DataBinderMapperImpl.
 */
public abstract class FragmentFemaleSeatsInfoBottomSheetBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the slot the subclass casts. Being final, it keeps the view
   * found at construction for the binding's whole life.
   */
  @NonNull
  public final android.widget.Button btnGotIt;

  @NonNull
  public final android.widget.TextView descTv;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0 because it observes
   * no fields.
   */
  protected FragmentFemaleSeatsInfoBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnGotIt,
      android.widget.TextView descTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIt = btnGotIt;
    this.descTv = descTv;
  }

  @NonNull
  public static FragmentFemaleSeatsInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the process-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFemaleSeatsInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent. Otherwise parent only
    // supplies layout params.
    return ViewDataBinding.<FragmentFemaleSeatsInfoBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_female_seats_info_bottom_sheet, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentFemaleSeatsInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFemaleSeatsInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the root comes back detached and the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentFemaleSeatsInfoBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_female_seats_info_bottom_sheet, null, false, component);
  }

  public static FragmentFemaleSeatsInfoBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFemaleSeatsInfoBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this view and layout id is of this type.
    return (FragmentFemaleSeatsInfoBottomSheetBinding)bind(component, view, R.layout.fragment_female_seats_info_bottom_sheet);
  }
}
