/*
 * View Binding for the checkout dialog layout v3_zp_rem_checkout_dia_lay. inflate builds the view
 * tree and can add it to a parent, then bind looks up six required child views by id and returns a
 * holder only when all are found; otherwise it throws. getRoot hands back the layout's
 * ConstraintLayout root.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class V3ZpRemCheckoutDiaLayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView remBtnTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView warningIc;

  private V3ZpRemCheckoutDiaLayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnYes, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView remBtnTv, @NonNull TextView title, @NonNull TextView tvTitle,
      @NonNull AppCompatImageView warningIc) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.constraintLayout = constraintLayout;
    this.remBtnTv = remBtnTv;
    this.title = title;
    this.tvTitle = tvTitle;
    this.warningIc = warningIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ZpRemCheckoutDiaLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ZpRemCheckoutDiaLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the parent can still supply LayoutParams, then adds the
    // view by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.v3_zp_rem_checkout_dia_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ZpRemCheckoutDiaLayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break skips the return and falls through to the throw with id still holding the failed
    // lookup; e.g. if title is absent, id is R.id.title and the message names it.
    missingId: {
      id = R.id.btnYes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.remBtnTv;
      TextView remBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (remBtnTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.warningIc;
      AppCompatImageView warningIc = ViewBindings.findChildViewById(rootView, id);
      if (warningIc == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind requires the layout's own root view, not one
      // of its children.
      return new V3ZpRemCheckoutDiaLayBinding((ConstraintLayout) rootView, btnYes, constraintLayout,
          remBtnTv, title, tvTitle, warningIc);
    }
    // getResourceName returns the full package:type/entry name of the missing id, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
