/*
 * Holds the root ConstraintLayout and its WebView for the activity_carpool_web_view layout, with
 * the WebView looked up once by id in bind. Both inflate overloads end in bind, which throws if
 * the WebView is missing.
 */
package com.weltavik.zingbus.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

/**
 * The {@code ViewBinding} that can be used to inflate and bind the
 * {@code activity_carpool_web_view.xml} layout file.
 */
@SuppressLint("UnknownNullness")
public final class ActivityCarpoolWebViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final WebView webview;

  private ActivityCarpoolWebViewBinding(ConstraintLayout rootView, WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCarpoolWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCarpoolWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still uses parent for layout parameters; the view is
    // added by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_carpool_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCarpoolWebViewBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the error below, with id
    // still set to the missing view's id.
    missingId: {
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCarpoolWebViewBinding((ConstraintLayout) rootView, webview);
    }
    // Turns the id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
