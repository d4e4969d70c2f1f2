/*
 * Robolectric tests of the ticket screen for bookings made and paid through Trips and Backend.
 * setUp logs in, pays for a booking, opens TicketDetailsActivity with its pnr and the "ZINGBUS"
 * collection, and waits for the from-station to read Delhi as the sign that the booking has
 * loaded. Tests then tap parts of the screen and read what it starts through next(), which also
 * keeps that intent in started. Others drive the cancel, modify and free-return sheets through
 * sheet() and check the booking again at the server with Trips.fetch. controller is kept so the
 * screen can be recreated.
 */
package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Trips;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The ticket of a paid booking, opened as the booking list opens it (pnr, bookingCollection). */
@RunWith(RobolectricTestRunner.class)
public class TicketDetailsActivityTest {
    private Application app;
    private String token, pnr;
    private TicketDetailsActivity ticket;
    private ActivityController<TicketDetailsActivity> controller;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        token = Trips.login();
        pnr = Trips.paidBooking(token);
        Intent i = new Intent(app, TicketDetailsActivity.class).putExtra("pnr", pnr).putExtra("bookingCollection", "ZINGBUS");
        ticket = (controller = Robolectric.buildActivity(TicketDetailsActivity.class, i).setup()).get();
        // The booking loads after setup returns; Delhi in the from-station shows that it has
        // arrived.
        Backend.await(() -> "Delhi".equals(((TextView) ticket.findViewById(R.id.tvFromStation)).getText().toString()));
    }

    private Intent started;

    private String next() throws InterruptedException {
        Intent[] n = new Intent[1];
        Backend.await(() -> (n[0] = shadowOf(app).getNextStartedActivity()) != null);
        started = n[0];
        // Explicit intents give the simple class name, with everything up to the last dot
        // stripped, plus ':' and the whichFragment extra ("null" when absent); implicit ones give
        // their action. A DetailActivity intent with extra PaymentDetailsFragment gives
        // "DetailActivity:PaymentDetailsFragment".
        return n[0].getComponent() == null ? n[0].getAction() : n[0].getComponent().getClassName().replaceAll(".*\\.", "") + ":" + n[0].getStringExtra("whichFragment");
    }

    @Test
    public void showsTheBookingAndOpensPaymentDetailsTrackingAndStopChange() throws Exception {
        assertEquals("Jaipur", ((TextView) ticket.findViewById(R.id.tvToStation)).getText().toString());
        // a confirmed ticket: none of the pending, cab, return or cancel parts the code hides
        assertFalse(ticket.findViewById(R.id.clBookingPending).isShown());
        assertFalse(ticket.findViewById(R.id.refreshNow).isShown());
        assertFalse(ticket.findViewById(R.id.tvNavigateCabPickupStation).isShown());
        assertFalse(ticket.findViewById(R.id.ll_copy).isShown());
        assertFalse(ticket.findViewById(R.id.cancelHdr).isShown());
        HomeRoute.tap(ticket.findViewById(R.id.clAmountPaid));
        assertEquals("DetailActivity:PaymentDetailsFragment", next());
        // the payment details: the header first, then each paid part's label beside its amount; no refund, no discount
        DetailActivity page = HomeRoute.start(DetailActivity.class, started);
        View back = page.findViewById(R.id.imgBack);
        HomeRoute.assertShown(back);
        int[] b = new int[2], p = new int[2];
        back.getLocationInWindow(b);
        page.findViewById(R.id.clAmountPaid).getLocationInWindow(p);
        // Index 1 of a window location is y: the back arrow's bottom must lie at or above the top
        // of the amount-paid block.
        assertTrue(b[1] + back.getHeight() <= p[1]);
        int[][] rows = {{R.id.amountPaid, R.id.tvAmountPaid}, {R.id.baseFare, R.id.tvBaseFare}, {R.id.busOperatorGst, R.id.tvBusOperatorGst}, {R.id.totalFare, R.id.tvTotalFare}};
        for (int[] row : rows)
            com.weltavik.zingbus.checkoutPackage.CheckOutActivityTest.labelBesideAmount(page.findViewById(row[0]), page.findViewById(row[1]));
        for (int id : new int[]{R.id.clAmountRefunded, R.id.zingcash, R.id.tvZingcash, R.id.couponDiscount, R.id.clCoupon})
            assertFalse(page.findViewById(id).isShown());
        HomeRoute.tap(ticket.findViewById(R.id.btnTrack));
        // Tracking and stop change carry no whichFragment extra, hence null.
        assertEquals("BusTrackingActivity:null", next());
        HomeRoute.tap(ticket.findViewById(R.id.boardingChange));
        assertEquals("ChangeBpDpActivity:null", next());
    }

    private View sheet(String tag) throws InterruptedException {
        DialogFragment[] f = new DialogFragment[1];
        // Waits until the dialog fragment under that tag has a view and is resumed. The cancel
        // flow reuses the tag "TAG" for each of its sheets, so callers that need a later sheet
        // wait for its type first.
        Backend.await(() -> (f[0] = (DialogFragment) ticket.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && f[0].getView() != null && f[0].isResumed());
        return f[0].getView();
    }

    /** Cancel on the ticket, then the k-th reason and Proceed. */
    private void cancelWithReason(int k) throws InterruptedException {
        assertEquals("Cancel booking", ((TextView) ticket.findViewById(R.id.tvCancelBooking)).getText().toString());
        HomeRoute.tap(ticket.findViewById(R.id.clCancellationBooking));
        View reasons = sheet("TAG");
        RecyclerView rv = reasons.findViewById(R.id.cancellationRv);
        // Reason rows are bound after the sheet shows. k indexes a laid-out child, so it must be
        // below the number of rows shown.
        Backend.await(() -> rv.getChildCount() > 0);
        HomeRoute.tap(rv.getChildAt(k).findViewById(R.id.optionTv));
        HomeRoute.tap(reasons.findViewById(R.id.btnProceed));
    }

    /** Cancels the first seat the sheet lists (of the given count) with a reason; returns the refund the sheet showed. */
    private String cancelFirstSeat(int listed) throws InterruptedException {
        // Reason 0 is the one the server later records as "Change of plans".
        cancelWithReason(0);
        Backend.await(() -> ticket.getSupportFragmentManager().findFragmentByTag("TAG") instanceof
                com.weltavik.zingbus.Fragments.cancelSeatBottomSheet.SelectSeatToCancelBottomSheetFragment);
        View seats = sheet("TAG");
        RecyclerView list = seats.findViewById(R.id.recyclerView);
        // Waits until exactly the expected number of seats is listed, then checks the first one.
        Backend.await(() -> list.getChildCount() == listed);
        ((android.widget.CheckBox) list.getChildAt(0).findViewById(R.id.cb_seat_cancel)).setChecked(true);
        assertTrue(((TextView) seats.findViewById(R.id.tvdisclaimer)).getText().toString().startsWith("You are eligible for a 100% refund"));
        // The refund text is read after a seat is checked and before cancelling, as the sheet
        // shows it.
        String shown = ((TextView) seats.findViewById(R.id.tvTotalRefundFare)).getText().toString();
        TextView cancel = seats.findViewById(R.id.btnCancel);
        assertTrue(cancel.getBackground() != null); // the view the code tints red under its white words
        assertEquals(android.graphics.Color.WHITE, cancel.getCurrentTextColor());
        HomeRoute.tap(cancel);
        // After cancelling, the same tag holds the booking-cancelled sheet.
        Backend.await(() -> ticket.getSupportFragmentManager().findFragmentByTag("TAG") instanceof
                com.weltavik.zingbus.Fragments.cancelSeatBottomSheet.BookingCancelledBottomSheetFragment);
        // texts joins every text in the sheet, so the message is found wherever it sits.
        assertTrue(Search.texts(sheet("TAG")).contains("Your cancellation is done"));
        return shown;
    }

    @Test
    public void cancelsASeatThenTheOtherAndTheServerRefundsExactlyWhatWasPaidByItsPolicy() throws Exception {
        // the free tier (the user's first cancellations) deducts nothing > 6 h ahead: each seat's paid share comes back
        assertEquals("\u20b9" + 518, cancelFirstSeat(2));
        JSONObject b = Trips.fetch(token, pnr);
        // After one seat, its trip-chart entry is cancelled while the booking stays confirmed for
        // the other seat.
        assertEquals("CANCELLED", b.getJSONArray("tripChart").getJSONObject(0).getString("status"));
        assertEquals("CONFIRMED", b.getString("status"));
        assertEquals("Change of plans", b.getString("cancellationReason"));
        // A fresh screen loads the booking with one seat left. The field is reassigned because
        // cancelFirstSeat works on ticket.
        ticket = Robolectric.buildActivity(TicketDetailsActivity.class, new Intent(app, TicketDetailsActivity.class)
                .putExtra("pnr", pnr).putExtra("bookingCollection", "ZINGBUS")).setup().get();
        Backend.await(() -> "Delhi".equals(((TextView) ticket.findViewById(R.id.tvFromStation)).getText().toString()));
        assertEquals("\u20b9" + 518, cancelFirstSeat(1)); // the other seat
        b = Trips.fetch(token, pnr);
        assertEquals("CANCELLED", b.getString("status"));
        assertEquals(1036, b.getJSONObject("price").getInt("paidAmount")); // each seat's fare with GST, rounded, added
        assertEquals(1036, b.getInt("refundAmount")); // all that was paid, never more
    }

    @Test
    public void aPartnerBusBookingCancelledFromItsTicketIsCancelledAtTheServer() throws Exception {
        // A partner booking: the trip id with "dj1" swapped for "pj1" and one seat "sleeper". It
        // is then paid and opened as a MARKETPLACE booking.
        JSONObject b = new JSONObject(Trips.call("POST", "/v1/booking", "{\"tripId\":\"" + Trips.tripId(4).replace("dj1", "pj1") + "\",\"seats\":[\"sleeper\"],"
                + "\"seatsToBook\":[{\"name\":\"Meera Nair\",\"age\":41,\"gender\":\"F\"}]}", token)).getJSONObject("data"); // Shree Travels
        Backend.call("POST", "/stub/pay", "{\"order\":\"" + b.getString("order") + "\"}");
        ticket = Robolectric.buildActivity(TicketDetailsActivity.class, new Intent(app, TicketDetailsActivity.class)
                .putExtra("pnr", b.getString("bookingCode")).putExtra("bookingCollection", "MARKETPLACE")).setup().get();
        Backend.await(() -> "Delhi".equals(((TextView) ticket.findViewById(R.id.tvFromStation)).getText().toString()));
        // Reason 1 on a marketplace booking leads to a confirmation dialog rather than a seat
        // sheet.
        cancelWithReason(1);
        android.app.Dialog sure = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to cancel your booking?", ((TextView) sure.findViewById(R.id.tvTitle)).getText().toString());
        // only its message, Yes and close: the shared layout's other dialogs' views are not there or not shown
        for (int id : new int[]{R.id.btnContinue, R.id.btnOk, R.id.btnProceed, R.id.profileIc, R.id.review_et, R.id.star1, R.id.tvNotInterested})
            assertNull(sure.findViewById(id));
        assertFalse(sure.findViewById(R.id.cancel).isShown());
        assertFalse(sure.findViewById(R.id.refundAmountTxt).isShown()); // nothing was refunded before
        HomeRoute.assertShown(sure.findViewById(R.id.imageClose));
        // Yes cancels at the server; the ticket's status line then reads the cancellation.
        HomeRoute.tap(sure.findViewById(R.id.btnYes));
        Backend.await(() -> ((TextView) ticket.findViewById(R.id.bookStatusTv)).getText().toString().startsWith("Your booking was cancelled on"));
        JSONObject c = Trips.fetch(token, b.getString("bookingCode"));
        assertEquals("CANCELLED", c.getString("status"));
        assertEquals(c.getJSONObject("price").getInt("paidAmount"), c.getInt("refundAmount")); // the free tier: nothing deducted > 6 h ahead
    }

    @Test
    public void modifyBookingOffersContactStopChangeAndReschedulingInTheWebPage() throws Exception {
        HomeRoute.tap(ticket.findViewById(R.id.clModifyBooking));
        View modify = sheet("ModifyBookingBottomSheet");
        RecyclerView rv = modify.findViewById(R.id.rvModifyBooking);
        Backend.await(() -> rv.getChildCount() == 3); // the Delhi - Jaipur seater reschedules up to 72 h before departure
        // The third option opens the reschedule web page, with the booking code and type in its
        // url.
        rv.getChildAt(2).findViewById(R.id.clMain).performClick();
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(ModifyBookingWebviewActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getStringExtra("url").contains("/modify/reschedule?bookingCode=" + pnr + "&bookingType=ZINGBUS"));
        HomeRoute.assertFillsToTheBottom(HomeRoute.start(ModifyBookingWebviewActivity.class, i).findViewById(R.id.webview));
    }

    @Test
    public void theModifySheetOpenWhenTheScreenIsRecreatedComesBackWithTheTicket() throws Exception {
        HomeRoute.tap(ticket.findViewById(R.id.clModifyBooking));
        sheet("ModifyBookingBottomSheet");
        // recreate rebuilds the activity and get returns the new instance. The fragment manager
        // must restore the modify sheet with it once the booking reloads.
        ticket = controller.recreate().get();
        Backend.await(() -> "Delhi".equals(((TextView) ticket.findViewById(R.id.tvFromStation)).getText().toString()));
        sheet("ModifyBookingBottomSheet");
    }

    @Test
    public void aFreeReturnBookingsTicketOffersTheReturnCoupon() throws Exception {
        // The "JAIPURBACK" coupon is refused for this trip with a message, while "JAIPURRETURN"
        // books. The paid booking opened with isFromBooking shows the freeReturn fragment, and the
        // setUp screen does not.
        assertTrue(Trips.call("POST", "/v1/booking", "{\"tripId\":\"" + Trips.tripId(4) + "\",\"seats\":[\"9\"],\"couponCode\":\"JAIPURBACK\","
                + "\"seatsToBook\":[{\"name\":\"Asha Verma\",\"age\":29,\"gender\":\"F\"}]}", token).contains("not valid on this route"));
        JSONObject b = Trips.book(token, Trips.tripId(4), "JAIPURRETURN");
        Backend.call("POST", "/stub/pay", "{\"order\":\"" + b.getString("order") + "\"}");
        Intent i = new Intent(app, TicketDetailsActivity.class).putExtra("pnr", b.getString("bookingCode")).putExtra("bookingCollection", "ZINGBUS")
                .putExtra("isFromBooking", true); // as the payment screen opens it
        TicketDetailsActivity booked = Robolectric.buildActivity(TicketDetailsActivity.class, i).setup().get();
        Backend.await(() -> booked.getSupportFragmentManager().findFragmentByTag("freeReturn") != null);
        assertEquals(null, ticket.getSupportFragmentManager().findFragmentByTag("freeReturn"));
    }

    @Test
    public void theDeductionFollowsTheServersPolicyForTheTimeLeft() throws Exception {
        for (int k = 0; k < 6; k++) // the 6 free cancellations within the last 30 rolling days, used up
            Trips.call("POST", "/v1/booking/cancel", "{\"bookingCode\":\"" + Trips.paidBooking(token, 6) + "\"}", token);
        String soon = Trips.paidBooking(token, 2); // leaves in 24-72 h
        Intent i = new Intent(app, TicketDetailsActivity.class).putExtra("pnr", soon).putExtra("bookingCollection", "ZINGBUS");
        TicketDetailsActivity near = Robolectric.buildActivity(TicketDetailsActivity.class, i).setup().get();
        // Reflection reads the private int deduction. A failed read counts as not yet, so the poll
        // goes on.
        java.lang.reflect.Field f = TicketDetailsActivity.class.getDeclaredField("deduction");
        f.setAccessible(true);
        Backend.await(() -> { try { return f.getInt(near) == 25; } catch (Exception e) { return false; } });
        // The intent copy keeps the collection and swaps in setUp's booking, which is polled until
        // deduction is 10.
        TicketDetailsActivity far = Robolectric.buildActivity(TicketDetailsActivity.class, new Intent(i).putExtra("pnr", pnr)).setup().get(); // > 72 h
        Backend.await(() -> { try { return f.getInt(far) == 10; } catch (Exception e) { return false; } });
    }
}
