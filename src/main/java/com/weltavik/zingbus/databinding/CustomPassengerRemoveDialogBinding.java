/*
 * Binds the custom_passenger_remove_dialog layout to four typed children under a LinearLayout
 * root: a close ImageButton and three TextViews, deleteNo, deleteText and deleteYes. The inflate
 * overloads create the tree and pass it to bind, which resolves the IDs in the order close, no,
 * text, yes and throws on the first one missing.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class CustomPassengerRemoveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton deleteClose;

  @NonNull
  public final TextView deleteNo;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView deleteYes;

  /**
   * Private; bind is the only caller, and it passes the views in the same order as the field
   * declarations.
   */
  private CustomPassengerRemoveDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton deleteClose, @NonNull TextView deleteNo, @NonNull TextView deleteText,
      @NonNull TextView deleteYes) {
    this.rootView = rootView;
    this.deleteClose = deleteClose;
    this.deleteNo = deleteNo;
    this.deleteText = deleteText;
    this.deleteYes = deleteYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPassengerRemoveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPassengerRemoveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching through addView afterwards keeps the return
    // value as the inflated root rather than the parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.custom_passenger_remove_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPassengerRemoveDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.delete_close;
      ImageButton deleteClose = ViewBindings.findChildViewById(rootView, id);
      if (deleteClose == null) {
        break missingId;
      }

      id = R.id.delete_no;
      TextView deleteNo = ViewBindings.findChildViewById(rootView, id);
      if (deleteNo == null) {
        break missingId;
      }

      id = R.id.delete_text;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      // deleteYes is checked last, so it is reported only when the other three were found.
      id = R.id.delete_yes;
      TextView deleteYes = ViewBindings.findChildViewById(rootView, id);
      if (deleteYes == null) {
        break missingId;
      }

      return new CustomPassengerRemoveDialogBinding((LinearLayout) rootView, deleteClose, deleteNo,
          deleteText, deleteYes);
    }
    // Reached only through a break; id is always the ID of the lookup that returned null, since it
    // is assigned just before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
