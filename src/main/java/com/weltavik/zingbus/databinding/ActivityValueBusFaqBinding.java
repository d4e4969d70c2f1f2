/*
 * Declares typed handles for the views of the activity_value_bus_faq layout, together with static
 * factories that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_value_bus_faq, and both bind overloads end in the base bind lookup for that
 * same layout id, so both paths yield an instance of this type. Subclasses supply the actual views
 * through the protected constructor, which copies each one into a final field of the same name.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Abstract, so instances come from the factories below or from a subclass, and each view field is
 * fixed once construction ends.
 */
public abstract class ActivityValueBusFaqBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView des22Iv;

  @NonNull
  public final TextView des22Tv;

  @NonNull
  public final ImageView des23Iv;

  @NonNull
  public final TextView des23Tv;

  @NonNull
  public final ImageView des32Iv;

  @NonNull
  public final TextView des32Tv;

  @NonNull
  public final ImageView des33Iv;

  @NonNull
  public final TextView des33Tv;

  @NonNull
  public final ImageView des42Iv;

  @NonNull
  public final TextView des42Tv;

  @NonNull
  public final ImageView des43Iv;

  @NonNull
  public final TextView des43Tv;

  @NonNull
  public final ImageView des5Iv;

  @NonNull
  public final TextView des5Tv;

  @NonNull
  public final ImageView des6Iv;

  @NonNull
  public final TextView des6Tv;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final ConstraintLayout desc2;

  @NonNull
  public final ConstraintLayout desc3;

  @NonNull
  public final TextView desc4;

  @NonNull
  public final ConstraintLayout desc5;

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
  public final TextView termCond;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * _localFieldCount goes straight to the base class as the number of observed fields. The views
   * after it must arrive in the declared order, because each is stored positionally in the field
   * of the same name, and swapping two views of the same type would compile without error.
   */
  protected ActivityValueBusFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView des22Iv, TextView des22Tv, ImageView des23Iv, TextView des23Tv,
      ImageView des32Iv, TextView des32Tv, ImageView des33Iv, TextView des33Tv, ImageView des42Iv,
      TextView des42Tv, ImageView des43Iv, TextView des43Tv, ImageView des5Iv, TextView des5Tv,
      ImageView des6Iv, TextView des6Tv, TextView desc1, ConstraintLayout desc2,
      ConstraintLayout desc3, TextView desc4, ConstraintLayout desc5, ImageView expCollap1,
      ImageView expCollap2, ImageView expCollap3, ImageView expCollap4, ImageView expCollap5,
      ConstraintLayout faq1, ConstraintLayout faq2, ConstraintLayout faq3, ConstraintLayout faq4,
      ConstraintLayout faq5, TextView faqs, ImageView hdr1, ImageView hdr2, ImageView hdr3,
      ImageView hdr4, ImageView hdr5, TextView hdrTxt1, TextView hdrTxt2, TextView hdrTxt3,
      TextView hdrTxt4, TextView hdrTxt5, TextView termCond, TextView textView4, TextView textView5) {
    // The base constructor runs before any field below is set, so anything it calls would see
    // these fields as null.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.des22Iv = des22Iv;
    this.des22Tv = des22Tv;
    this.des23Iv = des23Iv;
    this.des23Tv = des23Tv;
    this.des32Iv = des32Iv;
    this.des32Tv = des32Tv;
    this.des33Iv = des33Iv;
    this.des33Tv = des33Tv;
    this.des42Iv = des42Iv;
    this.des42Tv = des42Tv;
    this.des43Iv = des43Iv;
    this.des43Tv = des43Tv;
    this.des5Iv = des5Iv;
    this.des5Tv = des5Tv;
    this.des6Iv = des6Iv;
    this.des6Tv = des6Tv;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.desc4 = desc4;
    this.desc5 = desc5;
    this.expCollap1 = expCollap1;
    this.expCollap2 = expCollap2;
    this.expCollap3 = expCollap3;
    this.expCollap4 = expCollap4;
    this.expCollap5 = expCollap5;
    this.faq1 = faq1;
    this.faq2 = faq2;
    this.faq3 = faq3;
    this.faq4 = faq4;
    this.faq5 = faq5;
    this.faqs = faqs;
    this.hdr1 = hdr1;
    this.hdr2 = hdr2;
    this.hdr3 = hdr3;
    this.hdr4 = hdr4;
    this.hdr5 = hdr5;
    this.hdrTxt1 = hdrTxt1;
    this.hdrTxt2 = hdrTxt2;
    this.hdrTxt3 = hdrTxt3;
    this.hdrTxt4 = hdrTxt4;
    this.hdrTxt5 = hdrTxt5;
    this.termCond = termCond;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @NonNull
  public static ActivityValueBusFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil. attachToRoot decides whether the new
    // tree is added to root, or whether root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityValueBusFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes the component as Object; the three-argument inflate funnels
    // into this one.
    return ViewDataBinding.<ActivityValueBusFaqBinding>inflateInternal(inflater, R.layout.activity_value_bus_faq, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityValueBusFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, by way of the two-argument overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityValueBusFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is inflated detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityValueBusFaqBinding>inflateInternal(inflater, R.layout.activity_value_bus_faq, null, false, component);
  }

  public static ActivityValueBusFaqBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityValueBusFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by R.layout.activity_value_bus_faq, and its result is cast to this
    // type.
    return (ActivityValueBusFaqBinding)bind(component, view, R.layout.activity_value_bus_faq);
  }
}
