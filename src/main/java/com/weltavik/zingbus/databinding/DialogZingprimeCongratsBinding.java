/*
 * Gives typed access to the dialog_zingprime_congrats layout: a nested ConstraintLayout, an image
 * view and three text views under a ConstraintLayout root. Callers get an instance either by
 * inflating through an inflate overload, which routes the new root into bind, or by calling bind
 * on an existing tree. bind checks all five children in declaration order and fails on the first
 * one that is absent. Otherwise it returns a holder whose fields never change.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class DialogZingprimeCongratsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Distinct from rootView, even though both are ConstraintLayouts; it is looked up by R.id.clMain
   * rather than being the root.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final TextView tvCongrats;

  @NonNull
  public final TextView tvOkay;

  @NonNull
  public final TextView tvYouHaveSuccessfully;

  private DialogZingprimeCongratsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull AppCompatImageView imgCross,
      @NonNull TextView tvCongrats, @NonNull TextView tvOkay,
      @NonNull TextView tvYouHaveSuccessfully) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.imgCross = imgCross;
    this.tvCongrats = tvCongrats;
    this.tvOkay = tvOkay;
    this.tvYouHaveSuccessfully = tvYouHaveSuccessfully;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZingprimeCongratsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the root goes, for
    // example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZingprimeCongratsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached so that the inflater returns it rather than the
    // parent. It is added by hand when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_zingprime_congrats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZingprimeCongratsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Checks run clMain, imgCross, tvCongrats, tvOkay, tvYouHaveSuccessfully. If both tvCongrats
      // and tvOkay are missing, only tvCongrats is reported, since the first break ends the block.
      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.imgCross;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.tvCongrats;
      TextView tvCongrats = ViewBindings.findChildViewById(rootView, id);
      if (tvCongrats == null) {
        break missingId;
      }

      id = R.id.tvOkay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      id = R.id.tvYouHaveSuccessfully;
      TextView tvYouHaveSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (tvYouHaveSuccessfully == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new DialogZingprimeCongratsBinding((ConstraintLayout) rootView, clMain, imgCross,
          tvCongrats, tvOkay, tvYouHaveSuccessfully);
    }
    // The resource name of whichever id was being looked up at the break becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
