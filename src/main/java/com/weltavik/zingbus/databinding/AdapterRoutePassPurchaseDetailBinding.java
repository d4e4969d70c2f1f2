/*
 * Gives typed access to two ImageViews and four TextViews of
 * R.layout.adapter_route_pass_purchase_detail, plus static factories for the binding. The inflate
 * overloads route to ViewDataBinding.inflateInternal and the bind overloads to
 * ViewDataBinding.bind, all with this one layout id. Calls without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the six views through the
 * protected constructor.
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
 * Binding for one row of the route pass purchase history.
 */
public abstract class AdapterRoutePassPurchaseDetailBinding extends ViewDataBinding {
  /**
   * activeIc and expiredIc are separate views, so the layout can show or hide each one on its own.
   */
  @NonNull
  public final android.widget.ImageView activeIc;

  @NonNull
  public final android.widget.ImageView expiredIc;

  @NonNull
  public final android.widget.TextView redeemDateTv;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvRoutePassName;

  @NonNull
  public final android.widget.TextView validityDateTv;

  /**
   * The constructor assigns by position: first the two ImageViews, then the four TextViews. Within
   * each group the arguments share a type, so the compiler cannot catch a swap, and the order must
   * match the fields.
   */
  protected AdapterRoutePassPurchaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView activeIc, android.widget.ImageView expiredIc, android.widget.TextView redeemDateTv, android.widget.TextView tvAmount, android.widget.TextView tvRoutePassName, android.widget.TextView validityDateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeIc = activeIc;
    this.expiredIc = expiredIc;
    this.redeemDateTv = redeemDateTv;
    this.tvAmount = tvAmount;
    this.tvRoutePassName = tvRoutePassName;
    this.validityDateTv = validityDateTv;
  }

  @NonNull
  public static AdapterRoutePassPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterRoutePassPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters; with true, the inflated
    // view is also added to it.
    return ViewDataBinding.<AdapterRoutePassPurchaseDetailBinding>inflateInternal(inflater, R.layout.adapter_route_pass_purchase_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterRoutePassPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterRoutePassPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached and with no parent layout parameters; the caller attaches the root itself.
    return ViewDataBinding.<AdapterRoutePassPurchaseDetailBinding>inflateInternal(inflater, R.layout.adapter_route_pass_purchase_detail, null, false, component);
  }

  public static AdapterRoutePassPurchaseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRoutePassPurchaseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation class; the cast fails if view did not come from
    // this layout.
    return (AdapterRoutePassPurchaseDetailBinding)bind(component, view, R.layout.adapter_route_pass_purchase_detail);
  }
}
