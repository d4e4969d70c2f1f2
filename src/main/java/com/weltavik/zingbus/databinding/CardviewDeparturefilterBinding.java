/*
 * Binds the cardview_departurefilter layout, a LinearLayout root holding one check box found by
 * id. Both inflate overloads inflate unattached, optionally add the root to the parent, and then
 * pass it to bind. bind throws if the check box id is not found below the root.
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

public final class CardviewDeparturefilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkDepartureCheck;

  private CardviewDeparturefilterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkDepartureCheck) {
    this.rootView = rootView;
    this.chkDepartureCheck = chkDepartureCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewDeparturefilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewDeparturefilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself is returned; a null parent with attachToParent true
    // makes addView throw.
    View root = inflater.inflate(R.layout.cardview_departurefilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewDeparturefilterBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always reports chk_departure_check as the missing id.
    missingId: {
      id = R.id.chk_departure_check;
      CheckBox chkDepartureCheck = ViewBindings.findChildViewById(rootView, id);
      if (chkDepartureCheck == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new CardviewDeparturefilterBinding((LinearLayout) rootView, chkDepartureCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
