/*
 * Binds a dialog layout with a ConstraintLayout root that holds two TextViews and a WebView.
 * inflate builds the layout and passes its root to bind. bind finds the three children by id and
 * throws a NullPointerException naming the first one that is missing.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class DialogWaitingLaungeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout BottomSheet;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvCross;

  @NonNull
  public final WebView tvHtmlPolicy;

  private DialogWaitingLaungeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout BottomSheet, @NonNull TextView textView, @NonNull TextView tvCross,
      @NonNull WebView tvHtmlPolicy) {
    this.rootView = rootView;
    this.BottomSheet = BottomSheet;
    this.textView = textView;
    this.tvCross = tvCross;
    this.tvHtmlPolicy = tvHtmlPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitingLaungeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitingLaungeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the new view rather than the parent; attaching is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_waiting_launge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitingLaungeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names the view in the error below.
    int id;
    missingId: {
      // BottomSheet needs no lookup because the root itself is that view, so it cannot be missing;
      // a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout BottomSheet = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_cross;
      TextView tvCross = ViewBindings.findChildViewById(rootView, id);
      if (tvCross == null) {
        break missingId;
      }

      // tv_html_policy is a WebView despite its tv prefix; a view of another type under that id
      // fails with ClassCastException at this assignment.
      id = R.id.tv_html_policy;
      WebView tvHtmlPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvHtmlPolicy == null) {
        break missingId;
      }

      return new DialogWaitingLaungeBinding((ConstraintLayout) rootView, BottomSheet, textView,
          tvCross, tvHtmlPolicy);
    }
    // Reached only after a break, so id still holds the id of the failed lookup, for example
    // R.id.tv_cross when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
