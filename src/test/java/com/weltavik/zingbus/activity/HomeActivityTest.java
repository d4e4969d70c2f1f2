/*
 * Robolectric tests for the home screen's tab shell, opened through HomeRoute.open with an
 * optional intent of extras. A tab counts as shown only when its fragment is found under its tag
 * and is visible, so fragments kept but hidden read as null. Tests tap bottom-bar views and call
 * HomeRoute.settle so the tab switch and its animations finish before anything is checked. setUp
 * starts the backend and grants fine location permission before any home screen is opened, and the
 * last tests cover a stored link the home drops and a tab chosen after the session ended.
 */
package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.Fragments.HomeFragment;
import com.weltavik.zingbus.Fragments.bookingHistoryPackage.fragment.BookingsHistoryFragment;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.exploreLastMile.ui.ExploreFragment;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home shell: the splash opens it on the home tab; the bottom bar switches tabs and opens stories. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The Robolectric application, used to grant permissions and to read the activities the home
     * starts.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Returns the fragment under the tag only if it is visible; one that exists but was hidden
     * when another tab was chosen yields null, which lets tests tell the shown tab from the kept
     * ones.
     */
    private static Fragment shown(HomeActivity home, String tag) {
        Fragment f = home.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isVisible() ? f : null;
    }

    @Test
    public void theBottomBarSwitchesBetweenHomeBookingsAndExplore() throws Exception {
        HomeActivity home = HomeRoute.open(app, null);
        assertTrue(shown(home, "HOME") instanceof HomeFragment);
        // the home tab opens on its search form: From, To and Search inside the window
        int height = home.getWindow().getDecorView().getHeight();
        // Receives the x and y of each view in the window; a view counts as inside when its y plus
        // its height is no more than the decor view's height, e.g. y 1500 and height 120 fit a
        // 1920 window since 1620 is at most 1920.
        int[] at = new int[2];
        for (int id : new int[] {R.id.atv_from_city, R.id.atv_to_city, R.id.bt_search}) {
            android.view.View v = home.findViewById(id);
            HomeRoute.assertShown(v);
            v.getLocationInWindow(at);
            assertTrue(at[1] + v.getHeight() <= height);
        }

        assertEquals("Bookings", ((android.widget.TextView) home.findViewById(R.id.booking_txt)).getText().toString());
        HomeRoute.tap(home.findViewById(R.id.booking));
        // Settling after each tap lets the fragment transaction and any transition run before
        // visibility is read.
        HomeRoute.settle();
        assertTrue(shown(home, "HISTORY") instanceof BookingsHistoryFragment);
        // Switching to bookings must hide the home fragment rather than leave both visible.
        assertEquals(null, shown(home, "HOME"));

        HomeRoute.tap(home.findViewById(R.id.explore));
        HomeRoute.settle();
        assertTrue(shown(home, "EXPLORE") instanceof ExploreFragment);

        HomeRoute.tap(home.findViewById(R.id.home));
        HomeRoute.settle();
        assertTrue(shown(home, "HOME") instanceof HomeFragment);
        assertEquals(null, shown(home, "EXPLORE"));
    }

    @Test
    public void theTabExtraPicksTheFirstTabAndTheStoreOpensItsScreen() throws Exception {
        // With tab set to 2 the shell is expected to start on the bookings history tab instead of
        // home.
        Intent extras = new Intent().putExtra("tab", 2);
        HomeActivity home = HomeRoute.open(app, extras);
        assertTrue(shown(home, "HISTORY") instanceof BookingsHistoryFragment);
        // Clears the activities recorded while opening, so the next started intent is the one the
        // store button starts.
        shadowOf(app).clearNextStartedActivities();

        HomeRoute.tap(home.findViewById(R.id.zingfirst));
        Intent next = HomeRoute.nextStarted(app);
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        // The store button is expected to route through DetailActivity, naming the fragment to
        // show in the whichFragment extra.
        assertEquals("ZingprimeHomeFragment", next.getStringExtra("whichFragment"));
    }

    @Test
    public void theZingbusButtonOpensItsStoriesWhichCloseAgain() throws Exception {
        HomeActivity home = HomeRoute.open(app, null);
        shadowOf(app).clearNextStartedActivities();
        HomeRoute.tap(home.findViewById(R.id.llZingbus));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(StoriesViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isZingbus", false));

        // HomeRoute.start builds the stories screen from the very intent the home started, so it
        // receives the same extras.
        StoriesViewActivity stories = HomeRoute.start(StoriesViewActivity.class, next);
        HomeRoute.tap(stories.findViewById(R.id.closeLayout));
        // isFinishing being true shows the close tap finished the stories screen.
        assertTrue(stories.isFinishing());
    }

    /** The explore icon's flip, which each flip's end starts again, stops once the home screen is destroyed. */
    @Test
    public void theExploreIconStopsFlippingOnceTheHomeIsDestroyed() throws Exception {
        // A second HomeActivity is built from the intent the first was opened with, held in its
        // own controller so the test can drive it through pause, stop and destroy.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class, HomeRoute.open(app, null).getIntent()).setup();
        android.view.View icon = c.get().findViewById(R.id.explore_img);
        c.pause().stop().destroy();
        // The rotation is read after destroy, so a flip still running or restarted after that
        // point would change it.
        float rotation = icon.getRotationY();
        for (int k = 0; k < 15; k++) HomeRoute.settle(); // 3 s of frames: a restarted flip would be half done
        // A zero tolerance means the icon must not have turned at all since destroy.
        assertEquals(rotation, icon.getRotationY(), 0f);
    }

    /** A bus-tickets page that is no route, stored as the splash stores a dynamic link's page: the home opens nothing and drops it. */
    @Test
    public void aStoredBusTicketsLinkWithoutARouteOpensNothingAndIsDropped() throws Exception {
        ZingbusAppStorage storage = new ZingbusAppStorage();
        for (String page : new String[] {"https://www.travelco.example/bus-tickets/", "https://www.travelco.example/bus-tickets/delhi"}) {
            // Storing the page as the tracking link is how the splash hands a dynamic link's page
            // to the home screen.
            storage.storeCustomerTrackingLink(page);
            // Each pass opens a fresh home screen, which reads the stored link as it opens.
            HomeRoute.open(app, null);
            // The stored link must read back cleared, and the page is the assertion message so a
            // failure names which of the two pages was kept.
            assertEquals(page, "", storage.getCustomerTrackingLink());
            // No activity may be started for either page, the bare bus-tickets path or the one
            // with a city.
            assertNull(page, shadowOf(app).getNextStartedActivity());
        }
    }

    @Test
    public void aTabChosenAfterTheSessionEndedSendsTheUserBackToTheSplash() throws Exception {
        HomeActivity home = HomeRoute.open(app, null);
        shadowOf(app).clearNextStartedActivities();
        // The session is marked ended only after the home is open, so just the tab choice meets
        // the logged-out state.
        StaticFields.setIsLogegdIn(false);
        HomeRoute.tap(home.findViewById(R.id.explore));
        HomeRoute.settle();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The explore tab must not be shown after the redirect to the splash.
        assertEquals(null, shown(home, "EXPLORE"));
    }
}
