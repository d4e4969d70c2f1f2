/*
 * Wraps the view tree of R.layout.a_invite_friends_layout in an object that holds one typed,
 * non-null reference per identified child, so callers reach views through fields instead of
 * repeated lookups. Either inflate overload creates the tree and passes its root to bind. bind
 * resolves every id in a fixed order and stops with a NullPointerException naming the first id it
 * cannot find. The include3 subtree is handed to GlobalFabBinding.bind, so its own views are
 * reached through that second binding object. All fields are final and set once by the private
 * constructor, which only bind calls.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.weltavik.zingbus.R;

public final class AInviteFriendsLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to ConstraintLayout only after
   * every child lookup has succeeded, so a layout whose top element is another type fails with
   * ClassCastException at that late point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ConstraintLayout clCash;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ImageView imageView64;

  @NonNull
  public final ImageView imageView65;

  @NonNull
  public final ImageView imageView66;

  @NonNull
  public final ImageView imageView67;

  @NonNull
  public final AppCompatImageView imgArrow;

  /**
   * Not a view but a nested binding built from the view with id include3, giving access to the
   * included layout's own children.
   */
  @NonNull
  public final GlobalFabBinding include3;

  @NonNull
  public final LinearLayout invite;

  /**
   * Field names are camelCase forms of the ids: this one comes from R.id.ll_share, just as
   * tvBackButton comes from tv_back_button and tvReferalCode from tv_referal_code.
   */
  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ConstraintLayout refer;

  @NonNull
  public final TextView refereeTxt;

  @NonNull
  public final TextView refererTxt;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  /**
   * Bound to R.id.step1_1; the underscore before the digit is dropped, so step1_2 and step1_3
   * become step12 and step13.
   */
  @NonNull
  public final ConstraintLayout step11;

  @NonNull
  public final ConstraintLayout step12;

  @NonNull
  public final ConstraintLayout step13;

  @NonNull
  public final TextView termsAndCondTv;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final RelativeLayout tvBackButton;

  @NonNull
  public final TextView tvFriendTravels;

  @NonNull
  public final TextView tvGetUptoCash;

  @NonNull
  public final TextView tvReferalCode;

  @NonNull
  public final TextView tvReferalTxt;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvYouCanReferUp;

  @NonNull
  public final AppCompatImageView view12;

  /**
   * Stores references that bind has already checked. Being private, it leaves bind as the only way
   * to obtain an instance, which keeps the non-null guarantee on every field.
   */
  private AInviteFriendsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull ConstraintLayout clCash,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout constraintLayout9,
      @NonNull ImageView imageView64, @NonNull ImageView imageView65, @NonNull ImageView imageView66,
      @NonNull ImageView imageView67, @NonNull AppCompatImageView imgArrow,
      @NonNull GlobalFabBinding include3, @NonNull LinearLayout invite,
      @NonNull LinearLayout llShare, @NonNull ConstraintLayout refer, @NonNull TextView refereeTxt,
      @NonNull TextView refererTxt, @NonNull ConstraintLayout relativeLayout2,
      @NonNull ConstraintLayout step11, @NonNull ConstraintLayout step12,
      @NonNull ConstraintLayout step13, @NonNull TextView termsAndCondTv, @NonNull TextView text,
      @NonNull TextView textView25, @NonNull TextView textView9, @NonNull RelativeLayout tvBackButton,
      @NonNull TextView tvFriendTravels, @NonNull TextView tvGetUptoCash,
      @NonNull TextView tvReferalCode, @NonNull TextView tvReferalTxt, @NonNull TextView tvStep1,
      @NonNull TextView tvStep2, @NonNull TextView tvYouCanReferUp,
      @NonNull AppCompatImageView view12) {
    this.rootView = rootView;
    this.animation = animation;
    this.clCash = clCash;
    this.clTop = clTop;
    this.constraintLayout9 = constraintLayout9;
    this.imageView64 = imageView64;
    this.imageView65 = imageView65;
    this.imageView66 = imageView66;
    this.imageView67 = imageView67;
    this.imgArrow = imgArrow;
    this.include3 = include3;
    this.invite = invite;
    this.llShare = llShare;
    this.refer = refer;
    this.refereeTxt = refereeTxt;
    this.refererTxt = refererTxt;
    this.relativeLayout2 = relativeLayout2;
    this.step11 = step11;
    this.step12 = step12;
    this.step13 = step13;
    this.termsAndCondTv = termsAndCondTv;
    this.text = text;
    this.textView25 = textView25;
    this.textView9 = textView9;
    this.tvBackButton = tvBackButton;
    this.tvFriendTravels = tvFriendTravels;
    this.tvGetUptoCash = tvGetUptoCash;
    this.tvReferalCode = tvReferalCode;
    this.tvReferalTxt = tvReferalTxt;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvYouCanReferUp = tvYouCanReferUp;
    this.view12 = view12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and attachToParent false, so the
   * root gets no layout params from a parent and the caller must attach it.
   */
  @NonNull
  public static AInviteFriendsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AInviteFriendsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params that suit that parent, and the explicit addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.a_invite_friends_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required id is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Turns an existing tree, such as one inflated elsewhere, into a binding. Each required id is
   * searched under rootView in field order, and an instance is built only if all of them are
   * present.
   */
  @NonNull
  public static AInviteFriendsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being searched for. A null result breaks out of this
    // labelled block with id still set, so the code after the block knows which lookup failed.
    // Example: if both clCash and refer were absent, animation is found, clCash returns null, and
    // the exception names clCash; refer is never searched.
    missingId: {
      id = R.id.animation;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to the declared variable type, so a view of an unrelated class under this
      // id fails with ClassCastException rather than returning null.
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.clCash;
      ConstraintLayout clCash = ViewBindings.findChildViewById(rootView, id);
      if (clCash == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.imageView64;
      ImageView imageView64 = ViewBindings.findChildViewById(rootView, id);
      if (imageView64 == null) {
        break missingId;
      }

      id = R.id.imageView65;
      ImageView imageView65 = ViewBindings.findChildViewById(rootView, id);
      if (imageView65 == null) {
        break missingId;
      }

      id = R.id.imageView66;
      ImageView imageView66 = ViewBindings.findChildViewById(rootView, id);
      if (imageView66 == null) {
        break missingId;
      }

      id = R.id.imageView67;
      ImageView imageView67 = ViewBindings.findChildViewById(rootView, id);
      if (imageView67 == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.include3;
      // Kept as a plain View because only its subtree matters here.
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      // Wraps the included view in its own binding object via GlobalFabBinding.bind before the
      // remaining lookups continue.
      GlobalFabBinding binding_include3 = GlobalFabBinding.bind(include3);

      id = R.id.invite;
      LinearLayout invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.refer;
      ConstraintLayout refer = ViewBindings.findChildViewById(rootView, id);
      if (refer == null) {
        break missingId;
      }

      id = R.id.refereeTxt;
      TextView refereeTxt = ViewBindings.findChildViewById(rootView, id);
      if (refereeTxt == null) {
        break missingId;
      }

      id = R.id.refererTxt;
      TextView refererTxt = ViewBindings.findChildViewById(rootView, id);
      if (refererTxt == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.step1_1;
      ConstraintLayout step11 = ViewBindings.findChildViewById(rootView, id);
      if (step11 == null) {
        break missingId;
      }

      id = R.id.step1_2;
      ConstraintLayout step12 = ViewBindings.findChildViewById(rootView, id);
      if (step12 == null) {
        break missingId;
      }

      id = R.id.step1_3;
      ConstraintLayout step13 = ViewBindings.findChildViewById(rootView, id);
      if (step13 == null) {
        break missingId;
      }

      id = R.id.termsAndCondTv;
      TextView termsAndCondTv = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondTv == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_back_button;
      RelativeLayout tvBackButton = ViewBindings.findChildViewById(rootView, id);
      if (tvBackButton == null) {
        break missingId;
      }

      id = R.id.tvFriendTravels;
      TextView tvFriendTravels = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendTravels == null) {
        break missingId;
      }

      id = R.id.tvGetUptoCash;
      TextView tvGetUptoCash = ViewBindings.findChildViewById(rootView, id);
      if (tvGetUptoCash == null) {
        break missingId;
      }

      id = R.id.tv_referal_code;
      TextView tvReferalCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferalCode == null) {
        break missingId;
      }

      id = R.id.tv_referal_txt;
      TextView tvReferalTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvReferalTxt == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvYouCanReferUp;
      TextView tvYouCanReferUp = ViewBindings.findChildViewById(rootView, id);
      if (tvYouCanReferUp == null) {
        break missingId;
      }

      id = R.id.view12;
      AppCompatImageView view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast here is the first check
      // on the root's own type.
      return new AInviteFriendsLayoutBinding((ConstraintLayout) rootView, animation, clCash, clTop,
          constraintLayout9, imageView64, imageView65, imageView66, imageView67, imgArrow,
          binding_include3, invite, llShare, refer, refereeTxt, refererTxt, relativeLayout2,
          step11, step12, step13, termsAndCondTv, text, textView25, textView9, tvBackButton,
          tvFriendTravels, tvGetUptoCash, tvReferalCode, tvReferalTxt, tvStep1, tvStep2,
          tvYouCanReferUp, view12);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/ll_share when that lookup failed. It throws Resources.NotFoundException
    // if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view stops binding here instead of yielding an object with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
