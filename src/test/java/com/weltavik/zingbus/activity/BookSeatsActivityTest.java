/*
 * Drives BookSeatsActivity from a trip chosen through TripPick, over the boarding/drop screen, to
 * the seat map. Tests cover seat touches, the deck toggle, the price filter, the server's seat
 * check before booking details, and the seat-map parser on its own. TripPick.freshStart() runs
 * before and after each test, around a login. A seat is addressed by its index in
 * seatGraphModelList, the same index the grid uses. A second user's token holds seats without
 * going through the screen.
 */
package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.GridView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.Dummy.Child;
import com.weltavik.zingbus.Model.BookingSeatView;
import com.weltavik.zingbus.Model.SeatGraph;
import com.weltavik.zingbus.Model.SeatGraphModel;
import com.weltavik.zingbus.Model.SeatPriceFilter;
import com.weltavik.zingbus.Parse.ParseBookingSeatResponse;
import java.util.ArrayList;
import java.util.List;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.activityV2.BoardingDropActivityV2;
import com.weltavik.zingbus.activityV2.StopsPicker;
import com.weltavik.zingbus.activityV2.TripPick;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Choose seats on an own-fleet bus: seat map, decks, price filter, the server's seat check, then booking details. */
@RunWith(RobolectricTestRunner.class)
public class BookSeatsActivityTest {
    private Application app;
    private BookSeatsActivity seats;

    @After
    public void tearDown() {
        TripPick.freshStart();
    }

    @Before
    public void setUp() throws Exception {
        Backend.start();
        TripPick.freshStart();
        app = RuntimeEnvironment.getApplication();
        TripPick.logIn("9876543210");
        // Robolectric's network infos carry no type name (a device's say WIFI or MOBILE); the screen reads it
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        for (NetworkInfo ni : cm.getAllNetworkInfo())
            ReflectionHelpers.setField(ni, "mTypeName", ni.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
    }

    /** From the trip list over the stops screen (first boarding, first drop) to the seat map. */
    private void openSeatMap(String service) throws Exception {
        // TripPick.pick builds the intent for the stops screen of the named delhi-manali service.
        // StopsPicker.pickBoth takes the first boarding and the first drop stop. The seat screen's
        // intent is then awaited rather than read at once.
        BoardingDropActivityV2 stops = Robolectric.buildActivity(BoardingDropActivityV2.class,
                TripPick.pick("delhi", "manali", false, service)).setup().get();
        StopsPicker.pickBoth(stops);
        Intent[] next = new Intent[1];
        // A started intent with no component does not end the wait; only an intent naming an
        // activity does.
        Backend.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && next[0].getComponent() != null);
        seats = Robolectric.buildActivity(BookSeatsActivity.class, next[0]).setup().get();
        // The seat screen is used only once its grid adapter holds at least one cell, since the
        // map is filled after the screen is set up.
        Backend.await(() -> seats.gridView.getAdapter() != null && seats.gridView.getAdapter().getCount() > 0);
    }

    /**
     * Returns the index of the first entry whose status is OPEN, ignoring case and skipping nulls,
     * and fails the test if there is none.
     */
    private int firstOpen() {
        for (int i = 0; i < seats.seatGraphModelList.size(); i++) {
            SeatGraphModel s = seats.seatGraphModelList.get(i);
            if (s != null && "OPEN".equalsIgnoreCase(s.status)) return i;
        }
        throw new AssertionError("no open seat");
    }

    /** The first open seat past the map's first row. */
    private int openBeyondFirstRow() {
        // Starts at the grid's column count, the index of the second row's first cell. With 5
        // columns, for example, the search starts at index 5.
        for (int i = seats.gridView.getNumColumns(); i < seats.seatGraphModelList.size(); i++) {
            SeatGraphModel s = seats.seatGraphModelList.get(i);
            if (s != null && "OPEN".equalsIgnoreCase(s.status)) return i;
        }
        throw new AssertionError("no open seat beyond the first row");
    }

