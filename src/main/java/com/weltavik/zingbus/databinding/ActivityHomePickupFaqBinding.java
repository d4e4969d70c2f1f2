/*
 * Holds final references to the back icon, the book-now view and the FAQ RecyclerView of
 * activity_home_pickup_faq. Its inflate and bind overloads all pass this layout's id to
 * ViewDataBinding, and ActivityHomePickupFaqBindingImpl supplies the views through the protected
 * constructor.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Data-binding holder for activity_home_pickup_faq: back, book-now and the FAQ list.
 */
public abstract class ActivityHomePickupFaqBinding extends ViewDataBinding {
  /**
   * backIc and bookNowBtn are typed as View, so a click listener or visibility change works
   * whatever element the layout uses.
   */
  @NonNull
  public final View backIc;

  @NonNull
  public final View bookNowBtn;

  @NonNull
  public final RecyclerView rvfaq;

  /**
   * Parameter order must match slots 1 to 3 as passed by ActivityHomePickupFaqBindingImpl.
   */
  protected ActivityHomePickupFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backIc, View bookNowBtn, RecyclerView rvfaq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIc = backIc;
    this.bookNowBtn = bookNowBtn;
    this.rvfaq = rvfaq;
  }

  @NonNull
  public static ActivityHomePickupFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomePickupFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomePickupFaqBinding>inflateInternal(inflater, R.layout.activity_home_pickup_faq, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomePickupFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root to a
   * container itself.
   */
  @Deprecated
  @NonNull
  public static ActivityHomePickupFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomePickupFaqBinding>inflateInternal(inflater, R.layout.activity_home_pickup_faq, null, false, component);
  }

  public static ActivityHomePickupFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through unchanged; the one-argument bind uses the default
   * component.
   */
  @Deprecated
  public static ActivityHomePickupFaqBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomePickupFaqBinding)bind(component, view, R.layout.activity_home_pickup_faq);
  }
}
