/*
 * Holds a ConstraintLayout root and its single image view. inflate turns the layout resource into
 * views and passes the root to bind, which looks up the image by ID. If the image is absent, bind
 * throws a NullPointerException naming that ID; otherwise the private constructor stores both
 * references once.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class AdapterLoungeDetailsImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgLounge;

  private AdapterLoungeDetailsImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgLounge) {
    this.rootView = rootView;
    this.imgLounge = imgLounge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLoungeDetailsImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLoungeDetailsImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and the view is added by hand below, so parent only supplies
    // layout params; with attachToParent true, a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.adapter_lounge_details_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLoungeDetailsImagesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    missingId: {
      id = R.id.imgLounge;
      AppCompatImageView imgLounge = ViewBindings.findChildViewById(rootView, id);
      if (imgLounge == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AdapterLoungeDetailsImagesBinding((ConstraintLayout) rootView, imgLounge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
