/*
 * Holds typed references to the twenty-one children of the fragment_on_time_guarantee layout,
 * among them two AppCompatButtons, several CardViews, images and text views, under a
 * ConstraintLayout root. Either inflate overload inflates the layout and passes the root to bind.
 * bind looks up every child in a fixed order and stops at the first one it cannot find. Only when
 * all are present does it call the private constructor, which stores them in public final fields.
 * Holding an instance keeps those views reachable, and getRoot() returns the top view for the
 * caller to display.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class FragmentOnTimeGuaranteeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the exact spelling of its id, R.id.OnTimeGuarantee, capital initial included.
   * It is an instance field even though the name reads like a type.
   */
  @NonNull
  public final TextView OnTimeGuarantee;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatButton btnRaiseRequest;

  @NonNull
  public final ConstraintLayout clAssuredTrips;

  /**
   * Typed as CardView, the same type bind asks for under R.id.clBottom. findChildViewById is
   * generic, so the returned view is cast to this type at the call, and a view of another class
   * under this id would throw ClassCastException in bind.
   */
  @NonNull
  public final CardView clBottom;

  @NonNull
  public final ConstraintLayout clClaimRequest;

  @NonNull
  public final CardView cvAssuredTrip;

  @NonNull
  public final CardView cvCashBack;

  @NonNull
  public final CardView cvRandom;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgBus;

  @NonNull
  public final AppCompatImageView imgCashBack;

  @NonNull
  public final AppCompatImageView imgStopWatch;

  @NonNull
  public final AppCompatImageView imgUser;

  @NonNull
  public final TextView tvAssuredTrips;

  @NonNull
  public final TextView tvCashBack;

  @NonNull
  public final TextView tvClaimRequest;

  @NonNull
  public final TextView tvOnTime;

  @NonNull
  public final TextView tvRandomFaq;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvWhatDoWeOffer;

  /**
   * Takes the root plus twenty-one children in the order bind passes them. Many parameters share a
   * type (seven TextViews, five AppCompatImageViews), so swapping two of them here or at the call
   * in bind would still compile and quietly store the wrong view in a field.
   */
  private FragmentOnTimeGuaranteeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView OnTimeGuarantee, @NonNull AppCompatButton btnOk,
      @NonNull AppCompatButton btnRaiseRequest, @NonNull ConstraintLayout clAssuredTrips,
      @NonNull CardView clBottom, @NonNull ConstraintLayout clClaimRequest,
      @NonNull CardView cvAssuredTrip, @NonNull CardView cvCashBack, @NonNull CardView cvRandom,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgBus,
      @NonNull AppCompatImageView imgCashBack, @NonNull AppCompatImageView imgStopWatch,
      @NonNull AppCompatImageView imgUser, @NonNull TextView tvAssuredTrips,
      @NonNull TextView tvCashBack, @NonNull TextView tvClaimRequest, @NonNull TextView tvOnTime,
      @NonNull TextView tvRandomFaq, @NonNull TextView tvTerm, @NonNull TextView tvWhatDoWeOffer) {
    this.rootView = rootView;
    this.OnTimeGuarantee = OnTimeGuarantee;
    this.btnOk = btnOk;
    this.btnRaiseRequest = btnRaiseRequest;
    this.clAssuredTrips = clAssuredTrips;
    this.clBottom = clBottom;
    this.clClaimRequest = clClaimRequest;
    this.cvAssuredTrip = cvAssuredTrip;
    this.cvCashBack = cvCashBack;
    this.cvRandom = cvRandom;
    this.imgBack = imgBack;
    this.imgBus = imgBus;
    this.imgCashBack = imgCashBack;
    this.imgStopWatch = imgStopWatch;
    this.imgUser = imgUser;
    this.tvAssuredTrips = tvAssuredTrips;
    this.tvCashBack = tvCashBack;
    this.tvClaimRequest = tvClaimRequest;
    this.tvOnTime = tvOnTime;
    this.tvRandomFaq = tvRandomFaq;
    this.tvTerm = tvTerm;
    this.tvWhatDoWeOffer = tvWhatDoWeOffer;
  }

  /**
   * Returns the same ConstraintLayout that bind received and cast, not a new view, so the caller
   * adds exactly the tree whose children these fields point to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnTimeGuaranteeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back without parent-derived layout params, for
    // the caller to add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnTimeGuaranteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout params; attachToRoot is false so the call returns
    // the inflated root rather than the parent. Attaching happens by hand on the next lines, after
    // which bind still receives the root.
    View root = inflater.inflate(R.layout.fragment_on_time_guarantee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnTimeGuaranteeBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block with a break on every null lookup. Because id is assigned just before each
    // lookup, falling out of the block leaves id equal to the first missing child's id. For
    // example, if tvOnTime and tvTerm are both absent, tvOnTime is reported because it is checked
    // first.
    missingId: {
      id = R.id.OnTimeGuarantee;
      TextView OnTimeGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (OnTimeGuarantee == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnRaiseRequest;
      AppCompatButton btnRaiseRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRaiseRequest == null) {
        break missingId;
      }

      id = R.id.clAssuredTrips;
      ConstraintLayout clAssuredTrips = ViewBindings.findChildViewById(rootView, id);
      if (clAssuredTrips == null) {
        break missingId;
      }

      // The CardView lookup works like the ConstraintLayout lookups around it: the type comes from
      // the variable, not from the id's prefix.
      id = R.id.clBottom;
      CardView clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clClaimRequest;
      ConstraintLayout clClaimRequest = ViewBindings.findChildViewById(rootView, id);
      if (clClaimRequest == null) {
        break missingId;
      }

      id = R.id.cvAssuredTrip;
      CardView cvAssuredTrip = ViewBindings.findChildViewById(rootView, id);
      if (cvAssuredTrip == null) {
        break missingId;
      }

      id = R.id.cvCashBack;
      CardView cvCashBack = ViewBindings.findChildViewById(rootView, id);
      if (cvCashBack == null) {
        break missingId;
      }

      id = R.id.cvRandom;
      CardView cvRandom = ViewBindings.findChildViewById(rootView, id);
      if (cvRandom == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBus;
      AppCompatImageView imgBus = ViewBindings.findChildViewById(rootView, id);
      if (imgBus == null) {
        break missingId;
      }

      id = R.id.imgCashBack;
      AppCompatImageView imgCashBack = ViewBindings.findChildViewById(rootView, id);
      if (imgCashBack == null) {
        break missingId;
      }

      id = R.id.imgStopWatch;
      AppCompatImageView imgStopWatch = ViewBindings.findChildViewById(rootView, id);
      if (imgStopWatch == null) {
        break missingId;
      }

      id = R.id.imgUser;
      AppCompatImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.tvAssuredTrips;
      TextView tvAssuredTrips = ViewBindings.findChildViewById(rootView, id);
      if (tvAssuredTrips == null) {
        break missingId;
      }

      id = R.id.tvCashBack;
      TextView tvCashBack = ViewBindings.findChildViewById(rootView, id);
      if (tvCashBack == null) {
        break missingId;
      }

      id = R.id.tvClaimRequest;
      TextView tvClaimRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimRequest == null) {
        break missingId;
      }

      id = R.id.tvOnTime;
      TextView tvOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTime == null) {
        break missingId;
      }

      id = R.id.tvRandomFaq;
      TextView tvRandomFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomFaq == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.tvWhatDoWeOffer;
      TextView tvWhatDoWeOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatDoWeOffer == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded, so every @NonNull field receives a
      // real view. The cast requires the bound view to be a ConstraintLayout.
      return new FragmentOnTimeGuaranteeBinding((ConstraintLayout) rootView, OnTimeGuarantee, btnOk,
          btnRaiseRequest, clAssuredTrips, clBottom, clClaimRequest, cvAssuredTrip, cvCashBack,
          cvRandom, imgBack, imgBus, imgCashBack, imgStopWatch, imgUser, tvAssuredTrips, tvCashBack,
          tvClaimRequest, tvOnTime, tvRandomFaq, tvTerm, tvWhatDoWeOffer);
    }
    // Runs only after a break. getResourceName turns the numeric id into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
