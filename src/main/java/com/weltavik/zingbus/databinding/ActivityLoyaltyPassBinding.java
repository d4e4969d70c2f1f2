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

/**
 * Data binding base for activity_loyalty_pass. DataBindingUtil picks the concrete subclass from
 * the layout id.
 */
public abstract class ActivityLoyaltyPassBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  protected ActivityLoyaltyPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static ActivityLoyaltyPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_loyalty_pass, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoyaltyPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view binding classes, attachToRoot goes straight to the inflater here.
    return ViewDataBinding.<ActivityLoyaltyPassBinding>inflateInternal(inflater, R.layout.activity_loyalty_pass, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoyaltyPassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params come from the layout alone.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_loyalty_pass, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoyaltyPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoyaltyPassBinding>inflateInternal(inflater, R.layout.activity_loyalty_pass, null, false, component);
  }

  public static ActivityLoyaltyPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityLoyaltyPassBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by layout id, so view must be the root of activity_loyalty_pass. The
    // cast relies on that.
    return (ActivityLoyaltyPassBinding)bind(component, view, R.layout.activity_loyalty_pass);
  }
}
