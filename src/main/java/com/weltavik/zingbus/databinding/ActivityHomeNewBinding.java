/*
 * Wraps the activity_home_new layout in an object whose final fields reference its child views
 * under a ConstraintLayout root. inflate produces the view tree and passes its root to bind. bind
 * looks up each child by resource id in declaration order and leaves the labelled block at the
 * first null. It builds the binding only after every lookup succeeds, so a missing child ends in a
 * NullPointerException carrying that id's full resource name and no partly filled instance
 * escapes.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

/**
 * bind pairs each field with an id whose snake_case parts map to camelCase, for example
 * R.id.booking_img to bookingImg and R.id.zing_firstImage to zingFirstImage, so the field name
 * alone does not show the id's exact spelling.
 */
public final class ActivityHomeNewBinding implements ViewBinding {
  /**
   * Private; getRoot returns this exact ConstraintLayout, the view bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout booking;

  @NonNull
  public final ImageView bookingImg;

  @NonNull
  public final TextView bookingTxt;

  @NonNull
  public final CardView bottomNav;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout container1;

  @NonNull
  public final LinearLayout explore;

  @NonNull
  public final ImageView exploreImg;

  @NonNull
  public final ImageView exploreImgSelected;

  @NonNull
  public final LinearLayout home;

  @NonNull
  public final ImageView homeImg;

  @NonNull
  public final TextView homeTxt;

  @NonNull
  public final LinearLayout llZingbus;

  @NonNull
  public final TextView tvExploreTxt;

  @NonNull
  public final ImageView zingFirstImage;

  @NonNull
  public final TextView zingbusTxt;

  @NonNull
  public final LinearLayout zingfirst;

  @NonNull
  public final TextView zingfirstTxt;

  private ActivityHomeNewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout booking,
      @NonNull ImageView bookingImg, @NonNull TextView bookingTxt, @NonNull CardView bottomNav,
      @NonNull FrameLayout container, @NonNull FrameLayout container1, @NonNull LinearLayout explore,
      @NonNull ImageView exploreImg, @NonNull ImageView exploreImgSelected,
      @NonNull LinearLayout home, @NonNull ImageView homeImg, @NonNull TextView homeTxt,
      @NonNull LinearLayout llZingbus, @NonNull TextView tvExploreTxt,
      @NonNull ImageView zingFirstImage, @NonNull TextView zingbusTxt,
      @NonNull LinearLayout zingfirst, @NonNull TextView zingfirstTxt) {
    this.rootView = rootView;
    this.booking = booking;
    this.bookingImg = bookingImg;
    this.bookingTxt = bookingTxt;
    this.bottomNav = bottomNav;
    this.container = container;
    this.container1 = container1;
    this.explore = explore;
    this.exploreImg = exploreImg;
    this.exploreImgSelected = exploreImgSelected;
    this.home = home;
    this.homeImg = homeImg;
    this.homeTxt = homeTxt;
    this.llZingbus = llZingbus;
    this.tvExploreTxt = tvExploreTxt;
    this.zingFirstImage = zingFirstImage;
    this.zingbusTxt = zingbusTxt;
    this.zingfirst = zingfirst;
    this.zingfirstTxt = zingfirstTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when the caller asks to attach, because LayoutInflater
    // would otherwise return the parent and bind needs the inflated root; the parent still shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_home_new, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id is reassigned before each lookup, so when a check breaks out it still holds the id that
    // failed; if home_img and zingbus_txt are both absent, home_img is checked first and is the
    // one reported.
    missingId: {
      id = R.id.booking;
      LinearLayout booking = ViewBindings.findChildViewById(rootView, id);
      if (booking == null) {
        break missingId;
      }

      id = R.id.booking_img;
      ImageView bookingImg = ViewBindings.findChildViewById(rootView, id);
      if (bookingImg == null) {
        break missingId;
      }

      id = R.id.booking_txt;
      TextView bookingTxt = ViewBindings.findChildViewById(rootView, id);
      if (bookingTxt == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      // findChildViewById takes its result type from the assignment, so a view of some other class
      // under bottom_nav fails here with ClassCastException rather than coming back as null.
      CardView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container1;
      FrameLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.explore;
      LinearLayout explore = ViewBindings.findChildViewById(rootView, id);
      if (explore == null) {
        break missingId;
      }

      id = R.id.explore_img;
      ImageView exploreImg = ViewBindings.findChildViewById(rootView, id);
      if (exploreImg == null) {
        break missingId;
      }

      id = R.id.explore_img_selected;
      ImageView exploreImgSelected = ViewBindings.findChildViewById(rootView, id);
      if (exploreImgSelected == null) {
        break missingId;
      }

      id = R.id.home;
      LinearLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.home_img;
      ImageView homeImg = ViewBindings.findChildViewById(rootView, id);
      if (homeImg == null) {
        break missingId;
      }

      id = R.id.home_txt;
      TextView homeTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeTxt == null) {
        break missingId;
      }

      id = R.id.llZingbus;
      LinearLayout llZingbus = ViewBindings.findChildViewById(rootView, id);
      if (llZingbus == null) {
        break missingId;
      }

      id = R.id.tvExploreTxt;
      TextView tvExploreTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreTxt == null) {
        break missingId;
      }

      id = R.id.zing_firstImage;
      ImageView zingFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (zingFirstImage == null) {
        break missingId;
      }

      id = R.id.zingbus_txt;
      TextView zingbusTxt = ViewBindings.findChildViewById(rootView, id);
      if (zingbusTxt == null) {
        break missingId;
      }

      id = R.id.zingfirst;
      LinearLayout zingfirst = ViewBindings.findChildViewById(rootView, id);
      if (zingfirst == null) {
        break missingId;
      }

      id = R.id.zingfirst_txt;
      TextView zingfirstTxt = ViewBindings.findChildViewById(rootView, id);
      if (zingfirstTxt == null) {
        break missingId;
      }

      // Runs only once every lookup is non-null; the root's ConstraintLayout cast comes last, so
      // missing ids are reported ahead of a wrong root type.
      return new ActivityHomeNewBinding((ConstraintLayout) rootView, booking, bookingImg,
          bookingTxt, bottomNav, container, container1, explore, exploreImg, exploreImgSelected,
          home, homeImg, homeTxt, llZingbus, tvExploreTxt, zingFirstImage, zingbusTxt, zingfirst,
          zingfirstTxt);
    }
    // Turns the saved id into its package:id/entry name, so a missing explore_img_selected gives a
    // message ending in id/explore_img_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
