/*
 * Plays one video in an embedded YouTube player fragment and manages a landscape full-screen mode
 * whose state is kept in StaticFields (2 means landscape, anything else portrait). onCreate sets
 * the toolbar and orientation from that shared value, cuts the intent's play_url down to a video
 * id, and then starts the player through a delayed Handler runnable. Once the player is ready it
 * shows the full-screen button, loads the video, and reloads it each time it ends. Pressing back
 * in landscape writes portrait into StaticFields and starts a new copy of this activity with the
 * same extras.
 */
package com.weltavik.zingbus.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;

public class PlayVideoActivity extends AppCompatActivity {

    private YouTubePlayerFragment youtube_player_fragment;
    YouTubePlayer.OnInitializedListener onInitializedListener;
    String play_url = "";
    boolean full_screen;
    boolean start;
    private ImageView bt_full = null;
    Handler masterHandeler = new Handler();
    Handler handler = new Handler();
    private YouTubePlayer mPlayer;
    AppBarLayout appBarLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        // The shared orientation value decides the starting layout: in landscape the app bar is
        // hidden so the player fills the screen.
        appBarLayout = findViewById(R.id.too);
        if (StaticFields.getOri() == 2)
            appBarLayout.setVisibility(View.GONE);
        else
            appBarLayout.setVisibility(View.VISIBLE);
        changeScreenOrientation(StaticFields.getOri());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // A missing description extra throws on the next call; an empty one falls back to the
        // fixed app title.
        String description = getIntent().getStringExtra("description");
        if(description.equalsIgnoreCase(""))
         setTitle("Zingbus");
        else
            setTitle(description);
        start = false;
        bt_full = (ImageView) findViewById(R.id.bt_full);
        // start was just set to false, so the button is always hidden here until
        // onInitializationSuccess shows it.
        if (start)
            bt_full.setVisibility(View.VISIBLE);
        else
            bt_full.setVisibility(View.GONE);
        bt_full.setOnClickListener(view -> {
            // The click only enters full screen, and only when not already there; leaving it is
            // handled by onBackPressed.
            if (!full_screen) {
                appBarLayout.setVisibility(View.GONE);
                StaticFields.setOri(2);
                full_screen = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


                // mPlayer is non-null by now because the button only becomes visible after
                // initialization succeeded.
                mPlayer.setFullscreen(true);
                changeScreenOrientation(StaticFields.getOri());

            }


        });
        // play_url needs at least 11 characters; a null extra or a shorter string throws on the
        // substring below.
        play_url = getIntent().getStringExtra("play_url");

        youtube_player_fragment = (YouTubePlayerFragment) getFragmentManager().findFragmentById(R.id.youtube_player_fragment);
        // keep only the trailing 11-character video id
        play_url = play_url.substring(play_url.length() - 11);

        onInitializedListener = new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean b) {
                start = true;
                bt_full.setVisibility(View.VISIBLE);
                // The player is kept so that the button handler, onVideoEnded and onBackPressed
                // can reach it later.
                mPlayer = player;
                mPlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
                mPlayer.loadVideo(play_url);
                mPlayer.setPlayerStateChangeListener(mPlayerStateChangeListener);
                mPlayer.setPlaybackEventListener(mPlaybackEventListener);
                player.setOnFullscreenListener(onFullscreenListener);
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

            }
        };

        // This runnable and the one after the init runnable both fire after 60 seconds. Both are
        // removed once the init runnable starts the player, so the finish() below only runs if
        // initialization was never reached.
        masterHandeler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacksAndMessages(null);
            }
        }, 60000L);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // play_url has already been cut from the extra, so the first run 1500 ms after
                // onCreate starts the player; reposting every 1500 ms only happens while it is
                // null.
                if (play_url != null) {
                    handler.removeCallbacksAndMessages(null);
                    masterHandeler.removeCallbacksAndMessages(null);
                    // Both handlers are cleared first so neither the retry nor the 60-second
                    // finish can run after initialization has begun.
                    youtube_player_fragment.initialize(getString(R.string.youtube_key), onInitializedListener);
                    full_screen = false;
                    return;
                }
                handler.postDelayed(this, 1500);
            }
        }, 1500);
        masterHandeler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacksAndMessages(null);
                finish();

            }
        }, 60000L);
    }

    YouTubePlayer.OnFullscreenListener onFullscreenListener = new YouTubePlayer.OnFullscreenListener() {
        @Override
        public void onFullscreen(boolean b) {
            // Only a switch into full screen is recorded; full_screen is set back to false in
            // onBackPressed.
            if (b)
                full_screen = true;
        }
    };
    YouTubePlayer.PlaybackEventListener mPlaybackEventListener = new YouTubePlayer.PlaybackEventListener() {
        @Override
        public void onPlaying() {

        }

        @Override
        public void onPaused() {

        }

        @Override
        public void onStopped() {

        }

        @Override
        public void onBuffering(boolean b) {

        }

        @Override
        public void onSeekTo(int i) {

        }


    };
    YouTubePlayer.PlayerStateChangeListener mPlayerStateChangeListener = new YouTubePlayer.PlayerStateChangeListener() {
        @Override
        public void onLoading() {

        }

        @Override
        public void onLoaded(String s) {

        }

        @Override
        public void onAdStarted() {

        }

        @Override
        public void onVideoStarted() {

        }

        @Override
        public void onVideoEnded() {
            // Reloading the same id when playback ends makes the video loop.
            mPlayer.loadVideo(play_url);

        }

        @Override
        public void onError(YouTubePlayer.ErrorReason youTubePlayerErrorReason) {

        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing both handlers keeps the delayed initialize and finish runnables from running
        // after the activity is gone.
        masterHandeler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. When the device is in landscape, the branch below
        // then restores portrait and starts a fresh copy of this activity from the original intent
        // extras.
        super.onBackPressed();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            super.onBackPressed();
        } else {
            appBarLayout.setVisibility(View.VISIBLE);
            StaticFields.setOri(1);
            changeScreenOrientation(StaticFields.getOri());
            full_screen = false;
            if (mPlayer != null)
                mPlayer.setFullscreen(false);

            Intent i1 = new Intent(this, PlayVideoActivity.class);
            i1.putExtra("play_url", getIntent().getStringExtra("play_url"));
            i1.putExtra("description", getIntent().getStringExtra("description"));
            startActivity(i1);
        }
    }

    /**
     * 2 requests landscape; any other value, such as the 1 set on back, requests portrait.
     */
    private void changeScreenOrientation(int No) {
        if (No == 2)// landscape
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

}
