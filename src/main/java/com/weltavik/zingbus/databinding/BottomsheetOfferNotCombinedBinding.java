/*
 * Declares the binding for bottomsheet_offer_not_combined, which exposes two buttons. The static
 * inflate and bind overloads reach ViewDataBinding with that layout resource, and those without a
 * component use DataBindingUtil.getDefaultComponent(). A subclass looks up the views, and the
 * constructor stores them.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public abstract class BottomsheetOfferNotCombinedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinueWithCoupon;

  @NonNull
  public final AppCompatButton btnContinueWithEac;

  /**
   * The two buttons are positional parameters in alphabetical order of field name, Coupon before
   * Eac, and a subclass has to pass them in that order.
   */
  protected BottomsheetOfferNotCombinedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnContinueWithCoupon,
      AppCompatButton btnContinueWithEac) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueWithCoupon = btnContinueWithCoupon;
    this.btnContinueWithEac = btnContinueWithEac;
  }

  @NonNull
  public static BottomsheetOfferNotCombinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetOfferNotCombinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaches it only when attachToRoot is true, and returns the
    // binding for the inflated view.
    return ViewDataBinding.<BottomsheetOfferNotCombinedBinding>inflateInternal(inflater, R.layout.bottomsheet_offer_not_combined, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetOfferNotCombinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetOfferNotCombinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a root view that has no container and whose
    // layout parameters are unresolved.
    return ViewDataBinding.<BottomsheetOfferNotCombinedBinding>inflateInternal(inflater, R.layout.bottomsheet_offer_not_combined, null, false, component);
  }

  public static BottomsheetOfferNotCombinedBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BottomsheetOfferNotCombinedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is keyed by this layout resource, and the cast narrows its result to this
    // type.
    return (BottomsheetOfferNotCombinedBinding)bind(component, view, R.layout.bottomsheet_offer_not_combined);
  }
}
