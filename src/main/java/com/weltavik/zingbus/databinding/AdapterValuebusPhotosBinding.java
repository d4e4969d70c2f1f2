/*
 * Gives typed access to the single image view of the adapter_valuebus_photos layout under a
 * RelativeLayout root. Both inflate overloads create the tree and hand it to bind. bind finds the
 * image by id and builds the instance, or throws if the image is absent.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class AdapterValuebusPhotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgBus;

  private AdapterValuebusPhotosBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgBus) {
    this.rootView = rootView;
    this.imgBus = imgBus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterValuebusPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterValuebusPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view. A non-null parent still supplies
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.adapter_valuebus_photos, parent, false);
    // The parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterValuebusPhotosBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means imgBus was not found.
    missingId: {
      id = R.id.imgBus;
      AppCompatImageView imgBus = ViewBindings.findChildViewById(rootView, id);
      if (imgBus == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a RelativeLayout.
      return new AdapterValuebusPhotosBinding((RelativeLayout) rootView, imgBus);
    }
    // The message ends with the resource name of R.id.imgBus in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
