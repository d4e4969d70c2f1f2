/*
 * Declares the data-binding holder for the explore_page_activity layout, exposing ten views as
 * public final fields. The class is abstract: its static factories delegate to
 * ViewDataBinding.inflateInternal or bind with the layout id, and the data binding library's
 * mapper creates the concrete subclass for that layout. The overloads without a component argument
 * use DataBindingUtil's default component. The deprecated overloads let callers pass one
 * explicitly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.weltavik.zingbus.R;

public abstract class ExplorePageActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSeeAll;

  @NonNull
  public final ConstraintLayout clSeeAllDestination;

  @NonNull
  public final ConstraintLayout clSeeLessDestination;

  @NonNull
  public final ImageView ivIllustration;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final RecyclerView rvfaq;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvFaqLabel;

  @NonNull
  public final TextView tvScreenLabel;

  /**
   * _localFieldCount is the number of observable fields the superclass tracks for change
   * callbacks. The concrete subclass passes its view references in this parameter order.
   */
  protected ExplorePageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSeeAll, ConstraintLayout clSeeAllDestination,
      ConstraintLayout clSeeLessDestination, ImageView ivIllustration, RecyclerView rvCities,
      RecyclerView rvTabs, RecyclerView rvfaq, ShimmerFrameLayout shimmerLayout,
      TextView tvFaqLabel, TextView tvScreenLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSeeAll = clSeeAll;
    this.clSeeAllDestination = clSeeAllDestination;
    this.clSeeLessDestination = clSeeLessDestination;
    this.ivIllustration = ivIllustration;
    this.rvCities = rvCities;
    this.rvTabs = rvTabs;
    this.rvfaq = rvfaq;
    this.shimmerLayout = shimmerLayout;
    this.tvFaqLabel = tvFaqLabel;
    this.tvScreenLabel = tvScreenLabel;
  }

  @NonNull
  public static ExplorePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses whatever component DataBindingUtil currently holds as default, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExplorePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike a plain ViewBinding, attaching to the parent is left to inflateInternal here, which
    // takes attachToParent directly.
    return ViewDataBinding.<ExplorePageActivityBinding>inflateInternal(inflater, R.layout.explore_page_activity, parent, attachToParent, component);
  }

  @NonNull
  public static ExplorePageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExplorePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null parent and false attach mean the tree is built standalone. The component is forwarded
    // to the concrete binding's constructor.
    return ViewDataBinding.<ExplorePageActivityBinding>inflateInternal(inflater, R.layout.explore_page_activity, null, false, component);
  }

  /**
   * Binds an already-inflated tree using the default component. The view is expected to come from
   * explore_page_activity.
   */
  public static ExplorePageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExplorePageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is explore_page_activity, for which the mapper
    // builds this class's subclass.
    return (ExplorePageActivityBinding)bind(component, view, R.layout.explore_page_activity);
  }
}
