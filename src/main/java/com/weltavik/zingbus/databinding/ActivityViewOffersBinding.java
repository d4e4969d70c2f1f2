/*
 * Declares typed, final references to the views of the activity_view_offers layout, together with
 * static factories that create or find the binding through the androidx data binding library.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id. Every bind
 * overload ends in ViewDataBinding.bind. Each result is cast to this abstract type.
 * ActivityViewOffersBindingImpl is the subclass that supplies the views to the protected
 * constructor, which stores them once in the public fields.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.R;

/**
 * Abstract, so only a subclass can construct it. It holds views but no binding variables and no
 * binding logic of its own.
 */
public abstract class ActivityViewOffersBinding extends ViewDataBinding {
  /**
   * Each public view field is final and set once in the constructor from the views the subclass
   * passes in. Callers read these fields instead of calling findViewById.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout bankOffersCl;

  @NonNull
  public final RecyclerView bankOffersRv;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final ConstraintLayout clReturnCoupon;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final RecyclerView couponsRv;

  @NonNull
  public final View div;

  @NonNull
  public final ImageView dropDownIv;

  @NonNull
  public final EditText etEnterCoupon;

  @NonNull
  public final ConstraintLayout goldCouponsCl;

  @NonNull
  public final RecyclerView goldCouponsRv;

  @NonNull
  public final LinearLayout llSpecialCoupons;

  @NonNull
  public final RecyclerView specialCouponsRv;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final LinearLayout tripsCouponsll;

  @NonNull
  public final TextView tvReturnCouponDescription;

  @NonNull
  public final TextView tvReturnCouponHeader;

  @NonNull
  public final TextView tvReturnCouponSubtitle;

  @NonNull
  public final TextView tvSpecialCoupons;

  /**
   * This field is typed as a ConstraintLayout, not a TextView, so code using it must treat it as a
   * layout.
   */
  @NonNull
  public final ConstraintLayout viewMoreCouponsTv;

  @NonNull
  public final TextView viewMoreTxt;

  /**
   * The parameters must stay in the same order as the positional arguments in
   * ActivityViewOffersBindingImpl. Swapping two parameters of the same type still compiles but
   * puts the wrong view in a field, for example among the seven TextView parameters textView17 to
   * textView22 and textView8.
   */
  protected ActivityViewOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, ConstraintLayout bankOffersCl, RecyclerView bankOffersRv,
      AppCompatButton btnApply, ConstraintLayout clReturnCoupon, ConstraintLayout constraintLayout7,
      ConstraintLayout constraintLayout8, RecyclerView couponsRv, View div, ImageView dropDownIv,
      EditText etEnterCoupon, ConstraintLayout goldCouponsCl, RecyclerView goldCouponsRv,
      LinearLayout llSpecialCoupons, RecyclerView specialCouponsRv, TextView textView17,
      TextView textView18, TextView textView19, TextView textView20, TextView textView21,
      TextView textView22, TextView textView8, LinearLayout tripsCouponsll,
      TextView tvReturnCouponDescription, TextView tvReturnCouponHeader,
      TextView tvReturnCouponSubtitle, TextView tvSpecialCoupons, ConstraintLayout viewMoreCouponsTv,
      TextView viewMoreTxt) {
    // The component, root and count of observed local fields go to ViewDataBinding before any view
    // field is assigned. The subclass passes 0 for the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bankOffersCl = bankOffersCl;
    this.bankOffersRv = bankOffersRv;
    this.btnApply = btnApply;
    this.clReturnCoupon = clReturnCoupon;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.couponsRv = couponsRv;
    this.div = div;
    this.dropDownIv = dropDownIv;
    this.etEnterCoupon = etEnterCoupon;
    this.goldCouponsCl = goldCouponsCl;
    this.goldCouponsRv = goldCouponsRv;
    this.llSpecialCoupons = llSpecialCoupons;
    this.specialCouponsRv = specialCouponsRv;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView8 = textView8;
    this.tripsCouponsll = tripsCouponsll;
    this.tvReturnCouponDescription = tvReturnCouponDescription;
    this.tvReturnCouponHeader = tvReturnCouponHeader;
    this.tvReturnCouponSubtitle = tvReturnCouponSubtitle;
    this.tvSpecialCoupons = tvSpecialCoupons;
    this.viewMoreCouponsTv = viewMoreCouponsTv;
    this.viewMoreTxt = viewMoreTxt;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil in place of an explicit one.
   */
  @NonNull
  public static ActivityViewOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_view_offers, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityViewOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root for its layout params and adds it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityViewOffersBinding>inflateInternal(inflater, R.layout.activity_view_offers, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view, for
   * example through setContentView with getRoot().
   */
  @NonNull
  public static ActivityViewOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_view_offers, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityViewOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityViewOffersBinding>inflateInternal(inflater, R.layout.activity_view_offers, null, false, component);
  }

  /**
   * The view passed in must be the root of an inflated activity_view_offers layout.
   */
  public static ActivityViewOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityViewOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding by layout id and returns a general
    // ViewDataBinding. The cast assumes that id maps to a subclass of this type.
    return (ActivityViewOffersBinding)bind(component, view, R.layout.activity_view_offers);
  }
}
