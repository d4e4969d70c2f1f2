/*
 * Holds typed references to the views of the bottom_sheet_fare_breakup layout, so callers can
 * reach each fare row and value field without looking up ids. The static inflate overloads pass
 * that layout id to ViewDataBinding.inflateInternal, and the bind overloads pass it to
 * ViewDataBinding.bind; both return a concrete subclass. That subclass finds the views and hands
 * them to the protected constructor in one fixed order. The two-argument inflate, the one-argument
 * inflate and the one-argument bind only fill in DataBindingUtil.getDefaultComponent() and defer
 * to their deprecated overloads, which do the work.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Abstract: callers get an instance from the inflate or bind methods below, and a subclass
 * supplies the views; every public field is final, set once in the constructor and never
 * reassigned.
 */
public abstract class BottomSheetFareBreakupBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbClimes;

  @NonNull
  public final CardView clDetailsClimes;

  @NonNull
  public final ImageView climesImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llClimesFindwork;

  /**
   * Spelled rLGst with a capital L, matching the id R.id.rLGst used to look it up, so code reading
   * the GST row must use this exact name.
   */
  @NonNull
  public final RelativeLayout rLGst;

  @NonNull
  public final RelativeLayout rlBaseFare;

  @NonNull
  public final RelativeLayout rlClimes;

  @NonNull
  public final RelativeLayout rlConvenienceFare;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlEacDiscount;

  @NonNull
  public final RelativeLayout rlEacPurchase;

  @NonNull
  public final RelativeLayout rlGrandTotal;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlNetAmount;

  @NonNull
  public final RelativeLayout rlOtherDiscount;

  @NonNull
  public final RelativeLayout rlPassPurchase;

  @NonNull
  public final RelativeLayout rlPrimePurchase;

  @NonNull
  public final RelativeLayout rlRoutepassDiscount;

  @NonNull
  public final RelativeLayout rlTravelProtection;

  @NonNull
  public final RelativeLayout rlValuebusSpecialDiscount;

  @NonNull
  public final RelativeLayout rlZingCashDiscount;

  @NonNull
  public final RelativeLayout rlZingPrimeDiscount;

  @NonNull
  public final TextView tvBaseFareValue;

  @NonNull
  public final TextView tvClimesValue;

  @NonNull
  public final TextView tvConvenienceFareValue;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponValue;

  @NonNull
  public final TextView tvEacDiscount;

  @NonNull
  public final TextView tvEacPurchase;

  @NonNull
  public final TextView tvGrandTotalValue;

  @NonNull
  public final TextView tvGstValue;

  @NonNull
  public final TextView tvNetAmountValue;

  @NonNull
  public final TextView tvOtherDiscountValue;

  @NonNull
  public final TextView tvPassPrice;

  @NonNull
  public final TextView tvPurchaseValue;

  @NonNull
  public final TextView tvRoutepassValue;

  @NonNull
  public final TextView tvTravelProtectionValue;

  @NonNull
  public final TextView tvValuebusDiscountValue;

  @NonNull
  public final TextView tvZingPrimeValue;

  @NonNull
  public final TextView tvZingcashValue;

  @NonNull
  public final TextView txtClimesCheckout;

  @NonNull
  public final TextView txtClimesFindwork;

  /**
   * The parameter order must match the argument order in the subclass's super call exactly. Many
   * parameters share a type, with nineteen RelativeLayout and twenty TextView, so swapping two
   * would still compile but would point each field at the other's view. _bindingComponent, _root
   * and _localFieldCount go straight to ViewDataBinding; the subclass passes 0 as the count.
   */
  protected BottomSheetFareBreakupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbClimes, CardView clDetailsClimes, ImageView climesImg, ImageView ivClose,
      LinearLayout llClimesFindwork, RelativeLayout rLGst, RelativeLayout rlBaseFare,
      RelativeLayout rlClimes, RelativeLayout rlConvenienceFare, RelativeLayout rlCoupon,
      RelativeLayout rlEacDiscount, RelativeLayout rlEacPurchase, RelativeLayout rlGrandTotal,
      RelativeLayout rlHeader, RelativeLayout rlNetAmount, RelativeLayout rlOtherDiscount,
      RelativeLayout rlPassPurchase, RelativeLayout rlPrimePurchase,
      RelativeLayout rlRoutepassDiscount, RelativeLayout rlTravelProtection,
      RelativeLayout rlValuebusSpecialDiscount, RelativeLayout rlZingCashDiscount,
      RelativeLayout rlZingPrimeDiscount, TextView tvBaseFareValue, TextView tvClimesValue,
      TextView tvConvenienceFareValue, TextView tvCoupon, TextView tvCouponValue,
      TextView tvEacDiscount, TextView tvEacPurchase, TextView tvGrandTotalValue,
      TextView tvGstValue, TextView tvNetAmountValue, TextView tvOtherDiscountValue,
      TextView tvPassPrice, TextView tvPurchaseValue, TextView tvRoutepassValue,
      TextView tvTravelProtectionValue, TextView tvValuebusDiscountValue, TextView tvZingPrimeValue,
      TextView tvZingcashValue, TextView txtClimesCheckout, TextView txtClimesFindwork) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the very view object found in the inflated tree, so setting text or
    // visibility through a field changes what the sheet shows.
    this.cbClimes = cbClimes;
    this.clDetailsClimes = clDetailsClimes;
    this.climesImg = climesImg;
    this.ivClose = ivClose;
    this.llClimesFindwork = llClimesFindwork;
    this.rLGst = rLGst;
    this.rlBaseFare = rlBaseFare;
    this.rlClimes = rlClimes;
    this.rlConvenienceFare = rlConvenienceFare;
    this.rlCoupon = rlCoupon;
    this.rlEacDiscount = rlEacDiscount;
    this.rlEacPurchase = rlEacPurchase;
    this.rlGrandTotal = rlGrandTotal;
    this.rlHeader = rlHeader;
    this.rlNetAmount = rlNetAmount;
    this.rlOtherDiscount = rlOtherDiscount;
    this.rlPassPurchase = rlPassPurchase;
    this.rlPrimePurchase = rlPrimePurchase;
    this.rlRoutepassDiscount = rlRoutepassDiscount;
    this.rlTravelProtection = rlTravelProtection;
    this.rlValuebusSpecialDiscount = rlValuebusSpecialDiscount;
    this.rlZingCashDiscount = rlZingCashDiscount;
    this.rlZingPrimeDiscount = rlZingPrimeDiscount;
    this.tvBaseFareValue = tvBaseFareValue;
    this.tvClimesValue = tvClimesValue;
    this.tvConvenienceFareValue = tvConvenienceFareValue;
    this.tvCoupon = tvCoupon;
    this.tvCouponValue = tvCouponValue;
    this.tvEacDiscount = tvEacDiscount;
    this.tvEacPurchase = tvEacPurchase;
    this.tvGrandTotalValue = tvGrandTotalValue;
    this.tvGstValue = tvGstValue;
    this.tvNetAmountValue = tvNetAmountValue;
    this.tvOtherDiscountValue = tvOtherDiscountValue;
    this.tvPassPrice = tvPassPrice;
    this.tvPurchaseValue = tvPurchaseValue;
    this.tvRoutepassValue = tvRoutepassValue;
    this.tvTravelProtectionValue = tvTravelProtectionValue;
    this.tvValuebusDiscountValue = tvValuebusDiscountValue;
    this.tvZingPrimeValue = tvZingPrimeValue;
    this.tvZingcashValue = tvZingcashValue;
    this.txtClimesCheckout = txtClimesCheckout;
    this.txtClimesFindwork = txtClimesFindwork;
  }

  /**
   * Inflates the sheet under an optional parent with the app-wide default binding component, and
   * defers to the four-argument overload.
   */
  @NonNull
  public static BottomSheetFareBreakupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own component; inflateInternal inflates
   * R.layout.bottom_sheet_fare_breakup, attaches it to root when attachToRoot is true, and returns
   * the binding for that layout.
   */
  @NonNull
  @Deprecated
  public static BottomSheetFareBreakupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetFareBreakupBinding>inflateInternal(inflater, R.layout.bottom_sheet_fare_breakup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: root is null and attachToRoot false, so the returned tree is detached
   * and the caller must add it to a view itself.
   */
  @NonNull
  public static BottomSheetFareBreakupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFareBreakupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater applies no parent layout parameters to the sheet's root
    // view.
    return ViewDataBinding.<BottomSheetFareBreakupBinding>inflateInternal(inflater, R.layout.bottom_sheet_fare_breakup, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, adding the default component and deferring to
   * the two-argument bind.
   */
  public static BottomSheetFareBreakupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetFareBreakupBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id, and the cast holds because
    // the id passed is this layout's own.
    return (BottomSheetFareBreakupBinding)bind(component, view, R.layout.bottom_sheet_fare_breakup);
  }
}
