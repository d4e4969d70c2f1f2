/*
 * Declares typed fields for the thirteen child views of the adapter_special_coupon layout, plus
 * the static ways to obtain an instance. The class is abstract. Every inflate overload funnels
 * into ViewDataBinding.inflateInternal, and both bind overloads funnel into ViewDataBinding.bind,
 * each with R.layout.adapter_special_coupon. The concrete object those calls return fills the
 * fields through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so they match the deprecated forms called with that
 * default.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.R;

public abstract class AdapterSpecialCouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView applyBtnTv;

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
  public final LinearLayout llExpStartBg;

  @NonNull
  public final RecyclerView rvCoupTnc;

  @NonNull
  public final ConstraintLayout tAndCLay;

  @NonNull
  public final TextView tandc;

  @NonNull
  public final TextView textView24;

  /**
   * A concrete subclass resolves each view and passes it in here. The fields are final, so each
   * view reference is fixed for the life of the binding.
   */
  protected AdapterSpecialCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyBtnTv, ConstraintLayout collapsedLay, LinearLayout collapsedLlBg,
      TextView couponCode, ImageView dashDiv, TextView descTv, ImageView dropDownIv,
      ConstraintLayout expLay, LinearLayout llExpStartBg, RecyclerView rvCoupTnc,
      ConstraintLayout tAndCLay, TextView tandc, TextView textView24) {
    // The superclass keeps the root view, the binding component and the count of observed local
    // fields. Java requires this call before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyBtnTv = applyBtnTv;
    this.collapsedLay = collapsedLay;
    this.collapsedLlBg = collapsedLlBg;
    this.couponCode = couponCode;
    this.dashDiv = dashDiv;
    this.descTv = descTv;
    this.dropDownIv = dropDownIv;
    this.expLay = expLay;
    this.llExpStartBg = llExpStartBg;
    this.rvCoupTnc = rvCoupTnc;
    this.tAndCLay = tAndCLay;
    this.tandc = tandc;
    this.textView24 = textView24;
  }

  @NonNull
  public static AdapterSpecialCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds at the moment of the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSpecialCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, so when it is true the new root is attached to the
    // given parent as part of inflation.
    return ViewDataBinding.<AdapterSpecialCouponBinding>inflateInternal(inflater, R.layout.adapter_special_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSpecialCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSpecialCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated root stays detached and gets no layout
    // parameters from a container.
    return ViewDataBinding.<AdapterSpecialCouponBinding>inflateInternal(inflater, R.layout.adapter_special_coupon, null, false, component);
  }

  public static AdapterSpecialCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSpecialCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves a binding for this view from the layout id. The cast relies on
    // the object it returns for R.layout.adapter_special_coupon being a subtype of this class.
    return (AdapterSpecialCouponBinding)bind(component, view, R.layout.adapter_special_coupon);
  }
}
