/*
 * Builds a holder for the cardview_vehiclefilter layout, giving callers its root LinearLayout and
 * the one CheckBox inside it. Both inflate overloads funnel into bind, which is also the entry
 * point for a view tree inflated elsewhere. bind either returns a holder whose two fields are set
 * or throws, so a holder with a null field cannot be obtained.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class CardviewVehiclefilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkVehicleCheck;

  private CardviewVehiclefilterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkVehicleCheck) {
    this.rootView = rootView;
    this.chkVehicleCheck = chkVehicleCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewVehiclefilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and the layout params declared on its root
    // element are not applied; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewVehiclefilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cardview_vehiclefilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewVehiclefilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before the lookup so that, if the check fails, the code after the block
      // can name the missing view.
      id = R.id.chk_vehicle_check;
      CheckBox chkVehicleCheck = ViewBindings.findChildViewById(rootView, id);
      if (chkVehicleCheck == null) {
        break missingId;
      }

      // Only reached once the CheckBox lookup has succeeded; the root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new CardviewVehiclefilterBinding((LinearLayout) rootView, chkVehicleCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.weltavik.zingbus:id/chk_vehicle_check".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
