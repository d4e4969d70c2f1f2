/*
 * Collects the name, age and gender for each seat chosen on the previous screen and the contact
 * details for the booking. It prices the booking on the server with or without a coupon, zingcash
 * and the climes add-on, then creates the booking and hands payment to Razorpay Checkout. The
 * current price breakdown lives in the static priceObject: the intent extras seed it in onCreate,
 * hitZingCashApi overwrites its fields and hitCoupon replaces it. The zingcash and climes
 * checkboxes, together with the coupon code kept in StaticFields.REMOVE_COUPON, decide which
 * repricing request runs. When the payable amount is above zero, a successful payment starts a
 * status poll every two seconds until the booking reads CONFIRMED; a booking with nothing to pay
 * is checked once through hitPNRLogin.
 */
package com.weltavik.zingbus.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.razorpay.PaymentResultWithDataListener;
import com.weltavik.zingbus.Model.BookingConfirmed.BookingConfirmedData;
import com.weltavik.zingbus.Model.Coupon;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.Model.SeatsToBook;
import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Toast;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.weltavik.zingbus.Fragments.HomeFragment;
import com.weltavik.zingbus.Model.BookingPostData;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.Utility;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import java.util.UUID;
import org.json.JSONArray;
import static com.weltavik.zingbus.activity.BookSeatsActivity.selectedSeatNumber;
import static com.weltavik.zingbus.Utils.StaticFields.BOOKING_couponCode;
import static com.weltavik.zingbus.Utils.StaticFields.BOOKING_fromCity;
import static com.weltavik.zingbus.Utils.StaticFields.BOOKING_fromStationId;
import static com.weltavik.zingbus.Utils.StaticFields.BOOKING_scheduleId;
import static com.weltavik.zingbus.Utils.StaticFields.BOOKING_toCity;
import static com.weltavik.zingbus.Utils.StaticFields.BOOKING_toStationId;
import static com.weltavik.zingbus.Utils.StaticFields.BOOKING_tripId;
import static com.weltavik.zingbus.Utils.StaticFields.REMOVE_COUPON;
import static com.weltavik.zingbus.Utils.StaticFields.climes_checked;
import static com.weltavik.zingbus.Utils.StaticFields.getTripsBookingDate;
import static com.weltavik.zingbus.Utils.StaticFields.seatArray;
import static com.weltavik.zingbus.Utils.StaticFields.token;
import com.weltavik.zingbus.Model.ZingCash;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weltavik.zingbus.Model.CouponData;
import com.android.volley.RetryPolicy;
import com.weltavik.zingbus.Utils.UsedMethods;
import java.util.regex.Pattern;
import org.json.JSONException;
import com.weltavik.zingbus.Model.SeatGraphModel;
import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import androidx.annotation.Nullable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.button.MaterialButton;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.weltavik.zingbus.Model.BookingConfirmed.BoardingPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.BusType;
import com.weltavik.zingbus.Model.BookingConfirmed.DropPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.Price;
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart;
import com.weltavik.zingbus.Model.ChangePoint;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.weltavik.zingbus.adapter.CouponAdapter_new;

/**
 * Booking details screen. Declares the screen's view fields, pricing and coupon
 * state, seat and passenger inputs, and the static initialisation.
 */
public class NewBookingDetailsActivity extends AppCompatActivity implements PaymentResultWithDataListener {

    /**
     * Log tag used by parsebusType when it logs each bus type field it reads.
     */
    private static final String TAG = NewBookingDetailsActivity.class.getSimpleName();
    private LinearLayout rl_zing = null;
    private RelativeLayout tv_back_button = null;
    private TextView tv_trip_from_to = null;
    private TextView tv_booking_date = null;
    /**
     * Shows "<n> Seat" from BookSeatsActivity.selectedSeatNumber.size(). onCreate sets it, and
     * each repricing or coupon response sets it again.
     */
    public static TextView tv_total_seat;
    /**
     * Ten fixed passenger rows, so at most ten passengers can be entered. All ten start hidden,
     * and displayPassengerDetailCards shows one row for each selected seat, in selection order.
     */
    LinearLayout ll_seat1 = null;
    LinearLayout ll_seat2 = null;
    LinearLayout ll_seat3 = null;
    LinearLayout ll_seat4 = null;
    LinearLayout ll_seat5 = null;
    LinearLayout ll_seat6 = null;
    LinearLayout ll_seat7 = null;
    LinearLayout ll_seat8 = null;
    LinearLayout ll_seat9 = null;
    LinearLayout ll_seat10 = null;
    /**
     * Header of each passenger row. It shows the passenger index and the seat label taken from
     * BookSeatsActivity.selectedSeatNumber at the same index.
     */
    private TextView tv_seat_number1 = null;
    private TextView tv_seat_number2 = null;
    private TextView tv_seat_number3 = null;
    private TextView tv_seat_number4 = null;
    private TextView tv_seat_number5 = null;
    private TextView tv_seat_number6 = null;
    private TextView tv_seat_number7 = null;
    private TextView tv_seat_number8 = null;
    private TextView tv_seat_number9 = null;
    private TextView tv_seat_number10 = null;

    private TextView tv_primary_name = null;

    /**
     * Scratch reference to the checked radio button of whichever row is being read.
     * getListofNamesAndGender and checkValidations both overwrite it, so it only holds meaning
     * right after the findViewById call that sets it.
     */
    private RadioButton rb_button_selected = null;

    private RadioButton one_selected = null;

    /**
     * Gender group of each row. Row n pairs with StaticFields.mySeatGraphModelList.get(n - 1), and
     * the listeners set in onCreate force and lock the gender when that seat is reserved for women
     * or for men.
     */
    private RadioGroup rg_1 = null;
    private RadioGroup rg_2 = null;
    private RadioGroup rg_3 = null;
    private RadioGroup rg_4 = null;
    private RadioGroup rg_5 = null;
    private RadioGroup rg_6 = null;
    private RadioGroup rg_7 = null;
    private RadioGroup rg_8 = null;
    private RadioGroup rg_9 = null;
    private RadioGroup rg_10 = null;

    /**
     * Passenger name inputs. They are trimmed before checking and before copying into
     * SeatsToBook.name.
     */
    private EditText et_booking_name1 = null;
    private EditText et_booking_name2 = null;
    private EditText et_booking_name3 = null;
    private EditText et_booking_name4 = null;
    private EditText et_booking_name5 = null;
    private EditText et_booking_name6 = null;
    private EditText et_booking_name7 = null;
    private EditText et_booking_name8 = null;
    private EditText et_booking_name9 = null;
    private EditText et_booking_name10 = null;

    /**
     * Age inputs. They are kept as trimmed text and never parsed, so checkValidations only
     * requires them to be non-empty.
     */
    EditText et_age_1,et_age_2,et_age_3,et_age_4,et_age_5,et_age_6,et_age_7,
            et_age_8,et_age_9,
             et_age_10;
    /**
     * WhatsApp opt-in. Its listener copies the checked state into the whatsapp field, which
     * getBookingJSON sends as isWhatsAppEnabled.
     */
    private CheckBox sc_whatsapp = null;
    private Button bt_save_name_details = null;
    /**
     * Set to 1 when a coupon and zingcash are both in use: onCreate does this for "both", and
     * hitCoupon does it when the coupon reply still carries a zingcash discount. The next
     * hitZingCashApi(true) reads it once, asks for useCouponCode=true and sets it back to 0.
     */
    public static int flag;
    /**
     * Passenger list sent as seatsToBook. getListofNamesAndGender rebuilds it on every book tap.
     */
    private List<SeatsToBook> seatsToBookList = new ArrayList<>();
    /**
     * Static so that hitCoupon can dismiss the coupon dialog when it is called with type "dialog".
     * showCouponDialog replaces it each time the dialog opens.
     */
    public static Dialog couponDialog;
    public static  LinearLayout ll_coupon_desp;
    public static TextView header_offer;
    public static TextView txt_applied_coupon_desp;
    public static TextView txt_applied_coupon;
    public static TextView tv_total_fare;
    public static TextView tv_fare;
    public static TextView tv_bus_gst;
    public static TextView tv_total_payable;
    public static TextView tv_discount,tv_discount_zingcash;
    public static TextView tv_net_fare;
    public static Button bt_book_now;
    LinearLayout ll_details_climes;
    RecyclerView listView;
    private String seat = "";
    /**
     * Code typed in the coupon dialog. Every successful hitZingCashApi response and every refused
     * hitCoupon reply set it back to "". The book button copies it into
     * StaticFields.BOOKING_couponCode.
     */
    public static String coupon = "";
    /**
     * Trimmed copies of the contact fields, taken when the book button passes its first checks.
     * hitCoupon and startPayment use these copies, so before the first tap they are still "".
     */
    private String booking_number = "";
    private String booking_mail = "";
    RelativeLayout rl_climes_price;
    TextView tv_climes_price;
    public static TextView tv_amount_used;
    public static TextView tv_remove;
    private TextView tv_ticket_price_tittle = null;
    public static View a_layout_offers;
    TextView txt_climes_findwork;
    TextView txt_climes_checkout;
    TextView txt_insurance_details;
    private EditText et_enter_coupon = null;
    /**
     * Offer summary row. The listeners and responses switch it between "<n> Offers Available" with
     * the offer icon and "Coupon Applied!" with a "You saved ₹x" line and a remove link.
     */
    public static TextView tv_used_coupon, tv_used_coupon_left,tv_used_coupon_line_one,tv_used_coupon_line_one_amount;
    public static RelativeLayout rl_payment_checkout;
    public static RelativeLayout rl_checkout_zingcash,rl_checkout_coupon;
    private TextView tv_applied_coupon = null;

    public static TextView txt_margin;
    public static ImageView Offer_Iv;
    private  ArrayList<Coupon> couponList = null;

    /**
     * Shown when the zingcash box is ticked. It is hidden again only inside an ok repricing
     * response.
     */
    public static ProgressBar progress_bar_zincash;
    public static TextView txt_checkout_zingbalance;
    public static TextView tv_my_offers;
    public static LinearLayout ll_checkout_zingbalance, ll_checkout_zingapplied;
    public static ScrollView sv_booking_details;
    public static  LinearLayout ll_header;

    /**
     * Contact inputs. They are static and looked up only after the book button listener is set,
     * and onCreate fills them from StaticFields.email and StaticFields.mobileNo.
     */
    public static EditText et_booking_number;
    public static EditText et_booking_mail;
    CheckBox chxbox_checkout_climes;
    /**
     * Zingcash figures copied from the intent extras when the previous screen passed "zingcash" or
     * "both".
     */
    int zingBalance;
    int zingremainingBalance;
    int zingusedAmount;
    /**
     * Used zingcash amount from the latest ok repricing response. It is 0 when the response has no
     * usedAmount.
     */
    public static float usedCashAmount;

    public static TextView txt_usablezincash;
    private ProgressDialog progressDialog = null;
    /**
     * Zingcash toggle. Its checked state picks createBookingApiZingCash or createBookingApi and is
     * sent as useZingCash in the booking JSON.
     */
    public static CheckBox checkBox2;

    /**
     * Back-navigation state read by onBackPressed. It starts from the "flow" extra (0 when
     * absent), becomes 3 when the offers list is opened, and becomes 1 after hitCoupon gets an ok
     * reply.
     */
    public static int flow = 0;

    /**
     * Runs the eight-minute payment timeout armed in startPayment. onPaymentSuccess and
     * onPaymentError cancel it.
     */
    private Handler eight_minute_handler = new Handler();

    /**
     * Set to true by either payment callback. If the timeout still finds it false, the timeout
     * opens the payment-failed dialog.
     */
    private boolean payment = false;

    /**
     * Number of coupons kept from the last list fetch. When a coupon is applied the offer row
     * shows one less than this; when none is applied it shows the full count.
     */
    public static int totalCoupon;

    /**
     * "discountedfare" extra. It seeds priceObject.discountedTotalPrice, which the net fare label
     * shows before any repricing arrives.
     */
    private float discountedfare;

    /**
     * Coupon type from the intent extras, overwritten by each ok hitCoupon reply. It is compared
     * with "ABSOLUTE" in onCreate and sent with the analytics events.
     */
    private String mcouponType;

    /**
     * Starts true and follows the WhatsApp checkbox afterwards.
     */
    boolean whatsapp = true;

    /**
     * Climes add-on amount from the intent. Zero hides the climes rows and turns climes off.
     */
    private  int mClimes;
    private  String mcouponCode;
    private float mCouponDiscount;
    private float gst;

    /**
     * Main-thread handler that drives the two-second booking status poll. It is cleared on
     * CONFIRMED and in onDestroy.
     */
    Handler handler = new Handler();
    // One queue serves every booking status poll, so its dispatcher threads are started once.
    private static RequestQueue statusQueue;
    /**
     * Price extras from the previous screen. mPrice seeds both totalPrice and totalPayablePrice,
     * and mBase seeds basePrice.
     */
    private float mPrice;
    private float mBase;
    private float mFare;

    private float mZingCash;

    /**
     * Current price breakdown shared by all repricing paths and read by the book button and the
     * analytics. Its values come from the intent until the first server reply replaces them.
     */
    public static PriceData priceObject;

    /**
     * Parsed booking confirmation. hitPNRLogin or hitPNRLoginDialog set it just before they start
     * BookingComfirmedActivity.
     */
    public static BookingConfirmedData bookingConfirmedData;

    /**
     * Order id from the booking response. It is passed to startPayment as the Checkout order_id.
     */
    private String order;

