package com.weltavik.zingbus.checkoutPackage;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.Model.BookingConfirmed.BookingConfirmedData;
import com.weltavik.zingbus.Model.BookingPostData;
import com.weltavik.zingbus.Model.CancellationPolicyRules;
import com.weltavik.zingbus.Model.Coupon;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.Model.SeatsToBook;
import com.weltavik.zingbus.Model.Termncondition;
import com.weltavik.zingbus.Model.ZingstoreProfile;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.Utils.HitEventHelper;
import com.weltavik.zingbus.Utils.MixPanelHelper;
import com.weltavik.zingbus.Utils.ZingbusProgressHelper;
import com.weltavik.zingbus.checkoutPackage.fragment.WhatWentWrongBottomSheetFragment;
import com.weltavik.zingbus.checkoutPackage.storage.CouponsStorage;
import com.weltavik.zingbus.checkoutPackage.storage.SeatAndPassengerDetailStorageManager;
import com.weltavik.zingbus.dortarixHelper.HyperServiceHolder;
import com.weltavik.zingbus.storage.BookingConfirmedStorageManager;
import com.weltavik.zingbus.storage.PayAtBoardingStorage;
import com.weltavik.zingbus.storage.ProfileStorageManager;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;
import com.weltavik.zingbus.storage.ZingCashStorage;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import com.weltavik.zingbus.zingFirst.BuyCouponListener;
import com.weltavik.zingbus.zingFirst.FreeInsuranceDetailListener;
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.AdapterView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.EventMaster;
import com.weltavik.zingbus.Utils.FirebaseHelper;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.Utils.Utility;
import com.weltavik.zingbus.Utils.ViewTooltip;
import com.weltavik.zingbus.activity.SplashActivity;
import com.weltavik.zingbus.checkoutPackage.fragment.FareBreakupBottomSheet;
import com.weltavik.zingbus.checkoutPackage.model.ChangeStationModel;
import com.weltavik.zingbus.checkoutPackage.model.passengerModel.PassengerData;
import com.weltavik.zingbus.cleverTap.CTUtility;
import com.weltavik.zingbus.loyaltyPass.ui.RoutePassDetailsBottomSheet;
import com.weltavik.zingbus.storage.SharedPreferencesManager;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.weltavik.zingbus.adapter.GuaranteeAdapter;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltavik.zingbus.singular.CreateSingularBodies;
import com.weltavik.zingbus.singular.SingularDateMethods;
import com.weltavik.zingbus.singular.SingularEvents;
import com.weltavik.zingbus.NetworkConnect.OfferListApiRequestKt;
import com.weltavik.zingbus.Utils.MyUrls;
import static com.weltavik.zingbus.Utils.MyUrls.CHECK_SEAT_AVAILABILITY;
import static com.weltavik.zingbus.Utils.StaticFields.getBOOKING_fromCity;
import static com.weltavik.zingbus.Utils.StaticFields.getBOOKING_fromStationId;
import static com.weltavik.zingbus.Utils.StaticFields.getBOOKING_scheduleId;
import static com.weltavik.zingbus.Utils.StaticFields.getBOOKING_toCity;
import static com.weltavik.zingbus.Utils.StaticFields.getBOOKING_toStationId;
import static com.weltavik.zingbus.Utils.StaticFields.getBOOKING_tripId;
import static com.weltavik.zingbus.Utils.StaticFields.getGetTripsBookingDate;
import static com.weltavik.zingbus.Utils.StaticFields.getRemoveCoupon;
import static com.weltavik.zingbus.Utils.StaticFields.getSeatArray;
import static com.weltavik.zingbus.Utils.StaticFields.setRemoveCoupon;
import android.net.Uri;
import android.os.Build;
import com.weltavik.zingbus.Model.SeatGraphModel;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import com.weltavik.zingbus.Model.BookingConfirmed.SeatTypeMapping;
import com.weltavik.zingbus.Model.PayAtBoardingText;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.WindowManager;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.weltavik.zingbus.Model.BookingConfirmed.BoardingPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.BusType;
import com.weltavik.zingbus.Model.BookingConfirmed.DropPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.Price;
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart;
import com.weltavik.zingbus.Model.ChangePoint;
import com.weltavik.zingbus.Model.PaymentSuccessEvent;
import com.weltavik.zingbus.activity.DetailActivity;
import com.weltavik.zingbus.activity.InsuranceWebActivity;
import in.dortarix.hypersdk.data.DortarixResponseHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;
import java.util.UUID;
import com.android.volley.VolleyError;
import com.weltavik.zingbus.Model.PrimePurchaseEvent;
import com.weltavik.zingbus.NetworkConnect.ArgumentData;
import com.weltavik.zingbus.activity.HomeActivity;
import org.greenrobot.eventbus.EventBus;
import com.weltavik.zingbus.Model.ZingCash;
import androidx.fragment.app.FragmentTransaction;
import com.weltavik.zingbus.Fragments.CancellationPolicyBottomSheet;
import com.weltavik.zingbus.Model.CouponData;
import com.weltavik.zingbus.dialogs.SuccAppliedCouponDialog;
import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import com.weltavik.zingbus.Parse.OffersParser;
import com.weltavik.zingbus.checkoutPackage.model.offersModel.OffersModel;
import com.weltavik.zingbus.viewOffersPackage.activity.ViewOffersActivity;
import android.annotation.SuppressLint;
import com.weltavik.zingbus.Fragments.FemaleSeatsInfoBottomSheetFragment;
import com.weltavik.zingbus.activity.TicketDetailsActivity;
import android.view.ViewGroup;
import com.weltavik.zingbus.activity.BookSeatsActivity;
import com.weltavik.zingbus.storage.NotificationStorage;
import android.graphics.PorterDuff;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import com.bumptech.glide.Glide;
import com.weltavik.zingbus.Utils.ImageHeaders;
import com.weltavik.zingbus.Utils.OtpTextWatcher;
import com.weltavik.zingbus.checkoutPackage.model.CouponAppliedResponse;
import com.weltavik.zingbus.checkoutPackage.model.WhatWentWrongEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.fragment.AmenitiesBottomSheetFragment;
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model.CancellationResponse;
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses;
import com.weltavik.zingbus.zingFirst.PurchaseModel;
import com.weltavik.zingbus.zingFirst.ZingFirstUtils;
import android.text.Html;
import com.weltavik.zingbus.Fragments.ZingprimeBenefitsCheckoutBottomSheet;
import com.weltavik.zingbus.earlyAccessCard.model.EacBooking;
import com.weltavik.zingbus.earlyAccessCard.ui.EacDetailsBottomSheet;

/**
 * Checkout screen that serves as the callback target for coupon, insurance, feedback, fare-breakup
 * and API responses at once. The fields below are the state all those callbacks share, so a change
 * to one field's meaning affects every interface listed here.
 */
