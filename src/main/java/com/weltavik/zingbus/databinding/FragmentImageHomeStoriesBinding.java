/*
 * Declares the data-binding type for R.layout.fragment_image_home_stories, which exposes one
 * AppCompatImageView as imagePost. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout, and bind looks up or creates the binding for an already inflated view.
 * Overloads without a component argument substitute DataBindingUtil.getDefaultComponent(). The
 * class is abstract, so the object returned is a concrete subclass such as
 * FragmentImageHomeStoriesBindingImpl.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public abstract class FragmentImageHomeStoriesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imagePost;

  /**
   * _localFieldCount tells the base class how many observable fields it must track;
   * FragmentImageHomeStoriesBindingImpl passes 0.
   */
  protected FragmentImageHomeStoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imagePost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePost = imagePost;
  }

  @NonNull
  public static FragmentImageHomeStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageHomeStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the plain ViewBinding classes, attaching is left to inflateInternal, which receives
    // attachToParent unchanged.
    return ViewDataBinding.<FragmentImageHomeStoriesBinding>inflateInternal(inflater, R.layout.fragment_image_home_stories, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentImageHomeStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageHomeStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so as in the other layouts the root's layout_*
    // attributes have no container to apply to yet.
    return ViewDataBinding.<FragmentImageHomeStoriesBinding>inflateInternal(inflater, R.layout.fragment_image_home_stories, null, false, component);
  }

  public static FragmentImageHomeStoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageHomeStoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, hence the cast; the layout id lets the runtime pick
    // the subclass that matches this layout.
    return (FragmentImageHomeStoriesBinding)bind(component, view, R.layout.fragment_image_home_stories);
  }
}
