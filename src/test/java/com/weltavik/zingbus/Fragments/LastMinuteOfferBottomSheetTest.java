package com.weltavik.zingbus.Fragments;

import static org.junit.Assert.assertEquals;

import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.activity.Search;
import com.weltavik.zingbus.activity.TripSearchActivityV3;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The last-minute offer sheet, shown on the search screen as the own-bus page shows it (that page shows it only
 * for PLUS buses with a stored deal, which nothing in this snapshot stores): copy confirms with a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class LastMinuteOfferBottomSheetTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Search.login();
    }

    @Test
    public void copyConfirmsTheCode() throws Exception {
        TripSearchActivityV3 search = Search.delhiJaipur();
        new LastMinuteOfferBottomSheet("delhi", "jaipur", Search.tomorrow()).show(search.getSupportFragmentManager(), "LastMinuteOfferBottomSheet");
        LastMinuteOfferBottomSheet[] sheet = new LastMinuteOfferBottomSheet[1];
        Backend.await(() -> (sheet[0] = (LastMinuteOfferBottomSheet) search.getSupportFragmentManager().findFragmentByTag("LastMinuteOfferBottomSheet")) != null
                && sheet[0].getView() != null);
        HomeRoute.tap(sheet[0].getView().findViewById(R.id.imgCopy));
        assertEquals("Coupon code Copied", ShadowToast.getTextOfLatestToast());
    }
}
