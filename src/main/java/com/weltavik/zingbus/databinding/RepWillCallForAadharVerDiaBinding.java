/*
 * Binds the rep_will_call_for_aadhar_ver_dia resource, exposing its button, close image, title
 * text, warning icon and an inner ConstraintLayout as typed fields. inflate creates the tree and
 * delegates to bind, which must find all five children by id before the private constructor runs,
 * so a returned instance never holds a null view. The root itself is kept privately and reached
 * only through getRoot.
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

public final class RepWillCallForAadharVerDiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOkay;

  /**
   * Inner layout located by id, held apart from rootView, the top-level ConstraintLayout that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView warningIc;

  private RepWillCallForAadharVerDiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOkay, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatImageView imageClose, @NonNull TextView tvTitle,
      @NonNull AppCompatImageView warningIc) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.constraintLayout = constraintLayout;
    this.imageClose = imageClose;
    this.tvTitle = tvTitle;
    this.warningIc = warningIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepWillCallForAadharVerDiaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into layout
    // params; use the three-argument form with a parent when the view's size in a container
    // matters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepWillCallForAadharVerDiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rep_will_call_for_aadhar_ver_dia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepWillCallForAadharVerDiaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in field order and stop at the first miss; the labeled block lets every
    // miss share the one error path after it instead of five separate throws.
    missingId: {
      id = R.id.btnOkay;
      AppCompatButton btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageClose;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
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

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new RepWillCallForAadharVerDiaBinding((ConstraintLayout) rootView, btnOkay,
          constraintLayout, imageClose, tvTitle, warningIc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
