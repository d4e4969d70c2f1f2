/*
 * Gives typed access to the six views with ids in the activity_home_pickup_location layout, and to
 * the static ways of obtaining a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. So the data-binding library produces the concrete object, and a subclass
 * only hands the mapped views to the protected constructor.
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

import com.weltavik.zingbus.R;

/**
 * Data-binding holder for activity_home_pickup_location: the pickup search rows, the radius note and proceed.
 */
public abstract class ActivityHomePickupLocationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clProceed;

  @NonNull
  public final ConstraintLayout clSearchPickupPoint;

  @NonNull
  public final ConstraintLayout clSearchedPickupPoint;

  @NonNull
  public final ConstraintLayout clradius;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView selectedName;

  /**
   * The fields are final and set once here, in parameter order. A subclass must pass each view in
   * the same position: four of them are ConstraintLayouts, so swapping two would still compile but
   * would point a field at the wrong row.
   */
  protected ActivityHomePickupLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clProceed, ConstraintLayout clSearchPickupPoint, ConstraintLayout clSearchedPickupPoint, ConstraintLayout clradius, ImageView ivBack, TextView selectedName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clProceed = clProceed;
    this.clSearchPickupPoint = clSearchPickupPoint;
    this.clSearchedPickupPoint = clSearchedPickupPoint;
    this.clradius = clradius;
    this.ivBack = ivBack;
    this.selectedName = selectedName;
  }

  /**
   * Uses the library's default binding component. root and attachToRoot go on to the inflater;
   * when attachToRoot is false, the caller adds the returned root itself.
   */
  @NonNull
  public static ActivityHomePickupLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomePickupLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomePickupLocationBinding>inflateInternal(inflater, R.layout.activity_home_pickup_location, root, attachToRoot, component);
  }

  /**
   * Same as passing no parent and false, so no container supplies layout parameters and the caller
   * must place the returned root.
   */
  @NonNull
  public static ActivityHomePickupLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomePickupLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomePickupLocationBinding>inflateInternal(inflater, R.layout.activity_home_pickup_location, null, false, component);
  }

  public static ActivityHomePickupLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of activity_home_pickup_location, since the library picks
   * the binding class from that layout id.
   */
  @Deprecated
  public static ActivityHomePickupLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomePickupLocationBinding)bind(component, view, R.layout.activity_home_pickup_location);
  }
}
