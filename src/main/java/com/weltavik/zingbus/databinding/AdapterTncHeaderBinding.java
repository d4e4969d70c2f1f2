/*
 * Gives typed access to the required RecyclerView and title text of the adapter_tnc_header layout,
 * under a ConstraintLayout root. Both inflate paths build the views and call bind. bind checks the
 * children by id and returns an instance only when both are present, otherwise throwing with the
 * name of the first one missing.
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

public final class AdapterTncHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTermsCondition;

  @NonNull
  public final TextView tvTitle;

  private AdapterTncHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTermsCondition, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvTermsCondition = rvTermsCondition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTncHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTncHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater. A provided parent only supplies layout parameters for
    // the inflated root.
    View root = inflater.inflate(R.layout.adapter_tnc_header, parent, false);
    // A null parent with attachToParent true would fail here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTncHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The label gives one exit for every failed lookup: each break skips the return and reaches
    // the throw with id set to that lookup.
    missingId: {
      id = R.id.rvTermsCondition;
      RecyclerView rvTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (rvTermsCondition == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new AdapterTncHeaderBinding((ConstraintLayout) rootView, rvTermsCondition, tvTitle);
    }
    // If tvTitle alone is missing, rvTermsCondition has already been found, and the message ends
    // with the resource name of R.id.tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
