/*
 * Gives typed access to the two text views of one a_ticket_list_name_item layout. inflate creates
 * the tree and hands its root to bind. bind looks up both children by id and fails with a
 * NullPointerException naming the first one missing. The object stores only these references and
 * the root.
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

public final class ATicketListNameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final TextView tvSeatLabel;

  private ATicketListNameItemBinding(@NonNull LinearLayout rootView,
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
  public static ATicketListNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ATicketListNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is always the layout root; parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.a_ticket_list_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ATicketListNameItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // If tv_passenger_name is missing, the break leaves id at that value, so tv_seat_label is
      // never checked.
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

      // The root is cast to LinearLayout only here, after both lookups succeed; any other root
      // type throws ClassCastException.
      return new ATicketListNameItemBinding((LinearLayout) rootView, tvPassengerName,
          tvSeatLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
