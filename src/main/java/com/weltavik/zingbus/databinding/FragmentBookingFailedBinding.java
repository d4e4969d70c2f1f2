/*
 * Wraps the inflated booking-failed layout and holds direct references to its Lottie animation,
 * done button and two text views, so callers need no repeated view lookups. Both inflate overloads
 * produce the root view and pass it to bind, which finds each child by id and then builds the
 * instance. Callers that already hold an inflated view can call bind directly. getRoot returns the
 * top ConstraintLayout, the view a fragment would hand back as its content.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.weltavik.zingbus.R;

public final class FragmentBookingFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final AppCompatTextView tvOfferApproval;

  @NonNull
  public final AppCompatTextView tvRideRequest;

  private FragmentBookingFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button btnDone,
      @NonNull AppCompatTextView tvOfferApproval, @NonNull AppCompatTextView tvRideRequest) {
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
  public static FragmentBookingFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout params while
    // returning the inflated root itself rather than the parent, which bind needs. Attaching is
    // then done by hand.
    View root = inflater.inflate(R.layout.fragment_booking_failed, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingFailedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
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
      AppCompatTextView tvOfferApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferApproval == null) {
        break missingId;
      }

      id = R.id.tvRideRequest;
      AppCompatTextView tvRideRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRideRequest == null) {
        break missingId;
      }

      return new FragmentBookingFailedBinding((ConstraintLayout) rootView, animationView, btnDone,
          tvOfferApproval, tvRideRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
