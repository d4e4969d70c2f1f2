/*
 * Binds the views of the fragment_profile layout to typed fields, so callers reach them without
 * their own id lookups. Either inflate overload inflates the layout and hands its root to bind, or
 * a caller with an existing root calls bind directly. bind looks up all 41 child views by id in a
 * fixed order. It builds the object only when every one is found; otherwise it throws, naming the
 * first id it could not find. Every field is final and non-null once built, and getRoot returns
 * the NestedScrollView the whole tree hangs from.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.weltavik.zingbus.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one inflated copy of the profile layout. The constructor is private and its only call site
 * is in bind, so inflate and bind are the only ways to obtain an instance.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Top of the view tree, kept private and exposed only through getRoot; every public field is a
   * view found beneath it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The field keeps the capital first letter of its layout id, so code that reads it must spell it
   * PassengerInfoToolbar exactly.
   */
  @NonNull
  public final Toolbar PassengerInfoToolbar;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final ConstraintLayout clAboutUs;

  @NonNull
  public final ConstraintLayout clContactUs;

  @NonNull
  public final ConstraintLayout clEac;

  @NonNull
  public final ConstraintLayout clHaveReferral;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clPass;

  @NonNull
  public final ConstraintLayout clPassengerList;

  @NonNull
  public final ConstraintLayout clRefer;

  @NonNull
  public final ConstraintLayout clZingCash;

  @NonNull
  public final TextView completeButton;

  @NonNull
  public final TextView completeLabel;

  @NonNull
  public final RelativeLayout completeProfile;

  @NonNull
  public final ConstraintLayout enterReferral;

  /**
   * The only editable view in this binding; it is typed as AppCompatEditText so its text can be
   * read without a cast.
   */
  @NonNull
  public final AppCompatEditText etReferral;

  @NonNull
  public final TextView haveAReferral;

  @NonNull
  public final AppCompatImageView imgAboutUs;

  @NonNull
  public final AppCompatImageView imgContact;

  @NonNull
  public final AppCompatImageView imgEac;

  @NonNull
  public final AppCompatImageView imgPass;

  @NonNull
  public final AppCompatImageView imgPassenger;

  @NonNull
  public final AppCompatImageView imgRefer;

  /**
   * Typed as CircleImageView from the de.hdodenhof library rather than a framework ImageView, so
   * the view carrying this id in the layout must be of that class or bind fails.
   */
  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final AppCompatImageView imgZingcash;

  @NonNull
  public final RelativeLayout info;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final ImageView ivProfileEdit;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView refAndEarnTxt2;

  @NonNull
  public final ConstraintLayout tabs;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvTittle;

  /**
   * Declared as plain View, so any view class carrying this id satisfies bind, but callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View viewBdDp;

  @NonNull
  public final TextView zingCashBalance;

  /**
   * Called only from bind after every lookup succeeded, so no argument is null. Many parameters
   * share a type, for example twelve ConstraintLayout ones, so a swapped argument in bind would
   * still compile. The parameter order must therefore match the argument order there exactly.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull Toolbar PassengerInfoToolbar, @NonNull AppCompatButton btnLogout,
      @NonNull CircularProgressIndicator circularProgressIndicator,
      @NonNull ConstraintLayout clAboutUs, @NonNull ConstraintLayout clContactUs,
      @NonNull ConstraintLayout clEac, @NonNull ConstraintLayout clHaveReferral,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clPass, @NonNull ConstraintLayout clPassengerList,
      @NonNull ConstraintLayout clRefer, @NonNull ConstraintLayout clZingCash,
      @NonNull TextView completeButton, @NonNull TextView completeLabel,
      @NonNull RelativeLayout completeProfile, @NonNull ConstraintLayout enterReferral,
      @NonNull AppCompatEditText etReferral, @NonNull TextView haveAReferral,
      @NonNull AppCompatImageView imgAboutUs, @NonNull AppCompatImageView imgContact,
      @NonNull AppCompatImageView imgEac, @NonNull AppCompatImageView imgPass,
      @NonNull AppCompatImageView imgPassenger, @NonNull AppCompatImageView imgRefer,
      @NonNull CircleImageView imgUser, @NonNull AppCompatImageView imgZingcash,
      @NonNull RelativeLayout info, @NonNull AppCompatImageView ivHeader,
      @NonNull ImageView ivProfileEdit, @NonNull TextView name, @NonNull TextView number,
      @NonNull RelativeLayout progress, @NonNull TextView progressText,
      @NonNull TextView refAndEarnTxt2, @NonNull ConstraintLayout tabs, @NonNull TextView tvApply,
      @NonNull ImageView tvBack, @NonNull TextView tvTittle, @NonNull View viewBdDp,
      @NonNull TextView zingCashBalance) {
    // Only references are stored, so a change made through any field acts on the same view that is
    // on screen.
    this.rootView = rootView;
    this.PassengerInfoToolbar = PassengerInfoToolbar;
    this.btnLogout = btnLogout;
    this.circularProgressIndicator = circularProgressIndicator;
    this.clAboutUs = clAboutUs;
    this.clContactUs = clContactUs;
    this.clEac = clEac;
    this.clHaveReferral = clHaveReferral;
    this.clHeader = clHeader;
    this.clMain = clMain;
    this.clPass = clPass;
    this.clPassengerList = clPassengerList;
    this.clRefer = clRefer;
    this.clZingCash = clZingCash;
    this.completeButton = completeButton;
    this.completeLabel = completeLabel;
    this.completeProfile = completeProfile;
    this.enterReferral = enterReferral;
    this.etReferral = etReferral;
    this.haveAReferral = haveAReferral;
    this.imgAboutUs = imgAboutUs;
    this.imgContact = imgContact;
    this.imgEac = imgEac;
    this.imgPass = imgPass;
    this.imgPassenger = imgPassenger;
    this.imgRefer = imgRefer;
    this.imgUser = imgUser;
    this.imgZingcash = imgZingcash;
    this.info = info;
    this.ivHeader = ivHeader;
    this.ivProfileEdit = ivProfileEdit;
    this.name = name;
    this.number = number;
    this.progress = progress;
    this.progressText = progressText;
    this.refAndEarnTxt2 = refAndEarnTxt2;
    this.tabs = tabs;
    this.tvApply = tvApply;
    this.tvBack = tvBack;
    this.tvTittle = tvTittle;
    this.viewBdDp = viewBdDp;
    this.zingCashBalance = zingCashBalance;
  }

  /**
   * Satisfies ViewBinding with the narrower NestedScrollView return type, so callers can use
   * scrolling methods on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container; the three-argument form takes a parent when one is at hand.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters, and the root is added to it
   * here when attachToParent is true. In that case parent must be non-null, because addView is
   * called on it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, even when
    // attachment is wanted, and bind needs that root as its starting point.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When false, the root is returned detached and adding it to a container is left to the
    // caller.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Looks up each of the 41 ids through ViewBindings.findChildViewById on rootView and returns a
   * binding only when all are present. rootView must be the NestedScrollView at the top of
   * fragment_profile, since it is cast to that type at the end.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. The id
    // variable still holds the id that failed, and the remaining lookups are skipped.
    missingId: {
      id = R.id.PassengerInfoToolbar;
      // findChildViewById is generic, so assigning its result to a Toolbar local carries an
      // implicit cast. A view with this id but of another class raises ClassCastException here
      // instead of taking the null branch.
      Toolbar PassengerInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (PassengerInfoToolbar == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout has PassengerInfoToolbar but no btnLogout, the break leaves with id
      // equal to R.id.btnLogout. The other 39 lookups never run, and the exception message ends
      // with the resource name of btnLogout.
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.circularProgressIndicator;
      CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      id = R.id.clAboutUs;
      ConstraintLayout clAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (clAboutUs == null) {
        break missingId;
      }

      id = R.id.clContactUs;
      ConstraintLayout clContactUs = ViewBindings.findChildViewById(rootView, id);
      if (clContactUs == null) {
        break missingId;
      }

      id = R.id.clEac;
      ConstraintLayout clEac = ViewBindings.findChildViewById(rootView, id);
      if (clEac == null) {
        break missingId;
      }

      id = R.id.clHaveReferral;
      ConstraintLayout clHaveReferral = ViewBindings.findChildViewById(rootView, id);
      if (clHaveReferral == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.clPass;
      ConstraintLayout clPass = ViewBindings.findChildViewById(rootView, id);
      if (clPass == null) {
        break missingId;
      }

      id = R.id.clPassengerList;
      ConstraintLayout clPassengerList = ViewBindings.findChildViewById(rootView, id);
      if (clPassengerList == null) {
        break missingId;
      }

      id = R.id.clRefer;
      ConstraintLayout clRefer = ViewBindings.findChildViewById(rootView, id);
      if (clRefer == null) {
        break missingId;
      }

      id = R.id.clZingCash;
      ConstraintLayout clZingCash = ViewBindings.findChildViewById(rootView, id);
      if (clZingCash == null) {
        break missingId;
      }

      id = R.id.completeButton;
      TextView completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.completeLabel;
      TextView completeLabel = ViewBindings.findChildViewById(rootView, id);
      if (completeLabel == null) {
        break missingId;
      }

      id = R.id.completeProfile;
      RelativeLayout completeProfile = ViewBindings.findChildViewById(rootView, id);
      if (completeProfile == null) {
        break missingId;
      }

      id = R.id.enterReferral;
      ConstraintLayout enterReferral = ViewBindings.findChildViewById(rootView, id);
      if (enterReferral == null) {
        break missingId;
      }

      id = R.id.etReferral;
      AppCompatEditText etReferral = ViewBindings.findChildViewById(rootView, id);
      if (etReferral == null) {
        break missingId;
      }

      id = R.id.haveAReferral;
      TextView haveAReferral = ViewBindings.findChildViewById(rootView, id);
      if (haveAReferral == null) {
        break missingId;
      }

      id = R.id.imgAboutUs;
      AppCompatImageView imgAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (imgAboutUs == null) {
        break missingId;
      }

      id = R.id.imgContact;
      AppCompatImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.imgEac;
      AppCompatImageView imgEac = ViewBindings.findChildViewById(rootView, id);
      if (imgEac == null) {
        break missingId;
      }

      id = R.id.imgPass;
      AppCompatImageView imgPass = ViewBindings.findChildViewById(rootView, id);
      if (imgPass == null) {
        break missingId;
      }

      id = R.id.imgPassenger;
      AppCompatImageView imgPassenger = ViewBindings.findChildViewById(rootView, id);
      if (imgPassenger == null) {
        break missingId;
      }

      id = R.id.imgRefer;
      AppCompatImageView imgRefer = ViewBindings.findChildViewById(rootView, id);
      if (imgRefer == null) {
        break missingId;
      }

      id = R.id.imgUser;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.imgZingcash;
      AppCompatImageView imgZingcash = ViewBindings.findChildViewById(rootView, id);
      if (imgZingcash == null) {
        break missingId;
      }

      id = R.id.info;
      RelativeLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivProfileEdit;
      ImageView ivProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileEdit == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.progress;
      RelativeLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.refAndEarnTxt2;
      TextView refAndEarnTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (refAndEarnTxt2 == null) {
        break missingId;
      }

      id = R.id.tabs;
      ConstraintLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvBack;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      id = R.id.viewBdDp;
      View viewBdDp = ViewBindings.findChildViewById(rootView, id);
      if (viewBdDp == null) {
        break missingId;
      }

      // Last of the 41 lookups; getting past this check means every view was found and the binding
      // can be built.
      id = R.id.zingCashBalance;
      TextView zingCashBalance = ViewBindings.findChildViewById(rootView, id);
      if (zingCashBalance == null) {
        break missingId;
      }

      // No earlier step tests the root's class, so a root that is not a NestedScrollView passes
      // every lookup and then fails this cast with ClassCastException.
      return new FragmentProfileBinding((NestedScrollView) rootView, PassengerInfoToolbar,
          btnLogout, circularProgressIndicator, clAboutUs, clContactUs, clEac, clHaveReferral,
          clHeader, clMain, clPass, clPassengerList, clRefer, clZingCash, completeButton,
          completeLabel, completeProfile, enterReferral, etReferral, haveAReferral, imgAboutUs,
          imgContact, imgEac, imgPass, imgPassenger, imgRefer, imgUser, imgZingcash, info,
          ivHeader, ivProfileEdit, name, number, progress, progressText, refAndEarnTxt2, tabs,
          tvApply, tvBack, tvTittle, viewBdDp, zingCashBalance);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null is what lets every field of the binding be declared
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
