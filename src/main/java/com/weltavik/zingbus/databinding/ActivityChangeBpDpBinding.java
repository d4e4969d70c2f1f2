/*
 * Gives typed, final references to seven views of the activity_change_bp_dp layout, plus static
 * factories to obtain them. Each inflate or bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout's id. ActivityChangeBpDpBindingImpl passes the found
 * views to the protected constructor, which is the only place the fields are set.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Data-binding holder for activity_change_bp_dp: the station list, its notes and done.
 */
public abstract class ActivityChangeBpDpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  /**
   * Typed as plain View, so callers get only View methods such as visibility, whatever element the
   * layout uses.
   */
  @NonNull
  public final View changeBpDpNote;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final View noLocationsFoundLL;

  @NonNull
  public final TextView noteTxt;

  @NonNull
  public final RecyclerView recyclerBpDp;

  @NonNull
  public final TextView toolbarTv;

  /**
   * The parameter order must match ActivityChangeBpDpBindingImpl, which passes slots 1 to 7 in
   * exactly this order.
   */
  protected ActivityChangeBpDpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDone, View changeBpDpNote, ImageView imgBack, View noLocationsFoundLL, TextView noteTxt, RecyclerView recyclerBpDp, TextView toolbarTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.changeBpDpNote = changeBpDpNote;
    this.imgBack = imgBack;
    this.noLocationsFoundLL = noLocationsFoundLL;
    this.noteTxt = noteTxt;
    this.recyclerBpDp = recyclerBpDp;
    this.toolbarTv = toolbarTv;
  }

  /**
   * With a null root, nothing is attached, whatever attachToRoot says.
   */
  @NonNull
  public static ActivityChangeBpDpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeBpDpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeBpDpBinding>inflateInternal(inflater, R.layout.activity_change_bp_dp, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root element's layout attributes have no container to apply to.
   */
  @NonNull
  public static ActivityChangeBpDpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeBpDpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeBpDpBinding>inflateInternal(inflater, R.layout.activity_change_bp_dp, null, false, component);
  }

  public static ActivityChangeBpDpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeBpDpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangeBpDpBinding)bind(component, view, R.layout.activity_change_bp_dp);
  }
}
