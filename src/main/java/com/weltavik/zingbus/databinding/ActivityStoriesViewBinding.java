/*
 * Gives typed references to the views of activity_stories_view: three LinearLayouts, a stories
 * progress view, a text view and a ViewPager2. It also provides the static factories for the
 * binding. All inflate overloads end in ViewDataBinding.inflateInternal with this layout id, and
 * all bind overloads end in ViewDataBinding.bind. Instances therefore come from the data-binding
 * library, and a subclass only hands the mapped views to the constructor.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Abstract binding for activity_stories_view; ActivityStoriesViewBindingImpl is made for it by DataBinderMapperImpl.
 */
public abstract class ActivityStoriesViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout closeLayout;

  @NonNull
  public final android.widget.LinearLayout linearLayout;

  @NonNull
  public final android.widget.LinearLayout showMore;

  @NonNull
  public final jp.shts.android.storiesprogressview.StoriesProgressView stories;

  @NonNull
  public final android.widget.TextView tvShow;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Three parameters are LinearLayouts, so their order is checked only by position. A subclass
   * must pass closeLayout, linearLayout and showMore in that sequence, or the fields point at the
   * wrong views.
   */
  protected ActivityStoriesViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout closeLayout,
      android.widget.LinearLayout linearLayout,
      android.widget.LinearLayout showMore,
      jp.shts.android.storiesprogressview.StoriesProgressView stories,
      android.widget.TextView tvShow,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeLayout = closeLayout;
    this.linearLayout = linearLayout;
    this.showMore = showMore;
    this.stories = stories;
    this.tvShow = tvShow;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default component. When attachToParent is false, the parent only supplies layout
   * parameters and the caller adds the root.
   */
  @NonNull
  public static ActivityStoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoriesViewBinding>inflateInternal(inflater, R.layout.activity_stories_view, parent, attachToParent, component);
  }

  /**
   * No parent and no attaching, so the caller places the returned root.
   */
  @NonNull
  public static ActivityStoriesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStoriesViewBinding>inflateInternal(inflater, R.layout.activity_stories_view, null, false, component);
  }

  public static ActivityStoriesViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_stories_view.
   */
  @Deprecated
  public static ActivityStoriesViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStoriesViewBinding)bind(component, view, R.layout.activity_stories_view);
  }
}
