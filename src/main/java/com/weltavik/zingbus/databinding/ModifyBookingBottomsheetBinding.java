/*
 * Declares the abstract data-binding type for the modify-booking bottom sheet, holding a close
 * image, a RecyclerView and a title. Only the static methods create instances. The plain inflate
 * and bind overloads supply DataBindingUtil.getDefaultComponent() to the component-taking
 * overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.modify_booking_bottomsheet, leaving the library to build the concrete subclass that
 * fills the three fields through the protected constructor.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.R;

public abstract class ModifyBookingBottomsheetBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView rvModifyBooking;

  @NonNull
  public final TextView title;

  /**
   * The view parameters follow field order: closeIv, rvModifyBooking, title. A subclass must keep
   * this order when passing views from its slot array.
   */
  protected ModifyBookingBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIv, RecyclerView rvModifyBooking, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.rvModifyBooking = rvModifyBooking;
    this.title = title;
  }

  @NonNull
  public static ModifyBookingBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so every inflate path reaches inflateInternal with
    // this layout id.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModifyBookingBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent goes straight to the library, which does any attaching itself and still
    // returns the binding for the sheet's root.
    return ViewDataBinding.<ModifyBookingBottomsheetBinding>inflateInternal(inflater, R.layout.modify_booking_bottomsheet, parent, attachToParent, component);
  }

  @NonNull
  public static ModifyBookingBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModifyBookingBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, which gives a detached view tree.
    return ViewDataBinding.<ModifyBookingBottomsheetBinding>inflateInternal(inflater, R.layout.modify_booking_bottomsheet, null, false, component);
  }

  @NonNull
  public static ModifyBookingBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModifyBookingBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base class's result, relying on the library building this type's subclass for
    // R.layout.modify_booking_bottomsheet.
    return (ModifyBookingBottomsheetBinding)bind(component, view, R.layout.modify_booking_bottomsheet);
  }
}
