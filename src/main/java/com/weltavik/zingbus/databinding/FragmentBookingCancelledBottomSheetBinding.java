/*
 * Declares the two views of the cancelled-booking sheet and the static factories that produce a
 * binding for its layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_booking_cancelled_bottom_sheet. Both bind overloads end in
 * ViewDataBinding.bind with the same id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the actual views through the
 * protected constructor.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Data-binding holder for fragment_booking_cancelled_bottom_sheet: close and book again.
 */
public abstract class FragmentBookingCancelledBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBookAgain;

  @NonNull
  public final ConstraintLayout closeIc;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The two views are assigned
   * once here and, being final, never change.
   */
  protected FragmentBookingCancelledBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBookAgain, ConstraintLayout closeIc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBookAgain = btnBookAgain;
    this.closeIc = closeIc;
  }

  @NonNull
  public static FragmentBookingCancelledBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookingCancelledBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding cast to this type.
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<FragmentBookingCancelledBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_booking_cancelled_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingCancelledBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when there is no parent: the next overload passes null and false, so the returned root
    // is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookingCancelledBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingCancelledBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_booking_cancelled_bottom_sheet, null, false, component);
  }

  public static FragmentBookingCancelledBottomSheetBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingCancelledBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in is expected to come from this layout.
    return (FragmentBookingCancelledBottomSheetBinding)bind(component, view, R.layout.fragment_booking_cancelled_bottom_sheet);
  }
}
