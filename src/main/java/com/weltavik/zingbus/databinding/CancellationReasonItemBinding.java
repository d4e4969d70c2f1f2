/*
 * Holds typed references to the root and two children of the cancellation_reason_item layout: an
 * option text view and a radio button. inflate always inflates without attaching, then adds the
 * root to the parent itself when asked. Both inflate paths end in bind, which looks each child up
 * by id and builds the binding only if every lookup succeeds.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class CancellationReasonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView optionTv;

  @NonNull
  public final RadioButton rbRadioButton;

  private CancellationReasonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView optionTv, @NonNull RadioButton rbRadioButton) {
    this.rootView = rootView;
    this.optionTv = optionTv;
    this.rbRadioButton = rbRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancellationReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root rather than the parent; if
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.cancellation_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationReasonItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id pointing at
    // the first view not found; optionTv is checked before rbRadioButton.
    missingId: {
      id = R.id.optionTv;
      TextView optionTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTv == null) {
        break missingId;
      }

      id = R.id.rb_radio_button;
      RadioButton rbRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (rbRadioButton == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a view from a layout with a different root
      // type fails here with a ClassCastException.
      return new CancellationReasonItemBinding((ConstraintLayout) rootView, optionTv,
          rbRadioButton);
    }
    // Turns the failing id into its resource name for the exception message, for example the name
    // of rb_radio_button when only the radio button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
