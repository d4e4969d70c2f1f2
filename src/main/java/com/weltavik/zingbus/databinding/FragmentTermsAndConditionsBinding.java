/*
 * Gives typed access to the terms layout's recycler view and back image without data binding.
 * inflate builds the view tree and bind looks up each required child by id, throwing as soon as
 * one is absent. Beyond the three final view references the binding holds no state.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

/**
 * Holds the back button and the terms list of R.layout.fragment_terms_and_conditions.
 */
public final class FragmentTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTermsCondition;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView tvBackBtn;

  private FragmentTermsAndConditionsBinding(@NonNull ConstraintLayout rootView, androidx.recyclerview.widget.RecyclerView rvTermsCondition, androidx.appcompat.widget.AppCompatImageView tvBackBtn) {
    this.rootView = rootView;
    this.rvTermsCondition = rvTermsCondition;
    this.tvBackBtn = tvBackBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so parent only lends layout
    // params and addView attaches the root afterwards. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break leaves id naming the first missing view.
    // rvTermsCondition is checked before tvBackBtn.
    missingId: {
      id = R.id.rvTermsCondition;
      androidx.recyclerview.widget.RecyclerView rvTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (rvTermsCondition == null) {
        break missingId;
      }

      id = R.id.tvBackBtn;
      androidx.appcompat.widget.AppCompatImageView tvBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBackBtn == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout. Any other root type throws ClassCastException
      // here.
      return new FragmentTermsAndConditionsBinding((ConstraintLayout) rootView, rvTermsCondition, tvBackBtn);
    }
    // getResourceName returns the package:id/name form, so a missing back image is reported with
    // id/tvBackBtn in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
