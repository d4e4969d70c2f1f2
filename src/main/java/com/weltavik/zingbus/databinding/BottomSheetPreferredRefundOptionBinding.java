/*
 * Gives typed access to four views of the bottom_sheet_preferred_refund_option layout, whose root
 * is a LinearLayout: an AppCompatButton, two RadioButtons and a RadioGroup. inflate creates the
 * tree and passes it to bind. bind looks up each view in turn and throws on the first one that is
 * missing, naming its id.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class BottomSheetPreferredRefundOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final RadioButton rbDiscountCoupon;

  @NonNull
  public final RadioButton rbInstantRefund;

  /**
   * Despite its rb prefix, this field is the RadioGroup rather than a RadioButton.
   */
  @NonNull
  public final RadioGroup rbRefundOption;

  private BottomSheetPreferredRefundOptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull RadioButton rbDiscountCoupon,
      @NonNull RadioButton rbInstantRefund, @NonNull RadioGroup rbRefundOption) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.rbDiscountCoupon = rbDiscountCoupon;
    this.rbInstantRefund = rbInstantRefund;
    this.rbRefundOption = rbRefundOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPreferredRefundOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPreferredRefundOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned and parent only sets layout
    // parameters; parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_preferred_refund_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPreferredRefundOptionBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception message names the view whose lookup failed.
    int id;
    missingId: {
      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rbDiscountCoupon;
      RadioButton rbDiscountCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rbDiscountCoupon == null) {
        break missingId;
      }

      id = R.id.rbInstantRefund;
      RadioButton rbInstantRefund = ViewBindings.findChildViewById(rootView, id);
      if (rbInstantRefund == null) {
        break missingId;
      }

      id = R.id.rbRefundOption;
      RadioGroup rbRefundOption = ViewBindings.findChildViewById(rootView, id);
      if (rbRefundOption == null) {
        break missingId;
      }

      // Runs only if all four lookups succeed; rootView must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new BottomSheetPreferredRefundOptionBinding((LinearLayout) rootView, btnDone,
          rbDiscountCoupon, rbInstantRefund, rbRefundOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
