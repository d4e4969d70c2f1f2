/*
 * Robolectric tests of the splash's routing. setUp starts Backend and grants fine location. A test
 * may write an idToken into the "myapp" preferences, then builds SplashActivity and waits for the
 * first activity it starts: login with no token or a bad one, home with a valid one, and the
 * no-internet screen when Backend is stopped. Link tests first resolve a browsable VIEW intent
 * through the package manager to check the manifest's filters. They then follow splash to home to
 * the page the home opens, and check that a route link is acted on only once.
 */
package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.Trips;
import com.weltavik.zingbus.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the splash's chain against the stand-in backend decides the first screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private String nextScreen() throws InterruptedException {
        Intent[] next = new Intent[1];
        // Takes the first started intent off the queue, so a later call sees only what was started
        // after it.
        Backend.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void withoutATokenTheSplashOpensLogin() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void withAValidStoredTokenTheSplashOpensHome() throws Exception {
        app.getSharedPreferences("myapp", Context.MODE_PRIVATE).edit()
                .putString("idToken", Backend.token("9876543210")).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(HomeActivity.class.getName(), nextScreen());
    }

    /** A tapped link as the system hands it on: a VIEW intent resolved by the package manager (from the merged manifest). */
    private Intent tapped(String link) {
        // BROWSABLE limits matching to filters that accept links from a browser, and
        // MATCH_DEFAULT_ONLY limits it to activities that also take the DEFAULT category.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo to = app.getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
        // The link is the failure message. An unresolved link gives null and fails here, before
        // the next line reads to.
        assertEquals(link, SplashActivity.class.getName(), to == null ? null : to.activityInfo.name);
        // setClassName makes the intent explicit for the resolved activity while keeping its data
        // and category.
        return view.setClassName(to.activityInfo.packageName, to.activityInfo.name);
    }

    @Test
    public void aShareLinkFillsTheLoginsReferralCode() throws Exception {
        try {
            // The code sits between the two '*' in the link's path and must reach the login's
            // referral field unchanged.
            Robolectric.buildActivity(SplashActivity.class, tapped("https://www.travelco.example/refer*ASHA250REF*")).setup();
            Intent next = HomeRoute.nextStarted(app);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            LoginActivity login = HomeRoute.start(LoginActivity.class, next);
            assertEquals("ASHA250REF", ((android.widget.EditText) login.findViewById(R.id.et_referralcode)).getText().toString());
        } finally {
            SplashActivity.referal = ""; // a static: the next start of this process has no link
        }
    }

    /** Starts the app, logged in, from a link as a tap on it does; the screen the home then opens. */
    private Intent openLink(String link) throws Exception {
        // Clears intents left from an earlier openLink in the same test, so the home read next
        // belongs to this link.
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(SplashActivity.class, tapped(link)).setup();
        Intent home = HomeRoute.nextStarted(app);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Starting the home is what makes it act on the link; its next started intent is the page
        // returned.
        HomeRoute.start(HomeActivity.class, home);
        return HomeRoute.nextStarted(app);
    }

    /** A fresh start with the user's token stored, as a login leaves it; returns the token. */
    private String signedIn() throws Exception {
        HomeRoute.begin();
        String token = Backend.token(HomeRoute.MOBILE);
        app.getSharedPreferences("myapp", Context.MODE_PRIVATE).edit().putString("idToken", token).commit();
        // The token goes both into the preferences the splash tests write and into
        // ZingbusAppStorage.
        new com.weltavik.zingbus.storage.ZingbusAppStorage().saveToken(token);
        return token;
    }

    @Test
    public void aTrackingLinkOpensTheTrackingPageAndARouteLinkItsSearchOnce() throws Exception {
        String token = signedIn();
        // The link names the code of a booking paid at Backend, so the tracking page is for a real
        // booking; the url extra must carry the whole link, query included.
        String track = "https://tracer.travelco.example/customerTracking/" + Trips.paidBooking(token) + "?initiator=B2CANDROID";
        Intent page = openLink(track);
        assertEquals(GlobalWebPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(track, page.getStringExtra("url"));
        HomeRoute.assertFillsToTheBottom(HomeRoute.start(GlobalWebPageActivity.class, page).findViewById(R.id.webView));

        Intent search = openLink("https://www.travelco.example/bus-tickets/delhi-to-jaipur-bus-route");
        assertEquals(GetTripsForSearchActivity.class.getName(), search.getComponent().getClassName());
        // The slug's city names come back capitalized as fromCity and toCity, followed by the
        // travel date.
        assertTrue(search.getStringExtra("url").contains("?fromCity=Delhi&toCity=Jaipur&tripDate="));
        GetTripsForSearchActivity trips = HomeRoute.start(GetTripsForSearchActivity.class, search);
        android.widget.ListView list = trips.findViewById(R.id.ll_result_trips);
        // today's search: the list once a Delhi-Jaipur bus still leaves today, else the empty view
        String url = search.getStringExtra("url");
        // The url is cut at "/v1/" so that Backend is asked the same path directly. A non-empty
        // data.result means buses remain today, which depends on the clock, so the expected screen
        // is chosen from it.
        boolean busesLeft = new org.json.JSONObject(Backend.call("GET", url.substring(url.indexOf("/v1/")), null))
                .getJSONObject("data").getJSONArray("result").length() > 0;
        HomeRoute.await(() -> busesLeft ? list.getAdapter() != null && list.getAdapter().getCount() > 0
                : trips.findViewById(R.id.iv_no_activity).isShown());

        // once: the next start opens the home only
        HomeRoute.restart(app, null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A route link with a travel date searches that day, not today. */
    @Test
    public void aRouteLinkWithATravelDateSearchesThatDate() throws Exception {
        signedIn();
        String day = Search.tomorrow();
        Intent search = openLink("https://www.travelco.example/bus-tickets/delhi-to-jaipur-bus-route?date=" + day);
        // The trailing '&' checks that the date value ends there, so it is the link's day and not
        // today's.
        assertTrue(search.getStringExtra("url").contains("?fromCity=Delhi&toCity=Jaipur&tripDate=" + day + "&"));
    }

    @Test
    public void aBusTicketsPageThatIsNoRouteStaysWithTheBrowser() {
        // Pages without a from-to slug must resolve to no activity, which leaves them to the
        // browser. Route links with single and hyphenated city names must resolve to the splash,
        // which tapped asserts.
        for (String page : new String[] {"https://www.travelco.example/bus-tickets/", "https://www.travelco.example/bus-tickets/delhi"}) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(page)).addCategory(Intent.CATEGORY_BROWSABLE);
            assertTrue(page, app.getPackageManager().queryIntentActivities(view, 0).isEmpty());
        }
        tapped("https://www.travelco.example/bus-tickets/delhi-to-jaipur-bus-route");
        tapped("https://www.travelco.example/bus-tickets/new-delhi-to-jaipur-bus-route");
    }

    @Test
    public void anExpiredTokenCountsAsLoggedOut() throws Exception {
        // A string that is no token must send the user to login, just as a missing one does.
        app.getSharedPreferences("myapp", Context.MODE_PRIVATE).edit().putString("idToken", "not-a-token").commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void withoutTheServerTheSplashShowsNoInternetAndItsRetryStartsTheSplashAgain() throws Exception {
        // Stopped before the splash runs; finally starts it again whether or not the asserts pass.
        Backend.stop();
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            assertEquals(InternetErrorActivity.class.getName(), nextScreen());
            InternetErrorActivity error = Robolectric.buildActivity(InternetErrorActivity.class).setup().get();
            error.findViewById(R.id.tv_network_tryagain).performClick();
            // Read without waiting: the retry starts the splash straight from the click.
            assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            Backend.start();
        }
    }
}
