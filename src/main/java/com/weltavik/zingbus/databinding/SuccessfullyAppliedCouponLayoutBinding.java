/*
 * Binds the views of the successfully_applied_coupon_layout resource to typed fields, so callers
 * reach them without their own findViewById calls. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up fifteen required child views by id and hands them, with the
 * root, to the private constructor. The fields form two parallel sets, one with plain names and
 * one with a women prefix. bind needs every view of both sets to be present.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.weltavik.zingbus.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once an instance exists.
 */
public final class SuccessfullyAppliedCouponLayoutBinding implements ViewBinding {
  /**
   * This is the layout root that getRoot returns. bind casts the passed view to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final TextView appliedCouponHeaderTV;

  @NonNull
  public final TextView appliedCouponMessage;

  @NonNull
  public final LottieAnimationView bgAnim;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout normal;

  @NonNull
  public final CardView women;

  @NonNull
  public final TextView womenActionBtn;

  @NonNull
  public final TextView womenAppliedCouponHeaderTV;

  @NonNull
  public final TextView womenAppliedCouponMessage;

  @NonNull
  public final ImageView womenCloseImageView;

  @NonNull
  public final ImageView womenHdrImage;

  /**
   * Receives views that bind has already checked for null, in the same order bind looks them up.
   * It only stores them and does no checking of its own.
   */
  private SuccessfullyAppliedCouponLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBtn, @NonNull TextView appliedCouponHeaderTV,
      @NonNull TextView appliedCouponMessage, @NonNull LottieAnimationView bgAnim,
      @NonNull ImageView closeImageView, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ImageView image,
      @NonNull ConstraintLayout normal, @NonNull CardView women, @NonNull TextView womenActionBtn,
      @NonNull TextView womenAppliedCouponHeaderTV, @NonNull TextView womenAppliedCouponMessage,
      @NonNull ImageView womenCloseImageView, @NonNull ImageView womenHdrImage) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.appliedCouponHeaderTV = appliedCouponHeaderTV;
    this.appliedCouponMessage = appliedCouponMessage;
    this.bgAnim = bgAnim;
    this.closeImageView = closeImageView;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout5 = constraintLayout5;
    this.image = image;
    this.normal = normal;
    this.women = women;
    this.womenActionBtn = womenActionBtn;
    this.womenAppliedCouponHeaderTV = womenAppliedCouponHeaderTV;
    this.womenAppliedCouponMessage = womenAppliedCouponMessage;
    this.womenCloseImageView = womenCloseImageView;
    this.womenHdrImage = womenHdrImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessfullyAppliedCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessfullyAppliedCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to inflate even when attachToParent is true, so inflate returns the layout's
    // own root instead of the parent. The parent still supplies layout params for that root, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.successfully_applied_coupon_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessfullyAppliedCouponLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the first view that was
    // not found.
    int id;
    // In this labeled block, any failed lookup breaks out to the exception after the block.
    // Reaching the return means all fifteen views were found.
    missingId: {
      id = R.id.actionBtn;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It returns null if rootView is not a ViewGroup.
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.appliedCouponHeaderTV;
      TextView appliedCouponHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (appliedCouponHeaderTV == null) {
        break missingId;
      }

      id = R.id.appliedCouponMessage;
      TextView appliedCouponMessage = ViewBindings.findChildViewById(rootView, id);
      if (appliedCouponMessage == null) {
        break missingId;
      }

      id = R.id.bgAnim;
      LottieAnimationView bgAnim = ViewBindings.findChildViewById(rootView, id);
      if (bgAnim == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.normal;
      ConstraintLayout normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.women;
      CardView women = ViewBindings.findChildViewById(rootView, id);
      if (women == null) {
        break missingId;
      }

      id = R.id.womenActionBtn;
      TextView womenActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (womenActionBtn == null) {
        break missingId;
      }

      id = R.id.womenAppliedCouponHeaderTV;
      TextView womenAppliedCouponHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (womenAppliedCouponHeaderTV == null) {
        break missingId;
      }

      id = R.id.womenAppliedCouponMessage;
      TextView womenAppliedCouponMessage = ViewBindings.findChildViewById(rootView, id);
      if (womenAppliedCouponMessage == null) {
        break missingId;
      }

      id = R.id.womenCloseImageView;
      ImageView womenCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (womenCloseImageView == null) {
        break missingId;
      }

      id = R.id.womenHdrImage;
      ImageView womenHdrImage = ViewBindings.findChildViewById(rootView, id);
      if (womenHdrImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child was found.
      return new SuccessfullyAppliedCouponLayoutBinding((ConstraintLayout) rootView, actionBtn,
          appliedCouponHeaderTV, appliedCouponMessage, bgAnim, closeImageView, constraintLayout3,
          constraintLayout5, image, normal, women, womenActionBtn, womenAppliedCouponHeaderTV,
          womenAppliedCouponMessage, womenCloseImageView, womenHdrImage);
    }
    // getResourceName turns the int id into its full resource name, of the form
    // package:id/actionBtn when actionBtn is the missing view. This makes the exception message
    // readable instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
