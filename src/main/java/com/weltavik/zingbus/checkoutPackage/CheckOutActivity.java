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
    boolean useEarlyAccessCard;
    boolean isLobPresentInEarlyAccessCardObj;
    public ImageView ivHeader;
    private CheckBox cbEac;
    private CardView cvEacPurchased;
    private ImageView eacDisable;
    private TextView tvEacPassName;
    private TextView tvEacDescription;
    private CardView cvEacNotPurchased;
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
    private boolean useLoyaltyPass = false;
    private boolean purchaseAndUseLoyaltyPass = false;
    private boolean isLoyaltyPassTrip = false;
    private boolean isLoyaltyPassUser = false;
    int earlyAccessCardSavingsOnTrip = 0;

    /**
     * Android creates activities by reflection through a public no-argument constructor. Adding
     * parameters here, or making it non-public, prevents the framework from instantiating the
     * screen.
     */
    public CheckOutActivity() {
    }

}
