/*
 * Gives typed, non-null references to the views the code expects inside the profile_layout
 * resource, whose top view is a NestedScrollView. Control runs from either inflate overload into
 * bind. Bind looks up each child view by id in a fixed order, and only after every lookup succeeds
 * does it call the private constructor, so a returned binding has every field filled. If any
 * lookup comes back null, bind stops at that view and throws a NullPointerException naming its
 * resource id instead of returning a partial binding. The binding holds no state beyond these
 * final references, each pointing at a view inside the hierarchy passed to bind.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can call getRoot() without knowing this layout; every
 * field is final, so a binding always refers to the one hierarchy it was built from.
 */
public final class ProfileLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); its declared type is why bind must cast the
   * incoming root to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Public fields are assigned only by the constructor, which only bind calls, and bind passes
   * them only after checking each is non-null, so the NonNull annotations hold for any binding
   * that is handed out.
   */
  @NonNull
  public final AppCompatButton btSave;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final TextView btnRegisterNow;

  @NonNull
  public final TextView carpoolDescTv;

  @NonNull
  public final TextView carpoolTv;

  @NonNull
  public final ConstraintLayout clAboutUs;

  @NonNull
  public final ConstraintLayout clCarPollBanner;

  @NonNull
  public final ConstraintLayout clContactUs;

  @NonNull
  public final ConstraintLayout clDashboard;

  @NonNull
  public final ConstraintLayout clInviteEarn;

  @NonNull
  public final ConstraintLayout clNameEmail;

  @NonNull
  public final ConstraintLayout clPassengerList;

  @NonNull
  public final ConstraintLayout clReferral;

  @NonNull
  public final ConstraintLayout clRewards;

  @NonNull
  public final ConstraintLayout clZingCash;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etReferral;

  @NonNull
  public final ImageView imageView63;

  @NonNull
  public final AppCompatImageView imgAboutUs;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgContactUs;

  @NonNull
  public final AppCompatImageView imgInviteEarn;

  @NonNull
  public final AppCompatImageView imgPassengerList;

  @NonNull
  public final AppCompatImageView imgRewards;

  /**
   * Typed as CircleImageView from the hdodenhof library; the generic lookup in bind is cast to
   * this type on assignment, so a view of another class under this id fails there with
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final AppCompatImageView imgZingcash;

  @NonNull
  public final AppCompatImageView impcarpool;

  @NonNull
  public final TextView introducingTv;

  @NonNull
  public final TextView refAndEarnTxt;

  @NonNull
  public final TextView refAndEarnTxt2;

  /**
   * referDiv and view1 through viewx are typed as plain View, so callers get only base View
   * methods on them, and bind accepts any view class under those ids.
   */
  @NonNull
  public final View referDiv;

  @NonNull
  public final ImageView referIc;

  @NonNull
  public final ConstraintLayout referTab;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDashboard;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvInviteEarn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRegisteredNumber;

  @NonNull
  public final TextView tvZingcash;

  @NonNull
  public final TextView tvZingcashBalance;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View viewx;

  /**
   * Private so that instances come only from bind, which checks every argument first; the
   * parameter order must match the argument list at the end of bind, because many adjacent
   * parameters share a type and a swap would still compile.
   */
  private ProfileLayoutBinding(@NonNull NestedScrollView rootView,
                               @NonNull AppCompatButton btSave, @NonNull AppCompatButton btnLogout,
                               @NonNull TextView btnRegisterNow, @NonNull TextView carpoolDescTv,
                               @NonNull TextView carpoolTv, @NonNull ConstraintLayout clAboutUs,
                               @NonNull ConstraintLayout clCarPollBanner,
                               @NonNull ConstraintLayout clContactUs,
                               @NonNull ConstraintLayout clDashboard,
                               @NonNull ConstraintLayout clInviteEarn,
                               @NonNull ConstraintLayout clNameEmail,
                               @NonNull ConstraintLayout clPassengerList,
                               @NonNull ConstraintLayout clReferral,
                               @NonNull ConstraintLayout clRewards,
                               @NonNull ConstraintLayout clZingCash,
                               @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etName,
                               @NonNull AppCompatEditText etReferral, @NonNull ImageView imageView63,
                               @NonNull AppCompatImageView imgAboutUs,
                               @NonNull AppCompatImageView imgBack,
                               @NonNull AppCompatImageView imgContactUs,
                               @NonNull AppCompatImageView imgInviteEarn,
                               @NonNull AppCompatImageView imgPassengerList,
                               @NonNull AppCompatImageView imgRewards,
                               @NonNull CircleImageView imgUser,
                               @NonNull AppCompatImageView imgZingcash,
                               @NonNull AppCompatImageView impcarpool, @NonNull TextView introducingTv,
                               @NonNull TextView refAndEarnTxt, @NonNull TextView refAndEarnTxt2,
                               @NonNull View referDiv, @NonNull ImageView referIc,
                               @NonNull ConstraintLayout referTab, @NonNull TextView tvApply,
                               @NonNull TextView tvBalance, @NonNull TextView tvDashboard,
                               @NonNull TextView tvDescription, @NonNull TextView tvEdit,
                               @NonNull TextView tvEmail, @NonNull TextView tvInviteEarn,
                               @NonNull TextView tvName, @NonNull TextView tvNumber,
                               @NonNull TextView tvRegisteredNumber, @NonNull TextView tvZingcash,
                               @NonNull TextView tvZingcashBalance, @NonNull View view1,
                               @NonNull View view2, @NonNull View view3, @NonNull View view4,
                               @NonNull View view5, @NonNull View view6, @NonNull View viewx) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.btnLogout = btnLogout;
    this.btnRegisterNow = btnRegisterNow;
    this.carpoolDescTv = carpoolDescTv;
    this.carpoolTv = carpoolTv;
    this.clAboutUs = clAboutUs;
    this.clCarPollBanner = clCarPollBanner;
    this.clContactUs = clContactUs;
    this.clDashboard = clDashboard;
    this.clInviteEarn = clInviteEarn;
    this.clNameEmail = clNameEmail;
    this.clPassengerList = clPassengerList;
    this.clReferral = clReferral;
    this.clRewards = clRewards;
    this.clZingCash = clZingCash;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etReferral = etReferral;
    this.imageView63 = imageView63;
    this.imgAboutUs = imgAboutUs;
    this.imgBack = imgBack;
    this.imgContactUs = imgContactUs;
    this.imgInviteEarn = imgInviteEarn;
    this.imgPassengerList = imgPassengerList;
    this.imgRewards = imgRewards;
    this.imgUser = imgUser;
    this.imgZingcash = imgZingcash;
    this.impcarpool = impcarpool;
    this.introducingTv = introducingTv;
    this.refAndEarnTxt = refAndEarnTxt;
    this.refAndEarnTxt2 = refAndEarnTxt2;
    this.referDiv = referDiv;
    this.referIc = referIc;
    this.referTab = referTab;
    this.tvApply = tvApply;
    this.tvBalance = tvBalance;
    this.tvDashboard = tvDashboard;
    this.tvDescription = tvDescription;
    this.tvEdit = tvEdit;
    this.tvEmail = tvEmail;
    this.tvInviteEarn = tvInviteEarn;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvRegisteredNumber = tvRegisteredNumber;
    this.tvZingcash = tvZingcash;
    this.tvZingcashBalance = tvZingcashBalance;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.viewx = viewx;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView through a covariant override; the
   * object returned is the same root that bind received.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload for when there is no parent: null is passed as parent, so the inflater has no parent
   * to build layout params for the root from, and the root is not attached anywhere.
   */
  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates profile_layout and binds it in one step; when attachToParent is true the caller must
   * pass a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still passing parent lets the inflater build the root's layout params
    // from parent but leaves attaching to the explicit addView below; it also makes inflate return
    // the layout's own top view rather than parent, which is what bind needs to cast.
    View root = inflater.inflate(R.layout.profile_layout, parent, false);
    // The root is added before bind runs, so if bind then throws, the root has already been added
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating itself, so it also works on a hierarchy inflated by other means, as long as
   * that hierarchy contains every id below and its top view is a NestedScrollView.
   */
  @NonNull
  public static ProfileLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // The labeled block is a single failure exit: each null lookup breaks out to the code after
    // the block, skipping the constructor, while full success returns from inside the block, so
    // control reaches the throw only when a view is missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the first one in this sequence is reported.
      id = R.id.bt_save;
      AppCompatButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnRegisterNow;
      TextView btnRegisterNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterNow == null) {
        break missingId;
      }

      id = R.id.carpoolDescTv;
      TextView carpoolDescTv = ViewBindings.findChildViewById(rootView, id);
      if (carpoolDescTv == null) {
        break missingId;
      }

      id = R.id.carpoolTv;
      TextView carpoolTv = ViewBindings.findChildViewById(rootView, id);
      if (carpoolTv == null) {
        break missingId;
      }

      id = R.id.clAboutUs;
      ConstraintLayout clAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (clAboutUs == null) {
        break missingId;
      }

      id = R.id.clCarPollBanner;
      ConstraintLayout clCarPollBanner = ViewBindings.findChildViewById(rootView, id);
      if (clCarPollBanner == null) {
        break missingId;
      }

      id = R.id.clContactUs;
      ConstraintLayout clContactUs = ViewBindings.findChildViewById(rootView, id);
      if (clContactUs == null) {
        break missingId;
      }

      id = R.id.clDashboard;
      ConstraintLayout clDashboard = ViewBindings.findChildViewById(rootView, id);
      if (clDashboard == null) {
        break missingId;
      }

      id = R.id.clInviteEarn;
      ConstraintLayout clInviteEarn = ViewBindings.findChildViewById(rootView, id);
      if (clInviteEarn == null) {
        break missingId;
      }

      id = R.id.clNameEmail;
      ConstraintLayout clNameEmail = ViewBindings.findChildViewById(rootView, id);
      if (clNameEmail == null) {
        break missingId;
      }

      id = R.id.clPassengerList;
      ConstraintLayout clPassengerList = ViewBindings.findChildViewById(rootView, id);
      if (clPassengerList == null) {
        break missingId;
      }

      id = R.id.clReferral;
      ConstraintLayout clReferral = ViewBindings.findChildViewById(rootView, id);
      if (clReferral == null) {
        break missingId;
      }

      id = R.id.clRewards;
      ConstraintLayout clRewards = ViewBindings.findChildViewById(rootView, id);
      if (clRewards == null) {
        break missingId;
      }

      id = R.id.clZingCash;
      ConstraintLayout clZingCash = ViewBindings.findChildViewById(rootView, id);
      if (clZingCash == null) {
        break missingId;
      }

      // Worked case: if etEmail is absent but every earlier view is present, the fifteen lookups
      // from bt_save through clZingCash succeed, this sixteenth one returns null, id still holds
      // R.id.etEmail at the break, and the exception message names the etEmail entry.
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

      id = R.id.etReferral;
      AppCompatEditText etReferral = ViewBindings.findChildViewById(rootView, id);
      if (etReferral == null) {
        break missingId;
      }

      id = R.id.imageView63;
      ImageView imageView63 = ViewBindings.findChildViewById(rootView, id);
      if (imageView63 == null) {
        break missingId;
      }

      id = R.id.imgAboutUs;
      AppCompatImageView imgAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (imgAboutUs == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgContactUs;
      AppCompatImageView imgContactUs = ViewBindings.findChildViewById(rootView, id);
      if (imgContactUs == null) {
        break missingId;
      }

      id = R.id.imgInviteEarn;
      AppCompatImageView imgInviteEarn = ViewBindings.findChildViewById(rootView, id);
      if (imgInviteEarn == null) {
        break missingId;
      }

      id = R.id.imgPassengerList;
      AppCompatImageView imgPassengerList = ViewBindings.findChildViewById(rootView, id);
      if (imgPassengerList == null) {
        break missingId;
      }

      id = R.id.imgRewards;
      AppCompatImageView imgRewards = ViewBindings.findChildViewById(rootView, id);
      if (imgRewards == null) {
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

      id = R.id.impcarpool;
      AppCompatImageView impcarpool = ViewBindings.findChildViewById(rootView, id);
      if (impcarpool == null) {
        break missingId;
      }

      id = R.id.introducingTv;
      TextView introducingTv = ViewBindings.findChildViewById(rootView, id);
      if (introducingTv == null) {
        break missingId;
      }

      id = R.id.refAndEarnTxt;
      TextView refAndEarnTxt = ViewBindings.findChildViewById(rootView, id);
      if (refAndEarnTxt == null) {
        break missingId;
      }

      id = R.id.refAndEarnTxt2;
      TextView refAndEarnTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (refAndEarnTxt2 == null) {
        break missingId;
      }

      id = R.id.referDiv;
      View referDiv = ViewBindings.findChildViewById(rootView, id);
      if (referDiv == null) {
        break missingId;
      }

      id = R.id.referIc;
      ImageView referIc = ViewBindings.findChildViewById(rootView, id);
      if (referIc == null) {
        break missingId;
      }

      id = R.id.referTab;
      ConstraintLayout referTab = ViewBindings.findChildViewById(rootView, id);
      if (referTab == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvDashboard;
      TextView tvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboard == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvInviteEarn;
      TextView tvInviteEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteEarn == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvRegisteredNumber;
      TextView tvRegisteredNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisteredNumber == null) {
        break missingId;
      }

      id = R.id.tvZingcash;
      TextView tvZingcash = ViewBindings.findChildViewById(rootView, id);
      if (tvZingcash == null) {
        break missingId;
      }

      id = R.id.tvZingcashBalance;
      TextView tvZingcashBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvZingcashBalance == null) {
        break missingId;
      }

      // view1 through view6 and viewx are requested as plain View, so any class of view with these
      // ids passes; only their presence is tested.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // This is the last check; once it passes, id is no longer read, since every local is now
      // known to be non-null.
      id = R.id.viewx;
      View viewx = ViewBindings.findChildViewById(rootView, id);
      if (viewx == null) {
        break missingId;
      }

      // The root cast happens only here, after every child lookup has succeeded, so a root of the
      // wrong type surfaces as ClassCastException rather than as the missing-view message.
      return new ProfileLayoutBinding((NestedScrollView) rootView, btSave, btnLogout, btnRegisterNow,
          carpoolDescTv, carpoolTv, clAboutUs, clCarPollBanner, clContactUs, clDashboard,
          clInviteEarn, clNameEmail, clPassengerList, clReferral, clRewards, clZingCash, etEmail,
          etName, etReferral, imageView63, imgAboutUs, imgBack, imgContactUs, imgInviteEarn,
          imgPassengerList, imgRewards, imgUser, imgZingcash, impcarpool, introducingTv,
          refAndEarnTxt, refAndEarnTxt2, referDiv, referIc, referTab, tvApply, tvBalance,
          tvDashboard, tvDescription, tvEdit, tvEmail, tvInviteEarn, tvName, tvNumber,
          tvRegisteredNumber, tvZingcash, tvZingcashBalance, view1, view2, view3, view4, view5,
          view6, viewx);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // the integer into its package:type/entry form, so the message shows a readable id name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because both inflate overloads call bind before returning, this exception also propagates
    // out of them, and no binding object is created for that hierarchy.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
