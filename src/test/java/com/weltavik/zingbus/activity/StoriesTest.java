/*
 * Robolectric tests of two story viewers. The first opens StoriesViewActivity as the trip search
 * does and moves through its 7 pages by looper time and right-edge taps to the last one, whose
 * see-more opens the value-bus FAQ. The others parse a two-section payload with ParseStorySection,
 * read it back from StoriesStorage and open HomeStoriesViewActivity on one section. They check the
 * CTA on the last story, the seen flags, the move on to the next section and a recreated screen.
 */
package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import com.weltavik.zingbus.Fragments.HomeStoriesViewFragment;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.Model.StorySection;
import com.weltavik.zingbus.Parse.ParseStorySection;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.storage.StoriesStorage;
import java.time.Duration;
import java.util.ArrayList;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stories: the fixed image sequence with its "see more", and story sections with their CTA. */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = HomeRoute.begin();
    }

    private static void tapRight(View v) {
        // DOWN and UP share one timestamp, so the pair is a plain tap. x lies 10 pixels from the
        // right edge of the display, e.g. 1070 on a 1080-pixel-wide one, and y lies 10 from the
        // top.
        long t = SystemClock.uptimeMillis();
        float x = v.getResources().getDisplayMetrics().widthPixels - 10;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, 10, 0);
            v.dispatchTouchEvent(e);
            // recycle returns each event to the pool once it has been dispatched.
            e.recycle();
        }
        HomeRoute.settle();
    }

    @Test
    public void theImageStoriesRunOnByTimeAndTapsAndEndInSeeMore() throws Exception {
        // as the trip search opens them
        Intent i = new Intent(app, StoriesViewActivity.class).putExtra("isLink", false).putExtra("isZingbus", false);
        StoriesViewActivity stories = HomeRoute.start(StoriesViewActivity.class, i);
        View touch = stories.findViewById(R.id.linearLayout);
        // Seven pages, indices 0 to 6.
        assertEquals(7, ((androidx.recyclerview.widget.RecyclerView.Adapter<?>) ((ViewPager2) stories.findViewById(R.id.viewPager)).getAdapter()).getItemCount());

        // 102 steps of 50 ms advance the main looper 5100 ms, which moves the pager from page 0 to
        // page 1.
        for (int t = 0; t < 5100; t += 50) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // one story's time
        assertEquals(1, ((ViewPager2) stories.findViewById(R.id.viewPager)).getCurrentItem());
        // Five taps from page 1 reach page 6, the last one, where showMore becomes visible.
        for (int n = 0; n < 5; n++) tapRight(touch);
        assertEquals(6, ((ViewPager2) stories.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(View.VISIBLE, stories.findViewById(R.id.showMore).getVisibility());

        stories.findViewById(R.id.showMore).performClick();
        assertEquals(ValueBusFaqActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Opening the FAQ also finishes the viewer.
        assertTrue(stories.isFinishing());
    }

    private static ArrayList<StorySection> sections() throws Exception {
        // Section s1 has two image stories and an INTERNAL CTA named "Refer now"; s2 has one image
        // story and no CTA. So s1's second story is its last.
        new ParseStorySection().parseStory(new JSONObject("{\"storySection\":["
                + "{\"id\":\"s1\",\"sectionName\":\"Refer\",\"priority\":2,\"thumbnailImg\":\"https://media.example/t1.png\","
                + "\"ctaData\":{\"name\":\"Refer now\",\"type\":\"INTERNAL\",\"value\":\"REFER & EARN\"},"
                + "\"stories\":[{\"id\":1,\"assetType\":\"image\",\"assetUrl\":\"https://media.example/s1.png\"},"
                + "{\"id\":2,\"assetType\":\"image\",\"assetUrl\":\"https://media.example/s2.png\"}]},"
                + "{\"id\":\"s2\",\"sectionName\":\"Trips\",\"priority\":1,\"thumbnailImg\":\"https://media.example/t2.png\","
                + "\"stories\":[{\"id\":3,\"assetType\":\"image\",\"assetUrl\":\"https://media.example/s3.png\"}]}]}"));
        // The parsed sections are read back from StoriesStorage, and that is the list the viewer
        // receives.
        return new StoriesStorage().getHomeInstaStories().getStorySectionlist();
    }

    private HomeStoriesViewActivity openSection(String id) throws Exception {
        Intent i = new Intent(app, HomeStoriesViewActivity.class);
        i.putParcelableArrayListExtra("storylist", sections());
        // The id picks the section the viewer starts on.
        i.putExtra("id", id);
        return HomeRoute.start(HomeStoriesViewActivity.class, i);
    }

    private static HomeStoriesViewFragment section(HomeStoriesViewActivity a) {
        // Fetched anew on each call: moving to another section can put a new fragment in
        // frameLayout, and the tests read id s2 from it.
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        return (HomeStoriesViewFragment) f;
    }

    @Test
    public void aSectionsLastStoryOffersItsCtaWhichOpensReferAndEarn() throws Exception {
        // Set before opening; the CTA passes it on as the referralCode extra.
        StaticFields.USER_REFERRAL = "ASHA250REF";
        HomeStoriesViewActivity a = openSection("s1");
        View view = section(a).getView();
        // Hidden on s1's first story. One tap reaches its second and last story, where the CTA
        // shows with its name.
        assertEquals(View.GONE, view.findViewById(R.id.cvShowMore).getVisibility());
        tapRight(view.findViewById(R.id.linearLayout));
        assertEquals(View.VISIBLE, view.findViewById(R.id.cvShowMore).getVisibility());
        assertEquals("Refer now", ((TextView) view.findViewById(R.id.tvShow)).getText().toString());
        // the stories shown are remembered as seen
        assertTrue(new StoriesStorage().getHomeInstaStories().getStorySectionlist().get(0).getStories().get(0).isSeen());

        HomeRoute.tap(view.findViewById(R.id.cvShowMore));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(InviteAndReferActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ASHA250REF", next.getStringExtra("referralCode"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void tappingPastASectionsEndPlaysTheNextUnseenSectionThenCloses() throws Exception {
        HomeStoriesViewActivity a = openSection("s1");
        // The first tap reaches s1's last story and the second passes its end into s2. The third
        // passes s2's only story and closes the viewer.
        tapRight(section(a).getView().findViewById(R.id.linearLayout));
        tapRight(section(a).getView().findViewById(R.id.linearLayout));
        assertEquals("s2", section(a).getArguments().getString("id"));
        tapRight(section(a).getView().findViewById(R.id.linearLayout));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aSectionIsShownAgainWhenTheScreenIsRecreated() throws Exception {
        ArrayList<StorySection> sections = sections();
        // The second story of s1 becomes an unseen video, so the section holds an image and then a
        // video.
        sections.get(0).getStories().set(1, new StorySection.Story(2, "video", "https://media.example/s2.mp4", false)); // an image, then a video
        Intent i = new Intent(app, HomeStoriesViewActivity.class).putParcelableArrayListExtra("storylist", sections).putExtra("id", "s1");
        HomeStoriesViewActivity a = HomeRoute.startAgain(HomeStoriesViewActivity.class, i);
        // Both stories must still be in the pager after startAgain.
        assertEquals(2, ((ViewPager2) section(a).getView().findViewById(R.id.viewPager)).getAdapter().getItemCount());
    }
}
