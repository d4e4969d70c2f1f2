/*
 * Holds typed references to every id-bearing view of the fragment_zing_first_v2 layout, plus
 * static helpers that inflate that layout or bind an existing tree to it. A subclass supplies the
 * views through the protected constructor, which stores each in a public final field, so the
 * references stay fixed for the life of the binding. The no-component overloads fetch
 * DataBindingUtil's default component and forward to the Object-typed overloads. Those pass the
 * fixed layout resource into ViewDataBinding. No listeners, adapters or values are set anywhere in
 * this class.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.weltavik.zingbus.R;

public abstract class FragmentZingFirstV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout afterPurchase;

  /**
   * Held as an ImageView with no click handling attached here, so any response to a tap must be
   * wired by the owner.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout beforePurchase;

  @NonNull
  public final ConstraintLayout benefitsLay;

  @NonNull
  public final ConstraintLayout benifit1;

  @NonNull
  public final TextView benifit1Tv;

  @NonNull
  public final ConstraintLayout benifit2;

  @NonNull
  public final ConstraintLayout benifit3;

  @NonNull
  public final ConstraintLayout benifit4;

  @NonNull
  public final TextView benifitsHdr;

  /**
   * Held as a plain View, so only View methods such as setVisibility are available without a cast.
   * The same applies to bottomDiv, dashDivLine, margin, referDiv and view5.
   */
  @NonNull
  public final View benifitsMargin;

  @NonNull
  public final View bottomDiv;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView couponDiscountTxt;

  @NonNull
  public final ConstraintLayout couponsLay;

  /**
   * This class sets no adapter or layout manager, so the owning code must attach both before any
   * item is shown.
   */
  @NonNull
  public final RecyclerView couponsRecycler;

  @NonNull
  public final View dashDivLine;

  @NonNull
  public final TextView expTv1;

  @NonNull
  public final TextView expTv2;

  @NonNull
  public final TextView expTv3;

  @NonNull
  public final TextView expTv4;

  @NonNull
  public final TextView freeCancelTv;

  /**
   * Held as an ImageView, not a TextView, so it shows a drawable and has no setText. zingprimeTxt
   * is typed the same way.
   */
  @NonNull
  public final ImageView goldcouponsTxt;

  @NonNull
  public final AppCompatButton haveCoupon;

  @NonNull
  public final AppCompatButton haveCouponRenew;

  @NonNull
  public final TextView hdrTxt;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView62;

  @NonNull
  public final ImageView imageView63;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final View margin;

  @NonNull
  public final ConstraintLayout membershipStatusLay;

  @NonNull
  public final ConstraintLayout noCoupAvailable;

  @NonNull
  public final ImageView primeBenefitdropDownIv;

  @NonNull
  public final TextView primeStatus;

  @NonNull
  public final TextView primeValidityDate;

  /**
   * One of four AppCompatButton fields, along with haveCoupon, haveCouponRenew and renewNow. No
   * click listener is set in this class, so taps do nothing until the owner adds one.
   */
  @NonNull
  public final AppCompatButton redeemNow;

  @NonNull
  public final ConstraintLayout redemptionDetailLay;

  @NonNull
  public final TextView refAndEarnTxt;

  @NonNull
  public final TextView refAndEarnTxt2;

  @NonNull
  public final View referDiv;

  @NonNull
  public final ImageView referIc;

  @NonNull
  public final ConstraintLayout referTab;

  @NonNull
  public final TextView remainingRides;

  @NonNull
  public final AppCompatButton renewNow;

  @NonNull
  public final ConstraintLayout savingsLayout;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final LinearLayout showHideBenifits;

  @NonNull
  public final TextView showHideTxt;

  /**
   * Nothing here connects this TabLayout to viewpager; any link between tabs and pages must be
   * made by the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout termCond;

  @NonNull
  public final TextView termCondTxt;

  @NonNull
  public final ImageView termcondImg;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView toolbarImage;

  @NonNull
  public final TextView totalSavingTv;

  @NonNull
  public final TextView totalSavingTxtTv;

  @NonNull
  public final TextView usedFreeCancellation;

  @NonNull
  public final LinearLayout usedOfferInfoLay;

  @NonNull
  public final LinearLayout validityLay;

  @NonNull
  public final View view5;

  @NonNull
  public final ConstraintLayout viewRedeemedCoupon;

  @NonNull
  public final ImageView viewRedeemedImg;

  @NonNull
  public final TextView viewRedeemedTxt;

  /**
   * No adapter is set here, and a ViewPager2 shows no pages until its owner supplies one.
   */
  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final ImageView zingcashArrow;

  @NonNull
  public final LinearLayout zingcashBalanceLay;

  @NonNull
  public final TextView zingcashBalanceTxt;

  /**
   * Held as a ConstraintLayout, so it has no setText; any text change goes through its child
   * views. zingpassMemberTxt is likewise a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout zingpassMemberExpiredTxt;

  @NonNull
  public final LinearLayout zingpassMemberTxt;

  @NonNull
  public final TextView zingprimeDesc;

  @NonNull
  public final ImageView zingprimeTxt;

  /**
   * Parameters are sorted by name in character order, with uppercase before lowercase (termCondTxt
   * precedes termcondImg), and this matches the field declaration order. Many neighbours share a
   * type, such as the thirteen consecutive ImageView parameters imageView13 through imageView63. A
   * subclass that passes two of them in swapped positions still compiles but leaves the fields
   * pointing at the wrong views.
   */
  protected FragmentZingFirstV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout afterPurchase, ImageView back, ConstraintLayout beforePurchase,
      ConstraintLayout benefitsLay, ConstraintLayout benifit1, TextView benifit1Tv,
      ConstraintLayout benifit2, ConstraintLayout benifit3, ConstraintLayout benifit4,
      TextView benifitsHdr, View benifitsMargin, View bottomDiv, ConstraintLayout constraintLayout4,
      TextView couponDiscountTxt, ConstraintLayout couponsLay, RecyclerView couponsRecycler,
      View dashDivLine, TextView expTv1, TextView expTv2, TextView expTv3, TextView expTv4,
      TextView freeCancelTv, ImageView goldcouponsTxt, AppCompatButton haveCoupon,
      AppCompatButton haveCouponRenew, TextView hdrTxt, ImageView imageView13, ImageView imageView15,
      ImageView imageView16, ImageView imageView17, ImageView imageView19, ImageView imageView20,
      ImageView imageView21, ImageView imageView22, ImageView imageView29, ImageView imageView30,
      ImageView imageView31, ImageView imageView62, ImageView imageView63,
      LinearLayout linearLayout2, View margin, ConstraintLayout membershipStatusLay,
      ConstraintLayout noCoupAvailable, ImageView primeBenefitdropDownIv, TextView primeStatus,
      TextView primeValidityDate, AppCompatButton redeemNow, ConstraintLayout redemptionDetailLay,
      TextView refAndEarnTxt, TextView refAndEarnTxt2, View referDiv, ImageView referIc,
      ConstraintLayout referTab, TextView remainingRides, AppCompatButton renewNow,
      ConstraintLayout savingsLayout, ScrollView scrollView2, LinearLayout showHideBenifits,
      TextView showHideTxt, TabLayout tabLayout, ConstraintLayout termCond, TextView termCondTxt,
      ImageView termcondImg, TextView textView10, ConstraintLayout toolbar,
      ImageView toolbarImage, TextView totalSavingTv, TextView totalSavingTxtTv,
      TextView usedFreeCancellation, LinearLayout usedOfferInfoLay, LinearLayout validityLay,
      View view5, ConstraintLayout viewRedeemedCoupon, ImageView viewRedeemedImg,
      TextView viewRedeemedTxt, ViewPager2 viewpager, ImageView zingcashArrow,
      LinearLayout zingcashBalanceLay, TextView zingcashBalanceTxt,
      ConstraintLayout zingpassMemberExpiredTxt, LinearLayout zingpassMemberTxt,
      TextView zingprimeDesc, ImageView zingprimeTxt) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow the parameter list one for one. Adding a view means adding a field, a
    // parameter in the same sorted position and an assignment here, and then updating every
    // subclass call.
    this.afterPurchase = afterPurchase;
    this.back = back;
    this.beforePurchase = beforePurchase;
    this.benefitsLay = benefitsLay;
    this.benifit1 = benifit1;
    this.benifit1Tv = benifit1Tv;
    this.benifit2 = benifit2;
    this.benifit3 = benifit3;
    this.benifit4 = benifit4;
    this.benifitsHdr = benifitsHdr;
    this.benifitsMargin = benifitsMargin;
    this.bottomDiv = bottomDiv;
    this.constraintLayout4 = constraintLayout4;
    this.couponDiscountTxt = couponDiscountTxt;
    this.couponsLay = couponsLay;
    this.couponsRecycler = couponsRecycler;
    this.dashDivLine = dashDivLine;
    this.expTv1 = expTv1;
    this.expTv2 = expTv2;
    this.expTv3 = expTv3;
    this.expTv4 = expTv4;
    this.freeCancelTv = freeCancelTv;
    this.goldcouponsTxt = goldcouponsTxt;
    this.haveCoupon = haveCoupon;
    this.haveCouponRenew = haveCouponRenew;
    this.hdrTxt = hdrTxt;
    this.imageView13 = imageView13;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.imageView29 = imageView29;
    this.imageView30 = imageView30;
    this.imageView31 = imageView31;
    this.imageView62 = imageView62;
    this.imageView63 = imageView63;
    this.linearLayout2 = linearLayout2;
    this.margin = margin;
    this.membershipStatusLay = membershipStatusLay;
    this.noCoupAvailable = noCoupAvailable;
    this.primeBenefitdropDownIv = primeBenefitdropDownIv;
    this.primeStatus = primeStatus;
    this.primeValidityDate = primeValidityDate;
    this.redeemNow = redeemNow;
    this.redemptionDetailLay = redemptionDetailLay;
    this.refAndEarnTxt = refAndEarnTxt;
    this.refAndEarnTxt2 = refAndEarnTxt2;
    this.referDiv = referDiv;
    this.referIc = referIc;
    this.referTab = referTab;
    this.remainingRides = remainingRides;
    this.renewNow = renewNow;
    this.savingsLayout = savingsLayout;
    this.scrollView2 = scrollView2;
    this.showHideBenifits = showHideBenifits;
    this.showHideTxt = showHideTxt;
    this.tabLayout = tabLayout;
    this.termCond = termCond;
    this.termCondTxt = termCondTxt;
    this.termcondImg = termcondImg;
    this.textView10 = textView10;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
    this.totalSavingTv = totalSavingTv;
    this.totalSavingTxtTv = totalSavingTxtTv;
    this.usedFreeCancellation = usedFreeCancellation;
    this.usedOfferInfoLay = usedOfferInfoLay;
    this.validityLay = validityLay;
    this.view5 = view5;
    this.viewRedeemedCoupon = viewRedeemedCoupon;
    this.viewRedeemedImg = viewRedeemedImg;
    this.viewRedeemedTxt = viewRedeemedTxt;
    this.viewpager = viewpager;
    this.zingcashArrow = zingcashArrow;
    this.zingcashBalanceLay = zingcashBalanceLay;
    this.zingcashBalanceTxt = zingcashBalanceTxt;
    this.zingpassMemberExpiredTxt = zingpassMemberExpiredTxt;
    this.zingpassMemberTxt = zingpassMemberTxt;
    this.zingprimeDesc = zingprimeDesc;
    this.zingprimeTxt = zingprimeTxt;
  }

  @NonNull
  public static FragmentZingFirstV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root is used only
    // for layout parameters and the tree is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentZingFirstV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_zing_first_v2 with the given component, and the
    // returned binding's class is chosen by that layout resource.
    return ViewDataBinding.<FragmentZingFirstV2Binding>inflateInternal(inflater, R.layout.fragment_zing_first_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZingFirstV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the returned root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentZingFirstV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout parameters declared on the root element are not applied until the
    // view is added to a parent.
    return ViewDataBinding.<FragmentZingFirstV2Binding>inflateInternal(inflater, R.layout.fragment_zing_first_v2, null, false, component);
  }

  @NonNull
  public static FragmentZingFirstV2Binding bind(@NonNull View view) {
    // Meant for a view tree already inflated from fragment_zing_first_v2; the default component is
    // looked up on each call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentZingFirstV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for this layout comes back as the general ViewDataBinding type and is cast
    // to this class.
    return (FragmentZingFirstV2Binding)bind(component, view, R.layout.fragment_zing_first_v2);
  }
}
