/*
 * Binds one a_station_list_item row: inflate builds the row, and bind collects six descendant
 * views by id before the private constructor stores them. The root itself serves as llStation, so
 * getRoot and llStation return the same LinearLayout. A row that lacks any looked-up id cannot be
 * bound and raises a NullPointerException naming the first missing id.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class AStationListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStation;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RadioButton rbRadioButton;

  @NonNull
  public final TextView tvStationKm;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStationTime;

  @NonNull
  public final View viewKm;

  /**
   * bind passes the same object for rootView and llStation.
   */
  private AStationListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llStation,
      @NonNull LinearLayout llView, @NonNull RadioButton rbRadioButton,
      @NonNull TextView tvStationKm, @NonNull TextView tvStationName, @NonNull TextView tvStationTime,
      @NonNull View viewKm) {
    this.rootView = rootView;
    this.llStation = llStation;
    this.llView = llView;
    this.rbRadioButton = rbRadioButton;
    this.tvStationKm = tvStationKm;
    this.tvStationName = tvStationName;
    this.tvStationTime = tvStationTime;
    this.viewKm = viewKm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AStationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only supplies layout params, so a caller can pass a
   * container without the row being added to it.
   */
  @NonNull
  public static AStationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_station_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AStationListItemBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the throw below reports the first view that was absent.
    int id;
    missingId: {
      // Taken by casting the root instead of by lookup, since findChildViewById only searches
      // descendants and would not return the root. The cast throws ClassCastException before any
      // lookup if the root is not a LinearLayout.
      LinearLayout llStation = (LinearLayout) rootView;

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.rb_radio_button;
      RadioButton rbRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (rbRadioButton == null) {
        break missingId;
      }

      id = R.id.tv_station_km;
      TextView tvStationKm = ViewBindings.findChildViewById(rootView, id);
      if (tvStationKm == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tv_station_time;
      TextView tvStationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStationTime == null) {
        break missingId;
      }

      id = R.id.view_km;
      View viewKm = ViewBindings.findChildViewById(rootView, id);
      if (viewKm == null) {
        break missingId;
      }

      // This cast repeats the one that produced llStation, so by this point it cannot fail.
      return new AStationListItemBinding((LinearLayout) rootView, llStation, llView, rbRadioButton,
          tvStationKm, tvStationName, tvStationTime, viewKm);
    }
    // id is the last lookup that returned null, giving a message such as "Missing required view
    // with ID: com.weltavik.zingbus:id/view_km".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
