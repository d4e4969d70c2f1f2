// Stand-in for the YouTube Android Player API (not served by any registry): initialisation outcomes.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS, SERVICE_MISSING, NETWORK_ERROR
}
