/*
 * Holds typed, final references to the views that have ids in the
 * fragment_v2_zing_prime_eligible_bottom_sheet layout, so callers reach views through fields
 * instead of findViewById lookups. The static inflate and bind methods send this layout id through
 * ViewDataBinding to DataBindingUtil. DataBindingUtil resolves the id to a concrete subclass,
 * which fills the constructor with views found in the inflated tree. The overloads without a
 * component forward to the deprecated ones with DataBindingUtil.getDefaultComponent(), so both
 * paths end in the same library call with the same layout resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Declared abstract: the concrete subclass supplies the rebind logic that ViewDataBinding requires
 * (executeBindings, invalidateAll, hasPendingBindings), while callers use only these fields and
 * the static factories.
 */
public abstract class FragmentV2ZingPrimeEligibleBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final TextView benfAndDisTv;

  @NonNull
  public final TextView benifitTcTxt;

  @NonNull
  public final TextView claimsOnOfferTv;

  @NonNull
  public final ImageView closeIv;

  /**
   * The layout's root view; the subclass fills it from index 0 of its bindings array, the slot its
   * mapping uses for the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final View div;

  @NonNull
  public final ImageView dropDownIv;

  @NonNull
  public final TextView extraTv1;

  @NonNull
  public final TextView extraTv2;

  @NonNull
  public final TextView hdrTitleTv;

  /**
   * Unlike the other image fields, this one is a Material ShapeableImageView, so shape appearance
   * and stroke setters are available on it.
   */
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView npBg;

  @NonNull
  public final ImageView npExtraOff;

  @NonNull
  public final ImageView npFreeCancel;

  @NonNull
  public final ImageView npProtection;

  @NonNull
  public final TextView npTravelInsurance;

  @NonNull
  public final LinearLayout offerLay1;

  @NonNull
  public final LinearLayout offerLay2;

  @NonNull
  public final LinearLayout offerLay3;

  @NonNull
  public final LinearLayout offerLay4;

  @NonNull
  public final ImageView pBg;

  @NonNull
  public final ImageView primeExtra;

  @NonNull
  public final ImageView primeFreeCancellation;

  @NonNull
  public final ImageView primeInsurance;

  @NonNull
  public final ImageView primeProtection;

  @NonNull
  public final AppCompatButton redeemBtn;

  @NonNull
  public final ConstraintLayout renewTotalSavings;

  @NonNull
  public final ImageView saveImg;

  @NonNull
  public final ConstraintLayout saveUptoLay;

  @NonNull
  public final TextView saveUptoTxt;

  @NonNull
  public final ConstraintLayout savingsLayout;

  @NonNull
  public final TextView skipBtn;

  /**
   * Declared as a NestedScrollView, so callers can scroll it or reach its child, but cannot set
   * text on it.
   */
  @NonNull
  public final NestedScrollView tAndCTv;

  @NonNull
  public final TextView tandc;

  @NonNull
  public final ConstraintLayout termsAndCondTv;

  /**
   * Declared as an ImageView despite its name, so only image setters apply to it.
   */
  @NonNull
  public final ImageView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView totalSavedTxt;

  @NonNull
  public final TextView validTcTxt;

  /**
   * Stores each view exactly once into a final field. The parameters are ordered by field name,
   * and the subclass passes views by position in that order. Many neighbouring parameters share a
   * type, for example runs of ImageView or TextView, so swapping two such arguments would still
   * compile and silently bind the wrong view.
   */
  protected FragmentV2ZingPrimeEligibleBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowDown, TextView benfAndDisTv, TextView benifitTcTxt,
      TextView claimsOnOfferTv, ImageView closeIv, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout6, View div, ImageView dropDownIv, TextView extraTv1,
      TextView extraTv2, TextView hdrTitleTv, ShapeableImageView imageView, ImageView imageView3,
      ImageView imageView35, ImageView npBg, ImageView npExtraOff, ImageView npFreeCancel,
      ImageView npProtection, TextView npTravelInsurance, LinearLayout offerLay1,
      LinearLayout offerLay2, LinearLayout offerLay3, LinearLayout offerLay4, ImageView pBg,
      ImageView primeExtra, ImageView primeFreeCancellation, ImageView primeInsurance,
      ImageView primeProtection, AppCompatButton redeemBtn, ConstraintLayout renewTotalSavings,
      ImageView saveImg, ConstraintLayout saveUptoLay, TextView saveUptoTxt,
      ConstraintLayout savingsLayout, TextView skipBtn, NestedScrollView tAndCTv, TextView tandc,
      ConstraintLayout termsAndCondTv, ImageView textView14, TextView textView15,
      TextView totalSavedTxt, TextView validTcTxt) {
    // Passes the number of observable fields the subclass tracks; the subclass passes 0, so no
    // field-change listeners are registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDown = arrowDown;
    this.benfAndDisTv = benfAndDisTv;
    this.benifitTcTxt = benifitTcTxt;
    this.claimsOnOfferTv = claimsOnOfferTv;
    this.closeIv = closeIv;
    this.constraintLayout = constraintLayout;
    this.constraintLayout6 = constraintLayout6;
    this.div = div;
    this.dropDownIv = dropDownIv;
    this.extraTv1 = extraTv1;
    this.extraTv2 = extraTv2;
    this.hdrTitleTv = hdrTitleTv;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.imageView35 = imageView35;
    this.npBg = npBg;
    this.npExtraOff = npExtraOff;
    this.npFreeCancel = npFreeCancel;
    this.npProtection = npProtection;
    this.npTravelInsurance = npTravelInsurance;
    this.offerLay1 = offerLay1;
    this.offerLay2 = offerLay2;
    this.offerLay3 = offerLay3;
    this.offerLay4 = offerLay4;
    this.pBg = pBg;
    this.primeExtra = primeExtra;
    this.primeFreeCancellation = primeFreeCancellation;
    this.primeInsurance = primeInsurance;
    this.primeProtection = primeProtection;
    this.redeemBtn = redeemBtn;
    this.renewTotalSavings = renewTotalSavings;
    this.saveImg = saveImg;
    this.saveUptoLay = saveUptoLay;
    this.saveUptoTxt = saveUptoTxt;
    this.savingsLayout = savingsLayout;
    this.skipBtn = skipBtn;
    this.tAndCTv = tAndCTv;
    this.tandc = tandc;
    this.termsAndCondTv = termsAndCondTv;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.totalSavedTxt = totalSavedTxt;
    this.validTcTxt = validTcTxt;
  }

  /**
   * Inflates the layout using root as the parent. With attachToRoot false, root only supplies
   * layout parameters; with true, the new view is added to it. Uses whatever component
   * DataBindingUtil.setDefaultComponent last installed.
   */
  @NonNull
  public static FragmentV2ZingPrimeEligibleBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentV2ZingPrimeEligibleBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Hands the layout id to ViewDataBinding.inflateInternal, which inflates through
    // DataBindingUtil and casts the resulting binding to this type; the cast holds because that
    // layout resource belongs to this binding class.
    return ViewDataBinding.<FragmentV2ZingPrimeEligibleBottomSheetBinding>inflateInternal(inflater, com.weltavik.zingbus.R.layout.fragment_v2_zing_prime_eligible_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentV2ZingPrimeEligibleBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Parentless variant that forwards with the default component, so the returned root is
    // attached to nothing and the caller adds it somewhere, for example by returning getRoot()
    // from a fragment's view creation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentV2ZingPrimeEligibleBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false for the parent, so layout parameters declared on the XML root have no
    // parent to resolve against.
    return ViewDataBinding.<FragmentV2ZingPrimeEligibleBottomSheetBinding>inflateInternal(inflater, com.weltavik.zingbus.R.layout.fragment_v2_zing_prime_eligible_bottom_sheet, null, false, component);
  }

  public static FragmentV2ZingPrimeEligibleBottomSheetBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one. The view must be the
    // root of this layout, because the overload below looks the binding up by this layout's id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentV2ZingPrimeEligibleBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout id and casts the result; the cast
    // matches because that id maps to this class's subclass.
    return (FragmentV2ZingPrimeEligibleBottomSheetBinding)bind(component, view, com.weltavik.zingbus.R.layout.fragment_v2_zing_prime_eligible_bottom_sheet);
  }
}
