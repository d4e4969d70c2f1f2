/*
 * Wraps the flexi booking sheet layout for data binding. Three public final fields hold its
 * button, the ConstraintLayout kept in closeIv and the title text. The static methods yield the
 * binding by inflating R.layout.fragment_flexi_booking_bottom_sheet or by binding an existing
 * view. The short overloads add the default component and forward to the deprecated ones, which do
 * the work.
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
 * Data-binding type of the flexi booking info sheet; FragmentFlexiBookingBottomSheetBindingImpl fills the views in.
 */
public abstract class FragmentFlexiBookingBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGotIt;

  /**
   * Typed ConstraintLayout. The subclass casts slot 2 to the same type, so the layout, this field
   * and that cast change together.
   */
  @NonNull
  public final ConstraintLayout closeIv;

  @NonNull
  public final TextView hdrTitle;

  /**
   * Parameter order matches the bindings slots 1 to 3 that the subclass passes in.
   */
  protected FragmentFlexiBookingBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGotIt, ConstraintLayout closeIv, TextView hdrTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIt = btnGotIt;
    this.closeIv = closeIv;
    this.hdrTitle = hdrTitle;
  }

  @NonNull
  public static FragmentFlexiBookingBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlexiBookingBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params. Only when attachToRoot is true is the inflated view also added
    // to it.
    return ViewDataBinding.<FragmentFlexiBookingBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_flexi_booking_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlexiBookingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlexiBookingBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the XML layout params have nothing to resolve against until the
    // view is added somewhere.
    return ViewDataBinding.<FragmentFlexiBookingBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_flexi_booking_bottom_sheet, null, false, component);
  }

  public static FragmentFlexiBookingBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlexiBookingBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for the view being this layout's type.
    return (FragmentFlexiBookingBottomSheetBinding)bind(component, view, R.layout.fragment_flexi_booking_bottom_sheet);
  }
}
