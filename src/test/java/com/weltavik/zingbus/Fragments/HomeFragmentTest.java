/*
 * Robolectric tests that drive the home screen through HomeRoute against a Backend started afresh
 * for each test, and check which screen each action starts and with which Intent extras. The
 * covered actions are the city search form, the banner carousel, push links, and the referral
 * dialog with its contact picker. Most tests clear the application's queue of started activities
 * after opening HomeActivity, act, then read the next queued Intent through the application
 * shadow. The tapBanner and touch helpers fake swipes and taps on the carousel, and referralDialog
 * waits for the dialog to appear. Contacts is a content provider registered under the contacts
 * authority to answer the picker's lookups.
 */
package com.weltavik.zingbus.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import com.weltavik.zingbus.Utils.NumberSelectDialog;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.weltavik.zingbus.Backend;
import com.weltavik.zingbus.HomeRoute;
import com.weltavik.zingbus.Trips;
import com.weltavik.zingbus.activity.DetailActivity;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.activity.GetTripsForSearchActivity;
import com.weltavik.zingbus.activity.GlobalWebPageActivity;
import com.weltavik.zingbus.activity.HomeActivity;
import com.weltavik.zingbus.activity.PlayVideoActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab: the search form, the banner carousel and the referral dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * The application from RuntimeEnvironment, set in setUp; its shadow records the activities
     * started and the permissions granted.
     */
    private Application app;

    /**
     * Runs before every test; StaticFields are static, so without this reset a value left by an
     * earlier test would carry into the next.
     */
    @Before
    public void setUp() throws Exception {
        // a new start of the app (these live as long as its process): the referral offer is due,
        // and the sign-up gift of an earlier login was already shown
        StaticFields.DIALOG_SESSION = true;
        StaticFields.signUpGift = false;
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        // Granted before any screen opens, so HomeActivity finds fine location already allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Writes straight into the field found by id; the cast to TextView fits the city fields and
     * other text inputs alike.
     */
    private static void text(HomeActivity home, int id, String value) {
        ((TextView) home.findViewById(id)).setText(value);
    }

    @Test
    public void searchingTwoKnownCitiesOpensTheResultsAndRemembersThem() throws Exception {
        HomeActivity home = HomeRoute.open(app, null);
        // Drops the starts made while home opened, so the Intent read after Search is the one
        // Search started.
        shadowOf(app).clearNextStartedActivities();
        // the form's fields stand above the Search that reads them; the unused city fields are not shown
        View from = home.findViewById(R.id.atv_from_city), to = home.findViewById(R.id.atv_to_city), search = home.findViewById(R.id.bt_search);
        // One array serves all three views: each getLocationInWindow call overwrites both entries,
        // and only index 1, the y in window coordinates, is kept.
        int[] at = new int[2];
        HomeRoute.tap(from);
        from.getLocationInWindow(at);
        int fromY = at[1];
        HomeRoute.tap(to);
        to.getLocationInWindow(at);
        int toY = at[1];
        HomeRoute.assertShown(search);
        search.getLocationInWindow(at);
        // Strict order down the window: from above to, and to above the Search button.
        assertTrue(fromY < toY && toY < at[1]);
        assertEquals("From", ((TextView) from).getHint().toString());
        assertEquals("To", ((TextView) to).getHint().toString());
        assertFalse(home.findViewById(R.id.from_search_et).isShown());
        assertFalse(home.findViewById(R.id.to_search_et).isShown());
        text(home, R.id.atv_from_city, "Manali, Himachal Pradesh");
        text(home, R.id.atv_to_city, "Delhi, Delhi");
        // The switch swaps the two cities, so the search below runs from Delhi to Manali.
        HomeRoute.tap(home.findViewById(R.id.iv_switch));
        assertEquals("Delhi, Delhi", ((TextView) home.findViewById(R.id.atv_from_city)).getText().toString());
        HomeRoute.tap(home.findViewById(R.id.cv_date_tomorrow));
        HomeRoute.tap(home.findViewById(R.id.bt_search));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GetTripsForSearchActivity.class.getName(), next.getComponent().getClassName());
        // Tomorrow as the test computes it: the current time plus 86400000 ms (24 hours),
        // formatted yyyy-MM-dd in the default time zone.
        String tomorrow = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86400000L));
        // The query carries the swapped pair in lowercase without the state: "Delhi, Delhi"
        // becomes delhi and "Manali, Himachal Pradesh" becomes manali.
        assertEquals("https://www.travelco.example/v1/search/buses?fromCity=delhi&toCity=manali&tripDate=" + tomorrow
                + "&demandSource=B2CANDROID", next.getStringExtra("url"));
        // The "to" stored in the "myapp" preferences is the destination after the swap, as full
        // text.
        assertEquals("Manali, Himachal Pradesh", app.getSharedPreferences("myapp", Context.MODE_PRIVATE).getString("to", ""));
        // Home finishes once it has started the results screen.
        assertTrue(home.isFinishing());
    }

    @Test
    public void aCityTypedWrongIsRefusedWithoutLeavingHome() throws Exception {
        HomeActivity home = HomeRoute.open(app, null);
        shadowOf(app).clearNextStartedActivities();
        text(home, R.id.atv_from_city, "Delhii");
        text(home, R.id.atv_to_city, "Manali, Himachal Pradesh");
        // "Delhii" matches no known city, so Search is refused with a toast naming the from field.
        HomeRoute.tap(home.findViewById(R.id.bt_search));
        assertEquals("Choose from city correctly", ShadowToast.getTextOfLatestToast());
        text(home, R.id.atv_from_city, "Delhi, Delhi");
        // An empty to field is refused with a toast of its own.
        text(home, R.id.atv_to_city, "");
        HomeRoute.tap(home.findViewById(R.id.bt_search));
        assertEquals("Choose To city correctly", ShadowToast.getTextOfLatestToast());
        // Null means that neither refused search started any activity since the queue was cleared.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Builds a single-pointer event at x with y 10, no meta state, and the same down and event
     * time; it is dispatched straight to the view and then recycled back to the event pool.
     */
    private static void touch(View v, int action, float x) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, 10, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Index into StaticFields.crouselList of the banner the test takes to be on screen; it starts
     * at 0 and advances by one on each swipe, wrapping to the start.
     */
    private int bannerShown;

    /** Swipes the carousel on to the next banner of that link type (or asset type) and taps it. */
    private Intent tapBanner(HomeActivity home, String type) {
        // The search for a matching banner begins at bannerShown, so successive calls in one test
        // move forward from the banner already reached.
        View banner = home.findViewById(R.id.InfiniteBannerView);
        // A banner matches on either linkType or assetType; the requested type must occur in the
        // list or the loop never stops.
        while (!type.equals(StaticFields.crouselList.get(bannerShown).linkType) && !type.equals(StaticFields.crouselList.get(bannerShown).assetType)) {
            // A down at x 300 and an up at x 50 is a 250 px right-to-left drag, read as a swipe to
            // the next banner.
            touch(banner, MotionEvent.ACTION_DOWN, 300);
            touch(banner, MotionEvent.ACTION_UP, 50);
            // Wraps by the list size: with four banners, index 3 goes back to 0.
            bannerShown = (bannerShown + 1) % StaticFields.crouselList.size();
        }
        // A down and an up at the same x is read as a tap on the current banner, not a swipe.
        touch(banner, MotionEvent.ACTION_DOWN, 100);
        touch(banner, MotionEvent.ACTION_UP, 100);
        // Returns the activity the tap queued, or null if it started none.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theBannersOpenASearchAWebPageAndAVideo() throws Exception {
        HomeActivity home = HomeRoute.open(app, null);
        shadowOf(app).clearNextStartedActivities();

        // The banners are sought in the order SEARCH, HYPERLINK, VIDEO, and the carousel position
        // carries over between the calls.
        Intent search = tapBanner(home, "SEARCH");
        assertEquals(GetTripsForSearchActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getStringExtra("url").contains("?fromCity=delhi&toCity=manali&tripDate="));

        Intent page = tapBanner(home, "HYPERLINK");
        assertEquals(GlobalWebPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.travelco.example/safety", page.getStringExtra("url"));

        Intent video = tapBanner(home, "VIDEO");
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://videos.example/watch?v=Zb1Tour2024", video.getStringExtra("play_url"));
        assertEquals("A night on our sleeper", video.getStringExtra("description"));
    }

    @Test
    public void pushLinksOpenTheirSearchRatingAndTracking() throws Exception {
        // a search push: the results for that pair and date
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86400000L));
        // The push arrives as extras on the Intent that opens home; "type" picks the screen, and
        // pnr stays empty for a search.
        HomeRoute.open(app, new Intent().putExtra("type", "SEARCH_LINK").putExtra("pnr", "").putExtra("fromCity", "delhi")
                .putExtra("toCity", "manali").putExtra("tripDate", day).putExtra("inventoryType", "ZINGBUS"));
        // Builds the activity that home queued, from that Intent.
        GetTripsForSearchActivity trips = HomeRoute.start(GetTripsForSearchActivity.class, HomeRoute.nextStarted(app));
        android.widget.ListView list = trips.findViewById(R.id.ll_result_trips);
        // Waits until the result list has loaded two trips from the Backend.
        HomeRoute.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertTrue(trips.getIntent().getStringExtra("url").endsWith("?fromCity=delhi&toCity=manali&tripDate=" + day + "&demandSource=B2CANDROID"));

        // a rating push: that booking's rating, sent as the booking list's is
        String pnr = Trips.paidBooking(new ZingbusAppStorage().getToken());
        // The rating push names the paid booking by its pnr.
        HomeRoute.restart(app, new Intent().putExtra("type", "RATING").putExtra("pnr", pnr).putExtra("bookingType", "ZINGBUS"));
        Intent rating = HomeRoute.nextStarted(app);
        // Rating is hosted by DetailActivity, which reads whichFragment to choose
        // BasicRatingFragment.
        assertEquals("BasicRatingFragment", rating.getStringExtra("whichFragment"));
        // Five stars starts a further DetailActivity, and Submit is tapped there.
        HomeRoute.tap(HomeRoute.start(DetailActivity.class, rating).findViewById(R.id.llStar5));
        HomeRoute.tap(HomeRoute.start(DetailActivity.class, HomeRoute.nextStarted(app)).findViewById(R.id.submit));
        HomeRoute.await(() -> "Ratings Submitted Successfully".equals(ShadowToast.getTextOfLatestToast()));

        // a tracking push: that booking's tracking page
        HomeRoute.restart(app, new Intent().putExtra("type", "TRACKING").putExtra("bookingId", pnr));
        Intent tracking = HomeRoute.nextStarted(app);
        assertEquals(GlobalWebPageActivity.class.getName(), tracking.getComponent().getClassName());
        // The tracking address is built from the bookingId extra, with the initiator appended.
        assertEquals("https://tracer.travelco.example/customerTracking/" + pnr + "?initiator=B2CANDROID", tracking.getStringExtra("url"));
    }

    /** The referral dialog the home tab offers a user without bookings, once per start of the app. */
    private static Dialog referralDialog() throws InterruptedException {
        // A one-element array, because the lambda can capture only effectively final locals but
        // still needs to hand back the dialog it finds.
        Dialog[] found = new Dialog[1];
        HomeRoute.await(() -> {
            // Scans every dialog shown so far; a later match overwrites an earlier one, and only a
            // dialog still showing that holds the Apply view counts.
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && d.findViewById(R.id.txt_referral_apply) != null) found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void aNewUserIsOfferedTheReferralDialogWhichRefusesAWrongCodeAndAppliesARealOne() throws Exception {
        // Opened with a mobile number, as a new user, so the referral dialog is offered.
        HomeActivity home = HomeRoute.open(app, "9123456780", null);
        Dialog dialog = referralDialog();
        TextView apply = dialog.findViewById(R.id.txt_referral_apply);
        assertEquals("Apply", apply.getText().toString());
        EditText field = dialog.findViewById(R.id.et_referral_number);
        assertEquals("Referrer's mobile number", field.getHint().toString());
        // the dialog is wide enough for its words: the field's hint and Apply read whole
        HomeRoute.assertShown(field);
        HomeRoute.assertShown(apply);
        // measureText gives the string's width in pixels in the view's own font and size.
        assertTrue(apply.getWidth() >= apply.getPaint().measureText("Apply"));
        assertTrue(field.getWidth() >= field.getPaint().measureText(field.getHint().toString()));

        TextView message = dialog.findViewById(R.id.txt_referral_message);
        // The message stays hidden until an Apply fails.
        assertEquals(View.GONE, message.getVisibility());
        ((EditText) dialog.findViewById(R.id.et_referral_number)).setText("NOSUCH1");
        HomeRoute.tap(apply);
        // The button's label turning to RETRY marks the end of the refused request.
        HomeRoute.await(() -> "RETRY".contentEquals(apply.getText()));
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("Invalid Referral Code", message.getText().toString());

        TextView wallet = home.findViewById(R.id.txt_home_zingcash);
        // The wallet must show a plain integer, or parseInt throws a NumberFormatException.
        int before = Integer.parseInt(wallet.getText().toString());
        // the referrer's mobile number, as the field asks
        ((EditText) dialog.findViewById(R.id.et_referral_number)).setText(HomeRoute.MOBILE);
        apply.performClick();
        HomeRoute.await(() -> "Referral Applied successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        HomeRoute.await(() -> wallet.getText().toString().equals("" + (before + 50))); // the referee bonus
        // Reopening home with the default account reads the referrer's wallet.
        TextView referrers = HomeRoute.open(app, null).findViewById(R.id.txt_home_zingcash);
        HomeRoute.await(() -> referrers.getText().toString().equals("350")); // the seeded 250 and the referrer's 100
    }

    /** The phone's contacts, as the contacts app answers: one person with a mobile and a work number. */
    public static class Contacts extends ContentProvider {
        /**
         * Projection, selection, arguments and sort are ignored, so every lookup gets the same
         * fixed rows.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Paths under /data/phones are phone lookups; any other path is answered with the
            // contact itself.
            if (uri.getPath().startsWith("/data/phones")) {
                // data1 and data2 are the column names that ContactsContract uses for a phone
                // row's number and type.
                MatrixCursor phones = new MatrixCursor(new String[] {"data1", "data2"});
                phones.addRow(new Object[] {"98765 43210", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE});
                phones.addRow(new Object[] {"+91 91234-56789", ContactsContract.CommonDataKinds.Phone.TYPE_WORK});
                return phones;
            }
            // A single contact with _ID 7 that has a phone number, matching the contact URI that
            // the test hands back from the picker.
            MatrixCursor person = new MatrixCursor(new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            person.addRow(new Object[] {"7", "1"});
            return person;
        }

        /**
         * Returning true marks the provider as loaded; the write methods do nothing, since the
         * picker flow only reads.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aContactWithTwoNumbersLetsTheUserPickOneForTheReferralField() throws Exception {
        // Registered under ContactsContract.AUTHORITY, so the screen's contact queries reach
        // Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        HomeActivity home = HomeRoute.open(app, "9123456780", null);
        Dialog referral = referralDialog();

        referral.findViewById(R.id.iv_referral_contact).performClick();
        // The contact icon starts a pick for a result, and the activity's shadow records it.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Hands back contact 7 as the picked result, as the contacts app would.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        HomeRoute.settle();

        Dialog numbers = ShadowDialog.getLatestDialog();
        assertTrue(numbers instanceof NumberSelectDialog);
        // The first row shows the mobile number exactly as stored.
        assertEquals("98765 43210", ((TextView) numbers.findViewById(R.id.txt_dialog_selectnum)).getText().toString());
        // Picks the second row, the work number "+91 91234-56789".
        HomeRoute.tap(numbers.findViewById(R.id.txt_dialog_selectnum1));
        assertFalse(numbers.isShowing());
        // spaces, dashes and the country code go: the last ten digits stay
        assertEquals("9123456789", ((EditText) referral.findViewById(R.id.et_referral_number)).getText().toString());
    }
}
