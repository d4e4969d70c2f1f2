/*
 * Gives typed access to the views of R.layout.fragment_home_stories_view, so callers do not need
 * repeated findViewById calls. inflate builds the view tree and passes its root to bind. bind
 * resolves all eight required children by id, reports the first one that is absent, and otherwise
 * hands everything to the private constructor. Once built, the object only holds these references,
 * and getRoot exposes the ConstraintLayout at the top of the tree.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.weltavik.zingbus.R;

import jp.shts.android.storiesprogressview.StoriesProgressView;

/**
 * Every field is final and set once from bind, so each inflated tree needs its own binding
 * instance.
 */
public final class FragmentHomeStoriesViewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final CardView cvShowMore;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Declared and looked up as a plain View, so any view class with this id passes and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View reverse;

  @NonNull
  public final View skip;

  @NonNull
  public final StoriesProgressView stories;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, and bind has already rejected every null lookup
   * before calling it.
   */
  private FragmentHomeStoriesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout closeLayout, @NonNull CardView cvShowMore,
      @NonNull LinearLayout linearLayout, @NonNull View reverse, @NonNull View skip,
      @NonNull StoriesProgressView stories, @NonNull TextView tvShow,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.cvShowMore = cvShowMore;
    this.linearLayout = linearLayout;
    this.reverse = reverse;
    this.skip = skip;
    this.stories = stories;
    this.tvShow = tvShow;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_*
   * attributes take no effect until the view is added to a container.
   */
  @NonNull
  public static FragmentHomeStoriesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeStoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching LayoutParams; since attachToRoot
    // is false, the call returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home_stories_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeStoriesViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    // The labeled block lets every failed check break to the single error exit below, with id
    // still holding the id whose lookup failed.
    missingId: {
      id = R.id.closeLayout;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.cvShowMore;
      CardView cvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (cvShowMore == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.reverse;
      View reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }

      id = R.id.skip;
      View skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.stories;
      StoriesProgressView stories = ViewBindings.findChildViewById(rootView, id);
      if (stories == null) {
        break missingId;
      }

      id = R.id.tvShow;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new FragmentHomeStoriesViewBinding((ConstraintLayout) rootView, closeLayout, cvShowMore,
          linearLayout, reverse, skip, stories, tvShow, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example a name
    // ending in id/viewPager, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
