/*
 * Binds a row whose ConstraintLayout root also serves as clOffer. Inside it are a CardView, an
 * image view, a LinearLayout and three text views. inflate builds the views and hands the root to
 * bind, which needs no lookup for the root and checks the six children in a fixed order. It throws
 * a NullPointerException naming the first ID not found. The private constructor runs only after
 * all six are found, so a returned binding never holds a null field.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class AdapterOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under its own name by bind.
   */
  @NonNull
  public final ConstraintLayout clOffer;

  @NonNull
  public final CardView clOfferCategory;

  @NonNull
  public final AppCompatImageView imgOfferType;

  @NonNull
  public final LinearLayout llOfferBg;

  @NonNull
  public final TextView tvOfferDescription;

  @NonNull
  public final TextView tvOfferTitle;

  @NonNull
  public final TextView tvOfferType;

  private AdapterOffersBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clOffer,
      @NonNull CardView clOfferCategory, @NonNull AppCompatImageView imgOfferType,
      @NonNull LinearLayout llOfferBg, @NonNull TextView tvOfferDescription,
      @NonNull TextView tvOfferTitle, @NonNull TextView tvOfferType) {
    this.rootView = rootView;
    this.clOffer = clOffer;
    this.clOfferCategory = clOfferCategory;
    this.imgOfferType = imgOfferType;
    this.llOfferBg = llOfferBg;
    this.tvOfferDescription = tvOfferDescription;
    this.tvOfferTitle = tvOfferTitle;
    this.tvOfferType = tvOfferType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false lets parent shape the layout params without adding the view;
    // addView follows only when attachToParent is true, and a null parent then throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOffersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    // Example: in a layout that lacks llOfferBg, clOfferCategory and imgOfferType are found, id is
    // set to R.id.llOfferBg and the lookup returns null. The break then skips the three text
    // views, so the message names llOfferBg even if those text views are missing too.
    missingId: {
      ConstraintLayout clOffer = (ConstraintLayout) rootView;

      id = R.id.clOfferCategory;
      CardView clOfferCategory = ViewBindings.findChildViewById(rootView, id);
      if (clOfferCategory == null) {
        break missingId;
      }

      id = R.id.imgOfferType;
      AppCompatImageView imgOfferType = ViewBindings.findChildViewById(rootView, id);
      if (imgOfferType == null) {
        break missingId;
      }

      id = R.id.llOfferBg;
      LinearLayout llOfferBg = ViewBindings.findChildViewById(rootView, id);
      if (llOfferBg == null) {
        break missingId;
      }

      id = R.id.tvOfferDescription;
      TextView tvOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDescription == null) {
        break missingId;
      }

      id = R.id.tvOfferTitle;
      TextView tvOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTitle == null) {
        break missingId;
      }

      id = R.id.tvOfferType;
      TextView tvOfferType = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferType == null) {
        break missingId;
      }

      // clOffer and the cast root passed first are one object, so changes made through either
      // field affect the same view.
      return new AdapterOffersBinding((ConstraintLayout) rootView, clOffer, clOfferCategory,
          imgOfferType, llOfferBg, tvOfferDescription, tvOfferTitle, tvOfferType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
