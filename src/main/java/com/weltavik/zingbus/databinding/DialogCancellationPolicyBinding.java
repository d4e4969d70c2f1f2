/*
 * Wraps the views of the dialog_cancellation_policy layout in one object. Either inflate method
 * reads the layout and hands its root to bind, which looks up each required child by id and either
 * builds the binding or throws when one is absent. The fields never change after construction, so
 * callers reach the progress bar, the two text views and the WebView directly.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class DialogCancellationPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking it up by id, so hiding
   * or styling BottomSheet affects the whole dialog view.
   */
  @NonNull
  public final ConstraintLayout BottomSheet;

  @NonNull
  public final ProgressBar cancellationPolicyLoader;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvCross;

  @NonNull
  public final WebView tvHtmlPolicy;

  private DialogCancellationPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout BottomSheet, @NonNull ProgressBar cancellationPolicyLoader,
      @NonNull TextView textView, @NonNull TextView tvCross, @NonNull WebView tvHtmlPolicy) {
    this.rootView = rootView;
    this.BottomSheet = BottomSheet;
    this.cancellationPolicyLoader = cancellationPolicyLoader;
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
  public static DialogCancellationPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancellationPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets the parent, if any, supply layout params
    // during inflation, while attachment follows the caller's flag. A true flag needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_cancellation_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancellationPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      ConstraintLayout BottomSheet = (ConstraintLayout) rootView;

      id = R.id.cancellationPolicyLoader;
      ProgressBar cancellationPolicyLoader = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicyLoader == null) {
        break missingId;
      }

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

      id = R.id.tv_html_policy;
      WebView tvHtmlPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvHtmlPolicy == null) {
        break missingId;
      }

      return new DialogCancellationPolicyBinding((ConstraintLayout) rootView, BottomSheet,
          cancellationPolicyLoader, textView, tvCross, tvHtmlPolicy);
    }
    // Turns the numeric id into its full resource name, e.g. com.weltavik.zingbus:id/tv_cross when
    // that view is missing, so the exception names the layout child that must be restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
