/*
 * Gives typed access to the views of activity_explain_carpool through 93 public final fields, each
 * assigned once from the matching constructor parameter. All the inflate and bind factories go
 * through androidx data binding with R.layout.activity_explain_carpool. The class is abstract and
 * its constructor protected, so a subclass must find the views and pass them in the declared
 * parameter order. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads that accept one.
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

public abstract class ActivityExplainCarpoolBinding extends ViewDataBinding {
  /**
   * Like every field below, this is final, marked NonNull and assigned once in the constructor, so
   * callers read it without null checks.
   */
  @NonNull
  public final ConstraintLayout affordableCl;

  /**
   * First of four numbered TextView pairs, benf1 through benf4, each with a Desc and a Hdr field;
   * each pair is taken Desc before Hdr.
   */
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
  public final TextView benf4Desc;

  @NonNull
  public final TextView benf4Hdr;

  @NonNull
  public final ImageView bottomIv;

  /**
   * Typed as AppCompatButton rather than plain Button, so callers reach the AppCompat subclass
   * methods without a cast.
   */
  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  /**
   * The des series covers only 6 to 10, each number pairing an ImageView ending Iv with a TextView
   * ending Tv; following text sort order, des10 comes before des6 both here and in the
   * constructor.
   */
  @NonNull
  public final ImageView des10Iv;

  @NonNull
  public final TextView des10Tv;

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
  public final ImageView des9Iv;

  @NonNull
  public final TextView des9Tv;

  /**
   * desc, desc1, desc10 and desc3 through desc9 are TextViews, but desc2 is a ConstraintLayout, so
   * code walking the series by number cannot treat every member as text.
   */
  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc10;

  @NonNull
  public final ConstraintLayout desc2;

  @NonNull
  public final TextView desc3;

  @NonNull
  public final TextView desc4;

  @NonNull
  public final TextView desc5;

  @NonNull
  public final TextView desc6;

  @NonNull
  public final TextView desc7;

  @NonNull
  public final TextView desc8;

  @NonNull
  public final TextView desc9;

  /**
   * The only field typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View div1;

  /**
   * expCollap1 through expCollap10 are ImageViews, declared in the order 1, 10, 2 … 9, the same
   * order the constructor expects.
   */
  @NonNull
  public final ImageView expCollap1;

  @NonNull
  public final ImageView expCollap10;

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

  @NonNull
  public final ImageView expCollap8;

  @NonNull
  public final ImageView expCollap9;

  /**
   * faq1 through faq10 are ConstraintLayouts; nothing here links faqN to expCollapN, hdrN or
   * hdrTxtN beyond the shared number.
   */
  @NonNull
  public final ConstraintLayout faq1;

  @NonNull
  public final ConstraintLayout faq10;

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
  public final ConstraintLayout faq8;

  @NonNull
  public final ConstraintLayout faq9;

  @NonNull
  public final TextView faqs;

  /**
   * hdr1 through hdr10 are ImageViews, separate from the hdrTxt TextViews with the same numbers.
   */
  @NonNull
  public final ImageView hdr1;

  @NonNull
  public final ImageView hdr10;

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
  public final ImageView hdr8;

  @NonNull
  public final ImageView hdr9;

  /**
   * hdrTxt1 through hdrTxt10 are TextViews; with hdr, faq and expCollap, each number from 1 to 10
   * has four fields.
   */
  @NonNull
  public final TextView hdrTxt1;

  @NonNull
  public final TextView hdrTxt10;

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
  public final TextView hdrTxt8;

  @NonNull
  public final TextView hdrTxt9;

  /**
   * imageView51, 53, 55 and 58 have numbers with gaps that no other field fills.
   */
  @NonNull
  public final ImageView imageView51;

  @NonNull
  public final ImageView imageView53;

  @NonNull
  public final ImageView imageView55;

  @NonNull
  public final ImageView imageView58;

  @NonNull
  public final LinearLayout llBtnLay;

  @NonNull
  public final ConstraintLayout safeAndVerfCl;

  /**
   * A ScrollView, which Android allows only one direct child; holding it lets callers scroll it in
   * code, for example with scrollTo.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * sp1 through sp5 are ImageViews numbered without gaps, unlike the imageView fields.
   */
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

  /**
   * Takes the 93 views in the same order as the field declarations; many neighbouring parameters
   * share a type, such as hdrTxt1 and hdrTxt10, so swapping two arguments still compiles and
   * silently stores the wrong view.
   */
  protected ActivityExplainCarpoolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout affordableCl, TextView benf1Desc, TextView benf1Hdr,
      TextView benf2Desc, TextView benf2Hdr, TextView benf3Desc, TextView benf3Hdr,
      TextView benf4Desc, TextView benf4Hdr, ImageView bottomIv, AppCompatButton btnProceed,
      ImageView close, ConstraintLayout constraintLayout10, ConstraintLayout constraintLayout16,
      ConstraintLayout constraintLayout17, ImageView des10Iv, TextView des10Tv, ImageView des6Iv,
      TextView des6Tv, ImageView des7Iv, TextView des7Tv, ImageView des8Iv, TextView des8Tv,
      ImageView des9Iv, TextView des9Tv, TextView desc, TextView desc1, TextView desc10,
      ConstraintLayout desc2, TextView desc3, TextView desc4, TextView desc5, TextView desc6,
      TextView desc7, TextView desc8, TextView desc9, View div1, ImageView expCollap1,
      ImageView expCollap10, ImageView expCollap2, ImageView expCollap3, ImageView expCollap4,
      ImageView expCollap5, ImageView expCollap6, ImageView expCollap7, ImageView expCollap8,
      ImageView expCollap9, ConstraintLayout faq1, ConstraintLayout faq10, ConstraintLayout faq2,
      ConstraintLayout faq3, ConstraintLayout faq4, ConstraintLayout faq5, ConstraintLayout faq6,
      ConstraintLayout faq7, ConstraintLayout faq8, ConstraintLayout faq9, TextView faqs,
      ImageView hdr1, ImageView hdr10, ImageView hdr2, ImageView hdr3, ImageView hdr4,
      ImageView hdr5, ImageView hdr6, ImageView hdr7, ImageView hdr8, ImageView hdr9,
      TextView hdrTxt1, TextView hdrTxt10, TextView hdrTxt2, TextView hdrTxt3, TextView hdrTxt4,
      TextView hdrTxt5, TextView hdrTxt6, TextView hdrTxt7, TextView hdrTxt8, TextView hdrTxt9,
      ImageView imageView51, ImageView imageView53, ImageView imageView55, ImageView imageView58,
      LinearLayout llBtnLay, ConstraintLayout safeAndVerfCl, ScrollView scrollView, ImageView sp1,
      ImageView sp2, ImageView sp3, ImageView sp4, ImageView sp5, TextView termCond,
      TextView textView35, TextView textView38) {
    // ViewDataBinding records the binding component and root view before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    // These lines only store references: no view is looked up, checked or changed, so the non-null
    // guarantee rests on the caller.
    this.affordableCl = affordableCl;
    this.benf1Desc = benf1Desc;
    this.benf1Hdr = benf1Hdr;
    this.benf2Desc = benf2Desc;
    this.benf2Hdr = benf2Hdr;
    this.benf3Desc = benf3Desc;
    this.benf3Hdr = benf3Hdr;
    this.benf4Desc = benf4Desc;
    this.benf4Hdr = benf4Hdr;
    this.bottomIv = bottomIv;
    this.btnProceed = btnProceed;
    this.close = close;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout17 = constraintLayout17;
    this.des10Iv = des10Iv;
    this.des10Tv = des10Tv;
    this.des6Iv = des6Iv;
    this.des6Tv = des6Tv;
    this.des7Iv = des7Iv;
    this.des7Tv = des7Tv;
    this.des8Iv = des8Iv;
    this.des8Tv = des8Tv;
    this.des9Iv = des9Iv;
    this.des9Tv = des9Tv;
    this.desc = desc;
    this.desc1 = desc1;
    this.desc10 = desc10;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.desc4 = desc4;
    this.desc5 = desc5;
    this.desc6 = desc6;
    this.desc7 = desc7;
    this.desc8 = desc8;
    this.desc9 = desc9;
    this.div1 = div1;
    this.expCollap1 = expCollap1;
    this.expCollap10 = expCollap10;
    this.expCollap2 = expCollap2;
    this.expCollap3 = expCollap3;
    this.expCollap4 = expCollap4;
    this.expCollap5 = expCollap5;
    this.expCollap6 = expCollap6;
    this.expCollap7 = expCollap7;
    this.expCollap8 = expCollap8;
    this.expCollap9 = expCollap9;
    this.faq1 = faq1;
    this.faq10 = faq10;
    this.faq2 = faq2;
    this.faq3 = faq3;
    this.faq4 = faq4;
    this.faq5 = faq5;
    this.faq6 = faq6;
    this.faq7 = faq7;
    this.faq8 = faq8;
    this.faq9 = faq9;
    this.faqs = faqs;
    this.hdr1 = hdr1;
    this.hdr10 = hdr10;
    this.hdr2 = hdr2;
    this.hdr3 = hdr3;
    this.hdr4 = hdr4;
    this.hdr5 = hdr5;
    this.hdr6 = hdr6;
    this.hdr7 = hdr7;
    this.hdr8 = hdr8;
    this.hdr9 = hdr9;
    this.hdrTxt1 = hdrTxt1;
    this.hdrTxt10 = hdrTxt10;
    this.hdrTxt2 = hdrTxt2;
    this.hdrTxt3 = hdrTxt3;
    this.hdrTxt4 = hdrTxt4;
    this.hdrTxt5 = hdrTxt5;
    this.hdrTxt6 = hdrTxt6;
    this.hdrTxt7 = hdrTxt7;
    this.hdrTxt8 = hdrTxt8;
    this.hdrTxt9 = hdrTxt9;
    this.imageView51 = imageView51;
    this.imageView53 = imageView53;
    this.imageView55 = imageView55;
    this.imageView58 = imageView58;
    this.llBtnLay = llBtnLay;
    this.safeAndVerfCl = safeAndVerfCl;
    this.scrollView = scrollView;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.sp3 = sp3;
    this.sp4 = sp4;
    this.sp5 = sp5;
    this.termCond = termCond;
    this.textView35 = textView35;
    this.textView38 = textView38;
  }

  /**
   * Passes DataBindingUtil.getDefaultComponent(), so this behaves like the deprecated
   * four-argument overload given that component.
   */
  @NonNull
  public static ActivityExplainCarpoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExplainCarpoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_explain_carpool through DataBindingUtil; attachToRoot true
    // adds the views to root, while false uses root only for layout parameters.
    return ViewDataBinding.<ActivityExplainCarpoolBinding>inflateInternal(inflater, R.layout.activity_explain_carpool, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExplainCarpoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExplainCarpoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the views come back detached.
    return ViewDataBinding.<ActivityExplainCarpoolBinding>inflateInternal(inflater, R.layout.activity_explain_carpool, null, false, component);
  }

  /**
   * Wraps views that already exist instead of inflating new ones, using the default component.
   */
  public static ActivityExplainCarpoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExplainCarpoolBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the view and layout id to ViewDataBinding's static bind and returns the result as
    // this class, so its fields are usable directly.
    return (ActivityExplainCarpoolBinding)bind(component, view, R.layout.activity_explain_carpool);
  }
}
