package com.weltavik.zingbus.activityV2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses;
import com.weltavik.zingbus.Parse.ParseTripSearch;
import com.weltavik.zingbus.earlyAccessCard.EacParser;
import com.weltavik.zingbus.earlyAccessCard.model.Discounts;
import com.weltavik.zingbus.earlyAccessCard.model.EacBooking;
import com.weltavik.zingbus.earlyAccessCard.model.LineOfBusiness;
import com.weltavik.zingbus.loyaltyPass.LoyaltyPassParser;
import com.weltavik.zingbus.loyaltyPass.model.LoyaltyPassBooking;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;
import com.weltavik.zingbus.storage.SharedPreferencesManager;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The steps before the stops screen: log in, search a route, pick its first bus as the trip list does. */
public final class TripPick {
    public static final String DATE = LocalDate.now().plusDays(3).toString();

    private TripPick() {}

    /**
     * A fresh install for each test: the app's preference singleton is bound again to this test's
     * application (Robolectric clears preferences between tests) and nobody is logged in.
     */
    public static void freshStart() {
        org.robolectric.util.ReflectionHelpers.setStaticField(SharedPreferencesManager.class, "sharedPreferencesManager", null);
        StaticFields.setIsLogegdIn(false);
        StaticFields.token = null;
    }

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

    /** Keeps the user's profile as the profile tab (ProfileFragment) does once opened; checkout reads it. */
    public static void openProfile(String token) throws Exception {
        JSONObject d = new JSONObject(get("/v1/user/profile", token)).getJSONObject("data");
        Context app = RuntimeEnvironment.getApplication();
        new com.weltavik.zingbus.storage.ProfileStorageManager(app, SharedPreferencesManager.getInstance(app)).storeProfile(
                new com.weltavik.zingbus.profile.model.UserProfile(d.optString("name"), d.optString("email"), d.optLong("mobileNo"),
                        d.optInt("zingCashWalletAmount"), d.optString("referralCode"), d.optBoolean("isReferralUsed"),
                        d.optInt("referralBonus"), d.optInt("referrerBonus"), d.optBoolean("isUserProfileUpdateMarked"),
                        d.optString("gender"), d.optLong("dateOfBirth"), d.optString("profileImg")));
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
        SelectedBusStorageManager store = new SelectedBusStorageManager(app, SharedPreferencesManager.getInstance(app));
        // the route's pass and early-access card, kept by TripSearchActivityV3 from the streamed search's tripMetaData
        JSONObject meta = new JSONObject(Backend.call("GET", "/v1/search/buses?" + q + "&isGdsAllowed=true", null).split("\n")[0])
                .getJSONObject("tripMetaData");
        store.storeLoyaltyPassBookingObject(meta.has("loyaltyPassDetails")
                ? new LoyaltyPassParser().parseLoyaltyPassBookingObject(meta.getJSONObject("loyaltyPassDetails"))
                : new LoyaltyPassBooking(new ArrayList<>(), "", 0, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, new ArrayList<>(), new ArrayList<>()));
        boolean eac = meta.optBoolean("isEarlyAccessCardApplicableOnRoute");
        store.storeIsEarlyAccessCardApplicableOnRoute(eac);
        store.storeEacBookingObject(eac ? new EacParser().parseEacBooking(meta.getJSONObject("earlyAccessCardDetails"))
                : new EacBooking("", "", false, "", new Discounts("", 0), 0, 0, 0, 0, "", 0, 0, new ArrayList<>(), new LineOfBusiness(false, false, false, false)));
        new ZingbusAppStorage().storeFinalDate(DATE);
        StaticFields.setGetTripsBookingDate(DATE); // as HomeActivity's search does
        StaticFields.setBOOKING_fromCity(fromCity);
        StaticFields.setBOOKING_toCity(toCity);
        store.storeSelectedBusObject(bus);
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
