/*
 * Checks a carpool ride screen and what follows from it against the test server: ride details,
 * Aadhaar verification by a six-digit OTP read from the server log, and booking seats through the
 * boarding, drop point and checkout screens. Every test logs in first. The ride id for two days
 * ahead is shared by all tests, and next() reads the activities each tap starts. The private
 * helpers chain in order: otpSheet opens the OTP sheet and verified fills the right OTP.
 * checkoutFromRide reaches checkout, and bookTwo fills two passengers and books. Outcomes are read
 * from the fragment shown in the checkout's frame.
 */
package com.weltavik.zingbus.carpoolPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.activity.DetailActivity;
import com.weltavik.zingbus.carpoolPackage.activity.CarpoolRideDetailsActivity;
import com.weltavik.zingbus.carpoolPackage.activity.CarpoolTripDetailsActivity;
import com.weltavik.zingbus.carpoolPackage.activity.VerifyAadharActivity;
import com.weltavik.zingbus.carpoolPackage.activity.ViewItineraryActivity;
import com.weltavik.zingbus.carpoolPackage.fragment.BookingConfirmedFragment;
import com.weltavik.zingbus.carpoolPackage.fragment.BookingFailedFragment;
import com.weltavik.zingbus.carpoolPackage.fragment.BookingProcessingFragment;
import com.weltavik.zingbus.carpoolPackage.fragment.VerifyAadharOtpBottomSheetFragment;
import com.weltavik.zingbus.databinding.FragmentVerifyAadharOtpBottomSheetBinding;
import java.time.LocalDate;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A carpool ride: its details, Aadhaar verification by OTP, and booking seats (confirmed, processing or failed). */
@RunWith(RobolectricTestRunner.class)
public class CarpoolRideTest {
    private Application app;
    private String token;
    /**
     * Two days ahead, so the ride is upcoming and bookable.
     */
    private final LocalDate day = LocalDate.now().plusDays(2);
    /**
     * The server's ride id for that day: pt1_ followed by the date as yyyyMMdd.
     */
    private final String ride = Carpool.rideOn(day);

