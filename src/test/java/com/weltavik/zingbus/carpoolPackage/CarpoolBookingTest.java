/*
 * Drives a carpool ticket end to end against the test server: each test books the user's two seats
 * and one seat for a second rider, then opens the ticket from the home bookings tab. The private
 * open helper checks that the ticket loaded the right booking and lists only the other rider as
 * co-passenger. One test walks an upcoming ride through route, itinerary and cancellation. The
 * other rates a past ride and checks the new rating reaches the search list.
 */
package com.weltavik.zingbus.carpoolPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.carpoolPackage.activity.CarpoolTripDetailsActivity;
import com.weltavik.zingbus.carpoolPackage.activity.CarpoolViewRouteActivity;
import com.weltavik.zingbus.carpoolPackage.activity.ViewItineraryActivity;
import com.weltavik.zingbus.databinding.ActivityCarpoolTripDetailsBinding;
import java.time.LocalDate;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A two-passenger carpool booking opened from the bookings tab: cancel it, rate the publisher, see route and itinerary. */
@RunWith(RobolectricTestRunner.class)
public class CarpoolBookingTest {
    private Application app;
    private String token;

    /**
     * Each test starts the server and logs in first, so the token in app storage and the token
     * used for direct server calls belong to the same user.
     */
    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        token = Carpool.login();
    }

    /** The user's two seats on that ride, one more for another rider; the user's ticket lists only that rider as co-passenger. */
    private ActivityCarpoolTripDetailsBinding open(String ride) throws Exception {
        // The returned booking code is later matched against the ticket's PNR, which proves the
        // screen loaded this booking and not another.
        String code = Carpool.book(token, ride);
        // A second rider, logged in with another mobile number, takes one more seat on the same
        // ride, so the ticket has a co-passenger to list.
        Carpool.api("POST", "/v1/carpool/booking", "{\"poolTripId\":\"" + ride + "\",\"userDetails\":[{\"name\":\"Meera Rao\",\"age\":40,\"gender\":\"F\"}]}",
                Backend.token("9123400009"));
        // Blocks until the bookings tab lists the single booking with status Confirmed, then
        // builds the ticket screen from the intent the row tap started.
        CarpoolTripDetailsActivity a = Carpool.ticketFromBookingsTab("Confirmed");
        // Ticket details arrive asynchronously, so the test polls until the PNR field shows the
        // booking code.
        Backend.await(() -> code.equals(a.getBinding().tvPnr.getText().toString()));
        RecyclerView co = a.getBinding().coPassDetailsRv;
        // Exactly one row: the user's own two seats are not listed as co-passengers.
        assertEquals(1, co.getChildCount());
        assertEquals("Meera Rao", ((TextView) co.getChildAt(0).findViewById(R.id.passengerName)).getText().toString());
        assertEquals("Co-passengers", a.getBinding().copassTv.getText().toString());
        return a.getBinding();
    }

    /**
     * Polls until the app records a started activity and returns that intent; the array lets the
     * lambda assign the result.
     */
    private Intent next() throws InterruptedException {
        Intent[] i = new Intent[1];
        Backend.await(() -> (i[0] = shadowOf(app).getNextStartedActivity()) != null);
        return i[0];
    }

    @Test
    public void anUpcomingBookingShowsRouteAndItineraryAndIsCancelled() throws Exception {
        // Three days ahead, so the ride has not happened yet and cancelling is still offered.
        String ride = Carpool.rideOn(LocalDate.now().plusDays(3));
        ActivityCarpoolTripDetailsBinding b = open(ride);
        assertEquals("Confirmed", b.tvTicketStatus.getText().toString());
        // Rating is offered only for a completed ride.
        assertEquals(View.GONE, b.rateThePublisher.getVisibility());

        HomeRoute.tap(b.tvViewRoute);
        // Opening the route screen passes the boarding station name and a serializable list of two
        // route entries as extras.
        Intent route = next();
        assertEquals(CarpoolViewRouteActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("Kashmere Gate ISBT", route.getStringExtra("boardingStation"));
        assertEquals(2, ((List<?>) route.getSerializableExtra("routes")).size());
        HomeRoute.tap(b.tvViewItinerary);
        assertEquals(ViewItineraryActivity.class.getName(), next().getComponent().getClassName());

        // Cancelling asks first in a dialog, read back through Robolectric's latest-dialog shadow.
        HomeRoute.tap(b.btnCancel);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to cancel the ride ?", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        // The view with id btnYes reads No; the view with id cancel is the one that confirms and
        // is tapped below.
        assertEquals("No", ((TextView) dialog.findViewById(R.id.btnYes)).getText().toString());
        // on its own background, the question above its answers
        assertNotNull(((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).getBackground());
        HomeRoute.assertShown(dialog.findViewById(R.id.btnYes));
        // The question must sit above its answer on screen.
        assertTrue(HomeRoute.top(dialog.findViewById(R.id.tvTitle)) < HomeRoute.top(dialog.findViewById(R.id.btnYes)));
        assertEquals(View.GONE, dialog.findViewById(R.id.refundAmountTxt).getVisibility());
        assertEquals("Cancel booking", ((TextView) dialog.findViewById(R.id.cancel)).getText().toString());
        HomeRoute.tap(dialog.findViewById(R.id.cancel));
        // Status text changes only after the server accepts the cancellation, so the test waits
        // for it.
        Backend.await(() -> "Cancelled".equals(b.tvTicketStatus.getText().toString()));
        assertEquals("Your booking is cancelled successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, b.btnCancel.getVisibility());
        // The ride shows three seats when empty. Cancelling frees the user's two, while the second
        // rider keeps one: 3 - 1 = 2.
        assertEquals(2, Carpool.api("GET", "/v1/carpool/ride/" + ride + "/Delhi/Chandigarh", null, token).getJSONObject("data").getInt("seatsAvailable"));
    }

    @Test
    public void aCompletedRideIsRatedOnce() throws Exception {
        // Two days in the past, so the ride counts as completed.
        ActivityCarpoolTripDetailsBinding b = open(Carpool.rideOn(LocalDate.now().minusDays(2)));
        assertEquals(View.GONE, b.btnCancel.getVisibility());
        assertEquals(View.VISIBLE, b.rateThePublisher.getVisibility());

        HomeRoute.tap(b.rateThePublisher);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Rate the publisher", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        // Picks four stars before submitting.
        HomeRoute.tap(dialog.findViewById(R.id.star4));
        HomeRoute.tap(dialog.findViewById(R.id.btnProceed));
        // The submitted-rating layout appears only after the server answers.
        Backend.await(() -> b.submittedRatingLay.getVisibility() == View.VISIBLE);
        assertEquals("Rating Submitted successfully", ShadowToast.getTextOfLatestToast());
        // The rate button disappears once a rating is in, so a ride can be rated just once.
        assertEquals(View.GONE, b.rateThePublisher.getVisibility());
        // the publisher's rating on the carpool list counts it: 17 ratings averaging 3.6 in data.json, and this 4
        com.weltavik.zingbus.activity.TripSearchActivityV3 trips = com.weltavik.zingbus.activity.Search.open(LocalDate.now().plusDays(1).toString(), "delhi", "chandigarh", false);
        trips.findViewById(R.id.carpool).performClick();
        assertEquals("3.7", ((TextView) com.weltavik.zingbus.activity.Search.card(trips.findViewById(R.id.view_pager), R.id.ll_carpool_trips, R.id.carpoolUserRating)).getText().toString());
    }
}
