/*
 * Hosts the app's main screen: a bottom bar whose tabs swap fragments inside one container, plus
 * entry points opened from push notifications and stored links. onCreate reads the launch intent
 * and lets a push campaign type override the starting tab and store link data in fields. It then
 * calls selectFragment and changeSelectedTabColor, the same pair that runs on every tab change
 * from clicks, back presses and EventBus events. selectFragment checks login and hands a fragment
 * to pushFragment, which shows one tagged fragment and hides the rest, while the store tab instead
 * requests data whose answer in getApiData opens another screen. changeSelectedTabColor records
 * the current tab, tints the bar and follows any pending link kept in app storage, while a flip
 * animation on the explore icon loops through its own end listener.
 */
package com.weltavik.zingbus.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Fragments.HomeFragment;
import com.weltavik.zingbus.Fragments.OffersFragment;
import com.weltavik.zingbus.Fragments.bookingHistoryPackage.fragment.BookingsHistoryFragment;
import com.weltavik.zingbus.Model.AllTabSelectionOfferEvent;
import com.weltavik.zingbus.Model.ExploreBackEvent;
import com.weltavik.zingbus.Model.ExploreEvent;
import com.weltavik.zingbus.Model.HideUpcomingTripsBottomsheet;
import com.weltavik.zingbus.Model.OfferSelectionEvent;
import com.weltavik.zingbus.Model.UpcomingTripsBackEvent;
import com.weltavik.zingbus.Model.UpdateReferTabTextEvent;
import com.weltavik.zingbus.Model.ZingprimeEvent;
import com.weltavik.zingbus.Model.ZingprimeSelectionEvent;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.NetworkConnect.ArgumentData;
import com.weltavik.zingbus.Utils.EventMaster;
import com.weltavik.zingbus.Utils.HitEventHelper;
import com.weltavik.zingbus.Utils.MixPanelHelper;
import com.weltavik.zingbus.Utils.MyFirebaseMessagingService;
import com.weltavik.zingbus.Utils.MyUrls;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.ZingbusLogger;
import com.weltavik.zingbus.cleverTap.CTUtility;
import com.weltavik.zingbus.exploreLastMile.ui.ExploreFragment;
import com.weltavik.zingbus.storage.NotificationStorage;
import com.weltavik.zingbus.storage.ProfileStorageManager;
import com.weltavik.zingbus.storage.SharedPreferencesManager;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import com.weltavik.zingbus.zingFirst.RedeemListener;
import com.weltavik.zingbus.zingFirst.fragments.ZingPrimeFragmentV2;
import com.weltavik.zingbus.zingFirst.parser.ZingFirstStoreDataParser;
import com.weltavik.zingbus.zingFirst.response.storeResponse.ZingFirstItemModel;
import com.weltavik.zingbus.zingFirst.ZingFirstApiController;
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity implements RedeemListener, ApiResponse {

    SharedPreferences preferences;
    HitEventHelper hitEventHelper;
    ImageView homeImage, bookingImage, exploreImage, exploreImageSelected;
    TextView homeText, bookingText, exploreTxt;
    LinearLayout llZingbus, zingFirst;
    LinearLayout home, booking, explore;

    FragmentManager fragmentManager;
    FragmentTransaction transaction;

    MixPanelHelper mixPanelHelper = new MixPanelHelper(this);



    /**
     * Argument passed to HomeFragment.newInstance. It is set from push extras in onCreate,
     * rewritten in the home case from link fields, or left null when no campaign applies.
     */
    String gamificationCampaignId = null;
    /**
     * Name of the selected tab, written only by changeSelectedTabColor and read by onBackPressed;
     * starts as "home".
     */
    String currentFragment = "home";
    private ZingFirstStorage zingFirstStorage = null;
    private ZingbusAppStorage zingbusAppStorage = null;
    private NotificationStorage notificationStorage = null;
    /**
     * Set by PAB and RATING pushes. The booking case passes it to the history fragment once and
     * then empties it, so later visits open the plain history.
     */
    String pnr = "";
    String fromCity = "";
    String toCity = "";
    String inventoryType = "";
    String tripDate = "";
    String bookingType = "";
    /**
     * Kind of deep link read from the push in onCreate. The home case turns "rating" into a
     * path-like campaign id: pnr P and booking type T give "P/T".
     */
    String linkType = "";
    private int referAndEarn = 0;
    String bookingId = "";

    private ProfileStorageManager profileStorageManager;
    /**
     * Set together with bookingId by a TRACKING push. When true, the home case sends "tracking/"
     * plus the booking id, which replaces any rating or search id built just before it.
     */
    boolean isTracking = false;
    private ZingbusLogger logger = new ZingbusLogger();

    private String pass_fromCityId, pass_toCityId;
    private String eac_earlyAccessCardStoreId;

    private String tripSearch_fromCityId, tripSearch_toCityId, tripSearch_tripDate;

    /**
     * Set by ExploreBackEvent; while true, the next back press goes to the default handling and
     * clears it.
     */
    boolean isOffBeatExplorerFragmentShow = false;

    /**
     * True while the upcoming trips sheet is open on the home tab, so a back press closes the
     * sheet first.
     */
    boolean isUpcomingTripsFragmentOpen = false;

    /**
     * Read from the launch intent with a default of true and passed to HomeFragment.newInstance.
     */
    boolean isUpcomingBookingApiHit = true;

    /**
     * Flip of the explore icon around its vertical axis. It is created once and restarted by its
     * end listener, paused on the explore tab and resumed on the others.
     */
    private ObjectAnimator animator;

    /**
     * Tag of the last fragment requested in pushFragment; the runnable looks the fragment up by
     * it.
     */
    String currentTag;
    /**
     * Runs after a commit that re-shows a hidden fragment, not after a first add. It refreshes the
     * home or store fragment if that is the one now visible.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (fragmentManager != null) {
                Fragment fragment = fragmentManager.findFragmentByTag(currentTag);
                if (fragment instanceof HomeFragment && fragment.isVisible()) {
                    ((HomeFragment) fragment).showAnimOrBanner();
                }
                if (fragment instanceof ZingPrimeFragmentV2 && fragment.isVisible()) {
                    ((ZingPrimeFragmentV2) fragment).refreshFragment();
                }
            }
        }
    };

    /**
     * inAppUpdate registers its result launcher here because the activity result API allows that
     * only before the activity starts. The views and the animator must exist before the first
     * selectFragment, which reads animator.isPaused().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_new);

        inAppUpdate();

        zingFirstStorage = new ZingFirstStorage();
        zingbusAppStorage = new ZingbusAppStorage();
        notificationStorage = new NotificationStorage();
        profileStorageManager = new ProfileStorageManager(this, SharedPreferencesManager.getInstance(this));
        hitEventHelper = new HitEventHelper();

         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        homeImage = findViewById(R.id.home_img);
        bookingImage = findViewById(R.id.booking_img);
        exploreImage = findViewById(R.id.explore_img);
        exploreImageSelected = findViewById(R.id.explore_img_selected);
        homeText = findViewById(R.id.home_txt);
        bookingText = findViewById(R.id.booking_txt);
        zingFirst = findViewById(R.id.zingfirst);
        home = findViewById(R.id.home);
        explore = findViewById(R.id.explore);
        exploreTxt = findViewById(R.id.tvExploreTxt);
        booking = findViewById(R.id.booking);
        llZingbus = findViewById(R.id.llZingbus);

        isUpcomingBookingApiHit = getIntent().getBooleanExtra("isUpcomingBookingApiHit", true);

        bookingId = "";
        isTracking = false;

        // Starts the first flip, after a 1000 ms delay, before any tab is selected; its end
        // listener is attached at the end of onCreate.
        initialiseFlipAnimation();

        // Resumes a paused flip, logs the click and opens StoriesViewActivity with isLink false
        // and isZingbus true.
        llZingbus.setOnClickListener(v -> {
            if (animator.isPaused()) {
                animator.resume();
            }

            EventMaster masterEvent = new EventMaster();
            EventMaster eventMap = hitEventHelper.addKeyForEvents(masterEvent, HitEventHelper.getViewFrom(), "Home screen");
            hitEventHelper.hitEvent("Plus Clicked on Navbar", eventMap);

            Intent intent = new Intent(this, StoriesViewActivity.class);
            intent.putExtra("isLink", false);
            intent.putExtra("isZingbus", true);
            startActivity(intent);


        });

        // Logs the click and calls selectFragment only, so the tab tint and currentFragment keep
        // their previous values; the store screen itself opens later from getApiData.
        zingFirst.setOnClickListener(v -> {

            EventMaster masterEvent = new EventMaster();
            EventMaster eventMap = hitEventHelper.addKeyForEvents(masterEvent, HitEventHelper.getViewFrom(), "Home screen");
            hitEventHelper.hitEvent("ZS Zingstore Navbar Clicked", eventMap);

            selectFragment("zingFirst");
        });

        home.setOnClickListener(v -> {
            selectFragment("home");
            changeSelectedTabColor("home");
        });

        // Logs the click to Firebase Analytics and to the app's event helper before switching,
        // both with view_from set to the home screen.
        explore.setOnClickListener(v -> {

            Bundle params = new Bundle();
            params.putString("view_from", "Home screen");
            FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("Last_Mile_Explorer_Clicked", params);

            EventMaster masterEvent = new EventMaster();
            EventMaster eventMap = hitEventHelper.addKeyForEvents(masterEvent, HitEventHelper.getViewFrom(), "Home screen");
            hitEventHelper.hitEvent("Last Mile Explorer Clicked", eventMap);

            selectFragment("explore");
            changeSelectedTabColor("explore");
        });

        booking.setOnClickListener(v -> {
            selectFragment("booking");
            changeSelectedTabColor("booking");

        });

        // 0 - home, 1 - zingFirst, 2 - booking, 3 - offers
        int tabIndex = getIntent().getIntExtra("tab", 0);

        preferences = HomeActivity.this.getApplicationContext().getSharedPreferences(StaticFields.getSHARED_PREF_NAME(), Context.MODE_PRIVATE); // 0 - for private mode

        fragmentManager = getSupportFragmentManager();

        // A push can carry a campaign type under the messaging service's type key. Each matching
        // branch copies its extras into fields and may override the tab index. An unknown type, or
        // a branch whose required extra is absent, keeps the "tab" value from the intent.
        if (getIntent() != null && getIntent().hasExtra(MyFirebaseMessagingService.getKeyType())) {
            String campaignType = getIntent().getStringExtra(MyFirebaseMessagingService.getKeyType());
            // A gamification push passes its campaign id unchanged to the home fragment.
            if (campaignType != null && campaignType.equalsIgnoreCase(MyFirebaseMessagingService.getServerPushGamify())) {
                if (getIntent().hasExtra(MyFirebaseMessagingService.getKeyCampaignId())) {
                    gamificationCampaignId = getIntent().getStringExtra(MyFirebaseMessagingService.getKeyCampaignId());
                }
            } else if (campaignType != null && campaignType.equalsIgnoreCase(MyFirebaseMessagingService.getServerPushPab())) {
                if (getIntent().hasExtra(MyFirebaseMessagingService.getKeyPnrPab())) {
                    pnr = getIntent().getStringExtra(MyFirebaseMessagingService.getKeyPnrPab());
                    tabIndex = 2;
                }
            } else if (campaignType != null && campaignType.equalsIgnoreCase(MyFirebaseMessagingService.getMARKETING())) {
                // A marketing push stores its page id in notification storage and replaces the
                // campaign id with the literal "pageId", so the home fragment gets that marker
                // rather than the id.
                if (getIntent().hasExtra(MyFirebaseMessagingService.getPageId())) {
                    gamificationCampaignId = getIntent().getStringExtra(MyFirebaseMessagingService.getPageId());
                    notificationStorage.storeNotificationPageId(gamificationCampaignId);
                    gamificationCampaignId = "pageId";

                }
            } else if (campaignType != null && campaignType.equalsIgnoreCase(MyFirebaseMessagingService.getZINGFIRST())) {
                // A store push opens on tab 1.
                tabIndex = 1;
            } else if (campaignType != null && campaignType.equalsIgnoreCase("RATING")) {
                // This branch and the four below it run only when the pnr key is present, even
                // when they read other extras. Each sends the user to the home tab and records a
                // link type.
                if (getIntent().hasExtra(MyFirebaseMessagingService.getKeyPnrPab())) {
                    pnr = getIntent().getStringExtra(MyFirebaseMessagingService.getKeyPnrPab());
                    bookingType = getIntent().getStringExtra(MyFirebaseMessagingService.getBookingType());
                    linkType = "rating";
                    tabIndex = 0;
                }
            } else if (campaignType != null && campaignType.equalsIgnoreCase("SEARCH_LINK")) {
                if (getIntent().hasExtra(MyFirebaseMessagingService.getKeyPnrPab())) {
                    fromCity = getIntent().getStringExtra(MyFirebaseMessagingService.getSearchPageFromCity());
                    toCity = getIntent().getStringExtra(MyFirebaseMessagingService.getSearchPageToCity());
                    tripDate = getIntent().getStringExtra(MyFirebaseMessagingService.getSearchPageTripDate());
                    inventoryType = getIntent().getStringExtra(MyFirebaseMessagingService.getSearchPageInventoryType());
                    linkType = "search";
                    tabIndex = 0;
                }
            } else if (campaignType != null && campaignType.equalsIgnoreCase("ROUTE_PASS")) {
                if (getIntent().hasExtra(MyFirebaseMessagingService.getKeyPnrPab())) {
                    pass_fromCityId = getIntent().getStringExtra(MyFirebaseMessagingService.getPass_fromCityId());
                    pass_toCityId = getIntent().getStringExtra(MyFirebaseMessagingService.getPass_toCityId());
                    linkType = "routepass";
                    tabIndex = 0;
                }
            } else if (campaignType != null && campaignType.equalsIgnoreCase("EAC")) {
                if (getIntent().hasExtra(MyFirebaseMessagingService.getKeyPnrPab())) {
                    eac_earlyAccessCardStoreId = getIntent().getStringExtra(MyFirebaseMessagingService.getEac_earlyAccessCardStoreId());
                    linkType = "eac";
                    tabIndex = 0;
                }
            } else if (campaignType != null && campaignType.equalsIgnoreCase("TRIP_SEARCH")) {
                if (getIntent().hasExtra(MyFirebaseMessagingService.getKeyPnrPab())) {
                    tripSearch_fromCityId = getIntent().getStringExtra(MyFirebaseMessagingService.getTripSearch_fromCityId());
                    tripSearch_toCityId = getIntent().getStringExtra(MyFirebaseMessagingService.getTripSearch_toCityId());
                    tripSearch_tripDate = getIntent().getStringExtra(MyFirebaseMessagingService.getTripSearch_tripDate());
                    linkType = "tripSearch";
                    tabIndex = 0;
                }
            } else if (campaignType != null && campaignType.equalsIgnoreCase(MyFirebaseMessagingService.getTRACKING())) {
                // A tracking push needs a booking id, from which the home case then builds the
                // campaign id.
                if (getIntent().hasExtra(MyFirebaseMessagingService.getBookingId())) {
                    bookingId = getIntent().getStringExtra(MyFirebaseMessagingService.getBookingId());
                    isTracking = true;
                    tabIndex = 0;
                }
            }
        }

        // An index outside 0 to 3 selects no fragment and leaves currentFragment at "home".
        if (tabIndex == 0) {
            selectFragment("home");
            changeSelectedTabColor("home");
        } else if (tabIndex == 1) {
            selectFragment("zingFirst");
            changeSelectedTabColor("zingFirst");
        } else if (tabIndex == 2) {
            selectFragment("booking");
            changeSelectedTabColor("booking");
        } else if (tabIndex == 3) {
            selectFragment("offers");
            changeSelectedTabColor("offers");
        }

        // Added after the first start. Every time the two-way flip ends, delayAnimation starts it
        // again, which gives an endless loop.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                delayAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * The flip turns the icon from 0 to 180 degrees over 1000 ms, then repeats once in reverse, so
     * one run turns it away and back in 2000 ms; the first run waits 1000 ms before it starts.
     */
    private void initialiseFlipAnimation() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(exploreImage, "rotationY", 0.0f, 180f);

        }
        animator.setDuration(1000);
        animator.setStartDelay(1000);
        animator.setRepeatCount(1);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    /**
     * Runs the same flip with a 2000 ms start delay. After the first run, each cycle therefore
     * lasts 4000 ms: 2000 ms still, then 2000 ms of motion.
     */
    private void delayAnimation() {

        if (animator == null) {
            animator = ObjectAnimator.ofFloat(exploreImage, "rotationY", 0.0f, 180f);

        }
        animator.setDuration(1000);
        animator.setStartDelay(2000);
        animator.setRepeatCount(1);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();


    }

    /**
     * Switches the content for one tab name; unknown names do nothing. Every case except home sets
     * the static home flag to true, so the next home selection rebuilds its campaign id and
     * re-shows the home fragment. When the user is not logged in, each case opens SplashActivity
     * instead.
     */
    public void selectFragment(String whichFragment) {
        switch (whichFragment) {
            case "home" :
                if (animator.isPaused()) {
                    animator.resume();
                }

                // The home case does its work only while the static flag is true, and it clears
                // the flag. A second tap on home with no other tab in between therefore does
                // nothing; onStop also sets the flag back to true.
                if (StaticFields.isHomeFragment()) {
                    EventBus.getDefault().post(new AllTabSelectionOfferEvent());

                    StaticFields.setHomeFragment(false);
                    if (StaticFields.isIsLogegdIn()) {

                        if (linkType.equalsIgnoreCase("rating")) {
                            gamificationCampaignId = pnr + "/" + bookingType;
                        }

                        // For a search link with from city A, to city B, trip date D and inventory
                        // type I, the campaign id becomes "A/B/D/I".
                        if (linkType.equalsIgnoreCase("search")) {
                            gamificationCampaignId = fromCity + "/" + toCity + "/" + tripDate + "/" + inventoryType;
                        }
                        if (zingbusAppStorage == null) {
                            zingbusAppStorage = new ZingbusAppStorage();
                        }
                        if (isTracking) {
                            gamificationCampaignId = "tracking/" + bookingId;
                        }
                        zingbusAppStorage.storeHomeSession(true);
                        zingbusAppStorage.storeHomeResumeSession(true);



                        // The new instance is used only when no fragment is tagged "HOME" yet.
                        // Later calls re-show the existing one, and the runnable refreshes its
                        // banner instead.
                        pushFragment(HomeFragment.newInstance(gamificationCampaignId, isUpcomingBookingApiHit), "HOME");

                    } else {
                        // Logged-out users go back to the splash screen, and finishAffinity also
                        // closes the activities below this one that share its affinity; the other
                        // tabs start the splash without finishing.
                        Intent successPopUp = new Intent(this, SplashActivity.class);
                        successPopUp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(successPopUp);
                        finishAffinity();
                    }

                }

                break;

            case "booking":

                if (animator.isPaused()) {
                    animator.resume();
                }

                // Wrapped so that a failure in the analytics call is only logged and never stops
                // the tab switch.
                try {
                    mixPanelHelper.my_booking_clicked("Bookings Screen");
                } catch (Exception e) {
                    logger.errorLog(e.toString());
                }

                StaticFields.setHomeFragment(true);

                if (StaticFields.isIsLogegdIn()) {

                    BookingsHistoryFragment historyFragment = new BookingsHistoryFragment();

                    // If a "HISTORY" fragment already exists, pushFragment shows that one, and
                    // this new instance is not used, together with its pnr argument.
                    if (!pnr.isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("pnr", pnr);
                        historyFragment.setArguments(bundle);
                        pnr = "";
                    }

                    FirebaseAnalytics.getInstance(this).logEvent("view_booking", null);
                    pushFragment(historyFragment, "HISTORY");
                } else {
                    Intent successPopUp = new Intent(this, SplashActivity.class);
                    successPopUp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(successPopUp);
                }
                break;


            case "zingFirst":

                if (animator.isPaused()) {
                    animator.resume();
                }

                StaticFields.setHomeFragment(true);

                // No fragment is pushed for this tab, so the container keeps showing whatever was
                // visible before.
                if (StaticFields.isIsLogegdIn()) {
                    // The store's answer (request 11, getApiData) stores the list and opens the page.
                    new ZingFirstApiController(this, this).getStoreData(zingbusAppStorage.getToken());

                    // Reports the click through CTUtility along with the user's mobile number.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("view_from", "zingStore");
                    map.put("mobile_number", profileStorageManager.getMobileNumber());
                    CTUtility.hitEvent("Zingprime Navbar Clicked", map);
                } else {
                    Intent successPopUp = new Intent(this, SplashActivity.class);
                    successPopUp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(successPopUp);
                }

                break;

            case "offers":

                if (animator.isPaused()) {
                    animator.resume();
                }

                StaticFields.setHomeFragment(true);

                // Offers has no click listener in this class; it is reached from tab index 3 or an
                // OfferSelectionEvent.
                hitEvents("Offers Icon Clicked Navbar");

                if (StaticFields.isIsLogegdIn()) {
                    // The same broadcast that the home case posts, sent before the offers fragment
                    // is shown.
                    EventBus.getDefault().post(new AllTabSelectionOfferEvent());
                    pushFragment(new OffersFragment(), "Offers");
                } else {
                    Intent successPopUp = new Intent(this, SplashActivity.class);
                    successPopUp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(successPopUp);
                }
                break;

            case "explore":
                // Explore stops the flip on its own icon while that tab is open; leaving through
                // any other case resumes it.
                animator.pause();
                StaticFields.setHomeFragment(true);
                if (StaticFields.isIsLogegdIn()) {

                    pushFragment(new ExploreFragment(), "EXPLORE");
                } else {
                    Intent successPopUp = new Intent(this, SplashActivity.class);
                    successPopUp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(successPopUp);
                }
                break;

        }
    }

    /**
     * Logs a named event with view_from set to "Home Screen", with a capital S, unlike the click
     * listeners in onCreate.
     */
    private void hitEvents(String eventName) {
        EventMaster masterEvent = new EventMaster();
        EventMaster eventMap = hitEventHelper.addKeyForEvents(masterEvent, HitEventHelper.getViewFrom(), "Home Screen");
        hitEventHelper.hitEvent(eventName, eventMap);
    }

    /**
     * Shows the fragment tagged with tag and hides every other fragment in the manager, all in one
     * transaction. The tag is recorded first, even for a null fragment, so the runnable always
     * looks up the latest request.
     */
    protected void pushFragment(Fragment fragment, String tag) {
        currentTag = tag;
        if (fragment == null) {
            return;
        }

        if (fragmentManager != null) {
            transaction = getSupportFragmentManager().beginTransaction();

                // An existing fragment with this tag is reused and the passed one ignored. If it
                // is already visible, the method returns before committing, so nothing changes.
                // Re-showing a hidden one runs the runnable once the commit applies.
                if (fragmentManager.findFragmentByTag(tag) != null) {
                    if (!fragmentManager.findFragmentByTag(tag).isVisible()) {
                        transaction.show(fragmentManager.findFragmentByTag(tag)).runOnCommit(runnable);
                    } else {
                        return;
                    }
                } else {
                    // The new fragment is not in getFragments() until the commit runs, so the loop
                    // below leaves it alone and it appears as added, which means visible.
                    transaction.add(R.id.container, fragment, tag);
                }
            // Shows fragments whose tag matches case-insensitively and hides the rest, so only one
            // tab's fragment stays on screen. Example: moving from HOME to HISTORY when both exist
            // hides HOME and shows HISTORY.
            for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
                if (fragmentManager.getFragments().get(i).getTag() != null && fragmentManager.getFragments().get(i).getTag().equalsIgnoreCase(tag)) {
                    transaction.show(fragmentManager.getFragments().get(i));
                } else {
                    transaction.hide(fragmentManager.getFragments().get(i));
                }
            }
            // Lets the switch go through even after the state has been saved, as when an EventBus
            // event arrives while the activity is stopped; such a change can be lost if the
            // activity is recreated.
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * True for 2000 ms after a first back press on the home tab; a second press inside that window
     * leaves the screen.
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Checks in order: an explorer detail flagged by ExploreBackEvent, then an open upcoming trips
     * sheet on home, then the double-press exit on home, then the store tab's own back handling.
     * Any other tab goes back to home.
     */
    @Override
    public void onBackPressed() {
        if(isOffBeatExplorerFragmentShow) {
            super.onBackPressed();
            isOffBeatExplorerFragmentShow = false;
        } else if (currentFragment.equals("home") && isUpcomingTripsFragmentOpen) {
            // Closes the sheet through an event instead of leaving, and clears the flag so the
            // next press reaches the exit check.
            isUpcomingTripsFragmentOpen = false;
            EventBus.getDefault().post(new HideUpcomingTripsBottomsheet());
        } else if (currentFragment == "home") {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please press BACK again to exit", Toast.LENGTH_SHORT).show();
            // Clears the flag after 2000 ms and drops its own pending work; a press after that
            // starts a new window and shows the toast again.
            final Handler handler = new Handler();
            handler.postDelayed(() -> {
                doubleBackToExitPressedOnce = false;
                handler.removeCallbacksAndMessages(null);
            }, 2000);
        } else if (currentFragment == "zingFirst") {
            // When the store's service holder exists, home is selected only if handleBackPress
            // returns true. On false, the press is consumed and the tab stays.
            if (ZingPrimeFragmentV2.Companion.getHyperServicesHolder() != null) {
                if (ZingPrimeFragmentV2.Companion.getHyperServicesHolder().handleBackPress()) {
                    selectFragment("home");
                    changeSelectedTabColor("home");
                }
            } else {
                selectFragment("home");
                changeSelectedTabColor("home");
            }
        } else {
            selectFragment("home");
            changeSelectedTabColor("home");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (animator != null) {
            // The end listener restarts the flip, and cancel calls it, so it goes first.
            animator.removeAllListeners();
            animator.cancel();
        }

        // Removes the install listener, and below it the EventBus registration, so neither calls
        // back into a destroyed activity.
        if (listener != null) {
            appUpdateManager.unregisterListener(listener);
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Adds a boolean "state" entry to the saved bundle next to what the framework stores.
        outState.putBoolean("state", true);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sets the static home flag so that, after a return, selecting home shows the home
        // fragment again and rebuilds its campaign id.
        StaticFields.setHomeFragment(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Empties the static dropping activity and the selected boarding and dropping addresses
        // every time this screen returns to the foreground.
        StaticFields.setDropingActivity("");
        StaticFields.setDropingSelectedAddress("");
        StaticFields.setBoardingSelectedAddress("");
    }

    @Override
    public void reedemClicked() {
        startActivity(new Intent(this, ZingCashActivity.class));
    }


    /**
     * Records the tab in currentFragment, tints the chosen tab's icon and label purple and the
     * others grey, then acts on any pending link in app storage. Every call first restores the
     * plain explore icon; explore then swaps in its separate selected icon. Offers and zingFirst
     * leave all three tinted tabs grey.
     */
    public void changeSelectedTabColor(String whichFragment) {
        exploreImageSelected.setVisibility(View.GONE);
        exploreImage.setVisibility(View.VISIBLE);


        currentFragment = whichFragment;
        if (whichFragment == "home") {
            homeImage.getDrawable().setTint(ContextCompat.getColor(HomeActivity.this, R.color.bpurple));
            bookingImage.getDrawable().setTint(ContextCompat.getColor(HomeActivity.this, R.color.colorGrey1));
            homeText.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.bpurple));
            bookingText.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.colorGrey1));
            exploreImage.getDrawable().setTint(ContextCompat.getColor(HomeActivity.this, R.color.colorGrey1));
            exploreTxt.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.colorGrey1));
        }

        if (whichFragment == "explore") {
            exploreImageSelected.setVisibility(View.VISIBLE);
            exploreImage.setVisibility(View.GONE);
            exploreImage.getDrawable().setTint(ContextCompat.getColor(HomeActivity.this, R.color.bpurple));
            exploreTxt.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.bpurple));
            homeImage.getDrawable().setTint(ContextCompat.getColor(HomeActivity.this, R.color.colorGrey1));
            bookingImage.getDrawable().setTint(ContextCompat.getColor(HomeActivity.this, R.color.colorGrey1));
            homeText.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.colorGrey1));
            bookingText.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.colorGrey1));
        } else if (whichFragment == "booking") {
            bookingImage.getDrawable().setTint(ContextCompat.getColor(HomeActivity.this, R.color.bpurple));
            homeImage.getDrawable().setTint(ContextCompat.getColor(HomeActivity.this, R.color.colorGrey1));
            homeText.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.colorGrey1));
            bookingText.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.bpurple));
            exploreImage.getDrawable().setTint(ContextCompat.getColor(HomeActivity.this, R.color.colorGrey1));
            exploreTxt.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.colorGrey1));
        } else if (whichFragment == "offers") {
            bookingImage.getDrawable().setTint(ContextCompat.getColor(HomeActivity.this, R.color.colorGrey1));
            homeImage.getDrawable().setTint(ContextCompat.getColor(HomeActivity.this, R.color.colorGrey1));
            homeText.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.colorGrey1));
            bookingText.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.colorGrey1));
            exploreImage.getDrawable().setTint(ContextCompat.getColor(HomeActivity.this, R.color.colorGrey1));
            exploreTxt.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.colorGrey1));

        } else if (whichFragment == "zingFirst") {
            bookingImage.getDrawable().setTint(ContextCompat.getColor(HomeActivity.this, R.color.colorGrey1));
            homeImage.getDrawable().setTint(ContextCompat.getColor(HomeActivity.this, R.color.colorGrey1));
            homeText.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.colorGrey1));
            bookingText.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.colorGrey1));
            exploreImage.getDrawable().setTint(ContextCompat.getColor(HomeActivity.this, R.color.colorGrey1));
            exploreTxt.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.colorGrey1));
        }

        // Each branch clears the stored link after acting, so a link is followed only once, on the
        // first tab change after it is stored. A link that matches none of the three branches is
        // kept.
        if (zingbusAppStorage.getCustomerTrackingLink().contains("customerTracking")) {
            Intent intent = new Intent(HomeActivity.this, GlobalWebPageActivity.class);
            intent.putExtra("url", zingbusAppStorage.getCustomerTrackingLink());
            startActivity(intent);
            zingbusAppStorage.storeCustomerTrackingLink("");
        } else if (zingbusAppStorage.getCustomerTrackingLink().contains("bus-tickets")) {
            // Expects the route segment at index 4 after splitting on "/". For example,
            // "delhi-to-manali-bus-route" gives fromCity "delhi" and toCity "manali". A link
            // without one opens nothing and is cleared all the same.
            String[] parts = zingbusAppStorage.getCustomerTrackingLink().split("/");
            String url = parts.length > 4 ? parts[4] : "";
            String[] cityNames = url.split("-to-");
            if (cityNames.length < 2) {
                zingbusAppStorage.storeCustomerTrackingLink("");
                return;
            }
            String fromCity = cityNames[0];
            String toCity = cityNames[1].split("-bus-route")[0];

            // Handles a to-city that has a date but no "-bus-route": "manali?date=D" becomes
            // "manali=D" and then "manali".
            if (toCity.contains("?date")) {
                String[] toCities = toCity.replace("?date", "").split("=");
                toCity = toCities[0];
            }
            String date = "";
            String demandSource = "B2CANDROID";
            // With a date in the segment, as in "delhi-to-manali-bus-route?date=D", the text after
            // the first "=" becomes the date, here "D". Without one, today's date is used in
            // yyyy-MM-dd form.
            if (url.contains("?date=")) {
                toCity = toCity.replace("-bus-route?date", "");
                date = url.split("=")[1];
            } else {
                // Get the current date and time
                Date currentTime = Calendar.getInstance().getTime();
                System.out.println("Current time => " + currentTime);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                date = df.format(currentTime);
            }


            // Capitalises the first letter and lowercases the rest, so "delhi" becomes "Delhi".
            fromCity = fromCity.substring(0, 1).toUpperCase() + fromCity.substring(1).toLowerCase();
            toCity = toCity.substring(0, 1).toUpperCase() + toCity.substring(1).toLowerCase();

            boolean isSuggestion = true;
            // Opens the search results for that route with the search URL and sets the static booking fields
            // it depends on.
            Intent intent = new Intent(HomeActivity.this, GetTripsForSearchActivity.class);
            StaticFields.setGetTripsBookingTitle(fromCity + " to " + toCity);
            StaticFields.setGetTripsBookingDate(date);
            StaticFields.setBOOKING_fromCity(fromCity);
            StaticFields.setBOOKING_toCity(toCity);
            // The query uses the capitalised city names, the chosen date and the fixed demand
            // source B2CANDROID.
            intent.putExtra("url", MyUrls.GET_SEARCH + "fromCity=" + fromCity + "&toCity=" + toCity + "&tripDate=" + date + "&demandSource=" + demandSource);
            intent.putExtra("suggestion", isSuggestion);
            startActivity(intent);

            zingbusAppStorage.storeCustomerTrackingLink("");
        } else if (zingbusAppStorage.getCustomerTrackingLink().contains("ZingStore")) {
            // Opens the store through selectFragment alone, which does not call back into this
            // method, so there is no loop.
            selectFragment("zingFirst");
            zingbusAppStorage.storeCustomerTrackingLink("");
        }
    }

    /**
     * Handles the store request, code 11. On a statusCode of "ok" in any letter case, it parses
     * the data object with the store storage, saves the list and opens DetailActivity on the store
     * home screen. Any other status opens nothing, and a malformed response is only logged.
     */
    @Override
    public void getApiData(int code, ArgumentData data) {
        if (code == 11) {
            try {
                JSONObject jsonObject = new JSONObject(data.response);
                if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {
                    List<ZingFirstItemModel> zingFirstItemModelList
                            = ZingFirstStoreDataParser.parseData(jsonObject.getJSONObject("data"), zingFirstStorage);
                    zingFirstStorage.storeListData(zingFirstItemModelList);
                    Intent homeIntent = new Intent(this, DetailActivity.class);
                    homeIntent.putExtra("whichFragment", "ZingprimeHomeFragment");
                    startActivity(homeIntent);
                }

            } catch (JSONException e) {
                logger.errorLog(e.toString());
            }
        }

    }

    /**
     * Errors for every request are ignored, so a failed store request leaves the user on the
     * current tab.
     */
    @Override
    public void getApiError(int code, VolleyError error) {
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Created in inAppUpdate; onDestroy uses it to remove the install listener.
     */
    AppUpdateManager appUpdateManager;

    InstallStateUpdatedListener listener;

    static int appUpdateResultCode = 1231;

    /**
     * Asks the Play update service whether a flexible update is available and, if so, starts its
     * flow through a result launcher. The install listener finishes the update once the download
     * completes.
     */
    public void inAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // Before starting an update, register a listener for updates.
        listener = state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // Installs the downloaded update, which restarts the app.
                appUpdateManager.completeUpdate();
            }
        };

        // Add an InstallStateUpdatedListener to AppUpdateManager
        appUpdateManager.registerListener(listener);

        // The result callback is empty, so accepting or declining the update prompt changes
        // nothing here.
        ActivityResultLauncher<IntentSenderRequest> someActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(),
                result -> {

                });

