/*
 * Binds the activity_bus_tracking layout, holding a header with two image views, a text view, a
 * SwipeRefreshLayout and a WebView. inflate builds the tree and passes its root to bind, which
 * resolves the required IDs in order beneath the root. The first ID that cannot be found ends
 * binding with an exception; otherwise the private constructor stores each view in a final field.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class ActivityBusTrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final AppCompatImageView imgTrack;

  /**
   * The AndroidX pull-to-refresh container; the binding only holds the reference, and refresh
   * listeners must be set by whoever uses it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvUpcomingTripsFromCity;

  /**
   * Looked up like the other children, so a layout that nests the WebView anywhere beneath the
   * root still binds, as long as the ID is present.
   */
  @NonNull
  public final WebView webview;

  private ActivityBusTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull AppCompatImageView imgCross,
      @NonNull AppCompatImageView imgTrack, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvUpcomingTripsFromCity, @NonNull WebView webview) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.imgCross = imgCross;
    this.imgTrack = imgTrack;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvUpcomingTripsFromCity = tvUpcomingTripsFromCity;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, then
    // attaches it by hand; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_bus_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusTrackingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id left at the ID that was not found.
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.imgCross;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.imgTrack;
      AppCompatImageView imgTrack = ViewBindings.findChildViewById(rootView, id);
      if (imgTrack == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvUpcomingTripsFromCity;
      TextView tvUpcomingTripsFromCity = ViewBindings.findChildViewById(rootView, id);
      if (tvUpcomingTripsFromCity == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityBusTrackingBinding((ConstraintLayout) rootView, clHeader, imgCross,
          imgTrack, swipeRefreshLayout, tvUpcomingTripsFromCity, webview);
    }
    // Resolves the first unresolved ID, e.g. a missing webview after the other five were found,
    // into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
