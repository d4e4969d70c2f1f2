/*
 * Binds the dialog_edit_passenger layout, a LinearLayout root holding two edit texts, a radio
 * group with two radio buttons, an image, an image button, an inner LinearLayout and five text
 * views. inflate reads the layout and passes its root to bind. bind resolves thirteen child ids
 * one by one and either returns a binding holding all of them plus the root, or throws naming the
 * first id it could not find.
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

public final class DialogEditPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAgeEditPassenger;

  @NonNull
  public final EditText etNameEditPassenger;

  @NonNull
  public final ImageView imvBookingName1;

  @NonNull
  public final ImageButton imvEditClose;

  @NonNull
  public final LinearLayout llBookingName1;

  /**
   * The radio buttons and rgGenderEditPassenger are found independently by id. bind does not check
   * that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rbFemaleEditPassenger;

  @NonNull
  public final RadioButton rbMaleEditPassenger;

  @NonNull
  public final RadioGroup rgGenderEditPassenger;

  /**
   * Not a child: bind assigns the root view itself here, so root and getRoot() return the same
   * LinearLayout.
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
  public final TextView txtAge1;

  @NonNull
  public final TextView txtEditPassenger;

  /**
   * Private, so instances come only from bind, which ensures every argument is a view that was
   * found and is non-null.
   */
  private DialogEditPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAgeEditPassenger, @NonNull EditText etNameEditPassenger,
      @NonNull ImageView imvBookingName1, @NonNull ImageButton imvEditClose,
      @NonNull LinearLayout llBookingName1, @NonNull RadioButton rbFemaleEditPassenger,
      @NonNull RadioButton rbMaleEditPassenger, @NonNull RadioGroup rgGenderEditPassenger,
      @NonNull LinearLayout root, @NonNull TextView tvAge1, @NonNull TextView tvGender1,
      @NonNull TextView tvSeatNumber1, @NonNull TextView txtAge1,
      @NonNull TextView txtEditPassenger) {
    this.rootView = rootView;
    this.etAgeEditPassenger = etAgeEditPassenger;
    this.etNameEditPassenger = etNameEditPassenger;
    this.imvBookingName1 = imvBookingName1;
    this.imvEditClose = imvEditClose;
    this.llBookingName1 = llBookingName1;
    this.rbFemaleEditPassenger = rbFemaleEditPassenger;
    this.rbMaleEditPassenger = rbMaleEditPassenger;
    this.rgGenderEditPassenger = rgGenderEditPassenger;
    this.root = root;
    this.tvAge1 = tvAge1;
    this.tvGender1 = tvGender1;
    this.tvSeatNumber1 = tvSeatNumber1;
    this.txtAge1 = txtAge1;
    this.txtEditPassenger = txtEditPassenger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_edit_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPassengerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups follow field order. With 13 ids checked, a layout missing both
      // et_name_edit_passenger and tv_age_1 is reported as missing et_name_edit_passenger only.
      id = R.id.et_age_edit_passenger;
      EditText etAgeEditPassenger = ViewBindings.findChildViewById(rootView, id);
      if (etAgeEditPassenger == null) {
        break missingId;
      }

      id = R.id.et_name_edit_passenger;
      EditText etNameEditPassenger = ViewBindings.findChildViewById(rootView, id);
      if (etNameEditPassenger == null) {
        break missingId;
      }

      id = R.id.imv_booking_name1;
      ImageView imvBookingName1 = ViewBindings.findChildViewById(rootView, id);
      if (imvBookingName1 == null) {
        break missingId;
      }

      id = R.id.imv_edit_close;
      // Typed as ImageButton. A view of another type under imv_edit_close would fail the cast here
      // with ClassCastException.
      ImageButton imvEditClose = ViewBindings.findChildViewById(rootView, id);
      if (imvEditClose == null) {
        break missingId;
      }

      // llBookingName1 is a LinearLayout found by id below the root, separate from the root
      // itself.
      id = R.id.ll_booking_name1;
      LinearLayout llBookingName1 = ViewBindings.findChildViewById(rootView, id);
      if (llBookingName1 == null) {
        break missingId;
      }

      id = R.id.rb_female_edit_passenger;
      RadioButton rbFemaleEditPassenger = ViewBindings.findChildViewById(rootView, id);
      if (rbFemaleEditPassenger == null) {
        break missingId;
      }

      id = R.id.rb_male_edit_passenger;
      RadioButton rbMaleEditPassenger = ViewBindings.findChildViewById(rootView, id);
      if (rbMaleEditPassenger == null) {
        break missingId;
      }

      id = R.id.rg_gender_edit_passenger;
      RadioGroup rgGenderEditPassenger = ViewBindings.findChildViewById(rootView, id);
      if (rgGenderEditPassenger == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, partway through the checks. If the root
      // is not a LinearLayout, this throws ClassCastException before the remaining ids are
      // checked.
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

      id = R.id.txt_age_1;
      TextView txtAge1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAge1 == null) {
        break missingId;
      }

      // Last lookup: getting past it means all thirteen children exist.
      id = R.id.txt_edit_passenger;
      TextView txtEditPassenger = ViewBindings.findChildViewById(rootView, id);
      if (txtEditPassenger == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order, and both rootView and root
      // receive the same view.
      return new DialogEditPassengerBinding((LinearLayout) rootView, etAgeEditPassenger,
          etNameEditPassenger, imvBookingName1, imvEditClose, llBookingName1,
          rbFemaleEditPassenger, rbMaleEditPassenger, rgGenderEditPassenger, root, tvAge1,
          tvGender1, tvSeatNumber1, txtAge1, txtEditPassenger);
    }
    // id still holds the value set just before the failing lookup, so getResourceName gives names
    // like com.weltavik.zingbus:id/txt_edit_passenger.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
