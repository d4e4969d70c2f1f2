/*
 * Holds typed references to the views of one coupon list item: a collapsed header with a code and
 * an apply text, an expandable description, images, and a terms area with a RecyclerView. Static
 * inflate overloads without a component delegate with the default one to deprecated twins. Those
 * twins pass the coupon item layout id to the base inflater. The bind pair does the same for an
 * item view that already exists, and the result is cast to this type.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.R;

public abstract class ViewOfferCouponsItemBinding extends ViewDataBinding {
  /**
   * The seventeen view fields are final and are set once by the constructor from views the
   * subclass has cast. Each is non-null by contract as long as the layout contains the matching
   * id.
   */
  @NonNull
  public final TextView applyBtnTv;

  @NonNull
  public final ConstraintLayout clDesc;

  @NonNull
  public final ConstraintLayout collapsedLay;

  @NonNull
  public final LinearLayout collapsedLlBg;

  @NonNull
  public final TextView couponCode;

  @NonNull
  public final ImageView dashDiv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView dropDownIv;

  @NonNull
  public final ConstraintLayout expLay;

  @NonNull
  public final AppCompatImageView imgDonateBox;

  @NonNull
  public final ImageView imgZingbusLogo;

  @NonNull
  public final LinearLayout llExpStartBg;

  @NonNull
  public final RecyclerView rvCoupTnc;

  @NonNull
  public final TextView shagunDescTv;

  @NonNull
  public final ConstraintLayout tAndCLay;

  @NonNull
  public final TextView tandc;

  @NonNull
  public final TextView textView24;

  /**
   * Calls the base constructor before storing the seventeen views. The parameter order here fixes
   * the order in which a subclass must pass its casts.
   */
  protected ViewOfferCouponsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyBtnTv, ConstraintLayout clDesc, ConstraintLayout collapsedLay,
      LinearLayout collapsedLlBg, TextView couponCode, ImageView dashDiv, TextView descTv,
      ImageView dropDownIv, ConstraintLayout expLay, AppCompatImageView imgDonateBox,
      ImageView imgZingbusLogo, LinearLayout llExpStartBg, RecyclerView rvCoupTnc,
      TextView shagunDescTv, ConstraintLayout tAndCLay, TextView tandc, TextView textView24) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyBtnTv = applyBtnTv;
    this.clDesc = clDesc;
    this.collapsedLay = collapsedLay;
    this.collapsedLlBg = collapsedLlBg;
    this.couponCode = couponCode;
    this.dashDiv = dashDiv;
    this.descTv = descTv;
    this.dropDownIv = dropDownIv;
    this.expLay = expLay;
    this.imgDonateBox = imgDonateBox;
    this.imgZingbusLogo = imgZingbusLogo;
    this.llExpStartBg = llExpStartBg;
    this.rvCoupTnc = rvCoupTnc;
    this.shagunDescTv = shagunDescTv;
    this.tAndCLay = tAndCLay;
    this.tandc = tandc;
    this.textView24 = textView24;
  }

  @NonNull
  public static ViewOfferCouponsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_offer_coupons_item, root, attachToRoot, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static ViewOfferCouponsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged. Passing a parent with false gives the item the
    // parent's layout parameters without attaching it.
    return ViewDataBinding.<ViewOfferCouponsItemBinding>inflateInternal(inflater, R.layout.view_offer_coupons_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOfferCouponsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root carries no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_offer_coupons_item, null, false, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static ViewOfferCouponsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOfferCouponsItemBinding>inflateInternal(inflater, R.layout.view_offer_coupons_item, null, false, component);
  }

  public static ViewOfferCouponsItemBinding bind(@NonNull View view) {
    // The view must have been inflated from the coupon item layout to bind as this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *     instead.
   */
  @Deprecated
  public static ViewOfferCouponsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding that the base class resolves from the coupon item layout id.
    return (ViewOfferCouponsItemBinding)bind(component, view, R.layout.view_offer_coupons_item);
  }
}