	/**
	 * Wires every view and listener, seeds priceObject from the intent, and applies the starting
	 * offer state named by the "selected" extra. The listeners are registered before any
	 * setChecked call, so the "zingcash" and "both" branches reach their repricing through the
	 * checkbox listener.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_booking_details);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Climes starts on. It is turned off further down when the climes amount from the intent
		// is 0, so repricing URLs then send useClimes=false.
		StaticFields.climes_checked = true;
		// Zingcash starts off each time the screen opens. Only the checkbox listener turns it on.
		StaticFields.zingcash_checked = false;

		tv_my_offers = findViewById(R.id.tv_my_offers);
		tv_trip_from_to = findViewById(R.id.tv_trip_from_to);
		tv_used_coupon = findViewById(R.id.tv_used_coupon);
		Offer_Iv=findViewById(R.id.Offer_Iv);
		tv_used_coupon_line_one=findViewById(R.id.tv_used_coupon_line_one);
		tv_used_coupon_line_one_amount=findViewById(R.id.tv_used_coupon_line_one_amount);
		tv_remove = findViewById(R.id.tv_remove);
		tv_amount_used = findViewById(R.id.tv_amount_used);
		a_layout_offers = findViewById(R.id.a_layout_offers);
		ll_header = findViewById(R.id.ll_header);
		header_offer = findViewById(R.id.header_offer);
		txt_applied_coupon = findViewById(R.id.txt_applied_coupon);
		txt_applied_coupon_desp = findViewById(R.id.txt_applied_coupon_desp);
		tv_discount_zingcash = findViewById(R.id.tv_discount_zingcash);
		tv_bus_gst = findViewById(R.id.tv_bus_gst);
		ll_coupon_desp = findViewById(R.id.ll_coupon_desp);
		rl_checkout_zingcash=findViewById(R.id.rl_checkout_zingcash);
		rl_checkout_coupon=findViewById(R.id.rl_checkout_coupon);
		txt_checkout_zingbalance=findViewById(R.id.txt_checkout_zingbalance);
		ll_checkout_zingbalance=findViewById(R.id.ll_checkout_zingbalance);
		ll_checkout_zingapplied=findViewById(R.id.ll_checkout_zingapplied);
		txt_usablezincash=findViewById(R.id.txt_usablezincash);
		tv_used_coupon_left = findViewById(R.id.tv_used_coupon_left);
		txt_climes_checkout=findViewById(R.id.txt_climes_checkout);
		chxbox_checkout_climes=findViewById(R.id.chxbox_checkout_climes);
		rl_climes_price = findViewById(R.id.rl_climes_price);
		tv_climes_price=findViewById(R.id.tv_climes_price);
		txt_climes_findwork=findViewById(R.id.txt_climes_findwork);
		ll_details_climes = findViewById(R.id.ll_details_climes);

		 txt_margin = findViewById(R.id.txt_margin);
		 txt_insurance_details = findViewById(R.id.txt_insurance_details);
		 checkBox2 = findViewById(R.id.checkBox2);
		 // Created once and reused. The book button shows it, and each booking or status response
		 // dismisses it behind an isFinishing check.
		 progressDialog = new ProgressDialog(NewBookingDetailsActivity.this);
		 progressDialog.setMessage("Loading...");

		 txt_insurance_details.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View view) {
				 insuranceDetailsDialog();
			 }
		 });

		header_offer.setVisibility(View.GONE);
		// Fetches the list with "in" so the dialog opens on success. flow = 3 makes a later back
		// press take the last branch of onBackPressed, which finishes the screen.
		tv_my_offers.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				hitGetCouponsListApi("in");

				flow = 3;

			}
		});

		// Removes the applied coupon. It zeroes couponValue locally, resets the offer row, and
		// lets termandcondition log the removal and reprice.
		tv_remove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				priceObject.couponValue = 0;
				Offer_Iv.setImageResource(R.drawable.coupon_applied_icon);
				Offer_Iv.setVisibility(View.INVISIBLE);
				tv_used_coupon_line_one.setVisibility(View.GONE);
				tv_used_coupon_line_one_amount.setVisibility(View.GONE);
				tv_remove.setVisibility(View.GONE);
				tv_amount_used.setVisibility(View.GONE);
				tv_my_offers.setVisibility(View.VISIBLE);
				rl_checkout_coupon.setVisibility(View.GONE);
				// The code is passed in before the next line empties REMOVE_COUPON. The
				// termandcondition reply then calls hitZingCashApi, and because couponValue is now
				// 0 that request carries no couponCode.
				termandcondition(StaticFields.REMOVE_COUPON);
				StaticFields.REMOVE_COUPON = "";
				tv_used_coupon.setText(totalCoupon + " Offers Available  ");
				txt_margin.setVisibility(View.VISIBLE);
				tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.offer_icon, 0);
				tv_used_coupon_left.setVisibility(View.GONE);
			}
		});

		tv_trip_from_to.setText(StaticFields.getTripsBookingTitle);
		tv_back_button = findViewById(R.id.tv_back_button);
		tv_booking_date = findViewById(R.id.tv_booking_date);
		// Date and time labels come from StaticFields as the previous screen left them.
		tv_booking_date.setText(StaticFields.checkout_date+" | "+StaticFields.checkout_time);
		tv_back_button.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				// onBackPressed may already finish the activity depending on flow. The extra
				// finish() makes sure the back arrow always closes the screen.
				onBackPressed();
				finish();
			}
		});

		Intent intent = getIntent();
		// A missing "flow" extra gives 0, which makes back press fall through to the normal back
		// behaviour.
		flow = intent.getIntExtra("flow", 0);
		sv_booking_details = findViewById(R.id.sv_booking_details);
		rl_payment_checkout = findViewById(R.id.rl_payment_checkout);


		ll_seat1 = findViewById(R.id.ll_seat1);
		ll_seat2 = findViewById(R.id.ll_seat2);
		ll_seat3 = findViewById(R.id.ll_seat3);
		ll_seat4 = findViewById(R.id.ll_seat4);
		ll_seat5 = findViewById(R.id.ll_seat5);
		ll_seat6 = findViewById(R.id.ll_seat6);
		ll_seat7 = findViewById(R.id.ll_seat7);
		ll_seat8 = findViewById(R.id.ll_seat8);
		ll_seat9 = findViewById(R.id.ll_seat9);
		ll_seat10 = findViewById(R.id.ll_seat10);

		// All ten rows start hidden. displayPassengerDetailCards, called after the book button is
		// wired, shows only the rows that have a selected seat.
		ll_seat1.setVisibility(View.GONE);
		ll_seat2.setVisibility(View.GONE);
		ll_seat3.setVisibility(View.GONE);
		ll_seat4.setVisibility(View.GONE);
		ll_seat5.setVisibility(View.GONE);
		ll_seat6.setVisibility(View.GONE);
		ll_seat7.setVisibility(View.GONE);
		ll_seat8.setVisibility(View.GONE);
		ll_seat9.setVisibility(View.GONE);
		ll_seat10.setVisibility(View.GONE);

		rg_1 = findViewById(R.id.rg_1);
		rg_2 = findViewById(R.id.rg_2);
		rg_3 = findViewById(R.id.rg_3);
		rg_4 = findViewById(R.id.rg_4);
		rg_5 = findViewById(R.id.rg_5);
		rg_6 = findViewById(R.id.rg_6);
		rg_7 = findViewById(R.id.rg_7);
		rg_8 = findViewById(R.id.rg_8);
		rg_9 = findViewById(R.id.rg_9);
		rg_10 = findViewById(R.id.rg_10);

		tv_seat_number1 = findViewById(R.id.tv_seat_number1);
		tv_seat_number2 = findViewById(R.id.tv_seat_number2);
		tv_seat_number3 = findViewById(R.id.tv_seat_number3);
		tv_seat_number4 = findViewById(R.id.tv_seat_number4);
		tv_seat_number5 = findViewById(R.id.tv_seat_number5);
		tv_seat_number6 = findViewById(R.id.tv_seat_number6);
		tv_seat_number7 = findViewById(R.id.tv_seat_number7);
		tv_seat_number8 = findViewById(R.id.tv_seat_number8);
		tv_seat_number9 = findViewById(R.id.tv_seat_number9);
		tv_seat_number10 = findViewById(R.id.tv_seat_number10);

		et_booking_name1 = findViewById(R.id.et_booking_name1);
		et_booking_name2 = findViewById(R.id.et_booking_name2);
		et_booking_name3 = findViewById(R.id.et_booking_name3);
		et_booking_name4 = findViewById(R.id.et_booking_name4);
		et_booking_name5 = findViewById(R.id.et_booking_name5);
		et_booking_name6 = findViewById(R.id.et_booking_name6);
		et_booking_name7 = findViewById(R.id.et_booking_name7);
		et_booking_name8 = findViewById(R.id.et_booking_name8);
		et_booking_name9 = findViewById(R.id.et_booking_name9);
		et_booking_name10 = findViewById(R.id.et_booking_name10);

		et_age_1 = (EditText)findViewById(R.id.et_age_1);
		et_age_2 = (EditText)findViewById(R.id.et_age_2);
		et_age_3 = (EditText)findViewById(R.id.et_age_3);
		et_age_4 = (EditText)findViewById(R.id.et_age_4);
		et_age_5 = (EditText)findViewById(R.id.et_age_5);
		et_age_6 = (EditText)findViewById(R.id.et_age_6);
		et_age_7 = (EditText)findViewById(R.id.et_age_7);
		et_age_8 = (EditText)findViewById(R.id.et_age_8);
		et_age_9 = (EditText)findViewById(R.id.et_age_9);
		et_age_10 = (EditText)findViewById(R.id.et_age_10);
		
		// Whenever row 1's gender changes, a seat reserved for women or for men forces the
		// matching button back on and disables the group. Seat data comes from index 0. With fewer
		// seat entries the lookup throws, and the catch only prints it.
		rg_1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				try {
					if (StaticFields.mySeatGraphModelList.get(0).isReservedForFemale)
					{
						rg_1.check(R.id.rb_female_1);
						rg_1.setEnabled(false);
						rg_1.setFocusable(false);
						rg_1.setClickable(false);

					} else if (StaticFields.mySeatGraphModelList.get(0).isReservedForMale) {
						rg_1.check(R.id.rb_male_1);
						rg_1.setEnabled(false);
						rg_1.setFocusable(false);
						rg_1.setClickable(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		// Same rule for row 2, reading seat index 1. Rows 3 to 10 repeat it with indexes 2 to 9.
		rg_2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				try {
					if (StaticFields.mySeatGraphModelList.get(1).isReservedForFemale)
					{
						rg_2.check(R.id.rb_female_2);
						rg_2.setEnabled(false);
						rg_2.setFocusable(false);
						rg_2.setClickable(false);
					} else if (StaticFields.mySeatGraphModelList.get(1).isReservedForMale) {
						rg_2.check(R.id.rb_male_2);
						rg_2.setEnabled(false);
						rg_2.setFocusable(false);
						rg_2.setClickable(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		rg_3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				try {
					if (StaticFields.mySeatGraphModelList.get(2).isReservedForFemale)
					{
						rg_3.check(R.id.rb_female_3);
						rg_3.setEnabled(false);
						rg_3.setFocusable(false);
						rg_3.setClickable(false);
					} else if (StaticFields.mySeatGraphModelList.get(2).isReservedForMale) {
						rg_3.check(R.id.rb_male_3);
						rg_3.setEnabled(false);
						rg_3.setFocusable(false);
						rg_3.setClickable(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		rg_4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				try {
					if (StaticFields.mySeatGraphModelList.get(3).isReservedForFemale)
					{
						rg_4.check(R.id.rb_female_4);
						rg_4.setEnabled(false);
						rg_4.setFocusable(false);
						rg_4.setClickable(false);
					} else if (StaticFields.mySeatGraphModelList.get(3).isReservedForMale) {
						rg_4.check(R.id.rb_male_4);
						rg_4.setEnabled(false);
						rg_4.setFocusable(false);
						rg_4.setClickable(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		rg_5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				try {
					if (StaticFields.mySeatGraphModelList.get(4).isReservedForFemale)
					{
						rg_5.check(R.id.rb_female_5);
						rg_5.setEnabled(false);
						rg_5.setFocusable(false);
						rg_5.setClickable(false);
					} else if (StaticFields.mySeatGraphModelList.get(4).isReservedForMale) {
						rg_5.check(R.id.rb_male_5);
						rg_5.setEnabled(false);
						rg_5.setFocusable(false);
						rg_5.setClickable(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		rg_6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				try {
					if (StaticFields.mySeatGraphModelList.get(5).isReservedForFemale)
					{
						rg_6.check(R.id.rb_female_6);
						rg_6.setEnabled(false);
						rg_6.setFocusable(false);
						rg_6.setClickable(false);
					} else if (StaticFields.mySeatGraphModelList.get(5).isReservedForMale) {
						rg_6.check(R.id.rb_male_6);
						rg_6.setEnabled(false);
						rg_6.setFocusable(false);
						rg_6.setClickable(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		rg_7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				try {
					if (StaticFields.mySeatGraphModelList.get(6).isReservedForFemale)
					{
						rg_7.check(R.id.rb_female_7);
						rg_7.setEnabled(false);
						rg_7.setFocusable(false);
						rg_7.setClickable(false);
					} else if (StaticFields.mySeatGraphModelList.get(6).isReservedForMale) {
						rg_7.check(R.id.rb_male_7);
						rg_7.setEnabled(false);
						rg_7.setFocusable(false);
						rg_7.setClickable(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		rg_8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				try {
					if (StaticFields.mySeatGraphModelList.get(7).isReservedForFemale)
					{
						rg_8.check(R.id.rb_female_8);
						rg_8.setEnabled(false);
						rg_8.setFocusable(false);
						rg_8.setClickable(false);
					} else if (StaticFields.mySeatGraphModelList.get(7).isReservedForMale) {
						rg_8.check(R.id.rb_male_8);
						rg_8.setEnabled(false);
						rg_8.setFocusable(false);
						rg_8.setClickable(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		rg_9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				try {
					if (StaticFields.mySeatGraphModelList.get(8).isReservedForFemale)
					{
						rg_9.check(R.id.rb_female_9);
						rg_9.setEnabled(false);
						rg_9.setFocusable(false);
						rg_9.setClickable(false);
					} else if (StaticFields.mySeatGraphModelList.get(8).isReservedForMale) {
						rg_9.check(R.id.rb_male_9);
						rg_9.setEnabled(false);
						rg_9.setFocusable(false);
						rg_9.setClickable(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		rg_10.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				try {
					if (StaticFields.mySeatGraphModelList.get(9).isReservedForFemale)
					{
						rg_10.check(R.id.rb_female_10);
						rg_10.setEnabled(false);
						rg_10.setFocusable(false);
						rg_10.setClickable(false);
					} else if (StaticFields.mySeatGraphModelList.get(9).isReservedForMale) {
						rg_10.check(R.id.rb_male_10);
						rg_10.setEnabled(false);
						rg_10.setFocusable(false);
						rg_10.setClickable(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		progress_bar_zincash = findViewById(R.id.progress_bar_zincash);
		// Ticking the box reprices with zingcash and drops the stored coupon code. Unticking it
		// chooses between a plain repricing and re-applying the stored coupon through hitCoupon.
		checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				// The progress bar goes up before the request. hitZingCashApi builds its URL
				// synchronously, so emptying REMOVE_COUPON afterwards does not affect this
				// request, only later ones.
				if (isChecked) {
					progress_bar_zincash.setVisibility(View.VISIBLE);
					StaticFields.zingcash_checked = true;
					hitZingCashApi(isChecked);
					StaticFields.REMOVE_COUPON = "";


				} else {
					// Unticking hides the applied row and shows the balance row again.
					// rl_checkout_zingcash is hidden last, after the repricing has been sent.
					StaticFields.zingcash_checked = false;
					ll_checkout_zingapplied.setVisibility(View.GONE);
					ll_checkout_zingbalance.setVisibility(View.VISIBLE);
					// No stored code gives a plain repricing. A stored code with a non-zero
					// couponValue goes to hitZingCashApi(false), which puts
					// couponCode=REMOVE_COUPON into the URL before the code is cleared below. A
					// stored code whose value is 0 is re-applied through hitCoupon.
					if (StaticFields.REMOVE_COUPON.equalsIgnoreCase("")) {
						hitZingCashApi(isChecked);
					} else if (priceObject.couponValue != 0) {
						hitZingCashApi(isChecked);
					} else {
						hitCoupon(StaticFields.REMOVE_COUPON, "zingcash");
					}
					StaticFields.REMOVE_COUPON = "";
					rl_checkout_zingcash.setVisibility(View.GONE);
				}


			}
		});

		// A new breakdown is built for each onCreate. Until a server reply arrives, the labels
		// show these intent values cast with (int), so 499.9 shows as 499.
		priceObject = new PriceData();
		Intent iintent = getIntent();
		mPrice = iintent.getFloatExtra("price", 0);
		mBase = getIntent().getFloatExtra("base", 0);
		mFare = iintent.getFloatExtra("fare", 0);
		discountedfare = iintent.getFloatExtra("discountedfare", 0);
		gst = iintent.getFloatExtra("gst", 0);
		mZingCash = iintent.getFloatExtra("zingcash", 0);
		mClimes = iintent.getIntExtra("climes", 0);
		// The climes amount is shared through StaticFields.CLIMES_VALUE as well as kept in
		// mClimes.
		StaticFields.CLIMES_VALUE = mClimes;

		seat = iintent.getStringExtra("seat");
		priceObject.basePrice = mBase;
		priceObject.totalPrice = mPrice;
		priceObject.totalPayablePrice = mPrice;
		priceObject.gst = gst;
		priceObject.discountedTotalPrice = discountedfare;
		priceObject.zingCashDiscount = mZingCash;
		tv_net_fare=findViewById(R.id.tv_net_fare);
		tv_fare=findViewById(R.id.tv_fare);
		tv_net_fare.setText("₹ "+(int)priceObject.discountedTotalPrice);
		tv_fare.setText("₹ "+(int)priceObject.basePrice);

		tv_total_fare = findViewById(R.id.tv_total_fare);
		tv_total_seat = findViewById(R.id.tv_total_seat);
		tv_total_payable = findViewById(R.id.tv_total_payable);
		tv_total_fare.setText("₹ " + (int) (priceObject.totalPayablePrice));
		tv_total_seat.setText(BookSeatsActivity.selectedSeatNumber.size() + " Seat");
		tv_total_payable.setText("₹ " + (int) (priceObject.totalPayablePrice));
		tv_discount = findViewById(R.id.tv_discount);
		tv_bus_gst.setText("+ ₹ " + (int) (priceObject.gst));
		tv_ticket_price_tittle = findViewById(R.id.tv_ticket_price_tittle);
		tv_discount_zingcash.setText("- ₹ 0");
		txt_climes_checkout.setText("Carbon Neutralise your journey for just ₹" + mClimes);
		tv_climes_price.setText("+ ₹" + mClimes);
		// A zero climes amount hides both climes rows and sets climes_checked false. Without that,
		// repricing and booking would still ask for useClimes.
		if (mClimes == 0) {
			ll_details_climes.setVisibility(View.GONE);
			rl_climes_price.setVisibility(View.GONE);
			StaticFields.climes_checked = false;
		} else {
			ll_details_climes.setVisibility(View.VISIBLE);
			rl_climes_price.setVisibility(View.VISIBLE);
		}
		// The "out" call counts coupons and updates the offer row without opening the dialog. Its
		// reply arrives after the "selected" branch below has already run.
		hitGetCouponsListApi("out");

		// The previous screen must supply "selected". The handled values are coupon, zingcash,
		// nothing and both, and any other value leaves the offer views as the layout sets them.
		String selected = iintent.getStringExtra("selected");
		if (selected.equalsIgnoreCase("coupon")) {
			// Coupon start: the discount, code and type come from extras. REMOVE_COUPON holds the
			// code so that later repricing, removal or booking can send it.
			mCouponDiscount = iintent.getFloatExtra("couponValue", 0);
			mcouponCode = getIntent().getStringExtra("couponCode");
			StaticFields.REMOVE_COUPON = mcouponCode;
			mcouponType = getIntent().getStringExtra("couponType");
			
			priceObject.couponValue = mCouponDiscount;
			tv_discount.setText("- ₹ " + (int) priceObject.couponValue);
			txt_applied_coupon.setText(mcouponCode);
			// "ABSOLUTE" coupons show a rupee amount, for example "Enjoy ₹ 100 off". Other types
			// show the "couponValueType" extra followed by "%".
			if (mcouponType.equalsIgnoreCase("ABSOLUTE")) {
				txt_applied_coupon.setText(mcouponCode);
				txt_applied_coupon_desp.setText(" Applied .Enjoy ₹ " + (int) priceObject.couponValue + " off on your booking.");
			} else {
				txt_applied_coupon.setText(mcouponCode);
				txt_applied_coupon_desp.setText(" Applied .Enjoy " + getIntent().getStringExtra("couponValueType") + " % off on your booking.");
			}
		} else if (selected.equalsIgnoreCase("zingcash")) {
		// Zingcash start. setChecked(true) fires the checkbox listener, which already calls
		// hitZingCashApi(true), and the next line calls it again, so two repricing requests go
		// out.
		zingBalance = getIntent().getIntExtra("zingBalance", 0);
		zingremainingBalance = getIntent().getIntExtra("zingremainingBalance", 0);
		zingusedAmount = getIntent().getIntExtra("zingusedAmount", 0);
		checkBox2.setChecked(true);
		hitZingCashApi(true);

		} else if (selected.equalsIgnoreCase("nothing")) {
			// No offer: reprice plainly and show the full offer count with the offer icon.
			hitZingCashApi(false);
			ll_coupon_desp.setVisibility(View.GONE);
			rl_checkout_coupon.setVisibility(View.GONE);
			tv_used_coupon.setText(totalCoupon + " Offers Available  ");
			Offer_Iv.setVisibility(View.INVISIBLE);
			txt_margin.setVisibility(View.VISIBLE);
			tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.offer_icon, 0);
		} else if (selected.equalsIgnoreCase("both")) {
			// Both offers: the coupon is set up as in the coupon case. flag = 1 makes the
			// repricing started by setChecked(true) ask for useCouponCode=true, and that repricing
			// resets flag to 0.
			mCouponDiscount = iintent.getFloatExtra("couponValue", 0);
			mcouponCode = getIntent().getStringExtra("couponCode");
			StaticFields.REMOVE_COUPON = mcouponCode;
			mcouponType = getIntent().getStringExtra("couponType");

			priceObject.couponValue = mCouponDiscount;
			tv_discount.setText("- ₹ " + (int) priceObject.couponValue);
			txt_applied_coupon.setText(mcouponCode);
			if (mcouponType.equalsIgnoreCase("ABSOLUTE")) {
				txt_applied_coupon.setText(mcouponCode);
				txt_applied_coupon_desp.setText(" Applied .Enjoy ₹ " + (int) priceObject.couponValue + " off on your booking.");
			} else {
				txt_applied_coupon.setText(mcouponCode);
				txt_applied_coupon_desp.setText(" Applied .Enjoy " + getIntent().getStringExtra("couponValueType")+ " % off on your booking.");
			}
			zingBalance = getIntent().getIntExtra("zingBalance", 0);
			zingremainingBalance = getIntent().getIntExtra("zingremainingBalance", 0);
			zingusedAmount = getIntent().getIntExtra("zingusedAmount", 0);
			flag=1;
			checkBox2.setChecked(true);
		}


		// Ticking or unticking climes logs to Firebase, MoEngage and AppsFlyer when ticked, then
		// reprices while keeping whichever offer is active.
		chxbox_checkout_climes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					// Each analytics SDK has its own try block, so a failure in one neither stops
					// the others nor blocks the repricing below.
					try {
						Bundle bundle = new Bundle();
						bundle.putString("from_city", StaticFields.BOOKING_fromCity);
						bundle.putString("to_city", StaticFields.BOOKING_toCity);
						bundle.putString("from_station", StaticFields.BOARDING_POINT);
						bundle.putString("to_station", StaticFields.DROP_POINT);
						bundle.putString("trip_date", HomeFragment.finalData);
						bundle.putString("bus_type", StaticFields.bookingBuses.type);
						bundle.putString("service_name", StaticFields.SERVICE_NAME);
						bundle.putString("connection_name", StaticFields.CONNECTION_NAME);
						bundle.putString("climes_amount", mClimes + "");
						FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(NewBookingDetailsActivity.this);
						mFirebaseAnalytics.logEvent("climes_checkbox_click", bundle);
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						Properties properties = new Properties();
						properties
								.addAttribute("from_city",StaticFields.BOOKING_fromCity)
								.addAttribute("to_city",StaticFields.BOOKING_toCity)
								.addAttribute("from_station",StaticFields.BOARDING_POINT)
								.addAttribute("trip_date",HomeFragment.finalData)
								.addAttribute("bus_type",StaticFields.bookingBuses.type)
								.addAttribute("service_name",StaticFields.SERVICE_NAME)
								.addAttribute("connection_name",StaticFields.CONNECTION_NAME)
								.addAttribute("climes_amount",mClimes+"")
								.addAttribute("to_station",StaticFields.DROP_POINT);
						MoEHelper.getInstance(NewBookingDetailsActivity.this).trackEvent("climes_checkbox_click", properties);
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						Map<String, Object> eventValues = new HashMap<String, Object>();
						eventValues.put("from_city",StaticFields.BOOKING_fromCity);
						eventValues.put("to_city",StaticFields.BOOKING_toCity);
						eventValues.put("from_station",StaticFields.BOARDING_POINT);
						eventValues.put("trip_date",HomeFragment.finalData);
						eventValues.put("bus_type",StaticFields.bookingBuses.type);
						eventValues.put("service_name",StaticFields.SERVICE_NAME);
						eventValues.put("connection_name",StaticFields.CONNECTION_NAME);
						eventValues.put("climes_amount",mClimes+"");
						eventValues.put("to_station",StaticFields.DROP_POINT);
						AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "climes_checkbox_click", eventValues);
					} catch (Exception e) {
						e.printStackTrace();
					}

					try {
						rl_climes_price.setVisibility(View.VISIBLE);
						StaticFields.climes_checked = true;
						// Zingcash on reprices with zingcash. Otherwise a stored coupon code is
						// re-applied through hitCoupon, and with no code the booking is repriced
						// plainly.
						if (StaticFields.zingcash_checked)
							hitZingCashApi(true);
						else if (StaticFields.REMOVE_COUPON != null) {
							if (StaticFields.REMOVE_COUPON.equals("")) {
								hitZingCashApi(false);
							} else {
								hitCoupon(StaticFields.REMOVE_COUPON, "zingcash");
							}

						} else
							hitZingCashApi(false);
					} catch (Exception e) {
						e.printStackTrace();
					}


				} else {

					// Unticking follows the same choice with climes_checked false, so the new
					// price drops the climes amount.
					try {
						rl_climes_price.setVisibility(View.GONE);
						StaticFields.climes_checked = false;
						if (StaticFields.zingcash_checked)
							hitZingCashApi(true);
						else if (StaticFields.REMOVE_COUPON != null) {
							if (StaticFields.REMOVE_COUPON.equals("")) {
								hitZingCashApi(false);
							} else {
								hitCoupon(StaticFields.REMOVE_COUPON, "zingcash");
							}

						} else
							hitZingCashApi(false);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});

		// Logs the details tap to the three analytics SDKs, then opens ClimesActivity with the
		// current checkbox state as "yes" or "no" and the climes amount.
		txt_climes_findwork.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try {
					Bundle bundle = new Bundle();
					bundle.putString("from_city", StaticFields.BOOKING_fromCity);
					bundle.putString("to_city", StaticFields.BOOKING_toCity);
					bundle.putString("from_station", StaticFields.BOARDING_POINT);
					bundle.putString("to_station", StaticFields.DROP_POINT);
					bundle.putString("trip_date", HomeFragment.finalData);
					bundle.putString("bus_type", StaticFields.bookingBuses.type);
					bundle.putString("service_name", StaticFields.SERVICE_NAME);
					bundle.putString("connection_name", StaticFields.CONNECTION_NAME);
					bundle.putString("climes_amount", mClimes + "");
					FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(NewBookingDetailsActivity.this);
					mFirebaseAnalytics.logEvent("climes_details_click", bundle);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					Properties properties = new Properties();
					properties
							.addAttribute("from_city",StaticFields.BOOKING_fromCity)
							.addAttribute("to_city",StaticFields.BOOKING_toCity)
							.addAttribute("from_station",StaticFields.BOARDING_POINT)
							.addAttribute("trip_date",HomeFragment.finalData)
							.addAttribute("bus_type",StaticFields.bookingBuses.type)
							.addAttribute("service_name",StaticFields.SERVICE_NAME)
							.addAttribute("connection_name",StaticFields.CONNECTION_NAME)
							.addAttribute("climes_amount",mClimes+"")
							.addAttribute("to_station",StaticFields.DROP_POINT);
					MoEHelper.getInstance(NewBookingDetailsActivity.this).trackEvent("climes_details_click", properties);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					Map<String, Object> eventValues = new HashMap<String, Object>();
					eventValues.put("from_city",StaticFields.BOOKING_fromCity);
					eventValues.put("to_city",StaticFields.BOOKING_toCity);
					eventValues.put("from_station",StaticFields.BOARDING_POINT);
					eventValues.put("trip_date",HomeFragment.finalData);
					eventValues.put("bus_type",StaticFields.bookingBuses.type);
					eventValues.put("service_name",StaticFields.SERVICE_NAME);
					eventValues.put("connection_name",StaticFields.CONNECTION_NAME);
					eventValues.put("climes_amount",mClimes+"");
					eventValues.put("to_station",StaticFields.DROP_POINT);
					AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "climes_details_click", eventValues);
				} catch (Exception e) {
					e.printStackTrace();
				}



				if(chxbox_checkout_climes.isChecked())
				{
					Intent intent = new Intent(NewBookingDetailsActivity.this, ClimesActivity.class);
					intent.putExtra("checked","yes");
					intent.putExtra("climesamount",mClimes);
					startActivity(intent);

				}else {
					Intent intent = new Intent(NewBookingDetailsActivity.this, ClimesActivity.class);
					intent.putExtra("checked","no");
					intent.putExtra("climesamount",mClimes);
					startActivity(intent);
				}
				

			}
		});
		
		// Book flow: the contact is copied into StaticFields and the passengers are read. Only
		// when no passenger row set StaticFields.pay to "no" do analytics, contact checks, request
		// building and the booking post follow, in that order.
		bt_book_now = findViewById(R.id.bt_book_now);
		bt_book_now.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StaticFields.email  = et_booking_mail.getText().toString();
				try {
					// Empty or non-numeric input throws NumberFormatException, which is printed.
					// StaticFields.mobileNo then keeps its earlier value.
					StaticFields.mobileNo = Long.parseLong(et_booking_number.getText().toString());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				// This call rebuilds seatsToBookList. checkValidations writes StaticFields.pay,
				// and the test on the next line decides whether booking continues.
				getListofNamesAndGender();
				// The checkout analytics fire before the mobile and email checks, so they are sent
				// even when those checks then refuse the tap.
				if (!StaticFields.pay.equalsIgnoreCase("no")) {
					try {
						Bundle bundle = new Bundle();
						bundle.putString("from_city", StaticFields.BOOKING_fromCity);
						bundle.putString("to_city", StaticFields.BOOKING_toCity);
						bundle.putString("trip_date", HomeFragment.finalData);
						bundle.putString("from_station", StaticFields.BOARDING_POINT);
						bundle.putString("to_station", StaticFields.DROP_POINT);
						bundle.putString("bus_type", StaticFields.bookingBuses.type);
						bundle.putString("booking_amount", "" + priceObject.basePrice);
						bundle.putString("coupn_value", priceObject.couponValue + "");
						bundle.putString("coupon_amount", priceObject.couponValue + "");
						bundle.putString("coupon_code", coupon);
						bundle.putString("coupon_type", mcouponType);
						bundle.putString("zingcash_value", priceObject.zingCashDiscount + "");
						bundle.putString("paid_amount", "" + priceObject.totalPayablePrice);
						bundle.putString("mobile_number", "" + StaticFields.mobileNo);
						bundle.putString("email", StaticFields.email);
						bundle.putString("service_name", StaticFields.SERVICE_NAME);
						bundle.putString("connection_name", StaticFields.CONNECTION_NAME);
						bundle.putString("climes_value", mClimes+"");
						FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(NewBookingDetailsActivity.this);
						mFirebaseAnalytics.logEvent("booking_checkout", bundle);

						// Ecommerce-style begin_checkout event. The price is totalPayablePrice and
						// the quantity is the number of selected seats.
						Bundle begin_checkout_bundle = new Bundle();
						begin_checkout_bundle.putString("item_id", StaticFields.BOOKING_tripId);
						begin_checkout_bundle.putString("item_name", StaticFields.BOOKING_fromCity+" - "+StaticFields.BOOKING_toCity);
						begin_checkout_bundle.putString("item_category",HomeFragment.finalData);
						if (StaticFields.bookingBuses.isAc)
							begin_checkout_bundle.putString("item_variant","AC");
						else
							begin_checkout_bundle.putString("item_variant","Non AC");
						begin_checkout_bundle.putString("item_brand",StaticFields.bookingBuses.type);
						begin_checkout_bundle.putDouble("price",priceObject.totalPayablePrice);
						begin_checkout_bundle.putString("currency","INR");
						begin_checkout_bundle.putLong("quantity",BookSeatsActivity.selectedSeatNumber.size());
						FirebaseAnalytics.getInstance(NewBookingDetailsActivity.this).logEvent("begin_checkout", begin_checkout_bundle);
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						Properties properties = new Properties();
						properties
								.addAttribute("from_city", StaticFields.BOOKING_fromCity)
								.addAttribute("to_city", StaticFields.BOOKING_toCity)
								.addAttribute("trip_date", HomeFragment.finalData)
								.addAttribute("from_station", StaticFields.BOARDING_POINT)
								.addAttribute("to_station", StaticFields.DROP_POINT)
								.addAttribute("bus_type", StaticFields.bookingBuses.type)
								.addAttribute("booking_amount", "" + priceObject.basePrice)
								.addAttribute("coupn_value", priceObject.couponValue + "")
								.addAttribute("coupon_amount", priceObject.couponValue + "")
								.addAttribute("coupon_code", coupon)
								.addAttribute("coupon_type", mcouponType)
								.addAttribute("zingcash_value", priceObject.zingCashDiscount + "")
								.addAttribute("paid_amount", "" + priceObject.totalPayablePrice)
								.addAttribute("mobile_number", "" + StaticFields.mobileNo)
								.addAttribute("email", StaticFields.email)
								.addAttribute("service_name", StaticFields.SERVICE_NAME)
								.addAttribute("connection_name", StaticFields.CONNECTION_NAME)
								.addAttribute("climes_value",mClimes+"");
						MoEHelper.getInstance(NewBookingDetailsActivity.this).trackEvent("booking_checkout", properties);
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						Map<String, Object> eventValues = new HashMap<String, Object>();
						eventValues.put("from_city", StaticFields.BOOKING_fromCity);
						eventValues.put("to_city", StaticFields.BOOKING_toCity);
						eventValues.put("trip_date", HomeFragment.finalData);
						eventValues.put("from_station", StaticFields.BOARDING_POINT);
						eventValues.put("to_station", StaticFields.DROP_POINT);
						eventValues.put("bus_type", StaticFields.bookingBuses.type);
						eventValues.put("booking_amount", "" + priceObject.basePrice);
						eventValues.put("coupn_value", priceObject.couponValue + "");
						eventValues.put("coupon_amount", priceObject.couponValue + "");
						eventValues.put("coupon_code", coupon);
						eventValues.put("coupon_type", mcouponType);
						eventValues.put("zingcash_value", priceObject.zingCashDiscount + "");
						eventValues.put("paid_amount", priceObject.totalPayablePrice + "");
						eventValues.put("mobile_number", "" + StaticFields.mobileNo);
						eventValues.put("email", StaticFields.email);
						eventValues.put("service_name", StaticFields.SERVICE_NAME);
						eventValues.put("connection_name", StaticFields.CONNECTION_NAME);
						eventValues.put("climes_value",mClimes+"");
						AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "booking_checkout", eventValues);
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						// Facebook checkout event
						AppEventsLogger logger = AppEventsLogger.newLogger(NewBookingDetailsActivity.this);

						Bundle parameters = new Bundle();
						parameters.putString("value",priceObject.totalPayablePrice+"");
						parameters.putString("currency","INR");

						logger.logEvent("InitiateCheckout",parameters);
					} catch (Exception e) {
						e.printStackTrace();
					}

					try {
						Bundle eventBundle_TrackPayment_Firebase = new Bundle();
						eventBundle_TrackPayment_Firebase.putString("from_city", StaticFields.BOOKING_fromCity);
						eventBundle_TrackPayment_Firebase.putString("to_city", StaticFields.BOOKING_toCity);
						eventBundle_TrackPayment_Firebase.putString("trip_date", HomeFragment.finalData);
						eventBundle_TrackPayment_Firebase.putString("from_station", StaticFields.BOARDING_POINT);
						eventBundle_TrackPayment_Firebase.putString("to_station", StaticFields.DROP_POINT);
						eventBundle_TrackPayment_Firebase.putString("bus_type", StaticFields.bookingBuses.type);
						eventBundle_TrackPayment_Firebase.putString("email", StaticFields.email);
						eventBundle_TrackPayment_Firebase.putString("mobile_no", StaticFields.mobileNo + "");
						eventBundle_TrackPayment_Firebase.putString("coupon_value", priceObject.couponValue + "");
						eventBundle_TrackPayment_Firebase.putString("coupon_code", coupon);
						eventBundle_TrackPayment_Firebase.putString("coupon_type", mcouponType);
						eventBundle_TrackPayment_Firebase.putString("service_name", StaticFields.SERVICE_NAME);
						eventBundle_TrackPayment_Firebase.putString("connection_name", StaticFields.CONNECTION_NAME);
						eventBundle_TrackPayment_Firebase.putString("paid_amount", priceObject.totalPayablePrice + "");
						eventBundle_TrackPayment_Firebase.putString("total_amount", priceObject.basePrice+"");
						eventBundle_TrackPayment_Firebase.putString("zingcash_amount", priceObject.zingCashDiscount + "");
						eventBundle_TrackPayment_Firebase.putString("coupon_amount", priceObject.couponValue + "");
						FirebaseAnalytics.getInstance(NewBookingDetailsActivity.this).logEvent("payment_checkout", eventBundle_TrackPayment_Firebase);
					} catch (Exception e) {
						e.printStackTrace();
					}

					try {

						Properties properties = new Properties();
						properties
								.addAttribute("from_city", StaticFields.BOOKING_fromCity)
								.addAttribute("to_city", StaticFields.BOOKING_toCity)
								.addAttribute("trip_date", HomeFragment.finalData)
								.addAttribute("from_station", StaticFields.BOARDING_POINT)
								.addAttribute("to_station", StaticFields.DROP_POINT)
								.addAttribute("bus_type", StaticFields.bookingBuses.type)
								.addAttribute("email", StaticFields.email)
								.addAttribute("mobile_no", "" + StaticFields.mobileNo)
								.addAttribute("coupon_value", priceObject.couponValue + "")
								.addAttribute("coupon_code", coupon)
								.addAttribute("coupon_type", mcouponType)
								.addAttribute("service_name", StaticFields.SERVICE_NAME)
								.addAttribute("connection_name", StaticFields.CONNECTION_NAME)
								.addAttribute("paid_amount", priceObject.totalPayablePrice + "")
								.addAttribute("total_amount", priceObject.basePrice + "")
								.addAttribute("zingcash_amount", priceObject.zingCashDiscount + "")
								.addAttribute("coupon_amount", priceObject.couponValue + "");
						MoEHelper.getInstance(NewBookingDetailsActivity.this).trackEvent("payment_checkout", properties);

					} catch (Exception e) {
						e.printStackTrace();
					}


					// Trimmed values are both checked and sent, so surrounding spaces never reach
					// the server.
					booking_number = et_booking_number.getText().toString().trim();
					booking_mail = et_booking_mail.getText().toString().trim();
					// equalsIgnoreCase(null) is false for any String, so only an empty field
					// reaches this toast.
					if (booking_number.equalsIgnoreCase("") || booking_number.equalsIgnoreCase(null) ) {
						Toast.makeText(getApplicationContext(), "Enter Mobile number first", Toast.LENGTH_SHORT).show();
					}
					else 	{
						// Counts characters equal to the first one. For "9999999999" the count
						// reaches 10 and the number is refused.
						char firstChar = booking_number.charAt(0);
						int count = 0;
						for(int i = 0; i < booking_number.length(); i++){
							if (booking_number.charAt(i) == firstChar) {
								count++;                //increment the count
							}
						}

				// After the repeated-digit check, numbers starting with 0 to 5 are refused one
				// digit at a time, so an accepted number starts with 6, 7, 8 or 9. Length,
				// characters and email are checked next.
				if (count == 10) {
					Toast.makeText(getApplicationContext(),"All the no. can't be same",Toast.LENGTH_SHORT).show();
				}else if (booking_number.startsWith("0")) {
					Toast.makeText(getApplicationContext(), "Mobile no. field should start with digit 6 or more  ", Toast.LENGTH_SHORT).show();
				}else if (booking_number.startsWith("1")) {
					Toast.makeText(getApplicationContext(), "Mobile no. field should start with digit 6 or more  ", Toast.LENGTH_SHORT).show();
				}else if (booking_number.startsWith("2")) {
					Toast.makeText(getApplicationContext(), "Mobile no. field should start with digit 6 or more  ", Toast.LENGTH_SHORT).show();
				}else if (booking_number.startsWith("3")) {
					Toast.makeText(getApplicationContext(), "Mobile no. field should start with digit 6 or more  ", Toast.LENGTH_SHORT).show();
				}else if (booking_number.startsWith("4")) {
					Toast.makeText(getApplicationContext(), "Mobile no. field should start with digit 6 or more  ", Toast.LENGTH_SHORT).show();
				}else if (booking_number.startsWith("5")) {
					Toast.makeText(getApplicationContext(), "Mobile no. field should start with digit 6 or more  ", Toast.LENGTH_SHORT).show();
				}else if (!checkStringValidation(booking_number, "Enter booking number first")) {
					et_booking_number.setFocusable(true);
				} else if (!checkNumberValidation(booking_number, 10, "Invalid Mobile No.")) {
					et_booking_number.setFocusable(true);
				} else if (!new Utility().validateEmail(booking_mail)) {
					et_booking_mail.setFocusable(true);
					Toast.makeText(getApplicationContext(), "Enter Valid Email address", Toast.LENGTH_SHORT).show();
				} else if (!checkStringValidation(booking_mail, "Enter booking Email first")) {
					et_booking_mail.setFocusable(true);
				} else {

					// Every booking from this screen is sent as paymentType WALLET with
					// amountToBeCollected 0.
					StaticFields.BOOKING_paymentType = "WALLET";
					StaticFields.BOOKING_amountToBeCollected = 0;

					// A code typed in the dialog takes priority. When it is empty, the request
					// below falls back to REMOVE_COUPON, which holds a code that came from the
					// intent or was re-applied by repricing.
					if (coupon.equalsIgnoreCase("")) {
						StaticFields.BOOKING_couponCode = "";
					} else {
						StaticFields.BOOKING_couponCode = coupon;
					}

					BookingPostData requestData = new BookingPostData();
					requestData.tripId = StaticFields.BOOKING_tripId;
					requestData.fromCity = StaticFields.BOOKING_fromCity;
					requestData.toCity = StaticFields.BOOKING_toCity;
					requestData.mobileNo = booking_number;
					requestData.email = booking_mail;
					requestData.fromStationId = StaticFields.BOOKING_fromStationId;
					requestData.toStationId = StaticFields.BOOKING_toStationId;
					requestData.seatsToBook = seatsToBookList;
					requestData.paymentType = StaticFields.BOOKING_paymentType;
					// totalCost and customerFare both carry the current totalPayablePrice. The
					// server receives the amount the last repricing produced.
					requestData.totalCost = priceObject.totalPayablePrice;
					requestData.customerFare = priceObject.totalPayablePrice;
					requestData.amountToBeCollected = StaticFields.BOOKING_amountToBeCollected;
					if (StaticFields.BOOKING_couponCode.equalsIgnoreCase("")) {
						requestData.couponCode = StaticFields.REMOVE_COUPON;
					} else {
						requestData.couponCode = StaticFields.BOOKING_couponCode;
					}
					Log.e("TAG", "onClick:BOOKING_couponCode "+StaticFields.BOOKING_couponCode );
					requestData.scheduleId = StaticFields.BOOKING_scheduleId;
					requestData.isVirtualTrip = StaticFields.isVirtual;

					try {
						// getBookingJSON maps the request fields. The fixed source and version
						// keys are added on top of its result.
						JSONObject requestJSON = getBookingJSON(requestData);
						requestJSON.put("bookingFrom", "B2CANDROID");
						requestJSON.put("demandSource", "B2CANDROID");
						requestJSON.put("version", "main");
						// useClimes is sent only for a non-virtual trip with climes on. In every
						// other case the key is left out.
						if(StaticFields.climes_checked && !StaticFields.isVirtual) {
							requestJSON.put("useClimes", StaticFields.climes_checked);
						}
						// The dialog is dismissed on every response path of both booking methods.
						progressDialog.show();
						// The zingcash variant treats any ok reply with nothing to pay as
						// confirmed and skips the bookingStatus check that createBookingApi makes.
						if(checkBox2.isChecked())
						{
							createBookingApiZingCash(requestJSON);
							tv_discount_zingcash.setText(String.valueOf(priceObject.zingCashDiscount));
						}
						else
						{
							createBookingApi(requestJSON);
							tv_discount_zingcash.setText("- INR 0000");
						}
					} catch (Exception e) {
						Log.e("Exceptions", "JSON: " + e.toString());
					}
				}
					}
				}
			}
		});

		// Runs after the row views are looked up, because it sets visibility and checks gender
		// buttons on them.
		displayPassengerDetailCards();

		sc_whatsapp = findViewById(R.id.sc_whatsapp);
		et_booking_number = findViewById(R.id.et_booking_number);
		et_booking_mail = findViewById(R.id.et_booking_mail);

		rl_zing = findViewById(R.id.rl_zing);
		// The stored ZINGCASH count from "myapp" preferences decides whether the zingcash row
		// appears. The balance text uses StaticFields.zingCash instead.
		SharedPreferences prefs = getSharedPreferences("myapp", Context.MODE_PRIVATE);
		int usersPoints = prefs.getInt("ZINGCASH", 0);
		if (usersPoints > 0)
		{
			rl_zing.setVisibility(View.VISIBLE);
			txt_checkout_zingbalance.setText("Balance: "+StaticFields.zingCash +" zingcash");
		}
		else
		{
			rl_zing.setVisibility(View.GONE);
		}

		et_booking_mail.setText(StaticFields.email);
		// The "" prefix turns the long into its digits for the field.
		et_booking_number.setText(""+StaticFields.mobileNo);

		tv_used_coupon_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the offers list from the "(n Offers Available)" link; unlike tv_my_offers
				// it leaves flow unchanged.
				hitGetCouponsListApi("in");
			}
		});

		sc_whatsapp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked)
				{
					whatsapp = true;
				}
				else
				{
					whatsapp = false;
				}
			}
		});
	}


    //    hit API to get list of coupons, update the coupon views and show the dialog when called with "in"
    public void hitGetCouponsListApi(final String calling) {
        // The list is emptied before the request. If the dialog opens before a reply arrives, it
        // gets an empty list.
        couponList = new ArrayList<>();

        // Each call builds its own request queue.
        RequestQueue queue = Volley.newRequestQueue(NewBookingDetailsActivity.this);
        // The stored coupon code goes into the query as appliedCouponCode, unencoded.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.travel-app.example/v1/coupon/fetchCoupons/?appliedCouponCode=" + StaticFields.REMOVE_COUPON + "&demandSource=B2CANDROID",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ArrayList<Coupon> couponArrayList = new ArrayList<>();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            Coupon coupon = new Coupon();
                                            JSONObject couponJsonObject = jsonArray.getJSONObject(i);
                                            // Only the first sentence becomes the description. A
                                            // coupon whose sentences array is empty throws, and
                                            // the outer catch then drops the whole list.
                                            JSONArray sentencesJsonArray = couponJsonObject.getJSONArray("sentences");
                                            Log.e("coupon", "onResponse: " + couponJsonObject.toString());

                                            coupon._id = couponJsonObject.getString("_id");
                                            coupon.couponCode = couponJsonObject.getString("couponCode");
                                            coupon.couponValue = couponJsonObject.getInt("couponValue");
                                            coupon.description = sentencesJsonArray.getString(0);
                                            coupon.applied = couponJsonObject.getString("applied");
                                            coupon.couponType = couponJsonObject.getString("couponType");

                                            // A coupon without maxDiscount gets 0.
                                            if (couponJsonObject.has("maxDiscount")) {
                                                coupon.maxDiscount = couponJsonObject.getInt("maxDiscount");
                                            } else {
                                                coupon.maxDiscount = 0;
                                            }

                                            // only coupons that carry an isDefault flag are listed
                                            if (couponJsonObject.has("isDefault")) {
                                                coupon.isDefault = couponJsonObject.getBoolean("isDefault");
                                                couponArrayList.add(coupon);
                                            }
                                        }
                                        // The list and count change only when data is non-empty.
                                        // An empty array leaves the previous list, and neither the
                                        // dialog nor the "No coupon available" toast appears.
                                        NewBookingDetailsActivity.this.couponList = couponArrayList;
                                        totalCoupon = couponArrayList.size();

                                        // An applied coupon shows the "You saved" row with one
                                        // fewer offer than listed, for example 5 listed gives "(4
                                        // Offers Available)". A count of 0 shows "(0 Offers
                                        // Available)".
                                        if (priceObject.couponValue > 0) {
                                            ll_coupon_desp.setVisibility(View.VISIBLE);
                                            rl_checkout_coupon.setVisibility(View.VISIBLE);
                                            tv_used_coupon_line_one.setVisibility(View.VISIBLE);
                                            tv_used_coupon_line_one_amount.setVisibility(View.VISIBLE);
                                            Offer_Iv.setImageResource(R.drawable.coupon_applied_icon);
                                            Offer_Iv.setVisibility(View.VISIBLE);
                                            tv_remove.setVisibility(View.VISIBLE);
                                            tv_my_offers.setVisibility(View.GONE);
                                            tv_used_coupon.setText("  Coupon Applied!");
                                            tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                            txt_margin.setVisibility(View.GONE);

                                            if (NewBookingDetailsActivity.totalCoupon == 0) {
                                                tv_used_coupon_left.setText("(0 Offers Available)");
                                                txt_margin.setVisibility(View.VISIBLE);
                                            } else {
                                                tv_used_coupon_left.setText("(" + (NewBookingDetailsActivity.totalCoupon - 1) + " Offers Available)");
                                                txt_margin.setVisibility(View.VISIBLE);
                                            }

                                            tv_used_coupon_line_one.setText("You saved");
                                            tv_used_coupon_line_one_amount.setText("₹" + (int) priceObject.couponValue);
                                        } else {
                                            ll_coupon_desp.setVisibility(View.GONE);
                                            rl_checkout_coupon.setVisibility(View.GONE);
                                            tv_used_coupon.setText(totalCoupon + " Offers Available  ");
                                            Offer_Iv.setVisibility(View.INVISIBLE);
                                            txt_margin.setVisibility(View.VISIBLE);
                                            tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.offer_icon, 0);

                                        }

                                        // The dialog opens only for "in". When data had entries
                                        // but none carried isDefault, the list is empty and the
                                        // toast appears.
                                        if(couponList.size() > 0){
                                            if (calling.equals("in")) {
                                                showCouponDialog();
                                            }
                                        } else {
                                            Toast.makeText(NewBookingDetailsActivity.this, "No coupon available", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                }

                            }
                        } catch (Exception e) {
                            Log.e("TAG", "onResponse: " + e.toString());
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("FETCH Coupons", "onErrorResponse: " + error.toString());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> mApiParams = new HashMap<>();
                mApiParams.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                return mApiParams;
            }
        };
        // Zero initial timeout, one retry and backoff multiplier 1.0.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0F));

        queue.add(stringRequest);
    }

    // Re-prices the selected seats with or without zingcash and refreshes the fare and coupon views.
    private void hitZingCashApi(boolean check){
        // The URL is picked from eight cases: zingcash on or off, climes on or off, and either
        // flag or an applied coupon. Only the useZingCash, useClimes and useCouponCode values,
        // plus the optional couponCode, differ between them.
        String url;
        if (check) {
            if (climes_checked) {
                // flag == 1 means a coupon should ride along with zingcash. It is reset here, so
                // only this one request asks for useCouponCode=true.
                if (flag == 1) {
                    flag = 0;
                    // Only the city names go through Uri.encode. The ids and date are appended
                    // raw, and seatArray is appended through its string form.
                    url = "https://www.booking.example/v1/search/bus/route/seat?fromCity=" + Uri.encode(BOOKING_fromCity) + "&toCity=" + Uri.encode(BOOKING_toCity) + "&date=" +
                            getTripsBookingDate + "&tripId=" + BOOKING_tripId + "&scheduleId=" + BOOKING_scheduleId + "&fromStationId=" + BOOKING_fromStationId
                            + "&toStationId=" + BOOKING_toStationId +
                            "&isVirtualTrip=false" +
                            "&seats=" + seatArray +
                            "&useZingCash=" + check + "&useClimes=" + climes_checked + "&demandSource=B2CANDROID" + "&useCouponCode=" + true + "&version=main";

                } else {
                    url = "https://www.booking.example/v1/search/bus/route/seat?fromCity=" + Uri.encode(BOOKING_fromCity) + "&toCity=" + Uri.encode(BOOKING_toCity) + "&date=" +
                            getTripsBookingDate + "&tripId=" + BOOKING_tripId + "&scheduleId=" + BOOKING_scheduleId + "&fromStationId=" + BOOKING_fromStationId
                            + "&toStationId=" + BOOKING_toStationId +
                            "&isVirtualTrip=false" +
                            "&seats=" + seatArray +
                            "&useZingCash=" + check + "&useClimes=" + climes_checked + "&demandSource=B2CANDROID" + "&useCouponCode=" + false + "&version=main";
                }

            } else {
                if (flag == 1) {
                    flag = 0;
                    url = "https://www.booking.example/v1/search/bus/route/seat?fromCity=" + Uri.encode(BOOKING_fromCity) + "&toCity=" + Uri.encode(BOOKING_toCity) + "&date=" +
                            getTripsBookingDate + "&tripId=" + BOOKING_tripId + "&scheduleId=" + BOOKING_scheduleId + "&fromStationId=" + BOOKING_fromStationId
                            + "&toStationId=" + BOOKING_toStationId +
                            "&isVirtualTrip=false" +
                            "&seats=" + seatArray +
                            "&useZingCash=" + check + "&useClimes=" + climes_checked + "&demandSource=B2CANDROID" + "&useCouponCode=" + true + "&version=main";

                } else {
                    url = "https://www.booking.example/v1/search/bus/route/seat?fromCity=" + Uri.encode(BOOKING_fromCity) + "&toCity=" + Uri.encode(BOOKING_toCity) + "&date=" +
                            getTripsBookingDate + "&tripId=" + BOOKING_tripId + "&scheduleId=" + BOOKING_scheduleId + "&fromStationId=" + BOOKING_fromStationId
                            + "&toStationId=" + BOOKING_toStationId +
                            "&isVirtualTrip=false" +
                            "&seats=" + seatArray +
                            "&useZingCash=" + check + "&useClimes=" + climes_checked + "&demandSource=B2CANDROID" + "&useCouponCode=" + false + "&version=main";
                }
            }

        } else {
            if (climes_checked) {
                // Zingcash off with a coupon worth, say, 100 sends
                // useCouponCode=true&couponCode=<REMOVE_COUPON>. With couponValue 0 it sends
                // useCouponCode=false and no code.
                if (priceObject.couponValue != 0)
                    url = "https://www.booking.example/v1/search/bus/route/seat?fromCity=" + Uri.encode(BOOKING_fromCity) + "&toCity=" + Uri.encode(BOOKING_toCity) + "&date=" + getTripsBookingDate + "&tripId=" + BOOKING_tripId + "&scheduleId=" + BOOKING_scheduleId + "&fromStationId=" + BOOKING_fromStationId
                            + "&toStationId=" + BOOKING_toStationId +
                            "&isVirtualTrip=false" +
                            "&seats=" + seatArray +
                            "&useZingCash=" + check + "&useClimes=" + climes_checked + "&demandSource=B2CANDROID" + "&useCouponCode=" + true + "&couponCode=" + REMOVE_COUPON + "&version=main";
                else
                    url = "https://www.booking.example/v1/search/bus/route/seat?fromCity=" + Uri.encode(BOOKING_fromCity) + "&toCity=" + Uri.encode(BOOKING_toCity) + "&date=" + getTripsBookingDate + "&tripId=" + BOOKING_tripId + "&scheduleId=" + BOOKING_scheduleId + "&fromStationId=" + BOOKING_fromStationId
                            + "&toStationId=" + BOOKING_toStationId +
                            "&isVirtualTrip=false" +
                            "&seats=" + seatArray +
                            "&useZingCash=" + check + "&useClimes=" + climes_checked + "&demandSource=B2CANDROID" + "&useCouponCode=" + check + "&version=main";
            } else {
                if (priceObject.couponValue != 0)
                    url = "https://www.booking.example/v1/search/bus/route/seat?fromCity=" + Uri.encode(BOOKING_fromCity) + "&toCity=" + Uri.encode(BOOKING_toCity) + "&date=" + getTripsBookingDate + "&tripId=" + BOOKING_tripId + "&scheduleId=" + BOOKING_scheduleId + "&fromStationId=" + BOOKING_fromStationId
                            + "&toStationId=" + BOOKING_toStationId +
                            "&isVirtualTrip=false" +
                            "&seats=" + seatArray +
                            "&useZingCash=" + check + "&useClimes=" + climes_checked + "&demandSource=B2CANDROID" + "&useCouponCode=" + true + "&couponCode=" + REMOVE_COUPON + "&version=main";
                else
                    url = "https://www.booking.example/v1/search/bus/route/seat?fromCity=" + Uri.encode(BOOKING_fromCity) + "&toCity=" + Uri.encode(BOOKING_toCity) + "&date=" + getTripsBookingDate + "&tripId=" + BOOKING_tripId + "&scheduleId=" + BOOKING_scheduleId + "&fromStationId=" + BOOKING_fromStationId
                            + "&toStationId=" + BOOKING_toStationId +
                            "&isVirtualTrip=false" +
                            "&seats=" + seatArray +
                            "&useZingCash=" + check + "&demandSource=B2CANDROID" + "&useClimes=" + climes_checked + "&useCouponCode=" + check + "&version=main";

            }
        }
        Log.e("prernaresponce2", url);
        // The offer row is reset before the reply: always when zingcash is on, and only with no
        // coupon when it is off. The reply shows "Coupon Applied!" again when its couponValue is
        // non-zero.
        if (check) {
            tv_remove.setVisibility(View.GONE);
            tv_amount_used.setVisibility(View.GONE);
            tv_used_coupon_line_one.setVisibility(View.GONE);
            tv_used_coupon_line_one_amount.setVisibility(View.GONE);
            Offer_Iv.setImageResource(R.drawable.coupon_applied_icon);
            tv_my_offers.setVisibility(View.VISIBLE);
            tv_used_coupon.setText(totalCoupon + " Offers Available  ");
            txt_margin.setVisibility(View.VISIBLE);
            tv_used_coupon_left.setVisibility(View.GONE);
            Offer_Iv.setVisibility(View.INVISIBLE);
            tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.offer_icon, 0);


        } else {
            if (priceObject.couponValue == 0) {
                tv_remove.setVisibility(View.GONE);
                tv_amount_used.setVisibility(View.GONE);
                tv_used_coupon_line_one.setVisibility(View.GONE);
                tv_used_coupon_line_one_amount.setVisibility(View.GONE);
                Offer_Iv.setImageResource(R.drawable.coupon_applied_icon);
                tv_my_offers.setVisibility(View.VISIBLE);
                tv_used_coupon.setText(totalCoupon + " Offers Available  ");
                txt_margin.setVisibility(View.VISIBLE);
                tv_used_coupon_left.setVisibility(View.GONE);
                Offer_Iv.setVisibility(View.INVISIBLE);
                tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.offer_icon, 0);
            }
        }

        // Another fresh queue, created per repricing call.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObjectMain = new JSONObject(response);
                    if (jsonObjectMain.getString("statusCode").equalsIgnoreCase("ok")) {
                        JSONObject objectData = jsonObjectMain.getJSONObject("data");
                        // Prices change only when the seats are still available. An unavailable
                        // reply leaves priceObject as it was.
                        if (objectData.getBoolean("isSeatAvailable")) {
                            JSONObject objectPrice = objectData.getJSONObject("price");

                            // All seven price fields are overwritten from the server. The previous
                            // breakdown is not kept.
                            priceObject.totalPrice = (float) objectPrice.getDouble("totalPrice");
                            priceObject.basePrice = (float) objectPrice.getDouble("basePrice");
                            priceObject.couponValue = (float) objectPrice.getDouble("couponValue");
                            priceObject.gst = (float) objectPrice.getDouble("gst");
                            priceObject.totalPayablePrice = (float) objectPrice.getDouble("totalPayablePrice");
                            priceObject.zingCashDiscount = (float) objectPrice.getDouble("zingCashDiscount");
                            priceObject.discountedTotalPrice = (float) objectPrice.getDouble("discountedTotalPrice");

                            txt_usablezincash.setText(Math.round(priceObject.zingCashDiscount) + " Zingcash Applied!");
                            try {

                                Bundle params = new Bundle();
                                params.putString("zingcash_value", "" + priceObject.zingCashDiscount);
                                FirebaseAnalytics.getInstance(NewBookingDetailsActivity.this).logEvent("zingcash_apply", params);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {

                                Properties prop = new Properties();
                                prop.addAttribute("zingcash_value", "" + priceObject.zingCashDiscount);
                                MoEHelper.getInstance(NewBookingDetailsActivity.this).trackEvent("zingcash_apply", prop);


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {

                                Map<String, Object> eventValue = new HashMap<String, Object>();
                                eventValue.put("zingcash_value", "" + priceObject.zingCashDiscount);
                                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "zingcash_apply", eventValue);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // This text is replaced below by "Proceed to Pay", or by "Comfirm Your
                            // Ticket" when the payable amount is 0 or less.
                            if (priceObject.totalPayablePrice > 0) {
                                bt_book_now.setText("PROCEED TO PAY");

                            } else {
                                bt_book_now.setText("PROCEED TO Book");
                            }

                            if (priceObject.couponValue > 0) {
                                ll_coupon_desp.setVisibility(View.VISIBLE);
                                rl_checkout_coupon.setVisibility(View.VISIBLE);
                            } else {
                                ll_coupon_desp.setVisibility(View.GONE);
                                rl_checkout_coupon.setVisibility(View.GONE);
                            }

                            tv_fare.setText("₹ "+(int) priceObject.basePrice);
                            tv_discount_zingcash.setText("- ₹ " + (int) priceObject.zingCashDiscount);
                            tv_discount.setText("- ₹ " + (int) priceObject.couponValue);
                            tv_net_fare.setText("₹ " + (int) priceObject.discountedTotalPrice);
                            tv_bus_gst.setText("+ ₹ " + (int) priceObject.gst);
                            tv_total_payable.setText("₹ " + (int) priceObject.totalPayablePrice);
                            tv_total_fare.setText("₹ " + (int) priceObject.totalPayablePrice);
                            tv_total_seat.setText(selectedSeatNumber.size() + " Seat");

                            // The zingcash applied row replaces the balance row only when zingcash
                            // was requested.
                            if (check) {
                                ll_checkout_zingapplied.setVisibility(View.VISIBLE);
                                ll_checkout_zingbalance.setVisibility(View.GONE);
                                rl_checkout_zingcash.setVisibility(View.VISIBLE);
                            }
                            // The zingCash object must be present: a missing one throws, and the
                            // catch shows "Something Went Wrong" and goes back.
                            JSONObject jsonObject1= objectData.getJSONObject("zingCash");
                            ZingCash zingCash = new ZingCash();
                            if (jsonObject1.has("remainingBalance")){
                                zingCash.remainingBalance = (float) jsonObject1.getDouble("remainingBalance");
                            }else{
                                zingCash.remainingBalance = 0;
                            }
                            if (jsonObject1.has("usedAmount")){
                                zingCash.usedAmount = (float) jsonObject1.getDouble("usedAmount");
                                usedCashAmount = zingCash.usedAmount;
                            }else{
                                zingCash.usedAmount = 0;
                                usedCashAmount = zingCash.usedAmount;
                            }
                            // Every successful repricing clears the dialog code and
                            // BOOKING_couponCode. Any coupon that still applies is carried in
                            // REMOVE_COUPON instead.
                            coupon = "";
                            BOOKING_couponCode = coupon;
                            if (priceObject.couponValue != 0) {
                                tv_discount.setText("- ₹ " + (int) priceObject.couponValue);
                                tv_used_coupon_line_one.setVisibility(View.VISIBLE);
                                tv_used_coupon_line_one_amount.setVisibility(View.VISIBLE);
                                Offer_Iv.setImageResource(R.drawable.coupon_applied_icon);
                                Offer_Iv.setVisibility(View.VISIBLE);
                                tv_remove.setVisibility(View.VISIBLE);
                                tv_used_coupon_line_one.setText("You saved");
                                tv_used_coupon_line_one_amount.setText("₹" + (int) priceObject.couponValue);
                                tv_my_offers.setVisibility(View.GONE);
                                tv_used_coupon.setText("  Coupon Applied!");
                                txt_margin.setVisibility(View.GONE);
                                tv_used_coupon_left.setVisibility(View.VISIBLE);
                                tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                txt_applied_coupon_desp.setText(" Applied.Enjoy ₹ " + (int) priceObject.couponValue + " off on your booking.");
                                // The code for later requests is read back from the applied-coupon
                                // label, which hitCoupon or onCreate filled.
                                REMOVE_COUPON = txt_applied_coupon.getText().toString();
                                if (totalCoupon == 0) {
                                    tv_used_coupon_left.setText("(0 Offers Available)");
                                    txt_margin.setVisibility(View.VISIBLE);
                                } else {
                                    tv_used_coupon_left.setText("(" + (totalCoupon - 1) + " Offers Available)");
                                    txt_margin.setVisibility(View.VISIBLE);
                                }

                            } else {
                                tv_discount.setText("- ₹ " + (int) priceObject.couponValue);
                            }

                            bt_book_now.setText("Proceed to Pay");
                            // A booking with nothing left to pay (0 or less) gets a confirm label
                            // instead of a pay label.
                            if (priceObject.totalPayablePrice <= 0) {
                                bt_book_now.setText("Comfirm Your Ticket");
                            }
                        }
                        // The progress bar is hidden only on an ok status. A non-ok status or a
                        // network error leaves it showing.
                        progress_bar_zincash.setVisibility(View.GONE);
                    }
                } catch (Exception error) {
                    // A parse failure shows a toast and calls onBackPressed, whose effect depends
                    // on flow.
                    Log.e("Error", "ApiData: " + error.getMessage());
                    Toast.makeText(NewBookingDetailsActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                    error.printStackTrace();
                    onBackPressed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are logged only. Prices and views keep their previous values.
                Log.e("VolleyError", "onErrorResponse: " + error.toString());
            }

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("Accept", "application/json");
                // The user token from StaticFields goes in as a bearer token. Each request gets a
                // fresh random trace id.
                headers.put("Authorization", "Bearer " + token);
                headers.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);


    }

    /**
     * Applies a coupon by posting it with the seat details, always with useZingCash false. An ok
     * reply replaces priceObject and redraws the fare and offer views, and "dialog" callers have
     * the coupon dialog dismissed. If the reply still shows a zingcash discount, flag is set and
     * the box is re-ticked so hitZingCashApi reprices with both offers.
     */
    private void hitCoupon(final String coupon, final String type) {

        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("couponCode", coupon);
            jsonObject.put("useZingCash", false);

            jsonObject.put("useCouponCode", true);
            jsonObject.put("version", "main");
            // useClimes is added only when climes is on. When it is off the key is omitted.
            if (StaticFields.climes_checked) {
                jsonObject.put("useClimes", StaticFields.climes_checked);
            }

            JSONObject jsonObject_seatDetails = new JSONObject();
            jsonObject_seatDetails.put("trip", "1");
            jsonObject_seatDetails.put("fromCity", StaticFields.BOOKING_fromCity);
            jsonObject_seatDetails.put("toCity", StaticFields.BOOKING_toCity);
            jsonObject_seatDetails.put("date", StaticFields.getTripsBookingDate);
            jsonObject_seatDetails.put("tripId", StaticFields.BOOKING_tripId);
            jsonObject_seatDetails.put("scheduleId", StaticFields.BOOKING_scheduleId);
            jsonObject_seatDetails.put("fromStationId", StaticFields.BOOKING_fromStationId);
            jsonObject_seatDetails.put("toStationId", StaticFields.BOOKING_toStationId);
            jsonObject_seatDetails.put("isVirtualTrip", StaticFields.isVirtual);
            // booking_number is set only by the book button, so before the first tap this sends
            // "".
            jsonObject_seatDetails.put("mobileNo", booking_number);
            jsonObject_seatDetails.put("email", et_booking_mail.getText().toString().trim() + "");
            jsonObject_seatDetails.put("demandSource", "B2CANDROID");
            jsonObject_seatDetails.put("seats", StaticFields.seatArray);
            jsonObject.put("seatDetails", jsonObject_seatDetails);

            RequestQueue requestQueue = Volley.newRequestQueue(NewBookingDetailsActivity.this);
            JsonObjectRequest objectRequest = new JsonObjectRequest(
                    Request.Method.POST, "https://www.zingbus.com/v1/coupon",
                    jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("TAG", "onResponse: " + response);
                            try {

                                if (response.getString("statusCode").equalsIgnoreCase("ok")) {

                                    // The coupon type is read from result.coupon. It overwrites
                                    // mcouponType for the analytics below.
                                    JSONObject couponJson = response.getJSONObject("result").getJSONObject("coupon");
                                    mcouponType = couponJson.getString("couponType");

                                    JSONObject data = response.getJSONObject("data");
                                    CouponData couponData = new CouponData();
                                    couponData.totalPrice = (float) data.getDouble("totalPrice");
                                    couponData.basePrice = (float) data.getDouble("basePrice");
                                    couponData.couponValue = (float) data.getDouble("couponValue");
                                    couponData.totalPayablePrice = (float) data.getDouble("totalPayablePrice");
                                    couponData.gst = (float) data.getDouble("gst");
                                    couponData.zingCashDiscount = (float) data.getDouble("zingCashDiscount");
                                    couponData.discountedTotalPrice = (float) data.getDouble("discountedTotalPrice");

                                    PriceData priceData1 = new PriceData();
                                    priceData1.totalPrice = couponData.totalPrice;
                                    priceData1.basePrice = couponData.basePrice;
                                    priceData1.couponValue = couponData.couponValue;
                                    priceData1.totalPayablePrice = couponData.totalPayablePrice;
                                    priceData1.gst = couponData.gst;
                                    priceData1.zingCashDiscount = couponData.zingCashDiscount;
                                    priceData1.discountedTotalPrice = couponData.discountedTotalPrice;

                                    // The shared breakdown is replaced, not edited, so any other
                                    // holder of the old PriceData object keeps the old values.
                                    priceObject = priceData1;
                                    if (priceData1.totalPayablePrice > 0)
                                        bt_book_now.setText("Proceed to Pay");
                                    else
                                        bt_book_now.setText("Proceed to Book");
                                    // The discount label changes here only for a positive value.
                                    // The branches below rewrite it in every case.
                                    if (priceData1.couponValue > 0) {
                                        tv_discount.setText("- ₹" + (int) priceData1.couponValue);
                                    }

                                    tv_total_fare.setText("₹ " + (int) priceData1.totalPayablePrice);
                                    tv_total_seat.setText(BookSeatsActivity.selectedSeatNumber.size() + " Seat");
                                    tv_total_payable.setText("₹ " + (int) priceData1.totalPayablePrice);
                                    tv_net_fare.setText("₹ " + (int) priceData1.discountedTotalPrice);


                                    // If the box was ticked, unticking it fires its listener,
                                    // which reprices through hitZingCashApi(false) and empties
                                    // REMOVE_COUPON. A box that is already unticked fires nothing.
                                    // flow = 1 makes back finish the screen.
                                    checkBox2.setChecked(false);
                                    flow = 1;

                                    // A zero coupon value means the server accepted the request
                                    // but gave no discount. All labels show the plain breakdown,
                                    // and the code is reported as not valid.
                                    if(couponData.couponValue == 0) {
                                        tv_fare.setText("₹ " + (int) priceData1.basePrice);
                                        tv_discount_zingcash.setText("- ₹ " + (int) priceData1.zingCashDiscount);
                                        tv_discount.setText("- ₹ " + (int) priceData1.couponValue);
                                        tv_net_fare.setText("₹ " + (int) priceData1.discountedTotalPrice);
                                        tv_bus_gst.setText("+ ₹ " + (int) priceData1.gst);
                                        tv_total_payable.setText("₹ " + (int) priceData1.totalPayablePrice);
                                        tv_total_fare.setText("₹ " + (int) priceData1.totalPayablePrice);
                                        tv_total_seat.setText(BookSeatsActivity.selectedSeatNumber.size() + " Seat");

                                        checkBox2.setChecked(false);

                                        Toast.makeText(NewBookingDetailsActivity.this, "Not a Valid Coupon", Toast.LENGTH_LONG).show();

                                    } else {

                                        // The two branches differ only in zingcash. When the reply
                                        // still carries a zingcash discount, the applied row is
                                        // shown, flag becomes 1, and the box is ticked again.
                                        if (priceData1.zingCashDiscount == 0) {

                                            tv_used_coupon_line_one.setVisibility(View.VISIBLE);
                                            tv_used_coupon_line_one_amount.setVisibility(View.VISIBLE);

                                            Offer_Iv.setImageResource(R.drawable.coupon_applied_icon);
                                            Offer_Iv.setVisibility(View.VISIBLE);
                                            tv_remove.setVisibility(View.VISIBLE);

                                            tv_used_coupon_line_one.setText("You saved");

                                            // priceObject is priceData1 at this point, so the
                                            // saved amount matches the reply.
                                            tv_used_coupon_line_one_amount.setText("₹" + (int) priceObject.couponValue);

                                            tv_my_offers.setVisibility(View.GONE);


                                            tv_used_coupon.setText("  Coupon Applied!");
                                            txt_margin.setVisibility(View.GONE);

                                            tv_used_coupon_left.setVisibility(View.VISIBLE);
                                            tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                            if (totalCoupon == 0) {
                                                tv_used_coupon_left.setText("(0 Offers Available)");
                                                txt_margin.setVisibility(View.VISIBLE);
                                            } else {
                                                tv_used_coupon_left.setText("(" + (totalCoupon - 1) + " Offers Available)");
                                                txt_margin.setVisibility(View.VISIBLE);
                                            }


                                            tv_fare.setText("₹ " + (int) priceData1.basePrice);
                                            tv_discount_zingcash.setText("- ₹ " + (int) priceData1.zingCashDiscount);
                                            tv_discount.setText("- ₹ " + (int) priceData1.couponValue);
                                            tv_net_fare.setText("₹ " + (int) priceData1.discountedTotalPrice);
                                            tv_bus_gst.setText("+ ₹ " + (int) priceData1.gst);
                                            tv_total_payable.setText("₹ " + (int) priceData1.totalPayablePrice);
                                            tv_total_fare.setText("₹ " + (int) priceData1.totalPayablePrice);
                                            tv_total_seat.setText(BookSeatsActivity.selectedSeatNumber.size() + " Seat");

                                            ll_coupon_desp.setVisibility(View.VISIBLE);
                                            rl_checkout_coupon.setVisibility(View.VISIBLE);
                                            txt_applied_coupon.setVisibility(View.VISIBLE);
                                            txt_applied_coupon_desp.setVisibility(View.VISIBLE);

                                            txt_applied_coupon.setText(coupon);
                                            txt_applied_coupon_desp.setText(" Applied.Enjoy ₹ " + (int) priceData1.couponValue + " off on your booking.");

                                        } else {
                                            tv_used_coupon_line_one.setVisibility(View.VISIBLE);
                                            tv_used_coupon_line_one_amount.setVisibility(View.VISIBLE);

                                            Offer_Iv.setImageResource(R.drawable.coupon_applied_icon);
                                            Offer_Iv.setVisibility(View.VISIBLE);
                                            tv_remove.setVisibility(View.VISIBLE);

                                            tv_used_coupon_line_one.setText("You saved");

                                            tv_used_coupon_line_one_amount.setText("₹" + (int) priceObject.couponValue);

                                            tv_my_offers.setVisibility(View.GONE);


                                            tv_used_coupon.setText("  Coupon Applied!");
                                            txt_margin.setVisibility(View.GONE);

                                            tv_used_coupon_left.setVisibility(View.VISIBLE);
                                            tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                            if (totalCoupon == 0) {
                                                tv_used_coupon_left.setText("(0 Offers Available)");
                                                txt_margin.setVisibility(View.VISIBLE);
                                            } else {
                                                tv_used_coupon_left.setText("(" + (totalCoupon - 1) + " Offers Available)");
                                                txt_margin.setVisibility(View.VISIBLE);
                                            }


                                            tv_fare.setText("₹ " + (int) priceData1.basePrice);
                                            tv_discount_zingcash.setText("- ₹ " + (int) priceData1.zingCashDiscount);
                                            tv_discount.setText("- ₹ " + (int) priceData1.couponValue);
                                            tv_net_fare.setText("₹ " + (int) priceData1.discountedTotalPrice);
                                            tv_bus_gst.setText("+ ₹ " + (int) priceData1.gst);
                                            tv_total_payable.setText("₹ " + (int) priceData1.totalPayablePrice);
                                            tv_total_fare.setText("₹ " + (int) priceData1.totalPayablePrice);
                                            tv_total_seat.setText(BookSeatsActivity.selectedSeatNumber.size() + " Seat");

                                            ll_coupon_desp.setVisibility(View.VISIBLE);
                                            rl_checkout_coupon.setVisibility(View.VISIBLE);
                                            txt_applied_coupon.setVisibility(View.VISIBLE);
                                            txt_applied_coupon_desp.setVisibility(View.VISIBLE);

                                            txt_applied_coupon.setText(coupon);
                                            txt_applied_coupon_desp.setText(" Applied.Enjoy ₹ " + (int) priceData1.couponValue + " off on your booking.");
                                            ll_checkout_zingapplied.setVisibility(View.VISIBLE);
                                            ll_checkout_zingbalance.setVisibility(View.GONE);

                                            rl_checkout_zingcash.setVisibility(View.VISIBLE);
                                            tv_discount_zingcash.setText("- ₹ " + (int) priceData1.zingCashDiscount);
                                            txt_usablezincash.setText(Math.round(NewBookingDetailsActivity.priceObject.zingCashDiscount) + " Zingcash Applied!");
                                            flag = 1;
                                            // The box was unticked a few lines earlier, so this
                                            // call always fires the listener. That listener runs
                                            // hitZingCashApi(true), which reads flag = 1 and asks
                                            // for the coupon as well.
                                            checkBox2.setChecked(true);

                                        }
                                    }

                                    // Coupon-apply analytics, with the description taken from the
                                    // same result.coupon object.
                                    try {
                                        Bundle params = new Bundle();
                                        params.putString("coupon_code", coupon);
                                        params.putString("coupon_value", couponData.couponValue + "");
                                        // mcouponType holds the coupon type read from this
                                        // response.
                                        params.putString("coupon_type", mcouponType);
                                        params.putString("coupon_description", couponJson.getString("description"));
                                        params.putString("from_city", StaticFields.BOOKING_fromCity);
                                        params.putString("to_city", StaticFields.BOOKING_toCity);
                                        params.putString("from_station", StaticFields.BOARDING_POINT);
                                        params.putString("to_station", StaticFields.DROP_POINT);
                                        params.putString("trip_date", HomeFragment.finalData);
                                        params.putString("bus_type", StaticFields.bookingBuses.type);
                                        params.putString("service_name", StaticFields.SERVICE_NAME);
                                        params.putString("connection_name", StaticFields.CONNECTION_NAME);
                                        params.putString("booking_amount", priceObject.basePrice + "");
                                        params.putString("discounted_amount", priceObject.totalPayablePrice + "");
                                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(NewBookingDetailsActivity.this);

                                        mFirebaseAnalytics.logEvent("booking_checkout_coupon_apply",params);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    try {
                                        Properties properties = new Properties();

                                        properties.addAttribute("coupon_code", coupon).
                                                addAttribute("coupon_value", couponData.couponValue + "")
                                                .addAttribute("coupon_type", mcouponType)
                                                .addAttribute("coupon_description", couponJson.getString("description"))
                                                .addAttribute("from_city", StaticFields.BOOKING_fromCity)
                                                .addAttribute("to_city", StaticFields.BOOKING_toCity)
                                                .addAttribute("from_station", StaticFields.BOARDING_POINT)
                                                .addAttribute("to_station", StaticFields.DROP_POINT)
                                                .addAttribute("trip_date", HomeFragment.finalData)
                                                .addAttribute("bus_type", StaticFields.bookingBuses.type)
                                                .addAttribute("service_name", StaticFields.SERVICE_NAME)
                                                .addAttribute("connection_name", StaticFields.CONNECTION_NAME)
                                                .addAttribute("booking_amount", priceObject.basePrice + "")
                                                .addAttribute("discounted_amount", priceObject.totalPayablePrice + "");

                                        MoEHelper.getInstance(NewBookingDetailsActivity.this).trackEvent("booking_checkout_coupon_apply", properties);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    try{
                                        Map<String, Object> eventValue = new HashMap<String, Object>();
                                        eventValue.put("coupon_code", coupon);
                                        eventValue.put("coupon_value", couponData.couponValue + "");
                                        eventValue.put("coupon_type", mcouponType);
                                        eventValue.put("coupon_description", couponJson.getString("description"));
                                        eventValue.put("from_city", StaticFields.BOOKING_fromCity);
                                        eventValue.put("to_city", StaticFields.BOOKING_toCity);
                                        eventValue.put("from_station", StaticFields.BOARDING_POINT);
                                        eventValue.put("to_station", StaticFields.DROP_POINT);
                                        eventValue.put("trip_date", HomeFragment.finalData);
                                        eventValue.put("bus_type", StaticFields.bookingBuses.type);
                                        eventValue.put("service_name", StaticFields.SERVICE_NAME);
                                        eventValue.put("connection_name", StaticFields.CONNECTION_NAME);
                                        eventValue.put("booking_amount", priceObject.basePrice + "");
                                        eventValue.put("discounted_amount", priceObject.totalPayablePrice + "");
                                        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "booking_checkout_coupon_apply", eventValue);
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }


                                    // Brings back the main booking views and hides the offers
                                    // layout, whichever screen state the coupon was applied from.
                                    ll_header.setVisibility(View.VISIBLE);
                                    header_offer.setVisibility(View.GONE);
                                    a_layout_offers.setVisibility(View.GONE);
                                    rl_payment_checkout.setVisibility(View.VISIBLE);
                                    sv_booking_details.setVisibility(View.VISIBLE);
                                    if (type.equals("dialog")) {
                                        couponDialog.dismiss();
                                    }

                                } else {

                                    Log.e("TAG", "onResponse: ");
                                    // A refused code is cleared, as removing a coupon does, so the
                                    // booking is not sent with it.
                                    NewBookingDetailsActivity.coupon = "";
                                    StaticFields.REMOVE_COUPON = "";
                                    // The server's refusal message from result.message is shown as
                                    // given.
                                    JSONObject result = response.getJSONObject("result");
                                    Toast.makeText(NewBookingDetailsActivity.this, result.getString("message") + "", Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception ex) {
                                Log.e("exception", "onResponse: " + ex.toString());
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            // A network error sends the user home with the task cleared and
                            // empties the selected seats, seat chart ids and seat prices. The seat
                            // choice therefore starts over.
                            try {
                                Log.e("TAG", "onErrorResponse: " + error.toString());
                                Toast.makeText(NewBookingDetailsActivity.this, "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(NewBookingDetailsActivity.this, HomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                if (StaticFields.seatChartIdListConnecting != null)
                                    StaticFields.seatChartIdListConnecting.clear();
                                BookSeatsActivity.selectedSeatNumber.clear();
                                StaticFields.seatChartIdList.clear();
                                BookSeatsActivity.seatChartPriceArrayList.clear();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }){
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Accept", "application/json");
                    headers.put("Authorization", "Bearer " + StaticFields.token);
                    headers.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                    return headers;
                }
            };

            // Zero initial timeout with the default retry count and backoff.
            objectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    0,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(objectRequest);

        }catch (Exception ex){

            // A failure while building the request body is logged only, and no request is sent.
            Log.e("TAG", "hitCoupon:EXE "+ex.toString() );

        }

    }

    /**
     * Posts the booking. An ok reply with limitExceeded shows its details. A payable amount above
     * 0 stores the session and PNR and opens Checkout. Nothing to pay checks bookingStatus:
     * CONFIRMED fetches the booking through hitPNRLogin, anything else opens the payment-failed
     * dialog. A non-ok status restarts the screen, and a network error goes home.
     */
    private void createBookingApi(JSONObject requestBody) throws JSONException {
        Log.e("TAG", "createBookingApi: " + requestBody.toString());

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.ticketing.example/v1/booking", requestBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    Log.e("TAG", "onResponse:-------check " + response);
                    String statusCode = response.getString("statusCode");
                    if (!isFinishing() && progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (statusCode.equalsIgnoreCase("ok")) {
                        // data is read as a string and parsed again, so it works whether the
                        // server nests it as an object or as JSON text.
                        JSONObject data = new JSONObject(response.getString("data"));

                        if (data.has("limitExceeded")) {
                            Toast.makeText(NewBookingDetailsActivity.this, "" + data.getString("details"), Toast.LENGTH_LONG).show();
                        } else {
                            if (priceObject.totalPayablePrice > 0) {
                                order = data.getString("order");
                                String sessionId = data.getString("sessionId");
                                StaticFields.session = sessionId;
                                StaticFields.pnr = data.getString("bookingCode");
                                UsedMethods.getCurrentMillies();
                                // The session id is passed as the first argument and the order id
                                // as order_id. Amount and prefill come from the current breakdown
                                // and contact copies.
                                startPayment(sessionId, order, booking_number, booking_mail, priceObject.totalPayablePrice);
                            } else {
                                StaticFields.pnr = data.getString("bookingCode");
                                String sessionId = data.getString("sessionId");
                                StaticFields.session = sessionId;
                                String bookingStatus = data.getString("bookingStatus");
                                if (bookingStatus.equalsIgnoreCase("CONFIRMED")) {
                                    String booking_url = "https://www.ticketing.example/v1/user/afterbooking?pnr=" + StaticFields.pnr;
                                    Log.e("TAG", "onResponse:booking_url " + booking_url);
                                    hitPNRLogin(booking_url);
                                } else {
                                    Log.e("TAG", "onResponse:bookingStatus " + bookingStatus);
                                    openpaymentFailed();
                                }

                            }
                        }
                    } else {
                        // A non-ok status restarts this screen from its intent, which returns
                        // the form to its starting state.
                        Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
                        startActivity(getIntent());
                        finish();
                    }
                } catch (Exception e) {
                    if (!isFinishing() && progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Log.e("JSON Exception", "onResponse: " + e.toString());
                    Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    if (!isFinishing() && progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Log.e("Error Response", "onErrorResponse: creating booking" + error.toString());
                    Toast.makeText(getApplicationContext(), "Something went wrong try again ", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    BookSeatsActivity.selectedSeatNumber.clear();
                    StaticFields.seatChartIdList.clear();
                    BookSeatsActivity.seatChartPriceArrayList.clear();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Try Again", Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer " + StaticFields.token);
                String traceId = "B2CANDROID-" + UUID.randomUUID().toString();
                params.put("X-TRACE-ID", traceId);
                return params;
            }
        };
        // Zero initial timeout, one retry and multiplier 1.
        int socketTimeout = 0;
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 1, 1);
        jsonObjectRequest.setRetryPolicy(retryPolicy);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Same post as createBookingApi but with no limitExceeded or bookingStatus checks. The totals
     * and button text are refreshed first, and a booking with nothing to pay goes straight to
     * hitPNRLogin.
     */
    private void createBookingApiZingCash(JSONObject requestBody) throws JSONException {

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.ticketing.example/v1/booking", requestBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String statusCode = response.getString("statusCode");
                    if (!isFinishing() && progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (statusCode.equalsIgnoreCase("ok")) {
                        tv_total_fare.setText("\u20B9 " + (int) priceObject.totalPayablePrice);
                        tv_total_seat.setText(BookSeatsActivity.selectedSeatNumber.size() + " Seat");
                        tv_total_payable.setText("\u20B9 " + (int) priceObject.totalPayablePrice);
                        bt_book_now.setText("Proceed to Pay");
                        if (priceObject.totalPayablePrice > 0) {
                            // For a paid booking, the order id, session and PNR are read here. The
                            // session and PNR go into StaticFields, where the status requests
                            // after payment read them.
                            JSONObject data = new JSONObject(response.getString("data"));
                            order = data.getString("order");
                            String sessionId = data.getString("sessionId");
                            StaticFields.session = sessionId;
                            StaticFields.pnr = data.getString("bookingCode");
                            UsedMethods.getCurrentMillies();
                            startPayment(sessionId, order, booking_number, booking_mail, priceObject.totalPayablePrice);
                        } else {
                            JSONObject data = new JSONObject(response.getString("data"));
                            String sessionId = data.getString("sessionId");
                            StaticFields.session = sessionId;
                            StaticFields.pnr = data.getString("bookingCode");
                            String booking_url = "https://www.ticketing.example/v1/user/afterbooking?pnr=" + StaticFields.pnr;
                            if (!isFinishing() && progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            hitPNRLogin(booking_url);
                        }
                    } else {
                        if (!isFinishing() && progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
                        startActivity(getIntent());
                        finish();
                    }
                } catch (Exception e) {
                    if (!isFinishing() && progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Log.e("JSON Exception", "onResponse: " + e.toString());
                    Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // This error path also checks isShowing before dismissing.
                    if (!NewBookingDetailsActivity.this.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Log.e("ERROR Response", "onErrorResponse: creating booking" + error.toString());
                    Toast.makeText(getApplicationContext(), "Something went wrong try again ", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    BookSeatsActivity.selectedSeatNumber.clear();
                    StaticFields.seatChartIdList.clear();
                    BookSeatsActivity.seatChartPriceArrayList.clear();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Try Again", Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer " + StaticFields.token);
                String traceId = "B2CANDROID-" + UUID.randomUUID().toString();
                params.put("X-TRACE-ID", traceId);
                return params;
            }
        };
        int socketTimeout = 0;
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 1, 1);
        jsonObjectRequest.setRetryPolicy(retryPolicy);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Fetches the booking once by PNR with the session header. When the first entry parses and
     * reads CONFIRMED, it stores it and opens the confirmation screen. Any other status, or a
     * parse error, is only logged, and a network error opens the payment-failed dialog.
     */
    private void hitPNRLogin(String urlPNR) {
        Log.e("TAG", "hitPNRLogin: " + urlPNR);
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlPNR, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("TAG", "hitPNRLogin: " + response);
                if (!isFinishing() && progressDialog != null) {
                    progressDialog.dismiss();
                }
                try {
                    JSONObject obj = new JSONObject(response);
                    String status = obj.getString("statusCode");
                    if (status.equalsIgnoreCase("ok")) {
                        // Only the first element of the data array is used.
                        JSONArray jsonArray = new JSONArray(obj.getString("data"));
                        if (jsonArray.length() > 0) {
                            JSONObject dataObject = jsonArray.getJSONObject(0);
                            try {
                                bookingConfirmedData = parseBookingConfirmation(dataObject);
                                if (bookingConfirmedData.status.equalsIgnoreCase("CONFIRMED")) {
                                    Intent intent = new Intent(getApplicationContext(), BookingComfirmedActivity.class);
                                    startActivity(intent);
                                }

                            } catch (Exception e) {
                                Log.e("JSON Exception", "onResponse: " + e.toString());

                            }
                        }

                    }
                } catch (Exception e) {
                    Log.e("Exception", "exception: " + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    if (!isFinishing() && progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(getApplicationContext(), "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show();
                    openpaymentFailed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {

            // Only the session and a trace id are sent here, without the bearer token.
            @Override
            public HashMap<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("X-SESSION", StaticFields.session);
                String traceId = "B2CANDROID-" + UUID.randomUUID().toString();
                headers.put("X-TRACE-ID", traceId);
                return headers;
            }
        };
        int socketTimeout = 0;
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 1, 1);
        stringRequest.setRetryPolicy(retryPolicy);
        queue.add(stringRequest);

    }

    /**
     * Maps BookingPostData into the booking body. The seats keep the order of seatsToBookList,
     * which is the order of selection. useZingCash follows the checkbox, and useCouponCode is true
     * exactly when couponCode is non-empty, so couponCode must not be null.
     */
    private JSONObject getBookingJSON(BookingPostData bookingPostData) throws JSONException {
        JSONObject bookJson = new JSONObject();
        bookJson.put("tripId", bookingPostData.tripId);
        bookJson.put("fromCity", bookingPostData.fromCity);
        bookJson.put("toCity", bookingPostData.toCity);
        bookJson.put("mobileNo", bookingPostData.mobileNo);
        bookJson.put("email", bookingPostData.email);
        bookJson.put("fromStationId", bookingPostData.fromStationId);
        bookJson.put("toStationId", bookingPostData.toStationId);
        // A local array with the same name as the statically imported StaticFields.seatArray;
        // inside this method the local one is used.
        JSONArray seatArray = new JSONArray();


        for (int i = 0; i < bookingPostData.seatsToBook.size(); i++) {
            JSONObject seatJson = new JSONObject();
            seatJson.put("name", bookingPostData.seatsToBook.get(i).name);
            seatJson.put("age", bookingPostData.seatsToBook.get(i).age);
            seatJson.put("gender", bookingPostData.seatsToBook.get(i).gender);
            seatJson.put("seatChartId", bookingPostData.seatsToBook.get(i).seatChartId);
            seatJson.put("seatAmount", bookingPostData.seatsToBook.get(i).seatAmount);
            seatArray.put(seatJson);
        }

        bookJson.put("seatsToBook", seatArray);
        bookJson.put("paymentType", bookingPostData.paymentType);
        bookJson.put("couponCode", bookingPostData.couponCode);
        bookJson.put("scheduleId", bookingPostData.scheduleId);
        bookJson.put("isWhatsAppEnabled", whatsapp);
        // The consent time is whatever UsedMethods.getCurrentMillies returns at the moment the
        // body is built.
        bookJson.put("whatsAppConsentDate", UsedMethods.getCurrentMillies());
        bookJson.put("useZingCash", checkBox2.isChecked());
        if (bookingPostData.couponCode.equals("")) {
            bookJson.put("useCouponCode", false);
        } else {
            bookJson.put("useCouponCode", true);
        }

        return bookJson;
    }

    /**
     * Refuses, with the given toast, any value shorter than the required length or containing a
     * character other than a letter or digit. For example "98765432" is too short, and "98765
     * 43210" is refused for its space. Longer values pass.
     */
    private boolean checkNumberValidation(String etPassengerDetailsMobileNo, int lengthNumberValidation, String s) {
        Pattern specialCharpatternnumber1 = Pattern.compile("[^A-Za-z0-9]");
        boolean specialchatcontains = specialCharpatternnumber1.matcher(etPassengerDetailsMobileNo).find();
        if (etPassengerDetailsMobileNo.length() < lengthNumberValidation) {
            Toast.makeText(NewBookingDetailsActivity.this, s, Toast.LENGTH_SHORT).show();
            et_booking_number.setFocusable(true);
            return false;
        } else if (specialchatcontains) {
            Toast.makeText(NewBookingDetailsActivity.this, s, Toast.LENGTH_SHORT).show();
            et_booking_number.setFocusable(true);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only an exactly empty string is refused. The callers trim first, so spaces alone count as
     * empty.
     */
    private boolean checkStringValidation(String user_mail, String s) {

        if (user_mail.equalsIgnoreCase("")) {
            Toast.makeText(NewBookingDetailsActivity.this, s, Toast.LENGTH_SHORT).show();
            return false;

        } else {
            return true;
        }

    }

    /**
     * Builds seatsToBookList row by row, pairing row i + 1 with mySeatGraphModelList.get(i). It
     * stops at the first invalid row. The book button reads StaticFields.pay, which
     * checkValidations sets, rather than this return value. With no selected seats it returns
     * false, leaves pay untouched and leaves the list empty.
     */
    private boolean getListofNamesAndGender() {
        boolean isValid = false;
        // Each attempt starts from an empty list, also after a tap that a later check (the
        // contact) refused once every row had been added.
        seatsToBookList.clear();
        // Only indexes 0 to 9 have a branch. A tenth or later seat matches none, so its entry
        // carries only fare and seat chart id.
        for(int i = 0; i < BookSeatsActivity.selectedSeatNumber.size(); i++) {
            SeatsToBook seatsToBook = new SeatsToBook();
            if(i == 0) {
                isValid = checkValidations(et_age_1, et_booking_name1,
                        rg_1, StaticFields.mySeatGraphModelList.get(i));
                if(!isValid) {
                    // Clearing on the first invalid row means a failed attempt leaves no partial
                    // passenger list behind.
                    seatsToBookList.clear();
                    return isValid;
                }
                seatsToBook.name = et_booking_name1.getText().toString().trim();
                seatsToBook.age = et_age_1.getText().toString().trim();

                // Gender comes from the checked button's label: "Male" gives "M" and any other
                // label gives "F". checkValidations has already made sure one is checked.
                rb_button_selected = (RadioButton) findViewById(rg_1.getCheckedRadioButtonId());
                if(rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male"))
                    seatsToBook.gender = "M";
                else
                    seatsToBook.gender = "F";
            } else if (i == 1) {
                isValid = checkValidations(et_age_2, et_booking_name2,
                        rg_2, StaticFields.mySeatGraphModelList.get(i));
                if(!isValid) {
                    seatsToBookList.clear();
                    return isValid;
                }
                seatsToBook.name = et_booking_name2.getText().toString().trim();
                seatsToBook.age = et_age_2.getText().toString().trim();

                rb_button_selected = (RadioButton) findViewById(rg_2.getCheckedRadioButtonId());
                if(rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male"))
                    seatsToBook.gender = "M";
                else
                    seatsToBook.gender = "F";
            } else if (i == 2) {
                isValid = checkValidations(et_age_3, et_booking_name3,
                        rg_3, StaticFields.mySeatGraphModelList.get(i));
                if(!isValid) {
                    seatsToBookList.clear();
                    return isValid;
                }
                seatsToBook.name = et_booking_name3.getText().toString().trim();
                seatsToBook.age = et_age_3.getText().toString().trim();

                rb_button_selected = (RadioButton) findViewById(rg_3.getCheckedRadioButtonId());
                if(rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male"))
                    seatsToBook.gender = "M";
                else
                    seatsToBook.gender = "F";
            } else if (i == 3) {
                isValid = checkValidations(et_age_4, et_booking_name4,
                        rg_4, StaticFields.mySeatGraphModelList.get(i));
                if(!isValid) {
                    seatsToBookList.clear();
                    return isValid;
                }
                seatsToBook.name = et_booking_name4.getText().toString().trim();
                seatsToBook.age = et_age_4.getText().toString().trim();

                rb_button_selected = (RadioButton) findViewById(rg_4.getCheckedRadioButtonId());
                if(rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male"))
                    seatsToBook.gender = "M";
                else
                    seatsToBook.gender = "F";
            } else if (i == 4) {
                isValid = checkValidations(et_age_5, et_booking_name5,
                        rg_5, StaticFields.mySeatGraphModelList.get(i));
                if(!isValid) {
                    seatsToBookList.clear();
                    return isValid;
                }
                seatsToBook.name = et_booking_name5.getText().toString().trim();
                seatsToBook.age = et_age_5.getText().toString().trim();

                rb_button_selected = (RadioButton) findViewById(rg_5.getCheckedRadioButtonId());
                if(rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male"))
                    seatsToBook.gender = "M";
                else
                    seatsToBook.gender = "F";
            } else if (i == 5) {
                isValid = checkValidations(et_age_6, et_booking_name6,
                        rg_6, StaticFields.mySeatGraphModelList.get(i));
                if(!isValid) {
                    seatsToBookList.clear();
                    return isValid;
                }
                seatsToBook.name = et_booking_name6.getText().toString().trim();
                seatsToBook.age = et_age_6.getText().toString().trim();

                rb_button_selected = (RadioButton) findViewById(rg_6.getCheckedRadioButtonId());
                if(rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male"))
                    seatsToBook.gender = "M";
                else
                    seatsToBook.gender = "F";
            } else if (i == 6) {
                isValid = checkValidations(et_age_7, et_booking_name7,
                        rg_7, StaticFields.mySeatGraphModelList.get(i));
                if(!isValid) {
                    seatsToBookList.clear();
                    return isValid;
                }
                seatsToBook.name = et_booking_name7.getText().toString().trim();
                seatsToBook.age = et_age_7.getText().toString().trim();

                rb_button_selected = (RadioButton) findViewById(rg_7.getCheckedRadioButtonId());
                if(rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male"))
                    seatsToBook.gender = "M";
                else
                    seatsToBook.gender = "F";
            } else if (i == 7) {
                isValid = checkValidations(et_age_8, et_booking_name8,
                        rg_8, StaticFields.mySeatGraphModelList.get(i));
                if(!isValid) {
                    seatsToBookList.clear();
                    return isValid;
                }
                seatsToBook.name = et_booking_name8.getText().toString().trim();
                seatsToBook.age = et_age_8.getText().toString().trim();

                rb_button_selected = (RadioButton) findViewById(rg_8.getCheckedRadioButtonId());
                if(rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male"))
                    seatsToBook.gender = "M";
                else
                    seatsToBook.gender = "F";
            } else if (i == 8) {
                isValid = checkValidations(et_age_9, et_booking_name9,
                        rg_9, StaticFields.mySeatGraphModelList.get(i));
                if(!isValid) {
                    seatsToBookList.clear();
                    return isValid;
                }
                seatsToBook.name = et_booking_name9.getText().toString().trim();
                seatsToBook.age = et_age_9.getText().toString().trim();

                rb_button_selected = (RadioButton) findViewById(rg_9.getCheckedRadioButtonId());
                if(rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male"))
                    seatsToBook.gender = "M";
                else
                    seatsToBook.gender = "F";
            } else if (i == 9) {
                isValid = checkValidations(et_age_10, et_booking_name10,
                        rg_10, StaticFields.mySeatGraphModelList.get(i));
                if(!isValid) {
                    seatsToBookList.clear();
                    return isValid;
                }
                seatsToBook.name = et_booking_name10.getText().toString().trim();
                seatsToBook.age = et_age_10.getText().toString().trim();

                rb_button_selected = (RadioButton) findViewById(rg_10.getCheckedRadioButtonId());
                if(rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male"))
                    seatsToBook.gender = "M";
                else
                    seatsToBook.gender = "F";
            }
            // Fare and seat chart id come from the seat model at the same index as the row.
            seatsToBook.seatAmount = StaticFields.mySeatGraphModelList.get(i).fare;
            seatsToBook.seatChartId = StaticFields.mySeatGraphModelList.get(i).seatChartId;
            seatsToBookList.add(seatsToBook);
        }
        return isValid;
    }

    // Checks name and age are filled in, a gender is chosen and it fits a seat reserved for women or men.
    private boolean checkValidations(EditText age,EditText et_booking_name,
                                     RadioGroup radioGroup, SeatGraphModel seatGraphModel) {
        // The checks run in this order: name, then age, then a chosen gender, and finally the
        // reserved-seat rule. The first failure shows a toast, sets pay to "no" and returns false.
        try {
            // equalsIgnoreCase(null) is false for any String, so only an empty trimmed name fails
            // here.
            if (et_booking_name.getText().toString().trim().equalsIgnoreCase("") || et_booking_name.getText().toString().trim().equalsIgnoreCase(null)) {
                Toast.makeText(NewBookingDetailsActivity.this, "Enter Name first", Toast.LENGTH_SHORT).show();
                StaticFields.pay = "no";
                et_booking_name.setFocusable(true);
                return false;
            } else if (age.getText().toString().trim().equalsIgnoreCase("") || age.getText().toString().trim().equalsIgnoreCase(null)) {
                Toast.makeText(NewBookingDetailsActivity.this, "Enter Age", Toast.LENGTH_SHORT).show();
                StaticFields.pay = "no";
                return false;
            } else if (radioGroup.getCheckedRadioButtonId() == View.NO_ID) {
                Toast.makeText(NewBookingDetailsActivity.this, "Choose gender", Toast.LENGTH_SHORT).show();
                StaticFields.pay = "no";
                return false;
            } else {
                // pay is cleared here and set to "no" again by a gender mismatch below, so a
                // refused row never goes on to book.
                StaticFields.pay = "";
            }

            rb_button_selected = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());

            // A seat reserved for women refuses "Male", and a seat reserved for men refuses
            // "Female". For example, seat "12" reserved for women with Male chosen shows "Seat
            // number 12 is reserved for women only".
            if(seatGraphModel.isReservedForFemale) {
                if(rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male")) {
                    Toast.makeText(NewBookingDetailsActivity.this, "Seat number " + seatGraphModel.seatLabel
                            + " is reserved for women only", Toast.LENGTH_SHORT).show();
                    StaticFields.pay = "no";
                    radioGroup.setFocusable(true);
                    return false;
                }
            } else if(seatGraphModel.isReservedForMale) {
                if(rb_button_selected.getText().toString().trim().equalsIgnoreCase("Female")) {
                    Toast.makeText(NewBookingDetailsActivity.this, "Seat number " + seatGraphModel.seatLabel
                            + " is reserved for men only", Toast.LENGTH_SHORT).show();
                    StaticFields.pay = "no";
                    radioGroup.setFocusable(true);
                    return false;
                }
            }
        } catch (Exception e){
            // Any exception in these checks is printed, and the method then returns true, so the
            // row counts as valid.
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Shows one row per selected seat and pre-checks the gender of reserved seats. Those checks
     * fire the group listeners set in onCreate, which lock the group. A null seat list toasts and
     * closes the screen; an empty one shows no rows.
     */
    private void displayPassengerDetailCards() {
        if(BookSeatsActivity.selectedSeatNumber != null) {
            if(BookSeatsActivity.selectedSeatNumber.size() > 0) {

                for(int i = 0; i < BookSeatsActivity.selectedSeatNumber.size(); i++) {
                    if(i == 0) {
                        ll_seat1.setVisibility(View.VISIBLE);
                        // A single seat is labelled "Passenger | Seat  <label>" without a number.
                        // Two or more seats start at "Passenger 1".
                        if(BookSeatsActivity.selectedSeatNumber.size() == 1) {
                            tv_seat_number1.setText("Passenger" + " | Seat  " + BookSeatsActivity.selectedSeatNumber.get(i));
                        } else
                            tv_seat_number1.setText("Passenger 1" + " | Seat  " + BookSeatsActivity.selectedSeatNumber.get(i));

                        if (StaticFields.mySeatGraphModelList.get(0).isReservedForFemale)
                            rg_1.check(R.id.rb_female_1);
                        else if (StaticFields.mySeatGraphModelList.get(0).isReservedForMale)
                            rg_1.check(R.id.rb_male_1);

                    } else if(i == 1) {
                        ll_seat2.setVisibility(View.VISIBLE);
                        tv_seat_number2.setText("Passenger 2" + " | Seat   " + BookSeatsActivity.selectedSeatNumber.get(i));

                        if (StaticFields.mySeatGraphModelList.get(1).isReservedForFemale)
                            rg_2.check(R.id.rb_female_2);
                        else if (StaticFields.mySeatGraphModelList.get(1).isReservedForMale)
                            rg_2.check(R.id.rb_male_2);
                    } else if(i == 2) {
                        ll_seat3.setVisibility(View.VISIBLE);
                        tv_seat_number3.setText("Passenger 3" + " | Seat  " + BookSeatsActivity.selectedSeatNumber.get(i));

                        if (StaticFields.mySeatGraphModelList.get(2).isReservedForFemale)
                            rg_3.check(R.id.rb_female_3);
                        else if (StaticFields.mySeatGraphModelList.get(2).isReservedForMale)
                            rg_3.check(R.id.rb_male_3);
                    } else if(i == 3) {
                        ll_seat4.setVisibility(View.VISIBLE);
                        tv_seat_number4.setText("Passenger 4" + " | Seat  " + BookSeatsActivity.selectedSeatNumber.get(i));

                        if (StaticFields.mySeatGraphModelList.get(3).isReservedForFemale)
                            rg_4.check(R.id.rb_female_4);
                        else if (StaticFields.mySeatGraphModelList.get(3).isReservedForMale)
                            rg_4.check(R.id.rb_male_4);
                    } else if(i == 4) {
                        ll_seat5.setVisibility(View.VISIBLE);
                        tv_seat_number5.setText("Passenger 5" + " | Seat  " + BookSeatsActivity.selectedSeatNumber.get(i));

                        if (StaticFields.mySeatGraphModelList.get(4).isReservedForFemale)
                            rg_5.check(R.id.rb_female_5);
                        else if (StaticFields.mySeatGraphModelList.get(4).isReservedForMale)
                            rg_5.check(R.id.rb_male_5);
                    } else if(i == 5) {
                        ll_seat6.setVisibility(View.VISIBLE);
                        tv_seat_number6.setText("Passenger 6" + " | Seat  " + BookSeatsActivity.selectedSeatNumber.get(i));

                        if (StaticFields.mySeatGraphModelList.get(5).isReservedForFemale)
                            rg_6.check(R.id.rb_female_6);
                        else if (StaticFields.mySeatGraphModelList.get(5).isReservedForMale)
                            rg_6.check(R.id.rb_male_6);
                    } else if(i == 6) {
                        ll_seat7.setVisibility(View.VISIBLE);
                        tv_seat_number7.setText("Passenger 7" + " | Seat  " + BookSeatsActivity.selectedSeatNumber.get(i));

                        if (StaticFields.mySeatGraphModelList.get(6).isReservedForFemale)
                            rg_7.check(R.id.rb_female_7);
                        else if (StaticFields.mySeatGraphModelList.get(6).isReservedForMale)
                            rg_7.check(R.id.rb_male_7);
                    } else if(i == 7) {
                        ll_seat8.setVisibility(View.VISIBLE);
                        tv_seat_number8.setText("Passenger 8" + " | Seat  " + BookSeatsActivity.selectedSeatNumber.get(i));

                        if (StaticFields.mySeatGraphModelList.get(7).isReservedForFemale)
                            rg_8.check(R.id.rb_female_8);
                        else if (StaticFields.mySeatGraphModelList.get(7).isReservedForMale)
                            rg_8.check(R.id.rb_male_8);
                    } else if(i == 8) {
                        ll_seat9.setVisibility(View.VISIBLE);
                        tv_seat_number9.setText("Passenger 9" + " | Seat  " + BookSeatsActivity.selectedSeatNumber.get(i));

                        if (StaticFields.mySeatGraphModelList.get(8).isReservedForFemale)
                            rg_9.check(R.id.rb_female_9);
                        else if (StaticFields.mySeatGraphModelList.get(8).isReservedForMale)
                            rg_9.check(R.id.rb_male_9);
                    } else if(i == 9) {
                        ll_seat10.setVisibility(View.VISIBLE);
                        tv_seat_number10.setText("Passenger 10" + " | Seat " + BookSeatsActivity.selectedSeatNumber.get(i));

                        if (StaticFields.mySeatGraphModelList.get(9).isReservedForFemale)
                            rg_10.check(R.id.rb_female_10);
                        else if (StaticFields.mySeatGraphModelList.get(9).isReservedForMale)
                            rg_10.check(R.id.rb_male_10);
                    }
                }
            }
        } else {
            Toast.makeText(this, "Try Again", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Builds BookingConfirmedData from one status entry. Each getString, getLong or getBoolean
     * throws JSONException when its key is missing, so required fields decide whether the caller
     * gets a result at all. returnJourneyCouponCode, changePoint and busType are read first only
     * if present.
     */
    private BookingConfirmedData parseBookingConfirmation(JSONObject response) throws JSONException {
        BookingConfirmedData bookingConfirmedData = new BookingConfirmedData();
        bookingConfirmedData.name = response.getString("name");
        bookingConfirmedData.mobileNo = response.getLong("mobileNo");
        bookingConfirmedData.returnCouponDescription = response.getString("returnCouponDescription");
        if (response.has("returnJourneyCouponCode")) {
            bookingConfirmedData.returnJourneyCouponCode = response.getString("returnJourneyCouponCode");
        }
        bookingConfirmedData.email = response.getString("email");
        bookingConfirmedData.bookingCode = response.getString("bookingCode");
        // Price, boarding point, drop point and trip chart arrive as values that are read as
        // strings and parsed again.
        bookingConfirmedData.price = parsePrice(new JSONObject(response.getString("price")));
        bookingConfirmedData.status = response.getString("status");
        bookingConfirmedData.createdOn = response.getLong("createdOn");
        bookingConfirmedData.boardingPoint = parseBoardingPoint(new JSONObject(response.getString("boardingPoint")));
        bookingConfirmedData.dropPoint = parseDropPoint(new JSONObject(response.getString("dropPoint")));
        bookingConfirmedData.departureDate = response.getLong("departureDate");
        bookingConfirmedData.tripChart = parseTripChart(new JSONArray(response.getString("tripChart")));
        bookingConfirmedData.couponApplied = response.getString("couponApplied");
        bookingConfirmedData.transactionType = response.getString("transactionType");
        bookingConfirmedData.id = response.getString("id");
        bookingConfirmedData.canCancel = response.getBoolean("canCancel");
        bookingConfirmedData.isVirtualTrip = response.getBoolean("isVirtualTrip");


        if (response.has("changePoint")) {
            bookingConfirmedData.changePoint = parseChangePoint(new JSONObject(response.getString("changePoint")));
        }

        if (response.has("busType")) {
            if (bookingConfirmedData.isVirtualTrip) {
                bookingConfirmedData.busType = parsebusType(response.getJSONArray("busType").getJSONObject(0));
            } else {
                bookingConfirmedData.busType = parsebusType(new JSONObject(response.getString("busType")));
            }
        }

        // The trip kind then overrides the optional reads. A regular trip requires busType as an
        // object and clears changePoint. A virtual trip requires the change-station times, busType
        // as an array, changePoint, and a secondLegBooking that holds a tripChart array, or the
        // parse throws.
        if (!bookingConfirmedData.isVirtualTrip) {
            bookingConfirmedData.busType = parsebusType(new JSONObject(response.getString("busType")));
            bookingConfirmedData.changePoint = null;
        } else {
            bookingConfirmedData.changeStationStartDate = response.getLong("changeStationStartDate");
            bookingConfirmedData.changeStationEndDate = response.getLong("changeStationEndDate");
            bookingConfirmedData.busType = parsebusType(response.getJSONArray("busType").getJSONObject(0));
            bookingConfirmedData.changePoint = parseChangePoint(new JSONObject(response.getString("changePoint")));
            new JSONObject(response.getString("secondLegBooking")).getJSONArray("tripChart");
        }

        return bookingConfirmedData;
    }

    /**
     * Reads the four bus type fields, each required, and logs each one under TAG.
     */
    private BusType parsebusType(JSONObject jsonObject) throws JSONException {
        BusType bustype = new BusType();
        bustype.name = jsonObject.getString("name");
        Log.e(TAG, "parseDropPoint: " + bustype.name);
        bustype._id = jsonObject.getString("_id");
        Log.e(TAG, "parseDropPoint: " + bustype._id);
        bustype.isAc = jsonObject.getBoolean("isAc");
        Log.e(TAG, "parseDropPoint: " + bustype.isAc);
        bustype.seatArrangementTypeId = jsonObject.getString("seatArrangementTypeId");
        Log.e(TAG, "parseDropPoint: " + bustype.seatArrangementTypeId);
        return bustype;
    }

    /**
     * All four change point fields are required. time is read as a long.
     */
    private ChangePoint parseChangePoint(JSONObject jsonObject) throws JSONException {
        ChangePoint changePoint = new ChangePoint();
        changePoint.name = jsonObject.getString("name");
        changePoint.address = jsonObject.getString("address");
        changePoint.city = jsonObject.getString("city");
        changePoint.time = jsonObject.getLong("time");
        return changePoint;
    }

    /**
     * An empty array gives an empty list. paidAmount is read as an int, so a fractional amount
     * from the server is cut to its whole part.
     */
    private List<TripChart> parseTripChart(JSONArray tripChartJSONArray) throws JSONException {
        List<TripChart> tripCharts = new ArrayList<>();

        if (tripChartJSONArray.length() > 0) {
            for (int count = 0; count < tripChartJSONArray.length(); count++) {
                JSONObject tripChartJSONObject = tripChartJSONArray.getJSONObject(count);
                TripChart tripChart = new TripChart();
                tripChart.id = tripChartJSONObject.getString("id");
                tripChart.gender = tripChartJSONObject.getString("gender");
                tripChart.name = tripChartJSONObject.getString("name");
                tripChart.seatLabel = tripChartJSONObject.getString("seatLabel");
                tripChart.paidAmount = tripChartJSONObject.getInt("paidAmount");
                tripChart.status = tripChartJSONObject.getString("status");
                tripChart.tripChartCode = tripChartJSONObject.getString("tripChartCode");
                tripCharts.add(tripChart);
            }
        }

        return tripCharts;
    }

    /**
     * Drop point fields are all required. time is read as a long.
     */
    private DropPoint parseDropPoint(JSONObject dropPointJSONObject) throws JSONException {
        DropPoint dropPoint = new DropPoint();
        dropPoint.name = dropPointJSONObject.getString("name");
        dropPoint.address = dropPointJSONObject.getString("address");
        dropPoint.city = dropPointJSONObject.getString("city");
        dropPoint.time = dropPointJSONObject.getLong("time");

        return dropPoint;
    }

    /**
     * Same shape as parseDropPoint, read from the boardingPoint object.
     */
    private BoardingPoint parseBoardingPoint(JSONObject boardingPointJSONObject) throws JSONException {
        BoardingPoint boardingPoint = new BoardingPoint();
        boardingPoint.name = boardingPointJSONObject.getString("name");
        boardingPoint.address = boardingPointJSONObject.getString("address");
        boardingPoint.city = boardingPointJSONObject.getString("city");
        boardingPoint.time = boardingPointJSONObject.getLong("time");

        return boardingPoint;
    }

    /**
     * All price fields are required. climes is read as an int, and the rest as floats.
     */
    private Price parsePrice(JSONObject price) throws JSONException {
        Price priceObjectMine = new Price();
        priceObjectMine.totalPrice = (float) price.getDouble("totalPrice");
        priceObjectMine.basePrice = (float) price.getDouble("basePrice");
        priceObjectMine.gst = (float) price.getDouble("gst");
        priceObjectMine.couponValue = (float) price.getDouble("couponValue");
        priceObjectMine.paidAmount = (float) price.getDouble("paidAmount");
        priceObjectMine.zingCashDiscount = (float) price.getDouble("zingCashDiscount");
        priceObjectMine.climes = price.getInt("climes");

        return priceObjectMine;
    }

    /**
     * flow 1 hides the booking views and finishes. flow 0 does the normal back and finishes. flow
     * 2 only restores the views and stays. Any other value, including the 3 set by the offers
     * link, restores the main views, finishes and sets flow to 1.
     */
    @Override
    public void onBackPressed() {
        try {
            if (flow == 1) {
                sv_booking_details.setVisibility(View.GONE);
                rl_payment_checkout.setVisibility(View.GONE);
                flow = 0;
                finish();
            } else if (flow == 0) {
                super.onBackPressed();
                finish();
            } else if (flow == 2) {
                sv_booking_details.setVisibility(View.VISIBLE);
                rl_payment_checkout.setVisibility(View.VISIBLE);
                flow = 0;
            } else {
                sv_booking_details.setVisibility(View.VISIBLE);
                rl_payment_checkout.setVisibility(View.VISIBLE);
                a_layout_offers.setVisibility(View.GONE);
                ll_header.setVisibility(View.VISIBLE);
                header_offer.setVisibility(View.GONE);
                finish();
                flow = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hides the keyboard only when a view has focus.
     */
    private void closeKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens Razorpay Checkout for the given order and arms the eight-minute timeout. The amount
     * goes in paise: 499.5 becomes 49950. The phone is prefixed with "91", so "9876543210" becomes
     * "919876543210".
     */
    private void startPayment(String razorpay_key, final String order_id, String mobile, String email, float amount_total) {

        Activity activity = this;

        Checkout checkout = new Checkout();
        checkout.setFullScreenDisable(true);

        try {
            JSONObject options = new JSONObject();

            options.put("order_id", order_id);
            options.put("amount", Math.round(amount_total * 100));
            options.put("theme.color", "#7b2aff");
            options.put("currency", "INR");
            // The 480 here matches the 480000 ms handler delay below: eight minutes.
            options.put("timeout",

                    "480");

            // Contact num
            JSONObject preFill = new JSONObject();
            preFill.put("email", email);
            preFill.put("contact", "91" + mobile);

            options.put("prefill", preFill);

            // Reset before the timer is armed, so a result from an earlier attempt cannot cancel
            // this timeout.
            payment = false;
            // Treat the payment as failed if it has not completed within eight minutes
            eight_minute_handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (payment) {
                            eight_minute_handler.removeCallbacksAndMessages(null);
                        } else {
                            openpaymentFailed();
                        }

                    }
                }, 480000L);


            // If opening Checkout throws, the exception is only logged. The timer stays armed and
            // shows the payment-failed dialog after eight minutes.
            checkout.open(activity, options);
        } catch (Exception e) {
            Log.e("TAG", "Error in starting Razorpay Checkout", e);
        }
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        this.payment = true;
        eight_minute_handler.removeCallbacksAndMessages(null);
        paymentData.getPaymentId();

        final String afterBooking_URL = "https://www.bookings.example/v1/user/afterbooking?pnr=" + StaticFields.pnr;

        final Dialog dialog = new Dialog(this, R.style.my_dialog);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setContentView(R.layout.a_booking_processing_dialog);
        dialog.setCancelable(false);
        ImageView iv_load = dialog.findViewById(R.id.iv_processing_gif);
        Glide.with(this).load(R.drawable.a_pricessing_gif).into(iv_load);


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("razorpay_payment_id", paymentData.getPaymentId());
            jsonObject.put("razorpay_order_id", paymentData.getOrderId());
            jsonObject.put("razorpay_signature", paymentData.getSignature());
        } catch (Exception e) {
            Log.e("TAG", "hitBookingApi: EXE " + e.toString());
        }


        // The poll is scheduled before the dialog appears. Its first request goes out 2000 ms
        // later, and the poll dismisses the dialog once it reads CONFIRMED.
        schedulePNRStatusCheck(dialog, afterBooking_URL);




            try {
                Bundle bundle = new Bundle();
                bundle.putString("from_city", StaticFields.BOOKING_fromCity);
                bundle.putString("to_city", StaticFields.BOOKING_toCity);
                bundle.putString("trip_date", HomeFragment.finalData);
                bundle.putString("from_station", StaticFields.BOARDING_POINT);
                bundle.putString("to_station", StaticFields.DROP_POINT);
                bundle.putString("bus_type", StaticFields.bookingBuses.type);
                bundle.putString("booking_amount", "" + priceObject.totalPayablePrice);
                bundle.putString("total_amount", "" + priceObject.totalPrice);
                bundle.putString("coupon_amount", "" + priceObject.couponValue);
                bundle.putString("mobile_no", "" + StaticFields.mobileNo);
                bundle.putString("email", StaticFields.email);
                bundle.putString("zingcash_amount", "" + priceObject.zingCashDiscount);
                bundle.putString("status", "success");
                bundle.putString("connection_name", StaticFields.CONNECTION_NAME);
                bundle.putString("service_name", StaticFields.SERVICE_NAME);
                bundle.putString("pnr", StaticFields.pnr);

                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                mFirebaseAnalytics.logEvent("payment_successful", bundle);

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                MoEHelper.getInstance(this).trackEvent("payment_successful", new com.moengage.core.Properties().addAttribute("from_city", StaticFields.BOOKING_fromCity)
                        .addAttribute("to_city", StaticFields.BOOKING_toCity)
                        .addAttribute("trip_date", HomeFragment.finalData)
                        .addAttribute("from_station", StaticFields.BOARDING_POINT)
                        .addAttribute("to_station", StaticFields.DROP_POINT)
                        .addAttribute("bus_type", StaticFields.bookingBuses.type)
                        .addAttribute("booking_amount", "" + priceObject.totalPayablePrice)
                        .addAttribute("total_amount", "" + priceObject.totalPrice)
                        .addAttribute("coupon_amount", "" + priceObject.couponValue)
                        .addAttribute("mobile_no", "" + StaticFields.mobileNo)
                        .addAttribute("email", StaticFields.email)
                        .addAttribute("zingcash_amount", "" + priceObject.zingCashDiscount)
                        .addAttribute("status", "success")
                        .addAttribute("connection_name", StaticFields.CONNECTION_NAME)
                        .addAttribute("service_name", StaticFields.SERVICE_NAME)
                        .addAttribute("pnr", StaticFields.pnr));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Map<String, Object> eventValue = new HashMap<String, Object>();

                eventValue.put("from_city", StaticFields.BOOKING_fromCity);
                eventValue.put("to_city", StaticFields.BOOKING_toCity);
                eventValue.put("trip_date", HomeFragment.finalData);
                eventValue.put("from_station", StaticFields.BOARDING_POINT);
                eventValue.put("to_station", StaticFields.DROP_POINT);
                eventValue.put("bus_type", StaticFields.bookingBuses.type);
                eventValue.put("booking_amount", "" + priceObject.totalPayablePrice);
                eventValue.put("total_amount", "" + priceObject.totalPrice);
                eventValue.put("coupon_amount", "" + priceObject.couponValue);
                eventValue.put("mobile_no", "" + StaticFields.mobileNo);
                eventValue.put("email", StaticFields.email);
                eventValue.put("zingcash_amount", "" + priceObject.zingCashDiscount);
                eventValue.put("status", "success");
                eventValue.put("connection_name", StaticFields.CONNECTION_NAME);
                eventValue.put("service_name", StaticFields.SERVICE_NAME);
                eventValue.put("pnr", StaticFields.pnr);

                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "payment_successful", eventValue);

            } catch (Exception e) {
                e.printStackTrace();
            }

            dialog.show();

    }

    @Override
    public void onPaymentError(int code, String msg, PaymentData data) {
        this.payment = true;
        eight_minute_handler.removeCallbacksAndMessages(null);
        openpaymentFailed();
    }

    /**
     * Logs booking_failed and shows a non-cancellable bottom dialog. Its button sets
     * BookSeatsActivity.refresh and closes this screen. The payment timeout, payment errors, an
     * unconfirmed booking with nothing to pay, and a failed PNR fetch all lead here.
     */
    private void openpaymentFailed() {

        try {
            FirebaseAnalytics.getInstance(this).logEvent("booking_failed", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            final Dialog dialog = new Dialog(new ContextThemeWrapper(this, R.style.my_dialog));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(R.layout.a_payment_failed);
            dialog.setCancelable(false);
            MaterialButton btn_okey = dialog.findViewById(R.id.try_again);
            ImageView iv_load = dialog.findViewById(R.id.iv_failed_gif);
            try {
                Glide.with(this).asGif().load(R.drawable.a_failed_gif).addListener(new RequestListener<GifDrawable>() {
                    // below method is called when our gif is ready.
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The failure animation plays once instead of looping. Returning false
                        // lets Glide put it into the view as usual.
                        resource.setLoopCount(1);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).into(iv_load);
            } catch (Exception e) {
                e.printStackTrace();
            }


            btn_okey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    BookSeatsActivity.refresh = true;
                    finish();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    // Polls the booking status every two seconds until it is confirmed
    public void schedulePNRStatusCheck(final Dialog dialog1, final String booking_url) {

        // The first check runs 2000 ms after scheduling. Each tick sends a new request without
        // waiting for the last one, so slow replies can overlap.
        handler.postDelayed(new Runnable() {
            public void run() {
                if(!booking_url.equalsIgnoreCase(""))
                {
                    hitPNRLoginDialog(booking_url,dialog1);
                }
                // The runnable re-posts itself on every run whatever happened, so polling stops
                // only when a CONFIRMED response or onDestroy clears this handler. With an empty URL it keeps
                // ticking every 2000 ms without sending anything.
                handler.postDelayed(this, 2000);
            }
        }, 2000);
    }

    /**
     * Polls the booking status through one shared queue. When the first entry parses and reads
     * CONFIRMED, it stops the handler, dismisses the processing dialog, opens the confirmation
     * screen and finishes. Any other outcome is only logged, and the next tick tries again.
     */
    private void hitPNRLoginDialog(String booking_url,final Dialog dialog1) {
        // The queue is built once on the application context, so it outlives this activity and is
        // shared by every poll.
        if (statusQueue == null) statusQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, booking_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if(jsonObject.getString("statusCode").equalsIgnoreCase("ok"))
                            {
                                JSONArray data = new JSONArray(jsonObject.getString("data"));
                                if(data.length()>0)
                                {

                                    JSONObject obj = data.getJSONObject(0);
                                    try {
                                        NewBookingDetailsActivity.bookingConfirmedData = parseBookingConfirmation(obj);
                                        if (NewBookingDetailsActivity.bookingConfirmedData.status.equalsIgnoreCase("CONFIRMED")) {

                                            handler.removeCallbacksAndMessages(null);
                                            dialog1.dismiss();
                                            Intent i = new Intent(NewBookingDetailsActivity.this, BookingComfirmedActivity.class);
                                            startActivity(i);
                                            finish();
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        Log.e("TAG","onResponse: "+ e.toString());

                                    }

                                }


                            }

                        }
                        catch (Exception e) {
                            Log.e("TAG","exception: "+ e.getMessage());
                        }
                    }


                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error on a single poll is only logged; the next poll tries again.
                Log.e("TAG", "hitPNRLoginDialog: " + error.toString());
            }
        }) {
            @Override
            public HashMap<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Only the session header is sent, with no trace id or bearer token.
                headers.put("X-SESSION", StaticFields.session);
                Log.e("TAG", "getHeaders: " + headers.keySet());
                return headers;
            }
        };
        int socketTimeout = 0;//0 seconds
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(retryPolicy);
        statusQueue.add(stringRequest);

    }

    @Override
    protected void onDestroy() {
        // Stops further polls if the screen goes away before confirmation. Requests already in
        // statusQueue still complete.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Puts a flag in the saved bundle. onRestoreInstanceState reacts to any restored bundle by
        // sending the user to SplashActivity.
        outState.putBoolean("state",true);
    }

    /**
     * Fetches the removed coupon's details by code, with the code appended unencoded. It refreshes
     * the service and connection names, logs the removal to three analytics SDKs, then reprices
     * with the current zingcash choice. An empty data array throws before repricing, and the catch
     * only prints it.
     */
    public void termandcondition(final String couponCOde){
        StringRequest stringRequest = new StringRequest(Request.Method.GET,  "https://www.busapp.example/v1/coupon/fetchcoupons?couponCode="+couponCOde,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Both names are recomputed here: the service name from bookingBuses
                            // and the connection name as "<from> - <to>".
                            StaticFields.SERVICE_NAME = StaticFields.bookingBuses.serviceName;
                            StaticFields.CONNECTION_NAME = StaticFields.BOOKING_fromCity+" - "+StaticFields.BOOKING_toCity;
                            JSONObject jsonObject1 = null;
                            JSONObject jsonObject = new JSONObject(response);
                            String couponcode = "";
                            String statusCode = jsonObject.getString("statusCode");
                            if (statusCode.equalsIgnoreCase("ok"))
                            {
                                String type = "";
                                String value = "";
                                String description = "";
                                JSONArray array = jsonObject.getJSONArray("data");
                                // Only the first coupon in data feeds the removal event.
                                jsonObject1 = array.getJSONObject(0);
                                couponcode = jsonObject1.getString("couponCode");
                                description = jsonObject1.getString("description");
                                type = jsonObject1.getString("couponType");
                                value = jsonObject1.getString("couponValue");

                                try {

                                    Bundle bundle = new Bundle();
                                    bundle.putString("coupon_code", couponcode);
                                    bundle.putString("coupn_value", value);
                                    bundle.putString("coupon_type", type);
                                    bundle.putString("coupon_description", description);
                                    bundle.putString("from_city", StaticFields.BOOKING_fromCity);
                                    bundle.putString("to_city", StaticFields.BOOKING_toCity);
                                    bundle.putString("from_station", StaticFields.BOARDING_POINT);
                                    bundle.putString("to_station", StaticFields.DROP_POINT);
                                    bundle.putString("trip_date", HomeFragment.finalData);
                                    bundle.putString("bus_type", StaticFields.bookingBuses.type);
                                    bundle.putString("service_name", StaticFields.SERVICE_NAME);
                                    bundle.putString("connection_name", StaticFields.CONNECTION_NAME);
                                    bundle.putString("booking_amount", "" + priceObject.basePrice);
                                    bundle.putString("discounted_amount", "" + priceObject.totalPayablePrice);
                                    FirebaseAnalytics.getInstance(NewBookingDetailsActivity.this).logEvent("booking_checkout_coupon_remove", bundle);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    Properties properties = new Properties();
                                    properties.addAttribute("coupon_code", couponcode).addAttribute("coupn_value", value).addAttribute("coupon_type", type)
                                            .addAttribute("coupon_description", description)
                                            .addAttribute("from_city", StaticFields.BOOKING_fromCity)
                                            .addAttribute("to_city", StaticFields.BOOKING_toCity)
                                            .addAttribute("from_station", StaticFields.BOARDING_POINT)
                                            .addAttribute("to_station", StaticFields.DROP_POINT)
                                            .addAttribute("trip_date", HomeFragment.finalData)
                                            .addAttribute("bus_type", StaticFields.bookingBuses.type)
                                            .addAttribute("service_name", StaticFields.SERVICE_NAME)
                                            .addAttribute("connection_name", StaticFields.CONNECTION_NAME)
                                            .addAttribute("booking_amount", "" + priceObject.basePrice)
                                            .addAttribute("discounted_amount", "" + priceObject.totalPayablePrice);
                                    MoEHelper.getInstance(NewBookingDetailsActivity.this).trackEvent("booking_checkout_coupon_remove", properties);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    Map<String, Object> eventValue = new HashMap<String, Object>();

                                    eventValue.put("coupon_code", couponcode);
                                    eventValue.put("coupn_value", value);
                                    eventValue.put("coupon_type", type);
                                    eventValue.put("coupon_description", description);
                                    eventValue.put("from_city", StaticFields.BOOKING_fromCity);
                                    eventValue.put("to_city", StaticFields.BOOKING_toCity);
                                    eventValue.put("from_station", StaticFields.BOARDING_POINT);
                                    eventValue.put("to_station", StaticFields.DROP_POINT);
                                    eventValue.put("trip_date", HomeFragment.finalData);
                                    eventValue.put("bus_type", StaticFields.bookingBuses.type);
                                    eventValue.put("service_name", StaticFields.SERVICE_NAME);
                                    eventValue.put("connection_name", StaticFields.CONNECTION_NAME);
                                    eventValue.put("booking_amount", "" + priceObject.basePrice);
                                    eventValue.put("discounted_amount", "" + priceObject.totalPayablePrice);
                                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "booking_checkout_coupon_remove", eventValue);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Repricing keeps the zingcash choice. couponValue was zeroed on
                                // removal, so the request carries no coupon.
                                if (checkBox2.isChecked()) {
                                    hitZingCashApi(true);
                                } else {
                                    hitZingCashApi(false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(NewBookingDetailsActivity.this, "Slow internet,Please Try Again", Toast.LENGTH_LONG).show();
            }


        }) {

            @Override
            protected Map<String, String> getParams() {
                return new HashMap<>();
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // 500000 ms initial timeout with the default retries and backoff.
        int socketTimeout = 500000;
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(retryPolicy);
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if(savedInstanceState!=null)
        {
            Intent intent = new Intent(this,SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
        }
    }

    /**
     * Builds the bottom coupon dialog from the current couponList and lets a typed code be applied
     * through hitCoupon with type "dialog". The ok reply dismisses the dialog through the static
     * couponDialog.
     */
    public void showCouponDialog() {
        try {

            couponDialog = new Dialog(new ContextThemeWrapper(this, R.style.my_dialog));
            couponDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            couponDialog.getWindow().setGravity(Gravity.BOTTOM);
            couponDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            couponDialog.setContentView(R.layout.coupon_dialog);
            couponDialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            couponDialog.setCancelable(true);
            couponDialog.show();

            ImageView img_coupon_dialog_close = (ImageView) couponDialog.findViewById(R.id.img_coupon_dialog_close);
            et_enter_coupon = (EditText) couponDialog.findViewById(R.id.et_enter_coupon);
            tv_applied_coupon = (TextView) couponDialog.findViewById(R.id.tv_applied_coupon);
            listView = (RecyclerView) couponDialog.findViewById(R.id.lv_offers);
            listView.setLayoutManager(new LinearLayoutManager(NewBookingDetailsActivity.this, RecyclerView.VERTICAL, false));
            // The adapter gets this activity and the list as it stands now. A later fetch assigns
            // a new list, and this adapter keeps the old one.
            CouponAdapter_new couponAdapter_new = new CouponAdapter_new(NewBookingDetailsActivity.this,couponList);
            listView.setAdapter(couponAdapter_new);
            img_coupon_dialog_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    couponDialog.dismiss();
                }
            });

            tv_applied_coupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The code is stored in both static fields before hitCoupon returns; a
                    // refusal clears them again.
                    if (!et_enter_coupon.getText().toString().trim().equalsIgnoreCase("")) {
                        coupon = et_enter_coupon.getText().toString().trim();
                        StaticFields.REMOVE_COUPON = coupon;
                        hitCoupon(coupon,("dialog"));
                        closeKeyboard();
                    } else {
                        // Spaces alone count as empty, so nothing is sent.
                        Toast.makeText(NewBookingDetailsActivity.this, "Enter Coupon first", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the insurance info dialog. Its close button dismisses it, and the terms link opens
     * InsuranceWebActivity while the dialog stays open behind it.
     */
    public void insuranceDetailsDialog() {
        try {
            final Dialog insuranceDialog = new Dialog(new ContextThemeWrapper(this, R.style.my_dialog));
            insuranceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            insuranceDialog.getWindow().setGravity(Gravity.BOTTOM);
            insuranceDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            insuranceDialog.setContentView(R.layout.insurance_dialog);
            insuranceDialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            insuranceDialog.setCancelable(true);
            insuranceDialog.show();

            ImageView img_insurance_dialog_close = (ImageView)insuranceDialog.findViewById(R.id.img_insurance_dialog_close);
            TextView txt_insurance_tnc = (TextView)insuranceDialog.findViewById(R.id.txt_insurance_tnc);

            img_insurance_dialog_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    insuranceDialog.dismiss();
                }
            });

            txt_insurance_tnc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   Intent intent = new Intent(NewBookingDetailsActivity.this, InsuranceWebActivity.class);
                   startActivity(intent);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
