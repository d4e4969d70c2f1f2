/*
 * Gives typed access to the two required children of the adapter_service_type layout: a tick image
 * and a description text under a LinearLayout root. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each child by id, so every instance has passed bind's checks.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class AdapterServiceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgTick;

  @NonNull
  public final TextView tvDescription;

  private AdapterServiceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgTick, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.imgTick = imgTick;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. A given parent only supplies
    // layout parameters for the root, and attaching is done just below.
    View root = inflater.inflate(R.layout.adapter_service_type, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterServiceTypeBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor call and lands on the throw, with id
    // still holding the lookup that returned null.
    missingId: {
      id = R.id.imgTick;
      AppCompatImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new AdapterServiceTypeBinding((LinearLayout) rootView, imgTick, tvDescription);
    }
    // For example, if imgTick is found but tvDescription is not, id is R.id.tvDescription, and the
    // message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
