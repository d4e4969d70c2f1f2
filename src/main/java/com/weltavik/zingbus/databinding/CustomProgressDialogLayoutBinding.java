/*
 * Binds the custom_progress_dialog_layout, a ConstraintLayout root holding a LottieAnimationView,
 * an ImageView and a LinearLayout. inflate creates the tree and bind fills the fields. The
 * background field is the root view itself, so background and getRoot return the same object.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.weltavik.zingbus.R;

public final class CustomProgressDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it by cast rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final ImageView loader1;

  @NonNull
  public final LinearLayout offerLoaderlay;

  private CustomProgressDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull LottieAnimationView loader,
      @NonNull ImageView loader1, @NonNull LinearLayout offerLoaderlay) {
    this.rootView = rootView;
    this.background = background;
    this.loader = loader;
    this.loader1 = loader1;
    this.offerLoaderlay = offerLoaderlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_progress_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    ConstraintLayout background = (ConstraintLayout) rootView;

    int id;
    // background comes from casting rootView because findChildViewById searches only the root's
    // descendants and cannot return the root. The cast runs before any lookup, so a
    // non-ConstraintLayout root fails with ClassCastException before any missing view could be
    // reported.
    missingId: {
      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loader1;
      ImageView loader1 = ViewBindings.findChildViewById(rootView, id);
      if (loader1 == null) {
        break missingId;
      }

      // Lookups run in the order loader, loader1, offerLoaderlay; a missing loader1 is the one
      // reported even if offerLoaderlay is also absent.
      id = R.id.offerLoaderlay;
      LinearLayout offerLoaderlay = ViewBindings.findChildViewById(rootView, id);
      if (offerLoaderlay == null) {
        break missingId;
      }

      // rootView fills two parameters, once as the root and once through background, both as the
      // same ConstraintLayout.
      return new CustomProgressDialogLayoutBinding((ConstraintLayout) rootView, background, loader,
          loader1, offerLoaderlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
