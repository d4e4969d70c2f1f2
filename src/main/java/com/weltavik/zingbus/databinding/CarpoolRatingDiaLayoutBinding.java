/*
 * Holds references to the views of the carpool_rating_dia_layout layout. Its root ConstraintLayout
 * contains a button, an EditText, a title text, three AppCompatImageView fields, five ImageView
 * fields named star1 to star5, and two container layouts. Callers obtain a holder either through
 * inflate, which inflates the tree and delegates to bind, or through bind directly on an existing
 * tree. bind checks the thirteen children in declaration order and either returns a holder with
 * all of them set or throws, naming the first one missing.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class CarpoolRatingDiaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView imageClose;

  /**
   * A container exposed alongside the children it holds; the holder keeps references to both the
   * container and the views inside it.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final AppCompatImageView profileIc;

  /**
   * The only editable input in this holder; its text is read from the view at the time the caller
   * asks for it, since the holder keeps no copy.
   */
  @NonNull
  public final EditText reviewEt;

  /**
   * star1 through star5 are five separate fields rather than an array, so any code that handles
   * them together must address each one by name.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView verifiedBg;

  /**
   * Takes the thirteen children in the same order in which bind resolves them; the only call to
   * this private constructor is in bind, so a change to the fields must be matched there.
   */
  private CarpoolRatingDiaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatImageView imageClose, @NonNull LinearLayout linearLayout4,
      @NonNull AppCompatImageView profileIc, @NonNull EditText reviewEt, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
      @NonNull ImageView star5, @NonNull TextView tvTitle, @NonNull AppCompatImageView verifiedBg) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.constraintLayout = constraintLayout;
    this.imageClose = imageClose;
    this.linearLayout4 = linearLayout4;
    this.profileIc = profileIc;
    this.reviewEt = reviewEt;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.tvTitle = tvTitle;
    this.verifiedBg = verifiedBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarpoolRatingDiaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarpoolRatingDiaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root that bind expects, not
    // parent.
    View root = inflater.inflate(R.layout.carpool_rating_dia_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarpoolRatingDiaLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If star3 and tvTitle are both missing, the checks for btnProceed through star2 pass, the
    // break happens at star3 with id set to R.id.star3, and tvTitle is never looked up.
    missingId: {
      id = R.id.btnProceed;
      // The view found under each id must be of the local variable's type, here AppCompatButton; a
      // different class at that id makes the assignment throw ClassCastException.
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageClose;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.profileIc;
      AppCompatImageView profileIc = ViewBindings.findChildViewById(rootView, id);
      if (profileIc == null) {
        break missingId;
      }

      id = R.id.review_et;
      EditText reviewEt = ViewBindings.findChildViewById(rootView, id);
      if (reviewEt == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verifiedBg;
      AppCompatImageView verifiedBg = ViewBindings.findChildViewById(rootView, id);
      if (verifiedBg == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups have succeeded; the root must be a
      // ConstraintLayout, or the cast throws.
      return new CarpoolRatingDiaLayoutBinding((ConstraintLayout) rootView, btnProceed,
          constraintLayout, imageClose, linearLayout4, profileIc, reviewEt, star1, star2, star3,
          star4, star5, tvTitle, verifiedBg);
    }
    // The name comes from the root's Resources, so the message names the view, for example
    // com.weltavik.zingbus:id/review_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
