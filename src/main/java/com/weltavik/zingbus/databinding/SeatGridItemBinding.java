/*
 * Wraps the seat_grid_item layout, a LinearLayout root holding four required TextViews. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each child by
 * id in a fixed order and builds the holder only when all four are found. If one is absent, it
 * throws with that id, and callers then read the final fields without repeated lookups.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class SeatGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDoubleSleeper;

  @NonNull
  public final TextView tvHorizontalSleeper;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvVerticalSleeper;

  private SeatGridItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDoubleSleeper,
      @NonNull TextView tvHorizontalSleeper, @NonNull TextView tvSeat,
      @NonNull TextView tvVerticalSleeper) {
    this.rootView = rootView;
    this.tvDoubleSleeper = tvDoubleSleeper;
    this.tvHorizontalSleeper = tvHorizontalSleeper;
    this.tvSeat = tvSeat;
    this.tvVerticalSleeper = tvVerticalSleeper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attaching, because inflating straight into the parent would
    // return the parent instead of the new root, and bind needs the root. The root is added
    // afterwards, so parent must not be null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.seat_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatGridItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tv_double_sleeper;
      TextView tvDoubleSleeper = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleSleeper == null) {
        break missingId;
      }

      id = R.id.tv_horizontal_sleeper;
      TextView tvHorizontalSleeper = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalSleeper == null) {
        break missingId;
      }

      id = R.id.tv_seat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tv_vertical_sleeper;
      TextView tvVerticalSleeper = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalSleeper == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout, so a root of another type fails
      // here with a ClassCastException even though every child was found.
      return new SeatGridItemBinding((LinearLayout) rootView, tvDoubleSleeper, tvHorizontalSleeper,
          tvSeat, tvVerticalSleeper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
