/*
 * Runs the trip search screen against the test backend. Search.delhiJaipur and Search.open open
 * TripSearchActivityV3, and the tests read result cards from its ViewPager: the own-bus list on
 * page 0 and the partner list on page 1. To click items that are off screen in the date strip or
 * the filter chips, several tests measure the RecyclerView at 1080 px and lay it out by hand. Two
 * tests hold back AsyncTask work by swapping its executor for a list and then replaying it. This
 * puts the search's answer after a later tap or after the first frame. Results are checked on
 * screen and through the view model's getZingBusData value.
 */
package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import java.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search trips between two cities for a date: own buses on page 0, partner buses on page 1, the date strip. */
@RunWith(RobolectricTestRunner.class)
public class TripSearchActivityV3Test {

    @Before
    public void setUp() throws Exception {
        // Each test starts the backend and logs in before any search opens.
        Backend.start();
        Search.login();
    }

    @Test
    public void aSearchListsTheOwnBusAndThePartnerBusOfTheRoute() throws Exception {
        TripSearchActivityV3 search = Search.delhiJaipur();
        assertEquals("delhi to jaipur", ((TextView) search.findViewById(R.id.trip_name)).getText().toString());
        // Search.card returns the named view from a card of the given list inside the pager; here
        // the first own-bus card must depart at 07:00.
        TextView start = (TextView) Search.card(search.findViewById(R.id.view_pager), R.id.ll_result_trips, R.id.tv_trip_start_time);
        assertTrue(start.getText().toString(), start.getText().toString().startsWith("07:00"));
        // a page with buses: its card whole (seats left, times, fare), no Try again
        View pager = search.findViewById(R.id.view_pager);
        TextView seats = (TextView) Search.card(pager, R.id.ll_result_trips, R.id.tv_seats_availability);
        TextView fare = (TextView) Search.card(pager, R.id.ll_result_trips, R.id.tv_discount_price);
        assertWholeInPager(start, pager);
        assertWholeInPager(seats, pager);
        assertWholeInPager(fare, pager);
        assertTrue(seats.getText().toString(), seats.getText().toString().endsWith("seats"));
        assertTrue(fare.getText().toString(), fare.getText().toString().startsWith("\u20B9"));
        org.junit.Assert.assertFalse(search.findViewById(R.id.btnTryAgain).isShown());
        // Moving to page 1 without animation shows the partner list at once.
        search.vp.setCurrentItem(1, false);
        TextView partner = (TextView) Search.card(search.findViewById(R.id.view_pager), R.id.ll_partner_trips, R.id.BusTypeTv);
        assertEquals("Shree Travels Delhi - Jaipur", partner.getText().toString());
        org.junit.Assert.assertFalse(search.findViewById(R.id.btnTryAgain).isShown());
    }

    /** Shown with a size, and whole within the results pager's strip (the pager doesn't cut it). */
    public static void assertWholeInPager(View v, View pager) {
        // requestLayout marks the pager and its children for a fresh layout pass, so stale
        // positions are not read.
        pager.requestLayout();
        HomeRoute.assertShown(v);
        int top = 0;
        // Adds getTop along the parent chain to get the view's top relative to the pager, e.g. 40
        // inside a card at 120 gives 160. The cast needs every ancestor up to the pager to be a
        // View, so v must lie inside pager.
        for (View p = v; p != pager; p = (View) p.getParent()) top += p.getTop();
        // The view is whole when its top is not above the pager and top plus height is not below
        // the pager's height, e.g. 160 + 48 = 208 passes in a 600 px pager.
        assertTrue(v + " at " + top + "+" + v.getHeight() + " within the pager's " + pager.getHeight(), top >= 0 && top + v.getHeight() <= pager.getHeight());
    }

    @Test
    public void tappingTheNextDayInTheDateStripSearchesThatDay() throws Exception {
        TripSearchActivityV3 search = Search.delhiJaipur();
        // The first day's card is read first, so the day change starts from a finished search.
        Search.card(search.findViewById(R.id.view_pager), R.id.ll_result_trips, R.id.tv_trip_start_time);
        RecyclerView strip = search.findViewById(R.id.rvDate);
        // Position 2 is two days from today; scrolling to it brings it into the range that layout
        // will bind.
        strip.scrollToPosition(2); // today, tomorrow, the day after
        // Measuring at an exact width of 1080 px with unbounded height, then laying out, creates
        // the ViewHolders that findViewHolderForAdapterPosition needs without a real frame.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        strip.layout(0, 0, 1080, strip.getMeasuredHeight());
        strip.findViewHolderForAdapterPosition(2).itemView.performClick();
        String dayAfter = LocalDate.now().plusDays(2).toString();
        // The tap saves the chosen day in yyyy-MM-dd form to app storage before the activity's own
        // finalDate follows.
        assertEquals(dayAfter, new ZingbusAppStorage().getFinalDate());
        Backend.await(() -> search.finalDate.equals(dayAfter));
        Search.card(search.findViewById(R.id.view_pager), R.id.ll_result_trips, R.id.tv_trip_start_time);
    }

