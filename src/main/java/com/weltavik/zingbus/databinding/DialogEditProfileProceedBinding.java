/*
 * Binds the dialog_edit_profile_proceed layout, a ConstraintLayout root with four text views and
 * an image. inflate reads the layout and passes its root to bind. bind looks up the five children
 * in field order and returns a binding whose fields stay fixed, or throws naming the first absent
 * id.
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

public final class DialogEditProfileProceedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as TextView, so the layout may use any TextView subclass under btnContinueEditing, such
   * as a Button. Other view types fail with ClassCastException in bind.
   */
  @NonNull
  public final TextView btnContinueEditing;

  @NonNull
  public final TextView btnProceed;

  @NonNull
  public final AppCompatImageView imgSuccess;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTittle;

  private DialogEditProfileProceedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinueEditing, @NonNull TextView btnProceed,
      @NonNull AppCompatImageView imgSuccess, @NonNull TextView tvDescription,
      @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.btnContinueEditing = btnContinueEditing;
    this.btnProceed = btnProceed;
    this.imgSuccess = imgSuccess;
    this.tvDescription = tvDescription;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditProfileProceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditProfileProceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params during inflation, while addView below
    // attaches the view only for a true flag. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_profile_proceed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditProfileProceedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report whichever id failed.
      // For example, with btnProceed missing, the break leaves id at R.id.btnProceed.
      id = R.id.btnContinueEditing;
      TextView btnContinueEditing = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueEditing == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      TextView btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.imgSuccess;
      AppCompatImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // All five lookups succeeded. The cast to ConstraintLayout throws ClassCastException if the
      // root is some other type.
      return new DialogEditProfileProceedBinding((ConstraintLayout) rootView, btnContinueEditing,
          btnProceed, imgSuccess, tvDescription, tvTittle);
    }
    // The message ends with the full name, such as com.weltavik.zingbus:id/tvTittle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
