/*
 * Tests the own-bus result page of the Delhi–Jaipur search screen through the Search and HomeRoute
 * helpers; each test starts the backend and logs in first. A tap on a bus card's header is
 * followed through the next started intent, which must name BoardingDropActivityV2 with TASK
 * "BOARD", and through the selected-bus storage read back from shared preferences. The other tests
 * tap a card while the backend is down, check the footer card, and run the amenities request chain
 * until it ends in a child sheet.
 */
package com.weltavik.zingbus.Fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.activity.Search;
import com.weltavik.zingbus.activity.TripSearchActivityV3;
import com.weltavik.zingbus.activityV2.BoardingDropActivityV2;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;
import com.weltavik.zingbus.storage.SharedPreferencesManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The own-bus list page: tapping a card asks for the trip details, then opens boarding and drop points. */
@RunWith(RobolectricTestRunner.class)
public class ZingFulfilledFragmentTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Search.login();
    }

    @Test
    public void tappingABusCardStoresThatBusAndOpensBoardingPoints() throws Exception {
        TripSearchActivityV3 search = Search.delhiJaipur();
        HomeRoute.tap(Search.card(search.findViewById(R.id.view_pager), R.id.ll_result_trips, R.id.header));
        Intent next = Search.next();
        assertEquals(BoardingDropActivityV2.class.getName(), next.getComponent().getClassName());
        assertEquals("BOARD", next.getStringExtra("TASK"));
        SelectedBusStorageManager stored = new SelectedBusStorageManager(RuntimeEnvironment.getApplication(),
                SharedPreferencesManager.getInstance(RuntimeEnvironment.getApplication()));
        // The expected id is "dj1_" followed by tomorrow's date string with its dashes removed, so
        // it changes from day to day and has to be built when the test runs.
        assertEquals("dj1_" + Search.tomorrow().replace("-", ""), stored.getSelectedBusObject().id);
    }

    @Test
    public void withoutTheTripDetailsTheCardStillOpensBoardingPoints() throws Exception {
        TripSearchActivityV3 search = Search.delhiJaipur();
        // The card is found while the backend still runs, because the search results have to load
        // before it is stopped.
        android.view.View header = Search.card(search.findViewById(R.id.view_pager), R.id.ll_result_trips, R.id.header);
        // With the backend down, the trip-details request cannot succeed, so this checks that the
        // tap still moves on to boarding points.
        Backend.stop();
        try {
            HomeRoute.tap(header);
            assertEquals(BoardingDropActivityV2.class.getName(), Search.nextStarted());
            SelectedBusStorageManager stored = new SelectedBusStorageManager(RuntimeEnvironment.getApplication(),
                    SharedPreferencesManager.getInstance(RuntimeEnvironment.getApplication()));
            // No details answer arrived, so no bottom-sheet data may be stored; null shows the
            // failure path saved nothing.
            assertEquals(null, stored.getBottomSheetData());
        } finally {
            // Restarted in finally so the backend is running again even when an assertion above
            // fails.
            Backend.start();
        }
    }

    /** The list's last card is the footer: only its Valuebus button, none of a bus card's parts; it opens the partner page. */
    @Test
    public void theFooterCardShowsOnlyItsValuebusButton() throws Exception {
        TripSearchActivityV3 search = Search.delhiJaipur();
        android.view.View pager = search.findViewById(R.id.view_pager);
        // Its return value is discarded; the call is made so the list is loaded before the
        // footer's view holder is looked up.
        Search.card(pager, R.id.ll_result_trips, R.id.header);
        androidx.recyclerview.widget.RecyclerView list = pager.findViewById(R.id.ll_result_trips);
        // The footer sits at the adapter's last position, itemCount - 1;
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // footer must already be bound.
        android.view.View footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        com.weltavik.zingbus.activity.TripSearchActivityV3Test.assertWholeInPager(footer.findViewById(R.id.explore_partner_bus), pager);
        // Each id is a part of an ordinary bus card, and the footer must show none of them.
        for (int id : new int[] {R.id.header, R.id.viewDetails, R.id.clFiftyPerRefund, R.id.clSecondFiftyPerRefund, R.id.clClimes, R.id.clFreeReturnTicket, R.id.clFreeReturnTicketDown})
            org.junit.Assert.assertFalse(footer.findViewById(id).isShown());
        HomeRoute.tap(footer.findViewById(R.id.explore_partner_bus));
        // The Valuebus button moves the view pager to page 1, the partner page.
        assertEquals(1, search.vp.getCurrentItem());
    }

    /** The page's amenities chain (amenities, then the route and the policy) ends in the amenities and policy sheet. */
    @Test
    public void theAmenitiesChainOpensTheAmenitiesAndPolicySheet() throws Exception {
        TripSearchActivityV3 search = Search.delhiJaipur();
        Search.card(search.findViewById(R.id.view_pager), R.id.ll_result_trips, R.id.header);
        // Page 0 of the pager is the own-bus page.
        ZingFulfilledFragment page = (ZingFulfilledFragment) Search.page(search, 0);
        com.weltavik.zingbus.Model.BookingTrip.BookingBuses bus = Search.vm(search).getZingBusData().getValue().data.get(0);
        // Called directly with the first bus's service id, operator and start time. The chain
        // answers asynchronously, so the wait below lasts until the child tagged "TAG" exists and
        // has a view.
        page.hitAmenities(bus.serviceId, "ZINGBUS", bus, bus.startTimeInMills);
        Backend.await(() -> page.getChildFragmentManager().findFragmentByTag("TAG") != null
                && page.getChildFragmentManager().findFragmentByTag("TAG").getView() != null);
        String shown = Search.texts(page.getChildFragmentManager().findFragmentByTag("TAG").getView());
        // The whole text is passed as the failure message, so a miss shows what the sheet did
        // hold.
        org.junit.Assert.assertTrue(shown, shown.contains("Charging Point"));
    }
}
