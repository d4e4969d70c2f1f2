/*
 * Abstract data-binding holder for the fragment_amenities_bottom_sheet layout, exposing fourteen
 * of its views as final typed fields. The static inflate and bind methods hand the layout id to
 * the data binding library, which builds the concrete subclass. That subclass locates the views
 * and passes them into the protected constructor, so callers only ever receive a fully populated
 * instance. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.weltavik.zingbus.R;

public abstract class FragmentAmenitiesBottomSheetBinding extends ViewDataBinding {

  @NonNull
  public final TextView amenitiesTv;

  @NonNull
  public final ConstraintLayout cancellationTab;

  @NonNull
  public final View div1;

  @NonNull
  public final ImageView divCancellation;

  @NonNull
  public final ImageView divTimeline;

  @NonNull
  public final ConstraintLayout pagerLay;

  @NonNull
  public final TextView partnerHdrTv2;

  @NonNull
  public final RecyclerView rvAmenities;

  @NonNull
  public final LinearLayout tabLay;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final ConstraintLayout timelineTab;

  @NonNull
  public final View view8;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView zingFullfilledTxt;

  /**
   * Invoked only through a subclass, with the views already cast from the mapped view array;
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields this
   * binding tracks.
   */
  protected FragmentAmenitiesBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amenitiesTv, ConstraintLayout cancellationTab, View div1, ImageView divCancellation,
      ImageView divTimeline, ConstraintLayout pagerLay, TextView partnerHdrTv2, RecyclerView rvAmenities,
      LinearLayout tabLay, TextView tabText, ConstraintLayout timelineTab, View view8, ViewPager2 viewPager,
      TextView zingFullfilledTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amenitiesTv = amenitiesTv;
    this.cancellationTab = cancellationTab;
    this.div1 = div1;
    this.divCancellation = divCancellation;
    this.divTimeline = divTimeline;
    this.pagerLay = pagerLay;
    this.partnerHdrTv2 = partnerHdrTv2;
    this.rvAmenities = rvAmenities;
    this.tabLay = tabLay;
    this.tabText = tabText;
    this.timelineTab = timelineTab;
    this.view8 = view8;
    this.viewPager = viewPager;
    this.zingFullfilledTxt = zingFullfilledTxt;
  }

  /**
   * Follows LayoutInflater rules for root and attachToRoot: root supplies layout parameters, and
   * the result is attached to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentAmenitiesBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAmenitiesBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library associates with this
    // layout id, typed through the explicit generic argument.
    return ViewDataBinding.<FragmentAmenitiesBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_amenities_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * With no parent the inflated view gets no parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentAmenitiesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAmenitiesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAmenitiesBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_amenities_bottom_sheet, null, false, component);
  }

  /**
   * Use this for a view tree already inflated from this layout, such as a fragment's view, instead
   * of inflating a new one.
   */
  public static FragmentAmenitiesBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAmenitiesBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAmenitiesBottomSheetBinding) bind(component, view, R.layout.fragment_amenities_bottom_sheet);
  }
}
