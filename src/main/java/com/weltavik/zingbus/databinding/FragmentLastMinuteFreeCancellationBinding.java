/*
 * Gives typed access to the views of R.layout.fragment_last_minute_free_cancellation. That means
 * the root ConstraintLayout plus seventeen required children: text views, image views, cards, an
 * inner ConstraintLayout and an AppCompatButton. inflate builds the tree and passes its root to
 * bind. bind resolves every child by id, stops at the first absent one, and otherwise builds the
 * binding through the private constructor. After construction the object is read-only; callers
 * reach views through the public final fields and the root through getRoot.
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

/**
 * All fields are final and assigned once, so the binding stays tied to the single tree it was
 * created from.
 */
public final class FragmentLastMinuteFreeCancellationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only field whose layout id, assured_trips, uses an underscore, so the id and the
   * field name differ, and any search by resource name must use the id form.
   */
  @NonNull
  public final TextView assuredTrips;

  @NonNull
  public final AppCompatButton btnOk;

  /**
   * A second ConstraintLayout inside the tree, distinct from the private root returned by getRoot.
   */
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
  public final AppCompatImageView topImg;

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
   * bind is the only caller and passes views in declaration order, so adding a view means changing
   * the field list, this signature and the call in bind together.
   */
  private FragmentLastMinuteFreeCancellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView assuredTrips, @NonNull AppCompatButton btnOk,
      @NonNull ConstraintLayout clAssuredTrips, @NonNull CardView clBottom,
      @NonNull CardView cvAssuredTrip, @NonNull CardView cvCashBack, @NonNull CardView cvRandom,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgBus,
      @NonNull AppCompatImageView imgCashBack, @NonNull AppCompatImageView imgUser,
      @NonNull AppCompatImageView topImg, @NonNull TextView tvAssuredTrips,
      @NonNull TextView tvCashBack, @NonNull TextView tvRandomFaq, @NonNull TextView tvTerm,
      @NonNull TextView tvWhatDoWeOffer) {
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
    this.topImg = topImg;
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
  public static FragmentLastMinuteFreeCancellationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes produce no LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLastMinuteFreeCancellationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams; the inflater never attaches here, so the returned
    // view is the layout root even when parent is non-null.
    View root = inflater.inflate(R.layout.fragment_last_minute_free_cancellation, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLastMinuteFreeCancellationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    // Each failed check breaks out of this labeled block with id left at the failed lookup; the
    // block cannot fall through, because its last statement returns.
    missingId: {
      id = R.id.assured_trips;
      // findChildViewById searches the root's descendants, and the result is cast to the declared
      // type, so a view with this id of another class throws ClassCastException instead of
      // reaching the null check.
      TextView assuredTrips = ViewBindings.findChildViewById(rootView, id);
      if (assuredTrips == null) {
        break missingId;
      }

      id = R.id.btnOk;
      // The declared type is AppCompatButton, so the view with this id must be that class or a
      // subclass to pass the cast.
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

      id = R.id.topImg;
      AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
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

      // Argument order must match the constructor. Several parameters share a type (six TextViews,
      // five AppCompatImageViews and four CardViews), so a swapped pair would still compile and
      // bind the wrong view. The root cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentLastMinuteFreeCancellationBinding((ConstraintLayout) rootView,
          assuredTrips, btnOk, clAssuredTrips, clBottom, cvAssuredTrip, cvCashBack, cvRandom,
          imgBack, imgBus, imgCashBack, imgUser, topImg, tvAssuredTrips, tvCashBack, tvRandomFaq,
          tvTerm, tvWhatDoWeOffer);
    }
    // Reached only after a break; getResourceName gives the name form of the failed id, for
    // example one ending in id/tvTerm when that lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
