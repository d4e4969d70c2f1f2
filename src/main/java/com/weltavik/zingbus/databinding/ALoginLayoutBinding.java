/*
 * Binds the a_login_layout resource: inflate builds the tree and passes its root to bind, which
 * looks up seven required descendants by id and only then builds an instance through the private
 * constructor. Two fields hold views from the com.github.infinitebanner and com.rd packages, so
 * the layout must declare those exact classes under those ids. The first id that is not found
 * stops binding with a NullPointerException naming it.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.infinitebanner.InfiniteBannerView;
import com.rd.PageIndicatorView;
import com.weltavik.zingbus.R;

public final class ALoginLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InfiniteBannerView InfiniteBannerView1;

  @NonNull
  public final ConstraintLayout bottomLay;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final LinearLayout llOtp;

  @NonNull
  public final PageIndicatorView pageIndicatorView1;

  @NonNull
  public final LinearLayout rlNumber;

  @NonNull
  public final ConstraintLayout topLay;

  /**
   * Private, so only bind creates instances, and only after all seven lookups succeeded.
   */
  private ALoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull InfiniteBannerView InfiniteBannerView1, @NonNull ConstraintLayout bottomLay,
      @NonNull ImageView imageView33, @NonNull LinearLayout llOtp,
      @NonNull PageIndicatorView pageIndicatorView1, @NonNull LinearLayout rlNumber,
      @NonNull ConstraintLayout topLay) {
    this.rootView = rootView;
    this.InfiniteBannerView1 = InfiniteBannerView1;
    this.bottomLay = bottomLay;
    this.imageView33 = imageView33;
    this.llOtp = llOtp;
    this.pageIndicatorView1 = pageIndicatorView1;
    this.rlNumber = rlNumber;
    this.topLay = topLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ALoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params because attachToRoot is false, so the returned view is the
   * layout root that bind casts to ConstraintLayout; parent must be non-null when attachToParent
   * is true.
   */
  @NonNull
  public static ALoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ALoginLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.InfiniteBannerView1;
      // The generic lookup is cast to InfiniteBannerView on assignment, so a view with this id but
      // of another class throws ClassCastException here rather than reaching the throw below.
      InfiniteBannerView InfiniteBannerView1 = ViewBindings.findChildViewById(rootView, id);
      if (InfiniteBannerView1 == null) {
        break missingId;
      }

      id = R.id.bottom_Lay;
      ConstraintLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.ll_Otp;
      LinearLayout llOtp = ViewBindings.findChildViewById(rootView, id);
      if (llOtp == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView1;
      PageIndicatorView pageIndicatorView1 = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView1 == null) {
        break missingId;
      }

      id = R.id.rl_number;
      LinearLayout rlNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlNumber == null) {
        break missingId;
      }

      id = R.id.topLay;
      ConstraintLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout,
      // after every child lookup has already passed.
      return new ALoginLayoutBinding((ConstraintLayout) rootView, InfiniteBannerView1, bottomLay,
          imageView33, llOtp, pageIndicatorView1, rlNumber, topLay);
    }
    // The message carries the resource name, e.g. "com.weltavik.zingbus:id/ll_Otp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
