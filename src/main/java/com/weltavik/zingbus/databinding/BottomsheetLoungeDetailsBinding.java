/*
 * Declares the typed view fields of the bottomsheet_lounge_details layout and the static factory
 * methods that create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout resource, and bind wraps a view that has
 * already been inflated. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The protected constructor only stores views a subclass
 * has already looked up, so callers use these final fields rather than searching by id.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weltavik.zingbus.R;

public abstract class BottomsheetLoungeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAmenities;

  @NonNull
  public final ConstraintLayout clFaq;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final TextView openFrom;

  @NonNull
  public final RecyclerView rvAmenities;

  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvLoungeAmenities;

  @NonNull
  public final TextView tvLoungeDetails;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNavigate;

  @NonNull
  public final TextView tvOpenFromDate;

  @NonNull
  public final TextView tvOpenFromTime;

  /**
   * This field is a plain View named view, so from outside it reads as binding.view.
   */
  @NonNull
  public final View view;

  /**
   * vpLounge is the androidx ViewPager, not ViewPager2, so it is driven by a PagerAdapter.
   */
  @NonNull
  public final ViewPager vpLounge;

  /**
   * Passes the component, the root and the observed-field count to ViewDataBinding, then stores
   * the 17 views. The parameters are sorted alphabetically by field name, and a subclass has to
   * pass its views in that order.
   */
  protected BottomsheetLoungeDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAmenities, ConstraintLayout clFaq,
      AppCompatImageView imgClose, LinearLayout llDateTime, TextView openFrom,
      RecyclerView rvAmenities, RecyclerView rvFaq, TextView tvAddress, TextView tvFaq,
      TextView tvLoungeAmenities, TextView tvLoungeDetails, TextView tvName, TextView tvNavigate,
      TextView tvOpenFromDate, TextView tvOpenFromTime, View view, ViewPager vpLounge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAmenities = clAmenities;
    this.clFaq = clFaq;
    this.imgClose = imgClose;
    this.llDateTime = llDateTime;
    this.openFrom = openFrom;
    this.rvAmenities = rvAmenities;
    this.rvFaq = rvFaq;
    this.tvAddress = tvAddress;
    this.tvFaq = tvFaq;
    this.tvLoungeAmenities = tvLoungeAmenities;
    this.tvLoungeDetails = tvLoungeDetails;
    this.tvName = tvName;
    this.tvNavigate = tvNavigate;
    this.tvOpenFromDate = tvOpenFromDate;
    this.tvOpenFromTime = tvOpenFromTime;
    this.view = view;
    this.vpLounge = vpLounge;
  }

  @NonNull
  public static BottomsheetLoungeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetLoungeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates bottomsheet_lounge_details under root, attaches it only when attachToRoot is true,
    // and returns the binding made for the new view.
    return ViewDataBinding.<BottomsheetLoungeDetailsBinding>inflateInternal(inflater, R.layout.bottomsheet_lounge_details, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetLoungeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and produces a view that has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetLoungeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root on its own, and its layout
    // parameters are not resolved against any container.
    return ViewDataBinding.<BottomsheetLoungeDetailsBinding>inflateInternal(inflater, R.layout.bottomsheet_lounge_details, null, false, component);
  }

  public static BottomsheetLoungeDetailsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BottomsheetLoungeDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is keyed by the layout resource, and the cast narrows its ViewDataBinding
    // result to this type.
    return (BottomsheetLoungeDetailsBinding)bind(component, view, R.layout.bottomsheet_lounge_details);
  }
}
