/*
 * Binds the fragment_payment_processing layout, whose tree holds a Lottie animation view and two
 * text views under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * resolves the three views by id in turn and constructs the binding only when all of them are
 * present; otherwise it throws with the missing view's resource name.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.weltavik.zingbus.R;

public final class FragmentPaymentProcessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LottieAnimationView, so callers can control the animation through this field without
   * casting.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView tvBookingSuccessful;

  @NonNull
  public final TextView tvRedirecting;

  private FragmentPaymentProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView tvBookingSuccessful,
      @NonNull TextView tvRedirecting) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.tvBookingSuccessful = tvBookingSuccessful;
    this.tvRedirecting = tvRedirecting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the explicit addView call, so here parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_payment_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentProcessingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each search, so the break leaves it pointing at the first view not
    // found. For example, it holds R.id.tvRedirecting when only the last lookup fails.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.tvBookingSuccessful;
      TextView tvBookingSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingSuccessful == null) {
        break missingId;
      }

      id = R.id.tvRedirecting;
      TextView tvRedirecting = ViewBindings.findChildViewById(rootView, id);
      if (tvRedirecting == null) {
        break missingId;
      }

      return new FragmentPaymentProcessingBinding((ConstraintLayout) rootView, animationView,
          tvBookingSuccessful, tvRedirecting);
    }
    // Resolving the name uses rootView's Resources, and the resulting string is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