// Checks that the platform will allow the specified type of update.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {


                // A failure to start the flow is logged, and the screen carries on.
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            someActivityResultLauncher,
                            AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build());

                } catch (Exception e) {
                    logger.errorLog(e.toString());
                }
            }
        });
    }


    /**
     * Handlers run on the main thread because they change fragments and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ZingprimeEvent event) {
        selectFragment("zingFirst");
        changeSelectedTabColor("zingFirst");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExploreEvent event) {

        Bundle params = new Bundle();
        params.putString("view_from", "Stories Screen");
        FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("Last_Mile_Explorer_Clicked", params);

        EventMaster masterEvent = new EventMaster();
        EventMaster eventMap = hitEventHelper.addKeyForEvents(masterEvent, HitEventHelper.getViewFrom(), "Stories Screen");
        hitEventHelper.hitEvent("Last Mile Explorer Clicked", eventMap);

        selectFragment("explore");
        changeSelectedTabColor("explore");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OfferSelectionEvent event) {
        selectFragment("offers");
        changeSelectedTabColor("offers");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateReferTabTextEvent event) {
        referAndEarn = event.getReferAndEarn();
        zingbusAppStorage = new ZingbusAppStorage();
        zingbusAppStorage.storeReferAndEarn(referAndEarn);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ZingprimeSelectionEvent event) {
        selectFragment("zingFirst");
        changeSelectedTabColor("zingFirst");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExploreBackEvent event) {
        isOffBeatExplorerFragmentShow = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpcomingTripsBackEvent event) {
        if(event.isOpen()) {
            isUpcomingTripsFragmentOpen = event.isOpen();
        } else {
            onBackPressed();
        }
    }

}
