/*
 * Declares typed references to the views of the activity_explain_partner_bus layout, along with
 * static factories that produce them. A caller either inflates the layout through an inflate
 * overload, or wraps an already inflated tree through bind. Both paths end in ViewDataBinding with
 * R.layout.activity_explain_partner_bus. Because the class is abstract, the object returned is a
 * subclass instance whose constructor has assigned every field. That protected constructor
 * receives the views already cast, in field declaration order, and stores each one.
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

import com.weltavik.zingbus.R;

/**
 * Adds no binding logic of its own, only view fields, the constructor that fills them, and
 * factories; rebinding behavior comes from ViewDataBinding and the subclass.
 */
public abstract class ActivityExplainPartnerBusBinding extends ViewDataBinding {
  @NonNull
  public final TextView benf1Desc;

  @NonNull
  public final TextView benf1Hdr;

  @NonNull
  public final TextView benf2Desc;

  @NonNull
  public final TextView benf2Hdr;

  @NonNull
  public final TextView benf3Desc;

  @NonNull
  public final TextView benf3Hdr;

  @NonNull
  public final ImageView bottomIv;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final ConstraintLayout constraintLayout18;

  @NonNull
  public final ImageView des6Iv;

  @NonNull
  public final TextView des6Tv;

  @NonNull
  public final ImageView des7Iv;

  @NonNull
  public final TextView des7Tv;

  @NonNull
  public final ImageView des8Iv;

  @NonNull
  public final TextView des8Tv;

  @NonNull
  public final TextView desHdrTv;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView desc3;

  @NonNull
  public final TextView desc4;

  @NonNull
  public final TextView desc5;

  /**
   * desc6 is a ConstraintLayout, unlike desc1 to desc5 and desc7, which are TextViews. Code that
   * loops over the descN fields calling setText must handle this one separately.
   */
  @NonNull
  public final ConstraintLayout desc6;

  @NonNull
  public final TextView desc7;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final ImageView dot3;

  @NonNull
  public final ImageView expCollap1;

  @NonNull
  public final ImageView expCollap2;

  @NonNull
  public final ImageView expCollap3;

  @NonNull
  public final ImageView expCollap4;

  @NonNull
  public final ImageView expCollap5;

  @NonNull
  public final ImageView expCollap6;

  @NonNull
  public final ImageView expCollap7;

  /**
   * faq1 to faq7 are ConstraintLayouts. The hdrN, hdrTxtN and expCollapN fields with the same
   * numeric suffix are separate ImageView, TextView and ImageView fields, not children reachable
   * through faqN.
   */
  @NonNull
  public final ConstraintLayout faq1;

  @NonNull
  public final ConstraintLayout faq2;

  @NonNull
  public final ConstraintLayout faq3;

  @NonNull
  public final ConstraintLayout faq4;

  @NonNull
  public final ConstraintLayout faq5;

  @NonNull
  public final ConstraintLayout faq6;

  @NonNull
  public final ConstraintLayout faq7;

  @NonNull
  public final TextView faqs;

  @NonNull
  public final ImageView hdr1;

  @NonNull
  public final ImageView hdr2;

  @NonNull
  public final ImageView hdr3;

  @NonNull
  public final ImageView hdr4;

  @NonNull
  public final ImageView hdr5;

  @NonNull
  public final ImageView hdr6;

  @NonNull
  public final ImageView hdr7;

  @NonNull
  public final TextView hdrTxt1;

  @NonNull
  public final TextView hdrTxt2;

  @NonNull
  public final TextView hdrTxt3;

  @NonNull
  public final TextView hdrTxt4;

  @NonNull
  public final TextView hdrTxt5;

  @NonNull
  public final TextView hdrTxt6;

  @NonNull
  public final TextView hdrTxt7;

  @NonNull
  public final ImageView imageView48;

  @NonNull
  public final ImageView imageView49;

  @NonNull
  public final ImageView imageView50;

  @NonNull
  public final ImageView imageView51;

  @NonNull
  public final ImageView imageView52;

  @NonNull
  public final ImageView imageView53;

  @NonNull
  public final ImageView imageView54;

  @NonNull
  public final ImageView imageView55;

