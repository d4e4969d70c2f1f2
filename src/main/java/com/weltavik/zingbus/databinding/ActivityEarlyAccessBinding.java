/*
 * Gives typed access to the activity_early_access layout through a single frameLayout field, which
 * a subclass sets once through the protected constructor. All the inflate and bind factories go
 * through androidx data binding with that layout id. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take
 * one.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public abstract class ActivityEarlyAccessBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  protected ActivityEarlyAccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static ActivityEarlyAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEarlyAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<ActivityEarlyAccessBinding>inflateInternal(inflater, R.layout.activity_early_access, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEarlyAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEarlyAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the views come back detached and without parent layout parameters.
    return ViewDataBinding.<ActivityEarlyAccessBinding>inflateInternal(inflater, R.layout.activity_early_access, null, false, component);
  }

  public static ActivityEarlyAccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEarlyAccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return (ActivityEarlyAccessBinding)bind(component, view, R.layout.activity_early_access);
  }
}
