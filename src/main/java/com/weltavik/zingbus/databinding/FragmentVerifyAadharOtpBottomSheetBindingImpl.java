/*
 * Wires the Aadhar OTP bottom sheet layout to its parent binding's fields. A static table gives
 * each of 22 view ids a slot, and mapBindings fills a 23-slot array from the inflated tree. The
 * private constructor then casts the slots into the parent's fields and keeps the root in a
 * private field. No variables or observed fields exist, so rebinding only sets and clears a dirty
 * flag.
 */
package com.weltavik.zingbus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public class FragmentVerifyAadharOtpBottomSheetBindingImpl extends FragmentVerifyAadharOtpBottomSheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slot numbers run from 1 to 22 for the ids; slot 0 is the root, which gives the array size of
   * 23 used below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeIv, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.otpLay, 3);
    sViewsWithIds.put(R.id.textView32, 4);
    sViewsWithIds.put(R.id.linearLayout5, 5);
    sViewsWithIds.put(R.id.et_otp_one, 6);
    sViewsWithIds.put(R.id.et_otp_two, 7);
    sViewsWithIds.put(R.id.et_otp_three, 8);
    sViewsWithIds.put(R.id.et_otp_four, 9);
    sViewsWithIds.put(R.id.et_otp_five, 10);
    sViewsWithIds.put(R.id.et_otp_six, 11);
    sViewsWithIds.put(R.id.bt_resend, 12);
    sViewsWithIds.put(R.id.reEnterOtpTv, 13);
    sViewsWithIds.put(R.id.doneBtn, 14);
    sViewsWithIds.put(R.id.successLay, 15);
    sViewsWithIds.put(R.id.successLottie, 16);
    sViewsWithIds.put(R.id.successTitle, 17);
    sViewsWithIds.put(R.id.failedLay, 18);
    sViewsWithIds.put(R.id.failedLottie, 19);
    sViewsWithIds.put(R.id.failedTitle, 20);
    sViewsWithIds.put(R.id.textView31, 21);
    sViewsWithIds.put(R.id.retryVerification, 22);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * mapBindings walks root once and leaves null any slot whose id it does not find.
   */
  public FragmentVerifyAadharOtpBottomSheetBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private FragmentVerifyAadharOtpBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are in the parent's field-name order, so the slots jump around: btResend takes
    // bindings[12] because R.id.bt_resend maps to 12, and etOtpFive takes bindings[10].
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[12]
      , (android.widget.ImageView) bindings[1]
      , (androidx.appcompat.widget.AppCompatButton) bindings[14]
      , (android.widget.EditText) bindings[10]
      , (android.widget.EditText) bindings[9]
      , (android.widget.EditText) bindings[6]
      , (android.widget.EditText) bindings[11]
      , (android.widget.EditText) bindings[8]
      , (android.widget.EditText) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
      , (com.airbnb.lottie.LottieAnimationView) bindings[19]
      , (android.widget.TextView) bindings[20]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (android.widget.TextView) bindings[13]
      , (androidx.appcompat.widget.AppCompatButton) bindings[22]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
      , (com.airbnb.lottie.LottieAnimationView) bindings[16]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      );
    // The root is kept in a private field rather than in a parent field; callers reach it through
    // getRoot().
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the layout tag that mapBindings read, so that setRootTag can store this binding on the
    // root instead.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with one pending rebind, which executeBindings later clears.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets a single bit, since nothing else is tracked.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero flag counts as pending; the lock matches the one the writers use in
      // invalidateAll and executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registered no observable fields (count 0), so there is never a change to
    // react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag; no view is written because there are no expressions.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
