/*
 * Gives typed access to the views of one a_station_list_item_drop layout. The inflate methods
 * create the tree and delegate to bind, which checks a fixed set of child ids and builds the
 * object through its private constructor. Each instance only holds references to the views it was
 * bound to. A missing child makes bind throw a NullPointerException naming the id, and a root that
 * is not a LinearLayout fails the cast.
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

public final class AStationListItemDropBinding implements ViewBinding {
  /**
   * Same object as llStationDrop, because bind uses the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStationDrop;

  @NonNull
  public final LinearLayout llViewDrop;

  @NonNull
  public final RadioButton rbRadioButtonDrop;

  @NonNull
  public final TextView tvStationKmDrop;

  @NonNull
  public final TextView tvStationNameDrop;

  @NonNull
  public final TextView tvStationTimeDrop;

  @NonNull
  public final View viewKmDrop;

  private AStationListItemDropBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStationDrop, @NonNull LinearLayout llViewDrop,
      @NonNull RadioButton rbRadioButtonDrop, @NonNull TextView tvStationKmDrop,
      @NonNull TextView tvStationNameDrop, @NonNull TextView tvStationTimeDrop,
      @NonNull View viewKmDrop) {
    this.rootView = rootView;
    this.llStationDrop = llStationDrop;
    this.llViewDrop = llViewDrop;
    this.rbRadioButtonDrop = rbRadioButtonDrop;
    this.tvStationKmDrop = tvStationKmDrop;
    this.tvStationNameDrop = tvStationNameDrop;
    this.tvStationTimeDrop = tvStationTimeDrop;
    this.viewKmDrop = viewKmDrop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AStationListItemDropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AStationListItemDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching is done below by hand so that root
    // stays the layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.a_station_list_item_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AStationListItemDropBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is llStationDrop, so it is cast rather than looked up; a child search never
      // returns rootView itself.
      LinearLayout llStationDrop = (LinearLayout) rootView;

      id = R.id.ll_view_drop;
      // Returns null if no descendant has this id, which sends control to the error path with id
      // still set to it.
      LinearLayout llViewDrop = ViewBindings.findChildViewById(rootView, id);
      if (llViewDrop == null) {
        break missingId;
      }

      id = R.id.rb_radio_button_drop;
      RadioButton rbRadioButtonDrop = ViewBindings.findChildViewById(rootView, id);
      if (rbRadioButtonDrop == null) {
        break missingId;
      }

      id = R.id.tv_station_km_drop;
      TextView tvStationKmDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvStationKmDrop == null) {
        break missingId;
      }

      id = R.id.tv_station_name_drop;
      TextView tvStationNameDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvStationNameDrop == null) {
        break missingId;
      }

      id = R.id.tv_station_time_drop;
      TextView tvStationTimeDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvStationTimeDrop == null) {
        break missingId;
      }

      id = R.id.view_km_drop;
      View viewKmDrop = ViewBindings.findChildViewById(rootView, id);
      if (viewKmDrop == null) {
        break missingId;
      }

      // Reached only after every child lookup succeeded; the root appears twice, as the private
      // root and as llStationDrop.
      return new AStationListItemDropBinding((LinearLayout) rootView, llStationDrop, llViewDrop,
          rbRadioButtonDrop, tvStationKmDrop, tvStationNameDrop, tvStationTimeDrop, viewKmDrop);
    }
    // The numeric id of the first failing lookup becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
