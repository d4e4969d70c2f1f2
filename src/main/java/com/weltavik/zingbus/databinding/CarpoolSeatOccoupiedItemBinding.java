/*
 * Wraps the carpool_seat_occoupied_item layout, whose root ConstraintLayout holds one ImageView
 * exposed as seat2. Both inflate paths end in bind, which confirms that the child exists before
 * building the holder.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class CarpoolSeatOccoupiedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView seat2;

  private CarpoolSeatOccoupiedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView seat2) {
    this.rootView = rootView;
    this.seat2 = seat2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarpoolSeatOccoupiedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root is detached, and its root layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarpoolSeatOccoupiedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever the caller asked, so inflate returns the layout root rather than
    // parent; attaching is handled below.
    View root = inflater.inflate(R.layout.carpool_seat_occoupied_item, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarpoolSeatOccoupiedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.seat2;
      ImageView seat2 = ViewBindings.findChildViewById(rootView, id);
      if (seat2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new CarpoolSeatOccoupiedItemBinding((ConstraintLayout) rootView, seat2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
