package com.weltavik.zingbus;

import android.content.Context;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** Bookings made on the stand-in server as the app makes them: seat hold, booking, then the gateway's answer. */
public final class Trips {
    public static final String MOBILE = "9876543210";
    /** Where a gateway tells the stand-in server that an order was paid. */
    public static final String GATEWAY = Backend.HOST + "/stub/pay";

    private Trips() {}

    /** Logs in as the seeded user and stores the token where the app keeps it. */
    public static String login() throws Exception {
        String token = Backend.token(MOBILE);
        RuntimeEnvironment.getApplication().getSharedPreferences("myapp", Context.MODE_PRIVATE)
                .edit().putString("idToken", token).commit();
        new com.weltavik.zingbus.storage.ZingbusAppStorage().saveToken(token); // where the screens read it (as login stores it)
        return token;
    }

    /** The Delhi - Jaipur seater leaving at 07:00, days from today. */
    public static String tripId(int days) {
        return "dj1_" + LocalDate.now(ZoneId.systemDefault()).plusDays(days).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** Holds and books seats 2 and 3 for two passengers; answers the booking's data (bookingCode, order, sessionId). */
    public static JSONObject book(String token, String tripId) throws Exception {
        return book(token, tripId, "");
    }

    /** As book, with that coupon code. */
    public static JSONObject book(String token, String tripId, String coupon) throws Exception {
        call("GET", "/v1/search/bus/route/seat?tripId=" + tripId + "&seats=2,3", null, token);
        return new JSONObject(call("POST", "/v1/booking", "{\"tripId\":\"" + tripId + "\",\"seats\":[\"2\",\"3\"],\"couponCode\":\"" + coupon + "\",\"seatsToBook\":["
                + "{\"name\":\"Asha Verma\",\"age\":29,\"gender\":\"F\"},{\"name\":\"Rohan Verma\",\"age\":33,\"gender\":\"M\"}]}", token))
                .getJSONObject("data");
    }

    /** A booking five days ahead, paid through the gateway; answers its PNR. */
    public static String paidBooking(String token) throws Exception {
        return paidBooking(token, 5);
    }

    public static String paidBooking(String token, int days) throws Exception {
        JSONObject b = book(token, tripId(days));
        Backend.call("POST", "/stub/pay", "{\"order\":\"" + b.getString("order") + "\"}");
        return b.getString("bookingCode");
    }

    /** The booking as the server holds it. */
    public static JSONObject fetch(String token, String pnr) throws Exception {
        return new JSONObject(call("GET", "/v1/booking/fetch?pnr=" + pnr + "&bookingCollection=ZINGBUS", null, token))
                .getJSONArray("data").getJSONObject(0);
    }

    public static String call(String method, String path, String body, String token) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(Backend.HOST + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes("UTF-8"));
        }
        return new String((c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(), "UTF-8");
    }
}
