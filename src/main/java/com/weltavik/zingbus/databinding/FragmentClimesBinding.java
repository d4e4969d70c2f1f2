/*
 * Gives typed access to the views of the fragment_climes layout, whose root is a NestedScrollView
 * holding 19 identified child views: layouts, arrow, close and message images, a recycler view and
 * text views. inflate builds the tree from that layout and passes its root to bind. bind collects
 * the views in a fixed order and either builds the binding or throws a NullPointerException naming
 * the first missing id. The fields are final and set once, so a binding only holds references into
 * one inflated tree.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class FragmentClimesBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to NestedScrollView, so a layout whose root is of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound from R.id.clClose, which here is a LinearLayout, unlike clImage, clImage1 and clImage2,
   * which are ConstraintLayouts; the field type follows the view's class, not its name.
   */
  @NonNull
  public final LinearLayout clClose;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout clImage1;

  @NonNull
  public final ConstraintLayout clImage2;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView imgArrow1;

  @NonNull
  public final AppCompatImageView imgArrow2;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgMessage;

  @NonNull
  public final LinearLayout llClimes;

  @NonNull
  public final LinearLayout llGreen;

  @NonNull
  public final LinearLayout llHowWorks;

  @NonNull
  public final LinearLayout llZingbusClimes;

  @NonNull
  public final RecyclerView rvTopProjects;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final TextView tvProblem1;

  @NonNull
  public final TextView tvProblem2;

  @NonNull
  public final TextView tvTopProjects;

  @NonNull
  public final TextView tvTravel;

  /**
   * Private, so only bind creates instances, and every field holds a view that bind has already
   * found.
   */
  private FragmentClimesBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout clClose,
      @NonNull ConstraintLayout clImage, @NonNull ConstraintLayout clImage1,
      @NonNull ConstraintLayout clImage2, @NonNull AppCompatImageView imgArrow,
      @NonNull AppCompatImageView imgArrow1, @NonNull AppCompatImageView imgArrow2,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgMessage,
      @NonNull LinearLayout llClimes, @NonNull LinearLayout llGreen,
      @NonNull LinearLayout llHowWorks, @NonNull LinearLayout llZingbusClimes,
      @NonNull RecyclerView rvTopProjects, @NonNull TextView tvProblem, @NonNull TextView tvProblem1,
      @NonNull TextView tvProblem2, @NonNull TextView tvTopProjects, @NonNull TextView tvTravel) {
    this.rootView = rootView;
    this.clClose = clClose;
    this.clImage = clImage;
    this.clImage1 = clImage1;
    this.clImage2 = clImage2;
    this.imgArrow = imgArrow;
    this.imgArrow1 = imgArrow1;
    this.imgArrow2 = imgArrow2;
    this.imgClose = imgClose;
    this.imgMessage = imgMessage;
    this.llClimes = llClimes;
    this.llGreen = llGreen;
    this.llHowWorks = llHowWorks;
    this.llZingbusClimes = llZingbusClimes;
    this.rvTopProjects = rvTopProjects;
    this.tvProblem = tvProblem;
    this.tvProblem1 = tvProblem1;
    this.tvProblem2 = tvProblem2;
    this.tvTopProjects = tvTopProjects;
    this.tvTravel = tvTravel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's XML layout parameters are not applied; the three-argument
   * overload keeps them.
   */
  @NonNull
  public static FragmentClimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself rather than parent;
    // attachToParent then decides whether addView runs, and a true value requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_climes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 19 ids in field order with ViewBindings.findChildViewById over the root's
   * descendants, and builds the binding only if all of them are present.
   */
  @NonNull
  public static FragmentClimesBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // If, say, imgClose is missing, the first seven lookups succeed, id equals R.id.imgClose at
    // the break, and the remaining eleven views are never looked up.
    missingId: {
      id = R.id.clClose;
      LinearLayout clClose = ViewBindings.findChildViewById(rootView, id);
      if (clClose == null) {
        break missingId;
      }

      id = R.id.clImage;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.clImage1;
      ConstraintLayout clImage1 = ViewBindings.findChildViewById(rootView, id);
      if (clImage1 == null) {
        break missingId;
      }

      id = R.id.clImage2;
      ConstraintLayout clImage2 = ViewBindings.findChildViewById(rootView, id);
      if (clImage2 == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgArrow1;
      AppCompatImageView imgArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow1 == null) {
        break missingId;
      }

      id = R.id.imgArrow2;
      AppCompatImageView imgArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow2 == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      AppCompatImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.llClimes;
      LinearLayout llClimes = ViewBindings.findChildViewById(rootView, id);
      if (llClimes == null) {
        break missingId;
      }

      id = R.id.llGreen;
      LinearLayout llGreen = ViewBindings.findChildViewById(rootView, id);
      if (llGreen == null) {
        break missingId;
      }

      id = R.id.llHowWorks;
      LinearLayout llHowWorks = ViewBindings.findChildViewById(rootView, id);
      if (llHowWorks == null) {
        break missingId;
      }

      id = R.id.llZingbusClimes;
      LinearLayout llZingbusClimes = ViewBindings.findChildViewById(rootView, id);
      if (llZingbusClimes == null) {
        break missingId;
      }

      id = R.id.rvTopProjects;
      RecyclerView rvTopProjects = ViewBindings.findChildViewById(rootView, id);
      if (rvTopProjects == null) {
        break missingId;
      }

      id = R.id.tvProblem;
      TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      id = R.id.tvProblem1;
      TextView tvProblem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem1 == null) {
        break missingId;
      }

      id = R.id.tvProblem2;
      TextView tvProblem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem2 == null) {
        break missingId;
      }

      id = R.id.tvTopProjects;
      TextView tvTopProjects = ViewBindings.findChildViewById(rootView, id);
      if (tvTopProjects == null) {
        break missingId;
      }

      id = R.id.tvTravel;
      TextView tvTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvTravel == null) {
        break missingId;
      }

      // Runs only when all 19 lookups returned views; the cast is where the root's type is
      // checked.
      return new FragmentClimesBinding((NestedScrollView) rootView, clClose, clImage, clImage1,
          clImage2, imgArrow, imgArrow1, imgArrow2, imgClose, imgMessage, llClimes, llGreen,
          llHowWorks, llZingbusClimes, rvTopProjects, tvProblem, tvProblem1, tvProblem2,
          tvTopProjects, tvTravel);
    }
    // Converts the id to its package:type/entry resource name for the exception message; reached
    // only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
