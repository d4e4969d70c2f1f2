/*
 * Declares the data-binding class for the pay_at_bus_video_bottom_sheet resource: public fields
 * for a button, three images, a card and two text views, filled by a subclass through the
 * protected constructor. Each static inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and each bind overload ends in ViewDataBinding.bind. Overloads without a
 * component use DataBindingUtil.getDefaultComponent.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public abstract class PayAtBusVideoBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGotIt;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final CardView thumbnailCard;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * PayAtBusVideoBottomSheetBindingImpl passes 0.
   */
  protected PayAtBusVideoBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnGotIt, ImageView closeIv, ImageView playIv,
      TextView subTitle, ImageView thumbnail, CardView thumbnailCard, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIt = btnGotIt;
    this.closeIv = closeIv;
    this.playIv = playIv;
    this.subTitle = subTitle;
    this.thumbnail = thumbnail;
    this.thumbnailCard = thumbnailCard;
    this.title = title;
  }

  @NonNull
  public static PayAtBusVideoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed unchanged to the library inflate path, together with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayAtBusVideoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayAtBusVideoBottomSheetBinding>inflateInternal(inflater, R.layout.pay_at_bus_video_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static PayAtBusVideoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attaching, through the component
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayAtBusVideoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false attaching leaves the inflated view detached, so the caller places
    // getRoot() where it is needed.
    return ViewDataBinding.<PayAtBusVideoBottomSheetBinding>inflateInternal(inflater, R.layout.pay_at_bus_video_bottom_sheet, null, false, component);
  }

  @NonNull
  public static PayAtBusVideoBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayAtBusVideoBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library's bind returns the base ViewDataBinding type for this
    // layout id.
    return (PayAtBusVideoBottomSheetBinding)bind(component, view, R.layout.pay_at_bus_video_bottom_sheet);
  }
}
