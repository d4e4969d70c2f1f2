/*
 * Gives typed access to the views of one a_ticket_canellation_item layout. inflate builds the tree
 * and calls bind, which resolves each child id in order. bind then hands the views to the private
 * constructor; the object only stores them. If a child is missing, bind throws a
 * NullPointerException naming its id, and a root other than a ConstraintLayout fails the cast.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class ATicketCanellationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSeatCancel;

  /**
   * Found by id among the descendants, so this is a nested ConstraintLayout distinct from the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLay;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final TextView tvSeatNo;

  private ATicketCanellationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSeatCancel, @NonNull ConstraintLayout rootLay,
      @NonNull TextView tvPassengerName, @NonNull TextView tvSeatNo) {
    this.rootView = rootView;
    this.cbSeatCancel = cbSeatCancel;
    this.rootLay = rootLay;
    this.tvPassengerName = tvPassengerName;
    this.tvSeatNo = tvSeatNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ATicketCanellationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ATicketCanellationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout parameters, and it must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.a_ticket_canellation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ATicketCanellationItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // The id is set before each lookup, so if cbSeatCancel is absent, the message names
      // R.id.cb_seat_cancel and the later ids are never checked.
      id = R.id.cb_seat_cancel;
      CheckBox cbSeatCancel = ViewBindings.findChildViewById(rootView, id);
      if (cbSeatCancel == null) {
        break missingId;
      }

      id = R.id.rootLay;
      ConstraintLayout rootLay = ViewBindings.findChildViewById(rootView, id);
      if (rootLay == null) {
        break missingId;
      }

      id = R.id.tv_passenger_name;
      TextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerName == null) {
        break missingId;
      }

      id = R.id.tv_seat_no;
      TextView tvSeatNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatNo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all child
      // lookups have succeeded.
      return new ATicketCanellationItemBinding((ConstraintLayout) rootView, cbSeatCancel, rootLay,
          tvPassengerName, tvSeatNo);
    }
    // The exception is a NullPointerException carrying the resource name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
