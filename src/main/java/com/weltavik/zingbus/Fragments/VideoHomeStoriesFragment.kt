/*
 * Plays one video from a path or URI in a Media3 ExoPlayer inside a fragment. The player's
 * lifetime follows the fragment: a new ExoPlayer is built on every resume, and it is released on
 * pause or when a VideoPauseEvent arrives. The first time playback becomes ready, the clip's
 * duration is posted as a DurationEvent on the default EventBus. The fragment registers with
 * EventBus in onStart and unregisters in onDestroy.
 */
package com.weltavik.zingbus.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.weltavik.zingbus.Model.DurationEvent
import com.weltavik.zingbus.Model.VideoPauseEvent
import com.weltavik.zingbus.R
import com.weltavik.zingbus.databinding.FragmentVideoHomeStoriesBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The path is read only in onResume, and is parsed there with MediaItem.fromUri.
 */
class VideoHomeStoriesFragment (var path: String = "") : Fragment() {

    var binding: FragmentVideoHomeStoriesBinding? = null
    private var player: ExoPlayer? = null
    /**
     * This flag limits the DurationEvent to one per resume, because STATE_READY can be reached
     * again after buffering or seeking.
     */
    var durationSet = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_home_stories, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()

        // Clearing the flag here lets each new player report its duration once.
        durationSet = false

        // Each resume builds a new player. The one from the previous resume was released in
        // onPause.
        player = activity?.let { ExoPlayer.Builder(it).build() }
        binding?.exoplayer?.player = player

        val mediaItem = MediaItem.fromUri(path)

        player?.setMediaItem(mediaItem)

        player?.playWhenReady = true
        player?.prepare()

        binding?.exoplayer?.keepScreenOn = true

        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                if (playbackState == Player.STATE_READY) {
                    if (!durationSet) {
                        val duration = player?.duration
                        durationSet = true
                        // The duration is read from the player only once it is ready, when the
                        // media length can be known.
                        EventBus.getDefault().post(duration?.let { DurationEvent(it) })
                    }
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        player?.release()
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // The check keeps register from running twice. EventBus throws if an object that is
        // already registered is registered again, and onStart runs on every return to the
        // foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread, where ExoPlayer must be released, whatever thread the event was
     * posted from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VideoPauseEvent) {
        player?.release()
    }
}
