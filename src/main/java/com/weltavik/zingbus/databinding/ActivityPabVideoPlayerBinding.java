/*
 * Typed view holder for a player screen: a ConstraintLayout root with a close ImageView, a second
 * ImageView and a media3 PlayerView. inflate creates the layout without attaching it, optionally
 * adds it to the parent, and hands it to bind. bind resolves the three children in order and
 * throws NullPointerException naming the first id not found.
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

public final class ActivityPabVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closePlayer;

  @NonNull
  public final ImageView mediaImageView;

  /**
   * A media3 PlayerView. bind only finds it; no player is assigned to it in this class.
   */
  @NonNull
  public final PlayerView videoView;

  private ActivityPabVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closePlayer, @NonNull ImageView mediaImageView,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.closePlayer = closePlayer;
    this.mediaImageView = mediaImageView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPabVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPabVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pab_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPabVideoPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The id is close_player while the field is closePlayer; callers see only the field name.
      id = R.id.close_player;
      ImageView closePlayer = ViewBindings.findChildViewById(rootView, id);
      if (closePlayer == null) {
        break missingId;
      }

      id = R.id.mediaImageView;
      ImageView mediaImageView = ViewBindings.findChildViewById(rootView, id);
      if (mediaImageView == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The cast fixes the root type to
      // ConstraintLayout.
      return new ActivityPabVideoPlayerBinding((ConstraintLayout) rootView, closePlayer,
          mediaImageView, videoView);
    }
    // For example, a missing videoView yields a message ending in
    // com.weltavik.zingbus:id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
