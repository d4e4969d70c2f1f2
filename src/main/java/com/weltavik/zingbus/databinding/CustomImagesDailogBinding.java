/*
 * Wraps the custom_images_dailog layout, whose root is a ConstraintLayout. The inflate overloads
 * build the view tree and pass its root to bind, which finds the close ImageView, the RecyclerView
 * and the counter TextView. bind stores them in final fields, so callers reach the children
 * through these fields and getRoot without further lookups.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class CustomImagesDailogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final TextView tvCounter;

  /**
   * Private, so every instance comes from bind, which passes only views it has already found
   * non-null.
   */
  private CustomImagesDailogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseDialog, @NonNull RecyclerView rvImageList,
      @NonNull TextView tvCounter) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.rvImageList = rvImageList;
    this.tvCounter = tvCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImagesDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImagesDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent supplies layout
    // parameters while addView below does the attaching; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_images_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImagesDailogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw below, with id still holding the ID that
    // failed; if rv_image_list and tv_counter are both absent, the message names rv_image_list
    // because lookups stop at the first miss.
    missingId: {
      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.rv_image_list;
      RecyclerView rvImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvImageList == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      return new CustomImagesDailogBinding((ConstraintLayout) rootView, ivCloseDialog, rvImageList,
          tvCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
