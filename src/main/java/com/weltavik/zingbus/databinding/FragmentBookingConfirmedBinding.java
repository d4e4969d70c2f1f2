/*
 * Gives typed access to the one button of the booking-confirmed layout without using data binding.
 * Both inflate paths finish in bind. bind looks the button up under the root and builds the
 * holder, or throws with the name of the missing id.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class FragmentBookingConfirmedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  private FragmentBookingConfirmedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDone) {
    this.rootView = rootView;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so bind always receives the layout's own root. The view
    // is then attached by hand. Precondition: parent must not be null when attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_booking_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingConfirmedBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and goes on to the throw, with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The root of the layout is expected to be a LinearLayout; any other root type makes this
      // cast throw.
      return new FragmentBookingConfirmedBinding((LinearLayout) rootView, btnDone);
    }
    // Converts the numeric id into its resource name, so the message names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
