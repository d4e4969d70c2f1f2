/*
 * Tests the bookings history fragment, hosted in a plain FragmentActivity under the tag "HISTORY"
 * after a login and one paid booking. upcoming() polls the fragment's children for the upcoming
 * list and returns it once it has rows; the other tests call it first so the fragment has loaded.
 * The tests follow a row to its ticket screen, switch to completed rides and raise an on-time
 * guarantee claim, checking the wallet and booking on the server, and reload through the filter's
 * show-all entry.
 */
package com.weltavik.zingbus.Fragments.bookingHistoryPackage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Trips;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.activity.TicketDetailsActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Bookings tab of home: the server's bookings of the logged-in user, the filter, a row opens its ticket. */
@RunWith(RobolectricTestRunner.class)
public class BookingsHistoryFragmentTest {
    private Application app;
    private androidx.fragment.app.FragmentActivity home;
    private String pnr, token;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        token = Trips.login();
        // The fragment is shown without going through the login screens, so the static logged-in
        // flag is set by hand.
        StaticFields.setIsLogegdIn(true);
        pnr = Trips.paidBooking(token);
        // Home's tab bar adds this fragment (pushFragment "HISTORY"); home itself redraws without end (its flipping
        // explore icon and animated home page), which Robolectric's looper cannot idle through, so a plain host holds it.
        home = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists when setUp returns.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BookingsHistoryFragment(), "HISTORY").commitNow();
    }

    private RecyclerView upcoming() throws InterruptedException {
        // A one-element array carries the found list out of the lambda, whose captured locals must
        // be effectively final.
        RecyclerView[] rv = new RecyclerView[1];
        Backend.await(() -> {
            Fragment h = home.getSupportFragmentManager().findFragmentByTag("HISTORY");
            // In early polls the fragment or its view may not exist yet; returning false keeps the
            // wait going.
            if (h == null || h.getView() == null) return false;
            for (Fragment f : h.getChildFragmentManager().getFragments())
                if (f instanceof UpcomingBookingsFragment && f.getView() != null)
                    rv[0] = f.getView().findViewById(R.id.upcomingRv);
            // Laid-out children are required, not just an adapter, so a row can be tapped.
            return rv[0] != null && rv[0].getChildCount() > 0;
        });
        return rv[0];
    }

    @Test
    public void upcomingListsThePaidBookingAndARowOpensItsTicket() throws Exception {
        RecyclerView rv = upcoming();
        // Only the booking made in setUp is upcoming.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Delhi", ((TextView) rv.getChildAt(0).findViewById(R.id.boardingCity)).getText().toString());
        HomeRoute.tap(rv.getChildAt(0).findViewById(R.id.rootLay));
        Intent next = shadowOf(app).getNextStartedActivity();
        // Other screens may be started before the ticket screen, so intents are drained until the
        // TicketDetailsActivity one.
        while (next != null && !TicketDetailsActivity.class.getName().equals(next.getComponent().getClassName()))
            next = shadowOf(app).getNextStartedActivity();
        assertEquals(pnr, next.getStringExtra("pnr"));
        assertEquals("ZINGBUS", next.getStringExtra("bookingCollection"));
    }

    @Test
    public void completedListsThePastTripsToRateAndTheDelayedOnesTicketClaimsItsGuarantee() throws Exception {
        upcoming();
        Fragment h = home.getSupportFragmentManager().findFragmentByTag("HISTORY");
        assertEquals("Completed", ((TextView) h.getView().findViewById(R.id.completedRidesTxt)).getText().toString());
        com.weltavik.zingbus.HomeRoute.tap(h.getView().findViewById(R.id.completedRides));
        RecyclerView[] rv = new RecyclerView[1];
        Backend.await(() -> {
            for (Fragment f : h.getChildFragmentManager().getFragments())
                if (f instanceof CompletedRidesFragment && f.getView() != null) rv[0] = f.getView().findViewById(R.id.completedRv);
            return rv[0] != null && rv[0].getAdapter() != null && rv[0].getAdapter().getItemCount() == 2; // the seeded user's trips of 3 and 10 days ago
        });
        // Measured and laid out by hand at 1080 by 1920 so both rows have child views to read and
        // tap.
        rv[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv[0].layout(0, 0, 1080, 1920);
        for (int i = 0; i < 2; i++) assertEquals(View.VISIBLE, rv[0].getChildAt(i).findViewById(R.id.clRateNow).getVisibility());
        HomeRoute.tap(rv[0].getChildAt(0).findViewById(R.id.rootLay)); // Shree Travels, 95 minutes late
        Intent next = shadowOf(app).getNextStartedActivity();
        // Built from the intent the row started, so the ticket loads that booking.
        TicketDetailsActivity ticket = Robolectric.buildActivity(TicketDetailsActivity.class, next).setup().get();
        Backend.await(() -> ticket.findViewById(R.id.claimOnTimeLay).isShown()); // shown once the booking has loaded (the page hides its content until then)
        HomeRoute.tap(ticket.findViewById(R.id.claimOnTimeLay));
        androidx.fragment.app.FragmentActivity claim = Robolectric.buildActivity(com.weltavik.zingbus.activity.DetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        com.weltavik.zingbus.HomeRoute.tap(claim.findViewById(R.id.btnRaiseRequest));
        // Confirms the claim in the dialog that the raise button shows.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // The claim screen finishing marks that the claim went through.
        Backend.await(claim::isFinishing);
        // the ticket behind it says so in its own dialog, closed by its Ok
        com.weltavik.zingbus.HomeRoute.settle();
        // The settle above lets the ticket's own dialog appear, so it is the latest dialog here.
        android.app.Dialog raised = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Your claim request is raised. We will verify it and initiate your refund.|Ok|",
                com.weltavik.zingbus.activity.Search.texts(raised.getWindow().getDecorView()));
        com.weltavik.zingbus.HomeRoute.tap(raised.findViewById(R.id.btnOk));
        assertTrue(!raised.isShowing());
        org.json.JSONObject wallet = new org.json.JSONObject(Trips.call("GET", "/v1/user/zingcash", null, token)).getJSONObject("data");
        assertEquals(250 + 250, wallet.getInt("amount")); // the seeded balance and the guarantee's coupon value
        // The booking on the server is now flagged as claimed.
        assertTrue(Trips.fetch(token, next.getStringExtra("pnr")).getBoolean("isOnTimeRefundClaimRaised"));
        // A second claim for the same booking is refused with "already claimed".
        assertTrue(Trips.call("POST", "/v1/booking/claimGuarantee", "{\"bookingId\":\"" + next.getStringExtra("pnr") + "\",\"refundType\":\"Coupon\"}", token)
                .contains("already claimed"));
    }

    @Test
    public void showAllFilterReloadsAllBookings() throws Exception {
        upcoming();
        Trips.paidBooking(token, 6); // booked meanwhile (e.g. on the web): the reload brings it
        Fragment h = home.getSupportFragmentManager().findFragmentByTag("HISTORY");
        com.weltavik.zingbus.HomeRoute.tap(h.getView().findViewById(R.id.filter));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The second item in the popup is the show-all option, as the title check below confirms.
        popup.getContentView().findViewById(R.id.filterItemNameTV2).performClick();
        assertEquals(app.getString(R.string.show_all), ((TextView) h.getView().findViewById(R.id.filterTitleTextView)).getText().toString());
        // upcoming() waits by itself, so it is wrapped and an interruption counts as not yet; the
        // outer wait lasts until the list holds both bookings.
        Backend.await(() -> { try { return upcoming().getAdapter().getItemCount() == 2; } catch (InterruptedException e) { return false; } });
    }
}
