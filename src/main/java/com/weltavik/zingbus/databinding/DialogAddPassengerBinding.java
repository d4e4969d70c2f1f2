/*
 * Binds the dialog_add_passenger layout, a LinearLayout root with two EditTexts, a RadioGroup and
 * two RadioButtons, a close ImageButton, an ImageView, an inner LinearLayout and five TextViews.
 * inflate produces the view tree and bind runs thirteen lookups in a fixed order, building the
 * binding only when all of them succeed. The root field and getRoot return the same LinearLayout,
 * which is taken by cast rather than by lookup.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class DialogAddPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAgeAddPassenger;

  @NonNull
  public final EditText etNameAddPassenger;

  @NonNull
  public final ImageButton imvAddClose;

  @NonNull
  public final ImageView imvBookingName1;

  @NonNull
  public final LinearLayout llBookingName1;

  /**
   * rbFemaleAddPassenger and rbMaleAddPassenger are found by their own IDs, independent of
   * rgGenderAddPassenger; the binding does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton rbFemaleAddPassenger;

  @NonNull
  public final RadioButton rbMaleAddPassenger;

  @NonNull
  public final RadioGroup rgGenderAddPassenger;

  /**
   * Same object as rootView and getRoot(); no lookup is made for it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvAge1;

  @NonNull
  public final TextView tvGender1;

  @NonNull
  public final TextView tvSeatNumber1;

  @NonNull
  public final TextView txtAddPassenger;

  @NonNull
  public final TextView txtAge1;

  /**
   * Fifteen parameters in field declaration order; bind is the only caller, so adding a view means
   * updating the fields, this signature and the call in bind together.
   */
  private DialogAddPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAgeAddPassenger, @NonNull EditText etNameAddPassenger,
      @NonNull ImageButton imvAddClose, @NonNull ImageView imvBookingName1,
      @NonNull LinearLayout llBookingName1, @NonNull RadioButton rbFemaleAddPassenger,
      @NonNull RadioButton rbMaleAddPassenger, @NonNull RadioGroup rgGenderAddPassenger,
      @NonNull LinearLayout root, @NonNull TextView tvAge1, @NonNull TextView tvGender1,
      @NonNull TextView tvSeatNumber1, @NonNull TextView txtAddPassenger,
      @NonNull TextView txtAge1) {
    this.rootView = rootView;
    this.etAgeAddPassenger = etAgeAddPassenger;
    this.etNameAddPassenger = etNameAddPassenger;
    this.imvAddClose = imvAddClose;
    this.imvBookingName1 = imvBookingName1;
    this.llBookingName1 = llBookingName1;
    this.rbFemaleAddPassenger = rbFemaleAddPassenger;
    this.rbMaleAddPassenger = rbMaleAddPassenger;
    this.rgGenderAddPassenger = rgGenderAddPassenger;
    this.root = root;
    this.tvAge1 = tvAge1;
    this.tvGender1 = tvGender1;
    this.tvSeatNumber1 = tvSeatNumber1;
    this.txtAddPassenger = txtAddPassenger;
    this.txtAge1 = txtAge1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches through the inflater, so the returned root is always the dialog's
    // LinearLayout, even when a parent is supplied.
    View root = inflater.inflate(R.layout.dialog_add_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPassengerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of field name, and the first null ends the search; if
    // et_age_add_passenger is missing, no later view is examined and only that ID is reported.
    missingId: {
      id = R.id.et_age_add_passenger;
      EditText etAgeAddPassenger = ViewBindings.findChildViewById(rootView, id);
      if (etAgeAddPassenger == null) {
        break missingId;
      }

      id = R.id.et_name_add_passenger;
      EditText etNameAddPassenger = ViewBindings.findChildViewById(rootView, id);
      if (etNameAddPassenger == null) {
        break missingId;
      }

      id = R.id.imv_add_close;
      ImageButton imvAddClose = ViewBindings.findChildViewById(rootView, id);
      if (imvAddClose == null) {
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

      // The lookup returns the button by ID only; checked state is read from the views, not stored
      // in the binding.
      id = R.id.rb_female_add_passenger;
      RadioButton rbFemaleAddPassenger = ViewBindings.findChildViewById(rootView, id);
      if (rbFemaleAddPassenger == null) {
        break missingId;
      }

      id = R.id.rb_male_add_passenger;
      RadioButton rbMaleAddPassenger = ViewBindings.findChildViewById(rootView, id);
      if (rbMaleAddPassenger == null) {
        break missingId;
      }

      id = R.id.rg_gender_add_passenger;
      RadioGroup rgGenderAddPassenger = ViewBindings.findChildViewById(rootView, id);
      if (rgGenderAddPassenger == null) {
        break missingId;
      }

      // The root cast sits mid-sequence and cannot produce the missing-view error; a
      // non-LinearLayout root would throw ClassCastException here, after the first eight lookups
      // had succeeded.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_age_1;
      TextView tvAge1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge1 == null) {
        break missingId;
      }

      id = R.id.tv_gender_1;
      TextView tvGender1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGender1 == null) {
        break missingId;
      }

      id = R.id.tv_seat_number1;
      TextView tvSeatNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatNumber1 == null) {
        break missingId;
      }

      id = R.id.txt_add_passenger;
      TextView txtAddPassenger = ViewBindings.findChildViewById(rootView, id);
      if (txtAddPassenger == null) {
        break missingId;
      }

      // txt_age_1 is the last lookup, so it is reported only when all twelve earlier views were
      // found.
      id = R.id.txt_age_1;
      TextView txtAge1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAge1 == null) {
        break missingId;
      }

      // root and rootView receive the same LinearLayout, once cast for the first parameter and
      // once through the root local.
      return new DialogAddPassengerBinding((LinearLayout) rootView, etAgeAddPassenger,
          etNameAddPassenger, imvAddClose, imvBookingName1, llBookingName1, rbFemaleAddPassenger,
          rbMaleAddPassenger, rgGenderAddPassenger, root, tvAge1, tvGender1, tvSeatNumber1,
          txtAddPassenger, txtAge1);
    }
    // The exception type is NullPointerException even though no null was dereferenced, so callers
    // catching missing views must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
