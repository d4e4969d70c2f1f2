/*
 * Connects a YoutubeRecyclerAdapter.ViewHolder to its annotated view fields and releases them
 * again. The constructor looks up each id in the row view and casts it, failing with the quoted
 * field description if a view is missing or of the wrong type. unbind nulls the fields, and a
 * second call throws.
 */
package com.weltavik.zingbus.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.weltavik.zingbus.R;

public class YoutubeRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YoutubeRecyclerAdapter.ViewHolder target;

  public YoutubeRecyclerAdapter$ViewHolder_ViewBinding(YoutubeRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.playButton = Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'playButton'", ImageView.class);
    target.imageViewItems = Utils.findRequiredViewAsType(source, R.id.imageViewItem, "field 'imageViewItems'", ImageView.class);
    target.CarImage = Utils.findRequiredViewAsType(source, R.id.iv, "field 'CarImage'", ImageView.class);
    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_view, "field 'youTubePlayerView'", YouTubePlayerView.class);
  }

  @Override
  public void unbind() {
    YoutubeRecyclerAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes unbind a one-shot call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playButton = null;
    target.imageViewItems = null;
    target.CarImage = null;
    target.youTubePlayerView = null;
  }
}
