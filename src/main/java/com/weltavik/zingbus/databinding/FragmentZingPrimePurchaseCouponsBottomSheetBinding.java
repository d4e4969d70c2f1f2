/*
 * Declares the data-binding type for the layout fragment_zing_prime_purchase_coupons_bottom_sheet,
 * with a final field for each view the layout gives an id. The static inflate and bind methods do
 * no view lookups themselves: they hand the layout id to ViewDataBinding, which builds the binding
 * for that layout and returns it narrowed to this type. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(), so both forms end in the same call. The class is abstract
 * and its constructor protected, so the fields are filled only through a subclass constructor.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.weltavik.zingbus.R;

/**
 * Callers hold this type, while the object they receive is a subclass whose constructor supplies
 * the views.
 */
public abstract class FragmentZingPrimePurchaseCouponsBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activeCoupLay;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView compRidesTv;

  @NonNull
  public final TextView completeRidesTv;

  /**
   * Filled from slot 0 of the subclass's binding array, which is the layout root itself rather
   * than a child.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView couponCodeTv;

  @NonNull
  public final LinearLayout couponLockedIv;

  @NonNull
  public final ConstraintLayout couponLockedLay;

  @NonNull
  public final ImageView couponsBg;

  @NonNull
  public final LinearLayout detailLl;

  @NonNull
  public final ImageView dropDownIv;

  @NonNull
  public final TextView hdrTitleTv;

  @NonNull
  public final ImageView imageTick;

  @NonNull
  public final ImageView imageTick1;

  @NonNull
  public final ImageView imageTick2;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ConstraintLayout inActiveCoupLay;

  @NonNull
  public final TextView offerAmount;

  @NonNull
  public final TextView offerTxt;

  @NonNull
  public final LinearLayout tAndCTv;

  @NonNull
  public final TextView tandc;

  @NonNull
  public final ConstraintLayout termsAndCondTv;

  @NonNull
  public final ConstraintLayout topCoupBg;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDetail1;

  @NonNull
  public final TextView tvDetail2;

  @NonNull
  public final TextView tvInActiveCouponCode;

  @NonNull
  public final TextView tvInActiveCouponOffer;

  /**
   * Arguments after _localFieldCount must arrive in this exact order; the subclass passes them by
   * position, so a reordering between parameters of the same type would put views into the wrong
   * fields without a compile error.
   */
  protected FragmentZingPrimePurchaseCouponsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout activeCoupLay, AppCompatButton btnProceed,
      ImageView closeIv, TextView compRidesTv, TextView completeRidesTv,
      ConstraintLayout constraintLayout, TextView couponCodeTv, LinearLayout couponLockedIv,
      ConstraintLayout couponLockedLay, ImageView couponsBg, LinearLayout detailLl,
      ImageView dropDownIv, TextView hdrTitleTv, ImageView imageTick, ImageView imageTick1,
      ImageView imageTick2, ShapeableImageView imageView, ConstraintLayout inActiveCoupLay,
      TextView offerAmount, TextView offerTxt, LinearLayout tAndCTv, TextView tandc,
      ConstraintLayout termsAndCondTv, ConstraintLayout topCoupBg, TextView tvDetail,
      TextView tvDetail1, TextView tvDetail2, TextView tvInActiveCouponCode,
      TextView tvInActiveCouponOffer) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeCoupLay = activeCoupLay;
    this.btnProceed = btnProceed;
    this.closeIv = closeIv;
    this.compRidesTv = compRidesTv;
    this.completeRidesTv = completeRidesTv;
    this.constraintLayout = constraintLayout;
    this.couponCodeTv = couponCodeTv;
    this.couponLockedIv = couponLockedIv;
    this.couponLockedLay = couponLockedLay;
    this.couponsBg = couponsBg;
    this.detailLl = detailLl;
    this.dropDownIv = dropDownIv;
    this.hdrTitleTv = hdrTitleTv;
    this.imageTick = imageTick;
    this.imageTick1 = imageTick1;
    this.imageTick2 = imageTick2;
    this.imageView = imageView;
    this.inActiveCoupLay = inActiveCoupLay;
    this.offerAmount = offerAmount;
    this.offerTxt = offerTxt;
    this.tAndCTv = tAndCTv;
    this.tandc = tandc;
    this.termsAndCondTv = termsAndCondTv;
    this.topCoupBg = topCoupBg;
    this.tvDetail = tvDetail;
    this.tvDetail1 = tvDetail1;
    this.tvDetail2 = tvDetail2;
    this.tvInActiveCouponCode = tvInActiveCouponCode;
    this.tvInActiveCouponOffer = tvInActiveCouponOffer;
  }

  @NonNull
  public static FragmentZingPrimePurchaseCouponsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload taking an explicit component; the non-deprecated three-argument form reaches it with
   * the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentZingPrimePurchaseCouponsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot is passed through, so the library attaches the inflated tree to root when it is
    // true.
    return ViewDataBinding.<FragmentZingPrimePurchaseCouponsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_zing_prime_purchase_coupons_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZingPrimePurchaseCouponsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZingPrimePurchaseCouponsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root.
    return ViewDataBinding.<FragmentZingPrimePurchaseCouponsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_zing_prime_purchase_coupons_bottom_sheet, null, false, component);
  }

  /**
   * Expects view to be the root of a tree inflated from this layout, since the lookup is keyed on
   * this layout's id.
   */
  public static FragmentZingPrimePurchaseCouponsBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZingPrimePurchaseCouponsBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind takes the component, view and layout id and returns a ViewDataBinding,
    // which the cast narrows to this type.
    return (FragmentZingPrimePurchaseCouponsBottomSheetBinding)bind(component, view, R.layout.fragment_zing_prime_purchase_coupons_bottom_sheet);
  }
}
