/*
 * Wraps the ui_mobile_card layout: a LinearLayout root with an EditText and a LinearLayout whose
 * ids name a mobile number field and a get-OTP button. Inflating produces a detached root that
 * bind checks for both children, in that order, before building a holder of final fields. If
 * either child is missing, the call throws with the absent id.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class UiMobileCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btGetOtp;

  @NonNull
  public final EditText etMobileNo;

  private UiMobileCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btGetOtp,
      @NonNull EditText etMobileNo) {
    this.rootView = rootView;
    this.btGetOtp = btGetOtp;
    this.etMobileNo = etMobileNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiMobileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiMobileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that bind receives the card root rather than the parent. The root is
    // added by addView afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.ui_mobile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiMobileCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bt_get_otp;
      LinearLayout btGetOtp = ViewBindings.findChildViewById(rootView, id);
      if (btGetOtp == null) {
        break missingId;
      }

      id = R.id.et_mobile_no;
      EditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when both children exist.
      return new UiMobileCardBinding((LinearLayout) rootView, btGetOtp, etMobileNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
