package com.weltavik.zingbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.weltavik.zingbus.activity.DetailActivity;
import com.weltavik.zingbus.activity.HomeActivity;
import com.weltavik.zingbus.activity.LoginActivity;
import com.weltavik.zingbus.activity.PartnerBusSeatSelectionActivity;
import com.weltavik.zingbus.activity.SplashActivity;
import com.weltavik.zingbus.activity.TicketDetailsActivity;
import com.weltavik.zingbus.activity.TripSearchActivityV3;
import com.weltavik.zingbus.activityV2.BoardingDropActivityV2;
import com.weltavik.zingbus.checkoutPackage.CheckOutActivity;
import in.dortarix.hypersdk.core.HyperServices;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * The whole trip from the launcher: log in, search a route for a date, pick a bus, its boarding and
 * drop points and two seats, enter two passengers and pay; unpaid shows the payment-failed screen,
 * paid opens the ticket and the booking shows in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class EndToEndBookingTest {
    private static final String MOBILE = "9123456780";
    private Application app;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Home's explore icon flips forever; frames then come only as the clock moves (see await)
        ShadowChoreographer.setPaused(true);
    }

    /** Like Backend.await, but moves the clock on too, so frames, animations and delayed posts run. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met within 20 s; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** Waits for the app to start that screen, then creates it from the intent the app made. */
    private <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    started[0] = i;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    /** The shown view whose text is that text, or null. */
    private static View shown(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static View await(Activity screen, String text) throws InterruptedException {
        View[] found = new View[1];
        try {
            await(() -> {
                View root = screen.getWindow().getDecorView();
                if ((found[0] = shown(root, text)) != null) return true;
                unroll(root);
                return (found[0] = shown(root, text)) != null;
            });
        } catch (AssertionError e) {
            dump(screen.getWindow().getDecorView(), "");
            throw e;
        }
        return found[0];
    }

    private static final Map<RecyclerView, Integer> shownRow = new WeakHashMap<>();

    /**
     * The placeholder layouts stack every view in one column, so lists often get no room and bind
     * only their first row: lays each list out at full length, and moves each sideways list on by
     * one card per call, as scrolling through them would show (pages are left to their tabs).
     */
    private static void unroll(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && !(v.getParent() instanceof ViewPager2)) {
            RecyclerView list = (RecyclerView) v;
            boolean across = list.getLayoutManager() instanceof LinearLayoutManager
                    && ((LinearLayoutManager) list.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
            int w = Math.max(list.getWidth(), 320), h = across ? 2000 : 60000, count = list.getAdapter().getItemCount();
            if (across && count > 1) {
                int row = (shownRow.getOrDefault(list, 0) + 1) % count;
                shownRow.put(list, row);
                list.scrollToPosition(row);
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getLeft() + w, list.getTop() + h);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) unroll(((ViewGroup) v).getChildAt(i));
    }

    /** What the screen shows, printed when a wait fails. */
    private static void dump(View v, String in) {
        String id = "";
        try {
            id = v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException none) {
        }
        System.out.println(in + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight()
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), in + " ");
    }

    /** Taps where that text shows: the text itself or the card holding it. */
    private static void tap(Activity screen, String text) throws InterruptedException {
        View v = await(screen, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** Taps the view of that id on the list row where that text shows. */
    private static void tap(Activity screen, String text, int id) throws InterruptedException {
        View v = await(screen, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.findViewById(id).performClick();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void bookTwoSeatsFromTheLauncherFailUnpaidThenPayAndSeeTheTicket() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_mobile_no, MOBILE);
        login.findViewById(R.id.bt_get_otp).performClick();
        await(() -> login.findViewById(R.id.ll_Otp).getVisibility() == View.VISIBLE);
        String otp = Backend.otp(MOBILE);
        int[] boxes = {R.id.et_otp_one, R.id.et_otp_two, R.id.et_otp_three, R.id.et_otp_four};
        for (int i = 0; i < 4; i++) type(login, boxes[i], otp.substring(i, i + 1));
        login.findViewById(R.id.bt_login).performClick();

        HomeActivity home = next(HomeActivity.class);
        HomeRoute.tap(home.findViewById(R.id.explore));
        tap(home, "Rajasthan");
        tap(home, "Amer Fort");
        DetailActivity place = next(DetailActivity.class);
        await(() -> place.findViewById(R.id.btnBookNow) != null);
        place.findViewById(R.id.btnBookNow).performClick();
        TripSearchActivityV3 search = next(TripSearchActivityV3.class);
        // the place's route, Delhi to Jaipur; the date strip picks the day after tomorrow
        String day = LocalDate.now().plusDays(2).toString();
        tap(search, new SimpleDateFormat("MMM dd", Locale.US).format(java.sql.Date.valueOf(day)));
        await(() -> day.equals(search.finalDate));
        bookTwoSeatsOnThePartnerBus(search);

        // the payment page answers unpaid (the user backed out): the payment-failed screen
        DetailActivity failed = next(DetailActivity.class);
        assertEquals("PaymentFailedMarketPlaceFragment", failed.getIntent().getStringExtra("whichFragment"));
        await(() -> failed.findViewById(R.id.tvBack) != null);
        assertFalse(history().containsValue("CONFIRMED"));
        TextView heading = failed.findViewById(R.id.tvBookingSuccessful);
        HomeRoute.assertShown(heading);
        assertEquals("Payment failed", heading.getText().toString());

        // back to the same search; this time the payment goes through
        HomeRoute.tap(failed.findViewById(R.id.tvBack));
        TripSearchActivityV3 again = next(TripSearchActivityV3.class);
        assertEquals(day, again.finalDate);
        HyperServices.payNext(Backend.HOST + "/stub/pay");
        bookTwoSeatsOnThePartnerBus(again);
        DetailActivity processing = next(DetailActivity.class);
        assertEquals("PaymentProcessingFragment", processing.getIntent().getStringExtra("whichFragment"));
        TicketDetailsActivity ticket = next(TicketDetailsActivity.class);
        String pnr = ticket.getIntent().getStringExtra("pnr");
        await(ticket, "PNR: " + pnr);
        await(ticket, "Ravi Kumar (M)");
        await(ticket, "Meera Kumar (F)");
        assertFalse(ticket.findViewById(R.id.clBookingPending).isShown()); // confirmed: no pending part

        // the booking in the history: the server's list, and the bookings tab of the home the ticket goes back to
        assertEquals("CONFIRMED", history().get(pnr));
        HomeRoute.tap(ticket.findViewById(R.id.backIc));
        HomeActivity back = next(HomeActivity.class);
        HomeRoute.tap(back.findViewById(R.id.booking));
        await(back, "PNR: " + pnr);
    }

    /** From a route's results: the partner bus, its points, two seats, two passengers, then pay. */
    private void bookTwoSeatsOnThePartnerBus(TripSearchActivityV3 search) throws Exception {
        HomeRoute.tap(search.findViewById(R.id.partnerBus));
        tap(search, "Shree Travels Delhi - Jaipur", R.id.constraintLayout);
        BoardingDropActivityV2 points = next(BoardingDropActivityV2.class);
        tap(points, "Kashmere Gate ISBT");
        tap(points, "Sindhi Camp");

        PartnerBusSeatSelectionActivity seats = next(PartnerBusSeatSelectionActivity.class);
        String sleeper = seats.getString(R.string.shared_sleeper);
        tap(seats, sleeper, R.id.addSeat);
        tap(seats, sleeper, R.id.tvAdd);
        await(seats, "2 Seat");
        HomeRoute.tap(seats.findViewById(R.id.clNextStep));

        CheckOutActivity checkout = next(CheckOutActivity.class);
        type(checkout, R.id.et_booking_name1, "Ravi Kumar");
        type(checkout, R.id.et_age_1, "34");
        HomeRoute.tap(checkout.findViewById(R.id.rb_male_1));
        type(checkout, R.id.et_booking_name2, "Meera Kumar");
        type(checkout, R.id.et_age_2, "31");
        HomeRoute.tap(checkout.findViewById(R.id.rb_female_2));
        type(checkout, R.id.et_booking_number, MOBILE);
        type(checkout, R.id.et_booking_mail, "ravi@example.org");
        HomeRoute.tap(checkout.findViewById(R.id.bt_book_now));
    }

    /** The statuses of the user's bookings by PNR, as the server's history lists them. */
    private Map<String, String> history() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.HOST + "/v1/user/bookings/recent").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + app.getSharedPreferences("myapp", 0).getString("idToken", ""));
        JSONArray list = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data");
        Map<String, String> status = new HashMap<>();
        for (int i = 0; i < list.length(); i++)
            status.put(list.getJSONObject(i).getString("bookingCode"), list.getJSONObject(i).getString("status"));
        return status;
    }
}
