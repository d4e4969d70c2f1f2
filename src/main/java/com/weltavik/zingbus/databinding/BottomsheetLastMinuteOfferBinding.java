/*
 * Declares the typed view fields of the bottomsheet_last_minute_offer layout and the static ways
 * to obtain an instance. Each inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout resource. Each bind overload wraps a view that has already been inflated. The overloads
 * that take no component pass DataBindingUtil.getDefaultComponent(). The constructor only stores
 * views that a subclass has already looked up, so callers reach the sheet's views through these
 * public final fields instead of looking them up by id.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public abstract class BottomsheetLastMinuteOfferBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCouponCode;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgCopy;

  @NonNull
  public final AppCompatImageView imgOffer;

  @NonNull
  public final AppCompatImageView imgType;

  @NonNull
  public final LinearLayout llOfferTiming;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvLookFor;

  @NonNull
  public final TextView tvMins;

  @NonNull
  public final TextView tvOfferDescription;

  @NonNull
  public final TextView tvSec;

  @NonNull
  public final TextView tvTagWhileBooking;

  /**
   * Passes the component, the root and the observed-field count to ViewDataBinding, then stores
   * each view. The view parameters are positional and sorted alphabetically by field name, and a
   * subclass has to pass its views in exactly that order.
   */
  protected BottomsheetLastMinuteOfferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCouponCode, AppCompatImageView imgClose,
      AppCompatImageView imgCopy, AppCompatImageView imgOffer, AppCompatImageView imgType,
      LinearLayout llOfferTiming, TextView tvCoupon, TextView tvCouponCode, TextView tvHours,
      TextView tvLookFor, TextView tvMins, TextView tvOfferDescription, TextView tvSec,
      TextView tvTagWhileBooking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCouponCode = clCouponCode;
    this.imgClose = imgClose;
    this.imgCopy = imgCopy;
    this.imgOffer = imgOffer;
    this.imgType = imgType;
    this.llOfferTiming = llOfferTiming;
    this.tvCoupon = tvCoupon;
    this.tvCouponCode = tvCouponCode;
    this.tvHours = tvHours;
    this.tvLookFor = tvLookFor;
    this.tvMins = tvMins;
    this.tvOfferDescription = tvOfferDescription;
    this.tvSec = tvSec;
    this.tvTagWhileBooking = tvTagWhileBooking;
  }

  @NonNull
  public static BottomsheetLastMinuteOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetLastMinuteOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaches it only when attachToRoot is true, and returns the
    // binding created for the inflated view.
    return ViewDataBinding.<BottomsheetLastMinuteOfferBinding>inflateInternal(inflater, R.layout.bottomsheet_last_minute_offer, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetLastMinuteOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the result is a view that has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetLastMinuteOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned on its own, and its
    // layout parameters are not resolved against any container.
    return ViewDataBinding.<BottomsheetLastMinuteOfferBinding>inflateInternal(inflater, R.layout.bottomsheet_last_minute_offer, null, false, component);
  }

  public static BottomsheetLastMinuteOfferBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BottomsheetLastMinuteOfferBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout resource, and the cast narrows its
    // ViewDataBinding result to this type.
    return (BottomsheetLastMinuteOfferBinding)bind(component, view, R.layout.bottomsheet_last_minute_offer);
  }
}
