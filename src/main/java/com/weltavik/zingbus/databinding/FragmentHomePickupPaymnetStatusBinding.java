/*
 * Binds the payment-status layout with plain view binding. inflate inflates
 * fragment_home_pickup_paymnet_status and passes the root to bind. bind finds four child views by
 * id and builds the object, or throws, naming the first id it cannot find. Nothing is scheduled or
 * rebound: the object only holds view references, and getRoot returns the layout's
 * ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

/**
 * Final, and built only through the private constructor from bind.
 */
public final class FragmentHomePickupPaymnetStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPaymentStatus;

  @NonNull
  public final TextView tvOkay;

  @NonNull
  public final TextView tvPaymentStatusDesc;

  @NonNull
  public final TextView tvPaymentStatusLabel;

  private FragmentHomePickupPaymnetStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPaymentStatus, @NonNull TextView tvOkay,
      @NonNull TextView tvPaymentStatusDesc, @NonNull TextView tvPaymentStatusLabel) {
    this.rootView = rootView;
    this.ivPaymentStatus = ivPaymentStatus;
    this.tvOkay = tvOkay;
    this.tvPaymentStatusDesc = tvPaymentStatusDesc;
    this.tvPaymentStatusLabel = tvPaymentStatusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePickupPaymnetStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root that the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePickupPaymnetStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
    // than the parent, which is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_home_pickup_paymnet_status, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePickupPaymnetStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when break leaves the block, id holds the view that
    // was missing.
    missingId: {
      id = R.id.ivPaymentStatus;
      ImageView ivPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvOkay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatusDesc;
      TextView tvPaymentStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatusDesc == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatusLabel;
      TextView tvPaymentStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatusLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentHomePickupPaymnetStatusBinding((ConstraintLayout) rootView,
          ivPaymentStatus, tvOkay, tvPaymentStatusDesc, tvPaymentStatusLabel);
    }
    // getResourceName turns the numeric id into its full name for the message; a missing tvOkay,
    // for example, is reported as com.weltavik.zingbus:id/tvOkay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
