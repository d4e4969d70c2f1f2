/*
 * Tests the own-fleet filter and sort sheet on the trip search screen against the local backend.
 * Each test logs in, opens tomorrow's search, waits on the results card, and opens the sheet
 * through openSheet. It then taps chips and Apply. The results come from the view model's zingbus
 * list, whose value object is replaced when a filter or sort is applied. The last test follows the
 * sheet's "view more pickup points" link into the station picker activity.
 */
package com.weltavik.zingbus.filtersModule.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.activity.Search;
import com.weltavik.zingbus.activity.TripSearchActivityV3;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Filter and sort own-fleet trips: Delhi to Manali has a sleeper and a seater; the sleeper filter keeps one. */
@RunWith(RobolectricTestRunner.class)
public class FiltersBottomSheetV2Test {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Search.login();
    }

    /**
     * Taps the filter button, then scans the activity's fragments until a FiltersBottomSheetV2 has
     * a view, because the tap's fragment transaction completes later. If several match, the last
     * one scanned wins. It is package-visible, unlike its value-bus counterpart.
     */
    static View openSheet(TripSearchActivityV3 search) throws InterruptedException {
        HomeRoute.tap(search.findViewById(R.id.cvFiltersLayZB));
        Fragment[] sheet = new Fragment[1];
        Backend.await(() -> {
            for (Fragment f : search.getSupportFragmentManager().getFragments())
                if (f instanceof FiltersBottomSheetV2 && f.getView() != null) sheet[0] = f;
            return sheet[0] != null;
        });
        return sheet[0].getView();
    }

    @Test
    public void theSleeperFilterKeepsOnlyTheSleeperBus() throws Exception {
        TripSearchActivityV3 search = Search.open(Search.tomorrow(), "delhi", "manali", false);
        Search.card(search.findViewById(R.id.view_pager), R.id.ll_result_trips, R.id.header);
        // Two trips before filtering is the baseline the sleeper filter must cut to one.
        assertEquals(2, Search.vm(search).getZingBusData().getValue().data.size());
        View v = openSheet(search);
        HomeRoute.tap(v.findViewById(R.id.chipSleeper));
        HomeRoute.tap(v.findViewById(R.id.tvApply));
        // The filtered list arrives after Apply, so its size is awaited rather than asserted at
        // once.
        Backend.await(() -> Search.vm(search).getZingBusData().getValue().data.size() == 1);
        assertEquals("Delhi - Manali Volvo Sleeper", Search.vm(search).getZingBusData().getValue().data.get(0).serviceName);
    }

    /** Jaipur to Delhi: the 15:00 seater is cheaper, the 16:30 semi sleeper faster. */
    @Test
    public void eachSortOrdersTheBusesByWhatItNames() throws Exception {
        TripSearchActivityV3 search = Search.open(Search.tomorrow(), "jaipur", "delhi", false);
        Search.card(search.findViewById(R.id.view_pager), R.id.ll_result_trips, R.id.header);
        assertEquals(2, Search.vm(search).getZingBusData().getValue().data.size());
        // Parallel arrays: applying chips[k] must put first[k] at the top. Cheapest and early
        // departure both pick the 15:00 seater. Fastest and late departure both pick the 16:30
        // semi sleeper.
        int[] chips = {R.id.chip_cheapest_first, R.id.chip_fastest_first, R.id.chip_early_departure, R.id.chip_late_departure};
        String[] first = {"Jaipur - Delhi Seater", "Jaipur - Delhi Semi Sleeper", "Jaipur - Delhi Seater", "Jaipur - Delhi Semi Sleeper"};
        for (int k = 0; k < chips.length; k++) {
            // The wait below ends only when the view model holds a different object, so each apply
            // must post a new value; a change inside the same object would leave the wait running.
            Object before = Search.vm(search).getZingBusData().getValue();
            // The sheet is opened again in every round, so each sort is chosen from a freshly
            // opened sheet.
            View v = openSheet(search);
            HomeRoute.tap(v.findViewById(chips[k]));
            HomeRoute.tap(v.findViewById(R.id.tvApply));
            Backend.await(() -> Search.vm(search).getZingBusData().getValue() != before);
            assertEquals(first[k], Search.vm(search).getZingBusData().getValue().data.get(0).serviceName);
        }
    }

    /** Each section's chips stand apart in the scrolling sheet: a user can tap one of each. */
    @Test
    public void aChipOfEachSectionCanBeTapped() throws Exception {
        TripSearchActivityV3 search = Search.open(Search.tomorrow(), "delhi", "manali", false);
        Search.card(search.findViewById(R.id.view_pager), R.id.ll_result_trips, R.id.header);
        View v = openSheet(search);
        // One chip from each section. The test makes no assertion of its own, so it passes as long
        // as every tap and the apply complete without failing.
        int[] chips = {R.id.chip_cheapest_first, R.id.cbPartner, R.id.chipSleeper, R.id.cbSingleSeats, R.id.chipLiveTracking, R.id.chipAC};
        for (int id : chips) HomeRoute.tap(v.findViewById(id));
        // Departure and arrival slots use the same child ids, so each container is looked up first
        // to pick morning departure and evening arrival.
        HomeRoute.tap(v.findViewById(R.id.departureTimeContainer).findViewById(R.id.rlMorning));
        HomeRoute.tap(v.findViewById(R.id.arrivalTimeContainer).findViewById(R.id.rlEvening));
        HomeRoute.tap(v.findViewById(R.id.tvApply));
    }

    /** "View more pickup points" opens the station picker; Done needs a ticked station, then answers the sheet. */
    @Test
    public void theStationPickerListsTheServersStationsAndNeedsOneTicked() throws Exception {
        TripSearchActivityV3 search = Search.open(Search.tomorrow(), "delhi", "manali", false);
        Search.card(search.findViewById(R.id.view_pager), R.id.ll_result_trips, R.id.header);
        View v = openSheet(search);
        v.findViewById(R.id.tvViewBoardingPoint).performClick();
        android.content.Intent next = Search.next();
        assertEquals("BoardingPointDropPointFragment", next.getStringExtra("whichFragment"));
        com.weltavik.zingbus.activity.DetailActivity picker =
                org.robolectric.Robolectric.buildActivity(com.weltavik.zingbus.activity.DetailActivity.class, next).setup().get();
        // Keeps the first popular station's checkbox unticked until after the first Done, so the
        // refusal path can be checked.
        View box = Search.card(picker.getWindow().getDecorView(), R.id.rvPopular, R.id.checkbox);
        com.weltavik.zingbus.HomeRoute.tap(picker.findViewById(R.id.btnDone));
        // Done with nothing ticked is refused with this toast, and the picker stays open.
        assertEquals("Please select station", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        box.performClick();
        com.weltavik.zingbus.HomeRoute.tap(picker.findViewById(R.id.btnDone));
        // With a station ticked, Done finishes the picker; the finish is awaited, not asserted at
        // once.
        Backend.await(picker::isFinishing);
    }
}
