package com.weltavik.zingbus.checkoutPackage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.Model.ZingstoreProfile;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.EventMaster;
import com.weltavik.zingbus.Utils.FirebaseHelper;
import com.weltavik.zingbus.Utils.HitEventHelper;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.Utils.Utility;
import com.weltavik.zingbus.Utils.ViewTooltip;
import com.weltavik.zingbus.Utils.ZingbusProgressHelper;
import com.weltavik.zingbus.activity.SplashActivity;
import com.weltavik.zingbus.checkoutPackage.fragment.FareBreakupBottomSheet;
import com.weltavik.zingbus.checkoutPackage.fragment.WhatWentWrongBottomSheetFragment;
import com.weltavik.zingbus.checkoutPackage.model.ChangeStationModel;
import com.weltavik.zingbus.checkoutPackage.model.passengerModel.PassengerData;
import com.weltavik.zingbus.checkoutPackage.storage.CouponsStorage;
import com.weltavik.zingbus.checkoutPackage.storage.SeatAndPassengerDetailStorageManager;
import com.weltavik.zingbus.cleverTap.CTUtility;
import com.weltavik.zingbus.loyaltyPass.ui.RoutePassDetailsBottomSheet;
import com.weltavik.zingbus.storage.BookingConfirmedStorageManager;
import com.weltavik.zingbus.storage.PayAtBoardingStorage;
import com.weltavik.zingbus.storage.ProfileStorageManager;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;
import com.weltavik.zingbus.storage.SharedPreferencesManager;
import com.weltavik.zingbus.storage.ZingCashStorage;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import com.weltavik.zingbus.zingFirst.BuyCouponListener;
import com.weltavik.zingbus.zingFirst.FreeInsuranceDetailListener;
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;

/**
 * Checkout screen for one selected trip. It shows the route and transfer legs, up to ten passenger
 * rows, the price summary and the add-ons (coupons, zingcash, insurance, passes, partial payment).
 * Coupon, API, insurance-detail, feedback and fare-breakup callbacks arrive through the interfaces
 * it implements.
 */
public class CheckOutActivity extends AppCompatActivity implements BuyCouponListener, ApiResponse, CheckoutCouponsAdapter.CouponClickListener, FreeInsuranceDetailListener, WhatWentWrongBottomSheetFragment.WhatWentWrongInterface, FareBreakupInterface {

    public ImageView arrowDown;
    ImageView arrowDownGreen;
    TextView bt_resend;
    String cancellationPolicy;
    public CheckBox cbAtBus;
    private CheckBox cbEac;
    CheckOutApiController checkOutApiController;
    private ConstraintLayout clAddRemovePass;
    private ConstraintLayout clApplicableSeater;
    private ConstraintLayout clBooking;
    private ConstraintLayout clBookingDetail;
    private ConstraintLayout clBooksSeats;
    public ConstraintLayout clCash;
    ConstraintLayout clMoneyBackProgramme;
    ConstraintLayout clPayAtBusAvailable;
    ConstraintLayout clPayAtBusUnavailable;
    private Context context;
    long couponFromStationDate;
    CouponsStorage couponsStorage;
    private CardView cvEacNotPurchased;
    private CardView cvEacPurchased;
    private float discountedfare;
    public View dot_view_zingcash;
    private ImageView eacDisable;
    private String email;
    LinearLayout emailVerifiedLayout;
    private float gdsDiscount;
    private float gst;
    private HitEventHelper hitEventHelper;
    ImageView imgBus;
    ImageView imgBusDrop;
    public ImageView imgContactDetail;
    ImageView imgDetailDropDown;
    public ImageView imgHeader;
    public ImageView imgPassenger;
    private CardView insurance_card;
    public CheckBox insurance_checkbox;
    private boolean isCheckoutSession;
    boolean isEarlyAccessCardApplicableOnRoute;
    boolean isEarlyAccessCardApplicableOnTrip;
    boolean isLobPresentInEarlyAccessCardObj;
    public Boolean isZingCashCheckBoxAvailable;
    public ImageView ivHeader;
    private float mBase;
    private int mClimes;
    private float mCouponDiscount;
    private float mFare;
    private float mPrice;
    private float mZingCash;
    private String mcouponCode;
    private String mcouponType;
    private long mobileNo;
    SeatAndPassengerDetailStorageManager passengerDetailStorageManager;
    private PayAtBoardingStorage payAtBoardingStorage;
    private PriceData priceObject;
    private ProfileStorageManager profileStorageManager;
    boolean purchaseAndUseEarlyAccessCard;
    private float routePassDiscount;
    public RecyclerView rvGuarantee;
    private SelectedBusStorageManager selectedBusStorageManager;
    private TextView travelInsuranceDescription;
    private int travelInsurancePerSeatCost;
    private float travelInsurancePrice;
    private TextView tvAdd;
    private TextView tvApplicableSeaterFare;
    private TextView tvApplicableSeats;
    private TextView tvBookSeatsAtFlat;
    public TextView tvBookingDetails;
    private TextView tvEacAddAmount;
    private TextView tvEacAdvanceBoookingHours;
    private TextView tvEacBookingHours;
    private TextView tvEacDescription;
    private TextView tvEacKnowMore;
    private TextView tvEacMoreDetails;
    private TextView tvEacNoOfRoutes;
    private TextView tvEacPassName;
    private TextView tvEacPurchasedDescription;
    private TextView tvEacRemove;
    public TextView tvFromStation;
    public TextView tvFromStationDate;
    TextView tvKnowMore;
    private TextView tvPassActualPrice;
    private TextView tvPassFrom;
    private TextView tvPassMonths;
    private TextView tvPassOfferPrice;
    private TextView tvPassTo;
    private TextView tvRemove;
    private TextView tvSavedValue;
    private TextView tvSaving;
    private TextView tvSeatsLeft;
    public TextView tvSubtitleAvailable;
    public TextView tvSubtitleUnavailable;
    public TextView tvTitleAvailable;
    public TextView tvTitleUnavailable;
    public TextView tvToStation;
    public TextView tvToStationDate;
    private TextView tvTotalFareDiscountedValue;
    private TextView tvTotalFareValue;
    public TextView tv_boarding_point;
    public TextView tv_boarding_time;
    public TextView tv_drop_point;
    public TextView tv_drop_time;
    public TextView tv_use_zingcash;
    public TextView tv_view_passenger;
    TextView txtWrongOtp;
    public TextView txt_checkout_zingbalance;
    public TextView txt_i_zingcash;
    public TextView txt_insurance_details;
    public TextView txt_usablezincash;
    boolean useEarlyAccessCard;
    private float valuebusDiscount;
    TextView verifyEmailBtnTv;
    ConstraintLayout verifyEmailLayout;
    ConstraintLayout verifyEmailOtpLayout;
    TextView verifyOtpBtnTv;
    View viewBdDp;
    View viewToolbar;
    int zingBalance;
    private ZingCashStorage zingCashStorage;
    private ZingFirstStorage zingFirstStorage;
    private ZingbusAppStorage zingbusAppStorage;
    public CheckBox zingcash_checkbox;
    private float zingpassDiscount;
    int zingremainingBalance;
    int zingusedAmount;
    private BookingConfirmedStorageManager bookingConfirmedStorageManager = null;
    private String coupon;

