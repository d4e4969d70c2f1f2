/*
 * Connects the dialog_offer_nocoupon layout to three typed views: an image, a close button and a
 * heading. Inflate builds the tree and passes its root to bind, which finds the three views and
 * builds the binding only if all are present. Bind throws on a missing id or a root that is not a
 * LinearLayout.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class DialogOfferNocouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOfferNo;

  @NonNull
  public final ImageButton imgbOfferCloseNo;

  @NonNull
  public final TextView tvOfferHeadingNo;

  /**
   * Private, so every instance comes from bind with all three views found.
   */
  private DialogOfferNocouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgOfferNo,
      @NonNull ImageButton imgbOfferCloseNo, @NonNull TextView tvOfferHeadingNo) {
    this.rootView = rootView;
    this.imgOfferNo = imgOfferNo;
    this.imgbOfferCloseNo = imgbOfferCloseNo;
    this.tvOfferHeadingNo = tvOfferHeadingNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfferNocouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach getRoot() to a dialog or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfferNocouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root, which bind needs. Parent, when given,
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_offer_nocoupon, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfferNocouponBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If both img_offer_no and tv_offer_heading_no are missing, this earlier lookup is the one
      // reported.
      id = R.id.img_offer_no;
      ImageView imgOfferNo = ViewBindings.findChildViewById(rootView, id);
      if (imgOfferNo == null) {
        break missingId;
      }

      id = R.id.imgb_offer_close_no;
      ImageButton imgbOfferCloseNo = ViewBindings.findChildViewById(rootView, id);
      if (imgbOfferCloseNo == null) {
        break missingId;
      }

      id = R.id.tv_offer_heading_no;
      TextView tvOfferHeadingNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferHeadingNo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogOfferNocouponBinding((LinearLayout) rootView, imgOfferNo, imgbOfferCloseNo,
          tvOfferHeadingNo);
    }
    // id holds the constant of the failed lookup, and getResourceName expands it to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
