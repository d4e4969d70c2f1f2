/*
 * Binds the fragment_payment_failed layout. inflate creates the view tree, and bind fetches four
 * child views by id, checking each against null before the private constructor stores them with
 * the root. The resulting object holds only these final references. A single missing id stops the
 * lookups and raises a NullPointerException that names it.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class FragmentPaymentFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgSuccess;

  @NonNull
  public final TextView tvAmountDeducted;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBookingSuccessful;

  private FragmentPaymentFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgSuccess, @NonNull TextView tvAmountDeducted,
      @NonNull TextView tvBack, @NonNull TextView tvBookingSuccessful) {
    this.rootView = rootView;
    this.imgSuccess = imgSuccess;
    this.tvAmountDeducted = tvAmountDeducted;
    this.tvBack = tvBack;
    this.tvBookingSuccessful = tvBookingSuccessful;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater never attaches the root. Only the check below
    // does, and because it dereferences parent, parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_payment_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentFailedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view.
    // With imgSuccess present but tvAmountDeducted absent, the message names tvAmountDeducted and
    // tvBack is never searched.
    missingId: {
      id = R.id.imgSuccess;
      AppCompatImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.tvAmountDeducted;
      TextView tvAmountDeducted = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDeducted == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvBookingSuccessful;
      TextView tvBookingSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingSuccessful == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root element is a ConstraintLayout.
      return new FragmentPaymentFailedBinding((ConstraintLayout) rootView, imgSuccess,
          tvAmountDeducted, tvBack, tvBookingSuccessful);
    }
    // The NullPointerException carries the resource name of the missing view rather than its
    // integer id, which makes the failure readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
