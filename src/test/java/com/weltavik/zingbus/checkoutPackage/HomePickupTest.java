/*
 * Robolectric tests of booking home pickup from a paid ticket against the test backend. setUp logs
 * in, creates a paid booking and grants fine location. location() walks from the ticket screen
 * through the FAQ to the location screen, and pick() answers the place search with a chosen
 * latitude and proceeds. One test follows a place within range into checkout, pays through the
 * payment SDK stub, and checks the status screen and the server's pickup status. The other test
 * checks that a farther place shows the range notice.
 */
package com.weltavik.zingbus.checkoutPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Trips;
import com.weltavik.zingbus.activity.DetailActivity;
import com.weltavik.zingbus.activity.HomePickupFaqActivity;
import com.weltavik.zingbus.activity.HomePickupLocationActivity;
import com.weltavik.zingbus.activity.TicketDetailsActivity;
import java.time.Duration;
import in.dortarix.hypersdk.core.HyperServices;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home pickup from the ticket: FAQ, pin the place (within the 8 km radius), checkout, pay, status. */
@RunWith(RobolectricTestRunner.class)
public class HomePickupTest {
    /**
     * Set again in setUp for each test: the token the backend issued and the PNR of the paid
     * booking that the ticket screen opens.
     */
    private Application app;
    private String token, pnr;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        token = Trips.login();
        pnr = Trips.paidBooking(token);
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION); // the user allows location
    }

    /** The next screen started of that class (the place search, started for a result, is passed over). */
    private Intent next(Class<?> screen) throws InterruptedException {
        Intent[] n = new Intent[1];
        // Intents of other classes are taken off the queue and dropped, so a call also discards
        // whatever was started before the wanted screen.
        Backend.await(() -> (n[0] = shadowOf(app).getNextStartedActivity()) != null && n[0].getComponent() != null
                && n[0].getComponent().getClassName().equals(screen.getName()));
        return n[0];
    }

    /** Ticket → "book now" → FAQ → proceed; answers the location screen. */
    private HomePickupLocationActivity location() throws Exception {
        Intent i = new Intent(app, TicketDetailsActivity.class).putExtra("pnr", pnr).putExtra("bookingCollection", "ZINGBUS");
        TicketDetailsActivity ticket = Robolectric.buildActivity(TicketDetailsActivity.class, i).setup().get();
        // The ticket's from-station reading Delhi shows the booking has loaded.
        Backend.await(() -> "Delhi".equals(((TextView) ticket.findViewById(R.id.tvFromStation)).getText().toString()));
        assertEquals(View.VISIBLE, ticket.findViewById(R.id.clHomePickupCreated).getVisibility());
        HomeRoute.tap(ticket.findViewById(R.id.createdBookNow));
        Intent faq = next(HomePickupFaqActivity.class);
        // 8000 is the radius in metres, the 8 km of the pickup range.
        assertEquals(8000, faq.getIntExtra("radius", 0));
        HomePickupFaqActivity f = Robolectric.buildActivity(HomePickupFaqActivity.class, faq).setup().get();
        com.weltavik.zingbus.HomeRoute.tap(f.findViewById(R.id.bookNowBtn));
        return Robolectric.buildActivity(HomePickupLocationActivity.class, next(HomePickupLocationActivity.class)).setup().get();
    }

    /** Picks a searched place (as the place search answers) and proceeds. */
    private void pick(HomePickupLocationActivity loc, double lat) {
        HomeRoute.tap(loc.findViewById(R.id.clSearchPickupPoint));
        // The search is started for a result, and its request intent is kept so the result can be
        // sent back against it.
        Intent search = shadowOf(loc).getNextStartedActivityForResult().intent;
        // The result carries type 3, the address and both coordinates; between tests only the
        // latitude changes, while the longitude stays 77.294.
        shadowOf(loc).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("type", 3)
                .putExtra("board_address", "Mayur Vihar Phase 1").putExtra("latitude", lat).putExtra("longitude", 77.294));
        HomeRoute.tap(loc.findViewById(R.id.clProceed));
    }

    @Test
    public void aPlaceWithinRangeOpensCheckoutAndPayingConfirmsThePickup() throws Exception {
        HomePickupLocationActivity loc = location();
        // Latitude 28.6045 is expected to fall within the radius.
        pick(loc, 28.6045);
        Intent checkout = next(HomePickupCheckoutActivity.class);
        assertEquals("Mayur Vihar Phase 1", checkout.getStringExtra("address"));
        HomePickupCheckoutActivity c = Robolectric.buildActivity(HomePickupCheckoutActivity.class, checkout).setup().get();
        // The booking's two passengers must be listed before the labels are checked.
        Backend.await(() -> c.findViewById(R.id.rvPassengerList) != null
                && ((androidx.recyclerview.widget.RecyclerView) c.findViewById(R.id.rvPassengerList)).getChildCount() == 2);
        // the labels name what they stand over
        for (int[] label : new int[][] {{R.id.tvPassengerDetails}, {R.id.tvContactDetails}, {R.id.tv_contact}, {R.id.tv_email}, {R.id.tvNetAmount}, {R.id.tv_header}}) {
            HomeRoute.assertShown(c.findViewById(label[0]));
            assertTrue(((TextView) c.findViewById(label[0])).getText().length() > 0);
        }
        // The second passenger row must show its Age header.
        View passenger = ((androidx.recyclerview.widget.RecyclerView) c.findViewById(R.id.rvPassengerList)).getChildAt(1);
        HomeRoute.assertShown(passenger.findViewById(R.id.ageHeader));
        assertEquals("Age", ((TextView) passenger.findViewById(R.id.ageHeader)).getText().toString());
        HyperServices.payNext(Trips.GATEWAY); // the user pays on the gateway page
        HomeRoute.tap(c.findViewById(R.id.tvPayNow));
        Intent[] status = new Intent[1];
        // Each check moves the clock 500 ms on, so the steps posted after payment run until the
        // status screen is started.
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return (status[0] = shadowOf(app).getNextStartedActivity()) != null;
        });
        // The status screen is DetailActivity, hosting the fragment named in whichFragment.
        assertEquals("HomePickupPaymentStatusFragment", status[0].getStringExtra("whichFragment"));
        DetailActivity d = Robolectric.buildActivity(DetailActivity.class, status[0]).setup().get();
        assertEquals("Payment Successful. Pending Cab Confirmation", ((TextView) d.findViewById(R.id.tvPaymentStatusLabel)).getText().toString());
        // The server must record the pickup as confirmed, not only the screen.
        assertEquals("CONFIRMED", Trips.fetch(token, pnr).getJSONObject("homePickupDetails").getString("status"));
    }

    @Test
    public void aPlaceBeyondTheRadiusShowsTheRangeNotice() throws Exception {
        HomePickupLocationActivity loc = location();
        // Latitude 28.80 is expected to lie beyond the radius.
        pick(loc, 28.80);
        Backend.await(() -> loc.findViewById(R.id.clradius).getVisibility() == View.VISIBLE);
    }
}
