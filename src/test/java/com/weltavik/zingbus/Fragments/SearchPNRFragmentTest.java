/*
 * Tests the PNR search fragment inside a bare FragmentActivity host. setUp starts the backend,
 * attaches the fragment at once and clears the static field the fragment fills with its result.
 * One test enters the PNR of a new paid booking, taps search and waits for that field. The other
 * taps search with the field empty and reads the toast.
 */
package com.weltavik.zingbus.Fragments;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Trips;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The legacy find-by-PNR screen (nothing opens it; tested directly): the booking by PNR, and an empty PNR refused. */
@RunWith(RobolectricTestRunner.class)
public class SearchPNRFragmentTest {
    private SearchPNRFragment search;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        search = new SearchPNRFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
        // The result lives in a static field, so a value left by an earlier test would end the
        // wait below at once; clearing it here makes each test wait for its own answer.
        SearchPNRFragment.searchPNRData = null;
    }

    @Test
    public void findsABookingByItsPnr() throws Exception {
        String pnr = Trips.paidBooking(Trips.login());
        ((EditText) search.getView().findViewById(R.id.et_searchpnr)).setText(pnr);
        search.getView().findViewById(R.id.iv_search).performClick();
        Backend.await(() -> SearchPNRFragment.searchPNRData != null);
        assertEquals(pnr, SearchPNRFragment.searchPNRData.bookingCode);
        assertEquals("CONFIRMED", SearchPNRFragment.searchPNRData.status);
        assertEquals(2, SearchPNRFragment.searchPNRData.tripChart.size());
    }

    @Test
    public void anEmptyPnrIsRefusedBeforeAnyRequest() {
        search.getView().findViewById(R.id.iv_search).performClick();
        // The toast is read straight after the click with no wait, so the message must come from
        // the click itself and not from an answer.
        assertEquals("Enter PNR First", ShadowToast.getTextOfLatestToast());
    }
}
