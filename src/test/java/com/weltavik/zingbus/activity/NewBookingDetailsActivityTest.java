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
import android.widget.TextView;
import com.razorpay.PaymentData;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.Model.SeatGraphModel;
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
 * passengers and contact, the booking, Razorpay's checkout, and what follows its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class NewBookingDetailsActivityTest {
    static final String MOBILE = "9876543210";
    /** The seat map's footer when the last checkout opened: the total with zingcash and the struck fare. */
    static String[] seatFooter;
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
        return HomeRoute.nextStarted(app);
    }

    /**
     * Home search Delhi to Jaipur for tomorrow, the first bus, its boarding and drop, two open seats,
     * then "next". Frames run only as the clock moves (see HomeRoute), as Razorpay's checkout needs.
     */
    static NewBookingDetailsActivity checkout(Application app) throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = HomeRoute.open(app, null);
        shadowOf(app).clearNextStartedActivities();
        ((TextView) home.findViewById(R.id.atv_from_city)).setText("Delhi, Delhi");
        ((TextView) home.findViewById(R.id.atv_to_city)).setText("Jaipur, Rajasthan");
        HomeRoute.tap(home.findViewById(R.id.cv_date_tomorrow));
        HomeRoute.tap(home.findViewById(R.id.bt_search));
        ListView buses = HomeRoute.start(GetTripsForSearchActivity.class, next(app)).findViewById(R.id.ll_result_trips);
        HomeRoute.await(() -> buses.getAdapter() != null && buses.getAdapter().getCount() > 0);
        HomeRoute.settle();
        HomeRoute.tap(buses.getChildAt(0).findViewById(R.id.cv_show_seats));
        BoardingDropActivity picker = HomeRoute.start(BoardingDropActivity.class, next(app));
        ListView boarding = picker.findViewById(R.id.lv_boarding_new);
        HomeRoute.await(() -> boarding.getAdapter() != null);
        boarding.getAdapter().getView(0, null, boarding).findViewById(R.id.ll_station).performClick();
        HomeRoute.tap(picker.findViewById(R.id.bt_proceed));
        ListView drops = picker.findViewById(R.id.lv_drop_new);
        drops.getAdapter().getView(0, null, drops).findViewById(R.id.ll_station).performClick();
        HomeRoute.tap(picker.findViewById(R.id.bt_proceed));
        wifi(app);
        BookSeatsActivity seats = HomeRoute.start(BookSeatsActivity.class, next(app));
        HomeRoute.await(() -> !seats.seatGraphModelList.isEmpty());
        GridView grid = seats.findViewById(R.id.grid);
        for (int i = 0, picked = 0; picked < 2; i++) {
            SeatGraphModel seat = seats.seatGraphModelList.get(i);
            if (seat == null || !"OPEN".equals(seat.status) || seat.isReservedForFemale || seat.isReservedForMale) continue;
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, 0);
            picked++;
        }
        seatFooter = new String[]{((TextView) seats.findViewById(R.id.seat_price)).getText().toString(),
                ((TextView) seats.findViewById(R.id.seat_original_price)).getText().toString()}; // zingcash taken off, the fare struck
        HomeRoute.tap(seats.findViewById(R.id.bt_booking_details));
        Intent intent = next(app);
        assertEquals(NewBookingDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return HomeRoute.start(NewBookingDetailsActivity.class, intent);
    }

    /** Robolectric's networks have no type names (a device's are "WIFI"/"MOBILE"), which the seat map reads. */
    @SuppressWarnings("deprecation")
    static void wifi(Application app) {
        for (NetworkInfo info : app.getSystemService(ConnectivityManager.class).getAllNetworkInfo())
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
    }

    static String total(NewBookingDetailsActivity a) {
        return ((TextView) a.findViewById(R.id.tv_total_payable)).getText().toString();
    }

    /** A woman and a man, the contact, then "Proceed to Pay". */
    static void fillAndBook(NewBookingDetailsActivity a, String mobile) {
        ((EditText) a.findViewById(R.id.et_booking_name1)).setText("Asha Rao");
        ((EditText) a.findViewById(R.id.et_age_1)).setText("31");
        HomeRoute.tap(a.findViewById(R.id.rb_female_1));
        ((EditText) a.findViewById(R.id.et_booking_name2)).setText("Ravi Rao");
        ((EditText) a.findViewById(R.id.et_age_2)).setText("34");
        HomeRoute.tap(a.findViewById(R.id.rb_male_2));
        ((EditText) a.findViewById(R.id.et_booking_number)).setText(mobile);
        ((EditText) a.findViewById(R.id.et_booking_mail)).setText("asha@example.com");
        HomeRoute.tap(a.findViewById(R.id.bt_book_now));
    }

    /**
     * Books the two passengers and waits for the app's own answer, which opens Razorpay's
     * checkout behind the progress dialog; frames stay paused (see HomeRoute), as its spinner never
     * ends one here. Razorpay's SDK opens its checkout once a process, so later bookings of one test
     * class stop at that answer.
     */
    static void book(NewBookingDetailsActivity a) throws Exception {
        StaticFields.pnr = null;
        fillAndBook(a, MOBILE);
        HomeRoute.await(() -> StaticFields.pnr != null);
    }

    /** The payment settles at the gateway; then Razorpay's SDK calls onPaymentSuccess and the app polls the payment status. */
    static BookingComfirmedActivity confirm(Application app, NewBookingDetailsActivity a, String paid) throws Exception {
        Backend.call("POST", "/stub/pay", paid);
        a.onPaymentSuccess("pay_1", new PaymentData());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent[] confirmed = new Intent[1];
        HomeRoute.await(() -> (confirmed[0] = shadowOf(app).getNextStartedActivity()) != null
                && confirmed[0].getComponent().getClassName().equals(BookingComfirmedActivity.class.getName()));
        assertTrue(a.isFinishing());
        return Robolectric.buildActivity(BookingComfirmedActivity.class, confirmed[0]).setup().get();
    }

    static BookingComfirmedActivity payAndConfirm(Application app, NewBookingDetailsActivity a) throws Exception {
        book(a);
        return confirm(app, a, "{\"sessionId\":\"" + StaticFields.session + "\"}");
    }

    /** The passenger rows a seat list shows, each "name (gender) seat", a cancelled seat's label marked "[red]". */
    static String rows(android.app.Activity screen) {
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.lv_seats);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            TextView label = row.itemView.findViewById(R.id.tv_seat_label);
            b.append(((TextView) row.itemView.findViewById(R.id.tv_passenger_name)).getText()).append(' ').append(label.getText())
                    .append(label.getCurrentTextColor() == screen.getColor(R.color.red) ? " [red]" : "").append('\n');
        }
        return b.toString();
    }

    @Test
    public void aBookingPaidInRazorpaysCheckoutReachesTheConfirmationWithBothPassengers() throws Exception {
        NewBookingDetailsActivity a = checkout(app);
        com.weltavik.zingbus.checkoutPackage.CheckOutActivityTest.rows(a, 2);
        // a logged-in user with no zingcash used yet: no login prompt, no "applied" line, no price toggle of the other checkout
        for (int id : new int[]{R.id.ll_zingcash_login, R.id.ll_checkout_zingapplied, R.id.tv_hide})
            org.junit.Assert.assertFalse(a.getResources().getResourceEntryName(id), a.findViewById(id).isShown());
        // a coupon of the other direction, typed in the coupon dialog: refused, and not sent with the booking
        a.findViewById(R.id.tv_my_offers).performClick();
        HomeRoute.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_enter_coupon) != null);
        android.app.Dialog coupons = ShadowDialog.getLatestDialog();
        ((EditText) coupons.findViewById(R.id.et_enter_coupon)).setText("JAIPURBACK");
        coupons.findViewById(R.id.tv_applied_coupon).performClick();
        HomeRoute.await(() -> "This coupon is not valid on this route".equals(ShadowToast.getTextOfLatestToast()));
        // SAVE10 applied from its row takes its discount off; Remove gives back the total without it
        String before = total(a);
        androidx.recyclerview.widget.RecyclerView offers = coupons.findViewById(R.id.lv_offers);
        HomeRoute.await(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() > 0);
        HomeRoute.settle();
        android.view.View save10 = null;
        for (int i = 0; i < offers.getChildCount(); i++)
            if ("S A V E 1 0".equals(((TextView) offers.getChildAt(i).findViewById(R.id.tv_coupon_value)).getText().toString())) save10 = offers.getChildAt(i);
        HomeRoute.tap(save10.findViewById(R.id.bt_apply));
        HomeRoute.await(() -> !total(a).equals(before) && a.findViewById(R.id.tv_remove).isShown());
        HomeRoute.tap(a.findViewById(R.id.tv_remove));
        HomeRoute.await(() -> total(a).equals(before));
        assertEquals("- \u20b9 0", ((TextView) a.findViewById(R.id.tv_discount)).getText().toString());
        fillAndBook(a, "5876543210"); // refused by the mobile check; the next tap books the two seats once
        book(a);
        assertEquals("", com.weltavik.zingbus.Trips.fetch(StaticFields.token, StaticFields.pnr).getString("couponApplied"));
        Intent razorpay = next(app);
        assertEquals("com.razorpay.CheckoutActivity", razorpay.getComponent().getClassName());
        JSONObject options = new JSONObject(razorpay.getStringExtra("OPTIONS"));
        assertEquals("919876543210", options.getJSONObject("prefill").getString("contact"));
        // the order Razorpay's checkout was opened with is the one the server made for the booking
        BookingComfirmedActivity confirmed = confirm(app, a, "{\"order\":\"" + options.getString("order_id") + "\"}");
        assertEquals("CONFIRMED", NewBookingDetailsActivity.bookingConfirmedData.status);
        assertEquals(StaticFields.pnr, NewBookingDetailsActivity.bookingConfirmedData.bookingCode);
        String rows = rows(confirmed);
        assertTrue(rows, rows.matches("Asha Rao {2}\\(F\\) \\S+\nRavi Rao {2}\\(M\\) \\S+\n"));
        assertEquals(((TextView) a.findViewById(R.id.tv_total_payable)).getText() + ".0",
                ((TextView) confirmed.findViewById(R.id.tv_ticket_price1)).getText().toString());
    }

    @Test
    public void theOwnFleetSeatMapsFooterAndTheCheckoutWithZingcashShowOneTotal() throws Exception {
        NewBookingDetailsActivity a = checkout(app);
        assertEquals(seatFooter[1], total(a));
        assertEquals("Use zingcash", ((TextView) a.findViewById(R.id.checkBox2)).getText().toString());
        HomeRoute.tap(a.findViewById(R.id.checkBox2));
        HomeRoute.await(() -> !total(a).equals(seatFooter[1]));
        assertEquals(seatFooter[0], total(a));
    }

    @Test
    public void aFailedPaymentShowsTheFailureAndTryAgainReturnsToTheSeats() throws Exception {
        NewBookingDetailsActivity a = checkout(app);
        // as Razorpay's SDK answers a failed or dismissed checkout
        a.onPaymentError(0, "cancelled", new PaymentData());
        android.app.Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        assertEquals("Try again", ((TextView) failed.findViewById(R.id.try_again)).getText().toString());
        assertTrue(Search.texts(failed.getWindow().getDecorView()).startsWith("Payment failed|"));
        HomeRoute.tap(failed.findViewById(R.id.try_again));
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

    @Test
    public void aPassengerWithNoGenderChosenIsAskedForOneBeforeBooking() throws Exception {
        NewBookingDetailsActivity a = checkout(app);
        ((EditText) a.findViewById(R.id.et_booking_name1)).setText("Asha Rao");
        ((EditText) a.findViewById(R.id.et_age_1)).setText("31");
        HomeRoute.tap(a.findViewById(R.id.bt_book_now));
        assertEquals("Choose gender", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
