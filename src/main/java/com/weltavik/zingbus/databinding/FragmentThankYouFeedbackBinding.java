/*
 * Gives typed access to the done button and description text of the thank-you feedback layout.
 * inflate builds the tree and then calls bind on its root, and bind looks up both children by id,
 * either returning a binding holding three final references or throwing when a view is absent.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

/**
 * Typed handles to the views of R.layout.fragment_thank_you_feedback.
 */
public final class FragmentThankYouFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView tvDescription;

  private FragmentThankYouFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThankYouFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThankYouFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the layout's own root. When attachToParent is true it is
    // then added with addView, and a null parent at that point throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_thank_you_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThankYouFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a failure reports btnDone before tvDescription.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException.
      return new FragmentThankYouFeedbackBinding((LinearLayout) rootView, btnDone, tvDescription);
    }
    // The message carries the full resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
