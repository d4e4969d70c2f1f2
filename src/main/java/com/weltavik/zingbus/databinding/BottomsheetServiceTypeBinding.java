/*
 * Holds typed references to the seven views of the service type bottom sheet: a close icon, one
 * list and one footer text for each of the two bus services, and two header texts. Instances are
 * created by inflating R.layout.bottomsheet_service_type or by binding a root that already exists.
 * The overloads without a component argument forward DataBindingUtil's default component to the
 * deprecated overloads, and those call inflateInternal or bind with the layout id.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.R;

/**
 * Binding for the bottomsheet_service_type layout.
 */
public abstract class BottomsheetServiceTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvValueBus;

  @NonNull
  public final RecyclerView rvZingbus;

  @NonNull
  public final TextView tvZingbusFooter;

  @NonNull
  public final TextView vbFooter;

  @NonNull
  public final TextView viewValuebus;

  @NonNull
  public final TextView viewZingbus;

  /**
   * Parameters are in alphabetical order of field name, and each is stored unchanged in its public
   * final field. rvValueBus and rvZingbus share a type, and so do the four TextViews. A caller
   * that swapped rvValueBus and rvZingbus would still compile but would fill each list in the
   * other's place.
   */
  protected BottomsheetServiceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgClose, RecyclerView rvValueBus, RecyclerView rvZingbus, TextView tvZingbusFooter, TextView vbFooter, TextView viewValuebus, TextView viewZingbus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.rvValueBus = rvValueBus;
    this.rvZingbus = rvZingbus;
    this.tvZingbusFooter = tvZingbusFooter;
    this.vbFooter = vbFooter;
    this.viewValuebus = viewValuebus;
    this.viewZingbus = viewZingbus;
  }

  @NonNull
  public static BottomsheetServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters; when it is true, the
    // inflated root is also added to root.
    return ViewDataBinding.<BottomsheetServiceTypeBinding>inflateInternal(inflater, R.layout.bottomsheet_service_type, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no parent layout parameters.
    return ViewDataBinding.<BottomsheetServiceTypeBinding>inflateInternal(inflater, R.layout.bottomsheet_service_type, null, false, component);
  }

  public static BottomsheetServiceTypeBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetServiceTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of this layout, because the layout id selects the
    // binding class that is built.
    return (BottomsheetServiceTypeBinding)bind(component, view, R.layout.bottomsheet_service_type);
  }
}
