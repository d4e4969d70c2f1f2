/*
 * Binds the views of the adapter_passenger_detail layout. Its root is a ConstraintLayout
 * containing an AppCompatEditText, an AutoCompleteTextView with an ImageView and a LinearLayout, a
 * ConstraintLayout, and a RadioGroup with two RadioButtons. bind resolves the eight ids one after
 * another and returns a binding only when all are present; otherwise it throws naming the first
 * missing id.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class AdapterPassengerDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etAge1;

  @NonNull
  public final AutoCompleteTextView etBookingName1;

  @NonNull
  public final ImageView imvBookingName1;

  @NonNull
  public final LinearLayout llBookingName1;

  /**
   * Typed ConstraintLayout, so the view with id ll_seat1 must be one; the assignment in bind
   * throws ClassCastException otherwise.
   */
  @NonNull
  public final ConstraintLayout llSeat1;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  /**
   * rg1 and the two radio buttons are separate fields. bind only checks that each one exists, not
   * that the buttons sit inside rg1.
   */
  @NonNull
  public final RadioGroup rg1;

  private AdapterPassengerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etAge1, @NonNull AutoCompleteTextView etBookingName1,
      @NonNull ImageView imvBookingName1, @NonNull LinearLayout llBookingName1,
      @NonNull ConstraintLayout llSeat1, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull RadioGroup rg1) {
    this.rootView = rootView;
    this.etAge1 = etAge1;
    this.etBookingName1 = etBookingName1;
    this.imvBookingName1 = imvBookingName1;
    this.llBookingName1 = llBookingName1;
    this.llSeat1 = llSeat1;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rg1 = rg1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPassengerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached binding; the caller adds getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPassengerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens through addView, so the flag
    // and the inflate call stay independent.
    View root = inflater.inflate(R.layout.adapter_passenger_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPassengerDetailBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that the code after the labelled block knows which id failed.
    int id;
    missingId: {
      // Ids are the snake_case resource names: et_age_1 fills etAge1 and rg_1 fills rg1.
      id = R.id.et_age_1;
      AppCompatEditText etAge1 = ViewBindings.findChildViewById(rootView, id);
      if (etAge1 == null) {
        break missingId;
      }

      id = R.id.et_booking_name1;
      AutoCompleteTextView etBookingName1 = ViewBindings.findChildViewById(rootView, id);
      if (etBookingName1 == null) {
        break missingId;
      }

      id = R.id.imv_booking_name1;
      ImageView imvBookingName1 = ViewBindings.findChildViewById(rootView, id);
      if (imvBookingName1 == null) {
        break missingId;
      }

      id = R.id.ll_booking_name1;
      LinearLayout llBookingName1 = ViewBindings.findChildViewById(rootView, id);
      if (llBookingName1 == null) {
        break missingId;
      }

      id = R.id.ll_seat1;
      ConstraintLayout llSeat1 = ViewBindings.findChildViewById(rootView, id);
      if (llSeat1 == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rg_1;
      RadioGroup rg1 = ViewBindings.findChildViewById(rootView, id);
      if (rg1 == null) {
        break missingId;
      }

      // Reached only after all eight views were found, so no field of the result is null.
      return new AdapterPassengerDetailBinding((ConstraintLayout) rootView, etAge1, etBookingName1,
          imvBookingName1, llBookingName1, llSeat1, rbFemale, rbMale, rg1);
    }
    // If only rb_male is missing, id still holds R.id.rb_male here and the message ends in
    // id/rb_male.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
