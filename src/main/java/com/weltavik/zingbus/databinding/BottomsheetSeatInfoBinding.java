/*
 * Gives typed access to imgClose in the seat info bottom sheet, and creates instances by inflating
 * R.layout.bottomsheet_seat_info or by binding a root that already exists. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads, which
 * do the inflating or binding by layout id.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Abstract binding for bottomsheet_seat_info; BottomsheetSeatInfoBindingImpl is made for it by DataBinderMapperImpl.
 */
public abstract class BottomsheetSeatInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgClose;

  protected BottomsheetSeatInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgClose) {
    // _localFieldCount is the number of observable fields the subclass tracks. imgClose comes from
    // the subclass's view array and is kept as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
  }

  @NonNull
  public static BottomsheetSeatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetSeatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent only supplies layout parameters; when it is true, the
    // root is also added to parent.
    return ViewDataBinding.<BottomsheetSeatInfoBinding>inflateInternal(inflater, R.layout.bottomsheet_seat_info, parent, attachToParent, component);
  }

  @NonNull
  public static BottomsheetSeatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetSeatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no parent layout parameters.
    return ViewDataBinding.<BottomsheetSeatInfoBinding>inflateInternal(inflater, R.layout.bottomsheet_seat_info, null, false, component);
  }

  public static BottomsheetSeatInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetSeatInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of this layout, because the layout id chooses the
    // binding class that is built.
    return (BottomsheetSeatInfoBinding)bind(component, view, R.layout.bottomsheet_seat_info);
  }
}
