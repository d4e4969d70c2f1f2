/*
 * Drives the ticket screen of a paid booking under Robolectric and follows each after-booking
 * service it launches. setUp starts the backend, logs in and creates a paid booking. It then
 * builds TicketDetailsActivity for that PNR and waits until the origin reads Delhi, so every test
 * starts from a loaded ticket. Most tests tap a row through click, which takes the next started
 * Intent from the application's shadow. They then build the target activity (DetailActivity or
 * BusTrackingActivity) from that Intent and check its views, its dialogs and, for the cab, the
 * booking as the server holds it.
 */
package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Trips;
import com.weltavik.zingbus.Utils.MyUrls;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** After-booking services opened from the ticket: first-mile cab, payment details, on-time guarantee, tracking; insurance and climate pages. */
@RunWith(RobolectricTestRunner.class)
public class TicketServicesTest {
    /**
     * Application from Robolectric's runtime; its shadow records the activities the ticket starts,
     * which next() reads back one at a time.
     */
    private Application app;
    /**
     * Login token and PNR of the booking made in setUp; the cab test fetches the booking again
     * with both to check what the server stored.
     */
    private String token, pnr;
    /**
     * Ticket screen built and set up for pnr; the tests tap its rows.
     */
    private TicketDetailsActivity ticket;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        token = Trips.login();
        pnr = Trips.paidBooking(token);
        // The screen is opened with the PNR and the bookingCollection extra, the two keys it is
        // built from here.
        Intent i = new Intent(app, TicketDetailsActivity.class).putExtra("pnr", pnr).putExtra("bookingCollection", "ZINGBUS");
        ticket = Robolectric.buildActivity(TicketDetailsActivity.class, i).setup().get();
        // The ticket's content arrives after setup, so the test waits for the Delhi origin before
        // any test taps a row that depends on booking data.
        Backend.await(() -> "Delhi".equals(((TextView) ticket.findViewById(R.id.tvFromStation)).getText().toString()));
    }

    /**
     * Taps the view with this id on the ticket and returns the Intent it started, as found by
     * next().
     */
    private Intent click(int id) throws InterruptedException {
        HomeRoute.tap(ticket.findViewById(id));
        return next();
    }

    /**
     * Waits until the application's shadow reports a started activity. The one-element array lets
     * the lambda hand back the Intent, because a lambda can't assign a local. Each call takes one
     * started Intent off the queue, so two calls expect two launches.
     */
    private Intent next() throws InterruptedException {
        Intent[] n = new Intent[1];
        Backend.await(() -> (n[0] = shadowOf(app).getNextStartedActivity()) != null);
        return n[0];
    }

    @Test
    public void requestsAFirstMileCabFromAnotherStopOfTheCity() throws Exception {
        // The cab row opens DetailActivity and names the page to show in the whichFragment extra.
        Intent i = click(R.id.clCabPickUpPoints);
        assertEquals("CabBoardingPointFragment", i.getStringExtra("whichFragment"));
        DetailActivity d = Robolectric.buildActivity(DetailActivity.class, i).setup().get();
        HomeRoute.assertShown(d.findViewById(R.id.tv_tittle));
        assertEquals("Cab pickup available from", ((TextView) d.findViewById(R.id.tv_tittle)).getText().toString());
        // Proceed with no stop selected must keep the page open and show a toast.
        com.weltavik.zingbus.HomeRoute.tap(d.findViewById(R.id.btnProceed)); // nothing picked yet
        assertEquals("Please select boarding point", ShadowToast.getTextOfLatestToast());
        RecyclerView rv = d.findViewById(R.id.lvBoardingPoints);
        // The boarding points list fills after the screen is set up, so both rows are waited for
        // before row 0 is read and tapped.
        Backend.await(() -> rv.getChildCount() == 2);
        assertEquals("Kashmere Gate ISBT", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_station_name)).getText().toString());
        HomeRoute.tap(rv.getChildAt(0).findViewById(R.id.ll_station));
        HomeRoute.tap(d.findViewById(R.id.btnProceed));
        // The success dialog is told apart from any earlier dialog by its Done button.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnDone) != null);
        // The request must also reach the server: the booking fetched again has
        // userAlternatePickupIntent.isIntentSet true.
        assertTrue(Trips.fetch(token, pnr).getJSONObject("userAlternatePickupIntent").getBoolean("isIntentSet"));
        // the confirmation is wide enough for its words
        android.app.Dialog done = ShadowDialog.getLatestDialog();
        TextView title = done.findViewById(R.id.tvTittle), description = done.findViewById(R.id.tvDescription);
        HomeRoute.assertShown(title);
        HomeRoute.assertShown(description);
        assertEquals("Your cab has been requested successfully", title.getText().toString());
        assertTrue(description.getText().length() > 0);
        // 250 dp is turned into pixels with the screen density, e.g. 250 × 2.0 = 500 px at density
        // 2; a narrower dialog fails with its actual width in the message.
        assertTrue("the dialog is " + done.getWindow().getDecorView().getWidth() + " px wide", done.getWindow().getDecorView().getWidth() >= 250 * app.getResources().getDisplayMetrics().density);
        HomeRoute.tap(done.findViewById(R.id.btnDone));
        // Done must dismiss the dialog.
        assertTrue(!done.isShowing());
    }

    @Test
    public void paymentDetailsShowTheFareThePassengerPaid() throws Exception {
        // The amount row passes the total as an int extra; 0 is the default, so a missing extra
        // fails the check.
        Intent i = click(R.id.clAmountPaid);
        assertEquals(1036, i.getIntExtra("paidAmount", 0));
        DetailActivity d = Robolectric.buildActivity(DetailActivity.class, i).setup().get();
        // The page shows the paid 1036 and the base fare 986 as separate rows, each with the rupee
        // sign and a space before the number.
        assertEquals("\u20B9 1036", ((TextView) d.findViewById(R.id.tvAmountPaid)).getText().toString());
        assertEquals("\u20B9 986", ((TextView) d.findViewById(R.id.tvBaseFare)).getText().toString());
    }

    @Test
    public void onTimeGuaranteeOpensTheClaimForm() throws Exception {
        // the ticket of a trip not yet made hides the claim (BookingsHistoryFragmentTest taps it on the late trip); this checks the form it opens
        ticket.findViewById(R.id.claimOnTimeLay).performClick();
        // performClick is used because the claim row is hidden for a trip not yet made, and a
        // click on a hidden view still fires its listener.
        Intent i = next();
        assertEquals("OnTimeGuaranteeFragment", i.getStringExtra("whichFragment"));
        // Opened from the ticket, the form has type Raise Request, so the raise button shows and
        // Ok stays GONE.
        assertEquals("Raise Request", i.getStringExtra("OnTimeGuaranteeType"));
        DetailActivity d = Robolectric.buildActivity(DetailActivity.class, i).setup().get();
        assertEquals(app.getString(R.string.was_your_bus_delayed), ((TextView) d.findViewById(R.id.OnTimeGuarantee)).getText().toString());
        for (int id : new int[]{R.id.tvOnTime, R.id.tvWhatDoWeOffer, R.id.tvAssuredTrips, R.id.tvCashBack, R.id.tvRandomFaq}) {
            HomeRoute.assertShown(d.findViewById(id));
            assertTrue(((TextView) d.findViewById(id)).getText().length() > 0);
        }
        assertEquals(android.view.View.GONE, d.findViewById(R.id.btnOk).getVisibility());
        HomeRoute.tap(d.findViewById(R.id.btnRaiseRequest));
        android.app.Dialog apology = ShadowDialog.getLatestDialog();
        assertTrue(apology.isShowing());
        HomeRoute.assertShown(apology.findViewById(R.id.btnOk));
        // Compared with the bar-separated texts that Search.texts gathers from the dialog's view
        // tree, so both the wording and the order are fixed.
        assertEquals("We are sorry your bus was late|Tap Ok to claim your refund coupon|Ok|", Search.texts(apology.getWindow().getDecorView()));
        // Same width rule as the cab dialog: at least 250 dp in pixels for this density.
        assertTrue("the dialog is " + apology.getWindow().getDecorView().getWidth() + " px wide", apology.getWindow().getDecorView().getWidth() >= 250 * app.getResources().getDisplayMetrics().density);
        HomeRoute.tap(apology.findViewById(R.id.btnOk));
    }

    @Test
    public void theOnTimeGuaranteePageOfTheHomeAndARaisedClaimHaveTheirHeadings() throws Exception {
        // as the home's banners and stories open it: no claim type
        DetailActivity info = Robolectric.buildActivity(DetailActivity.class,
                new Intent(app, DetailActivity.class).putExtra("whichFragment", "OnTimeGuaranteeFragment")).setup().get();
        // HomeRoute.settle runs before the heading is read, so text set after the first frame is
        // in place.
        HomeRoute.settle();
        assertEquals("On Time Guarantee", ((TextView) info.findViewById(R.id.OnTimeGuarantee)).getText().toString());
        for (int id : new int[]{R.id.OnTimeGuarantee, R.id.tvOnTime, R.id.tvWhatDoWeOffer, R.id.tvAssuredTrips, R.id.tvCashBack, R.id.tvRandomFaq}) {
            HomeRoute.assertShown(info.findViewById(id));
            assertTrue(((TextView) info.findViewById(id)).getText().length() > 0);
        }
        // Without an OnTimeGuaranteeType extra the page only informs: no raise button, no claim
        // banner, and Ok is its action.
        assertEquals(android.view.View.GONE, info.findViewById(R.id.btnRaiseRequest).getVisibility());
        assertEquals(android.view.View.GONE, info.findViewById(R.id.clClaimRequest).getVisibility());
        HomeRoute.tap(info.findViewById(R.id.btnOk));

        // With type Raised Successfully the page shows the raised-claim message and hides its
        // bottom bar.
        DetailActivity raised = Robolectric.buildActivity(DetailActivity.class, new Intent(app, DetailActivity.class)
                .putExtra("whichFragment", "OnTimeGuaranteeFragment").putExtra("OnTimeGuaranteeType", "Raised Successfully")).setup().get();
        HomeRoute.assertShown(raised.findViewById(R.id.tvClaimRequest));
        assertEquals(app.getString(R.string.claim_request_raised), ((TextView) raised.findViewById(R.id.tvClaimRequest)).getText().toString());
        assertEquals(android.view.View.GONE, raised.findViewById(R.id.clBottom).getVisibility());
    }

    @Test
    public void theBoardingLoungeSheetShowsItsHoursAndAmenities() throws Exception {
        // a booking boarding at Kashmere Gate, a stop with a lounge
        String trip = Trips.tripId(5);
        // Seat 5 of this trip is requested through the seat map before the booking for that seat
        // is posted.
        Trips.call("GET", "/v1/search/bus/route/seat?tripId=" + trip + "&seats=5", null, token);
        // The booking boards at stop s_del_kg; its data gives the payment order and the
        // bookingCode used as the PNR.
        org.json.JSONObject b = new org.json.JSONObject(Trips.call("POST", "/v1/booking", "{\"tripId\":\"" + trip + "\",\"seats\":[\"5\"],\"fromStationId\":\"s_del_kg\","
                + "\"seatsToBook\":[{\"name\":\"Asha Verma\",\"age\":29,\"gender\":\"F\"}]}", token)).getJSONObject("data");
        // The stub payment settles the order, so the ticket opens for a paid booking, like the one
        // in setUp.
        Backend.call("POST", "/stub/pay", "{\"order\":\"" + b.getString("order") + "\"}");
        TicketDetailsActivity t = Robolectric.buildActivity(TicketDetailsActivity.class, new Intent(app, TicketDetailsActivity.class)
                .putExtra("pnr", b.getString("bookingCode")).putExtra("bookingCollection", "ZINGBUS")).setup().get();
        // isShown is only true once the view and every ancestor are visible, which is why it marks
        // a loaded booking.
        Backend.await(() -> t.findViewById(R.id.tvBusStationLoungeAccess).isShown()); // shown once the booking has loaded (the page hides its content until then)
        HomeRoute.tap(t.findViewById(R.id.tvBusStationLoungeAccess));
        androidx.fragment.app.DialogFragment[] f = new androidx.fragment.app.DialogFragment[1];
        // The sheet is ready only when the fragment is found by its tag, has a view and is
        // resumed; reading its views earlier could find none.
        Backend.await(() -> (f[0] = (androidx.fragment.app.DialogFragment) t.getSupportFragmentManager().findFragmentByTag("LoungeDetailsBottomSheet")) != null
                && f[0].getView() != null && f[0].isResumed());
        android.view.View sheet = f[0].getView();
        HomeRoute.assertShown(sheet.findViewById(R.id.openFrom));
        assertEquals("Open from", ((TextView) sheet.findViewById(R.id.openFrom)).getText().toString());
        assertEquals("06:00 AM - 11:59 PM", ((TextView) sheet.findViewById(R.id.tvOpenFromTime)).getText().toString());
        RecyclerView amenities = sheet.findViewById(R.id.rvAmenities);
        // The amenity rows bind after the sheet appears, so all three are waited for; the joined
        // string then fixes their names and their order.
        HomeRoute.await(() -> amenities.getChildCount() == 3);
        StringBuilder shown = new StringBuilder();
        for (int k = 0; k < 3; k++) {
            TextView name = amenities.getChildAt(k).findViewById(R.id.tvAmenities);
            HomeRoute.assertShown(name);
            shown.append(name.getText()).append('|');
        }
        assertEquals("Washrooms|Charging Points|Free Wifi|", shown.toString());
    }

    @Test
    public void trackingOpensTheServersTrackingPage() throws Exception {
        Intent i = click(R.id.btnTrack);
        // The tracking Intent carries a URL that contains this booking's PNR.
        assertTrue(i.getStringExtra("trackingUrl").contains(pnr));
        HomeRoute.assertFillsToTheBottom(Robolectric.buildActivity(BusTrackingActivity.class, i).setup().get().findViewById(R.id.webview));
    }

    @Test
    public void trackingKeepsItsPageWhenTheScreenIsRecreated() throws Exception {
        Intent i = click(R.id.btnTrack);
        // recreate destroys and rebuilds the tracking activity; the Intent it starts afterwards
        // must keep the same trackingUrl.
        Robolectric.buildActivity(BusTrackingActivity.class, i).setup().recreate();
        assertEquals(i.getStringExtra("trackingUrl"), next().getStringExtra("trackingUrl"));
    }

    @Test
    public void insuranceTermsAndClimatePagesOpen() {
        InsuranceWebActivity web = Robolectric.buildActivity(InsuranceWebActivity.class).setup().get();
        // Built with no extras, the insurance page loads the fixed terms URL into its WebView.
        assertEquals(MyUrls.INSURANCE_TNC, shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        HomeRoute.assertFillsToTheBottom(web.findViewById(R.id.webview));
        ClimesActivity climes = Robolectric.buildActivity(ClimesActivity.class,
                new Intent(app, ClimesActivity.class).putExtra("checked", "yes").putExtra("climesamount", 50)).setup().get();
        // With checked set to yes, the climate page shows the opted-in text, including its line
        // break.
        assertEquals("You've opted for a Climate \nconscious Journey!", ((TextView) climes.findViewById(R.id.txt_opttext)).getText().toString());
    }

    @Test
    public void cancellationPolicyOpensThePolicySheet() throws Exception {
        // The policy sheet is added under the tag TAG, so the wait also checks its class name to
        // know which sheet opened.
        HomeRoute.tap(ticket.findViewById(R.id.clCancellationPolicy));
        Backend.await(() -> {
            androidx.fragment.app.Fragment f = ticket.getSupportFragmentManager().findFragmentByTag("TAG");
            return f != null && f.isResumed() && f.getClass().getSimpleName().equals("AmenitiesBottomSheetFragment");
        });
    }
}
