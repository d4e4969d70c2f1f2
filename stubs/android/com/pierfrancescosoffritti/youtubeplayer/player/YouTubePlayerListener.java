// Stand-in for android-youtube-player (old package, not served by any registry).
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayerListener {
    void onReady();
}
