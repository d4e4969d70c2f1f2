/*
 * Connects the dialog_free_return_coupon_applied layout to typed view references. Inflate builds
 * the view tree and passes its root to bind, which finds twelve child views by id and hands them
 * to the private constructor. The constructor stores them in final fields beside the
 * RelativeLayout root. Bind is the only way to get an instance, and it throws if an id is absent
 * or the root is not a RelativeLayout. The fields are never reassigned, so every reference belongs
 * to the same tree that getRoot returns.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class DialogFreeReturnCouponAppliedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot, unlike the public
   * child references below.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnOkay;

  @NonNull
  public final AppCompatImageView cross;

  @NonNull
  public final AppCompatImageView currency;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgCenter;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final AppCompatImageView timer;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTittleOne;

  @NonNull
  public final TextView tvTittleTwo;

  @NonNull
  public final TextView tvTwo;

  /**
   * Reached only from bind after all twelve lookups have returned a view, so none of these
   * arguments can be null here.
   */
  private DialogFreeReturnCouponAppliedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnOkay, @NonNull AppCompatImageView cross,
      @NonNull AppCompatImageView currency, @NonNull AppCompatImageView imgBackground,
      @NonNull AppCompatImageView imgCenter, @NonNull LinearLayout llMain,
      @NonNull AppCompatImageView timer, @NonNull TextView tvOne, @NonNull TextView tvTitle,
      @NonNull TextView tvTittleOne, @NonNull TextView tvTittleTwo, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.cross = cross;
    this.currency = currency;
    this.imgBackground = imgBackground;
    this.imgCenter = imgCenter;
    this.llMain = llMain;
    this.timer = timer;
    this.tvOne = tvOne;
    this.tvTitle = tvTitle;
    this.tvTittleOne = tvTittleOne;
    this.tvTittleTwo = tvTittleTwo;
    this.tvTwo = tvTwo;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeReturnCouponAppliedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must place getRoot() in a dialog or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeReturnCouponAppliedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from the root's width and height
    // attributes. Passing false for attach makes inflate return the layout root rather than
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.dialog_free_return_coupon_applied, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeReturnCouponAppliedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This order decides which id is reported when several are missing: with both cross and
      // timer absent, only cross is named.
      id = R.id.btnOkay;
      AppCompatButton btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.cross;
      AppCompatImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.currency;
      AppCompatImageView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgCenter;
      AppCompatImageView imgCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.timer;
      AppCompatImageView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTittleOne;
      TextView tvTittleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTittleOne == null) {
        break missingId;
      }

      id = R.id.tvTittleTwo;
      TextView tvTittleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTittleTwo == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example a root
      // passed in from another layout.
      return new DialogFreeReturnCouponAppliedBinding((RelativeLayout) rootView, btnOkay, cross,
          currency, imgBackground, imgCenter, llMain, timer, tvOne, tvTitle, tvTittleOne,
          tvTittleTwo, tvTwo);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // With tvOne absent, id still holds R.id.tvOne from its own lookup, so the message ends with
    // that id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
