/*
 * Wraps the ui_otp_card layout, a LinearLayout root with ten required children: one EditText, two
 * LinearLayouts and seven TextViews. The inflate overloads create the tree without attaching it,
 * optionally add it to a parent, and pass the root to bind. bind resolves every child by id in
 * declaration order and constructs the holder only after all ten lookups succeed. The first absent
 * id ends the search and is reported in the exception, and callers then read the public final
 * fields directly.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class UiOtpCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Tv1;

  @NonNull
  public final LinearLayout btLogin;

  @NonNull
  public final TextView btResend;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final LinearLayout otpToWhatsappLay;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView txtEditmobilenumber;

  @NonNull
  public final TextView txtMobilenumber;

  @NonNull
  public final TextView txtWrongotp;

  private UiOtpCardBinding(@NonNull LinearLayout rootView, @NonNull TextView Tv1,
      @NonNull LinearLayout btLogin, @NonNull TextView btResend, @NonNull TextView btnText,
      @NonNull EditText etOtp, @NonNull LinearLayout otpToWhatsappLay, @NonNull TextView tvTimer,
      @NonNull TextView txtEditmobilenumber, @NonNull TextView txtMobilenumber,
      @NonNull TextView txtWrongotp) {
    this.rootView = rootView;
    this.Tv1 = Tv1;
    this.btLogin = btLogin;
    this.btResend = btResend;
    this.btnText = btnText;
    this.etOtp = etOtp;
    this.otpToWhatsappLay = otpToWhatsappLay;
    this.tvTimer = tvTimer;
    this.txtEditmobilenumber = txtEditmobilenumber;
    this.txtMobilenumber = txtMobilenumber;
    this.txtWrongotp = txtWrongotp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiOtpCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are dropped and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiOtpCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the card root itself, whereas passing true would return
    // the parent and hand bind the wrong view. The later addView attaches the root and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_otp_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiOtpCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.Tv1;
      TextView Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (Tv1 == null) {
        break missingId;
      }

      id = R.id.bt_login;
      LinearLayout btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.bt_resend;
      TextView btResend = ViewBindings.findChildViewById(rootView, id);
      if (btResend == null) {
        break missingId;
      }

      id = R.id.btn_text;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      // etOtp is typed EditText, so a view with id et_otp that is not an EditText fails with a
      // ClassCastException at this assignment, not with the missing-view exception.
      id = R.id.et_otp;
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.otp_to_whatsappLay;
      LinearLayout otpToWhatsappLay = ViewBindings.findChildViewById(rootView, id);
      if (otpToWhatsappLay == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.txt_editmobilenumber;
      TextView txtEditmobilenumber = ViewBindings.findChildViewById(rootView, id);
      if (txtEditmobilenumber == null) {
        break missingId;
      }

      id = R.id.txt_mobilenumber;
      TextView txtMobilenumber = ViewBindings.findChildViewById(rootView, id);
      if (txtMobilenumber == null) {
        break missingId;
      }

      id = R.id.txt_wrongotp;
      TextView txtWrongotp = ViewBindings.findChildViewById(rootView, id);
      if (txtWrongotp == null) {
        break missingId;
      }

      return new UiOtpCardBinding((LinearLayout) rootView, Tv1, btLogin, btResend, btnText, etOtp,
          otpToWhatsappLay, tvTimer, txtEditmobilenumber, txtMobilenumber, txtWrongotp);
    }
    // Worked case: if bt_resend and tv_timer are both absent, the break happens at bt_resend, so
    // the message names only that id and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
