package com.weltavik.zingbus.activityV2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses;
import com.weltavik.zingbus.Parse.ParseTripSearch;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;
import com.weltavik.zingbus.storage.SharedPreferencesManager;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import java.time.LocalDate;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The steps before the stops screen: log in, search a route, pick its first bus as the trip list does. */
public final class TripPick {
    public static final String DATE = LocalDate.now().plusDays(3).toString();

    private TripPick() {}

    /** Logs in through the server and keeps the token where both login screens keep it. */
    public static String logIn(String mobile) throws Exception {
        String token = Backend.token(mobile);
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("myapp", Context.MODE_PRIVATE).edit().putString("idToken", token).commit();
        new ZingbusAppStorage().saveToken(token);
        StaticFields.token = token;
        StaticFields.setIsLogegdIn(true);
        return token;
    }

    /** A GET to the stand-in server as the user of that token. */
    public static String get(String path, String token) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://www.coachline.example" + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        try (java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /**
     * Searches fromCity to toCity on DATE (own fleet or value buses), parses the answer with the app's
     * parser and stores the first bus the way BookingGetTripAdapterV3 does; returns the intent it starts.
     */
    public static Intent pick(String fromCity, String toCity, boolean partner) throws Exception {
        return pick(fromCity, toCity, partner, "");
    }

    /** As pick, with the first bus whose trip id starts with service (the server's service id). */
    public static Intent pick(String fromCity, String toCity, boolean partner, String service) throws Exception {
        String q = "fromCity=" + fromCity + "&toCity=" + toCity + "&tripDate=" + DATE + "&demandSource=B2CANDROID";
        JSONObject data = new JSONObject(Backend.call("GET", (partner ? "/v1/search/valuebus?" : "/v1/search/buses?") + q, null))
                .getJSONObject("data");
        List<BookingBuses> buses = partner
                ? ParseTripSearch.parseValuebusSearch(new JSONArray(data.getString("marketPlaceResult")), data).data
                : ParseTripSearch.availableBookingTripParsing(new JSONArray(data.getString("result")),
                        Robolectric.buildActivity(Activity.class).get(), true).data;
        BookingBuses bus = buses.stream().filter(b -> b.id.startsWith(service)).findFirst().get();
        Context app = RuntimeEnvironment.getApplication();
        new ZingbusAppStorage().storeFinalDate(DATE);
        StaticFields.setGetTripsBookingDate(DATE); // as HomeActivity's search does
        StaticFields.setBOOKING_fromCity(fromCity);
        StaticFields.setBOOKING_toCity(toCity);
        new SelectedBusStorageManager(app, SharedPreferencesManager.getInstance(app)).storeSelectedBusObject(bus);
        StaticFields.setStartmillies(bus.startTimeInMills);
        StaticFields.setCOPYCOUPON(bus.couponCode);
        StaticFields.setUseZingcash(bus.useZingCash);
        StaticFields.setBOOKING_tripId(bus.id);
        StaticFields.setBOOKING_scheduleId(bus.scheduleId);
        StaticFields.setIsVirtual(bus.isVirtualTrip);
        StaticFields.setIsRefresh(true);
        StaticFields.setNOTHING(!bus.useZingCash && (bus.couponCode == null || bus.couponCode.isEmpty()));
        return new Intent(app, BoardingDropActivityV2.class).putExtra("TASK", "BOARD");
    }
}
