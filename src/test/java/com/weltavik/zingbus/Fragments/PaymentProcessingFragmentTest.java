/*
 * Tests the screen that follows the payment gateway. setUp logs in, books trip 5, and stores the
 * session, the chosen bus and the payment event as checkout leaves them; open() then starts
 * DetailActivity on PaymentProcessingFragment. Most tests first set the order's outcome at the
 * Backend with a POST to /stub/pay, then drive the fake clock until the expected fragment fills
 * frameLayout. Success opens the ticket after 2 s unless the success screen is removed first; an
 * unconfirmed booking opens a pending ticket; a failure offers pay at boarding; a missing session
 * leads to a new search screen.
 */
package com.weltavik.zingbus.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses;
import com.weltavik.zingbus.Model.PaymentSuccessEvent;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Trips;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.activity.DetailActivity;
import com.weltavik.zingbus.activity.TicketDetailsActivity;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;
import com.weltavik.zingbus.storage.SharedPreferencesManager;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After the gateway: the processing screen polls the payment status, then shows success, the failure choices or a new search. */
@RunWith(RobolectricTestRunner.class)
public class PaymentProcessingFragmentTest {
    private Application app;
    private String token;
    /**
     * The booking as Trips.book returns it; the tests read its sessionId, bookingCode and order.
     */
    private JSONObject booking;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        token = Trips.login();
        booking = Trips.book(token, Trips.tripId(5));
        // what checkout leaves behind when the gateway returns: the session, the chosen bus and the payment event
        StaticFields.setSession(booking.getString("sessionId"));
        SelectedBusStorageManager store = new SelectedBusStorageManager(app, SharedPreferencesManager.getInstance(app));
        BookingBuses bus = new BookingBuses();
        bus.isZingbus = true;
        bus.fromCity = "Delhi";
        bus.toCity = "Jaipur";
        store.storeSelectedBusObject(bus);
        PaymentSuccessEvent event = new PaymentSuccessEvent();
        event.pnr = booking.getString("bookingCode");
        store.storePaymentSuccessEvent(event);
    }

    private DetailActivity open() {
        Intent i = new Intent(app, DetailActivity.class).putExtra("whichFragment", "PaymentProcessingFragment")
                .putExtra("booking_number", Trips.MOBILE).putExtra("booking_mail", "asha@mail.test").putExtra("priceObject", "{\"totalPrice\":1036}");
        return Robolectric.buildActivity(DetailActivity.class, i).setup().get();
    }

    /** Runs the 2 s polls (the fake clock) until the host shows that fragment. */
    private Fragment await(DetailActivity host, Class<?> type) throws InterruptedException {
        // A one-element array, so the lambda can hand back the fragment it finds.
        Fragment[] f = new Fragment[1];
        Backend.await(() -> {
            // Each check advances the clock by 500 ms, so a 2 s poll comes due every fourth check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            f[0] = host.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
            // Both the type and a created view must be in place, so callers can read the views at
            // once.
            return type.isInstance(f[0]) && f[0].getView() != null;
        });
        return f[0];
    }

    @Test
    public void aCapturedPaymentShowsSuccessThenOpensTheTicket() throws Exception {
        // The order is marked paid before the screen opens, so the first status poll sees it
        // captured.
        Backend.call("POST", "/stub/pay", "{\"order\":\"" + booking.getString("order") + "\"}");
        DetailActivity host = open();
        assertTrue(com.weltavik.zingbus.activity.Search.texts(host.findViewById(R.id.frameLayout)).contains("Processing your payment"));
        Fragment success = await(host, BookingSuccessfulFragment.class);
        assertTrue(com.weltavik.zingbus.activity.Search.texts(success.getView()).contains("Booking successful"));
        // drawn over the processing page: its own background hides the words beneath
        assertTrue(success.getView().getBackground() != null);
        com.weltavik.zingbus.HomeRoute.assertShown(success.getView().findViewById(R.id.tvBookingSuccessful));
        // Two seconds on the clock let the delayed ticket start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TicketDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(booking.getString("bookingCode"), next.getStringExtra("pnr"));
        // bookingCollection is ZINGBUS, matching the stored bus with isZingbus true.
        assertEquals("ZINGBUS", next.getStringExtra("bookingCollection"));
        assertTrue(next.getBooleanExtra("isFromBooking", false));
    }

    @Test
    public void leavingTheSuccessScreenWithinTwoSecondsOpensNoTicket() throws Exception {
        Backend.call("POST", "/stub/pay", "{\"order\":\"" + booking.getString("order") + "\"}");
        DetailActivity host = open();
        Fragment success = await(host, BookingSuccessfulFragment.class);
        // commitNow removes the fragment at once; the 2 s that follow must then start no ticket.
        host.getSupportFragmentManager().beginTransaction().remove(success).commitNow(); // the user leaves at once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next;
        // Drains every queued start; none of them may be the ticket page.
        while ((next = shadowOf(app).getNextStartedActivity()) != null)
            assertTrue(!TicketDetailsActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    @Test
    public void aPaymentTheOperatorHasYetToConfirmOpensThePendingTicket() throws Exception {
        JSONObject pending = Trips.book(token, Trips.tripId(5).replace("dj1", "pd1")); // Doon Travels confirms 20 minutes after payment
        // The pending booking gets its own session, so the screen polls it rather than the booking
        // made in setUp.
        StaticFields.setSession(pending.getString("sessionId"));
        Backend.call("POST", "/stub/pay", "{\"order\":\"" + pending.getString("order") + "\"}");
        open();
        Intent[] n = new Intent[1];
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Waits for any started activity, moving the clock 500 ms before each look.
            return (n[0] = shadowOf(app).getNextStartedActivity()) != null;
        });
        Intent next = n[0];
        assertEquals(TicketDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Status CREATED tells the ticket page the operator has not yet confirmed.
        assertEquals("CREATED", next.getStringExtra("status"));
        TicketDetailsActivity ticket = Robolectric.buildActivity(TicketDetailsActivity.class, next).setup().get();
        Backend.await(() -> ticket.findViewById(R.id.clBookingPending).isShown()); // shown once the booking has loaded (the page hides its content until then)
        com.weltavik.zingbus.HomeRoute.assertShown(ticket.findViewById(R.id.tvWeStill));
        com.weltavik.zingbus.HomeRoute.assertShown(ticket.findViewById(R.id.refreshLater));
    }

    @Test
    public void aFailedPaymentOffersPayAtBoardingWhichConfirmsTheBooking() throws Exception {
        // The stub records this order as failed.
        Backend.call("POST", "/stub/pay", "{\"order\":\"" + booking.getString("order") + "\",\"status\":\"failed\"}");
        DetailActivity host = open();
        Fragment failed = await(host, PaymentFailedFragment.class);
        // The amount comes from the priceObject extra.
        assertEquals("1036", ((TextView) failed.getView().findViewById(R.id.tvNetAmount)).getText().toString());
        assertTrue(failed.getView().getBackground() != null); // drawn over the processing page
        TextView heading = failed.getView().findViewById(R.id.tvBookingSuccessful);
        com.weltavik.zingbus.HomeRoute.assertShown(heading);
        assertEquals("Payment failed", heading.getText().toString());
        TextView book = failed.getView().findViewById(R.id.btnBook);
        assertEquals("Book now, pay at boarding", book.getText().toString());
        // Pay at boarding confirms the booking without payment and then shows success.
        com.weltavik.zingbus.HomeRoute.tap(book);
        Fragment success = await(host, BookingSuccessfulFragment.class);
        assertTrue(success.getView().getBackground() != null);
        com.weltavik.zingbus.HomeRoute.assertShown(success.getView().findViewById(R.id.tvBookingSuccessful));
        // The Backend's record is checked as well: confirmed, with the pay-at-boarding mode.
        JSONObject b = Trips.fetch(token, booking.getString("bookingCode"));
        assertEquals("CONFIRMED", b.getString("status"));
        assertEquals("PAY_AT_BOARDING", b.getJSONObject("payAtBoardingText").getString("paymentMode"));
    }

    @Test
    public void withoutAPaymentSessionItShowsTheNewSearchScreen() throws Exception {
        // With no session there is no payment to poll.
        StaticFields.setSession(null);
        DetailActivity host = open();
        // Three seconds on the clock let the screen give up and move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PaymentFailedMarketPlaceFragment", next.getStringExtra("whichFragment"));
        // The processing screen finishes as the new search screen starts.
        assertTrue(host.isFinishing());
    }
}
