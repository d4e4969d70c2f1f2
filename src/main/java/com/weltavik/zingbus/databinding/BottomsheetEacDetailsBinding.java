/*
 * Gives typed access to the twenty views of the eac details bottom sheet layout through the data
 * binding library. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.bottomsheet_eac_details.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * library creates the concrete subclass for this layout, and that subclass supplies every view to
 * the protected constructor, which stores each one in a final field. The fields are public and
 * marked non-null, so code that holds a binding reads the views directly, with no further lookup.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.R;

/**
 * Abstract with a protected constructor, so callers get instances through inflate or bind rather
 * than by constructing one.
 */
public abstract class BottomsheetEacDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGotIt;

  @NonNull
  public final ConstraintLayout clApplicableRoute;

  @NonNull
  public final ConstraintLayout clEacLogoActive;

  @NonNull
  public final ConstraintLayout clTermsAndConditions;

  @NonNull
  public final ConstraintLayout clTermsCondition;

  @NonNull
  public final ConstraintLayout clViewApplicable;

  @NonNull
  public final View dashed;

  /**
   * imgApplicableRoute and imgApplicableRoutes are distinct fields bound to different ids, and the
   * same holds for imgTermsCondition and imgTermsConditions.
   */
  @NonNull
  public final AppCompatImageView imgApplicableRoute;

  @NonNull
  public final AppCompatImageView imgApplicableRoutes;

  @NonNull
  public final AppCompatImageView imgTermsCondition;

  @NonNull
  public final AppCompatImageView imgTermsConditions;

  @NonNull
  public final AppCompatImageView ivEacCardLogoActive;

  @NonNull
  public final AppCompatImageView ivEacTextLogoActive;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView rvConnections;

  @NonNull
  public final RecyclerView rvTermsCondition;

  @NonNull
  public final TextView tvApplicableRoute;

  @NonNull
  public final TextView tvIntroducing;

  @NonNull
  public final TextView tvNotActiveCardName;

  @NonNull
  public final TextView tvNotActiveDescription;

  /**
   * Parameter order must match the order in which the subclass passes the views. Swapping two
   * parameters of the same type would still compile but would bind the wrong view.
   */
  protected BottomsheetEacDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnGotIt, ConstraintLayout clApplicableRoute,
      ConstraintLayout clEacLogoActive, ConstraintLayout clTermsAndConditions,
      ConstraintLayout clTermsCondition, ConstraintLayout clViewApplicable, View dashed,
      AppCompatImageView imgApplicableRoute, AppCompatImageView imgApplicableRoutes,
      AppCompatImageView imgTermsCondition, AppCompatImageView imgTermsConditions,
      AppCompatImageView ivEacCardLogoActive, AppCompatImageView ivEacTextLogoActive,
      LinearLayout ll, RecyclerView rvConnections, RecyclerView rvTermsCondition,
      TextView tvApplicableRoute, TextView tvIntroducing, TextView tvNotActiveCardName,
      TextView tvNotActiveDescription) {
    // Passes _localFieldCount to the base class before any view field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIt = btnGotIt;
    this.clApplicableRoute = clApplicableRoute;
    this.clEacLogoActive = clEacLogoActive;
    this.clTermsAndConditions = clTermsAndConditions;
    this.clTermsCondition = clTermsCondition;
    this.clViewApplicable = clViewApplicable;
    this.dashed = dashed;
    this.imgApplicableRoute = imgApplicableRoute;
    this.imgApplicableRoutes = imgApplicableRoutes;
    this.imgTermsCondition = imgTermsCondition;
    this.imgTermsConditions = imgTermsConditions;
    this.ivEacCardLogoActive = ivEacCardLogoActive;
    this.ivEacTextLogoActive = ivEacTextLogoActive;
    this.ll = ll;
    this.rvConnections = rvConnections;
    this.rvTermsCondition = rvTermsCondition;
    this.tvApplicableRoute = tvApplicableRoute;
    this.tvIntroducing = tvIntroducing;
    this.tvNotActiveCardName = tvNotActiveCardName;
    this.tvNotActiveDescription = tvNotActiveDescription;
  }

  @NonNull
  public static BottomsheetEacDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need only inflater, root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetEacDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, receives the inflated view.
    return ViewDataBinding.<BottomsheetEacDetailsBinding>inflateInternal(inflater, R.layout.bottomsheet_eac_details, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetEacDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetEacDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns the view detached, for the caller to place.
    return ViewDataBinding.<BottomsheetEacDetailsBinding>inflateInternal(inflater, R.layout.bottomsheet_eac_details, null, false, component);
  }

  public static BottomsheetEacDetailsBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetEacDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from bottomsheet_eac_details, the layout id that bind
    // passes along as expected.
    return (BottomsheetEacDetailsBinding)bind(component, view, R.layout.bottomsheet_eac_details);
  }
}
