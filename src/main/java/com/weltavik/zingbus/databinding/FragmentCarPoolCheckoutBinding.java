/*
 * Gives typed access to the views of the fragment_car_pool_checkout layout: a LinearLayout root
 * and 36 identified child views, including text fields, a spinner, a recycler view, radio buttons
 * and a book button. Both inflate overloads build the view tree from that layout and hand its root
 * to bind, and callers that already inflated the layout can call bind directly. bind looks up each
 * child id in a fixed order. It then either passes all 36 views to the private constructor or
 * throws a NullPointerException naming the first id it could not find. Every field is final and
 * set once, so a binding is a fixed set of references into one inflated tree with no behavior of
 * its own.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class FragmentCarPoolCheckoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts whatever view it is given to
   * LinearLayout, so this is always that same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout PassengerInfoToolbar;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final Button btnBook;

  @NonNull
  public final CheckBox cbTermsAndCondition;

  @NonNull
  public final ConstraintLayout clTermAndConditions;

  /**
   * Bound from R.id.et_booking_mail; field names here are the layout ids with underscores removed
   * and the following letter upper-cased, so searching the layout for a field name does not always
   * find its id.
   */
  @NonNull
  public final EditText etBookingMail;

  @NonNull
  public final EditText etBookingNumber;

  @NonNull
  public final AppCompatImageView icNext;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView imgPassengerDetail;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ConstraintLayout llSeat1;

  @NonNull
  public final ConstraintLayout lllll;

  /**
   * Bound from R.id.number_of_seats, a different id from the one behind tvNumberOfSeats, so the
   * two fields refer to two separate views.
   */
  @NonNull
  public final TextView numberOfSeats;

  @NonNull
  public final TextView passengerDetHdr;

  @NonNull
  public final RadioButton rbFemale1;

  @NonNull
  public final RadioButton rbMale1;

  @NonNull
  public final RadioGroup rg1;

  @NonNull
  public final RelativeLayout rlPaymentCheckout;

  @NonNull
  public final RecyclerView rvPassenger;

  @NonNull
  public final AppCompatSpinner seatsSpinner;

  @NonNull
  public final TextView tvAge1;

  @NonNull
  public final TextView tvBoardingPointName;

  @NonNull
  public final TextView tvBoardingTimeLabel;

  @NonNull
  public final TextView tvBookingDate;

  @NonNull
  public final TextView tvDropPoint;

  @NonNull
  public final TextView tvDropTimeLabel;

  @NonNull
  public final TextView tvGender1;

  @NonNull
  public final TextView tvNetAmt;

  /**
   * Bound from R.id.tvNumberOf_seats, not from number_of_seats, which backs numberOfSeats.
   */
  @NonNull
  public final TextView tvNumberOfSeats;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSeatCount;

  @NonNull
  public final TextView tvSeatNumber1;

  @NonNull
  public final TextView tvTitleAvailable;

  @NonNull
  public final TextView tvTotalFare;

  @NonNull
  public final TextView tvTripFromTo;

  /**
   * Private, so bind is the only way to build an instance, and every field therefore holds a view
   * that bind has already found; the parameters follow the same order as the fields.
   */
  private FragmentCarPoolCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout PassengerInfoToolbar, @NonNull ImageView arrowDown,
      @NonNull Button btnBook, @NonNull CheckBox cbTermsAndCondition,
      @NonNull ConstraintLayout clTermAndConditions, @NonNull EditText etBookingMail,
      @NonNull EditText etBookingNumber, @NonNull AppCompatImageView icNext,
      @NonNull AppCompatImageView imgBack, @NonNull ImageView imgPassengerDetail,
      @NonNull LinearLayout llHeader, @NonNull ConstraintLayout llSeat1,
      @NonNull ConstraintLayout lllll, @NonNull TextView numberOfSeats,
      @NonNull TextView passengerDetHdr, @NonNull RadioButton rbFemale1,
      @NonNull RadioButton rbMale1, @NonNull RadioGroup rg1,
      @NonNull RelativeLayout rlPaymentCheckout, @NonNull RecyclerView rvPassenger,
      @NonNull AppCompatSpinner seatsSpinner, @NonNull TextView tvAge1,
      @NonNull TextView tvBoardingPointName, @NonNull TextView tvBoardingTimeLabel,
      @NonNull TextView tvBookingDate, @NonNull TextView tvDropPoint,
      @NonNull TextView tvDropTimeLabel, @NonNull TextView tvGender1, @NonNull TextView tvNetAmt,
      @NonNull TextView tvNumberOfSeats, @NonNull TextView tvPrice, @NonNull TextView tvSeatCount,
      @NonNull TextView tvSeatNumber1, @NonNull TextView tvTitleAvailable,
      @NonNull TextView tvTotalFare, @NonNull TextView tvTripFromTo) {
    this.rootView = rootView;
    this.PassengerInfoToolbar = PassengerInfoToolbar;
    this.arrowDown = arrowDown;
    this.btnBook = btnBook;
    this.cbTermsAndCondition = cbTermsAndCondition;
    this.clTermAndConditions = clTermAndConditions;
    this.etBookingMail = etBookingMail;
    this.etBookingNumber = etBookingNumber;
    this.icNext = icNext;
    this.imgBack = imgBack;
    this.imgPassengerDetail = imgPassengerDetail;
    this.llHeader = llHeader;
    this.llSeat1 = llSeat1;
    this.lllll = lllll;
    this.numberOfSeats = numberOfSeats;
    this.passengerDetHdr = passengerDetHdr;
    this.rbFemale1 = rbFemale1;
    this.rbMale1 = rbMale1;
    this.rg1 = rg1;
    this.rlPaymentCheckout = rlPaymentCheckout;
    this.rvPassenger = rvPassenger;
    this.seatsSpinner = seatsSpinner;
    this.tvAge1 = tvAge1;
    this.tvBoardingPointName = tvBoardingPointName;
    this.tvBoardingTimeLabel = tvBoardingTimeLabel;
    this.tvBookingDate = tvBookingDate;
    this.tvDropPoint = tvDropPoint;
    this.tvDropTimeLabel = tvDropTimeLabel;
    this.tvGender1 = tvGender1;
    this.tvNetAmt = tvNetAmt;
    this.tvNumberOfSeats = tvNumberOfSeats;
    this.tvPrice = tvPrice;
    this.tvSeatCount = tvSeatCount;
    this.tvSeatNumber1 = tvSeatNumber1;
    this.tvTitleAvailable = tvTitleAvailable;
    this.tvTotalFare = tvTotalFare;
    this.tvTripFromTo = tvTripFromTo;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout so callers get the root's concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not turned into
   * parent layout params; use the three-argument form when a container's layout params matter.
   */
  @NonNull
  public static FragmentCarPoolCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while telling it not to attach lets the root's layout
   * attributes become layout params suited to that parent. Attachment, if asked for, happens
   * afterwards through addView, so attachToParent true requires a non-null parent, which is
   * dereferenced directly.
   */
  @NonNull
  public static FragmentCarPoolCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, which is the view bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_car_pool_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only once the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Looks up each of the 36 child ids with ViewBindings.findChildViewById, which searches the
   * root's descendants, and returns a binding only if every one is found; a root that is not a
   * LinearLayout fails the cast with a ClassCastException after all lookups pass.
   */
  @NonNull
  public static FragmentCarPoolCheckoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Each id is stored in id just before its lookup, so a break leaves id holding exactly the
    // missing view's id. For example, if btnBook is absent, the first two lookups succeed, id
    // equals R.id.btnBook when the break runs, and the views after it are never looked up.
    missingId: {
      id = R.id.PassengerInfoToolbar;
      LinearLayout PassengerInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (PassengerInfoToolbar == null) {
        break missingId;
      }

      id = R.id.arrowDown;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.btnBook;
      Button btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.cbTermsAndCondition;
      CheckBox cbTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.clTermAndConditions;
      ConstraintLayout clTermAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (clTermAndConditions == null) {
        break missingId;
      }

      id = R.id.et_booking_mail;
      EditText etBookingMail = ViewBindings.findChildViewById(rootView, id);
      if (etBookingMail == null) {
        break missingId;
      }

      id = R.id.et_booking_number;
      EditText etBookingNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBookingNumber == null) {
        break missingId;
      }

      id = R.id.ic_next;
      AppCompatImageView icNext = ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgPassengerDetail;
      ImageView imgPassengerDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgPassengerDetail == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_seat1;
      ConstraintLayout llSeat1 = ViewBindings.findChildViewById(rootView, id);
      if (llSeat1 == null) {
        break missingId;
      }

      id = R.id.lllll;
      ConstraintLayout lllll = ViewBindings.findChildViewById(rootView, id);
      if (lllll == null) {
        break missingId;
      }

      id = R.id.number_of_seats;
      TextView numberOfSeats = ViewBindings.findChildViewById(rootView, id);
      if (numberOfSeats == null) {
        break missingId;
      }

      id = R.id.passenger_det_hdr;
      TextView passengerDetHdr = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetHdr == null) {
        break missingId;
      }

      id = R.id.rb_female_1;
      RadioButton rbFemale1 = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale1 == null) {
        break missingId;
      }

      id = R.id.rb_male_1;
      RadioButton rbMale1 = ViewBindings.findChildViewById(rootView, id);
      if (rbMale1 == null) {
        break missingId;
      }

      id = R.id.rg_1;
      RadioGroup rg1 = ViewBindings.findChildViewById(rootView, id);
      if (rg1 == null) {
        break missingId;
      }

      id = R.id.rl_payment_checkout;
      RelativeLayout rlPaymentCheckout = ViewBindings.findChildViewById(rootView, id);
      if (rlPaymentCheckout == null) {
        break missingId;
      }

      id = R.id.rvPassenger;
      RecyclerView rvPassenger = ViewBindings.findChildViewById(rootView, id);
      if (rvPassenger == null) {
        break missingId;
      }

      id = R.id.seatsSpinner;
      AppCompatSpinner seatsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (seatsSpinner == null) {
        break missingId;
      }

      id = R.id.tv_age_1;
      TextView tvAge1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge1 == null) {
        break missingId;
      }

      id = R.id.tv_boarding_point_name;
      TextView tvBoardingPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardingPointName == null) {
        break missingId;
      }

      id = R.id.tv_boarding_time_label;
      TextView tvBoardingTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardingTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_booking_date;
      TextView tvBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDate == null) {
        break missingId;
      }

      id = R.id.tv_drop_point;
      TextView tvDropPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvDropPoint == null) {
        break missingId;
      }

      id = R.id.tv_drop_time_label;
      TextView tvDropTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDropTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_gender_1;
      TextView tvGender1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGender1 == null) {
        break missingId;
      }

      id = R.id.tvNetAmt;
      TextView tvNetAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAmt == null) {
        break missingId;
      }

      id = R.id.tvNumberOf_seats;
      TextView tvNumberOfSeats = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfSeats == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSeatCount;
      TextView tvSeatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatCount == null) {
        break missingId;
      }

      id = R.id.tv_seat_number1;
      TextView tvSeatNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatNumber1 == null) {
        break missingId;
      }

      id = R.id.tvTitleAvailable;
      TextView tvTitleAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAvailable == null) {
        break missingId;
      }

      id = R.id.tvTotalFare;
      TextView tvTotalFare = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFare == null) {
        break missingId;
      }

      id = R.id.tv_trip_from_to;
      TextView tvTripFromTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTripFromTo == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null; the cast is the one
      // place the root's type is checked.
      return new FragmentCarPoolCheckoutBinding((LinearLayout) rootView, PassengerInfoToolbar,
          arrowDown, btnBook, cbTermsAndCondition, clTermAndConditions, etBookingMail,
          etBookingNumber, icNext, imgBack, imgPassengerDetail, llHeader, llSeat1, lllll,
          numberOfSeats, passengerDetHdr, rbFemale1, rbMale1, rg1, rlPaymentCheckout, rvPassenger,
          seatsSpinner, tvAge1, tvBoardingPointName, tvBoardingTimeLabel, tvBookingDate, tvDropPoint,
          tvDropTimeLabel, tvGender1, tvNetAmt, tvNumberOfSeats, tvPrice, tvSeatCount,
          tvSeatNumber1, tvTitleAvailable, tvTotalFare, tvTripFromTo);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view; this runs only on the missing-view path.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup fails with an exception instead of returning null, which keeps every public field
    // non-null for any binding that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