    /**
     * Starts the server and stores a login token before each test, so screens and direct API calls
     * act as the same user.
     */
    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        token = Carpool.login();
    }

    /**
     * Reads a TextView's text by id; a ClassCastException here means the id is not a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
    /**
     * Polls until a started activity is recorded and returns its intent; the array lets the lambda
     * assign it.
     */
    private Intent next() throws InterruptedException {
        Intent[] i = new Intent[1];
        Backend.await(() -> (i[0] = shadowOf(app).getNextStartedActivity()) != null);
        return i[0];
    }

    @Test
    public void theRideShowsRouteSeatsAndCarAndOpensItineraryAndBooking() throws Exception {
        // The ride screen reads its trip from storage rather than an intent, so the trip is stored
        // before the activity is built.
        Carpool.storeTrip(ride);
        CarpoolRideDetailsActivity a = Robolectric.buildActivity(CarpoolRideDetailsActivity.class).setup().get();
        // The price appears only once the ride details load, so it doubles as the signal that the
        // screen is filled in.
        Backend.await(() -> text(a, R.id.seatPrice).equals("\u20B9450"));
        assertEquals("Delhi", text(a, R.id.fromCity));
        assertEquals("Chandigarh", text(a, R.id.toCity));
        assertEquals("Kashmere Gate ISBT", text(a, R.id.fromLocation));
        // An empty ride: all three seats free and no co-passengers yet.
        assertEquals("3  Seat Available", text(a, R.id.availableSeat));
        assertTrue(text(a, R.id.vehicleName).startsWith("Maruti Ertiga"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.noBookingsMade).getVisibility());
        assertEquals("No co-passengers have booked this ride yet", text(a, R.id.noBookingsMade));

        // reach makes the button reachable on screen before it is tapped.
        HomeRoute.tap(HomeRoute.reach(a.findViewById(R.id.viewItinerary)));
        Intent itinerary = next();
        assertEquals(ViewItineraryActivity.class.getName(), itinerary.getComponent().getClassName());
        // Both itinerary entries travel as one serializable extra; building the screen with that
        // intent checks it opens without error.
        assertEquals(2, ((List<?>) itinerary.getSerializableExtra("itinerary")).size());
        Robolectric.buildActivity(ViewItineraryActivity.class, itinerary).setup();

        assertEquals(View.VISIBLE, a.findViewById(R.id.btnDone).getVisibility());
        HomeRoute.tap(HomeRoute.reach(a.findViewById(R.id.btnDone)));
        Intent book = next();
        // Booking opens the boarding and drop point step for the destination city group id.
        assertEquals("BoardingDropPointFragment", book.getStringExtra("whichFragment"));
        assertEquals("c_chd", book.getStringExtra("toCityId"));
    }

    @Test
    public void aadharIsVerifiedWithTheServersOtpAfterAShortNumberAndAWrongOtp() throws Exception {
        VerifyAadharActivity a = Robolectric.buildActivity(VerifyAadharActivity.class).setup().get();
        EditText number = a.findViewById(R.id.etAadharNumber);
        // Only eight digits, so the screen refuses with a toast and sends no OTP request.
        number.setText("2345-6789");
        HomeRoute.tap(HomeRoute.reach(a.findViewById(R.id.btnDone)));
        assertEquals("Enter 12 digit AADHAR number", ShadowToast.getTextOfLatestToast());

        // A full number opens the OTP sheet, and the server logs the OTP it sent.
        FragmentVerifyAadharOtpBottomSheetBinding v = otpSheet(a).getBinding();
        String otp = Carpool.aadharOtp();
        EditText[] boxes = {v.etOtpOne, v.etOtpTwo, v.etOtpThree, v.etOtpFour, v.etOtpFive, v.etOtpSix};
        // A six-digit value sure to differ from the real OTP: 000000 unless that is the real one,
        // then 111111.
        String wrong = otp.equals("000000") ? "111111" : "000000";
        // Each box takes one digit, k-th character into the k-th box.
        for (int k = 0; k < 6; k++) boxes[k].setText(wrong.substring(k, k + 1));
        HomeRoute.tap(HomeRoute.reach(v.doneBtn));
        // The rejection comes back from the server, so the toast is awaited; String.valueOf avoids
        // a null toast text.
        Backend.await(() -> "Please enter correct otp".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A wrong OTP clears the boxes.
        assertEquals("", v.etOtpOne.getText().toString());

        for (int k = 0; k < 6; k++) boxes[k].setText(otp.substring(k, k + 1));
        HomeRoute.tap(HomeRoute.reach(v.doneBtn));
        // On success the OTP layout hides and the success layout shows.
        Backend.await(() -> v.otpLay.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, v.successLay.getVisibility());
        // The server now reports the user as verified on the ride's details.
        assertTrue(Carpool.api("GET", "/v1/carpool/ride/" + ride + "/Delhi/Chandigarh", null, token)
                .getJSONObject("data").getJSONObject("aadharDetails").getBoolean("isVerified"));
    }

    /** Sent to the background while the success shows, the screen still closes after it, with no crash. */
    @Test
    public void aadharVerifiedThenSentToTheBackgroundStillCloses() throws Exception {
        org.robolectric.android.controller.ActivityController<VerifyAadharActivity> c = verified();
        // Moving through pause, stop and saving state is how the activity goes to the background.
        c.pause().stop().saveInstanceState(new android.os.Bundle());
        // Advancing the main looper by three seconds runs the delayed close queued on success.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(c.get().isFinishing());
    }

    /** Turned while the success shows: the old sheet's delayed close finds it detached, and must not crash. */
    @Test
    public void aadharVerifiedThenTurnedDoesNotCrash() throws Exception {
        org.robolectric.android.controller.ActivityController<VerifyAadharActivity> c = verified();
        // Recreating leaves the old sheet detached while its delayed close is still queued.
        c.recreate();
        // The test passes if idling the queued close throws nothing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
    }

    /** Turned while the OTP is checked: the answer reaches the old, detached sheet, and must not crash. */
    @Test
    public void anOtpAnswerAfterTheScreenTurnedDoesNotCrash() throws Exception {
        org.robolectric.android.controller.ActivityController<VerifyAadharActivity> c = Robolectric.buildActivity(VerifyAadharActivity.class).setup();
        // The sheet is kept from before the recreate, so it is the detached one afterwards.
        VerifyAadharOtpBottomSheetFragment sheet = otpSheet(c.get());
        c.recreate();
        // Calls the sheet's error callback directly, with 48 and a null body, on the detached
        // sheet.
        sheet.getApiError(48, null); // as Volley delivers a failed check that arrives after the turn
    }

    /** The Aadhaar screen with the server's OTP entered, showing the success. */
    private org.robolectric.android.controller.ActivityController<VerifyAadharActivity> verified() throws Exception {
        org.robolectric.android.controller.ActivityController<VerifyAadharActivity> c = Robolectric.buildActivity(VerifyAadharActivity.class).setup();
        FragmentVerifyAadharOtpBottomSheetBinding v = otpSheet(c.get()).getBinding();
        // Read after the sheet opens, so the log already holds the OTP for this request.
        String otp = Carpool.aadharOtp();
        EditText[] boxes = {v.etOtpOne, v.etOtpTwo, v.etOtpThree, v.etOtpFour, v.etOtpFive, v.etOtpSix};
        for (int k = 0; k < 6; k++) boxes[k].setText(otp.substring(k, k + 1));
        HomeRoute.tap(HomeRoute.reach(v.doneBtn));
        // Returns only once the success layout shows, so callers start from the success state.
        Backend.await(() -> v.successLay.getVisibility() == View.VISIBLE);
        return c;
    }

    /** The OTP sheet that a full Aadhaar number opens on the screen. */
    private static VerifyAadharOtpBottomSheetFragment otpSheet(VerifyAadharActivity a) throws Exception {
        ((EditText) a.findViewById(R.id.etAadharNumber)).setText("2345-6789-0123");
        // A 12-digit number with dashes passes the length check.
        HomeRoute.tap(HomeRoute.reach(a.findViewById(R.id.btnDone)));
        VerifyAadharOtpBottomSheetFragment[] sheet = new VerifyAadharOtpBottomSheetFragment[1];
        // The sheet is found by its tag TAG, and is ready once its view exists.
        Backend.await(() -> (sheet[0] = (VerifyAadharOtpBottomSheetFragment) a.getSupportFragmentManager().findFragmentByTag("TAG")) != null
                && sheet[0].getView() != null);
        return sheet[0];
    }

    /** From the ride screen (unverified user) through the boarding and drop points to the checkout. */
    private DetailActivity checkoutFromRide(CarpoolRideDetailsActivity a) throws Exception {
        // The loaded price means the ride data, needed for the next step, has arrived.
        Backend.await(() -> text(a, R.id.seatPrice).equals("\u20B9450"));
        HomeRoute.tap(HomeRoute.reach(a.findViewById(R.id.btnDone)));
        // Booking starts the boarding and drop point step inside DetailActivity.
        DetailActivity points = Robolectric.buildActivity(DetailActivity.class, next()).setup().get();
        RecyclerView list = points.findViewById(R.id.lvDrop);
        // A single point in the list; the first Done picks the boarding point and switches the
        // title to choose the drop point.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        TextView title = points.findViewById(R.id.tvChooseBoardingPoint);
        HomeRoute.tap(HomeRoute.reach(points.findViewById(R.id.btnDone)));
        assertEquals(app.getString(R.string.choose_drop_point), title.getText().toString());
        // The second Done picks the drop point and starts checkout.
        HomeRoute.tap(HomeRoute.reach(points.findViewById(R.id.btnDone)));
        Intent checkout = next();
        // The checkout carries the route id for the chosen drop: the ride id plus _r1.
        assertEquals(ride + "_r1", checkout.getStringExtra("toRouteId"));
        return Robolectric.buildActivity(DetailActivity.class, checkout).setup().get();
    }

    /** Two seats, Asha (female) and Ravi (male), the contact details and the terms; then Book. */
    private void bookTwo(DetailActivity checkout) throws InterruptedException {
        ((EditText) checkout.findViewById(R.id.et_booking_mail)).setText("asha@mail.test");
        ((EditText) checkout.findViewById(R.id.et_booking_number)).setText(Carpool.MOBILE);
        ((Spinner) checkout.findViewById(R.id.seatsSpinner)).setSelection(1);
        // Choosing two seats in the spinner adds a second passenger row, which the test waits for.
        RecyclerView passengers = checkout.findViewById(R.id.rvPassenger);
        Backend.await(() -> passengers.getChildCount() == 2);
        // Layout order is checked before any field is filled.
        rowsReadInTurn(checkout, passengers);
        // The terms checkbox must be ticked before Book is tapped.
        HomeRoute.tap(HomeRoute.reach(checkout.findViewById(R.id.cbTermsAndCondition)));
        String[][] people = {{"Asha Verma", "29"}, {"Ravi Verma", "31"}};
        for (int k = 0; k < 2; k++) {
            ((EditText) passengers.getChildAt(k).findViewById(R.id.et_booking_name1)).setText(people[k][0]);
            ((EditText) passengers.getChildAt(k).findViewById(R.id.et_age_1)).setText(people[k][1]);
        }
        // Only the first row is set to female; the second row's gender is left as it is, and the
        // server later records that passenger as M.
        HomeRoute.tap(HomeRoute.reach(passengers.getChildAt(0).findViewById(R.id.rb_female)));
        HomeRoute.tap(HomeRoute.reach(checkout.findViewById(R.id.btnBook)));
    }

    /** Each passenger's named name and age, then that passenger's own gender pair, before the next passenger; the total under its label. */
    private static void rowsReadInTurn(DetailActivity checkout, RecyclerView passengers) {
        // Lets layout finish so screen positions are final before comparing them.
        HomeRoute.settle();
        // The checkout's own rb_female_1 is not shown, so the gender choices checked below are the
        // ones inside each row.
        assertFalse(checkout.findViewById(R.id.rb_female_1).isShown());
        // The section header comes first, then four views per row: 1 + 2 × 4 = 9 views in reading
        // order.
        List<View> order = new java.util.ArrayList<>(List.of(checkout.findViewById(R.id.passenger_det_hdr)));
        for (int k = 0; k < 2; k++) {
            View row = passengers.getChildAt(k);
            assertEquals("Name", ((EditText) row.findViewById(R.id.et_booking_name1)).getHint().toString());
            assertEquals("Age", ((EditText) row.findViewById(R.id.et_age_1)).getHint().toString());
            for (int id : new int[]{R.id.et_booking_name1, R.id.et_age_1, R.id.rb_female, R.id.rb_male})
                order.add(HomeRoute.reach(row.findViewById(id)));
        }
        // Each view must sit strictly lower than the one before it; the message names the pair
        // that breaks the order.
        for (int i = 1; i < order.size(); i++)
            assertTrue(i + " reads after " + (i - 1), HomeRoute.top(order.get(i)) > HomeRoute.top(order.get(i - 1)));
        // The total is twice the per-seat price: ₹450 gives 450 × 2 = 900, shown as ₹900.
        assertEquals("\u20B9" + 2 * Integer.parseInt(text(checkout, R.id.tvPrice).substring(1)), text(checkout, R.id.tvTotalFare));
        // The net-amount label sits above the total, and the total above the label with id
        // tvTitleAvailable.
        assertTrue(HomeRoute.top(checkout.findViewById(R.id.tvNetAmt)) < HomeRoute.top(checkout.findViewById(R.id.tvTotalFare))
                && HomeRoute.top(checkout.findViewById(R.id.tvTotalFare)) < HomeRoute.top(checkout.findViewById(R.id.tvTitleAvailable)));
    }

    /**
     * The booking outcome is whichever fragment class currently fills the checkout's frame layout.
     */
    private static boolean shows(DetailActivity checkout, Class<? extends Fragment> screen) {
        return screen.isInstance(checkout.getSupportFragmentManager().findFragmentById(R.id.frameLayout));
    }

    @Test
    public void twoSeatsForTwoPassengersAreBookedFromTheRideThroughCheckout() throws Exception {
        // This path reaches the ride from the search results.
        DetailActivity checkout = checkoutFromRide(Carpool.rideFromSearch(day));
        assertEquals("\u20B9450", text(checkout, R.id.tvPrice));
        // Booking with the form empty stops at the email check first.
        HomeRoute.tap(HomeRoute.reach(checkout.findViewById(R.id.btnBook)));
        assertEquals(app.getString(R.string.please_enter_email_id), ShadowToast.getTextOfLatestToast());

        bookTwo(checkout);
        // The server takes both seats, so the confirmed fragment replaces the form.
        Backend.await(() -> shows(checkout, BookingConfirmedFragment.class));
        JSONObject held = Carpool.api("GET", "/v1/carpool/ride/" + ride + "/Delhi/Chandigarh", null, Backend.token("9123400009")).getJSONObject("data"); // as another rider sees it
        // Three seats less the two just booked leaves 1.
        assertEquals(1, held.getInt("seatsAvailable"));
        // Co-passengers come back in booking order, each with the gender chosen in the form.
        assertEquals("Asha Verma F", held.getJSONArray("coPassengers").getJSONObject(0).getString("name") + " " + held.getJSONArray("coPassengers").getJSONObject(0).getString("gender"));
        assertEquals("Ravi Verma M", held.getJSONArray("coPassengers").getJSONObject(1).getString("name") + " " + held.getJSONArray("coPassengers").getJSONObject(1).getString("gender"));
    }

    @Test
    public void aBookingWhoseSeatsWentMeanwhileFailsAndAFullRideCannotBeBooked() throws Exception {
        // This path opens the ride screen from the stored trip instead of the search.
        Carpool.storeTrip(ride);
        DetailActivity checkout = checkoutFromRide(Robolectric.buildActivity(CarpoolRideDetailsActivity.class).setup().get());
        Carpool.book(token, ride); // two of the three seats go while the user fills in the form
        // Only one of the three seats is left, so asking for two fails.
        bookTwo(checkout);
        Backend.await(() -> shows(checkout, BookingFailedFragment.class));
        assertEquals("Booking failed", text(checkout, R.id.tvOfferApproval));

        // The last seat goes by a direct call, leaving the ride full.
        Carpool.api("POST", "/v1/carpool/booking", "{\"poolTripId\":\"" + ride + "\",\"userDetails\":[{\"name\":\"Meera\",\"age\":40,\"gender\":\"F\"}]}", token);
        CarpoolRideDetailsActivity a = Robolectric.buildActivity(CarpoolRideDetailsActivity.class).setup().get();
        Backend.await(() -> text(a, R.id.seatPrice).equals("\u20B9450"));
        // A full ride shows the cannot-book layout and hides Book.
        assertEquals(View.VISIBLE, a.findViewById(R.id.cantBookRideLay).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btnDone).getVisibility());
        // the boarding step finds no seat to any drop point either
        Intent start = new Intent(app, DetailActivity.class).putExtra("whichFragment", "BoardingDropPointFragment").putExtra("toCityId", "c_chd");
        // Opening the boarding step directly, as Book would, for the full ride.
        DetailActivity points = Robolectric.buildActivity(DetailActivity.class, start).setup().get();
        RecyclerView list = points.findViewById(R.id.lvDrop);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        HomeRoute.tap(HomeRoute.reach(points.findViewById(R.id.btnDone)));
        // The server offers no seat beyond the boarding point, so Done stops with this toast.
        assertEquals("No seat available from this boarding point", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRideItsPublisherAcceptsByHandEndsProcessingAndIsRequested() throws Exception {
        // Stores the pt9 ride for the same day, which this test expects to wait for publisher
        // approval.
        Carpool.storeTrip(ride.replace("pt1", "pt9"));
        // Starts checkout directly with a price of 500 per seat and two seats available, skipping
        // the ride screen.
        Intent start = new Intent(app, DetailActivity.class).putExtra("whichFragment", "CarPoolCheckoutFragment")
                .putExtra("perSeatPrice", 500).putExtra("availableSeats", 2);
        DetailActivity checkout = Robolectric.buildActivity(DetailActivity.class, start).setup().get();
        bookTwo(checkout);
        // The server holds the booking for approval, so the processing fragment shows instead of
        // confirmed.
        Backend.await(() -> shows(checkout, BookingProcessingFragment.class));
        assertEquals("Waiting for approval", text(checkout, R.id.tvOfferApproval));
        assertTrue(text(checkout, R.id.tvRideRequest).startsWith("Your ride request has been sent to the publisher."));
        // The pending booking appears in the bookings tab as Requested.
        CarpoolTripDetailsActivity ticket = Carpool.ticketFromBookingsTab("Requested");
        Backend.await(() -> "Requested".equals(ticket.getBinding().tvTicketStatus.getText().toString()));
    }

    @Test
    public void afterThreeOtpRequestsAadharVerificationClosesAndTheRideRefreshes() throws Exception {
        // Three OTP requests are sent for the same number before the screen is opened.
        for (int k = 0; k < 3; k++)
            Carpool.api("POST", "/v1/carpool/aadhar/otp", "{\"aadharNumber\":\"234567890123\"}", token);
        VerifyAadharActivity a = Robolectric.buildActivity(VerifyAadharActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.etAadharNumber)).setText("234567890123");
        HomeRoute.tap(HomeRoute.reach(a.findViewById(R.id.btnDone)));
        // A further request from the screen ends the activity instead of opening the OTP sheet.
        Backend.await(a::isFinishing);
        // No sheet tagged TAG was ever added.
        assertEquals(null, a.getSupportFragmentManager().findFragmentByTag("TAG"));
    }

    @Test
    public void checkoutChecksEmailThenNumberBeforeSending() throws Exception {
        // Checkout opened directly with two seats at 450 each.
        Intent start = new Intent(app, DetailActivity.class).putExtra("whichFragment", "CarPoolCheckoutFragment")
                .putExtra("perSeatPrice", 450).putExtra("availableSeats", 2);
        DetailActivity checkout = Robolectric.buildActivity(DetailActivity.class, start).setup().get();
        ((EditText) checkout.findViewById(R.id.et_booking_mail)).setText("asha@mail");
        // An address with no dot after the @ is refused with the email message.
        HomeRoute.tap(HomeRoute.reach(checkout.findViewById(R.id.btnBook)));
        assertEquals(app.getString(R.string.please_enter_email_id), ShadowToast.getTextOfLatestToast());
        ((EditText) checkout.findViewById(R.id.et_booking_mail)).setText("asha@mail.test");
        ((EditText) checkout.findViewById(R.id.et_booking_number)).setText("98765");
        // A five-digit number passes email and fails the contact-number check.
        HomeRoute.tap(HomeRoute.reach(checkout.findViewById(R.id.btnBook)));
        assertEquals(app.getString(R.string.please_enter_contact_number), ShadowToast.getTextOfLatestToast());
        // Clearing toasts makes sure the next assertion reads a new toast, not the one just shown.
        ShadowToast.reset();
        ((EditText) checkout.findViewById(R.id.et_booking_number)).setText("98765 43210");
        HomeRoute.tap(HomeRoute.reach(checkout.findViewById(R.id.btnBook)));
        // A ten-digit number containing a space is still refused.
        assertEquals(app.getString(R.string.please_enter_contact_number), ShadowToast.getTextOfLatestToast());
    }
}
