/*
 * Robolectric tests for screens in the connecting-trip payment chain and the older ticket screen,
 * each built directly from an intent or from static fields. setUp starts the backend and writes
 * one token both to the myapp preferences and to StaticFields. Screens read and write shared
 * static state, such as StaticFields, BookSeatsActivity.selectedSeatNumber and
 * BookingDetailsActivity.bookingConfirmedData, so each test sets what it needs first. Booking
 * helpers from NewBookingDetailsActivityTest hold seats and create a booking; the processing
 * screen then polls the backend on the main looper, which tests advance with idleFor, once every
 * two seconds as the poll tests count them.
 */
package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The connecting-trip payment chain and the old ticket: nothing in the app starts them, so each is
 * started directly, as its caller in the chain would, and its own rule is checked. RazorPayCustomActivity
 * opens Razorpay's checkout in onCreate, whose spinner never ends a frame under Robolectric: not opened here.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyPaymentScreensTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        // The token is for the same mobile number the booking helpers use, so their bookings and
        // this token belong to one user.
        String token = Backend.token(NewBookingDetailsActivityTest.MOBILE);
        // commit writes synchronously, so the token is stored before any activity reads
        // preferences.
        app.getSharedPreferences("myapp", Context.MODE_PRIVATE).edit().putString("idToken", token).commit();
        StaticFields.token = token;
    }

    /**
     * Returns the class name of the next recorded started activity; it throws NullPointerException
     * if none was started.
     */
    private String nextName() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void processingAPaidBookingOpensTheConfirmation() throws Exception {
        processPaidBooking();
        // Two seconds of looper time let the processing screen's first poll go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent[] next = new Intent[1];
        // The reply comes back from the network, so the test keeps draining started intents until
        // one is the confirmation screen, skipping any other.
        com.weltavik.zingbus.HomeRoute.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(BookingComfirmedActivity.class.getName()));
        // The confirmed booking data is kept in a static field and must carry the status
        // CONFIRMED.
        assertEquals("CONFIRMED", BookingDetailsActivity.bookingConfirmedData.status);
    }

    @Test
    public void lateRepliesAfterTheConfirmationOpenNothingMore() throws Exception {
        processPaidBooking();
        for (int poll = 0; poll < 3; poll++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // three polls sent before any reply is read
        // The real sleep gives the three replies time to come back before the looper is idled to
        // deliver them.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        // Counts confirmation screens among all started activities; more than one would mean a
        // late reply opened its own.
        int confirmed = 0;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; )
            if (next.getComponent().getClassName().equals(BookingComfirmedActivity.class.getName())) confirmed++;
        assertEquals(1, confirmed);
    }

    @Test
    public void waitingForAnUnpaidBookingPollsThroughOneRequestQueue() throws Exception {
        NewBookingDetailsActivityTest.book(NewBookingDetailsActivityTest.checkout(app)); // not paid: it stays CREATED
        Intent i = new Intent(app, BookingProcessingActivity.class)
                .putExtra("url", "https://www.service.example/v1/user/afterbooking?pnr=" + StaticFields.pnr);
        Robolectric.buildActivity(BookingProcessingActivity.class, i).setup();
        // The first two seconds send the first poll and may start the request queue, so the
        // dispatcher count is taken only afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        long dispatchers = dispatchers();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8)); // four more polls
        // The same count after four more polls shows they reused the existing queue's dispatcher
        // threads.
        assertEquals(dispatchers, dispatchers());
    }

    /** A booking paid through the stand-in, waited on by the processing screen. */
    private void processPaidBooking() throws Exception {
        // The session is marked paid through the backend before the processing screen starts, so
        // its first poll can already find the payment.
        NewBookingDetailsActivityTest.book(NewBookingDetailsActivityTest.checkout(app));
        Backend.call("POST", "/stub/pay", "{\"sessionId\":\"" + StaticFields.session + "\"}");
        Intent i = new Intent(app, BookingProcessingActivity.class)
                .putExtra("url", "https://www.service.example/v1/user/afterbooking?pnr=" + StaticFields.pnr);
        Robolectric.buildActivity(BookingProcessingActivity.class, i).setup();
    }

    private static long dispatchers() {
        // Counts live Volley NetworkDispatcher threads; each started RequestQueue adds its own
        // set.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof com.android.volley.NetworkDispatcher).count();
    }

    @Test
    public void processingThatCannotReachTheServerEndsNotConfirmed() throws Exception {
        // a port nothing listens on: the status check fails as without a network
        Intent i = new Intent(app, BookingProcessingActivity.class)
                .putExtra("url", "http://www.service.example:1/v1/user/afterbooking?pnr=NONE");
        Robolectric.buildActivity(BookingProcessingActivity.class, i).setup();
        // Two seconds let the status check run; its failure reaches the app from a network thread,
        // so Backend.await polls for the started screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(BookingNotComfirmed.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void notConfirmedDialsSupportAndBackGoesHome() {
        BookingNotComfirmed a = Robolectric.buildActivity(BookingNotComfirmed.class).setup().get();
        a.findViewById(R.id.tv_contact).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Back from the not-confirmed screen must open the home screen, not just close.
        a.onBackPressed();
        assertEquals(HomeActivity.class.getName(), nextName());
    }

    @Test
    public void failedTryAgainClearsTheSeatsAndRestarts() {
        // A seat is added first so the test can see that the tap empties the static seat list.
        BookSeatsActivity.selectedSeatNumber.add("A1");
        FailedActivity a = Robolectric.buildActivity(FailedActivity.class).setup().get();
        a.findViewById(R.id.bt_tryagain).performClick();
        assertEquals(SplashActivity.class.getName(), nextName());
        assertTrue(BookSeatsActivity.selectedSeatNumber.isEmpty());
    }

    @Test
    public void paymentSuccessfulMovesOnToTheConfirmation() {
        Robolectric.buildActivity(PaymentSuccessfulActivity.class).setup();
        // 1500 ms of looper time must be enough for the screen's delayed move to the confirmation
        // to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(BookingComfirmedActivity.class.getName(), nextName());
    }

    @Test
    public void theOldTicketWithoutATicketRestartsTheApp() {
        // With no ticket in StaticFields, the ticket screen must start the splash instead of
        // showing one.
        StaticFields.ticket = null;
        Robolectric.buildActivity(TicketActivity.class).setup();
        assertEquals(SplashActivity.class.getName(), nextName());
    }

    @Test
    public void connectingSeatsOpenWithTheTrip() {
        StaticFields.getTripsBookingTitle = "delhi to manali";
        StaticFields.getTripsBookingDate = "17-12-2026";
        NewBookingDetailsActivityTest.wifi(app);
        BookSeatConnectingActivity a = Robolectric.buildActivity(BookSeatConnectingActivity.class).setup().get();
        assertEquals("delhi to manali", ((android.widget.TextView) a.findViewById(R.id.tv_trip_from_to)).getText().toString());
        assertEquals("17-12-2026", ((android.widget.TextView) a.findViewById(R.id.tv_booking_date)).getText().toString());
    }

    @Test
    public void theConnectingCheckoutOpensWithTheTrip() {
        StaticFields.getTripsBookingTitle = "delhi to manali";
        // Clearing the static seat list keeps seats left by other tests out of this checkout.
        BookSeatsActivity.selectedSeatNumber.clear();
        Intent i = new Intent(app, BookingDetailsActivity.class).putExtra("price", 1200f).putExtra("base", 1140f)
                .putExtra("fare", 1200f).putExtra("seat", "L1");
        BookingDetailsActivity a = Robolectric.buildActivity(BookingDetailsActivity.class, i).setup().get();
        assertEquals("delhi to manali", ((android.widget.TextView) a.findViewById(R.id.tv_trip_from_to)).getText().toString());
        // the price details: Show until tapped, then Hide
        org.junit.Assert.assertFalse(a.findViewById(R.id.tv_hide).isShown());
        // Before the tap only Show is visible; after it Hide must appear and Show disappear.
        com.weltavik.zingbus.HomeRoute.tap(a.findViewById(R.id.tv_show));
        com.weltavik.zingbus.HomeRoute.assertShown(a.findViewById(R.id.tv_hide));
        org.junit.Assert.assertFalse(a.findViewById(R.id.tv_show).isShown());
    }

    @Test
    public void theConnectingCheckoutBooksWithTheGendersChosen() throws Exception {
        bookConnecting("asha@example.com");
        // Fetches the booking by the pnr the checkout stored; the first two trip-chart seats must
        // read F then M, matching the female radio picked for the first passenger and the male
        // radio for the second.
        org.json.JSONArray seats = com.weltavik.zingbus.Trips.fetch(StaticFields.token, StaticFields.pnr).getJSONArray("tripChart");
        assertEquals("F M", seats.getJSONObject(0).getString("gender") + " " + seats.getJSONObject(1).getString("gender"));
    }

    @Test
    public void theConnectingCheckoutBooksWithAnEmailOnATwoLevelDomain() throws Exception {
        // Passes only if the booking completes, since bookConnecting waits for a pnr, so the
        // checkout must accept an address with upper case, a dot before the @ and a two-level
        // domain.
        bookConnecting("Asha.Rao@Mail2.co.in");
    }

    /**
     * Holds two seats, fills both passengers' names and genders, the contact number and the given
     * address on the connecting checkout, taps book and waits until StaticFields.pnr is set.
     */
    private void bookConnecting(String mail) throws Exception {
        NewBookingDetailsActivityTest.checkout(app); // two seats of a trip held, as the seat maps leave them
        Intent i = new Intent(app, BookingDetailsActivity.class).putExtra("price", 1200f).putExtra("base", 1140f)
                .putExtra("fare", 1200f).putExtra("seat", "L1");
        BookingDetailsActivity a = Robolectric.buildActivity(BookingDetailsActivity.class, i).setup().get();
        ((android.widget.EditText) a.findViewById(R.id.et_booking_name1)).setText("Asha Rao");
        com.weltavik.zingbus.HomeRoute.tap(a.findViewById(R.id.rb_female_1));
        ((android.widget.EditText) a.findViewById(R.id.et_booking_name2)).setText("Ravi Rao");
        com.weltavik.zingbus.HomeRoute.tap(a.findViewById(R.id.rb_male_2));
        ((android.widget.EditText) a.findViewById(R.id.et_booking_number)).setText(NewBookingDetailsActivityTest.MOBILE);
        ((android.widget.EditText) a.findViewById(R.id.et_booking_mail)).setText(mail);
        // The pnr is cleared first so the wait below ends only on the pnr this booking sets, not
        // on one left by the checkout helper or an earlier test.
        StaticFields.pnr = null;
        com.weltavik.zingbus.HomeRoute.tap(a.findViewById(R.id.bt_book_now));
        com.weltavik.zingbus.HomeRoute.await(() -> StaticFields.pnr != null);
    }
}
