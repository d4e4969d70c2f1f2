/*
 * Inflates the fragment_zingbus_offerings_detail layout, or wraps a copy of it that is already
 * inflated, and keeps typed references to its ConstraintLayout root and nineteen child views. Both
 * inflate overloads end in bind. bind looks up every child by id in a fixed order and builds a
 * binding only when all of them are found. A missing child stops the lookups at once and is
 * reported as a NullPointerException naming that id, so a caller gets either a complete binding or
 * none.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class FragmentZingbusOfferingsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null by construction, because bind throws before the constructor
   * runs if any lookup returns null; all fields are final, so a binding never changes after bind
   * returns it.
   */
  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final CardView clBottom;

  @NonNull
  public final ConstraintLayout clLookFor;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final View gradient;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final AppCompatImageView imgPerson;

  @NonNull
  public final AppCompatImageView imgType;

  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final RecyclerView rvFeatures;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvOurPartners;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvFaq;

  @NonNull
  public final AppCompatTextView tvFeatures;

  @NonNull
  public final AppCompatTextView tvOurPartners;

  @NonNull
  public final AppCompatTextView tvOurPartnersDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the parameters follow the same order as the constructor call at the end of bind.
   */
  private FragmentZingbusOfferingsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull CardView clBottom,
      @NonNull ConstraintLayout clLookFor, @NonNull ConstraintLayout clUser, @NonNull View gradient,
      @NonNull AppCompatImageView imgLogo, @NonNull AppCompatImageView imgPerson,
      @NonNull AppCompatImageView imgType, @NonNull RecyclerView rvFaq,
      @NonNull RecyclerView rvFeatures, @NonNull RecyclerView rvImages,
      @NonNull RecyclerView rvOurPartners, @NonNull NestedScrollView scroll,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvFaq,
      @NonNull AppCompatTextView tvFeatures, @NonNull AppCompatTextView tvOurPartners,
      @NonNull AppCompatTextView tvOurPartnersDescription,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.clBottom = clBottom;
    this.clLookFor = clLookFor;
    this.clUser = clUser;
    this.gradient = gradient;
    this.imgLogo = imgLogo;
    this.imgPerson = imgPerson;
    this.imgType = imgType;
    this.rvFaq = rvFaq;
    this.rvFeatures = rvFeatures;
    this.rvImages = rvImages;
    this.rvOurPartners = rvOurPartners;
    this.scroll = scroll;
    this.tvDescription = tvDescription;
    this.tvFaq = tvFaq;
    this.tvFeatures = tvFeatures;
    this.tvOurPartners = tvOurPartners;
    this.tvOurPartnersDescription = tvOurPartnersDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the root gets no layout params from a container and
   * the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static FragmentZingbusOfferingsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZingbusOfferingsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the inflater can build
    // layout params for the root. Attaching is done by hand below, because inflating with attach
    // true would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_zingbus_offerings_detail, parent, false);
    // parent is nullable in the signature, but calling with attachToParent true and a null parent
    // makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZingbusOfferingsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // On success the method returns from inside the block, so the statements after it run only
    // when a lookup failed.
    missingId: {
      // id is set before each lookup, so a break reports the id just tried. Lookups run in
      // declaration order, so when several views are missing only the first is named. Example: if
      // btnOk and clBottom resolve but clLookFor does not, the block exits with id equal to
      // R.id.clLookFor.
      id = R.id.btnOk;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type. A view with this id but of another class fails with a ClassCastException instead of
      // being reported as missing.
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.clBottom;
      CardView clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clLookFor;
      ConstraintLayout clLookFor = ViewBindings.findChildViewById(rootView, id);
      if (clLookFor == null) {
        break missingId;
      }

      id = R.id.clUser;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgPerson;
      AppCompatImageView imgPerson = ViewBindings.findChildViewById(rootView, id);
      if (imgPerson == null) {
        break missingId;
      }

      id = R.id.imgType;
      AppCompatImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.rvFaq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      id = R.id.rvFeatures;
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvOurPartners;
      RecyclerView rvOurPartners = ViewBindings.findChildViewById(rootView, id);
      if (rvOurPartners == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFaq;
      AppCompatTextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tvFeatures;
      AppCompatTextView tvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatures == null) {
        break missingId;
      }

      id = R.id.tvOurPartners;
      AppCompatTextView tvOurPartners = ViewBindings.findChildViewById(rootView, id);
      if (tvOurPartners == null) {
        break missingId;
      }

      id = R.id.tvOurPartnersDescription;
      AppCompatTextView tvOurPartnersDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOurPartnersDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the inflated root is not a ConstraintLayout; it is
      // reached only after all nineteen children have been found.
      return new FragmentZingbusOfferingsDetailBinding((ConstraintLayout) rootView, btnOk, clBottom,
          clLookFor, clUser, gradient, imgLogo, imgPerson, imgType, rvFaq, rvFeatures, rvImages,
          rvOurPartners, scroll, tvDescription, tvFaq, tvFeatures, tvOurPartners,
          tvOurPartnersDescription, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view in readable form rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
