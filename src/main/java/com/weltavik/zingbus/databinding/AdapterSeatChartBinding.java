/*
 * Gives typed access to one deck of the seat chart layout: the deck label, steering icon, divider
 * view and two seat grids. It uses view binding rather than data binding, so there is no dirty
 * tracking and no rebind. Both inflate methods inflate R.layout.adapter_seat_chart and then call
 * bind. bind looks up each child by id, and either builds the instance or throws naming the first
 * id it could not find.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.Utils.ExpandableGridview;
import com.weltavik.zingbus.R;

/**
 * Typed handles to the views of R.layout.adapter_seat_chart: one deck with its label, steering icon and seat grid.
 */
public final class AdapterSeatChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableGridview expandableGridview;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView imgSteering;

  @NonNull
  public final TextView tvDeckType;

  @NonNull
  public final View view;

  private AdapterSeatChartBinding(@NonNull LinearLayout rootView, @NonNull ExpandableGridview expandableGridview, @NonNull GridView gridView, @NonNull ImageView imgSteering, @NonNull TextView tvDeckType, @NonNull View view) {
    this.rootView = rootView;
    this.expandableGridview = expandableGridview;
    this.gridView = gridView;
    this.imgSteering = imgSteering;
    this.tvDeckType = tvDeckType;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSeatChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSeatChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false gives the row its parent's layout parameters.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.adapter_seat_chart, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSeatChartBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call; the checks run
    // in field order, so the error reports the first missing view.
    missingId: {
      id = R.id.expandableGridview;
      ExpandableGridview expandableGridview = ViewBindings.findChildViewById(rootView, id);
      if (expandableGridview == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.imgSteering;
      ImageView imgSteering = ViewBindings.findChildViewById(rootView, id);
      if (imgSteering == null) {
        break missingId;
      }

      id = R.id.tvDeckType;
      TextView tvDeckType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeckType == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new AdapterSeatChartBinding((LinearLayout) rootView, expandableGridview, gridView, imgSteering, tvDeckType, view);
    }
    // Converts the numeric id into its resource name so the exception message can be read, for
    // example "com.weltavik.zingbus:id/gridView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
