/*
 * Drives the boarding-and-drop screen against the local backend. Each test logs in, builds the
 * screen from a trip that TripPick searched and chose, and waits for a visible station list with
 * rows. It then taps or touches rows and buttons and checks the intent extras of the next screen.
 * list and shownList return whichever RecyclerView is shown at that moment, so the same row and
 * name helpers read the boarding list and, once a boarding point is picked, the dropping list.
 * Login and trip choice live in static fields that outlive a test, so TripPick.freshStart runs
 * both before and after each one.
 */
package com.weltavik.zingbus.activityV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.activity.BoardingLocationActivity;
import com.weltavik.zingbus.activity.BookSeatsActivity;
import com.weltavik.zingbus.activity.PartnerBusSeatSelectionActivity;
import com.weltavik.zingbus.login.ui.LoginActivity;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** Choose boarding and drop points for the bus picked, then on to seat selection. */
@RunWith(RobolectricTestRunner.class)
public class BoardingDropActivityV2Test {
    private Application app;

    @After
    public void tearDown() {
        // Clears the static login flag, the token and the preference singleton so that the next
        // test does not inherit this login.
        TripPick.freshStart();
    }

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Runs before logIn so that the preference singleton is bound again to this test's
        // application before the token is written through it.
        TripPick.freshStart();
        app = RuntimeEnvironment.getApplication();
        // Every test starts logged in as this number. The stale-token test overwrites the saved
        // token afterwards.
        TripPick.logIn("9876543210");
    }

    /** The shown station list (a visible RecyclerView with rows), as the phone lays it out. */
    static RecyclerView list(View v) {
        HomeRoute.settle();
        return shownList(v);
    }

    private static RecyclerView shownList(View v) {
        // A view that is not VISIBLE hides its whole subtree, so a list that is hidden, or that
        // sits inside a hidden container, is never returned. This is what tells the shown list
        // from the other one.
        if (v.getVisibility() != View.VISIBLE) return null;
        // A RecyclerView counts only if it has an adapter with at least one item. An empty list is
        // passed over, and as a ViewGroup its children are still searched.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0)
            return (RecyclerView) v;
        // Searches depth-first in child order, so the first shown list in layout order is
        // returned.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = shownList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        return null;
    }

    /** A row of the shown list, scrolled into the list as a user scrolls to it. */
    static View row(Activity a, int row) {
        RecyclerView l = list(a.getWindow().getDecorView());
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the list
        // is scrolled to the row and settled first. A row past the adapter's count still yields
        // null and fails with a NullPointerException.
        l.scrollToPosition(row);
        HomeRoute.settle();
        return l.findViewHolderForAdapterPosition(row).itemView;
    }

    /**
     * Both the boarding and the drop rows keep the stop's name in tv_station_name_drop, so name
     * works on either list.
     */
    static String name(Activity a, int row) {
        return ((TextView) row(a, row).findViewById(R.id.tv_station_name_drop)).getText().toString();
    }

    static BoardingDropActivityV2 open(Intent intent) throws InterruptedException {
        BoardingDropActivityV2 a = Robolectric.buildActivity(BoardingDropActivityV2.class, intent).setup().get();
        // The stops come from the server after setup, so open returns only once a shown list has
        // at least one row.
        Backend.await(() -> list(a.getWindow().getDecorView()) != null);
        return a;
    }

    /** The next screen started (the location permission request is skipped). */
    private Intent next() throws InterruptedException {
        // The lambda can only capture effectively final locals, so a one-element array keeps the
        // intent found by the last poll.
        Intent[] next = new Intent[1];
        // Each poll takes one started intent off the queue. Intents with no component, or with a
        // component in Robolectric's package, are dropped, and polling goes on until a real screen
        // turns up.
        Backend.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && next[0].getComponent() != null
                && !next[0].getComponent().getPackageName().startsWith("org.robolectric"));
        return next[0];
    }

    /** Picks a boarding row, waits for the drop list, picks a drop row. */
    static void pickBoth(BoardingDropActivityV2 a, int boarding, int drop) throws InterruptedException {
        HomeRoute.tap(row(a, boarding));
        // Tapping a boarding row switches the screen to the drop list. Without this wait, the drop
        // index would be read from the boarding list.
        Backend.await(() -> list(a.getWindow().getDecorView()).getId() == R.id.droppingStnRecyclerView);
        HomeRoute.tap(row(a, drop));
    }

    @Test
    public void ownFleetBusShowsLoungeThenPicksBoardingAndDropAndOpensSeatMap() throws Exception {
        // For this own-fleet Delhi to Manali bus, the boarding list starts with Akshardham and
        // then Kashmere Gate ISBT.
        BoardingDropActivityV2 a = open(TripPick.pick("delhi", "manali", false));
        assertEquals("Akshardham", name(a, 0));
        assertEquals("Kashmere Gate ISBT", name(a, 1));
        // a stop's name, time and Select stand together in the list's window
        View first = row(a, 0);
        View[] stop = {first.findViewById(R.id.tv_station_name_drop), first.findViewById(R.id.tv_station_time_drop), first.findViewById(R.id.rb_radio_button_drop)};
        // Each view is first brought into reach. Its global visible rectangle must then be exactly
        // as tall as the view, so a view clipped by the list's edge fails.
        for (View v : stop) HomeRoute.reach(v);
        android.graphics.Rect seen = new android.graphics.Rect();
        for (View v : stop) assertTrue(v + " whole in the list's window", v.getGlobalVisibleRect(seen) && seen.height() == v.getHeight());
        // The time must look like "07:45 PM": two-digit hour and minutes, a space, then AM or PM.
        assertTrue(((TextView) stop[1]).getText().toString().matches("\\d\\d:\\d\\d [AP]M"));
        // each stop offers Navigate, with its word and picture
        HomeRoute.assertShown(row(a, 1).findViewById(R.id.navigateStationImageView));
        HomeRoute.assertShown(row(a, 1).findViewById(R.id.navigateStationTV));
        assertEquals("Navigate", ((TextView) row(a, 1).findViewById(R.id.navigateStationTV)).getText().toString());
        // the Boarding and Drop tabs switch the list
        HomeRoute.tap(a.findViewById(R.id.ll_drop));
        // The tab taps are checked through the id of the list that is shown afterwards, because
        // the helpers always read that list.
        Backend.await(() -> list(a.getWindow().getDecorView()).getId() == R.id.droppingStnRecyclerView);
        HomeRoute.tap(a.findViewById(R.id.ll_board));
        Backend.await(() -> list(a.getWindow().getDecorView()).getId() == R.id.boardingPointStationRecyclerView);
        // Row 1 is Kashmere Gate ISBT, the only stop the lounge test treats as having a lounge, so
        // its details link is present there.
        row(a, 1).findViewById(R.id.tvLoungeDetails).performClick();
        // Idling the main looper lets the bottom sheet's fragment transaction commit before it is
        // looked up by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("LoungeDetailsBottomSheet"));

        // Boarding row 1 is Kashmere Gate and drop row 0 is the Manali bus stand. The "key" extra
        // then joins their ids as "s_del_kg - s_man_bs".
        pickBoth(a, 1, 0);
        Intent seats = next();
        assertEquals(BookSeatsActivity.class.getName(), seats.getComponent().getClassName());
        assertEquals("s_del_kg", seats.getStringExtra("bpId"));
        assertEquals("s_man_bs", seats.getStringExtra("dpId"));
        assertEquals("s_del_kg - s_man_bs", seats.getStringExtra("key"));
        assertEquals("Manali Bus Stand", seats.getStringExtra("toStnName"));
        assertNotNull(seats.getParcelableExtra("BpDpResponse"));
    }

    /** A touch on a stop's Select picks it (boarding, then drop), and Proceed then goes on to the seats. */
    private void selectTouchedPicksTheStops(Intent trip, Class<?> seatsScreen, String boarding) throws Exception {
        BoardingDropActivityV2 a = open(trip);
        // A real touch is routed through the activity at the button's place on screen, so the
        // radio button is brought into reach before it is touched.
        HomeRoute.touch(a, HomeRoute.reach(row(a, 0).findViewById(R.id.rb_radio_button_drop)));
        HomeRoute.tap(a.findViewById(R.id.bt_proceed));
        // Proceed is pressed with only a boarding point picked. A latest toast other than the
        // boarding-first message shows that the touch counted as a pick.
        assertNotEquals("a touch on Select picks the boarding point", "Choose Boarding point first", ShadowToast.getTextOfLatestToast());
        Backend.await(() -> list(a.getWindow().getDecorView()).getId() == R.id.droppingStnRecyclerView);
        HomeRoute.touch(a, HomeRoute.reach(row(a, 0).findViewById(R.id.rb_radio_button_drop)));
        assertTrue(((android.widget.RadioButton) row(a, 0).findViewById(R.id.rb_radio_button_drop)).isChecked());
        // Clears started intents and toasts from the earlier steps, so that next() and the toast
        // check see only what the second Proceed does.
        shadowOf(app).clearNextStartedActivities();
        ShadowToast.reset();
        HomeRoute.tap(a.findViewById(R.id.bt_proceed));
        // A null latest toast means Proceed raised no message about a missing stop.
        assertEquals("a touch on Select picks the drop point", null, ShadowToast.getTextOfLatestToast());
        Intent seats = next();
        assertEquals(seatsScreen.getName(), seats.getComponent().getClassName());
        assertEquals(boarding, seats.getStringExtra("bpId"));
    }

    @Test
    public void aTouchOnSelectPicksTheStopAndProceedGoesOn() throws Exception {
        // The partner bus opens the partner seat screen, and its first boarding stop is s_del_kg.
        // The own-fleet bus on the next line opens BookSeatsActivity, and its first stop is
        // s_del_ak.
        selectTouchedPicksTheStops(TripPick.pick("delhi", "jaipur", true), PartnerBusSeatSelectionActivity.class, "s_del_kg");
        selectTouchedPicksTheStops(TripPick.pick("delhi", "manali", false), BookSeatsActivity.class, "s_del_ak");
    }

    @Test
    public void aDirectTripsStopRowsShowNoLoungeLineUnlessTheStopHasALounge() throws Exception {
        // For each trip, tab 0 checks the boarding list. Tab 1 then checks the drop list that
        // picking a boarding point brings up.
        for (Intent trip : new Intent[]{TripPick.pick("delhi", "manali", false), TripPick.pick("delhi", "jaipur", true)}) {
            BoardingDropActivityV2 a = open(trip);
            for (int tab = 0; tab < 2; tab++) {
                RecyclerView l = list(a.getWindow().getDecorView());
                for (int i = 0; i < l.getAdapter().getItemCount(); i++) {
                    View r = row(a, i);
                    boolean lounge = "Kashmere Gate ISBT".equals(name(a, i));
                    // isShown is false when the view or any ancestor is not visible. So every
                    // connecting-trip lounge widget must be hidden on every row.
                    for (int id : new int[]{R.id.loungeAccess, R.id.pickupLoungeAccess, R.id.tvGetLoungeAccess, R.id.viewGetLoungeAccess, R.id.tvStationLoungeDetails,
                            R.id.tvLoungeAddress, R.id.tvLoungeCabPickupTime, R.id.tvLoungeCabDropTime})
                        assertTrue(name(a, i) + ": no connecting trip's lounge line", !r.findViewById(id).isShown());
                    // The stop's own lounge line and details link show exactly when the row is
                    // Kashmere Gate ISBT.
                    for (int id : new int[]{R.id.tvLoungeAccess, R.id.tvLoungeDetails})
                        assertEquals(name(a, i) + ": its own lounge line", lounge, r.findViewById(id).isShown());
                    if (lounge) HomeRoute.assertShown(r.findViewById(R.id.tvLoungeDetails));
                    HomeRoute.assertShown(r.findViewById(R.id.rb_radio_button_drop));
                }
                // Only after the boarding tab is row 0 tapped to switch lists. On the second pass
                // the drop list is already shown, so the wait returns at once.
                if (tab == 0) HomeRoute.tap(row(a, 0));
                Backend.await(() -> list(a.getWindow().getDecorView()).getId() == R.id.droppingStnRecyclerView);
            }
        }
    }

    @Test
    public void partnerBusOpensPartnerSeatSelectionAndProceedNeedsABoardingPointFirst() throws Exception {
        BoardingDropActivityV2 a = open(TripPick.pick("delhi", "jaipur", true));
        // Proceed is pressed before any stop is picked, and must answer only with the toast.
        HomeRoute.tap(a.findViewById(R.id.bt_proceed));
        assertEquals("Choose Boarding point first", ShadowToast.getTextOfLatestToast());
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) assertEquals(null, started.getComponent());

        // On the partner trip, boarding row 0 is s_del_kg and drop row 0 is s_jai_sc.
        pickBoth(a, 0, 0);
        Intent seats = next();
        assertEquals(PartnerBusSeatSelectionActivity.class.getName(), seats.getComponent().getClassName());
        assertEquals("s_del_kg", seats.getStringExtra("bpId"));
        assertEquals("s_jai_sc", seats.getStringExtra("dpId"));
    }

    @Test
    public void withALocationFixTheBoardingStopsShowTheirDistance() throws Exception {
        // Grants the location permission and sets a last known GPS fix, so the screen can read a
        // location without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // The same coordinates as the geocoder's Delhi place, so this test and the typed-address
        // test expect the same distances.
        here.setLatitude(28.7000);
        here.setLongitude(77.2270);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        BoardingDropActivityV2 a = open(TripPick.pick("delhi", "manali", false));
        String near = ((TextView) row(a, 1).findViewById(R.id.tv_station_km_drop)).getText().toString();
        String far = ((TextView) row(a, 0).findViewById(R.id.tv_station_km_drop)).getText().toString();
        // The regexes need one decimal and " km". Row 1 (Kashmere Gate) must read 3.x km, and row
        // 0 (Akshardham) must read between 10.0 and 19.9 km.
        assertTrue(near, near.matches("3\\.\\d km"));
        assertTrue(far, far.matches("1\\d\\.\\d km"));
    }

    /** Robolectric has no geocoding service: this one knows one place near the Delhi stops. */
    @Implements(Geocoder.class)
    public static class OnePlaceGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            // Names starting with "Vashisht" get the Manali address and names starting with
            // "Majnu" get the Delhi one. Any other name, such as "Connaught Place, Delhi", gets an
            // empty list. The address is built first but returned only for those two prefixes.
            boolean manali = name.startsWith("Vashisht");
            Address a = new Address(Locale.ENGLISH);
            a.setAddressLine(0, manali ? "Vashisht Temple, Manali" : "Majnu Ka Tilla, Delhi");
            a.setLatitude(manali ? 32.2600 : 28.7000);
            a.setLongitude(manali ? 77.1880 : 77.2270);
            return name.startsWith("Majnu") || manali ? List.of(a) : List.of();
        }
    }

    @Test
    @Config(shadows = OnePlaceGeocoder.class)
    public void aTypedBoardingAddressReloadsTheStopsAroundIt() throws Exception {
        BoardingDropActivityV2 a = open(TripPick.pick("delhi", "manali", false));
        // Tapping the nearest-boarding text starts BoardingLocationActivity with type 1. The drop
        // test shows type 2 for the drop side.
        com.weltavik.zingbus.HomeRoute.tap(a.findViewById(R.id.nearestBoardingTV));
        Intent pick = next();
        assertEquals(BoardingLocationActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("type", 0));

        // The picker is built by hand from the started intent, because Robolectric only records
        // that intent and does not start the activity.
        BoardingLocationActivity place = Robolectric.buildActivity(BoardingLocationActivity.class, pick).setup().get();
        TextView field = place.findViewById(R.id.et_boarding_place);
        HomeRoute.assertShown(field);
        assertEquals("Type an address or a place", field.getHint().toString());
        field.setText("Majnu Ka Tilla, Delhi");
        // list_boarding_place is a static field of the picker. It gets rows once suggestions for
        // the typed text arrive.
        Backend.await(() -> BoardingLocationActivity.list_boarding_place.getCount() > 0);
        android.widget.ListView l = BoardingLocationActivity.list_boarding_place;
        // Clicks suggestion 0 with a view made by the adapter. The picker then geocodes it and
        // finishes with a result.
        l.performItemClick(l.getAdapter().getView(0, null, l), 0, 0);
        assertTrue(place.isFinishing());
        // Robolectric passes no result between activities, so the picker's result code and intent
        // are handed to the stops screen as the answer to pick.
        shadowOf(a).receiveResult(pick, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        assertEquals("Majnu Ka Tilla, Delhi", ((TextView) a.findViewById(R.id.txt_boarding_current_location_name_drop)).getText().toString());
        // the current-location row: icon, place and close side by side
        View icon = a.findViewById(R.id.imgv_boarding_current_icon_drop), label = a.findViewById(R.id.txt_boarding_current_location_name_drop),
                close = a.findViewById(R.id.imgv_boarding_current_cross_drop);
        for (View v : new View[]{icon, label, close}) HomeRoute.assertShown(v);
        // Each view's right edge must not pass the next view's left edge, so the icon, place and
        // close button sit in that order without overlap.
        assertTrue(icon.getRight() <= label.getLeft() && label.getRight() <= close.getLeft());
        // With the typed place as origin, Kashmere Gate must read 3.x km, as it does with the GPS
        // fix at the same point.
        Backend.await(() -> ((TextView) row(a, 1).findViewById(R.id.tv_station_km_drop)).getText().toString().matches("3\\.\\d km"));
    }

    @Test
    @Config(shadows = OnePlaceGeocoder.class)
    public void aTypedDropAddressAsksForTheNearestStopsAndShowsTheirDistance() throws Exception {
        // "dm1" picks the first bus whose trip id starts with dm1. Its drop list starts with
        // Vashisht Chowk.
        BoardingDropActivityV2 a = open(TripPick.pick("delhi", "manali", false, "dm1"));
        HomeRoute.tap(row(a, 0));
        Backend.await(() -> list(a.getWindow().getDecorView()).getId() == R.id.droppingStnRecyclerView);
        assertEquals("Vashisht Chowk", name(a, 0));
        com.weltavik.zingbus.HomeRoute.tap(a.findViewById(R.id.nearestDropPointTV));
        Intent pick = next();
        assertEquals(2, pick.getIntExtra("type", 0));
        BoardingLocationActivity place = Robolectric.buildActivity(BoardingLocationActivity.class, pick).setup().get();
        ((TextView) place.findViewById(R.id.et_boarding_place)).setText("Vashisht Temple");
        Backend.await(() -> BoardingLocationActivity.list_boarding_place.getCount() > 0);
        android.widget.ListView l = BoardingLocationActivity.list_boarding_place;
        l.performItemClick(l.getAdapter().getView(0, null, l), 0, 0);
        // The picker's result goes back to the stops screen by hand, and distances are then
        // measured from the Vashisht Temple point.
        shadowOf(a).receiveResult(pick, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        // Vashisht Chowk is about 0.6 km away, the bus stand about 1.9 km
        Backend.await(() -> ((TextView) row(a, 0).findViewById(R.id.tv_station_km_drop)).getText().toString().matches("0\\.\\d km"));
        assertTrue(((TextView) row(a, 1).findViewById(R.id.tv_station_km_drop)).getText().toString().matches("1\\.\\d km"));
    }

    @Test
    @Config(shadows = OnePlaceGeocoder.class)
    public void aListedPlaceTheGeocoderCannotFindLeavesThePickerOpen() throws Exception {
        BoardingDropActivityV2 a = open(TripPick.pick("delhi", "manali", false));
        com.weltavik.zingbus.HomeRoute.tap(a.findViewById(R.id.nearestBoardingTV));
        // a suggestion still listed from an earlier search, for which the geocoder finds no place
        java.util.List<String> listed = com.weltavik.zingbus.Utils.StaticFields.LOCATION_LIST_BOARDING;
        // The picker shows this static list, which is shared across tests. It is filled just
        // before the picker is built and emptied right after the click, so no other test sees the
        // entry.
        listed.clear();
        listed.add("Connaught Place, Delhi");
        BoardingLocationActivity place = Robolectric.buildActivity(BoardingLocationActivity.class, next()).setup().get();
        android.widget.ListView l = BoardingLocationActivity.list_boarding_place;
        l.performItemClick(l.getAdapter().getView(0, null, l), 0, 0);
        listed.clear();
        // The geocoder finds nothing for Connaught Place, so the picker must not finish.
        assertTrue(!place.isFinishing());
    }

    @Test
    public void backFromStopsOpenedByANotificationSearchesTheKeptRouteByItsIds() throws Exception {
        // the route the last trip search kept for its notification, as TripSearchActivityV3 keeps it
        com.weltavik.zingbus.Model.NotificationModel kept = new com.weltavik.zingbus.Model.NotificationModel();
        // The stored route carries both city names and ids, and the back press reads from_id and
        // to_id from the ids.
        kept.fromCity = "delhi"; kept.fromCityId = "c_del"; kept.toCity = "manali"; kept.toCityId = "c_man"; kept.date = TripPick.DATE;
        new com.weltavik.zingbus.storage.NotificationStorage().storeNotification(kept);
        BoardingDropActivityV2 a = open(TripPick.pick("delhi", "manali", false).putExtra("notification", true));
        // Drops the intents started while the screen opened, so next() returns the one started by
        // the back press.
        shadowOf(app).clearNextStartedActivities();
        a.onBackPressed();
        Intent search = next();
        assertEquals(com.weltavik.zingbus.activity.TripSearchActivityV3.class.getName(), search.getComponent().getClassName());
        assertEquals("c_del", search.getStringExtra("from_id"));
        assertEquals("c_man", search.getStringExtra("to_id"));
    }

    @Test
    public void aTripTheServerNoLongerHasClosesTheStopsScreen() throws Exception {
        Intent intent = TripPick.pick("delhi", "manali", false);
        // Replaces the trip id set by pick with an id the server does not know.
        com.weltavik.zingbus.Utils.StaticFields.setBOOKING_tripId("dm9_gone");
        // Built directly instead of through open, because open would wait for a list that this
        // trip never shows.
        BoardingDropActivityV2 a = Robolectric.buildActivity(BoardingDropActivityV2.class, intent).setup().get();
        Backend.await(a::isFinishing);
        assertEquals("Something went wrong please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTokenTheServerNoLongerAcceptsOpensLogin() throws Exception {
        // Replaces the token that setUp saved with one the server rejects.
        new ZingbusAppStorage().saveToken("stale.token.value");
        open401(TripPick.pick("delhi", "manali", false));
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    private void open401(Intent intent) {
        // Builds the screen without waiting for a station list. The stale token gets no stops,
        // only a switch to the login screen.
        Robolectric.buildActivity(BoardingDropActivityV2.class, intent).setup();
    }
}
