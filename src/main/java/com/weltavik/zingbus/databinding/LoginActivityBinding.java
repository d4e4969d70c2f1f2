/*
 * Declares the abstract data-binding type for the login layout, holding final typed references to
 * its views. Among them are banner and page-indicator views, a number field, four separate OTP
 * fields and the labels and containers around them. Callers get instances only through the static
 * inflate and bind methods. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.login_activity, leaving the library to
 * build the concrete subclass, which fills every field through the protected constructor.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.infinitebanner.InfiniteBannerView;
import com.rd.PageIndicatorView;
import com.weltavik.zingbus.R;

public abstract class LoginActivityBinding extends ViewDataBinding {

  @NonNull
  public final InfiniteBannerView InfiniteBannerView1;

  /**
   * Filled from the view whose id is bottom_Lay, slot 5 in the implementation's table, even though
   * the field name has no underscore.
   */
  @NonNull
  public final ConstraintLayout bottomLay;

  @NonNull
  public final ConstraintLayout clEnterOtp;

  @NonNull
  public final ConstraintLayout clMobileNumber;

  @NonNull
  public final ConstraintLayout clNum;

  @NonNull
  public final ConstraintLayout clOtp;

  @NonNull
  public final ConstraintLayout clResend;

  @NonNull
  public final ConstraintLayout clResendNow;

  @NonNull
  public final ConstraintLayout clTncDsc;

  /**
   * Fed from slot 13 of the implementation's table.
   */
  @NonNull
  public final EditText etNumber;

  /**
   * The four OTP fields map to consecutive slots 21 to 24 in the implementation's table.
   */
  @NonNull
  public final EditText etOtp1;

  @NonNull
  public final EditText etOtp2;

  @NonNull
  public final EditText etOtp3;

  @NonNull
  public final EditText etOtp4;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final PageIndicatorView pageIndicatorView1;

  @NonNull
  public final ConstraintLayout topLay;

  @NonNull
  public final TextView tv91;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvEnterOtpReceived;

  @NonNull
  public final TextView tvGetOtp;

  @NonNull
  public final TextView tvGreatDiscounts;

  @NonNull
  public final TextView tvIncorrectOtp;

  @NonNull
  public final TextView tvLoginSignup;

  @NonNull
  public final TextView tvNumberError;

  @NonNull
  public final TextView tvOtpVerification;

  @NonNull
  public final TextView tvResendNow;

  @NonNull
  public final TextView tvResendNowDsc;

  @NonNull
  public final TextView tvResendOptIn;

  @NonNull
  public final TextView tvTnc;

  @NonNull
  public final TextView tvTncDsc;

  @NonNull
  public final TextView tvZingbusLogoNumber;

  @NonNull
  public final TextView tvZingbusLogoOtp;

  /**
   * The parameters follow the fields' declaration order, not the layout order. A subclass must
   * pass each view in this exact order, because neighbouring parameters share a type and a swap
   * would compile but wire the wrong view.
   */
  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InfiniteBannerView InfiniteBannerView1, ConstraintLayout bottomLay,
      ConstraintLayout clEnterOtp, ConstraintLayout clMobileNumber, ConstraintLayout clNum,
      ConstraintLayout clOtp, ConstraintLayout clResend, ConstraintLayout clResendNow,
      ConstraintLayout clTncDsc, EditText etNumber, EditText etOtp1, EditText etOtp2,
      EditText etOtp3, EditText etOtp4, ImageView imageView33, PageIndicatorView pageIndicatorView1,
      ConstraintLayout topLay, TextView tv91, TextView tvBack, TextView tvEnterOtpReceived,
      TextView tvGetOtp, TextView tvGreatDiscounts, TextView tvIncorrectOtp, TextView tvLoginSignup,
      TextView tvNumberError, TextView tvOtpVerification, TextView tvResendNow,
      TextView tvResendNowDsc, TextView tvResendOptIn, TextView tvTnc, TextView tvTncDsc,
      TextView tvZingbusLogoNumber, TextView tvZingbusLogoOtp) {
    // _localFieldCount tells the base class how many observable objects it must track for change
    // callbacks. The login implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.InfiniteBannerView1 = InfiniteBannerView1;
    this.bottomLay = bottomLay;
    this.clEnterOtp = clEnterOtp;
    this.clMobileNumber = clMobileNumber;
    this.clNum = clNum;
    this.clOtp = clOtp;
    this.clResend = clResend;
    this.clResendNow = clResendNow;
    this.clTncDsc = clTncDsc;
    this.etNumber = etNumber;
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.imageView33 = imageView33;
    this.pageIndicatorView1 = pageIndicatorView1;
    this.topLay = topLay;
    this.tv91 = tv91;
    this.tvBack = tvBack;
    this.tvEnterOtpReceived = tvEnterOtpReceived;
    this.tvGetOtp = tvGetOtp;
    this.tvGreatDiscounts = tvGreatDiscounts;
    this.tvIncorrectOtp = tvIncorrectOtp;
    this.tvLoginSignup = tvLoginSignup;
    this.tvNumberError = tvNumberError;
    this.tvOtpVerification = tvOtpVerification;
    this.tvResendNow = tvResendNow;
    this.tvResendNowDsc = tvResendNowDsc;
    this.tvResendOptIn = tvResendOptIn;
    this.tvTnc = tvTnc;
    this.tvTncDsc = tvTncDsc;
    this.tvZingbusLogoNumber = tvZingbusLogoNumber;
    this.tvZingbusLogoOtp = tvZingbusLogoOtp;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Sends the call to the component-taking overload with the default component, so every inflate
    // path ends in inflateInternal.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to the library unchanged. A null component is allowed by the
   * annotation and the library handles it.
   */
  @Deprecated
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the plain view bindings, the attachToParent flag is passed straight to the library,
    // which handles attaching and still returns the binding for the layout root.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, parent, attachToParent, component);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the overload below, which passes null and false to
    // inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View view) {
    // Binds an already inflated view. It goes through the component overload, which names
    // R.layout.login_activity so the library can check and map the view for this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class's result to this type. It relies on the library building a
    // LoginActivityBinding subclass for R.layout.login_activity.
    return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
  }
}
