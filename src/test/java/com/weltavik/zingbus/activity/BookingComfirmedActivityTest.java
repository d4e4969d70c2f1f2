/*
 * Robolectric tests for the confirmation screen that paying in the checkout leads to, and for the
 * ticket and history screens reached by going back from it. Each setUp starts Backend, gets a
 * token for the shared test mobile number, and stores it both in the "myapp" preferences and in
 * StaticFields.token. It then pays through NewBookingDetailsActivityTest's checkout to get a live
 * BookingComfirmedActivity. The tests coordinate through static state: StaticFields.pnr, ticket
 * and the booking lists, and TicketActivity.deduction, which setUp resets to -1 so a test can wait
 * until the refund rule has been loaded.
 */
package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.Model.BookingHistoryData;
import com.weltavik.zingbus.adapter.FragmentBookingHAdapter;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The old confirmation, reached by paying in the old checkout: cancel a seat, track, back to the bookings. */
@RunWith(RobolectricTestRunner.class)
public class BookingComfirmedActivityTest {
    private Application app;
    private BookingComfirmedActivity confirmed;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        String token = Backend.token(NewBookingDetailsActivityTest.MOBILE);
        app.getSharedPreferences("myapp", Context.MODE_PRIVATE).edit().putString("idToken", token).commit();
        StaticFields.token = token;
        // The field is static, so a value left by an earlier test would satisfy the later await on
        // deduction >= 0 at once. Resetting it to -1 makes each await wait for this run's refund
        // rule.
        TicketActivity.deduction = -1;
        // checkout builds the booking screen and payAndConfirm pays it, returning the confirmation
        // activity that every test here starts from.
        confirmed = NewBookingDetailsActivityTest.payAndConfirm(app, NewBookingDetailsActivityTest.checkout(app));
    }

    @Test
    public void cancellingOneOfTwoSeatsCancelsItAtTheServerAndTheOldTicketShowsItCancelled() throws Exception {
        // the refund rule arrives first and fills the dialog's refund line
        HomeRoute.await(() -> TicketActivity.deduction >= 0);
        assertEquals("Cancel Ticket", ((TextView) confirmed.findViewById(R.id.ll_cancel)).getText().toString());
        // a paid ticket offers no pay-at-bus payment or cancellation (nothing listens to them)
        org.junit.Assert.assertFalse(confirmed.findViewById(R.id.btnPayment).isShown() || confirmed.findViewById(R.id.ll_cancel_pab).isShown());
        HomeRoute.tap(confirmed.findViewById(R.id.ll_cancel));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_cancel_disclaimer)).getText().toString()
                .startsWith("This booking is eligible for a " + (100 - TicketActivity.deduction) + "% Refund."));
        RecyclerView seats = dialog.findViewById(R.id.rv_confirmed_seat);
        // The first seat's row is built and bound straight through the adapter rather than taken
        // from a laid-out child, so its checkbox can be ticked as a user would.
        RecyclerView.ViewHolder row = seats.getAdapter().createViewHolder(seats, 0);
        seats.getAdapter().bindViewHolder(row, 0);
        ((CheckBox) row.itemView.findViewById(R.id.cb_seat_cancel)).setChecked(true);
        assertEquals(null, dialog.findViewById(R.id.imgb_offer_close)); // no offer views of other dialogs
        assertEquals("Cancel seats", ((TextView) dialog.findViewById(R.id.bt_cancel_button)).getText().toString());
        HomeRoute.assertShown(dialog.findViewById(R.id.iv_close_dialog));
        HomeRoute.tap(dialog.findViewById(R.id.bt_cancel_button));
        // The test waits until the confirmation's passenger rows begin with Ravi Rao, which it
        // takes as the sign that the server's answer to the cancellation has been applied.
        HomeRoute.await(() -> NewBookingDetailsActivityTest.rows(confirmed).startsWith("Ravi Rao"));
        // back loads the bookings; the booking's row in the history opens the old ticket
        confirmed.onBackPressed();
        NewBookingDetailsActivityTest.next(app);
        List<BookingHistoryData> listed = StaticFields.upcomingList;
        int i = 0;
        while (!StaticFields.pnr.equals(listed.get(i).bookingCode)) i++;
        new FragmentBookingHAdapter(confirmed, listed, "UPCOMING").getView(i, null, null).findViewById(R.id.tv_view_details).performClick();
        TicketActivity ticket = HomeRoute.start(TicketActivity.class, NewBookingDetailsActivityTest.next(app));
        String rows = NewBookingDetailsActivityTest.rows(ticket);
        // Asha Rao, the cancelled seat, must carry the [red] marker, and Ravi Rao must not. Each
        // name is followed by two spaces, the gender in parentheses, and one non-space seat token.
        assertTrue(rows, rows.matches("Asha Rao {2}\\(F\\) \\S+ \\[red\\]\nRavi Rao {2}\\(M\\) \\S+\n"));
    }

    @Test
    public void theOldTicketRefundsOnlyTheSeatStillConfirmedAndStaysWhenTurned() throws Exception {
        HomeRoute.await(() -> TicketActivity.deduction >= 0);
        pickBookedTicket();
        // The first of the two seats is marked cancelled in the static ticket before the ticket
        // screen is built, so the screen reads it as already cancelled.
        StaticFields.ticket.tripChart.get(0).status = "CANCELLED"; // one of its two seats cancelled before
        TicketActivity.deduction = -1;
        org.robolectric.android.controller.ActivityController<TicketActivity> shown = org.robolectric.Robolectric.buildActivity(TicketActivity.class).setup();
        HomeRoute.await(() -> TicketActivity.deduction >= 0);
        HomeRoute.tap(shown.get().findViewById(R.id.ll_cancel));
        // Only the second seat, still confirmed, counts toward the refund. Multiplying before the
        // integer division keeps the percentage exact: a paidAmount of 500 with a deduction of 10
        // gives 500*90/100 = 450, so "Rs.450 will be refunded".
        int refund = StaticFields.ticket.tripChart.get(1).paidAmount * (100 - TicketActivity.deduction) / 100;
        Dialog sheet = ShadowDialog.getLatestDialog();
        String line = ((TextView) sheet.findViewById(R.id.tv_cancel_disclaimer)).getText().toString();
        assertTrue(line, line.contains("Rs." + refund + " will be refunded"));
        sheet.dismiss();
        // turned (as after a cancellation's recreate) it shows the ticket again, not the splash
        android.os.Bundle state = new android.os.Bundle();
        // Saving the state and then tearing the activity down reproduces a configuration change.
        // The saved bundle is the only thing carried into the new instance.
        shown.saveInstanceState(state).pause().stop().destroy();
        // Earlier starts are cleared so that the null check below sees only what the recreated
        // screen starts.
        shadowOf(app).clearNextStartedActivities();
        TicketActivity turned = org.robolectric.Robolectric.buildActivity(TicketActivity.class).create(state).start().restoreInstanceState(state).resume().visible().get();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals(StaticFields.pnr, ((TextView) turned.findViewById(R.id.tv_pnr)).getText().toString());
    }

    /** Back from the confirmation to the history, the booked ticket taken as the history's row takes it. */
    private void pickBookedTicket() throws Exception {
        confirmed.onBackPressed();
        NewBookingDetailsActivityTest.next(app);
        for (BookingHistoryData b : StaticFields.bookingHistoryDataList)
            if (StaticFields.pnr.equals(b.bookingCode)) StaticFields.ticket = b;
    }

    @Test
    public void aCancellationTheServerRefusesIsShownAsFailed() throws Exception {
        HomeRoute.await(() -> TicketActivity.deduction >= 0);
        pickBookedTicket();
        TicketActivity.deduction = -1;
        TicketActivity ticket = org.robolectric.Robolectric.buildActivity(TicketActivity.class).setup().get();
        HomeRoute.await(() -> TicketActivity.deduction >= 0);
        // meanwhile the booking is cancelled elsewhere, so the server refuses this cancellation
        com.weltavik.zingbus.Trips.call("POST", "/v1/booking/cancel", "{\"bookingCode\":\"" + StaticFields.pnr + "\"}", StaticFields.token);
        HomeRoute.tap(ticket.findViewById(R.id.ll_cancel));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView seats = dialog.findViewById(R.id.rv_confirmed_seat);
        RecyclerView.ViewHolder row = seats.getAdapter().createViewHolder(seats, 0);
        seats.getAdapter().bindViewHolder(row, 0);
        ((CheckBox) row.itemView.findViewById(R.id.cb_seat_cancel)).setChecked(true);
        HomeRoute.tap(dialog.findViewById(R.id.bt_cancel_button));
        // The toast check is in finally so that it still runs, and reports the toast text, even
        // when the wait for the dialog to close fails.
        try {
            HomeRoute.await(() -> !dialog.isShowing());
        } finally { // a success recreates the screen, which Robolectric can't finish here
            assertEquals("Cancellation failed, Please Try Again", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void theOldHistoryTellsACancellationTheServerRefusesFailed() throws Exception {
        confirmed.onBackPressed();
        NewBookingDetailsActivityTest.next(app);
        List<BookingHistoryData> listed = StaticFields.upcomingList;
        int i = 0;
        while (!StaticFields.pnr.equals(listed.get(i).bookingCode)) i++;
        // The older history adapter is used here. Its cancel button opens a dialog that lists
        // seats in a ListView instead of a RecyclerView.
        android.view.View row = new com.weltavik.zingbus.adapter.BookigHAdapter(confirmed, listed, "UPCOMING").getView(i, null, null);
        // meanwhile the booking is cancelled elsewhere, so the server refuses this cancellation
        com.weltavik.zingbus.Trips.call("POST", "/v1/booking/cancel", "{\"bookingCode\":\"" + StaticFields.pnr + "\"}", StaticFields.token);
        row.findViewById(R.id.cancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Settling lets the dialog's ListView lay out its rows; until then getChildAt(0) returns
        // null.
        HomeRoute.settle();
        HomeRoute.tap(((android.widget.ListView) dialog.findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.cb_checkbox));
        HomeRoute.tap(dialog.findViewById(R.id.tv_confirm_pickup_issue));
        HomeRoute.await(() -> !dialog.isShowing());
        assertEquals("Cancellation Failed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSeatRowShownAgainForTheOtherSeatShowsThatSeatUnticked() throws Exception {
        HomeRoute.await(() -> TicketActivity.deduction >= 0);
        HomeRoute.tap(confirmed.findViewById(R.id.ll_cancel));
        RecyclerView seats = ShadowDialog.getLatestDialog().findViewById(R.id.rv_confirmed_seat);
        RecyclerView.ViewHolder row = seats.getAdapter().createViewHolder(seats, 0);
        CheckBox tick = row.itemView.findViewById(R.id.cb_seat_cancel);
        seats.getAdapter().bindViewHolder(row, 0);
        tick.setChecked(true);
        // scrolled, the same row now shows the second seat, which is not picked
        seats.getAdapter().bindViewHolder(row, 1);
        org.junit.Assert.assertFalse(tick.isChecked());
        seats.getAdapter().bindViewHolder(row, 0);
        assertTrue(tick.isChecked());
        // The static seatsToCancel must still hold exactly one seat, so rebinding neither dropped
        // nor duplicated the first seat's pick.
        assertEquals(1, com.weltavik.zingbus.adapter.TicketSeatCancellationAdapter.seatsToCancel.size());
    }

    @Test
    public void trackNowOpensTheLiveTrackingPageOfTheBooking() throws Exception {
        HomeRoute.tap(confirmed.findViewById(R.id.tv_track_now));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(GlobalWebPageActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("/customerTracking/" + NewBookingDetailsActivity.bookingConfirmedData.id));
    }

    @Test
    public void backLoadsTheBookingsAndReturnsHome() throws Exception {
        confirmed.onBackPressed();
        Intent home = NewBookingDetailsActivityTest.next(app);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // ticket is cleared first so that only the loop's match decides what the ticket screen
        // shows.
        StaticFields.ticket = null;
        for (int i = 0; i < StaticFields.bookingHistoryDataList.size(); i++)
            if (StaticFields.pnr.equals(StaticFields.bookingHistoryDataList.get(i).bookingCode))
                StaticFields.ticket = StaticFields.bookingHistoryDataList.get(i);
        // the old ticket (nothing opens it now) shows that listed booking
        TicketActivity ticket = org.robolectric.Robolectric.buildActivity(TicketActivity.class).setup().get();
        assertEquals(StaticFields.pnr, ((TextView) ticket.findViewById(R.id.tv_pnr)).getText().toString());
        // The status text is padded with three spaces on each side.
        assertEquals("   Confirmed   ", ((TextView) ticket.findViewById(R.id.tv_ticket_status)).getText().toString());
    }
}
