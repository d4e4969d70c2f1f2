/*
 * Binds the checkout_savings_dialog layout: a root ConstraintLayout holding a Lottie
 * LottieAnimationView, two image views, and four text views, one of which is named yayBtn. The
 * inflate overloads create the tree and forward it to bind. bind resolves the seven children in
 * order and returns a holder only when all of them are found; otherwise it throws, naming the
 * first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.weltavik.zingbus.R;

public final class CheckoutSavingsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView bgAnim;

  @NonNull
  public final ImageView celebrateIc;

  @NonNull
  public final ImageView closeIc;

  @NonNull
  public final TextView savingTxt;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView yayBtn;

  /**
   * Private; bind is its only caller, and it passes the seven children only after each has been
   * checked for null.
   */
  private CheckoutSavingsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView bgAnim, @NonNull ImageView celebrateIc,
      @NonNull ImageView closeIc, @NonNull TextView savingTxt, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView yayBtn) {
    this.rootView = rootView;
    this.bgAnim = bgAnim;
    this.celebrateIc = celebrateIc;
    this.closeIc = closeIc;
    this.savingTxt = savingTxt;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.yayBtn = yayBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutSavingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root comes back detached, without layout params taken from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutSavingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is used whatever attachToParent says, so the returned view is this layout's root,
    // which bind needs; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.checkout_savings_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutSavingsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order, from bgAnim to yayBtn. If only close_ic is absent, bgAnim and
    // celebrateIc are found, the break happens with id set to R.id.close_ic, and the four text
    // views are not looked up.
    missingId: {
      id = R.id.bgAnim;
      // The view at this id must be a LottieAnimationView; a view of another class makes this
      // assignment throw ClassCastException.
      LottieAnimationView bgAnim = ViewBindings.findChildViewById(rootView, id);
      if (bgAnim == null) {
        break missingId;
      }

      id = R.id.celebrateIc;
      ImageView celebrateIc = ViewBindings.findChildViewById(rootView, id);
      if (celebrateIc == null) {
        break missingId;
      }

      id = R.id.close_ic;
      ImageView closeIc = ViewBindings.findChildViewById(rootView, id);
      if (closeIc == null) {
        break missingId;
      }

      id = R.id.savingTxt;
      TextView savingTxt = ViewBindings.findChildViewById(rootView, id);
      if (savingTxt == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.yayBtn;
      TextView yayBtn = ViewBindings.findChildViewById(rootView, id);
      if (yayBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new CheckoutSavingsDialogBinding((ConstraintLayout) rootView, bgAnim, celebrateIc,
          closeIc, savingTxt, tv1, tv2, yayBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads e.g. "Missing required view with ID: com.weltavik.zingbus:id/close_ic".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
