/*
 * Gives typed access to the name and seat label text views of the adapter_ticket_passenger_detail
 * layout, under a LinearLayout root. Each inflate overload creates the tree and delegates to bind.
 * bind resolves both children by id before building the instance, or throws naming the first one
 * not found.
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

public final class AdapterTicketPassengerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView seatLabel;

  private AdapterTicketPassengerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView name, @NonNull TextView seatLabel) {
    this.rootView = rootView;
    this.name = name;
    this.seatLabel = seatLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTicketPassengerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTicketPassengerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the code below. A given parent still shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.adapter_ticket_passenger_detail, parent, false);
    // This branch dereferences parent, so it must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTicketPassengerDetailBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block jumps past the return to the throw, with id left on the
    // failed lookup.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.seatLabel;
      TextView seatLabel = ViewBindings.findChildViewById(rootView, id);
      if (seatLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new AdapterTicketPassengerDetailBinding((LinearLayout) rootView, name, seatLabel);
    }
    // If name is missing, seatLabel is not checked, and the message ends with the resource name
    // for R.id.name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
