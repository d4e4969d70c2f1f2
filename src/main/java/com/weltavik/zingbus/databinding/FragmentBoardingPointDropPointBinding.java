/*
 * Declares the twelve views of R.layout.fragment_boarding_point_drop_point as final fields that
 * the subclass constructor sets once. The inflate and bind factories all reach the library's
 * inflateInternal or bind with that layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, so every path resolves through the
 * same layout.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Binding for R.layout.fragment_boarding_point_drop_point: the station picker with its search box, popular and other lists.
 */
public abstract class FragmentBoardingPointDropPointBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView autoCompleteSearch;

  /**
   * Typed as TextView here, whereas FragmentBoardingDropPointBinding.btnDone is a Button; the two
   * classes belong to different layouts.
   */
  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llNoResults;

  @NonNull
  public final RecyclerView rvOthers;

  @NonNull
  public final RecyclerView rvPopular;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvOthers;

  @NonNull
  public final TextView tvPopular;

  /**
   * viewOthers and viewPopular are plain View fields, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewOthers;

  @NonNull
  public final View viewPopular;

  /**
   * Parameters are positional and follow the alphabetical order of the names. Four share the type
   * TextView, two RecyclerView and two View, so a subclass that swaps same-typed views still
   * compiles but fills the wrong fields.
   */
  protected FragmentBoardingPointDropPointBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoCompleteTextView autoCompleteSearch, TextView btnDone, ImageView imgBack, LinearLayout llNoResults, RecyclerView rvOthers, RecyclerView rvPopular, NestedScrollView scroll, TextView tvHeader, TextView tvOthers, TextView tvPopular, View viewOthers, View viewPopular) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteSearch = autoCompleteSearch;
    this.btnDone = btnDone;
    this.imgBack = imgBack;
    this.llNoResults = llNoResults;
    this.rvOthers = rvOthers;
    this.rvPopular = rvPopular;
    this.scroll = scroll;
    this.tvHeader = tvHeader;
    this.tvOthers = tvOthers;
    this.tvPopular = tvPopular;
    this.viewOthers = viewOthers;
    this.viewPopular = viewPopular;
  }

  @NonNull
  public static FragmentBoardingPointDropPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBoardingPointDropPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root, LayoutInflater ignores attachToRoot and applies no layout params from a
    // parent.
    return (FragmentBoardingPointDropPointBinding)ViewDataBinding.<FragmentBoardingPointDropPointBinding>inflateInternal(inflater, R.layout.fragment_boarding_point_drop_point, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBoardingPointDropPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBoardingPointDropPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always returns a detached view.
    return (FragmentBoardingPointDropPointBinding)ViewDataBinding.<FragmentBoardingPointDropPointBinding>inflateInternal(inflater, R.layout.fragment_boarding_point_drop_point, null, false, component);
  }

  public static FragmentBoardingPointDropPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBoardingPointDropPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding the library produces for a view inflated from this layout.
    return (FragmentBoardingPointDropPointBinding)bind(component, view, R.layout.fragment_boarding_point_drop_point);
  }
}
