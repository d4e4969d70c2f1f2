/*
 * Typed view holder for the activity_carpool_view_route layout, with a final public field for each
 * view that has an id. It uses the same kind of static factories as the trip details binding: the
 * plain overloads pass DataBindingUtil.getDefaultComponent() to component-taking ones, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_carpool_view_route. The abstract
 * class only stores views; its concrete subclass maps them from the inflated tree and handles
 * rebinding.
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

public abstract class ActivityCarpoolViewRouteBinding extends ViewDataBinding {
  /**
   * Fields are set once in the constructor and never reassigned; navigateBoarding and navigateDrop
   * are ConstraintLayout containers, and the rest are TextViews, ImageViews or plain Views.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView boardingPointTv;

  @NonNull
  public final TextView boardingTime;

  @NonNull
  public final View div;

  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final TextView dropPointTv;

  @NonNull
  public final TextView dropTime;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final ConstraintLayout navigateBoarding;

  @NonNull
  public final ConstraintLayout navigateDrop;

  @NonNull
  public final TextView rcNumber;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView8;

  /**
   * Parameters are in field order and must match the subclass's argument order; for example the
   * fifteenth view argument, rcNumber, is filled by the subclass from the slot it gives
   * R.id.rc_Number.
   */
  protected ActivityCarpoolViewRouteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, TextView boardingPointTv, TextView boardingTime,
      View div, View div1, View div2, TextView dropPointTv, TextView dropTime, ImageView imageView40,
      ImageView imageView41, ImageView imageView42, ImageView imageView43,
      ConstraintLayout navigateBoarding, ConstraintLayout navigateDrop, TextView rcNumber,
      TextView textView35, TextView textView36, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.boardingPointTv = boardingPointTv;
    this.boardingTime = boardingTime;
    this.div = div;
    this.div1 = div1;
    this.div2 = div2;
    this.dropPointTv = dropPointTv;
    this.dropTime = dropTime;
    this.imageView40 = imageView40;
    this.imageView41 = imageView41;
    this.imageView42 = imageView42;
    this.imageView43 = imageView43;
    this.navigateBoarding = navigateBoarding;
    this.navigateDrop = navigateDrop;
    this.rcNumber = rcNumber;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView8 = textView8;
  }

  /**
   * Inflates under the given parent using the default component.
   */
  @NonNull
  public static ActivityCarpoolViewRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_carpool_view_route with an explicit component; deprecated in favour
   * of the overload without one.
   */
  @Deprecated
  @NonNull
  public static ActivityCarpoolViewRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarpoolViewRouteBinding>inflateInternal(inflater, R.layout.activity_carpool_view_route, root, attachToRoot, component);
  }

  /**
   * No parent: the root comes back detached and without parent layout parameters.
   */
  @NonNull
  public static ActivityCarpoolViewRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarpoolViewRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarpoolViewRouteBinding>inflateInternal(inflater, R.layout.activity_carpool_view_route, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityCarpoolViewRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarpoolViewRouteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the ViewDataBinding returned for this layout id to this type.
    return (ActivityCarpoolViewRouteBinding)bind(component, view, R.layout.activity_carpool_view_route);
  }
}
