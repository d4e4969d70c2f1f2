/*
 * Gives typed access to the three views of fragment_eac_purchase_history: inflate loads the layout
 * and optionally attaches it, then bind finds imgBack, rvEac and tvNoPassPurchased by id and
 * builds the binding only if all three exist.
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
 * Holds the back button, the card list and the empty label of R.layout.fragment_eac_purchase_history.
 */
public final class FragmentEacPurchaseHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvEac;

  @NonNull
  public final android.widget.TextView tvNoPassPurchased;

  private FragmentEacPurchaseHistoryBinding(@NonNull ConstraintLayout rootView, androidx.appcompat.widget.AppCompatImageView imgBack, androidx.recyclerview.widget.RecyclerView rvEac, android.widget.TextView tvNoPassPurchased) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rvEac = rvEac;
    this.tvNoPassPurchased = tvNoPassPurchased;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEacPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEacPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below, and it requires a
    // non-null parent when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_eac_purchase_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEacPurchaseHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view; with rvEac missing, the
      // message names rvEac even if tvNoPassPurchased is missing as well.
      id = R.id.imgBack;
      androidx.appcompat.widget.AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rvEac;
      androidx.recyclerview.widget.RecyclerView rvEac = ViewBindings.findChildViewById(rootView, id);
      if (rvEac == null) {
        break missingId;
      }

      id = R.id.tvNoPassPurchased;
      android.widget.TextView tvNoPassPurchased = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPassPurchased == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, matching the type getRoot
      // returns.
      return new FragmentEacPurchaseHistoryBinding((ConstraintLayout) rootView, imgBack, rvEac, tvNoPassPurchased);
    }
    // The thrown message carries the full resource name of the id that the failed step left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
