/*
 * Binds the four required views of the ticket_cannot_cancel_dialog layout (an error image and
 * three text views) to fields, alongside a ConstraintLayout root. Either inflate overload creates
 * the views and passes the root to bind. bind checks each id in turn and constructs the binding
 * only when all four are found.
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

/**
 * Built only through bind, so all four fields are non-null on any instance.
 */
public final class TicketCannotCancelDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final TextView tvCancelLabel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOkay;

  private TicketCannotCancelDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivError, @NonNull TextView tvCancelLabel,
      @NonNull TextView tvDesc, @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.tvCancelLabel = tvCancelLabel;
    this.tvDesc = tvDesc;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketCannotCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketCannotCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the layout root itself. Attaching to
    // parent is done by hand below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.ticket_cannot_cancel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketCannotCancelDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first null breaks out with id left at that view's
    // id. For example, if tvDesc is missing, the exception names tvDesc even though ivError and
    // tvCancelLabel were found.
    missingId: {
      id = R.id.ivError;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tvCancelLabel;
      TextView tvCancelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelLabel == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvOkay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TicketCannotCancelDialogBinding((ConstraintLayout) rootView, ivError,
          tvCancelLabel, tvDesc, tvOkay);
    }
    // Converts the failing int id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
