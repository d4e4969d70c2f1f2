/*
 * Holds typed references to a screen with a header bar (close icon and title text) over a WebView,
 * all inside a ConstraintLayout root. inflate builds the layout detached, optionally adds it to
 * the parent, then calls bind. bind resolves the four children by id in order and throws
 * NullPointerException with the resource name of the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class ActivityModifyBookingWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Same object as rootView. bind takes it from the root by a cast, never by a lookup, so it is
   * not null-checked.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final WebView webview;

  private ActivityModifyBookingWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull AppCompatImageView imgClose,
      @NonNull ConstraintLayout main, @NonNull TextView tvHeader, @NonNull WebView webview) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.imgClose = imgClose;
    this.main = main;
    this.tvHeader = tvHeader;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyBookingWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyBookingWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root itself comes back. parent must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_modify_booking_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyBookingWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.imgClose;
      // The generic result is cast to AppCompatImageView at this assignment, so a view of another
      // class with this id throws ClassCastException instead of breaking out.
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before the tvHeader
      // and webview checks run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityModifyBookingWebviewBinding((ConstraintLayout) rootView, clHeader, imgClose,
          main, tvHeader, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
