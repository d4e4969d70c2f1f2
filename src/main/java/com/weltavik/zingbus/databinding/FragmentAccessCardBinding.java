/*
 * Binds the access-card screen: twenty-nine child views looked up by id, plus the root itself,
 * exposed as clScreen. bind searches below the root for each child in the order of the fields. The
 * first one that is missing stops the search and throws with that id's resource name. inflate
 * creates the layout and delegates to bind, and the private constructor only stores views, so
 * every public field is non-null once a binding exists.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.infinitebanner.InfiniteBannerView;
import com.rd.PageIndicatorView;
import com.weltavik.zingbus.R;

/**
 * A view binding for {@link FragmentAccessCardBinding}.
 */
public final class FragmentAccessCardBinding implements ViewBinding {

  /**
   * The same object as clScreen; bind stores the root under both names.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first lookup in bind, so if the layout lacks this view the error names this id
   * even when other views are missing too.
   */
  @NonNull
  public final InfiniteBannerView InfiniteBannerView;

  @NonNull
  public final CardView cVNonRecommended;

  @NonNull
  public final ConstraintLayout clActiveCard;

  @NonNull
  public final ConstraintLayout clCards;

  @NonNull
  public final ConstraintLayout clDataNotAvailable;

  @NonNull
  public final ConstraintLayout clEacLogo;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clLogoUnavailable;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clNonRecommended;

  @NonNull
  public final ConstraintLayout clNotActive;

  @NonNull
  public final ConstraintLayout clRecommended;

  @NonNull
  public final ConstraintLayout clScreen;

  @NonNull
  public final TextView dsc;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View highLighter;

  @NonNull
  public final ImageView ivConfetti;

  @NonNull
  public final ImageView ivEacCardLogo;

  @NonNull
  public final ImageView ivEacTextLogo;

  @NonNull
  public final ImageView ivLogoNotAvailable;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final RecyclerView rvRecommended;

  /**
   * Found under the id shimmer_layout, the only id in this binding whose spelling differs from its
   * field name.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvActiveCardLabel;

  /**
   * Despite the tv prefix, this field, tvLogo, tvLogoText and tvViewMore hold AppCompatImageView
   * instances, so no text setters are available on them.
   */
  @NonNull
  public final AppCompatImageView tvBackBtn;

  @NonNull
  public final TextView tvIntroducing;

  @NonNull
  public final AppCompatImageView tvLogo;

  @NonNull
  public final AppCompatImageView tvLogoText;

  @NonNull
  public final TextView tvNotActiveDescription;

  @NonNull
  public final TextView tvRecommendedCards;

  @NonNull
  public final AppCompatImageView tvViewMore;

