/*
 * Binds R.layout.a_payment_failed, whose root is a CardView, to two looked-up children plus a
 * field for the root itself. bind casts the root, then searches for iv_failed_gif and try_again in
 * that order. It throws a NullPointerException naming the first one missing.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.weltavik.zingbus.R;

public final class APaymentFailedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView: bind assigns it from the root instead of searching the children.
   */
  @NonNull
  public final CardView BottomSheet;

  @NonNull
  public final LottieAnimationView ivFailedGif;

  @NonNull
  public final MaterialButton tryAgain;

  private APaymentFailedBinding(@NonNull CardView rootView, @NonNull CardView BottomSheet,
      @NonNull LottieAnimationView ivFailedGif, @NonNull MaterialButton tryAgain) {
    this.rootView = rootView;
    this.BottomSheet = BottomSheet;
    this.ivFailedGif = ivFailedGif;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static APaymentFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static APaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.a_payment_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static APaymentFailedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // at once. No null check is needed, because the root is the argument itself.
      CardView BottomSheet = (CardView) rootView;

      id = R.id.iv_failed_gif;
      LottieAnimationView ivFailedGif = ViewBindings.findChildViewById(rootView, id);
      if (ivFailedGif == null) {
        break missingId;
      }

      id = R.id.try_again;
      MaterialButton tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as BottomSheet, so both fields hold
      // the same object.
      return new APaymentFailedBinding((CardView) rootView, BottomSheet, ivFailedGif, tryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
