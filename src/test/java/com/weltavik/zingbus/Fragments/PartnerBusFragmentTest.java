/*
 * Tests the partner-bus page of the Delhi to Jaipur search after Search.login. The first test
 * moves the pager to its partner page, checks that the first partner card shows whole, taps it,
 * and reads back the bus that SelectedBusStorageManager saved before boarding points open. The
 * second test taps the partner banner and waits for the info sheet tagged "partner".
 */
package com.weltavik.zingbus.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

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

/** The partner-bus page: pick a partner bus (boarding points next), and the partner-bus info sheet. */
@RunWith(RobolectricTestRunner.class)
public class PartnerBusFragmentTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Search.login();
    }

    @Test
    public void tappingAPartnerBusStoresItAndOpensBoardingPoints() throws Exception {
        TripSearchActivityV3 search = Search.delhiJaipur();
        // Index 1 is the partner page; false switches without the smooth-scroll animation.
        search.vp.setCurrentItem(1, false);
        android.view.View card = Search.card(search.findViewById(R.id.view_pager), R.id.ll_partner_trips, R.id.constraintLayout);
        assertEquals("Book now|", Search.texts(card.findViewById(R.id.bookNowBtn)));
        // the card whole in the pager: seats left, times and fare
        android.view.View pager = search.findViewById(R.id.view_pager);
        // Each listed view of the card must lie wholly inside the pager's bounds.
        for (int id : new int[] {R.id.tv_seats_availability, R.id.tv_trip_start_time, R.id.tv_trip_end_time, R.id.tv_discount_price, R.id.bookNowBtn})
            com.weltavik.zingbus.activity.TripSearchActivityV3Test.assertWholeInPager(Search.card(pager, R.id.ll_partner_trips, id), pager);
        // The fare starts with the rupee sign.
        org.junit.Assert.assertTrue(((android.widget.TextView) Search.card(pager, R.id.ll_partner_trips, R.id.tv_discount_price)).getText().toString().startsWith("\u20B9"));
        HomeRoute.tap(card);
        assertEquals(BoardingDropActivityV2.class.getName(), Search.nextStarted());
        SelectedBusStorageManager stored = new SelectedBusStorageManager(RuntimeEnvironment.getApplication(),
                SharedPreferencesManager.getInstance(RuntimeEnvironment.getApplication()));
        // The stored id is "pj1_" plus tomorrow with the dashes removed, so yyyy-MM-dd becomes
        // yyyyMMdd.
        assertEquals("pj1_" + Search.tomorrow().replace("-", ""), stored.getSelectedBusObject().id);
        // isZingbus false marks the stored bus as a partner bus.
        assertFalse(stored.getSelectedBusObject().isZingbus);
    }

    @Test
    public void thePartnerBannerOpensTheInfoSheet() throws Exception {
        TripSearchActivityV3 search = Search.delhiJaipur();
        search.vp.setCurrentItem(1, false);
        Search.card(search.findViewById(R.id.view_pager), R.id.ll_partner_trips, R.id.constraintLayout);
        search.findViewById(R.id.partner_bus_banner).performClick();
        // Waits until the fragment manager holds the sheet under its tag.
        Backend.await(() -> search.getSupportFragmentManager().findFragmentByTag("partner") instanceof PartnerBusBottomSheetFragment);
    }
}
