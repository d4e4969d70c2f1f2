/*
 * Checks that BookingParser.parseData reads a booking fetched from the server into a
 * BookingObject. A login token and a paid booking are made first through Trips. The fetched JSON
 * is then parsed with the Robolectric application as its context.
 */
package com.weltavik.zingbus.Parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.Trips;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ticket's parser on the server's booking answer. */
@RunWith(RobolectricTestRunner.class)
public class BookingParserTest {
    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void readsAPaidBookingFromTheServer() throws Exception {
        String token = Trips.login();
        // Trips.paidBooking books seats 2 and 3 five days ahead, posts the order to /stub/pay and
        // returns the booking code, so the fetched booking should read as confirmed and
        // cancellable.
        String pnr = Trips.paidBooking(token);
        com.weltavik.zingbus.Model.BookingObject b = BookingParser.parseData(Trips.fetch(token, pnr), RuntimeEnvironment.getApplication());
        assertEquals(pnr, b.bookingCode);
        assertEquals("CONFIRMED", b.status);
        assertTrue(b.canCancel);
    }
}
