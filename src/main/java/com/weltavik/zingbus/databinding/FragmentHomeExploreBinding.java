/*
 * Holds typed references to the views of the fragment_home_explore layout, including its lists,
 * refresh container, shimmer placeholder and label texts. Static inflate overloads give the layout
 * id to ViewDataBinding.inflateInternal, and bind overloads give it to ViewDataBinding.bind.
 * Overloads without a component use DataBindingUtil.getDefaultComponent. The library then returns
 * the concrete subclass that maps each view into the constructor below.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.weltavik.zingbus.R;

/**
 * Abstract, so instances must come from inflate or bind, letting the library supply the
 * implementing subclass.
 */
public abstract class FragmentHomeExploreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSeeAll;

  @NonNull
  public final ConstraintLayout clSeeAllDestination;

  @NonNull
  public final ConstraintLayout clSeeLessDestination;

  @NonNull
  public final ImageView ivIllustration;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * rvCities, rvTabs, rvViewTabs and rvfaq are four distinct RecyclerViews; each needs its own
   * adapter and layout manager before it shows items.
   */
  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final RecyclerView rvViewTabs;

  @NonNull
  public final RecyclerView rvfaq;

  /**
   * scrollView, a NestedScrollView, and scrollview, a ConstraintLayout, differ only in letter case
   * but are two different views of different types.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout scrollview;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvFaqLabel;

  @NonNull
  public final TextView tvScreenLabel;

  /**
   * A TextView separate from the lists, available for showing a message when content cannot be
   * shown.
   */
  @NonNull
  public final TextView tvUnableToLoadData;

  /**
   * The order of parameters must match the casts the subclass passes. Four RecyclerView and four
   * ConstraintLayout parameters sit side by side, so a swap among them compiles but wires the
   * wrong view.
   */
  protected FragmentHomeExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSeeAll, ConstraintLayout clSeeAllDestination,
      ConstraintLayout clSeeLessDestination, ImageView ivIllustration,
      SwipeRefreshLayout pullToRefresh, RecyclerView rvCities, RecyclerView rvTabs,
      RecyclerView rvViewTabs, RecyclerView rvfaq, NestedScrollView scrollView,
      ConstraintLayout scrollview, ShimmerFrameLayout shimmerLayout, TextView tvFaqLabel,
      TextView tvScreenLabel, TextView tvUnableToLoadData) {
    // The local field count is forwarded unchanged; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSeeAll = clSeeAll;
    this.clSeeAllDestination = clSeeAllDestination;
    this.clSeeLessDestination = clSeeLessDestination;
    this.ivIllustration = ivIllustration;
    this.pullToRefresh = pullToRefresh;
    this.rvCities = rvCities;
    this.rvTabs = rvTabs;
    this.rvViewTabs = rvViewTabs;
    this.rvfaq = rvfaq;
    this.scrollView = scrollView;
    this.scrollview = scrollview;
    this.shimmerLayout = shimmerLayout;
    this.tvFaqLabel = tvFaqLabel;
    this.tvScreenLabel = tvScreenLabel;
    this.tvUnableToLoadData = tvUnableToLoadData;
  }

  @NonNull
  public static FragmentHomeExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fragment_home_explore, attaches it only if attachToRoot is true, and
    // returns the binding.
    return ViewDataBinding.<FragmentHomeExploreBinding>inflateInternal(inflater, R.layout.fragment_home_explore, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so layout parameters from a container are not applied
    // until the caller adds getRoot().
    return ViewDataBinding.<FragmentHomeExploreBinding>inflateInternal(inflater, R.layout.fragment_home_explore, null, false, component);
  }

  public static FragmentHomeExploreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeExploreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_home_explore.
    return (FragmentHomeExploreBinding)bind(component, view, R.layout.fragment_home_explore);
  }
}
