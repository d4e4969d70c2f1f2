/*
 * Runs the trip results screen for one route and date. It streams the first tab's buses line by
 * line from a search request, then asks for the second tab's buses and the carpool trips, and
 * shows all three on a ViewPager2 fed through TripSearchVM. Searches start from onCreate via
 * updateData, from the date strip, from the modify-search panel and from the first tab's filter
 * sheet, and each one runs hitSearchApi, then zingbusApiTask, then onPostExecute, which calls
 * valueBusApi when the search asked for it. Filter state lives in two FilterApplyModel fields and
 * two chip lists whose index order the apply handlers rely on, and chips and sheet choices filter
 * busesList and vbBus in memory. Purchase, coupon and city-lookup answers also arrive through
 * getApiData, and EventBus events let the pages open filter sheets or show the filter bars.
 */
package com.weltavik.zingbus.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.weltavik.zingbus.Fragments.CarpoolFragment;
import com.weltavik.zingbus.Fragments.PartnerBusBottomSheetFragment;
import com.weltavik.zingbus.Fragments.ValuebusFilterAndSortBottomSheet;
import com.weltavik.zingbus.Fragments.ZingbusFilterAndSortBottomSheet;
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.fragment.CouponPopupBottomSheetFragment;
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses;
import com.weltavik.zingbus.Model.BookingTrip.BookingTripData;
import com.weltavik.zingbus.Model.CityResponse.Cities;
import com.weltavik.zingbus.Model.DateUpdateEvent;
import com.weltavik.zingbus.Model.HorizontalCalender;
import com.weltavik.zingbus.Model.ModifyFiltersEvent;
import com.weltavik.zingbus.Model.NotificationModel;
import com.weltavik.zingbus.Model.PrimePurchaseEvent;
import com.weltavik.zingbus.Model.SortingModel;
import com.weltavik.zingbus.Model.SortingValue;
import com.weltavik.zingbus.Model.ValuebusSortEvent;
import com.weltavik.zingbus.Model.ZingbusFilter;
import com.weltavik.zingbus.Model.ZingbusNotFoundEvent;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.NetworkConnect.ArgumentData;
import com.weltavik.zingbus.Parse.ParseTripSearch;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.DebouncedOnClickListener;
import com.weltavik.zingbus.Utils.EventMaster;
import com.weltavik.zingbus.Utils.HitEventHelper;
import com.weltavik.zingbus.Utils.MixPanelHelper;
import com.weltavik.zingbus.Utils.MyUrls;
import com.weltavik.zingbus.Utils.SnapOnScrollListener;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.Utils.ZingbusProgressHelper;
import com.weltavik.zingbus.Zingbus;
import com.weltavik.zingbus.activityV2.SearchCityActivity;
import com.weltavik.zingbus.adapter.FilterShowHideEvent;
import com.weltavik.zingbus.adapter.FiltersAndSortingAdapter;
import com.weltavik.zingbus.adapter.TripSearchCalenderAdapter;
import com.weltavik.zingbus.adapter.V3BusListViewPagerAdapter;
import com.weltavik.zingbus.api.controller.ZingbusApiController;
import com.weltavik.zingbus.api.controller.ZingbusUrlGenerator;
import com.weltavik.zingbus.carpoolPackage.CarpoolApiController;
import com.weltavik.zingbus.carpoolPackage.model.CarpoolTripModel;
import com.weltavik.zingbus.carpoolPackage.parser.CarpoolParser;
import com.weltavik.zingbus.cleverTap.CTUtility;
import com.weltavik.zingbus.databinding.ActivityV3TripSearchActivityBinding;
import com.weltavik.zingbus.earlyAccessCard.EacParser;
import com.weltavik.zingbus.earlyAccessCard.model.Discounts;
import com.weltavik.zingbus.earlyAccessCard.model.EacBooking;
import com.weltavik.zingbus.earlyAccessCard.model.LineOfBusiness;
import com.weltavik.zingbus.filtersModule.manager.FilterSelectedClickListener;
import com.weltavik.zingbus.filtersModule.model.FilterApplyModel;
import com.weltavik.zingbus.filtersModule.model.FilteringStation;
import com.weltavik.zingbus.filtersModule.model.QuickFilters;
import com.weltavik.zingbus.filtersModule.ui.FiltersBottomSheetV2;
import com.weltavik.zingbus.filtersModule.ui.ValueBusFiltersBottomSheet;
import com.weltavik.zingbus.loyaltyPass.LoyaltyPassParser;
import com.weltavik.zingbus.loyaltyPass.model.LoyaltyPassBooking;
import com.weltavik.zingbus.storage.FiltersAndSortingStorage;
import com.weltavik.zingbus.storage.NotificationStorage;
import com.weltavik.zingbus.storage.ProfileStorageManager;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;
import com.weltavik.zingbus.storage.SharedPreferencesManager;
import com.weltavik.zingbus.storage.ZingCashStorage;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import com.weltavik.zingbus.storage.citySearchStorage.CitySearchStorageManager;
import com.weltavik.zingbus.storage.citySearchStorage.CitySearchStorageModal;
import com.weltavik.zingbus.storage.homeOffers.NewOffersStorage;
import com.weltavik.zingbus.viewmodels.TripSearchVM;
import com.weltavik.zingbus.zingFirst.BuyCouponListener;
import com.weltavik.zingbus.zingFirst.CreateJsonBodies;
import com.weltavik.zingbus.zingFirst.PrimeBannerClicked;
import com.weltavik.zingbus.zingFirst.PurchaseModel;
import com.weltavik.zingbus.zingFirst.ZingFirstApiController;
import com.weltavik.zingbus.zingFirst.fragments.ZingPrimePurchaseCouponsBottomSheetFragment;
import com.weltavik.zingbus.zingFirst.parser.PurchaseParser;
import com.weltavik.zingbus.zingFirst.parser.ZingFirstItemParser;
import com.weltavik.zingbus.zingFirst.response.goldCoupon.GoldCoupon;
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimerTask;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback for many interfaces at once: network answers (getApiData and getApiError),
 * coupon purchases, banner snapping and touches, both filter-and-sort sheets and the quick-filter
 * chips. Every one of these callbacks reads and writes the shared fields below.
 */