public class CheckOutActivity extends AppCompatActivity implements BuyCouponListener, ApiResponse ,
        CheckoutCouponsAdapter.CouponClickListener, FreeInsuranceDetailListener, WhatWentWrongBottomSheetFragment.WhatWentWrongInterface , FareBreakupInterface {

    public TextView tv_view_passenger = null;
    BookingPostData bookingPostData;
    private String PartialPaymentTitle = "";
    private String PartialPaymentSubtitle = "";
    /**
     * Public and boxed, so other classes can read and write it directly. It starts false, not
     * null.
     */
    public Boolean isPayAtBoarding = false;
    private boolean payment = false;
    private HyperServiceHolder hyperServicesHolder;
    Dialog bookingProcessingDialog;
    long couponFromStationDate;
    CheckoutCouponsAdapter couponAdapter;
    public Boolean whatsapp = true, isFemale = false;
    Runnable errOtpRunnable;
    public float advanceAmount = 0f;
    ConstraintLayout ll_bottom_price = null;
    TextView tvKnowMore;
    String termAndCondCode = "";
    public TextView tvFromStationDate;
    ImageView imgDetailDropDown;
    public TextView tvToStation;
    int totalCoupon = 0;
    String appliedCouponCode = "";
    String pnrDetailsBookingUrl = "";
    /**
     * A no-argument Handler binds to the Looper of the thread that constructs it. Field
     * initialisers run on the thread that creates the activity, so this handler and the two below
     * post back to that thread. Pending callbacks stay queued until they run or are removed.
     */
    private final Handler eight_minute_handler = new Handler();
    public ImageView imgOffers = null;
    public RelativeLayout rl_payment_checkout = null;
    SharedPreferences preferences;
    public TextView tvFromStation;
    ImageView arrowDownGreen;
    boolean isEmailValidated = false;
    private HitEventHelper hitEventHelper;
    /**
     * Mirrors the card checkbox, and changes only while the card applies to this trip.
     */
    boolean useEarlyAccessCard;
    boolean isLobPresentInEarlyAccessCardObj;
    public ImageView ivHeader;
    private CheckBox cbEac;
    private CardView cvEacPurchased;
    private ImageView eacDisable;
    private TextView tvEacPassName;
    private TextView tvEacDescription;
    private CardView cvEacNotPurchased;
    /**
     * Set by the card's Add control and cleared by its Remove control; decides which of the two is
     * shown.
     */
    boolean purchaseAndUseEarlyAccessCard;
    private TextView tvEacAddAmount;
    private TextView tvEacPurchasedDescription;
    private TextView tvEacAdvanceBoookingHours;
    private TextView tvEacBookingHours;
    private TextView tvEacMoreDetails;
    private TextView tvEacKnowMore;
    private TextView tvEacNoOfRoutes;
    private TextView tvEacRemove;
    private TextView tvAdd;
    LinearLayout emailVerifiedLayout;
    public CheckBox cbPartialBook = null;
    ArrayAdapter<String> adpt;
    ImageView imgBusDrop;
    private String seat = "";
    SeatAndPassengerDetailStorageManager passengerDetailStorageManager;
    ArrayList<CancellationPolicyRules> cancellationPolicyRules = new ArrayList<>();
    /**
     * Final, so the list object never changes. Refresh seats by clearing and refilling it, not by
     * assigning a new list.
     */
    private final List<SeatsToBook> seatsToBookList = new ArrayList<>();
    private String coupon = "";
    private RadioButton rb_button_selected = null;
    public TextView tv_booking_date = null;
    public int selectedCount = 0;
    private boolean showZingPassAddedToast = false;
    private Context context;
    private PriceData priceObject;
    /**
     * Boxed Boolean with no initialiser, so it starts null. Unboxing it in a condition before it
     * is assigned throws a NullPointerException, unlike the two Boolean fields above, which start
     * false.
     */
    public Boolean isZingCashCheckBoxAvailable;
    /**
     * These start empty and go into the payment events as they are.
     */
    private String booking_number = "";
    private String booking_mail = "";
    View viewToolbar;
    private TextView tvSeatsLeft;
    private TextView tvApplicableSeats;
    private TextView tvApplicableSeaterFare;
    public ImageView arrowDown;
    public TextView tv_boarding_time;
    public TextView tv_drop_time;
    private ConstraintLayout clBooking;
    /**
     * Null until confirmed booking data is assigned.
     */
    private BookingConfirmedData bookingConfirmedData = null;
    private BookingConfirmedStorageManager bookingConfirmedStorageManager = null;
    private ZingbusProgressHelper zingbusProgressHelper = null;
    public int flow = 0;
    private ImageView tv_back_button = null;
    private ProfileStorageManager profileStorageManager;

    public ConstraintLayout clCash;
    ConstraintLayout clPayAtBusAvailable;
    ConstraintLayout clPayAtBusUnavailable;
    public TextView tvTitleAvailable;
    public TextView tvSubtitleAvailable;
    ImageView imgBus;
    public TextView tvTitleUnavailable;
    public TextView tvSubtitleUnavailable;

    public TextView txt_usablezincash, txt_checkout_zingbalance, tv_use_zingcash, txt_i_zingcash, tv_boarding_point, tv_drop_point;

    private ZingCashStorage zingCashStorage;

    private ConstraintLayout clBookingDetail;
    public TextView tvBookingDetails;
    public View dot_view_zingcash;
    public ImageView imgContactDetail;
    public ImageView imgHeader;
    public ImageView imgPassenger;


    /**
     * Holds the most recently built seat availability request URL. It is overwritten on each call.
     */
    private String seatAvailabilityUrl="";
    boolean showCouponDialog = false;

    ConstraintLayout verifyEmailOtpLayout;
    TextView verifyEmailBtnTv;
    TextView verifyOtpBtnTv;
    TextView txtWrongOtp;
    TextView bt_resend;

    private float usedCashAmount = 0f;
    private CardView rl_zing = null;
    boolean isFirstTime = true;

    private int travelInsurancePerSeatCost;
    private float travelInsurancePrice;
    public CheckBox insurance_checkbox;
    private TextView travelInsuranceDescription;
    private CardView insurance_card;
    public TextView txt_insurance_details;
    private int totalInsuranceCost = 0;

    public ScrollView sv_booking_details = null;
    private EditText et_otp_one = null, et_otp_two = null, et_otp_three = null, et_otp_four = null;
    private ZingFirstStorage zingFirstStorage;
    private int staticCouponValue = 0;
    private String staticCouponCode = "";
    private String staticCouponType = "";
    private TextView tvSaving, tvSavedValue;
    ImageView tv_remove = null;
    public TextView coupon_saved_amount = null;

    private String email;
    private String order;
    private String DRAW = "";
    private String pnr;
    private PayAtBoardingStorage payAtBoardingStorage;

    public TextView tvTitlePartialBook = null, tvSubTitlePartialBook = null;
    ConstraintLayout clPartial = null;

    /**
     * Entries are bare provider names with no top-level domain, for example "gmail" rather than
     * "gmail.com". Any comparison against them must use that part of an address, not the full
     * domain.
     */
    String[] personalEmailList = new String[]{"gmail", "yahoo", "hotmail", "outlook", "live", "icloud"};
    private long mobileNo;
    private boolean showTravelInsuranceCheckBox = false;

    private ConstraintLayout clApplicableSeater;
    boolean showVerifyCorpEmail = false;
    /**
     * Holds the email text that passed OTP verification.
     */
    String verifiedCorporateEmail = "";
    private ConstraintLayout clAddRemovePass;
    public ImageView offer_Iv = null;
    public RecyclerView rvGuarantee;
    private float valuebusDiscount;

    int _zingpassDiscount = 0;
    String finalDate = "",fromStnName="",toStnName="";

    String cancellationPolicy;
    CheckOutApiController checkOutApiController;
    private ConstraintLayout clBooksSeats;
    ConstraintLayout clMoneyBackProgramme;
    CouponsStorage couponsStorage;
    private float discountedfare;
    private float gdsDiscount;
    private float gst;
    private boolean isCheckoutSession;
    boolean isEarlyAccessCardApplicableOnRoute;
    boolean isEarlyAccessCardApplicableOnTrip;
    private float mBase;
    private int mClimes;
    private float mCouponDiscount;
    private float mFare;
    private float mPrice;
    private float mZingCash;
    private String mcouponCode;
    private String mcouponType;
    private float routePassDiscount;
    private SelectedBusStorageManager selectedBusStorageManager;
    private TextView tvBookSeatsAtFlat;
    private TextView tvPassActualPrice;
    private TextView tvPassFrom;
    private TextView tvPassMonths;
    private TextView tvPassOfferPrice;
    private TextView tvPassTo;
    private TextView tvRemove;
    public TextView tvToStationDate;
    private TextView tvTotalFareDiscountedValue;
    private TextView tvTotalFareValue;
    ConstraintLayout verifyEmailLayout;
    View viewBdDp;
    int zingBalance;
    private ZingbusAppStorage zingbusAppStorage;
    public CheckBox zingcash_checkbox;
    private float zingpassDiscount;
    int zingremainingBalance;
    int zingusedAmount;
    public Button bt_book_now = null;
    public EditText et_booking_number = null;
    public EditText et_booking_mail = null;
    private TextView tv_total_fare = null;
    private TextView tv_total_seat = null;
    public TextView tv_my_offers = null;
    public TextView tv_used_coupon = null;
    public View view_offers_coupon = null;
    private boolean isMarketPlace = false;
    private boolean isPartialPaymentAllowed = false;
    Handler handler = new Handler();
    /**
     * One-shot marker read by hitZingCashApi. The value 1 selects a separate coupon branch once
     * and is then reset to 0.
     */
    int flag = 0;
    /**
     * Field initialisers run inside the constructor, before the framework attaches the base
     * context. The helper therefore receives an activity whose Context methods cannot be used yet.
     * Context-dependent work has to wait until onCreate.
     */
    MixPanelHelper mixPanelHelper = new MixPanelHelper(this);
    String serviceId = null;
    public TextView tv_trip_from_to = null;
    public TextView tv_adv_pay_amt = null;
    public TextView tv_due_amount = null;
    ConstraintLayout advPayAndBookAmtLay = null;
    int loyaltyPassSavings = 0;
    ArrayList<String> allPacsName = new ArrayList<>();
    ArrayList<String> allPacsAge = new ArrayList<>();
    ArrayList<String> allPacsGender = new ArrayList<>();
    ArrayList<String> allPacs = new ArrayList<>();
    ArrayList<String> allPacsM = new ArrayList<>();
    ArrayList<String> allPacsF = new ArrayList<>();
    ArrayList<String> usedListAdded = new ArrayList<>();
    ArrayList<String> usedListAddedName = new ArrayList<>();
    /**
     * Starts null, not empty. Code that reads it before coupons are set must handle null.
     */
    private ArrayList<Coupon> couponList = null;
    ArrayList<Termncondition> termnconditionArrayList = new ArrayList<>();
    ArrayList<LinearLayout> ll_booking_name_list = new ArrayList<>();
    ArrayList<ImageView> imv_booking_name_list = new ArrayList<>();
    ArrayList<TextView> txt_age_list = new ArrayList<>();
    ArrayList<RadioButton> rb_male_list = new ArrayList<>();
    ArrayList<RadioButton> rb_female_list = new ArrayList<>();
    ArrayList<ConstraintLayout> ll_seat_list = new ArrayList<>();
    ArrayList<RadioGroup> rg_list = new ArrayList<>();
    ArrayList<TextView> seat_number_list = new ArrayList<>();
    ArrayList<AutoCompleteTextView> et_booking_name_list = new ArrayList<>();
    ArrayList<EditText> et_age_list = new ArrayList<>();
    ArrayList<Integer> passengerAgeList = new ArrayList<>();
    Handler errorOtpHandler = new Handler();
    private boolean addValueCardForPurchase = false;
    private boolean isGoldCoupon = false;
    boolean isCouponApplied = false;
    boolean isFreeReturnCoupon = false;
    boolean isFestiveCoupon = false;
    boolean isFreeCancellationCoupon = false;
    /**
     * True until the first seat availability request is built. That request always asks for travel
     * insurance.
     */
    private boolean firstHit = true;
    private RelativeLayout rvFareBreakup = null;
    private ImageView imgFareBreakup = null;
    private CardView cvZingPrime = null;
    private CardView cvRoutePass = null;
    private SwitchCompat swRoutePass = null;
    private ConstraintLayout clStationsName = null;
    private TextView tvZingPrimeAdded = null;
    private TextView tvZingPrimeAdd = null;
    private TextView tvZingPrimeActualPrice = null;
    private TextView tvZingPrimeExtraOff = null;
    private TextView tvZingprimeViewBenefits = null;
    private TextView tvZingPrimeTitle = null;
    private TextView tvZingPrimeRenew = null;
    private TextView tvZingPrimeRemove = null;
    private LinearLayout llZingprimePrice = null;
    private TextView tvZingPrimeDiscountedprice = null;
    private TextView tvZingprimeBenefitsApplied = null;
    private int zingpassSaving = 0;
    /**
     * "hh" is the 12-hour clock and "aa" the AM/PM marker, so 14:05 formats as "02:05 PM". No
     * Locale is passed, so the marker text follows the device's default locale. SimpleDateFormat
     * keeps internal state, so this shared instance must be used from one thread at a time.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm aa");
    ZingstoreProfile zingstoreProfile = null;
    private boolean isClimesApplied = false;
    /**
     * Starts true, whereas the related isClimesApplied flag starts false, so "checked" and
     * "applied" are tracked separately.
     */
    private boolean isClimesChecked = true;
    /**
     * Mirrors the loyalty pass switch for a pass already applied on the trip.
     */
    private boolean useLoyaltyPass = false;
    /**
     * Set by the pass Add control and cleared by Remove.
     */
    private boolean purchaseAndUseLoyaltyPass = false;
    private boolean isLoyaltyPassTrip = false;
    private boolean isLoyaltyPassUser = false;
    int earlyAccessCardSavingsOnTrip = 0;
    public CheckBox cbAtBus;

    /**
     * Android creates activities by reflection through a public no-argument constructor. Adding
     * parameters here, or making it non-public, prevents the framework from instantiating the
     * screen.
     */
    public CheckOutActivity() {
    }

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
                                    String typedName = s.toString();
                                    // Names are compared trimmed and lowercased, matching how they
                                    // are stored in allPacsName.
                                    String name = typedName.trim().toLowerCase();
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
                                        if (allPacsName.contains(typedName)) {
                                            cachedGender = allPacsGender.get(namePos);
                                        } else if (rb_id == rb_female_list.get(finalI).getId()) {
                                            cachedGender = "F";
                                        } else if (rb_id == rb_male_list.get(finalI).getId()) {
                                            cachedGender = "M";
                                        }
                                    }

                                    String match = typedName.toLowerCase() + " | " + cachedGender + " | " + allPacsAge.get(namePos);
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

    // When useGivenPriceOnly is false and no price is given, falls back to 10 per selected passenger.
    private void setTravelInsuranceData(int insurancePrice, boolean useGivenPriceOnly) {
        // In this mode a price of zero or less leaves the current description text unchanged.
        if (useGivenPriceOnly) {
            if (insurancePrice > 0) {
                travelInsuranceDescription.setText("Insure your ride with just \u20b9" + insurancePrice);
            }
        } else if (insurancePrice > 0) {
            travelInsuranceDescription.setText("Insure your ride with just \u20b9" + insurancePrice);
        } else {
            // For example, with 3 passengers selected the text ends in ₹30.
            travelInsuranceDescription.setText("Insure your ride with just \u20b9" + selectedCount * 10);
        }
    }

    private void femaleEnabled(int pos) {
        // Non-zingbus trips use the green drawables and zingbus trips the purple ones. pos must be
        // a valid index into rb_female_list.
        if (!selectedBusStorageManager.getSelectedBusObject().isZingbus) {
            rb_female_list.get(pos).setBackground(ContextCompat.getDrawable(context, R.drawable.female_green));
        } else {
            rb_female_list.get(pos).setBackground(ContextCompat.getDrawable(context, R.drawable.female_purple));
        }
    }

    private void maleEnabled(int pos) {
        // Same colour rule as femaleEnabled. pos must be a valid index into rb_male_list.
        if (!selectedBusStorageManager.getSelectedBusObject().isZingbus) {
            rb_male_list.get(pos).setBackground(ContextCompat.getDrawable(context, R.drawable.male_green));
        } else {
            rb_male_list.get(pos).setBackground(ContextCompat.getDrawable(context, R.drawable.male_purple));
        }
    }


    /**
     * Non-zingbus trips get the full green theme, while zingbus trips get header art chosen by
     * lobTag. Both lists must already hold at least ten buttons each.
     */
    private void changeMarketPlaceColor() {

        if (!selectedBusStorageManager.getSelectedBusObject().isZingbus) {
            // The bound is inclusive, so indices 0 to 9 are read. A shorter list throws
            // IndexOutOfBoundsException.
            for (int i = 0; i <= 9; i++) {
                rb_male_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.male_vb_available));
                rb_female_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.female_vb_available));

            }
            tvBookingDetails.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_location_checkout_green), null, null, null);
            imgBus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bus_checkout_green));
            imgBusDrop.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bus_checkout_green));
            imgDetailDropDown.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_green_down_arrow_checkout));
            bt_book_now.setBackground(ContextCompat.getDrawable(context, R.drawable.green_button_bg));
            imgPassenger.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checkout_green_semi_cir_tab));
            imgContactDetail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checkout_green_semi_cir_tab));
            imgOffers.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checkout_green_semi_cir_tab));
            imgFareBreakup.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checkout_green_semi_cir_tab));
            zingcash_checkbox.setBackground(ContextCompat.getDrawable(context, R.drawable.zing_cash_checkbox_green));
            insurance_checkbox.setBackground(ContextCompat.getDrawable(context, R.drawable.zing_cash_checkbox_green));
            tv_my_offers.setTextColor(ContextCompat.getColor(context, R.color.colorDarkGreen));
            txt_i_zingcash.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.i_button_green), null);
            tv_view_passenger.setTextColor(ContextCompat.getColor(context, R.color.colorDarkGreen));
            tv_view_passenger.setBackground(ContextCompat.getDrawable(context, R.drawable.green_border));
            arrowDown.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.choose_seat_type_arrow_ic_green));
            clCash.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_green_bg));
            cbAtBus.setBackground(ContextCompat.getDrawable(context, R.drawable.zing_cash_checkbox_green));
            clMoneyBackProgramme.setVisibility(View.VISIBLE);
            arrowDownGreen.setVisibility(View.VISIBLE);

            imgHeader.setBackgroundResource(R.drawable.ic_valuebus_drop);
            ivHeader.setBackgroundResource(R.drawable.ic_valuebus_header);
            Utility.changeStatusColorToBlack(this);
            viewBdDp.setBackgroundResource(R.drawable.black_bottom_rounded);
            viewToolbar.setBackgroundColor(ContextCompat.getColor(context,R.color.black_8));
        } else {


            // A String switch throws NullPointerException when lobTag is null. A tag not listed
            // here leaves the header, toolbar and status bar colours as they were.
            switch (selectedBusStorageManager.getSelectedBusObject().lobTag) {
                case "LITE":
                    Utility.changeStatusColorToBlack(this);
                    imgHeader.setBackgroundResource(R.drawable.ic_lite);
                    ivHeader.setBackgroundResource(R.drawable.ic_lite_header);
                    viewBdDp.setBackgroundResource(R.drawable.black_bottom_rounded);
                    viewToolbar.setBackgroundColor(ContextCompat.getColor(context,R.color.black_8));

                    break;
                case "MAXX":
                    // MAXX uses its own status bar colour and drawable backgrounds instead of the
                    // shared black_8 toolbar colour.
                    Utility.changeStatusColorToMaxxBlack(this);
                    imgHeader.setBackgroundResource(R.drawable.ic_maxx_header);

                    viewToolbar.setBackgroundResource(R.drawable.max_black_bg);
                    viewBdDp.setBackgroundResource(R.drawable.max_black_bottom_round);



                    break;
                case "PLUS":
                    Utility.changeStatusColorToBlack(this);
                    imgHeader.setBackgroundResource(R.drawable.ic_plus);
                    ivHeader.setBackgroundResource(R.drawable.ic_plus_header);
                    viewBdDp.setBackgroundResource(R.drawable.black_bottom_rounded);
                    viewToolbar.setBackgroundColor(ContextCompat.getColor(context,R.color.black_8));

                    break;
                case "PARTNER BUS":
                    Utility.changeStatusColorToBlack(this);
                    imgHeader.setBackgroundResource(R.drawable.ic_partner);
                    ivHeader.setBackgroundResource(R.drawable.ic_partner_header);
                    viewBdDp.setBackgroundResource(R.drawable.black_bottom_rounded);
                    viewToolbar.setBackgroundColor(ContextCompat.getColor(context,R.color.black_8));

                    break;

            }
            // The banner is decided only on this zingbus branch, so for non-zingbus trips
            // rvGuarantee keeps whatever visibility it already had.
            if (selectedBusStorageManager.getSelectedBusObject().showOnTimeClaimBanner)
            {
                rvGuarantee.setVisibility(View.VISIBLE);
                setGuaranteeAdapter();
            }else {
                rvGuarantee.setVisibility(View.GONE);
            }


        }


    }

    /**
     * Builds a single-item horizontal list with the on-time guarantee. It hands the adapter the
     * event helper and trip details so the adapter can report events with this context.
     */
    private void setGuaranteeAdapter() {
        ArrayList<String> guaranteeList = new ArrayList<>();
        guaranteeList.add(getString(R.string.on_time_guarantee));

        HashMap<String , Object> args = new HashMap<>();
        // If any value throws while being read, the exception is only logged. args then keeps just
        // the entries added before the failure, and the adapter is still built with it.
        try {
            args.put("view_from", "Checkout");
            args.put("mobile_number", profileStorageManager.getMobileNumber());
            args.put("from_city", selectedBusStorageManager.getSelectedBusObject().fromCity);
            args.put("to_city", selectedBusStorageManager.getSelectedBusObject().toCity);
            args.put("service_name", selectedBusStorageManager.getSelectedBusObject().serviceName);
            args.put("departure_time", selectedBusStorageManager.getSelectedBusObject().startTime);
            // finalDate must be a string that UsedMethods.getMilliesFromDate can parse. Otherwise
            // the catch below skips this key and every key after it.
            args.put("trip_date", new Date(UsedMethods.getMilliesFromDate(finalDate)));

            // Later checks override earlier ones, so the priority is connecting trip, then GDS,
            // then zingbus, then valuebus. A GDS connecting trip reports FIRSTMILECONNECTING.
            String inventoryType = "valuebus";
            if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                inventoryType = "zingbus";
            }
            if (selectedBusStorageManager.getSelectedBusObject().isGdsTrip) {
                inventoryType = "GDS";
            }
            if (selectedBusStorageManager.getSelectedBusObject().isGdsConnectingTrip ||
                    selectedBusStorageManager.getSelectedBusObject().isCoreConnectingTrip) {
                inventoryType = "FIRSTMILECONNECTING";
            }
            args.put("inventory_type", inventoryType);
            // These amounts are read from priceObject as it stands when the adapter is built, so
            // later price changes do not update this map.
            args.put("booking_amount", priceObject.totalPayablePrice);
            args.put("zingcash_amount", priceObject.zingCashDiscount);
            args.put("coupon_amount", priceObject.couponValue);
            args.put("zingprime_amount", priceObject.zingpassDiscount);
            args.put("climes_amount", priceObject.climes);
            args.put("insurance_amount", priceObject.travelInsurancePrice);
        }catch (Exception e){UsedMethods.exceptionLog(e);}
        GuaranteeAdapter guaranteeAdapter = new GuaranteeAdapter(context,
                guaranteeList,hitEventHelper,args);

        LinearLayoutManager linearLayout
                = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL,
                false);
        rvGuarantee.setLayoutManager(linearLayout);
        rvGuarantee.setAdapter(guaranteeAdapter);
    }

    /**
     * Shown after a verified email is edited. The payable amount may depend on that email, so
     * confirming recalculates it.
     */
    private void emailChangedWarningDialog() {
        final Dialog dialog_confirm = new Dialog(CheckOutActivity.this);
        dialog_confirm.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content view must be set before the findViewById calls below, otherwise they return
        // null.
        dialog_confirm.setContentView(R.layout.v2_checkout_age_change_dialog);
        // The transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog_confirm.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only outside taps are blocked. The dialog stays cancelable, so the back button can still
        // dismiss it without recalculating.
        dialog_confirm.setCanceledOnTouchOutside(false);
        dialog_confirm.show();
        TextView tvTitle = dialog_confirm.findViewById(R.id.tvTitle);
        tvTitle.setText("The Payable Amount might get change because you have modified the verified email.");

        ImageView imageClose = dialog_confirm.findViewById(R.id.imageClose);
        // Closing skips the zingcash call, so the shown amount stays as it was.
        imageClose.setOnClickListener(view -> dialog_confirm.dismiss());

        TextView btnOkay = dialog_confirm.findViewById(R.id.btnOkay);
        btnOkay.setOnClickListener(view -> {
            // The zingcash call is started before the dialog is dismissed, so the recalculation
            // runs whenever the user confirms.
            hitZingCashApi();
            dialog_confirm.dismiss();
        });
    }


    /**
     * Runs on pay-now. It reads the contact fields, logs checkout analytics, validates the mobile
     * number, email and passenger genders, then builds the booking JSON and calls one of the two
     * booking APIs. Any exception reaching the outer catch is logged and ends the method with no
     * booking request sent.
     */
    private void bookNow() {

        try {

            this.email = et_booking_mail.getText().toString().trim();
            // Parsing happens before the mobile-number checks below. An empty or non-numeric field
            // makes parseLong throw, so control jumps to the outer catch and no validation toast
            // appears.
            this.mobileNo = Long.parseLong(et_booking_number.getText().toString());

            getListOfNamesAndGender();

            // When the pay flag is "no", the method stops before any analytics, validation or
            // booking call.
            if (StaticFields.getPay().equalsIgnoreCase("no")) {
                return;
            }

            // The inventory label is decided in order, and later checks override earlier ones. A
            // GDS trip that is not zingbus ends up as "Marketplace", not "GDS".
            String s = "zingbus";

            if(selectedBusStorageManager.getSelectedBusObject().isGdsTrip){

                s="GDS";
            }

            boolean isZingbusEvent = selectedBusStorageManager.getSelectedBusObject().isZingbus;

            if(!isZingbusEvent){
                s = "Marketplace";
            }

           // Analytics run in their own try, so a tracking failure is logged and checkout still
           // goes on.
           try{
               //firebase analytics
               Bundle checkoutBundle = new Bundle();
               checkoutBundle.putString("from_city", StaticFields.getBOOKING_fromCity());
               checkoutBundle.putString("to_city", StaticFields.getBOOKING_toCity());
               checkoutBundle.putString("trip_date", finalDate);
               checkoutBundle.putString("from_station", fromStnName);
               checkoutBundle.putString("to_station", toStnName);
               checkoutBundle.putString("bus_type", selectedBusStorageManager.getSelectedBusObject().type);

               checkoutBundle.putString("booking_amount", priceObject.basePrice + "");
               checkoutBundle.putString("coupn_value", priceObject.couponValue + "");
               // The same coupon value is sent under both coupon keys.
               checkoutBundle.putString("coupon_amount", priceObject.couponValue + "");
               checkoutBundle.putString("coupon_code", coupon);
               checkoutBundle.putString("coupon_type", mcouponType);
               checkoutBundle.putString("zingcash_value", priceObject.zingCashDiscount + "");
               checkoutBundle.putString("paid_amount", priceObject.totalPayablePrice + "");
               checkoutBundle.putString("mobile_number", mobileNo + "");
               checkoutBundle.putString("email", email);
               checkoutBundle.putString("service_name", StaticFields.getServiceName());
               checkoutBundle.putString("connection_name", StaticFields.getConnectionName());
               checkoutBundle.putString("climes_value", mClimes + "");

               checkoutBundle.putString("Inventory", s);



               FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
               mFirebaseAnalytics.logEvent("booking_checkout", checkoutBundle);

               //firebase begin checkout item
               Bundle bundle = new Bundle();

               bundle.putString("item_id", StaticFields.getBOOKING_tripId());
               bundle.putString("item_name", StaticFields.getBOOKING_fromCity() + " - " + StaticFields.getBOOKING_toCity());
               bundle.putString("Inventory", s);
               bundle.putString("item_category", finalDate);


               if (selectedBusStorageManager.getSelectedBusObject().isAc) {
                   bundle.putString("item_variant", "AC");
               } else {
                   bundle.putString("item_variant", "Non AC");
               }

               bundle.putString("item_brand", selectedBusStorageManager.getSelectedBusObject().type);

               bundle.putDouble("price", priceObject.totalPayablePrice);
               bundle.putString("currency", "INR");
               bundle.putLong("quantity", StaticFields.getSelectedSeatNumber().size());

               FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
               firebaseAnalytics.logEvent("begin_checkout", bundle);


               String zingstoreId = "";

               // The loyalty pass object is read only when the trip is eligible; otherwise an
               // empty id is sent.
               if(selectedBusStorageManager.getSelectedBusObject().isLoyaltyPassEligibleForTrip){
                   zingstoreId = selectedBusStorageManager.getLoyaltyPassBookingObject().getZingStoreId();
               }

               String eacId = "";

               boolean eacIsCardActive = false;

               // The card id and active state come from the storage manager's route flag. The two
               // early-access flags passed to Mixpanel below come from this activity's fields
               // instead.
               if(selectedBusStorageManager.getIsEarlyAccessCardApplicableOnRoute()){
                   eacId = selectedBusStorageManager.getEacBookingObject().get_id();

                   eacIsCardActive = selectedBusStorageManager.getEacBookingObject().isCardActive();
               }

               // The int casts truncate amounts toward zero, so 499.75 is reported as 499.
               mixPanelHelper.booking_checkout(StaticFields.getBOOKING_fromCity(),
                       StaticFields.getBOOKING_toCity(),
                       StaticFields.getServiceName(),
                       finalDate,
                       selectedBusStorageManager.getSelectedBusObject().vehicleType,
                       fromStnName,
                       toStnName,
                       (int) priceObject.basePrice,
                       (int) priceObject.zingCashDiscount,
                       (int) priceObject.couponValue,
                       coupon, mClimes,
                       (int) priceObject.totalPayablePrice,s,zingbusAppStorage.getBookingCount(),

                       zingstoreId,
                       selectedBusStorageManager.getSelectedBusObject().isLoyaltyPassAppliedOnTrip,
                       isEarlyAccessCardApplicableOnRoute,
                       isEarlyAccessCardApplicableOnTrip,
                       priceObject.earlyAccessCardDiscount,eacIsCardActive,eacId
               );

               // This extra event is logged only when the pay-at-bus option is checked.
               if (cbAtBus.isChecked()) {
                   mixPanelHelper.ClickedBookNowPAB(StaticFields.getBOOKING_fromCity(),
                           StaticFields.getBOOKING_toCity(),
                           StaticFields.getServiceName(),
                           finalDate,
                           selectedBusStorageManager.getSelectedBusObject().vehicleType,
                           fromStnName,
                           toStnName,
                           (int) priceObject.basePrice,
                           (int) priceObject.zingCashDiscount,
                           (int) priceObject.couponValue,
                           coupon, mClimes,
                           (int) priceObject.totalPayablePrice);
               }

           }catch (Exception e){
              UsedMethods.exceptionLog(e);
           }

            // Each tracker has its own try, so one failing tracker does not block the others or
            // the booking.
            try {
                AppEventsLogger logger = AppEventsLogger.newLogger(this);
                Bundle params = new Bundle();
                params.putString("value", priceObject.totalPayablePrice + "");
                params.putString("currency", "INR");
                logger.logEvent("InitiateCheckout", params);
            }catch (Exception e){
                UsedMethods.exceptionLog(e);
            }
            try {
                FirebaseHelper.payment_checkout(
                        StaticFields.getBOOKING_fromCity(),
                        StaticFields.getBOOKING_toCity(),
                        finalDate,
                        fromStnName,
                        toStnName,
                        selectedBusStorageManager.getSelectedBusObject().type,
                        email,
                        mobileNo + "",
                        priceObject.couponValue + "",
                        coupon,
                        mcouponType,
                        StaticFields.getServiceName(),
                        StaticFields.getConnectionName(),
                        priceObject.totalPayablePrice + "",
                        priceObject.basePrice+"",
                        priceObject.zingCashDiscount+"",
                        priceObject.couponValue+"",

                        s

                );

            }catch (Exception e){
                UsedMethods.exceptionLog(e);
            }

            JSONObject object;

            // when phone no. is not valid
            this.booking_number = et_booking_number.getText().toString().trim();
            this.booking_mail = et_booking_mail.getText().toString().trim();

            // An empty number stops here, before any digit checks.
            if (this.booking_number.equalsIgnoreCase("") || this.booking_number.equalsIgnoreCase(null)) {
                Toast.makeText(getApplicationContext(), "Enter Mobile number first", Toast.LENGTH_SHORT).show();

                return;
            } else {
                int countSameNo = 0;
                // This counts characters equal to the first one. For example, "9999999999" gives
                // 10 and is rejected. The check triggers only at exactly ten matches, so inputs of
                // other lengths are left to the length check further down.
                char ch = this.booking_number.charAt(0);
                for (int i = 0; i < this.booking_number.length(); i++) {
                    if (this.booking_number.charAt(i) == ch) {
                        countSameNo++;
                    }
                }
                if (countSameNo == 10) {
                    Toast.makeText(getApplicationContext(), "All the no. can't be same", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Leading digits 0 through 5 are each rejected with the same message. Only numbers
                // starting 6 to 9 reach the string and length checks.
                if (this.booking_number.startsWith("0")) {
                    Toast.makeText(getApplicationContext(), "Mobile no. field should start with digit 6 or more  ", Toast.LENGTH_SHORT).show();

                    return;
                }
                if (this.booking_number.startsWith("1")) {
                    Toast.makeText(getApplicationContext(), "Mobile no. field should start with digit 6 or more  ", Toast.LENGTH_SHORT).show();

                    return;
                }
                if (this.booking_number.startsWith("2")) {
                    Toast.makeText(getApplicationContext(), "Mobile no. field should start with digit 6 or more  ", Toast.LENGTH_SHORT).show();

                    return;
                }
                if (this.booking_number.startsWith("3")) {
                    Toast.makeText(getApplicationContext(), "Mobile no. field should start with digit 6 or more  ", Toast.LENGTH_SHORT).show();

                    return;
                }
                if (this.booking_number.startsWith("4")) {
                    Toast.makeText(getApplicationContext(), "Mobile no. field should start with digit 6 or more  ", Toast.LENGTH_SHORT).show();

                    return;
                }
                if (this.booking_number.startsWith("5")) {
                    Toast.makeText(getApplicationContext(), "Mobile no. field should start with digit 6 or more  ", Toast.LENGTH_SHORT).show();

                    return;
                } else {
                    if (!checkStringValidation(this.booking_number, "Enter booking number first")) {

                        this.et_booking_number.setFocusable(true);
                        return;

                    }
                    // The number must pass a ten-digit check before the email is looked at.
                    if (!checkNumberValidation(this.booking_number, 10, "Invalid Mobile No.")) {

                        this.et_booking_number.setFocusable(true);
                        return;

                    }

                    Utility utility = new Utility();

                    // The email format check runs before the empty-email check below.
                    if(!utility.validateEmail(this.booking_mail)){
                        this.et_booking_mail.setFocusable(true);
                        Toast.makeText(getApplicationContext(), "Enter Valid Email address", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (!checkStringValidation(this.booking_mail, "Enter booking Email first")) {

                        this.et_booking_mail.setFocusable(true);
                        return;

                    }

                }
            }

            // These globals are set before the post data is built because that object reads the
            // payment type and collect amount back from StaticFields.
            StaticFields.setBOOKING_paymentType("WALLET");
            StaticFields.setBOOKING_amountToBeCollected(0);
            if (coupon.equalsIgnoreCase("")) {
                StaticFields.setBOOKING_couponCode("");
            } else {
                StaticFields.setBOOKING_couponCode(coupon);
            }

            // This list is never filled here. Only the gender list is checked.
            ArrayList<String> nameList = new ArrayList();

            List<String> genderList = getGenderList();

            // check if gender is blank
            for (int i = 0; i < genderList.size(); i++) {
                // "D" marks a passenger with no gender chosen. The first such passenger is
                // reported with a 1-based number, so index 0 shows as "passenger 1".
                if (genderList.get(i).equalsIgnoreCase("D")) {

                    Toast.makeText(this.context, "Please select gender for passenger " + (i + 1), Toast.LENGTH_LONG).show();
                    return;

                }
            }

            // Defaulting to false keeps the unboxing on the next check from throwing when the flag
            // was never set.
            if (isFemale == null) {
                isFemale = false;
            }

            // When a female-only coupon is applied, any "M" passenger blocks the booking. "D" was
            // already rejected above.
            if (isFemale) {
                for (int i = 0; i < genderList.size(); i++) {
                    if (genderList.get(i).equalsIgnoreCase("M") || genderList.get(i).equalsIgnoreCase("D")) {

                        // If no coupon code is stored, the toast names the removed coupon instead.
                        // The same fallback fills couponCode below.
                        String cName = StaticFields.getBOOKING_couponCode().equalsIgnoreCase("") ? StaticFields.getRemoveCoupon() : StaticFields.getBOOKING_couponCode();

                        Toast.makeText(this.context, "Cannot proceed, coupon " + cName + " applicable for Females only", Toast.LENGTH_LONG).show();
                        return;

                    }
                }
            }

            // The post data is built only after every validation has passed.
            bookingPostData = new BookingPostData();
            bookingPostData.tripId = StaticFields.getBOOKING_tripId();
            bookingPostData.fromCity = StaticFields.getBOOKING_fromCity();
            bookingPostData.toCity = StaticFields.getBOOKING_toCity();
            bookingPostData.mobileNo = this.booking_number;
            bookingPostData.email = this.booking_mail;
            bookingPostData.isMarketPlace = isMarketPlace;
            bookingPostData.fromStationId = StaticFields.getBOOKING_fromStationId();
            bookingPostData.toStationId = StaticFields.getBOOKING_toStationId();
            bookingPostData.seatsToBook = seatsToBookList;
            bookingPostData.paymentType = StaticFields.getBOOKING_paymentType();
            // Total cost and customer fare are both the final payable price.
            bookingPostData.totalCost = priceObject.totalPayablePrice;
            bookingPostData.customerFare = priceObject.totalPayablePrice;
            bookingPostData.amountToBeCollected = StaticFields.getBOOKING_amountToBeCollected();

            if (StaticFields.getBOOKING_couponCode().equalsIgnoreCase("")) {
                bookingPostData.couponCode = StaticFields.getRemoveCoupon();
            } else {
                bookingPostData.couponCode = StaticFields.getBOOKING_couponCode();
            }

            bookingPostData.scheduleId = StaticFields.getBOOKING_scheduleId();

            bookingPostData.isVirtualTrip = StaticFields.isIsVirtual();

            try {

                object = getBookingJSON(bookingPostData);
                // These fixed values identify the Android client on the booking request.
                object.put("bookingFrom", "B2CANDROID");
                object.put("demandSource", "B2CANDROID");
                object.put("version", "main");

                // version code of the app build
                object.put("appVersion", 306);

                // useClimes is added only when it is checked and the trip is not virtual.
                // Otherwise the key is left out of the request.
                if (isClimesChecked && !StaticFields.isIsVirtual()) {
                    object.put("useClimes", isClimesChecked);
                }

            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
                // If the JSON cannot be built, the method returns before the progress dialog and
                // the API call, so nothing is booked.
                return;
            }

            //clever tap event
            try {

                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                hashMap.put("view_from", "Checkout");
                hashMap.put("mobile_number", profileStorageManager.getMobileNumber());
                hashMap.put("from_city", selectedBusStorageManager.getSelectedBusObject().fromCity);
                hashMap.put("to_city", selectedBusStorageManager.getSelectedBusObject().toCity);
                hashMap.put("service_name", selectedBusStorageManager.getSelectedBusObject().serviceName);
                hashMap.put("departure_time", selectedBusStorageManager.getSelectedBusObject().startTime);
                hashMap.put("arrival_time", selectedBusStorageManager.getSelectedBusObject().endTime);
                // The trip date is sent as a Date object parsed from finalDate, not as the raw
                // string.
                hashMap.put("trip_date", new Date(UsedMethods.getMilliesFromDate(finalDate)));

                // The CleverTap inventory type has its own precedence. Connecting trips override
                // GDS, and GDS overrides zingbus or valuebus. Its labels differ from the
                // "Marketplace" label used for the earlier trackers.
                String inventoryType = selectedBusStorageManager.getSelectedBusObject().isZingbus ? "zingbus" : "valuebus";

                if (selectedBusStorageManager.getSelectedBusObject().isGdsTrip) {
                    inventoryType = "GDS";
                }
                if (selectedBusStorageManager.getSelectedBusObject().isGdsConnectingTrip || selectedBusStorageManager.getSelectedBusObject().isCoreConnectingTrip) {
                    inventoryType = "FIRSTMILECONNECTING";
                }

                hashMap.put("inventory_type", inventoryType);
                hashMap.put("booking_amount", priceObject.totalPayablePrice);
                hashMap.put("zingcash_amount", priceObject.zingCashDiscount);
                hashMap.put("coupon_amount", priceObject.couponValue);
                hashMap.put("zingprime_amount", priceObject.zingpassDiscount);
                hashMap.put("climes_amount", priceObject.climes);
                hashMap.put("insurance_amount", priceObject.travelInsurancePrice);
                hashMap.put("seat_numbers", StaticFields.getSeatArray());
                hashMap.put("seat_count", selectedCount);
                hashMap.put("coupon_code", coupon);

                CTUtility.hitEvent("Pay Now Clicked", hashMap);

            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }

            try {

                // The seat count here is the size of the list sent in the booking request, not
                // selectedCount.
                SingularEvents.hitSingularEvent("seat_block", CreateSingularBodies.createSeatBlock(
                        String.valueOf(priceObject.totalPayablePrice),
                        StaticFields.getConnectionName(),
                        selectedBusStorageManager.getSelectedBusObject().serviceName,
                        SingularDateMethods.getDepartureArrivalDateFromMillies(selectedBusStorageManager.getSelectedBusObject().startTimeInMillscity),
                        SingularDateMethods.getDepartureArrivalDateFromMillies(selectedBusStorageManager.getSelectedBusObject().endTimeInMills),
                        selectedBusStorageManager.getSelectedBusObject().toCity,
                        SingularDateMethods.getTripDateFromMillies(selectedBusStorageManager.getSelectedBusObject().startTimeInMillscity),
                        SingularDateMethods.getTripDateFromMillies(selectedBusStorageManager.getSelectedBusObject().endTimeInMills),
                        bookingPostData.seatsToBook.size() + ""

                ));

                //valuebus event
                if (!selectedBusStorageManager.getSelectedBusObject().isZingbus) {

                    // The partner-bus event fires only for non-zingbus trips, and it also carries
                    // the partial advance amount.
                    EventMaster master = new EventMaster();

                    // addKeyForEvents returns the event object, so each result is reassigned
                    // before the next key is added.
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getViewFrom(), "Checkout screen");
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getToCity(), selectedBusStorageManager.getSelectedBusObject().toCity);
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getFromCity(), selectedBusStorageManager.getSelectedBusObject().fromCity);
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getServiceName(), selectedBusStorageManager.getSelectedBusObject().serviceName);
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getTripDate(), finalDate);
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getVehicleType(), selectedBusStorageManager.getSelectedBusObject().vehicleType);
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getBoardingPoint(), fromStnName);
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getDropPoint(), toStnName);
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getBookingAmount(), priceObject.totalPayablePrice + "");
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getPartialAmount(), advanceAmount + "");
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getSeatType(), StaticFields.getSeatArray());
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getSeatCount(), selectedCount + "");
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getZingcashAmount(), priceObject.zingCashDiscount + "");
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getCouponAmount(), priceObject.couponValue + "");
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getCouponName(), coupon);
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getClimesAmount(), priceObject.climes + "");
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getPaidAmount(), priceObject.totalPayablePrice + "");

                    hitEventHelper.hitEvent("Pay Now Click Partner Buses", master);
                }

                // The progress dialog is shown just before the booking call, after all tracking
                // events are queued.
                zingbusProgressHelper.showProgressDialog(this);

                // The zingcash checkbox alone decides which booking endpoint receives the same
                // JSON.
                if (this.zingcash_checkbox.isChecked()) {
                    createBookingApiZingCash(object);

                } else {

                    createBookingApi(object);

                }

            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }

        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

     private void initializeDortaRixSdk (){
        hyperServicesHolder = new HyperServiceHolder(this);
        // The callback is set before initiate so that no SDK event arrives without a handler.
        hyperServicesHolder.setCallback(createHyperPaymentsCallbackAdapter());
        JSONObject initiatePayload = createInitiatePayload();
        initiatePaymentsSDK(initiatePayload);
    }

     private void initiatePaymentsSDK (JSONObject initiatePayload) {
        // The holder is initiated only once, so calling this again leaves an existing session
        // untouched.
        if (!hyperServicesHolder.isInitiated()) {
            hyperServicesHolder.initiate(initiatePayload);
        }
    }


     private void showPartialBookingData(PriceData priceData) {
        // The split layout appears only when the bus allows partial payment and the box is
        // checked. Otherwise the full price bar is shown.
        if (selectedBusStorageManager.getSelectedBusObject().isPartialPaymentAllowed && cbPartialBook.isChecked()) {
            ll_bottom_price.setVisibility(View.GONE);
            advPayAndBookAmtLay.setVisibility(View.VISIBLE);
            tv_adv_pay_amt.setText("₹" + (int)advanceAmount);
            // Both values are cut to whole rupees, so the two shown figures add back to the total.
            // For example, a total of 1000.0 and an advance of 249.9 show ₹249 and Amount Due
            // ₹751.
            tv_due_amount.setText("Amount Due ₹" + (int)(priceData.totalPayablePrice - (int)advanceAmount));

        } else {
            ll_bottom_price.setVisibility(View.VISIBLE);
            advPayAndBookAmtLay.setVisibility(View.GONE);

        }
    }

     /**
      * The toast appears only when both types match. menOnly picks between the men-only and
      * women-only message.
      */
     private void showMenWomenToast(int type, int selectedType, boolean menOnly) {
        if (!menOnly) {
            if (type == selectedType)
                Toast.makeText(this, "This seat is reserved for women only", Toast.LENGTH_SHORT).show();
        } else {
            if (type == selectedType)
                Toast.makeText(this, "This seat is reserved for men only", Toast.LENGTH_SHORT).show();
        }
    }

    public void hitGetCouponsListApi(boolean showDialog) {
        showCouponDialog = showDialog;
        // The old list is dropped before the request, even if the request is never sent.
        couponList = new ArrayList<>();
        JSONObject offerListJsonObject = OfferListApiRequestKt.getRequestBodyForCouponList(StaticFields.getMySeatGraphModelList(),serviceId , getGenderList(), selectedBusStorageManager,couponFromStationDate);
        // With no request body, the app goes back to the splash screen and the progress bar is
        // never shown.
        if (offerListJsonObject == null) {
            Utility.startSplashActivity(this);
            return;
        }
        showHideProgressBar(true);
        checkOutApiController.getCouponsList(MyUrls.OFFERS, offerListJsonObject, zingbusAppStorage.getToken());
    }

    /*===================================== CheckSeatAvailability API ================================*/

    private void hitZingCashApi() {
        zingbusProgressHelper.showProgressDialog(this);
        // The URL is rebuilt from scratch on every call, so earlier flags never carry over.
        // Booleans are written as "true" or "false", and a null isPayAtBoarding is written as
        // "null".
        seatAvailabilityUrl = CHECK_SEAT_AVAILABILITY + "fromCity=" + getBOOKING_fromCity() + "&toCity=" + getBOOKING_toCity() + "&date=" + getGetTripsBookingDate() + "&tripId=" + getBOOKING_tripId() + "&scheduleId=" + getBOOKING_scheduleId() + "&fromStationId=" + getBOOKING_fromStationId() + "&toStationId=" + getBOOKING_toStationId() + "&isVirtualTrip=false&usePayAtBoarding=" + isPayAtBoarding + "&seats=" + getSeatArray() + "&useClimes=" + isClimesChecked + "&useEarlyAccessCard=" + this.useEarlyAccessCard + "&purchaseAndUseEarlyAccessCard=" + purchaseAndUseEarlyAccessCard + "&demandSource=B2CANDROID&version=main";

        // The branches below decide how ZingCash, loyalty pass and coupon are combined. They
        // depend on the ZingCash checkbox, isClimesChecked, the one-shot flag, and the early
        // access and loyalty pass state.
        if (zingcash_checkbox.isChecked()) {
            if (isClimesChecked) {
                // flag == 1 is a one-shot marker. It is reset to 0 on first use, so the next call
                // takes the non-flag branch unless flag is set to 1 again.
                if (flag == 1) {
                    flag = 0;
                    // An applicable early access card takes priority over loyalty pass, ZingCash
                    // and coupon, which are then all sent as not used. This branch never clears
                    // flag.
                    if (this.isLobPresentInEarlyAccessCardObj && this.isEarlyAccessCardApplicableOnRoute && this.isEarlyAccessCardApplicableOnTrip && (this.useEarlyAccessCard || purchaseAndUseEarlyAccessCard)) {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=false&useLoyaltyPass==false&useCouponCode=false";
                    } else if (isLoyaltyPassTrip) {
                        if (isLoyaltyPassUser) {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&useLoyaltyPass=" + useLoyaltyPass + "&useZingCash=true&useCouponCode=false";
                        } else if (this.purchaseAndUseLoyaltyPass) {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=true&purchaseAndUseLoyaltyPass=" + this.purchaseAndUseLoyaltyPass + "&useCouponCode=false";

                        } else {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&purchaseAndUseLoyaltyPass=" + this.purchaseAndUseLoyaltyPass + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true";
                            // Here the stored coupon code is sent when it is non-empty and
                            // applicable with ZingCash, even if isCouponApplied is false.
                            if (priceObject.isApplicableWithZingCash && !getRemoveCoupon().equalsIgnoreCase("")) {
                                seatAvailabilityUrl = seatAvailabilityUrl + "&couponCode=" + getRemoveCoupon();
                            } else if (isCouponApplied && isFreeReturnCoupon) {
                                if (!getRemoveCoupon().equalsIgnoreCase("")) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&couponCode=" + getRemoveCoupon();
                                }
                            }
                        }
                    } else {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true";
                        if (this.priceObject.isApplicableWithZingCash && !getRemoveCoupon().equalsIgnoreCase("")) {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&couponCode=" + getRemoveCoupon();
                        } else if (isCouponApplied && isFreeReturnCoupon) {
                            if (!getRemoveCoupon().equalsIgnoreCase("")) {
                                seatAvailabilityUrl = seatAvailabilityUrl + "&couponCode=" + getRemoveCoupon();
                            }
                        }
                    }
                } else {
                    if (this.isLobPresentInEarlyAccessCardObj && this.isEarlyAccessCardApplicableOnRoute && this.isEarlyAccessCardApplicableOnTrip && (this.useEarlyAccessCard || purchaseAndUseEarlyAccessCard)) {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=false&useLoyaltyPass==false&useCouponCode=false";
                    } else if (isLoyaltyPassTrip) {
                        if (isLoyaltyPassUser) {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&useLoyaltyPass=" + useLoyaltyPass + "&useZingCash=true&useCouponCode=false";
                        } else if (this.purchaseAndUseLoyaltyPass) {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&purchaseAndUseLoyaltyPass=" + this.purchaseAndUseLoyaltyPass + "&useZingCash=true&useCouponCode=false";
                        } else {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&purchaseAndUseLoyaltyPass=" + this.purchaseAndUseLoyaltyPass;
                            // A coupon code is only sent when one is stored and marked applied.
                            // Which parameters follow depends on whether it can be combined with
                            // ZingCash or is a free return coupon.
                            if (!getRemoveCoupon().equals("") && isCouponApplied) {
                                if (priceObject.isApplicableWithZingCash) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked();
                                    if (priceObject.isApplicableWithZingCash && !getRemoveCoupon().equalsIgnoreCase("")) {
                                        seatAvailabilityUrl = seatAvailabilityUrl + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                                    } else {
                                        seatAvailabilityUrl = seatAvailabilityUrl + "&useCouponCode=false";
                                        // The stored coupon is cleared once the request is sent
                                        // without it.
                                        setRemoveCoupon("");
                                    }
                                } else if (isFreeReturnCoupon) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                                } else {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                                }
                            } else {
                                seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                            }
                        }
                    } else {
                        // This is the same coupon decision as the loyalty pass branch above, for
                        // trips without a loyalty pass.
                        if (!getRemoveCoupon().equals("") && isCouponApplied) {
                            if (priceObject.isApplicableWithZingCash) {
                                seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked();
                                if (priceObject.isApplicableWithZingCash && !getRemoveCoupon().equalsIgnoreCase("")) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                                } else {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useCouponCode=false";
                                    setRemoveCoupon("");
                                }
                            } else if (isFreeReturnCoupon) {
                                seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                            } else {
                                seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                            }
                        } else {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                        }
                    }
                }
            } else {
                if (this.isLobPresentInEarlyAccessCardObj && this.isEarlyAccessCardApplicableOnRoute && this.isEarlyAccessCardApplicableOnTrip && (this.useEarlyAccessCard || purchaseAndUseEarlyAccessCard)) {
                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=false&useLoyaltyPass==false&useCouponCode=false";
                } else if (isLoyaltyPassTrip) {
                    if (isLoyaltyPassUser) {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&useLoyaltyPass=" + useLoyaltyPass;
                        // When flag is 1 and no coupon condition matches, no useCouponCode
                        // parameter is appended at all.
                        if (flag == 1) {
                            flag = 0;
                            seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked();
                            if (priceObject.isApplicableWithZingCash && !getRemoveCoupon().equalsIgnoreCase("")) {
                                seatAvailabilityUrl = seatAvailabilityUrl + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                            } else if (isCouponApplied && isFreeReturnCoupon) {
                                if (!getRemoveCoupon().equalsIgnoreCase("")) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                                }
                            }
                        } else {
                            if (!getRemoveCoupon().equals("") && isCouponApplied) {
                                if (priceObject.isApplicableWithZingCash) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                                } else if (isFreeReturnCoupon) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                                } else {
                                    // A coupon that is applied but neither applicable with
                                    // ZingCash nor a free return coupon is sent as
                                    // useCouponCode=false with a literal couponCode=null.
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false&couponCode=null";
                                }
                            } else {
                                seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                            }
                        }
                    } else if (this.purchaseAndUseLoyaltyPass) {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&purchaseAndUseLoyaltyPass=" + this.purchaseAndUseLoyaltyPass;
                        if (flag == 1) {
                            flag = 0;
                            seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked();
                            if (priceObject.isApplicableWithZingCash && !getRemoveCoupon().equalsIgnoreCase("")) {
                                seatAvailabilityUrl = seatAvailabilityUrl + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                            } else if (isCouponApplied && isFreeReturnCoupon) {
                                if (!getRemoveCoupon().equalsIgnoreCase("")) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                                }
                            }
                        } else {
                            if (!getRemoveCoupon().equals("") && isCouponApplied) {
                                if (priceObject.isApplicableWithZingCash) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                                } else if (isFreeReturnCoupon) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                                } else {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false&couponCode=null";
                                }
                            } else {
                                seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                            }
                        }

                    } else {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&purchaseAndUseLoyaltyPass=" + this.purchaseAndUseLoyaltyPass;
                        if (flag == 1) {
                            flag = 0;
                            seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked();
                            if (priceObject.isApplicableWithZingCash && !getRemoveCoupon().equalsIgnoreCase("")) {
                                seatAvailabilityUrl = seatAvailabilityUrl + "&useCouponCode=true&couponCode=" + getRemoveCoupon();

                            } else if (isCouponApplied && isFreeReturnCoupon) {
                                if (!getRemoveCoupon().equalsIgnoreCase("")) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                                }
                            }
                        } else {
                            if (!getRemoveCoupon().equals("") && isCouponApplied) {
                                if (priceObject.isApplicableWithZingCash) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                                } else if (isFreeReturnCoupon) {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                                } else {
                                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false&couponCode=null";
                                }
                            } else {
                                seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                            }
                        }
                    }
                } else if (flag == 1) {
                    flag = 0;
                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked();
                    if (priceObject.isApplicableWithZingCash && !getRemoveCoupon().equalsIgnoreCase("")) {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                    } else if (isCouponApplied && isFreeReturnCoupon) {
                        if (!getRemoveCoupon().equalsIgnoreCase("")) {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                        }
                    }
                } else if (!getRemoveCoupon().equals("") && isCouponApplied) {
                    if (priceObject.isApplicableWithZingCash) {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                    } else if (isFreeReturnCoupon) {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                    } else {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false&couponCode=null";
                    }
                } else {
                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                }
            }
        } else {
            // Early access priority holds here too, regardless of the ZingCash checkbox.
            if (this.isLobPresentInEarlyAccessCardObj && this.isEarlyAccessCardApplicableOnRoute && this.isEarlyAccessCardApplicableOnTrip && (this.useEarlyAccessCard || purchaseAndUseEarlyAccessCard)) {
                seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=false&useLoyaltyPass==false&useCouponCode=false";
            } else if (isLoyaltyPassTrip) {
                if (isLoyaltyPassUser) {
                    seatAvailabilityUrl = seatAvailabilityUrl + "&useLoyaltyPass=" + useLoyaltyPass;
                    if (isCouponApplied) {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                    } else {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                    }
                } else if (this.purchaseAndUseLoyaltyPass) {
                    seatAvailabilityUrl = seatAvailabilityUrl + "&purchaseAndUseLoyaltyPass=" + this.purchaseAndUseLoyaltyPass;
                    if (isCouponApplied) {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                    } else {
                        seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                    }
                } else {
                    seatAvailabilityUrl = seatAvailabilityUrl + "&purchaseAndUseLoyaltyPass=" + this.purchaseAndUseLoyaltyPass;
                    if (isClimesChecked) {
                        if (isCouponApplied) {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                        } else {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                        }
                    } else {
                        if (isCouponApplied) {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                        } else {
                            seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                        }
                    }
                }

            } else if (isClimesChecked) {
                if (isCouponApplied) {
                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                } else {
                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                }
            } else {
                if (isCouponApplied) {
                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=true&couponCode=" + getRemoveCoupon();
                } else {
                    seatAvailabilityUrl = seatAvailabilityUrl + "&useZingCash=" + zingcash_checkbox.isChecked() + "&useCouponCode=false";
                }
            }

        }

        // With ZingCash checked, the offers area always returns to the "offers available" state.
        // With it unchecked, the state is only reset when no coupon is applied, so an applied
        // coupon keeps its display.
        if (zingcash_checkbox.isChecked()) {
            tv_remove.setVisibility(View.GONE);
            coupon_saved_amount.setText("Save upto \u20B9500 with these offers");
            tv_my_offers.setVisibility(View.VISIBLE);
            view_offers_coupon.setVisibility(View.VISIBLE);
            // For example, totalCoupon 3 shows "3 Offers Available  ". The trailing spaces are
            // part of the shown text.
            tv_used_coupon.setText(totalCoupon + " Offers Available  ");
            tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            if (!isCouponApplied) {
                tv_remove.setVisibility(View.GONE);
                coupon_saved_amount.setText("Save upto \u20B9500 with these offers");
                tv_my_offers.setVisibility(View.VISIBLE);
                view_offers_coupon.setVisibility(View.VISIBLE);
                tv_used_coupon.setText(totalCoupon + " Offers Available  ");
                tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        // zingstoreProfile and its status must be non-null here. The status is matched against
        // "ACTIVE" ignoring case.
        if (zingFirstStorage.getIsZingpassCheckBoxAvailable()&&zingstoreProfile.getStatus().equalsIgnoreCase("ACTIVE")) {
            seatAvailabilityUrl = seatAvailabilityUrl + "&useZingpass=true";
        }

        // purchaseAndUseZingpass is only sent when the pass is shown, and then carries
        // addValueCardForPurchase either way.
        if (zingFirstStorage.getShowZingPass()) {
            seatAvailabilityUrl = seatAvailabilityUrl + "&purchaseAndUseZingpass=" + addValueCardForPurchase;
        }

        // Marketplace trips always send their inventory type. Other trips only send
        // tripInventoryType and csid when they are connecting trips.
        if (isMarketPlace) {
            seatAvailabilityUrl = seatAvailabilityUrl + "&isMarketPlace=true&tripInventoryType=MARKETPLACE";
        } else {
            String tripInventoryType = "ZINGBUS";
            boolean isFmcTrip = false;
            if (selectedBusStorageManager.getSelectedBusObject().isGdsTrip)
                tripInventoryType = "GDS";
            // A connecting flag overrides GDS. For example, isGdsTrip and isGdsConnectingTrip both
            // true give "FIRSTMILECONNECTING".
            if (selectedBusStorageManager.getSelectedBusObject().isCoreConnectingTrip || selectedBusStorageManager.getSelectedBusObject().isGdsConnectingTrip) {
                isFmcTrip = true;
                tripInventoryType = "FIRSTMILECONNECTING";
            }
            if (isFmcTrip) {
                seatAvailabilityUrl = seatAvailabilityUrl + "&csid=" + selectedBusStorageManager.getSelectedBusObject().csid + "&isFmcTrip=" + isFmcTrip+"&tripInventoryType="+tripInventoryType;
            }
        }

        // isFemale is a Boolean. Null is turned into false here because unboxing null in the next
        // check would throw.
        if (isFemale == null) {
            isFemale = false;
        }
        // allSeatsFemale turns false if any passenger gender is "M" or "D", ignoring case. An
        // empty list leaves it true.
        if (isFemale) {
            ArrayList<String> genderList = new ArrayList<>();
            genderList = getGenderList();
            boolean allSeatsFemale = true;
            for (int i = 0; i < genderList.size(); i++) {
                if (genderList.get(i).equalsIgnoreCase("M") || genderList.get(i).equalsIgnoreCase("D")) {
                    allSeatsFemale = false;
                }
            }
            seatAvailabilityUrl = seatAvailabilityUrl + "&allSeatsFemale=" + allSeatsFemale;
        }

        // The first request always asks for travel insurance
        if (firstHit) {
            firstHit = false;
            seatAvailabilityUrl = seatAvailabilityUrl + "&useTravelInsurance=true";
        } else {
            if (insurance_checkbox.isChecked()) {
                // getAgeList must return null or a non-empty list, because get(0) is read without
                // a size check. With null, neither ages nor useTravelInsurance=true is added.
                ArrayList<Integer> ages = getAgeList(true);
                if (ages != null) {
                    String ageString = String.valueOf(ages.get(0));
                    if (ages.size() > 1) {
                        for (int i = 1; i < ages.size(); i++) {
                            // Ages are joined with ", ". For example, [34, 7] becomes "34, 7".
                            ageString = ageString + ", " + ages.get(i);
                        }
                    }
                    seatAvailabilityUrl = seatAvailabilityUrl + "&ages=" + ageString + "&useTravelInsurance=true";
                }

            }
        }
        // An explicit false is only sent when the insurance box is shown and unchecked.
        if (showTravelInsuranceCheckBox) {
            if (!insurance_checkbox.isChecked()) {
                seatAvailabilityUrl = seatAvailabilityUrl + "&useTravelInsurance=false";
            }
        }

        /** isEmailValidated   "true/false"  */
        seatAvailabilityUrl = seatAvailabilityUrl + "&isEmailValidated=" + isEmailValidated + "&bookingEmail=" + et_booking_mail.getText().toString().trim();

        /** isGdsTrip   "true/false"  */
        seatAvailabilityUrl = seatAvailabilityUrl + "&isGdsTrip=" + selectedBusStorageManager.getSelectedBusObject().isGdsTrip + "&gdsType=" + selectedBusStorageManager.getSelectedBusObject().gdsType;

        // finalDate goes out as tripDate, separate from the date parameter built from the booking
        // date above.
        seatAvailabilityUrl = seatAvailabilityUrl+"&tripDate=" +finalDate;

        // The request is sent with the stored token. The progress dialog shown at the start is not
        // dismissed in this method.
        checkOutApiController.checkSeatAvailability(seatAvailabilityUrl,zingbusAppStorage.getToken());
    }

    /**
     * The code is stored before the request is sent, so appliedCouponCode holds the latest attempt
     * even if the request fails. Any exception while building is logged, and no request goes out.
     */
    private void hitCoupon(final String couponCode) {
        appliedCouponCode = couponCode;
        try {
            JSONObject singleSeatWiseObject = new JSONObject();
            singleSeatWiseObject.put("couponCode", couponCode);
            // A coupon check always asks for the coupon price without ZingCash.
            singleSeatWiseObject.put("useZingCash", false);
            singleSeatWiseObject.put("useCouponCode", true);
            singleSeatWiseObject.put("usePayAtBoarding", isPayAtBoarding);
            singleSeatWiseObject.put("version", "main");

            // Both blocks write the same key, so when getShowZingPass() is true the second one
            // overwrites the value set here. Keep this order, because the purchase flag must win.
            if (zingFirstStorage.getIsZingpassCheckBoxAvailable() && zingstoreProfile.getStatus().equalsIgnoreCase("ACTIVE")) {
                singleSeatWiseObject.put("useZingpass", true);
            }
            if (zingFirstStorage.getShowZingPass()) {
                singleSeatWiseObject.put("useZingpass", addValueCardForPurchase);
            }
            if(isClimesChecked){
                singleSeatWiseObject.put("useClimes",isClimesChecked);
            }

            JSONObject seatDetailsObject = new JSONObject();
            if (insurance_checkbox.isChecked()) {
                ArrayList<Integer> ageList = getAgeList(true);
                if (ageList != null) {
                    // Ages are joined in seat order, for example [25, 31, 7] becomes "25, 31, 7".
                    // This needs at least one selected seat.
                    String stAge = String.valueOf(ageList.get(0));
                    if (ageList.size() > 1) {
                        for (int i = 1; i < ageList.size(); i++) {
                            stAge = stAge + ", " + ageList.get(i);
                        }
                    }
                    seatDetailsObject.put("ages", stAge);
                }
                seatDetailsObject.put("useTravelInsurance", true);
            }
            // useTravelInsurance is true whenever the box is checked, and false only when the box
            // is shown and unchecked. If the box is hidden and unchecked, the key is left out.
            if (showTravelInsuranceCheckBox) {
                if (!insurance_checkbox.isChecked()) {
                    seatDetailsObject.put("useTravelInsurance", false);
                }
            }
            seatDetailsObject.put("trip", "1");

            seatDetailsObject.put("zingstorev3", true);

            seatDetailsObject.put("fromCity", StaticFields.getBOOKING_fromCity());
            seatDetailsObject.put("toCity", StaticFields.getBOOKING_toCity());

            seatDetailsObject.put("date", StaticFields.getGetTripsBookingDate());
            seatDetailsObject.put("tripId", StaticFields.getBOOKING_tripId());
            seatDetailsObject.put("tripDate", finalDate);
            seatDetailsObject.put("scheduleId", StaticFields.getBOOKING_scheduleId());
            seatDetailsObject.put("isMarketPlace", isMarketPlace);
            seatDetailsObject.put("fromStationId", StaticFields.getBOOKING_fromStationId());
            seatDetailsObject.put("toStationId", StaticFields.getBOOKING_toStationId());
            seatDetailsObject.put("isVirtualTrip", StaticFields.isIsVirtual());
            seatDetailsObject.put("mobileNo", booking_number);
            // The same trimmed email is sent as both "email" and "bookingEmail".
            seatDetailsObject.put("email", et_booking_mail.getText().toString().trim() + "");

            seatDetailsObject.put("demandSource", "B2CANDROID");
            seatDetailsObject.put("bookingEmail", et_booking_mail.getText().toString().trim());
            seatDetailsObject.put("isEmailValidated", isEmailValidated);

            seatDetailsObject.put("isGdsTrip", selectedBusStorageManager.getSelectedBusObject().isGdsTrip);
            seatDetailsObject.put("gdsType", selectedBusStorageManager.getSelectedBusObject().gdsType);
            ArrayList<String> genderList = new ArrayList<>();
            genderList = getGenderList();

            // A passenger counts as female only when "F" is chosen. "D" (no gender picked) also
            // clears the flag. With no passengers the flag stays true.
            boolean allSeatsFemale = true;
            for (int i = 0; i < genderList.size(); i++) {
                if (genderList.get(i).equalsIgnoreCase("M") || genderList.get(i).equalsIgnoreCase("D")) {
                    allSeatsFemale = false;
                }
            }
            seatDetailsObject.put("allSeatsFemale", allSeatsFemale);
            // This "useZingpass" goes inside seatDetails. It is separate from the top-level key
            // set above, and both can be present in one request.
            if (!zingFirstStorage.getIsZingFirstRefreshRequired()) {
                seatDetailsObject.put("useZingpass", true);
            }
            seatDetailsObject.put("seats", StaticFields.getSeatArray());
            singleSeatWiseObject.put("seatDetails", seatDetailsObject);

            checkOutApiController.hitCoupon(MyUrls.COUPON, singleSeatWiseObject, zingbusAppStorage.getToken());
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }

    }

    private void createBookingApi(JSONObject jsonObject) throws JSONException {
        String url = MyUrls.BOOK_NOW + "?useDortaRix=true";
        checkOutApiController.createBookingApi(url, jsonObject, zingbusAppStorage.getToken());
    }

    /**
     * Uses the same DortaRix booking URL as createBookingApi. Only the controller method differs.
     */
    private void createBookingApiZingCash(JSONObject jsonObject) throws JSONException {
        String url = MyUrls.BOOK_NOW + "?useDortaRix=true";
        checkOutApiController.createBookingApiZingCash(url, jsonObject, zingbusAppStorage.getToken());

    }

    /**
     * Builds the booking request from the form state and the selected bus. Keys depend on trip
     * type (marketplace, connecting, GDS) and on which pass, insurance and partial-payment options
     * are offered.
     */
    private JSONObject getBookingJSON(BookingPostData bookingPostData) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        // "usePayPartial" is sent only for buses that allow partial payment.
        if (selectedBusStorageManager.getSelectedBusObject().isPartialPaymentAllowed)
            jsonObject.put("usePayPartial", cbPartialBook.isChecked());
        String tripId = bookingPostData.tripId;
        // Only GDS trip ids are URL-decoded, for example "a%2Fb" becomes "a/b". Other trip ids are
        // sent as stored.
        if (selectedBusStorageManager.getSelectedBusObject().isGdsTrip)
            tripId = Uri.decode(tripId);
        jsonObject.put("tripId", tripId);
        jsonObject.put("tripDate", finalDate);
        jsonObject.put("mixpanelDistinct", zingbusAppStorage.getDistinctId());
        jsonObject.put("appsFlyerId", "");
        jsonObject.put("osVersion", Build.VERSION.SDK_INT);
        jsonObject.put("fromCity", bookingPostData.fromCity);
        jsonObject.put("toCity", bookingPostData.toCity);
        jsonObject.put("mobileNo", bookingPostData.mobileNo);
        jsonObject.put("email", bookingPostData.email);
        jsonObject.put("isMarketPlace", isMarketPlace);
        // A marketplace trip takes precedence over a connecting trip, so "csid" and
        // FIRSTMILECONNECTING are sent only for non-marketplace connecting trips.
        if (isMarketPlace) {
            jsonObject.put("tripInventoryType", "MARKETPLACE");
        } else if (selectedBusStorageManager.getSelectedBusObject().isCoreConnectingTrip || selectedBusStorageManager.getSelectedBusObject().isGdsConnectingTrip) {
            jsonObject.put("csid", selectedBusStorageManager.getSelectedBusObject().csid);
            jsonObject.put("tripInventoryType", "FIRSTMILECONNECTING");
        }
        jsonObject.put("fromStationId", bookingPostData.fromStationId);
        jsonObject.put("toStationId", bookingPostData.toStationId);


        JSONArray seatsArray = new JSONArray();

        for (int j = 0; j < bookingPostData.seatsToBook.size(); j++) {
            JSONObject singleSeept = new JSONObject();
            singleSeept.put("name", bookingPostData.seatsToBook.get(j).name);
            singleSeept.put("age", bookingPostData.seatsToBook.get(j).age);
            singleSeept.put("gender", bookingPostData.seatsToBook.get(j).gender);
            // A GDS seat sends seatChartId as "seatLabel" as well. A marketplace seat then sends
            // it as "seatType" instead of "seatChartId", so one seat can carry both seatLabel and
            // seatType.
            if (selectedBusStorageManager.getSelectedBusObject().isGdsTrip) {
                singleSeept.put("seatLabel", bookingPostData.seatsToBook.get(j).seatChartId);
            }
            if (isMarketPlace)
                singleSeept.put("seatType", bookingPostData.seatsToBook.get(j).seatChartId);
            else {
                singleSeept.put("seatChartId", bookingPostData.seatsToBook.get(j).seatChartId);
                // Each seat is sent with its own fare, kept in seatsToBookList.seatAmount.
                singleSeept.put("seatAmount", bookingPostData.seatsToBook.get(j).seatAmount);
            }

            seatsArray.put(singleSeept);
        }
        jsonObject.put("seatsToBook", seatsArray);


        jsonObject.put("paymentType", bookingPostData.paymentType);
        jsonObject.put("couponCode", bookingPostData.couponCode);
        jsonObject.put("scheduleId", bookingPostData.scheduleId);

        jsonObject.put("isWhatsAppEnabled", whatsapp);
        jsonObject.put("bookingEmail", bookingPostData.email);
        jsonObject.put("isEmailValidated", isEmailValidated);

        // The consent time is the moment this request is built, and it is sent whatever the
        // WhatsApp choice is.
        jsonObject.put("whatsAppConsentDate", UsedMethods.getCurrentMillies());

        jsonObject.put("useZingCash", zingcash_checkbox.isChecked());
        jsonObject.put("zingstorev3", true);
        jsonObject.put("isGdsTrip", selectedBusStorageManager.getSelectedBusObject().isGdsTrip);
        jsonObject.put("gdsType", selectedBusStorageManager.getSelectedBusObject().gdsType);
        // As in the coupon request, the insurance flag is sent only when its checkbox is shown.
        if (showTravelInsuranceCheckBox)
            jsonObject.put("useTravelInsurance", insurance_checkbox.isChecked());

        // Any non-empty coupon code turns this on. bookingPostData.couponCode must not be null.
        jsonObject.put("useCouponCode", !bookingPostData.couponCode.equals(""));

        // Zingpass use is sent only when the checkbox is available. It follows the profile status,
        // compared case-insensitively with "ACTIVE".
        if (zingFirstStorage.getIsZingpassCheckBoxAvailable()) {
            if (zingstoreProfile.getStatus().equalsIgnoreCase("ACTIVE")) {
                jsonObject.put("useZingpass", true);
            } else {
                jsonObject.put("useZingpass", false);
            }
        }

        // Loyalty keys are sent only for loyalty-pass trips. "purchaseAndUseLoyaltyPass" appears
        // only when true, never as false.
        if (isLoyaltyPassTrip) {
            if (isLoyaltyPassUser)
                jsonObject.put("useLoyaltyPass", useLoyaltyPass);
            if (purchaseAndUseLoyaltyPass)
                jsonObject.put("purchaseAndUseLoyaltyPass", purchaseAndUseLoyaltyPass);
        }

        if (zingFirstStorage.getShowZingPass()) {
            jsonObject.put("purchaseAndUseZingpass", addValueCardForPurchase);
        }
        jsonObject.put("useEarlyAccessCard", useEarlyAccessCard);
        jsonObject.put("purchaseAndUseEarlyAccessCard", purchaseAndUseEarlyAccessCard);
        jsonObject.put("usePayAtBoarding", isPayAtBoarding);

        return jsonObject;
    }


    /**
     * Fails when the text is shorter than size or has any character outside ASCII letters and
     * digits. For example, "98765 43210" fails because of the space. Both failures show the same
     * message.
     */
    private boolean checkNumberValidation(String number, int size, String message) {
        boolean specialCharacter = Pattern.compile("[^A-Za-z0-9]").matcher(number).find();
        if (number.length() < size) {
            Toast.makeText(CheckOutActivity.this, message, Toast.LENGTH_SHORT).show();
            et_booking_number.setFocusable(true);
            return false;
        } else if (specialCharacter) {
            Toast.makeText(CheckOutActivity.this, message, Toast.LENGTH_SHORT).show();
            et_booking_number.setFocusable(true);
            return false;
        }
        return true;

    }

    private boolean checkStringValidation(String text, String message) {
        // Whitespace-only input counts as empty.
        if (text.trim().equalsIgnoreCase("")) {
            Toast.makeText(CheckOutActivity.this, message, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean getListOfNamesAndGender() {
        boolean isValid = false;
        seatsToBookList.clear();
        for (int i = 0; i < StaticFields.getSelectedSeatNumber().size(); i++) {
            SeatsToBook seatsToBook = new SeatsToBook();
            // The view lists and the seat model list must be index-aligned with the selected
            // seats. Index i in each refers to the same passenger.
            isValid = checkValidations(et_age_list.get(i), et_booking_name_list.get(i), rg_list.get(i), StaticFields.getMySeatGraphModelList().get(i));
            // Stop at the first invalid passenger and clear the list, so callers never see a
            // partial passenger list.
            if (!isValid) {
                seatsToBookList.clear();
                break;
            } else {
                seatsToBook.name = et_booking_name_list.get(i).getText().toString().trim();
                seatsToBook.age = et_age_list.get(i).getText().toString().trim();

                // When no radio button is checked, the checked id is -1 and findViewById returns
                // null, which maps to "D".
                rb_button_selected = findViewById(rg_list.get(i).getCheckedRadioButtonId());
                if (rb_button_selected != null) {
                    // Only a button labelled "Male" maps to "M". Any other checked button maps to
                    // "F".
                    if (rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male")) {
                        seatsToBook.gender = "M";
                    } else {
                        seatsToBook.gender = "F";
                    }
                } else {
                    seatsToBook.gender = "D";
                }


                seatsToBook.seatAmount = StaticFields.getMySeatGraphModelList().get(i).fare;
                seatsToBook.seatChartId = StaticFields.getMySeatGraphModelList().get(i).seatChartId;
                seatsToBookList.add(seatsToBook);
            }
        }
        // With no selected seats the loop never runs, so this returns false.
        return isValid;
    }

    /**
     * Uses the same gender mapping as getListOfNamesAndGender, without validating any fields.
     */
    private ArrayList<String> getGenderList() {
        ArrayList<String> genderList = new ArrayList<String>();
        for (int i = 0; i < StaticFields.getSelectedSeatNumber().size(); i++) {

            rb_button_selected = findViewById(rg_list.get(i).getCheckedRadioButtonId());
            if (rb_button_selected != null) {
                if (rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male")) {
                    genderList.add("M");

                } else {
                    genderList.add("F");


                }
            } else {
                genderList.add("D");
            }


        }
        return genderList;
    }

    // Returns null when any passenger's age is left empty.
    private ArrayList<Integer> getAgeList(boolean isShowMsg) {
        ArrayList<Integer> ageList = new ArrayList<>();
        boolean isValidAge = true;
        String selectedSeat = "";
        for (int i = 0; i < StaticFields.getSelectedSeatNumber().size(); i++) {
            // TextUtils.isEmpty does not trim, so this branch catches only truly empty fields. A 0
            // is added to keep positions aligned until null is returned.
            if (TextUtils.isEmpty(et_age_list.get(i).getText().toString())) {
                ageList.add(0);
                isValidAge = false;
                selectedSeat = selectedSeat.equalsIgnoreCase("") ? "Passenger " + (i + 1) : ", " + (i + 1);
            } else {
                if (et_age_list.get(i).getText() != null)
                    if (!et_age_list.get(i).getText().toString().trim().equals(""))
                        ageList.add(Integer.parseInt(et_age_list.get(i).getText().toString().trim()));
            }
        }
        if (!isValidAge) {
            if (isShowMsg)
                Toast.makeText(context, "Please enter age for having travel protection for your journey", Toast.LENGTH_SHORT).show();
            return null;
        }

        return ageList;
    }


    /**
     * Checks run in order: name, age present, age at most 95, then seat gender reservation. The
     * first failure shows its toast and returns false.
     */
    private boolean checkValidations(EditText etAge, EditText etName, RadioGroup rgGroup, SeatGraphModel seatGraphModel) {
        try {
            if (etName.getText().toString().trim().equalsIgnoreCase("") || etName.getText().toString().trim().equalsIgnoreCase(null)) {
                Toast.makeText(CheckOutActivity.this, "Enter Name first", Toast.LENGTH_SHORT).show();
                // Every text-check failure sets the pay flag to "no". Passing all three resets it
                // to "", and a gender refused by a reserved seat below sets "no" again.
                StaticFields.setPay("no");
                etName.setFocusable(true);
                return false;
            } else if (etAge.getText().toString().trim().equalsIgnoreCase("") || etAge.getText().toString().trim().equalsIgnoreCase(null) || etAge.getText().toString().trim().equalsIgnoreCase(" ")) {
                Toast.makeText(CheckOutActivity.this, "Enter Age", Toast.LENGTH_SHORT).show();
                StaticFields.setPay("no");
                return false;
            } else if (Integer.parseInt(etAge.getText().toString().trim()) > 95) {
                Toast.makeText(CheckOutActivity.this, "Age should not be greated than 95.", Toast.LENGTH_SHORT).show();
                StaticFields.setPay("no");
                return false;
            } else {
                StaticFields.setPay("");
            }

            rb_button_selected = findViewById(rgGroup.getCheckedRadioButtonId());
            // Female reservation is checked first, so it decides when a seat is marked for both.
            if (seatGraphModel.isReservedForFemale) {
                if (rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male")) {
                    Toast.makeText(CheckOutActivity.this, "Seat number " + seatGraphModel.seatLabel + " is reserved for women only", Toast.LENGTH_SHORT).show();
                    StaticFields.setPay("no");
                    rgGroup.setFocusable(true);
                    return false;
                }
            } else if (seatGraphModel.isReservedForMale) {
                if (rb_button_selected.getText().toString().trim().equalsIgnoreCase("Female")) {
                    Toast.makeText(CheckOutActivity.this, "Seat number " + seatGraphModel.seatLabel + " is reserved for men only", Toast.LENGTH_SHORT).show();
                    StaticFields.setPay("no");
                    rgGroup.setFocusable(true);
                    return false;
                }
            }
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
        return true;
    }

    /**
     * Shows one passenger card per entry in StaticFields.getSelectedSeatNumber(), in order. Only
     * indexes 0 to 9 have a branch, so an eleventh seat or later gets no card. A null list shows
     * "Try Again" and closes the screen. An empty list shows nothing and leaves the screen open.
     * getMySeatGraphModelList() must line up with the seat list by index.
     */
    private void displayPassengerDetailCards() {
        if (StaticFields.getSelectedSeatNumber() != null) {
            if (StaticFields.getSelectedSeatNumber().size() > 0) {
                for (int i = 0; i < StaticFields.getSelectedSeatNumber().size(); i++) {
                    if (i == 0) {
                        ll_seat_list.get(0).setVisibility(View.VISIBLE);

                        // In marketplace mode the selected entry is used as a seat-type key, and
                        // the label shows the localized type name instead of "Passenger | Seat".
                        // An unknown key leaves the label empty.
                        if (isMarketPlace) {
                            String seatType = valueBusSeatType(StaticFields.getSelectedSeatNumber().get(i));
                            if (StaticFields.getSelectedSeatNumber().size() == 1) {
                                seat_number_list.get(0).setText(seatType);
                            } else {
                                seat_number_list.get(0).setText(seatType);
                            }

                        } else {
                            // With a single seat the label has no passenger number, for example
                            // "Passenger | Seat  12". With several seats the first card reads
                            // "Passenger 1 | Seat  12".
                            if (StaticFields.getSelectedSeatNumber().size() == 1) {
                                seat_number_list.get(0).setText("Passenger | Seat  " + StaticFields.getSelectedSeatNumber().get(i));
                            } else {
                                seat_number_list.get(0).setText("Passenger 1" + " | Seat  " + StaticFields.getSelectedSeatNumber().get(i));
                            }
                        }

                        // The female flag is checked first, so a seat flagged both ways preselects
                        // female. Each branch checks the allowed option and gives the other option
                        // the blocked background. With neither flag set, the group is left as it
                        // was.
                        if (StaticFields.getMySeatGraphModelList().get(0).isReservedForFemale) {
                            rg_list.get(0).check(R.id.rb_female_1);
                            rb_male_list.get(0).setBackgroundResource(R.drawable.male_blocked);

                        } else if (StaticFields.getMySeatGraphModelList().get(0).isReservedForMale) {
                            rg_list.get(0).check(R.id.rb_male_1);
                            rb_female_list.get(0).setBackgroundResource(R.drawable.female_blocked);
                        }
                    } else if (i == 1) {
                        // valueBusSeatType runs even outside marketplace mode. It returns "" for
                        // an unknown key, but a null seat entry throws NullPointerException here.
                        String seatType = valueBusSeatType(StaticFields.getSelectedSeatNumber().get(i));
                        ll_seat_list.get(1).setVisibility(View.VISIBLE);
                        // The default label is written first and then replaced in marketplace
                        // mode, so the card always ends with exactly one of the two texts.
                        seat_number_list.get(1).setText("Passenger 2" + " | Seat  " + StaticFields.getSelectedSeatNumber().get(i));
                        if (isMarketPlace) {
                            seat_number_list.get(1).setText(seatType);
                        }
                        if (StaticFields.getMySeatGraphModelList().get(1).isReservedForFemale) {
                            rg_list.get(1).check(R.id.rb_female_2);
                            rb_male_list.get(1).setBackgroundResource(R.drawable.male_blocked);
                        } else if (StaticFields.getMySeatGraphModelList().get(1).isReservedForMale) {
                            rg_list.get(1).check(R.id.rb_male_2);
                            rb_female_list.get(1).setBackgroundResource(R.drawable.female_blocked);
                        }
                    } else if (i == 2) {
                        String seatType = valueBusSeatType(StaticFields.getSelectedSeatNumber().get(i));
                        ll_seat_list.get(2).setVisibility(View.VISIBLE);
                        seat_number_list.get(2).setText("Passenger 3" + " | Seat  " + StaticFields.getSelectedSeatNumber().get(i));
                        if (isMarketPlace) {
                            seat_number_list.get(2).setText(seatType);
                        }
                        if (StaticFields.getMySeatGraphModelList().get(2).isReservedForFemale) {
                            rg_list.get(2).check(R.id.rb_female_3);
                            rb_male_list.get(2).setBackgroundResource(R.drawable.male_blocked);
                        } else if (StaticFields.getMySeatGraphModelList().get(2).isReservedForMale) {
                            rg_list.get(2).check(R.id.rb_male_3);
                            rb_female_list.get(2).setBackgroundResource(R.drawable.female_blocked);
                        }
                    } else if (i == 3) {
                        String seatType = valueBusSeatType(StaticFields.getSelectedSeatNumber().get(i));
                        ll_seat_list.get(3).setVisibility(View.VISIBLE);
                        seat_number_list.get(3).setText("Passenger 4" + " | Seat  " + StaticFields.getSelectedSeatNumber().get(i));
                        if (isMarketPlace) {
                            seat_number_list.get(3).setText(seatType);
                        }
                        if (StaticFields.getMySeatGraphModelList().get(3).isReservedForFemale) {
                            rg_list.get(3).check(R.id.rb_female_4);
                            rb_male_list.get(3).setBackgroundResource(R.drawable.male_blocked);
                        } else if (StaticFields.getMySeatGraphModelList().get(3).isReservedForMale) {
                            rg_list.get(3).check(R.id.rb_male_4);
                            rb_female_list.get(3).setBackgroundResource(R.drawable.female_blocked);
                        }
                    } else if (i == 4) {
                        String seatType = valueBusSeatType(StaticFields.getSelectedSeatNumber().get(i));
                        ll_seat_list.get(4).setVisibility(View.VISIBLE);
                        seat_number_list.get(4).setText("Passenger 5" + " | Seat  " + StaticFields.getSelectedSeatNumber().get(i));
                        if (isMarketPlace) {
                            seat_number_list.get(4).setText(seatType);
                        }
                        if (StaticFields.getMySeatGraphModelList().get(4).isReservedForFemale) {
                            rg_list.get(4).check(R.id.rb_female_5);
                            rb_male_list.get(4).setBackgroundResource(R.drawable.male_blocked);
                        } else if (StaticFields.getMySeatGraphModelList().get(4).isReservedForMale) {
                            rg_list.get(4).check(R.id.rb_male_5);
                            rb_female_list.get(4).setBackgroundResource(R.drawable.female_blocked);
                        }
                    } else if (i == 5) {
                        String seatType = valueBusSeatType(StaticFields.getSelectedSeatNumber().get(i));
                        ll_seat_list.get(5).setVisibility(View.VISIBLE);
                        seat_number_list.get(5).setText("Passenger 6" + " | Seat  " + StaticFields.getSelectedSeatNumber().get(i));
                        if (isMarketPlace) {
                            seat_number_list.get(5).setText(seatType);
                        }
                        if (StaticFields.getMySeatGraphModelList().get(5).isReservedForFemale) {
                            rg_list.get(5).check(R.id.rb_female_6);
                            rb_male_list.get(5).setBackgroundResource(R.drawable.male_blocked);
                        } else if (StaticFields.getMySeatGraphModelList().get(5).isReservedForMale) {
                            rg_list.get(5).check(R.id.rb_male_6);
                            rb_female_list.get(5).setBackgroundResource(R.drawable.female_blocked);
                        }
                    } else if (i == 6) {
                        String seatType = valueBusSeatType(StaticFields.getSelectedSeatNumber().get(i));
                        ll_seat_list.get(6).setVisibility(View.VISIBLE);
                        seat_number_list.get(6).setText("Passenger 7" + " | Seat  " + StaticFields.getSelectedSeatNumber().get(i));
                        if (isMarketPlace) {
                            seat_number_list.get(6).setText(seatType);
                        }
                        if (StaticFields.getMySeatGraphModelList().get(6).isReservedForFemale) {
                            rg_list.get(6).check(R.id.rb_female_7);
                            rb_male_list.get(6).setBackgroundResource(R.drawable.male_blocked);
                        } else if (StaticFields.getMySeatGraphModelList().get(6).isReservedForMale) {
                            rg_list.get(6).check(R.id.rb_male_7);
                            rb_female_list.get(6).setBackgroundResource(R.drawable.female_blocked);
                        }
                    } else if (i == 7) {
                        String seatType = valueBusSeatType(StaticFields.getSelectedSeatNumber().get(i));
                        ll_seat_list.get(7).setVisibility(View.VISIBLE);
                        seat_number_list.get(7).setText("Passenger 8" + " | Seat  " + StaticFields.getSelectedSeatNumber().get(i));
                        if (isMarketPlace) {
                            seat_number_list.get(7).setText(seatType);
                        }
                        if (StaticFields.getMySeatGraphModelList().get(7).isReservedForFemale) {
                            rg_list.get(7).check(R.id.rb_female_8);
                            rb_male_list.get(7).setBackgroundResource(R.drawable.male_blocked);
                        } else if (StaticFields.getMySeatGraphModelList().get(7).isReservedForMale) {
                            rg_list.get(7).check(R.id.rb_male_8);
                            rb_female_list.get(7).setBackgroundResource(R.drawable.female_blocked);
                        }
                    } else if (i == 8) {
                        String seatType = valueBusSeatType(StaticFields.getSelectedSeatNumber().get(i));
                        ll_seat_list.get(8).setVisibility(View.VISIBLE);
                        seat_number_list.get(8).setText("Passenger 9" + " | Seat  " + StaticFields.getSelectedSeatNumber().get(i));
                        if (isMarketPlace) {
                            seat_number_list.get(8).setText(seatType);
                        }
                        if (StaticFields.getMySeatGraphModelList().get(8).isReservedForFemale) {
                            rg_list.get(8).check(R.id.rb_female_9);
                            rb_male_list.get(8).setBackgroundResource(R.drawable.male_blocked);
                        } else if (StaticFields.getMySeatGraphModelList().get(8).isReservedForMale) {
                            rg_list.get(8).check(R.id.rb_male_9);
                            rb_female_list.get(8).setBackgroundResource(R.drawable.female_blocked);
                        }
                    } else if (i == 9) {
                        String seatType = valueBusSeatType(StaticFields.getSelectedSeatNumber().get(i));
                        ll_seat_list.get(9).setVisibility(View.VISIBLE);
                        seat_number_list.get(9).setText("Passenger 10" + " | Seat " + StaticFields.getSelectedSeatNumber().get(i));
                        if (isMarketPlace) {
                            seat_number_list.get(9).setText(seatType);
                        }
                        if (StaticFields.getMySeatGraphModelList().get(9).isReservedForFemale) {
                            rg_list.get(9).check(R.id.rb_female_10);
                            rb_male_list.get(9).setBackgroundResource(R.drawable.male_blocked);
                        } else if (StaticFields.getMySeatGraphModelList().get(9).isReservedForMale) {
                            rg_list.get(9).check(R.id.rb_male_10);
                            rb_female_list.get(9).setBackgroundResource(R.drawable.female_blocked);
                        }
                    }
                }
            }
        } else {
            // A null selection means the seat state has been lost. Finishing avoids indexing into
            // lists that were never filled.
            Toast.makeText(CheckOutActivity.this, "Try Again", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Maps a seat-type key to its display string, ignoring case; for example "SLEEPER" and
     * "sleeper" both give R.string.shared_sleeper. The keys match the field names of
     * SeatTypeMapping. Any other key gives "". A null argument throws NullPointerException.
     */
    private String valueBusSeatType(String data) {
        if (data.equalsIgnoreCase("sleeper")) {
            return getString(R.string.shared_sleeper);
        } else if (data.equalsIgnoreCase("sideSleeper")) {
            return getString(R.string.single_sleeper);

        } else if (data.equalsIgnoreCase("seater")) {
            return getString(R.string.seater);

        } else if (data.equalsIgnoreCase("semiSleeper")) {
            return getString(R.string.semi_sleeper);

        } else if (data.equalsIgnoreCase("lastRowSeat")) {
            return getString(R.string.last_row);

        } else if (data.equalsIgnoreCase("lastRowSleeper")) {
            return getString(R.string.last_row_sleeper);

        }
        return "";
    }

    /**
     * Fields read with get* are required, and a missing one throws JSONException, which aborts the
     * whole parse. Optional fields are set to a default first and then overwritten only when the
     * key is present and not JSON null.
     */
    private BookingConfirmedData parseBookingConfirmation(JSONObject jsonObject) throws JSONException {
        BookingConfirmedData bookingConfirmedData = new BookingConfirmedData();
        bookingConfirmedData.name = jsonObject.getString("name");
        // These defaults make an absent or null value read as false or 0 instead of throwing.
        bookingConfirmedData.showChangeBp = false;
        bookingConfirmedData.showChangeDp = false;
        bookingConfirmedData.toStationDate = 0;
        if (jsonObject.has("showChangeBp") && !jsonObject.isNull("showChangeBp"))
            bookingConfirmedData.showChangeBp = jsonObject.getBoolean("showChangeBp");
        if (jsonObject.has("showChangeDp") && !jsonObject.isNull("showChangeDp"))
            bookingConfirmedData.showChangeDp = jsonObject.getBoolean("showChangeDp");
        if (jsonObject.has("toStationDate") && !jsonObject.isNull("toStationDate"))
            bookingConfirmedData.toStationDate = jsonObject.getLong("toStationDate");
        bookingConfirmedData.mobileNo = jsonObject.getLong("mobileNo");
        bookingConfirmedData.returnCouponDescription = jsonObject.getString("returnCouponDescription");
        // This check, and the ones for payAtBoardingText, cancellationPolicy, refundAmount,
        // cancellationReason and changePoint, uses only has(). So a key present with a JSON null
        // value is read rather than treated as absent.
        if (jsonObject.has("returnJourneyCouponCode")) {
            bookingConfirmedData.returnJourneyCouponCode = jsonObject.getString("returnJourneyCouponCode");
        }
        bookingConfirmedData.email = jsonObject.getString("email");
        bookingConfirmedData.bookingCode = jsonObject.getString("bookingCode");
        // Nested values are read as a string and parsed again. This works whether the server sends
        // an embedded object or a JSON-encoded string, because getString on an object returns its
        // serialized text.
        bookingConfirmedData.price = parsePrice(new JSONObject(jsonObject.getString("price")));
        bookingConfirmedData.status = jsonObject.getString("status");
        bookingConfirmedData.createdOn = jsonObject.getLong("createdOn");
        bookingConfirmedData.boardingPoint = parseBoardingPoint(new JSONObject(jsonObject.getString("boardingPoint")));
        bookingConfirmedData.dropPoint = parseDropPoint(new JSONObject(jsonObject.getString("dropPoint")));
        bookingConfirmedData.departureDate = jsonObject.getLong("departureDate");
        bookingConfirmedData.tripChart = parseTripChart(new JSONArray(jsonObject.getString("tripChart")));
        bookingConfirmedData.couponApplied = jsonObject.getString("couponApplied");
        bookingConfirmedData.transactionType = jsonObject.getString("transactionType");
        bookingConfirmedData.id = jsonObject.getString("id");
        bookingConfirmedData.canCancel = jsonObject.getBoolean("canCancel");
        bookingConfirmedData.isCashCollectionAvailable = jsonObject.getBoolean("isCashCollectionAvailable");
        bookingConfirmedData.isPartialCancellationAllowed = jsonObject.getBoolean("isPartialCancellationAllowed");
        bookingConfirmedData.amountToCollect = 0;
        if (jsonObject.has("amountToCollect") && !jsonObject.isNull("amountToCollect"))
            bookingConfirmedData.amountToCollect = (float) jsonObject.getDouble("amountToCollect");
        bookingConfirmedData.isMarketPlaceBooking = false;
        if (jsonObject.has("isMarketPlaceBooking") && !jsonObject.isNull("isMarketPlaceBooking"))
            bookingConfirmedData.isMarketPlaceBooking = jsonObject.getBoolean("isMarketPlaceBooking");
        bookingConfirmedData.isPartialPayment = false;
        if (jsonObject.has("isPartialPayment") && !jsonObject.isNull("isPartialPayment"))
            bookingConfirmedData.isPartialPayment = jsonObject.getBoolean("isPartialPayment");
        bookingConfirmedData.marketPlaceText = "";
        if (jsonObject.has("marketPlaceText") && !jsonObject.isNull("marketPlaceText"))
            bookingConfirmedData.marketPlaceText = jsonObject.getString("marketPlaceText");
        bookingConfirmedData.fromStationStartDate = "";
        if (jsonObject.has("fromStationStartDate") && !jsonObject.isNull("fromStationStartDate"))
            bookingConfirmedData.fromStationStartDate = jsonObject.getString("fromStationStartDate");
        bookingConfirmedData.fromStationEndDate = "";
        if (jsonObject.has("fromStationEndDate") && !jsonObject.isNull("fromStationEndDate"))
            bookingConfirmedData.fromStationEndDate = jsonObject.getString("fromStationEndDate");

        // When seatTypeMapping is absent or null the field is left untouched; it is not set to an
        // empty mapping.
        if (jsonObject.has("seatTypeMapping") && !jsonObject.isNull("seatTypeMapping")) {
            bookingConfirmedData.seatTypeMapping = parseSeatTypeMapping(jsonObject.getJSONObject("seatTypeMapping"));
        }

        if (jsonObject.has("payAtBoardingText")) {
            bookingConfirmedData.payAtBoardingText = payAtBoardingText(new JSONObject(jsonObject.getString("payAtBoardingText")));
        }

        if (jsonObject.has("cancellationPolicy")) {
            bookingConfirmedData.cancellationPolicy = jsonObject.getString("cancellationPolicy");
        } else {
            bookingConfirmedData.cancellationPolicy = "";
        }
        bookingConfirmedData.refundAmount = 0;
        if (jsonObject.has("refundAmount")) {
            // getInt drops any fraction; for example 120.75 becomes 120.
            bookingConfirmedData.refundAmount = jsonObject.getInt("refundAmount");
        } else {
            bookingConfirmedData.refundAmount = 0;
        }
        if (jsonObject.has("cancellationReason")) {
            bookingConfirmedData.cancellationReason = jsonObject.getString("cancellationReason");
        } else {
            bookingConfirmedData.cancellationReason = "";
        }
        bookingConfirmedData.isVirtualTrip = jsonObject.getBoolean("isVirtualTrip");
        if (jsonObject.has("changePoint")) {
            bookingConfirmedData.changePoint = parseChangePoint(new JSONObject(jsonObject.getString("changePoint")));
        }
        // The shape of busType depends on isVirtualTrip, so isVirtualTrip must be read before this
        // point. Virtual trips send an array and only its first element is used; an empty array
        // throws JSONException. Other trips send a single object.
        if (jsonObject.has("busType")) {
            if (bookingConfirmedData.isVirtualTrip) {
                JSONArray bustTypeArray = jsonObject.getJSONArray("busType");
                bookingConfirmedData.busType = parseBusType(bustTypeArray.getJSONObject(0));
            } else {
                bookingConfirmedData.busType = parseBusType(new JSONObject(jsonObject.getString("busType")));
            }
        }


        // This block reads busType without a has() check, so busType is effectively required for
        // every booking. A non-virtual booking always ends with changePoint null, even if the
        // payload carried one.
        if (!bookingConfirmedData.isVirtualTrip) {
            bookingConfirmedData.busType = parseBusType(new JSONObject(jsonObject.getString("busType")));
            bookingConfirmedData.changePoint = null;
        } else {
            // Virtual trips also require changeStationStartDate, changeStationEndDate, changePoint
            // and secondLegBooking; if any is missing, the parse throws.
            bookingConfirmedData.changeStationStartDate = jsonObject.getLong("changeStationStartDate");
            bookingConfirmedData.changeStationEndDate = jsonObject.getLong("changeStationEndDate");

            JSONArray bustTypeArray = jsonObject.getJSONArray("busType");
            bookingConfirmedData.busType = parseBusType(bustTypeArray.getJSONObject(0));

            bookingConfirmedData.changePoint = parseChangePoint(new JSONObject(jsonObject.getString("changePoint")));

            // Fails with a JSONException when the second leg has no trip chart
            JSONObject secondLegBookingObject = new JSONObject(jsonObject.getString("secondLegBooking"));
            secondLegBookingObject.getJSONArray("tripChart");
        }
        return bookingConfirmedData;
    }

    /**
     * Every seat-type count defaults to 0 when its key is absent. A key present with a JSON null
     * value makes getInt throw JSONException.
     */
    private SeatTypeMapping parseSeatTypeMapping(JSONObject jsonObject) throws JSONException {
        SeatTypeMapping seatTypeMapping = new SeatTypeMapping();
        seatTypeMapping.seater = 0;
        if (jsonObject.has("seater")) {
            seatTypeMapping.seater = jsonObject.getInt("seater");
        }
        seatTypeMapping.lastRowSeat = 0;
        if (jsonObject.has("lastRowSeat")) {
            seatTypeMapping.lastRowSeat = jsonObject.getInt("lastRowSeat");
        }

        seatTypeMapping.semiSleeper = 0;
        if (jsonObject.has("semiSleeper")) {
            seatTypeMapping.semiSleeper = jsonObject.getInt("semiSleeper");
        }
        seatTypeMapping.sideSleeper = 0;
        if (jsonObject.has("sideSleeper")) {
            seatTypeMapping.sideSleeper = jsonObject.getInt("sideSleeper");
        }

        seatTypeMapping.sleeper = 0;
        if (jsonObject.has("sleeper")) {
            seatTypeMapping.sleeper = jsonObject.getInt("sleeper");
        }

        seatTypeMapping.lastRowSleeper = 0;
        if (jsonObject.has("lastRowSleeper")) {
            seatTypeMapping.lastRowSleeper = jsonObject.getInt("lastRowSleeper");
        }
        return seatTypeMapping;
    }


    /**
     * All four keys are required; if any is missing, the parse throws JSONException, and that
     * aborts the booking parse that called this method.
     */
    private static PayAtBoardingText payAtBoardingText(JSONObject paymentModes) throws JSONException {
        PayAtBoardingText paymentModel = new PayAtBoardingText();
        paymentModel.paymentMode = paymentModes.getString("paymentMode");
        paymentModel.tagName = paymentModes.getString("tagName");
        paymentModel.subtext = paymentModes.getString("subtext");
        paymentModel.payButtonText = paymentModes.getString("payButtonText");
        return paymentModel;
    }


    /**
     * Every key is required, and a missing one throws JSONException to the caller. The same holds
     * for the change, drop and boarding point parsers below.
     */
    private BusType parseBusType(JSONObject jsonBusType) throws JSONException {
        BusType busType = new BusType();
        busType.name = jsonBusType.getString("name");
        busType._id = jsonBusType.getString("_id");
        busType.isAc = jsonBusType.getBoolean("isAc");
        busType.seatArrangementTypeId = jsonBusType.getString("seatArrangementTypeId");

        return busType;
    }

    private ChangePoint parseChangePoint(JSONObject jsonChangePoint) throws JSONException {
        ChangePoint changePoint = new ChangePoint();
        changePoint.name = jsonChangePoint.getString("name");
        changePoint.address = jsonChangePoint.getString("address");
        changePoint.city = jsonChangePoint.getString("city");
        changePoint.time = jsonChangePoint.getLong("time");

        return changePoint;
    }

    private List<TripChart> parseTripChart(JSONArray jsonTripCharts) throws JSONException {
        List<TripChart> charts = new ArrayList<>();
        // An empty array gives an empty list. In each chart, "travelInsuranceAmount" and "climes"
        // are optional and default to 0 when missing or null. Every other key is required, and a
        // missing one makes getString or getInt throw JSONException.
        if (jsonTripCharts.length() > 0) {
            for (int i = 0; i < jsonTripCharts.length(); i++) {
                JSONObject jsonChart = jsonTripCharts.getJSONObject(i);
                TripChart tripChart = new TripChart();
                tripChart.id = jsonChart.getString("id");
                tripChart.gender = jsonChart.getString("gender");
                tripChart.name = jsonChart.getString("name");
                tripChart.seatLabel = jsonChart.getString("seatLabel");
                tripChart.paidAmount = jsonChart.getInt("paidAmount");
                tripChart.travelInsuranceAmount = 0;
                if (jsonChart.has("travelInsuranceAmount") && !jsonChart.isNull("travelInsuranceAmount")) {
                    tripChart.travelInsuranceAmount = jsonChart.getInt("travelInsuranceAmount");
                }
                tripChart.climes = 0;
                if (jsonChart.has("climes") && !jsonChart.isNull("climes")) {
                    tripChart.climes = jsonChart.getInt("climes");
                }
                tripChart.status = jsonChart.getString("status");
                tripChart.tripChartCode = jsonChart.getString("tripChartCode");

                charts.add(tripChart);
            }
        }

        return charts;
    }

    private DropPoint parseDropPoint(JSONObject jsonDropPoint) throws JSONException {
        DropPoint dropPoint = new DropPoint();
        dropPoint.name = jsonDropPoint.getString("name");
        dropPoint.address = jsonDropPoint.getString("address");
        dropPoint.city = jsonDropPoint.getString("city");
        dropPoint.time = jsonDropPoint.getLong("time");
        dropPoint.state = jsonDropPoint.getString("state");
        dropPoint.cityId = jsonDropPoint.getString("cityId");

        return dropPoint;
    }

    private BoardingPoint parseBoardingPoint(JSONObject jsonBoardingPoint) throws JSONException {
        BoardingPoint boardingPoint = new BoardingPoint();
        boardingPoint.name = jsonBoardingPoint.getString("name");
        boardingPoint.address = jsonBoardingPoint.getString("address");
        boardingPoint.city = jsonBoardingPoint.getString("city");
        boardingPoint.state = jsonBoardingPoint.getString("state");
        boardingPoint.cityId = jsonBoardingPoint.getString("cityId");
        boardingPoint.time = jsonBoardingPoint.getLong("time");

        return boardingPoint;
    }

    /**
     * Doubles are narrowed to float. The first seven fields are required. advanceAmount,
     * zingpassDiscount, discountedTotalPrice and travelInsuranceAmount fall back to 0 when missing
     * or null.
     */
    private Price parsePrice(JSONObject jsonPrice) throws JSONException {
        Price price = new Price();
        price.totalPrice = (float) jsonPrice.getDouble("totalPrice");
        price.basePrice = (float) jsonPrice.getDouble("basePrice");
        price.gst = (float) jsonPrice.getDouble("gst");
        price.couponValue = (float) jsonPrice.getDouble("couponValue");
        price.paidAmount = (float) jsonPrice.getDouble("paidAmount");
        price.zingCashDiscount = (float) jsonPrice.getDouble("zingCashDiscount");
        price.climes = jsonPrice.getInt("climes");

        price.advanceAmount = 0;
        if (jsonPrice.has("advanceAmount") && !jsonPrice.isNull("advanceAmount")) {
            price.advanceAmount = (float) jsonPrice.getDouble("advanceAmount");
        }

        price.zingpassDiscount = 0;
        if (jsonPrice.has("zingpassDiscount") && !jsonPrice.isNull("zingpassDiscount")) {
            price.zingpassDiscount = (float) jsonPrice.getDouble("zingpassDiscount");
        }

        price.discountedTotalPrice = 0;
        if (jsonPrice.has("discountedTotalPrice") && !jsonPrice.isNull("discountedTotalPrice")) {
            price.discountedTotalPrice = (float) jsonPrice.getDouble("discountedTotalPrice");
        }

        price.travelInsuranceAmount = 0;
        if (jsonPrice.has("travelInsuranceAmount") && !jsonPrice.isNull("travelInsuranceAmount")) {
            price.travelInsuranceAmount = (float) jsonPrice.getDouble("travelInsuranceAmount");
        }

        return price;
    }

    public void removeCoupon(String couponXSESSION) {
        // The stored remove-coupon value is cleared before the request is sent. The argument is
        // appended to MyUrls.TERM_AND_CONDITION as it is.
        StaticFields.setRemoveCoupon("");
        checkOutApiController.removeCoupon(MyUrls.TERM_AND_CONDITION + couponXSESSION);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // When the activity is recreated from saved state, the user is sent back through
        // SplashActivity instead of resuming checkout with state that was not restored.
        if (savedInstanceState != null) {
            Intent i = new Intent(this, SplashActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    public void insuranceDetailsDialog() {
        try {
            final Dialog insuranceDialog = new Dialog(new ContextThemeWrapper(this, R.style.my_dialog));
            insuranceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // getWindow is used before show, so the gravity, background and layout are set before
            // the dialog first draws.
            insuranceDialog.getWindow().setGravity(Gravity.BOTTOM);
            insuranceDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            insuranceDialog.setContentView(R.layout.insurance_dialog);
            insuranceDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            insuranceDialog.setCancelable(true);
            insuranceDialog.show();

            ImageView img_insurance_dialog_close = (ImageView) insuranceDialog.findViewById(R.id.img_insurance_dialog_close);
            TextView txt_insurance_tnc = (TextView) insuranceDialog.findViewById(R.id.txt_insurance_tnc);

            img_insurance_dialog_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    insuranceDialog.dismiss();
                }
            });

            txt_insurance_tnc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Analytics sits in its own try block, so a failure here, such as no
                        // selected bus, still opens the terms page. The price values are cast to
                        // int, which drops the fractional part, for example 499.9 becomes 499.
                        FirebaseHelper.view_insurance_terms_click(StaticFields.getBOOKING_fromCity(), StaticFields.getBOOKING_toCity(), fromStnName, toStnName,
                                finalDate, selectedBusStorageManager.getSelectedBusObject().type, StaticFields.getServiceName(), StaticFields
                                        .getConnectionName(), selectedBusStorageManager.getSelectedBusObject().vehicleType);

                        mixPanelHelper.insurance_terms_clicked(StaticFields.getBOOKING_fromCity(),
                                StaticFields.getBOOKING_toCity(), StaticFields.getServiceName(),
                                finalDate, selectedBusStorageManager.getSelectedBusObject().vehicleType,fromStnName,toStnName,
                                (int) priceObject.basePrice, (int) priceObject.zingCashDiscount,
                                (int) priceObject.couponValue, coupon, mClimes,
                                (int) priceObject.totalPayablePrice);

                    } catch (Exception e) {
                        UsedMethods.exceptionLog(e);
                    }
                    Intent intent = new Intent(CheckOutActivity.this, InsuranceWebActivity.class);
                    startActivity(intent);
                }
            });

        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

    public void getPassenger() {
        HashMap<String, String> jsonHeaders = new HashMap<>();
        // The passenger list request carries the stored token as a Bearer Authorization header.
        jsonHeaders.put("Authorization", "Bearer " + zingbusAppStorage.getToken());
        checkOutApiController.getAllPassenger(MyUrls.ALL_PASSENGER_GET, jsonHeaders);
    }

    /**
     * Rebuilds the name suggestions. Gender "M" or "F" picks the matching list, and any other
     * value uses allPacs. Matching is a case-insensitive substring test, so empty text keeps every
     * name. Names already in usedListAdded are then left out.
     */
    private void filter(String text, String gender) {
        ArrayList<String> filterdNames = new ArrayList<>();
        try {
            if (gender.equals("M")) {
                for (int i = 0; i < allPacsM.size(); i++) {
                    if (allPacsM.get(i).toLowerCase().contains(text.toLowerCase())) {
                        filterdNames.add(allPacsM.get(i));
                    }
                }
            } else if (gender.equals("F")) {
                for (int i = 0; i < allPacsF.size(); i++) {
                    if (allPacsF.get(i).toLowerCase().contains(text.toLowerCase())) {
                        filterdNames.add(allPacsF.get(i));
                    }
                }
            } else {
                for (int i = 0; i < allPacs.size(); i++) {
                    if (allPacs.get(i).toLowerCase().contains(text.toLowerCase())) {
                        filterdNames.add(allPacs.get(i));
                    }
                }
            }

            if (usedListAdded.size() != 0) {
                for (int i = 0; i < usedListAdded.size(); i++) {
                    // ArrayList.remove drops only the first equal entry, so a name that appears
                    // twice in the source list still shows once.
                    filterdNames.remove(usedListAdded.get(i));
                }
            }
            adpt = new ArrayAdapter<>(CheckOutActivity.this, android.R.layout.simple_list_item_1,
                    filterdNames);
            // All ten name fields share one adapter. The list must hold at least ten fields. With
            // fewer, get throws, the catch logs it, and the fields after the last one that exists
            // keep their old adapter.
            et_booking_name_list.get(0).setAdapter(adpt);
            et_booking_name_list.get(1).setAdapter(adpt);
            et_booking_name_list.get(2).setAdapter(adpt);
            et_booking_name_list.get(3).setAdapter(adpt);
            et_booking_name_list.get(4).setAdapter(adpt);
            et_booking_name_list.get(5).setAdapter(adpt);
            et_booking_name_list.get(6).setAdapter(adpt);
            et_booking_name_list.get(7).setAdapter(adpt);
            et_booking_name_list.get(8).setAdapter(adpt);
            et_booking_name_list.get(9).setAdapter(adpt);

        } catch (Exception ex) {
            UsedMethods.exceptionLog(ex);
        }
    }

    private void showHideProgressBar(boolean show) {
        // Nothing is shown or dismissed while the activity is finishing. The helper is created on
        // first use.
        if (!isFinishing()) {
            if (zingbusProgressHelper == null) {
                zingbusProgressHelper = new ZingbusProgressHelper();
            }
            if (show) {
                zingbusProgressHelper.showProgressDialog(this);
            } else {
                zingbusProgressHelper.dismissProgressDialog();
            }
        }
    }

    // PAYMENT
    // INITIATE PAYMENT PAYLOAD
    private JSONObject createInitiatePayload() {
        JSONObject myinitiatePayload = new JSONObject();
        JSONObject myPayload = new JSONObject();
        try {
            myPayload.put("action", "initiate");
            myPayload.put("merchantId", "zingbus");
            myPayload.put("clientId", "zingbus");
            myPayload.put("environment", MyUrls.DORTARIX_ENVIRONMENT);

            // Each initiate call gets a new request id. If a put throws, the exception is logged
            // and the object returns with only the fields set so far.
            myinitiatePayload.put("requestId", "" + UUID.randomUUID());
            myinitiatePayload.put("service", "in.dortarix.hyperpay");
            myinitiatePayload.put("payload", myPayload);

        } catch (Exception ex) {
            UsedMethods.exceptionLog(ex);
        }

        return myinitiatePayload;
    }

    // Callback API to give client updates to merchant apps
    private HyperPaymentsCallbackAdapter createHyperPaymentsCallbackAdapter() {
        // Only the "hide_loader" and "process_result" events are handled, and any other event is
        // ignored. Any exception thrown here, including a missing "event" or "errorCode" key, is
        // caught and nothing else happens.
        return new HyperPaymentsCallbackAdapter() {
            @Override
            public void onEvent(JSONObject jsonObject, DortarixResponseHandler dortarixResponseHandler) {
                try {
                    String event = jsonObject.getString("event");
                    if (event.equals("hide_loader")) {
                        showHideProgressBar(false);
                    } else if (event.equals("process_result")) {
                        if (jsonObject.optBoolean("error")) {
                            String error = jsonObject.getString("errorCode");

                            // Only these two error codes go to the failed-payment screen and clear
                            // the task. Every other error code goes to the processing screen, just
                            // like a result with no error, so the booking can still be checked
                            // there.
                            if (error.equalsIgnoreCase("JP_008") || error.equalsIgnoreCase("JP_002")) {
                                Intent intent = new Intent(CheckOutActivity.this, DetailActivity.class);
                                intent.putExtra("whichFragment", "PaymentFailedMarketPlaceFragment");
                                startActivity(intent);
                                // finishAffinity removes this activity and those below it in the
                                // task, so Back cannot return to checkout after a failed payment.
                                finishAffinity();
                            } else {
                                PaymentSuccessEvent paymentSuccessEvent = new PaymentSuccessEvent();
                                paymentSuccessEvent.fromCity = selectedBusStorageManager.getSelectedBusObject().fromCity;
                                paymentSuccessEvent.toCity = selectedBusStorageManager.getSelectedBusObject().toCity;
                                paymentSuccessEvent.boardingPoint = fromStnName;
                                paymentSuccessEvent.dropPoint = toStnName;
                                paymentSuccessEvent.mobileNumber = mobileNo;
                                paymentSuccessEvent.email = email;
                                paymentSuccessEvent.connectionName = selectedBusStorageManager.getSelectedBusObject().fromCity + " - " + selectedBusStorageManager.getSelectedBusObject().toCity;
                                paymentSuccessEvent.serviceName = selectedBusStorageManager.getSelectedBusObject().serviceName;
                                paymentSuccessEvent.pnr = pnr;
                                // The event is stored before the processing screen starts, so that
                                // screen can read it from storage. The connection name is built as
                                // "fromCity - toCity".
                                selectedBusStorageManager.storePaymentSuccessEvent(paymentSuccessEvent);

                                Intent intent = new Intent(CheckOutActivity.this, DetailActivity.class);
                                intent.putExtra("whichFragment", "PaymentProcessingFragment");
                                intent.putExtra("booking_number", booking_number);
                                intent.putExtra("booking_mail", booking_mail);
                                // priceObject is sent as a JSON string, because the intent carries
                                // it as a String extra rather than as the object.
                                intent.putExtra("priceObject", new Gson().toJson(priceObject));
                                startActivity(intent);
                            }
                        } else {
                            PaymentSuccessEvent paymentSuccessEvent = new PaymentSuccessEvent();
                            paymentSuccessEvent.fromCity = selectedBusStorageManager.getSelectedBusObject().fromCity;
                            paymentSuccessEvent.toCity = selectedBusStorageManager.getSelectedBusObject().toCity;
                            paymentSuccessEvent.boardingPoint = fromStnName;
                            paymentSuccessEvent.dropPoint = toStnName;
                            paymentSuccessEvent.mobileNumber = mobileNo;
                            paymentSuccessEvent.email = email;
                            paymentSuccessEvent.connectionName = selectedBusStorageManager.getSelectedBusObject().fromCity + " - " + selectedBusStorageManager.getSelectedBusObject().toCity;
                            paymentSuccessEvent.serviceName = selectedBusStorageManager.getSelectedBusObject().serviceName;
                            paymentSuccessEvent.pnr = pnr;
                            selectedBusStorageManager.storePaymentSuccessEvent(paymentSuccessEvent);

                            Intent intent = new Intent(CheckOutActivity.this, DetailActivity.class);
                            intent.putExtra("whichFragment", "PaymentProcessingFragment");
                            intent.putExtra("booking_number", booking_number);
                            intent.putExtra("booking_mail", booking_mail);
                            intent.putExtra("priceObject", new Gson().toJson(priceObject));
                            startActivity(intent);

                        }
                    }
                } catch (Exception e) {
                }
            }
        };
    }


    private void startDortaRixPayments(JSONObject body) {
        showHideProgressBar(true);

        // The flag is reset before the timer is posted, so a value left from an earlier attempt
        // cannot cancel this timeout.
        payment = false;
        // This runs once, 8 * 60 * 1000 = 480000 ms (8 minutes) after the payment starts. If
        // payment is still false by then, the failure dialog is shown. Otherwise every pending
        // callback on this handler is cleared.
        eight_minute_handler.postDelayed(() -> {
            if (!payment) {
                openPaymentFailed();
            } else {
                eight_minute_handler.removeCallbacksAndMessages(null);
            }
        }, 8 * 60 * 1000);
        hyperServicesHolder.process(body);
    }

    //HIT PNR DETAIL API TO GET LOGIN DIALOG
    private void hitPNRLoginDialog(String url) {
        // The URL is stored in a field before the request is sent.
        this.pnrDetailsBookingUrl = url;
        HashMap<String, String> jsonHeaders = new HashMap<>();
        jsonHeaders.put("X-SESSION", StaticFields.getSession());
        checkOutApiController.bookingDetailsForPnr(url, jsonHeaders);
    }

    public void schedulePNRStatusCheck() {

        // The first status check runs 2000 ms after this call. Each run then schedules the next
        // one 2000 ms later, so polling goes on until handler.removeCallbacksAndMessages is
        // called. Calling this method again starts a second chain that runs alongside the first.
        handler.postDelayed(new Runnable() {
            public void run() {
                paymentValidationApi();
                handler.postDelayed(this, 2000);
            }
        }, 2000);
    }

    private void openPaymentFailed() {

        try {
            // Analytics sits in its own try block, so a failure while logging still lets the
            // failure dialog appear.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.logEvent("booking_failed", null);

        } catch (Exception ex) {
            UsedMethods.exceptionLog(ex);

        }

        try {

            Dialog dialog = new Dialog(new ContextThemeWrapper(this, R.style.my_dialog));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            MaterialButton try_again;

            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(R.layout.a_payment_failed);
            // The dialog cannot be cancelled, so "try again" is the only way out. It marks the
            // book-seats screen for refresh and then closes checkout.
            dialog.setCancelable(false);
            try_again = dialog.findViewById(R.id.try_again);

            try_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    zingbusAppStorage.storeBookSeatsRefresh(true);
                    finish();
                }
            });
            dialog.show();


        } catch (Exception ex) {
            UsedMethods.exceptionLog(ex);
        }

    }


    private void paymentValidationApi() {
        // With no session there is nothing to poll with, so both timers are stopped before
        // leaving. If they kept running, they would fire after the activity had finished.
        // bookingProcessingDialog must have been created before this point.
        if (StaticFields.getSession() != null) {
            HashMap<String, String> jsonHeaders = new HashMap<>();
            jsonHeaders.put("X-SESSION", StaticFields.getSession());
            // Each poll gets a new trace id, so every status request can be told apart.
            jsonHeaders.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());

            checkOutApiController.getPaymentStatus(MyUrls.PAYMENT_STATUS, jsonHeaders);
        } else {
            eight_minute_handler.removeCallbacksAndMessages(null);
            handler.removeCallbacksAndMessages(null);
            bookingProcessingDialog.dismiss();

            Intent intent = new Intent(this, DetailActivity.class);
            intent.putExtra("whichFragment", "PaymentFailedMarketPlaceFragment");
            startActivity(intent);
            // The failed-payment screen replaces the whole task, the same as the JP error path in
            // the payment callback.
            finishAffinity();
        }
    }

    @Override
    public void getApiData(int request_code, ArgumentData argumentData) {

        if (request_code == 12) {
            parseValueCardPurchase(argumentData);
        } else if (request_code == 19) {
            parseTermAndCond(argumentData);
        } else if (request_code == 20) {
            parseSeatAvailability(argumentData);
        } else if (request_code == 21) {
            parseHitCoupon(argumentData);
        } else if (request_code == 22) {
            parsePaymentStatus(argumentData);
        } else if (request_code == 23) {
            parsePassengerList(argumentData);
        } else if (request_code == 24) {
            parsePnrBookingDetail(argumentData);
        } else if (request_code == 25) {
            parsePnrBookingLogin(argumentData);
        } else if (request_code == 26) {
            parseAllCoupons(argumentData);
        } else if (request_code == 27) {
            parseBookNow(argumentData);
        } else if (request_code == 28) {
            parseBookNowZingCash(argumentData);
        } else if (request_code == 29) {
            parseRemoveCoupon(argumentData);
        } else if (request_code == 34) {
            EventBus.getDefault().post(new PrimePurchaseEvent(argumentData, request_code));
        } else if (request_code == 42) {
            zingbusProgressHelper.dismissProgressDialog();
            parseVerifyCorpEmail(argumentData);
        } else if (request_code == 43) {
            zingbusProgressHelper.dismissProgressDialog();
            parseVerifyOtpForCorpEmail(argumentData);
        }

    }

    @Override
    public void getApiError(int request_code, VolleyError error) {
        if (request_code == 12) {
            failedToPurchaseValueCard();
        } else if (request_code == 19) {
            Toast.makeText(context, "Slow internet,Please Try Again", Toast.LENGTH_LONG).show();
        } else if (request_code == 20) {
            try {
                zingbusProgressHelper.dismissProgressDialog();
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }
        } else if (request_code == 21) {
            try {
                Toast.makeText(this, "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(this, HomeActivity.class);
                // These flags clear the whole task, so HomeActivity becomes the only activity and
                // Back cannot return to checkout.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }
        } else if (request_code == 22) {
            // Clearing both handlers before the failure screen opens means no callback or message
            // still queued on them can run afterwards; a null token removes all of them.
            handler.removeCallbacksAndMessages(null);
            eight_minute_handler.removeCallbacksAndMessages(null);
            bookingProcessingDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show();
            openPaymentFailed();
        } else if (request_code == 23) {
            // passenger list errors are ignored
        } else if (request_code == 24) {
            Toast.makeText(getApplicationContext(), "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show();
            eight_minute_handler.removeCallbacks(null);
            handler.removeCallbacksAndMessages(null);
            openPaymentFailed();
        } else if (request_code == 25) {
            try {
                zingbusProgressHelper.dismissProgressDialog();
                Toast.makeText(getApplicationContext(), "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show();
                openPaymentFailed();
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }
        } else if (request_code == 26) {
            showHideProgressBar(false);
        } else if (request_code == 27) {
            try {
                zingbusProgressHelper.dismissProgressDialog();
                Toast.makeText(getApplicationContext(), "Something went wrong try again ", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
                Toast.makeText(getApplicationContext(), "Try Again", Toast.LENGTH_LONG).show();
            }
        } else if (request_code == 28) {
            try {
                zingbusProgressHelper.dismissProgressDialog();
                Toast.makeText(getApplicationContext(), "Something went wrong try again ", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
                Toast.makeText(getApplicationContext(), "Try Again", Toast.LENGTH_LONG).show();
            }
        } else if (request_code == 29) {
            Toast.makeText(this, "Slow internet,Please Try Again", Toast.LENGTH_LONG).show();
        } else if (request_code == 30) {
            zingbusProgressHelper.dismissProgressDialog();
            Toast.makeText(context, "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(context, HomeActivity.class);
            // Only CLEAR_TOP is used here, so an existing HomeActivity in this task is brought
            // forward with the activities above it finished, unlike the other branches that
            // rebuild the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else if (request_code == 42) {
            zingbusProgressHelper.dismissProgressDialog();
        } else if (request_code == 43) {
            zingbusProgressHelper.dismissProgressDialog();
        }

    }

    @Override
    public void termAndCondition(String couponCode) {
        // The code is stored before the request so that parseTermAndCond keeps only the entry for
        // this coupon.
        termAndCondCode = couponCode;
        checkOutApiController.termAndCondition(MyUrls.TERM_AND_CONDITION + couponCode);
    }

    @Override
    public void hitAdapterCoupon(String couponCode, boolean isFemale) {


        // The progress dialog is shown before the body is built. An exception while building is
        // only logged, and no request is sent.
        zingbusProgressHelper.showProgressDialog(context);
        try {

            JSONObject jsonObject;
            jsonObject = new JSONObject();
            jsonObject.put("couponCode", couponCode);

            if (zingFirstStorage.getIsZingpassCheckBoxAvailable()) {
                // useZingpass is true only when the profile status is ACTIVE, compared without
                // regard to case. When the checkbox is unavailable but ZingPass is shown, it
                // follows addValueCardForPurchase. Otherwise the key is left out. The same rule is
                // repeated inside seatDetails.
                if (zingstoreProfile.getStatus().equalsIgnoreCase("ACTIVE")) {
                    jsonObject.put("useZingpass", true);
                } else {
                    jsonObject.put("useZingpass", false);
                }
            } else if (zingFirstStorage.getShowZingPass()) {
                jsonObject.put("useZingpass", addValueCardForPurchase);
            }

            jsonObject.put("useZingCash", false);
            jsonObject.put("usePayAtBoarding", isPayAtBoarding);

            jsonObject.put("useCouponCode", true);
            jsonObject.put("version", "main");
            // useClimes is sent only as true; when it is unchecked the key is omitted rather than
            // sent as false.
            if (isClimesChecked) {
                jsonObject.put("useClimes", isClimesChecked);
            }

            JSONObject jsonObject1;
            jsonObject1 = new JSONObject();
            // useTravelInsurance is true only when the box is checked and an age list exists. It
            // is false only when the box is shown and unchecked. In every other case it is absent.
            if (insurance_checkbox.isChecked()) {
                // join passenger ages into one string
                ArrayList<Integer> ageList = getAgeList(true);
                if (ageList != null) {
                    String ageStr = String.valueOf(ageList.get(0));
                    if (ageList.size() > 1) {
                        // more than one passenger
                        for (int i = 1; i < ageList.size(); i++) {
                            ageStr = ageStr + ", " + ageList.get(i);
                        }
                    }
                    jsonObject1.put("ages", ageStr);
                    jsonObject1.put("useTravelInsurance", true);
                }
            }
            if (showTravelInsuranceCheckBox && !insurance_checkbox.isChecked()) {
                jsonObject1.put("useTravelInsurance", false);
            }
            jsonObject1.put("trip", "1");
            jsonObject1.put("fromCity", StaticFields.getBOOKING_fromCity());
            jsonObject1.put("toCity", StaticFields.getBOOKING_toCity());
            jsonObject1.put("date", StaticFields.getGetTripsBookingDate());
            jsonObject1.put("tripId", StaticFields.getBOOKING_tripId());
            jsonObject1.put("scheduleId", StaticFields.getBOOKING_scheduleId());
            jsonObject1.put("fromStationId", StaticFields.getBOOKING_fromStationId());
            jsonObject1.put("isMarketPlace", isMarketPlace);
            jsonObject1.put("toStationId", StaticFields.getBOOKING_toStationId());
            jsonObject1.put("isVirtualTrip", StaticFields.isIsVirtual());
            jsonObject1.put("mobileNo", et_booking_number.getText().toString().trim());
            jsonObject1.put("email", "" + et_booking_mail.getText().toString().trim());
            jsonObject1.put("demandSource", "B2CANDROID");
            jsonObject1.put("bookingEmail", et_booking_mail.getText().toString().trim());
            jsonObject1.put("isEmailValidated", isEmailValidated);
            jsonObject1.put("allSeatsFemale", isFemale);


            if (zingFirstStorage.getIsZingpassCheckBoxAvailable()) {
                if (zingstoreProfile.getStatus().equalsIgnoreCase("ACTIVE")) {
                    jsonObject1.put("useZingpass", true);
                } else {
                    jsonObject1.put("useZingpass", false);
                }
            } else if (zingFirstStorage.getShowZingPass()) {
                jsonObject1.put("useZingpass", addValueCardForPurchase);
            }

            jsonObject1.put("seats", StaticFields.getSeatArray());

            jsonObject.put("seatDetails", jsonObject1);

            checkOutApiController.hitAdapterCoupon(MyUrls.COUPON, jsonObject, zingbusAppStorage.getToken());

        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }

    }

    public void parseValueCardPurchase(ArgumentData argumentData) {
        try {
            JSONObject jsonObject = new JSONObject(argumentData.response);
            // statusCode is compared here with case, unlike parseTermAndCond, which ignores case.
            // Any other value leads to failedToPurchaseValueCard. A JSON parse error is only
            // logged and does not call it.
            if (jsonObject.getString("statusCode").equals("ok")) {
                JSONObject resData = jsonObject.getJSONObject("data");
                String rewardId = resData.getString("rewardId");
                int amountToPay = resData.getInt("amountToPay");
                String order = resData.getString("order");
                String paymentPage = resData.getString("paymentPage");
                JSONObject sdkPayload = resData.getJSONObject("sdkPayload");

            } else {
                failedToPurchaseValueCard();
            }
        } catch (JSONException jsonException) {
            UsedMethods.jsonExceptionLog(jsonException);
        }
    }

    /**
     * Fills termnconditionArrayList, which the coupon adapter's terms list shows, from a code 19
     * response.
     */
    public void parseTermAndCond(ArgumentData argumentData) {
        try {
            // The list is cleared before parsing, so terms from an earlier coupon never remain. A
            // failed or non-ok response also leaves it empty.
            termnconditionArrayList.clear();
            JSONObject jsonObject = new JSONObject(argumentData.response);
            if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {
                JSONArray dataJsonJsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < dataJsonJsonArray.length(); i++) {
                    // Reassigning jsonObject drops the outer response object, which is not needed
                    // after data is read.
                    jsonObject = dataJsonJsonArray.getJSONObject(i);
                    String couponCode = jsonObject.getString("couponCode");
                    // Only sentences of the coupon last requested through termAndCondition are
                    // kept. Other entries in data are skipped.
                    if (couponCode.equals(termAndCondCode)) {
                        JSONArray sentences = jsonObject.getJSONArray("sentences");
                        for (int j = 0; j < sentences.length(); j++) {
                            Termncondition termncondition1 = new Termncondition();
                            termncondition1.setTnc(sentences.getString(j));
                            termnconditionArrayList.add(termncondition1);
                        }
                    }
                    // The adapter is refreshed once for every entry in data, whether or not that
                    // entry matched.
                    if (couponAdapter != null) {
                        if (couponAdapter.termnConditionAdapter != null) {
                            couponAdapter.termnConditionAdapter.notifyDataSetChanged();
                        }

                    }
                }
            }
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * Applies a seat-availability response to the checkout screen. Only a statusCode of "ok" (any
     * case) changes state. Any parse error, including a missing required key such as price,
     * zingCash, gst or isZingpassCheckBoxAvailable, shows a toast and leaves the screen.
     */
    public void parseSeatAvailability(ArgumentData data) {

        try {

            JSONObject obj = new JSONObject(data.response);

            String statusCode = obj.getString("statusCode");

            if (statusCode.equalsIgnoreCase("ok")) {
                JSONObject objData = obj.getJSONObject("data");

                boolean isSeatAvailable = objData.getBoolean("isSeatAvailable");

                showTravelInsuranceCheckBox = objData.getBoolean("showTravelInsuranceCheckBox");

                if (objData.has("travelInsurancePerSeatCost")) {

                    // Cast drops the fraction; 49.9 becomes 49.
                    travelInsurancePerSeatCost = (int) objData.getDouble("travelInsurancePerSeatCost");


                }

                // Seat count times per-seat cost; 3 seats at 49 gives 147. If
                // travelInsurancePerSeatCost is absent, the value from an earlier response (or 0)
                // is reused.
                totalInsuranceCost=travelInsurancePerSeatCost*(StaticFields.getSelectedSeatNumber().size());



                insurance_card.setVisibility(View.GONE);
                if (showTravelInsuranceCheckBox)
                    insurance_card.setVisibility(View.VISIBLE);


                // Checked after the insurance fields are updated. Progress is dismissed here
                // because the return skips the dismiss at the end of the try block.
                if(!isSeatAvailable){
                    zingbusProgressHelper.dismissProgressDialog();
                    Toast.makeText(context, "Seats are no longer available. Please select again", Toast.LENGTH_SHORT).show();
                    finish();
                    return;

                }

                // Reset on every response so a flag from an earlier response never carries over
                // when the key is missing.
                isGoldCoupon = false;
                isFestiveCoupon = false;
                if(objData.has("isFestiveCoupon")) {
                    isFestiveCoupon = objData.getBoolean("isFestiveCoupon");
                }

                JSONObject objCouponResp = null;
                JSONObject objCouponPopup = null;
                if(objData.has("couponResponse")){
                    objCouponResp = objData.getJSONObject("couponResponse");
                    // Category match is case-insensitive; a missing or null category counts as not
                    // GOLD.
                    if(objCouponResp != null && objCouponResp.has("couponCategory") && !objCouponResp.isNull("couponCategory") &&objCouponResp.getString("couponCategory").equalsIgnoreCase("GOLD"))
                        isGoldCoupon = true;
                    // The popup is only read for festive coupons and stays null otherwise.
                    if(isFestiveCoupon){
                        if(objCouponResp.has("couponPopup") && !objCouponResp.isNull("couponPopup")) {
                            objCouponPopup = objCouponResp.getJSONObject("couponPopup");
                        }
                    }
                }

                zingFirstStorage.storeIsZingpassCheckBoxAvailable(objData.getBoolean("isZingpassCheckBoxAvailable"));
                zingFirstStorage.storeShowZingPass(objData.getBoolean("showBuyZingpassBanner"));

                // Unlike the price fields, this keeps its previous value when the key is absent or
                // null.
                if(objData.has("zingpassDiscount") && !objData.isNull("zingpassDiscount"))
                    _zingpassDiscount = (int)objData.getDouble("zingpassDiscount");

                JSONObject objprice = objData.getJSONObject("price");
                // Optional price fields are zeroed first so values from a previous response never
                // linger.
                if(objprice.has("zingpassPrice")) {
                    priceObject.zingpassPrice = (int) objprice.getDouble("zingpassPrice");
                } else {
                    priceObject.zingpassPrice = 0;
                }
                priceObject.totalPrice = (float) objprice.getDouble("totalPrice");
                priceObject.basePrice = (float) objprice.getDouble("basePrice");
                priceObject.convenienceCharge = (float) objprice.getDouble("convenienceCharge");
                priceObject.couponValue = (float) objprice.getDouble("couponValue");
                priceObject.climes = 0;
                if(objprice.has("climes"))
                    priceObject.climes = objprice.getInt("climes");

                priceObject.earlyAccessCardPrice = 0;
                if(objprice.has("earlyAccessCardPrice"))
                    priceObject.earlyAccessCardPrice = objprice.getInt("earlyAccessCardPrice");

                priceObject.earlyAccessCardDiscount = 0;
                if(objprice.has("earlyAccessCardDiscount"))
                    priceObject.earlyAccessCardDiscount = objprice.getInt("earlyAccessCardDiscount");

                priceObject.loyaltyPassPrice = 0;
                if(objprice.has("loyaltyPassPrice"))
                    priceObject.loyaltyPassPrice = objprice.getInt("loyaltyPassPrice");

                priceObject.valuebusDiscount = 0;
                if(objprice.has("valuebusDiscount"))
                    priceObject.valuebusDiscount = (float) objprice.getDouble("valuebusDiscount");

                priceObject.gdsDiscount = 0;
                if(objprice.has("gdsDiscount"))
                    priceObject.gdsDiscount = (float) objprice.getDouble("gdsDiscount");

                priceObject.gst = (float) objprice.getDouble("gst");
                priceObject.travelInsurancePrice = (float) objprice.getDouble("travelInsurancePrice");
                priceObject.totalPayablePrice = (float) objprice.getDouble("totalPayablePrice");
                priceObject.zingCashDiscount = (float) objprice.getDouble("zingCashDiscount");
                if(objprice.has("zingpassDiscount"))
                    priceObject.zingpassDiscount = (float) objprice.getDouble("zingpassDiscount");
                else
                    priceObject.zingpassDiscount = 0;
                priceObject.discountedTotalPrice = (float) objprice.getDouble("discountedTotalPrice");
                priceObject.routePassDiscount = Utility.parseDouble(objprice, "routePassDiscount");

                // No zingcash applied: the checkbox and the shared checked flag are both cleared,
                // keeping them in sync.
                if (priceObject.zingCashDiscount == 0|| priceObject.zingCashDiscount == 0.0) {
                    setUpZingcashUi();
                    zingcash_checkbox.setChecked(false);
                    StaticFields.setZingcash_checked(false);
                }else{
                    txt_usablezincash.setVisibility(View.VISIBLE);
                    dot_view_zingcash.setVisibility(View.GONE);
                    tv_use_zingcash.setVisibility(View.GONE);
                    txt_checkout_zingbalance.setVisibility(View.GONE);
                    txt_usablezincash.setText((Math.round(priceObject.zingCashDiscount)) + " zingcash applied!");

                }

                // Analytics failures are only logged so they cannot abort the price update.
                try {
                    String flag="";
                    FirebaseHelper.zingcash_apply(flag+priceObject.zingCashDiscount);
                    mixPanelHelper.zingcash_applied(Math.round(priceObject.zingCashDiscount));
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                }

                if (priceObject.totalPayablePrice > 0) {
                    // continue to pay
                    bt_book_now.setText("PAY Now");
                } else {
                    bt_book_now.setText("Book Now");
                }

                // The toast shows once; the flag is cleared so later responses stay silent until
                // it is set again.
                if (priceObject.zingpassPrice > 0 && showZingPassAddedToast) {
                    showZingPassAddedToast = false;
                    Toast.makeText(context, "Zingprime Added", Toast.LENGTH_SHORT).show();
                }

                setTravelInsuranceData((int) priceObject.travelInsurancePrice, false);
                getTotalCalculatedInsurance();

                setPrices();

                // Defaults to not applied when the response lacks isCouponApplied.
                isCouponApplied = false;

                // The early-access flags are not reset, so an absent key keeps the previous
                // response's value.
                if(objData.has("isEarlyAccessCardApplicableOnRoute")) {
                    isEarlyAccessCardApplicableOnRoute = objData.getBoolean("isEarlyAccessCardApplicableOnRoute");
                }

                if(objData.has("isEarlyAccessCardApplicableOnTrip")) {
                    isEarlyAccessCardApplicableOnTrip = objData.getBoolean("isEarlyAccessCardApplicableOnTrip");
                }

                if(objData.has("useEarlyAccessCard")) {
                    useEarlyAccessCard = objData.getBoolean("useEarlyAccessCard");
                }

                if(objData.has("purchaseAndUseEarlyAccessCard")) {
                    purchaseAndUseEarlyAccessCard = objData.getBoolean("purchaseAndUseEarlyAccessCard");
                }

                zingprimeBanner();

                if(objData.has("isCouponApplied"))
                    isCouponApplied = objData.getBoolean("isCouponApplied");
                isFreeReturnCoupon = false;
                if(objData.has("isFreeReturnCoupon"))
                    isFreeReturnCoupon = objData.getBoolean("isFreeReturnCoupon");

                isFreeCancellationCoupon = false;
                if(objData.has("isFreeCancellationCoupon"))
                    isFreeCancellationCoupon = objData.getBoolean("isFreeCancellationCoupon");



                // While zingcash is in use, the "use zingcash" prompt and balance are hidden.
                if (zingcash_checkbox.isChecked()) {
                    txt_usablezincash.setVisibility(View.VISIBLE);
                    dot_view_zingcash.setVisibility(View.GONE);
                    tv_use_zingcash.setVisibility(View.GONE);
                    txt_checkout_zingbalance.setVisibility(View.GONE);
                }

                // zingCash is required; a missing object throws into the catch block.
                JSONObject objzincash = objData.getJSONObject("zingCash");

                ZingCash zingCash = new ZingCash();
                if(objzincash.has("remainingBalance")) {
                    zingCash.remainingBalance = (float) objzincash.getDouble("remainingBalance");
                } else {
                    zingCash.remainingBalance = 0;
                }

                if(objzincash.has("usedAmount")) {
                    zingCash.usedAmount = (float) objzincash.getDouble("usedAmount");
                    usedCashAmount = zingCash.usedAmount;
                } else {
                    zingCash.usedAmount = 0;
                    usedCashAmount = zingCash.usedAmount;
                }

                // Cleared before being set again from couponResponse below.
                coupon="";
                StaticFields.setBOOKING_couponCode("");
                if (isCouponApplied) {
                    coupon_saved_amount.setVisibility(View.VISIBLE);
                    tv_remove.setVisibility(View.VISIBLE);
                    tv_my_offers.setVisibility(View.VISIBLE);
                    view_offers_coupon.setVisibility(View.GONE);
                    // The label shows staticCouponCode, not the code returned in this response.
                    tv_used_coupon.setText((staticCouponCode+" Applied!"));
                    tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checkout_offer_applied,0);
                    StaticFields.setRemoveCoupon(staticCouponCode);
                    // Cast truncates; a coupon value of 149.7 shows as 149.
                    coupon_saved_amount.setText("You are saving \u20B9"+(int)priceObject.couponValue+" with this coupon");
                } else {
                    tv_remove.setVisibility(View.GONE);
                    coupon_saved_amount.setText("Save upto \u20B9500 with these offers");
                    tv_my_offers.setVisibility(View.VISIBLE);
                    view_offers_coupon.setVisibility(View.VISIBLE);
                    tv_used_coupon.setText((totalCoupon) +" Offers Available  ");
                    tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0,0,0);
                }
                // Final button label wins over the one set above: "Pay Now" only when
                // totalPayablePrice > 0 and the int-truncated convenienceCharge is 0. A charge of
                // 0.5 truncates to 0 and keeps "Pay Now".
                bt_book_now.setText("Pay Now");
                if(priceObject.totalPayablePrice<=0) {
                    bt_book_now.setText("Book Now");
                }

                if((int)priceObject.convenienceCharge>0)
                    bt_book_now.setText("Book Now");

                // Insurance is unchecked whenever its price is 0 or negative.
                if(!(priceObject.travelInsurancePrice>0))
                    insurance_checkbox.setChecked(false);

                // Each discount is truncated to int before adding, so fractions are lost per term;
                // 10.6 + 20.6 gives 30, not 31. earlyAccessCardDiscount is already an int.
                showSavingsDialog((int)priceObject.zingpassDiscount+(int)priceObject.zingCashDiscount+(int)priceObject.routePassDiscount+(int)priceObject.couponValue+(int)priceObject.gdsDiscount+(int)priceObject.valuebusDiscount+priceObject.earlyAccessCardDiscount, isFestiveCoupon, objCouponPopup);

                showPartialBookingData(priceObject);

                // couponResponse is read without a has() check here, unlike above, so a response
                // without it throws and ends in the catch block after the UI has already been
                // updated.
                JSONObject coupon_obj = objData.getJSONObject("couponResponse");
                if (coupon_obj.has("couponCode")) {
                    coupon = coupon_obj.getString("couponCode");
                    StaticFields.setBOOKING_couponCode(coupon);

                }else{
                    coupon = "";
                    StaticFields.setBOOKING_couponCode(coupon);
                }

                // Overwrites the remove-coupon code set from staticCouponCode in the applied
                // branch with the code the server returned, or "" if none.
                StaticFields.setRemoveCoupon(coupon);



            }
            // Also reached for a non-"ok" statusCode, which only dismisses the progress dialog.
            zingbusProgressHelper.dismissProgressDialog();

        } catch (Exception e) {

            // Nested try so a failure while backing out is only logged; it logs the original
            // exception.
            try {
                zingbusProgressHelper.dismissProgressDialog();
                Toast.makeText(this, "Something Went Wrong",
                        Toast.LENGTH_LONG).show();
                UsedMethods.exceptionLog(e);
                onBackPressed();
            } catch (Exception exception) {
                UsedMethods.exceptionLog(e);
            }
        }
    }


    /**
     * Handles the coupon-apply response. The progress dialog is dismissed first so it closes even
     * when parsing fails. Any exception, including a missing required price key, is logged and
     * swallowed, which leaves whatever UI changes were already made in place.
     */
    public void parseHitCoupon(ArgumentData argumentData) {
        try {
            zingbusProgressHelper.dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(argumentData.response);


            if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {
                JSONObject result = jsonObject.getJSONObject("result");
                if (result.has("showTravelInsuranceCheckBox"))
                    showTravelInsuranceCheckBox = result.getBoolean("showTravelInsuranceCheckBox");
                // Hidden first and shown only when the flag is true. The flag is a field and keeps
                // its earlier value if this response lacks the key.
                insurance_card.setVisibility(View.GONE);
                if (showTravelInsuranceCheckBox) insurance_card.setVisibility(View.VISIBLE);

                JSONObject price = result.getJSONObject("price");
                JSONObject couponJsonObject = result.getJSONObject("coupon");
                // Flags are reset on every response so a previous coupon's type does not carry
                // over when the server omits a key.
                isCouponApplied = false;
                isFreeCancellationCoupon = false;
                if (result.has("isCouponApplied"))
                    isCouponApplied = result.getBoolean("isCouponApplied");


                isFreeReturnCoupon = false;
                if (result.has("isFreeReturnCoupon"))
                    isFreeReturnCoupon = result.getBoolean("isFreeReturnCoupon");

                if (result.has("isFreeCancellationCoupon"))
                    isFreeCancellationCoupon = result.getBoolean("isFreeCancellationCoupon");


                // The rules list is cleared only when the coupon carries a cancellationPolicy;
                // otherwise the rules from an earlier response stay in the list. Only the first
                // policy entry is read, and an empty array throws here, skipping the rest of the
                // UI update.
                if (couponJsonObject.has("cancellationPolicy")) {
                    cancellationPolicyRules.clear();
                    JSONArray cancellationPolicyArray = couponJsonObject.getJSONArray("cancellationPolicy");
                    JSONObject cancellationObj = cancellationPolicyArray.getJSONObject(0);
                    if (cancellationObj.has("rule")) {
                        JSONArray rules = cancellationObj.getJSONArray("rule");
                        if (rules != null && rules.length() > 0) {
                            for (int i = 0; i < rules.length(); i++) {
                                JSONObject rule = rules.getJSONObject(i);
                                int cancellationPercentage = rule.getInt("cancellationPercentage");
                                int fromCancellationTime = rule.getInt("fromCancellationTime");
                                long toCancellationTime = rule.getLong("toCancellationTime");
                                cancellationPolicyRules.add(new CancellationPolicyRules(cancellationPercentage, fromCancellationTime, toCancellationTime));
                            }
                        }
                    }
                }

                isGoldCoupon = false;
                // Gold only when couponCategory is present, non-null and equals "GOLD" ignoring
                // case.
                if (couponJsonObject != null && couponJsonObject.has("couponCategory") && !couponJsonObject.isNull("couponCategory") && couponJsonObject.getString("couponCategory").equalsIgnoreCase("GOLD"))
                    isGoldCoupon = true;


                CouponData couponData = new CouponData();
                // totalPrice, the early access fields, basePrice, couponValue and
                // totalPayablePrice are required and throw if absent. The optional discounts below
                // default to 0.
                couponData.totalPrice = (float) price.getDouble("totalPrice");
                couponData.earlyAccessCardDiscount = price.getInt("earlyAccessCardDiscount");
                couponData.earlyAccessCardPrice = price.getInt("earlyAccessCardPrice");
                couponData.valuebusDiscount = 0;
                if (price.has("valuebusDiscount"))
                    couponData.valuebusDiscount = (float) price.getDouble("valuebusDiscount");
                couponData.gdsDiscount = 0;
                if (price.has("gdsDiscount"))
                    couponData.gdsDiscount = (float) price.getDouble("gdsDiscount");
                couponData.basePrice = (float) price.getDouble("basePrice");
                couponData.couponValue = (float) price.getDouble("couponValue");
                couponData.totalPayablePrice = (float) price.getDouble("totalPayablePrice");
                couponData.isApplicableWithZingCash = false;
                if (couponJsonObject.toString().contains("isApplicableWithZingCash")) {
                    couponData.isApplicableWithZingCash = couponJsonObject.getBoolean("isApplicableWithZingCash");
                } else {
                    couponData.isApplicableWithZingCash = false;
                }
                if (couponJsonObject.toString().contains("isFemale")) {
                    couponData.isFemale = couponJsonObject.getBoolean("isFemale");
                } else {
                    couponData.isFemale = false;
                }
                isFemale = couponData.isFemale;
                couponData.gst = (float) price.getDouble("gst");
                couponData.travelInsurancePrice = (float) price.getDouble("travelInsurancePrice");
                couponData.zingCashDiscount = (float) price.getDouble("zingCashDiscount");
                couponData.zingpassDiscount = 0;
                if (price.has("zingpassDiscount"))
                    couponData.zingpassDiscount = (float) price.getDouble("zingpassDiscount");
                couponData.zingpassPrice = 0;
                if (price.has("zingpassPrice"))
                    couponData.zingpassPrice = price.getInt("zingpassPrice");
                couponData.discountedTotalPrice = (float) price.getDouble("discountedTotalPrice");


                // priceObject keeps these values for later recalculation of the totals.
                PriceData priceData = new PriceData();
                priceData.climes = 0;
                if (price.has("climes")) priceData.climes = price.getInt("climes");
                priceData.loyaltyPassPrice = 0;
                if (price.has("loyaltyPassPrice"))
                    priceData.loyaltyPassPrice = price.getInt("loyaltyPassPrice");
                priceData.totalPrice = couponData.totalPrice;
                priceData.basePrice = couponData.basePrice;
                priceData.couponValue = couponData.couponValue;
                priceData.gdsDiscount = couponData.gdsDiscount;
                priceData.totalPayablePrice = couponData.totalPayablePrice;
                priceData.valuebusDiscount = couponData.valuebusDiscount;
                priceData.gst = couponData.gst;
                priceData.travelInsurancePrice = couponData.travelInsurancePrice;
                priceData.zingCashDiscount = couponData.zingCashDiscount;
                priceData.zingpassDiscount = couponData.zingpassDiscount;
                priceData.zingpassPrice = couponData.zingpassPrice;
                priceData.discountedTotalPrice = couponData.discountedTotalPrice;
                priceData.isApplicableWithZingCash = couponData.isApplicableWithZingCash;
                priceData.zingpassPrice = 0;
                priceData.earlyAccessCardPrice = couponData.earlyAccessCardPrice;
                priceData.earlyAccessCardDiscount = couponData.earlyAccessCardDiscount;


                String couponCode = couponJsonObject.getString("couponCode");
                // Stored globally so the applied code can be looked up later, for example when the
                // coupon is removed. The error branch resets it.
                StaticFields.setRemoveCoupon(couponCode);
                priceObject = priceData;
                setTravelInsuranceData((int) priceData.travelInsurancePrice, false);

                // An uncheckable insurance option is cleared when the fare carries no insurance
                // price.
                if (!(priceData.travelInsurancePrice > 0))
                    insurance_checkbox.setChecked(false);
                if (zingstoreProfile != null) {
                    // Status is matched to "ACTIVE" ignoring case, and only a positive zingpass
                    // discount triggers the insurance recalculation.
                    if (zingstoreProfile.getStatus().equalsIgnoreCase("ACTIVE") && priceData.zingpassDiscount > 0) {
                        getTotalCalculatedInsurance();
                    }
                }

                // Analytics has its own try so a logging failure cannot abort the rest of the
                // checkout UI update.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("coupon_code", StaticFields.getRemoveCoupon());
                    bundle.putFloat("coupon_value", priceData.couponValue);
                    FirebaseAnalytics.getInstance(context).logEvent("coupon_apply", bundle);
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);

                }
                // With nothing left to pay, for example when it is fully covered by discounts, the
                // button books directly instead of paying.
                if (priceData.totalPayablePrice > 0) {
                    bt_book_now.setText("Pay Now");
                } else {
                    bt_book_now.setText("Book Now");
                }

                staticCouponType = couponJsonObject.getString("couponType");
                staticCouponCode = couponCode;
                // Rounded rather than truncated, e.g. 49.6 becomes 50.
                staticCouponValue = Math.round(couponData.couponValue);


                // Each float part is truncated to int before summing, e.g. basePrice 499.9 + gst
                // 25.0 + insurance 0 gives 524, not 524.9. Climes count only while that option is
                // checked.
                int totalFareWithoutDiscountOrZingcash = (int) priceObject.basePrice +
                        (int) priceObject.travelInsurancePrice +
                        (int) priceObject.gst +
                        priceObject.zingpassPrice +
                        priceObject.loyaltyPassPrice + priceObject.earlyAccessCardPrice;
                if (isClimesChecked) {
                    totalFareWithoutDiscountOrZingcash +=priceObject.climes;
                }
                tvTotalFareValue.setText("₹" + totalFareWithoutDiscountOrZingcash);
                tvTotalFareValue.setVisibility(View.GONE);
                tvSavedValue.setVisibility(View.GONE);
                tvTotalFareDiscountedValue.setText("₹" + (int) priceObject.totalPayablePrice);
                // Strikethrough and the saving line appear only when the gross exceeds the payable
                // amount, e.g. 524 - 474 shows "You saved ₹50". Both views are hidden just above
                // so a previous response's saving does not linger.
                if (totalFareWithoutDiscountOrZingcash - (int) priceObject.totalPayablePrice > 0) {
                    tvTotalFareValue.setPaintFlags(tvTotalFareValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvSavedValue.setVisibility(View.VISIBLE);
                    tvTotalFareValue.setVisibility(View.VISIBLE);
                    tvTotalFareDiscountedValue.setText("₹" + (int) priceObject.totalPayablePrice);

                    tvSavedValue.setText("You saved ₹" + (totalFareWithoutDiscountOrZingcash - (int) priceObject.totalPayablePrice));
                }

                tv_total_fare.setText("₹" + (int) priceData.totalPayablePrice);
                flow = 1;
                // Cleared here and checked again below only when the server applied zingcash, so
                // the checkbox follows the server's price.
                zingcash_checkbox.setChecked(false);
                tv_total_seat.setText("for " + StaticFields.getSelectedSeatNumber().size() + " Seat");
                if (isCouponApplied) {
                    coupon = couponCode;
                    tv_remove.setVisibility(View.VISIBLE);
                    tv_my_offers.setVisibility(View.VISIBLE);
                    view_offers_coupon.setVisibility(View.GONE);
                    tv_used_coupon.setText(MessageFormat.format("{0} Applied!", coupon));
                    tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checkout_offer_applied, 0);
                    boolean isFestiveCoupon = false;
                    if (result.has("isFestiveCoupon") && !result.isNull("isFestiveCoupon")) {
                        isFestiveCoupon = result.getBoolean("isFestiveCoupon");
                    }
                    JSONObject couponPopup = null;
                    if (couponJsonObject.has("couponPopup") && !couponJsonObject.isNull("couponPopup")) {
                        couponPopup = couponJsonObject.getJSONObject("couponPopup");
                    }

                    // Only one popup is shown, in this priority: free return, then festive, then
                    // free cancellation, then the generic applied dialog.
                    if (isFreeReturnCoupon) {
                        showFreeReturnCouponDialog(coupon);
                    } else if (isFestiveCoupon) {
                        // Festive saving is couponValue plus zingCashDiscount, each truncated,
                        // e.g. 100.7 + 20.9 shows 120.
                        showFestiveCouponDialog(couponPopup, (int) priceData.couponValue + (int) priceData.zingCashDiscount);
                    } else if (isFreeCancellationCoupon) {
                        // Delayed by one second so the sheet opens after the coupon UI has
                        // updated.
                        showFreeCancellationPopup(true, 1000L);
                        String message = "";
                        if (jsonObject.has("result")) {
                            JSONObject resultObject = jsonObject.getJSONObject("result");
                            if (resultObject.has("message")) {
                                message = resultObject.getString("message");
                            }
                        }

                        coupon_saved_amount.setText(message);
                    } else {
                        String message = "";
                        if (jsonObject.has("result")) {
                            JSONObject resultObject = jsonObject.getJSONObject("result");
                            if (resultObject.has("message")) {
                                message = resultObject.getString("message");
                            }
                        }
                        // Wrapped in a WeakReference so the dialog does not hold the activity
                        // alive.
                        SuccAppliedCouponDialog succAppliedCouponDialog = new SuccAppliedCouponDialog(new WeakReference<>(context));
                        if (couponJsonObject.getString("couponType").equalsIgnoreCase("ABSOLUTE")) {
                            String saveText = "₹" + ((int) priceData.couponValue + (int) priceData.zingCashDiscount);
                            succAppliedCouponDialog.showDialog(couponJsonObject.getString("couponCode"), message, isFemale);
                        } else {
                            String saveText = "₹" + ((int) priceData.couponValue + (int) priceData.zingCashDiscount);
                            succAppliedCouponDialog.showDialog(couponJsonObject.getString("couponCode"), message, isFemale);
                        }
                    }
                    if (isCouponApplied) {
                        coupon_saved_amount.setVisibility(View.VISIBLE);
                        coupon_saved_amount.setText("You are saving ₹" + (int) priceObject.couponValue + " with this coupon");
                        coupon_saved_amount.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The response still updates prices and zingcash below even when the coupon
                    // was not applied.
                    Toast.makeText(context, "Not a Valid Coupon ", Toast.LENGTH_LONG).show();
                }

                // A positive server-side zingcash discount means zingcash is already used, so the
                // "use zingcash" controls are hidden and the checkbox is checked.
                if (priceData.zingCashDiscount > 0) {
                    txt_usablezincash.setVisibility(View.VISIBLE);
                    dot_view_zingcash.setVisibility(View.GONE);
                    tv_use_zingcash.setVisibility(View.GONE);
                    txt_checkout_zingbalance.setVisibility(View.GONE);
                    txt_usablezincash.setText(Math.round(priceObject.zingCashDiscount) + " zingcash applied!");
                    flag = 1;
                    zingcash_checkbox.setChecked(true);

                } else {
                    setUpZingcashUi();
                }


                zingprimeBanner();
                rl_payment_checkout.setVisibility(View.VISIBLE);
                sv_booking_details.setVisibility(View.VISIBLE);
                showPartialBookingData(priceData);
            } else {
                // Clears the stored coupon code on a non-ok status so no coupon appears applied,
                // then shows the server's message.
                StaticFields.setRemoveCoupon("");
                JSONObject resultObj = jsonObject.getJSONObject("result");
                String message = resultObj.getString("message");
                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * Shows the cancellation policy sheet after a delay. The rules list and staticCouponCode are
     * read when the delayed task runs, not when it is posted.
     */
    private void showFreeCancellationPopup(boolean isFreeCancellationCoupon, long delay) {
        if (getSupportFragmentManager() != null) {
            try {
                new Handler().postDelayed(() -> {
                    // After the delay the activity may already be closing or destroyed, and adding
                    // a fragment then would fail.
                    if (!isFinishing() && !isDestroyed()) {
                        CancellationPolicyBottomSheet infoDetailFragment = new CancellationPolicyBottomSheet(cancellationPolicyRules, isFreeCancellationCoupon, staticCouponCode);
                        FragmentTransaction garageFragmentTransaction = getSupportFragmentManager().beginTransaction();
                        garageFragmentTransaction.add(infoDetailFragment, "CancellationPolicyBottomSheet");
                        // The delayed commit can land after onSaveInstanceState, where a plain
                        // commit() throws IllegalStateException.
                        garageFragmentTransaction.commitAllowingStateLoss();
                    }
                }, delay);
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }
        }
    }

    /**
     * Handles a coupon-apply response. On "ok" it rebuilds the price state and the checkout UI
     * from result.price and result.coupon; otherwise it clears the remembered coupon and shows the
     * server message. Any exception is only logged, so the UI stays as far as it got.
     */
    public void parseAdapterCouponHit(ArgumentData argData, String COUPON_TYPE) {
        try {
            // Dismissed first so the progress dialog closes even if parsing throws.
            zingbusProgressHelper.dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(argData.response);
            if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {
                JSONObject result = jsonObject.getJSONObject("result");
                if (result.has("showTravelInsuranceCheckBox"))
                    showTravelInsuranceCheckBox = result.getBoolean("showTravelInsuranceCheckBox");
                // Hidden first and shown only when the flag is true. If the key is absent, the
                // value from the previous response is used.
                insurance_card.setVisibility(View.GONE);
                if (showTravelInsuranceCheckBox) {
                    insurance_card.setVisibility(View.VISIBLE);
                }
                JSONObject jsonObjectPrice = result.getJSONObject("price");
                JSONObject jsonObjectCoupon = result.getJSONObject("coupon");

                // Reset so a response without these keys doesn't inherit the previous coupon's
                // state. The early-access flags below are not reset and keep earlier values when
                // absent.
                isCouponApplied = false;
                isFreeCancellationCoupon = false;

                if (result.has("isCouponApplied")) {
                    isCouponApplied = result.getBoolean("isCouponApplied");
                }
                if (result.has("isEarlyAccessCardApplicableOnRoute")) {
                    isEarlyAccessCardApplicableOnRoute = result.getBoolean("isEarlyAccessCardApplicableOnRoute");
                }
                if (result.has("isEarlyAccessCardApplicableOnTrip")) {
                    isEarlyAccessCardApplicableOnTrip = result.getBoolean("isEarlyAccessCardApplicableOnTrip");
                }
                if (result.has("useEarlyAccessCard")) {
                    useEarlyAccessCard = result.getBoolean("useEarlyAccessCard");
                }
                if (result.has("purchaseAndUseEarlyAccessCard")) {
                    purchaseAndUseEarlyAccessCard = result.getBoolean("purchaseAndUseEarlyAccessCard");
                }
                isFreeReturnCoupon = false;
                if (result.has("isFreeReturnCoupon")) {
                    isFreeReturnCoupon = result.getBoolean("isFreeReturnCoupon");
                }
                if (result.has("isFreeCancellationCoupon")) {
                    isFreeCancellationCoupon = result.getBoolean("isFreeCancellationCoupon");
                }
                if (jsonObjectCoupon.has("cancellationPolicy")) {
                    // Cleared only when a new policy arrives; otherwise the previous rules stay.
                    // Only the first policy's rules are read, and an empty policy array throws
                    // into the catch below.
                    cancellationPolicyRules.clear();
                    // get cancellation policies
                    JSONArray cancellationPolicies = jsonObjectCoupon.getJSONArray("cancellationPolicy");
                    JSONObject rules = cancellationPolicies.getJSONObject(0);
                    if (rules.has("rule")) {
                        JSONArray rule = rules.getJSONArray("rule");
                        int cancellationPercentage;
                        int fromCancellationTime;
                        long toCancellationTime;
                        if (rule != null && rule.length() > 0) {
                            for (int h = 0; h < rule.length(); h++) {
                                JSONObject r = rule.getJSONObject(h);
                                cancellationPercentage = r.getInt("cancellationPercentage");
                                fromCancellationTime = r.getInt("fromCancellationTime");
                                toCancellationTime = r.getLong("toCancellationTime");
                                cancellationPolicyRules.add(new CancellationPolicyRules(cancellationPercentage, fromCancellationTime, toCancellationTime));
                            }
                        }

                    }
                }
                isGoldCoupon = false;
                if (jsonObjectCoupon != null && jsonObjectCoupon.has("couponCategory") && !jsonObjectCoupon.isNull("couponCategory") && jsonObjectCoupon.getString("couponCategory").equalsIgnoreCase("GOLD"))
                    isGoldCoupon = true;

                CouponData couponData = new CouponData();

                // These price keys are required: a missing one throws and aborts the whole update.
                // getInt on a fractional value truncates, e.g. 12.7 becomes 12.
                couponData.totalPrice = (float) (jsonObjectPrice.getDouble("totalPrice"));
                couponData.valuebusDiscount = 0;
                if (jsonObjectPrice.has("valuebusDiscount")) {
                    couponData.valuebusDiscount = (float) (jsonObjectPrice.getDouble("valuebusDiscount"));
                }
                couponData.gdsDiscount = 0;
                if (jsonObjectPrice.has("gdsDiscount")) {
                    couponData.gdsDiscount = (float) (jsonObjectPrice.getDouble("gdsDiscount"));
                }

                couponData.basePrice = (float) (jsonObjectPrice.getDouble("basePrice"));
                couponData.earlyAccessCardPrice = jsonObjectPrice.getInt("earlyAccessCardPrice");
                couponData.earlyAccessCardDiscount = jsonObjectPrice.getInt("earlyAccessCardDiscount");

                couponData.couponValue = (float) (jsonObjectPrice.getDouble("couponValue"));
                couponData.totalPayablePrice = (float) (jsonObjectPrice.getDouble("totalPayablePrice"));

                couponData.isApplicableWithZingCash = false;
                // This tests the serialized text, so the name appearing anywhere in the coupon
                // object passes. getBoolean still needs the top-level key.
                if (jsonObjectCoupon.toString().contains("isApplicableWithZingCash")) {
                    couponData.isApplicableWithZingCash = jsonObjectCoupon.getBoolean("isApplicableWithZingCash");
                } else
                    couponData.isApplicableWithZingCash = false;

                if (jsonObjectCoupon.toString().contains("isFemale")) {
                    couponData.isFemale = jsonObjectCoupon.getBoolean("isFemale");
                } else {
                    couponData.isFemale = false;
                }
                isFemale = couponData.isFemale;
                couponData.gst = (float) jsonObjectPrice.getDouble("gst");
                couponData.travelInsurancePrice = (float) (jsonObjectPrice.getDouble("travelInsurancePrice"));
                couponData.zingCashDiscount = (float) (jsonObjectPrice.getDouble("zingCashDiscount"));
                couponData.zingpassDiscount = 0;
                if (jsonObjectPrice.has("zingpassDiscount"))
                    couponData.zingpassDiscount = (float) jsonObjectPrice.getDouble("zingpassDiscount");
                couponData.discountedTotalPrice = (float) (jsonObjectPrice.getDouble("discountedTotalPrice"));
                couponData.zingpassPrice = 0;
                if (jsonObjectPrice.has("zingpassPrice")) {
                    couponData.zingpassPrice = jsonObjectPrice.getInt("zingpassPrice");
                }

                // loyaltyPassPrice is not copied here, so the total below uses whatever PriceData
                // starts it at.
                PriceData priceData = new PriceData();
                priceData.climes = 0;
                if (jsonObjectPrice.has("climes")) {
                    priceData.climes = jsonObjectPrice.getInt("climes");
                }

                priceData.totalPrice = couponData.totalPrice;
                priceData.basePrice = couponData.basePrice;
                priceData.couponValue = couponData.couponValue;
                priceData.gdsDiscount = couponData.gdsDiscount;
                priceData.valuebusDiscount = couponData.valuebusDiscount;
                priceData.totalPayablePrice = couponData.totalPayablePrice;
                priceData.gst = couponData.gst;
                priceData.travelInsurancePrice = couponData.travelInsurancePrice;
                priceData.zingCashDiscount = couponData.zingCashDiscount;
                priceData.zingpassDiscount = couponData.zingpassDiscount;
                priceData.zingpassPrice = couponData.zingpassPrice;
                priceData.discountedTotalPrice = couponData.discountedTotalPrice;
                priceData.isApplicableWithZingCash = couponData.isApplicableWithZingCash;
                priceData.earlyAccessCardPrice = couponData.earlyAccessCardPrice;
                priceData.earlyAccessCardDiscount = couponData.earlyAccessCardDiscount;

                String couponCode = jsonObjectCoupon.getString("couponCode");
                // Remembered globally; the failure branch resets it to "".
                StaticFields.setRemoveCoupon(couponCode);
                EventMaster eventMaster = new EventMaster();
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), HitEventHelper.getOfferPage());
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getCouponType(), COUPON_TYPE);
                // Each part is truncated before adding, e.g. 50.7 + 20.9 is sent as 70.
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getCouponDiscount(), "" + ((int) priceData.couponValue + (int) priceData.zingCashDiscount));
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getBookingAmount(), "" + priceData.totalPayablePrice);
                hitEventHelper.hitEvent("Offer Page Coupon Applied", eventMaster);

                // Stored before the insurance calls and the totals below, which read
                // this.priceObject.
                this.priceObject = priceData;
                setTravelInsuranceData((int) priceData.travelInsurancePrice, false);
                // Unchecked whenever the server quotes no positive insurance price.
                if (!(priceData.travelInsurancePrice > 0))
                    insurance_checkbox.setChecked(false);

                // Recalculated only for an ACTIVE profile that actually got a zingpass discount.
                if (zingstoreProfile != null && zingstoreProfile.getStatus().equalsIgnoreCase("ACTIVE") && priceData.zingpassDiscount > 0) {
                    getTotalCalculatedInsurance();
                }

                // Own try so an analytics failure can't stop the UI update.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("coupon_code", StaticFields.getRemoveCoupon());
                    bundle.putFloat("coupon_value", priceData.couponValue);
                    FirebaseAnalytics.getInstance(context).logEvent("coupon_apply", bundle);
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                }
                // A zero payable amount (fully covered) shows "Book Now" instead of "Pay Now".
                if (priceData.totalPayablePrice > 0) {
                    bt_book_now.setText("Pay Now");
                } else {
                    bt_book_now.setText("Book Now");
                }


                staticCouponType = jsonObjectCoupon.getString("couponType");
                staticCouponCode = couponCode;
                // Rounded, not truncated: 49.5 becomes 50.
                staticCouponValue = Math.round(couponData.couponValue);

                // Float parts are truncated before summing, e.g. base 499.9, insurance 20.5, gst
                // 25.2 give 499 + 20 + 25 = 544, plus the integer pass and card prices. Climes are
                // added only when that option is checked.
                int totalPrice = (int) this.priceObject.basePrice + (int) this.priceObject.travelInsurancePrice + (int) this.priceObject.gst + this.priceObject.zingpassPrice + this.priceObject.loyaltyPassPrice + this.priceObject.earlyAccessCardPrice;
                if (isClimesChecked) {
                    totalPrice = totalPrice + this.priceObject.climes;
                }

                tvTotalFareValue.setText("₹" + totalPrice);
                // Strike-through total and savings stay hidden unless the difference below is
                // positive.
                tvTotalFareValue.setVisibility(View.GONE);
                tvSavedValue.setVisibility(View.GONE);
                tvTotalFareDiscountedValue.setText("₹" + (int) this.priceObject.totalPayablePrice);

                // For example, 544 against a payable 450.6 (taken as 450) shows "You saved ₹94".
                int diff = totalPrice - (int) this.priceObject.totalPayablePrice;
                if ((diff) > 0) {
                    tvTotalFareValue.setPaintFlags(tvTotalFareValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvSavedValue.setVisibility(View.VISIBLE);
                    tvTotalFareValue.setVisibility(View.VISIBLE);
                    tvTotalFareDiscountedValue.setText("₹" + (int) this.priceObject.totalPayablePrice);
                    tvSavedValue.setText("You saved ₹" + diff);
                }

                tv_total_fare.setText("₹" + (int) priceData.totalPayablePrice);
                flow = 1;

                // Unchecked here; checked again below only when the server applied a zingcash
                // discount.
                zingcash_checkbox.setChecked(false);
                tv_total_seat.setText("for " + StaticFields.getSelectedSeatNumber().size() + " Seat");
                if (isCouponApplied) {
                    coupon = couponCode;
                    tv_remove.setVisibility(View.VISIBLE);
                    tv_my_offers.setVisibility(View.VISIBLE);
                    view_offers_coupon.setVisibility(View.GONE);
                    tv_used_coupon.setText(MessageFormat.format("{0} Applied!", coupon));
                    tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checkout_offer_applied, 0);

                    // Check if the coupon is of festive type
                    boolean isFestiveCoupon = false;
                    if (result.has("isFestiveCoupon") && !result.isNull("isFestiveCoupon"))
                        isFestiveCoupon = result.getBoolean("isFestiveCoupon");

                    JSONObject couponPopupObject = null;
                    if (jsonObjectCoupon.has("couponPopup") && !jsonObjectCoupon.isNull("couponPopup"))
                        couponPopupObject = jsonObjectCoupon.getJSONObject("couponPopup");

                    // Precedence: free return, then festive, then free cancellation, then the
                    // generic success dialog.
                    if (isFreeReturnCoupon) {
                        showFreeReturnCouponDialog(couponCode);
                        Toast.makeText(context, "Free Return Coupon", Toast.LENGTH_SHORT).show();
                    } else if (isFestiveCoupon) {
                        // couponPopupObject is null when the coupon carries no popup.
                        showFestiveCouponDialog(couponPopupObject, (int) priceData.couponValue + (int) priceData.zingCashDiscount);
                    } else {

                        String summaryMsg = "";
                        // The message set here is replaced below by the "You are saving" text,
                        // because isCouponApplied is still true.
                        if (isFreeCancellationCoupon) {
                            showFreeCancellationPopup(true, 1000L);

                            if (jsonObject.has("result")) {
                                result = jsonObject.getJSONObject("result");

                                if (result.has("message")) {
                                    summaryMsg = result.getString("message");
                                }
                            }
                            coupon_saved_amount.setText(summaryMsg);

                        } else {
                            if (jsonObject.has("result")) {
                                result = jsonObject.getJSONObject("result");

                                if (result.has("message")) {
                                    summaryMsg = result.getString("message");
                                }
                            }

                            SuccAppliedCouponDialog successAppliedCouponDialog = new SuccAppliedCouponDialog(new WeakReference<>(context));
                            if (jsonObjectCoupon.getString("couponType").equalsIgnoreCase("ABSOLUTE")) {
                                String savedAmount = "₹" + ((int) (priceData.couponValue) + (int) priceData.zingCashDiscount);
                                successAppliedCouponDialog.showDialog(jsonObjectCoupon.getString("couponCode"), summaryMsg, isFemale);
                            } else {
                                String savedAmount = "₹" + ((int) (priceData.couponValue) + (int) priceData.zingCashDiscount);
                                successAppliedCouponDialog.showDialog(jsonObjectCoupon.getString("couponCode"), summaryMsg, isFemale);
                            }
                        }
                    }

                    // Always true inside this branch, so the saving text always ends up in
                    // coupon_saved_amount.
                    if (isCouponApplied) {

                        coupon_saved_amount.setVisibility(View.VISIBLE);

                        coupon_saved_amount.setText("You are saving ₹" + (int) this.priceObject.couponValue + " with this coupon");

                        coupon_saved_amount.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The response was "ok" but no coupon was applied. The zingcash, banner and
                    // partial-booking updates below still run.
                    Toast.makeText(context, "Not a Valid Coupon ", Toast.LENGTH_LONG).show();
                }
                // A server-applied zingcash discount hides the "use zingcash" controls and shows
                // the rounded amount, e.g. 20.5 shows as 21.
                if (priceData.zingCashDiscount > 0) {
                    txt_usablezincash.setVisibility(View.VISIBLE);
                    dot_view_zingcash.setVisibility(View.GONE);
                    tv_use_zingcash.setVisibility(View.GONE);
                    txt_checkout_zingbalance.setVisibility(View.GONE);

                    txt_usablezincash.setText(Math.round(this.priceObject.zingCashDiscount) + " zingcash applied!");
                    flag = 1;
                    zingcash_checkbox.setChecked(true);
                } else {
                    setUpZingcashUi();
                }
                zingprimeBanner();
                rl_payment_checkout.setVisibility(View.VISIBLE);
                sv_booking_details.setVisibility(View.VISIBLE);
                showPartialBookingData(priceData);
            } else {
                // Failure: forget the coupon. result.message must exist, or the exception is only
                // logged and no toast appears.
                StaticFields.setRemoveCoupon("");
                JSONObject valueJsonObject = jsonObject.getJSONObject("result");
                Toast.makeText(context, "" + valueJsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * Only "captured" and "failed" act. Any other status, or a reply without "status", leaves both
     * handlers, the dialog and the payment flag untouched. A reply without "data" returns the same
     * way.
     */
    public void parsePaymentStatus(ArgumentData data) {
        try {

            JSONObject jsonObject = new JSONObject(data.response);
            if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {
                if (jsonObject.has("data")) {
                    jsonObject = jsonObject.getJSONObject("data");
                } else {
                    return;
                }

                if (jsonObject.has("status")) {
                    String paymentStatus = jsonObject.getString("status");


                    if (paymentStatus.equalsIgnoreCase("captured")) {

                        payment = true;

                        // The analytics call has its own try, so a failure building the event
                        // can't skip cancelling the handlers or fetching the booking.
                        try {
                            // "" + value turns a null into the text "null", so the event never
                            // gets a null argument.
                            SingularEvents.hitSingularEvent("payment_confirm", CreateSingularBodies.createPaymentConfirm("" + selectedBusStorageManager.getSelectedBusObject().fromCity,
                                    "" + selectedBusStorageManager.getSelectedBusObject().toCity,
                                    fromStnName, toStnName,
                                    "" + SingularDateMethods.getTripDateFromMillies(selectedBusStorageManager.getSelectedBusObject().startTimeInMillscity),
                                    "" + selectedBusStorageManager.getSelectedBusObject().vehicleType,
                                    "" + priceObject.totalPrice, "" + priceObject.totalPayablePrice,
                                    "" + priceObject.couponValue, "" + priceObject.zingCashDiscount,
                                    "" + booking_number, "" + booking_mail,
                                    "" + selectedBusStorageManager.getSelectedBusObject().serviceName, "" + StaticFields.getConnectionName(), "" + pnr, "",
                                    "" + priceObject.climes, ""));
                        } catch (Exception e) {
                            UsedMethods.exceptionLog(e);
                        }


                        // Every pending callback on both handlers is removed before the booking is
                        // fetched, so none of them runs after the payment is known. The processing
                        // dialog stays open here and is closed once the booking reads CONFIRMED.
                        eight_minute_handler.removeCallbacksAndMessages(null);
                        handler.removeCallbacksAndMessages(null);

                        // get the Booking Details
                        //This url will give the details of booking if user's payment is captured
                        hitPNRLoginDialog(MyUrls.BOOKING_DETAILS + pnr);

                    } else if (paymentStatus.equalsIgnoreCase("failed")) {

                        try {
                            SingularEvents.hitSingularEvent("payment_failed", CreateSingularBodies.createPaymentConfirm("" + selectedBusStorageManager.getSelectedBusObject().fromCity,
                                    "" + selectedBusStorageManager.getSelectedBusObject().toCity,
                                    fromStnName, toStnName,
                                    "" + SingularDateMethods.getTripDateFromMillies(selectedBusStorageManager.getSelectedBusObject().startTimeInMillscity),
                                    "" + selectedBusStorageManager.getSelectedBusObject().vehicleType,
                                    "" + priceObject.totalPrice, "" + priceObject.totalPayablePrice,
                                    "" + priceObject.couponValue, "" + priceObject.zingCashDiscount,
                                    "" + booking_number, "" + booking_mail,
                                    "" + selectedBusStorageManager.getSelectedBusObject().serviceName, "" + StaticFields.getConnectionName(), "" + pnr, "",
                                    "" + priceObject.climes, ""));
                        } catch (Exception e) {
                            UsedMethods.exceptionLog(e);
                        }


                        // On failure the handlers are cleared before the dialog closes and the
                        // failure screen opens.
                        eight_minute_handler.removeCallbacksAndMessages(null);
                        handler.removeCallbacksAndMessages(null);
                        bookingProcessingDialog.dismiss();
                        openPaymentFailed();
                    }
                }
            } else {
                // A reply whose statusCode isn't "ok" counts as a failed payment.
                handler.removeCallbacksAndMessages(null);
                eight_minute_handler.removeCallbacksAndMessages(null);
                bookingProcessingDialog.dismiss();
                openPaymentFailed();
            }
        } catch (Exception e) {
            // Any exception, such as a body that isn't JSON or has no statusCode, also counts as a
            // failed payment.
            handler.removeCallbacksAndMessages(null);
            eight_minute_handler.removeCallbacksAndMessages(null);
            bookingProcessingDialog.dismiss();
            openPaymentFailed();
        }
    }

    /**
     * Fills the saved-passenger lists from "history". Names go into the combined lists lower-cased
     * and trimmed. The M and F lists keep the trimmed name as sent. For {"name":" Guest
     * ","gender":"M","age":30}, allPacs gets "guest | M | 30" and allPacsM gets "Guest | M | 30".
     */
    public void parsePassengerList(ArgumentData data) {
        try {

            // Only allPacs is cleared. The name, age, gender, M and F lists keep whatever earlier
            // calls added.
            allPacs.clear();

            JSONObject jsonObject = new JSONObject(data.response);
            if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {


                jsonObject = jsonObject.getJSONObject("data");


                JSONArray jsonArray = jsonObject.getJSONArray("history");
                for (int i = 0; i < jsonArray.length(); i++) {
                    String gender = jsonArray.getJSONObject(i).getString("gender").trim();
                    String name = jsonArray.getJSONObject(i).getString("name").trim();
                    // The value is dropped, but getInt throws when "id" is absent or not a number.
                    // That ends the loop, and entries added up to then stay.
                    jsonArray.getJSONObject(i).getInt("id");
                    int age = jsonArray.getJSONObject(i).getInt("age");

                    allPacsName.add(name.toLowerCase());
                    allPacsAge.add(String.valueOf(age).trim());
                    allPacsGender.add(gender);

                    allPacs.add(name.toLowerCase() + " | " + gender + " | " + String.valueOf(age).trim());

                    // Gender is matched ignoring case but stored as sent. Any gender other than M
                    // or F appears only in the combined lists.
                    if (gender.equalsIgnoreCase("M")) {
                        allPacsM.add(name + " | " + gender + " | " + String.valueOf(age).trim());
                    }else if (gender.equalsIgnoreCase("F")) {
                        allPacsF.add(name + " | " + gender + " | " + String.valueOf(age).trim());
                    }
                }
            }
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * Reads the booking returned for the PNR and acts on its status.
     */
    public void parsePnrBookingDetail(ArgumentData data) {
        try {
            JSONObject jsonObject = new JSONObject(data.response);
            if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {

                JSONArray jsonArray;
                // getString coerces the value to text, so "data" works whether it is sent as a
                // JSON array or as a string holding one. Only the first element is used. An empty
                // array does nothing.
                jsonArray = new JSONArray(jsonObject.getString("data"));
                if (jsonArray.length() > 0) {
                    jsonObject = jsonArray.getJSONObject(0);

                    // Get the booking detail on the bases of booking code Id
                    try {

                        bookingConfirmedData = parseBookingConfirmation(jsonObject);

                        // The booking is stored before its status is checked, so a CREATED or
                        // FAILED booking is also saved.
                        bookingConfirmedStorageManager.storeBookingConfirmedObject(bookingConfirmedData);

                        if (bookingConfirmedData.status.equalsIgnoreCase("CONFIRMED")) {

                            // This is where the processing dialog left open after a captured
                            // payment is closed.
                            bookingProcessingDialog.dismiss();
                            // The revenue reported is totalPayablePrice, the amount the user pays,
                            // not totalPrice.
                            SingularEvents.hitSingularCustomRevenue("booking_successful", CreateSingularBodies.createBookingSuccessful(bookingConfirmedData.bookingCode, bookingConfirmedData.mobileNo + "", StaticFields.getConnectionName()
                                    , selectedBusStorageManager.getSelectedBusObject().serviceName, SingularDateMethods.getDepartureArrivalDateFromMillies(bookingConfirmedData.boardingPoint.time),
                                    SingularDateMethods.getDepartureArrivalDateFromMillies(bookingConfirmedData.dropPoint.time), bookingConfirmedData.dropPoint.city
                                    , SingularDateMethods.getTripDateFromMillies(bookingConfirmedData.boardingPoint.time), SingularDateMethods.getTripDateFromMillies(bookingConfirmedData.dropPoint.time),
                                    bookingConfirmedData.tripChart.size() + ""), priceObject.totalPayablePrice);

                            SingularEvents.hitSingularEvent("booking_city", CreateSingularBodies.createBookingCity(bookingConfirmedData.boardingPoint.city));

                        } else if (bookingConfirmedData.status.equalsIgnoreCase("CREATED")) {
                            // hit the Login Api
                            hitPNRLoginDialog(pnrDetailsBookingUrl);

                        } else if (bookingConfirmedData.status.equalsIgnoreCase("FAILED")) {
                            // The dialog isn't dismissed on this path. Any status other than the
                            // three checked is stored and nothing more happens.
                            openPaymentFailed();
                        }


                    } catch (Exception e) {
                        UsedMethods.exceptionLog(e);
                    }
                }
            }
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * Same parsing as parsePnrBookingDetail, but the progress dialog is closed first, whatever the
     * reply. Only CONFIRMED triggers anything after the booking is stored.
     */
    public void parsePnrBookingLogin(ArgumentData data) {
        zingbusProgressHelper.dismissProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(data.response);
            if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {

                JSONArray jsonArray;
                jsonArray = new JSONArray(jsonObject.getString("data"));
                if (jsonArray.length() > 0) {
                    jsonObject = jsonArray.getJSONObject(0);

                    // Get the booking detail on the bases of booking code Id
                    try {

                        bookingConfirmedData = parseBookingConfirmation(jsonObject);

                        bookingConfirmedStorageManager.storeBookingConfirmedObject(bookingConfirmedData);

                        if (bookingConfirmedData.status.equalsIgnoreCase("CONFIRMED")) {

                            SingularEvents.hitSingularCustomRevenue("booking_successful", CreateSingularBodies.createBookingSuccessful(bookingConfirmedData.bookingCode,
                                    bookingConfirmedData.mobileNo + "",
                                    StaticFields.getConnectionName(),
                                    selectedBusStorageManager.getSelectedBusObject().serviceName,
                                    SingularDateMethods.getDepartureArrivalDateFromMillies(bookingConfirmedData.boardingPoint.time),
                                    SingularDateMethods.getDepartureArrivalDateFromMillies(bookingConfirmedData.dropPoint.time),
                                    bookingConfirmedData.dropPoint.city,
                                    SingularDateMethods.getTripDateFromMillies(bookingConfirmedData.boardingPoint.time),
                                    SingularDateMethods.getTripDateFromMillies(bookingConfirmedData.dropPoint.time), bookingConfirmedData.tripChart.size() + ""), priceObject.totalPayablePrice);

                            SingularEvents.hitSingularEvent("booking_city", CreateSingularBodies.createBookingCity(bookingConfirmedData.boardingPoint.city));

                        }
                    } catch (Exception e) {
                        UsedMethods.exceptionLog(e);
                    }
                }
            }
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * Stores the offers and refreshes the coupon label. When showCouponDialog is set, it also logs
     * the view and opens the offers screen.
     */
    public void parseAllCoupons(ArgumentData data) {

        // The progress bar is hidden before parsing, so it is gone even if parsing fails.
        showHideProgressBar(false);
        // Only JSONException is caught here. Other exceptions from the parser or the fields below
        // reach the caller.
        try {
            JSONObject jsonData = new JSONObject(data.response);
            if (jsonData.getString("statusCode").equalsIgnoreCase("ok")) {
                OffersModel offersData = OffersParser.parseData(data, zingbusAppStorage);
                couponsStorage.setOffersData(offersData);

                // The count is reset and then built from four lists, with a null list counting as
                // zero. Example: 2 bank, null gold, 3 trip and 1 free-cancellation offers give 6.
                totalCoupon = 0;

                if (offersData.bankOffers != null) {
                    totalCoupon = totalCoupon + offersData.bankOffers.size();
                }
                if (offersData.goldCoupons != null) {
                    totalCoupon = totalCoupon + offersData.goldCoupons.size();
                }
                if (offersData.tripCoupons != null) {
                    totalCoupon = totalCoupon + offersData.tripCoupons.size();
                }
                if (offersData.freeCancellationCoupons != null) {
                    totalCoupon = totalCoupon + offersData.freeCancellationCoupons.size();
                }


                if (showCouponDialog) {

                    //region CLEVERTAP EVENT
                    try {
                        final HashMap<String, Object> eventProperties = new HashMap<>();
                        eventProperties.put("view_from", "Checkout");
                        eventProperties.put("mobile_number", profileStorageManager.getMobileNumber());
                        eventProperties.put("from_city", selectedBusStorageManager.getSelectedBusObject().fromCity);
                        eventProperties.put("to_city", selectedBusStorageManager.getSelectedBusObject().toCity);
                        eventProperties.put("service_name", selectedBusStorageManager.getSelectedBusObject().serviceName);
                        eventProperties.put("departure_time", selectedBusStorageManager.getSelectedBusObject().startTime);
                        eventProperties.put("trip_date", new Date(UsedMethods.getMilliesFromDate(finalDate)));
                        // The later checks override earlier ones. A connecting trip is always
                        // "FIRSTMILECONNECTING", even when it is also GDS. Otherwise GDS wins over
                        // zingbus or valuebus.
                        String tripInventoryType = selectedBusStorageManager.getSelectedBusObject().isZingbus ? "zingbus" : "valuebus";
                        if (selectedBusStorageManager.getSelectedBusObject().isGdsTrip) {
                            tripInventoryType = "GDS";
                        }

                        if ((selectedBusStorageManager.getSelectedBusObject().isGdsConnectingTrip || selectedBusStorageManager.getSelectedBusObject().isCoreConnectingTrip)) {
                            tripInventoryType = "FIRSTMILECONNECTING";
                        }
                        eventProperties.put("inventory_type", tripInventoryType);
                        eventProperties.put("booking_amount", priceObject.totalPayablePrice);
                        eventProperties.put("zingcash_amount", priceObject.zingCashDiscount);
                        eventProperties.put("coupon_amount", priceObject.couponValue);
                        eventProperties.put("zingprime_amount", priceObject.zingpassDiscount);
                        eventProperties.put("climes_amount", priceObject.climes);
                        eventProperties.put("insurance_amount", priceObject.travelInsurancePrice);
                        CTUtility.hitEvent("View Offers Clicked", eventProperties);
                    } catch (Exception ex) {
                        UsedMethods.exceptionLog(ex);
                    }
                    //endregion CLEVERTAP EVENT

                    boolean isPrimeEnabled = zingFirstStorage.getIsZingpassCheckBoxAvailable() && zingstoreProfile.getStatus().equalsIgnoreCase("ACTIVE");
                    // The purchase flag is passed on only while getShowZingPass() is true.
                    // Otherwise it is always false.
                    boolean isPurchasePrime = false;
                    if (zingFirstStorage.getShowZingPass()) {
                        isPurchasePrime = addValueCardForPurchase;
                    }
                    Intent intent = new Intent(CheckOutActivity.this, ViewOffersActivity.class);
                    intent.putExtra("isPayAtBoarding", isPayAtBoarding);
                    intent.putExtra("useEarlyAccessCard", useEarlyAccessCard);
                    intent.putExtra("purchaseAndUseEarlyAccessCard", purchaseAndUseEarlyAccessCard);
                    intent.putExtra("earlyAccessCardDiscount", priceObject.earlyAccessCardDiscount);
                    intent.putExtra("earlyAccessCardSavingsOnTrip", earlyAccessCardSavingsOnTrip);
                    intent.putExtra("prime", isPrimeEnabled);
                    intent.putExtra("purchasePrime", isPurchasePrime);
                    intent.putExtra("isEmailValidated", isEmailValidated);
                    intent.putExtra("insurance_checkbox_checked", insurance_checkbox.isChecked());
                    intent.putExtra("showTravelInsuranceCheckBox", showTravelInsuranceCheckBox);
                    intent.putExtra("chxbox_checkout_climes", isClimesChecked);
                    intent.putExtra("isMarketPlace", isMarketPlace);
                    // The contact fields are passed on trimmed.
                    intent.putExtra("booking_number", et_booking_number.getText().toString().trim());
                    intent.putExtra("booking_mail", et_booking_mail.getText().toString().trim());
                    intent.putExtra("seatArray", StaticFields.getSeatArray());
                    intent.putExtra("BOOKING_fromCity", StaticFields.getBOOKING_fromCity());
                    intent.putExtra("BOOKING_toCity", StaticFields.getBOOKING_toCity());
                    intent.putExtra("getTripsBookingDate", StaticFields.getGetTripsBookingDate());
                    intent.putExtra("BOOKING_tripId", StaticFields.getBOOKING_tripId());
                    intent.putExtra("BOOKING_scheduleId", StaticFields.getBOOKING_scheduleId());
                    intent.putExtra("BOOKING_fromStationId", StaticFields.getBOOKING_fromStationId());
                    intent.putExtra("BOOKING_toStationId", StaticFields.getBOOKING_toStationId());
                    intent.putExtra("isVirtual", StaticFields.isIsVirtual());
                    intent.putExtra("isGdsTrip", selectedBusStorageManager.getSelectedBusObject().isGdsTrip);
                    intent.putExtra("serviceId", selectedBusStorageManager.getSelectedBusObject().serviceId);
                    intent.putExtra("gdsType", selectedBusStorageManager.getSelectedBusObject().gdsType);

                    intent.putExtra("zingCashChecked", zingcash_checkbox.isChecked());
                    intent.putExtra("isLoyaltyPassTrip", isLoyaltyPassTrip);
                    intent.putExtra("useLoyaltyPass", useLoyaltyPass);
                    intent.putExtra("isLoyaltyPassUser", isLoyaltyPassUser);
                    intent.putExtra("purchaseAndUseLoyaltyPass", purchaseAndUseLoyaltyPass);

                    // The int cast drops any fraction: 499.75 becomes 499.
                    intent.putExtra("booking_amount", (int) priceObject.totalPrice);
                    intent.putExtra("paid_amount", (int) priceObject.totalPayablePrice);
                    intent.putExtra("climes_amount", priceObject.climes);
                    intent.putExtra("fromStnName", fromStnName);
                    intent.putExtra("toStnName", toStnName);
                    // These three extras are present only for connecting trips. For other trips
                    // they are absent, not false.
                    if ((selectedBusStorageManager.getSelectedBusObject().isGdsConnectingTrip || selectedBusStorageManager.getSelectedBusObject().isCoreConnectingTrip)) {
                        intent.putExtra("isFmcTrip", true);
                        intent.putExtra("csid", selectedBusStorageManager.getSelectedBusObject().csid);
                        intent.putExtra("tripInventoryType", "FIRSTMILECONNECTING");
                    }

                    // The age and gender lists are saved to storage before the offers screen
                    // starts.
                    passengerDetailStorageManager.setAgeList(getAgeList(false));
                    passengerDetailStorageManager.setGenderList(getGenderList());

                    startActivity(intent);
                }
            }

            // This block runs even when statusCode isn't "ok". In that case the label shows the
            // count left by an earlier call.
            if (isCouponApplied) {
                coupon_saved_amount.setVisibility(View.VISIBLE);
                tv_remove.setVisibility(View.VISIBLE);
                tv_my_offers.setVisibility(View.VISIBLE);

                view_offers_coupon.setVisibility(View.GONE);

                tv_used_coupon.setText(staticCouponCode + " Applied!");
                tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.weltavik.zingbus.R.drawable.ic_checkout_offer_applied, 0);
                // The saved amount is shown with its fraction dropped: 120.5 displays as 120.
                coupon_saved_amount.setText("You are saving ₹" + (int) priceObject.couponValue + " with this coupon");
            } else {
                // The trailing spaces are part of the displayed label.
                tv_used_coupon.setText(totalCoupon + " Offers Available  ");
                tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } catch (JSONException e) {
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * Reuses the purchase confirmation layout to show a failure. Its background image is hidden.
     * Touching outside does not close it; only the close icon or the okay button does.
     */
    private void failedToPurchaseValueCard() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.zing_first_purchase_conf_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        ImageView success_iV = dialog.findViewById(R.id.success_iV);
        TextView tvDescription = dialog.findViewById(R.id.tvDescription);
        ImageView bgImg = dialog.findViewById(R.id.bgImg);
        bgImg.setVisibility(View.GONE);

        tvTitle.setText(getString(R.string.oops));
        tvDescription.setText(getString(R.string.zing_card_purchase_failed));
        success_iV.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.failed_coupon_ic));

        ImageView imageClose = dialog.findViewById(R.id.imageClose);
        imageClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
        TextView btnOkay = dialog.findViewById(R.id.btnOkay);
        btnOkay.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Shows the server's details text in a bottom sheet. Used when the status is gdsFailed.
     */
    private void openFemaleBottomSheet(String description) {
        FemaleSeatsInfoBottomSheetFragment bottomSheetDialogFragment = new FemaleSeatsInfoBottomSheetFragment(description);
        bottomSheetDialogFragment.show(getSupportFragmentManager(), "tag");
    }

    /**
     * Handles the book-now reply. Checks run in this order: limit exceeded, already confirmed,
     * amount to pay, then payment.
     */
    public void parseBookNow(ArgumentData argumentData) {
        try {
            JSONObject jsonObject = new JSONObject(argumentData.response);
            String statusCode = jsonObject.getString("statusCode");

            // The progress dialog is closed before any branching, so every path below leaves it
            // closed. If statusCode is missing, the outer catch closes it instead.
            zingbusProgressHelper.dismissProgressDialog();

            if (statusCode.equalsIgnoreCase("ok")) {
                JSONObject dataObject = new JSONObject(jsonObject.getString("data"));

                try {
                    // The mere presence of limitExceeded wins over every other field. Its value is
                    // never read; only the details text is shown.
                    if (dataObject.has("limitExceeded")) {
                        Toast.makeText(this, "" + dataObject.getString("details"), Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (dataObject.has("bookingStatus")) {
                        // A null bookingStatus is treated like a booking that is not confirmed and
                        // falls through to the payment path.
                        if (!dataObject.isNull("bookingStatus")) {
                            String bookingStatus = dataObject.getString("bookingStatus");
                            if (bookingStatus.equalsIgnoreCase("CONFIRMED")) {
                                bookingStatus = dataObject.getString("bookingStatus");
                                String bookingCode = dataObject.getString("bookingCode");
                                String bookingCollection = dataObject.getString("bookingType");
                                pnr = bookingCode;
                                String sessionId = dataObject.getString("sessionId");
                                StaticFields.setSession(sessionId);

                                String url = MyUrls.BOOKING_DETAILS;
                                Intent goToMyTickets = new Intent(this, TicketDetailsActivity.class);
                                goToMyTickets.putExtra("bookingCollection", bookingCollection);
                                goToMyTickets.putExtra("pnr", bookingCode);
                                goToMyTickets.putExtra("isFromBooking", true);
                                startActivity(goToMyTickets);
                                return;
                            }
                        }
                    }
                    // A payable amount that is not above zero ends here: no order is stored, no
                    // checkout event is sent and no payment sheet opens.
                    if (!(priceObject.totalPayablePrice > 0)) return;

                    // getString throws when a key is missing, which lands in the inner catch and
                    // skips both the event and the payment.
                    order = dataObject.getString("order");
                    StaticFields.setSession(dataObject.getString("sessionId"));
                    pnr = dataObject.getString("bookingCode");

                    //Singular checkout event
                    String boardingPoint = selectedBusStorageManager.getSelectedBusObject().fromCity;
                    String droppingPoint = selectedBusStorageManager.getSelectedBusObject().toCity;
                    String boardingPointID = fromStnName;
                    String droppingPointID = toStnName;
                    String travelDate = SingularDateMethods.getTripDateFromMillies(selectedBusStorageManager.getSelectedBusObject().startTimeInMillscity);
                    String busType = selectedBusStorageManager.getSelectedBusObject().vehicleType;
                    String operatorName = selectedBusStorageManager.getSelectedBusObject().serviceName;
                    String connectionID = StaticFields.getConnectionName();
                    String price = String.valueOf(priceObject.totalPayablePrice);
                    String phoneNo = bookingPostData.mobileNo;
                    String emailAddress = bookingPostData.email;
                    String promoCode = bookingPostData.couponCode;


                    // This checkout event is sent only on the payment path, never for confirmed or
                    // zero-amount bookings. The two flags are "not a zingbus service" and "partial
                    // payment allowed".
                    SingularEvents.hitSingularEvent("booking_checkout", CreateSingularBodies.createBookingCheckout(
                            boardingPoint,
                            droppingPoint,
                            boardingPointID,
                            droppingPointID,
                            travelDate,
                            busType,
                            operatorName,
                            connectionID,
                            price,
                            phoneNo,
                            emailAddress,
                            promoCode,
                            !selectedBusStorageManager.getSelectedBusObject().isZingbus,
                            selectedBusStorageManager.getSelectedBusObject().isPartialPaymentAllowed
                    ));

                    // Without sdkPayload nothing more happens and the user stays on this screen.
                    if (dataObject.has("sdkPayload")) {
                        //Starting method to display DortarixView

                        JSONObject sdkPayload = dataObject.getJSONObject("sdkPayload");
                        startDortaRixPayments(sdkPayload);
                    }

                } catch (Exception e) {
                    zingbusProgressHelper.dismissProgressDialog();
                    UsedMethods.exceptionLog(e);
                    Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
                }

            } else {
                // gdsFailed keeps the screen and shows the server's details text. Any other status
                // shows a toast and rebuilds the activity.
                if (statusCode.equalsIgnoreCase("gdsFailed")) {
                    openFemaleBottomSheet(jsonObject.getString("details"));
                    return;
                }
                Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
                recreate();
            }
        } catch (Exception e) {
            zingbusProgressHelper.dismissProgressDialog();
            UsedMethods.exceptionLog(e);
            Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Unlike parseBookNow, this redraws the fare summary and sends both events before the data
     * object is read. They are sent even when the booking turns out to be already confirmed.
     */
    @SuppressLint("SetTextI18n")
    public void parseBookNowZingCash(ArgumentData argumentData) {
        try {
            JSONObject jsonObject = new JSONObject(argumentData.response);
            String status = jsonObject.getString("statusCode");

            zingbusProgressHelper.dismissProgressDialog();

            if (status.equalsIgnoreCase("ok")) {
                int rupeesSaved = 0;
                // Each price part is cast to int on its own before adding, so fractions drop per
                // term: 500.7 base, 20 insurance and 25.6 GST give 500 + 20 + 25 = 545, not 546.
                int totalFare = (int) priceObject.basePrice + (int) priceObject.travelInsurancePrice + (int) priceObject.gst
                        + priceObject.zingpassPrice + priceObject.loyaltyPassPrice + priceObject.earlyAccessCardPrice;

                if (isClimesChecked) {
                    totalFare += priceObject.climes;
                }

                tvTotalFareValue.setText("₹" + totalFare);
                // Both labels are hidden first so a saving shown by an earlier response does not
                // stay visible when this one has none.
                tvTotalFareValue.setVisibility(View.GONE);
                tvSavedValue.setVisibility(View.GONE);
                tvTotalFareDiscountedValue.setText("₹" + (int) priceObject.totalPayablePrice);
                // Saving is the truncated full fare minus the truncated payable amount: 545 - 495
                // shows "You saved ₹50". When it is zero or negative, both extra labels stay
                // hidden.
                rupeesSaved = totalFare - (int) priceObject.totalPayablePrice;
                if (rupeesSaved > 0) {
                    // The strike-through flag is OR-ed in and never cleared here, so it stays on
                    // the view once set.
                    tvTotalFareValue.setPaintFlags(tvTotalFareValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvSavedValue.setVisibility(View.VISIBLE);
                    tvTotalFareValue.setVisibility(View.VISIBLE);
                    tvTotalFareDiscountedValue.setText("₹" + (int) priceObject.totalPayablePrice);
                    tvSavedValue.setText("You saved ₹" + rupeesSaved);
                }
                tv_total_fare.setText("₹" + (int) priceObject.totalPayablePrice);
                int selectedSeats = StaticFields.getSelectedSeatNumber().size();
                tv_total_seat.setText("for " + selectedSeats + " Seat");
                bt_book_now.setText("Pay Now");

                SingularEvents.hitSingularEvent("booking_checkout", CreateSingularBodies.createBookingCheckout(
                        selectedBusStorageManager.getSelectedBusObject().fromCity,
                        selectedBusStorageManager.getSelectedBusObject().toCity,
                        fromStnName,
                        toStnName,
                        SingularDateMethods.getTripDateFromMillies(selectedBusStorageManager.getSelectedBusObject().startTimeInMillscity),
                        selectedBusStorageManager.getSelectedBusObject().vehicleType,
                        selectedBusStorageManager.getSelectedBusObject().serviceName,
                        StaticFields.getConnectionName(),
                        String.valueOf(priceObject.totalPayablePrice),
                        bookingPostData.mobileNo,
                        bookingPostData.email,
                        bookingPostData.couponCode,
                        !selectedBusStorageManager.getSelectedBusObject().isZingbus,
                        selectedBusStorageManager.getSelectedBusObject().isPartialPaymentAllowed
                ));

                // The discount is sent as a whole number; any fractional part is dropped.
                SingularEvents.hitSingularEvent("zingcash_apply", CreateSingularBodies.createZingcashApply("" + (int) priceObject.zingCashDiscount));

                JSONObject dataObject = new JSONObject(jsonObject.getString("data"));

                // Confirmed goes straight to the ticket. Otherwise payment starts only for a
                // positive amount. A zero amount that is not confirmed does nothing further.
                if (dataObject.has("bookingStatus") && !dataObject.isNull("bookingStatus")
                        && dataObject.getString("bookingStatus").equalsIgnoreCase("CONFIRMED")) {
                    String sessionId = dataObject.getString("sessionId");
                    StaticFields.setSession(sessionId);
                    String bookingCode = dataObject.getString("bookingCode");
                    String bookingCollection = dataObject.getString("bookingType");
                    pnr = bookingCode;
                    String url = MyUrls.BOOKING_DETAILS;
                    zingbusProgressHelper.dismissProgressDialog();

                    Intent goToMyTickets = new Intent(this, TicketDetailsActivity.class);
                    goToMyTickets.putExtra("bookingCollection", bookingCollection);
                    goToMyTickets.putExtra("pnr", bookingCode);
                    goToMyTickets.putExtra("isFromBooking", true);
                    startActivity(goToMyTickets);
                } else if (priceObject.totalPayablePrice > 0) {
                    order = dataObject.getString("order");
                    StaticFields.setSession(dataObject.getString("sessionId"));
                    pnr = dataObject.getString("bookingCode");
                    if (dataObject.has("sdkPayload")) {
                        JSONObject sdkPayload = dataObject.getJSONObject("sdkPayload");
                        startDortaRixPayments(sdkPayload);
                    }
                }

            } else {
                if (status.equalsIgnoreCase("gdsFailed")) {
                    openFemaleBottomSheet(jsonObject.getString("details"));
                    return;
                }
                zingbusProgressHelper.dismissProgressDialog();
                Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
                recreate();
            }
        } catch (Exception e) {
            zingbusProgressHelper.dismissProgressDialog();
            Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
        }
    }

    public void parseRemoveCoupon(ArgumentData argumentData) {
        try {
            // Service and connection names are set before the response is parsed, so they change
            // even when the call failed.
            StaticFields.setServiceName(selectedBusStorageManager.getSelectedBusObject().serviceName);
            // The connection name is built as "<from> - <to>", for example "A - B".
            StaticFields.setConnectionName(StaticFields.getBOOKING_fromCity() + " - " + StaticFields.getBOOKING_toCity());
            JSONObject jsonObject = new JSONObject(argumentData.response);
            String status = jsonObject.getString("statusCode");

            if (status.equalsIgnoreCase("ok")) {
                // Only the first entry of data is used. An empty array throws into the outer catch
                // and leaves the coupon state unchanged.
                JSONObject dataObject = jsonObject.getJSONArray("data").getJSONObject(0);

                String couponCode = dataObject.getString("couponCode");
                String couponDesc = dataObject.getString("description");
                String couponType = dataObject.getString("couponType");
                // couponValue is an empty string when the response has no such key.
                String couponValue = "";
                if (dataObject.has("couponValue")) {
                    couponValue = dataObject.getString("couponValue");
                }
                // Analytics is wrapped on its own so a failure there does not stop the coupon
                // reset below.
                try {
                    FirebaseHelper.booking_checkout_coupon_remove(couponCode,
                            couponValue, couponType, couponDesc, StaticFields.getBOOKING_fromCity(), StaticFields.getBOOKING_toCity(), fromStnName, toStnName,
                            finalDate, selectedBusStorageManager.getSelectedBusObject().type, StaticFields.getServiceName(),
                            StaticFields.getConnectionName(), priceObject.basePrice + "", priceObject.totalPayablePrice + "");
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                }

                // The reset happens only on an ok status. Any other status is ignored and the
                // coupon stays marked as applied.
                isCouponApplied = false;
                flag = 0;

                // Prices are fetched again so the totals no longer include the removed coupon.
                hitZingCashApi();
            }


        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only when the passenger screen marker is "checkout". Slots 0 to 9 are checked, so
        // every per-passenger view list needs at least ten entries, and the seat list needs an
        // entry at each index whose stored name is not empty.
        if (StaticFields.getPassengerUiCheck().equals("checkout")) {
            for (int i = 0; i < 10; i++) {
                // A slot with an empty stored name is skipped and its views are left as they are.
                if (!passengerDetailStorageManager.getDataForPassengerNo(i).getName().isEmpty()) {
                    PassengerData passengerData = passengerDetailStorageManager.getDataForPassengerNo(i);
                    et_booking_name_list.get(i).setText(passengerData.getName());
                    et_age_list.get(i).setText(passengerData.getAge().trim());
                    // On a female-reserved seat the group is forced to female and locked. A stored
                    // "M" is flagged in red with a toast instead of being accepted.
                    if (StaticFields.getMySeatGraphModelList().get(i).isReservedForFemale) {
                        rg_list.get(i).check(rb_female_list.get(i).getId());
                        rg_list.get(i).setEnabled(false);
                        rg_list.get(i).setFocusable(false);
                        rg_list.get(i).setClickable(false);
                        // The gender is compared after trimming, so " M" also counts as male.
                        if (passengerData.getGender().trim().equals("M")) {// This seat is reserved for female
                            Toast.makeText(this, "This seat is reserved for female.", Toast.LENGTH_SHORT).show();
                            ll_booking_name_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.name_border_red));
                            imv_booking_name_list.get(i).setVisibility(View.VISIBLE);
                            et_age_list.get(i).setBackground(ContextCompat.getDrawable(this, R.drawable.name_border_red));
                            if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                rb_female_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.female_zb_available));
                            } else {
                                rb_female_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.female_vb_available));
                            }
                            rb_male_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.male_red));
                        } else {
                            ll_booking_name_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.name_border_green));
                            imv_booking_name_list.get(i).setVisibility(View.VISIBLE);
                            et_age_list.get(i).setBackground(ContextCompat.getDrawable(this, R.drawable.name_border_green));
                            // Enable female
                            femaleEnabled(i);
                            rb_male_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.male_blocked));
                        }
                    } else if (StaticFields.getMySeatGraphModelList().get(i).isReservedForMale) {
                        rg_list.get(i).check(rb_male_list.get(i).getId());
                        rg_list.get(i).setEnabled(false);
                        rg_list.get(i).setFocusable(false);
                        rg_list.get(i).setClickable(false);
                        if (passengerData.getGender().trim().equals("M")) {
                            ll_booking_name_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.name_border_green));
                            imv_booking_name_list.get(i).setVisibility(View.VISIBLE);
                            et_age_list.get(i).setBackground(ContextCompat.getDrawable(this, R.drawable.name_border_green));
                            // Enable Male
                            maleEnabled(i);
                            rb_female_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.female_blocked));
                        } else {// This seat is reserved for Male
                            Toast.makeText(this, "This seat is reserved for male.", Toast.LENGTH_SHORT).show();
                            ll_booking_name_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.name_border_red));
                            imv_booking_name_list.get(i).setVisibility(View.VISIBLE);
                            et_age_list.get(i).setBackground(ContextCompat.getDrawable(this, R.drawable.name_border_red));
                            if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                rb_male_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.male_zb_available));
                            } else {
                                rb_male_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.male_vb_available));
                            }
                            rb_female_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.female_red));
                        }
                    } else {
                        // On an unreserved seat the group stays editable. Any trimmed gender other
                        // than "M" selects female.
                        rg_list.get(i).setEnabled(true);
                        rg_list.get(i).setFocusable(true);
                        rg_list.get(i).setClickable(true);
                        ll_booking_name_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.name_border_green));
                        imv_booking_name_list.get(i).setVisibility(View.VISIBLE);
                        et_age_list.get(i).setBackground(ContextCompat.getDrawable(this, R.drawable.name_border_green));

                        if (passengerData.getGender().trim().equals("M")) {
                            rg_list.get(i).check(rb_male_list.get(i).getId());
                            maleEnabled(i);
                            if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                rb_female_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.female_zb_available));
                            } else {
                                rb_female_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.female_vb_available));
                            }
                        } else {
                            rg_list.get(i).check(rb_female_list.get(i).getId());
                            femaleEnabled(i);
                            if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                rb_male_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.male_zb_available));
                            } else {
                                rb_male_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.male_vb_available));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This empties all ten passenger slots. The next onResume can refill a slot only if
        // another screen stores a name for it while this one is paused.
        setPassengerData();
    }

    public void setPassengerData() {
        passengerDetailStorageManager.setPassengerOneData("", "", "");
        passengerDetailStorageManager.setPassengerTwoData("", "", "");
        passengerDetailStorageManager.setPassengerThreeData("", "", "");
        passengerDetailStorageManager.setPassengerFourData("", "", "");
        passengerDetailStorageManager.setPassengerFiveData("", "", "");
        passengerDetailStorageManager.setPassengerSixData("", "", "");
        passengerDetailStorageManager.setPassengerSevenData("", "", "");
        passengerDetailStorageManager.setPassengerEightData("", "", "");
        passengerDetailStorageManager.setPassengerNineData("", "", "");
        passengerDetailStorageManager.setPassengerTenData("", "", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregisters from EventBus. errorOtpHandler must already be set here, because
        // removeCallbacks is called on it unguarded.
        EventBus.getDefault().unregister(this);
        // These resets clear the coupon and pay-at-boarding state, so values from this checkout do
        // not carry over.
        staticCouponCode = "";
        isPayAtBoarding = false;
        errorOtpHandler.removeCallbacks(errOtpRunnable);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This only marks that state was saved. No other checkout data is put in the bundle.
        outState.putBoolean("state", true);
    }

    @Override
    public void onBackPressed() {
        // The back press is handled here only when handleBackPress returns true. Otherwise nothing
        // happens.
        if (hyperServicesHolder.handleBackPress()) {
            // The feedback sheet shows at most once per 24 hours, and only after more than one
            // search. A stored time of 0 means it has never been shown.
            long lastCheckoutPopupTime = zingbusAppStorage.getCheckoutPopupTime();
            if (lastCheckoutPopupTime == 0) {
                if (zingbusAppStorage.getSearchCount() > 1) {
                    zingbusAppStorage.storeCheckoutPopupTime(UsedMethods.getCurrentMillies());
                    showWhatWentWrongBtmSheet();
                    // Returning here means this back press only opens the sheet. The screen stays
                    // until the next press.
                    return;
                }
            } else if ((UsedMethods.getCurrentMillies() - lastCheckoutPopupTime) > (1000 * 60 * 60 * 24) && zingbusAppStorage.getSearchCount() > 1) {
                zingbusAppStorage.storeCheckoutPopupTime(UsedMethods.getCurrentMillies());
                showWhatWentWrongBtmSheet();
                return;
            }

            try {
                // flow 1 hides both sections and finishes. flow 0 runs the default back behaviour
                // and then finishes. flow 2 shows the sections again and stays open. Any other
                // value shows the sections, finishes, and sets flow to 1.
                if (flow == 1) {
                    sv_booking_details.setVisibility(View.GONE);
                    rl_payment_checkout.setVisibility(View.GONE);
                    flow = 0;
                    backPressNotification();
                    finish();
                } else if (flow == 0) {
                    super.onBackPressed();
                    backPressNotification();
                    finish();
                } else if (flow == 2) {
                    sv_booking_details.setVisibility(View.VISIBLE);
                    rl_payment_checkout.setVisibility(View.VISIBLE);
                    flow = 0;
                } else {
                    sv_booking_details.setVisibility(View.VISIBLE);
                    rl_payment_checkout.setVisibility(View.VISIBLE);
                    backPressNotification();
                    finish();
                    flow = 1;
                }
            } catch (Exception exception) {
                UsedMethods.exceptionLog(exception);
            }

        }
    }

    private void backPressNotification() {
        // This applies only when the screen was opened from a notification. The seat-booking
        // screen is reopened with the stored from and to station ids joined by " - ".
        if (getIntent().getBooleanExtra("notification", false)) {
            NotificationStorage notificationStorage = new NotificationStorage();
            Intent intent = new Intent(this, BookSeatsActivity.class);
            intent.putExtra("notification", true);
            intent.putExtra("key", notificationStorage.getFromStationId() + " - " + notificationStorage.getToStationId());
            startActivity(intent);
        }
    }

    /**
     * Joins the names into one sentence. For example, ["A"] gives "A", ["A","B"] gives "A and B",
     * and ["A","B","C"] gives "A, B and C". An empty list leaves the sentence without a name.
     */
    public void ageChangedWarningDialog(List<String> names) {
        Dialog mDialog = new Dialog(this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.v2_checkout_age_change_dialog);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog cannot be dismissed by tapping outside, so the user must press close or OK.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        TextView title = mDialog.findViewById(R.id.tvTitle);
        String nameString = "The Payable Amount will be updated because passenger ";
        for (int i = 0; i < names.size(); i++) {
            if (i == 0) {
                nameString = nameString + names.get(i);
            } else if (i == names.size() - 1) {
                nameString = nameString + " and " + names.get(i);
            } else {
                nameString = nameString + ", " + names.get(i);
            }
        }
        nameString = nameString + " age has been edited.";
        title.setText(nameString);
        ImageView imageView = mDialog.findViewById(R.id.imageClose);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // Only OK calls hitZingCashApi to refresh the payable amount. Close just dismisses the
        // dialog.
        TextView okButton = mDialog.findViewById(R.id.btnOkay);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hitZingCashApi();
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void showInsuranceDetails() {
        insuranceDetailsDialog();
    }

    public void setUpZingcashUi() {
        // Every zingcash view is hidden first, and each branch below then shows only what it
        // needs.
        zingcash_checkbox.setVisibility(View.GONE);
        txt_usablezincash.setVisibility(View.GONE);
        dot_view_zingcash.setVisibility(View.GONE);
        tv_use_zingcash.setVisibility(View.GONE);
        txt_checkout_zingbalance.setVisibility(View.GONE);
        preferences = getSharedPreferences(StaticFields.getSHARED_PREF_NAME(), Context.MODE_PRIVATE);
        // The branch is chosen by the balance in shared preferences, but the text shows the
        // balance from zingCashStorage.
        int zingCash = preferences.getInt(StaticFields.getSHARED_PREF_ZINGCASH(), 0);
        if (zingCash > 0) {
            // A flag that was never set is treated as false and stored that way.
            if (isZingCashCheckBoxAvailable == null) {
                isZingCashCheckBoxAvailable = false;
            }
            // Only when the flag is true can the user opt in with the checkbox. Otherwise the
            // balance is shown as plain text.
            if (isZingCashCheckBoxAvailable) {
                tv_use_zingcash.setVisibility(View.VISIBLE);
                tv_use_zingcash.setText(R.string.use_zingcash);
                zingcash_checkbox.setVisibility(View.VISIBLE);
                dot_view_zingcash.setVisibility(View.VISIBLE);
                txt_checkout_zingbalance.setText(zingCashStorage.getZingCash() + " zingcash available");
                txt_checkout_zingbalance.setVisibility(View.VISIBLE);
            } else {
                tv_use_zingcash.setVisibility(View.VISIBLE);
                tv_use_zingcash.setText(zingCashStorage.getZingCash() + " Zingcash Available");
                txt_checkout_zingbalance.setVisibility(View.GONE);
                zingcash_checkbox.setVisibility(View.GONE);
                dot_view_zingcash.setVisibility(View.GONE);
            }

        } else {
            zingcash_checkbox.setVisibility(View.GONE);
            tv_use_zingcash.setText(R.string.no_zingcash);
            tv_use_zingcash.setVisibility(View.VISIBLE);
            txt_checkout_zingbalance.setVisibility(View.GONE);
            dot_view_zingcash.setVisibility(View.GONE);
        }
    }

    public void showSavingsDialog(int responseAmt, boolean is_festive_coupon, final JSONObject couponObj) {
        // Amounts below 1 return before the session flag is touched, so a later call can still
        // show the dialog.
        if (responseAmt < 1) return;
        if (!isCheckoutSession) return;
        // Clearing the flag limits this to one savings dialog per checkout session.
        isCheckoutSession = false;
        // The festive coupon dialog takes precedence over the normal savings dialog.
        if (is_festive_coupon) {
            showFestiveCouponDialog(couponObj, responseAmt);
            return;
        }
        if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.checkout_savings_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setCanceledOnTouchOutside(false);
            ImageView close = dialog.findViewById(R.id.close_ic);
            TextView savings_txt = dialog.findViewById(R.id.savingTxt);
            TextView okay_btn = dialog.findViewById(R.id.yayBtn);
            if (!selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                okay_btn.setBackground(ContextCompat.getDrawable(context, R.drawable.checkout_saving_dialog_btn_green_bg));
            }
            savings_txt.setText("₹" + responseAmt);
            ImageView bgAnim = dialog.findViewById(R.id.bgAnim);
            close.setOnClickListener(v -> dialog.dismiss());
            okay_btn.setOnClickListener(v -> dialog.dismiss());
            // This guards against calling show() on a dialog that is already visible.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else {
            if (responseAmt > 0) {
                valueBusSavingsDialog(responseAmt);
            }
        }
    }

    public void showFreeReturnCouponDialog(String code) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_free_return_coupon_applied);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Unlike the dialog above, this one can be dismissed by tapping outside or with back.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        Button btnOkay = dialog.findViewById(R.id.btnOkay);
        ImageView cross = dialog.findViewById(R.id.cross);
        TextView title = dialog.findViewById(R.id.tvTitle);

        // The title reads, for example, "CODE Applied!" for the code passed in.
        title.setText(code + " Applied!");

        btnOkay.setOnClickListener(v -> {
            dialog.dismiss();
        });

        cross.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * States of the corporate email panel, which contactDetailsVisibility switches between.
     */
    enum VERIFY_EMAIL_VISIBILITY {
        DEFAULT,
        VERIFY_EMAIL,
        ENTER_OTP,
        OTP_VERIFIED,
        OTP_ERROR
    }
    /**
     * Shows the festive offer dialog only when the title, background image and icon are all
     * present. Anything missing, or any exception, leaves the screen unchanged apart from a log
     * entry.
     */
    public void showFestiveCouponDialog(JSONObject festiveJson, int amount) {

        try{
            if(festiveJson != null){
                String titleStr = "";
                String imgBack = "";
                String imgCenter = "";
                String descStr1 = "";
                String descStr2 = "";
                String colorString = "";

                if(festiveJson.has("bgLink") && !festiveJson.isNull("bgLink")){
                    imgBack = festiveJson.getString("bgLink");
                }
                if(festiveJson.has("iconLink") && !festiveJson.isNull("iconLink")){
                    imgCenter = festiveJson.getString("iconLink");
                }
                if(festiveJson.has("ribbonHexCode") && !festiveJson.isNull("ribbonHexCode")){
                    colorString = festiveJson.getString("ribbonHexCode");
                }
                if(festiveJson.has("description") && !festiveJson.isNull("description")){
                    // Positions in the description array are fixed: index 0 is the title, 1 the
                    // main text and 2 the guarantee text. Further entries are ignored, and a
                    // shorter array leaves the later texts empty.
                    JSONArray descArray =  festiveJson.getJSONArray("description");
                    if(descArray != null && descArray.length() > 0){
                        for (int i = 0; i < descArray.length(); i++){
                            if(i == 0){
                                titleStr = descArray.getString(i);
                            }else if(i == 1){
                                descStr1 =  descArray.getString(i);
                            }else if(i == 2){
                                descStr2 =  descArray.getString(i);
                            }
                        }
                    }
                }

                if(!titleStr.equalsIgnoreCase("") && !imgBack.equalsIgnoreCase("") && !imgCenter.equalsIgnoreCase("")){
                    Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_shagun_offers);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    dialog.show();

                    TextView tvTitle = dialog.findViewById(R.id.tvTitle);
                    TextView tvDescription = dialog.findViewById(R.id.tvDescription);
                    TextView tvGuaranteeDescription = dialog.findViewById(R.id.tvGuaranteeDescription);

                    ImageView imgBackground = dialog.findViewById(R.id.imgBackground);
                    ImageView imgCenterView = dialog.findViewById(R.id.imgCenter);

                    tvTitle.setText(titleStr);
                    tvDescription.setText(descStr1);
                    tvGuaranteeDescription.setText(descStr2);

                    LinearLayout llGuaranteeDescription = dialog.findViewById(R.id.llGuaranteeDescription);

                    // Tints the guarantee strip only when a hex code was sent. A code
                    // Color.parseColor cannot read throws and ends up in the catch below.
                    if(!colorString.equalsIgnoreCase("")){

                        llGuaranteeDescription.getBackground().setColorFilter(Color.parseColor(colorString), PorterDuff.Mode.SRC_ATOP);
                    }

                    Glide.with(this).load(new ImageHeaders().getUrlWithHeaders(imgBack)).into(imgBackground);
                    Glide.with(this).load(new ImageHeaders().getUrlWithHeaders(imgCenter)).into(imgCenterView);

                    Button btnOkay = dialog.findViewById(R.id.btnOkay);
                    // For example, an amount of 150 reads "Yay! Saved ₹150".
                    btnOkay.setText("Yay! Saved \u20B9"+amount);

                    btnOkay.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v){
                            dialog.dismiss();
                        }
                    });
                }
            }
        }catch (Exception e){
            UsedMethods.exceptionLog(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus refuses a second registration of the same subscriber, so this guards against
        // registering again when onStart runs more than once.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread because the handlers touch views. Event codes other than 21, 30 and
     * 12 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CouponAppliedResponse couponAppliedResponse){
        if(couponAppliedResponse.getEvents() == 21){
            parseHitCoupon(couponAppliedResponse.getResponse());

        }else if(couponAppliedResponse.getEvents() == 30){
            parseAdapterCouponHit(couponAppliedResponse.getResponse(),couponAppliedResponse.getCoupon_type());

        }else if(couponAppliedResponse.getEvents() == 12){
            hitZingCashApi();

        }
    }

    /**
     * Any WhatWentWrongEvent closes the screen, whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WhatWentWrongEvent whatWentWrongEvent) {
        onBackPressed();
    }


    /**
     * Hides the keyboard on every touch while a view has focus. The touch is still passed on, so
     * taps keep working.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null)
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Builds an insurance total from the age typed for each selected seat. Expects et_age_list to
     * hold at least one field per selected seat. An empty age counts as 0, and text that is not a
     * whole number throws NumberFormatException.
     */
    public void getTotalCalculatedInsurance() {
        List<Integer> integers = new ArrayList<Integer>();
        for (int i = 0; i < StaticFields.getSelectedSeatNumber().size(); i++) {
            if (!TextUtils.isEmpty(et_age_list.get(i).getText().toString())) {
                integers.add(Integer.valueOf(et_age_list.get(i).getText().toString()));
            } else {
                integers.add(0);
            }
        }
        boolean isPartialFullyFree = true;
        int insuranceTotal = 0;
        // Only seats aged 65 or under are charged. For example, ages 30, 70 and blank at a
        // per-seat cost of 20 give 40, with isPartialFullyFree false. The flag stays true only
        // when every seat is over 65, or when no seat is selected.
        for (int i = 0; i < integers.size(); i++) {
            if (integers.get(i) <= 65) {
                isPartialFullyFree = false;
                insuranceTotal = insuranceTotal + travelInsurancePerSeatCost;
            }
        }
        setZingPassUi(insuranceTotal, isPartialFullyFree);
    }

    public void setZingPassUi(int insuranceTotal, boolean isPartialFullyFree){
        if (insuranceTotal <= 0) {
            StaticFields.getSelectedSeatNumber().size();
        }
    }

    /**
     * Wires the OTP boxes, email field and verify buttons. All of these views and context must be
     * bound before this runs.
     */
    public void setUpEmailLayout() {
        // Every OtpTextWatcher gets the same array, in box order.
        EditText[] otpFields = new EditText[4];
        otpFields[0] = et_otp_one;
        otpFields[1] = et_otp_two;
        otpFields[2] = et_otp_three;
        otpFields[3] = et_otp_four;
        et_otp_one.addTextChangedListener(new OtpTextWatcher(et_otp_one, otpFields, this));
        et_otp_two.addTextChangedListener(new OtpTextWatcher(et_otp_two, otpFields, this));
        et_otp_three.addTextChangedListener(new OtpTextWatcher(et_otp_three, otpFields, this));
        et_otp_four.addTextChangedListener(new OtpTextWatcher(et_otp_four, otpFields, this));

        // Backspace on a later box clears every box and starts over from the first
        et_otp_two.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                et_otp_two.setText("");
                et_otp_one.setText("");
                et_otp_three.setText("");
                et_otp_four.setText("");
                et_otp_one.requestFocus();
            }
            // Returning false leaves the key unconsumed, so the field still applies its own
            // handling after the boxes are cleared.
            return false;
        });
        et_otp_three.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                et_otp_two.setText("");
                et_otp_one.setText("");
                et_otp_three.setText("");
                et_otp_four.setText("");
                et_otp_one.requestFocus();
            }
            return false;
        });
        et_otp_four.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                et_otp_two.setText("");
                et_otp_one.setText("");
                et_otp_three.setText("");
                et_otp_four.setText("");
                et_otp_one.requestFocus();
            } else {
                // Any key other than delete hides the keyboard once the fourth box holds a digit.
                View currentFocus = getCurrentFocus();
                if (currentFocus != null && et_otp_four.getText().toString().trim().length() > 0) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
            return false;
        });

        // Decides the email panel state on every edit. Empty, malformed or personal addresses fall
        // back to DEFAULT. Retyping the last verified corporate address restores OTP_VERIFIED
        // without a new OTP. Any other valid corporate address needs verifying again.
        et_booking_mail.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String email = et_booking_mail.getText().toString();
                if (TextUtils.isEmpty(email)) {
                    contactDetailsVisibility(VERIFY_EMAIL_VISIBILITY.DEFAULT);
                } else if (!new Utility().validateEmail(email)) {
                    contactDetailsVisibility(VERIFY_EMAIL_VISIBILITY.DEFAULT);
                } else if (isPersonalEmail(email)) {
                    contactDetailsVisibility(VERIFY_EMAIL_VISIBILITY.DEFAULT);
                } else if (email.trim().equals(verifiedCorporateEmail)) {
                    contactDetailsVisibility(VERIFY_EMAIL_VISIBILITY.OTP_VERIFIED);
                    isEmailValidated = true;
                } else {
                    contactDetailsVisibility(VERIFY_EMAIL_VISIBILITY.VERIFY_EMAIL);
                    isEmailValidated = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        // Only the address format is checked before sending. The text is sent as typed, without
        // trimming.
        verifyEmailBtnTv.setOnClickListener(view -> {
            hitEmailEvents("Verify Email ID Clicked");
            if (!new Utility().validateEmail(et_booking_mail.getText().toString())) {
                et_booking_mail.setFocusable(true);
                Toast.makeText(getApplicationContext(), "Enter Valid Email address", Toast.LENGTH_SHORT).show();
                return;
            }
            // The progress dialog is shown before the request so the user cannot start a second
            // one meanwhile.
            try {
                zingbusProgressHelper.showProgressDialog(this);
                JSONObject requestJson = new JSONObject();
                requestJson.put("emailId", et_booking_mail.getText().toString());
                checkOutApiController.verifyCorporateEmail(MyUrls.VERIFY_CORP_EMAIL_URL, requestJson,
                        zingbusAppStorage.getToken());
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }
        });

        // Resend reuses the verify endpoint with whatever address is in the field and applies no
        // format check.
        bt_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    hitEmailEvents("Resend Email ID Clicked");
                    zingbusProgressHelper.showProgressDialog(CheckOutActivity.this);
                    JSONObject requestJson = new JSONObject();
                    requestJson.put("emailId", et_booking_mail.getText().toString());
                    checkOutApiController.verifyCorporateEmail(MyUrls.VERIFY_CORP_EMAIL_URL,
                            requestJson, zingbusAppStorage.getToken());
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                }
            }
        });

        // Button state is recomputed only when the fourth box changes, so edits to the first three
        // boxes alone do not toggle it.
        et_otp_four.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String otp = et_otp_one.getText().toString().trim()
                        + et_otp_two.getText().toString().trim()
                        + et_otp_three.getText().toString().trim()
                        + et_otp_four.getText().toString().trim();
                // Fewer than four digits in total leaves the verify button disabled and greyed.
                // Four or more enables it.
                if (otp.length() < 4) {
                    verifyOtpBtnTv.setEnabled(false);
                    verifyOtpBtnTv.setClickable(false);
                    verifyOtpBtnTv.setBackground(ContextCompat.getDrawable(context,
                            R.drawable.corp_email_verify_btn_disable_bg));
                    verifyOtpBtnTv.setTextColor(ContextCompat.getColor(context, R.color.CheckoutGray));
                } else {
                    verifyOtpBtnTv.setEnabled(true);
                    verifyOtpBtnTv.setClickable(true);
                    verifyOtpBtnTv.setBackground(ContextCompat.getDrawable(context,
                            R.drawable.corp_email_verfy_btn_bg));
                    verifyOtpBtnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        // Joins the four boxes in order to form the OTP.
        verifyOtpBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String otp = et_otp_one.getText().toString().trim()
                            + et_otp_two.getText().toString().trim()
                            + et_otp_three.getText().toString().trim()
                            + et_otp_four.getText().toString().trim();
                    if (otp.length() >= 4) {
                        hitEmailEvents("Verify OTP Done button Clicked");
                        zingbusProgressHelper.showProgressDialog(CheckOutActivity.this);
                        JSONObject requestJson = new JSONObject();
                        requestJson.put("emailId", et_booking_mail.getText().toString());
                        // The four digits are sent as a number, so leading zeros are lost: "0123"
                        // goes out as 123. Non-digit input throws here and is only logged.
                        requestJson.put("otp", Integer.parseInt(otp));
                        checkOutApiController.verifyOtpForCorporateEmail(MyUrls.VERIFY_CORP_EMAIL_OTP_URL,
                                requestJson, zingbusAppStorage.getToken());
                    }
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                }
            }
        });
    }

    /**
     * Sends an analytics event with the trip, price, seat and email details. It needs the selected
     * bus object and priceObject to be set, or it throws.
     */
    private void hitEmailEvents(String eventName) {
        EventMaster eventMaster = new EventMaster();
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Checkout screen");
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getToCity(),
                selectedBusStorageManager.getSelectedBusObject().toCity);
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getFromCity(),
                selectedBusStorageManager.getSelectedBusObject().fromCity);
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getServiceName(),
                selectedBusStorageManager.getSelectedBusObject().serviceName);
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getTripDate(), finalDate);
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getBoardingPoint(), fromStnName);
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getDropPoint(), toStnName);
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getBookingAmount(),
                "" + priceObject.totalPayablePrice);
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getSeatType(),
                StaticFields.getSeatArray());
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getSeatCount(),
                "" + selectedCount);
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getEmail(),
                et_booking_mail.getText().toString());
        hitEventHelper.hitEvent(eventName, eventMaster);
    }

    /**
     * Each state leaves exactly one of the three email layouts visible. Only DEFAULT and
     * VERIFY_EMAIL change the verify button; the other states keep its last look.
     */
    void contactDetailsVisibility(VERIFY_EMAIL_VISIBILITY vis) {
        if (vis == VERIFY_EMAIL_VISIBILITY.DEFAULT) {
            verifyEmailLayout.setVisibility(View.VISIBLE);
            verifyEmailOtpLayout.setVisibility(View.GONE);
            emailVerifiedLayout.setVisibility(View.GONE);
            verifyEmailBtnTv.setEnabled(false);
            verifyEmailBtnTv.setClickable(false);
            verifyEmailBtnTv.setBackground(ContextCompat.getDrawable(context,R.drawable.corp_email_verify_btn_disable_bg));
            verifyEmailBtnTv.setTextColor(ContextCompat.getColor(context,R.color.CheckoutGray));
        } else if (vis == VERIFY_EMAIL_VISIBILITY.VERIFY_EMAIL) {
            verifyEmailLayout.setVisibility(View.VISIBLE);
            verifyEmailOtpLayout.setVisibility(View.GONE);
            emailVerifiedLayout.setVisibility(View.GONE);
            verifyEmailBtnTv.setEnabled(true);
            verifyEmailBtnTv.setClickable(true);
            verifyEmailBtnTv.setBackground(ContextCompat.getDrawable(context,R.drawable.corp_email_verfy_btn_bg));
            verifyEmailBtnTv.setTextColor(ContextCompat.getColor(context,R.color.white));
        } else if (vis == VERIFY_EMAIL_VISIBILITY.ENTER_OTP) {
            verifyEmailLayout.setVisibility(View.GONE);
            verifyEmailOtpLayout.setVisibility(View.VISIBLE);
            emailVerifiedLayout.setVisibility(View.GONE);
        } else if (vis == VERIFY_EMAIL_VISIBILITY.OTP_VERIFIED) {
            verifyEmailLayout.setVisibility(View.GONE);
            verifyEmailOtpLayout.setVisibility(View.GONE);
            emailVerifiedLayout.setVisibility(View.VISIBLE);
        } else if (vis == VERIFY_EMAIL_VISIBILITY.OTP_ERROR) {
            verifyEmailLayout.setVisibility(View.GONE);
            verifyEmailOtpLayout.setVisibility(View.VISIBLE);
            emailVerifiedLayout.setVisibility(View.GONE);
            txtWrongOtp.setVisibility(View.VISIBLE);
            et_otp_one.setBackground(ContextCompat.getDrawable(this,R.drawable.corp_email_otp_error_bg));
            et_otp_two.setBackground(ContextCompat.getDrawable(this,R.drawable.corp_email_otp_error_bg));
            et_otp_three.setBackground(ContextCompat.getDrawable(this,R.drawable.corp_email_otp_error_bg));
            et_otp_four.setBackground(ContextCompat.getDrawable(this,R.drawable.corp_email_otp_error_bg));

            errOtpRunnable=new Runnable() {
                @Override
                public void run() {
                    et_otp_one.setText("");
                    et_otp_two.setText("");
                    et_otp_three.setText("");
                    et_otp_four.setText("");
                    et_otp_one.requestFocus();
                    txtWrongOtp.setVisibility(View.GONE);
                    et_otp_one.setBackground(ContextCompat.getDrawable(CheckOutActivity.this,R.drawable.corp_email_otp_bg));
                    et_otp_two.setBackground(ContextCompat.getDrawable(CheckOutActivity.this,R.drawable.corp_email_otp_bg));
                    et_otp_three.setBackground(ContextCompat.getDrawable(CheckOutActivity.this,R.drawable.corp_email_otp_bg));
                    et_otp_four.setBackground(ContextCompat.getDrawable(CheckOutActivity.this,R.drawable.corp_email_otp_bg));
                }
            };
            errorOtpHandler.postDelayed(errOtpRunnable,3000);

        }
    }

    /**
     * Only the part after the first "@" is checked, and any entry it contains counts as a match.
     * An entry "mail" therefore also matches "mymail.in". Null or an address with no "@" returns
     * false. personalEmailList must be set before a non-null email is passed in.
     */
    public boolean isPersonalEmail(String email) {
        boolean isPersonalEmail = false;
        if (email != null) {
            String[] splitEmail = email.split("@");
            for (String emId : personalEmailList) {
                if (splitEmail.length > 1 && splitEmail[1].contains(emId)) {
                    isPersonalEmail = true;
                    break;
                }
            }
        }
        return isPersonalEmail;
    }

    /**
     * A missing statusCode or details field throws, and the error is only logged with no change on
     * screen. The OTP step opens only when both statusCode and status are "ok". When statusCode is
     * ok but status is not, nothing is shown.
     */
    public void parseVerifyCorpEmail(ArgumentData argumentData)
    {
        try {
            JSONObject jsonObject=new JSONObject(argumentData.response);
            String statusCode=jsonObject.getString("statusCode");
            String details=jsonObject.getString("details");
            if(statusCode.equalsIgnoreCase("ok"))
            {
                String status=jsonObject.getString("status");
                if(status.equalsIgnoreCase("ok"))
                {
                    contactDetailsVisibility(VERIFY_EMAIL_VISIBILITY.ENTER_OTP);
                    Toast.makeText(this,details,Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(this,details,Toast.LENGTH_SHORT).show();

            }
        }catch (Exception e){
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * A non-ok statusCode switches to OTP_ERROR, which wipes the entered digits after 3 s. An ok
     * status with isEmailValidated false shows only the message and keeps the current layout.
     */
    public void parseVerifyOtpForCorpEmail(ArgumentData argumentData)
    {
        try {
            JSONObject jsonObject=new JSONObject(argumentData.response);
            String statusCode=jsonObject.getString("statusCode");
            String details=jsonObject.getString("details");
            if(statusCode.equalsIgnoreCase("ok"))
            {
                JSONObject jsonObject1=jsonObject.getJSONObject("data");
                isEmailValidated=jsonObject1.getBoolean("isEmailValidated");
                if(isEmailValidated)
                {
                    hitEmailEvents("Email Verified Successfully");
                    contactDetailsVisibility(VERIFY_EMAIL_VISIBILITY.OTP_VERIFIED);
                    // Stores the address as typed at the moment of success, so later edits to the
                    // field do not change the verified value.
                    verifiedCorporateEmail=et_booking_mail.getText().toString();
                    Toast.makeText(this,details,Toast.LENGTH_SHORT).show();


                }else {
                    Toast.makeText(this,details,Toast.LENGTH_SHORT).show();

                }
            }else {
                Toast.makeText(this,details,Toast.LENGTH_SHORT).show();
                contactDetailsVisibility(VERIFY_EMAIL_VISIBILITY.OTP_ERROR);
            }
        }catch (Exception e){
            UsedMethods.exceptionLog(e);
        }

    }


    /**
     * Sends the chosen reason with the selected bus cities and the search date, using the stored
     * token.
     */
    @Override
    public void submitReason(String reason) {
        try  {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fromCity",selectedBusStorageManager.getSelectedBusObject().fromCity);
            jsonObject.put("toCity",selectedBusStorageManager.getSelectedBusObject().toCity);
            jsonObject.put("reason",reason);
            jsonObject.put("searchDate",finalDate);

            checkOutApiController.submitReason(jsonObject,zingbusAppStorage.getToken());

        } catch (JSONException e) {
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * Only a change of state moves the payable total, so repeated calls with the same isChecked
     * never add or subtract twice. For example, with a total of 1000 and value 50: checked gives
     * 1050, checked again stays 1050, and unchecked returns to 1000.
     */
    @Override
    public void climes(int value, boolean isChecked) {
        if(isClimesChecked) { //Already checked
            if(!isChecked) {  //Removed
                priceObject.totalPayablePrice = priceObject.totalPayablePrice - value;
            }
        } else { //Not checked
            if(isChecked) { //Added
                priceObject.totalPayablePrice = priceObject.totalPayablePrice + value;
            }
        }
        isClimesChecked = isChecked;
        setPrices();
    }

    @Override
    public void purchaseClicked(String widgetType,List<? extends PurchaseModel> purchaseList) {
        String eventName = "ZS Checkout Popup Add Zingprime Clicked";
        // Users who are renewing get a separate event name.
        if(ZingFirstUtils.isRenew(zingFirstStorage)) {
            eventName = "ZS Checkout Popup Renew Zingprime Clicked";
        }
        EventMaster e = new EventMaster();
        e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getViewFrom(),"Checkout screen");
        e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getToCity(), selectedBusStorageManager.getSelectedBusObject().toCity);
        e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getFromCity(), selectedBusStorageManager.getSelectedBusObject().fromCity);
        hitEventHelper.hitEvent(eventName, e);
        if(cbAtBus.isChecked()){
            cbAtBus.setChecked(false);
        }
        // Both flags are set before the recalculation and the zing cash request run.
        addValueCardForPurchase = true;
        getTotalCalculatedInsurance();
        showZingPassAddedToast = true;
        hitZingCashApi();
    }

    public void removeZingPrime(String type) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.v3_zp_rem_checkout_dia_lay);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The dialog cannot be dismissed without choosing one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Button btnYes = (Button)dialog.findViewById(R.id.btnYes);
        TextView remBtnTv = (TextView) dialog.findViewById(R.id.remBtnTv);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        // Only "purchased" gets the first title. Every other type gets the second.
        if(type.equalsIgnoreCase("purchased")){
            tvTitle.setText("By removing it, you will not be getting zingprime discounts");
        }else {
            tvTitle.setText("Are you sure you don't want the extra discount & benefits?");
        }

        // Keeping the pass only logs the event and closes the dialog.
        btnYes.setOnClickListener(view -> {
            EventMaster e = new EventMaster();
            e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getViewFrom(),"Checkout screen");
            e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getToCity(), selectedBusStorageManager.getSelectedBusObject().toCity);
            e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getFromCity(), selectedBusStorageManager.getSelectedBusObject().fromCity);
            hitEventHelper.hitEvent("ZS Checkout Keep Zingprime Clicked", e);
            dialog.dismiss();
        });

        // Only "not_purchased" clears the pending purchase and redraws the banner. The zing cash
        // request is repeated for every type.
        remBtnTv.setOnClickListener(view -> {
            EventMaster e = new EventMaster();
            e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getViewFrom(),"Checkout screen");
            e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getToCity(), selectedBusStorageManager.getSelectedBusObject().toCity);
            e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getFromCity(), selectedBusStorageManager.getSelectedBusObject().fromCity);
            hitEventHelper.hitEvent("ZS Checkout Popup Remove Zingprime Clicked", e);
            if (type.equalsIgnoreCase("not_purchased")) {
                addValueCardForPurchase = false;
                zingprimeBanner();
            }
            hitZingCashApi();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * totalFare is the fare before discounts. Each double part is cut to int before summing, so fractions
     * are dropped term by term: 99.6 and 18.7 add up to 117, not 118.
     */
    private void setPrices() {
        int totalFare = (int) priceObject.basePrice + (int) priceObject.travelInsurancePrice + (int) priceObject.gst + priceObject.zingpassPrice + priceObject.loyaltyPassPrice + priceObject.earlyAccessCardPrice;
        // This mirrors climes(), so the struck-through total and the payable total count the same
        // add-on.
        if(isClimesChecked){
            totalFare += priceObject.climes;
        }
        tvTotalFareValue.setText("₹" + totalFare);
        // The original fare and the saving stay hidden unless totalFare is above the payable amount, so no
        // zero or negative saving is shown.
        tvTotalFareValue.setVisibility(View.GONE);
        tvSavedValue.setVisibility(View.GONE);
        tvTotalFareDiscountedValue.setText("₹"+ (int)priceObject.totalPayablePrice);
        // For example, totalFare = 1200 and payable = 1050 shows ₹1200 struck through and "You saved
        // ₹150".
        if((totalFare - (int)priceObject.totalPayablePrice) > 0) {
            tvTotalFareValue.setPaintFlags(tvTotalFareValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvSavedValue.setVisibility(View.VISIBLE);
            tvTotalFareValue.setVisibility(View.VISIBLE);
            tvTotalFareDiscountedValue.setText("₹" + (int)priceObject.totalPayablePrice);
            tvSavedValue.setText("You saved ₹"+(totalFare - (int)priceObject.totalPayablePrice));
        }
        tv_total_fare.setText("₹" + (int)priceObject.totalPayablePrice);
        tv_total_seat.setText("for " + StaticFields.getSelectedSeatNumber().size() + " Seat");
    }

    /**
     * Zero savings still opens the dialog and shows "₹ 0". Negative values show nothing. Back can
     * still close it, because only outside touches are blocked.
     */
    private void valueBusSavingsDialog(int saving){
        if(saving >= 0 ){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.value_bus_savings_dialog_lay);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setCanceledOnTouchOutside(false);

            TextView savingsPercent = (TextView)dialog.findViewById(R.id.savingsPercent);
            Button btnYes = (Button)dialog.findViewById(R.id.btnYes);
            // Buses that are not zingbus get a green button.
            if(!selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                btnYes.setBackground(ContextCompat.getDrawable(context, R.drawable.checkout_saving_dialog_btn_green_bg));
            }
            savingsPercent.setText("₹ " + saving);

            btnYes.setOnClickListener(view -> dialog.dismiss());
            if (!dialog.isShowing()) {
                dialog.show();
            }

        }

    }

    private void showWhatWentWrongBtmSheet() {
        // The helper is created here if it does not exist yet, so the event can be sent even when
        // it was never set up.
        if(hitEventHelper == null) {
            hitEventHelper = new HitEventHelper();
        }
        EventMaster e = new EventMaster();
        e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getViewFrom(), "Checkout Screen");
        e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getFromCity(), selectedBusStorageManager.getSelectedBusObject().fromCity);
        e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getToCity(), selectedBusStorageManager.getSelectedBusObject().toCity);
        e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getTripDate(), finalDate);
        e = hitEventHelper.addKeyForEvents(e, "total_fare", priceObject.totalPrice + "");
        e = hitEventHelper.addKeyForEvents(e, "booking_amount", priceObject.totalPayablePrice + "");
        e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getSeatType(), StaticFields.getSeatArray());
        e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getSeatCount(), selectedCount + "");
        e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getServiceName(), selectedBusStorageManager.getSelectedBusObject().serviceName);
        e = hitEventHelper.addKeyForEvents(e, "service_id", selectedBusStorageManager.getSelectedBusObject().serviceId);
        e = hitEventHelper.addKeyForEvents(e, "gds_type", selectedBusStorageManager.getSelectedBusObject().gdsType);
        e = hitEventHelper.addKeyForEvents(e, "logged_in_number", profileStorageManager.getMobileNumber());
        // A bus that is not zingbus is labelled "Marketplace" even if it is a GDS trip. Otherwise
        // the GDS flag picks "GDS" or "zingbus". The same label goes to the bottom sheet.
        String inventory = selectedBusStorageManager.getSelectedBusObject().isGdsTrip ? "GDS" : "zingbus";
            inventory = !selectedBusStorageManager.getSelectedBusObject().isZingbus ? "Marketplace" : inventory;

        e = hitEventHelper.addKeyForEvents(e, "Inventory", inventory);
        hitEventHelper.hitEvent("What Went Wrong PopUp Open", e);
        new WhatWentWrongBottomSheetFragment(finalDate, priceObject, profileStorageManager.getMobileNumber(), inventory, CheckOutActivity.this)
                .show(getSupportFragmentManager(), "TAG");
    }

    private void openCancellationBottomSheet(CancellationResponse cr, long startTimeInMillscity, boolean isFreeCancellation) {
        // Only the start time is filled in on this new booking object.
        BookingBuses bb = new BookingBuses();
        bb.startTimeInMillscity = startTimeInMillscity;
        new AmenitiesBottomSheetFragment(null, null, cr, bb, false, false, true, isFreeCancellation, false, false)
                .show(getSupportFragmentManager(), "TAG");
    }

    // Shows the early access card, loyalty pass, Maxx or zingprime banner and wires its click handlers.
    private void zingprimeBanner() {
        // Only one banner is shown, chosen in this order: early access card, loyalty pass, Maxx
        // service, then zingprime profile. A route that qualifies for the card never reaches the
        // pass or zingprime branches, even when those would also apply.
        if ( isEarlyAccessCardApplicableOnRoute &&  isLobPresentInEarlyAccessCardObj) {
            cvZingPrime.setVisibility(View.GONE);
            EacBooking eacBookingObject = selectedBusStorageManager.getEacBookingObject();
            // The cutoff is divided by 3,600,000, so it is read as milliseconds and truncated to
            // whole hours. For example, 172,800,000 gives 48, and 5,400,000 gives 1, not 1.5. This
            // same truncated value feeds every label, toast and event below.
            int advanceHoursInHours = (int) (eacBookingObject.getCutOffTime() / (60*60*1000));
            if (!eacBookingObject.isCardActive()) {
                cvEacNotPurchased.setVisibility(View.VISIBLE);
                tvEacAddAmount.setText("Add for ₹" + eacBookingObject.getCardPrice());
                tvEacDescription.setText("Flat " + eacBookingObject.getDiscount().getValue() + "% off on next " + eacBookingObject.getBookingLimit() + " bookings");
                // When the trip itself qualifies, the booking-count wording is replaced.
                if (isEarlyAccessCardApplicableOnTrip) {
                    tvEacDescription.setText("Flat " + eacBookingObject.getDiscount().getValue() + "% off applicable on this booking");
                }
                tvEacPassName.setText(eacBookingObject.getCardName());
                tvEacNoOfRoutes.setText("Includes " + eacBookingObject.getConnections().size() + " routes*");
                tvEacAdvanceBoookingHours.setText("When you book " + advanceHoursInHours + " hours in advance");

                // Each listener captures eacBookingObject and advanceHoursInHours as they were
                // when the banner was drawn. Calling this method again replaces the listeners with
                // fresh values.
                tvEacKnowMore.setOnClickListener(view -> {
                    if (hitEventHelper == null) {
                        hitEventHelper = new HitEventHelper();
                    }
                    EventMaster event = new EventMaster();
                    event = hitEventHelper.addKeyForEvents(event, "view_from", "Checkout Page");
                    event = hitEventHelper.addKeyForEvents(event, "from_city", selectedBusStorageManager.getSelectedBusObject().fromCity);
                    event = hitEventHelper.addKeyForEvents(event, "to_city", selectedBusStorageManager.getSelectedBusObject().toCity);
                    event = hitEventHelper.addKeyForEvents(event, "service_name", selectedBusStorageManager.getSelectedBusObject().serviceName);
                    event = hitEventHelper.addKeyForEvents(event, "trip_date", finalDate);
                    event = hitEventHelper.addKeyForEvents(event, "seat_count", String.valueOf(selectedCount));
                    event = hitEventHelper.addKeyForEvents(event, "card_id", eacBookingObject.get_id());
                    event = hitEventHelper.addKeyForEvents(event, "is_card_applicable", String.valueOf(isEarlyAccessCardApplicableOnTrip));
                    event = hitEventHelper.addKeyForEvents(event, "card_discount", String.valueOf(earlyAccessCardSavingsOnTrip));
                    event = hitEventHelper.addKeyForEvents(event, "coupon_discount", String.valueOf(priceObject.couponValue));
                    event = hitEventHelper.addKeyForEvents(event, "hrs_from_boarding", String.valueOf(advanceHoursInHours));

                    hitEventHelper.hitEvent("EAC Know More",event);
                    new EacDetailsBottomSheet(eacBookingObject).show(getSupportFragmentManager(), "Eac");
                });

                // Both controls are hidden first, so exactly one of Remove or Add stays visible,
                // depending on whether the card is marked for purchase.
                tvEacRemove.setVisibility(View.GONE);
                tvEacAddAmount.setVisibility(View.GONE);
                if(purchaseAndUseEarlyAccessCard){
                    tvEacRemove.setVisibility(View.VISIBLE);
                }else {
                    tvEacAddAmount.setVisibility(View.VISIBLE);
                }

                tvEacRemove.setOnClickListener(view -> {
                    if (hitEventHelper == null) {
                        hitEventHelper = new HitEventHelper();
                    }
                    EventMaster event = new EventMaster();
                    event = hitEventHelper.addKeyForEvents(event, "view_from", "Checkout Page");
                    event = hitEventHelper.addKeyForEvents(event, "from_city", selectedBusStorageManager.getSelectedBusObject().fromCity);
                    event = hitEventHelper.addKeyForEvents(event, "to_city", selectedBusStorageManager.getSelectedBusObject().toCity);
                    event = hitEventHelper.addKeyForEvents(event, "service_name", selectedBusStorageManager.getSelectedBusObject().serviceName);
                    event = hitEventHelper.addKeyForEvents(event, "trip_date", finalDate);
                    event = hitEventHelper.addKeyForEvents(event, "seat_count", String.valueOf(selectedCount));
                    event = hitEventHelper.addKeyForEvents(event, "card_id", eacBookingObject.get_id());
                    event = hitEventHelper.addKeyForEvents(event, "is_card_applicable", String.valueOf(isEarlyAccessCardApplicableOnTrip));
                    event = hitEventHelper.addKeyForEvents(event, "card_discount", String.valueOf(earlyAccessCardSavingsOnTrip));
                    event = hitEventHelper.addKeyForEvents(event, "coupon_discount", String.valueOf(priceObject.couponValue));
                    event = hitEventHelper.addKeyForEvents(event, "hrs_from_boarding", String.valueOf(advanceHoursInHours));

                    hitEventHelper.hitEvent("EAC Removed",event);

                    // The flag is changed before hitZingCashApi runs, so anything that call reads
                    // from it sees the new choice.
                    purchaseAndUseEarlyAccessCard = false;
                    hitZingCashApi();
                });


                tvEacAddAmount.setOnClickListener(view->{
                    if (hitEventHelper == null) {
                        hitEventHelper = new HitEventHelper();
                    }
                    EventMaster event = new EventMaster();
                    event = hitEventHelper.addKeyForEvents(event, "view_from", "Checkout Page");
                    event = hitEventHelper.addKeyForEvents(event, "from_city", selectedBusStorageManager.getSelectedBusObject().fromCity);
                    event = hitEventHelper.addKeyForEvents(event, "to_city", selectedBusStorageManager.getSelectedBusObject().toCity);
                    event = hitEventHelper.addKeyForEvents(event, "service_name", selectedBusStorageManager.getSelectedBusObject().serviceName);
                    event = hitEventHelper.addKeyForEvents(event, "trip_date", finalDate);
                    event = hitEventHelper.addKeyForEvents(event, "seat_count", String.valueOf(selectedCount));
                    event = hitEventHelper.addKeyForEvents(event, "card_id", eacBookingObject.get_id());
                    event = hitEventHelper.addKeyForEvents(event, "is_card_applicable", String.valueOf(isEarlyAccessCardApplicableOnTrip));
                    event = hitEventHelper.addKeyForEvents(event, "card_discount", String.valueOf(earlyAccessCardSavingsOnTrip));
                    event = hitEventHelper.addKeyForEvents(event, "coupon_discount", String.valueOf(priceObject.couponValue));
                    event = hitEventHelper.addKeyForEvents(event, "hrs_from_boarding", String.valueOf(advanceHoursInHours));

                    hitEventHelper.hitEvent("EAC Added",event);

                    // Same ordering as Remove: set the flag, then call hitZingCashApi.
                    purchaseAndUseEarlyAccessCard = true;
                    hitZingCashApi();
                });
                // This must run after the description is set above. When the card both applies to
                // the trip and is chosen for purchase, "applied" overwrites "applicable". The
                // description therefore ends in one of three wordings: next N bookings,
                // applicable, or applied.
                if(isEarlyAccessCardApplicableOnTrip && purchaseAndUseEarlyAccessCard){
                    tvEacDescription.setText("Flat " + eacBookingObject.getDiscount().getValue() + "% off applied on this booking");
                }
            } else {
                cvEacPurchased.setVisibility(View.VISIBLE);
                tvEacPurchasedDescription.setText("Flat " + eacBookingObject.getDiscount().getValue() + "% discount not applicable on this trip");

                tvEacMoreDetails.setOnClickListener(view -> {
                    if (hitEventHelper == null) {
                        hitEventHelper = new HitEventHelper();
                    }
                    EventMaster event = new EventMaster();
                    event = hitEventHelper.addKeyForEvents(event, "view_from", "Checkout Page");
                    event = hitEventHelper.addKeyForEvents(event, "from_city", selectedBusStorageManager.getSelectedBusObject().fromCity);
                    event = hitEventHelper.addKeyForEvents(event, "to_city", selectedBusStorageManager.getSelectedBusObject().toCity);
                    event = hitEventHelper.addKeyForEvents(event, "service_name", selectedBusStorageManager.getSelectedBusObject().serviceName);
                    event = hitEventHelper.addKeyForEvents(event, "trip_date", finalDate);
                    event = hitEventHelper.addKeyForEvents(event, "seat_count", String.valueOf(selectedCount));
                    event = hitEventHelper.addKeyForEvents(event, "card_id", eacBookingObject.get_id());
                    event = hitEventHelper.addKeyForEvents(event, "is_card_applicable", String.valueOf(isEarlyAccessCardApplicableOnTrip));
                    event = hitEventHelper.addKeyForEvents(event, "card_discount", String.valueOf(earlyAccessCardSavingsOnTrip));
                    event = hitEventHelper.addKeyForEvents(event, "coupon_discount", String.valueOf(priceObject.couponValue));
                    event = hitEventHelper.addKeyForEvents(event, "hrs_from_boarding", String.valueOf(advanceHoursInHours));

                    hitEventHelper.hitEvent("EAC Know More",event);
                    new EacDetailsBottomSheet(eacBookingObject).show(getSupportFragmentManager(), "Eac");
                });
                // Both are hidden first. The checkbox shows only when the card applies to this
                // trip, and the disabled icon only when it does not.
                cbEac.setVisibility(View.GONE);
                eacDisable.setVisibility(View.GONE);
                if (isEarlyAccessCardApplicableOnTrip) {
                    // The wording depends on whether the priced result already carries a card
                    // discount. Above zero it reads as a saving made; otherwise it shows the same
                    // amount as a possible saving.
                    if(priceObject.earlyAccessCardDiscount > 0){
                        tvEacBookingHours.setText("You are saving " + "₹" +earlyAccessCardSavingsOnTrip + " on this booking");
                    }else {
                        tvEacBookingHours.setText("You can save " + "₹" +earlyAccessCardSavingsOnTrip + " on this booking");
                    }
                    tvEacPurchasedDescription.setText("Flat " + eacBookingObject.getDiscount().getValue() + "% discount applicable on this trip!");
                    cbEac.setVisibility(View.VISIBLE);
                    // The checkbox is restored from useEarlyAccessCard, so redrawing the banner
                    // keeps the current choice.
                    cbEac.setChecked(useEarlyAccessCard);
                } else {
                    tvEacBookingHours.setText("Booking must be made " + advanceHoursInHours + " hours in advance");
                    tvEacPurchasedDescription.setText("Flat " + eacBookingObject.getDiscount().getValue() + "% discount not applicable on this trip");
                    eacDisable.setVisibility(View.VISIBLE);
                }
                eacDisable.setOnClickListener(view -> {
                    if (hitEventHelper == null) {
                        hitEventHelper = new HitEventHelper();
                    }
                    EventMaster event = new EventMaster();
                    event = hitEventHelper.addKeyForEvents(event, "view_from", "Checkout Page");
                    event = hitEventHelper.addKeyForEvents(event, "from_city", selectedBusStorageManager.getSelectedBusObject().fromCity);
                    event = hitEventHelper.addKeyForEvents(event, "to_city", selectedBusStorageManager.getSelectedBusObject().toCity);
                    event = hitEventHelper.addKeyForEvents(event, "service_name", selectedBusStorageManager.getSelectedBusObject().serviceName);
                    event = hitEventHelper.addKeyForEvents(event, "trip_date", finalDate);
                    event = hitEventHelper.addKeyForEvents(event, "seat_count", String.valueOf(selectedCount));
                    event = hitEventHelper.addKeyForEvents(event, "card_id", eacBookingObject.get_id());
                    event = hitEventHelper.addKeyForEvents(event, "is_card_applicable", String.valueOf(isEarlyAccessCardApplicableOnTrip));
                    // Unlike the other card events, this one carries no card_discount or
                    // coupon_discount keys.
                    event = hitEventHelper.addKeyForEvents(event, "hrs_from_boarding", String.valueOf(advanceHoursInHours));

                    hitEventHelper.hitEvent("EAC Error Toast",event);
                    Toast.makeText(this, "Bookings must be made " + advanceHoursInHours + " hours in advance", Toast.LENGTH_SHORT).show();
                });

                cbEac.setOnClickListener(view -> {
                    if (hitEventHelper == null) {
                        hitEventHelper = new HitEventHelper();
                    }
                    EventMaster event = new EventMaster();
                    event = hitEventHelper.addKeyForEvents(event, "view_from", "Checkout Page");
                    event = hitEventHelper.addKeyForEvents(event, "from_city", selectedBusStorageManager.getSelectedBusObject().fromCity);
                    event = hitEventHelper.addKeyForEvents(event, "to_city", selectedBusStorageManager.getSelectedBusObject().toCity);
                    event = hitEventHelper.addKeyForEvents(event, "service_name", selectedBusStorageManager.getSelectedBusObject().serviceName);
                    event = hitEventHelper.addKeyForEvents(event, "trip_date", finalDate);
                    event = hitEventHelper.addKeyForEvents(event, "seat_count", String.valueOf(selectedCount));
                    event = hitEventHelper.addKeyForEvents(event, "card_id", eacBookingObject.get_id());
                    event = hitEventHelper.addKeyForEvents(event, "is_card_applicable", String.valueOf(isEarlyAccessCardApplicableOnTrip));
                    event = hitEventHelper.addKeyForEvents(event, "card_discount", String.valueOf(earlyAccessCardSavingsOnTrip));
                    event = hitEventHelper.addKeyForEvents(event, "coupon_discount", String.valueOf(priceObject.couponValue));
                    event = hitEventHelper.addKeyForEvents(event, "hrs_from_boarding", String.valueOf(advanceHoursInHours));

                    if(cbEac.isChecked()) {
                        hitEventHelper.hitEvent("EAC Applied", event);
                    }else {
                        hitEventHelper.hitEvent("EAC Unapplied", event);
                    }

                    // The analytics event fires on every tap, but the choice and the recalculation
                    // change only when the card applies to this trip.
                    if (isEarlyAccessCardApplicableOnTrip) {
                        useEarlyAccessCard = cbEac.isChecked();
                        hitZingCashApi();
                    }
                });

            }

        }  else if(isLoyaltyPassTrip) {
            cvZingPrime.setVisibility(View.GONE);
            String loyaltyPassStatus ;
            // Each status name matches the control it leads to. A pass already applied on the trip
            // is "PURCHASED" and gets the switch. A pass picked for purchase in this session is
            // "REMOVED" and gets the Remove control. Otherwise the status is "ADDED" and gets the
            // Add control. Every path assigns a value, so the switch below needs no default.
            if(selectedBusStorageManager.getSelectedBusObject().isLoyaltyPassAppliedOnTrip){
                loyaltyPassStatus = "PURCHASED";
            }else if( purchaseAndUseLoyaltyPass){
                loyaltyPassStatus = "REMOVED";
            }else {
                loyaltyPassStatus = "ADDED";
            }
            // Every optional view is reset here first. Each case of the switch then turns on only
            // what its state needs, and a redraw never keeps views left from an earlier state.
            cvRoutePass.setVisibility(View.VISIBLE);
            swRoutePass.setVisibility(View.GONE);
            clStationsName.setVisibility(View.GONE);
            tvSaving.setVisibility(View.VISIBLE);

            clApplicableSeater.setVisibility(View.GONE);
            clAddRemovePass.setVisibility(View.GONE);
            tvAdd.setVisibility(View.GONE);
            tvRemove.setVisibility(View.GONE);

            clBooksSeats.setVisibility(View.VISIBLE);

            tvBookSeatsAtFlat.setText("Book seats at flat " + "₹" + selectedBusStorageManager.getLoyaltyPassBookingObject().getSeaterFare() + " only");
            tvPassMonths.setText(selectedBusStorageManager.getLoyaltyPassBookingObject().getNoOfMonthsValidFor() + " months @");
            tvPassOfferPrice.setText("₹" + selectedBusStorageManager.getLoyaltyPassBookingObject().getPaidAmount());

            tvPassActualPrice.setText("₹" +
                    (selectedBusStorageManager.getLoyaltyPassBookingObject().getPaidAmount() + 250));
            // The name list must hold at least two entries: the first is shown as origin and the
            // second as destination. Fewer entries throw IndexOutOfBoundsException, and an entry
            // that is not a CharSequence throws ClassCastException on the cast.
            tvPassFrom.setText((CharSequence) selectedBusStorageManager.getLoyaltyPassBookingObject().getName().get(0));
            tvPassTo.setText((CharSequence) selectedBusStorageManager.getLoyaltyPassBookingObject().getName().get(1));

            int noOfSeatsValidFor = selectedBusStorageManager.getLoyaltyPassBookingObject().getNoOfSeatsValidFor();
            tvApplicableSeats.setText("Applicable for " + noOfSeatsValidFor + " seats");
            // Zero or negative savings show a generic line instead of an amount.
            if (loyaltyPassSavings <= 0) {
                tvSaving.setText("Save on your future trips");
            } else {
                tvSaving.setText("Saving ₹" + loyaltyPassSavings + " with pass");
            }

            switch (loyaltyPassStatus) {
                case "ADDED":
                    clStationsName.setVisibility(View.VISIBLE);
                    clAddRemovePass.setVisibility(View.VISIBLE);
                    tvAdd.setVisibility(View.VISIBLE);
                    break;
                case "PURCHASED":
                    swRoutePass.setChecked(useLoyaltyPass);

                    swRoutePass.setVisibility(View.VISIBLE);
                    clApplicableSeater.setVisibility(View.VISIBLE);
                    clBooksSeats.setVisibility(View.GONE);

                    tvApplicableSeaterFare.setText("₹" + selectedBusStorageManager.getLoyaltyPassBookingObject().getSeaterFare());
                    // Seats left are the seats covered minus the seats already used; for example,
                    // 10 minus 3 shows "7 seats left". The result is not clamped, so it goes
                    // negative if usage exceeds the limit.
                    int remainingSeatsCount = selectedBusStorageManager.getLoyaltyPassBookingObject().getNoOfSeatsValidFor() - selectedBusStorageManager.getLoyaltyPassBookingObject().getNoOfSeatsAppliedFor();
                    tvSeatsLeft.setText(remainingSeatsCount + " seats left");
                    break;
                case "REMOVED":
                    clStationsName.setVisibility(View.VISIBLE);
                    clAddRemovePass.setVisibility(View.VISIBLE);
                    tvRemove.setVisibility(View.VISIBLE);
                    break;
            }

            swRoutePass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The switch state is read first, so both the event name and the recalculation
                    // use the new value.
                    useLoyaltyPass = swRoutePass.isChecked();
                    if (hitEventHelper == null) {
                        hitEventHelper = new HitEventHelper();
                    }
                    EventMaster event = new EventMaster();
                    event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getViewFrom(), "Booking Checkout Screen");
                    event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getFromCity(), selectedBusStorageManager.getSelectedBusObject().fromCity);
                    event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getToCity(), selectedBusStorageManager.getSelectedBusObject().toCity);
                    event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getTripDate(), finalDate);
                    event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getServiceName(), selectedBusStorageManager.getSelectedBusObject().serviceName);
                    event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getVehicleType(), selectedBusStorageManager.getSelectedBusObject().vehicleType);
                    event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getBoardingPoint(), fromStnName);
                    event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getDropPoint(), toStnName);
                    event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getBookingAmount(), priceObject.totalPrice+"");
                    event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getClimesAmount(), priceObject.climes+"");
                    event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getPaidAmount(), priceObject.totalPayablePrice+"");

                    // The pass id is added only when the pass is already applied on this trip.
                    if (selectedBusStorageManager.getSelectedBusObject().isLoyaltyPassAppliedOnTrip) {
                        String passId = selectedBusStorageManager.getLoyaltyPassBookingObject().getZingStoreId();
                        event = hitEventHelper.addKeyForEvents(event, "pass_id", passId);
                    }

                    if (useLoyaltyPass) {
                        hitEventHelper.hitEvent("Pass Applied", event);
                    } else {
                        hitEventHelper.hitEvent("Pass Unapplied", event);
                    }
                    hitZingCashApi();
                }
            });

            tvAdd.setOnClickListener(v -> {
                if (hitEventHelper == null) {
                    hitEventHelper = new HitEventHelper();
                }
                EventMaster event = new EventMaster();
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getViewFrom(), "Booking Checkout Screen");
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getFromCity(), selectedBusStorageManager.getSelectedBusObject().fromCity);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getToCity(), selectedBusStorageManager.getSelectedBusObject().toCity);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getTripDate(), finalDate);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getServiceName(), selectedBusStorageManager.getSelectedBusObject().serviceName);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getVehicleType(), selectedBusStorageManager.getSelectedBusObject().vehicleType);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getBoardingPoint(), fromStnName);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getDropPoint(), toStnName);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getBookingAmount(), priceObject.totalPrice+"");
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getPaidAmount(), priceObject.totalPayablePrice+"");

                hitEventHelper.hitEvent("Pass Added", event);
                // The Add and Remove controls are swapped right away. The flag is then set before
                // hitZingCashApi runs.
                tvAdd.setVisibility(View.GONE);
                tvRemove.setVisibility(View.VISIBLE);
                purchaseAndUseLoyaltyPass = true;
                hitZingCashApi();
            });

            tvRemove.setOnClickListener(v -> {
                if (hitEventHelper == null) {
                    hitEventHelper = new HitEventHelper();
                }
                EventMaster event = new EventMaster();
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getViewFrom(), "Booking Checkout Screen");
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getFromCity(), selectedBusStorageManager.getSelectedBusObject().fromCity);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getToCity(), selectedBusStorageManager.getSelectedBusObject().toCity);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getTripDate(), finalDate);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getServiceName(), selectedBusStorageManager.getSelectedBusObject().serviceName);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getVehicleType(), selectedBusStorageManager.getSelectedBusObject().vehicleType);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getBoardingPoint(), fromStnName);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getDropPoint(), toStnName);
                hitEventHelper.hitEvent("Pass Removed", event);
                tvRemove.setVisibility(View.GONE);
                tvAdd.setVisibility(View.VISIBLE);
                purchaseAndUseLoyaltyPass = false;
                hitZingCashApi();
            });


        }else if (selectedBusStorageManager.getSelectedBusObject().isMaxxService) {
            // A Maxx service always shows zingprime as included. The title is set, and every add,
            // renew, remove and price control is hidden.
            cvZingPrime.setVisibility(View.VISIBLE);
            tvZingPrimeTitle.setText("Enjoy Free Zingprime Benefits with Maxx");
            tvZingPrimeTitle.setVisibility(View.VISIBLE);
            cvZingPrime.setVisibility(View.VISIBLE);
            tvZingPrimeAdded.setText("Active");
            tvZingPrimeAdded.setBackground(ContextCompat.getDrawable(this, R.drawable.zingprime_active_purple_bg));
            tvZingPrimeAdded.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_zingprime_active_checkout, 0, 0, 0);
            tvZingprimeBenefitsApplied.setText("Benefits Applied");
            tvZingPrimeAdded.setVisibility(View.GONE);
            tvZingPrimeAdd.setVisibility(View.GONE);
            tvZingPrimeRenew.setVisibility(View.GONE);
            tvZingPrimeRemove.setVisibility(View.GONE);
            llZingprimePrice.setVisibility(View.GONE);

            tvZingprimeViewBenefits.setOnClickListener(v -> {
                EventMaster eventMaster = new EventMaster();
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Checkout screen");
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "mobile_number", profileStorageManager.getMobileNumber());
                hitEventHelper.hitEvent("View zingprime benefits clicked checkout", eventMaster);
                ZingprimeBenefitsCheckoutBottomSheet bottomSheet = new ZingprimeBenefitsCheckoutBottomSheet();
                Bundle b = new Bundle();
                b.putBoolean("viewDet", true);
                // The base price is truncated to an int before it goes to the bottom sheet.
                b.putInt("basePrice", (int) priceObject.basePrice);
                b.putBoolean("addValueCardForPurchase", addValueCardForPurchase);
                bottomSheet.setArguments(b);
                bottomSheet.show(getSupportFragmentManager(), "TAG");

            });
        } else if (zingstoreProfile != null) {
            // The state starts at "NA", which hides the card. When the pass is offered for sale,
            // the purchase choice gives "added" or "Removed". Otherwise "active" needs both the
            // checkbox flag and an ACTIVE status. An exception is logged and leaves state at the
            // last value assigned, so drawing still goes on.
            String state = "NA";
            try {
                if (zingFirstStorage.getShowZingPass()) {
                    if (addValueCardForPurchase) {
                        state = "added";
                    } else {
                        state = "Removed";
                    }
                } else {
                    if (zingFirstStorage.getIsZingpassCheckBoxAvailable()) {
                        if (zingstoreProfile.getStatus().equalsIgnoreCase("ACTIVE")) {
                            state = "active";
                        }
                    }
                }
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }
            if (state.equalsIgnoreCase("added")) {

                // The discount is truncated to whole rupees before the check. So 49.9 shows ₹49,
                // and anything under 1 hides the title.
                if ((int) priceObject.zingpassDiscount > 0) {
                    tvZingPrimeTitle.setText("Saving additional ₹" + (int) priceObject.zingpassDiscount + " on this booking");
                    tvZingPrimeTitle.setVisibility(View.VISIBLE);
                } else {
                    tvZingPrimeTitle.setVisibility(View.GONE);
                }
                cvZingPrime.setVisibility(View.VISIBLE);
                tvZingPrimeAdded.setText("Added");
                tvZingPrimeAdded.setBackground(null);
                tvZingPrimeAdded.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_zingprime_added, 0, 0, 0);
                tvZingprimeBenefitsApplied.setText("Benefits Applied");
                tvZingPrimeAdded.setVisibility(View.VISIBLE);
                tvZingPrimeAdd.setVisibility(View.GONE);
                tvZingPrimeRenew.setVisibility(View.GONE);
                tvZingPrimeRemove.setVisibility(View.VISIBLE);
                llZingprimePrice.setVisibility(View.VISIBLE);
                // A RENEW status uses "Renew for", and any other status uses "Get for". The
                // display price is struck through only when the discounted price is lower. A
                // discounted price of zero or less reads "Free". For example, 99 against 199 shows
                // "at ₹99" with "₹199" struck.
                if (zingstoreProfile.getStatus().equalsIgnoreCase("RENEW")) {
                    if (zingstoreProfile.getDiscountedPrice() < zingstoreProfile.getDisplayPrice()) {
                        if (zingstoreProfile.getDiscountedPrice() > 0) {
                            tvZingPrimeDiscountedprice.setText(Html.fromHtml("Renew for " + zingstoreProfile.getNoOfMonthsValidFor() + " months at ₹" + zingstoreProfile.getDiscountedPrice() + " <strike>₹" + zingstoreProfile.getDisplayPrice() + "</strike>"));
                        } else {
                            tvZingPrimeDiscountedprice.setText(Html.fromHtml("Renew for " + zingstoreProfile.getNoOfMonthsValidFor() + " months at Free <strike>₹" + zingstoreProfile.getDisplayPrice() + "</strike>"));
                        }
                    } else {
                        tvZingPrimeDiscountedprice.setText(Html.fromHtml("Renew for " + zingstoreProfile.getNoOfMonthsValidFor() + " months at ₹" + zingstoreProfile.getDiscountedPrice()));
                    }
                } else {
                    if (zingstoreProfile.getDiscountedPrice() < zingstoreProfile.getDisplayPrice()) {
                        if (zingstoreProfile.getDiscountedPrice() > 0) {
                            tvZingPrimeDiscountedprice.setText(Html.fromHtml("Get for " + zingstoreProfile.getNoOfMonthsValidFor() + " months at ₹" + zingstoreProfile.getDiscountedPrice() + " <strike>₹" + zingstoreProfile.getDisplayPrice() + "</strike>"));
                        } else {
                            tvZingPrimeDiscountedprice.setText(Html.fromHtml("Get for " + zingstoreProfile.getNoOfMonthsValidFor() + " months at Free <strike>₹" + zingstoreProfile.getDisplayPrice() + "</strike>"));
                        }
                    } else {
                        tvZingPrimeDiscountedprice.setText(Html.fromHtml("Get for " + zingstoreProfile.getNoOfMonthsValidFor() + " months at ₹" + zingstoreProfile.getDiscountedPrice()));
                    }
                }
            } else if (state.equalsIgnoreCase("active")) {

                if ((int) priceObject.zingpassDiscount > 0) {
                    tvZingPrimeTitle.setText("Saving additional ₹" + (int) priceObject.zingpassDiscount + " on this booking");
                    tvZingPrimeTitle.setVisibility(View.VISIBLE);
                } else {
                    tvZingPrimeTitle.setVisibility(View.GONE);
                }
                cvZingPrime.setVisibility(View.VISIBLE);
                tvZingPrimeAdded.setText("Active");
                tvZingPrimeAdded.setBackground(ContextCompat.getDrawable(this, R.drawable.zingprime_active_purple_bg));
                tvZingPrimeAdded.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_zingprime_active_checkout, 0, 0, 0);
                tvZingprimeBenefitsApplied.setText("Benefits Applied");
                tvZingPrimeAdded.setVisibility(View.VISIBLE);
                tvZingPrimeAdd.setVisibility(View.GONE);
                tvZingPrimeRenew.setVisibility(View.GONE);
                tvZingPrimeRemove.setVisibility(View.GONE);
                llZingprimePrice.setVisibility(View.GONE);

            } else if (state.equalsIgnoreCase("Removed")) {
                // This branch shows zingpassSaving, the saving on offer, rather than the discount
                // already in the price.
                if (zingpassSaving > 0) {
                    tvZingPrimeTitle.setText("You can save additional ₹" + zingpassSaving + " on this booking");
                    tvZingPrimeTitle.setVisibility(View.VISIBLE);
                } else {
                    tvZingPrimeTitle.setVisibility(View.GONE);
                }
                // Same price wording rules as in the added state.
                if (zingstoreProfile.getStatus().equalsIgnoreCase("RENEW")) {
                    if (zingstoreProfile.getDiscountedPrice() < zingstoreProfile.getDisplayPrice()) {
                        if (zingstoreProfile.getDiscountedPrice() > 0) {
                            tvZingPrimeDiscountedprice.setText(Html.fromHtml("Renew for " + zingstoreProfile.getNoOfMonthsValidFor() + " months at ₹" + zingstoreProfile.getDiscountedPrice() + " <strike>₹" + zingstoreProfile.getDisplayPrice() + "</strike>"));
                        } else {
                            tvZingPrimeDiscountedprice.setText(Html.fromHtml("Renew for " + zingstoreProfile.getNoOfMonthsValidFor() + " months at Free <strike>₹" + zingstoreProfile.getDisplayPrice() + "</strike>"));
                        }
                    } else {
                        tvZingPrimeDiscountedprice.setText(Html.fromHtml("Renew for " + zingstoreProfile.getNoOfMonthsValidFor() + " months at ₹" + zingstoreProfile.getDiscountedPrice()));
                    }
                } else {
                    if (zingstoreProfile.getDiscountedPrice() < zingstoreProfile.getDisplayPrice()) {
                        if (zingstoreProfile.getDiscountedPrice() > 0) {
                            tvZingPrimeDiscountedprice.setText(Html.fromHtml("Get for " + zingstoreProfile.getNoOfMonthsValidFor() + " months at ₹" + zingstoreProfile.getDiscountedPrice() + " <strike>₹" + zingstoreProfile.getDisplayPrice() + "</strike>"));
                        } else {
                            tvZingPrimeDiscountedprice.setText(Html.fromHtml("Get for " + zingstoreProfile.getNoOfMonthsValidFor() + " months at Free <strike>₹" + zingstoreProfile.getDisplayPrice() + "</strike>"));
                        }
                    } else {
                        tvZingPrimeDiscountedprice.setText(Html.fromHtml("Get for " + zingstoreProfile.getNoOfMonthsValidFor() + " months at ₹" + zingstoreProfile.getDiscountedPrice()));
                    }
                }
                // A RENEW status shows the membership as expired with a Renew control; any other
                // status offers Add.
                if (zingstoreProfile.getStatus().equalsIgnoreCase("RENEW")) {
                    cvZingPrime.setVisibility(View.VISIBLE);
                    tvZingPrimeAdded.setText("Expired");
                    tvZingPrimeAdded.setBackground(ContextCompat.getDrawable(this, R.drawable.zingprime_expired_black_bg));
                    tvZingPrimeAdded.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_zingprime_expired_checkout, 0, 0, 0);
                    tvZingprimeBenefitsApplied.setText("zingprime Benefits");
                    tvZingPrimeAdded.setVisibility(View.VISIBLE);
                    tvZingPrimeAdd.setVisibility(View.GONE);
                    tvZingPrimeRenew.setVisibility(View.VISIBLE);
                    tvZingPrimeRemove.setVisibility(View.GONE);
                    llZingprimePrice.setVisibility(View.VISIBLE);
                } else {
                    cvZingPrime.setVisibility(View.VISIBLE);
                    tvZingPrimeAdded.setVisibility(View.GONE);
                    tvZingprimeBenefitsApplied.setText("zingprime Benefits");
                    tvZingPrimeAdd.setVisibility(View.VISIBLE);
                    tvZingPrimeRenew.setVisibility(View.GONE);
                    tvZingPrimeRemove.setVisibility(View.GONE);
                    llZingprimePrice.setVisibility(View.VISIBLE);
                }
            } else if (state.equalsIgnoreCase("NA")) {
                cvZingPrime.setVisibility(View.GONE);
            }
            // The extra-off text is set for every state, including "NA", where the card is hidden.
            tvZingPrimeExtraOff.setText("Up to " + zingstoreProfile.getDiscountValue() + "% Extra off");
            tvZingprimeViewBenefits.setOnClickListener(v -> {
                EventMaster eventMaster = new EventMaster();
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Checkout screen");
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "mobile_number", profileStorageManager.getMobileNumber());
                hitEventHelper.hitEvent("View zingprime benefits clicked checkout", eventMaster);
                ZingprimeBenefitsCheckoutBottomSheet bottomSheet = new ZingprimeBenefitsCheckoutBottomSheet();
                Bundle b = new Bundle();
                b.putBoolean("viewDet", true);
                b.putInt("basePrice", (int) priceObject.basePrice);
                b.putBoolean("addValueCardForPurchase", addValueCardForPurchase);
                bottomSheet.setArguments(b);
                bottomSheet.show(getSupportFragmentManager(), "TAG");

            });
            tvZingPrimeRemove.setOnClickListener(v -> {

                EventMaster eventMaster = new EventMaster();
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Checkout screen");
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "mobile_number", profileStorageManager.getMobileNumber());
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "display_price", zingstoreProfile.getDisplayPrice() + "");
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "purchase_price", zingstoreProfile.getDiscountedPrice() + "");
                hitEventHelper.hitEvent("Remove zingprime clicked checkout", eventMaster);
                // The analytics call is wrapped so that a failure there is logged and
                // removeZingPrime still runs.
                try {
                    HashMap<String, Object> propertiesMap = new HashMap<>();
                    propertiesMap.put("view_from", "Checkout");
                    propertiesMap.put("mobile_number", profileStorageManager.getMobileNumber());
                    propertiesMap.put("from_city", selectedBusStorageManager.getSelectedBusObject().fromCity);
                    propertiesMap.put("to_city", selectedBusStorageManager.getSelectedBusObject().toCity);
                    propertiesMap.put("service_name", selectedBusStorageManager.getSelectedBusObject().serviceName);
                    propertiesMap.put("departure_time", selectedBusStorageManager.getSelectedBusObject().startTime);
                    // trip_date is sent as a Date built from the millisecond value of finalDate.
                    propertiesMap.put("trip_date", new Date(UsedMethods.getMilliesFromDate(finalDate)));
                    // Inventory type precedence is: connecting trip first, then GDS, then the
                    // zingbus or valuebus flag.
                    String inventoryType = selectedBusStorageManager.getSelectedBusObject().isZingbus ? "zingbus" : "valuebus";
                    inventoryType = selectedBusStorageManager.getSelectedBusObject().isGdsTrip ? "GDS" : inventoryType;
                    propertiesMap.put("inventory_type", (selectedBusStorageManager.getSelectedBusObject().isGdsConnectingTrip || selectedBusStorageManager.getSelectedBusObject().isCoreConnectingTrip) ? "FIRSTMILECONNECTING" : inventoryType);
                    propertiesMap.put("booking_amount", priceObject.totalPayablePrice);
                    propertiesMap.put("zingcash_amount", priceObject.zingCashDiscount);
                    propertiesMap.put("coupon_amount", priceObject.couponValue);
                    propertiesMap.put("zingprime_amount", priceObject.zingpassDiscount);
                    CTUtility.hitEvent("Remove Zingprime Clicked",propertiesMap);
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                }

                removeZingPrime("not_purchased");
            });
            // Add and Renew share one handler.
            tvZingPrimeAdd.setOnClickListener(v -> addOrRenewPrime());
            tvZingPrimeRenew.setOnClickListener(v -> addOrRenewPrime());
        } else {
            // Without a zingstore profile, no zingprime banner is shown.
            cvZingPrime.setVisibility(View.GONE);
        }
    }

    /**
     * Adds or renews zingprime from checkout. It logs two analytics events, then marks the value
     * card for purchase and refreshes the banner, insurance total and zingcash.
     */
    void addOrRenewPrime() {
        // A failure while building this CleverTap event is only logged. The purchase steps below
        // still run.
        try{
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("view_from", "Checkout");
            hashMap.put("mobile_number", profileStorageManager.getMobileNumber());
            hashMap.put("from_city", selectedBusStorageManager.getSelectedBusObject().fromCity);
            hashMap.put("to_city", selectedBusStorageManager.getSelectedBusObject().toCity);
            hashMap.put("service_name", selectedBusStorageManager.getSelectedBusObject().serviceName);
            hashMap.put("departure_time", selectedBusStorageManager.getSelectedBusObject().startTime);
            hashMap.put("trip_date", new java.util.Date(UsedMethods.getMilliesFromDate(finalDate)));
            // Later checks override earlier ones: connecting beats GDS, which beats
            // zingbus/valuebus. A trip with both isGdsTrip and isCoreConnectingTrip set is
            // reported as FIRSTMILECONNECTING.
            String inventoryType = selectedBusStorageManager.getSelectedBusObject().isZingbus ? "zingbus":"valuebus";
            inventoryType = selectedBusStorageManager.getSelectedBusObject().isGdsTrip ? "GDS":inventoryType;
            inventoryType = selectedBusStorageManager.getSelectedBusObject().isGdsConnectingTrip || selectedBusStorageManager.getSelectedBusObject().isCoreConnectingTrip ? "FIRSTMILECONNECTING":inventoryType;
            hashMap.put("inventory_type", inventoryType);
            hashMap.put("booking_amount", priceObject.totalPayablePrice);
            hashMap.put("zingcash_amount", priceObject.zingCashDiscount);
            hashMap.put("coupon_amount", priceObject.couponValue);
            hashMap.put("zingprime_amount", priceObject.zingpassDiscount);

            CTUtility.hitEvent("Add Zingprime Clicked", hashMap);

        }catch (Exception ex){
            UsedMethods.exceptionLog(ex);

        }
        // Adding zingprime always leaves cbAtBus unchecked.
        if (cbAtBus.isChecked())
            cbAtBus.setChecked(false);

        // The status is compared ignoring case. Only "RENEW" picks the renew event name. Any other
        // status counts as a first add.
        String event_name = zingstoreProfile.getStatus().equalsIgnoreCase("RENEW") ? "Renew zingprime clicked checkout" : "Add zingprime clicked checkout";
        // Each addKeyForEvents call wraps the previous one, adding view_from, mobile_number,
        // display_price and purchase_price. The prices are appended to "" so they are sent as
        // strings.
        hitEventHelper.hitEvent(event_name
                , hitEventHelper.addKeyForEvents(
                        hitEventHelper.addKeyForEvents(
                                hitEventHelper.addKeyForEvents(
                                        hitEventHelper.addKeyForEvents(new EventMaster()
                                                , HitEventHelper.getViewFrom(), "Checkout screen")
                                        , "mobile_number", profileStorageManager.getMobileNumber())
                                , "display_price", zingstoreProfile.getDisplayPrice() + "")
                        , "purchase_price", zingstoreProfile.getDiscountedPrice() + ""));
        // These flags are set before the refresh calls, and the toast flag before hitZingCashApi.
        addValueCardForPurchase = true;
        zingprimeBanner();
        getTotalCalculatedInsurance();
        showZingPassAddedToast = true;
        hitZingCashApi();
    }

}
