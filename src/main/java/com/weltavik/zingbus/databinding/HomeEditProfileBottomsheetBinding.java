/*
 * Gives typed, final references to the views of the home_edit_profile_bottomsheet layout, so
 * callers need no id lookups of their own. The inflate methods build the view tree from that
 * layout and pass its root to bind. bind looks up each child by id in a fixed order and hands all
 * of them to the private constructor, or throws naming the first id it cannot find. A binding is
 * tied to one view tree: its fields are set once, and inflating again yields a new binding over
 * new views.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.weltavik.zingbus.R;

/**
 * Each public field is one child of the root; the root itself is kept private and reached through
 * getRoot.
 */
public final class HomeEditProfileBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView banner;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final ConstraintLayout clDob;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Typed as MaterialCardView although its name starts with cl, so bind expects a card under this
   * id.
   */
  @NonNull
  public final MaterialCardView clMain;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RecyclerView rvAvatar;

  @NonNull
  public final AppCompatTextView tvDob;

  @NonNull
  public final TextView tvDobLabel;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvEmailValidation;

  @NonNull
  public final TextView tvGenderLabel;

  /**
   * An ImageView despite the tv prefix, so text setters do not apply to it.
   */
  @NonNull
  public final ImageView tvNameInfo;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvSelectAvatar;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ConstraintLayout ui;

  private HomeEditProfileBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView banner, @NonNull AppCompatButton btnUpdate,
      @NonNull ConstraintLayout clDob, @NonNull ConstraintLayout clEmail,
      @NonNull ConstraintLayout clHeader, @NonNull MaterialCardView clMain,
      @NonNull ConstraintLayout clName, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etName, @NonNull ImageView ivEmail, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull RecyclerView rvAvatar, @NonNull AppCompatTextView tvDob,
      @NonNull TextView tvDobLabel, @NonNull TextView tvEmailLabel,
      @NonNull TextView tvEmailValidation, @NonNull TextView tvGenderLabel,
      @NonNull ImageView tvNameInfo, @NonNull TextView tvNameLabel, @NonNull TextView tvSelectAvatar,
      @NonNull TextView tvSkip, @NonNull ConstraintLayout ui) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnUpdate = btnUpdate;
    this.clDob = clDob;
    this.clEmail = clEmail;
    this.clHeader = clHeader;
    this.clMain = clMain;
    this.clName = clName;
    this.etEmail = etEmail;
    this.etName = etName;
    this.ivEmail = ivEmail;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rvAvatar = rvAvatar;
    this.tvDob = tvDob;
    this.tvDobLabel = tvDobLabel;
    this.tvEmailLabel = tvEmailLabel;
    this.tvEmailValidation = tvEmailValidation;
    this.tvGenderLabel = tvGenderLabel;
    this.tvNameInfo = tvNameInfo;
    this.tvNameLabel = tvNameLabel;
    this.tvSelectAvatar = tvSelectAvatar;
    this.tvSkip = tvSkip;
    this.ui = ui;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind; when built by inflate this is the layout's root, not
    // any parent it was added to.
    return rootView;
  }

  @NonNull
  public static HomeEditProfileBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and the inflater has no
    // container from which to build its layout parameters; the caller must add it or hand getRoot
    // to something that does.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeEditProfileBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater create layout parameters suited
    // to parent's type without attaching, and keeps the returned view the layout's root rather
    // than parent.
    View root = inflater.inflate(R.layout.home_edit_profile_bottomsheet, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since it is used here
      // without a check.
      parent.addView(root);
    }
    // Lookups search below root only, so whether root was attached does not change what bind
    // finds.
    return bind(root);
  }

  /**
   * Works on any already-built view whose root is a ConstraintLayout holding these ids, not only
   * one made by inflate; each lookup searches below rootView, so views with the same id elsewhere
   * in the window are not picked up.
   */
  @NonNull
  public static HomeEditProfileBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and falling to the
    // throw with id still set to the view that failed; for example, if etName is absent, the eight
    // lookups from banner to etEmail succeed and id holds R.id.etName.
    missingId: {
      id = R.id.banner;
      TextView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.clDob;
      ConstraintLayout clDob = ViewBindings.findChildViewById(rootView, id);
      if (clDob == null) {
        break missingId;
      }

      id = R.id.clEmail;
      ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clMain;
      // The lookup result is cast to the local's type, so a view with this id that is not a
      // MaterialCardView throws ClassCastException rather than the missing-view error.
      MaterialCardView clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.clName;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rvAvatar;
      RecyclerView rvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatar == null) {
        break missingId;
      }

      id = R.id.tvDob;
      AppCompatTextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tvDobLabel;
      TextView tvDobLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDobLabel == null) {
        break missingId;
      }

      id = R.id.tvEmailLabel;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.tvEmailValidation;
      TextView tvEmailValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailValidation == null) {
        break missingId;
      }

      id = R.id.tvGenderLabel;
      TextView tvGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderLabel == null) {
        break missingId;
      }

      id = R.id.tvNameInfo;
      ImageView tvNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInfo == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tvSelectAvatar;
      TextView tvSelectAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAvatar == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.ui;
      ConstraintLayout ui = ViewBindings.findChildViewById(rootView, id);
      if (ui == null) {
        break missingId;
      }

      // Only reached when all twenty-three lookups found a view; the cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new HomeEditProfileBottomsheetBinding((ConstraintLayout) rootView, banner, btnUpdate,
          clDob, clEmail, clHeader, clMain, clName, etEmail, etName, ivEmail, rbFemale, rbMale,
          rvAvatar, tvDob, tvDobLabel, tvEmailLabel, tvEmailValidation, tvGenderLabel, tvNameInfo,
          tvNameLabel, tvSelectAvatar, tvSkip, ui);
    }
    // Turns the number into its full resource name, for example
    // "com.weltavik.zingbus:id/tvSkip", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view, as an unchecked NullPointerException, so one run shows
    // one absent id even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