    /**
     * Setup order matters. The storage managers are built before setPassengerData and getPassenger
     * read from them. Intent extras are read before any view is bound. Every click listener is
     * registered before priceObject is created at the end, so the lambdas read the field when
     * tapped rather than capturing it here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out);
        context = this;
        // The screen is locked to portrait, so the activity is never recreated by rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A logged-out user is sent back to the splash screen, and finishAffinity closes every
        // activity in this task.
        if (!StaticFields.isIsLogegdIn()) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finishAffinity();
        }
        // isFirstTime is read by the book-now handler. On the first age check only passengers now
        // above 65 are reported; later checks report every changed row.
        isFirstTime = true;
        isCheckoutSession = true;
        SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getInstance(this);
        selectedBusStorageManager = new SelectedBusStorageManager(this, sharedPreferencesManager);
        couponsStorage = new CouponsStorage(sharedPreferencesManager);
        profileStorageManager = new ProfileStorageManager(this, sharedPreferencesManager);
        passengerDetailStorageManager = new SeatAndPassengerDetailStorageManager(this, sharedPreferencesManager);
        bookingConfirmedStorageManager = new BookingConfirmedStorageManager(sharedPreferencesManager);
        setPassengerData();
        hitEventHelper = new HitEventHelper();
        zingbusAppStorage = new ZingbusAppStorage();
        finalDate = zingbusAppStorage.getFinalDate();
        // Each checkout session starts with zingcash unchecked. DRAW starts empty, which means no
        // saved passenger has been picked from the suggestions yet. The row watchers only run
        // saved-passenger matching once DRAW is "selected".
        StaticFields.setZingcash_checked(false);
        DRAW = "";
        staticCouponCode = "";

        cancellationPolicy = getIntent().getStringExtra("cancellationPolicy");
        isMarketPlace = getIntent().getBooleanExtra("isMarketPlace", false);
        isClimesApplied = getIntent().getBooleanExtra("isClimesApplied", false);
        showTravelInsuranceCheckBox = getIntent().getBooleanExtra("showTravelInsuranceCheckBox", false);
        // Falls back to 10 per seat when the caller does not pass a per-seat insurance cost.
        travelInsurancePerSeatCost = getIntent().getIntExtra("travelInsurancePerSeatCost", 10);
        selectedCount = getIntent().getIntExtra("selectedCount", 0);
        // A missing or zero seat count falls back to the size of the seat graph list.
        if (selectedCount < 1) {
            selectedCount = StaticFields.getMySeatGraphModelList().size();
        }
        isPartialPaymentAllowed = getIntent().getBooleanExtra("isPartialPaymentAllowed", false);
        showVerifyCorpEmail = getIntent().getBooleanExtra("showEmailValidationFlow", false);
        PartialPaymentTitle = getIntent().getStringExtra("PartialPaymentTitle");
        PartialPaymentSubtitle = getIntent().getStringExtra("PartialPaymentSubtitle");
        advanceAmount = getIntent().getFloatExtra("advanceAmount", 0f);
        zingpassSaving = getIntent().getIntExtra("zingpassSaving", 0);
        loyaltyPassSavings = getIntent().getIntExtra("loyaltyPassSavings", 0);


        // A value of 0 means the caller sent no coupon station date.
        couponFromStationDate = getIntent().getLongExtra("couponFromStationDate", 0);
        addValueCardForPurchase = getIntent().getBooleanExtra("addValueCardForPurchase", false);
        isCouponApplied = getIntent().getBooleanExtra("isCouponApplied", false);
        isFestiveCoupon = getIntent().getBooleanExtra("isFestiveCoupon", false);
        firstHit = getIntent().getBooleanExtra("firstHit", false);
        String couponCategory = getIntent().getStringExtra("couponCategory");
        toStnName = getIntent().getStringExtra("toStnName");
        fromStnName = getIntent().getStringExtra("fromStnName");


        isEarlyAccessCardApplicableOnRoute = getIntent().getBooleanExtra("isEarlyAccessCardApplicableOnRoute", false);
        isLobPresentInEarlyAccessCardObj = getIntent().getBooleanExtra("isLobPresentInEarlyAccessCardObj", false);
        isEarlyAccessCardApplicableOnTrip = getIntent().getBooleanExtra("isEarlyAccessCardApplicableOnTrip", false);
        useEarlyAccessCard = getIntent().getBooleanExtra("useEarlyAccessCard", false);
        purchaseAndUseEarlyAccessCard = getIntent().getBooleanExtra("purchaseAndUseEarlyAccessCard", false);
        earlyAccessCardSavingsOnTrip = getIntent().getIntExtra("earlyAccessCardSavingsOnTrip", 0);
        isGoldCoupon = false;

        // Contact details come from the stored profile, not from the intent.
        mobileNo = profileStorageManager.getProfile().getMobileNo();
        email = profileStorageManager.getProfile().getEmail();

        // Compared ignoring case. A null category leaves isGoldCoupon false.
        if (couponCategory != null && couponCategory.equalsIgnoreCase("GOLD")) {
            isGoldCoupon = true;
        }
        // Loyalty pass state has three cases. Eligible and already applied means the pass is used
        // and the user holds it. Eligible but not applied means the purchase default comes from
        // the loyalty pass booking object and the pass is not yet used. Not eligible means every
        // flag is false.
        if (selectedBusStorageManager.getSelectedBusObject().isLoyaltyPassEligibleForTrip) {
            isLoyaltyPassTrip = true;
            if (selectedBusStorageManager.getSelectedBusObject().isLoyaltyPassAppliedOnTrip) {
                useLoyaltyPass = true;
                isLoyaltyPassUser = true;
            } else {
                purchaseAndUseLoyaltyPass = selectedBusStorageManager.getLoyaltyPassBookingObject().getDefaultAddLoyaltyPassPurchase();
                useLoyaltyPass = false;
                isLoyaltyPassUser = false;
            }
        } else {
            isLoyaltyPassTrip = false;
            useLoyaltyPass = false;
            isLoyaltyPassUser = false;
        }

        tvEacMoreDetails = findViewById(R.id.tvEacMoreDetails);
        eacDisable = findViewById(R.id.eacDisable);
        tvEacRemove = findViewById(R.id.tvEacRemove);
        tvEacPurchasedDescription = findViewById(R.id.tvEacPurchasedDescription);
        tvEacBookingHours = findViewById(R.id.tvEacBookingHours);
        cbEac = findViewById(R.id.cbEac);
        tvEacKnowMore = findViewById(R.id.tvEacKnowMore);
        tvEacAdvanceBoookingHours = findViewById(R.id.tvEacAdvanceBoookingHours);
        tvEacNoOfRoutes = findViewById(R.id.tvEacNoOfRoutes);
        tvEacPassName = findViewById(R.id.tvEacPassName);
        tvEacDescription = findViewById(R.id.tvEacDescription);
        tvEacAddAmount = findViewById(R.id.tvEacAddAmount);
        cvEacNotPurchased = findViewById(R.id.cvEac);
        cvEacPurchased = findViewById(R.id.cvAlreadyPurchaseEac);
        cvRoutePass = findViewById(R.id.cvRoutePass);
        swRoutePass = findViewById(R.id.swRoutePass);
        clStationsName = findViewById(R.id.clStationsName);
        clApplicableSeater = findViewById(R.id.clApplicableSeater);
        tvApplicableSeaterFare = findViewById(R.id.tvApplicableSeaterFare);
        tvPassFrom = findViewById(R.id.tvPassFrom);
        tvPassTo = findViewById(R.id.tvPassTo);
        tvSeatsLeft = findViewById(R.id.tvSeatsLeft);
        clBooksSeats = findViewById(R.id.clBooksSeats);
        tvBookSeatsAtFlat = findViewById(R.id.tvBookSeatsAtFlat);
        clAddRemovePass = findViewById(R.id.clAddRemovePass);
        tvSaving = findViewById(R.id.tvSaving);
        tvApplicableSeats = findViewById(R.id.tvApplicableSeats);
        tvAdd = findViewById(R.id.tvAdd);
        tvPassMonths = findViewById(R.id.tvPassMonths);
        tvPassOfferPrice = findViewById(R.id.tvPassOfferPrice);
        tvPassActualPrice = findViewById(R.id.tvPassActualPrice);
        tvRemove = findViewById(R.id.tvRemove);
        // The route pass card and both early-access card variants start hidden.
        cvRoutePass.setVisibility(View.GONE);
        cvEacNotPurchased.setVisibility(View.GONE);
        cvEacPurchased.setVisibility(View.GONE);
        rvFareBreakup = findViewById(R.id.rvFareBreakup);
        imgFareBreakup = findViewById(R.id.imgFareBreakup);
        TextView tvTransfer = findViewById(R.id.tvTransfer);
        ImageView imgTransfer = findViewById(R.id.imgTransfer);
        ImageView imgDrop = findViewById(R.id.imgDrop);
        LinearLayout llLayover = findViewById(R.id.llLayover);
        LinearLayout llCabWaiting = findViewById(R.id.llCabWaiting);
        ConstraintLayout clcabPickUp = findViewById(R.id.clcabPickUp);
        ConstraintLayout clCabDrop = findViewById(R.id.clCabDrop);
        TextView tvBusPickupStation = findViewById(R.id.tvBusPickupStation);
        TextView tvBusPickupAddress = findViewById(R.id.tvBusPickupAddress);
        TextView tvBusStationLoungeAccess = findViewById(R.id.tvBusStationLoungeAccess);
        TextView tvBusPickupTime = findViewById(R.id.tvBusPickupTime);
        TextView tvWaitingTime = findViewById(R.id.tvWaitingTime);
        TextView tvCabWaitingTime = findViewById(R.id.tvCabWaitingTime);
        TextView tvBusDropStation = findViewById(R.id.tvBusDropStation);
        TextView tvBusDropAddress = findViewById(R.id.tvBusDropAddress);
        TextView tvCabDropStation = findViewById(R.id.tvCabDropStation);
        TextView tvCabDropAddress = findViewById(R.id.tvCabDropAddress);
        TextView tvBusDropTime = findViewById(R.id.tvBusDropTime);
        TextView tvCabDropTime = findViewById(R.id.tvCabDropTime);
        TextView tvBusDropStationLoungeAccess = findViewById(R.id.tvBusDropStationLoungeAccess);
        TextView tvCabDropStationLoungeAccess = findViewById(R.id.tvCabDropStationLoungeAccess);
        tvFromStationDate = findViewById(R.id.tvFromStationDate);
        tvToStationDate = findViewById(R.id.tvToStationDate);
        tvFromStation = findViewById(R.id.tvFromStation);
        tvToStation = findViewById(R.id.tvToStation);
        imgBus = findViewById(R.id.imgBus);
        imgBusDrop = findViewById(R.id.imgBusDrop);
        TextView tvCabPickupStation = findViewById(R.id.tvCabPickupStation);
        TextView tvCabPickupAddress = findViewById(R.id.tvCabPickupAddress);
        TextView tvCabPickupTime = findViewById(R.id.tvCabPickupTime);
        tvBookingDetails = findViewById(R.id.tvBookingDetails);
        TextView tvPickUpCab = findViewById(R.id.tvPickUpCab);
        View loungeDivider = findViewById(R.id.view2);
        TextView tvLoungeAccess = findViewById(R.id.tvLoungeAccess);
        tvKnowMore = findViewById(R.id.tvKnowMore);
        tvZingPrimeAdded = findViewById(R.id.tvZingPrimeAdded);
        cvZingPrime = findViewById(R.id.cvZingPrime);
        tvZingPrimeAdd = findViewById(R.id.tvZingPrimeAdd);
        tvZingPrimeRenew = findViewById(R.id.tvZingPrimeRenew);
        tvZingPrimeRemove = findViewById(R.id.tvZingPrimeRemove);
        tvZingPrimeDiscountedprice = findViewById(R.id.tvZingPrimeDiscountedprice);
        tvZingprimeBenefitsApplied = findViewById(R.id.tvZingprimeBenefitsApplied);
        tvZingPrimeActualPrice = findViewById(R.id.tvZingPrimeActualPrice);
        tvZingprimeViewBenefits = findViewById(R.id.tvZingprimeViewBenefits);
        tvZingPrimeExtraOff = findViewById(R.id.tvZingPrimeExtraOff);
        tvZingPrimeTitle = findViewById(R.id.tvZingPrimeTitle);
        llZingprimePrice = findViewById(R.id.llZingprimePrice);
        travelInsuranceDescription = findViewById(R.id.travelInsuranceDescription);
        viewToolbar = findViewById(R.id.viewToolbar);
        viewBdDp = findViewById(R.id.viewBdDp);

        String fromAddress = getIntent().getStringExtra("fromAddress");
        String fromCity = getIntent().getStringExtra("fromCity");
        boolean isFromLounge = getIntent().getBooleanExtra("isFromLounge", false);
        long fromCityTime = getIntent().getLongExtra("fromCityTime", 0);
        boolean isFromCabStation = getIntent().getBooleanExtra("isFromCabStation", false);
        boolean isToCabStation = getIntent().getBooleanExtra("isToCabStation", false);
        String toAddress = getIntent().getStringExtra("toAddress");
        String toCity = getIntent().getStringExtra("toCity");
        boolean isToLounge = getIntent().getBooleanExtra("isToLounge", false);
        long toCityTime = getIntent().getLongExtra("toCityTime", 0);
        boolean isLoungeAccessAvailable = getIntent().getBooleanExtra("isLoungeAccessAvailable", false);

        // The lounge divider and label are always shown or hidden together.
        if (isLoungeAccessAvailable) {
            loungeDivider.setVisibility(View.VISIBLE);
            tvLoungeAccess.setVisibility(View.VISIBLE);
        } else {
            loungeDivider.setVisibility(View.GONE);
            tvLoungeAccess.setVisibility(View.GONE);
        }

        // The zingstore profile is optional and is only read when the key is present.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("zingstore")) {
            zingstoreProfile = (ZingstoreProfile) getIntent().getExtras().get("zingstore");
        }

        // First-mile cab transfer. The bus pickup fields show the change station, and the cab
        // pickup fields show the original from-city and address. This needs both the cab flag and
        // a changeStation extra.
        if (isFromCabStation && getIntent().getExtras() != null && getIntent().getExtras().containsKey("changeStation")) {
            ChangeStationModel changeStationModel = (ChangeStationModel) getIntent().getExtras().get("changeStation");
            tvBusPickupStation.setText(changeStationModel.getCity());
            tvBusPickupAddress.setText(changeStationModel.getName());
            if (changeStationModel.isLounge()) {
                tvBusStationLoungeAccess.setVisibility(View.VISIBLE);
            } else {
                tvBusStationLoungeAccess.setVisibility(View.GONE);
            }
            if (changeStationModel.getLayoverTime() != null && changeStationModel.getLayoverTime() != 0) {
                // The layover is formatted in whole minutes. Only values above 60 are split into
                // hours. Examples: 135 min gives "+2h 15mins", 120 min gives "+2h", and exactly 60
                // min stays "+60 mins".
                long min = TimeUnit.MILLISECONDS.toMinutes(changeStationModel.getLayoverTime());
                String time = "";
                if (min > 60) {
                    long hrs = min / 60;
                    min = min % 60;
                    if (min > 0) {
                        time = "+" + hrs + "h " + min + "mins";
                    } else {
                        time = "+" + hrs + "h";
                    }
                } else {
                    time = "+" + min + " mins";
                }
                tvWaitingTime.setText(time);
            } else {
                // A null or zero layover is treated as no layover.
                llLayover.setVisibility(View.GONE);
            }
            // A null or zero change-station time leaves the pickup time label unchanged.
            if (changeStationModel.getChangeStationTime() != null && changeStationModel.getChangeStationTime() != 0) {
                Date date = new Date(changeStationModel.getChangeStationTime());
                tvBusPickupTime.setText(simpleDateFormat.format(date));
            }
            tvTransfer.setVisibility(View.VISIBLE);
            imgTransfer.setVisibility(View.VISIBLE);
            llLayover.setVisibility(View.VISIBLE);
            clcabPickUp.setVisibility(View.VISIBLE);
            tvPickUpCab.setVisibility(View.VISIBLE);
            tvBookingDetails.setVisibility(View.GONE);
            tvCabPickupStation.setText(fromCity);
            tvCabPickupAddress.setText(fromAddress);
            // A timestamp of 0 means no time was passed, so the label keeps its layout text.
            if (fromCityTime != 0) {
                Date date = new Date(fromCityTime);
                tvCabPickupTime.setText(simpleDateFormat.format(date));
            }
        } else {
            tvTransfer.setVisibility(View.GONE);
            imgTransfer.setVisibility(View.GONE);
            llLayover.setVisibility(View.GONE);
            clcabPickUp.setVisibility(View.GONE);
            tvPickUpCab.setVisibility(View.GONE);
            tvBookingDetails.setVisibility(View.VISIBLE);
            // When the cab flag is set but the changeStation extra is missing, the bus pickup
            // fields are left untouched.
            if (!isFromCabStation) {
                tvBusPickupStation.setText(fromCity);
                tvBusPickupAddress.setText(fromAddress);
                if (isFromLounge) {
                    tvBusStationLoungeAccess.setVisibility(View.VISIBLE);
                } else {
                    tvBusStationLoungeAccess.setVisibility(View.GONE);
                }
                if (fromCityTime != 0) {
                    Date date = new Date(fromCityTime);
                    tvBusPickupTime.setText(simpleDateFormat.format(date));
                }
            }
        }

        // These are the default drop values. The last-mile cab branch below overwrites them with
        // the change station.
        tvBusDropStation.setText(toCity);
        tvBusDropAddress.setText(toAddress);
        if (toCityTime != 0) {
            Date date = new Date(toCityTime);
            tvBusDropTime.setText(simpleDateFormat.format(date));
        }

        if (isToLounge) {
            tvBusDropStationLoungeAccess.setVisibility(View.VISIBLE);
        } else {
            tvBusDropStationLoungeAccess.setVisibility(View.GONE);
        }
        // Last-mile cab transfer, mirroring the pickup case. The bus drop shows the change
        // station, and the cab drop shows the original to-city and address.
        if (isToCabStation && getIntent().getExtras() != null && getIntent().getExtras().containsKey("changeStation")) {
            ChangeStationModel changeStationModel = (ChangeStationModel) getIntent().getExtras().get("changeStation");
            tvBusDropStation.setText(changeStationModel.getCity());
            tvBusDropAddress.setText(changeStationModel.getName());
            if (toCityTime != 0) {
                Date date = new Date(toCityTime);
                tvCabDropTime.setText(simpleDateFormat.format(date));
            }
            tvCabDropStation.setText(toCity);
            tvCabDropAddress.setText(toAddress);
            // Lounge access for the cab drop follows the original destination. Lounge access for
            // the bus drop follows the change station.
            if (isToLounge) {
                tvCabDropStationLoungeAccess.setVisibility(View.VISIBLE);
            } else {
                tvCabDropStationLoungeAccess.setVisibility(View.GONE);
            }
            if (changeStationModel.isLounge()) {
                tvBusDropStationLoungeAccess.setVisibility(View.VISIBLE);
            } else {
                tvBusDropStationLoungeAccess.setVisibility(View.GONE);
            }
            if (changeStationModel.getLayoverTime() != null && changeStationModel.getLayoverTime() != 0) {
                long min = TimeUnit.MILLISECONDS.toMinutes(changeStationModel.getLayoverTime());
                String time = "";
                // Same minute formatting as the pickup layover, but without the leading "+". For
                // example, 75 min gives "1h 15mins".
                if (min > 60) {
                    long hrs = min / 60;
                    min = min % 60;
                    if (min > 0) {
                        time = hrs + "h " + min + "mins";
                    } else {
                        time = hrs + "h";
                    }
                } else {
                    time = min + " mins";
                }
                tvCabWaitingTime.setText(time);
                llCabWaiting.setVisibility(View.VISIBLE);
            } else {
                llCabWaiting.setVisibility(View.GONE);
            }
            if (changeStationModel.getChangeStationTime() != null && changeStationModel.getChangeStationTime() != 0) {
                Date date = new Date(changeStationModel.getChangeStationTime());
                tvBusDropTime.setText(simpleDateFormat.format(date));
            }
            tvTransfer.setVisibility(View.VISIBLE);
            llCabWaiting.setVisibility(View.VISIBLE);
            tvPickUpCab.setVisibility(View.VISIBLE);
            tvBookingDetails.setVisibility(View.GONE);
            imgDrop.setVisibility(View.VISIBLE);
            clCabDrop.setVisibility(View.VISIBLE);
            // The shared cab label is reused for the drop leg, so its text is switched from pickup
            // wording to drop wording.
            tvPickUpCab.setText(getString(R.string.drop_by_cab));
            imgBusDrop.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_taxi_bus_drop_station));

        } else {
            // Only reset the transfer label and booking details when the pickup branch did not
            // show a first-mile transfer. Otherwise the drop branch would hide what the pickup
            // branch set up.
            if (!isFromCabStation) {
                tvTransfer.setVisibility(View.GONE);
                tvBookingDetails.setVisibility(View.VISIBLE);
            }
            clCabDrop.setVisibility(View.GONE);
            llCabWaiting.setVisibility(View.GONE);
            imgDrop.setVisibility(View.GONE);
        }
        // The header shows station names and formatted dates from the same timestamps used for the
        // stop rows above.
        tvToStation.setText(toCity);
        Utility.timeStampToDate(toCityTime, tvToStationDate);
        tvFromStation.setText(fromCity);
        Utility.timeStampToDate(fromCityTime, tvFromStationDate);


        zingFirstStorage = new ZingFirstStorage();
        zingCashStorage = new ZingCashStorage();
        payAtBoardingStorage = new PayAtBoardingStorage();
        zingbusProgressHelper = new ZingbusProgressHelper();
        // The controller gets this activity both as the context and as the ApiResponse callback
        // receiver.
        checkOutApiController = new CheckOutApiController(this, this);

        ll_bottom_price = findViewById(R.id.lllll);
        advPayAndBookAmtLay = findViewById(R.id.advPayAndBookAmtLay);
        tv_adv_pay_amt = findViewById(R.id.tv_adv_pay_amt);
        tv_due_amount = findViewById(R.id.tv_due_amount);
        rvGuarantee = findViewById(R.id.rvGuarantee);
        tv_boarding_point = findViewById(R.id.tv_boarding_point_name);
        tv_boarding_time = findViewById(R.id.tv_boarding_time_label);
        tv_drop_point = findViewById(R.id.tv_drop_point);
        tv_drop_time = findViewById(R.id.tv_drop_time_label);
        tv_my_offers = findViewById(R.id.tv_my_offers);
        view_offers_coupon = findViewById(R.id.view_offers_coupon);
        tv_trip_from_to = findViewById(R.id.tv_trip_from_to);
        tv_used_coupon = findViewById(R.id.tv_used_coupon);
        offer_Iv = findViewById(R.id.offer_Iv);
        coupon_saved_amount = findViewById(R.id.coupon_saved_amount);
        tv_remove = findViewById(R.id.tv_remove);
        txt_checkout_zingbalance = findViewById(R.id.txt_checkout_zingbalance);
        tv_use_zingcash = findViewById(R.id.tv_use_zingcash);
        txt_usablezincash = findViewById(R.id.txt_usablezincash);
        txt_insurance_details = findViewById(R.id.txt_insurance_details);
        zingcash_checkbox = findViewById(R.id.zingcash_checkbox);
        tv_view_passenger = findViewById(R.id.tv_view_passenger);
        imgHeader = findViewById(R.id.imgHeader);
        ivHeader = findViewById(R.id.ivHeader);
        clCash = findViewById(R.id.clCash);
        arrowDown = findViewById(R.id.arrowDown);
        clPartial = findViewById(R.id.clPartial);
        tvTitlePartialBook = findViewById(R.id.tvTitlePartialBook);
        tvSubTitlePartialBook = findViewById(R.id.tvSubTitlePartialBook);
        cbPartialBook = findViewById(R.id.cbPartialBook);

        clPayAtBusAvailable = findViewById(R.id.clPayAtBusAvailable);
        arrowDownGreen = findViewById(R.id.arrowDownGreen);

        clPayAtBusUnavailable = findViewById(R.id.clPayAtBusUnavailable);
        tvTitleUnavailable = findViewById(R.id.tvTitleUnavailable);
        tvSubtitleUnavailable = findViewById(R.id.tvSubtitleUnavailable);
        tvTitleAvailable = findViewById(R.id.tvTitleAvailable);
        tvSubtitleAvailable = findViewById(R.id.tvSubtitleAvailable);
        cbAtBus = findViewById(R.id.cbAtBus);
        txt_i_zingcash = findViewById(R.id.txt_i_zingcash);
        tv_back_button = findViewById(R.id.tv_back_button);
        tv_booking_date = findViewById(R.id.tv_booking_date);
        sv_booking_details = findViewById(R.id.sv_booking_details);
        rl_payment_checkout = findViewById(R.id.rl_payment_checkout);
        tv_total_fare = findViewById(R.id.tv_total_fare);
        tvTotalFareValue = findViewById(R.id.tvTotalFareValue);
        tvSavedValue = findViewById(R.id.tvSavedValue);
        tvTotalFareDiscountedValue = findViewById(R.id.tvTotalFareDiscountedValue);
        tv_total_seat = findViewById(R.id.tv_total_seat);
        bt_book_now = findViewById(R.id.bt_book_now);
        imgPassenger = findViewById(R.id.imgPassenger);
        imgContactDetail = findViewById(R.id.imgContactDetail);
        imgOffers = findViewById(R.id.imgOffers);
        et_booking_number = findViewById(R.id.et_booking_number);
        et_booking_mail = findViewById(R.id.et_booking_mail);

        rl_zing = findViewById(R.id.rl_zing);


        insurance_checkbox = findViewById(R.id.chxbox_checkout_insurance);
        insurance_card = findViewById(R.id.insurance_card);

        dot_view_zingcash = findViewById(R.id.dot_view);

        verifyEmailLayout = findViewById(R.id.verifyEmailLayout);
        verifyEmailOtpLayout = findViewById(R.id.verifyEmailOtpLayout);
        emailVerifiedLayout = findViewById(R.id.emailVerifiedLayout);
        txtWrongOtp = findViewById(R.id.txtWrongOtp);
        verifyEmailBtnTv = findViewById(R.id.verifyEmailBtnTv);
        verifyOtpBtnTv = findViewById(R.id.verifyOtpBtnTv);
        bt_resend = findViewById(R.id.bt_resend);

        clMoneyBackProgramme = findViewById(R.id.clMoneyBackProgramme);
        clBooking = findViewById(R.id.clBooking);
        clBookingDetail = findViewById(R.id.clBookingDetail);
        imgDetailDropDown = findViewById(R.id.imgDetailDropDown);

        et_otp_one = findViewById(R.id.et_otp_one);
        et_otp_two = findViewById(R.id.et_otp_two);
        et_otp_three = findViewById(R.id.et_otp_three);
        et_otp_four = findViewById(R.id.et_otp_four);

        // The corporate email verification layout is set up only when the caller asks for it.
        if (showVerifyCorpEmail) {
            setUpEmailLayout();
        }

        // Ten fixed passenger rows. Index i in every one of these lists refers to the same row, so
        // all lists must keep exactly ten entries, in the same order. The loop below indexes each
        // of them from 0 to 9.
        ll_booking_name_list.add((LinearLayout) findViewById(R.id.ll_booking_name1));
        ll_booking_name_list.add((LinearLayout) findViewById(R.id.ll_booking_name2));
        ll_booking_name_list.add((LinearLayout) findViewById(R.id.ll_booking_name3));
        ll_booking_name_list.add((LinearLayout) findViewById(R.id.ll_booking_name4));
        ll_booking_name_list.add((LinearLayout) findViewById(R.id.ll_booking_name5));
        ll_booking_name_list.add((LinearLayout) findViewById(R.id.ll_booking_name6));
        ll_booking_name_list.add((LinearLayout) findViewById(R.id.ll_booking_name7));
        ll_booking_name_list.add((LinearLayout) findViewById(R.id.ll_booking_name8));
        ll_booking_name_list.add((LinearLayout) findViewById(R.id.ll_booking_name9));
        ll_booking_name_list.add((LinearLayout) findViewById(R.id.ll_booking_name10));

        imv_booking_name_list.add((ImageView) findViewById(R.id.imv_booking_name1));
        imv_booking_name_list.add((ImageView) findViewById(R.id.imv_booking_name2));
        imv_booking_name_list.add((ImageView) findViewById(R.id.imv_booking_name3));
        imv_booking_name_list.add((ImageView) findViewById(R.id.imv_booking_name4));
        imv_booking_name_list.add((ImageView) findViewById(R.id.imv_booking_name5));
        imv_booking_name_list.add((ImageView) findViewById(R.id.imv_booking_name6));
        imv_booking_name_list.add((ImageView) findViewById(R.id.imv_booking_name7));
        imv_booking_name_list.add((ImageView) findViewById(R.id.imv_booking_name8));
        imv_booking_name_list.add((ImageView) findViewById(R.id.imv_booking_name9));
        imv_booking_name_list.add((ImageView) findViewById(R.id.imv_booking_name10));

        txt_age_list.add((TextView) findViewById(R.id.txt_age_1));
        txt_age_list.add((TextView) findViewById(R.id.txt_age_2));
        txt_age_list.add((TextView) findViewById(R.id.txt_age_3));
        txt_age_list.add((TextView) findViewById(R.id.txt_age_4));
        txt_age_list.add((TextView) findViewById(R.id.txt_age_5));
        txt_age_list.add((TextView) findViewById(R.id.txt_age_6));
        txt_age_list.add((TextView) findViewById(R.id.txt_age_7));
        txt_age_list.add((TextView) findViewById(R.id.txt_age_8));
        txt_age_list.add((TextView) findViewById(R.id.txt_age_9));
        txt_age_list.add((TextView) findViewById(R.id.txt_age_10));

        rb_male_list.add((RadioButton) findViewById(R.id.rb_male_1));
        rb_male_list.add((RadioButton) findViewById(R.id.rb_male_2));
        rb_male_list.add((RadioButton) findViewById(R.id.rb_male_3));
        rb_male_list.add((RadioButton) findViewById(R.id.rb_male_4));
        rb_male_list.add((RadioButton) findViewById(R.id.rb_male_5));
        rb_male_list.add((RadioButton) findViewById(R.id.rb_male_6));
        rb_male_list.add((RadioButton) findViewById(R.id.rb_male_7));
        rb_male_list.add((RadioButton) findViewById(R.id.rb_male_8));
        rb_male_list.add((RadioButton) findViewById(R.id.rb_male_9));
        rb_male_list.add((RadioButton) findViewById(R.id.rb_male_10));

        rb_female_list.add((RadioButton) findViewById(R.id.rb_female_1));
        rb_female_list.add((RadioButton) findViewById(R.id.rb_female_2));
        rb_female_list.add((RadioButton) findViewById(R.id.rb_female_3));
        rb_female_list.add((RadioButton) findViewById(R.id.rb_female_4));
        rb_female_list.add((RadioButton) findViewById(R.id.rb_female_5));
        rb_female_list.add((RadioButton) findViewById(R.id.rb_female_6));
        rb_female_list.add((RadioButton) findViewById(R.id.rb_female_7));
        rb_female_list.add((RadioButton) findViewById(R.id.rb_female_8));
        rb_female_list.add((RadioButton) findViewById(R.id.rb_female_9));
        rb_female_list.add((RadioButton) findViewById(R.id.rb_female_10));

        ll_seat_list.add((ConstraintLayout) findViewById(R.id.ll_seat1));
        ll_seat_list.add((ConstraintLayout) findViewById(R.id.ll_seat2));
        ll_seat_list.add((ConstraintLayout) findViewById(R.id.ll_seat3));
        ll_seat_list.add((ConstraintLayout) findViewById(R.id.ll_seat4));
        ll_seat_list.add((ConstraintLayout) findViewById(R.id.ll_seat5));
        ll_seat_list.add((ConstraintLayout) findViewById(R.id.ll_seat6));
        ll_seat_list.add((ConstraintLayout) findViewById(R.id.ll_seat7));
        ll_seat_list.add((ConstraintLayout) findViewById(R.id.ll_seat8));
        ll_seat_list.add((ConstraintLayout) findViewById(R.id.ll_seat9));
        ll_seat_list.add((ConstraintLayout) findViewById(R.id.ll_seat10));

        rg_list.add((RadioGroup) findViewById(R.id.rg_1));
        rg_list.add((RadioGroup) findViewById(R.id.rg_2));
        rg_list.add((RadioGroup) findViewById(R.id.rg_3));
        rg_list.add((RadioGroup) findViewById(R.id.rg_4));
        rg_list.add((RadioGroup) findViewById(R.id.rg_5));
        rg_list.add((RadioGroup) findViewById(R.id.rg_6));
        rg_list.add((RadioGroup) findViewById(R.id.rg_7));
        rg_list.add((RadioGroup) findViewById(R.id.rg_8));
        rg_list.add((RadioGroup) findViewById(R.id.rg_9));
        rg_list.add((RadioGroup) findViewById(R.id.rg_10));

        seat_number_list.add((TextView) findViewById(R.id.tv_seat_number1));
        seat_number_list.add((TextView) findViewById(R.id.tv_seat_number2));
        seat_number_list.add((TextView) findViewById(R.id.tv_seat_number3));
        seat_number_list.add((TextView) findViewById(R.id.tv_seat_number4));
        seat_number_list.add((TextView) findViewById(R.id.tv_seat_number5));
        seat_number_list.add((TextView) findViewById(R.id.tv_seat_number6));
        seat_number_list.add((TextView) findViewById(R.id.tv_seat_number7));
        seat_number_list.add((TextView) findViewById(R.id.tv_seat_number8));
        seat_number_list.add((TextView) findViewById(R.id.tv_seat_number9));
        seat_number_list.add((TextView) findViewById(R.id.tv_seat_number10));

        et_booking_name_list.add((AutoCompleteTextView) findViewById(R.id.et_booking_name1));
        et_booking_name_list.add((AutoCompleteTextView) findViewById(R.id.et_booking_name2));
        et_booking_name_list.add((AutoCompleteTextView) findViewById(R.id.et_booking_name3));
        et_booking_name_list.add((AutoCompleteTextView) findViewById(R.id.et_booking_name4));
        et_booking_name_list.add((AutoCompleteTextView) findViewById(R.id.et_booking_name5));
        et_booking_name_list.add((AutoCompleteTextView) findViewById(R.id.et_booking_name6));
        et_booking_name_list.add((AutoCompleteTextView) findViewById(R.id.et_booking_name7));
        et_booking_name_list.add((AutoCompleteTextView) findViewById(R.id.et_booking_name8));
        et_booking_name_list.add((AutoCompleteTextView) findViewById(R.id.et_booking_name9));
        et_booking_name_list.add((AutoCompleteTextView) findViewById(R.id.et_booking_name10));

        et_age_list.add((EditText) findViewById(R.id.et_age_1));
        et_age_list.add((EditText) findViewById(R.id.et_age_2));
        et_age_list.add((EditText) findViewById(R.id.et_age_3));
        et_age_list.add((EditText) findViewById(R.id.et_age_4));
        et_age_list.add((EditText) findViewById(R.id.et_age_5));
        et_age_list.add((EditText) findViewById(R.id.et_age_6));
        et_age_list.add((EditText) findViewById(R.id.et_age_7));
        et_age_list.add((EditText) findViewById(R.id.et_age_8));
        et_age_list.add((EditText) findViewById(R.id.et_age_9));
        et_age_list.add((EditText) findViewById(R.id.et_age_10));

        tv_boarding_time.setText(StaticFields.getCheckout_time());
        tv_drop_time.setText(StaticFields.getDropDateTime());
        tv_boarding_point.setText(fromStnName + ", " + StaticFields.getBOOKING_fromCity());
        tv_drop_point.setText(toStnName + ", " + StaticFields.getBOOKING_toCity());
        tv_trip_from_to.setText(StaticFields.getGetTripsBookingTitle());
        Utility.stringToDate(finalDate, tv_booking_date);

        getPassenger();

        // Insurance cost is the per-seat cost times the selected seat count. For example, 10 per
        // seat with 3 seats gives 30.
        totalInsuranceCost = travelInsurancePerSeatCost * StaticFields.getSelectedSeatNumber().size();

        for (int i = 0; i < et_booking_name_list.size(); i++) {
            // A threshold of 1 makes saved-passenger suggestions appear after the first typed
            // character.
            et_booking_name_list.get(i).setThreshold(1);
        }

        // All ten passenger rows start hidden.
        for (int i = 0; i < ll_seat_list.size(); i++)
            ll_seat_list.get(i).setVisibility(View.GONE);

        // Wires up each of the ten rows. finalI pins the row index for the listeners.
        // passengerData is fetched once per row here, so the name watcher keeps reading this same
        // object, which onItemClick later updates.
        for (int i = 0; i < 10; i++) {
            final int finalI = i;
            final PassengerData passengerData = passengerDetailStorageManager.getDataForPassengerNo(i);
            et_age_list.get(i).addTextChangedListener(new TextWatcher() {

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                // The age watcher only restyles the row after a saved passenger has been picked
                // (DRAW is "selected"). A reserved seat forces the gender. Otherwise the gender
                // comes from the saved passenger list or from the checked radio button, and is
                // empty when neither applies.
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        if (DRAW.equals("selected")) {
                            String cachedGender;
                            String age = s.toString();
                            String name = et_booking_name_list.get(finalI).getText().toString().toLowerCase().trim();
                            // An unknown name falls back to the first saved passenger's entry, so
                            // the lookups below never use index -1.
                            int namePos = allPacsName.indexOf(name);
                            if (namePos == -1) {
                                namePos = 0;
                            }
                            if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForFemale) {
                                cachedGender = "F";
                            } else if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForMale) {
                                cachedGender = "M";
                            } else {
                                int rb_id = rg_list.get(finalI).getCheckedRadioButtonId();
                                if (allPacsName.contains(age)) {
                                    cachedGender = allPacsGender.get(namePos);
                                } else if (rb_id == rb_female_list.get(finalI).getId()) {
                                    cachedGender = "F";
                                } else if (rb_id == rb_male_list.get(finalI).getId()) {
                                    cachedGender = "M";
                                } else {
                                    cachedGender = "";
                                }
                            }
                            // The key uses the same "value | gender | age" layout as the entries
                            // in allPacs. A hit gives the green border, and a miss gives the plain
                            // border.
                            String match = age.toLowerCase() + " | " + cachedGender + " | " + allPacsAge.get(namePos);

                            if (allPacs.contains(match)) {
                                ll_booking_name_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.name_border_green));
                                imv_booking_name_list.get(finalI).setVisibility(View.VISIBLE);
                                et_age_list.get(finalI).setBackground(ContextCompat.getDrawable(CheckOutActivity.this, R.drawable.name_border_green));
                                if (cachedGender.equals("F")) {
                                    femaleEnabled(finalI);
                                    // On a seat reserved for one gender, the other gender's button
                                    // shows the blocked drawable. Otherwise it shows the zingbus
                                    // or valuebus "available" drawable, depending on the bus type.
                                    if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForFemale) {
                                        rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_blocked));
                                    } else {
                                        if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                            rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_zb_available));
                                        } else {
                                            rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_vb_available));
                                        }
                                    }
                                } else {
                                    maleEnabled(finalI);
                                    if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForMale) {
                                        rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_blocked));
                                    } else {
                                        if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                            rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_zb_available));
                                        } else {
                                            rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_vb_available));
                                        }
                                    }
                                }
                            } else {
                                ll_booking_name_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.name_border));
                                imv_booking_name_list.get(finalI).setVisibility(View.VISIBLE);
                                et_age_list.get(finalI).setBackground(ContextCompat.getDrawable(CheckOutActivity.this, R.drawable.name_border));
                                if (cachedGender.equals("F")) {
                                    femaleEnabled(finalI);
                                    if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                        if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForFemale) {
                                            rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_blocked));
                                        } else {
                                            rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_zb_available));
                                        }
                                    } else {
                                        if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForFemale) {
                                            rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_blocked));
                                        } else {
                                            rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_vb_available));
                                        }
                                    }
                                } else if (cachedGender.equals("M")) {
                                    maleEnabled(finalI);
                                    if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                        if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForMale) {
                                            rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_blocked));
                                        } else {
                                            rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_zb_available));
                                        }
                                    } else {
                                        if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForMale) {
                                            rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_blocked));
                                        } else {
                                            rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_vb_available));
                                        }
                                    }
                                } else {
                                    if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                        if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForMale) {
                                            rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_blocked));
                                        } else {
                                            rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_zb_available));
                                        }
                                    } else {
                                        if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForMale) {
                                            rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_blocked));
                                        } else {
                                            rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_vb_available));
                                        }
                                    }
                                }
                            }
                        }

                        // Insurance is recomputed after every age edit, including edits made
                        // before any suggestion was picked.
                        getTotalCalculatedInsurance();
                    } catch (Exception e) {
                        UsedMethods.exceptionLog(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // An empty or non-numeric age throws here and is logged, which leaves the
                        // over-65 warning as it was. The warning is shown for ages above 65. For
                        // example, 66 shows it and 65 hides it.
                        int age = Integer.parseInt(et_age_list.get(finalI).getText().toString().trim());
                        if (age > 65 && !et_age_list.get(finalI).getText().toString().equals("")) {
                            txt_age_list.get(finalI).setVisibility(View.VISIBLE);
                        } else {
                            txt_age_list.get(finalI).setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        UsedMethods.exceptionLog(e);
                    }
                }
            });

            // Gender radio handler. A reserved seat re-checks its own gender and disables,
            // unfocuses and unclicks the group. showMenWomenToast gets the tapped id and the
            // opposite button's id.
            rg_list.get(i).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton rb = null;
                    String gender = "";
                    try {
                        if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForFemale) {
                            rb_female_list.get(finalI).setChecked(true);
                            rg_list.get(finalI).setEnabled(false);
                            rg_list.get(finalI).setFocusable(false);
                            rg_list.get(finalI).setClickable(false);
                            showMenWomenToast(checkedId, rb_male_list.get(finalI).getId(), false);
                        } else if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForMale) {
                            showMenWomenToast(checkedId, rb_female_list.get(finalI).getId(), true);
                            rb_male_list.get(finalI).setChecked(true);
                            rg_list.get(finalI).setEnabled(false);
                            rg_list.get(finalI).setFocusable(false);
                            rg_list.get(finalI).setClickable(false);
                        } else {
                            // On an unreserved seat, the tapped button decides the gender.
                            rb = (RadioButton) findViewById(checkedId);

                            // No saved passenger has been picked yet, so the tapped gender is
                            // mirrored and the other button gets its "available" drawable.
                            if (DRAW.equals("")) {
                                gender = rb.getText().toString();
                                if (gender.equals("Male")) {
                                    rg_list.get(finalI).check(rb_male_list.get(finalI).getId());
                                    if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                        rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_zb_available));
                                    } else {
                                        rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_vb_available));
                                    }
                                    maleEnabled(finalI);
                                } else {
                                    rg_list.get(finalI).check(rb_female_list.get(finalI).getId());
                                    femaleEnabled(finalI);
                                    if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                        rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_zb_available));
                                    } else {
                                        rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_vb_available));
                                    }
                                }
                            } else {
                                // After a saved passenger was picked, the group is re-enabled,
                                // since a previous reserved-seat pass may have locked it.
                                rg_list.get(finalI).setEnabled(true);
                                rg_list.get(finalI).setFocusable(true);
                                rg_list.get(finalI).setClickable(true);
                                // A row with no stored name has nothing to match against. The
                                // label is mapped to M or F, the row is styled, and the return
                                // skips saved-passenger matching.
                                if (TextUtils.isEmpty(passengerDetailStorageManager.getDataForPassengerNo(finalI).getName())) {
                                    if (rb.getText().toString().equals("Male")) {
                                        gender = "M";
                                    } else if (rb.getText().toString().equals("Female")) {
                                        gender = "F";
                                    }

                                    if (gender.equals("F")) {
                                        rg_list.get(finalI).check(rb_female_list.get(finalI).getId());
                                        femaleEnabled(finalI);
                                        if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                            rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_zb_available));
                                        } else {
                                            rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_vb_available));
                                        }
                                    } else if (gender.equals("M")) {
                                        rg_list.get(finalI).check(rb_male_list.get(finalI).getId());
                                        maleEnabled(finalI);
                                        if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                            rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_zb_available));
                                        } else {
                                            rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_vb_available));
                                        }
                                    }
                                    return;
                                }

                                gender = rb.getText().toString();
                                if (gender.equals("Male")) {
                                    gender = "M";
                                } else {
                                    gender = "F";
                                }
                                // Looks up the stored passenger by the row's lowercased name. An
                                // unknown name falls back to index 0.
                                int pos = allPacsName.indexOf(et_booking_name_list.get(finalI).getText().toString().toLowerCase());
                                if (pos == -1) {
                                    pos = 0;
                                }
                                String name = allPacsName.get(pos);
                                String age = allPacsAge.get(pos);
                                // The match key is "name | gender | age", using the tapped gender.
                                // A saved passenger only turns green if the tapped gender equals
                                // the stored one.
                                String match = name + " | " + gender + " | " + age;
                                if (allPacs.contains(match)) {
                                    ll_booking_name_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.name_border_green));
                                    imv_booking_name_list.get(finalI).setVisibility(View.VISIBLE);
                                    et_age_list.get(finalI).setBackground(ContextCompat.getDrawable(CheckOutActivity.this, R.drawable.name_border_green));
                                    if (gender.equals("F")) {
                                        rg_list.get(finalI).check(rb_female_list.get(finalI).getId());
                                        femaleEnabled(finalI);
                                        if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                            rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_zb_available));
                                        } else {
                                            rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_vb_available));
                                        }
                                    } else {
                                        rg_list.get(finalI).check(rb_male_list.get(finalI).getId());
                                        maleEnabled(finalI);
                                        if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                            rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_zb_available));
                                        } else {
                                            rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_vb_available));
                                        }
                                    }
                                } else {
                                    ll_booking_name_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.name_border));
                                    imv_booking_name_list.get(finalI).setVisibility(View.VISIBLE);
                                    et_age_list.get(finalI).setBackground(ContextCompat.getDrawable(CheckOutActivity.this, R.drawable.name_border));
                                    if (gender.equals("F")) {
                                        rg_list.get(finalI).check(rb_female_list.get(finalI).getId());
                                        femaleEnabled(finalI);
                                        if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                            rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_zb_available));
                                        } else {
                                            rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_vb_available));
                                        }
                                    } else {
                                        rg_list.get(finalI).check(rb_male_list.get(finalI).getId());
                                        maleEnabled(finalI);
                                        if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                            rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_zb_available));
                                        } else {
                                            rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_vb_available));
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        UsedMethods.exceptionLog(e);
                    }
                }
            });

            et_booking_name_list.get(i).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // The braceless if covers the whole chain below. Suggestions are not
                        // filtered while the text still contains the raw "|" separated entry.
                        // Reserved seats pass their gender to filter, and unreserved seats pass an
                        // empty string.
                        if (!s.toString().contains("|"))
                            if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForFemale) {
                                filter(s.toString(), "F");
                            } else if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForMale) {
                                filter(s.toString(), "M");
                            } else {
                                filter(s.toString(), "");
                            }


                        // Restyling only runs once this row has a stored passenger name and a
                        // suggestion has been picked.
                        String passNameSaved = passengerData.getName();
                        if (!passNameSaved.isEmpty()) {
                            try {
                                if (DRAW.equals("selected")) {
                                    String cachedGender = "";
                                    String age = s.toString();
                                    // Names are compared trimmed and lowercased, matching how they
                                    // are stored in allPacsName.
                                    String name = age.trim().toLowerCase();
                                    int namePos = allPacsName.indexOf(name);
                                    if (namePos == -1) {
                                        namePos = 0;
                                    }

                                    if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForFemale) {
                                        cachedGender = "F";
                                    } else if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForMale) {
                                        cachedGender = "M";
                                    } else {
                                        int rb_id = rg_list.get(finalI).getCheckedRadioButtonId();
                                        if (allPacsName.contains(age)) {
                                            cachedGender = allPacsGender.get(namePos);
                                        } else if (rb_id == rb_female_list.get(finalI).getId()) {
                                            cachedGender = "F";
                                        } else if (rb_id == rb_male_list.get(finalI).getId()) {
                                            cachedGender = "M";
                                        }
                                    }

                                    String match = age.toLowerCase() + " | " + cachedGender + " | " + allPacsAge.get(namePos);
                                    if (allPacs.contains(match)) {
                                        ll_booking_name_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.name_border_green));
                                        imv_booking_name_list.get(finalI).setVisibility(View.VISIBLE);
                                        et_age_list.get(finalI).setBackground(ContextCompat.getDrawable(CheckOutActivity.this, R.drawable.name_border_green));
                                        if (cachedGender.equals("F")) {
                                            femaleEnabled(finalI);
                                            if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForFemale) {
                                                rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_blocked));
                                            } else {
                                                if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                                    rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_zb_available));
                                                } else {
                                                    rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_vb_available));
                                                }
                                            }
                                        } else {
                                            maleEnabled(finalI);
                                            if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForMale) {
                                                rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_blocked));
                                            } else {
                                                if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                                    rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_zb_available));
                                                } else {
                                                    rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_vb_available));
                                                }
                                            }
                                        }
                                    } else {
                                        ll_booking_name_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.name_border));
                                        imv_booking_name_list.get(finalI).setVisibility(View.VISIBLE);
                                        et_age_list.get(finalI).setBackground(ContextCompat.getDrawable(CheckOutActivity.this, R.drawable.name_border));
                                        if (cachedGender.equals("F")) {
                                            femaleEnabled(finalI);
                                            if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                                if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForFemale) {
                                                    rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_blocked));
                                                } else {
                                                    rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_zb_available));
                                                }
                                            } else {
                                                if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForFemale) {
                                                    rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_blocked));
                                                } else {
                                                    rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_vb_available));
                                                }
                                            }
                                        } else {
                                            maleEnabled(finalI);
                                            if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                                if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForMale) {
                                                    rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_blocked));
                                                } else {
                                                    rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_zb_available));
                                                }
                                            } else {
                                                if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForMale) {
                                                    rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_blocked));
                                                } else {
                                                    rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_vb_available));
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                UsedMethods.exceptionLog(e);
                            }
                        }
                    } catch (Exception e) {
                        UsedMethods.exceptionLog(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            // Picking a suggestion parses an entry of the form "name | gender | age". split takes
            // a regex, so the pipe is escaped. For example, "x | F | 29" gives ["x ", " F ", "
            // 29"]. The parts keep their spaces and are trimmed only where shown below. An entry
            // with fewer than three parts throws before anything is recorded.
            et_booking_name_list.get(i).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {

                        // Set before the setText calls below, because those calls fire this row's
                        // watchers and the watchers only match saved passengers when DRAW is
                        // "selected".
                        DRAW = "selected";

                        String nameSave = parent.getItemAtPosition(position).toString();
                        String[] str = nameSave.split("\\|");
                        String selectedName = str[0];
                        String selectedGender = str[1];
                        String selectedAge = str[2];

                        // Records the chosen entry and its trimmed name. The clear button below
                        // removes them again.
                        usedListAdded.add(nameSave);
                        usedListAddedName.add(selectedName.trim());

                        passengerData.setName(selectedName);
                        passengerData.setAge(selectedAge);
                        passengerData.setGender(selectedGender);
                        // Persists the pick under this row index, so the row can be restored from
                        // storage.
                        passengerDetailStorageManager.setDataForPassengerNo(finalI, selectedName, selectedAge, selectedGender);

                        et_booking_name_list.get(finalI).setText(selectedName.trim());
                        et_age_list.get(finalI).setText(selectedAge.trim());

                        // The reserved-female seat stays locked to female. Picking a male
                        // passenger shows a toast and red borders, and the female button turns
                        // red. Picking a female passenger turns the row green and blocks the male
                        // button.
                        if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForFemale) {
                            rg_list.get(finalI).check(rb_female_list.get(finalI).getId());
                            rg_list.get(finalI).setEnabled(false);
                            rg_list.get(finalI).setFocusable(false);
                            rg_list.get(finalI).setClickable(false);
                            if (selectedGender.trim().equals("M")) {
                                Toast.makeText(CheckOutActivity.this, "This seat is reserved for female.", Toast.LENGTH_SHORT).show();
                                ll_booking_name_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.name_border_red));
                                imv_booking_name_list.get(finalI).setVisibility(View.VISIBLE);
                                et_age_list.get(finalI).setBackground(ContextCompat.getDrawable(CheckOutActivity.this, R.drawable.name_border_red));
                                rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_red));
                                if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                    rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_zb_available));
                                } else {
                                    rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_vb_available));
                                }
                            } else {
                                ll_booking_name_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.name_border_green));
                                imv_booking_name_list.get(finalI).setVisibility(View.VISIBLE);
                                et_age_list.get(finalI).setBackground(ContextCompat.getDrawable(CheckOutActivity.this, R.drawable.name_border_green));
                                femaleEnabled(finalI);
                                rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_blocked));
                            }
                        } else if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForMale) {
                            rg_list.get(finalI).check(rb_male_list.get(finalI).getId());
                            rg_list.get(finalI).setEnabled(false);
                            rg_list.get(finalI).setFocusable(false);
                            rg_list.get(finalI).setClickable(false);
                            if (selectedGender.trim().equals("M")) {
                                ll_booking_name_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.name_border_green));
                                imv_booking_name_list.get(finalI).setVisibility(View.VISIBLE);
                                et_age_list.get(finalI).setBackground(ContextCompat.getDrawable(CheckOutActivity.this, R.drawable.name_border_green));
                                maleEnabled(finalI);
                                rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_blocked));
                            } else {
                                Toast.makeText(CheckOutActivity.this, "This seat is reserved for male.", Toast.LENGTH_SHORT).show();
                                ll_booking_name_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.name_border_red));
                                imv_booking_name_list.get(finalI).setVisibility(View.VISIBLE);
                                et_age_list.get(finalI).setBackground(ContextCompat.getDrawable(CheckOutActivity.this, R.drawable.name_border_red));
                                rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_red));
                                if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                    rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_zb_available));
                                } else {
                                    rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_vb_available));
                                }
                            }
                        } else {
                            // On an unreserved seat the group stays usable, and the picked
                            // passenger's gender is checked.
                            rg_list.get(finalI).setEnabled(true);
                            rg_list.get(finalI).setFocusable(true);
                            rg_list.get(finalI).setClickable(true);

                            ll_booking_name_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.name_border_green));
                            imv_booking_name_list.get(finalI).setVisibility(View.VISIBLE);
                            et_age_list.get(finalI).setBackground(ContextCompat.getDrawable(CheckOutActivity.this, R.drawable.name_border_green));
                            if (selectedGender.trim().equals("M")) {
                                rg_list.get(finalI).check(rb_male_list.get(finalI).getId());
                                maleEnabled(finalI);
                                if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                    rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_zb_available));
                                } else {
                                    rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_vb_available));
                                }
                            } else {
                                rg_list.get(finalI).check(rb_female_list.get(finalI).getId());
                                femaleEnabled(finalI);
                                if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                    rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_zb_available));
                                } else {
                                    rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_vb_available));
                                }
                            }
                        }

                        // The analytics events are sent last. A non-numeric age makes the parseInt
                        // for the second event throw, after the first event has already gone out,
                        // and the exception is logged.
                        FirebaseHelper.passenger_typeahead_selection(StaticFields.getBOOKING_fromCity(), StaticFields.getBOOKING_toCity(), fromStnName, toStnName, finalDate,
                                selectedBusStorageManager.getSelectedBusObject().type, StaticFields.getServiceName(), StaticFields.getConnectionName(),
                                selectedBusStorageManager.getSelectedBusObject().vehicleType, selectedName, selectedAge, selectedGender);

                        mixPanelHelper.passenger_typehead_selected(StaticFields.getBOOKING_fromCity(), StaticFields.getBOOKING_toCity(), fromStnName, toStnName, finalDate,
                                selectedBusStorageManager.getSelectedBusObject().type, StaticFields.getServiceName(), StaticFields.getConnectionName(),
                                selectedBusStorageManager.getSelectedBusObject().vehicleType, selectedName, Integer.parseInt(selectedAge.trim()), selectedGender);
                    } catch (Exception e) {
                        UsedMethods.exceptionLog(e);
                    }

                }
            });

            // Clear button for a row. DRAW is reset first, so the watchers fired by the setText
            // calls below skip saved-passenger matching. A reserved seat then re-locks to its
            // gender, and an unreserved seat clears its choice and restores both "available"
            // drawables.
            imv_booking_name_list.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        DRAW = "";
                        ll_booking_name_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.name_border));
                        et_age_list.get(finalI).setText(" ");
                        et_booking_name_list.get(finalI).setText("");
                        imv_booking_name_list.get(finalI).setVisibility(View.GONE);
                        et_age_list.get(finalI).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        txt_age_list.get(finalI).setVisibility(View.GONE);
                        et_age_list.get(finalI).setBackground(ContextCompat.getDrawable(CheckOutActivity.this, R.drawable.name_border));
                        if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForFemale) {
                            rg_list.get(finalI).check(rb_female_list.get(finalI).getId());
                            rg_list.get(finalI).setEnabled(false);
                            rg_list.get(finalI).setFocusable(false);
                            rg_list.get(finalI).setClickable(false);
                            femaleEnabled(finalI);
                            rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_blocked));
                        } else if (StaticFields.getMySeatGraphModelList().get(finalI).isReservedForMale) {
                            rg_list.get(finalI).check(rb_male_list.get(finalI).getId());
                            rg_list.get(finalI).setEnabled(false);
                            rg_list.get(finalI).setFocusable(false);
                            rg_list.get(finalI).setClickable(false);
                            rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_blocked));
                            maleEnabled(finalI);
                        } else {
                            rg_list.get(finalI).clearCheck();
                            if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_zb_available));
                                rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_zb_available));
                            } else {
                                rb_female_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.female_vb_available));
                                rb_male_list.get(finalI).setBackground(ContextCompat.getDrawable(context, R.drawable.male_vb_available));
                            }
                        }

                        int pos = usedListAddedName.indexOf(et_booking_name_list.get(finalI).getText().toString().toLowerCase().trim());
                        if (pos == -1) {
                            usedListAddedName.remove(pos + 1);
                            usedListAdded.remove(pos + 1);
                        } else {
                            usedListAddedName.remove(pos);
                            usedListAdded.remove(pos);
                        }
                    } catch (Exception e) {
                        UsedMethods.exceptionLog(e);
                    }
                }
            });

            // Builds the sheet at tap time, so it receives the current priceObject, coupon and
            // pass flags rather than the values present when this line ran.
            rvFareBreakup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FareBreakupBottomSheet bottomSheetDialogFragment = new FareBreakupBottomSheet(priceObject, isClimesChecked, coupon, addValueCardForPurchase, selectedBusStorageManager.getSelectedBusObject().isMaxxService, purchaseAndUseLoyaltyPass, mClimes, CheckOutActivity.this, useLoyaltyPass, purchaseAndUseEarlyAccessCard);
                    bottomSheetDialogFragment.show(getSupportFragmentManager(), "FareBreatup");
                }
            });

        }

        txt_i_zingcash.setOnClickListener(v -> {

            ViewTooltip.on(txt_i_zingcash)
                    .position(ViewTooltip.Position.BOTTOM)
                    .arrowSourceMargin(0)
                    .arrowTargetMargin(0)
                    .text(R.string.txt_i_zingcash)
                    .clickToHide(true)
                    .textColor(Color.BLACK)
                    .color(Color.WHITE)
                    .margin(60, 0, 60, 0)
                    .onDisplay(new ViewTooltip.ListenerDisplay() {
                        @Override
                        public void onDisplay(View view) {

                        }
                    })
                    .onHide(new ViewTooltip.ListenerHide() {
                        @Override
                        public void onHide(View view) {

                        }
                    })
                    .show();
        });

        // The amounts are truncated to int for analytics. For example, 99.9 is sent as 99.
        txt_insurance_details.setOnClickListener(view1 -> {
            try {
                mixPanelHelper.insurance_details_clicked(StaticFields.getBOOKING_fromCity(), StaticFields.getBOOKING_toCity(), StaticFields.getServiceName(), finalDate,
                        selectedBusStorageManager.getSelectedBusObject().vehicleType, fromStnName, toStnName, (int) priceObject.basePrice, (int) priceObject.zingCashDiscount,
                        (int) priceObject.zingpassDiscount, (int) priceObject.couponValue, coupon, mClimes, (int) priceObject.totalPayablePrice);
                FirebaseHelper.view_insurance_details_click(StaticFields.getBOOKING_fromCity(), StaticFields.getBOOKING_toCity(), fromStnName, toStnName, finalDate,
                        selectedBusStorageManager.getSelectedBusObject().type, StaticFields.getServiceName(), StaticFields.getConnectionName(),
                        selectedBusStorageManager.getSelectedBusObject().vehicleType);
                insuranceDetailsDialog();
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }
        });

        // The seat graph list is stored before the history screen starts, so that screen can read
        // it from storage.
        tv_view_passenger.setOnClickListener(view -> {
            StaticFields.setPassengerUiCheck("checkout");
            FirebaseHelper.view_passengers_list_click(StaticFields.getBOOKING_fromCity(), StaticFields.getBOOKING_toCity(), fromStnName, toStnName, finalDate,
                    selectedBusStorageManager.getSelectedBusObject().type, StaticFields.getServiceName(), StaticFields.getConnectionName(),
                    selectedBusStorageManager.getSelectedBusObject().vehicleType);
            mixPanelHelper.passenger_list_viewed("Booking Checkout Screen");
            Intent intent = new Intent(this, CheckPassengerHistoryActivity.class);
            intent.putExtra("tripsBookingTitle", StaticFields.getGetTripsBookingTitle());
            intent.putExtra("checkout_date", StaticFields.getCheckout_date());
            intent.putExtra("checkout_time", StaticFields.getCheckout_time());
            intent.putExtra("PASSENGER_UI_CHECK", StaticFields.getPassengerUiCheck());
            intent.putExtra("allEqual", false);
            passengerDetailStorageManager.setMySeatGraphModelList(StaticFields.getMySeatGraphModelList());
            startActivity(intent);
        });

        // Opening the offers list sets flow to 3, replacing the value read from the intent below.
        tv_my_offers.setOnClickListener(v -> {
            try {
                mixPanelHelper.view_coupons_clicked(StaticFields.getBOOKING_fromCity(), StaticFields.getBOOKING_toCity(), StaticFields.getServiceName(), finalDate,
                        selectedBusStorageManager.getSelectedBusObject().vehicleType, fromStnName, toStnName, (int) priceObject.basePrice, (int) priceObject.zingCashDiscount,
                        (int) priceObject.zingpassDiscount, (int) priceObject.couponValue, coupon, mClimes, (int) priceObject.totalPayablePrice);
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }
            hitGetCouponsListApi(true);
            flow = 3;
        });
        // Removing a coupon zeroes its value locally and restores the offers entry. The stored
        // code is read and passed to removeCoupon before it is reset to "", so these two steps
        // must stay in this order.
        tv_remove.setOnClickListener(v -> {
            try {
                mixPanelHelper.coupon_remove_clicked(staticCouponCode, staticCouponType, "" + staticCouponValue, (int) priceObject.couponValue,
                        "Booking Checkout Screen");

                mixPanelHelper.coupon_removed(staticCouponCode, staticCouponType, "" + staticCouponValue, (int) priceObject.couponValue,
                        "Booking Checkout Screen");
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }

            priceObject.couponValue = 0;
            coupon_saved_amount.setText("Save upto \u20b9500 with these offers");
            tv_remove.setVisibility(View.GONE);
            tv_my_offers.setVisibility(View.VISIBLE);
            view_offers_coupon.setVisibility(View.VISIBLE);
            removeCoupon(StaticFields.getRemoveCoupon());
            StaticFields.setRemoveCoupon("");
            tv_used_coupon.setText(totalCoupon + " Offers Available  ");
            tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        });

        tv_back_button.setOnClickListener(v -> {
            onBackPressed();
            finish();
        });

        // Defaults to 0 when the caller passes no flow.
        flow = getIntent().getIntExtra("flow", 0);

        // zingcash cannot be combined with a route pass. It also cannot be combined with an
        // early-access card once that card gives a positive discount. In both cases the box is
        // unchecked again and an error is shown.
        zingcash_checkbox.setOnClickListener(view -> {
            if (useLoyaltyPass || purchaseAndUseLoyaltyPass) {
                zingcash_checkbox.setChecked(false);
                try {
                    if (zingbusProgressHelper == null) {
                        zingbusProgressHelper = new ZingbusProgressHelper();
                    }
                    zingbusProgressHelper.showErrorDialog("Coupon Not Applied!", "zingcash cannot be applied with routepass", this);
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                }
            } else if ((useEarlyAccessCard || purchaseAndUseEarlyAccessCard) && priceObject.earlyAccessCardDiscount > 0) {
                zingcash_checkbox.setChecked(false);
                try {
                    if (zingbusProgressHelper == null) {
                        zingbusProgressHelper = new ZingbusProgressHelper();
                    }
                    if (hitEventHelper == null) {
                        hitEventHelper = new HitEventHelper();
                    }
                    EventMaster eventMaster = new EventMaster();
                    eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "view_from", "Checkout Page");
                    eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "card_id", selectedBusStorageManager.getEacBookingObject().get_id());
                    eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "card_discount", "" + earlyAccessCardSavingsOnTrip);
                    hitEventHelper.hitEvent("zingcash Error Acknowledged", eventMaster);
                    zingbusProgressHelper.showErrorDialog("Coupon Not Applied!", "zingcash cannot be applied with early access cards", this);
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                }
            } else {
                // Checking zingcash re-prices through the API and drops any stored coupon code.
                if (zingcash_checkbox.isChecked()) {
                    StaticFields.setZingcash_checked(true);
                    hitZingCashApi();
                    StaticFields.setRemoveCoupon("");
                    try {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("view_from", "Checkout");
                        hashMap.put("mobile_number", profileStorageManager.getMobileNumber());
                        hashMap.put("from_city", selectedBusStorageManager.getSelectedBusObject().fromCity);
                        hashMap.put("to_city", selectedBusStorageManager.getSelectedBusObject().toCity);
                        hashMap.put("service_name", selectedBusStorageManager.getSelectedBusObject().serviceName);
                        hashMap.put("departure_time", selectedBusStorageManager.getSelectedBusObject().startTime);
                        hashMap.put("trip_date", new Date(UsedMethods.getMilliesFromDate(finalDate)));
                        // Later checks override earlier ones: connecting beats GDS, and GDS beats
                        // zingbus or valuebus. For example, a GDS connecting trip is reported as
                        // FIRSTMILECONNECTING.
                        String tripType = "";
                        if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                            tripType = "zingbus";
                        } else {
                            tripType = "valuebus";
                        }
                        if (selectedBusStorageManager.getSelectedBusObject().isGdsTrip) {
                            tripType = "GDS";
                        }
                        if (selectedBusStorageManager.getSelectedBusObject().isGdsConnectingTrip || selectedBusStorageManager.getSelectedBusObject().isCoreConnectingTrip) {
                            tripType = "FIRSTMILECONNECTING";
                        }
                        hashMap.put("inventory_type", tripType);
                        hashMap.put("booking_amount", priceObject.totalPayablePrice);
                        hashMap.put("zingcash_amount", priceObject.zingCashDiscount);
                        hashMap.put("coupon_amount", priceObject.couponValue);
                        hashMap.put("zingprime_amount", priceObject.zingpassDiscount);
                        hashMap.put("climes_amount", priceObject.climes);
                        hashMap.put("insurance_amount", priceObject.travelInsurancePrice);
                        CTUtility.hitEvent("Use zingCash Clicked", hashMap);
                    } catch (Exception e) {
                        UsedMethods.exceptionLog(e);
                    }
                } else {
                    // Unchecking zingcash re-prices with no coupon when none is stored, or when a
                    // coupon is already applied. Otherwise it re-applies the stored coupon. Either
                    // way the stored code is cleared afterwards.
                    StaticFields.setZingcash_checked(false);
                    setUpZingcashUi();
                    if (StaticFields.getRemoveCoupon().equalsIgnoreCase("")) {
                        hitZingCashApi();
                    } else if (isCouponApplied) {
                        hitZingCashApi();
                    } else {
                        hitCoupon(StaticFields.getRemoveCoupon());
                    }
                    StaticFields.setRemoveCoupon("");
                }
            }
        });

        // The analytics event is sent first, so it carries the prices from before the insurance
        // change is re-priced.
        insurance_checkbox.setOnClickListener(view -> {
            try {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("view_from", "Checkout");
                hashMap.put("mobile_number", profileStorageManager.getMobileNumber());
                hashMap.put("from_city", selectedBusStorageManager.getSelectedBusObject().fromCity);
                hashMap.put("to_city", selectedBusStorageManager.getSelectedBusObject().toCity);
                hashMap.put("service_name", selectedBusStorageManager.getSelectedBusObject().serviceName);
                hashMap.put("departure_time", selectedBusStorageManager.getSelectedBusObject().startTime);
                hashMap.put("trip_date", new Date(UsedMethods.getMilliesFromDate(finalDate)));
                String tripType = "";
                if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                    tripType = "zingbus";
                } else {
                    tripType = "valuebus";
                }
                if (selectedBusStorageManager.getSelectedBusObject().isGdsTrip) {
                    tripType = "GDS";
                }
                if (selectedBusStorageManager.getSelectedBusObject().isGdsConnectingTrip || selectedBusStorageManager.getSelectedBusObject().isCoreConnectingTrip) {
                    tripType = "FIRSTMILECONNECTING";
                }
                hashMap.put("inventory_type", tripType);
                hashMap.put("booking_amount", priceObject.totalPayablePrice);
                hashMap.put("zingcash_amount", priceObject.zingCashDiscount);
                hashMap.put("coupon_amount", priceObject.couponValue);
                hashMap.put("zingprime_amount", priceObject.zingpassDiscount);
                hashMap.put("climes_amount", priceObject.climes);
                hashMap.put("insurance_amount", priceObject.travelInsurancePrice);
                CTUtility.hitEvent("Travel Protection Selected", hashMap);
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }

            if (insurance_checkbox.isChecked()) {
                // getAgeList(true) returning null unchecks insurance. Insurance is kept when at
                // least one passenger is 65 or younger. For example, ages [70, 40] keep it and
                // [70, 68] drop it with a toast.
                if ((passengerAgeList = getAgeList(true)) != null) {
                    // set when at least one passenger is 65 or younger
                    int flag = 0;
                    for (int i = 0; i < passengerAgeList.size(); i++) {
                        if (passengerAgeList.get(i) <= 65)
                            flag = 1;
                    }
                    if (flag == 0) {
                        Toast.makeText(context, "Passengers above the age of 65 aren\u2019t eligible for Insurance", Toast.LENGTH_SHORT).show();
                        insurance_checkbox.setChecked(false);
                    } else {
                        hitZingCashApi();
                    }

                    EventMaster viewFromEvent = new EventMaster();
                    viewFromEvent = hitEventHelper.addKeyForEvents(viewFromEvent, HitEventHelper.getViewFrom(), "Checkout screen");
                    viewFromEvent = hitEventHelper.addKeyForEvents(viewFromEvent, HitEventHelper.getToCity(), selectedBusStorageManager.getSelectedBusObject().toCity);
                    viewFromEvent = hitEventHelper.addKeyForEvents(viewFromEvent, HitEventHelper.getFromCity(), selectedBusStorageManager.getSelectedBusObject().fromCity);
                    // Only the first passenger's age goes into this event.
                    viewFromEvent = hitEventHelper.addKeyForEvents(viewFromEvent, HitEventHelper.getPassengerAge(), passengerAgeList.get(0) + "");
                    hitEventHelper.hitEvent("ZS Travel Insurance Checkbox Clicked", viewFromEvent);

                } else {
                    insurance_checkbox.setChecked(false);
                }
            } else {
                // Unchecking insurance re-prices straight away.
                hitZingCashApi();
            }
        });
        // priceObject is created only here. Listeners registered above read the field when tapped,
        // so they see this object and any later replacement.
        priceObject = new PriceData();

        // All amounts default to 0 when absent from the intent.
        mPrice = getIntent().getFloatExtra("price", 0);
        routePassDiscount = getIntent().getFloatExtra("routePassDiscount", 0);
        mBase = getIntent().getFloatExtra("base", 0);
        valuebusDiscount = getIntent().getFloatExtra("valuebusDiscount", 0);
        mFare = getIntent().getFloatExtra("fare", 0);
        discountedfare = getIntent().getFloatExtra("discountedfare", 0);
        gst = getIntent().getFloatExtra("gst", 0);
        travelInsurancePrice = getIntent().getFloatExtra("travelInsurancePrice", 0);
        gdsDiscount = getIntent().getFloatExtra("gdsDiscount", 0);
        mZingCash = getIntent().getFloatExtra("zingcash", 0);
        zingpassDiscount = getIntent().getFloatExtra("zingpassDiscount", 0);
        mClimes = getIntent().getIntExtra("climes", 0);
        int zingpassPrice = getIntent().getIntExtra("zingpassPrice", 0);
        isZingCashCheckBoxAvailable = getIntent().getBooleanExtra("isZingCashCheckBoxAvailable", false);

        StaticFields.setClimesValue(mClimes);
        _zingpassDiscount = (int) zingpassDiscount;
        seat = getIntent().getStringExtra("seat");


        if (getIntent().hasExtra("serviceId"))
            serviceId = getIntent().getStringExtra("serviceId");

        priceObject.basePrice = mBase;
        priceObject.totalPrice = mPrice;
        priceObject.gdsDiscount = gdsDiscount;
        // The payable amount starts equal to the total price, before any discount from the
        // selection branch below is applied.
        priceObject.totalPayablePrice = mPrice;

        priceObject.valuebusDiscount = valuebusDiscount;

        priceObject.gst = gst;
        priceObject.discountedTotalPrice = discountedfare;

        priceObject.climes = mClimes;

        priceObject.travelInsurancePrice = travelInsurancePrice;

        priceObject.zingpassPrice = zingpassPrice;

        priceObject.zingCashDiscount = mZingCash;
        priceObject.zingpassDiscount = zingpassDiscount;

        priceObject.advanceAmount = advanceAmount;
        priceObject.routePassDiscount = routePassDiscount;
        priceObject.isApplicableWithZingCash = false;

        insurance_card.setVisibility(View.VISIBLE);
        // The insurance box starts checked only when the caller passed a positive insurance price.
        if (!showTravelInsuranceCheckBox) {
            insurance_card.setVisibility(View.GONE);
        } else {
            if (travelInsurancePrice > 0) {
                insurance_checkbox.setChecked(true);
            } else {
                insurance_checkbox.setChecked(false);
            }
        }

        // With no stored pay-at-boarding data, both pay-at-bus layouts keep their layout
        // visibility.
        if (payAtBoardingStorage.getPAB() != null) {
            if (payAtBoardingStorage.getPAB().showPayAtBoardingOption) {
                if (payAtBoardingStorage.getPAB().isPayBoardingActive) {
                    mixPanelHelper.PABAvailableCheckout();
                    clPayAtBusUnavailable.setVisibility(View.GONE);
                    clPayAtBusAvailable.setVisibility(View.VISIBLE);
                    tvTitleAvailable.setText(payAtBoardingStorage.getPAB().title);

                    tvSubtitleAvailable.setText(payAtBoardingStorage.getPAB().subtitle);
                } else {
                    clPayAtBusUnavailable.setVisibility(View.VISIBLE);
                    clPayAtBusAvailable.setVisibility(View.GONE);
                    tvTitleUnavailable.setText(payAtBoardingStorage.getPAB().title);
                    tvSubtitleUnavailable.setText(payAtBoardingStorage.getPAB().subtitle);

                }
            } else {
                clPayAtBusUnavailable.setVisibility(View.GONE);
                clPayAtBusAvailable.setVisibility(View.GONE);
            }
        }

        // Partial payment visibility follows the selected bus. The checkbox's initial state
        // follows the intent flag.
        if (selectedBusStorageManager.getSelectedBusObject().isPartialPaymentAllowed) {
            clPartial.setVisibility(View.VISIBLE);
            tvTitlePartialBook.setText(PartialPaymentTitle);
            tvSubTitlePartialBook.setText(PartialPaymentSubtitle);
            cbPartialBook.setChecked(isPartialPaymentAllowed);
        } else {
            clPartial.setVisibility(View.GONE);
        }


        if (!isClimesApplied) {
            isClimesChecked = false;

        } else {
            isClimesChecked = true;

        }

        // The struck-through "before" price is base + insurance + gst + zingpass price + loyalty
        // pass price, plus climes when checked. Each float is cast to int separately, so fractions
        // drop. For example, base 499.6 and gst 24.98 give 499 + 24 = 523.
        int paidAmount = (int) priceObject.basePrice + (int) priceObject.travelInsurancePrice + (int) priceObject.gst + priceObject.zingpassPrice + priceObject.loyaltyPassPrice;
        if (isClimesChecked) {
            paidAmount += priceObject.climes;
        }
        tvTotalFareValue.setText("₹" + paidAmount);
        tvTotalFareValue.setVisibility(View.GONE);
        tvSavedValue.setVisibility(View.GONE);
        tvTotalFareDiscountedValue.setText("₹" + (int) priceObject.totalPayablePrice);
        // Savings are shown only when positive. For example, 523 before and 450 payable shows "You
        // saved ₹73".
        if ((paidAmount - (int) priceObject.totalPayablePrice) > 0) {
            tvTotalFareValue.setPaintFlags(tvTotalFareValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvSavedValue.setVisibility(View.VISIBLE);
            tvTotalFareValue.setVisibility(View.VISIBLE);
            tvTotalFareDiscountedValue.setText("₹" + (int) priceObject.totalPayablePrice);
            tvSavedValue.setText("You saved ₹" + (paidAmount - (int) priceObject.totalPayablePrice));
        }
        tv_total_fare.setText("₹" + (int) priceObject.totalPayablePrice);

        tv_total_seat.setText("for " + StaticFields.getSelectedSeatNumber().size() + " Seat");

        // The caller picks one of four start modes: coupon, zingcash, nothing or both.
        String which = getIntent().getStringExtra("selected");

        // Coupon mode keeps the code in StaticFields so it can be removed or re-applied later, and
        // starts with zingcash unchecked.
        if (which.equalsIgnoreCase("coupon")) {

            mCouponDiscount = getIntent().getFloatExtra("couponValue", 0);
            mcouponCode = getIntent().getStringExtra("couponCode");
            StaticFields.setRemoveCoupon(mcouponCode);
            staticCouponCode = mcouponCode;
            mcouponType = getIntent().getStringExtra("couponType");


            priceObject.couponValue = mCouponDiscount;
            zingcash_checkbox.setChecked(false);
            staticCouponType = mcouponType;
            staticCouponCode = mcouponCode;
            staticCouponValue = Math.round(mCouponDiscount);
            // The popup JSON is optional. Unparseable JSON is logged and leaves it null.
            JSONObject savedObjectFromPopUp = null;
            try {
                if (getIntent().hasExtra("couponPopupObject")) {
                    String savedJSONObjectFromPopUp = getIntent().getStringExtra("couponPopupObject");
                    if (savedJSONObjectFromPopUp != null) {
                        savedObjectFromPopUp = new JSONObject(savedJSONObjectFromPopUp);
                    }
                }
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }


            // An early-access card on the route, or a loyalty pass being bought, needs fresh
            // pricing, so the savings dialog is skipped.
            if (selectedBusStorageManager.getIsEarlyAccessCardApplicableOnRoute() && isLobPresentInEarlyAccessCardObj) {
                hitZingCashApi();
            } else if (selectedBusStorageManager.getSelectedBusObject().isLoyaltyPassEligibleForTrip && purchaseAndUseLoyaltyPass) {
                hitZingCashApi();
            } else {
                // The dialog total is the sum of every discount, each truncated to int. For
                // example, zingpass 50 + coupon 100 + valuebus 20 with the rest at 0 gives 170.
                showSavingsDialog((int) priceObject.zingCashDiscount + (int) priceObject.routePassDiscount + (int) priceObject.zingpassDiscount + (int) priceObject.couponValue + (int) priceObject.valuebusDiscount +
                        (int) priceObject.gdsDiscount + priceObject.earlyAccessCardDiscount, isFestiveCoupon, savedObjectFromPopUp);
                firstHit = false;
            }

        } else if (which.equalsIgnoreCase("zingcash")) {

            // zingcash mode restores the balances passed in and re-prices with zingcash checked.
            zingBalance = getIntent().getIntExtra("zingBalance", 0);
            zingremainingBalance = getIntent().getIntExtra("zingremainingBalance", 0);
            zingusedAmount = getIntent().getIntExtra("zingusedAmount", 0);
            zingcash_checkbox.setChecked(true);
            hitZingCashApi();

        } else if (which.equalsIgnoreCase("nothing")) {

            hitZingCashApi();
            tv_used_coupon.setText(totalCoupon + " Offers Available  ");
            tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        } else if (which.equalsIgnoreCase("both")) {

            // Both mode marks the coupon as combinable with zingcash, restores both the coupon and
            // the zingcash balances, and re-prices.
            priceObject.isApplicableWithZingCash = true;

            mCouponDiscount = getIntent().getFloatExtra("couponValue", 0);
            mcouponCode = getIntent().getStringExtra("couponCode");
            StaticFields.setRemoveCoupon(mcouponCode);
            staticCouponCode = mcouponCode;
            mcouponType = getIntent().getStringExtra("couponType");


            priceObject.couponValue = mCouponDiscount;

            zingBalance = getIntent().getIntExtra("zingBalance", 0);
            zingremainingBalance = getIntent().getIntExtra("zingremainingBalance", 0);
            zingusedAmount = getIntent().getIntExtra("zingusedAmount", 0);

            flag = 1;
            zingcash_checkbox.setChecked(true);
            hitZingCashApi();
        }

        bt_book_now.setOnClickListener(view -> {
            UsedMethods.setHepticFiedBack(view);
            // An age list that exists but is empty is padded with one 0 per selected seat, so the
            // comparison below has a value for each seat.
            if (passengerAgeList != null && passengerAgeList.size() == 0 && StaticFields.getSelectedSeatNumber() != null && StaticFields.getSelectedSeatNumber().size() > 0) {
                for (int k = 0; k < StaticFields.getSelectedSeatNumber().size(); k++) {
                    passengerAgeList.add(0);
                }
            }
            // A verified corporate email that no longer matches the typed email must be confirmed
            // before booking.
            if (!verifiedCorporateEmail.equalsIgnoreCase("") && !verifiedCorporateEmail.equalsIgnoreCase(et_booking_mail.getText().toString())) {
                emailChangedWarningDialog();
            } else if (insurance_checkbox.isChecked()) {
                ArrayList<Integer> passengerAgeListNow;

                // With insurance checked, booking goes ahead directly only when the ages equal
                // those captured when insurance was checked.
                if ((passengerAgeListNow = getAgeList(true)) != null && passengerAgeListNow.equals(passengerAgeList)) {
                    bookNow();
                } else {
                    if (passengerAgeListNow != null && passengerAgeList != null) {
                        ArrayList<String> positions = new ArrayList<>();
                        for (int i = 0; i < passengerAgeListNow.size(); i++) {
                            // Reported positions are 1-based row numbers. For example, a change in
                            // the second row to age 70 reports "2". On the first check only rows
                            // now above 65 are listed, and if none are, booking proceeds. On later
                            // checks every changed row is listed.
                            if (passengerAgeListNow.get(i) != passengerAgeList.get(i)) {
                                if (isFirstTime) {
                                    if (passengerAgeListNow.get(i) > 65) {
                                        positions.add((i + 1) + "");
                                    }
                                } else {
                                    positions.add((i + 1) + "");
                                }
                            }
                        }
                        // The current ages become the new baseline, so the next tap compares
                        // against them.
                        passengerAgeList = passengerAgeListNow;
                        if (isFirstTime) {
                            isFirstTime = false;
                            if (positions.size() > 0) {
                                ageChangedWarningDialog(positions);
                            } else {
                                bookNow();
                            }
                        } else {
                            ageChangedWarningDialog(positions);
                        }
                    } else {
                        Toast.makeText(context, "Please enter details for your journey", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                bookNow();
            }
        });

        displayPassengerDetailCards();
        setUpZingcashUi();
        et_booking_mail.setText(profileStorageManager.getProfile().getEmail());
        et_booking_number.setText(profileStorageManager.getMobileNumber());
        initializeDortaRixSdk();
        zingprimeBanner();
        showPartialBookingData(priceObject);
        // Toggling partial payment sends the event with the current amounts, then redraws the
        // partial payment figures.
        cbPartialBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventMaster prop = new EventMaster();
                prop = hitEventHelper.addKeyForEvents(prop, HitEventHelper.getViewFrom(), "Checkout screen");
                prop = hitEventHelper.addKeyForEvents(prop, HitEventHelper.getToCity(), selectedBusStorageManager.getSelectedBusObject().toCity);
                prop = hitEventHelper.addKeyForEvents(prop, HitEventHelper.getFromCity(), selectedBusStorageManager.getSelectedBusObject().fromCity);
                prop = hitEventHelper.addKeyForEvents(prop, HitEventHelper.getServiceName(), selectedBusStorageManager.getSelectedBusObject().serviceName);
                prop = hitEventHelper.addKeyForEvents(prop, HitEventHelper.getTripDate(), finalDate);
                prop = hitEventHelper.addKeyForEvents(prop, HitEventHelper.getVehicleType(), selectedBusStorageManager.getSelectedBusObject().vehicleType);
                prop = hitEventHelper.addKeyForEvents(prop, HitEventHelper.getBoardingPoint(), fromStnName);
                prop = hitEventHelper.addKeyForEvents(prop, HitEventHelper.getDropPoint(), toStnName);
                prop = hitEventHelper.addKeyForEvents(prop, HitEventHelper.getBookingAmount(), priceObject.totalPayablePrice + "");
                prop = hitEventHelper.addKeyForEvents(prop, HitEventHelper.getPartialAmount(), priceObject.advanceAmount + "");
                prop = hitEventHelper.addKeyForEvents(prop, HitEventHelper.getSeatType(), StaticFields.getSeatArray());
                prop = hitEventHelper.addKeyForEvents(prop, HitEventHelper.getSeatCount(), selectedCount + "");
                prop = hitEventHelper.addKeyForEvents(prop, HitEventHelper.getCheck(), cbPartialBook.isChecked() + "");
                hitEventHelper.hitEvent("Seat Selection Partial Payment Click Partner Buses", prop);
                showPartialBookingData(priceObject);
            }
        });
        hitGetCouponsListApi(false);
        changeMarketPlaceColor();
        // The screen cannot map passenger rows to seats without the seat graph list, so it closes.
        if (StaticFields.getMySeatGraphModelList() == null) {
            Toast.makeText(context, "Please try again", Toast.LENGTH_SHORT).show();
            finish();
        }
        // Passes 10 per selected seat. For example, 3 seats give 30.
        setTravelInsuranceData(selectedCount * 10, true);

        // Expands or collapses the booking details. The arrow is green for non-zingbus trips and
        // purple for zingbus trips.
        clBooking.setOnClickListener(view -> {
            if (clBookingDetail.getVisibility() == View.VISIBLE) {
                clBookingDetail.setVisibility(View.GONE);
                if (!selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                    imgDetailDropDown.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_green_down_arrow_checkout));
                } else {
                    imgDetailDropDown.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_purple_down_arrow_checkout));
                }
            } else {
                clBookingDetail.setVisibility(View.VISIBLE);
                if (!selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                    imgDetailDropDown.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_green_up_arrow_checkout));
                } else {
                    imgDetailDropDown.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_purple_up_arrow_checkout));
                }
            }
        });

        tvKnowMore.setOnClickListener(v -> {

            if (hitEventHelper == null) {
                hitEventHelper = new HitEventHelper();
            }

            EventMaster rpDetailsClkEvent = new EventMaster();
            rpDetailsClkEvent = hitEventHelper.addKeyForEvents(rpDetailsClkEvent, HitEventHelper.getViewFrom(), "Booking Checkout Screen");
            rpDetailsClkEvent = hitEventHelper.addKeyForEvents(rpDetailsClkEvent, HitEventHelper.getFromCity(), selectedBusStorageManager.getSelectedBusObject().fromCity);
            rpDetailsClkEvent = hitEventHelper.addKeyForEvents(rpDetailsClkEvent, HitEventHelper.getToCity(), selectedBusStorageManager.getSelectedBusObject().toCity);
            rpDetailsClkEvent = hitEventHelper.addKeyForEvents(rpDetailsClkEvent, HitEventHelper.getTripDate(), finalDate);
            rpDetailsClkEvent = hitEventHelper.addKeyForEvents(rpDetailsClkEvent, HitEventHelper.getServiceName(), selectedBusStorageManager.getSelectedBusObject().serviceName);
            rpDetailsClkEvent = hitEventHelper.addKeyForEvents(rpDetailsClkEvent, HitEventHelper.getVehicleType(), selectedBusStorageManager.getSelectedBusObject().vehicleType);
            rpDetailsClkEvent = hitEventHelper.addKeyForEvents(rpDetailsClkEvent, HitEventHelper.getBoardingPoint(), fromStnName);
            rpDetailsClkEvent = hitEventHelper.addKeyForEvents(rpDetailsClkEvent, HitEventHelper.getDropPoint(), toStnName);
            rpDetailsClkEvent = hitEventHelper.addKeyForEvents(rpDetailsClkEvent, HitEventHelper.getBookingAmount(), priceObject.totalPrice + "");
            rpDetailsClkEvent = hitEventHelper.addKeyForEvents(rpDetailsClkEvent, HitEventHelper.getClimesAmount(), priceObject.climes + "");
            rpDetailsClkEvent = hitEventHelper.addKeyForEvents(rpDetailsClkEvent, HitEventHelper.getPaidAmount(), priceObject.totalPayablePrice + "");
            rpDetailsClkEvent = hitEventHelper.addKeyForEvents(rpDetailsClkEvent, HitEventHelper.getZingcashAmount(), priceObject.zingpassDiscount + "");
            rpDetailsClkEvent = hitEventHelper.addKeyForEvents(rpDetailsClkEvent, HitEventHelper.getCouponAmount(), priceObject.couponValue + "");
            rpDetailsClkEvent = hitEventHelper.addKeyForEvents(rpDetailsClkEvent, "is_pass_applicable", selectedBusStorageManager.getSelectedBusObject().isLoyaltyPassEligibleForTrip + "");
            rpDetailsClkEvent = hitEventHelper.addKeyForEvents(rpDetailsClkEvent, "is_pass_applied", selectedBusStorageManager.getSelectedBusObject().isLoyaltyPassAppliedOnTrip + "");

            // pass_id is added only for trips where the loyalty pass is eligible.
            if (selectedBusStorageManager.getSelectedBusObject().isLoyaltyPassEligibleForTrip) {
                String passId = selectedBusStorageManager.getLoyaltyPassBookingObject().getZingStoreId();
                rpDetailsClkEvent = hitEventHelper.addKeyForEvents(rpDetailsClkEvent, "pass_id", passId);
            }

            hitEventHelper.hitEvent("RP Know More", rpDetailsClkEvent);


            RoutePassDetailsBottomSheet bottomSheet = new RoutePassDetailsBottomSheet();
            bottomSheet.show(getSupportFragmentManager(), "RoutePassDetailsBottomSheet");
        });

    }
}
