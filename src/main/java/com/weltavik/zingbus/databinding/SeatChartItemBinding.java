/*
 * Binds the seat_chart_item resource: the root ConstraintLayout plus a dot image and a seat label.
 * inflate builds the tree and passes it to bind, which reuses the root as clSeat and looks up the
 * other two views by id; a missing one produces a NullPointerException naming its resource.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class SeatChartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, published as a named field.
   */
  @NonNull
  public final ConstraintLayout clSeat;

  @NonNull
  public final AppCompatImageView imgFilterDot;

  @NonNull
  public final TextView tvSeat;

  private SeatChartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSeat, @NonNull AppCompatImageView imgFilterDot,
      @NonNull TextView tvSeat) {
    this.rootView = rootView;
    this.clSeat = clSeat;
    this.imgFilterDot = imgFilterDot;
    this.tvSeat = tvSeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatChartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seat_chart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatChartItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // clSeat is taken from the root itself before any id is assigned, so it can never be
      // reported missing; if imgFilterDot is absent, id is R.id.imgFilterDot when the block is
      // left.
      ConstraintLayout clSeat = (ConstraintLayout) rootView;
      id = R.id.imgFilterDot;
      AppCompatImageView imgFilterDot = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterDot == null) {
        break missingId;
      }

      // Searched only after imgFilterDot was found, so a tree lacking both views reports
      // imgFilterDot.
      id = R.id.tv_seat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      return new SeatChartItemBinding((ConstraintLayout) rootView, clSeat, imgFilterDot, tvSeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
