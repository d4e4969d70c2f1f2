/*
 * Gives typed access to the required children of the adapter_specification layout: a RecyclerView
 * and a header text under a ConstraintLayout root. Both inflate overloads build the view tree and
 * hand it to bind. bind checks each child by id in declaration order and constructs the instance
 * only when both are found.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class AdapterSpecificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDescription;

  @NonNull
  public final TextView tvHeader;

  private AdapterSpecificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDescription, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.rvDescription = rvDescription;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view. A non-null parent still supplies
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.adapter_specification, parent, false);
    // When true, the parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpecificationBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block for the throw below, with id naming the lookup that came back
    // null.
    missingId: {
      id = R.id.rvDescription;
      RecyclerView rvDescription = ViewBindings.findChildViewById(rootView, id);
      if (rvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new AdapterSpecificationBinding((ConstraintLayout) rootView, rvDescription, tvHeader);
    }
    // If rvDescription is missing, tvHeader is never looked up, and the message names the resource
    // of R.id.rvDescription, ending in id/rvDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
