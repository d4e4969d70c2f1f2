/*
 * Holds direct references to the views of the cancellation policy bottom sheet, using view binding
 * with no data-binding expressions. inflate creates the layout and hands its root to bind. bind
 * looks up the seventeen required child views by id, one after another, and either builds the
 * binding or fails. The lookups run inside a labeled block, and a missing view breaks out with id
 * still set to that view's resource id. The code after the block can then name exactly the first
 * missing view in its exception.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.weltavik.zingbus.R;

/**
 * Final and built only by bind through the private constructor, so every instance has all
 * seventeen views set.
 */
public final class BottomsheetCancellationPolicyBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView bgAnim;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final ConstraintLayout clBefore;

  @NonNull
  public final ConstraintLayout clBetween;

  @NonNull
  public final ConstraintLayout clCancellationTime;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final View imgDashed;

  @NonNull
  public final RecyclerView rvCancellationPolicy;

  /**
   * tRefund and trefund are separate fields, each bound from its own id.
   */
  @NonNull
  public final TextView tRefund;

  @NonNull
  public final TextView trefund;

  @NonNull
  public final TextView tvBefore;

  @NonNull
  public final TextView tvBeforeRefund;

  @NonNull
  public final TextView tvBetween;

  @NonNull
  public final TextView tvBetweenRefund;

  @NonNull
  public final TextView tvCancellationPolicy;

  @NonNull
  public final TextView tvCancellationTime;

  @NonNull
  public final TextView tvCouponCode;

  private BottomsheetCancellationPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView bgAnim, @NonNull AppCompatButton btnDone,
      @NonNull ConstraintLayout clBefore, @NonNull ConstraintLayout clBetween,
      @NonNull ConstraintLayout clCancellationTime, @NonNull ConstraintLayout clCoupon,
      @NonNull View imgDashed, @NonNull RecyclerView rvCancellationPolicy, @NonNull TextView tRefund,
      @NonNull TextView trefund, @NonNull TextView tvBefore, @NonNull TextView tvBeforeRefund,
      @NonNull TextView tvBetween, @NonNull TextView tvBetweenRefund,
      @NonNull TextView tvCancellationPolicy, @NonNull TextView tvCancellationTime,
      @NonNull TextView tvCouponCode) {
    // Only assigns; every null check has already passed in bind before this runs.
    this.rootView = rootView;
    this.bgAnim = bgAnim;
    this.btnDone = btnDone;
    this.clBefore = clBefore;
    this.clBetween = clBetween;
    this.clCancellationTime = clCancellationTime;
    this.clCoupon = clCoupon;
    this.imgDashed = imgDashed;
    this.rvCancellationPolicy = rvCancellationPolicy;
    this.tRefund = tRefund;
    this.trefund = trefund;
    this.tvBefore = tvBefore;
    this.tvBeforeRefund = tvBeforeRefund;
    this.tvBetween = tvBetween;
    this.tvBetweenRefund = tvBetweenRefund;
    this.tvCancellationPolicy = tvCancellationPolicy;
    this.tvCancellationTime = tvCancellationTime;
    this.tvCouponCode = tvCouponCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, which was cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static BottomsheetCancellationPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, which leaves the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCancellationPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root; with true, LayoutInflater
    // would return parent, and bind would search the wrong view. parent is still passed so the
    // root gets layout parameters that suit it.
    View root = inflater.inflate(R.layout.bottomsheet_cancellation_policy, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws, so callers that attach must
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains every required id. Otherwise the block ends
   * in the NullPointerException below, or the final cast throws ClassCastException.
   */
  @NonNull
  public static BottomsheetCancellationPolicyBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // break missingId skips past the return and reaches the throw. The block cannot simply fall
    // through, because it ends in a return.
    missingId: {
      // id is set before each lookup, so a break leaves it pointing at the view that failed.
      id = R.id.bgAnim;
      LottieAnimationView bgAnim = ViewBindings.findChildViewById(rootView, id);
      if (bgAnim == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.clBefore;
      ConstraintLayout clBefore = ViewBindings.findChildViewById(rootView, id);
      if (clBefore == null) {
        break missingId;
      }

      id = R.id.clBetween;
      ConstraintLayout clBetween = ViewBindings.findChildViewById(rootView, id);
      if (clBetween == null) {
        break missingId;
      }

      id = R.id.clCancellationTime;
      ConstraintLayout clCancellationTime = ViewBindings.findChildViewById(rootView, id);
      if (clCancellationTime == null) {
        break missingId;
      }

      id = R.id.clCoupon;
      ConstraintLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.imgDashed;
      View imgDashed = ViewBindings.findChildViewById(rootView, id);
      if (imgDashed == null) {
        break missingId;
      }

      id = R.id.rvCancellationPolicy;
      RecyclerView rvCancellationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rvCancellationPolicy == null) {
        break missingId;
      }

      id = R.id.tRefund;
      TextView tRefund = ViewBindings.findChildViewById(rootView, id);
      if (tRefund == null) {
        break missingId;
      }

      id = R.id.trefund;
      TextView trefund = ViewBindings.findChildViewById(rootView, id);
      if (trefund == null) {
        break missingId;
      }

      id = R.id.tvBefore;
      TextView tvBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvBefore == null) {
        break missingId;
      }

      id = R.id.tvBeforeRefund;
      TextView tvBeforeRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeRefund == null) {
        break missingId;
      }

      id = R.id.tvBetween;
      TextView tvBetween = ViewBindings.findChildViewById(rootView, id);
      if (tvBetween == null) {
        break missingId;
      }

      id = R.id.tvBetweenRefund;
      TextView tvBetweenRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvBetweenRefund == null) {
        break missingId;
      }

      id = R.id.tvCancellationPolicy;
      TextView tvCancellationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationPolicy == null) {
        break missingId;
      }

      id = R.id.tvCancellationTime;
      TextView tvCancellationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationTime == null) {
        break missingId;
      }

      id = R.id.tvCouponCode;
      TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded.
      return new BottomsheetCancellationPolicyBinding((ConstraintLayout) rootView, bgAnim, btnDone,
          clBefore, clBetween, clCancellationTime, clCoupon, imgDashed, rvCancellationPolicy,
          tRefund, trefund, tvBefore, tvBeforeRefund, tvBetween, tvBetweenRefund,
          tvCancellationPolicy, tvCancellationTime, tvCouponCode);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // tvBefore is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, the lookup order decides which one is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
