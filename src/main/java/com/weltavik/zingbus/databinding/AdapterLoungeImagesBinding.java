/*
 * Gives typed access to a CardView-rooted item with one image. inflate builds the views from the
 * layout, and bind resolves the image child by ID. If the image is missing, bind throws a
 * NullPointerException with that ID's resource name; otherwise the private constructor stores both
 * references.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class AdapterLoungeImagesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgLounge;

  private AdapterLoungeImagesBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgLounge) {
    this.rootView = rootView;
    this.imgLounge = imgLounge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLoungeImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no layout params yet and
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLoungeImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_lounge_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLoungeImagesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    missingId: {
      id = R.id.imgLounge;
      AppCompatImageView imgLounge = ViewBindings.findChildViewById(rootView, id);
      if (imgLounge == null) {
        break missingId;
      }

      // The root is cast to CardView; a layout whose root is another type throws
      // ClassCastException.
      return new AdapterLoungeImagesBinding((CardView) rootView, imgLounge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