public class TripSearchActivityV3 extends AppCompatActivity implements ApiResponse, BuyCouponListener, PrimeBannerClicked, SnapOnScrollListener.OnSnapPositionChangeListener,
        RecyclerView.OnItemTouchListener, ValuebusFilterAndSortBottomSheet.ValueBusFilterAndSortListener, ZingbusFilterAndSortBottomSheet.ZingbusFilterAndSortListener, FilterSelectedClickListener {

    /**
     * View binding inflated in onCreate before any view is touched; every handler reaches its
     * views through it.
     */
    private ActivityV3TripSearchActivityBinding binding;
    private boolean isKYCCompleted, goHome;
    private HitEventHelper hitEventHelper;
    private ZingbusAppStorage zingbusAppStorage;
    SelectedBusStorageManager selectedBusStorageManager;
    private ZingbusApiController apiController;
    private ProfileStorageManager profileStorageManager;
    private ZingbusProgressHelper progressHelper;
    private TripSearchCalenderAdapter horizontalCalenderAdapter;
    /**
     * The committed trip date as "yyyy-MM-dd", the same pattern as the calendar's processing_date
     * and the pattern StringToDate parses. Every search URL and tracking map reads it.
     */
    public String finalDate;
    private String ParseData;
    /**
     * Filled by prepareCalendarData with 61 entries, today plus the next 60 days, and shared with
     * the date strip's adapter.
     */
    public List<HorizontalCalender> horizontalCalenderList = new ArrayList<>();
    /**
     * The route that is actually searched. fromCitySearched and toCitySearched hold the modify
     * panel's pending choice until Search or a date tap commits it here.
     */
    public Cities finalFromCitySelected, finalToCitySelected;
    NewOffersStorage newOffersStorage;
    TripSearchVM tripSearchVM;
    private MixPanelHelper mixPanelHelper;
    /**
     * 1, 2 and 3 stand for the first, second and carpool tab, which sit on pager pages 0, 1 and 2.
     * It stays 0 until selectTab first runs.
     */
    public int currentTab = 0;
    /**
     * When true, result handlers run the tab's filter again over fresh data instead of publishing
     * the raw list, and the filter bar stays visible even when the filter left no buses.
     */
    public boolean isZingbusFilterApplied = false, isValuebusFilterApplied = false;
    private NotificationStorage notificationStorage;
    private FiltersAndSortingStorage filtersAndSortingStorage;

    HttpURLConnection connection;
    BufferedReader reader;
    /**
     * Kept so that a new search can cancel the one still streaming.
     */
    zingbusApiTask searchTask;
    /**
     * Either "true" or "false", set by the running task from its second argument. onPostExecute
     * compares it with "true" to decide whether the second tab and carpool are requested.
     */
    String isRequired;
    /**
     * Every bus streamed for the current search, in arrival order. It is the source for
     * filterZingbusData and for the scroll listener's load of the remaining buses.
     */
    ArrayList<BookingBuses> busesList = new ArrayList<>();
    /**
     * The first tab's visible list. The stream adds at most 10 buses to it, and the scroll
     * listener later replaces its content with all of busesList.
     */
    ArrayList<BookingBuses> intialBusesList = new ArrayList<>();
    /**
     * One filter model per tab. The clear handlers set them to null for a moment so the filter
     * methods publish the full list, then put a fresh model in place.
     */
    FilterApplyModel zbFilterApply, vbFilterApply;
    /**
     * Boarding and drop station lists for the filter sheets, rebuilt from each response's
     * metadata.
     */
    ArrayList<FilteringStation> zbBoardFilterList = new ArrayList<>();
    ArrayList<FilteringStation> zbDropFilterList = new ArrayList<>();
    ArrayList<FilteringStation> vbBoardFilterList = new ArrayList<>();
    ArrayList<FilteringStation> vbDropFilterList = new ArrayList<>();

    /**
     * showAsyncDisplay is true until the 10-bus batch of a stream has been published once.
     * isFirstTime limits the automatic tab choice in getApiData to the first second-tab answer.
     */
    boolean showAsyncDisplay = true, isFirstTime = true, isSorting = false;
    /**
     * The stored sort type and direction, read by the scroll listener before it republishes the
     * full first-tab list.
     */
    int zingbusSortType = 0;
    boolean zingbusSortValue = false;

    private ZingFirstApiController zingFirstApiController;
    TimerTask tt;
    Runnable timeCounter;
    public ViewPager2 vp;
    FiltersAndSortingAdapter filtersAndSortingAdapterVb, filtersAndSortingAdapterZb;

    Runnable partnerBannerTimeCounter;
    TimerTask partner_banner_tt;
    Cities fromCitySearched, toCitySearched;
    boolean isScrollingEnable = true;
    //Filter Modals
    ArrayList<QuickFilters> zbQuickFilters = new ArrayList<>(), vbQuickFilters = new ArrayList<>();
    /**
     * Station counts from the responses and applied-filter counts for the two badges; the counts
     * are handed to the filter sheets.
     */
    int zbBoardingCount = 0, zbDropCount = 0, vbBoardingCount = 0, vbDropCount = 0, vbFilterAppliedCount = 0, zbVbFilterAppliedCount = 0;
    // Receives the city picked on the city search screen
    ActivityResultLauncher<Intent> searchResultCallback = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only RESULT_OK with data changes anything, so backing out of the city screen
                // leaves the panel as it was.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null){
                        // search_key tells which field the chosen city fills, 1 for from and 2 for
                        // to. A recent_search carries both cities at once.
                        if (data.hasExtra("search_key")){
                            int extra = data.getIntExtra("search_key", 1);
                            handleWhenSearchDataReceived(extra,data);
                        }
                        else if (data.hasExtra("recent_search")){
                            // Only the pending cities and the two text fields change here. The
                            // searched route changes later, when Search or a date tap commits it.
                            CitySearchStorageModal recent_search = data.getParcelableExtra("recent_search");
                            if (recent_search != null){
                                binding.fromSearchEt.setText(recent_search.fromCity.name);
                                binding.toSearchEt.setText(recent_search.toCity.name);
                                fromCitySearched = recent_search.fromCity;
                                toCitySearched = recent_search.toCity;
                            }
                        }
                    }
                }
            }
    );

    /**
     * Packs the route and date into a NotificationModel for NotificationStorage. Callers pass the
     * cities' value strings, not their display names, as the from and to city.
     */
    private void updateNotificationStorage(String fromCityID, String fromCity, String toCiy, String toCityId, String date) {
        NotificationModel notificationModel = new NotificationModel();
        notificationModel.date = date;
        notificationModel.fromCity = fromCity;
        notificationModel.fromCityId = fromCityID;
        notificationModel.toCity = toCiy;
        notificationModel.toCityId = toCityId;
        notificationStorage.storeNotification(notificationModel);
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set for setStatusBarColor to have any effect, so
     * the flag is added first.
     */
    private void changeStatusBarColor() {
        Window changeColor = getWindow();
        changeColor.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        changeColor.setStatusBarColor(ContextCompat.getColor(this, R.color.purple6));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor();
        binding = ActivityV3TripSearchActivityBinding.inflate(getLayoutInflater());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(binding.getRoot());
        // vbBus and both chip lists are prepared before any network work, since the filter
        // handlers and the badge code read them.
        vbBus.clear();
        getZingbusQuickFilters();
        getValuebussQuickFilters();
        // Without a login, the splash screen is started with CLEAR_TOP and finishAffinity finishes
        // every activity of this task.
        if (!StaticFields.isIsLogegdIn()) {
            Intent intent = new Intent(TripSearchActivityV3.this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finishAffinity();
        }

        // TripSearchVM holds the lists published for the first and second tab. It is scoped to
        // this activity through ViewModelProvider, so it outlives configuration changes.
        tripSearchVM = new ViewModelProvider(this).get(TripSearchVM.class);
        hitEventHelper = new HitEventHelper();
        zingbusAppStorage = new ZingbusAppStorage();
        newOffersStorage = new NewOffersStorage();
        filtersAndSortingStorage = new FiltersAndSortingStorage();
        // Sort and filter choices stored by an earlier visit are wiped, so the screen opens
        // unfiltered. clearFilterData(false) and isValueBusFiltersApplied(false) also hide both
        // badge dots.
        filtersAndSortingStorage.storeFilterSorting(new ArrayList<>());
        clearFilterData(false);
        isValueBusFiltersApplied(false);

        // The date comes from storage, not from the intent. It must be set before StringToDate and
        // prepareCalendarData, because both read it.
        finalDate = zingbusAppStorage.getFinalDate();
        notificationStorage = new NotificationStorage();
        mixPanelHelper = new MixPanelHelper(TripSearchActivityV3.this);
        vp = binding.viewPager;
        // Intent flags pick the start tab and the start path. With isSearchLink set, updateData
        // first resolves the two cities with hitCitiesDetailsApi instead of searching at once.
        isEnableValueBus = getIntent().getBooleanExtra("isEnableValueBus",
                false);
        isSearchLink = getIntent().getBooleanExtra("isSearchLink", false);
        remoteType = getIntent().getStringExtra("remoteType");

        // Page 0 sets currentTab to 1 and page 1 sets it to 2. The carpool page has no branch
        // here, so only selectTab(3) puts the screen into the carpool state.
        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.clNoBusFound.setVisibility(View.GONE);
                if (position == 0) {
                    binding.zingbusAnimation.setVisibility(View.GONE);
                    binding.valueAnimation.setVisibility(View.VISIBLE);
                    currentTab = 1;
                    showHidePartnerBanner(false);
                    setFiltersAdapter();
                    // The first tab's filter bar shows when there are buses. It also shows when a
                    // filter is active, even if that filter left the list empty, so the user can
                    // still change or clear it.
                    if (tripSearchVM.getZingBusData().getValue() != null && tripSearchVM.getZingBusData().getValue().data != null
                            && tripSearchVM.getZingBusData().getValue().data.size() > 0) {
                        binding.cvFiltersLayZB.setVisibility(View.VISIBLE);
                    } else {
                        if (!isZingbusFilterApplied) {
                            binding.cvFiltersLayZB.setVisibility(View.GONE);
                        } else {
                            binding.cvFiltersLayZB.setVisibility(View.VISIBLE);
                        }
                    }

                    binding.cvFiltersLayVb.setVisibility(View.GONE);
                    binding.partnerBusBanner.setVisibility(View.GONE);
                    showHideCarpoolBanner(false);
                    binding.divZingbus.setVisibility(View.VISIBLE);
                    binding.divPartner.setVisibility(View.INVISIBLE);
                    binding.knowMoreZingbusLay.setVisibility(View.VISIBLE);
                    binding.knowMorePartnerLay.setVisibility(View.GONE);
                    binding.knowMoreCarpoolLay.setVisibility(View.GONE);
                    binding.scrollView.scrollTo(0, 0);

                    // After 300 ms, a screen opened for the second tab whose first tab has no
                    // streamed buses shows the no-bus view and posts ZingbusNotFoundEvent.
                    new Handler().postDelayed(() -> {
                        if (isEnableValueBus && busesList.size()==0){
                            EventBus.getDefault().post(new ZingbusNotFoundEvent());
                            binding.clNoBusFound.setVisibility(View.VISIBLE);
                        }
                    },300);

                } else if (position == 1) {
                    binding.zingbusAnimation.setVisibility(View.VISIBLE);
                    binding.valueAnimation.setVisibility(View.GONE);
                    currentTab = 2;

                    showHideCarpoolBanner(false);

                    // The same rule for the second tab's filter bar, judged on the second tab's
                    // list in TripSearchVM.
                    if (tripSearchVM.getPartenrBusData().getValue() != null && tripSearchVM.getPartenrBusData().getValue().data != null
                            && tripSearchVM.getPartenrBusData().getValue().data.size() > 0) {
                        binding.cvFiltersLayVb.setVisibility(View.VISIBLE);
                        showHidePartnerBanner(true);
                    } else {
                        if (!isValuebusFilterApplied) {
                            binding.cvFiltersLayVb.setVisibility(View.GONE);
                            showHidePartnerBanner(false);
                        } else {
                            binding.cvFiltersLayVb.setVisibility(View.VISIBLE);
                            showHidePartnerBanner(true);
                        }
                    }

                    binding.cvFiltersLayZB.setVisibility(View.GONE);
                    binding.divZingbus.setVisibility(View.INVISIBLE);
                    binding.divPartner.setVisibility(View.VISIBLE);
                    binding.knowMoreZingbusLay.setVisibility(View.GONE);
                    binding.knowMorePartnerLay.setVisibility(View.VISIBLE);
                    binding.knowMoreCarpoolLay.setVisibility(View.GONE);
                    binding.scrollView.scrollTo(0, 0);

                }
            }
        });

        progressHelper = new ZingbusProgressHelper();
        // Both storage managers share the one SharedPreferencesManager instance.
        SharedPreferencesManager sharedPreferenceManager = SharedPreferencesManager.getInstance(this);
        selectedBusStorageManager = new SelectedBusStorageManager(this, sharedPreferenceManager);
        profileStorageManager = new ProfileStorageManager(this, sharedPreferenceManager);

        // Fresh Cities objects are filled field by field from intent extras, and a missing extra
        // leaves that field null.
        finalFromCitySelected = new Cities();
        finalToCitySelected = new Cities();

        apiController = new ZingbusApiController(this, this);
        zingFirstStorage = new ZingFirstStorage();
        zingCashStorage = new ZingCashStorage();
        finalFromCitySelected.name = getIntent().getStringExtra("fromCity");
        finalToCitySelected.name = getIntent().getStringExtra("toCity");
        finalFromCitySelected._id = getIntent().getStringExtra("from_id");
        finalToCitySelected._id = getIntent().getStringExtra("to_id");
        finalFromCitySelected.value = getIntent().getStringExtra("from_value");
        finalToCitySelected.value = getIntent().getStringExtra("to_value");
        goHome = getIntent().getBooleanExtra("Home", false);

        // The pending cities start as the very same objects as the final ones. Until the user
        // picks a new city, a change to the fields of one (as the city lookup answer makes) shows
        // in the other.
        fromCitySearched = finalFromCitySelected;
        toCitySearched = finalToCitySelected;

        // The header shows the cities' value strings, while the panel fields show their names.
        binding.hdrLay.tripName.setText(String.format("%s to %s", finalFromCitySelected.value, finalToCitySelected.value));
        binding.fromSearchEt.setText(finalFromCitySelected.name);
        binding.toSearchEt.setText(finalToCitySelected.name);

        // Order matters here. StringToDate needs notificationStorage. setViewpagerAdapter calls
        // selectTab, which builds the chip adapters via setFiltersAdapter, and those adapters must
        // exist before updateData reaches notifyFilterAdapter through hitSearchApi.
        StringToDate(this.finalDate);
        setViewpagerAdapter();
        clickEvents();
        prepareCalendarData();
        // The models and chip lists are reset again after the adapters exist. The chip lists are
        // cleared and refilled in place rather than replaced.
        clearZingbusFilterModel();
        getZingbusQuickFilters();
        clearValuebusFilterModel();
        getValuebussQuickFilters();
        updateData();
        setScrollListener();
        setFiltersAdapter();
    }

    /**
     * Builds new horizontal chip adapters over the two chip lists on each call. It runs on every
     * tab switch, so the chips are redrawn from the lists' isSelected flags.
     */
    void setFiltersAdapter(){
        filtersAndSortingAdapterZb = new FiltersAndSortingAdapter(this, zbQuickFilters, this, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.rvFiltersZB.setLayoutManager(layoutManager);
        binding.rvFiltersZB.setAdapter(filtersAndSortingAdapterZb);

        filtersAndSortingAdapterVb = new FiltersAndSortingAdapter(this, vbQuickFilters, this, false);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.rvFiltersVB.setLayoutManager(layoutManager1);
        binding.rvFiltersVB.setAdapter(filtersAndSortingAdapterVb);
    }

    /**
     * Starts a first-tab search. It refreshes the badge and chips, resets the stream state, counts
     * the search and runs zingbusApiTask on the URL. With isRequired "true", onPostExecute then
     * requests the second tab and carpool; with "false", as the filter paths pass, those tabs are
     * left as they are.
     */
    private void hitSearchApi(String tripSearchUrl, String isRequired) {
        setFilterCount(true);
        notifyFilterAdapter(zbQuickFilters, true);
        // Both flags are appended to whatever URL arrives, including a filter URL built by
        // generateFilterUrl.
        String generatedTripSearchUrlV2 = tripSearchUrl + "&isGdsAllowed=true&isFmcAllowed=true";
        String finalIsRequired = isRequired;
        apiController = new ZingbusApiController(TripSearchActivityV3.this, TripSearchActivityV3.this);
        // The first tab is emptied and both bus lists are cleared before streaming starts, and a
        // search still streaming is cancelled. Without this, buses from the previous search would
        // be mixed into the new one.
        if (searchTask != null) searchTask.cancel(false);
        this.tripSearchVM.getZingBusData().setValue(new BookingTripData());
        busesList.clear();
        intialBusesList.clear();

        //track search count
        if (zingbusAppStorage.getSearchCount() == 0) {
            zingbusAppStorage.storeSearchCount(zingbusAppStorage.getSearchCount() + 1);
            zingbusAppStorage.storeCheckoutTime(UsedMethods.getCurrentMillies());
        } else {
            long checkOutTime = zingbusAppStorage.getCheckoutTime();
            // A stored time of zero restarts the count at 1 with a new start time.
            if (checkOutTime == 0) {
                zingbusAppStorage.storeSearchCount(1);
                zingbusAppStorage.storeCheckoutTime(UsedMethods.getCurrentMillies());
            } else {
                long currentMillies = UsedMethods.getCurrentMillies();
                // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day. Within a day of the stored time
                // the count just grows; after it, the count still grows and the start time moves
                // to now. For example, with a start at T and a search at T + 25 h, the count goes
                // up by one and the start becomes T + 25 h.
                if (currentMillies - checkOutTime < 24 * 60 * 60 * 1000) {
                    zingbusAppStorage.storeSearchCount(zingbusAppStorage.getSearchCount() + 1);
                } else {
                    zingbusAppStorage.storeSearchCount(zingbusAppStorage.getSearchCount() + 1);
                    zingbusAppStorage.storeCheckoutTime(UsedMethods.getCurrentMillies());
                }
            }
        }
        // A new task object is made each time, because an AsyncTask can execute only once.
        searchTask = new zingbusApiTask();
        searchTask.execute(generatedTripSearchUrlV2, finalIsRequired);
    }

    /**
     * Replaces the first tab's model with a new one that has every flag false, and zeroes the
     * applied count. The chip handlers write straight into this object, so it must be non-null
     * whenever a chip can be tapped.
     */
    private void clearZingbusFilterModel() {
        zbVbFilterAppliedCount = 0;
        isZingbusFilterApplied = false;
        zbFilterApply = new FilterApplyModel();
        zbFilterApply.isSortType = false;
        zbFilterApply.isBusType = false;
        zbFilterApply.isSeatType = false;
        zbFilterApply.isSingleSeat = false;
        zbFilterApply.isAc = false;
        zbFilterApply.isSpecialFeature = false;
        zbFilterApply.isDeparture = false;
        zbFilterApply.isArrival = false;
        zbFilterApply.isBoardFilter = false;
        zbFilterApply.isDropFilter = false;
    }

    /**
     * The same reset for the second tab's model and count.
     */
    private void clearValuebusFilterModel() {
        vbFilterAppliedCount = 0;
        isValuebusFilterApplied = false;
        vbFilterApply = new FilterApplyModel();
        vbFilterApply.isSortType = false;
        vbFilterApply.isBusType = false;
        vbFilterApply.isSeatType = false;
        vbFilterApply.isSingleSeat = false;
        vbFilterApply.isAc = false;
        vbFilterApply.isSpecialFeature = false;
        vbFilterApply.isDeparture = false;
        vbFilterApply.isArrival = false;
        vbFilterApply.isBoardFilter = false;
        vbFilterApply.isDropFilter = false;
    }

    /**
     * Sends two requests together, the second tab's search and the carpool search. Each answer
     * comes back separately through getApiData or getApiError. City values are passed through
     * Uri.encode (a space becomes %20), and the date is sent as "yyyy-MM-dd".
     */
    private void hitValueBusSearchApi(String tripSearchUrl) {
        setFilterCount(false);
        notifyFilterAdapter(vbQuickFilters, false);
        this.apiController = new ZingbusApiController(TripSearchActivityV3.this, TripSearchActivityV3.this);
        this.apiController.getValueBusSearchData(this.zingbusAppStorage.getToken(), tripSearchUrl);
        new CarpoolApiController(TripSearchActivityV3.this, TripSearchActivityV3.this).getTripSearch(this.zingbusAppStorage.getToken(), MyUrls.CARPOOL_TRIP_SEARCH
                + "fromCity=" + Uri.encode(finalFromCitySelected.value) + "&toCity=" + Uri.encode(finalToCitySelected.value) + "&tripDate=" + finalDate);
    }

    /**
     * Sends a body of the form {"cities": [from, to]} to resolve the two city values. A
     * JSONException is only logged, and the request still goes out with whatever was put in the
     * body.
     */
    private void hitCitiesDetailsApi(String fromValue, String toValue) {
        this.apiController = new ZingbusApiController(TripSearchActivityV3.this, TripSearchActivityV3.this);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("cities", new JSONArray(Arrays.asList(fromValue, toValue)));
        } catch (JSONException e) {
            UsedMethods.jsonExceptionLog(e);
        }

        this.apiController.hitCitiesDetailsApi(zingbusAppStorage.getToken(), jsonObject);
    }

    /**
     * Wires each control once, from onCreate. The lambdas read fields at click time, so they act
     * on whatever route and date are current when tapped.
     */
    private void clickEvents() {
        binding.knowMorePartnerLay.setOnClickListener(view -> {
            hitEvents("VB Know More Clicked", false);
            Intent intent = new Intent(TripSearchActivityV3.this, StoriesViewActivity.class);
            intent.putExtra("isLink", false);
            intent.putExtra("isZingbus", false);
            startActivity(intent);
        });

        binding.knowMoreZingbusLay.setOnClickListener(view -> {
            hitEvents("ZB Know More Clicked", true);
            Intent intent = new Intent(TripSearchActivityV3.this, ExplainZingbusActivity.class);
            startActivity(intent);
        });

        binding.knowMoreCarpoolLay.setOnClickListener(view -> {
            hitCarpoolEvents("Carpool know more clicked");
            Intent intent = new Intent(TripSearchActivityV3.this, ExplainCarpoolActivity.class);
            startActivity(intent);
        });

        binding.clShowCarpoolBanner.setOnClickListener(view -> {
            hitCarpoolEvents("Carpool know more clicked");
            Intent intent = new Intent(TripSearchActivityV3.this, ExplainCarpoolActivity.class);
            startActivity(intent);
        });

        // 1 asks the city screen to fill the from field, 2 the to field.
        binding.fromSearchEt.setOnClickListener(view -> startSearchActivity(1));

        binding.toSearchEt.setOnClickListener(view -> startSearchActivity(2));

        // Tapping the tab already shown does nothing. Otherwise a tracking event is sent and
        // selectTab switches the page with hitEvents true.
        binding.zingFullfilled.setOnClickListener(v -> {
            if (currentTab != 1) {
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("view_from", "Trip Screen");
                    map.put("mobile_number", profileStorageManager.getMobileNumber());
                    map.put("from_city", finalFromCitySelected.value);
                    map.put("to_city", finalToCitySelected.value);
                    map.put("trip_date", new Date(UsedMethods.getMilliesFromDate(finalDate)));
                    CTUtility.hitEvent("Zingbus toggle selected", map);
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                }

                selectTab(1, true);
            }
        });

        binding.partnerBus.setOnClickListener(v -> {
            if (currentTab != 2) {
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("view_from", "Trip Screen");
                    map.put("mobile_number", profileStorageManager.getMobileNumber());
                    map.put("from_city", finalFromCitySelected.value);
                    map.put("to_city", finalToCitySelected.value);
                    map.put("trip_date", new Date(UsedMethods.getMilliesFromDate(finalDate)));
                    CTUtility.hitEvent("Valuebus toggle Selected", map);
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                }

                selectTab(2, true);
            }
        });

        binding.carpool.setOnClickListener(v -> {
            if (currentTab != 3) {
                selectTab(3, true);
            }
        });

        // Close only hides the banner. Tapping the banner itself stores the flag that stops
        // partner buses from being shown again.
        binding.partnerBannerClose.setOnClickListener(v -> {
            binding.partnerBusBanner.setVisibility(View.GONE);
            mixPanelHelper.Remove_Popup_Click_Partner_Buses("Trip Selection Screen");
        });

        binding.partnerBusBanner.setOnClickListener(v -> {
            zingbusAppStorage.storeShowPartnerBuses(false);
            EventMaster eventMaster = new EventMaster();
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), HitEventHelper.getTripSelectionScreen());
            hitEventHelper.hitEvent("Know More Click Partner Buses", eventMaster);
            PartnerBusBottomSheetFragment partnerBusBottomSheetFragment = new PartnerBusBottomSheetFragment();
            partnerBusBottomSheetFragment.show(getSupportFragmentManager(), "partner");
        });

        // Swaps when at least one field has text. The pending Cities objects and the field texts
        // move together, so the next Search sends the swapped route.
        binding.imgSwitch.setOnClickListener(view -> {
            if (!binding.fromSearchEt.getText().toString().trim().isEmpty() || !binding.toSearchEt.getText().toString().trim().isEmpty()) {
                String fromCityName = binding.fromSearchEt.getText().toString().trim();
                String toCityName = binding.toSearchEt.getText().toString().trim();

                //swap city data
                Cities city = fromCitySearched;
                fromCitySearched = toCitySearched;
                toCitySearched = city;
                //swap views
                binding.toSearchEt.setText(fromCityName);
                binding.fromSearchEt.setText(toCityName);
            }
        });

        // Toggles the modify panel. Opening it resets the pending cities and texts to the current
        // route, dropping any choice not yet searched.
        binding.hdrLay.clEdit.setOnClickListener(view -> {
            try {
                mixPanelHelper.search_edit_click(finalFromCitySelected.value, finalToCitySelected.value, zingbusAppStorage.getFinalDate(), "Trip Selection Screen");
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }

            if (binding.modifyTripClLayout.getVisibility() == View.VISIBLE) {
                binding.modifyTripClLayout.setVisibility(View.GONE);
            } else {
                fromCitySearched = finalFromCitySelected;
                toCitySearched = finalToCitySelected;
                binding.fromSearchEt.setText(finalFromCitySelected.name);
                binding.toSearchEt.setText(finalToCitySelected.name);
                binding.modifyTripClLayout.setVisibility(View.VISIBLE);
            }
        });

        binding.viewSearch.setOnClickListener(v -> binding.modifyTripClLayout.setVisibility(View.GONE));

        binding.hdrLay.backArrow.setOnClickListener(v -> onBackPressed());

        // Commits the pending cities as the route, rebuilds the URL, stores the route for
        // notifications and recent searches, resets every filter, and starts a search that also
        // refreshes the second tab.
        binding.btnSearch.setOnClickListener(v -> {
            clearFilterData(false);
            isValueBusFiltersApplied(false);
            binding.modifyTripClLayout.setVisibility(View.GONE);
            finalFromCitySelected = fromCitySearched;
            finalToCitySelected = toCitySearched;
            binding.hdrLay.tripName.setText(String.format("%s to %s", finalFromCitySelected.value, finalToCitySelected.value));
            searchUrl = ZingbusUrlGenerator.generateTripSearchUrl(false, this.finalFromCitySelected.value, this.finalToCitySelected.value, this.finalDate);
            updateNotificationStorage(finalFromCitySelected._id, finalFromCitySelected.value, finalToCitySelected.value, finalToCitySelected._id, finalDate);
            new CitySearchStorageManager().storeFromToSearchData(finalFromCitySelected, finalToCitySelected);
            StaticFields.setGetTripsBookingTitle(finalFromCitySelected.value + " to " + finalToCitySelected.value);
            // routeid is the from id, "-", then the to id. Repeating the last route grows the
            // session count, while a new route restarts it at 1. For example, searching route a-b
            // twice and then c-d once leaves the count at 1 and sameSearch at c-d.
            String routeid = finalFromCitySelected._id + "-" + finalToCitySelected._id;

            if (newOffersStorage.getSameSearch().equalsIgnoreCase(routeid)) {
                newOffersStorage.storeSessionSearchCount(newOffersStorage.getSessionSearchCount() + 1);
            } else {
                newOffersStorage.storeSessionSearchCount(1);
                newOffersStorage.storeSameSearch(routeid);
            }

            // The models and chips are reset before hitSearchApi, which reads them to draw the
            // badge and chips.
            clearZingbusFilterModel();
            getZingbusQuickFilters();
            clearValuebusFilterModel();
            getValuebussQuickFilters();
            hitSearchApi(searchUrl, "true");

            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("view_from", "Trip Screen");
                map.put("mobile_number", profileStorageManager.getMobileNumber());
                map.put("from_city", finalFromCitySelected.value);
                map.put("to_city", finalToCitySelected.value);
                map.put("trip_date", new Date(UsedMethods.getMilliesFromDate(finalDate)));
                CTUtility.hitEvent("Bus Search", map);
                mixPanelHelper.modify_search_click(finalFromCitySelected.value, finalToCitySelected.value, finalDate, "Trip Selection Screen");
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }
        });

        // Opens the first tab's filter sheet with the live model, the station lists and the
        // counts, with this activity as its listener.
        binding.cvFiltersLayZB.setOnClickListener(view -> {
            EventMaster trip_result_screen = new EventMaster();
            if (hitEventHelper == null) {
                hitEventHelper = new HitEventHelper();
            }
            trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, HitEventHelper.getViewFrom(), "Trip Result Screen");
            trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, "mobile_number", profileStorageManager.getMobileNumber());
            trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, HitEventHelper.getFromCity(), finalFromCitySelected.value);
            trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, HitEventHelper.getToCity(), finalToCitySelected.value);
            trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, HitEventHelper.getTripDate(), finalDate);
            hitEventHelper.hitEvent("Filter and Sort button clicked", trip_result_screen);
            FiltersBottomSheetV2 filtersBottomSheetV2 = new FiltersBottomSheetV2(this, zbFilterApply, zbBoardFilterList, zbDropFilterList, zbBoardingCount, zbDropCount, zbVbFilterAppliedCount,
                    finalFromCitySelected.value, finalToCitySelected.value, finalDate, profileStorageManager.getMobileNumber());
            filtersBottomSheetV2.show(getSupportFragmentManager(), "filtersV2");
        });

        // The same for the second tab's sheet, with that tab's model, stations and counts.
        binding.cvFiltersLayVb.setOnClickListener(view -> {
            EventMaster trip_result_screen = new EventMaster();
            if (hitEventHelper == null) {
                hitEventHelper = new HitEventHelper();
            }
            trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, HitEventHelper.getViewFrom(), "Trip Result Screen");
            trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, "mobile_number", profileStorageManager.getMobileNumber());
            trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, HitEventHelper.getFromCity(), finalFromCitySelected.value);
            trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, HitEventHelper.getToCity(), finalToCitySelected.value);
            trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, HitEventHelper.getTripDate(), finalDate);
            hitEventHelper.hitEvent("Filter and Sort button clicked", trip_result_screen);
            ValueBusFiltersBottomSheet valueBusFiltersBottomSheet = new ValueBusFiltersBottomSheet(this, vbFilterApply, vbBoardFilterList, vbDropFilterList, vbBoardingCount, vbDropCount, vbFilterAppliedCount,
                    finalFromCitySelected.value, finalToCitySelected.value, finalDate, profileStorageManager.getMobileNumber());
            valueBusFiltersBottomSheet.show(getSupportFragmentManager(), "filtersV2Vb");
        });

        // Try again goes to the home screen and finishes every activity in the task, rather than
        // repeating the search here.
        binding.btnTryAgain.setOnClickListener(view -> {
            Intent i = new Intent(TripSearchActivityV3.this, HomeActivity.class);
            startActivity(i);
            finishAffinity();
        });
    }

    /**
     * Sends a tracking event labelled with the tab's screen name and the route's city values.
     */
    private void hitEvents(String eventName, boolean isZingbus) {
        EventMaster trip_result_screen = new EventMaster();
        String screenLabel = "Valuebus Trips Screen";

        if (isZingbus) {
            screenLabel = "Zingbus Trips Screen";
        }

        trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, HitEventHelper.getViewFrom(), screenLabel);
        trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, HitEventHelper.getToCity(), finalToCitySelected.value);
        trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, HitEventHelper.getFromCity(), finalFromCitySelected.value);
        hitEventHelper.hitEvent(eventName, trip_result_screen);
    }

    /**
     * The to-city picker also receives the pending from city's id as selected_from_city_id. The
     * chosen city comes back through searchResultCallback.
     */
    private void startSearchActivity(int searchKey) {
        final Intent intent = new Intent(this, SearchCityActivity.class);
        if (searchKey == 1) {
            intent.putExtra("search_key", 1);
        } else if (searchKey == 2) {
            if (fromCitySearched != null)
                intent.putExtra("selected_from_city_id", fromCitySearched._id);

            intent.putExtra("search_key", 2);
        }
        searchResultCallback.launch(intent);
    }

    /**
     * Fills only the pending city of the field that asked. A missing search_data extra sets that
     * pending city to null and leaves the text unchanged.
     */
    private void handleWhenSearchDataReceived(int searchKey, Intent data) {
        if (searchKey == 1) {
            fromCitySearched = data.getParcelableExtra("search_data");
            if (fromCitySearched != null) {
                binding.fromSearchEt.setText(fromCitySearched.name);
            }
        } else if (searchKey == 2) {
            toCitySearched = data.getParcelableExtra("search_data");
            if (toCitySearched != null)
                binding.toSearchEt.setText(toCitySearched.name);
        }
    }

    /**
     * Builds 61 entries, today plus the next 60 days, each in three formats. display_date uses
     * "EEE, MMM dd", processing_date uses "yyyy-MM-dd" (compared with finalDate and used in URLs),
     * and parse_date uses "dd MMM, EEEE".
     */
    private void prepareCalendarData() {
        if (horizontalCalenderList != null) {
            horizontalCalenderList.clear();
        }
        // Calendar.add with DATE rolls over month and year ends, so the 60 steps cross them
        // correctly. No locale is given, so day and month names follow the device's default
        // locale.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf3 = new SimpleDateFormat("dd MMM, EEEE");
        HorizontalCalender horizontalCalender_model_last = new HorizontalCalender();
        String strDate_last = sdf.format(c.getTime());
        String strDate2_last = sdf2.format(c.getTime());
        String strDate3_last = sdf3.format(c.getTime());
        horizontalCalender_model_last.display_date = strDate_last;
        horizontalCalender_model_last.processing_date = strDate2_last;
        horizontalCalender_model_last.parse_date = strDate3_last;
        horizontalCalenderList.add(horizontalCalender_model_last);
        for (int i = 0; i < 60; i++) {
            HorizontalCalender horizontalCalender_model = new HorizontalCalender();
            c.add(Calendar.DATE, 1);
            String strDate = sdf.format(c.getTime());
            String strDate2 = sdf2.format(c.getTime());
            String strDate3 = sdf3.format(c.getTime());
            horizontalCalender_model.display_date = strDate;
            horizontalCalender_model.processing_date = strDate2;
            horizontalCalender_model.parse_date = strDate3;
            horizontalCalenderList.add(horizontalCalender_model);
        }

        binding.rvDate.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);

        // Without a stored date no search can be made, so the screen goes back to SplashActivity
        // and finishes.
        if (finalDate != null) {
            horizontalCalenderAdapter = new TripSearchCalenderAdapter(horizontalCalenderList, finalDate);
            binding.rvDate.setLayoutManager(linearLayoutManager2);
            binding.rvDate.setAdapter(horizontalCalenderAdapter);

            // Scrolls the strip to the entry whose processing date equals finalDate. A date
            // outside the 61 days leaves the strip at its start.
            for (int i = 0; i < horizontalCalenderList.size(); i++) {
                if (horizontalCalenderList.get(i).processing_date.equalsIgnoreCase(finalDate)) {
                    binding.rvDate.scrollToPosition(i);
                    break;
                }
            }
            horizontalCalenderAdapter.setOnItemClickListener(onItemClickListener);
        } else {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Parses the "yyyy-MM-dd" date, writes the header as "dd MMMM, EEEE", and stores the checkout
     * date as "EE, dd MMMM yyyy" in StaticFields and notification storage. An unparseable date is
     * only logged, leaving the header and checkout date unchanged.
     */
    private void StringToDate(String finalDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date d = sdf.parse(finalDate);
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMMM, EEEE");
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMMM yyyy");
            ParseData = sdf1.format(d);
            binding.hdrLay.tripDate.setText(ParseData);

            SimpleDateFormat format = new SimpleDateFormat("EE");
            String dayName = format.format(d);
            String date = sdf2.format(d);
            StaticFields.setCheckout_date(dayName + ", " + date);
            notificationStorage.storecheckout_date(StaticFields.getCheckout_date());
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * Debounced by 300 ms, so a quick double tap starts one search, not two. The holder is read
     * from the view's tag, and NO_POSITION (-1) falls back to the first day.
     */
    private final View.OnClickListener onItemClickListener = new DebouncedOnClickListener(300) {
        @Override
        public void onDebouncedClick(View view) {
            int pos = ((RecyclerView.ViewHolder) view.getTag()).getBindingAdapterPosition();
            if (pos == -1)
                pos = 0;
            clearFilterData(false);
            isValueBusFiltersApplied(false);
            // The new date is stored and posted as DateUpdateEvent before the search starts, so
            // subscribers see the same date the search uses.
            finalDate = horizontalCalenderList.get(pos).processing_date;
            if (zingbusAppStorage == null) {
                zingbusAppStorage = new ZingbusAppStorage();
            }
            zingbusAppStorage.storeFinalDate(finalDate);
            EventBus.getDefault().post(new DateUpdateEvent(finalDate));
            StaticFields.setParsedate(horizontalCalenderList.get(pos).parse_date);
            notificationStorage.storeParseDate(StaticFields.getParsedate());

            horizontalCalenderAdapter.notifyAdapter(finalDate);
            binding.modifyTripClLayout.setVisibility(View.GONE);
            StringToDate(finalDate);

            // Pending cities are committed only when they carry a value, so a half-filled panel
            // does not replace the route.
            if (fromCitySearched != null && fromCitySearched.value != null) {
                finalFromCitySelected = fromCitySearched;
            }
            if (toCitySearched != null && toCitySearched.value != null) {
                finalToCitySelected = toCitySearched;
            }

            binding.hdrLay.tripName.setText(String.format("%s to %s", finalFromCitySelected.value, finalToCitySelected.value));
            StaticFields.setGetTripsBookingTitle(finalFromCitySelected.value + " to " + finalToCitySelected.value);
            String routeid = finalFromCitySelected._id + "-" + finalToCitySelected._id;

            if (newOffersStorage.getSameSearch().equalsIgnoreCase(routeid)) {
                newOffersStorage.storeSessionSearchCount(newOffersStorage.getSessionSearchCount() + 1);
            } else {
                newOffersStorage.storeSessionSearchCount(1);
                newOffersStorage.storeSameSearch(routeid);
            }

            searchUrl = ZingbusUrlGenerator.generateTripSearchUrl(false, finalFromCitySelected.value, finalToCitySelected.value, finalDate);
            updateNotificationStorage(finalFromCitySelected._id, finalFromCitySelected.value, finalToCitySelected.value, finalToCitySelected._id, finalDate);
            // As with Search, the filters and chips are reset before hitSearchApi reads them.
            clearZingbusFilterModel();
            getZingbusQuickFilters();
            clearValuebusFilterModel();
            getValuebussQuickFilters();
            hitSearchApi(searchUrl, "true");

            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("view_from", "Trip Screen");
                map.put("mobile_number", profileStorageManager.getMobileNumber());
                map.put("from_city", finalFromCitySelected.value);
                map.put("to_city", finalToCitySelected.value);
                map.put("trip_date", new Date(UsedMethods.getMilliesFromDate(finalDate)));
                CTUtility.hitEvent("Bus Search", map);
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }

            try {
                mixPanelHelper.modify_search_click(finalFromCitySelected.value, finalToCitySelected.value, finalDate, "Trip Selection Screen");
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }
        }
    };

    /**
     * Dispatches each network answer by apiId. Each branch parses its own JSON, and most act only
     * when statusCode is "ok".
     */
    @Override
    public void getApiData(int apiId, ArgumentData data) {
        // This branch reads a whole result array at once, publishes it to the first tab, then
        // requests the second tab. A status other than "ok" closes the screen, while a
        // JSONException only shows a toast.
        if (apiId == 16) {
            try {
                JSONObject jsonObject = new JSONObject(data.response);
                if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {

                    JSONObject object = jsonObject.getJSONObject("data");
                    boolean showBuyZingPassBanner;
                    if (object.has("showBuyZingpassBanner")) {
                        showBuyZingPassBanner = object.getBoolean("showBuyZingpassBanner");
                    } else {
                        showBuyZingPassBanner = false;
                    }

                    zingFirstStorage.storeShowZingPass(showBuyZingPassBanner);
                    JSONArray jsonArray = new JSONArray(object.getString("result"));

                    StaticFields.setAmenitiesArray(jsonArray);
                    // The first tab is emptied before parsing, so an empty result array leaves it
                    // empty instead of showing the previous buses.
                    tripSearchVM.getZingBusData().setValue(new BookingTripData());
                    if (jsonArray.length() > 0) {
                        BookingTripData bookingTripData = ParseTripSearch.availableBookingTripParsing(jsonArray, this, true);
                        tripSearchVM.getZingBusData().setValue(bookingTripData);
                    }

                    hitValueBusSearchApi(ZingbusUrlGenerator.generateValueBusSearchUrl(false, finalFromCitySelected.value, finalToCitySelected.value, finalDate));
                } else {
                    progressHelper.dismissProgressDialog();
                    Toast.makeText(this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                    finish();
                }

            } catch (JSONException e) {
                Toast.makeText(this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                progressHelper.dismissProgressDialog();
            }
        } else if (apiId == 60) {

            // Handles the second tab's search. It clears vbBus, reads the launch-offer fields,
            // rebuilds the second tab's station lists, and parses marketPlaceResult into vbBus.
            try {
                vbBus.clear();

                JSONObject jsonObject = new JSONObject(data.response);

                if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {

                    JSONObject object = jsonObject.getJSONObject("data");

                    tripSearchVM.setShowLaunchOfferBanner(ParseTripSearch.getBoolean(object, "showLaunchOfferBanner"));

                    if (object.has("launchOfferDetails")) {
                        JSONObject launchOfferJson = object.getJSONObject("launchOfferDetails");
                        tripSearchVM.setSeatPrice(ParseTripSearch.getInteger(launchOfferJson, "seatPrice"));
                        tripSearchVM.setTitleTxt(ParseTripSearch.getString(launchOfferJson, "titleTxt"));
                        tripSearchVM.setSubtitleTxt(ParseTripSearch.getString(launchOfferJson, "subtitleTxt"));
                    }

                    getDataForFiltersVb(object);

                    BookingTripData bookingTripData = new BookingTripData();

                    // With no marketPlaceResult, or an empty one, the empty BookingTripData is
                    // still published, which clears the tab.
                    if (object.has("marketPlaceResult")) {
                        JSONArray jsonArray = new JSONArray(object.getString("marketPlaceResult"));
                        if (jsonArray.length() > 0) {
                            bookingTripData = ParseTripSearch.parseValuebusSearch(jsonArray, object);
                            vbBus.addAll(bookingTripData.data);
                        }
                        // An active filter is run over the new vbBus instead of publishing the raw
                        // list, so fresh data keeps the user's filter.
                        if (isValuebusFilterApplied) {
                            filterApplyClicked(false, vbFilterApply);
                        } else {
                            tripSearchVM.getPartenrBusData().setValue(bookingTripData);
                        }
                    } else {
                        if (isValuebusFilterApplied) {
                            filterApplyClicked(false, vbFilterApply);
                        } else {
                            tripSearchVM.getPartenrBusData().setValue(bookingTripData);
                        }
                    }

                    // The tab is chosen on the first answer only. For example, with remoteType
                    // "valuebus", no second-tab intent flag and 5 second-tab buses: if the first
                    // tab has 0 buses the second tab opens, else the coupon popup is tried. If the
                    // screen was opened for the second tab, which has nothing, but the first tab
                    // has buses, the popup is tried and the first tab opens.
                    if (isFirstTime) {
                        isFirstTime = false;

                        if (bookingTripData != null && bookingTripData.data != null && bookingTripData.data.size() > 0
                                && !isEnableValueBus && remoteType != null && remoteType.equals("valuebus")) {
                            if (busesList.size() == 0) {
                                selectTab(2, false);
                            } else {
                                remoteConfigPopup();
                            }
                        } else if (isEnableValueBus) {
                            if (bookingTripData != null && bookingTripData.data != null && bookingTripData.data.size() > 0) {
                                selectTab(2, false);
                            } else {
                                if (busesList.size() > 0) {
                                    remoteConfigPopup();
                                    selectTab(1, false);
                                }
                            }
                        } else {
                            if (busesList.size() > 0) {
                                remoteConfigPopup();
                            }
                        }
                    } else {
                        // Later answers only move back to the first tab when the second tab has
                        // nothing and the first tab has buses.
                        if (bookingTripData == null || bookingTripData.data == null || bookingTripData.data.size() == 0) {
                            if (busesList.size() > 0) {
                                remoteConfigPopup();
                                selectTab(1, false);
                            }
                        }
                    }
                }
                showHidePartnerBanner(true);
                // Any exception while parsing this answer only dismisses the progress dialog,
                // leaving the previous second-tab list in the view model.
                progressHelper.dismissProgressDialog();
            } catch (Exception uee) {
                progressHelper.dismissProgressDialog();
            }
        } else if (apiId == 36) {
            // Stores whether a gold coupon exists and, if it does, the parsed coupon. Errors are
            // only logged.
            try {
                JSONObject jsonObject = new JSONObject(data.response);
                if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    boolean isGoldCouponAvailable = jsonObject1.getBoolean("isGoldCouponAvailable");
                    zingFirstStorage.storeShowGoldCoupon(isGoldCouponAvailable);
                    if (isGoldCouponAvailable) {
                        JSONObject goldCoupon = jsonObject1.getJSONObject("goldCoupon");
                        GoldCoupon goldCoupon1 = ZingFirstItemParser.parseGoldCoupon(goldCoupon);
                        zingFirstStorage.storeGoldCoupon(goldCoupon1);
                    }
                }
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }
        } else if (apiId == 12) {
            // purchase_type was set by purchaseClicked just before the request, so it tells which
            // purchase this answer belongs to.
            if (purchase_type.equalsIgnoreCase("value_card")) {
                try {
                    JSONObject jsonObject = new JSONObject(data.response);
                    if (jsonObject.getString("statusCode").equals("ok")) {
                        zingFirstStorage.setZingPrimeRedeemable(false);
                        zingFirstStorage.storeIsZingpassActive(true);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                        zingFirstStorage.storeZingPass(PurchaseParser.parseData(jsonObject1));
                        zingFirstStorage.updateZingPass(PurchaseParser.parseData(jsonArray.getJSONObject(0)));
                        // The spent zingcash is taken off the stored balance locally; for example,
                        // a balance of 500 and a zingcash of 200 store 300.
                        zingCashStorage.storeZingCash(zingCashStorage.getZingCash() - zingcash);
                        zingFirstStorage.setIsHomeRefreshRequired(true);
                        valueCardPurchaseDialog();
                    } else {
                        failedToPurchaseValueCard();
                    }
                } catch (JSONException e) {
                    UsedMethods.jsonExceptionLog(e);
                }
            } else if (purchase_type.equalsIgnoreCase("coupon")) {
                try {
                    JSONObject jsonObject = new JSONObject(data.response);
                    if (jsonObject.getString("statusCode").equals("ok")) {
                        EventMaster eventMaster = new EventMaster();
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Trip selection screen");
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getToCity(), finalToCitySelected.value);
                        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getFromCity(), finalFromCitySelected.value);
                        hitEventHelper.hitEvent("ZS Tripspage Redeem Coupon Clicked", eventMaster);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                        PurchaseParser.parseData(jsonObject1);
                        zingCashStorage.storeZingCash(zingCashStorage.getZingCash() - zingcash);
                        couponPurchaseDialog();
                    } else if (jsonObject.getString("statusCode").equals("error")) {
                        failedToPurchaseCoupon(jsonObject.getString("details"));
                    }
                } catch (JSONException e) {
                    UsedMethods.jsonExceptionLog(e);
                }
            }
        } else if (apiId == 34) {
            // This answer is only forwarded on the EventBus as a PrimePurchaseEvent for whichever
            // subscriber handles it.
            EventBus.getDefault().post(new PrimePurchaseEvent(data, apiId));
        } else if (apiId == 68) {
            // Each returned entry whose cityName equals the current from or to value, ignoring
            // case, overwrites that city's value, _id and name. The resolved route is then saved
            // to preferences, and updateData searches again.
            try {
                JSONObject jsonObject = new JSONObject(data.response);
                if (jsonObject.getString("statusCode").equals("ok")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            if (finalFromCitySelected.value.equalsIgnoreCase(object.getString("cityName"))) {
                                finalFromCitySelected.value = object.getString("value");
                                finalFromCitySelected._id = object.getString("_id");
                                finalFromCitySelected.name = object.getString("name");
                            }

                            if (this.finalToCitySelected.value.equalsIgnoreCase(object.getString("cityName"))) {
                                finalToCitySelected.value = object.getString("value");
                                finalToCitySelected._id = object.getString("_id");
                                finalToCitySelected.name = object.getString("name");
                            }
                        }

                        SharedPreferences preferences = getApplicationContext().getSharedPreferences(StaticFields.getSHARED_PREF_NAME(), MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("from", finalFromCitySelected.name);
                        editor.putString("to", finalToCitySelected.name);
                        editor.putString("from_id", finalFromCitySelected._id);
                        editor.putString("to_id", finalToCitySelected._id);
                        editor.putString("from_value", finalFromCitySelected.value);
                        editor.putString("to_value", finalToCitySelected.value);
                        editor.apply();
                        // isSearchLink was cleared before the lookup was sent, so updateData now
                        // takes the search path instead of asking for another lookup.
                        updateData();
                    }
                }

            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }
        } else if (apiId == 55) {
            // Carpool trips are cleared first, so a failed parse leaves an empty list. The carpool
            // page is told about the result either way.
            carpoolTripModelArrayList.clear();
            try {
                progressHelper.dismissProgressDialog();
                JSONObject jsonObject = new JSONObject(data.response);
                if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {
                    carpoolTripModelArrayList.addAll(CarpoolParser.Companion.parseTripSearch(jsonObject));
                    hitCarpoolEvents("Carpool Trips Available");
                    showHideCarpoolBanner(currentTab == 3);
                }
            } catch (JSONException e) {
                UsedMethods.jsonExceptionLog(e);
            }
            showCarpoolPage();
        }
    }

    /**
     * Shows the remote-config coupon sheet only while the stored popup-session flag is true. The
     * flag goes false as soon as the config says to show it, so later calls skip it.
     */
    private void remoteConfigPopup(){
        boolean configPopupSession = zingbusAppStorage.getConfigPopupSession();
        if (configPopupSession) {
            FirebaseRemoteConfig firebaseRemoteConfig = Zingbus.getFirebaseRemoteConfig();
            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            firebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener( task -> {
                        if (task.isSuccessful()) {
                            boolean showCouponPopUp = firebaseRemoteConfig.getBoolean("showCouponPopupOnTripScreen");
                            if (showCouponPopUp) {
                                String header = firebaseRemoteConfig.getString("Header");
                                String subHeader = firebaseRemoteConfig.getString("SubHeader");
                                String CouponCode = firebaseRemoteConfig.getString("CouponCode");
                                // The session flag is cleared before the sheet is built, so a
                                // second answer arriving meanwhile cannot open another one.
                                zingbusAppStorage.storeConfigPopupSession(false);

                                Bundle params = new Bundle();
                                params.putString("mobile_number", profileStorageManager.getMobileNumber());
                                params.putString("from_city", finalFromCitySelected.value);
                                params.putString("to_city", finalToCitySelected.value);
                                params.putString("code", CouponCode);
                                params.putString("header", header);
                                params.putString("subheader", subHeader);
                                params.putString("view_from", "Trip Search Screen");
                                FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("Exclusive_Coupon_Open", params);
                                EventMaster eventMaster = new EventMaster();
                                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Trip Search Screen");
                                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "mobile_number", profileStorageManager.getMobileNumber());
                                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getFromCity(), finalFromCitySelected.value);
                                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getToCity(), finalToCitySelected.value);
                                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "code", CouponCode);
                                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "header", header);
                                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "subheader", subHeader);
                                hitEventHelper.hitEvent("Exclusive_Coupon_Open", eventMaster);

                                // The fetch completes asynchronously, so the sheet is only shown
                                // if the activity is neither finishing nor destroyed by then.
                                if (!isFinishing() && !isDestroyed()) {
                                    CouponPopupBottomSheetFragment couponPopupBottomSheetFragment =
                                            new CouponPopupBottomSheetFragment(header, subHeader, CouponCode,
                                                    profileStorageManager.getMobileNumber(), finalFromCitySelected.value, finalToCitySelected.value);
                                    couponPopupBottomSheetFragment.show(getSupportFragmentManager(),
                                            "Config popup");
                                }
                            }
                        }
                    });
        }
    }

    /**
     * The last search URL. onResume runs it again when storage asks for a refresh.
     */
    private String searchUrl = "";

    /**
     * trip_present is added only to the "Carpool Trips Available" event: "true" when the carpool
     * list has trips, otherwise "false".
     */
    private void hitCarpoolEvents(String eventName) {
        EventMaster eventMaster = new EventMaster();
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Trips Selection Screen");
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getToCity(), finalToCitySelected.value);
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getFromCity(), finalFromCitySelected.value);

        if (eventName.equalsIgnoreCase("Carpool Trips Available")) {
            String tripPreset = "false";
            if (carpoolTripModelArrayList != null && carpoolTripModelArrayList.size() > 0) {
                tripPreset = "true";
            }
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "trip_present", tripPreset);
        }

        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "date", finalDate);
        hitEventHelper.hitEvent(eventName, eventMaster);
    }

    /**
     * Advances the banner list every valueBusBannerDelay ms through positions 0, 1, 2 and back to
     * 0; at 2 the next step goes to 0. Pending callbacks are removed first, so repeated calls
     * (each onResume and each touch release) keep a single loop running.
     */
    private void setHandler() {
        if (valueBusBannerHandler != null) {
            valueBusBannerHandler.removeCallbacksAndMessages(null);
        }
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPos < 2) {
                    currentPos += 1;
                    binding.partnerBannerViewpager.smoothScrollToPosition(currentPos);
                } else {
                    currentPos = 0;
                    binding.partnerBannerViewpager.smoothScrollToPosition(currentPos);
                }
                valueBusBannerHandler.postDelayed(this, valueBusBannerDelay);
            }
        };
        valueBusBannerHandler.postDelayed(Update, valueBusBannerDelay);
    }

    Handler vpHandler = new Handler();
    Handler pbHandler = new Handler();
    /**
     * zingcash and purchase_type are set by purchaseClicked and read by the purchase answer in
     * getApiData.
     */
    int zingcash = 0;
    /**
     * couponCodeForPurchase is set by buyGoldCouponClicked and shown in the coupon success and
     * failure dialogs.
     */
    String purchase_type = "", couponCodeForPurchase = "";
    private ZingFirstStorage zingFirstStorage;
    private ZingCashStorage zingCashStorage = null;

    Handler valueBusBannerHandler = new Handler();
    /**
     * 4500 ms between automatic banner steps.
     */
    long valueBusBannerDelay = 4500; //in ms
    /**
     * The banner position the loop continues from. Snapping updates it, so the loop resumes from
     * where the user swiped.
     */
    int currentPos = 0;
    /**
     * Both come from intent extras. isEnableValueBus picks the second tab at start, and
     * isSearchLink routes updateData through the city lookup once.
     */
    boolean isEnableValueBus = false, isSearchLink = false;
    String remoteType = "";

    @Override
    public void onSnapPositionChange(int position) {
        currentPos = position;
    }

    /**
     * A touch down pauses the automatic advance, and a release or cancel restarts it. Returning
     * false leaves the touch for the list itself.
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            valueBusBannerHandler.removeCallbacksAndMessages(null);
        } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            setHandler();
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void showHidePartnerBanner(boolean isShow) {
        binding.clShowPartnerBanner.setVisibility(View.GONE);
    }

    /**
     * Visible only when carpool trips exist and the caller asks for the banner.
     */
    private void showHideCarpoolBanner(boolean isShow) {
        if (carpoolTripModelArrayList != null && carpoolTripModelArrayList.size() > 0 && isShow) {
            binding.clShowCarpoolBanner.setVisibility(View.VISIBLE);
        } else {
            binding.clShowCarpoolBanner.setVisibility(View.GONE);
        }
    }

    /**
     * The field is final and is only cleared and refilled, so the list handed to the pager adapter
     * stays the one this screen updates.
     */
    private final ArrayList<CarpoolTripModel> carpoolTripModelArrayList = new ArrayList<>();

    /**
     * The carpool page on screen (the pager tags its pages "f" + position) lists the new answer at
     * once; a page not on screen reads it when it is shown.
     */
    private void showCarpoolPage() {
        CarpoolFragment carpoolPage = (CarpoolFragment) getSupportFragmentManager().findFragmentByTag("f2");
        if (carpoolPage != null && carpoolPage.isResumed()) carpoolPage.showTrips();
    }

    /**
     * The adapter starts with empty bus data; the real lists arrive later through TripSearchVM and
     * carpoolTripModelArrayList. The start tab is the second one when the intent flag or
     * remoteType "valuebus" asks for it, else the first, with hitEvents false so no click event is
     * sent.
     */
    private void setViewpagerAdapter() {
        BookingTripData bookingTripData = new BookingTripData();
        BookingTripData bookingTripDataForCarpool = new BookingTripData();

        V3BusListViewPagerAdapter v3BusListViewPagerAdapter = new V3BusListViewPagerAdapter(getSupportFragmentManager(),
                getLifecycle(), bookingTripData, bookingTripDataForCarpool, carpoolTripModelArrayList, mixPanelHelper, hitEventHelper, false, finalDate
                , this, finalFromCitySelected, finalToCitySelected);
        vp.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vp.setAdapter(v3BusListViewPagerAdapter);

        if (isEnableValueBus) {
            selectTab(2,false);
        } else {
            if (remoteType != null && remoteType.equals("valuebus")) {
                selectTab(2, false);
            } else {
                selectTab(1,false);
            }
        }
    }

    /**
     * Back first closes an open modify panel. Otherwise it goes to the home screen with CLEAR_TOP
     * when the intent's Home flag was set, or goes back normally.
     */
    @Override
    public void onBackPressed() {
        if (binding.modifyTripClLayout.getVisibility() == View.VISIBLE) {
            binding.modifyTripClLayout.setVisibility(View.GONE);
        } else {
            if (!goHome) {
                super.onBackPressed();
            } else {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Every error dismisses the progress dialog. A failed purchase shows the failure dialog, a
     * failed carpool search empties and refreshes the carpool page, and a failed city lookup
     * closes the screen; other ids need nothing more.
     */
    @Override
    public void getApiError(int apiId, VolleyError error) {
        progressHelper.dismissProgressDialog();
        if (apiId == 12) {
            failedToPurchaseValueCard();
        } else if (apiId == 55) {
            carpoolTripModelArrayList.clear();
            showCarpoolPage();
        } else if (apiId == 68) {
            finish();
        }
    }

    /**
     * Sets currentTab, then moves the pager without animation: tab 1 goes to page 0, tab 2 to page
     * 1 and tab 3 to page 2. A page change also fires onPageSelected, which repeats part of this
     * view work. hitEvents sends tracking only for user taps.
     */
    public void selectTab(int tabId, boolean hitEvents) {
        currentTab = tabId;
        if (tabId == 1) {
            showHidePartnerBanner(false);
            vp.setCurrentItem(0, false);
            binding.partnerBusBanner.setVisibility(View.GONE);
            showHideCarpoolBanner(false);
            binding.divZingbus.setVisibility(View.VISIBLE);
            binding.divPartner.setVisibility(View.INVISIBLE);
            binding.knowMoreZingbusLay.setVisibility(View.VISIBLE);
            binding.knowMorePartnerLay.setVisibility(View.GONE);
            binding.knowMoreCarpoolLay.setVisibility(View.GONE);

            if (hitEvents){
                try {
                    mixPanelHelper.zingbus_fullfilled_click("Trip Selection Screen", false);
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                }
            }

            setFiltersAdapter();
        } else if (tabId == 2) {
            setFiltersAdapter();
            showHidePartnerBanner(true);
            vp.setCurrentItem(1, false);
            showHideCarpoolBanner(false);
            binding.cvFiltersLayZB.setVisibility(View.GONE);
            binding.divZingbus.setVisibility(View.INVISIBLE);
            binding.divPartner.setVisibility(View.VISIBLE);

            binding.carpoolHdrTv2.setTextColor(ContextCompat.getColor(this, R.color.CheckoutGray));
            binding.carpoolHdrImv1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.carpool_tab_inactive_ic));
            binding.knowMoreZingbusLay.setVisibility(View.GONE);
            binding.knowMorePartnerLay.setVisibility(View.VISIBLE);
            binding.knowMoreCarpoolLay.setVisibility(View.GONE);

            if (hitEvents){
                try {
                    EventMaster eventMaster1 = new EventMaster();
                    eventMaster1 = hitEventHelper.addKeyForEvents(eventMaster1, HitEventHelper.getViewFrom(), HitEventHelper.getTripSelectionScreen());
                    eventMaster1 = hitEventHelper.addKeyForEvents(eventMaster1, HitEventHelper.getClickedExplore(), "false");
                    eventMaster1 = hitEventHelper.addKeyForEvents(eventMaster1, HitEventHelper.getFromCity(), finalFromCitySelected.name);
                    eventMaster1 = hitEventHelper.addKeyForEvents(eventMaster1, HitEventHelper.getToCity(), finalToCitySelected.name);
                    eventMaster1 = hitEventHelper.addKeyForEvents(eventMaster1, HitEventHelper.getTripDate(), finalDate);
                    eventMaster1 = hitEventHelper.addKeyForEvents(eventMaster1, "booking_count", String.valueOf(zingbusAppStorage.getBookingCount()));

                    hitEventHelper.hitEvent("Partner Buses Click", eventMaster1);
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                }
            }
        } else if (tabId == 3) {
            vp.setCurrentItem(2, false);
            showHideCarpoolBanner(true);
        }
    }

    /**
     * true only shows the first tab's dot. false erases the stored first-tab sort choices, stores
     * an empty ZingbusFilter and hides the dot.
     */
    public void clearFilterData(boolean isChanged) {
        if (isChanged) {
            binding.imgZingbusFilterDotZB.setVisibility(View.VISIBLE);
        } else {
            filtersAndSortingStorage.storeZingbusFilterSorting(new ArrayList<>());
            ZingbusFilter zingbusFilter = new ZingbusFilter(
                    "", false, "", "", "");
            filtersAndSortingStorage.storeZingbusFilters(zingbusFilter);
            binding.imgZingbusFilterDotZB.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a first-tab search URL with filters. Each comma list (departure, boarding, drop) is
     * split and joined back with commas after its key. For example, departure "a,b", a null
     * boarding list and drop "c" give "...&dt=a,b&bp=&dp=c". The cities come from StaticFields and
     * the date from storage, not from the final city fields.
     */
    private String generateFilterUrl(ZingbusFilter zingbusFilter) {
        List<String> dtFilterList = new ArrayList<>();
        List<String> bpFilterList = new ArrayList<>();
        List<String> dpFilterList = new ArrayList<>();

        // A null list leaves its key in the URL with an empty value.
        if (zingbusFilter.getDepartureTime() != null) {
            String[] stringsDt = zingbusFilter.getDepartureTime().split(",");
            dtFilterList = Arrays.asList(stringsDt);
        }

        if (zingbusFilter.getBoardingFilter() != null) {
            String[] stringsBp = zingbusFilter.getBoardingFilter().split(",");
            bpFilterList = Arrays.asList(stringsBp);
        }

        if (zingbusFilter.getDropFilter() != null) {
            String[] stringsDp = zingbusFilter.getDropFilter().split(",");
            dpFilterList = Arrays.asList(stringsDp);
        }

        String url = "";
        url = MyUrls.GET_SEARCH + "fromCity=" + Uri.encode(StaticFields.getBOOKING_fromCity()) +
                "&toCity=" + Uri.encode(StaticFields.getBOOKING_toCity()) +
                "&tripDate=" + zingbusAppStorage.getFinalDate() + "&demandSource=B2CANDROID&vt=" +
                zingbusFilter.getVehicleFilter() + "&dt=";

        if (dtFilterList.size() > 0) {
            String d = "";
            for (int i = 0; i < dtFilterList.size(); i++) {
                if (i == 0) {
                    d = dtFilterList.get(i);
                } else {
                    d = d + "," + dtFilterList.get(i);
                }
            }

            url = url + d;
        }

        url = url + "&bp=";

        if (bpFilterList.size() > 0) {
            String bp = "";
            for (int i = 0; i < bpFilterList.size(); i++) {
                if (i == 0) {
                    bp = bpFilterList.get(i);
                } else {
                    bp = bp + "," + bpFilterList.get(i);
                }
            }

            url = url + bp;
        }

        url = url + "&dp=";

        if (dpFilterList.size() > 0) {
            String dp = "";
            for (int i = 0; i < dpFilterList.size(); i++) {
                if (i == 0) {
                    dp = dpFilterList.get(i);
                } else {
                    dp = dp + "," + dpFilterList.get(i);
                }
            }

            url = url + dp;
        }

        return url;
    }

    /**
     * Stops the banner loop while hidden; onResume starts it again through setHandler.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (valueBusBannerHandler != null) {
            valueBusBannerHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * When storage flags a refresh, the last search URL runs again with the second tab. Otherwise
     * a set StaticFields refresh flag runs updateData. Each flag is reset before its search, so
     * the refresh happens once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (zingFirstStorage.getIsZingFirstRefreshRequired()) {
            zingFirstStorage.storeIsZingFirstRefreshRequired(false);
            hitSearchApi(searchUrl, "true");
        } else {
            if (StaticFields.isIsRefresh()) {
                StaticFields.setIsRefresh(false);
                updateData();
            }
        }
        setHandler();
    }

    /**
     * The controller is created on first use and reused after that.
     */
    public void getHighestDiscountCoupon() {
        if (zingFirstApiController == null) {
            zingFirstApiController = new ZingFirstApiController(TripSearchActivityV3.this, TripSearchActivityV3.this);
        }
        zingFirstApiController.getGoldCoupons(zingbusAppStorage.getToken());
    }

    /**
     * Shows the redeemed couponCodeForPurchase with a copy-to-clipboard action. Closing runs
     * updateData so the lists reflect the purchase, and a touch outside does not close the dialog.
     */
    private void couponPurchaseDialog() {
        Dialog dialog = new Dialog(TripSearchActivityV3.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.v2_zingprime_purchased_coup_dia_lay);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView textView = dialog.findViewById(R.id.tvDescription);
        textView.setText("Congrats!! You have successfully redeemed " + couponCodeForPurchase);
        ConstraintLayout copy_code_lay = dialog.findViewById(R.id.copy_code_lay);

        copy_code_lay.setOnClickListener(view -> {
            EventMaster eventMaster = new EventMaster();
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Trip selection screen");
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getFromCity(), finalFromCitySelected.value);
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getToCity(), finalToCitySelected.value);
            hitEventHelper.hitEvent("ZS Copy Code Clicked", eventMaster);
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", couponCodeForPurchase);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(TripSearchActivityV3.this, "Code copied", Toast.LENGTH_SHORT).show();
        });

        TextView couponCodeTv = dialog.findViewById(R.id.couponCodeTv);
        couponCodeTv.setText(couponCodeForPurchase);
        ImageView imageCloseDialog = dialog.findViewById(R.id.imageClose);

        imageCloseDialog.setOnClickListener(v -> {
            updateData();
            dialog.dismiss();
        });
    }

    /**
     * Uses the server's details text when it is non-empty, else a generic message built from the
     * coupon code.
     */
    private void failedToPurchaseCoupon(String failureMessage) {
        Dialog dialog = new Dialog(TripSearchActivityV3.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.zing_first_purchase_conf_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView title = dialog.findViewById(R.id.tvTitle);
        ImageView success_iV = dialog.findViewById(R.id.success_iV);
        TextView description = dialog.findViewById(R.id.tvDescription);
        ImageView bgImg = dialog.findViewById(R.id.bgImg);
        bgImg.setVisibility(View.GONE);
        title.setText(this.getString(R.string.oops));

        if (TextUtils.isEmpty(failureMessage))
            description.setText("Failed!! " + couponCodeForPurchase + " gold coupon redemption has failed. Please try again.");
        else
            description.setText(failureMessage);

        success_iV.setImageDrawable(ContextCompat.getDrawable(TripSearchActivityV3.this, R.drawable.failed_coupon_ic));
        ImageView imageClose = dialog.findViewById(R.id.imageClose);

        imageClose.setOnClickListener(view -> dialog.dismiss());

        TextView okay = dialog.findViewById(R.id.btnOkay);
        okay.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Both buttons run updateData before dismissing, so the lists reload after the purchase.
     */
    private void valueCardPurchaseDialog() {
        Dialog dialog = new Dialog(TripSearchActivityV3.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.zing_first_purchase_conf_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView title = dialog.findViewById(R.id.tvTitle);
        TextView description = dialog.findViewById(R.id.tvDescription);
        description.setText(this.getString(R.string.value_card_purchased));

        ImageView imageCloseDialog = dialog.findViewById(R.id.imageClose);
        imageCloseDialog.setOnClickListener(v -> {
            updateData();
            dialog.dismiss();
        });

        TextView okay = dialog.findViewById(R.id.btnOkay);
        okay.setOnClickListener(view -> {
            updateData();
            dialog.dismiss();
        });
    }

    private void failedToPurchaseValueCard() {
        Dialog dialog = new Dialog(TripSearchActivityV3.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.zing_first_purchase_conf_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView title = dialog.findViewById(R.id.tvTitle);
        ImageView success_iV = dialog.findViewById(R.id.success_iV);
        TextView description = dialog.findViewById(R.id.tvDescription);
        ImageView bgImg = dialog.findViewById(R.id.bgImg);
        bgImg.setVisibility(View.GONE);
        title.setText(this.getString(R.string.oops));
        description.setText(this.getString(R.string.zing_card_purchase_failed));
        success_iV.setImageDrawable(ContextCompat.getDrawable(TripSearchActivityV3.this, R.drawable.failed_coupon_ic));
        ImageView imageClose = dialog.findViewById(R.id.imageClose);

        imageClose.setOnClickListener(view -> dialog.dismiss());

        TextView okay = dialog.findViewById(R.id.btnOkay);
        okay.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Coming from a search link, the cities first go through hitCitiesDetailsApi, and isSearchLink
     * is cleared so the answer's updateData call searches. Otherwise it counts the route, rebuilds
     * searchUrl, stores the route and runs a full search that includes the second tab.
     */
    public void updateData() {
        if (isSearchLink) {
            progressHelper.showProgressDialog(this);
            isSearchLink = false;
            hitCitiesDetailsApi(finalFromCitySelected.value, finalToCitySelected.value);
        } else {
            String routeid = finalFromCitySelected._id + "-" + finalToCitySelected._id;

            if (newOffersStorage.getSameSearch().equalsIgnoreCase(routeid)) {
                newOffersStorage.storeSessionSearchCount(newOffersStorage.getSessionSearchCount() + 1);
            } else {
                newOffersStorage.storeSessionSearchCount(1);
                newOffersStorage.storeSameSearch(routeid);
            }

            this.searchUrl = ZingbusUrlGenerator.generateTripSearchUrl(false, this.finalFromCitySelected.value, this.finalToCitySelected.value, this.finalDate);
            updateNotificationStorage(finalFromCitySelected._id, finalFromCitySelected.value, finalToCitySelected.value, finalToCitySelected._id, finalDate);
            new CitySearchStorageManager().storeFromToSearchData(finalFromCitySelected, finalToCitySelected);
            hitSearchApi(searchUrl, "true");
        }
    }

    @Override
    public void buyPrimeClicked() {
        Intent intent = new Intent(TripSearchActivityV3.this, DetailActivity.class);
        intent.putExtra("whichFragment", "zingPrimeFragment");
        startActivity(intent);
    }

    /**
     * The code is kept in couponCodeForPurchase for the dialog shown once the purchase answer
     * arrives.
     */
    @Override
    public void buyGoldCouponClicked(String couponCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", -1);
        couponCodeForPurchase = couponCode;
        ZingPrimePurchaseCouponsBottomSheetFragment zingPrimePurchaseCouponsBottomSheetFragment =
                new ZingPrimePurchaseCouponsBottomSheetFragment();
        zingPrimePurchaseCouponsBottomSheetFragment.setCouponPurchaseListener(this);
        zingPrimePurchaseCouponsBottomSheetFragment.setArguments(bundle);
        zingPrimePurchaseCouponsBottomSheetFragment.show(this.getSupportFragmentManager(),
                "TAG");
    }

    @Override
    public void exceptionOccured() {
        binding.rlShowPass.setVisibility(View.GONE);
    }

    /**
     * Streams the first tab's search. The body holds one JSON object per line, parsed on the
     * background thread and added to the lists on the UI thread. The first 10 buses are published
     * as soon as the tenth arrives, and the rest wait in busesList until the scroll listener loads
     * them.
     */
    private class zingbusApiTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            try {
                // The dialog is shown through runOnUiThread, since this method runs off the main
                // thread, and is skipped once the activity is finishing.
                runOnUiThread(() -> {
                    if (!isFinishing()) {
                        progressHelper.showProgressDialog(TripSearchActivityV3.this);
                    }
                });
                String responseString = strings[0];
                // Stored in the field so that onPostExecute can read it after the stream ends.
                isRequired = strings[1];
                URL url = new URL(responseString);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept", "application/json");
                connection.setRequestProperty("asid", Zingbus.getAppSetId());
                connection.setRequestProperty("aifa", Zingbus.getAndroidAdvertisingId());
                connection.setRequestProperty("andi", Zingbus.getAndroidAppId());
                connection.setRequestProperty("androidAppVersion", String.valueOf(306));
                connection.setRequestProperty("Authorization", "Bearer " + zingbusAppStorage.getToken());
                // Each request carries a new random trace id with the B2CANDROID- prefix.
                connection.setRequestProperty("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                // HttpURLConnection throws here for an HTTP error status, which ends in the catch
                // below with no buses read.
                InputStream stream = connection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(stream));
                showAsyncDisplay = true;
                // the response is streamed one trip per line
                for (; ; ) {
                    String line = reader.readLine();
                    // A cancelled task stops reading at the next line.
                    if (line == null || isCancelled()) {
                        break;
                    }

                    JSONObject jsonObject = new JSONObject(line);
                    // A line with tripMetaData also rebuilds the station lists. getDataForFilters
                    // clears them each time, so the last such line wins.
                    if (jsonObject.has("tripMetaData")) {
                        getDataForFilters(jsonObject);
                    }

                    // Only the first bus of each line's trips array is kept.
                    BookingTripData data = ParseTripSearch.availableBookingTripParsing(jsonObject.getJSONArray("trips"), TripSearchActivityV3.this, true);
                    BookingBuses bookingBuses = data.data.get(0);

                    runOnUiThread(() -> {
                        // The lists are filled on the UI thread, which also clears and reads them;
                        // a bus of a cancelled search is dropped.
                        if (isCancelled()) {
                            return;
                        }
                        // With 25 buses, intialBusesList takes buses 1 to 10 and busesList all 25.
                        // The tenth makes the size 10, above 9, so the batch is published once and
                        // showAsyncDisplay turns false. With only 4 buses nothing is published
                        // here, and onPostExecute publishes them.
                        if (intialBusesList.size() < 10) {
                            intialBusesList.add(bookingBuses);
                        }

                        busesList.add(bookingBuses);

                        if (showAsyncDisplay) {
                            if (intialBusesList.size() > 9) {
                                BookingTripData bookingTripData = new BookingTripData();
                                bookingTripData.data = intialBusesList;
                                // On the second tab the dialog stays up, since that tab's own
                                // answer dismisses it.
                                if (currentTab != 2) {
                                    progressHelper.dismissProgressDialog();

                                }

                                tripSearchVM.getZingBusData().setValue(bookingTripData);
                                showAsyncDisplay = false;
                            }
                        }
                    });

                    if (jsonObject.has("tripMetaData")) {
                        JSONObject object = jsonObject.getJSONObject("tripMetaData");
                        boolean showBuyZingPassBanner;
                        if (object.has("showBuyZingpassBanner")) {
                            showBuyZingPassBanner = object.getBoolean("showBuyZingpassBanner");
                        } else {
                            showBuyZingPassBanner = false;
                        }

                        zingFirstStorage.storeShowZingPass(showBuyZingPassBanner);
                    }
                }

            } catch (Exception e) {
                // Any read or parse error ends the stream. Buses already added stay in the lists,
                // and onPostExecute still runs.
                runOnUiThread(() -> progressHelper.dismissProgressDialog());
                UsedMethods.exceptionLog(e);
            }

            return null;
        }

        /**
         * Runs on the UI thread after the stream ends; a cancelled task gets onCancelled instead.
         * It publishes the first batch or runs the active filter over busesList, then fetches the
         * gold coupon. With no buses at all it shows the no-bus state.
         */
        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            try {
                if (currentTab != 2) {
                    progressHelper.dismissProgressDialog();
                }

                if (intialBusesList.size() > 0) {
                    binding.clNoBusFound.setVisibility(View.GONE); // buses found: not the no-bus state
                    if (isZingbusFilterApplied) {
                        filterApplyClicked(true, zbFilterApply);
                    } else {
                        BookingTripData bookingTripData = new BookingTripData();
                        bookingTripData.data = intialBusesList;
                        tripSearchVM.getZingBusData().setValue(bookingTripData);
                    }
                    binding.scrollView.scrollTo(0, 0);
                    getHighestDiscountCoupon();
                } else if (busesList.size() == 0) {
                    binding.rlShowPass.setVisibility(View.GONE);
                    EventBus.getDefault().post(new ZingbusNotFoundEvent());
                    binding.clNoBusFound.setVisibility(View.VISIBLE); // the no-bus state: Try again
                }

                // Only "true" searches go on to refresh the second tab and carpool.
                if (isRequired.equals("true")) {
                    valueBusApi();
                }
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }
        }
    }

    /**
     * Removes scheduled callbacks and unregisters from EventBus, matching the registration in
     * onStart.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCounter != null) {
            vpHandler.removeCallbacks(timeCounter);
        }

        if (tt != null) {
            tt.cancel();
        }

        if (partnerBannerTimeCounter != null) {
            pbHandler.removeCallbacks(partnerBannerTimeCounter);
        }

        if (partner_banner_tt != null) {
            partner_banner_tt.cancel();
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides the keyboard on every touch while a view has focus, then lets the touch go on
     * normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //manual code to close keyboard
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * After 1000 ms behind the progress dialog, shows the second tab's dot, posts the sort to
     * subscribers as a ValuebusSortEvent, and stores it as the only stored sort choice.
     */
    @Override
    public void onApplyClick(SortingModel sortingModel) {
        progressHelper.showProgressDialog(this);
        new Handler().postDelayed(() -> {
            isValueBusFiltersApplied(true);
            this.progressHelper.dismissProgressDialog();
            EventBus.getDefault().post(new ValuebusSortEvent(sortingModel));
            ArrayList<SortingModel> models = new ArrayList<>();
            models.add(sortingModel);
            filtersAndSortingStorage.storeFilterSorting(models);
        }, 1000);
    }

    /**
     * The reset also waits 1000 ms, hides the dot through isValueBusFiltersApplied(false), posts
     * the given sort and scrolls to the top.
     */
    @Override
    public void onResetClick(SortingModel sortingModel) {
        progressHelper.showProgressDialog(this);
        new Handler().postDelayed(() -> {
            isValueBusFiltersApplied(false);
            this.progressHelper.dismissProgressDialog();
            EventBus.getDefault().post(new ValuebusSortEvent(sortingModel));
            binding.scrollView.scrollTo(0, 0);
        }, 1000);
    }

    /**
     * A reset rebuilds the URL from an empty ZingbusFilter and searches with "false", so only the
     * first tab reloads.
     */
    @Override
    public void onZingbusFilterResetClick() {
        //reset filter
        progressHelper.showProgressDialog(this);
        new Handler().postDelayed(() -> {
            progressHelper.dismissProgressDialog();
            binding.scrollView.scrollTo(0, 0);
            clearFilterData(false);
            searchUrl = generateFilterUrl(new ZingbusFilter("", false, "", "", ""));
            clearZingbusFilterModel();
            getZingbusQuickFilters();
            hitSearchApi(searchUrl, "false");
        }, 1000);
    }

    /**
     * Chip order matters, because filterApplyClicked sets isSelected by index: indexes 0 to 4 hold
     * tags 1, 7, 8, 9 and 10.
     */
    private void getZingbusQuickFilters() {
        zbQuickFilters.clear();
        QuickFilters item1 = new QuickFilters(getString(R.string.cheapest_first), false,1);
        zbQuickFilters.add(item1);
        QuickFilters item2 = new QuickFilters(getString(R.string.seater_), false, 7);
        zbQuickFilters.add(item2);
        QuickFilters item3 = new QuickFilters(getString(R.string.sleeper_), false, 8);
        zbQuickFilters.add(item3);
        QuickFilters item4 = new QuickFilters(getString(R.string.single_seats), false, 9);
        zbQuickFilters.add(item4);
        QuickFilters item5 = new QuickFilters(getString(R.string.on_time_guarantee_), false,10);
        zbQuickFilters.add(item5);
    }

    /**
     * Indexes 0 to 5 hold tags 1, 7, 22, 23, 21 and 10. item6 is added before item5, so tag 21
     * sits at index 4, as filterApplyClicked expects.
     */
    private void getValuebussQuickFilters() {
        vbQuickFilters.clear();
        QuickFilters item1 = new QuickFilters(getString(R.string.cheapest_first), false,1);
        vbQuickFilters.add(item1);
        QuickFilters item2 = new QuickFilters(getString(R.string.seater_), false,7);
        vbQuickFilters.add(item2);
        QuickFilters item3 = new QuickFilters(getString(R.string.single_sleeper_), false, 22);
        vbQuickFilters.add(item3);
        QuickFilters item4 = new QuickFilters(getString(R.string.sharing_sleeper_), false, 23);
        vbQuickFilters.add(item4);
        QuickFilters item6 = new QuickFilters(getString(R.string.semi_sleeper_), false, 21);
        vbQuickFilters.add(item6);
        QuickFilters item5 = new QuickFilters(getString(R.string.on_time_guarantee_), false,10);
        vbQuickFilters.add(item5);
    }

    /**
     * Needs setFiltersAdapter to have run first, since it calls the adapter fields directly.
     */
    private void notifyFilterAdapter(ArrayList<QuickFilters> list, boolean isZingbus){
        if (isZingbus){
            filtersAndSortingAdapterZb.notify(list);
        }else {
            filtersAndSortingAdapterVb.notify(list);
        }
    }

    /**
     * Remembers the first model's zingCashAmount and the purchase type for the answer handler,
     * adds a query flag for value cards, and sends the purchase. The list must not be empty,
     * because get(0) is read.
     */
    @Override
    public void purchaseClicked(String purchaseType, List<? extends PurchaseModel> purchaseModelList) {
        ZingFirstApiController zingFirstApiController = new ZingFirstApiController(this, this);
        zingcash = purchaseModelList.get(0).zingCashAmount;
        purchase_type = purchaseType;
        String url = MyUrls.PURCHASE;
        if (purchaseType.equalsIgnoreCase("value_card")) {
            url += "?useDortarix=true";
        }
        try {
            progressHelper.showProgressDialog(this);
            zingFirstApiController.purchase(CreateJsonBodies.createPurchase((List<PurchaseModel>) purchaseModelList),
                    this.zingbusAppStorage.getToken(), url);
        } catch (JSONException e) {
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * Acts only when the sheet reports a click or a sort. It stores the choice, shows the dot,
     * resets the in-memory model and chips, and runs a new first-tab search built by
     * generateFilterUrl with "false", so the second tab does not reload.
     */
    @Override
    public void onZingbusFilterApplyClick(boolean isClicked, boolean isSort, ZingbusFilter zingbusFilter, List<SortingModel> sortingOptions) {
        if (isClicked || isSort) {
            filtersAndSortingStorage.storeZingbusFilterSorting(sortingOptions);
            filtersAndSortingStorage.storeZingbusFilters(zingbusFilter);
            clearFilterData(true);
            binding.scrollView.scrollTo(0, 0);
            this.searchUrl = generateFilterUrl(zingbusFilter);
            clearZingbusFilterModel();
            getZingbusQuickFilters();
            hitSearchApi(searchUrl, "false");
        }
    }

    /**
     * On the first tab, scrolling also loads the rest of the streamed buses. On every tab it shows
     * or hides the know-more row.
     */
    private void setScrollListener(){
        binding.scrollView.setSmoothScrollingEnabled(true);
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (currentTab == 1) {
                    LinearLayout view = binding.knowMoreZingbusLay;
                    hitShowKnowMoreLay(scrollY, oldScrollY, view);

                    // A 500 ms latch limits the load check to once per half second of scrolling.
                    if (isScrollingEnable) {
                        isScrollingEnable = false;
                        new Handler().postDelayed(() -> isScrollingEnable = true, 500);
                        tripSearchVM.getZingBusData();
                        // load the rest of the streamed buses once the list is scrolled near its end
                        if (intialBusesList.size() < busesList.size()) {
                            // diff is the number of pixels left below the visible window. For
                            // example, a content bottom of 5000, a window height of 2000 and
                            // scrollY 1500 give 1500, below 1800, so every streamed bus is copied
                            // into intialBusesList and published.
                            int bottomHeight = 1800;
                            int diff = (binding.scrollView.getChildAt(binding.scrollView.getChildCount() - 1).getBottom() - (binding.scrollView.getHeight() + binding.scrollView.getScrollY()));
                            if (diff < bottomHeight) {
                                try {
                                    // The first stored sort choice, if there is one, is applied to
                                    // the full list; with none, the buses keep their arrival
                                    // order.
                                    List<SortingModel> sortingModelList = new FiltersAndSortingStorage().getZingbusFilterSorting();
                                    if (sortingModelList != null && sortingModelList.size() > 0) {
                                        isSorting = sortingModelList.get(0).isSorting();
                                        zingbusSortType = sortingModelList.get(0).getSortingType();
                                        zingbusSortValue = sortingModelList.get(0).getSortingValue().isLowToHigh();
                                    } else {
                                        isSorting = false;
                                    }
                                    intialBusesList.clear();
                                    intialBusesList.addAll(busesList);
                                    if (!isZingbusFilterApplied) {
                                        if (isSorting) {
                                            BookingTripData bookingTripData = ParseTripSearch.sortValuebusTrips(intialBusesList,
                                                    zingbusSortType, zingbusSortValue);
                                            tripSearchVM.getZingBusData().setValue(bookingTripData);
                                        } else {
                                            BookingTripData bookingTripData = new BookingTripData();
                                            bookingTripData.data = intialBusesList;
                                            tripSearchVM.getZingBusData().setValue(bookingTripData);
                                        }

                                    } else {
                                        // An active filter is run over busesList instead, which
                                        // publishes all matching buses.
                                        filterApplyClicked(true, zbFilterApply);
                                    }
                                } catch (Exception e) {
                                    UsedMethods.exceptionLog(e);
                                }
                            }
                        }
                    }
                } else if (currentTab == 2) {
                    LinearLayout view = binding.knowMorePartnerLay;
                    tripSearchVM.getPartenrBusData();
                    hitShowKnowMoreLay(scrollY, oldScrollY, view);
                } else if (currentTab == 3) {
                    LinearLayout view = binding.knowMoreCarpoolLay;
                    hitShowKnowMoreLay(scrollY, oldScrollY, view);
                }
            }
        });
    }

    /**
     * Visible at the top and hidden past 200 px. Between 1 and 200 it keeps its state, so small
     * scrolls do not make it flicker.
     */
    private void hitShowKnowMoreLay(int scrollY, int oldScrollY, View view) {
        if (scrollY == 0) {
            view.setVisibility(View.VISIBLE);
        } else if (scrollY > 200){
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the second tab's badge and chips before both second-tab requests go out.
     */
    public void valueBusApi() {
        setFilterCount(false);
        notifyFilterAdapter(vbQuickFilters, false);
        hitValueBusSearchApi(ZingbusUrlGenerator.generateValueBusSearchUrl(false, this.finalFromCitySelected.value, this.finalToCitySelected.value, this.finalDate));
    }

    /**
     * Rebuilds the first tab's boarding and drop station lists from tripMetaData, with every
     * station unselected. A missing name, isPriorityStation or isLounge falls back to "", false or
     * false. A missing count or trips array throws and is only logged, leaving the lists partly
     * filled.
     */
    public void getDataForFilters(JSONObject object) throws JSONException {
        try {
            zbBoardFilterList.clear();
            zbDropFilterList.clear();

            if (object.has("tripMetaData")) {
                JSONObject jsonObject = object.getJSONObject("tripMetaData");
                zbBoardingCount = jsonObject.getInt("totalBoardingPointsCount");
                zbDropCount = jsonObject.getInt("totalDropPointsCount");

                // Also stores the free-return flag, then the loyalty-pass and early-access
                // objects, storing empty defaults when the response carries none.
                boolean value = jsonObject.getBoolean("showFreeReturnBanner");
                zingFirstStorage.storeShowFreeReturnBanner(value);

                JSONArray boardingPointsArray = jsonObject.getJSONArray("boardingPoints");
                for (int i = 0; i < boardingPointsArray.length(); i++) {
                    JSONObject boardingPointsObject = boardingPointsArray.getJSONObject(i);
                    FilteringStation boardingPoint = new FilteringStation();
                    boardingPoint.name = "";
                    if (boardingPointsObject.has("name")) {
                        boardingPoint.name = boardingPointsObject.getString("name");
                    }

                    boardingPoint.isPriorityStation = false;
                    if (boardingPointsObject.has("isPriorityStation")) {
                        boardingPoint.isPriorityStation = boardingPointsObject.getBoolean("isPriorityStation");
                    }

                    boardingPoint.isLounge = false;
                    if (boardingPointsObject.has("isLounge")) {
                        boardingPoint.isLounge = boardingPointsObject.getBoolean("isLounge");
                    }

                    ArrayList<String> trips = new ArrayList<>();
                    JSONArray arrayTrips = boardingPointsObject.getJSONArray("trips");
                    if (arrayTrips.length() > 0) {
                        for (int j = 0; j < arrayTrips.length(); j++) {
                            String tripId = arrayTrips.getString(j);
                            trips.add(tripId);
                        }
                    }

                    boardingPoint.trips = trips;
                    boardingPoint.isSelected = false;
                    zbBoardFilterList.add(boardingPoint);
                }

                JSONArray dropPointsArray = jsonObject.getJSONArray("dropPoints");

                for (int i = 0; i < dropPointsArray.length(); i++) {
                    JSONObject dropPointsObject = dropPointsArray.getJSONObject(i);
                    FilteringStation filteringStation = new FilteringStation();
                    filteringStation.name = "";
                    if (dropPointsObject.has("name")) {
                        filteringStation.name = dropPointsObject.getString("name");
                    }

                    filteringStation.isPriorityStation = false;
                    if (dropPointsObject.has("isPriorityStation")) {
                        filteringStation.isPriorityStation = dropPointsObject.getBoolean("isPriorityStation");
                    }

                    filteringStation.isLounge = false;
                    if (dropPointsObject.has("isLounge")) {
                        filteringStation.isLounge = dropPointsObject.getBoolean("isLounge");
                    }

                    ArrayList<String> trips = new ArrayList<>();
                    JSONArray dropPointsArray1 = dropPointsObject.getJSONArray("trips");
                    if (dropPointsArray1.length() > 0) {
                        for (int j = 0; j < dropPointsArray1.length(); j++) {
                            String tripId = dropPointsArray1.getString(j);
                            trips.add(tripId);
                        }
                    }
                    filteringStation.trips = trips;
                    filteringStation.isSelected = false;
                    zbDropFilterList.add(filteringStation);
                }

                LoyaltyPassBooking loyaltyPassBooking = new LoyaltyPassBooking(new ArrayList<>(), "", 0, false, false,
                        0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, new ArrayList<>(), new ArrayList<>());
                if (jsonObject.has("loyaltyPassDetails") && !jsonObject.isNull("loyaltyPassDetails")){
                        JSONObject loyaltyPassDetails = jsonObject.getJSONObject("loyaltyPassDetails");
                        LoyaltyPassParser loyaltyPassParser = new LoyaltyPassParser();
                        loyaltyPassBooking = loyaltyPassParser.parseLoyaltyPassBookingObject(loyaltyPassDetails);
                }
                selectedBusStorageManager.storeLoyaltyPassBookingObject(loyaltyPassBooking);

                boolean earlyAccessCardApplicableOnRoute = false;
                EacBooking eacBooking = new EacBooking("", "",
                        false, "", new Discounts("", 0), 0, 0, 0,
                        0, "", 0, 0, new ArrayList<>(), new LineOfBusiness(false, false, false, false));
                // Early-access details are read only when the route flag is present and true.
                if (jsonObject.has("isEarlyAccessCardApplicableOnRoute")){
                    earlyAccessCardApplicableOnRoute = jsonObject.getBoolean("isEarlyAccessCardApplicableOnRoute");
                    if (earlyAccessCardApplicableOnRoute){
                        JSONObject eacBookingDetails = jsonObject.getJSONObject("earlyAccessCardDetails");
                        EacParser eacParser = new EacParser();
                        eacBooking = eacParser.parseEacBooking(eacBookingDetails);
                    }
                }

                selectedBusStorageManager.storeIsEarlyAccessCardApplicableOnRoute(earlyAccessCardApplicableOnRoute);
                selectedBusStorageManager.storeEacBookingObject(eacBooking);
            }
        } catch (Exception e){
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * The same station rebuild for the second tab, read from the top level of its data object. The
     * two counts and each trips array are required; anything missing throws and is only logged.
     */
    public void getDataForFiltersVb(JSONObject object) throws JSONException {
        try {
            vbBoardFilterList.clear();
            vbDropFilterList.clear();

            JSONArray boardingPointsArray = object.getJSONArray("boardingPoints");
            vbBoardingCount = object.getInt("totalBoardingPointsCount");
            vbDropCount = object.getInt("totalDropPointsCount");

            for (int i = 0; i < boardingPointsArray.length(); i++) {
                JSONObject boardingPointsObject = boardingPointsArray.getJSONObject(i);
                FilteringStation boardingPoint = new FilteringStation();
                boardingPoint.name = "";

                if (boardingPointsObject.has("name")) {
                    boardingPoint.name = boardingPointsObject.getString("name");
                }

                boardingPoint.isPriorityStation = false;
                if (boardingPointsObject.has("isPriorityStation")) {
                    boardingPoint.isPriorityStation = boardingPointsObject.getBoolean("isPriorityStation");
                }

                boardingPoint.isLounge = false;
                if (boardingPointsObject.has("isLounge")) {
                    boardingPoint.isLounge = boardingPointsObject.getBoolean("isLounge");
                }

                ArrayList<String> trips = new ArrayList<>();
                JSONArray arrayTrips = boardingPointsObject.getJSONArray("trips");
                if (arrayTrips.length() > 0) {
                    for (int j = 0; j < arrayTrips.length(); j++) {
                        String tripId = arrayTrips.getString(j);
                        trips.add(tripId);
                    }
                }

                boardingPoint.trips = trips;
                boardingPoint.isSelected = false;
                vbBoardFilterList.add(boardingPoint);
            }

            JSONArray dropPointsArray = object.getJSONArray("dropPoints");

            for (int i = 0; i < dropPointsArray.length(); i++) {
                JSONObject dropPointsObject = dropPointsArray.getJSONObject(i);
                FilteringStation filteringStation = new FilteringStation();
                filteringStation.name = "";
                if (dropPointsObject.has("name")) {
                    filteringStation.name = dropPointsObject.getString("name");
                }

                filteringStation.isPriorityStation = false;
                if (dropPointsObject.has("isPriorityStation")) {
                    filteringStation.isPriorityStation = dropPointsObject.getBoolean("isPriorityStation");
                }

                filteringStation.isLounge = false;
                if (dropPointsObject.has("isLounge")) {
                    filteringStation.isLounge = dropPointsObject.getBoolean("isLounge");
                }

                ArrayList<String> trips = new ArrayList<>();
                JSONArray dropPointsArray1 = dropPointsObject.getJSONArray("trips");

                if (dropPointsArray1.length() > 0) {
                    for (int j = 0; j < dropPointsArray1.length(); j++) {
                        String tripId = dropPointsArray1.getString(j);
                        trips.add(tripId);
                    }
                }

                filteringStation.trips = trips;
                filteringStation.isSelected = false;
                vbDropFilterList.add(filteringStation);
            }
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * onStart runs again after every onStop, so registration is checked first to avoid registering
     * twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Pages post this event to show or hide the filter bar. On page 1, a hide request is ignored
     * while a filter is applied. On page 0 the bar follows the data, shown whenever buses exist,
     * and the event's flag does not change the outcome.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FilterShowHideEvent filterShowHideEvent) {
        if (vp.getCurrentItem() == 1) {
            if (filterShowHideEvent.isFilterShow()) {
                showHidePartnerBanner(true);
                binding.cvFiltersLayVb.setVisibility(View.VISIBLE);
            } else {
                if (!isValuebusFilterApplied) {
                    showHidePartnerBanner(false);
                    binding.cvFiltersLayVb.setVisibility(View.GONE);
                }
            }
        } else if (vp.getCurrentItem() == 0) {
            showHidePartnerBanner(false);

            if (filterShowHideEvent.isFilterShow()) {
                if (tripSearchVM.getZingBusData().getValue() != null && tripSearchVM.getZingBusData().getValue().data != null
                        && tripSearchVM.getZingBusData().getValue().data.size() > 0) {
                    binding.cvFiltersLayZB.setVisibility(View.VISIBLE);
                } else {
                    if (!isZingbusFilterApplied) {
                        binding.cvFiltersLayZB.setVisibility(View.GONE);
                    }
                }
            } else {
                if (tripSearchVM.getZingBusData().getValue() != null && tripSearchVM.getZingBusData().getValue().data != null
                        && tripSearchVM.getZingBusData().getValue().data.size() > 0) {
                    binding.cvFiltersLayZB.setVisibility(View.VISIBLE);
                } else {
                    if (!isZingbusFilterApplied) {
                        binding.cvFiltersLayZB.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * true shows the second tab's dot and scrolls to the top. false clears the stored sort
     * choices, posts a fresh SortingModel as a ValuebusSortEvent so subscribers drop their sort,
     * and hides the dot.
     */
    private void isValueBusFiltersApplied(boolean isApplied) {
        if (isApplied) {
            binding.imgZingbusFilterDotVb.setVisibility(View.VISIBLE);
            binding.scrollView.scrollTo(0, 0);
        } else {
            if (filtersAndSortingStorage != null) {
                filtersAndSortingStorage.storeFilterSorting(new ArrayList<>());
            }
            SortingModel sortingModel = new SortingModel(false, 4, new SortingValue(false));
            EventBus.getDefault().post(new ValuebusSortEvent(sortingModel));
            binding.imgZingbusFilterDotVb.setVisibility(View.GONE);
        }
    }


    /**
     * The second tab's full parsed list, cleared at the start of each second-tab answer.
     * filterValueBusData filters from it.
     */
    ArrayList<BookingBuses> vbBus = new ArrayList<>();

    /**
     * Counts the tab's active flags into the badge. For example, sort plus seat type gives a
     * visible "2", while zero hides the badge.
     */
    void setFilterCount(boolean isZingbus) {
        if (isZingbus) {
            zbVbFilterAppliedCount = getFilterAppliedCount(zbFilterApply);
            if (zbVbFilterAppliedCount > 0) {
                binding.imgZingbusFilterDotZB.setText("" + zbVbFilterAppliedCount);
                binding.imgZingbusFilterDotZB.setVisibility(View.VISIBLE);
            } else {
                binding.imgZingbusFilterDotZB.setText("" + zbVbFilterAppliedCount);
                binding.imgZingbusFilterDotZB.setVisibility(View.GONE);
            }

        } else {
            vbFilterAppliedCount = getFilterAppliedCount(vbFilterApply);
            if (vbFilterAppliedCount > 0) {
                binding.imgZingbusFilterDotVb.setText("" + vbFilterAppliedCount);
                binding.imgZingbusFilterDotVb.setVisibility(View.VISIBLE);
            } else {
                binding.imgZingbusFilterDotVb.setText("" + vbFilterAppliedCount);
                binding.imgZingbusFilterDotVb.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Filters vbBus. Only buses with busStatus "available" pass, then each enabled filter narrows
     * them. Boarding and drop match when any selected station's trips contain the bus id. Seat
     * type passes when any of the bus's seat flags has its tag selected. For example, with
     * seatTypeFilter [7, 22], a bus with SEATER false and SINGLE_SLEEPER true passes through tag
     * 22.
     */
    private void filterValueBusData(FilterApplyModel filterApplyModel) {
        ArrayList<BookingBuses> bookingBuses = new ArrayList<>();
        if (filterApplyModel != null) {
            for (int i = 0; i < vbBus.size(); i++) {
                BookingBuses busItem = vbBus.get(i);
                boolean ifExists = false;
                if (busItem.busStatus.equalsIgnoreCase("available")) {
                    ifExists = true;

                    //BoardingPoint Filter
                    if (filterApplyModel.isBoardFilter && ifExists) {
                        ifExists = false;
                        for (int j = 0; j < filterApplyModel.boardFilter.size(); j++) {
                            if (filterApplyModel.boardFilter.get(j).trips.contains(busItem.id)) {
                                ifExists = true;
                            }
                        }
                    }

                    //DropPoint Filter
                    if (filterApplyModel.isDropFilter && ifExists) {
                        ifExists = false;
                        for (int j = 0; j < filterApplyModel.dropFilter.size(); j++) {
                            if (filterApplyModel.dropFilter.get(j).trips.contains(busItem.id)) {
                                ifExists = true;
                            }
                        }
                    }

                    //Seat Type Filter
                    if (filterApplyModel.isSeatType && ifExists) {

                        if (busItem.availableSeatTypeVb.SEATER && filterApplyModel.seatTypeFilter.contains(7))
                            ifExists = true;
                        else
                            ifExists = false;

                        if (busItem.availableSeatTypeVb.SEMI_SLEEPER) {
                            if (filterApplyModel.seatTypeFilter.contains(21))
                                ifExists = true;
                        }

                        if (busItem.availableSeatTypeVb.SINGLE_SLEEPER) {
                            if (filterApplyModel.seatTypeFilter.contains(22))
                                ifExists = true;
                        }

                        if (busItem.availableSeatTypeVb.SHARING_SLEEPER) {
                            if (filterApplyModel.seatTypeFilter.contains(23))
                                ifExists = true;
                        }

                        if (busItem.availableSeatTypeVb.LAST_ROW_SEATER) {
                            if (filterApplyModel.seatTypeFilter.contains(24))
                                ifExists = true;
                        }

                        if (busItem.availableSeatTypeVb.LAST_ROW_SLEEPER) {
                            if (filterApplyModel.seatTypeFilter.contains(25))
                                ifExists = true;
                        }
                    }

                    //Departure Filter
                    if (filterApplyModel.isDeparture && ifExists) {
                        if (filterApplyModel.departureFilter.contains(busItem.departureTimeFilter)) {
                            ifExists = true;
                        } else {
                            ifExists = false;
                        }
                    }

                    //Arrival Filter
                    if (filterApplyModel.isArrival && ifExists) {
                        if (filterApplyModel.arrivalFilter.contains(busItem.arrivalTimeFilter)) {
                            ifExists = true;
                        } else {
                            ifExists = false;
                        }
                    }

                    //Special Feature Filter
                    if (filterApplyModel.isSpecialFeature && ifExists) {

                        if (busItem.showOnTimeClaimBanner && filterApplyModel.specialFeatureFilter.contains(10)) {
                            ifExists = true;
                        } else {
                            ifExists = false;
                        }
                    }

                    if (ifExists) {
                        bookingBuses.add(busItem);
                    }
                }
            }

            // sortVAlue 1 to 4 picks one of the BookingBuses comparators (cheapest, fastest, early
            // or late departure); any other value keeps arrival order.
            if (bookingBuses.size() > 0) {
                if (filterApplyModel.isSortType) {

                    if (filterApplyModel.sortVAlue == 1) {
                        Collections.sort(bookingBuses, BookingBuses.getCheapestFirst());
                    }

                    if (filterApplyModel.sortVAlue == 2) {
                        Collections.sort(bookingBuses, BookingBuses.getFastestFirst());
                    }

                    if (filterApplyModel.sortVAlue == 3) {
                        Collections.sort(bookingBuses, BookingBuses.getEarlyDeparture());
                    }

                    if (filterApplyModel.sortVAlue == 4) {
                        Collections.sort(bookingBuses, BookingBuses.getLateDeparture());
                    }
                }

            }
        } else {
            // A null model publishes vbBus unfiltered, including buses that are not available.
            bookingBuses = vbBus;
        }

        BookingTripData bookingTripData = new BookingTripData();
        bookingTripData.data = bookingBuses;
        this.tripSearchVM.getPartenrBusData().setValue(bookingTripData);
    }

    /**
     * Filters busesList in the same way. Bus type matches lobTag, but a bus with isMaxxService
     * passes only if "PLUS" is selected, whatever its lobTag. Special features pass on the on-time
     * banner with tag 10, or on live tracking with tag 11.
     */
    private void filterZingbusData(FilterApplyModel filterApplyModel) {
        ArrayList<BookingBuses> bookingBuses = new ArrayList<>();
        ArrayList<BookingBuses> maxxBuses = new ArrayList<>();

        if (filterApplyModel != null) {

            for (int i = 0; i < busesList.size(); i++) {
                BookingBuses busItem = busesList.get(i);
                boolean ifExists = false;
                if (busItem.busStatus.equalsIgnoreCase("available")) {
                    ifExists = true;
                    //Bus Filter
                    if (filterApplyModel.isBusType) {
                        ifExists = false;
                        if (filterApplyModel.busTypeFilter.contains(busItem.lobTag)) {
                            ifExists = true;
                        }

                        if (busItem.isMaxxService) {
                            if (filterApplyModel.busTypeFilter.contains("PLUS")) {
                                ifExists = true;
                            } else {
                                ifExists = false;
                            }
                        }
                    }

                    //Seater Filter
                    if (filterApplyModel.isSeatType && ifExists) {

                        if (busItem.availableSeatType.SEATER && filterApplyModel.seatTypeFilter.contains(7))
                            ifExists = true;
                        else
                            ifExists = false;

                        if (busItem.availableSeatType.SLEEPER) {
                            if (filterApplyModel.seatTypeFilter.contains(8))
                                ifExists = true;
                        }

                    }

                    //BoardingPoint Filter
                    if (filterApplyModel.isBoardFilter && ifExists) {
                        ifExists = false;
                        for (int j = 0; j < filterApplyModel.boardFilter.size(); j++) {
                            if (filterApplyModel.boardFilter.get(j).trips.contains(busItem.id)) {
                                ifExists = true;
                            }
                        }
                    }


                    //DropPoint Filter
                    if (filterApplyModel.isDropFilter && ifExists) {
                        ifExists = false;
                        for (int j = 0; j < filterApplyModel.dropFilter.size(); j++) {
                            if (filterApplyModel.dropFilter.get(j).trips.contains(busItem.id)) {
                                ifExists = true;
                            }
                        }
                    }

                    //Single Seat Filter
                    if (filterApplyModel.isSingleSeat && ifExists) {
                        if (busItem.singleSeatsCount > 0) {
                            ifExists = true;
                        } else {
                            ifExists = false;
                        }
                    }

                    //Special Feature Filter
                    if (filterApplyModel.isSpecialFeature && ifExists) {

                        if (busItem.showOnTimeClaimBanner && filterApplyModel.specialFeatureFilter.contains(10)) {
                            ifExists = true;
                        } else {
                            ifExists = false;
                        }
                        if (busItem.isLiveTrackingAvailable) {
                            if (filterApplyModel.specialFeatureFilter.contains(11)) {
                                ifExists = true;
                            }
                        }
                    }

                    //Departure Filter
                    if (filterApplyModel.isDeparture && ifExists) {
                        if (filterApplyModel.departureFilter.contains(busItem.departureTimeFilter))
                            ifExists = true;
                        else
                            ifExists = false;
                    }

                    //Arrival Filter
                    if (filterApplyModel.isArrival && ifExists) {
                        if (filterApplyModel.arrivalFilter.contains(busItem.arrivalTimeFilter))
                            ifExists = true;
                        else
                            ifExists = false;
                    }

                    //BoardingPoint Filter
                    if (filterApplyModel.isBoardFilter && ifExists) {
                        ifExists = false;
                        for (int j = 0; j < filterApplyModel.boardFilter.size(); j++) {
                            if (filterApplyModel.boardFilter.get(j).trips.contains(busItem.id)) {
                                ifExists = true;
                            }
                        }
                    }

                    //DropPoint Filter
                    if (filterApplyModel.isDropFilter && ifExists) {
                        ifExists = false;
                        for (int j = 0; j < filterApplyModel.dropFilter.size(); j++) {
                            if (filterApplyModel.dropFilter.get(j).trips.contains(busItem.id)) {
                                ifExists = true;
                            }
                        }
                    }

                    // Matching isMaxxService buses are kept apart and go in front of the others,
                    // unsorted. For example, sorted buses [A, B] and kept-apart bus M publish [M,
                    // A, B].
                    if (ifExists) {
                        if (busItem.isMaxxService) {
                            maxxBuses.add(busItem);
                        } else {
                            bookingBuses.add(busItem);
                        }
                    }
                }
            }

            if (bookingBuses.size() > 0) {
                if (filterApplyModel.isSortType) {

                    if (filterApplyModel.sortVAlue == 1) {
                        Collections.sort(bookingBuses, BookingBuses.getCheapestFirst());
                    }

                    if (filterApplyModel.sortVAlue == 2) {
                        Collections.sort(bookingBuses, BookingBuses.getFastestFirst());
                    }

                    if (filterApplyModel.sortVAlue == 3) {
                        Collections.sort(bookingBuses, BookingBuses.getEarlyDeparture());
                    }

                    if (filterApplyModel.sortVAlue == 4) {
                        Collections.sort(bookingBuses, BookingBuses.getLateDeparture());
                    }
                }

            }
        } else {
            // A null model publishes every bus in busesList, with none kept apart.
            bookingBuses = busesList;
        }

        ArrayList<BookingBuses> buses = new ArrayList<>(maxxBuses);
        buses.addAll(bookingBuses);
        BookingTripData bookingTripData = new BookingTripData();
        bookingTripData.data = buses;
        this.tripSearchVM.getZingBusData().setValue(bookingTripData);
    }

    /**
     * Adds one for each active flag, so the result ranges from 0 to 10.
     */
    private int getFilterAppliedCount(FilterApplyModel filterApplyModel) {
        int count = 0;
        if (filterApplyModel.isSortType) {
            count++;
        }

        if (filterApplyModel.isBusType) {
            count++;
        }

        if (filterApplyModel.isSingleSeat) {
            count++;
        }

        if (filterApplyModel.isSeatType) {
            count++;
        }

        if (filterApplyModel.isBoardFilter) {
            count++;
        }

        if (filterApplyModel.isDropFilter) {
            count++;
        }

        if (filterApplyModel.isSpecialFeature) {
            count++;
        }

        if (filterApplyModel.isDeparture) {
            count++;
        }

        if (filterApplyModel.isArrival) {
            count++;
        }
        if (filterApplyModel.isAc) {
            count++;
        }
        return count;
    }

    /**
     * "modify" opens the matching sheet with the current state. "clear" drops the filter: the
     * model is set to null so the filter method publishes the full list, then a fresh model is
     * made so chips can be tapped again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ModifyFiltersEvent modifyFiltersEvent) {
        String busType = modifyFiltersEvent.getBusType();
        String actionType = modifyFiltersEvent.getModifyType();

        if (busType.equalsIgnoreCase("zingbus")) {
            if (actionType.equalsIgnoreCase("modify")) {
                FiltersBottomSheetV2 filtersBottomSheetV2 = new FiltersBottomSheetV2(this, zbFilterApply, zbBoardFilterList, zbDropFilterList, zbBoardingCount, zbDropCount, zbVbFilterAppliedCount,
                        finalFromCitySelected.value, finalToCitySelected.value, finalDate, profileStorageManager.getMobileNumber());
                filtersBottomSheetV2.show(getSupportFragmentManager(), "filtersV2");
            } else if (actionType.equalsIgnoreCase("clear")) {
                //Clear Applied Filter Size
                isZingbusFilterApplied = false;
                zbFilterApply = null;
                getZingbusQuickFilters();
                notifyFilterAdapter(zbQuickFilters, true);
                filterZingbusData(null);
                clearZingbusFilterModel();
                setFilterCount(true);
            }
        } else if (busType.equalsIgnoreCase("valuebus")) {
            if (actionType.equalsIgnoreCase("modify")) {
                ValueBusFiltersBottomSheet valueBusFiltersBottomSheet = new ValueBusFiltersBottomSheet(this, vbFilterApply, vbBoardFilterList, vbDropFilterList, vbBoardingCount, vbDropCount, vbFilterAppliedCount,
                        finalFromCitySelected.value, finalToCitySelected.value, finalDate, profileStorageManager.getMobileNumber());
                valueBusFiltersBottomSheet.show(getSupportFragmentManager(), "filtersV2Vb");
            } else if (actionType.equalsIgnoreCase("clear")) {
                //Clear Applied Filter Size
                vbFilterApply = null;
                isValuebusFilterApplied = false;
                getValuebussQuickFilters();
                notifyFilterAdapter(vbQuickFilters, false);
                filterValueBusData(null);
                clearValuebusFilterModel();
                setFilterCount(false);
            }
        }
    }

    /**
     * Takes the sheet's model as the tab's model, syncs the chips by fixed index to its sort,
     * seat-type, single-seat and on-time choices, then filters in memory and updates the badge.
     * The result handlers also call it to run the current model over fresh data.
     */
    @Override
    public void filterApplyClicked(boolean isZingbus, FilterApplyModel filterApplyModel) {
        progressHelper.showProgressDialog(this);
        // Apply filter
        if (isZingbus) {
            isZingbusFilterApplied = true;
            zbFilterApply = filterApplyModel;
            zbQuickFilters.get(0).isSelected = false;
            if (filterApplyModel.isSortType) {
                if (filterApplyModel.sortVAlue == 1) {
                    zbQuickFilters.get(0).isSelected = true;
                }
            }

            zbQuickFilters.get(1).isSelected = false;
            zbQuickFilters.get(2).isSelected = false;
            if (filterApplyModel.isSeatType) {

                if (filterApplyModel.seatTypeFilter.contains(7))
                    zbQuickFilters.get(1).isSelected = true;
                if (filterApplyModel.seatTypeFilter.contains(8))
                    zbQuickFilters.get(2).isSelected = true;

            }

            zbQuickFilters.get(3).isSelected = false;
            if (filterApplyModel.isSingleSeat) {
                zbQuickFilters.get(3).isSelected = true;
            }

            zbQuickFilters.get(4).isSelected = false;
            if (filterApplyModel.isSpecialFeature) {
                if (filterApplyModel.specialFeatureFilter.contains(10))
                    zbQuickFilters.get(4).isSelected = true;
            }

            notifyFilterAdapter(zbQuickFilters, isZingbus);
            filterZingbusData(filterApplyModel);
        } else {
            isValuebusFilterApplied = true;
            vbFilterApply = filterApplyModel;

            vbQuickFilters.get(0).isSelected = false;
            if (filterApplyModel.isSortType) {
                if (filterApplyModel.sortVAlue == 1) {
                    vbQuickFilters.get(0).isSelected = true;
                }
            }

            vbQuickFilters.get(1).isSelected = false;
            vbQuickFilters.get(2).isSelected = false;
            vbQuickFilters.get(3).isSelected = false;
            vbQuickFilters.get(4).isSelected = false;

            if (filterApplyModel.isSeatType) {

                if (filterApplyModel.seatTypeFilter.contains(7))
                    vbQuickFilters.get(1).isSelected = true;
                if (filterApplyModel.seatTypeFilter.contains(22))
                    vbQuickFilters.get(2).isSelected = true;
                if (filterApplyModel.seatTypeFilter.contains(23))
                    vbQuickFilters.get(3).isSelected = true;
                if (filterApplyModel.seatTypeFilter.contains(21))
                    vbQuickFilters.get(4).isSelected = true;
            }

            vbQuickFilters.get(5).isSelected = false;
            if (filterApplyModel.isSpecialFeature) {
                if (filterApplyModel.specialFeatureFilter.contains(10))
                    vbQuickFilters.get(5).isSelected = true;
            }

            notifyFilterAdapter(vbQuickFilters, isZingbus);
            filterValueBusData(filterApplyModel);
        }
        setFilterCount(isZingbus);
        progressHelper.dismissProgressDialog();
    }

    /**
     * Marks the tapped chip and merges its tag into the tab's model. Tag 1 sets sort 1. Seat tags
     * join seatTypeFilter, which is created when seat type was off and never gets the same tag
     * twice. Tag 9 sets single seat, and tag 10 joins specialFeatureFilter. For example, tapping
     * seater then sleeper gives [7, 8]. The model must be non-null, and the badge updates 500 ms
     * later.
     */
    @Override
    public void quickFilterApplyClicked(boolean isZingbus, int tag, String filterLabel) {
        progressHelper.showProgressDialog(this);
        EventMaster trip_result_screen = new EventMaster();
        if (hitEventHelper == null) {
            hitEventHelper = new HitEventHelper();
        }
        trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, HitEventHelper.getViewFrom(), "Trip Result Screen");
        trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, "mobile_number", profileStorageManager.getMobileNumber());
        trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, HitEventHelper.getFromCity(), finalFromCitySelected.value);
        trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, HitEventHelper.getToCity(), finalToCitySelected.value);
        trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, HitEventHelper.getTripDate(), finalDate);
        trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, "filter_label", filterLabel);
        hitEventHelper.hitEvent("Quick Filter Clicked", trip_result_screen);

        // Apply filter
        if (isZingbus) {
            isZingbusFilterApplied = true;
            for (int i = 0; i < zbQuickFilters.size(); i++) {
                if (tag == zbQuickFilters.get(i).filterValue) {
                    zbQuickFilters.get(i).isSelected = true;
                }
            }
            notifyFilterAdapter(zbQuickFilters, isZingbus);

            if (tag == 1) {
                zbFilterApply.isSortType = true;
                zbFilterApply.sortVAlue = 1;
            }

            if (tag == 7) {
                if (!zbFilterApply.isSeatType) {
                    zbFilterApply.isSeatType = true;
                    ArrayList<Integer> integers = new ArrayList<>();
                    integers.add(7);
                    zbFilterApply.seatTypeFilter = integers;
                } else {
                    if (!zbFilterApply.seatTypeFilter.contains(7))
                        zbFilterApply.seatTypeFilter.add(7);
                }
            }

            if (tag == 8) {
                if (!zbFilterApply.isSeatType) {
                    zbFilterApply.isSeatType = true;
                    ArrayList<Integer> integers = new ArrayList<>();
                    integers.add(8);
                    zbFilterApply.seatTypeFilter = integers;
                } else {
                    if (!zbFilterApply.seatTypeFilter.contains(8))
                        zbFilterApply.seatTypeFilter.add(8);
                }
            }

            if (tag == 9)
                zbFilterApply.isSingleSeat = true;

            if (tag == 10) {
                if (!zbFilterApply.isSpecialFeature) {
                    zbFilterApply.isSpecialFeature = true;
                    ArrayList<Integer> integers = new ArrayList<>();
                    integers.add(10);
                    zbFilterApply.specialFeatureFilter = integers;
                } else {
                    if (!zbFilterApply.specialFeatureFilter.contains(10))
                        zbFilterApply.specialFeatureFilter.add(10);
                }
            }

            filterZingbusData(zbFilterApply);
        } else {
            isValuebusFilterApplied = true;
            for (int i = 0; i < vbQuickFilters.size(); i++) {
                if (tag == vbQuickFilters.get(i).filterValue) {
                    vbQuickFilters.get(i).isSelected = true;
                }
            }
            notifyFilterAdapter(vbQuickFilters, isZingbus);

            if (tag == 1) {
                vbFilterApply.isSortType = true;
                vbFilterApply.sortVAlue = 1;
            }

            if (tag == 7) {
                if (!vbFilterApply.isSeatType) {
                    vbFilterApply.isSeatType = true;
                    ArrayList<Integer> integers = new ArrayList<>();
                    integers.add(7);
                    vbFilterApply.seatTypeFilter = integers;
                } else {
                    if (!vbFilterApply.seatTypeFilter.contains(7))
                        vbFilterApply.seatTypeFilter.add(7);
                }
            }

            if (tag == 22) {
                if (!vbFilterApply.isSeatType) {
                    vbFilterApply.isSeatType = true;
                    ArrayList<Integer> integers = new ArrayList<>();
                    integers.add(22);
                    vbFilterApply.seatTypeFilter = integers;
                } else {
                    if (!vbFilterApply.seatTypeFilter.contains(22))
                        vbFilterApply.seatTypeFilter.add(22);
                }
            }

            if (tag == 23) {
                if (!vbFilterApply.isSeatType) {
                    vbFilterApply.isSeatType = true;
                    ArrayList<Integer> integers = new ArrayList<>();
                    integers.add(23);
                    vbFilterApply.seatTypeFilter = integers;
                } else {
                    if (!vbFilterApply.seatTypeFilter.contains(23))
                        vbFilterApply.seatTypeFilter.add(23);
                }
            }

            if (tag == 21) {
                if (!vbFilterApply.isSeatType) {
                    vbFilterApply.isSeatType = true;
                    ArrayList<Integer> integers = new ArrayList<>();
                    integers.add(21);
                    vbFilterApply.seatTypeFilter = integers;
                } else {
                    if (!vbFilterApply.seatTypeFilter.contains(21))
                        vbFilterApply.seatTypeFilter.add(21);
                }
            }

            if (tag == 10) {
                if (!vbFilterApply.isSpecialFeature) {
                    vbFilterApply.isSpecialFeature = true;
                    ArrayList<Integer> integers = new ArrayList<>();
                    integers.add(10);
                    vbFilterApply.specialFeatureFilter = integers;
                } else {
                    if (!vbFilterApply.specialFeatureFilter.contains(10))
                        vbFilterApply.specialFeatureFilter.add(10);
                }
            }

            filterValueBusData(vbFilterApply);
        }

        new Handler().postDelayed(() -> setFilterCount(isZingbus), 500);
        progressHelper.dismissProgressDialog();
    }

    /**
     * The reverse: drops the tag from its list and turns the flag off once the list is empty. For
     * example, [7, 8] minus 8 leaves [7] with seat type on, and removing 7 leaves [] with it off.
     * The Integer entries unbox, so the comparison is numeric. Tag 1 clears the sort and sets
     * sortVAlue to -1.
     */
    @Override
    public void quickFilterRemoveClicked(boolean isZingbus, int tag, String filterLabel) {
        progressHelper.showProgressDialog(this);
        EventMaster trip_result_screen = new EventMaster();
        if (hitEventHelper == null) {
            hitEventHelper = new HitEventHelper();
        }
        trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, HitEventHelper.getViewFrom(), "Trip Result Screen");
        trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, "mobile_number", profileStorageManager.getMobileNumber());
        trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, HitEventHelper.getFromCity(), finalFromCitySelected.value);
        trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, HitEventHelper.getToCity(), finalToCitySelected.value);
        trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, HitEventHelper.getTripDate(), finalDate);
        trip_result_screen = hitEventHelper.addKeyForEvents(trip_result_screen, "filter_label", filterLabel);
        hitEventHelper.hitEvent("Quick Filter Clicked", trip_result_screen);

        if (isZingbus) {
            for (int i = 0; i < zbQuickFilters.size(); i++) {
                if (tag == zbQuickFilters.get(i).filterValue) {
                    zbQuickFilters.get(i).isSelected = false;
                }
            }
            notifyFilterAdapter(zbQuickFilters, isZingbus);

            if (tag == 1) {
                zbFilterApply.isSortType = false;
                zbFilterApply.sortVAlue = -1;
            }

            if (tag == 7 || tag == 8) {
                ArrayList<Integer> seatTypeList = new ArrayList<>();
                for (int i = 0; i < zbFilterApply.seatTypeFilter.size(); i++) {
                    if (zbFilterApply.seatTypeFilter.get(i) != tag) {
                        seatTypeList.add(zbFilterApply.seatTypeFilter.get(i));
                    }
                }
                zbFilterApply.seatTypeFilter = seatTypeList;
                if (zbFilterApply.seatTypeFilter != null && zbFilterApply.seatTypeFilter.size() > 0) {
                    zbFilterApply.isSeatType = true;
                } else {
                    zbFilterApply.isSeatType = false;
                }
            }

            if (tag == 9) {
                zbFilterApply.isSingleSeat = false;
            }


            if (tag == 10) {
                ArrayList<Integer> specialFeatureEarlyDepartureList = new ArrayList<>();
                for (int i = 0; i < zbFilterApply.specialFeatureFilter.size(); i++) {
                    if (zbFilterApply.specialFeatureFilter.get(i) != tag) {
                        specialFeatureEarlyDepartureList.add(zbFilterApply.specialFeatureFilter.get(i));
                    }
                }
                zbFilterApply.specialFeatureFilter = specialFeatureEarlyDepartureList;
                if (zbFilterApply.specialFeatureFilter != null && zbFilterApply.specialFeatureFilter.size() > 0) {
                    zbFilterApply.isSpecialFeature = true;
                } else {
                    zbFilterApply.isSpecialFeature = false;
                }
            }

            filterZingbusData(zbFilterApply);
        } else {
            for (int i = 0; i < vbQuickFilters.size(); i++) {
                if (tag == vbQuickFilters.get(i).filterValue) {
                    vbQuickFilters.get(i).isSelected = false;
                }
            }
            notifyFilterAdapter(vbQuickFilters, isZingbus);
            if (tag == 1) {
                vbFilterApply.isSortType = false;
                vbFilterApply.sortVAlue = -1;
            }

            if (tag == 7 || tag == 22 || tag == 23 || tag == 21) {
                ArrayList<Integer> seatTypeList = new ArrayList<>();
                for (int i = 0; i < vbFilterApply.seatTypeFilter.size(); i++) {
                    if (vbFilterApply.seatTypeFilter.get(i) != tag) {
                        seatTypeList.add(vbFilterApply.seatTypeFilter.get(i));
                    }
                }
                vbFilterApply.seatTypeFilter = seatTypeList;
                if (vbFilterApply.seatTypeFilter != null && vbFilterApply.seatTypeFilter.size() > 0) {
                    vbFilterApply.isSeatType = true;
                } else {
                    vbFilterApply.isSeatType = false;
                }
            }

            if (tag == 10) {
                ArrayList<Integer> specialFeatureEarlyDepartureList = new ArrayList<>();
                for (int i = 0; i < vbFilterApply.specialFeatureFilter.size(); i++) {
                    if (vbFilterApply.specialFeatureFilter.get(i) != tag) {
                        specialFeatureEarlyDepartureList.add(vbFilterApply.specialFeatureFilter.get(i));
                    }
                }
                vbFilterApply.specialFeatureFilter = specialFeatureEarlyDepartureList;
                if (vbFilterApply.specialFeatureFilter != null && vbFilterApply.specialFeatureFilter.size() > 0) {
                    vbFilterApply.isSpecialFeature = true;
                } else {
                    vbFilterApply.isSpecialFeature = false;
                }
            }

            filterValueBusData(vbFilterApply);
        }

        new Handler().postDelayed(() -> setFilterCount(isZingbus), 500);
        progressHelper.dismissProgressDialog();
    }

    /**
     * Clears one tab's filter in the same order as the "clear" event: null model, fresh chips,
     * full list published, then a fresh model for later chip taps.
     */
    @Override
    public void filterRemoveAllClicked(boolean isZingbus) {
        progressHelper.showProgressDialog(this);
        if (isZingbus) {
            progressHelper.showProgressDialog(this);
            isZingbusFilterApplied = false;
            zbFilterApply = null;
            getZingbusQuickFilters();
            notifyFilterAdapter(zbQuickFilters, true);
            filterZingbusData(null);
            clearZingbusFilterModel();
            progressHelper.dismissProgressDialog();
        } else {
            progressHelper.showProgressDialog(this);
            vbFilterApply = null;
            isValuebusFilterApplied = false;
            getValuebussQuickFilters();
            notifyFilterAdapter(vbQuickFilters, false);
            filterValueBusData(null);
            clearValuebusFilterModel();
            setFilterCount(false);
            progressHelper.dismissProgressDialog();
        }

        setFilterCount(isZingbus);
        progressHelper.dismissProgressDialog();
    }

    enum SELECTED_TAB {
        ZINGBUS,
        PARTNER,
        CARPOOL
    }

}
