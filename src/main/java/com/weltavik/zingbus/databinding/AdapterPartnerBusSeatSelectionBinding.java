/*
 * Exposes the twelve named child views of the adapter_partner_bus_seat_selection layout, rooted at
 * a ConstraintLayout, as final fields. Both inflate overloads lead into bind. bind resolves each
 * id in a fixed order and either returns a binding with every field set or throws naming the first
 * id it could not find. The private constructor sets the fields once, so a binding never changes
 * which views it points to.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class AdapterPartnerBusSeatSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addSeat;

  @NonNull
  public final AppCompatImageView imgSeaterType;

  @NonNull
  public final AppCompatImageView imgSoldOut;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvChooseType;

  @NonNull
  public final AppCompatTextView tvCount;

  /**
   * Filled from the id tv_discount_fare; the field name is its camel-case form, as tvTotalFare is
   * for tv_total_fare.
   */
  @NonNull
  public final TextView tvDiscountFare;

  @NonNull
  public final AppCompatTextView tvMinus;

  @NonNull
  public final AppCompatTextView tvSeatType;

  @NonNull
  public final TextView tvTotalFare;

  /**
   * Typed as a plain View, so bind accepts any view class under the id viewTotalFare.
   */
  @NonNull
  public final View viewTotalFare;

  private AdapterPartnerBusSeatSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addSeat, @NonNull AppCompatImageView imgSeaterType,
      @NonNull AppCompatImageView imgSoldOut, @NonNull LinearLayout llCount,
      @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvChooseType,
      @NonNull AppCompatTextView tvCount, @NonNull TextView tvDiscountFare,
      @NonNull AppCompatTextView tvMinus, @NonNull AppCompatTextView tvSeatType,
      @NonNull TextView tvTotalFare, @NonNull View viewTotalFare) {
    this.rootView = rootView;
    this.addSeat = addSeat;
    this.imgSeaterType = imgSeaterType;
    this.imgSoldOut = imgSoldOut;
    this.llCount = llCount;
    this.tvAdd = tvAdd;
    this.tvChooseType = tvChooseType;
    this.tvCount = tvCount;
    this.tvDiscountFare = tvDiscountFare;
    this.tvMinus = tvMinus;
    this.tvSeatType = tvSeatType;
    this.tvTotalFare = tvTotalFare;
    this.viewTotalFare = viewTotalFare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPartnerBusSeatSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPartnerBusSeatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. attachToParent is honoured by the
    // explicit addView below, so the same root object is bound either way.
    View root = inflater.inflate(R.layout.adapter_partner_bus_seat_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPartnerBusSeatSelectionBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after any break, it still holds the id
    // whose lookup returned null; the exception message is built from it.
    int id;
    missingId: {
      // Lookups run in field order and the first missing view stops the search, so a layout
      // lacking both addSeat and tvMinus reports only addSeat.
      id = R.id.addSeat;
      TextView addSeat = ViewBindings.findChildViewById(rootView, id);
      if (addSeat == null) {
        break missingId;
      }

      id = R.id.imgSeaterType;
      AppCompatImageView imgSeaterType = ViewBindings.findChildViewById(rootView, id);
      if (imgSeaterType == null) {
        break missingId;
      }

      id = R.id.imgSoldOut;
      AppCompatImageView imgSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (imgSoldOut == null) {
        break missingId;
      }

      id = R.id.llCount;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvChooseType;
      AppCompatTextView tvChooseType = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseType == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_discount_fare;
      TextView tvDiscountFare = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountFare == null) {
        break missingId;
      }

      id = R.id.tvMinus;
      AppCompatTextView tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tvSeatType;
      AppCompatTextView tvSeatType = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatType == null) {
        break missingId;
      }

      id = R.id.tv_total_fare;
      TextView tvTotalFare = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFare == null) {
        break missingId;
      }

      id = R.id.viewTotalFare;
      View viewTotalFare = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalFare == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new AdapterPartnerBusSeatSelectionBinding((ConstraintLayout) rootView, addSeat,
          imgSeaterType, imgSoldOut, llCount, tvAdd, tvChooseType, tvCount, tvDiscountFare, tvMinus,
          tvSeatType, tvTotalFare, viewTotalFare);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // e.g. one ending in id/tvCount when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
