/*
 * Holds typed references into the custom_passenger_gender_check layout: a LinearLayout root, a
 * close ImageButton and two TextViews. Views flow from inflate to bind, which checks each required
 * child in turn and either constructs the binding or throws, naming the first absent ID.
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

/**
 * Immutable once built: every field is final and assigned only in the private constructor.
 */
public final class CustomPassengerGenderCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton gendercheckClose;

  @NonNull
  public final TextView gendercheckOk;

  @NonNull
  public final TextView gendercheckText;

  private CustomPassengerGenderCheckBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton gendercheckClose, @NonNull TextView gendercheckOk,
      @NonNull TextView gendercheckText) {
    this.rootView = rootView;
    this.gendercheckClose = gendercheckClose;
    this.gendercheckOk = gendercheckOk;
    this.gendercheckText = gendercheckText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPassengerGenderCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches to parent, then binds; this requires a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static CustomPassengerGenderCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_passenger_gender_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPassengerGenderCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip straight to the throw; the return inside the
    // block runs only when all three lookups succeed.
    missingId: {
      id = R.id.gendercheck_close;
      ImageButton gendercheckClose = ViewBindings.findChildViewById(rootView, id);
      if (gendercheckClose == null) {
        break missingId;
      }

      id = R.id.gendercheck_ok;
      TextView gendercheckOk = ViewBindings.findChildViewById(rootView, id);
      if (gendercheckOk == null) {
        break missingId;
      }

      // Lookup order fixes which ID is reported: if gendercheck_ok and gendercheck_text are both
      // missing, the message names gendercheck_ok.
      id = R.id.gendercheck_text;
      TextView gendercheckText = ViewBindings.findChildViewById(rootView, id);
      if (gendercheckText == null) {
        break missingId;
      }

      return new CustomPassengerGenderCheckBinding((LinearLayout) rootView, gendercheckClose,
          gendercheckOk, gendercheckText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
