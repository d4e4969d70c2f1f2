/*
 * Binds the custom_passenger_count_dialog layout, whose root is a LinearLayout, to typed fields
 * for its close ImageButton and two TextViews. inflate builds the tree and bind locates the
 * children, so every instance holds views already confirmed present.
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

public final class CustomPassengerCountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton countClose;

  @NonNull
  public final TextView countOk;

  @NonNull
  public final TextView countText;

  private CustomPassengerCountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton countClose, @NonNull TextView countOk, @NonNull TextView countText) {
    this.rootView = rootView;
    this.countClose = countClose;
    this.countOk = countOk;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPassengerCountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPassengerCountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_passenger_count_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPassengerCountDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.count_close;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when
      // count_close is absent, which routes to the exception.
      ImageButton countClose = ViewBindings.findChildViewById(rootView, id);
      if (countClose == null) {
        break missingId;
      }

      id = R.id.count_ok;
      TextView countOk = ViewBindings.findChildViewById(rootView, id);
      if (countOk == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type would throw
      // ClassCastException here rather than the missing-view exception.
      return new CustomPassengerCountDialogBinding((LinearLayout) rootView, countClose, countOk,
          countText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; this
    // String local may share the label's name because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
