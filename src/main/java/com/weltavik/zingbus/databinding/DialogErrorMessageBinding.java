/*
 * Binds the dialog_error_message layout, a ConstraintLayout root holding a text view stored as
 * btnDone, an image and a description text view. inflate reads the layout and gives its root to
 * bind. bind resolves the three ids in order and returns the binding, or throws naming the first
 * one absent.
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

public final class DialogErrorMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the purchase dialogs, btnDone here is a TextView, so the layout's view with that id
   * must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnDone;

  @NonNull
  public final AppCompatImageView imgSuccess;

  @NonNull
  public final TextView tvDescription;

  private DialogErrorMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDone,
      @NonNull AppCompatImageView imgSuccess, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.imgSuccess = imgSuccess;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by addView after inflation, so parent must be non-null whenever it
    // is true.
    View root = inflater.inflate(R.layout.dialog_error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Three lookups run in the order btnDone, imgSuccess, tvDescription. The first null breaks out
    // with id still set to that view's id.
    missingId: {
      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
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

      return new DialogErrorMessageBinding((ConstraintLayout) rootView, btnDone, imgSuccess,
          tvDescription);
    }
    // Builds the error text from the resource name, e.g. Missing required view with ID:
    // com.weltavik.zingbus:id/imgSuccess.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
