/*
 * Robolectric tests for the search results screen, GetTripsForSearchActivity, started with the
 * same static fields and intent that HomeFragment's search button prepares. The search helper
 * fills StaticFields and HomeFragment.finalData and then builds the activity, so each test depends
 * on those statics being set first. awaitResults waits for a non-empty list, day formats dates
 * relative to today, and setUp stores a Backend token in both the preferences and StaticFields.
 * The tests cover the bus cards, the date chips, the empty, refused and unreachable searches, and
 * the location-based suggestion.
 */
package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.Fragments.HomeFragment;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The old search results, started as the old home tab's search button starts them (HomeActivity's
 * home tab does not open under Robolectric yet): a bus card opens the boarding/drop picker.
 */
@RunWith(RobolectricTestRunner.class)
public class GetTripsForSearchActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        String token = Backend.token("9876543210");
        app.getSharedPreferences("myapp", Context.MODE_PRIVATE).edit().putString("idToken", token).commit();
        StaticFields.token = token;
    }

    /**
     * day returns today shifted by plus days in yyyy-MM-dd form, using the default calendar and
     * time zone; day(0) is today.
     */
    static String day(int plus) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, plus);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** As HomeFragment's search button: the route in StaticFields, the date in finalData, the search url. */
    static GetTripsForSearchActivity search(String from, String to, String date) {
        // The statics are written before the activity is built, since the screen takes its title,
        // route and date from them, not only from the url.
        HomeFragment.finalData = date;
        StaticFields.BOOKING_fromCity = from;
        StaticFields.BOOKING_toCity = to;
        StaticFields.getTripsBookingTitle = from + " to " + to;
        StaticFields.getTripsBookingDate = date;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetTripsForSearchActivity.class)
                .putExtra("url", "https://www.travelco.example/v1/search/buses?fromCity=" + from + "&toCity=" + to
                        + "&tripDate=" + date + "&demandSource=B2CANDROID")
                .putExtra("suggestion", true);
        return Robolectric.buildActivity(GetTripsForSearchActivity.class, intent).setup().get();
    }

    static ListView awaitResults(GetTripsForSearchActivity a) throws InterruptedException {
        ListView list = a.findViewById(R.id.ll_result_trips);
        // The wait needs both an adapter and at least one row. A route without buses never meets
        // it, so the empty-route test waits on the empty view instead.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    @Test
    public void theResultsListTheBusesAndACardOpensTheBoardingPicker() throws Exception {
        GetTripsForSearchActivity a = search("delhi", "manali", day(1));
        ListView list = awaitResults(a);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("delhi to manali", ((TextView) a.findViewById(R.id.tittle)).getText().toString());
        // Settling lays out the list, so getChildAt(0) returns the first card instead of null.
        HomeRoute.settle();
        HomeRoute.tap(list.getChildAt(0).findViewById(R.id.cv_show_seats));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(BoardingDropActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("BOARD", next.getStringExtra("TASK"));
        assertTrue(StaticFields.BOOKING_tripId.startsWith("dm"));
    }

    @Test
    public void theBusTypeIconShowsTheBudgetBusTooltip() throws Exception {
        GetTripsForSearchActivity a = search("delhi", "manali", day(1));
        ListView list = awaitResults(a);
        HomeRoute.settle();
        HomeRoute.tap(list.getChildAt(0).findViewById(R.id.iv_bustype));
        // The main looper is idled so the popup posted by the tap is showing before it is fetched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PopupWindow tooltip = shadowOf(app).getLatestPopupWindow();
        assertTrue(tooltip.isShowing());
        assertTrue(Search.texts(tooltip.getContentView()).contains("This is a budget bus wherein space per seat is lesser than others."));
    }

    @Test
    public void aDateChipSearchesThatDay() throws Exception {
        GetTripsForSearchActivity a = search("delhi", "jaipur", day(1));
        awaitResults(a);
        RecyclerView chips = a.findViewById(R.id.tv_horizontal_recycler_view);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The chip is scrolled into view and the looper idled so that
        // findViewHolderForAdapterPosition(3) has a holder. Chip 3 is expected to be day(3), so
        // chip index equals days from today.
        chips.scrollToPosition(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        chips.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(day(3), HomeFragment.finalData);
        ListView list = a.findViewById(R.id.ll_result_trips);
        // The new day's search is taken as answered once the stored amenities mention that date.
        Backend.await(() -> StaticFields.amenitiesArray != null && StaticFields.amenitiesArray.toString().contains(day(3)));
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void aRouteWithoutBusesShowsTheEmptyView() throws Exception {
        GetTripsForSearchActivity a = search("chandigarh", "jaipur", day(1));
        Backend.await(() -> a.findViewById(R.id.iv_no_activity).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.ll_result_trips).getVisibility());
        // the empty page says so and leads home
        assertTrue(Search.texts(a.findViewById(R.id.iv_no_activity)).contains("No buses found on this route"));
        shadowOf(app).clearNextStartedActivities();
        HomeRoute.tap(a.findViewById(R.id.go_home));
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedSearchClosesTheScreen() throws Exception {
        // An unknown city makes the server refuse the search, and the screen finishes itself after
        // a toast.
        GetTripsForSearchActivity a = search("atlantis", "manali", day(1));
        Backend.await(a::isFinishing);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withALocationFixTheSuggestedRouteIsOfferedAndSearched() throws Exception {
        GetTripsForSearchActivity a = search("delhi", "manali", day(1));
        awaitResults(a);
        // The permission, the enabled GPS provider and a last known fix together give the screen a
        // location to read when it is asked for the suggestion.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.66);
        fix.setLongitude(77.22);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // nothing in the app calls this yet: it is the screen's own entry to the suggestion
        a.openLocationWhenPermission();
        View card = a.findViewById(R.id.cv_suggestion);
        Backend.await(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("delhi  to  manali", ((TextView) a.findViewById(R.id.tv_suggested)).getText().toString());
        card.performClick();
        // Tapping the suggestion hides its card and sets the title static at once; the screen's
        // title view follows once the new search completes.
        assertEquals(View.GONE, card.getVisibility());
        assertEquals("delhi to manali", StaticFields.getTripsBookingTitle);
        Backend.await(() -> ((TextView) a.findViewById(R.id.tittle)).getText().toString().equals("delhi to manali"));
    }

    @Test
    public void aSearchThatCannotReachTheServerReturnsHome() throws Exception {
        HomeFragment.finalData = day(1);
        StaticFields.BOOKING_fromCity = "delhi";
        StaticFields.BOOKING_toCity = "manali";
        // a port nothing listens on: the request fails as without a network
        Intent intent = new Intent(app, GetTripsForSearchActivity.class)
                .putExtra("url", "http://www.travelco.example:1/v1/search/buses?fromCity=delhi&toCity=manali&tripDate=" + day(1))
                .putExtra("suggestion", true);
        // The activity is built with setup, so the failing request starts immediately, and the
        // test then waits for the screen to finish and go home.
        GetTripsForSearchActivity a = Robolectric.buildActivity(GetTripsForSearchActivity.class, intent).setup().get();
        Backend.await(a::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