    /**
     * Picks a seat as a finger does: its cell is shown with a size (HomeRoute.assertShown), and a touch
     * at its centre goes through the window. HomeRoute.tap can't pick it: a grid's cell has no click
     * listener of its own, the grid reads the touch.
     */
    private void touchSeat(int position) {
        GridView g = seats.gridView;
        HomeRoute.settle();
        // Child views exist only for visible cells, so the position is shifted by the first
        // visible position. For example, position 12 with first visible position 4 is child 8.
        HomeRoute.touch(seats, g.getChildAt(position - g.getFirstVisiblePosition()));
    }

    /**
     * Calls performItemClick directly with a cell the adapter builds, so the grid's item click
     * handling runs without a touch or an on-screen cell.
     */
    private void tap(int position) {
        GridView g = seats.gridView;
        g.performItemClick(g.getAdapter().getView(position, null, g), position, 0);
    }

    /**
     * Taps the booking details button and waits for a started activity that has a component. The
     * caller checks which screen followed: booking details, or home when the server refuses the
     * seat.
     */
    private Intent book() throws InterruptedException {
        HomeRoute.tap(seats.findViewById(R.id.bt_booking_details));
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    @Test
    public void sleeperSeatOnTheUpperDeckIsCheckedByTheServerAndOpensBookingDetails() throws Exception {
        openSeatMap("dm1");
        assertEquals(View.VISIBLE, seats.findViewById(R.id.ll_toggle).getVisibility());
        // The seat count is read before switching to the upper deck; the later check needs it only
        // to be above zero.
        int lower = seats.seatGraphModelList.size();
        assertEquals("Upper", ((android.widget.TextView) seats.findViewById(R.id.tv_upper)).getText().toString());
        HomeRoute.tap(seats.findViewById(R.id.tv_upper));
        int seat = openBeyondFirstRow();
        String label = seats.seatGraphModelList.get(seat).seatLabel;
        assertTrue(lower > 0 && label != null);
        touchSeat(seat);
        // The touched seat is kept as its label in selectedSeatNumber. Booking details then gets
        // the same label in its seat extra and a positive price extra.
        assertEquals(label, seats.selectedSeatNumber.get(0));
        Intent details = book();
        assertEquals(NewBookingDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(label, details.getStringExtra("seat"));
        assertTrue(details.getFloatExtra("price", 0) > 0);
    }

    @Test
    public void pickedSeatsReadTheirWholeNumberOnTheirSeat() throws Exception {
        openSeatMap("dm2");
        for (String label : new String[]{"10", "25"}) {
            int at = 0;
            while (!label.equals(seats.seatGraphModelList.get(at) == null ? null : seats.seatGraphModelList.get(at).seatLabel)) at++;
            // The cell is brought within reach before it is touched, since touchSeat needs a child
            // view at that position.
            HomeRoute.reach(seats.gridView.getChildAt(at - seats.gridView.getFirstVisiblePosition()));
            touchSeat(at);
            assertTrue(seats.selectedSeatNumber.contains(label));
            android.widget.TextView seat = seats.gridView.getChildAt(at - seats.gridView.getFirstVisiblePosition()).findViewById(R.id.tv_seat);
            HomeRoute.assertShown(seat);
            assertEquals(label, seat.getText().toString());
            // the white number stands whole in the middle of its seat, away from the picture's clear edges
            float left = seat.getCompoundPaddingLeft() + seat.getLayout().getLineLeft(0);
            float right = seat.getWidth() - seat.getCompoundPaddingLeft() - seat.getLayout().getLineRight(0);
            assertTrue(label + " lies " + left + " px from the left, " + right + " px from the right of its seat",
                    seat.getLayout().getLineCount() == 1 && left > 0 && right > 0 && Math.abs(left - right) <= 1);
        }
    }

    @Test
    public void bookingWithNoSeatIsRefusedAndThePriceFilterKeepsOtherFaresOut() throws Exception {
        openSeatMap("dm2");
        // With no seat picked, the booking button answers with a toast.
        HomeRoute.tap(seats.findViewById(R.id.bt_booking_details));
        assertEquals("Select seat(s) to book", ShadowToast.getTextOfLatestToast());

        // Choosing the second price filter sets StaticFields.choose_price_filter_value. An open
        // seat at any other fare is then tapped and must stay out of the selection.
        HomeRoute.tap(seats.findViewById(R.id.seat_filter2));
        int chosen = StaticFields.choose_price_filter_value;
        for (int i = 0; i < seats.seatGraphModelList.size(); i++) {
            SeatGraphModel s = seats.seatGraphModelList.get(i);
            if (s != null && "OPEN".equalsIgnoreCase(s.status) && s.fare != chosen) {
                tap(i);
                break;
            }
        }
        assertEquals(0, seats.selectedSeatNumber.size());
    }

    @Test
    public void aSeatTakenMeanwhileIsRefusedByTheServerAndLeadsHome() throws Exception {
        openSeatMap("dm2");
        // a single-deck bus: no deck toggle
        assertTrue(!seats.findViewById(R.id.tv_lower).isShown() && !seats.findViewById(R.id.tv_upper).isShown());
        int seat = openBeyondFirstRow();
        String chart = seats.seatGraphModelList.get(seat).seatChartId;
        // another user holds the seat after the map was loaded
        TripPick.get("/v1/search/bus/route/seat?fromCity=delhi&toCity=manali&tripId=" + StaticFields.BOOKING_tripId
                + "&fromStationId=" + StaticFields.BOOKING_fromStationId + "&toStationId=" + StaticFields.BOOKING_toStationId
                + "&seats=" + chart, Backend.token("9123456780"));
        // The seat still shows as open on the map loaded earlier, so the touch selects it. Only
        // the server's check at booking refuses it, with the toast and a start of HomeActivity.
        touchSeat(seat);
        Intent next = book();
        assertEquals("No seats Available please select some other day ", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Collects the OPEN seats of both decks row by row, skipping nulls, so the total matches the
     * price filter counts, which cover both decks.
     */
    private static List<SeatGraphModel> open(BookingSeatView v) {
        List<SeatGraphModel> open = new ArrayList<>();
        for (SeatGraph g : new SeatGraph[]{v.seatMap.lowerDeck.seatGraph, v.seatMap.upperDeck.seatGraph})
            for (Child row : g.list)
                for (SeatGraphModel s : row.childList)
                    if (s != null && "OPEN".equalsIgnoreCase(s.status)) open.add(s);
        return open;
    }

    @Test
    public void theServersSeatMapParsesIntoTwoDecksWithPriceFiltersAndHeldSeatsAreNotOpen() throws Exception {
        String token = TripPick.logIn("9876543210");
        // The seat map request is for the dm1 trip on TripPick.DATE. The key joins the boarding
        // and drop station ids with " - ", the same form as the seat screen's key extra.
        String map = "/v1/search/bus/route/?fromCity=delhi&toCity=manali&tripId=dm1_" + TripPick.DATE.replace("-", "") + "&scheduleId=undefined";
        String key = "s_del_kg - s_man_vs";
        // parseSeatView also fills StaticFields.seatPriceFilterList. The filters' counts must add
        // up to the open seats of both decks, and there must be more than one fare.
        BookingSeatView v = ParseBookingSeatResponse.parseSeatView(TripPick.get(map, token), key, "", 0);
        assertTrue(v.seatMap.upperDeck.available);
        List<SeatGraphModel> open = open(v);
        int filtered = 0;
        for (SeatPriceFilter f : StaticFields.seatPriceFilterList) filtered += f.count;
        assertEquals(open.size(), filtered);
        assertTrue(StaticFields.seatPriceFilterList.size() > 1);

        // Another user holds the first open seat. The map parsed again must show exactly one open
        // seat fewer, and never that chart id.
        String chart = open.get(0).seatChartId;
        TripPick.get("/v1/search/bus/route/seat?fromCity=delhi&toCity=manali&tripId=dm1_" + TripPick.DATE.replace("-", "")
                + "&fromStationId=s_del_kg&toStationId=s_man_vs&seats=" + chart, Backend.token("9123456780"));
        List<SeatGraphModel> after = open(ParseBookingSeatResponse.parseSeatView(TripPick.get(map, token), key, "", 0));
        assertEquals(open.size() - 1, after.size());
        for (SeatGraphModel s : after) assertTrue(!chart.equals(s.seatChartId));
    }
}
