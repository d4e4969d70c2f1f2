/*
 * Binds the home_stories_pager layout, which holds a media3 PlayerView and an ImageView, to
 * fields. Both inflate overloads go through bind, which requires both children and throws, naming
 * the first one absent.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class HomeStoriesPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A media3 PlayerView; a player must be set on it separately before it shows anything.
   */
  @NonNull
  public final PlayerView exoplayer;

  @NonNull
  public final ImageView imagePost;

  private HomeStoriesPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView exoplayer, @NonNull ImageView imagePost) {
    this.rootView = rootView;
    this.exoplayer = exoplayer;
    this.imagePost = imagePost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStoriesPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStoriesPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching, if asked, follows via addView on a non-null parent.
    View root = inflater.inflate(R.layout.home_stories_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStoriesPagerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // Checked before image_post, so if both are absent the error names exoplayer.
      id = R.id.exoplayer;
      PlayerView exoplayer = ViewBindings.findChildViewById(rootView, id);
      if (exoplayer == null) {
        break missingId;
      }

      id = R.id.image_post;
      ImageView imagePost = ViewBindings.findChildViewById(rootView, id);
      if (imagePost == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new HomeStoriesPagerBinding((ConstraintLayout) rootView, exoplayer, imagePost);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
