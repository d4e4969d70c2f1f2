/*
 * Exposes the two views of the donate blanket bottom sheet layout as typed fields, through the
 * data binding library. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.bottomsheet_donate_blanket. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent(). The library creates the concrete subclass, which
 * passes the found views into the protected constructor.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.weltavik.zingbus.R;

public abstract class BottomsheetDonateBlanketBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final RoundedImageView imgDonate;

  /**
   * Stores imgCross and imgDonate as given; _localFieldCount goes to the base class for
   * observable-field tracking.
   */
  protected BottomsheetDonateBlanketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgCross, RoundedImageView imgDonate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCross = imgCross;
    this.imgDonate = imgDonate;
  }

  @NonNull
  public static BottomsheetDonateBlanketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetDonateBlanketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root.
    return ViewDataBinding.<BottomsheetDonateBlanketBinding>inflateInternal(inflater, R.layout.bottomsheet_donate_blanket, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetDonateBlanketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetDonateBlanketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and never attaches, leaving placement to the caller.
    return ViewDataBinding.<BottomsheetDonateBlanketBinding>inflateInternal(inflater, R.layout.bottomsheet_donate_blanket, null, false, component);
  }

  public static BottomsheetDonateBlanketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetDonateBlanketBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout. The cast depends on the library returning
    // the class registered for it.
    return (BottomsheetDonateBlanketBinding)bind(component, view, R.layout.bottomsheet_donate_blanket);
  }
}
