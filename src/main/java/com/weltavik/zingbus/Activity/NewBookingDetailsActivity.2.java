package com.weltavik.zingbus.activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.razorpay.PaymentResultWithDataListener;
import com.weltavik.zingbus.Fragments.HomeFragment;
import com.weltavik.zingbus.Model.BookingPostData;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.Model.SeatsToBook;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * Checkout screen. It reads fares and the chosen discount from the starting intent. The user can
 * toggle zingcash, a coupon and climes, and each toggle reprices. It then validates contact
 * details and builds the booking request. Payment results arrive through
 * PaymentResultWithDataListener.
 */
public class NewBookingDetailsActivity extends AppCompatActivity implements  PaymentResultWithDataListener {

	/**
	 * These views and values are static, so each new instance overwrites them with its own views
	 * and prices. Anything reading them sees only the most recently created screen.
	 */
	public static ImageView Offer_Iv;
	public static View a_layout_offers;
	public static Button bt_book_now;
	public static CheckBox checkBox2;
	public static String coupon;
	public static EditText et_booking_mail, et_booking_number;
	public static int flag;
	public static int flow;
	public static TextView header_offer;
	public static LinearLayout ll_checkout_zingapplied, ll_checkout_zingbalance, ll_coupon_desp, ll_header;
	public static PriceData priceObject;
	public static ProgressBar progress_bar_zincash;
	public static RelativeLayout rl_checkout_coupon, rl_checkout_zingcash, rl_payment_checkout;
	public static ScrollView sv_booking_details;
	public static int totalCoupon;
	public static TextView tv_amount_used, tv_bus_gst, tv_discount, tv_discount_zingcash, tv_fare, tv_my_offers, tv_net_fare, tv_remove, tv_total_fare, tv_total_payable, tv_total_seat;
	public static TextView tv_used_coupon, tv_used_coupon_left, tv_used_coupon_line_one, tv_used_coupon_line_one_amount;
	public static TextView txt_applied_coupon, txt_applied_coupon_desp, txt_checkout_zingbalance, txt_margin, txt_usablezincash;
	CheckBox chxbox_checkout_climes;
	private float discountedfare;
	EditText et_age_1,et_age_2,et_age_3,et_age_4,et_age_5,et_age_6,et_age_7,et_age_8,et_age_9,et_age_10;
	private float gst;
	LinearLayout ll_details_climes;
	private float mBase;
	private int mClimes;
	private float mCouponDiscount;
	private float mFare;
	private float mPrice;
	private float mZingCash;
	private String mcouponCode;
	private String mcouponType;
	RelativeLayout rl_climes_price;
	TextView tv_climes_price;
	TextView txt_climes_checkout;
	TextView txt_climes_findwork;
	TextView txt_insurance_details;
	int zingBalance;
	int zingremainingBalance;
	int zingusedAmount;
	LinearLayout ll_seat1 = null, ll_seat2 = null, ll_seat3 = null, ll_seat4 = null, ll_seat5 = null, ll_seat6 = null, ll_seat7 = null, ll_seat8 = null, ll_seat9 = null, ll_seat10 = null;
	private TextView tv_seat_number1 = null, tv_seat_number2 = null, tv_seat_number3 = null, tv_seat_number4 = null, tv_seat_number5 = null, tv_seat_number6 = null, tv_seat_number7 = null, tv_seat_number8 = null, tv_seat_number9 = null, tv_seat_number10 = null;
	private RadioGroup rg_1 = null, rg_2 = null, rg_3 = null, rg_4 = null, rg_5 = null, rg_6 = null, rg_7 = null, rg_8 = null, rg_9 = null, rg_10 = null;
	private EditText et_booking_name1 = null, et_booking_name2 = null, et_booking_name3 = null, et_booking_name4 = null, et_booking_name5 = null, et_booking_name6 = null, et_booking_name7 = null, et_booking_name8 = null, et_booking_name9 = null, et_booking_name10 = null;
	private CheckBox sc_whatsapp = null;
	private TextView tv_trip_from_to = null;
	/**
	 * Sent as requestData.seatsToBook and starts empty for every instance.
	 */
	private List<SeatsToBook> seatsToBookList = new ArrayList<>();
	private LinearLayout rl_zing = null;
	private String seat = "", booking_number = "", booking_mail = "";
	private TextView tv_ticket_price_tittle = null;
	private ProgressDialog progressDialog = null;
	private RelativeLayout tv_back_button = null;
	private TextView tv_booking_date = null;
	boolean whatsapp = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_booking_details);
		// Locked to portrait, so rotation does not recreate the activity and repeat the price and
		// coupon requests made in onCreate.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Reset on every entry, whatever a previous checkout left in these statics: climes starts
		// ticked and zingcash unticked.
		StaticFields.climes_checked = true;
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
		 progressDialog = new ProgressDialog(NewBookingDetailsActivity.this);
		 progressDialog.setMessage("Loading...");

		 txt_insurance_details.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View view) {
				 insuranceDetailsDialog();
			 }
		 });

		header_offer.setVisibility(View.GONE);
		tv_my_offers.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				hitGetCouponsListApi("in");

				// flow is set to 3 after the coupon list request is made. It otherwise starts from
				// the "flow" extra, which defaults to 0.
				flow = 3;

			}
		});

		tv_remove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Removing the coupon zeroes couponValue and passes the still-stored code to
				// termandcondition before clearing it. Swapping those two steps would pass "".
				priceObject.couponValue = 0;
				Offer_Iv.setImageResource(R.drawable.coupon_applied_icon);
				Offer_Iv.setVisibility(View.INVISIBLE);
				tv_used_coupon_line_one.setVisibility(View.GONE);
				tv_used_coupon_line_one_amount.setVisibility(View.GONE);
				tv_remove.setVisibility(View.GONE);
				tv_amount_used.setVisibility(View.GONE);
				tv_my_offers.setVisibility(View.VISIBLE);
				rl_checkout_coupon.setVisibility(View.GONE);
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
		tv_booking_date.setText(StaticFields.checkout_date+" | "+StaticFields.checkout_time);
		tv_back_button.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				onBackPressed();
				finish();
			}
		});

		Intent intent = getIntent();
		// flow is a static, so it also carries the value last set by any other instance.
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

		// All ten passenger cards start hidden. The layout holds exactly ten field sets, so ten
		// passengers is the upper bound this screen can show.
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
		
		// Card n reads index n-1 of StaticFields.mySeatGraphModelList: rg_1 uses 0, and so on up
		// to rg_10 with 9. A seat reserved for one gender forces that button and locks the group.
		// This runs only inside the change listener, so the lock takes effect on the first change
		// of selection. A list shorter than the index throws IndexOutOfBoundsException, which the
		// catch absorbs, and the group stays editable. RadioGroup.check on the id already checked
		// does not notify again, so the check here fires the listener at most once more.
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
		// Checking calls the price API with zingcash and then clears StaticFields.REMOVE_COUPON,
		// so a stored coupon code is dropped once zingcash is used. Unchecking reprices without
		// zingcash. The exception is when a code is still stored and no coupon value is applied;
		// that code is re-applied through hitCoupon instead.
		checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				if (isChecked) {
					progress_bar_zincash.setVisibility(View.VISIBLE);
					StaticFields.zingcash_checked = true;
					hitZingCashApi(isChecked);
					StaticFields.REMOVE_COUPON = "";


				} else {
					StaticFields.zingcash_checked = false;
					ll_checkout_zingapplied.setVisibility(View.GONE);
					ll_checkout_zingbalance.setVisibility(View.VISIBLE);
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

		// priceObject is created after the checkBox2 listener is registered but before any
		// setChecked call below can fire it. The listener's unchecked path reads
		// priceObject.couponValue, so this order must hold.
		priceObject = new PriceData();
		Intent iintent = getIntent();
		// Missing price extras default to 0, and those zeros are shown and later sent as the fare.
		mPrice = iintent.getFloatExtra("price", 0);
		mBase = getIntent().getFloatExtra("base", 0);
		mFare = iintent.getFloatExtra("fare", 0);
		discountedfare = iintent.getFloatExtra("discountedfare", 0);
		gst = iintent.getFloatExtra("gst", 0);
		mZingCash = iintent.getFloatExtra("zingcash", 0);
		mClimes = iintent.getIntExtra("climes", 0);
		// Static copy of the climes amount, readable without this instance.
		StaticFields.CLIMES_VALUE = mClimes;

		// May be null if the extra is absent; it is only stored here.
		seat = iintent.getStringExtra("seat");
		priceObject.basePrice = mBase;
		priceObject.totalPrice = mPrice;
		priceObject.totalPayablePrice = mPrice;
		priceObject.gst = gst;
		priceObject.discountedTotalPrice = discountedfare;
		priceObject.zingCashDiscount = mZingCash;
		tv_net_fare=findViewById(R.id.tv_net_fare);
		tv_fare=findViewById(R.id.tv_fare);
		// The (int) cast truncates for display, so 499.9 shows as "₹ 499". The float keeps the
		// fraction for the request.
		tv_net_fare.setText("₹ "+(int)priceObject.discountedTotalPrice);
		tv_fare.setText("₹ "+(int)priceObject.basePrice);

		tv_total_fare = findViewById(R.id.tv_total_fare);
		tv_total_seat = findViewById(R.id.tv_total_seat);
		tv_total_payable = findViewById(R.id.tv_total_payable);
		tv_total_fare.setText("₹ " + (int) (priceObject.totalPayablePrice));
		// The seat count comes from BookSeatsActivity's static selection, not from this intent.
		tv_total_seat.setText(BookSeatsActivity.selectedSeatNumber.size() + " Seat");
		tv_total_payable.setText("₹ " + (int) (priceObject.totalPayablePrice));
		tv_discount = findViewById(R.id.tv_discount);
		tv_bus_gst.setText("+ ₹ " + (int) (priceObject.gst));
		tv_ticket_price_tittle = findViewById(R.id.tv_ticket_price_tittle);
		tv_discount_zingcash.setText("- ₹ 0");
		txt_climes_checkout.setText("Carbon Neutralise your journey for just ₹" + mClimes);
		tv_climes_price.setText("+ ₹" + mClimes);
		// A zero climes amount hides both climes rows and clears climes_checked, which keeps
		// useClimes out of the booking request.
		if (mClimes == 0) {
			ll_details_climes.setVisibility(View.GONE);
			rl_climes_price.setVisibility(View.GONE);
			StaticFields.climes_checked = false;
		} else {
			ll_details_climes.setVisibility(View.VISIBLE);
			rl_climes_price.setVisibility(View.VISIBLE);
		}
		// The coupon list is requested with "out" on entry, while the offer links request it with
		// "in".
		hitGetCouponsListApi("out");

		// The caller must always pass "selected". getStringExtra returns null when it is missing,
		// and equalsIgnoreCase then throws. Handled values are "coupon", "zingcash", "nothing" and
		// "both"; any other value runs no branch and leaves the discount views as laid out.
		String selected = iintent.getStringExtra("selected");
		if (selected.equalsIgnoreCase("coupon")) {
			mCouponDiscount = iintent.getFloatExtra("couponValue", 0);
			mcouponCode = getIntent().getStringExtra("couponCode");
			StaticFields.REMOVE_COUPON = mcouponCode;
			mcouponType = getIntent().getStringExtra("couponType");
			
			priceObject.couponValue = mCouponDiscount;
			tv_discount.setText("- ₹ " + (int) priceObject.couponValue);
			txt_applied_coupon.setText(mcouponCode);
			// The "couponType" extra must be present. Only "ABSOLUTE" is shown as a rupee amount;
			// every other type shows the "couponValueType" extra as a percentage.
			if (mcouponType.equalsIgnoreCase("ABSOLUTE")) {
				txt_applied_coupon.setText(mcouponCode);
				txt_applied_coupon_desp.setText(" Applied .Enjoy ₹ " + (int) priceObject.couponValue + " off on your booking.");
			} else {
				txt_applied_coupon.setText(mcouponCode);
				txt_applied_coupon_desp.setText(" Applied .Enjoy " + getIntent().getStringExtra("couponValueType") + " % off on your booking.");
			}
		} else if (selected.equalsIgnoreCase("zingcash")) {
		zingBalance = getIntent().getIntExtra("zingBalance", 0);
		zingremainingBalance = getIntent().getIntExtra("zingremainingBalance", 0);
		zingusedAmount = getIntent().getIntExtra("zingusedAmount", 0);
		// If checkBox2 starts unchecked, setChecked fires its listener, which already calls
		// hitZingCashApi(true) and clears StaticFields.REMOVE_COUPON. The next line then calls
		// hitZingCashApi(true) a second time.
		checkBox2.setChecked(true);
		hitZingCashApi(true);

		} else if (selected.equalsIgnoreCase("nothing")) {
			hitZingCashApi(false);
			ll_coupon_desp.setVisibility(View.GONE);
			rl_checkout_coupon.setVisibility(View.GONE);
			tv_used_coupon.setText(totalCoupon + " Offers Available  ");
			Offer_Iv.setVisibility(View.INVISIBLE);
			txt_margin.setVisibility(View.VISIBLE);
			tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.offer_icon, 0);
		} else if (selected.equalsIgnoreCase("both")) {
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
			// flag is set only in the "both" branch. As a static it keeps this value for later
			// instances unless something resets it.
			flag=1;
			// If checkBox2 starts unchecked, this setChecked fires the checkBox2 listener, which
			// calls hitZingCashApi(true) and then clears StaticFields.REMOVE_COUPON. The coupon
			// code stored a few lines up therefore does not survive this branch. Later fallbacks
			// to REMOVE_COUPON, in the climes reprice and the booking request, see "".
			checkBox2.setChecked(true);
		}


		// Ticking logs the same event to Firebase, MoEngage and AppsFlyer, each in its own try;
		// unticking logs nothing. Both directions then reprice with the same precedence. Zingcash
		// wins when on. Otherwise a stored coupon code is re-applied. Otherwise the plain price is
		// fetched.
		chxbox_checkout_climes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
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
						// climes_checked is updated before the reprice call so the new value is
						// already in place when it runs.
						StaticFields.climes_checked = true;
						if (StaticFields.zingcash_checked)
							hitZingCashApi(true);
						else if (StaticFields.REMOVE_COUPON != null) {
							// REMOVE_COUPON is null-checked before equals; a null value falls
							// through to the plain reprice.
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
		
		bt_book_now = findViewById(R.id.bt_book_now);
		bt_book_now.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StaticFields.email  = et_booking_mail.getText().toString();
				try {
					// Text that does not parse leaves StaticFields.mobileNo at its previous value.
					// This includes empty text and text with leading or trailing spaces.
					StaticFields.mobileNo = Long.parseLong(et_booking_number.getText().toString());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				// getListofNamesAndGender runs before StaticFields.pay is read. When pay is "no",
				// the click does nothing further: no analytics and no booking.
				getListofNamesAndGender();
				if (!StaticFields.pay.equalsIgnoreCase("no")) {
					// Each analytics SDK sits in its own try, so a failure in one does not skip
					// the others or the booking below. Within this block, an exception in the
					// first Firebase event skips begin_checkout.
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

						Bundle begin_checkout_bundle = new Bundle();
						begin_checkout_bundle.putString("item_id", StaticFields.BOOKING_tripId);
						begin_checkout_bundle.putString("item_name", StaticFields.BOOKING_fromCity+" - "+StaticFields.BOOKING_toCity);
						begin_checkout_bundle.putString("item_category",HomeFragment.finalData);
						if (StaticFields.bookingBuses.isAc)
							begin_checkout_bundle.putString("item_variant","AC");
						else
							begin_checkout_bundle.putString("item_variant","Non AC");
						begin_checkout_bundle.putString("item_brand",StaticFields.bookingBuses.type);
						// putDouble widens the float price. quantity is the number of seats
						// selected on the previous screen.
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


					// These values are trimmed, but StaticFields.email and StaticFields.mobileNo
					// were taken from the untrimmed text at the start of the click.
					booking_number = et_booking_number.getText().toString().trim();
					booking_mail = et_booking_mail.getText().toString().trim();
					if (booking_number.equalsIgnoreCase("") || booking_number.equalsIgnoreCase(null) ) {
						Toast.makeText(getApplicationContext(), "Enter Mobile number first", Toast.LENGTH_SHORT).show();
					}
					else 	{
						// Counts characters equal to the first one. A count of exactly 10 rejects
						// a ten-digit number made of one repeated digit, for example "7777777777".
						// "7777777778" gives 9 and passes this check.
						char firstChar = booking_number.charAt(0);
						int count = 0;
						for(int i = 0; i < booking_number.length(); i++){
							if (booking_number.charAt(i) == firstChar) {
								count++;                //increment the count
							}
						}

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

					// Payment type is fixed to "WALLET" and amountToBeCollected is always 0 in
					// this request.
					StaticFields.BOOKING_paymentType = "WALLET";
					StaticFields.BOOKING_amountToBeCollected = 0;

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
					// totalCost and customerFare both carry priceObject.totalPayablePrice.
					requestData.totalCost = priceObject.totalPayablePrice;
					requestData.customerFare = priceObject.totalPayablePrice;
					requestData.amountToBeCollected = StaticFields.BOOKING_amountToBeCollected;
					// With no code held in coupon, the request falls back to
					// StaticFields.REMOVE_COUPON. That holds the code carried in from the intent
					// or stored for re-applying, and is "" once cleared.
					if (StaticFields.BOOKING_couponCode.equalsIgnoreCase("")) {
						requestData.couponCode = StaticFields.REMOVE_COUPON;
					} else {
						requestData.couponCode = StaticFields.BOOKING_couponCode;
					}
					Log.e("TAG", "onClick:BOOKING_couponCode "+StaticFields.BOOKING_couponCode );
					requestData.scheduleId = StaticFields.BOOKING_scheduleId;
					requestData.isVirtualTrip = StaticFields.isVirtual;

					try {
						JSONObject requestJSON = getBookingJSON(requestData);
						// Every request from here is tagged "B2CANDROID" as both booking and
						// demand source, with version "main".
						requestJSON.put("bookingFrom", "B2CANDROID");
						requestJSON.put("demandSource", "B2CANDROID");
						requestJSON.put("version", "main");
						// useClimes is sent only when climes is checked and the trip is not
						// virtual; otherwise the key is left out rather than sent as false. A zero
						// climes amount clears climes_checked in onCreate, so those trips never
						// send it.
						if(StaticFields.climes_checked && !StaticFields.isVirtual) {
							requestJSON.put("useClimes", StaticFields.climes_checked);
						}
						// The dialog is shown before either booking call starts.
						progressDialog.show();
						// The checkbox state, not StaticFields.zingcash_checked, decides which
						// booking call is made.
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

		// et_booking_number and et_booking_mail are looked up below this point. The book-now
		// listener reads them only on click, which cannot happen before onCreate returns.
		displayPassengerDetailCards();

		sc_whatsapp = findViewById(R.id.sc_whatsapp);
		et_booking_number = findViewById(R.id.et_booking_number);
		et_booking_mail = findViewById(R.id.et_booking_mail);

		rl_zing = findViewById(R.id.rl_zing);
		// The zingcash row shows only when the saved "ZINGCASH" value in "myapp" is above 0. The
		// balance text comes from StaticFields.zingCash, not from that preference, so the two can
		// differ.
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

		EditText text_4= et_booking_number;
		EditText text_5= et_booking_mail;

		text_5.setText(StaticFields.email);
		// Concatenating with "" turns the numeric mobileNo into text for the field.
		text_4.setText(""+StaticFields.mobileNo);

		tv_used_coupon_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				hitGetCouponsListApi("in");
			}
		});

		// whatsapp mirrors this switch and stays true until the switch is turned off.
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
	
}
