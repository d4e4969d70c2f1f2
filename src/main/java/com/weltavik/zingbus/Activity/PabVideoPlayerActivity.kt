/*
 * Opens a "what's new" item from intent extras and shows either an image through Glide or a video
 * through an ExoPlayer bound to the PlayerView. It records an analytics event with the title when
 * it opens. The player is released on close, pause and stop.
 */
package com.weltavik.zingbus.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper

class PabVideoPlayerActivity : AppCompatActivity() {
  private var player: ExoPlayer? = null
  var exoPlayerView: PlayerView? = null
  var close: ImageView? = null
  var imageView: ImageView? = null
  var mediaLink: String? = null
  var title: String? = null
  var mediaType: String? = null
  /**
   * Reassigned with a new instance in onCreate before it is used.
   */
  var hitEventHelper : HitEventHelper = HitEventHelper()
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mediaLink = intent.getStringExtra("mediaSrc")
    title = intent.getStringExtra("title")
    mediaType = intent.getStringExtra("mediaType")
    setContentView(R.layout.activity_pab_video_player)
    exoPlayerView = findViewById(R.id.videoView)
    close = findViewById<ImageView>(R.id.close_player)
    imageView = findViewById(R.id.mediaImageView)

    hitEventHelper = HitEventHelper()
    var events = EventMaster()
    // Each addKeyForEvents call returns the updated EventMaster, so the result is stored back
    // before the event is sent.
    events =
      hitEventHelper.addKeyForEvents(events, HitEventHelper.getViewFrom(), "Home screen")
    events =
      hitEventHelper.addKeyForEvents(
        events,
        HitEventHelper.getVideoTitle(),
        title
      )
    hitEventHelper.hitEvent("Whats New Video Play Clicked", events)

    // Only the exact string "image" takes the image path; any other value, including null, is
    // treated as video.
    if(mediaType == "image") {
      imageView?.visibility = View.VISIBLE
      exoPlayerView?.visibility = View.GONE
      imageView?.let {
        Glide.with(this)
          .load(mediaLink)
          .into(it)
      }
    } else {
      //show video type
      imageView?.visibility = View.GONE
      exoPlayerView?.visibility = View.VISIBLE
      player = ExoPlayer.Builder(this).build()
      exoPlayerView?.player = player
      // With a null link no media item is set, so the player is built and attached but stays idle.
      val media = mediaLink?.let { MediaItem.fromUri(it) }
      if (media != null) {
        player?.setMediaItem(media)
        // playWhenReady set before prepare makes playback start on its own once preparation
        // finishes.
        player?.playWhenReady = true
        player?.prepare()
      }
    }

    close?.setOnClickListener {
      releasePlayer()
      finish()
    }
  }


  /**
   * The player is created only in onCreate, so after it is released here, coming back to the
   * activity does not rebuild it.
   */
  override fun onPause() {
    super.onPause()
    releasePlayer()
  }

  override fun onStop() {
    super.onStop()
    releasePlayer()
  }

  override fun onBackPressed() {
    super.onBackPressed()
    finish()
  }

  /**
   * Nulling the reference makes repeated calls from close, onPause and onStop harmless, because
   * later calls find no player.
   */
  private fun releasePlayer() {
    player?.release()
    player = null
  }
}
