/*
 * Robolectric tests of the trip-details bottom sheet opened from a search result card. One test
 * taps the card's View details link. It then checks the sheet's stop count and cancellation
 * headers, and the intent that its show-all-stops row starts. The other test calls the search
 * page's hitWaitingLoungeBottomSheet directly with empty response objects, and expects the tab
 * strip to be hidden. Both tests find the sheet as a child fragment of page 0, under the tag "Trip
 * Details".
 */
package com.weltavik.zingbus.tripDetailsBottomSheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses;
import com.weltavik.zingbus.Model.tripDetailsBottomSheet.TripDetailsBottomSheetResponse;
import com.weltavik.zingbus.adapter.BookingGetTripAdapterV3;
import com.weltavik.zingbus.activity.DetailActivity;
import com.weltavik.zingbus.activity.Search;
import com.weltavik.zingbus.activity.TripSearchActivityV3;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "View details" on a bus card: the trip-details sheet with its stops and policy, and the full stops list. */
@RunWith(RobolectricTestRunner.class)
public class TripDetailBottomSheetTest {

    @Before
    public void setUp() throws Exception {
        // Backend.start runs before Search.login, and both run again before each test.
        Backend.start();
        Search.login();
    }

    @Test
    public void viewDetailsShowsTheStopsAndOpensTheFullStopsList() throws Exception {
        TripSearchActivityV3 search = Search.delhiJaipur();
        // Search.card is given the results pager, the list id and the link id, and returns the
        // link view inside the first card.
        android.view.View viewDetails = Search.card(search.findViewById(R.id.view_pager), R.id.ll_result_trips, R.id.viewDetails);
        assertEquals("View details|", Search.texts(viewDetails));
        HomeRoute.tap(viewDetails);
        Fragment page = Search.page(search, 0);
        Fragment[] sheet = new Fragment[1];
        // The found fragment is written into a one-element array because a Java lambda can only
        // capture effectively final locals. The condition also needs the sheet's view to exist,
        // since the lines below call findViewById on getView().
        Backend.await(() -> (sheet[0] = page.getChildFragmentManager().findFragmentByTag("Trip Details")) != null && sheet[0].getView() != null);
        TripDetailBottomSheet details = (TripDetailBottomSheet) sheet[0];
        TextView all = details.getView().findViewById(R.id.tvShowAllBusStops);
        // The count of 4 and the "6 free cancellation" wording below come from the trip data the
        // search returned, not from fixed text in the sheet.
        assertEquals("Show all 4 bus stops", all.getText().toString());
        TextView policy = details.getView().findViewById(R.id.hdr1);
        assertEquals("6 free cancellation within the last 30 rolling days if eligible :", policy.getText().toString());
        assertEquals(View.VISIBLE, policy.getVisibility());
        assertEquals("After 6 free cancellation the following policy will be applicable :",
                ((TextView) details.getView().findViewById(R.id.hdr2)).getText().toString());
        // The click goes to the clShowAllBusStops container, not to the tvShowAllBusStops text
        // read above.
        details.getView().findViewById(R.id.clShowAllBusStops).performClick();
        Intent next = Search.next();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        // The whichFragment extra selects what DetailActivity shows, so the test checks the
        // timeline is requested as well as the activity.
        assertEquals("BusTimelineFragment", next.getStringExtra("whichFragment"));
    }

    /** Trip details with none of the sheet's sections (no amenities, lounge, banner, policy or stops): the sheet opens with no tabs. */
    @Test
    public void detailsWithNoSectionsOpenTheSheetWithoutTabs() throws Exception {
        TripSearchActivityV3 search = Search.delhiJaipur();
        Search.card(search.findViewById(R.id.view_pager), R.id.ll_result_trips, R.id.viewDetails);
        Fragment page = Search.page(search, 0);
        ((BookingGetTripAdapterV3.AmenitiesClick) page).hitWaitingLoungeBottomSheet(new TripDetailsBottomSheetResponse(), new BookingBuses(), false);
        // The same one-element array and view-ready condition as in the first test, because the
        // sheet is shown through the fragment manager and not returned by the call above.
        Fragment[] sheet = new Fragment[1];
        Backend.await(() -> (sheet[0] = page.getChildFragmentManager().findFragmentByTag("Trip Details")) != null && sheet[0].getView() != null);
        // A response with no sections leaves nothing to put in tabs, so rvTabs must be GONE and
        // not just empty.
        assertEquals(View.GONE, sheet[0].getView().findViewById(R.id.rvTabs).getVisibility());
    }
}
