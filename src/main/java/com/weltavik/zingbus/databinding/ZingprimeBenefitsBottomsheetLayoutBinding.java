/*
 * Declares the binding type for the zingprime benefits bottom sheet layout, holding fourteen final
 * view references set once in the constructor. Callers get instances only through the static
 * inflate and bind methods. Each of those passes the layout id to ViewDataBinding and casts or
 * returns the resulting binding, and the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). Being abstract, this type holds no binding logic of its
 * own; the data binding library chooses the concrete instance for the layout.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.R;

/**
 * Abstract, so its constructor runs only from a subclass; the public way in is the static inflate
 * and bind factories below.
 */
public abstract class ZingprimeBenefitsBottomsheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clZingPrimeAdd;

  @NonNull
  public final CardView cvBenefitsApplied;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final AppCompatImageView imgZingprimeLogo;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rvZingPrimeBenefits;

  @NonNull
  public final AppCompatTextView tvDiscountPercentage;

  @NonNull
  public final AppCompatTextView tvLimitedTime;

  @NonNull
  public final AppCompatTextView tvZingPrimeAddActualAmount;

  @NonNull
  public final AppCompatTextView tvZingPrimeAddDiscountedAmount;

  @NonNull
  public final AppCompatTextView tvZingPrimeRidesValidity;

  @NonNull
  public final AppCompatTextView tvZingPrimeTermsAndConditions;

  @NonNull
  public final AppCompatTextView tvZingPrimeTitle;

  @NonNull
  public final AppCompatTextView usersGotExtraBenefitsFromZingprime;

  /**
   * Forwards the component, root and observable-field count to ViewDataBinding and stores each
   * view; callers must pass views in this parameter order, since several share the
   * AppCompatTextView type and a swap would not fail to compile.
   */
  protected ZingprimeBenefitsBottomsheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clZingPrimeAdd, CardView cvBenefitsApplied,
      AppCompatImageView imgCross, AppCompatImageView imgZingprimeLogo, LinearLayout llHeader,
      RecyclerView rvZingPrimeBenefits, AppCompatTextView tvDiscountPercentage,
      AppCompatTextView tvLimitedTime, AppCompatTextView tvZingPrimeAddActualAmount,
      AppCompatTextView tvZingPrimeAddDiscountedAmount,
      AppCompatTextView tvZingPrimeRidesValidity,
      AppCompatTextView tvZingPrimeTermsAndConditions, AppCompatTextView tvZingPrimeTitle,
      AppCompatTextView usersGotExtraBenefitsFromZingprime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clZingPrimeAdd = clZingPrimeAdd;
    this.cvBenefitsApplied = cvBenefitsApplied;
    this.imgCross = imgCross;
    this.imgZingprimeLogo = imgZingprimeLogo;
    this.llHeader = llHeader;
    this.rvZingPrimeBenefits = rvZingPrimeBenefits;
    this.tvDiscountPercentage = tvDiscountPercentage;
    this.tvLimitedTime = tvLimitedTime;
    this.tvZingPrimeAddActualAmount = tvZingPrimeAddActualAmount;
    this.tvZingPrimeAddDiscountedAmount = tvZingPrimeAddDiscountedAmount;
    this.tvZingPrimeRidesValidity = tvZingPrimeRidesValidity;
    this.tvZingPrimeTermsAndConditions = tvZingPrimeTermsAndConditions;
    this.tvZingPrimeTitle = tvZingPrimeTitle;
    this.usersGotExtraBenefitsFromZingprime = usersGotExtraBenefitsFromZingprime;
  }

  /**
   * Shorthand that supplies the default binding component; attachToRoot true adds the inflated
   * layout to root.
   */
  @NonNull
  public static ZingprimeBenefitsBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, which does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ZingprimeBenefitsBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root as requested and returns the binding for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<ZingprimeBenefitsBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.zingprime_benefits_bottomsheet_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ZingprimeBenefitsBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload rather than calling inflateInternal directly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ZingprimeBenefitsBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false means the layout gets no parent layout params and is not added
    // to any view group.
    return ViewDataBinding.<ZingprimeBenefitsBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.zingprime_benefits_bottomsheet_layout, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  @NonNull
  public static ZingprimeBenefitsBottomsheetLayoutBinding bind(@NonNull View view) {
    // The view should come from this layout, since bind is asked for
    // R.layout.zingprime_benefits_bottomsheet_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ZingprimeBenefitsBottomsheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the component, view and layout id, then casts the
    // result to this type; a result that is not this type throws ClassCastException.
    return (ZingprimeBenefitsBottomsheetLayoutBinding)bind(component, view, R.layout.zingprime_benefits_bottomsheet_layout);
  }
}
