/*
 * Robolectric tests for the carpool tab of TripSearchActivityV3, the publisher-registration page
 * it opens in ZingbusWebViewActivity, and the carpool explainer with its terms page. setUp starts
 * Backend and saves a token through ZingbusAppStorage so the registration page can be requested
 * with it. The next helper waits for the activity the app starts and returns its intent.
 * carpoolTab waits until the tab's fragment exists with a view. Searches are opened through the
 * Search helpers.
 */
package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.Fragments.CarpoolFragment;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.MyUrls;
import com.weltavik.zingbus.carpoolPackage.activity.ZingPoolTermsCondActivity;
import com.weltavik.zingbus.databinding.ActivityExplainCarpoolBinding;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The carpool tab of the trip list (its rides, or register as a ride publisher) and the carpool explainer with its terms. */
@RunWith(RobolectricTestRunner.class)
public class CarpoolTabTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        new ZingbusAppStorage().saveToken(Backend.token("9876543210"));
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns. The predicate therefore
     * stores each non-null result in the one-element array, so the intent that ends the wait is
     * not lost.
     */
    private Intent next() throws InterruptedException {
        Intent[] i = new Intent[1];
        Backend.await(() -> (i[0] = shadowOf(app).getNextStartedActivity()) != null);
        return i[0];
    }

    /**
     * The fragment manager is polled until a CarpoolFragment with a created view appears; if
     * several match, the last one listed is returned.
     */
    private static CarpoolFragment carpoolTab(TripSearchActivityV3 trips) throws InterruptedException {
        CarpoolFragment[] tab = new CarpoolFragment[1];
        Backend.await(() -> {
            for (androidx.fragment.app.Fragment f : trips.getSupportFragmentManager().getFragments())
                if (f instanceof CarpoolFragment && f.getView() != null) tab[0] = (CarpoolFragment) f;
            return tab[0] != null;
        });
        return tab[0];
    }

    /** A search modified on the carpool tab (Jaipur-Delhi has no rides, Delhi-Jaipur ride pt9): its answer shows there at once, with the banner. */
    @Test
    public void aSearchModifiedOnTheCarpoolTabListsItsRidesWithTheBanner() throws Exception {
        TripSearchActivityV3 trips = Search.open(Search.tomorrow(), "jaipur", "delhi", false);
        Search.card(trips.findViewById(R.id.view_pager), R.id.ll_result_trips, R.id.tv_trip_start_time); // the carpool search goes with this answer
        assertEquals("Carpool", ((TextView) trips.findViewById(R.id.carpool_hdr_tv2)).getText().toString());
        HomeRoute.tap(trips.findViewById(R.id.carpool));
        CarpoolFragment tab = carpoolTab(trips);
        assertEquals(View.VISIBLE, tab.getBinding().register.getVisibility());
        // Opening the editor, swapping the cities and searching again turns Jaipur-Delhi into
        // Delhi-Jaipur, the route that has a ride.
        HomeRoute.tap(trips.findViewById(R.id.clEdit));
        HomeRoute.tap(trips.findViewById(R.id.imgSwitch));
        HomeRoute.tap(trips.findViewById(R.id.btnSearch));
        Backend.await(() -> trips.findViewById(R.id.cl_show_carpool_banner).getVisibility() == View.VISIBLE);
        assertEquals("07:00AM - Delhi", ((TextView) Search.card(tab.getView(), R.id.ll_carpool_trips, R.id.tv_trip_time_dest)).getText().toString());
        // The fare is prefixed with the rupee sign and a space.
        assertEquals("\u20B9 500", ((TextView) Search.card(tab.getView(), R.id.ll_carpool_trips, R.id.tv_trip_fare)).getText().toString());
        assertEquals(View.GONE, Search.card(tab.getView(), R.id.ll_carpool_trips, R.id.instantIv).getVisibility()); // its publisher accepts by hand
        // the ride's card whole in the pager: seats left, time and fare
        for (int id : new int[] {R.id.tv_seats_availability, R.id.tv_trip_time_dest, R.id.tv_trip_fare})
            TripSearchActivityV3Test.assertWholeInPager(Search.card(tab.getView(), R.id.ll_carpool_trips, id), trips.findViewById(R.id.view_pager));
        HomeRoute.tap(trips.findViewById(R.id.zingFullfilled));
        assertEquals(View.GONE, trips.findViewById(R.id.cl_show_carpool_banner).getVisibility());
    }

    @Test
    public void theCarpoolTabOffersRegistrationWhichOpensThePublisherPageWithAToken() throws Exception {
        TripSearchActivityV3 trips = Search.open(Search.tomorrow(), "delhi", "manali", false); // no carpool rides to Manali
        HomeRoute.tap(trips.findViewById(R.id.carpool));
        CarpoolFragment tab = carpoolTab(trips);
        assertEquals(View.VISIBLE, tab.getBinding().register.getVisibility());
        assertEquals(View.GONE, trips.findViewById(R.id.cl_show_carpool_banner).getVisibility());
        assertEquals(app.getString(R.string.carpool_no_rides), tab.getBinding().desTxt1.getText().toString());
        // Earlier starts are dropped so that next returns the intent started by the register
        // button.
        shadowOf(app).clearNextStartedActivities();
        HomeRoute.tap(tab.getBinding().register);
        Intent web = next();
        assertEquals(ZingbusWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(MyUrls.CARPOOL_REGISTER, web.getStringExtra("url"));
        assertTrue(web.getBooleanExtra("token", false));

        // The page is built from the exact intent the register button produced, so its url and
        // token extras are the ones checked above.
        ZingbusWebViewActivity page = Robolectric.buildActivity(ZingbusWebViewActivity.class, web).setup().get();
        WebView view = page.findViewById(R.id.web_view);
        HomeRoute.assertFillsToTheBottom(view);
        Backend.await(() -> shadowOf(view).getLastLoadedUrl() != null);
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(MyUrls.CARPOOL_REDIRECTION2));
        // The loaded url is CARPOOL_REDIRECTION2 followed by exactly 32 more characters.
        assertEquals(MyUrls.CARPOOL_REDIRECTION2.length() + 32, shadowOf(view).getLastLoadedUrl().length());
    }

    /** A link tapped in the publisher page opens that link in the browser; the page stays as it is. */
    @Test
    public void aLinkTappedInThePublisherPageOpensThatLinkOutside() throws Exception {
        WebView view = publisherPage();
        // A true result means the WebView does not load the link itself. Instead the app starts an
        // activity whose data is that link.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, MyUrls.ZINGPOOL_TNC));
        assertEquals(Uri.parse(MyUrls.ZINGPOOL_TNC), next().getData());
    }

    /** The publisher page loaded in its WebView, nothing opened outside yet. */
    private WebView publisherPage() throws Exception {
        Intent web = new Intent(app, ZingbusWebViewActivity.class).putExtra("url", MyUrls.CARPOOL_REGISTER).putExtra("token", true);
        WebView view = Robolectric.buildActivity(ZingbusWebViewActivity.class, web).setup().get().findViewById(R.id.web_view);
        Backend.await(() -> shadowOf(view).getLastLoadedUrl() != null);
        shadowOf(app).clearNextStartedActivities();
        return view;
    }

    /** The publisher page starting in the WebView opens nothing outside; a page other than it opens outside. */
    @Test
    public void thePublisherPageStartingOpensNothingOutside() throws Exception {
        WebView view = publisherPage();
        // Firing onPageStarted by hand for the url the WebView already loaded must not send
        // anything outside; the second call with the terms url must.
        shadowOf(view).getWebViewClient().onPageStarted(view, shadowOf(view).getLastLoadedUrl(), null);
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(view).getWebViewClient().onPageStarted(view, MyUrls.ZINGPOOL_TNC, null);
        assertEquals(Uri.parse(MyUrls.ZINGPOOL_TNC), next().getData());
    }

    @Test
    public void theExplainerOpensItsAnswersOneAtATimeAndShowsTheTerms() throws Exception {
        ExplainCarpoolActivity a = Robolectric.buildActivity(ExplainCarpoolActivity.class).setup().get();
        ActivityExplainCarpoolBinding b = a.getBinding();
        // The headers work as an accordion: opening the second answer hides the first.
        b.hdr1.performClick();
        assertEquals(View.VISIBLE, b.desc1.getVisibility());
        assertEquals("What is carpool?", b.hdrTxt1.getText().toString());
        assertTrue(b.desc1.getText().toString().startsWith("Car owners travelling between cities publish rides"));
        b.hdr2.performClick();
        assertEquals(View.VISIBLE, b.desc2.getVisibility());
        assertEquals(View.GONE, b.desc1.getVisibility());

        assertEquals("Terms and conditions", b.termCond.getText().toString());
        b.termCond.performClick();
        Intent terms = next();
        assertEquals(ZingPoolTermsCondActivity.class.getName(), terms.getComponent().getClassName());
        ZingPoolTermsCondActivity t = Robolectric.buildActivity(ZingPoolTermsCondActivity.class, terms).setup().get();
        // The terms activity shows the ZINGPOOL_TNC page in its own WebView, and that view must
        // reach the bottom of the screen.
        assertEquals(MyUrls.ZINGPOOL_TNC, shadowOf((WebView) t.findViewById(R.id.webView)).getLastLoadedUrl());
        HomeRoute.assertFillsToTheBottom(t.findViewById(R.id.webView));
    }
}
