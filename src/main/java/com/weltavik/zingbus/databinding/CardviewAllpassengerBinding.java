/*
 * Gives typed access to the four children of the cardview_allpassenger layout under a LinearLayout
 * root: a check box, an edit image and two text views. Inflation never attaches directly; the root
 * is added to the parent afterwards when requested. bind resolves every child by id and builds the
 * binding only when all four are present.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class CardviewAllpassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkPassengerCheck;

  @NonNull
  public final ImageView imgvPassengerEdit;

  @NonNull
  public final TextView txtPassengerNameagegen;

  @NonNull
  public final TextView txtPassengerRemove;

  private CardviewAllpassengerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkPassengerCheck, @NonNull ImageView imgvPassengerEdit,
      @NonNull TextView txtPassengerNameagegen, @NonNull TextView txtPassengerRemove) {
    this.rootView = rootView;
    this.chkPassengerCheck = chkPassengerCheck;
    this.imgvPassengerEdit = imgvPassengerEdit;
    this.txtPassengerNameagegen = txtPassengerNameagegen;
    this.txtPassengerRemove = txtPassengerRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewAllpassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewAllpassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; when
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.cardview_allpassenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewAllpassengerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: check box, edit image, name text, then remove text. id is
    // set before each one, so the exception names only the first missing view even if several are
    // absent.
    missingId: {
      id = R.id.chk_passenger_check;
      CheckBox chkPassengerCheck = ViewBindings.findChildViewById(rootView, id);
      if (chkPassengerCheck == null) {
        break missingId;
      }

      id = R.id.imgv_passenger_edit;
      ImageView imgvPassengerEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgvPassengerEdit == null) {
        break missingId;
      }

      id = R.id.txt_passenger_nameagegen;
      TextView txtPassengerNameagegen = ViewBindings.findChildViewById(rootView, id);
      if (txtPassengerNameagegen == null) {
        break missingId;
      }

      id = R.id.txt_passenger_remove;
      TextView txtPassengerRemove = ViewBindings.findChildViewById(rootView, id);
      if (txtPassengerRemove == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new CardviewAllpassengerBinding((LinearLayout) rootView, chkPassengerCheck,
          imgvPassengerEdit, txtPassengerNameagegen, txtPassengerRemove);
    }
    // getResourceName gives the package-qualified id name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
