/*
 * Gives typed access to the four views of fragment_explore_detail. inflate loads the layout,
 * attaches it only when asked, and passes its root to bind. bind looks up animationView,
 * clBackgroundTint, imgBack and viewPager by id and builds the binding only when all four exist;
 * otherwise it throws, naming the first missing id.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.weltavik.zingbus.R;

/**
 * Binds fragment_explore_detail: the location pager, its back arrow and the swipe-hint animation
 * over a tint.
 */
public final class FragmentExploreDetailBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, because bind casts the passed view to that type before
   * storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Lottie library's LottieAnimationView, so the layout's element under this id must
   * be that class or a subclass for the typed lookup in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout clBackgroundTint;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentExploreDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout clBackgroundTint,
      @NonNull AppCompatImageView imgBack, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.clBackgroundTint = clBackgroundTint;
    this.imgBack = imgBack;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate step, and requesting it with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_explore_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreDetailBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: with clBackgroundTint and imgBack both missing, the break comes
    // at clBackgroundTint and the message names it.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.clBackgroundTint;
      ConstraintLayout clBackgroundTint = ViewBindings.findChildViewById(rootView, id);
      if (clBackgroundTint == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentExploreDetailBinding((ConstraintLayout) rootView, animationView,
          clBackgroundTint, imgBack, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
