package com.weltavik.zingbus.carpoolPackage;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.Gson;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.Fragments.bookingHistoryPackage.fragment.BookingsHistoryFragment;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.activity.Search;
import com.weltavik.zingbus.activity.TripSearchActivityV3;
import com.weltavik.zingbus.carpoolPackage.activity.CarpoolRideDetailsActivity;
import com.weltavik.zingbus.carpoolPackage.activity.CarpoolTripDetailsActivity;
import com.weltavik.zingbus.carpoolPackage.model.CarpoolTripModel;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the carpool tests: log in, pick the server's ride pt1 on a day (stored, or from the search), the Aadhaar OTP the server logs. */
final class Carpool {
    static final String MOBILE = "9123400008";
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    static {
        // the server's log lines reach this JVM's stdout (Backend copies them); keep a copy to read the Aadhaar OTP
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override public void write(int b) { out.write(b); synchronized (LOG) { LOG.write(b); } }
            @Override public void write(byte[] b, int off, int len) { out.write(b, off, len); synchronized (LOG) { LOG.write(b, off, len); } }
        }, true));
    }

    private Carpool() {}

    /** Logs in through the server and stores the token as the login screen does. */
    static String login() throws Exception {
        String token = Backend.token(MOBILE);
        RuntimeEnvironment.getApplication().getSharedPreferences("myapp", Context.MODE_PRIVATE).edit().putString("idToken", token).commit();
        new ZingbusAppStorage().saveToken(token);
        return token;
    }

    static String rideOn(LocalDate day) {
        return "pt1_" + day.format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** The trip a carpool list item hands to the ride screen (Delhi to Chandigarh). */
    static void storeTrip(String poolTripId) {
        CarpoolTripModel trip = new Gson().fromJson("{\"poolTripId\":\"" + poolTripId + "\",\"fromCityGroupId\":\"c_del\",\"toCityGroupId\":\"c_chd\","
                + "\"fromCity\":{\"_id\":\"c_del\",\"name\":\"Delhi\"},\"toCity\":{\"_id\":\"c_chd\",\"name\":\"Chandigarh\"}}", CarpoolTripModel.class);
        new CarpoolStorageManager().storeTrip(trip);
    }

    /** Searches Delhi to Chandigarh on that day, opens the carpool tab and taps its ride (pt1): the ride screen it opens. */
    static CarpoolRideDetailsActivity rideFromSearch(LocalDate day) throws InterruptedException {
        TripSearchActivityV3 trips = Search.open(day.toString(), "delhi", "chandigarh", false);
        HomeRoute.tap(trips.findViewById(R.id.carpool));
        View ride = Search.card(trips.findViewById(R.id.view_pager), R.id.ll_carpool_trips, R.id.selectSeatBtn);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        org.junit.Assert.assertEquals("Select seats|", Search.texts(ride));
        HomeRoute.tap(ride);
        return Robolectric.buildActivity(CarpoolRideDetailsActivity.class, Search.next()).setup().get();
    }

    /** The last Aadhaar OTP the server logged. */
    static String aadharOtp() throws InterruptedException {
        String[] otp = new String[1];
        Backend.await(() -> {
            Matcher m;
            synchronized (LOG) {
                m = Pattern.compile("Aadhaar OTP for \\d+ \\(\\w+\\): (\\d{6})").matcher(LOG.toString(StandardCharsets.UTF_8));
            }
            while (m.find()) otp[0] = m.group(1);
            return otp[0] != null;
        });
        synchronized (LOG) { LOG.reset(); }
        return otp[0];
    }

    /** Calls the server as the app would, with the user's token. */
    static JSONObject api(String method, String path, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://www.coachline.example" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream o = c.getOutputStream()) { o.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Books two seats (Asha, F and Ravi, M) at the server and returns the booking code. */
    static String book(String token, String poolTripId) throws Exception {
        return api("POST", "/v1/carpool/booking", "{\"poolTripId\":\"" + poolTripId + "\",\"userDetails\":[{\"name\":\"Asha Verma\",\"age\":29,\"gender\":\"F\"},"
                + "{\"name\":\"Ravi Verma\",\"age\":31,\"gender\":\"M\"}]}", token).getJSONArray("data").getJSONObject(0).getString("zingPoolBookingCode");
    }

    /** Opens the bookings tab of home and taps the one carpool booking there, once listed with that status; returns the ticket it opens. */
    static CarpoolTripDetailsActivity ticketFromBookingsTab(String status) throws InterruptedException {
        StaticFields.setIsLogegdIn(true);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BookingsHistoryFragment(), "HISTORY").commitNow();
        View[] row = new View[1];
        Backend.await(() -> {
            for (Fragment f : home.getSupportFragmentManager().findFragmentByTag("HISTORY").getChildFragmentManager().getFragments())
                if (f.getView() != null && f.getView().findViewById(R.id.rootLay) != null) row[0] = f.getView().findViewById(R.id.rootLay);
            return row[0] != null && status.equals(((android.widget.TextView) row[0].findViewById(R.id.statusTv)).getText().toString());
        });
        row[0].performClick();
        Intent ticket;
        do ticket = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!CarpoolTripDetailsActivity.class.getName().equals(ticket.getComponent().getClassName()));
        return Robolectric.buildActivity(CarpoolTripDetailsActivity.class, ticket).setup().get();
    }
}
