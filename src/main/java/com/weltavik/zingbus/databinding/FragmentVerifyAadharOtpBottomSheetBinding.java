/*
 * Gives typed access to the views of the fragment_verify_aadhar_otp_bottom_sheet layout. These
 * include a close icon and a title, an entry panel with six EditText fields plus resend and done
 * controls, and two result panels, each holding a LottieAnimationView and a title. The static
 * inflate and bind methods send the layout id through ViewDataBinding to DataBindingUtil.
 * DataBindingUtil returns the concrete subclass once it has cast each mapped view into these final
 * fields. Overloads without a component forward with DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentVerifyAadharOtpBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView btResend;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final AppCompatButton doneBtn;

  /**
   * The six EditText fields are declared alphabetically (Five, Four, One, Six, Three, Two), not in
   * on-screen order. The subclass's id table gives their sequence, from et_otp_one at slot 6
   * through et_otp_six at slot 11.
   */
  @NonNull
  public final EditText etOtpFive;

  @NonNull
  public final EditText etOtpFour;

  @NonNull
  public final EditText etOtpOne;

  @NonNull
  public final EditText etOtpSix;

  @NonNull
  public final EditText etOtpThree;

  @NonNull
  public final EditText etOtpTwo;

  @NonNull
  public final ConstraintLayout failedLay;

  /**
   * A Lottie LottieAnimationView, so animation calls such as playAnimation are available directly
   * on this field; successLottie below is the same type.
   */
  @NonNull
  public final LottieAnimationView failedLottie;

  @NonNull
  public final TextView failedTitle;

  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final ConstraintLayout otpLay;

  @NonNull
  public final TextView reEnterOtpTv;

  @NonNull
  public final AppCompatButton retryVerification;

  @NonNull
  public final ConstraintLayout successLay;

  @NonNull
  public final LottieAnimationView successLottie;

  @NonNull
  public final TextView successTitle;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView title;

  /**
   * Assigns each argument to its field once. Several adjacent parameters share a type, such as the
   * six EditText parameters in a row, so the caller's positional order is the only thing tying a
   * field to the right view.
   */
  protected FragmentVerifyAadharOtpBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btResend, ImageView closeIv, AppCompatButton doneBtn,
      EditText etOtpFive, EditText etOtpFour, EditText etOtpOne, EditText etOtpSix,
      EditText etOtpThree, EditText etOtpTwo, ConstraintLayout failedLay,
      LottieAnimationView failedLottie, TextView failedTitle, ConstraintLayout linearLayout5,
      ConstraintLayout otpLay, TextView reEnterOtpTv, AppCompatButton retryVerification,
      ConstraintLayout successLay, LottieAnimationView successLottie, TextView successTitle,
      TextView textView31, TextView textView32, TextView title) {
    // ViewDataBinding keeps the root view and the component; the root is what getRoot returns
    // later.
    super(_bindingComponent, _root, _localFieldCount);
    this.btResend = btResend;
    this.closeIv = closeIv;
    this.doneBtn = doneBtn;
    this.etOtpFive = etOtpFive;
    this.etOtpFour = etOtpFour;
    this.etOtpOne = etOtpOne;
    this.etOtpSix = etOtpSix;
    this.etOtpThree = etOtpThree;
    this.etOtpTwo = etOtpTwo;
    this.failedLay = failedLay;
    this.failedLottie = failedLottie;
    this.failedTitle = failedTitle;
    this.linearLayout5 = linearLayout5;
    this.otpLay = otpLay;
    this.reEnterOtpTv = reEnterOtpTv;
    this.retryVerification = retryVerification;
    this.successLay = successLay;
    this.successLottie = successLottie;
    this.successTitle = successTitle;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.title = title;
  }

  @NonNull
  public static FragmentVerifyAadharOtpBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the new view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyAadharOtpBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the binding by layout id through inflateInternal; the returned object is the
    // concrete subclass, cast here to this type.
    return ViewDataBinding.<FragmentVerifyAadharOtpBottomSheetBinding>inflateInternal(inflater, com.weltavik.zingbus.R.layout.fragment_verify_aadhar_otp_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyAadharOtpBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Parentless form that forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyAadharOtpBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach, so the caller adds getRoot() to a container itself.
    return ViewDataBinding.<FragmentVerifyAadharOtpBottomSheetBinding>inflateInternal(inflater, com.weltavik.zingbus.R.layout.fragment_verify_aadhar_otp_bottom_sheet, null, false, component);
  }

  public static FragmentVerifyAadharOtpBottomSheetBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyAadharOtpBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by this layout id, so the view passed in must be this layout's root for
    // the cast to hold.
    return (FragmentVerifyAadharOtpBottomSheetBinding)bind(component, view, com.weltavik.zingbus.R.layout.fragment_verify_aadhar_otp_bottom_sheet);
  }
}