    @Test
    public void aDayTappedWhileTheSearchStillStreamsListsOnlyThatDaysBuses() throws Exception {
        // the first day's search has not streamed its buses yet when the day after is tapped
        java.util.List<Runnable> searches = new java.util.ArrayList<>();
        // While overridden, AsyncTask work is only queued into searches, so the first day's search
        // is still unfinished when the later day is tapped.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(searches::add);
        TripSearchActivityV3 search = Search.delhiJaipur();
        RecyclerView strip = search.findViewById(R.id.rvDate);
        strip.scrollToPosition(2);
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        strip.layout(0, 0, 1080, strip.getMeasuredHeight());
        strip.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The normal executor is restored before the replay, so tasks started from here on run as
        // usual.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
        // The first day's search answers first, so the later day's results must replace it and not
        // mix with it.
        searches.forEach(android.os.AsyncTask.SERIAL_EXECUTOR::execute); // one after the other, as AsyncTask runs them
        // Bus ids end with their trip date in basic ISO form (yyyyMMdd), so the later day is
        // matched by suffix.
        String dayAfter = LocalDate.now().plusDays(2).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        Backend.await(() -> Search.vm(search).getZingBusData().getValue().data != null
                && Search.vm(search).getZingBusData().getValue().data.stream().anyMatch(b -> b.id.endsWith(dayAfter)));
        // No bus of the first day may remain once the later day's buses have arrived.
        for (com.weltavik.zingbus.Model.BookingTrip.BookingBuses bus : Search.vm(search).getZingBusData().getValue().data)
            assertTrue(bus.id, bus.id.endsWith(dayAfter));
    }

    @Test
    public void modifySearchSwapsTheCitiesAndSearchesTheReturnRoute() throws Exception {
        TripSearchActivityV3 search = Search.delhiJaipur();
        Search.card(search.findViewById(R.id.view_pager), R.id.ll_result_trips, R.id.tv_trip_start_time);
        // The edit area's texts end with the Modify label.
        assertTrue(Search.texts(search.findViewById(R.id.clEdit)).endsWith("Modify|"));
        HomeRoute.tap(search.findViewById(R.id.clEdit));
        assertEquals(View.VISIBLE, search.findViewById(R.id.modify_trip_cl_layout).getVisibility());
        // imgSwitch swaps the from and to cities before the new search.
        HomeRoute.tap(search.findViewById(R.id.imgSwitch));
        HomeRoute.tap(search.findViewById(R.id.btnSearch));
        assertEquals("jaipur to delhi", ((TextView) search.findViewById(R.id.trip_name)).getText().toString());
        // The new results must be non-empty and lead with an id starting jd1_.
        Backend.await(() -> Search.vm(search).getZingBusData().getValue().data != null
                && !Search.vm(search).getZingBusData().getValue().data.isEmpty()
                && Search.vm(search).getZingBusData().getValue().data.get(0).id.startsWith("jd1_"));
    }

    @Test
    public void theSleeperQuickFilterKeepsOnlySleeperBuses() throws Exception {
        // delhi to manali tomorrow lists two own buses before any filter.
        TripSearchActivityV3 search = Search.open(Search.tomorrow(), "delhi", "manali", false);
        Search.card(search.findViewById(R.id.view_pager), R.id.ll_result_trips, R.id.tv_trip_start_time);
        assertEquals(2, Search.vm(search).getZingBusData().getValue().data.size());
        View chip = null;
        RecyclerView chips = search.findViewById(R.id.rvFiltersZB);
        // Chips are laid out one position at a time until one whose texts contain sleeper is
        // found; if none matches, chip stays null and the tap below fails.
        for (int p = 0; p < chips.getAdapter().getItemCount() && chip == null; p++) {
            chips.scrollToPosition(p);
            chips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            chips.layout(0, 0, 1080, chips.getMeasuredHeight());
            View item = chips.findViewHolderForAdapterPosition(p).itemView;
            if (Search.texts(item).toLowerCase().contains("sleeper")) chip = item;
        }
        HomeRoute.tap(chip.findViewById(R.id.cvMain));
        // The filter leaves one bus, whose service name is checked next.
        Backend.await(() -> Search.vm(search).getZingBusData().getValue().data.size() == 1);
        assertEquals("Delhi - Manali Volvo Sleeper", Search.vm(search).getZingBusData().getValue().data.get(0).serviceName);
    }

