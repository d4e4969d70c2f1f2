/*
 * Binds the dialog_cab_request layout, a ConstraintLayout root with an AppCompatImageView and
 * three TextViews, one of which, btnDone, is a TextView rather than a button. inflate builds the
 * tree and bind looks up btnDone, imgSuccess, tvDescription and tvTittle in that order before
 * constructing the binding.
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

public final class DialogCabRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so only TextView methods are available without a cast, such as
   * setOnClickListener inherited from View.
   */
  @NonNull
  public final TextView btnDone;

  @NonNull
  public final AppCompatImageView imgSuccess;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTittle;

  private DialogCabRequestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDone,
      @NonNull AppCompatImageView imgSuccess, @NonNull TextView tvDescription,
      @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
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
  public static DialogCabRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout parameters, then attaches with addView only when asked;
   * parent must be non-null in that case.
   */
  @NonNull
  public static DialogCabRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cab_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCabRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks with id already set, so a layout missing both imgSuccess and
    // tvTittle reports imgSuccess, the earlier of the two.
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

      id = R.id.tvTittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout matches the rootView field and getRoot's return type; a
      // different root type fails here with ClassCastException.
      return new DialogCabRequestBinding((ConstraintLayout) rootView, btnDone, imgSuccess,
          tvDescription, tvTittle);
    }
    // The message reads as the prefix followed by the package:type/entry name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
