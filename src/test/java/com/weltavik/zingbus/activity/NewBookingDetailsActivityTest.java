package com.weltavik.zingbus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import com.razorpay.PaymentData;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

/**
 * The old checkout, reached from the old seat map (BookSeatsActivity) for an own-fleet seat:
 * passengers and contact, the booking (E37), Razorpay's checkout, and what follows its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class NewBookingDetailsActivityTest {
    static final String MOBILE = "9876543210";
    private Application app;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        String token = Backend.token(MOBILE);
        app.getSharedPreferences("myapp", Context.MODE_PRIVATE).edit().putString("idToken", token).commit();
        StaticFields.token = token;
    }

    static Intent next(Application app) throws InterruptedException {
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Search, bus card, boarding and drop, one open seat on the seat map, then its "next" button. */
    static NewBookingDetailsActivity checkout(Application app) throws Exception {
        BoardingDropActivity picker = BoardingDropActivityTest.open(app, "delhi", "manali");
        picker.findViewById(R.id.bt_proceed).performClick();
        ListView drops = picker.findViewById(R.id.lv_drop_new);
        drops.getAdapter().getView(0, null, drops).findViewById(R.id.ll_station).performClick();
        picker.findViewById(R.id.bt_proceed).performClick();
        wifi(app);
        BookSeatsActivity seats = Robolectric.buildActivity(BookSeatsActivity.class, next(app)).setup().get();
        Backend.await(() -> !seats.seatGraphModelList.isEmpty());
        GridView grid = seats.findViewById(R.id.grid);
        int open = 0;
        while (seats.seatGraphModelList.get(open) == null || !"OPEN".equals(seats.seatGraphModelList.get(open).status)) open++;
        grid.performItemClick(grid.getAdapter().getView(open, null, grid), open, 0);
        seats.findViewById(R.id.bt_booking_details).performClick();
        Intent intent = next(app);
        assertEquals(NewBookingDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NewBookingDetailsActivity.class, intent).setup().get();
    }

    /** Robolectric's networks have no type names (a device's are "WIFI"/"MOBILE"), which the seat map reads. */
    @SuppressWarnings("deprecation")
    static void wifi(Application app) {
        for (NetworkInfo info : app.getSystemService(ConnectivityManager.class).getAllNetworkInfo())
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
    }

    static void fillAndBook(NewBookingDetailsActivity a, String mobile) {
        ((EditText) a.findViewById(R.id.et_booking_name1)).setText("Asha Rao");
        ((EditText) a.findViewById(R.id.et_age_1)).setText("31");
        a.<android.widget.RadioGroup>findViewById(R.id.rg_1).check(R.id.rb_female_1);
        ((EditText) a.findViewById(R.id.et_booking_number)).setText(mobile);
        ((EditText) a.findViewById(R.id.et_booking_mail)).setText("asha@example.com");
        a.findViewById(R.id.bt_book_now).performClick();
    }

    /**
     * Books (E37) and waits, without running the main looper, until the server holds the seat. The
     * answer would open Razorpay's checkout, whose progress spinner never ends a frame under
     * Robolectric, so the looper is not run past this point.
     */
    static void bookAndAwaitTheHold(NewBookingDetailsActivity a) throws Exception {
        fillAndBook(a, MOBILE);
        String map = "/v1/search/bus/route/?fromCity=delhi&toCity=manali&tripId=" + StaticFields.BOOKING_tripId;
        long end = System.currentTimeMillis() + 20000;
        while (!Backend.call("GET", map, null).contains("BLOCKED")) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no hold within 20 s");
            Thread.sleep(50);
        }
    }

    /**
     * The booking E37 makes for the open checkout, made here through the server with the checkout's
     * trip, stations, seat and price (the app's own E37 answer would open Razorpay, see above).
     */
    static JSONObject serverBooking(NewBookingDetailsActivity a) throws Exception {
        JSONObject seat = new JSONObject().put("name", "Asha Rao").put("age", "31").put("gender", "F")
                .put("seatChartId", StaticFields.seatArray).put("seatAmount", a.getIntent().getFloatExtra("price", 0));
        JSONObject body = new JSONObject().put("tripId", StaticFields.BOOKING_tripId).put("fromCity", StaticFields.BOOKING_fromCity)
                .put("toCity", StaticFields.BOOKING_toCity).put("mobileNo", MOBILE).put("email", "asha@example.com")
                .put("fromStationId", StaticFields.BOOKING_fromStationId).put("toStationId", StaticFields.BOOKING_toStationId)
                .put("seatsToBook", new org.json.JSONArray().put(seat)).put("paymentType", "WALLET").put("couponCode", "")
                .put("scheduleId", StaticFields.BOOKING_scheduleId).put("bookingFrom", "B2CANDROID").put("demandSource", "B2CANDROID")
                .put("version", "main");
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://www.coachline.example/v1/booking").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + StaticFields.token);
        try (java.io.OutputStream o = c.getOutputStream()) {
            o.write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getJSONObject("data");
    }

    /** The payment settles at the gateway; then Razorpay's SDK calls onPaymentSuccess and the app polls E39. */
    static BookingComfirmedActivity payAndConfirm(Application app, NewBookingDetailsActivity a) throws Exception {
        JSONObject booking = serverBooking(a);
        StaticFields.pnr = booking.getString("bookingCode");
        StaticFields.session = booking.getString("sessionId");
        Backend.call("POST", "/stub/pay", "{\"order\":\"" + booking.getString("order") + "\"}");
        a.onPaymentSuccess("pay_1", new PaymentData());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent confirmed = next(app);
        assertEquals(BookingComfirmedActivity.class.getName(), confirmed.getComponent().getClassName());
        assertTrue(a.isFinishing());
        return Robolectric.buildActivity(BookingComfirmedActivity.class, confirmed).setup().get();
    }

    @Test
    public void aPaidBookingReachesTheConfirmation() throws Exception {
        payAndConfirm(app, checkout(app));
        assertEquals("CONFIRMED", NewBookingDetailsActivity.bookingConfirmedData.status);
        assertEquals(StaticFields.pnr, NewBookingDetailsActivity.bookingConfirmedData.bookingCode);
    }

    @Test
    public void bookingTheSeatHoldsItAtTheServerForThePayment() throws Exception {
        NewBookingDetailsActivity a = checkout(app);
        assertTrue(((android.widget.TextView) a.findViewById(R.id.tv_seat_number1)).getText().toString().contains("Seat"));
        bookAndAwaitTheHold(a);
    }

    @Test
    public void aFailedPaymentShowsTheFailureAndTryAgainReturnsToTheSeats() throws Exception {
        NewBookingDetailsActivity a = checkout(app);
        // as Razorpay's SDK answers a failed or dismissed checkout
        a.onPaymentError(0, "cancelled", new PaymentData());
        android.app.Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        failed.findViewById(R.id.try_again).performClick();
        assertTrue(BookSeatsActivity.refresh);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aNumberStartingBelowSixIsRefusedBeforeBooking() throws Exception {
        NewBookingDetailsActivity a = checkout(app);
        fillAndBook(a, "5876543210");
        assertEquals("Mobile no. field should start with digit 6 or more  ", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
