/*
 * Exposes the single FrameLayout of the activity_home_stories_view layout, and the static entry
 * points that create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind, so callers never construct the binding directly.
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
 * Abstract binding for activity_home_stories_view; ActivityHomeStoriesViewBindingImpl is made for it by DataBinderMapperImpl.
 */
public abstract class ActivityHomeStoriesViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayout;

  /**
   * Stores the frame view passed by the subclass; the local field count goes unchanged to the base
   * class.
   */
  protected ActivityHomeStoriesViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  /**
   * Forwards parent and attachToParent with the default component. When attachToParent is false,
   * the caller adds the returned root itself.
   */
  @NonNull
  public static ActivityHomeStoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeStoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeStoriesViewBinding>inflateInternal(inflater, R.layout.activity_home_stories_view, parent, attachToParent, component);
  }

  /**
   * Same as a null parent and false, so no parent layout parameters are applied.
   */
  @NonNull
  public static ActivityHomeStoriesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeStoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeStoriesViewBinding>inflateInternal(inflater, R.layout.activity_home_stories_view, null, false, component);
  }

  public static ActivityHomeStoriesViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_home_stories_view.
   */
  @Deprecated
  public static ActivityHomeStoriesViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeStoriesViewBinding)bind(component, view, R.layout.activity_home_stories_view);
  }
}
