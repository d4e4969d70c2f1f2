/*
 * Binds the booking-confirmation screen's layout to typed references, with each public final field
 * holding one view from that layout found by its resource id. Callers get an instance through
 * inflate, which builds the layout and hands its root to bind, or by calling bind directly on a
 * root that is already inflated. bind looks up every view once, in a fixed order, and the private
 * constructor stores them, so the fields never change afterwards. If any lookup fails, no instance
 * is made and a NullPointerException naming the missing id is thrown instead.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltavik.zingbus.R;

/**
 * Holds no state beyond the view references and neither observes nor updates the views, so setting
 * text, visibility or listeners is left to whoever owns the instance.
 */
public final class ActivityBookingConfirmedNewBinding implements ViewBinding {
  /**
   * Outermost view of the layout; it is the same object the binding was made from, stored after
   * bind has found every child under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Tv6;

  @NonNull
  public final AppCompatButton btnBookingBooknow;

  @NonNull
  public final AppCompatImageButton btnBookingShare;

  @NonNull
  public final AppCompatButton btnBookingWhatsapp;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final LinearLayout cancelLayoutPab;

  @NonNull
  public final CardView cvPaymentMode;

  @NonNull
  public final LinearLayout llAmountDue;

  @NonNull
  public final LinearLayout llAmountPaid;

  /**
   * Despite its ll prefix this is a MaterialButton, not a LinearLayout, so it cannot be used as a
   * container.
   */
  @NonNull
  public final MaterialButton llCancel;

  @NonNull
  public final Button llCancelPab;

  @NonNull
  public final LinearLayout llCancellationPolicy;

  @NonNull
  public final LinearLayout llInterchange1;

  @NonNull
  public final LinearLayout llInterchange2;

  @NonNull
  public final LinearLayout llInterchange3;

  @NonNull
  public final LinearLayout llReturnticket;

  /**
   * A RecyclerView despite the lv prefix; it shows no rows until the owning code sets an adapter
   * and a layout manager on it.
   */
  @NonNull
  public final RecyclerView lvSeats;

  @NonNull
  public final TextView returnCouponDescription;

  @NonNull
  public final TextView tvAmountDueLabel;

  @NonNull
  public final TextView tvAmountPaidLabel;

  /**
   * A RelativeLayout rather than a TextView, so it supports click handling but has no setText.
   */
  @NonNull
  public final RelativeLayout tvBackButton;

  @NonNull
  public final TextView tvBoardingPont;

  @NonNull
  public final TextView tvBusType;

  @NonNull
  public final TextView tvCancellationReason;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDropPoint;

  @NonNull
  public final TextView tvFromTo;

  @NonNull
  public final TextView tvInterchangePoint;

  @NonNull
  public final TextView tvMarketPlaceText;

  @NonNull
  public final TextView tvPartnerBus;

  @NonNull
  public final TextView tvPayAtBus;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvPnr;

  @NonNull
  public final TextView tvSeatType;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTicketDuePrice;

  @NonNull
  public final TextView tvTicketPrice1;

  @NonNull
  public final TextView tvTicketStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrack;

  /**
   * A LinearLayout, not a TextView, whatever its tv prefix suggests.
   */
  @NonNull
  public final LinearLayout tvTrackNow;

  @NonNull
  public final TextView txtBoardingChange;

  @NonNull
  public final TextView txtBookingViewdetails;

  @NonNull
  public final TextView txtDropChange;

  @NonNull
  public final TextView txtInterchangeTime;

  private ActivityBookingConfirmedNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView Tv6, @NonNull AppCompatButton btnBookingBooknow,
      @NonNull AppCompatImageButton btnBookingShare, @NonNull AppCompatButton btnBookingWhatsapp,
      @NonNull Button btnPayment, @NonNull LinearLayout cancelLayoutPab,
      @NonNull CardView cvPaymentMode, @NonNull LinearLayout llAmountDue,
      @NonNull LinearLayout llAmountPaid, @NonNull MaterialButton llCancel,
      @NonNull Button llCancelPab, @NonNull LinearLayout llCancellationPolicy,
      @NonNull LinearLayout llInterchange1, @NonNull LinearLayout llInterchange2,
      @NonNull LinearLayout llInterchange3, @NonNull LinearLayout llReturnticket,
      @NonNull RecyclerView lvSeats, @NonNull TextView returnCouponDescription,
      @NonNull TextView tvAmountDueLabel, @NonNull TextView tvAmountPaidLabel,
      @NonNull RelativeLayout tvBackButton, @NonNull TextView tvBoardingPont,
      @NonNull TextView tvBusType, @NonNull TextView tvCancellationReason, @NonNull TextView tvDate,
      @NonNull TextView tvDropPoint, @NonNull TextView tvFromTo,
      @NonNull TextView tvInterchangePoint, @NonNull TextView tvMarketPlaceText,
      @NonNull TextView tvPartnerBus, @NonNull TextView tvPayAtBus, @NonNull TextView tvPaymentMode,
      @NonNull TextView tvPnr, @NonNull TextView tvSeatType, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTicketDuePrice, @NonNull TextView tvTicketPrice1,
      @NonNull TextView tvTicketStatus, @NonNull TextView tvTime, @NonNull TextView tvTrack,
      @NonNull LinearLayout tvTrackNow, @NonNull TextView txtBoardingChange,
      @NonNull TextView txtBookingViewdetails, @NonNull TextView txtDropChange,
      @NonNull TextView txtInterchangeTime) {
    // Plain reference assignments: the fields point at the views in the live hierarchy, so a
    // change made through a field shows on screen.
    this.rootView = rootView;
    this.Tv6 = Tv6;
    this.btnBookingBooknow = btnBookingBooknow;
    this.btnBookingShare = btnBookingShare;
    this.btnBookingWhatsapp = btnBookingWhatsapp;
    this.btnPayment = btnPayment;
    this.cancelLayoutPab = cancelLayoutPab;
    this.cvPaymentMode = cvPaymentMode;
    this.llAmountDue = llAmountDue;
    this.llAmountPaid = llAmountPaid;
    this.llCancel = llCancel;
    this.llCancelPab = llCancelPab;
    this.llCancellationPolicy = llCancellationPolicy;
    this.llInterchange1 = llInterchange1;
    this.llInterchange2 = llInterchange2;
    this.llInterchange3 = llInterchange3;
    this.llReturnticket = llReturnticket;
    this.lvSeats = lvSeats;
    this.returnCouponDescription = returnCouponDescription;
    this.tvAmountDueLabel = tvAmountDueLabel;
    this.tvAmountPaidLabel = tvAmountPaidLabel;
    this.tvBackButton = tvBackButton;
    this.tvBoardingPont = tvBoardingPont;
    this.tvBusType = tvBusType;
    this.tvCancellationReason = tvCancellationReason;
    this.tvDate = tvDate;
    this.tvDropPoint = tvDropPoint;
    this.tvFromTo = tvFromTo;
    this.tvInterchangePoint = tvInterchangePoint;
    this.tvMarketPlaceText = tvMarketPlaceText;
    this.tvPartnerBus = tvPartnerBus;
    this.tvPayAtBus = tvPayAtBus;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPnr = tvPnr;
    this.tvSeatType = tvSeatType;
    this.tvSubTitle = tvSubTitle;
    this.tvTicketDuePrice = tvTicketDuePrice;
    this.tvTicketPrice1 = tvTicketPrice1;
    this.tvTicketStatus = tvTicketStatus;
    this.tvTime = tvTime;
    this.tvTrack = tvTrack;
    this.tvTrackNow = tvTrackNow;
    this.txtBoardingChange = txtBoardingChange;
    this.txtBookingViewdetails = txtBookingViewdetails;
    this.txtDropChange = txtDropChange;
    this.txtInterchangeTime = txtInterchangeTime;
  }

  /**
   * Returns the RelativeLayout the binding was built from, which is the view to pass to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityBookingConfirmedNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityBookingConfirmedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching: LayoutInflater would otherwise
    // return the parent instead of the new root, and bind needs the layout's own root. The parent
    // is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_booking_confirmed_new, parent, false);
    // Attaching here, after inflation, has the same end result as letting the inflater attach,
    // while root keeps pointing at the new view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws on a missing view, the inflated root stays attached
    // to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, whether it came from inflate or
   * elsewhere; each id is searched among the descendants of rootView.
   */
  @NonNull
  public static ActivityBookingConfirmedNewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names the view in the error below.
    int id;
    // The labelled block lets every failed lookup jump straight to the error code after it; only
    // reaching the return at the end of the block means all views were found.
    missingId: {
      // Lookups run in field order and stop at the first miss, so only one missing id is reported
      // even when several are absent. For example, with tv_date and tv_time both gone, the error
      // names tv_date because it is checked first.
      id = R.id.Tv6;
      TextView Tv6 = ViewBindings.findChildViewById(rootView, id);
      if (Tv6 == null) {
        break missingId;
      }

      id = R.id.btn_booking_booknow;
      AppCompatButton btnBookingBooknow = ViewBindings.findChildViewById(rootView, id);
      if (btnBookingBooknow == null) {
        break missingId;
      }

      id = R.id.btn_booking_share;
      AppCompatImageButton btnBookingShare = ViewBindings.findChildViewById(rootView, id);
      if (btnBookingShare == null) {
        break missingId;
      }

      id = R.id.btn_booking_whatsapp;
      AppCompatButton btnBookingWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnBookingWhatsapp == null) {
        break missingId;
      }

      id = R.id.btnPayment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.cancel_layout_pab;
      LinearLayout cancelLayoutPab = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayoutPab == null) {
        break missingId;
      }

      id = R.id.cvPaymentMode;
      CardView cvPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (cvPaymentMode == null) {
        break missingId;
      }

      id = R.id.ll_amount_due;
      LinearLayout llAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (llAmountDue == null) {
        break missingId;
      }

      id = R.id.ll_amount_paid;
      LinearLayout llAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (llAmountPaid == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      MaterialButton llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_cancel_pab;
      Button llCancelPab = ViewBindings.findChildViewById(rootView, id);
      if (llCancelPab == null) {
        break missingId;
      }

      id = R.id.ll_cancellation_policy;
      LinearLayout llCancellationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llCancellationPolicy == null) {
        break missingId;
      }

      id = R.id.ll_interchange1;
      LinearLayout llInterchange1 = ViewBindings.findChildViewById(rootView, id);
      if (llInterchange1 == null) {
        break missingId;
      }

      id = R.id.ll_interchange2;
      LinearLayout llInterchange2 = ViewBindings.findChildViewById(rootView, id);
      if (llInterchange2 == null) {
        break missingId;
      }

      id = R.id.ll_interchange3;
      LinearLayout llInterchange3 = ViewBindings.findChildViewById(rootView, id);
      if (llInterchange3 == null) {
        break missingId;
      }

      id = R.id.ll_returnticket;
      LinearLayout llReturnticket = ViewBindings.findChildViewById(rootView, id);
      if (llReturnticket == null) {
        break missingId;
      }

      id = R.id.lv_seats;
      RecyclerView lvSeats = ViewBindings.findChildViewById(rootView, id);
      if (lvSeats == null) {
        break missingId;
      }

      id = R.id.returnCouponDescription;
      TextView returnCouponDescription = ViewBindings.findChildViewById(rootView, id);
      if (returnCouponDescription == null) {
        break missingId;
      }

      id = R.id.tv_amount_due_label;
      TextView tvAmountDueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDueLabel == null) {
        break missingId;
      }

      id = R.id.tv_amount_paid_label;
      TextView tvAmountPaidLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPaidLabel == null) {
        break missingId;
      }

      // findChildViewById returns whatever view carries the id, cast to the expected type at this
      // assignment. If a view that is not a RelativeLayout has this id, it fails here with
      // ClassCastException, not with the missing-view error.
      id = R.id.tv_back_button;
      RelativeLayout tvBackButton = ViewBindings.findChildViewById(rootView, id);
      if (tvBackButton == null) {
        break missingId;
      }

      id = R.id.tv_boarding_pont;
      TextView tvBoardingPont = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardingPont == null) {
        break missingId;
      }

      id = R.id.tv_bus_type;
      TextView tvBusType = ViewBindings.findChildViewById(rootView, id);
      if (tvBusType == null) {
        break missingId;
      }

      id = R.id.tv_cancellation_reason;
      TextView tvCancellationReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationReason == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_drop_point;
      TextView tvDropPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvDropPoint == null) {
        break missingId;
      }

      id = R.id.tv_from_to;
      TextView tvFromTo = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTo == null) {
        break missingId;
      }

      id = R.id.tv_interchange_point;
      TextView tvInterchangePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvInterchangePoint == null) {
        break missingId;
      }

      id = R.id.tv_market_place_text;
      TextView tvMarketPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketPlaceText == null) {
        break missingId;
      }

      id = R.id.tv_partner_bus;
      TextView tvPartnerBus = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerBus == null) {
        break missingId;
      }

      id = R.id.tvPayAtBus;
      TextView tvPayAtBus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAtBus == null) {
        break missingId;
      }

      id = R.id.tvPaymentMode;
      TextView tvPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tv_pnr;
      TextView tvPnr = ViewBindings.findChildViewById(rootView, id);
      if (tvPnr == null) {
        break missingId;
      }

      id = R.id.tv_seat_type;
      TextView tvSeatType = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatType == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_ticket_due_price;
      TextView tvTicketDuePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketDuePrice == null) {
        break missingId;
      }

      id = R.id.tv_ticket_price1;
      TextView tvTicketPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_ticket_status;
      TextView tvTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_track;
      TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) {
        break missingId;
      }

      id = R.id.tv_track_now;
      LinearLayout tvTrackNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackNow == null) {
        break missingId;
      }

      id = R.id.txt_boarding_change;
      TextView txtBoardingChange = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingChange == null) {
        break missingId;
      }

      id = R.id.txt_booking_viewdetails;
      TextView txtBookingViewdetails = ViewBindings.findChildViewById(rootView, id);
      if (txtBookingViewdetails == null) {
        break missingId;
      }

      id = R.id.txt_drop_change;
      TextView txtDropChange = ViewBindings.findChildViewById(rootView, id);
      if (txtDropChange == null) {
        break missingId;
      }

      id = R.id.txt_interchange_time;
      TextView txtInterchangeTime = ViewBindings.findChildViewById(rootView, id);
      if (txtInterchangeTime == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView to RelativeLayout is the
      // last check and throws ClassCastException if the layout root is another type.
      return new ActivityBookingConfirmedNewBinding((RelativeLayout) rootView, Tv6,
          btnBookingBooknow, btnBookingShare, btnBookingWhatsapp, btnPayment, cancelLayoutPab,
          cvPaymentMode, llAmountDue, llAmountPaid, llCancel, llCancelPab, llCancellationPolicy,
          llInterchange1, llInterchange2, llInterchange3, llReturnticket, lvSeats,
          returnCouponDescription, tvAmountDueLabel, tvAmountPaidLabel, tvBackButton,
          tvBoardingPont, tvBusType, tvCancellationReason, tvDate, tvDropPoint, tvFromTo,
          tvInterchangePoint, tvMarketPlaceText, tvPartnerBus, tvPayAtBus, tvPaymentMode, tvPnr,
          tvSeatType, tvSubTitle, tvTicketDuePrice, tvTicketPrice1, tvTicketStatus, tvTime, tvTrack,
          tvTrackNow, txtBoardingChange, txtBookingViewdetails, txtDropChange, txtInterchangeTime);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, for example
    // one ending in id/tv_date, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind either yields a complete binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
