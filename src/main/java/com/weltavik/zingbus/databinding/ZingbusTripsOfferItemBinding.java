/*
 * Binds the trips offer item layout with plain view binding, without observable state. inflate
 * always inflates without attaching, then optionally adds the root to the parent and calls bind.
 * bind looks up three child views by id and uses the root itself as offrLay. If any child is
 * missing, it throws with that child's resource name.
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

/**
 * Holds the root and three children found by id; offrLay and rootView are the same object.
 */
public final class ZingbusTripsOfferItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout offerHdr;

  @NonNull
  public final ImageView offerIv;

  @NonNull
  public final TextView offerTxt;

  @NonNull
  public final ConstraintLayout offrLay;

  private ZingbusTripsOfferItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ZingbusTripsOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZingbusTripsOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the item root, not the parent; parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.zingbus_trips_offer_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZingbusTripsOfferItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id, which the code
    // after the block reports.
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

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout offrLay = (ConstraintLayout) rootView;

      return new ZingbusTripsOfferItemBinding((ConstraintLayout) rootView, offerHdr, offerIv,
          offerTxt, offrLay);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
