/*
 * Tests ParseTripSearch on the server's search answers. Own-fleet results arrive as
 * newline-separated JSON lines, each with a trips array. The value-bus answer carries a
 * marketPlaceResult array next to its data object. The parsed buses are then sorted in both
 * directions. Dates come from Search.tomorrow(), so trip ids end in that date with its dashes
 * removed.
 */
package com.weltavik.zingbus.Parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses;
import com.weltavik.zingbus.activity.Search;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search parsers with the server's own answers: streamed own-fleet lines, the value-bus answer, the sort. */
@RunWith(RobolectricTestRunner.class)
public class ParseTripSearchTest {
    private String day;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        day = Search.tomorrow();
    }

    /**
     * Splits the streamed answer on newlines and skips blank lines. Each remaining line's trips
     * array is parsed with a freshly built Robolectric activity and the flag true, and only the
     * first bus from each line is kept.
     */
    private ArrayList<BookingBuses> ownBuses(String from, String to) throws Exception {
        ArrayList<BookingBuses> out = new ArrayList<>();
        String lines = Backend.call("GET", "/v1/search/buses?fromCity=" + from + "&toCity=" + to + "&tripDate=" + day
                + "&demandSource=B2CANDROID&isGdsAllowed=true&isFmcAllowed=true", null);
        for (String line : lines.split("\n"))
            if (!line.isBlank()) out.add(ParseTripSearch.availableBookingTripParsing(new JSONObject(line).getJSONArray("trips"), org.robolectric.Robolectric.buildActivity(android.app.Activity.class).get(), true).data.get(0));
        return out;
    }

    @Test
    public void ownFleetLinesAndTheValueBusAnswerBecomeBuses() throws Exception {
        BookingBuses own = ownBuses("delhi", "jaipur").get(0);
        // An own-fleet id joins the route code and the trip date: tomorrow's date in yyyyMMdd form
        // after the prefix dj1_.
        assertEquals("dj1_" + day.replace("-", ""), own.id);
        assertTrue(own.isZingbus);
        assertTrue(own.availableSeatType.SEATER);
        JSONObject data = new JSONObject(Backend.call("GET", "/v1/search/valuebus?fromCity=delhi&toCity=jaipur&tripDate=" + day
                + "&demandSource=B2CANDROID&version=v2&isLastRowSleeperAllowed=true", null)).getJSONObject("data");
        BookingBuses partner = ParseTripSearch.parseValuebusSearch(data.getJSONArray("marketPlaceResult"), data).data.get(0);
        assertEquals("pj1_" + day.replace("-", ""), partner.id);
        assertFalse(partner.isZingbus);
        assertEquals("available", partner.busStatus);
        assertTrue(partner.gstFare > 0);
    }

    /**
     * The price a card shows is the discount fare when it is non-zero and the GST fare otherwise.
     * The sort checks compare this figure.
     */
    private static int shown(BookingBuses b) {
        return b.discountFare == 0 ? b.gstFare : b.discountFare;
    }

    @Test
    public void valueBusSortOrdersByPriceOrDepartureEitherWay() throws Exception {
        ArrayList<BookingBuses> buses = ownBuses("delhi", "manali"); // the 18:00 seater and the 20:30 sleeper
        // Mode 2 orders by the shown price, ascending with true and descending with false. Mode 0
        // orders by departure: with false the 20:30 sleeper comes first, with true the 18:00
        // seater.
        ParseTripSearch.sortValuebusTrips(buses, 2, true);
        assertTrue(shown(buses.get(0)) <= shown(buses.get(1)));
        ParseTripSearch.sortValuebusTrips(buses, 2, false);
        assertTrue(shown(buses.get(0)) >= shown(buses.get(1)));
        ParseTripSearch.sortValuebusTrips(buses, 0, false);
        assertEquals("Delhi - Manali Volvo Sleeper", buses.get(0).serviceName);
        ParseTripSearch.sortValuebusTrips(buses, 0, true);
        assertEquals("Delhi - Manali Seater", buses.get(0).serviceName);
    }
}