  /**
   * Only bind calls this, after every lookup has succeeded. It stores each view without checks,
   * and clScreen arrives as the same object as rootView.
   */
  private FragmentAccessCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull InfiniteBannerView InfiniteBannerView, @NonNull CardView cVNonRecommended,
      @NonNull ConstraintLayout clActiveCard, @NonNull ConstraintLayout clCards,
      @NonNull ConstraintLayout clDataNotAvailable, @NonNull ConstraintLayout clEacLogo,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clLogoUnavailable,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clNonRecommended,
      @NonNull ConstraintLayout clNotActive, @NonNull ConstraintLayout clRecommended,
      @NonNull ConstraintLayout clScreen, @NonNull TextView dsc, @NonNull View highLighter,
      @NonNull ImageView ivConfetti, @NonNull ImageView ivEacCardLogo,
      @NonNull ImageView ivEacTextLogo, @NonNull ImageView ivLogoNotAvailable,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull RecyclerView rvRecommended,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvActiveCardLabel,
      @NonNull AppCompatImageView tvBackBtn, @NonNull TextView tvIntroducing,
      @NonNull AppCompatImageView tvLogo, @NonNull AppCompatImageView tvLogoText,
      @NonNull TextView tvNotActiveDescription, @NonNull TextView tvRecommendedCards,
      @NonNull AppCompatImageView tvViewMore) {
    this.rootView = rootView;
    this.InfiniteBannerView = InfiniteBannerView;
    this.cVNonRecommended = cVNonRecommended;
    this.clActiveCard = clActiveCard;
    this.clCards = clCards;
    this.clDataNotAvailable = clDataNotAvailable;
    this.clEacLogo = clEacLogo;
    this.clHeader = clHeader;
    this.clLogoUnavailable = clLogoUnavailable;
    this.clMain = clMain;
    this.clNonRecommended = clNonRecommended;
    this.clNotActive = clNotActive;
    this.clRecommended = clRecommended;
    this.clScreen = clScreen;
    this.dsc = dsc;
    this.highLighter = highLighter;
    this.ivConfetti = ivConfetti;
    this.ivEacCardLogo = ivEacCardLogo;
    this.ivEacTextLogo = ivEacTextLogo;
    this.ivLogoNotAvailable = ivLogoNotAvailable;
    this.pageIndicatorView = pageIndicatorView;
    this.rvRecommended = rvRecommended;
    this.shimmerLayout = shimmerLayout;
    this.tvActiveCardLabel = tvActiveCardLabel;
    this.tvBackBtn = tvBackBtn;
    this.tvIntroducing = tvIntroducing;
    this.tvLogo = tvLogo;
    this.tvLogoText = tvLogoText;
    this.tvNotActiveDescription = tvNotActiveDescription;
    this.tvRecommendedCards = tvRecommendedCards;
    this.tvViewMore = tvViewMore;
  }

  /**
   * Returns the layout root, the same view as clScreen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container, and the
    // caller must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view manually keeps root as the layout's own root, which bind
    // needs. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_access_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.InfiniteBannerView;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id.
      InfiniteBannerView InfiniteBannerView = ViewBindings.findChildViewById(rootView, id);
      if (InfiniteBannerView == null) {
        break missingId;
      }

      // Order matters only for reporting. If both cVNonRecommended and clActiveCard are absent,
      // the block exits here first and the message names cVNonRecommended.
      id = R.id.cVNonRecommended;
      CardView cVNonRecommended = ViewBindings.findChildViewById(rootView, id);
      if (cVNonRecommended == null) {
        break missingId;
      }

      id = R.id.clActiveCard;
      ConstraintLayout clActiveCard = ViewBindings.findChildViewById(rootView, id);
      if (clActiveCard == null) {
        break missingId;
      }

      id = R.id.clCards;
      ConstraintLayout clCards = ViewBindings.findChildViewById(rootView, id);
      if (clCards == null) {
        break missingId;
      }

      id = R.id.clDataNotAvailable;
      ConstraintLayout clDataNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (clDataNotAvailable == null) {
        break missingId;
      }

      id = R.id.clEacLogo;
      ConstraintLayout clEacLogo = ViewBindings.findChildViewById(rootView, id);
      if (clEacLogo == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clLogoUnavailable;
      ConstraintLayout clLogoUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (clLogoUnavailable == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.clNonRecommended;
      ConstraintLayout clNonRecommended = ViewBindings.findChildViewById(rootView, id);
      if (clNonRecommended == null) {
        break missingId;
      }

      id = R.id.clNotActive;
      ConstraintLayout clNotActive = ViewBindings.findChildViewById(rootView, id);
      if (clNotActive == null) {
        break missingId;
      }

      id = R.id.clRecommended;
      ConstraintLayout clRecommended = ViewBindings.findChildViewById(rootView, id);
      if (clRecommended == null) {
        break missingId;
      }

      // clScreen is not looked up, because the search covers only descendants. It is the root,
      // cast, so the layout root must be a ConstraintLayout.
      ConstraintLayout clScreen = (ConstraintLayout) rootView;

      id = R.id.dsc;
      TextView dsc = ViewBindings.findChildViewById(rootView, id);
      if (dsc == null) {
        break missingId;
      }

      id = R.id.highLighter;
      View highLighter = ViewBindings.findChildViewById(rootView, id);
      if (highLighter == null) {
        break missingId;
      }

      id = R.id.ivConfetti;
      ImageView ivConfetti = ViewBindings.findChildViewById(rootView, id);
      if (ivConfetti == null) {
        break missingId;
      }

      id = R.id.ivEacCardLogo;
      ImageView ivEacCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivEacCardLogo == null) {
        break missingId;
      }

      id = R.id.ivEacTextLogo;
      ImageView ivEacTextLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivEacTextLogo == null) {
        break missingId;
      }

      id = R.id.ivLogoNotAvailable;
      ImageView ivLogoNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoNotAvailable == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      // The generic result is cast at the assignment, so a view of another type carrying this id
      // throws ClassCastException here rather than returning null.
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.rvRecommended;
      RecyclerView rvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommended == null) {
        break missingId;
      }

      // The resource id is shimmer_layout while the field is shimmerLayout; renaming either one in
      // the layout must be matched here.
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvActiveCardLabel;
      TextView tvActiveCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveCardLabel == null) {
        break missingId;
      }

      id = R.id.tvBackBtn;
      AppCompatImageView tvBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBackBtn == null) {
        break missingId;
      }

      id = R.id.tvIntroducing;
      TextView tvIntroducing = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroducing == null) {
        break missingId;
      }

      id = R.id.tvLogo;
      AppCompatImageView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tvLogoText;
      AppCompatImageView tvLogoText = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoText == null) {
        break missingId;
      }

      id = R.id.tvNotActiveDescription;
      TextView tvNotActiveDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotActiveDescription == null) {
        break missingId;
      }

      id = R.id.tvRecommendedCards;
      TextView tvRecommendedCards = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedCards == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      AppCompatImageView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast a second time for the rootView
      // argument.
      return new FragmentAccessCardBinding((ConstraintLayout) rootView, InfiniteBannerView,
          cVNonRecommended, clActiveCard, clCards, clDataNotAvailable, clEacLogo, clHeader,
          clLogoUnavailable, clMain, clNonRecommended, clNotActive, clRecommended, clScreen, dsc,
          highLighter, ivConfetti, ivEacCardLogo, ivEacTextLogo, ivLogoNotAvailable,
          pageIndicatorView, rvRecommended, shimmerLayout, tvActiveCardLabel, tvBackBtn,
          tvIntroducing, tvLogo, tvLogoText, tvNotActiveDescription, tvRecommendedCards,
          tvViewMore);
    }
    // At this point id holds the first id that failed. getResourceName gives its full name, in the
    // form package:id/name, for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
