/*
 * Checks GlobalWebPageActivity, PlayVideoActivity and PabVideoPlayerActivity, each started through
 * HomeRoute.start with the extras the test passes. The web page loads its url extra. Its
 * WebViewClient hands tel: and whatsapp: links to other apps but keeps https links in the page.
 * The banner video waits on the main looper before showing its full-screen button, and the
 * pay-at-bus player picks an image view or a video view by mediaType.
 */
package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.media3.ui.PlayerView;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A web page with its WhatsApp button; the promo video players. */
@RunWith(RobolectricTestRunner.class)
public class WebPageAndVideoTest {
    /**
     * Application from HomeRoute.begin; its shadow records the activities the pages start.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = HomeRoute.begin();
    }

    @Test
    public void theWebPageLoadsItsUrlAndItsButtonOpensAWhatsAppChat() {
        GlobalWebPageActivity page = HomeRoute.start(GlobalWebPageActivity.class,
                new Intent(app, GlobalWebPageActivity.class).putExtra("url", "https://www.travelco.example/safety"));
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://www.travelco.example/safety", shadowOf(web).getLastLoadedUrl());
        HomeRoute.assertFillsToTheBottom(web);

        page.findViewById(R.id.fab_whatsapp_chat).performClick();
        // The WhatsApp button starts an ACTION_VIEW Intent whose data is the chat link.
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=915550100100", chat.getDataString());
    }

    @Test
    public void pageLinksToPhoneAndWhatsAppLeaveThePageOthersStay() {
        GlobalWebPageActivity page = HomeRoute.start(GlobalWebPageActivity.class,
                new Intent(app, GlobalWebPageActivity.class).putExtra("url", "https://www.travelco.example/help"));
        WebView web = page.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // true means the WebView won't load the link itself; the started Intent carries the tel:
        // link.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:+915550100100"));
        assertEquals("tel:+915550100100", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(web, "whatsapp://send?phone=915550100100"));
        assertEquals("whatsapp://send?phone=915550100100", shadowOf(app).getNextStartedActivity().getDataString());
        // false lets https links load in the same WebView, and nothing is started.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://www.travelco.example/faq"));
    }

    @Test
    public void theBannerVideoPlaysItsYoutubeIdAndGoesFullScreen() {
        // StaticFields.ori is a shared static, so it is set before the start and set again at the
        // end, so later tests find the same value.
        StaticFields.ori = 1; // as the home banner sets it
        PlayVideoActivity video = HomeRoute.start(PlayVideoActivity.class, new Intent(app, PlayVideoActivity.class)
                .putExtra("play_url", "https://videos.example/watch?v=Zb1Tour2024").putExtra("description", "A night on our sleeper"));
        assertEquals("A night on our sleeper", video.getTitle().toString());
        assertEquals(View.GONE, video.findViewById(R.id.bt_full).getVisibility());
        // Idling 1.6 s of main-looper time runs the setup posted for 1.5 s; before that, bt_full
        // is GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600)); // the player starts after 1.5 s
        assertEquals(View.VISIBLE, video.findViewById(R.id.bt_full).getVisibility());
        // play_url keeps only the v= id taken from the link.
        assertEquals("Zb1Tour2024", video.play_url);

        HomeRoute.tap(video.findViewById(R.id.bt_full));
        // Full screen requests landscape and hides the too view.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());
        assertEquals(View.GONE, video.findViewById(R.id.too).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600)); // the player is set up once, not again
        assertTrue(video.full_screen);
        StaticFields.ori = 1;
    }

    @Test
    public void thePayAtBusPlayerShowsAnImageOrPlaysAVideoAndCloses() {
        PabVideoPlayerActivity image = HomeRoute.start(PabVideoPlayerActivity.class, new Intent(app, PabVideoPlayerActivity.class)
                .putExtra("mediaSrc", "https://media.example/original/images/pab.png").putExtra("title", "Pay at bus").putExtra("mediaType", "image"));
        // mediaType image shows the image view and hides the player view.
        assertEquals(View.VISIBLE, image.findViewById(R.id.mediaImageView).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.videoView).getVisibility());

        PabVideoPlayerActivity clip = HomeRoute.start(PabVideoPlayerActivity.class, new Intent(app, PabVideoPlayerActivity.class)
                .putExtra("mediaSrc", "https://media.example/pab.mp4").putExtra("title", "Pay at bus").putExtra("mediaType", "video"));
        PlayerView view = clip.findViewById(R.id.videoView);
        assertEquals(View.VISIBLE, view.getVisibility());
        // For a video the PlayerView has a player whose current item is the mediaSrc URI.
        assertNotNull(view.getPlayer());
        assertEquals("https://media.example/pab.mp4", view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        HomeRoute.tap(clip.findViewById(R.id.close_player));
        // Close finishes the activity.
        assertTrue(clip.isFinishing());
    }
}
