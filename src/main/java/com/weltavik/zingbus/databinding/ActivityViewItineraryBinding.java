/*
 * Gives typed access to the back button and the itinerary RecyclerView of
 * R.layout.activity_view_itinerary, plus the static factories that produce a binding for that
 * layout. The inflate overloads go through ViewDataBinding.inflateInternal, and the bind overloads
 * go through ViewDataBinding.bind. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is used. The subclass builds the instance and fills both
 * final fields through the protected constructor.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public abstract class ActivityViewItineraryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView itineraryRv;

  /**
   * The backBtn and itineraryRv arguments are assigned by position; swapping them in a subclass
   * call would bind the wrong views.
   */
  protected ActivityViewItineraryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, RecyclerView itineraryRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.itineraryRv = itineraryRv;
  }

  @NonNull
  public static ActivityViewItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to it.
    return ViewDataBinding.<ActivityViewItineraryBinding>inflateInternal(inflater, R.layout.activity_view_itinerary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewItineraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach getRoot() before it shows on screen.
    return ViewDataBinding.<ActivityViewItineraryBinding>inflateInternal(inflater, R.layout.activity_view_itinerary, null, false, component);
  }

  public static ActivityViewItineraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewItineraryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from R.layout.activity_view_itinerary.
    return (ActivityViewItineraryBinding)bind(component, view, R.layout.activity_view_itinerary);
  }
}
