/*
 * Binds the referral_home_snackbar layout, whose top view is a CardView, to typed fields through
 * the same inflate-to-bind path. Bind checks six child views by id in order and either builds the
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class ReferralHomeSnackbarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView BottomSheet;

  @NonNull
  public final EditText etReferralNumber;

  @NonNull
  public final ImageView ivReferralClose;

  @NonNull
  public final ImageView ivReferralContact;

  @NonNull
  public final TextView tvReferrer;

  @NonNull
  public final TextView txtReferralApply;

  @NonNull
  public final TextView txtReferralMessage;

  private ReferralHomeSnackbarBinding(@NonNull CardView rootView, @NonNull CardView BottomSheet,
                                      @NonNull EditText etReferralNumber,
                                      @NonNull ImageView ivReferralClose,
                                      @NonNull ImageView ivReferralContact,
                                      @NonNull TextView tvReferrer,
                                      @NonNull TextView txtReferralApply,
                                      @NonNull TextView txtReferralMessage) {
    this.rootView = rootView;
    this.BottomSheet = BottomSheet;
    this.etReferralNumber = etReferralNumber;
    this.ivReferralClose = ivReferralClose;
    this.ivReferralContact = ivReferralContact;
    this.tvReferrer = tvReferrer;
    this.txtReferralApply = txtReferralApply;
    this.txtReferralMessage = txtReferralMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralHomeSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralHomeSnackbarBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
    // False makes inflate return the layout's CardView rather than parent, which the cast in bind
    // depends on; attaching is done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.referral_home_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralHomeSnackbarBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // BottomSheet is taken from the root itself rather than searched for, so it has no null
      // check; it and getRoot() return the same CardView, and a root of another class fails here
      // with ClassCastException before any lookup runs.
      CardView BottomSheet = (CardView) rootView;

      // If et_referral_number is missing, id still holds it at the break, so the message names it
      // and none of the later views are checked.
      id = R.id.et_referral_number;
      EditText etReferralNumber = ViewBindings.findChildViewById(rootView, id);
      if (etReferralNumber == null) {
        break missingId;
      }

      id = R.id.iv_referral_close;
      ImageView ivReferralClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReferralClose == null) {
        break missingId;
      }

      id = R.id.iv_referral_contact;
      ImageView ivReferralContact = ViewBindings.findChildViewById(rootView, id);
      if (ivReferralContact == null) {
        break missingId;
      }

      id = R.id.tv_referrer;
      TextView tvReferrer = ViewBindings.findChildViewById(rootView, id);
      if (tvReferrer == null) {
        break missingId;
      }

      id = R.id.txt_referral_apply;
      TextView txtReferralApply = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralApply == null) {
        break missingId;
      }

      id = R.id.txt_referral_message;
      TextView txtReferralMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralMessage == null) {
        break missingId;
      }

      // rootView is cast again for the root field; the result is the same object passed as
      // BottomSheet.
      return new ReferralHomeSnackbarBinding((CardView) rootView, BottomSheet, etReferralNumber,
          ivReferralClose, ivReferralContact, tvReferrer, txtReferralApply, txtReferralMessage);
    }
    // Converts the failed id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