  @NonNull
  public final ImageView imageView56;

  @NonNull
  public final ImageView imageView57;

  @NonNull
  public final ImageView imageView58;

  @NonNull
  public final ImageView imageView60;

  @NonNull
  public final TextView impPoint;

  @NonNull
  public final ImageView ip1Iv;

  @NonNull
  public final TextView ip1Tv;

  @NonNull
  public final ImageView ip2Iv;

  @NonNull
  public final TextView ip2Tv;

  @NonNull
  public final ImageView ip3Iv;

  @NonNull
  public final TextView ip3Tv;

  @NonNull
  public final LinearLayout llBtnLay;

  @NonNull
  public final ConstraintLayout moneyValueCl;

  @NonNull
  public final TextView moneyValueTv3;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView sp1;

  @NonNull
  public final ImageView sp2;

  @NonNull
  public final ImageView sp3;

  @NonNull
  public final ImageView sp4;

  @NonNull
  public final ImageView sp5;

  @NonNull
  public final TextView termCond;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view6;

  /**
   * Parameters follow field declaration order, which is alphabetical. A subclass must pass its
   * views in exactly this order. Runs of adjacent parameters share a type, such as hdr1 to hdr7
   * (all ImageView), so a swap would still compile but wire the wrong view to a field.
   */
  protected ActivityExplainPartnerBusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView benf1Desc, TextView benf1Hdr, TextView benf2Desc,
      TextView benf2Hdr, TextView benf3Desc, TextView benf3Hdr, ImageView bottomIv,
      AppCompatButton btnProceed, ConstraintLayout constraintLayout10,
      ConstraintLayout constraintLayout16, ConstraintLayout constraintLayout17,
      ConstraintLayout constraintLayout18, ImageView des6Iv, TextView des6Tv, ImageView des7Iv,
      TextView des7Tv, ImageView des8Iv, TextView des8Tv, TextView desHdrTv, TextView desc1,
      TextView desc2, TextView desc3, TextView desc4, TextView desc5, ConstraintLayout desc6,
      TextView desc7, ImageView dot2, ImageView dot3, ImageView expCollap1, ImageView expCollap2,
      ImageView expCollap3, ImageView expCollap4, ImageView expCollap5, ImageView expCollap6,
      ImageView expCollap7, ConstraintLayout faq1, ConstraintLayout faq2, ConstraintLayout faq3,
      ConstraintLayout faq4, ConstraintLayout faq5, ConstraintLayout faq6, ConstraintLayout faq7,
      TextView faqs, ImageView hdr1, ImageView hdr2, ImageView hdr3, ImageView hdr4, ImageView hdr5,
      ImageView hdr6, ImageView hdr7, TextView hdrTxt1, TextView hdrTxt2, TextView hdrTxt3,
      TextView hdrTxt4, TextView hdrTxt5, TextView hdrTxt6, TextView hdrTxt7, ImageView imageView48,
      ImageView imageView49, ImageView imageView50, ImageView imageView51, ImageView imageView52,
      ImageView imageView53, ImageView imageView54, ImageView imageView55, ImageView imageView56,
      ImageView imageView57, ImageView imageView58, ImageView imageView60, TextView impPoint,
      ImageView ip1Iv, TextView ip1Tv, ImageView ip2Iv, TextView ip2Tv, ImageView ip3Iv,
      TextView ip3Tv, LinearLayout llBtnLay, ConstraintLayout moneyValueCl, TextView moneyValueTv3,
      ScrollView scrollView, ImageView sp1, ImageView sp2, ImageView sp3, ImageView sp4,
      ImageView sp5, TextView termCond, TextView textView35, TextView textView38, TextView textView40,
      TextView textView41, TextView textView42, View view6) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks. It is
    // passed before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.benf1Desc = benf1Desc;
    this.benf1Hdr = benf1Hdr;
    this.benf2Desc = benf2Desc;
    this.benf2Hdr = benf2Hdr;
    this.benf3Desc = benf3Desc;
    this.benf3Hdr = benf3Hdr;
    this.bottomIv = bottomIv;
    this.btnProceed = btnProceed;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout17 = constraintLayout17;
    this.constraintLayout18 = constraintLayout18;
    this.des6Iv = des6Iv;
    this.des6Tv = des6Tv;
    this.des7Iv = des7Iv;
    this.des7Tv = des7Tv;
    this.des8Iv = des8Iv;
    this.des8Tv = des8Tv;
    this.desHdrTv = desHdrTv;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.desc4 = desc4;
    this.desc5 = desc5;
    this.desc6 = desc6;
    this.desc7 = desc7;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.expCollap1 = expCollap1;
    this.expCollap2 = expCollap2;
    this.expCollap3 = expCollap3;
    this.expCollap4 = expCollap4;
    this.expCollap5 = expCollap5;
    this.expCollap6 = expCollap6;
    this.expCollap7 = expCollap7;
    this.faq1 = faq1;
    this.faq2 = faq2;
    this.faq3 = faq3;
    this.faq4 = faq4;
    this.faq5 = faq5;
    this.faq6 = faq6;
    this.faq7 = faq7;
    this.faqs = faqs;
    this.hdr1 = hdr1;
    this.hdr2 = hdr2;
    this.hdr3 = hdr3;
    this.hdr4 = hdr4;
    this.hdr5 = hdr5;
    this.hdr6 = hdr6;
    this.hdr7 = hdr7;
    this.hdrTxt1 = hdrTxt1;
    this.hdrTxt2 = hdrTxt2;
    this.hdrTxt3 = hdrTxt3;
    this.hdrTxt4 = hdrTxt4;
    this.hdrTxt5 = hdrTxt5;
    this.hdrTxt6 = hdrTxt6;
    this.hdrTxt7 = hdrTxt7;
    this.imageView48 = imageView48;
    this.imageView49 = imageView49;
    this.imageView50 = imageView50;
    this.imageView51 = imageView51;
    this.imageView52 = imageView52;
    this.imageView53 = imageView53;
    this.imageView54 = imageView54;
    this.imageView55 = imageView55;
    this.imageView56 = imageView56;
    this.imageView57 = imageView57;
    this.imageView58 = imageView58;
    this.imageView60 = imageView60;
    this.impPoint = impPoint;
    this.ip1Iv = ip1Iv;
    this.ip1Tv = ip1Tv;
    this.ip2Iv = ip2Iv;
    this.ip2Tv = ip2Tv;
    this.ip3Iv = ip3Iv;
    this.ip3Tv = ip3Tv;
    this.llBtnLay = llBtnLay;
    this.moneyValueCl = moneyValueCl;
    this.moneyValueTv3 = moneyValueTv3;
    this.scrollView = scrollView;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.sp3 = sp3;
    this.sp4 = sp4;
    this.sp5 = sp5;
    this.termCond = termCond;
    this.textView35 = textView35;
    this.textView38 = textView38;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.view6 = view6;
  }

  /**
   * Uses the default DataBindingComponent and no parent. The root element's layout params are
   * therefore not resolved against any container, and the tree comes back detached.
   */
  @NonNull
  public static ActivityExplainPartnerBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Supply a parent to have the layout params resolved against it. With attachToRoot true, the
   * inflated tree is also added to root.
   */
  @NonNull
  public static ActivityExplainPartnerBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component explicitly. Like the other overloads, it ends in inflateInternal with this
   * layout's fixed resource ID.
   */
  @NonNull
  @Deprecated
  public static ActivityExplainPartnerBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExplainPartnerBusBinding>inflateInternal(inflater, R.layout.activity_explain_partner_bus, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityExplainPartnerBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the caller must attach getRoot() itself, for example as an
    // activity's content view.
    return ViewDataBinding.<ActivityExplainPartnerBusBinding>inflateInternal(inflater, R.layout.activity_explain_partner_bus, null, false, component);
  }

  /**
   * For a tree inflated elsewhere. The view should be the root of this same layout, because the
   * layout ID passed down is fixed.
   */
  public static ActivityExplainPartnerBusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExplainPartnerBusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding. For this layout ID, the
    // object is expected to be a subclass of this class.
    return (ActivityExplainPartnerBusBinding)bind(component, view, R.layout.activity_explain_partner_bus);
  }
}
