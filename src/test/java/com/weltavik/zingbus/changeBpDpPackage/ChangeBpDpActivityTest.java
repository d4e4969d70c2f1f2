/*
 * Drives the boarding-point change screen against the stub backend, one fresh paid booking per
 * test. setUp starts the backend, logs in and books; open() builds the screen the way the ticket
 * page starts it; pickSecondAndConfirm chooses the second of two listed stops, confirms, and
 * returns the heading of the result dialog. The tests check the screen title and the stop the
 * server then stores, check the ticket's modify sheet and the screen its stop-change row opens,
 * and check that a second change on the same booking reads "Oops!!" while the first change stays
 * stored.
 */
package com.weltavik.zingbus.changeBpDpPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Trips;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Change the boarding point of a ticket, as the ticket's "change" link opens it (the list, the change, once only). */
@RunWith(RobolectricTestRunner.class)
public class ChangeBpDpActivityTest {
    /**
     * Filled in again before each test, so each test works on its own login and its own booking
     * code.
     */
    private String token, pnr;

    @Before
    public void setUp() throws Exception {
        // The order matters: the backend is started first, the token comes from the login, and the
        // paid booking is made with that token.
        Backend.start();
        token = Trips.login();
        pnr = Trips.paidBooking(token);
    }

    /**
     * Fetches the booking first so the toStationDate extra carries the server's value. It is sent
     * with StationType "boardingpoint", the booking code and "TicketActivity" as the caller.
     * setup() runs the screen through create, start and resume so its list starts loading.
     */
    private ChangeBpDpActivity open() throws Exception {
        JSONObject b = Trips.fetch(token, pnr);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChangeBpDpActivity.class).putExtra("StationType", "boardingpoint")
                .putExtra("toStationDate", b.getLong("toStationDate")).putExtra("bookingCode", pnr).putExtra("from", "TicketActivity");
        return Robolectric.buildActivity(ChangeBpDpActivity.class, i).setup().get();
    }

    /**
     * Returns the text of refundAmountTxt in the dialog that follows the confirm dialog. The tests
     * read it as the outcome, "Congrats!!" on success and "Oops!!" on refusal.
     */
    private String pickSecondAndConfirm(ChangeBpDpActivity a) throws Exception {
        RecyclerView rv = a.findViewById(R.id.recyclerBpDp);
        // Exactly two stop rows must be drawn before the tap, because the row at index 1 is the
        // one picked.
        Backend.await(() -> rv.getChildCount() == 2);
        HomeRoute.tap(rv.getChildAt(1).findViewById(R.id.rb_radio_button));
        a.findViewById(R.id.btnDone).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Checks that the confirmation dialog has its cancel view hidden and has no star1 view.
        assertEquals(View.GONE, confirm.findViewById(R.id.cancel).getVisibility());
        assertNull(confirm.findViewById(R.id.star1));
        HomeRoute.tap(confirm.findViewById(R.id.btnYes));
        // The result dialog appears only after the server answers. Requiring a dialog other than
        // confirm stops the wait from ending on the confirmation dialog. Requiring non-empty text
        // stops it from ending before the heading is filled in.
        Backend.await(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().findViewById(R.id.refundAmountTxt) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.refundAmountTxt)).getText().length() > 0);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.refundAmountTxt)).getText().toString();
    }

    @Test
    public void movesTheBoardingPointToAnotherStopOfTheCity() throws Exception {
        ChangeBpDpActivity a = open();
        assertEquals("Choose Boarding Point", ((TextView) a.findViewById(R.id.toolbarTv)).getText().toString());
        assertEquals("Congrats!!", pickSecondAndConfirm(a));
        // Reads the booking back from the server, so the test checks the stop that was stored and
        // not only what the screen showed.
        assertEquals("Kashmere Gate ISBT", Trips.fetch(token, pnr).getJSONObject("boardingPoint").getString("name"));
    }

    @Test
    public void theTicketsModifySheetNamesItselfAndOffersTheStopChange() throws Exception {
        // Opens the ticket details page for this booking code, with the booking collection passed
        // as an extra.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), com.weltavik.zingbus.activity.TicketDetailsActivity.class)
                .putExtra("pnr", pnr).putExtra("bookingCollection", "ZINGBUS");
        com.weltavik.zingbus.activity.TicketDetailsActivity ticket = Robolectric.buildActivity(com.weltavik.zingbus.activity.TicketDetailsActivity.class, i).setup().get();
        // Waits until the ticket's origin station is drawn, so the modify tap happens on a loaded
        // ticket.
        Backend.await(() -> "Delhi".equals(((TextView) ticket.findViewById(R.id.tvFromStation)).getText().toString()));
        HomeRoute.tap(ticket.findViewById(R.id.clModifyBooking));
        // A one-slot array lets the lambda store the fragment it finds, because a lambda may only
        // capture effectively final locals.
        androidx.fragment.app.DialogFragment[] f = new androidx.fragment.app.DialogFragment[1];
        // The sheet has to be found by its tag, have a view, and be resumed before its views are
        // read.
        Backend.await(() -> (f[0] = (androidx.fragment.app.DialogFragment) ticket.getSupportFragmentManager().findFragmentByTag("ModifyBookingBottomSheet")) != null
                && f[0].getView() != null && f[0].isResumed());
        TextView title = f[0].getView().findViewById(R.id.title);
        HomeRoute.assertShown(title);
        assertEquals("Modify booking", title.getText().toString());
        RecyclerView rv = f[0].getView().findViewById(R.id.rvModifyBooking);
        // The sheet must list three options before the loop searches them.
        Backend.await(() -> rv.getChildCount() == 3);
        View stops = null;
        // Keeps the row whose texts include the change-stop string; if several rows match, the
        // last one wins.
        for (int k = 0; k < rv.getChildCount(); k++)
            if (com.weltavik.zingbus.activity.Search.texts(rv.getChildAt(k)).contains(RuntimeEnvironment.getApplication().getString(R.string.change_boarding_dropping_point))) stops = rv.getChildAt(k);
        HomeRoute.tap(stops.findViewById(R.id.clMain));
        // The stop-change row starts a new screen, and its header extra must read "Modify
        // booking".
        Intent web = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("Modify booking", web.getStringExtra("header"));
    }

    @Test
    public void aSecondChangeIsRefusedByTheServer() throws Exception {
        // The first change goes through. open() then fetches the booking again, so the second
        // screen starts from the changed booking.
        pickSecondAndConfirm(open());
        ChangeBpDpActivity again = open();
        assertEquals("Oops!!", pickSecondAndConfirm(again));
        // The boarding point stays the one set by the first change, so the refused request left
        // the booking as it was.
        assertEquals("Kashmere Gate ISBT", Trips.fetch(token, pnr).getJSONObject("boardingPoint").getString("name"));
    }
}
