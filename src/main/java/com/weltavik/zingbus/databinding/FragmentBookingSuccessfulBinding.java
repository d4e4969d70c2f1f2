/*
 * Binds the booking-successful layout and gives callers typed references to its guarantee panel,
 * two images and five text views. The inflate overloads hand the fresh root to bind, which looks
 * up all eight children by id in a fixed order. Only after every lookup succeeds does bind
 * construct the instance, so a binding never exists with a missing reference. The root must be a
 * ConstraintLayout, since bind casts it.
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

public final class FragmentBookingSuccessfulBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, separate from the private root even though both have
   * the same type.
   */
  @NonNull
  public final ConstraintLayout claimOnTimeLay;

  @NonNull
  public final AppCompatImageView imgPerson;

  @NonNull
  public final AppCompatImageView imgSuccess;

  @NonNull
  public final TextView tvApplicable;

  @NonNull
  public final TextView tvBookingSuccessful;

  @NonNull
  public final TextView tvOnTimeGuarantee;

  @NonNull
  public final TextView tvRedirecting;

  @NonNull
  public final TextView tvZingbusGuarantee;

  private FragmentBookingSuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout claimOnTimeLay, @NonNull AppCompatImageView imgPerson,
      @NonNull AppCompatImageView imgSuccess, @NonNull TextView tvApplicable,
      @NonNull TextView tvBookingSuccessful, @NonNull TextView tvOnTimeGuarantee,
      @NonNull TextView tvRedirecting, @NonNull TextView tvZingbusGuarantee) {
    this.rootView = rootView;
    this.claimOnTimeLay = claimOnTimeLay;
    this.imgPerson = imgPerson;
    this.imgSuccess = imgSuccess;
    this.tvApplicable = tvApplicable;
    this.tvBookingSuccessful = tvBookingSuccessful;
    this.tvOnTimeGuarantee = tvOnTimeGuarantee;
    this.tvRedirecting = tvRedirecting;
    this.tvZingbusGuarantee = tvZingbusGuarantee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container; the result is detached and the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater would return parent, and
    // bind would then receive the parent and cast it as the layout root.
    View root = inflater.inflate(R.layout.fragment_booking_successful, parent, false);
    if (attachToParent) {
      // Adds the root after inflation; a null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingSuccessfulBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are absent only the first in this
      // order is reported. For example, with tvApplicable and tvRedirecting both gone, the message
      // names tvApplicable.
      id = R.id.claimOnTimeLay;
      ConstraintLayout claimOnTimeLay = ViewBindings.findChildViewById(rootView, id);
      if (claimOnTimeLay == null) {
        break missingId;
      }

      id = R.id.imgPerson;
      AppCompatImageView imgPerson = ViewBindings.findChildViewById(rootView, id);
      if (imgPerson == null) {
        break missingId;
      }

      id = R.id.imgSuccess;
      AppCompatImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.tvApplicable;
      TextView tvApplicable = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicable == null) {
        break missingId;
      }

      id = R.id.tvBookingSuccessful;
      TextView tvBookingSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingSuccessful == null) {
        break missingId;
      }

      id = R.id.tvOnTimeGuarantee;
      TextView tvOnTimeGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTimeGuarantee == null) {
        break missingId;
      }

      id = R.id.tvRedirecting;
      TextView tvRedirecting = ViewBindings.findChildViewById(rootView, id);
      if (tvRedirecting == null) {
        break missingId;
      }

      id = R.id.tvZingbusGuarantee;
      TextView tvZingbusGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (tvZingbusGuarantee == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast of rootView throws if the
      // layout's top element is not a ConstraintLayout.
      return new FragmentBookingSuccessfulBinding((ConstraintLayout) rootView, claimOnTimeLay,
          imgPerson, imgSuccess, tvApplicable, tvBookingSuccessful, tvOnTimeGuarantee,
          tvRedirecting, tvZingbusGuarantee);
    }
    // Turns the numeric id left by the failed step into its resource name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
