/*
 * Gives typed access to five TextViews of R.layout.adapter_eac_purchase_history, plus factories
 * for creating or attaching a binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind. The forms without a component substitute
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and passes them to
 * the protected constructor, which stores each one once.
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
 * Binding for one row of the early access card purchase history.
 */
public abstract class AdapterEacPurchaseHistoryBinding extends ViewDataBinding {
  /**
   * The five TextView fields below are filled in the constructor's parameter order, which is
   * alphabetical by id: tvActive, tvDetail, tvExpired, tvName, tvPrice.
   */
  @NonNull
  public final android.widget.TextView tvActive;

  @NonNull
  public final android.widget.TextView tvDetail;

  @NonNull
  public final android.widget.TextView tvExpired;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvPrice;

  /**
   * All five arguments have the same type, so the compiler cannot catch a swapped pair; the order
   * must match the field order exactly.
   */
  protected AdapterEacPurchaseHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvActive, android.widget.TextView tvDetail, android.widget.TextView tvExpired, android.widget.TextView tvName, android.widget.TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvActive = tvActive;
    this.tvDetail = tvDetail;
    this.tvExpired = tvExpired;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static AdapterEacPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterEacPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For list rows, callers usually pass the row's parent with attachToRoot false, so the row
    // gets the parent's layout parameters without being added to it early.
    return ViewDataBinding.<AdapterEacPurchaseHistoryBinding>inflateInternal(inflater, R.layout.adapter_eac_purchase_history, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterEacPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterEacPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the row's root gets no parent layout parameters.
    return ViewDataBinding.<AdapterEacPurchaseHistoryBinding>inflateInternal(inflater, R.layout.adapter_eac_purchase_history, null, false, component);
  }

  public static AdapterEacPurchaseHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterEacPurchaseHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Use this on a view that already exists; the cast requires it to be the root of
    // R.layout.adapter_eac_purchase_history.
    return (AdapterEacPurchaseHistoryBinding)bind(component, view, R.layout.adapter_eac_purchase_history);
  }
}
