/*
 * Provides typed access to the carpool_ticket_seat_item layout: a root LinearLayout with two text
 * views, tvPassengerName and tvSeatLabel. inflate creates the tree and hands it to bind. bind can
 * also be called on a tree created elsewhere, and in both cases it checks each child before
 * building a holder whose fields are final.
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

public final class CarpoolTicketSeatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final TextView tvSeatLabel;

  private CarpoolTicketSeatItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPassengerName, @NonNull TextView tvSeatLabel) {
    this.rootView = rootView;
    this.tvPassengerName = tvPassengerName;
    this.tvSeatLabel = tvSeatLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarpoolTicketSeatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarpoolTicketSeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the LinearLayout root, not parent;
    // attaching happens after, by addView.
    View root = inflater.inflate(R.layout.carpool_ticket_seat_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarpoolTicketSeatItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If tv_passenger_name is present but tv_seat_label is not, id is R.id.tv_seat_label at the
    // break, and the exception names that id.
    missingId: {
      id = R.id.tv_passenger_name;
      TextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerName == null) {
        break missingId;
      }

      id = R.id.tv_seat_label;
      TextView tvSeatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CarpoolTicketSeatItemBinding((LinearLayout) rootView, tvPassengerName,
          tvSeatLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
