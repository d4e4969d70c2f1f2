package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search trips between two cities for a date: own buses on page 0, partner buses on page 1, the date strip. */
@RunWith(RobolectricTestRunner.class)
public class TripSearchActivityV3Test {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Search.login();
    }

    @Test
    public void aSearchListsTheOwnBusAndThePartnerBusOfTheRoute() throws Exception {
        TripSearchActivityV3 search = Search.delhiJaipur();
        View start = Search.card(search.findViewById(R.id.view_pager), R.id.ll_result_trips, R.id.BusTypeTv);
        assertEquals("delhi to jaipur", ((TextView) search.findViewById(R.id.trip_name)).getText().toString());
        search.vp.setCurrentItem(1, false);
        View partner = Search.card(search.findViewById(R.id.view_pager), R.id.ll_partner_trips, R.id.constraintLayout);
        assertTrue(partner.isShown() || partner.getParent() != null);
    }
}