    /** A search link carries only the city values: the server resolves their ids and names, then the search runs. */
    @Test
    public void aSearchLinkResolvesItsCitiesThenSearches() throws Exception {
        // The link Intent carries no date, so tomorrow is stored as the search date first.
        new ZingbusAppStorage().storeFinalDate(Search.tomorrow());
        android.content.Intent link = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), TripSearchActivityV3.class)
                .putExtra("from_value", "delhi").putExtra("to_value", "jaipur").putExtra("isSearchLink", true);
        TripSearchActivityV3 search = org.robolectric.Robolectric.buildActivity(TripSearchActivityV3.class, link).setup().get();
        Search.card(search.findViewById(R.id.view_pager), R.id.ll_result_trips, R.id.tv_trip_start_time);
        // The ids come from the server's lookup of the values delhi and jaipur.
        assertEquals("c_del", search.finalFromCitySelected._id);
        assertEquals("c_jai", search.finalToCitySelected._id);
    }

    @Test
    public void aRouteWithoutBusesShowsTheNoBusesView() throws Exception {
        // as on a device, the search's answer comes after the screen's first frame has started its pages
        java.util.List<Runnable> searches = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(searches::add);
        TripSearchActivityV3 search = Search.open(Search.tomorrow(), "manali", "jaipur", false);
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
        // Here the held tasks run on the thread pool after setup, so the answer arrives once the
        // pages exist.
        searches.forEach(android.os.AsyncTask.THREAD_POOL_EXECUTOR::execute);
        Backend.await(() -> search.findViewById(R.id.no_trips_available).getVisibility() == View.VISIBLE);
        // The results list is INVISIBLE, not GONE, while the no-buses view shows.
        assertEquals(View.INVISIBLE, search.findViewById(R.id.ll_result_trips).getVisibility());
        org.junit.Assert.assertTrue(Search.texts(search.findViewById(R.id.no_trips_available)).contains("No buses found on this route"));
        // the no-bus state's Try again goes home
        HomeRoute.tap(search.findViewById(R.id.btnTryAgain));
        // Try again starts HomeActivity.
        assertEquals(HomeActivity.class.getName(), Search.nextStarted());
    }

    @Test
    public void aSearchWithBusesAfterOneWithoutShowsTheBusesWithoutTryAgain() throws Exception {
        TripSearchActivityV3 search = Search.open(Search.tomorrow(), "manali", "jaipur", false);
        // manali to jaipur has no buses, so the test waits for Try again first.
        Backend.await(() -> search.findViewById(R.id.btnTryAgain).isShown());
        // modify: the to city becomes Delhi, as the city search returns it
        HomeRoute.tap(search.findViewById(R.id.clEdit));
        HomeRoute.tap(search.findViewById(R.id.to_search_et));
        // A city built as the city search would return it, with name, value and id.
        com.weltavik.zingbus.Model.CityResponse.Cities delhi = new com.weltavik.zingbus.Model.CityResponse.Cities();
        delhi.name = "Delhi, Delhi"; delhi.value = "delhi"; delhi._id = "c_del";
        // Answers the pending city search with RESULT_OK; search_key 2 goes with the to field
        // tapped just before.
        org.robolectric.Shadows.shadowOf(search).receiveResult(org.robolectric.Shadows.shadowOf(search).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("search_key", 2).putExtra("search_data", delhi));
        HomeRoute.tap(search.findViewById(R.id.btnSearch));
        TextView start = (TextView) Search.card(search.findViewById(R.id.view_pager), R.id.ll_result_trips, R.id.tv_trip_start_time);
        HomeRoute.assertShown(start);
        // Once the new search finds buses, Try again must be hidden.
        org.junit.Assert.assertFalse(search.findViewById(R.id.btnTryAgain).isShown());
    }
}
