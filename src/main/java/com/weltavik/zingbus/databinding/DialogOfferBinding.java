/*
 * Connects the dialog_offer layout to typed view references. Inflate builds the tree and passes
 * its root to bind, which finds eleven child views by id in a fixed order. The private constructor
 * then stores those views in final fields together with the LinearLayout root. Bind throws if an
 * id is absent or the root is not a LinearLayout, so a finished binding always has every field
 * set. The binding only holds references: the card, image buttons, RecyclerView and text views are
 * configured by whoever uses them.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class DialogOfferBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvOfferCardview;

  @NonNull
  public final ImageView imgOffer;

  @NonNull
  public final ImageButton imgbOfferClose;

  @NonNull
  public final ImageButton imgbOfferCloseAfter;

  @NonNull
  public final ImageButton imgbOfferCopy;

  @NonNull
  public final LinearLayout llMore;

  /**
   * Bind only finds this RecyclerView; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView rvTnc;

  @NonNull
  public final TextView tvOfferHeading;

  @NonNull
  public final TextView tvOfferHeadingDes;

  @NonNull
  public final TextView tvOfferName;

  @NonNull
  public final TextView txtMore;

  /**
   * Called only by bind once every lookup has succeeded, so every argument refers to a view inside
   * rootView.
   */
  private DialogOfferBinding(@NonNull LinearLayout rootView, @NonNull CardView cvOfferCardview,
      @NonNull ImageView imgOffer, @NonNull ImageButton imgbOfferClose,
      @NonNull ImageButton imgbOfferCloseAfter, @NonNull ImageButton imgbOfferCopy,
      @NonNull LinearLayout llMore, @NonNull RecyclerView rvTnc, @NonNull TextView tvOfferHeading,
      @NonNull TextView tvOfferHeadingDes, @NonNull TextView tvOfferName,
      @NonNull TextView txtMore) {
    this.rootView = rootView;
    this.cvOfferCardview = cvOfferCardview;
    this.imgOffer = imgOffer;
    this.imgbOfferClose = imgbOfferClose;
    this.imgbOfferCloseAfter = imgbOfferCloseAfter;
    this.imgbOfferCopy = imgbOfferCopy;
    this.llMore = llMore;
    this.rvTnc = rvTnc;
    this.tvOfferHeading = tvOfferHeading;
    this.tvOfferHeadingDes = tvOfferHeadingDes;
    this.tvOfferName = tvOfferName;
    this.txtMore = txtMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the inflated root itself. Parent is still
    // used to derive layout params from the root's attributes.
    View root = inflater.inflate(R.layout.dialog_offer, parent, false);
    // addView dereferences parent, so attachToParent true with a null parent fails at this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfferBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is overwritten before each one. If img_offer and
      // txt_more are both absent, only img_offer is reported.
      id = R.id.cv_offer_cardview;
      CardView cvOfferCardview = ViewBindings.findChildViewById(rootView, id);
      if (cvOfferCardview == null) {
        break missingId;
      }

      id = R.id.img_offer;
      ImageView imgOffer = ViewBindings.findChildViewById(rootView, id);
      if (imgOffer == null) {
        break missingId;
      }

      id = R.id.imgb_offer_close;
      ImageButton imgbOfferClose = ViewBindings.findChildViewById(rootView, id);
      if (imgbOfferClose == null) {
        break missingId;
      }

      id = R.id.imgb_offer_close_after;
      ImageButton imgbOfferCloseAfter = ViewBindings.findChildViewById(rootView, id);
      if (imgbOfferCloseAfter == null) {
        break missingId;
      }

      id = R.id.imgb_offer_copy;
      ImageButton imgbOfferCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgbOfferCopy == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rv_tnc;
      RecyclerView rvTnc = ViewBindings.findChildViewById(rootView, id);
      if (rvTnc == null) {
        break missingId;
      }

      id = R.id.tv_offer_heading;
      TextView tvOfferHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferHeading == null) {
        break missingId;
      }

      id = R.id.tv_offer_heading_des;
      TextView tvOfferHeadingDes = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferHeadingDes == null) {
        break missingId;
      }

      id = R.id.tv_offer_name;
      TextView tvOfferName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferName == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      // Casting assumes the dialog_offer root is a LinearLayout; any other root type ends in
      // ClassCastException instead of the missing-view message.
      return new DialogOfferBinding((LinearLayout) rootView, cvOfferCardview, imgOffer,
          imgbOfferClose, imgbOfferCloseAfter, imgbOfferCopy, llMore, rvTnc, tvOfferHeading,
          tvOfferHeadingDes, tvOfferName, txtMore);
    }
    // Reached only through a break, when id still holds the constant whose lookup returned null.
    // getResourceName turns that number into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException with the id name appended, so a layout missing
    // rv_tnc fails when bind is called, not when the list is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
