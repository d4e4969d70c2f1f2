/*
 * Binds the activity_global_web_page layout, exposing its root as a RelativeLayout and a WebView
 * child found by id. inflate hands the inflated root to bind, which throws a NullPointerException
 * naming the id if the WebView is absent.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class ActivityGlobalWebPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRetry;

  @NonNull
  public final WebView webView;

  private ActivityGlobalWebPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRetry, @NonNull WebView webView) {
    this.rootView = rootView;
    this.rlRetry = rlRetry;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so root is the layout's own view and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_global_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast runs first, so a root that is not a RelativeLayout fails with ClassCastException
   * before the WebView lookup; rlRetry and getRoot then return the same object.
   */
  @NonNull
  public static ActivityGlobalWebPageBinding bind(@NonNull View rootView) {
    // The root view itself is the retry layout.
    RelativeLayout rlRetry = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityGlobalWebPageBinding((RelativeLayout) rootView, rlRetry, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
