/*
 * Gives typed access to the four id-bearing views of the station row layout. Its static methods
 * obtain a binding either by inflating bp_dp_change_layout fresh or by binding a view already
 * inflated from it. The non-deprecated overloads add DataBindingUtil's default component and
 * delegate. The concrete subclass finds the views and hands them to the protected constructor.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Data-binding holder for bp_dp_change_layout: one station row.
 */
public abstract class BpDpChangeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNavigate;

  /**
   * Typed as a CheckBox, so checking one row does not uncheck any other row on its own.
   */
  @NonNull
  public final CheckBox rbRadioButton;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStationTime;

  /**
   * Stores the views found by the subclass. _localFieldCount is the number of observable fields
   * that subclass will track.
   */
  protected BpDpChangeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNavigate, CheckBox rbRadioButton, TextView tvStationName, TextView tvStationTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNavigate = llNavigate;
    this.rbRadioButton = rbRadioButton;
    this.tvStationName = tvStationName;
    this.tvStationTime = tvStationTime;
  }

  @NonNull
  public static BpDpChangeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BpDpChangeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates bp_dp_change_layout. When attachToRoot is false, root only supplies layout params
    // and the row is not added to it.
    return ViewDataBinding.<BpDpChangeLayoutBinding>inflateInternal(inflater, R.layout.bp_dp_change_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BpDpChangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BpDpChangeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent, so the row's root LayoutParams from the layout are not applied until the
    // caller adds it to a container.
    return ViewDataBinding.<BpDpChangeLayoutBinding>inflateInternal(inflater, R.layout.bp_dp_change_layout, null, false, component);
  }

  public static BpDpChangeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BpDpChangeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view already inflated from bp_dp_change_layout. The cast assumes the
    // view came from that layout.
    return (BpDpChangeLayoutBinding)bind(component, view, R.layout.bp_dp_change_layout);
  }
}
