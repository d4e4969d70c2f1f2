/*
 * Holds typed, final references to 51 views of the activity_explain_zingbus layout, all set once
 * by the constructor. The static inflate and bind methods are the entry points. The two
 * non-deprecated inflate overloads and bind pass DataBindingUtil.getDefaultComponent() to their
 * deprecated counterparts, which pass R.layout.activity_explain_zingbus to ViewDataBinding. The
 * library then creates the concrete subclass, whose constructor fills these fields from its mapped
 * view array.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.R;

/**
 * Abstract: instances come from inflate or bind, which build the subclass that maps the views.
 */
public abstract class ActivityExplainZingbusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final ConstraintLayout constraintLayout15;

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
  public final TextView extraOff;

  @NonNull
  public final TextView extraOffDesc;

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
  public final TextView freeCancellationDesc;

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
  public final ImageView imageView39;

  @NonNull
  public final ImageView imageView45;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final ImageView imageView47;

  @NonNull
  public final TextView insCovDesc;

  @NonNull
  public final LinearLayout llBtnLay;

  @NonNull
  public final RecyclerView rvGuarantee;

  @NonNull
  public final TextView termCond;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView titleTvOne;

  @NonNull
  public final TextView titleTvTwo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final ImageView zingLogo;

  /**
   * The parameter order is a contract with the subclass's super call, which passes views
   * positionally. Reordering these parameters without reordering those arguments would assign
   * views to the wrong fields whenever the types match, or fail to compile when they do not.
   * _localFieldCount is 0 from the subclass, meaning no observable fields are tracked.
   */
  protected ActivityExplainZingbusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnProceed, ConstraintLayout constraintLayout10,
      ConstraintLayout constraintLayout12, ConstraintLayout constraintLayout13,
      ConstraintLayout constraintLayout14, ConstraintLayout constraintLayout15, TextView desc1,
      TextView desc2, TextView desc3, TextView desc4, TextView desc5, ImageView expCollap1,
      ImageView expCollap2, ImageView expCollap3, ImageView expCollap4, ImageView expCollap5,
      TextView extraOff, TextView extraOffDesc, ConstraintLayout faq1, ConstraintLayout faq2,
      ConstraintLayout faq3, ConstraintLayout faq4, ConstraintLayout faq5, TextView faqs,
      TextView freeCancellationDesc, ImageView hdr1, ImageView hdr2, ImageView hdr3, ImageView hdr4,
      ImageView hdr5, TextView hdrTxt1, TextView hdrTxt2, TextView hdrTxt3, TextView hdrTxt4,
      TextView hdrTxt5, ImageView imageView39, ImageView imageView45, ImageView imageView46,
      ImageView imageView47, TextView insCovDesc, LinearLayout llBtnLay, RecyclerView rvGuarantee,
      TextView termCond, TextView textView36, TextView textView37, TextView textView39,
      TextView titleTv, TextView titleTvOne, TextView titleTvTwo, TextView tvDescription,
      ImageView zingLogo) {
    // The superclass must be initialised before the final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout14 = constraintLayout14;
    this.constraintLayout15 = constraintLayout15;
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
    this.extraOff = extraOff;
    this.extraOffDesc = extraOffDesc;
    this.faq1 = faq1;
    this.faq2 = faq2;
    this.faq3 = faq3;
    this.faq4 = faq4;
    this.faq5 = faq5;
    this.faqs = faqs;
    this.freeCancellationDesc = freeCancellationDesc;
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
    this.imageView39 = imageView39;
    this.imageView45 = imageView45;
    this.imageView46 = imageView46;
    this.imageView47 = imageView47;
    this.insCovDesc = insCovDesc;
    this.llBtnLay = llBtnLay;
    this.rvGuarantee = rvGuarantee;
    this.termCond = termCond;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView39 = textView39;
    this.titleTv = titleTv;
    this.titleTvOne = titleTvOne;
    this.titleTvTwo = titleTvTwo;
    this.tvDescription = tvDescription;
    this.zingLogo = zingLogo;
  }

  @NonNull
  public static ActivityExplainZingbusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, so callers that set none get the standard one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExplainZingbusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root when attachToRoot is true. Otherwise root is used only for layout
    // parameters and the new view is left unattached, as with LayoutInflater.
    return ViewDataBinding.<ActivityExplainZingbusBinding>inflateInternal(inflater, R.layout.activity_explain_zingbus, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExplainZingbusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExplainZingbusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the root view is created detached, and any layout parameters
    // that depend on a parent are not applied.
    return ViewDataBinding.<ActivityExplainZingbusBinding>inflateInternal(inflater, R.layout.activity_explain_zingbus, null, false, component);
  }

  public static ActivityExplainZingbusBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExplainZingbusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id: the library resolves R.layout.activity_explain_zingbus to
    // its binding, so the result is this type's subclass.
    return (ActivityExplainZingbusBinding)bind(component, view, R.layout.activity_explain_zingbus);
  }
}
