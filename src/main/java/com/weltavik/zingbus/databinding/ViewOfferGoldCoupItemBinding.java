/*
 * Binding type that holds eleven views of the view_offer_gold_coup_item layout as final public
 * fields. The static factories obtain a binding either by inflating the layout or by wrapping a
 * view already inflated from it. Each factory without a component fetches DataBindingUtil's
 * default component and forwards to the matching overload. That overload passes
 * R.layout.view_offer_gold_coup_item to inflateInternal or to the view lookup. The protected
 * constructor stores the views once, so callers read them directly for the binding's whole life.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.R;

/**
 * Data-binding type of one gold coupon row; ViewOfferGoldCoupItemBindingImpl fills the views in.
 */
public abstract class ViewOfferGoldCoupItemBinding extends ViewDataBinding {
  /**
   * Each field is final and comes from one constructor argument, so it cannot be swapped after
   * construction.
   */
  @NonNull
  public final TextView applyBtnTv;

  @NonNull
  public final TextView buyBtnTv;

  @NonNull
  public final TextView couponCode;

  @NonNull
  public final ImageView dropDownIv;

  @NonNull
  public final LinearLayout expLay;

  @NonNull
  public final TextView offerDescTv;

  @NonNull
  public final TextView offerTextTv;

  /**
   * Held as a RecyclerView, so callers can give it an adapter directly.
   */
  @NonNull
  public final RecyclerView rvCoupTnc;

  @NonNull
  public final ImageView startBgImg;

  @NonNull
  public final LinearLayout tAndCLay;

  @NonNull
  public final TextView tandc;

  /**
   * The eleven views are stored exactly as passed; a subclass has to keep the parameter order when
   * it passes views.
   */
  protected ViewOfferGoldCoupItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView applyBtnTv, TextView buyBtnTv, TextView couponCode, ImageView dropDownIv, LinearLayout expLay, TextView offerDescTv, TextView offerTextTv, RecyclerView rvCoupTnc, ImageView startBgImg, LinearLayout tAndCLay, TextView tandc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyBtnTv = applyBtnTv;
    this.buyBtnTv = buyBtnTv;
    this.couponCode = couponCode;
    this.dropDownIv = dropDownIv;
    this.expLay = expLay;
    this.offerDescTv = offerDescTv;
    this.offerTextTv = offerTextTv;
    this.rvCoupTnc = rvCoupTnc;
    this.startBgImg = startBgImg;
    this.tAndCLay = tAndCLay;
    this.tandc = tandc;
  }

  /**
   * attachToRoot true attaches the inflated row to root, while false uses root only for layout
   * parameters.
   */
  @NonNull
  public static ViewOfferGoldCoupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed unchanged to inflateInternal along with this layout's id.
   */
  @NonNull
  @Deprecated
  public static ViewOfferGoldCoupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOfferGoldCoupItemBinding>inflateInternal(inflater, R.layout.view_offer_gold_coup_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the default component is supplied.
   */
  @NonNull
  public static ViewOfferGoldCoupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOfferGoldCoupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and has no
    // layout parameters from a container.
    return ViewDataBinding.<ViewOfferGoldCoupItemBinding>inflateInternal(inflater, R.layout.view_offer_gold_coup_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ViewOfferGoldCoupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOfferGoldCoupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from view_offer_gold_coup_item.
    return (ViewOfferGoldCoupItemBinding)bind(component, view, R.layout.view_offer_gold_coup_item);
  }
}
