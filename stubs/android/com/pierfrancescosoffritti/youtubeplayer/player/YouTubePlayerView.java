// Stand-in for android-youtube-player by PierfrancescoSoffritti (old com.pierfrancescosoffritti
// .youtubeplayer package, not served by any registry). A plain black FrameLayout: initialize hands
// the listener an in-memory player at once, which reports ready to each added listener and
// remembers the video id it is asked to load. No video is fetched or played.
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout {
    private final YouTubePlayer player = new YouTubePlayer() {
        @Override
        public void addListener(YouTubePlayerListener listener) {
            listener.onReady();
        }

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            YouTubePlayerView.this.videoId = videoId;
        }
    };
    String videoId;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void initialize(YouTubePlayerInitListener listener, boolean handleNetworkEvents) {
        listener.onInitSuccess(player);
    }
}
