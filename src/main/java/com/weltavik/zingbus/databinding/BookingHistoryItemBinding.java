/*
 * Gives typed access to the twenty-one views of R.layout.booking_history_item: texts for the
 * boarding and drop stops and times, bus and ride labels, status and PNR, plus several
 * LinearLayout groups, a divider and a time icon. Static inflate calls
 * ViewDataBinding.inflateInternal with this layout id, and bind calls ViewDataBinding.bind, so the
 * data binding library chooses the concrete class. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Views reach the public final fields only through the
 * protected constructor, so callers read them from the binding but never replace them.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Data-binding base for booking_history_item (one row of the booking history lists). The implementation subclass fills every field once.
 */
public abstract class BookingHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView boardingCity;

  @NonNull
  public final TextView boardingDate;

  @NonNull
  public final TextView boardingTime;

  @NonNull
  public final TextView busName;

  @NonNull
  public final TextView carpoolRide;

  @NonNull
  public final LinearLayout clCabPickUp;

  @NonNull
  public final LinearLayout clOnTimeGuarantee;

  @NonNull
  public final LinearLayout clRateNow;

  @NonNull
  public final View div2;

  @NonNull
  public final TextView dropCity;

  @NonNull
  public final TextView dropDate;

  @NonNull
  public final TextView dropTime;

  @NonNull
  public final TextView pnrNo;

  @NonNull
  public final LinearLayout rootLay;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final ImageView timeIc;

  @NonNull
  public final TextView tvCabPickAvailable;

  @NonNull
  public final TextView valuebusRide;

  @NonNull
  public final TextView viewDetails;

  @NonNull
  public final TextView zingbusMaxx;

  @NonNull
  public final TextView zingbusRide;

  /**
   * The arguments are assigned by position, and most of them are TextViews, so a misordered call
   * from the subclass would still compile while binding the wrong text. The order is alphabetical
   * by field name and must stay matched to the field list above.
   */
  protected BookingHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView boardingCity, TextView boardingDate, TextView boardingTime, TextView busName, TextView carpoolRide, LinearLayout clCabPickUp, LinearLayout clOnTimeGuarantee, LinearLayout clRateNow, View div2, TextView dropCity, TextView dropDate, TextView dropTime, TextView pnrNo, LinearLayout rootLay, TextView statusTv, ImageView timeIc, TextView tvCabPickAvailable, TextView valuebusRide, TextView viewDetails, TextView zingbusMaxx, TextView zingbusRide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boardingCity = boardingCity;
    this.boardingDate = boardingDate;
    this.boardingTime = boardingTime;
    this.busName = busName;
    this.carpoolRide = carpoolRide;
    this.clCabPickUp = clCabPickUp;
    this.clOnTimeGuarantee = clOnTimeGuarantee;
    this.clRateNow = clRateNow;
    this.div2 = div2;
    this.dropCity = dropCity;
    this.dropDate = dropDate;
    this.dropTime = dropTime;
    this.pnrNo = pnrNo;
    this.rootLay = rootLay;
    this.statusTv = statusTv;
    this.timeIc = timeIc;
    this.tvCabPickAvailable = tvCabPickAvailable;
    this.valuebusRide = valuebusRide;
    this.viewDetails = viewDetails;
    this.zingbusMaxx = zingbusMaxx;
    this.zingbusRide = zingbusRide;
  }

  @NonNull
  public static BookingHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When inflating a list row, pass the list as parent with attachToParent false, so the row
    // gets that parent's layout parameters and the list can add it itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // component is typed Object; the library treats null as meaning no custom component.
    return ViewDataBinding.<BookingHistoryItemBinding>inflateInternal(inflater, R.layout.booking_history_item, parent, attachToParent, component);
  }

  @NonNull
  public static BookingHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the root gets no parent layout parameters and starts
    // out detached.
    return ViewDataBinding.<BookingHistoryItemBinding>inflateInternal(inflater, R.layout.booking_history_item, null, false, component);
  }

  @NonNull
  public static BookingHistoryItemBinding bind(@NonNull View view) {
    // Attaches a binding to a view that already exists; view must be the root of
    // R.layout.booking_history_item for the cast below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingHistoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BookingHistoryItemBinding)bind(component, view, R.layout.booking_history_item);
  }
}
