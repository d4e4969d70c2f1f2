/*
 * Holds typed references to the children of the fragment_offer_processing layout, so callers reach
 * the Lottie animation, the button and the two text views without looking them up again. Both
 * inflate overloads end in bind, which finds each required child by id and either builds the
 * holder or throws. The constructor is private, so bind is the only way an instance is made.
 * Callers keep the returned object and put getRoot() on screen.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.weltavik.zingbus.R;

public final class FragmentOfferProcessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView tvOfferApproval;

  @NonNull
  public final TextView tvRideRequest;

  private FragmentOfferProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button btnDone,
      @NonNull TextView tvOfferApproval, @NonNull TextView tvRideRequest) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnDone = btnDone;
    this.tvOfferApproval = tvOfferApproval;
    this.tvRideRequest = tvRideRequest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // but still return the inflated root. bind needs that root; if the inflater attached the view
    // itself, it would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_offer_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferProcessingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it still holds the id that was not found.
    // Only the first absent view in this order is reported: with animationView present and btnDone
    // missing, the message names btnDone, even if the two text views are also missing.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.tvOfferApproval;
      TextView tvOfferApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferApproval == null) {
        break missingId;
      }

      id = R.id.tvRideRequest;
      TextView tvRideRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRideRequest == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // view passed in is not a ConstraintLayout.
      return new FragmentOfferProcessingBinding((ConstraintLayout) rootView, animationView,
          btnDone, tvOfferApproval, tvRideRequest);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
