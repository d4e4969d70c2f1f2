/*
 * Exposes the single view of the fragment_video_home_stories layout, a Media3 PlayerView, as a
 * typed final field. The static inflate and bind methods pass this layout id through
 * ViewDataBinding to DataBindingUtil, which returns a concrete subclass that already holds the
 * player view. Overloads without a component forward with DataBindingUtil.getDefaultComponent().
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

public abstract class FragmentVideoHomeStoriesBinding extends ViewDataBinding {
  /**
   * A Media3 PlayerView; callers attach a Player to it through setPlayer.
   */
  @NonNull
  public final PlayerView exoplayer;

  protected FragmentVideoHomeStoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayerView exoplayer) {
    super(_bindingComponent, _root, _localFieldCount);
    // The only field, set once from the view the subclass passes in.
    this.exoplayer = exoplayer;
  }

  @NonNull
  public static FragmentVideoHomeStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The new view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoHomeStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoHomeStoriesBinding>inflateInternal(inflater, com.weltavik.zingbus.R.layout.fragment_video_home_stories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoHomeStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller adds getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoHomeStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoHomeStoriesBinding>inflateInternal(inflater, com.weltavik.zingbus.R.layout.fragment_video_home_stories, null, false, component);
  }

  public static FragmentVideoHomeStoriesBinding bind(@NonNull View view) {
    // Reuses an already inflated view, which must be this layout's root for the cast below to
    // succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoHomeStoriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentVideoHomeStoriesBinding)bind(component, view, com.weltavik.zingbus.R.layout.fragment_video_home_stories);
  }
}
