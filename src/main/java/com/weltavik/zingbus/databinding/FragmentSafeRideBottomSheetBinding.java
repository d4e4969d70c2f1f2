/*
 * Declares the data binding class for the safe ride bottom sheet layout, which holds eight child
 * views as final fields. Its static inflate and bind methods all delegate to ViewDataBinding,
 * passing this layout's resource id, and the concrete subclass created by the library fills the
 * fields. Overloads without a component argument use DataBindingUtil's default component.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Abstract because the rebind methods of ViewDataBinding are supplied by the concrete subclass.
 * Callers work with this type and get the subclass back from inflate or bind.
 */
public abstract class FragmentSafeRideBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGotIt;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView hdrTitle;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView25;

  /**
   * Protected, so only subclasses construct it; _localFieldCount tells the base class how many
   * observable fields it tracks for changes.
   */
  protected FragmentSafeRideBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnGotIt, ImageView closeIv, TextView hdrTitle,
      ImageView imageView21, ImageView imageView22, ImageView imageView23, ImageView imageView24,
      ImageView imageView25) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIt = btnGotIt;
    this.closeIv = closeIv;
    this.hdrTitle = hdrTitle;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.imageView25 = imageView25;
  }

  /**
   * Unlike the view binding classes, attachment is done inside the library call rather than by
   * this class.
   */
  @NonNull
  public static FragmentSafeRideBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSafeRideBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding the library
    // creates for it, with component used to look up binding adapters.
    return ViewDataBinding.<FragmentSafeRideBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_safe_ride_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSafeRideBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSafeRideBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the root gets no LayoutParams from a container.
    return ViewDataBinding.<FragmentSafeRideBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_safe_ride_bottom_sheet, null, false, component);
  }

  /**
   * Binds a root of this layout that is already inflated, using the default component.
   */
  public static FragmentSafeRideBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSafeRideBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class bind returns a general ViewDataBinding for the given layout id, so the result
    // is cast back to this type.
    return (FragmentSafeRideBottomSheetBinding)bind(component, view, R.layout.fragment_safe_ride_bottom_sheet);
  }
}
