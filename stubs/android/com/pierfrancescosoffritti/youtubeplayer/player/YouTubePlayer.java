// Stand-in for android-youtube-player (old package, not served by any registry): the player calls used.
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayer {
    void addListener(YouTubePlayerListener listener);

    void loadVideo(String videoId, float startSeconds);
}
