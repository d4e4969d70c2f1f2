/*
 * Declares the view handles for the v2_zingprime_redemption_detail_item layout and the static ways
 * to get a binding for it. The inflate overloads without a component fetch DataBindingUtil's
 * default component and pass to the overloads that take one, which give the layout id to
 * inflateInternal. The bind overloads follow the same path for a view that is already inflated.
 * The five view fields are set once by the protected constructor, which runs only through a
 * subclass such as V2ZingprimeRedemptionDetailItemBindingImpl.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Binding for one row of the prime purchase history.
 */
public abstract class V2ZingprimeRedemptionDetailItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only from a constructor argument, so it points at the same
   * view for the binding's whole life.
   */
  @NonNull
  public final android.widget.ImageView activeIc;

  @NonNull
  public final android.widget.ImageView expiredIc;

  @NonNull
  public final android.widget.TextView redeemDateTv;

  @NonNull
  public final android.widget.TextView validityDateTv;

  @NonNull
  public final android.widget.TextView zingcashText;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the views are stored in the order the
   * subclass passes them, with no checks.
   */
  protected V2ZingprimeRedemptionDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView activeIc, android.widget.ImageView expiredIc, android.widget.TextView redeemDateTv, android.widget.TextView validityDateTv, android.widget.TextView zingcashText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeIc = activeIc;
    this.expiredIc = expiredIc;
    this.redeemDateTv = redeemDateTv;
    this.validityDateTv = validityDateTv;
    this.zingcashText = zingcashText;
  }

  /**
   * With attachToRoot true the new row is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static V2ZingprimeRedemptionDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ZingprimeRedemptionDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V2ZingprimeRedemptionDetailItemBinding>inflateInternal(inflater, R.layout.v2_zingprime_redemption_detail_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row is inflated detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static V2ZingprimeRedemptionDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ZingprimeRedemptionDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<V2ZingprimeRedemptionDetailItemBinding>inflateInternal(inflater, R.layout.v2_zingprime_redemption_detail_item, null, false, component);
  }

  /**
   * Looks up a binding for a view already inflated from this layout, using the default component.
   */
  public static V2ZingprimeRedemptionDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ZingprimeRedemptionDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to build; the cast holds only when view came
    // from this layout.
    return (V2ZingprimeRedemptionDetailItemBinding)bind(component, view, R.layout.v2_zingprime_redemption_detail_item);
  }
}
