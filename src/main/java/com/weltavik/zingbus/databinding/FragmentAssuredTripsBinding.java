/*
 * View binding for the fragment_assured_trips layout, without the data binding layer. inflate
 * inflates the layout and passes its root to bind. bind looks up sixteen child views by id and
 * wraps them, together with the root ConstraintLayout, in an immutable holder. Every lookup is
 * required: the first one that finds nothing ends the search, and a NullPointerException naming
 * that view's resource is thrown, so a returned instance never holds a null field.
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

public final class FragmentAssuredTripsBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast in bind and handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView assuredTrips;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ConstraintLayout clAssuredTrips;

  @NonNull
  public final CardView clBottom;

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
  public final AppCompatImageView imgUser;

  @NonNull
  public final TextView tvAssuredTrips;

  @NonNull
  public final TextView tvCashBack;

  @NonNull
  public final TextView tvRandomFaq;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvWhatDoWeOffer;

  /**
   * Private, so bind is the only way in, and bind reaches this call only after all sixteen lookups
   * succeed.
   */
  private FragmentAssuredTripsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView assuredTrips, @NonNull AppCompatButton btnOk,
      @NonNull ConstraintLayout clAssuredTrips, @NonNull CardView clBottom,
      @NonNull CardView cvAssuredTrip, @NonNull CardView cvCashBack, @NonNull CardView cvRandom,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgBus,
      @NonNull AppCompatImageView imgCashBack, @NonNull AppCompatImageView imgUser,
      @NonNull TextView tvAssuredTrips, @NonNull TextView tvCashBack,
      @NonNull TextView tvRandomFaq, @NonNull TextView tvTerm, @NonNull TextView tvWhatDoWeOffer) {
    this.rootView = rootView;
    this.assuredTrips = assuredTrips;
    this.btnOk = btnOk;
    this.clAssuredTrips = clAssuredTrips;
    this.clBottom = clBottom;
    this.cvAssuredTrip = cvAssuredTrip;
    this.cvCashBack = cvCashBack;
    this.cvRandom = cvRandom;
    this.imgBack = imgBack;
    this.imgBus = imgBus;
    this.imgCashBack = imgCashBack;
    this.imgUser = imgUser;
    this.tvAssuredTrips = tvAssuredTrips;
    this.tvCashBack = tvCashBack;
    this.tvRandomFaq = tvRandomFaq;
    this.tvTerm = tvTerm;
    this.tvWhatDoWeOffer = tvWhatDoWeOffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssuredTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssuredTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, because with attachment on LayoutInflater returns the
    // parent instead of the layout's root, and bind needs the root. The parent still supplies
    // layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_assured_trips, parent, false);
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssuredTripsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the labeled block can name the view
    // that was not found.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the return; for example, if
    // btnOk is absent, id is still R.id.btnOk at the break and the message names that resource.
    missingId: {
      id = R.id.assured_trips;
      // findChildViewById searches the children of rootView and their descendants, so rootView's
      // own id is not matched.
      TextView assuredTrips = ViewBindings.findChildViewById(rootView, id);
      if (assuredTrips == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.clAssuredTrips;
      ConstraintLayout clAssuredTrips = ViewBindings.findChildViewById(rootView, id);
      if (clAssuredTrips == null) {
        break missingId;
      }

      id = R.id.clBottom;
      CardView clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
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

      // Casting rootView requires the passed view to be a ConstraintLayout, which holds when it is
      // this layout's root; any other view type raises ClassCastException.
      return new FragmentAssuredTripsBinding((ConstraintLayout) rootView, assuredTrips, btnOk,
          clAssuredTrips, clBottom, cvAssuredTrip, cvCashBack, cvRandom, imgBack, imgBus,
          imgCashBack, imgUser, tvAssuredTrips, tvCashBack, tvRandomFaq, tvTerm, tvWhatDoWeOffer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
