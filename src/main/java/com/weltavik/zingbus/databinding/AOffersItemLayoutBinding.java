/*
 * Binds R.layout.a_offers_item_layout, whose root is a LinearLayout, to eight typed child fields.
 * Both inflate overloads end in bind, which searches for each id in field order and throws a
 * NullPointerException carrying the resource name of the first one not found. The root is cast and
 * stored last, and getRoot returns it. The binding holds references only: the RecyclerView field
 * gets no adapter or layout manager here.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class AOffersItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btApply;

  @NonNull
  public final TextView importantMessage;

  /**
   * A nested LinearLayout found by id, separate from the root even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llCheckoutCoupdetails;

  /**
   * Only the view is bound; what it lists depends on the adapter the caller attaches.
   */
  @NonNull
  public final RecyclerView rvCheckoutTnc;

  /**
   * The name follows the id tv_checkout_copon_text as spelled, with each underscore removed and
   * the letter after it upper-cased.
   */
  @NonNull
  public final TextView tvCheckoutCoponText;

  @NonNull
  public final TextView tvCouponLineOne;

  @NonNull
  public final TextView tvCouponValue;

  @NonNull
  public final TextView tvCouponViewDetails;

  private AOffersItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btApply,
      @NonNull TextView importantMessage, @NonNull LinearLayout llCheckoutCoupdetails,
      @NonNull RecyclerView rvCheckoutTnc, @NonNull TextView tvCheckoutCoponText,
      @NonNull TextView tvCouponLineOne, @NonNull TextView tvCouponValue,
      @NonNull TextView tvCouponViewDetails) {
    this.rootView = rootView;
    this.btApply = btApply;
    this.importantMessage = importantMessage;
    this.llCheckoutCoupdetails = llCheckoutCoupdetails;
    this.rvCheckoutTnc = rvCheckoutTnc;
    this.tvCheckoutCoponText = tvCheckoutCoponText;
    this.tvCouponLineOne = tvCouponLineOne;
    this.tvCouponValue = tvCouponValue;
    this.tvCouponViewDetails = tvCouponViewDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AOffersItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and not attaching, so the returned root has no parent
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AOffersItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.a_offers_item_layout, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it; the attach
    // happens before bind, so a missing id still leaves the root added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AOffersItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup leaves its id in id and breaks out to the error code. For example, if
    // bt_apply is found but importantMessage is not, the exception names importantMessage and the
    // later ids are never searched.
    missingId: {
      id = R.id.bt_apply;
      TextView btApply = ViewBindings.findChildViewById(rootView, id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.importantMessage;
      TextView importantMessage = ViewBindings.findChildViewById(rootView, id);
      if (importantMessage == null) {
        break missingId;
      }

      id = R.id.ll_checkout_coupdetails;
      LinearLayout llCheckoutCoupdetails = ViewBindings.findChildViewById(rootView, id);
      if (llCheckoutCoupdetails == null) {
        break missingId;
      }

      id = R.id.rv_checkout_tnc;
      RecyclerView rvCheckoutTnc = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckoutTnc == null) {
        break missingId;
      }

      id = R.id.tv_checkout_copon_text;
      TextView tvCheckoutCoponText = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutCoponText == null) {
        break missingId;
      }

      id = R.id.tv_coupon_line_one;
      TextView tvCouponLineOne = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponLineOne == null) {
        break missingId;
      }

      id = R.id.tv_coupon_value;
      TextView tvCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValue == null) {
        break missingId;
      }

      id = R.id.tv_coupon_view_details;
      TextView tvCouponViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponViewDetails == null) {
        break missingId;
      }

      // Reached only when all eight children exist; the root's LinearLayout type is checked by
      // this cast.
      return new AOffersItemLayoutBinding((LinearLayout) rootView, btApply, importantMessage,
          llCheckoutCoupdetails, rvCheckoutTnc, tvCheckoutCoponText, tvCouponLineOne, tvCouponValue,
          tvCouponViewDetails);
    }
    // Builds the message from the resource name, of the form package:id/entry, of the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
