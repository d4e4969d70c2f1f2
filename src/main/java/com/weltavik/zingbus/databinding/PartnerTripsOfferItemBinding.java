/*
 * Binds the partner_trips_offer_item resource to typed fields: a header container, an image and a
 * text view found by id, plus the root exposed a second time as offrLay. inflate builds the tree
 * and hands it to bind. bind throws for the first required child it cannot find and otherwise
 * returns the binding.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class PartnerTripsOfferItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout offerHdr;

  @NonNull
  public final ImageView offerIv;

  @NonNull
  public final TextView offerTxt;

  /**
   * Holds the same object as rootView, so changes made through either field affect the same view.
   */
  @NonNull
  public final ConstraintLayout offrLay;

  private PartnerTripsOfferItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout offerHdr, @NonNull ImageView offerIv, @NonNull TextView offerTxt,
      @NonNull ConstraintLayout offrLay) {
    this.rootView = rootView;
    this.offerHdr = offerHdr;
    this.offerIv = offerIv;
    this.offerTxt = offerTxt;
    this.offrLay = offrLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerTripsOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerTripsOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the item root, not the parent; attaching
    // follows separately.
    View root = inflater.inflate(R.layout.partner_trips_offer_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerTripsOfferItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each null lookup breaks out with id still set to the failed id. The return at the end means
    // the lines after the block run only on failure.
    missingId: {
      id = R.id.offer_hdr;
      ConstraintLayout offerHdr = ViewBindings.findChildViewById(rootView, id);
      if (offerHdr == null) {
        break missingId;
      }

      id = R.id.offer_Iv;
      ImageView offerIv = ViewBindings.findChildViewById(rootView, id);
      if (offerIv == null) {
        break missingId;
      }

      id = R.id.offer_txt;
      TextView offerTxt = ViewBindings.findChildViewById(rootView, id);
      if (offerTxt == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below
      // rootView's children and would never return rootView itself.
      ConstraintLayout offrLay = (ConstraintLayout) rootView;

      return new PartnerTripsOfferItemBinding((ConstraintLayout) rootView, offerHdr, offerIv,
          offerTxt, offrLay);
    }
    // getResourceName turns the failed id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
