/*
 * Tests the value-bus (partner) filter and sort sheet on the Delhi to Jaipur search against the
 * local backend. partnerBuses moves the pager to its second page and waits for a partner card.
 * openSheet taps the value-bus filter button and waits for the sheet's view. Tests tap chips and
 * Apply, then read the view model's partner list or the page's empty state.
 */
package com.weltavik.zingbus.filtersModule.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.fragment.app.Fragment;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.activity.Search;
import com.weltavik.zingbus.activity.TripSearchActivityV3;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Filter and sort value-bus trips: the partner buses Delhi to Jaipur are sleepers, so the seater filter leaves none. */
@RunWith(RobolectricTestRunner.class)
public class ValueBusFiltersBottomSheetTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Search.login();
    }

    /**
     * Page index 1 holds the partner trips. It is selected without smooth scrolling before waiting
     * for a partner card there.
     */
    private static TripSearchActivityV3 partnerBuses() throws InterruptedException {
        TripSearchActivityV3 search = Search.delhiJaipur();
        search.vp.setCurrentItem(1, false);
        Search.card(search.findViewById(R.id.view_pager), R.id.ll_partner_trips, R.id.constraintLayout);
        return search;
    }

    /**
     * Same scan as the own-fleet test, but through the value-bus filter button and for
     * ValueBusFiltersBottomSheet; the last matching fragment with a view wins.
     */
    private static View openSheet(TripSearchActivityV3 search) throws InterruptedException {
        HomeRoute.tap(search.findViewById(R.id.cvFiltersLayVb));
        Fragment[] sheet = new Fragment[1];
        Backend.await(() -> {
            for (Fragment f : search.getSupportFragmentManager().getFragments())
                if (f instanceof ValueBusFiltersBottomSheet && f.getView() != null) sheet[0] = f;
            return sheet[0] != null;
        });
        return sheet[0].getView();
    }

    @Test
    public void theSeaterFilterLeavesNoPartnerBusAndSaysSo() throws Exception {
        TripSearchActivityV3 search = partnerBuses();
        View sheet = openSheet(search);
        HomeRoute.tap(sheet.findViewById(R.id.chipSeater));
        HomeRoute.tap(sheet.findViewById(R.id.tvApply));
        // The page's view is taken once and polled, so the empty-state view must appear within
        // this same view.
        View page = Search.page(search, 1).getView();
        Backend.await(() -> page.findViewById(R.id.no_filter_trip_available).getVisibility() == View.VISIBLE);
        assertEquals("No buses match your filters", ((android.widget.TextView) page.findViewById(R.id.tvNotFound)).getText().toString());
        // After the seater filter the partner list is present but has zero trips, not null.
        assertEquals(0, Search.vm(search).getPartenrBusData().getValue().data.size());
    }

    /** Each section's chips stand apart in the scrolling sheet: a user can tap one of each. */
    @Test
    public void aChipOfEachSectionCanBeTapped() throws Exception {
        TripSearchActivityV3 search = partnerBuses();
        View sheet = openSheet(search);
        // One chip from each section; there is no assertion, so the test only needs every tap and
        // the apply to go through.
        for (int id : new int[] {R.id.chip_fastest_first, R.id.chipSingleSleeper, R.id.chipAC}) HomeRoute.tap(sheet.findViewById(id));
        HomeRoute.tap(sheet.findViewById(R.id.departureTimeContainer).findViewById(R.id.rlEvening));
        HomeRoute.tap(sheet.findViewById(R.id.arrivalTimeContainer).findViewById(R.id.rlEarly));
        HomeRoute.tap(sheet.findViewById(R.id.tvApply));
    }

    /** Shree Travels leaves at 22:15, is cheaper and faster; Rathore Travels leaves at 23:00. */
    @Test
    public void eachSortOrdersThePartnerBusesByWhatItNames() throws Exception {
        TripSearchActivityV3 search = partnerBuses();
        // Parallel arrays: Shree Travels is cheaper, faster and earlier, so it heads three sorts.
        // Only late departure puts Rathore Travels first.
        int[] chips = {R.id.chip_cheapest_first, R.id.chip_late_departure, R.id.chip_fastest_first, R.id.chip_early_departure};
        String[] first = {"Shree Travels", "Rathore Travels", "Shree Travels", "Shree Travels"};
        for (int k = 0; k < chips.length; k++) {
            // Reference inequality: the wait ends only once applying has posted a new value
            // object.
            Object before = Search.vm(search).getPartenrBusData().getValue();
            View sheet = openSheet(search);
            HomeRoute.tap(sheet.findViewById(chips[k]));
            HomeRoute.tap(sheet.findViewById(R.id.tvApply));
            Backend.await(() -> Search.vm(search).getPartenrBusData().getValue() != before);
            // A partner service name is the operator followed by the route, for example "Shree
            // Travels Delhi - Jaipur".
            assertEquals(first[k] + " Delhi - Jaipur", Search.vm(search).getPartenrBusData().getValue().data.get(0).serviceName);
        }
    }
}
