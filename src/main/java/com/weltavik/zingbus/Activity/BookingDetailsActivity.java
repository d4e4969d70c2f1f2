/*
 * Collects passenger names and genders for the seats picked on the previous screen, shows the
 * fare, and lets the user apply a coupon or spend ZingCash before posting a booking to the
 * backend. onCreate binds every view and listener. The fare lives in priceObject, which is seeded
 * from intent extras and overwritten by the hitZingCashApi and hitCoupon replies. The Book button
 * validates each seat card, builds the request with getBookingJSON and calls createBookingApi or
 * createBookingApiZingCash. A positive payable amount then opens RazorPayCustomActivity, a zero
 * amount fetches the booking by PNR in hitPNRLogin, and Razorpay results return through
 * onPaymentSuccess and onPaymentError.
 */
package com.weltavik.zingbus.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.weltavik.zingbus.Model.BookingConfirmed.BoardingPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.BookingConfirmedData;
import com.weltavik.zingbus.Model.BookingConfirmed.DropPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.Price;
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart;
import com.weltavik.zingbus.Model.BookingPostData;
import com.weltavik.zingbus.Model.CouponData;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.Model.SeatsToBook;
import com.weltavik.zingbus.Model.ZingCash;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing PaymentResultWithDataListener makes this activity the receiver of Razorpay Checkout
 * results: startPayment opens Checkout with this activity, and the outcome arrives in
 * onPaymentSuccess or onPaymentError. Much of the booking state is shared through static fields of
 * StaticFields and BookSeatsActivity, and several error paths here clear those lists before going
 * home.
 */
public class BookingDetailsActivity extends AppCompatActivity implements
        PaymentResultWithDataListener {
    private static final String TAG = BookingDetailsActivity.class.getCanonicalName();
    ImageView back;
    /**
     * Ten fixed name inputs, one per passenger card. Card N serves the seat at index N-1 of
     * BookSeatsActivity.selectedSeatNumber, and the same index picks the matching gender buttons,
     * seat model and booking entry. The parallel groups of ten fields must stay in step whenever a
     * slot is added or removed.
     */
    private EditText et_booking_name1 = null, et_booking_name2 = null, et_booking_name3 = null,
            et_booking_name4 = null, et_booking_name5 = null, et_booking_name6 = null,
            et_booking_name7 = null, et_booking_name8 = null, et_booking_name9 = null,
            et_booking_name10 = null;
    private EditText et_booking_number = null, et_coupon = null, et_booking_mail = null;
    TextView tv_trip_from_to, tv_booking_date;
    private TextView bt_book_now = null, tv_show = null;
    private RelativeLayout rl_toggle = null;
    private TextView tv_hide = null, bt_apply = null;
    /**
     * Seat labels for the ten cards. onCreate fills one label per selected seat and leaves the
     * rest hidden through ll_seat1 to ll_seat10.
     */
    private TextView tv_seat_number1 = null, tv_seat_number2 = null, tv_seat_number3 = null,
            tv_seat_number4 = null, tv_seat_number5 = null, tv_seat_number6 = null,
            tv_seat_number7 = null, tv_seat_number8 = null, tv_seat_number9 = null,
            tv_seat_number10 = null;
    LinearLayout ll_seat1 = null, ll_seat2 = null, ll_seat3 = null, ll_seat4 = null, ll_seat5 = null, ll_seat6 = null, ll_seat7 = null, ll_seat8 = null, ll_seat9 = null, ll_seat10 = null;
    /**
     * Trimmed snapshots of the form, taken at the start of every Book press rather than as the
     * user types. They start as empty strings, so a slot that was never read fails
     * checkEntryValidation just like a blank field.
     */
    private String booking_name1 = "", booking_name2 = "", booking_name3 = "", booking_name4 =
            "", booking_name5 = "", booking_name6 = "", booking_name7 = "",
            booking_name8 = "", booking_name9 = "", booking_name10 = "", booking_number =
            "", booking_mail = "";
    private String seat = "";
    private String[] genderArray = new String[]{"Select", "M", "F"};
    /**
     * Per-seat entries sent as seatsToBook. The Book handler clears and rebuilds this list on
     * every press, so tapping Book again after a failed request does not duplicate seats.
     */
    private List<SeatsToBook> seatsToBookList = new ArrayList<>();
    /**
     * Gender per card, as sent to the server: "M", "F", or "Select" when neither button is
     * checked. All ten stay null until the first Book press assigns them.
     */
    String selectedGender1 = null, selectedGender2 = null, selectedGender3 = null,
            selectedGender4 = null, selectedGender5 = null, selectedGender6 = null,
            selectedGender7 = null, selectedGender8 = null, selectedGender9 = null,
            selectedGender10 = null;
    /**
     * One dialog is reused for every wait on this screen. The Book handler shows it just before
     * dispatch, and the booking, quote and PNR handlers dismiss it. onPaymentSuccess shows it
     * again for the short hand-off delay.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Current fare breakdown. onCreate seeds it from intent extras, and every successful
     * hitZingCashApi or hitCoupon reply replaces its fields. totalPayablePrice decides what
     * follows a booking: above zero the booking goes to payment, and at zero or below it goes to
     * the PNR lookup without payment.
     */
    private PriceData priceObject;
    /**
     * Raw fare extras, read once in onCreate, with 0.0f when an extra is absent. "price" seeds
     * both totalPrice and totalPayablePrice, and "base" seeds basePrice.
     */
    private float mPrice, mBase, mFare;
    /**
     * Razorpay payment id, written in onPaymentSuccess. Because it is public and static, any class
     * can read it without a reference to this activity, and it keeps its value after the activity
     * finishes.
     */
    public static String paymentId;
    /**
     * Last booking parsed by hitPNRLogin or hitPNR. It is static, so it outlives this activity
     * instance, and each successful parse replaces it.
     */
    public static BookingConfirmedData bookingConfirmedData;
    /**
     * Coupon code the user last submitted; an empty string means none. The Book handler copies it
     * into StaticFields.BOOKING_couponCode, and a successful wallet quote in hitZingCashApi resets
     * it to empty.
     */
    String coupon = "";
    /**
     * Payment order id from the booking reply. It is passed to RazorPayCustomActivity and is also
     * read by startPayment as order_id, so startPayment depends on a booking reply having set it
     * in this same instance.
     */
    private String order;
    private LinearLayout ll_zingcash = null, ll_used_zingcash = null;
    private CheckBox cb_zingcash = null, cb_watsapp = null;
    /**
     * ZingCash amount that the latest quote reports as used. After a coupon switches the wallet
     * off, it holds the zingCashDiscount from that coupon reply.
     */
    private float usedCashAmount = 0.0f;
    private LinearLayout ll_zingcash_login = null;
    private TextView tv_zingcash_login = null;
    /**
     * Number typed in the login dialog. It is a field rather than a local so that the Login button
     * sends the same number that Get OTP validated and submitted.
     */
    private String mobileNo = "";
    private TextView tv_base_fare = null, tv_total_fare = null, tv_paid = null, tv_seat = null,
            tv_discount = null, tv_coupon = null, tv_zingcash = null;
    private LinearLayout ll_coupon = null, ll_discount = null, ll_zingcash_payment = null;
    /**
     * Mirrors the ZingCash checkbox. A click on the box writes it, and a successful coupon clears
     * it. getBookingJSON sends it as useZingCash, and the Book handler uses it to choose
     * createBookingApiZingCash over createBookingApi.
     */
    private boolean useZingCash = false;
    private TextView tv_used = null, tv_remaining = null;
    int AfterZingCash;
    /**
     * Shared Volley queue. createBookingApi, createBookingApiZingCash and hitZingCashApi replace
     * it, and hitCoupon creates one only while it is still null. hitPNRLogin and hitPNR use it as
     * they find it, so one of the other methods must have run first in this instance.
     */
    private RequestQueue queue;
    String gender = "";
    /**
     * Male and female buttons for each card. selectedGenderN is derived from them on each Book
     * press, and the male button is tested first.
     */
    private RadioButton rb_male_1 = null, rb_female_1 = null, rb_male_2 = null,
            rb_female_2 = null, rb_male_3 = null, rb_female_3 = null, rb_male_4 = null,
            rb_female_4 = null, rb_male_5 = null, rb_female_5 = null, rb_male_6 = null,
            rb_female_6 = null, rb_male_7 = null, rb_female_7 = null, rb_male_8 = null,
            rb_female_8 = null, rb_male_9 = null, rb_female_9 = null, rb_male_10 = null,
            rb_female_10 = null;
    /**
     * The screen has two views: the passenger form, and the summary scroll view together with the
     * checkout bar. onCreate opens on the summary, and the edit icon switches to the form.
     */
    private View layout_passenger_details = null;
    private ScrollView sv_booking_details = null;
    private RelativeLayout rl_payment_checkout = null;
    private ImageView iv_edit_user = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_booking_details);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Each user action logs a named analytics event with no parameters before doing its work.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("booking_detail_screen", null);
        layout_passenger_details = findViewById(R.id.layout_passenger_details);
        // The screen opens on the summary, and the form stays hidden until the edit icon is
        // tapped.
        layout_passenger_details.setVisibility(View.GONE);
        sv_booking_details = findViewById(R.id.sv_booking_details);
        sv_booking_details.setVisibility(View.VISIBLE);
        rl_payment_checkout = findViewById(R.id.rl_payment_checkout);
        rl_payment_checkout.setVisibility(View.VISIBLE);
        iv_edit_user = findViewById(R.id.iv_edit_user);
        iv_edit_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both summary containers are hidden before the form is shown, so only one of the
                // two views is on screen at a time.
                sv_booking_details.setVisibility(View.GONE);
                rl_payment_checkout.setVisibility(View.GONE);
                layout_passenger_details.setVisibility(View.VISIBLE);
            }
        });
        ll_zingcash = findViewById(R.id.ll_zingcash);
        ll_used_zingcash = findViewById(R.id.ll_used_zingcash);
        tv_base_fare = findViewById(R.id.tv_base_fare);
        tv_discount = findViewById(R.id.tv_discount);
        tv_total_fare = findViewById(R.id.tv_total_fare);
        tv_paid = findViewById(R.id.tv_paid);
        tv_seat = findViewById(R.id.tv_seat);
        tv_coupon = findViewById(R.id.tv_coupon);
        tv_zingcash = findViewById(R.id.tv_zingcash);
        ll_coupon = findViewById(R.id.ll_coupon);
        // The coupon, discount and ZingCash payment rows stay hidden until a coupon reply or a
        // checkbox click reveals them, so the breakdown shows only what applies.
        ll_coupon.setVisibility(View.GONE);
        ll_discount = findViewById(R.id.ll_discount);
        ll_discount.setVisibility(View.GONE);
        ll_zingcash_payment = findViewById(R.id.ll_zingcash_payment);
        ll_zingcash_payment.setVisibility(View.GONE);
        ll_zingcash = findViewById(R.id.ll_zingcash);
        ll_zingcash_login = findViewById(R.id.ll_zingcash_login);
        tv_zingcash_login = findViewById(R.id.tv_zingcash_login);
        ll_used_zingcash = findViewById(R.id.ll_used_zingcash);
        cb_zingcash = findViewById(R.id.checkBox2);
        // checkBox2 is the ZingCash box. checkBox is the WhatsApp consent box that getBookingJSON
        // reads.
        cb_watsapp = findViewById(R.id.checkBox);
        tv_show = findViewById(R.id.tv_show);
        tv_hide = findViewById(R.id.tv_hide);
        rl_toggle = findViewById(R.id.rl_toggle);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(BookingDetailsActivity.this);
                firebaseAnalytics.logEvent("booking_detail_screen_back_button", null);
                onBackPressed();
            }
        });
        // The label takes the seat count and is made plural only above one: 1 gives "1 Seat", 3
        // gives "3 Seats", and an empty selection gives "0 Seat".
        tv_seat.setText(String.valueOf(BookSeatsActivity.selectedSeatNumber.size()) + " " +
                "Seat");
        if (BookSeatsActivity.selectedSeatNumber.size() > 1) {
            tv_seat.setText(String.valueOf(BookSeatsActivity.selectedSeatNumber.size()) + " " +
                    "Seats");
        }
        tv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(BookingDetailsActivity.this);
                firebaseAnalytics.logEvent(
                        "booking_detail_screen_show_price_detail", null
                );
                tv_hide.setVisibility(View.VISIBLE);
                rl_toggle.setVisibility(View.VISIBLE);
                tv_show.setVisibility(View.GONE);
                // The fare rows are filled from priceObject at tap time, so they show the latest
                // coupon or wallet quote. The base row shows totalPrice, not basePrice.
                tv_base_fare.setText("₹" + priceObject.totalPrice);
                tv_paid.setText("₹" + priceObject.totalPayablePrice);
                tv_discount.setTextColor(Color.BLACK);
                tv_zingcash.setTextColor(Color.BLACK);
                tv_coupon.setTextColor(Color.BLACK);
            }
        });
        tv_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(BookingDetailsActivity.this);
                firebaseAnalytics.logEvent("booking_detail_screen_hide_price_detail", null);
                tv_hide.setVisibility(View.GONE);
                rl_toggle.setVisibility(View.GONE);
                tv_show.setVisibility(View.VISIBLE);
            }
        });
        // The login dialog works in two steps that share the dialog's views. Get OTP validates the
        // number and calls requestOtp, which on success reveals the OTP row and the Login button.
        // Login then checks the code length and calls hitLoginRequest with the stored mobileNo.
        tv_zingcash_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(BookingDetailsActivity.this,
                        R.style.my_dialog);
                dialog.setContentView(R.layout.custom_login_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);
                final EditText et_mobile_no = dialog.findViewById(R.id.et_mobile_no);
                final EditText et_otp = dialog.findViewById(R.id.et_otp);
                final LinearLayout ll_otp = dialog.findViewById(R.id.ll_otp);
                final Button bt_login = dialog.findViewById(R.id.bt_login);
                final Button bt_get_otp = dialog.findViewById(R.id.bt_get_otp);
                bt_get_otp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mobileNo = et_mobile_no.getText().toString().trim();
                        // String.equalsIgnoreCase(null) always returns false, so only the
                        // empty-string test can match here. getText().toString() returns a string
                        // even for an empty field.
                        if (mobileNo.equalsIgnoreCase("") || mobileNo.equalsIgnoreCase(null)) {
                            Toast.makeText(dialog.getContext(),
                                    "Enter Mobile number " +
                                            "first", Toast.LENGTH_SHORT).show();
                        } else {
                            // A leading zero is refused before the length check, so a ten-digit
                            // number that starts with 0 gets this toast rather than the length
                            // message.
                            if (mobileNo.startsWith("0")) {
                                Toast.makeText(dialog.getContext(),
                                        "First digit cannot be 0  ", Toast.LENGTH_SHORT).show();
                            } else if (checkValidation(mobileNo, 10,
                                    "Enter correct mobile number..!")) {
                                requestOtp(mobileNo, ll_otp, bt_get_otp, bt_login, et_mobile_no);
                            }
                        }
                    }
                });
                bt_login.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String otp = et_otp.getText().toString().trim();
                        // The code must be at least four characters long. As with every
                        // checkValidation caller, a failure also makes et_booking_number
                        // focusable.
                        if (checkValidation(otp, 4, "Enter Correct Otp")) {
                            hitLoginRequest(mobileNo, otp, dialog);
                        }
                    }
                });
                dialog.show();
            }
        });
        Log.e(TAG, "onCreate: Zingcash " + StaticFields.ZINGCASH);
        // Visibility is decided twice, and the login block below runs last and sets the final
        // state. When logged out, the login prompt shows and the wallet row hides whatever the
        // balance. When logged in, the wallet row shows only for a balance above zero, so a
        // balance of 0 hides it.
        if (StaticFields.ZINGCASH <= 0) {
            ll_zingcash.setVisibility(View.GONE);
        } else {
            ll_zingcash.setVisibility(View.VISIBLE);
            ll_used_zingcash.setVisibility(View.GONE);
        }
        if (StaticFields.isLogegdIn) {
            ll_zingcash_login.setVisibility(View.GONE);
            if (StaticFields.ZINGCASH <= 0) {
                ll_zingcash.setVisibility(View.GONE);
            } else {
                ll_zingcash.setVisibility(View.VISIBLE);
                ll_used_zingcash.setVisibility(View.GONE);
            }
        } else {
            ll_zingcash_login.setVisibility(View.VISIBLE);
            ll_zingcash.setVisibility(View.GONE);
        }
        // The initial fare comes from the intent alone. A price of 899 makes totalPrice and
        // totalPayablePrice both 899.0, with gst, coupon and wallet at zero, and a base of 799
        // sets basePrice. Later quotes replace all of these values.
        priceObject = new PriceData();
        mPrice = getIntent().getFloatExtra("price", 0.0f);
        mBase = getIntent().getFloatExtra("base", 0.0f);
        mFare = getIntent().getFloatExtra("fare", 0.0f);
        seat = getIntent().getStringExtra("seat");
        priceObject.basePrice = mBase;
        priceObject.totalPrice = mPrice;
        priceObject.gst = 0.0f;
        priceObject.totalPayablePrice = mPrice;
        priceObject.couponValue = 0.0f;
        priceObject.zingCashDiscount = 0.0f;
        tv_trip_from_to = findViewById(R.id.tv_trip_from_to);
        tv_booking_date = findViewById(R.id.tv_booking_date);
        tv_used = findViewById(R.id.tv_used);
        tv_remaining = findViewById(R.id.tv_remaining);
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
        // Only the first passenger's name is prefilled from StaticFields, along with the contact
        // mobile and email. The other nine name fields start empty.
        et_booking_name1.setText(StaticFields.userName);
        et_booking_number = findViewById(R.id.et_booking_number);
        et_booking_number.setText(String.valueOf(StaticFields.userMobile));
        et_booking_mail = findViewById(R.id.et_booking_mail);
        et_booking_mail.setText(StaticFields.userEmail);
        bt_book_now = findViewById(R.id.bt_book_now);
        bt_apply = findViewById(R.id.bt_apply);
        // All ten seat cards start hidden, and the loop below shows one card per selected seat.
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
        rb_female_1 = findViewById(R.id.rb_female_1);
        rb_female_2 = findViewById(R.id.rb_female_2);
        rb_female_3 = findViewById(R.id.rb_female_3);
        rb_female_4 = findViewById(R.id.rb_female_4);
        rb_female_5 = findViewById(R.id.rb_female_5);
        rb_female_6 = findViewById(R.id.rb_female_6);
        rb_female_7 = findViewById(R.id.rb_female_7);
        rb_female_8 = findViewById(R.id.rb_female_8);
        rb_female_9 = findViewById(R.id.rb_female_9);
        rb_female_10 = findViewById(R.id.rb_female_10);
        rb_male_1 = findViewById(R.id.rb_male_1);
        rb_male_2 = findViewById(R.id.rb_male_2);
        rb_male_3 = findViewById(R.id.rb_male_3);
        rb_male_4 = findViewById(R.id.rb_male_4);
        rb_male_5 = findViewById(R.id.rb_male_5);
        rb_male_6 = findViewById(R.id.rb_male_6);
        rb_male_7 = findViewById(R.id.rb_male_7);
        rb_male_8 = findViewById(R.id.rb_male_8);
        rb_male_9 = findViewById(R.id.rb_male_9);
        rb_male_10 = findViewById(R.id.rb_male_10);
        et_coupon = findViewById(R.id.et_coupon);
        progressDialog = new ProgressDialog(this);
        // The header text is taken from StaticFields as it stands when the screen starts.
        tv_trip_from_to.setText(StaticFields.getTripsBookingTitle);
        tv_booking_date.setText(StaticFields.parsedate);
        // At a zero payable price the fare rows keep their layout text. Otherwise the total row is
        // written twice and ends in the plain "₹" form, so 899.0 shows "₹899.0", and the button
        // reads "Pay".
        if (priceObject.totalPayablePrice > 0.0f) {
            Log.e(TAG, "onCreate() returned: " + priceObject.totalPayablePrice);
            tv_total_fare.setText("Pay ₹" + priceObject.totalPayablePrice);
            bt_book_now.setText("Pay");
            tv_base_fare.setText("₹" + priceObject.totalPrice);
            tv_total_fare.setText("₹" + priceObject.totalPayablePrice);
            Log.e(TAG, "onCreate() returned:  " + priceObject.totalPrice);
        }
        Log.e(TAG, "selectedSeatNumber size is  " + BookSeatsActivity.selectedSeatNumber.size());
        // Seat i shows card i+1 with "Seat Number " followed by that seat's value, so a selection
        // of two seats shows cards one and two. Indexes above 9 match no branch, so an eleventh
        // seat gets no card.
        if (BookSeatsActivity.selectedSeatNumber.size() > 0) {
            for (int i = 0; i < BookSeatsActivity.selectedSeatNumber.size(); i++) {
                if (i == 0) {
                    ll_seat1.setVisibility(View.VISIBLE);
                    tv_seat_number1.setText("Seat Number " + BookSeatsActivity.selectedSeatNumber.get(i));
                } else if (i == 1) {
                    ll_seat2.setVisibility(View.VISIBLE);
                    tv_seat_number2.setText("Seat Number " + BookSeatsActivity.selectedSeatNumber.get(i));
                } else if (i == 2) {
                    ll_seat3.setVisibility(View.VISIBLE);
                    tv_seat_number3.setText("Seat Number " + BookSeatsActivity.selectedSeatNumber.get(i));
                } else if (i == 3) {
                    ll_seat4.setVisibility(View.VISIBLE);
                    tv_seat_number4.setText("Seat Number " + BookSeatsActivity.selectedSeatNumber.get(i));
                } else if (i == 4) {
                    ll_seat5.setVisibility(View.VISIBLE);
                    tv_seat_number5.setText("Seat Number " + BookSeatsActivity.selectedSeatNumber.get(i));
                } else if (i == 5) {
                    ll_seat6.setVisibility(View.VISIBLE);
                    tv_seat_number6.setText("Seat Number " + BookSeatsActivity.selectedSeatNumber.get(i));
                } else if (i == 6) {
                    ll_seat7.setVisibility(View.VISIBLE);
                    tv_seat_number7.setText("Seat Number " + BookSeatsActivity.selectedSeatNumber.get(i));
                } else if (i == 7) {
                    ll_seat8.setVisibility(View.VISIBLE);
                    tv_seat_number8.setText("Seat Number " + BookSeatsActivity.selectedSeatNumber.get(i));
                } else if (i == 8) {
                    ll_seat9.setVisibility(View.VISIBLE);
                    tv_seat_number9.setText("Seat Number " + BookSeatsActivity.selectedSeatNumber.get(i));
                } else if (i == 9) {
                    ll_seat10.setVisibility(View.VISIBLE);
                    tv_seat_number10.setText("Seat Number " + BookSeatsActivity.selectedSeatNumber.get(i));
                }
            }
        }
        // Apply sends the trimmed code to hitCoupon, which reprices the booking on the server.
        // priceObject changes only when that reply arrives.
        bt_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(BookingDetailsActivity.this);
                firebaseAnalytics.logEvent("coupon_applied", null);
                // The emptiness test uses the trimmed text, the text that gets sent, so
                // whitespace-only input never reaches hitCoupon.
                if (!et_coupon.getText().toString().trim().equalsIgnoreCase("")) {
                    // The code is stored in the coupon field before the request is sent. The Book
                    // handler therefore sends it while the reply is still pending, and also after
                    // the server has judged it invalid.
                    coupon = et_coupon.getText().toString().trim();
                    hitCoupon(coupon);
                    closeKeyboard();
                } else {
                    Toast.makeText(BookingDetailsActivity.this, "Enter Coupon first",
                            Toast.LENGTH_SHORT).show();
                    // With no code, the coupon rows are hidden and the label is reset. priceObject
                    // keeps the last quote, so a discount applied earlier still sets the amount
                    // shown on the label.
                    ll_coupon.setVisibility(View.GONE);
                    ll_discount.setVisibility(View.GONE);
                    tv_total_fare.setText("Pay ₹" + priceObject.totalPayablePrice);
                    bt_book_now.setText("Pay");
                }
            }
        });
        bt_book_now.setOnClickListener(new View.OnClickListener() {
            // Book runs in fixed stages: it snapshots every field, validates each selected seat's
            // card, validates the contact details, rebuilds seatsToBookList, sets the static
            // booking values, and then builds the JSON and dispatches it. Each failed check shows
            // a toast and returns before any request is made.
            @Override
            public void onClick(View v) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(BookingDetailsActivity.this);
                firebaseAnalytics.logEvent("book_now", null);
                booking_name1 = et_booking_name1.getText().toString().trim();
                booking_name2 = et_booking_name2.getText().toString().trim();
                booking_name3 = et_booking_name3.getText().toString().trim();
                booking_name4 = et_booking_name4.getText().toString().trim();
                booking_name5 = et_booking_name5.getText().toString().trim();
                booking_name6 = et_booking_name6.getText().toString().trim();
                booking_name7 = et_booking_name7.getText().toString().trim();
                booking_name8 = et_booking_name8.getText().toString().trim();
                booking_name9 = et_booking_name9.getText().toString().trim();
                booking_name10 = et_booking_name10.getText().toString().trim();
                // Each card's gender is read the same way from its Male and Female buttons, with
                // "Select" while neither is checked.
                selectedGender1 = rb_male_1.isChecked() ? "M" : rb_female_1.isChecked() ? "F" : "Select";
                selectedGender2 = rb_male_2.isChecked() ? "M" : rb_female_2.isChecked() ? "F" : "Select";
                selectedGender3 = rb_male_3.isChecked() ? "M" : rb_female_3.isChecked() ? "F" : "Select";
                selectedGender4 = rb_male_4.isChecked() ? "M" : rb_female_4.isChecked() ? "F" : "Select";
                selectedGender5 = rb_male_5.isChecked() ? "M" : rb_female_5.isChecked() ? "F" : "Select";
                selectedGender6 = rb_male_6.isChecked() ? "M" : rb_female_6.isChecked() ? "F" : "Select";
                selectedGender7 = rb_male_7.isChecked() ? "M" : rb_female_7.isChecked() ? "F" : "Select";
                selectedGender8 = rb_male_8.isChecked() ? "M" : rb_female_8.isChecked() ? "F" : "Select";
                selectedGender9 = rb_male_9.isChecked() ? "M" : rb_female_9.isChecked() ? "F" : "Select";
                selectedGender10 = rb_male_10.isChecked() ? "M" : rb_female_10.isChecked() ? "F" : "Select";
                // The contact fields are read here as well, so the later checks and the request
                // use the same snapshot.
                booking_number = et_booking_number.getText().toString().trim();
                booking_mail = et_booking_mail.getText().toString().trim();
                // Only the cards for selected seats are validated, so the empty names on unused
                // cards never block booking. Index i also reads
                // StaticFields.mySeatGraphModelList.get(i), so that list must be at least as long
                // as the selection and in the same order.
                for (int i = 0; i < BookSeatsActivity.selectedSeatNumber.size(); i++) {
                    if (i == 0) {
                        if (!(checkEntryValidation(booking_name1, "Enter " +
                                "booking name " +
                                "first"))) {
                            // setFocusable(true) only makes the field focusable; it does not move
                            // focus to it.
                            et_booking_name1.setFocusable(true);
                            return;
                        } else if (selectedGender1 == null) {
                            Toast.makeText(BookingDetailsActivity.this, "Choose gender",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        } else if (selectedGender1.trim().equalsIgnoreCase("Select")) {
                            Toast.makeText(BookingDetailsActivity.this, "Choose gender",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            // A reserved seat must match the card's gender. If the seat model is
                            // flagged for men and the card says F, the toast for seat 7 reads
                            // "Seat no 7 is a Male seat" and booking stops. The male flag is
                            // tested first, so a seat carrying both flags is held to the male
                            // rule.
                            if (StaticFields.mySeatGraphModelList.get(i).isReservedForMale) {
                                if (!selectedGender1.equalsIgnoreCase("M")) {
                                    Toast.makeText(BookingDetailsActivity.this,
                                            "Seat no" +
                                                    " " + BookSeatsActivity.selectedSeatNumber.get(i) + " is a Male seat", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else if (StaticFields.mySeatGraphModelList.get(i).isReservedForFemale) {
                                if (!selectedGender1.equalsIgnoreCase("F")) {
                                    Toast.makeText(BookingDetailsActivity.this,
                                            "Seat no" +
                                                    " " + BookSeatsActivity.selectedSeatNumber.get(i) + " is a Female seat", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    }
                    // The remaining nine blocks repeat the first card's checks with their own
                    // fields. They are written as separate ifs, but only one of them matches any
                    // given i.
                    if (i == 1) {
                        if (!(checkEntryValidation(booking_name2, "Enter " +
                                "booking name " +
                                "first"))) {
                            et_booking_name2.setFocusable(true);
                            return;
                        } else if (selectedGender2 == null) {
                            Toast.makeText(BookingDetailsActivity.this, "Choose gender",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        } else if (selectedGender2.trim().equalsIgnoreCase("Select")) {
                            Toast.makeText(BookingDetailsActivity.this, "Choose gender",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            if (StaticFields.mySeatGraphModelList.get(i).isReservedForMale) {
                                if (!selectedGender2.equalsIgnoreCase("M")) {
                                    Toast.makeText(BookingDetailsActivity.this,
                                            "Seat no" +
                                                    " " + BookSeatsActivity.selectedSeatNumber.get(i) + " is a Male seat", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else if (StaticFields.mySeatGraphModelList.get(i).isReservedForFemale) {
                                if (!selectedGender2.equalsIgnoreCase("F")) {
                                    Toast.makeText(BookingDetailsActivity.this,
                                            "Seat no" +
                                                    " " + BookSeatsActivity.selectedSeatNumber.get(i) + " is a Female seat", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    }
                    if (i == 2) {
                        if (!(checkEntryValidation(booking_name3, "Enter " +
                                "booking name " +
                                "first"))) {
                            et_booking_name3.setFocusable(true);
                            return;
                        } else if (selectedGender3 == null) {
                            Toast.makeText(BookingDetailsActivity.this, "Choose gender",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        } else if (selectedGender3.trim().equalsIgnoreCase("Select")) {
                            Toast.makeText(BookingDetailsActivity.this, "Choose gender",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            if (StaticFields.mySeatGraphModelList.get(i).isReservedForMale) {
                                if (!selectedGender3.equalsIgnoreCase("M")) {
                                    Toast.makeText(BookingDetailsActivity.this,
                                            "Seat no" +
                                                    " " + BookSeatsActivity.selectedSeatNumber.get(i) + " is a Male seat", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else if (StaticFields.mySeatGraphModelList.get(i).isReservedForFemale) {
                                if (!selectedGender3.equalsIgnoreCase("F")) {
                                    Toast.makeText(BookingDetailsActivity.this,
                                            "Seat no" +
                                                    " " + BookSeatsActivity.selectedSeatNumber.get(i) + " is a Female seat", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    }
                    if (i == 3) {
                        if (!(checkEntryValidation(booking_name4, "Enter " +
                                "booking name " +
                                "first"))) {
                            et_booking_name4.setFocusable(true);
                            return;
                        } else if (selectedGender4 == null) {
                            Toast.makeText(BookingDetailsActivity.this, "Choose gender",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        } else if (selectedGender4.trim().equalsIgnoreCase("Select")) {
                            Toast.makeText(BookingDetailsActivity.this, "Choose gender",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            if (StaticFields.mySeatGraphModelList.get(i).isReservedForMale) {
                                if (!selectedGender4.equalsIgnoreCase("M")) {
                                    Toast.makeText(BookingDetailsActivity.this,
                                            "Seat no" +
                                                    " " + BookSeatsActivity.selectedSeatNumber.get(i) + " is a Male seat", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else if (StaticFields.mySeatGraphModelList.get(i).isReservedForFemale) {
                                if (!selectedGender4.equalsIgnoreCase("F")) {
                                    Toast.makeText(BookingDetailsActivity.this,
                                            "Seat no" +
                                                    " " + BookSeatsActivity.selectedSeatNumber.get(i) + " is a Female seat", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    }
                    if (i == 4) {
                        if (!(checkEntryValidation(booking_name5, "Enter " +
                                "booking name " +
                                "first"))) {
                            et_booking_name5.setFocusable(true);
                            return;
                        } else if (selectedGender5 == null) {
                            Toast.makeText(BookingDetailsActivity.this, "Choose gender",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        } else if (selectedGender5.trim().equalsIgnoreCase("Select")) {
                            Toast.makeText(BookingDetailsActivity.this, "Choose gender",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            if (StaticFields.mySeatGraphModelList.get(i).isReservedForMale) {
                                if (!selectedGender5.equalsIgnoreCase("M")) {
                                    Toast.makeText(BookingDetailsActivity.this,
                                            "Seat no" +
                                                    " " + BookSeatsActivity.selectedSeatNumber.get(i) + " is a Male seat", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else if (StaticFields.mySeatGraphModelList.get(i).isReservedForFemale) {
                                if (!selectedGender5.equalsIgnoreCase("F")) {
                                    Toast.makeText(BookingDetailsActivity.this,
                                            "Seat no" +
                                                    " " + BookSeatsActivity.selectedSeatNumber.get(i) + " is a Female seat", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    }
                    if (i == 5) {
                        if (!(checkEntryValidation(booking_name6, "Enter " +
                                "booking name " +
                                "first"))) {
                            et_booking_name6.setFocusable(true);
                            return;
                        } else if (selectedGender6 == null) {
                            Toast.makeText(BookingDetailsActivity.this, "Choose gender",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        } else if (selectedGender6.trim().equalsIgnoreCase("Select")) {
                            Toast.makeText(BookingDetailsActivity.this, "Choose gender",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            if (StaticFields.mySeatGraphModelList.get(i).isReservedForMale) {
                                if (!selectedGender6.equalsIgnoreCase("M")) {
                                    Toast.makeText(BookingDetailsActivity.this,
                                            "Seat no" +
                                                    " " + BookSeatsActivity.selectedSeatNumber.get(i) + " is a Male seat", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else if (StaticFields.mySeatGraphModelList.get(i).isReservedForFemale) {
                                if (!selectedGender6.equalsIgnoreCase("F")) {
                                    Toast.makeText(BookingDetailsActivity.this,
                                            "Seat no" +
                                                    " " + BookSeatsActivity.selectedSeatNumber.get(i) + " is a Female seat", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    }
                    if (i == 6) {
                        if (!(checkEntryValidation(booking_name7, "Enter " +
                                "booking name " +
                                "first"))) {
                            et_booking_name7.setFocusable(true);
                            return;
                        } else if (selectedGender7 == null) {
                            Toast.makeText(BookingDetailsActivity.this, "Choose gender",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        } else if (selectedGender7.trim().equalsIgnoreCase("Select")) {
                            Toast.makeText(BookingDetailsActivity.this, "Choose gender",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            if (StaticFields.mySeatGraphModelList.get(i).isReservedForMale) {
                                if (!selectedGender7.equalsIgnoreCase("M")) {
                                    Toast.makeText(BookingDetailsActivity.this,
                                            "Seat no" +
                                                    " " + BookSeatsActivity.selectedSeatNumber.get(i) + " is a Male seat", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else if (StaticFields.mySeatGraphModelList.get(i).isReservedForFemale) {
                                if (!selectedGender7.equalsIgnoreCase("F")) {
                                    Toast.makeText(BookingDetailsActivity.this,
                                            "Seat no" +
                                                    " " + BookSeatsActivity.selectedSeatNumber.get(i) + " is a Female seat", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    }
                    if (i == 7) {
                        if (!(checkEntryValidation(booking_name8, "Enter " +
                                "booking name " +
                                "first"))) {
                            et_booking_name8.setFocusable(true);
                            return;
                        } else if (selectedGender8 == null) {
                            Toast.makeText(BookingDetailsActivity.this, "Choose gender",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        } else if (selectedGender8.trim().equalsIgnoreCase("Select")) {
                            Toast.makeText(BookingDetailsActivity.this, "Choose gender",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            if (StaticFields.mySeatGraphModelList.get(i).isReservedForMale) {
                                if (!selectedGender8.equalsIgnoreCase("M")) {
                                    Toast.makeText(BookingDetailsActivity.this,
                                            "Seat no" +
                                                    " " + BookSeatsActivity.selectedSeatNumber.get(i) + " is a Male seat", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else if (StaticFields.mySeatGraphModelList.get(i).isReservedForFemale) {
                                if (!selectedGender8.equalsIgnoreCase("F")) {
                                    Toast.makeText(BookingDetailsActivity.this,
                                            "Seat no" +
                                                    " " + BookSeatsActivity.selectedSeatNumber.get(i) + " is a Female seat", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    }
                    if (i == 8) {
                        if (!(checkEntryValidation(booking_name9, "Enter " +
                                "booking name " +
                                "first"))) {
                            et_booking_name9.setFocusable(true);
                            return;
                        } else if (selectedGender9 == null) {
                            Toast.makeText(BookingDetailsActivity.this, "Choose gender",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        } else if (selectedGender9.trim().equalsIgnoreCase("Select")) {
                            Toast.makeText(BookingDetailsActivity.this, "Choose gender",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            if (StaticFields.mySeatGraphModelList.get(i).isReservedForMale) {
                                if (!selectedGender9.equalsIgnoreCase("M")) {
                                    Toast.makeText(BookingDetailsActivity.this,
                                            "Seat no" +
                                                    " " + BookSeatsActivity.selectedSeatNumber.get(i) + " is a Male seat", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else if (StaticFields.mySeatGraphModelList.get(i).isReservedForFemale) {
                                if (!selectedGender9.equalsIgnoreCase("F")) {
                                    Toast.makeText(BookingDetailsActivity.this,
                                            "Seat no" +
                                                    " " + BookSeatsActivity.selectedSeatNumber.get(i) + " is a Female seat", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    }
                    // The tenth card is the last one checked, so any seats beyond ten in the
                    // selection are not validated.
                    if (i == 9) {
                        if (!(checkEntryValidation(booking_name10, "Enter " +
                                "booking name " +
                                "first"))) {
                            et_booking_name10.setFocusable(true);
                            return;
                        } else if (selectedGender10 == null) {
                            Toast.makeText(BookingDetailsActivity.this, "Choose gender",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        } else if (selectedGender10.trim().equalsIgnoreCase("Select")) {
                            Toast.makeText(BookingDetailsActivity.this, "Choose gender",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            if (StaticFields.mySeatGraphModelList.get(i).isReservedForMale) {
                                if (!selectedGender10.equalsIgnoreCase("M")) {
                                    Toast.makeText(BookingDetailsActivity.this,
                                            "Seat no" +
                                                    " " + BookSeatsActivity.selectedSeatNumber.get(i) + " is a Male seat", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else if (StaticFields.mySeatGraphModelList.get(i).isReservedForFemale) {
                                if (!selectedGender10.equalsIgnoreCase("F")) {
                                    Toast.makeText(BookingDetailsActivity.this,
                                            "Seat no" +
                                                    " " + BookSeatsActivity.selectedSeatNumber.get(i) + " is a Female seat", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    }
                }
                if (!(checkEntryValidation(booking_number, "Enter booking number " +
                        "first"))) {
                    et_booking_number.setFocusable(true);
                    return;
                } else if (!(checkValidation(booking_number, 10, "Incomplete Mobile Number"))) {
                    et_booking_number.setFocusable(true);
                    return;
                } else if (!booking_mail.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+")) {
                    et_booking_mail.setFocusable(true);
                    Toast.makeText(getApplicationContext(), "Enter Valid Email address"
                            , Toast.LENGTH_SHORT).show();
                    return;
                } else if (!(checkEntryValidation(booking_mail, "Enter booking Email" +
                        " first"))) {
                    et_booking_mail.setFocusable(true);
                    return;
                } else if (selectedGender1.equalsIgnoreCase("")) {
                    Toast.makeText(BookingDetailsActivity.this, "Select Gender first",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The list is cleared first, so a retry after a failed request starts from an
                    // empty list.
                    seatsToBookList.clear();
                    Log.e(TAG, "AAAAAAAAAAAAAAAAAAAAAAa");
                    // Entries are built from the seat model list rather than from the selection,
                    // so that list's length sets how many seats are sent. Slot i pairs card i's
                    // name and gender with model i's fare and seatChartId. Models past index 9 get
                    // no name or gender assigned here.
                    if (StaticFields.mySeatGraphModelList != null) {
                        Log.e(TAG, "BBBBBBBBBBBBBBBBBBBBBBBBBB");
                        if (StaticFields.mySeatGraphModelList.size() > 0) {
                            Log.e(TAG, "CCCCCCCCCCCCCCCCCCCCCCCCCCC");
                            for (int i = 0; i < StaticFields.mySeatGraphModelList.size();
                                 i++) {
                                SeatsToBook seatsToBook = new SeatsToBook();
                                if (i == 0) {
                                    seatsToBook.gender = selectedGender1;
                                    seatsToBook.name = booking_name1;
                                } else if (i == 1) {
                                    seatsToBook.gender = selectedGender2;
                                    seatsToBook.name = booking_name2;
                                } else if (i == 2) {
                                    seatsToBook.gender = selectedGender3;
                                    seatsToBook.name = booking_name3;
                                } else if (i == 3) {
                                    seatsToBook.gender = selectedGender4;
                                    seatsToBook.name = booking_name4;
                                } else if (i == 4) {
                                    seatsToBook.gender = selectedGender5;
                                    seatsToBook.name = booking_name5;
                                } else if (i == 5) {
                                    seatsToBook.gender = selectedGender6;
                                    seatsToBook.name = booking_name6;
                                } else if (i == 6) {
                                    seatsToBook.gender = selectedGender7;
                                    seatsToBook.name = booking_name7;
                                } else if (i == 7) {
                                    seatsToBook.gender = selectedGender8;
                                    seatsToBook.name = booking_name8;
                                } else if (i == 8) {
                                    seatsToBook.gender = selectedGender9;
                                    seatsToBook.name = booking_name9;
                                } else if (i == 9) {
                                    seatsToBook.gender = selectedGender10;
                                    seatsToBook.name = booking_name10;
                                }
                                Log.e(TAG, "onClick: $$$");
                                seatsToBook.seatAmount = StaticFields.mySeatGraphModelList.get(i).fare;
                                Log.e(TAG, "onClick: $$$");
                                seatsToBook.seatChartId = StaticFields.mySeatGraphModelList.get(i).seatChartId;
                                Log.e(TAG, "onClick: $$$");
                                seatsToBookList.add(seatsToBook);
                                Log.e(TAG, "onClick: $$$");
                            }
                        }
                    }
                    for (int i = 0; i < seatsToBookList.size(); i++) {
                        Log.e(TAG, "gender: " + i + "       " + seatsToBookList.get(i).gender);
                        Log.e(TAG, "name: " + i + "       " + seatsToBookList.get(i).name);
                        Log.e(TAG, "seatAmount: " + i + "       " + seatsToBookList.get(i).seatAmount);
                        Log.e(TAG, "seatChartId: " + i + "       " + seatsToBookList.get(i).seatChartId);
                    }
                    // These statics are set the same way on every booking, with paymentType
                    // "WALLET" and amountToBeCollected 0, whether or not ZingCash is in use.
                    StaticFields.BOOKING_paymentType = "WALLET";
                    StaticFields.BOOKING_amountToBeCollected = 0;
                    // With no coupon the static code is set to empty; otherwise the last submitted
                    // code goes out.
                    if (coupon.equalsIgnoreCase("")) {
                        StaticFields.BOOKING_couponCode = "";
                    } else {
                        StaticFields.BOOKING_couponCode = coupon;
                    }
                    // postObject gathers the trip keys from StaticFields and the snapshot taken
                    // above, and getBookingJSON turns it into the request body.
                    BookingPostData postObject = new BookingPostData();
                    postObject.tripId = StaticFields.BOOKING_tripId;
                    postObject.fromCity = StaticFields.BOOKING_fromCity;
                    postObject.toCity = StaticFields.BOOKING_toCity;
                    postObject.mobileNo = booking_number;
                    postObject.email = booking_mail;
                    postObject.fromStationId = StaticFields.BOOKING_fromStationId;
                    postObject.toStationId = StaticFields.BOOKING_toStationId;
                    postObject.seatsToBook = seatsToBookList;
                    postObject.paymentType = StaticFields.BOOKING_paymentType;
                    // totalCost and customerFare both take totalPrice, the pre-discount figure
                    // from the latest quote.
                    postObject.totalCost = priceObject.totalPrice;
                    postObject.customerFare = priceObject.totalPrice;
                    postObject.amountToBeCollected =
                            StaticFields.BOOKING_amountToBeCollected;
                    postObject.couponCode = StaticFields.BOOKING_couponCode;
                    postObject.scheduleId = StaticFields.BOOKING_scheduleId;
                    try {
                        // The two source keys are added after getBookingJSON, so both booking
                        // variants send them.
                        JSONObject jsonRequest = getBookingJSON(postObject);
                        jsonRequest.put("bookingFrom", "B2CANDROID");
                        jsonRequest.put("demandSource", "B2CANDROID");
                        Log.e(TAG, "onClick: " + jsonRequest.toString());
                        // The dialog goes up only after the JSON has been built, so a
                        // JSONException there leaves no dialog to dismiss.
                        progressDialog.show();
                        // Both variants post the same body to the same endpoint and differ only in
                        // how they handle the reply. For example, only createBookingApi checks
                        // bookingStatus before a zero-fare PNR fetch.
                        if (useZingCash) {
                            Log.e(TAG, "onClick: USING");
                            createBookingApiZingCash(jsonRequest);
                        } else {
                            Log.e(TAG, "onClick: NOOOOOOOOOOOOOOOOOOOOOOOOO");
                            createBookingApi(jsonRequest);
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "onClick: " + e.toString());
                    }
                }
            }
        });
        // The box is forced off before the test, so on a fresh start the block is skipped. No
        // wallet quote is requested until the user clicks the box.
        cb_zingcash.setChecked(false);
        if (cb_zingcash.isChecked()) {
            Log.e(TAG, "onCheckedChanged: tr");
            et_coupon.setClickable(false);
            ll_zingcash_payment.setVisibility(View.VISIBLE);
            ll_coupon.setVisibility(View.GONE);
            ll_discount.setVisibility(View.GONE);
            ll_used_zingcash.setVisibility(View.VISIBLE);
            useZingCash = cb_zingcash.isChecked();
            hitZingCashApi(cb_zingcash.isChecked());
        }
        // The remaining-balance row starts with the stored balance. hitZingCashApi and
        // hitLoginRequest update it later.
        tv_remaining.setText("" + StaticFields.ZINGCASH);
        // Each click shows or hides the wallet rows at once, then stores the new state and asks
        // the server for a fresh quote with useZingCash set to that state. Unchecking also
        // requests a quote, with false, and that quote returns the price to its wallet-free
        // amount.
        cb_zingcash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(BookingDetailsActivity.this);
                firebaseAnalytics.logEvent("use_zingcash", null);
                if (cb_zingcash.isChecked()) {
                    Log.e(TAG, "onCheckedChanged: tr");
                    ll_zingcash_payment.setVisibility(View.VISIBLE);
                    // Turning the wallet on hides the coupon rows, because the quote that follows
                    // clears the coupon.
                    ll_coupon.setVisibility(View.GONE);
                    ll_discount.setVisibility(View.GONE);
                    ll_used_zingcash.setVisibility(View.VISIBLE);
                } else {
                    Log.e(TAG, "onCheckedChanged: fa");
                    tv_total_fare.setText("Pay ₹" + priceObject.totalPayablePrice);
                    bt_book_now.setText("Pay");
                    ll_used_zingcash.setVisibility(View.GONE);
                    ll_zingcash_payment.setVisibility(View.GONE);
                }
                useZingCash = cb_zingcash.isChecked();
                hitZingCashApi(cb_zingcash.isChecked());
            }
        });
    }

    /**
     * Posts the number and a source tag to the login endpoint. On a reply with statusCode "ok",
     * the OTP row appears, Login replaces Get OTP, and the number field is locked so the number
     * cannot change after the code is sent. Other replies and network errors are only logged, and
     * the dialog stays as it was for another try.
     */
    private void requestOtp(final String mobileNo, final LinearLayout ll_otp,
                            final Button bt_get_otp,
                            final Button bt_login, final EditText et_mobile_no) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobileNo", mobileNo);
            jsonObject.put("source", "B2CANDROID");
            // Each call creates a new Volley queue instead of using the shared field.
            RequestQueue queue = Volley.newRequestQueue(this);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    "https://www.coachline.example/v1/login", jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e(TAG, "onResponse: getOtp : " + response.toString());
                    try {
                        String statusCode = response.getString("statusCode");
                        if (statusCode.equalsIgnoreCase("ok")) {
                            ll_otp.setVisibility(View.VISIBLE);
                            bt_get_otp.setVisibility(View.GONE);
                            bt_login.setVisibility(View.VISIBLE);
                            et_mobile_no.setFocusable(false);
                            et_mobile_no.setInputType(InputType.TYPE_NULL);
                            Toast.makeText(getApplicationContext(),
                                    "OTP Sent Successfully",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "onResponse: getOtp Exception : " + e.toString());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, "onErrorResponse: GetOtp : " + error.toString());
                }
            });
            queue.add(jsonObjectRequest);
        } catch (JSONException e) {
            Log.e(TAG, "requestOtp: " + e);
        }
    }

    /**
     * Posts the number, the code and the stored FCM token. On "ok", the data string becomes the
     * bearer token, kept in StaticFields and in the "myapp" preferences under "idToken", and the
     * user is marked logged in. A second request then fetches the wallet balance with that token.
     * The dialog is dismissed on every outcome of the second request and on errors. A first reply
     * whose status is not "ok" leaves the dialog open.
     */
    private void hitLoginRequest(final String mobileNo, final String otp, final Dialog dialog) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobileNo", mobileNo);
            jsonObject.put("otp", otp);
            jsonObject.put("FCMToken", StaticFields.FCM_TOKEN);
            RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    "https://www.coachline.example/v1/login", jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e(TAG, "onResponse: statusCode " + response.optString("statusCode"));
                    try {
                        String statusCode = response.getString("statusCode");
                        if (statusCode.equalsIgnoreCase("ok")) {
                            String data = response.getString("data");
                            Log.e(TAG, "onResponse: data received");
                            // The token is stored before the wallet request is queued, because
                            // that request's getHeaders reads StaticFields.token.
                            StaticFields.token = data;
                            StaticFields.isLogegdIn = true;
                            Log.e(TAG, "onResponse: token stored");
                            final String url = "https://www.coachline.example/v1/user/zingcash";
                            SharedPreferences settings =
                                    getApplicationContext().getSharedPreferences("myapp",
                                            MODE_PRIVATE);
                            SharedPreferences.Editor editor = settings.edit();
                            editor.putString("idToken", data);
                            editor.apply();
                            RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
                            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            Log.e(TAG, "onResponse: " + response);
                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                String statusCode = jsonObject.getString("statusCode");
                                                if (statusCode.equalsIgnoreCase("ok")) {
                                                    JSONObject data = jsonObject.getJSONObject("data");
                                                    double amount = data.getDouble("amount");
                                                    // The balance arrives as a double and is narrowed to
                                                    // float. Any status other than "ok" sets it to 0,
                                                    // which hides the wallet row below.
                                                    StaticFields.ZINGCASH = (float) amount;
                                                } else {
                                                    StaticFields.ZINGCASH = 0f;
                                                }
                                                // These are the same visibility rules as in
                                                // onCreate, rerun with the new balance. isLogegdIn
                                                // was just set, so the login prompt hides and the
                                                // wallet row shows only for a balance above zero; a
                                                // balance of 120.0 shows the row with "120.0"
                                                // remaining.
                                                if (StaticFields.ZINGCASH <= 0) {
                                                    ll_zingcash.setVisibility(View.GONE);
                                                } else {
                                                    ll_zingcash.setVisibility(View.VISIBLE);
                                                    ll_used_zingcash.setVisibility(View.GONE);
                                                    tv_remaining.setText("" + StaticFields.ZINGCASH);
                                                }
                                                if (StaticFields.isLogegdIn) {
                                                    ll_zingcash_login.setVisibility(View.GONE);
                                                    if (StaticFields.ZINGCASH <= 0) {
                                                        ll_zingcash.setVisibility(View.GONE);
                                                    } else {
                                                        ll_zingcash.setVisibility(View.VISIBLE);
                                                        ll_used_zingcash.setVisibility(View.GONE);
                                                    }
                                                } else {
                                                    ll_zingcash_login.setVisibility(View.VISIBLE);
                                                    ll_zingcash.setVisibility(View.GONE);
                                                }
                                                dialog.dismiss();
                                            } catch (JSONException e) {
                                                dialog.dismiss();
                                                Log.e(TAG, "onResponse: " + e.toString());
                                            }
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    Log.e(TAG, "onErrorResponse: " + error.toString());
                                    dialog.dismiss();
                                }
                            }) {
                                @Override
                                public Map<String, String> getHeaders() throws AuthFailureError {
                                    Map<String, String> headers = new HashMap<>();
                                    headers.put("Content-Type", "application/json");
                                    headers.put("Accept", "application/json");
                                    headers.put("Authorization", "Bearer " + StaticFields.token);
                                    return headers;
                                }
                            };
                            queue.add(stringRequest);
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "onResponse: Exception " + e.toString());
                        dialog.dismiss();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, "onErrorResponse:Login :  " + error.toString());
                    dialog.dismiss();
                }
            });
            queue.add(jsonObjectRequest);
        } catch (JSONException e) {
            Log.e(TAG, "hitLoginRequest: Exception " + e.toString());
            dialog.dismiss();
        }
    }

    /**
     * Posts the booking with the bearer token. On "ok" it resets the pay label and branches on the
     * payable price. Above zero, it saves the order, session and booking code and opens
     * RazorPayCustomActivity with them. Otherwise it saves the session and code and fetches the
     * booking by PNR without reading bookingStatus. A non-ok status restarts the screen, and a
     * network error returns home.
     */
    private void createBookingApiZingCash(JSONObject params) throws JSONException {
        queue = Volley.newRequestQueue(BookingDetailsActivity.this);
        Log.e(TAG, "createBookingApi: params : " + params.toString());
        JsonObjectRequest jsonObjectRequest =
                new JsonObjectRequest(Request.Method.POST, "https://www.coachline.example/v1/booking", params,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                Log.e(TAG, "onResponse: " + response.toString());
                                try {
                                    String statusCode = response.getString("statusCode");
                                    // The dialog is dismissed before branching, so it closes on
                                    // every reply whose status parses.
                                    progressDialog.dismiss();
                                    if (statusCode.equalsIgnoreCase("ok")) {
                                        tv_total_fare.setText("Pay ₹" + priceObject.totalPayablePrice);
                                        bt_book_now.setText("Pay");
                                        if (priceObject.totalPayablePrice > 0.0f) {
                                            // data is read as a string and parsed again, which
                                            // accepts the server sending it either as an object or
                                            // as JSON text.
                                            JSONObject jsonObject = new JSONObject(response.getString("data"));
                                            order = jsonObject.getString("order");
                                            StaticFields.session = jsonObject.getString("sessionId");
                                            StaticFields.pnr = jsonObject.getString("bookingCode");
                                            UsedMethods.getCurrentMillies();
                                            Intent intent = new Intent(BookingDetailsActivity.this,
                                                    RazorPayCustomActivity.class);
                                            // The extras carry the order, the session, the payable
                                            // price as a float, the contact details and the PNR.
                                            intent.putExtra("order", order);
                                            intent.putExtra("sessionId", StaticFields.session);
                                            intent.putExtra("price",
                                                    priceObject.totalPayablePrice);
                                            intent.putExtra("booking_number", booking_number);
                                            intent.putExtra("booking_mail", booking_mail);
                                            intent.putExtra("pnr", StaticFields.pnr);
                                            startActivity(intent);
                                        } else {
                                            JSONObject jsonObject = new JSONObject(response.getString("data"));
                                            StaticFields.session = jsonObject.getString("sessionId");
                                            StaticFields.pnr = jsonObject.getString("bookingCode");
                                            String url = "https://www.coachline.example/v1/user/afterbooking?pnr=" + StaticFields.pnr;
                                            progressDialog.dismiss();
                                            hitPNRLogin(url);
                                        }
                                    } else {
                                        progressDialog.dismiss();
                                        Toast.makeText(getApplicationContext(),
                                                "Error",
                                                Toast.LENGTH_LONG).show();
                                        // The screen restarts from its intent, which returns the
                                        // form to its starting state.
                                        startActivity(getIntent());
                                        finish();
                                    }
                                } catch (JSONException e) {
                                    progressDialog.dismiss();
                                    Log.e(TAG, "onResponse: " + e.toString());
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Log.e(TAG, "onErrorResponse: creating booking" + error.toString());
                        Toast.makeText(getApplicationContext(),
                                "Something went wrong try again ", Toast.LENGTH_LONG).show();
                        // On a network error the user returns home with CLEAR_TOP, and the shared
                        // seat selection, seat chart id and price lists are emptied before finish
                        // removes this screen.
                        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        BookSeatsActivity.selectedSeatNumber.clear();
                        StaticFields.seatChartIdList.clear();
                        BookSeatsActivity.seatChartPriceArrayList.clear();
                        finish();
                    }
                }) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json");
                        headers.put("Accept", "application/json");
                        headers.put("Authorization", "Bearer " + StaticFields.token);
                        return headers;
                    }
                };
        queue.add(jsonObjectRequest);
    }

    /**
     * Requests a fresh price quote for the selected seats, with useZingCash set to the argument.
     * The query string is built from StaticFields by concatenation, each value in its string form,
     * so isVirtual false gives "isVirtualTrip=false". On "ok" with seats available, it replaces
     * priceObject, clears any coupon and shows the wallet figures. Unavailable seats and network
     * errors leave the price as it was.
     */
    private void hitZingCashApi(boolean isChecked_zingcash) {
        String url;
        // Virtual trips send the change station and both legs' seat values, while direct trips
        // send a single seats value.
        if (StaticFields.isVirtual) {
            url = "https://www.coachline.example/v1/search/bus/route/seat?" + "fromCity" + "=" + StaticFields.BOOKING_fromCity + "&" +
                    "toCity" + "=" + StaticFields.BOOKING_toCity + "&" +
                    "date" + "=" + StaticFields.getTripsBookingDate + "&" +
                    "tripId" + "=" + StaticFields.BOOKING_tripId + "&" +
                    "scheduleId" + "=" + StaticFields.BOOKING_scheduleId + "&" +
                    "fromStationId" + "=" + StaticFields.BOOKING_fromStationId + "&" +
                    "toStationId" + "=" + StaticFields.BOOKING_toStationId + "&" +
                    "isVirtualTrip" + "=" + StaticFields.isVirtual + "&" +
                    "changeStationId" + "=" + StaticFields.changeID + "&" +
                    "firstLegSeats" + "=" + StaticFields.firstLegSeats + "&" +
                    "secondLegSeats" + "=" + StaticFields.secondLegSeats + "&" +
                    "useZingCash" + "=" + isChecked_zingcash;
        } else {
            url = "https://www.coachline.example/v1/search/bus/route/seat?" + "fromCity" + "=" + StaticFields.BOOKING_fromCity + "&" +
                    "toCity" + "=" + StaticFields.BOOKING_toCity + "&" +
                    "date" + "=" + StaticFields.getTripsBookingDate + "&" +
                    "tripId" + "=" + StaticFields.BOOKING_tripId + "&" +
                    "scheduleId" + "=" + StaticFields.BOOKING_scheduleId + "&" +
                    "fromStationId" + "=" + StaticFields.BOOKING_fromStationId + "&" +
                    "toStationId" + "=" + StaticFields.BOOKING_toStationId + "&" +
                    "isVirtualTrip" + "=" + StaticFields.isVirtual + "&" +
                    "seats" + "=" + StaticFields.seatArray + "&" +
                    "useZingCash" + "=" + isChecked_zingcash;
        }
        Log.e(TAG, "hitZingCashApi: " + url);
        // The field is replaced and a separate local queue is also made, and the request goes on
        // the local queue. The new field value still gives hitCoupon a queue afterwards.
        queue = Volley.newRequestQueue(BookingDetailsActivity.this);
        RequestQueue queue = Volley.newRequestQueue(BookingDetailsActivity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("hitInitialUrl---------", "onResponse: " + response);
                        try {
                            progressDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(response);
                            String statusCode = jsonObject.getString("statusCode");
                            if (statusCode.equalsIgnoreCase("ok")) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // When the server reports the seats as unavailable, only the
                                // dialog is dismissed and nothing on screen changes.
                                boolean isSeatAvailable = data.getBoolean("isSeatAvailable");
                                if (isSeatAvailable) {
                                    JSONObject price = data.getJSONObject("price");
                                    // A wallet quote replaces the whole breakdown. couponValue and
                                    // gst are zeroed because the coupon is cleared below.
                                    priceObject.totalPrice = (float) price.getDouble("totalPrice");
                                    priceObject.basePrice = (float) price.getDouble("basePrice");
                                    priceObject.couponValue = 0f;
                                    priceObject.gst = 0f;
                                    priceObject.totalPayablePrice =
                                            (float) price.getDouble("totalPayablePrice");
                                    priceObject.zingCashDiscount =
                                            (float) price.getDouble("zingCashDiscount");
                                    if (priceObject.totalPayablePrice > 0.0f) {
                                        bt_book_now.setText("Pay");
                                    } else {
                                        bt_book_now.setText("Book");
                                    }
                                    // The total row is written here with a space after the rupee
                                    // sign, unlike in the other handlers.
                                    tv_total_fare.setText("₹ " + priceObject.totalPayablePrice);
                                    JSONObject zingCash = data.getJSONObject("zingCash");
                                    ZingCash zingcash = new ZingCash();
                                    // A missing balance key defaults to zero rather than throwing.
                                    if (zingCash.has("balance")) {
                                        double balance = zingCash.getDouble("balance");
                                        zingcash.balance = (float) balance;
                                    } else {
                                        zingcash.balance = 0f;
                                    }
                                    if (zingCash.has("remainingBalance")) {
                                        zingcash.remainingBalance =
                                                (float) zingCash.getDouble("remainingBalance");
                                    } else {
                                        zingcash.remainingBalance = 0f;
                                    }
                                    if (zingCash.has("usedAmount")) {
                                        zingcash.usedAmount =
                                                (float) zingCash.getDouble("usedAmount");
                                        usedCashAmount = zingcash.usedAmount;
                                    } else {
                                        zingcash.usedAmount = 0f;
                                        usedCashAmount = zingcash.usedAmount;
                                    }
                                    // The coupon text and the static code are both cleared, so a
                                    // code entered earlier is not sent with a wallet booking.
                                    coupon = "";
                                    et_coupon.setText(coupon);
                                    StaticFields.BOOKING_couponCode = coupon;
                                    // With the wallet on, the used and remaining figures are
                                    // shown. For example, a balance of 300 with 250 used shows
                                    // "250.0" used, "- ₹250.0" in the breakdown and "50.0"
                                    // remaining. With the wallet off, the full balance shows.
                                    if (isChecked_zingcash) {
                                        tv_used.setText("" + zingcash.usedAmount);
                                        tv_zingcash.setText("- ₹" + zingcash.usedAmount);
                                        tv_remaining.setText("" + zingcash.remainingBalance);
                                    } else {
                                        tv_remaining.setText("" + zingcash.balance);
                                    }
                                    // The final label depends only on the payable price: "Pay"
                                    // above zero, and the confirm text at zero or below. For
                                    // example, 250 of ZingCash against a 250 fare leaves 0
                                    // payable. This overwrites the label set a few lines above.
                                    bt_book_now.setText("Pay");
                                    if (priceObject.totalPayablePrice <= 0.0f) {
                                        bt_book_now.setText("Comfirm Your Ticket");
                                    }
                                } else {
                                    progressDialog.dismiss();
                                }
                            }
                        } catch (JSONException e) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Log.e("Error",
                                    "ApiData: " + e.getMessage());
                            Toast.makeText(BookingDetailsActivity.this,
                                    "Something Went Wrong", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                            onBackPressed();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.e("VolleyError", "onErrorResponse: " + error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + StaticFields.token);
                return headers;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Hides the soft keyboard using the focused view's window token. With nothing focused there is
     * no token, so it does nothing.
     */
    private void closeKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Posts the code with the same trip keys that hitZingCashApi sends, plus a fixed "trip" of
     * "1", nested under seatDetails. On "ok", the reply replaces priceObject with zingCashDiscount
     * forced to 0, and the rows are shown or hidden according to couponValue. A non-ok status only
     * shows a toast. A network error clears the shared seat selections and returns home.
     */
    private void hitCoupon(final String coupon) {
        try {
            JSONObject params = new JSONObject();
            params.put("couponCode", coupon);
            JSONObject seatDetails = new JSONObject();
            seatDetails.put("trip", "1");
            seatDetails.put("fromCity", StaticFields.BOOKING_fromCity);
            seatDetails.put("toCity", StaticFields.BOOKING_toCity);
            seatDetails.put("date", StaticFields.getTripsBookingDate);
            seatDetails.put("tripId", StaticFields.BOOKING_tripId);
            seatDetails.put("scheduleId", StaticFields.BOOKING_scheduleId);
            seatDetails.put("fromStationId", StaticFields.BOOKING_fromStationId);
            seatDetails.put("toStationId", StaticFields.BOOKING_toStationId);
            seatDetails.put("isVirtualTrip", StaticFields.isVirtual);
            if (StaticFields.isVirtual) {
                seatDetails.put("changeStationId", StaticFields.changeID);
                seatDetails.put("firstLegSeats", StaticFields.firstLegSeats);
                seatDetails.put("secondLegSeats", StaticFields.secondLegSeats);
            } else {
                seatDetails.put("seats", StaticFields.seatArray);
            }
            params.put("seatDetails", seatDetails);
            Log.e(TAG, "hitCoupon: " + params);
            // A queue is created only if no earlier call has made one; otherwise the shared queue
            // is reused.
            if (queue == null) queue = Volley.newRequestQueue(BookingDetailsActivity.this);
            JsonObjectRequest jsonObjectRequest =
                    new JsonObjectRequest(Request.Method.POST, "https://www.coachline.example/v1/coupon",
                            params, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e(TAG, "onResponse: " + response.toString());
                            try {
                                String statusCode = response.getString("statusCode");
                                if (statusCode.equalsIgnoreCase("ok")) {
                                    JSONObject data = response.getJSONObject("data");
                                    Log.e(TAG, "onResponse: " + data.toString());
                                    CouponData couponData = new CouponData();
                                    couponData.totalPrice = (float) data.getDouble("totalPrice");
                                    couponData.basePrice = (float) data.getDouble("basePrice");
                                    couponData.couponValue = (float) data.getDouble("couponValue");
                                    couponData.totalPayablePrice =
                                            (float) data.getDouble("totalPayablePrice");
                                    couponData.gst = 0f;
                                    couponData.zingCashDiscount = 0f;
                                    // priceObject is replaced before the coupon value is judged,
                                    // so even a zero-value coupon updates the stored price to the
                                    // server's figures.
                                    priceObject.totalPrice = couponData.totalPrice;
                                    priceObject.basePrice = couponData.basePrice;
                                    priceObject.couponValue = couponData.couponValue;
                                    priceObject.totalPayablePrice = couponData.totalPayablePrice;
                                    priceObject.gst = couponData.gst;
                                    priceObject.zingCashDiscount = couponData.zingCashDiscount;
                                    if (priceObject.totalPayablePrice > 0.0f) {
                                        bt_book_now.setText("Pay");
                                    } else {
                                        bt_book_now.setText("Book");
                                    }
                                    // With totalPrice 899, couponValue 100 and payable 799, the
                                    // rows show "₹899.0" and "- ₹100.0". The total row ends as
                                    // "Pay ₹799.0", which overwrites the "₹799.0" written here.
                                    tv_base_fare.setText("₹" + priceObject.totalPrice);
                                    tv_discount.setText("- ₹" + couponData.couponValue);
                                    tv_total_fare.setText("₹" + couponData.totalPayablePrice);
                                    tv_coupon.setText(coupon);
                                    // A couponValue of exactly zero is treated as invalid. The
                                    // toast shows and the coupon rows hide, but the code stays in
                                    // the coupon field.
                                    if (couponData.couponValue == 0) {
                                        Toast toast = Toast.makeText(BookingDetailsActivity.this
                                                .getApplicationContext(),
                                                "Not a Valid Coupon", Toast.LENGTH_LONG);
                                        ll_coupon.setVisibility(View.GONE);
                                        ll_discount.setVisibility(View.GONE);
                                        toast.show();
                                    } else {
                                        ll_discount.setVisibility(View.VISIBLE);
                                        ll_coupon.setVisibility(View.VISIBLE);
                                        Toast.makeText(BookingDetailsActivity.this,
                                                "Coupon Applied " +
                                                        "Successfully", Toast.LENGTH_SHORT).show();
                                        // A valid coupon turns the wallet off. setChecked does not
                                        // run the checkbox's click listener, so no new wallet
                                        // quote is requested and the coupon price stays. The used
                                        // figure shows the zero discount from this reply.
                                        if (useZingCash) {
                                            useZingCash = false;
                                            cb_zingcash.setChecked(useZingCash);
                                            usedCashAmount = priceObject.zingCashDiscount;
                                            ll_zingcash_payment.setVisibility(View.GONE);
                                            tv_used.setText("" + priceObject.zingCashDiscount);
                                            tv_remaining.setText("" + StaticFields.ZINGCASH);
                                        }
                                    }
                                    tv_total_fare.setText("Pay ₹" + couponData.totalPayablePrice);
                                } else {
                                    Toast.makeText(BookingDetailsActivity.this,
                                            "Please provide a coupon", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                Log.e(TAG, "onResponse: " + e.toString());
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e(TAG, "onErrorResponse: " + error.toString());
                            Toast.makeText(getApplicationContext(),
                                    "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(getApplicationContext(),
                                    HomeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            // The connecting-leg list is cleared only when it exists; the other
                            // three lists are cleared unconditionally.
                            if(StaticFields.seatChartIdListConnecting!=null){
                                StaticFields.seatChartIdListConnecting.clear();
                            }
                            BookSeatsActivity.selectedSeatNumber.clear();
                            StaticFields.seatChartIdList.clear();
                            BookSeatsActivity.seatChartPriceArrayList.clear();
                            finish();
                        }
                    });
            queue.add(jsonObjectRequest);
        } catch (JSONException e) {
            Log.e(TAG, "hitCoupon:EXE " + e.toString());
        }
    }

    /**
     * Passes when the value has at least length characters, so with length 10 "1234567890" passes
     * and "12345" fails. On failure it shows the given message and makes et_booking_number
     * focusable, whichever value was being checked.
     */
    private boolean checkValidation(String otp, int length, String toastMessage) {
        if (otp.length() < length) {
            Toast.makeText(BookingDetailsActivity.this, toastMessage, Toast.LENGTH_SHORT).show();
            et_booking_number.setFocusable(true);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Posts the booking with the bearer token. The data object is parsed before branching. A
     * payable price above zero stores the order, session and booking code and opens
     * RazorPayCustomActivity. At zero or below it reads bookingStatus: "CONFIRMED" leads to the
     * PNR fetch, and any other status to FailedActivity. A non-ok status restarts the screen, and
     * network errors clear the shared seat selections and return home.
     */
    private void createBookingApi(JSONObject params) throws JSONException {
        queue = Volley.newRequestQueue(BookingDetailsActivity.this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST
                , "https://www.coachline.example/v1/booking",
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String statusCode = response.getString("statusCode");
                    // The dialog is dismissed before the status check, so it closes on every reply
                    // whose status parses.
                    progressDialog.dismiss();
                    if (statusCode.equalsIgnoreCase("ok")) {
                        JSONObject jsonObject = new JSONObject(response.getString("data"));
                        if (priceObject.totalPayablePrice > 0.0f) {
                            order = jsonObject.getString("order");
                            StaticFields.session = jsonObject.getString("sessionId");
                            StaticFields.pnr = jsonObject.getString("bookingCode");
                            UsedMethods.getCurrentMillies();
                            Intent intent = new Intent(BookingDetailsActivity.this,
                                    RazorPayCustomActivity.class);
                            intent.putExtra("sessionId", StaticFields.session);
                            intent.putExtra("order", order);
                            intent.putExtra("price", priceObject.totalPayablePrice);
                            intent.putExtra("booking_number", booking_number);
                            intent.putExtra("booking_mail", booking_mail);
                            intent.putExtra("pnr", StaticFields.pnr);
                            startActivity(intent);
                        } else {
                            StaticFields.pnr = jsonObject.getString("bookingCode");
                            StaticFields.session = jsonObject.getString("sessionId");
                            String status = jsonObject.getString("bookingStatus");
                            if (status.equalsIgnoreCase("CONFIRMED")) {
                                String url = "https://www.coachline.example/v1/user/afterbooking?pnr=" + StaticFields.pnr;
                                hitPNRLogin(url);
                            } else {
                                Intent intent = new Intent(BookingDetailsActivity.this
                                        , FailedActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Error",
                                Toast.LENGTH_LONG).show();
                        // Same as the zing-cash variant: the screen restarts from its intent.
                        startActivity(getIntent());
                        finish();
                    }
                } catch (JSONException e) {
                    progressDialog.dismiss();
                    Log.e(TAG, "onResponse: " + e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Log.e(TAG, "onErrorResponse: creating booking" + error.toString());
                Toast.makeText(getApplicationContext(),
                        "Something went wrong try again ", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                BookSeatsActivity.selectedSeatNumber.clear();
                StaticFields.seatChartIdList.clear();
                BookSeatsActivity.seatChartPriceArrayList.clear();
                finish();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + StaticFields.token);
                return headers;
            }
        };
        queue.add(jsonObjectRequest);
    }

    /**
     * Builds the booking body from postObject plus live state: the WhatsApp checkbox, the current
     * time as the consent date, and the useZingCash flag. Each seat becomes an object with name,
     * gender, seatChartId and seatAmount, in list order. For virtual trips a second-leg array is
     * added, sized by StaticFields.seatChartIdListConnecting.
     */
    private JSONObject getBookingJSON(BookingPostData postObject) throws JSONException {
        JSONObject finalObject = new JSONObject();
        finalObject.put("tripId", postObject.tripId);
        finalObject.put("fromCity", postObject.fromCity);
        finalObject.put("toCity", postObject.toCity);
        finalObject.put("mobileNo", postObject.mobileNo);
        finalObject.put("email", postObject.email);
        finalObject.put("fromStationId", postObject.fromStationId);
        finalObject.put("toStationId", postObject.toStationId);
        JSONArray seatsObject = new JSONArray();
        for (int i = 0; i < postObject.seatsToBook.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", postObject.seatsToBook.get(i).name);
            jsonObject.put("gender", postObject.seatsToBook.get(i).gender);
            jsonObject.put("seatChartId", postObject.seatsToBook.get(i).seatChartId);
            jsonObject.put("seatAmount", postObject.seatsToBook.get(i).seatAmount);
            seatsObject.put(jsonObject);

        }
        finalObject.put("seatsToBook", seatsObject);
        finalObject.put("paymentType", postObject.paymentType);
        finalObject.put("couponCode", postObject.couponCode);
        finalObject.put("scheduleId", postObject.scheduleId);
        // The consent time is sent whether or not the WhatsApp box is checked.
        finalObject.put("isWhatsAppEnabled", cb_watsapp.isChecked());
        finalObject.put("whatsAppConsentDate", UsedMethods.getCurrentMillies());
        finalObject.put("useZingCash", useZingCash);
        if (StaticFields.isVirtual) {
            finalObject.put("isVirtualTrip", StaticFields.isVirtual);
            // The change station here comes from BookSeatsActivity.changeID, while the quote
            // requests use StaticFields.changeID.
            finalObject.put("changeStationId", BookSeatsActivity.changeID);
            JSONArray secondLegSeatsToBookArray = new JSONArray();
            Log.e(TAG, "getBookingJSON: seatChartIdListConnecting " + StaticFields.seatChartIdListConnecting.size());
            // Second-leg entry i reuses passenger i's name and gender, with connecting seat chart
            // id i and a seatAmount of 0. seatsToBook therefore needs at least as many entries as
            // the connecting list, or get(i) throws.
            for (int i = 0; i < StaticFields.seatChartIdListConnecting.size(); i++) {
                JSONObject secondLegSeatsToBook = new JSONObject();
                Log.e(TAG, "getBookingJSON:NAME " + postObject.seatsToBook.get(i).name);
                secondLegSeatsToBook.put("name", postObject.seatsToBook.get(i).name);
                Log.e(TAG, "getBookingJSON:NAME " + postObject.seatsToBook.get(i).gender);
                secondLegSeatsToBook.put("gender", postObject.seatsToBook.get(i).gender);
                Log.e(TAG, "getBookingJSON: NAME" + postObject.seatsToBook.get(i).name);
                secondLegSeatsToBook.put("seatChartId", StaticFields.seatChartIdListConnecting.get(i));
                secondLegSeatsToBook.put("seatAmount", 0);
                secondLegSeatsToBookArray.put(secondLegSeatsToBook);
            }
            finalObject.put("secondLegSeatsToBook", secondLegSeatsToBookArray);
        }
        return finalObject;
    }

    /**
     * Opens Razorpay Checkout with the order id from the last booking reply, the amount in paise,
     * INR, a "480" timeout and the contact details prefilled. Any failure while building the
     * options or opening Checkout is only logged. The result comes back through onPaymentSuccess
     * or onPaymentError.
     */
    public void startPayment(float price, long stamp) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(BookingDetailsActivity.this);
        firebaseAnalytics.logEvent("payment_initiated", null);
        Log.e(TAG, "startPayment:---------- " + price);
        final Checkout co = new Checkout();
        co.setFullScreenDisable(true);
        try {
            JSONObject options = new JSONObject();
            Log.e(TAG, "startPayment: " + order);
            options.put("order_id", order);
            // The fare is scaled to paise and rounded, e.g. 499.75 is sent as 49975.
            options.put("amount", Math.round(price * 100));
            options.put("theme.color", "#7b2aff");
            options.put("currency", "INR");
            options.put("timeout", "480");
            JSONObject preFill = new JSONObject();
            preFill.put("email", booking_mail);
            // The contact is prefixed with 91, so a ten-digit number d is sent as 91 followed by
            // d.
            preFill.put("contact", "91" + booking_number);
            options.put("prefill", preFill);
            Log.e(TAG, "startPayment: " + options.toString());
            co.open(BookingDetailsActivity.this, options);
        } catch (Exception e) {
            Log.e(TAG, "Error in starting Razorpay Checkout", e);
        }
    }

    /**
     * Fails only on an exactly empty string. Callers pass trimmed values, so whitespace-only input
     * fails too.
     */
    private boolean checkEntryValidation(String name, String message) {
        if (name.equalsIgnoreCase("")) {
            Toast.makeText(BookingDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Fetches the booking by PNR, sending the session id as the X-SESSION header. On "ok" it
     * parses data as an array and uses only the first element: status "CONFIRMED" opens
     * BookingComfirmedActivity and any other status opens BookingNotComfirmed, while this screen
     * stays open. An empty array or a parse error is only logged. A network error opens
     * BookingNotComfirmed with CLEAR_TOP and finishes.
     */
    private void hitPNRLogin(String url) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, "onResponse : " + response);
                        // The dialog is dismissed before parsing, so it closes on every reply.
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject =
                                    new JSONObject(response);
                            if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {
                                Log.e(TAG, "onResponse: " + jsonObject.toString());
                                JSONArray jsonObjectData = new JSONArray(jsonObject.getString("data"));
                                if (jsonObjectData.length() > 0) {
                                    JSONObject jsonObject1 = jsonObjectData.getJSONObject(0);
                                    try {
                                        bookingConfirmedData = parseBookingConfirmation(jsonObject1);
                                        if (bookingConfirmedData.status.equalsIgnoreCase("CONFIRMED")) {
                                            Intent intent =
                                                    new Intent(getApplicationContext(),
                                                            BookingComfirmedActivity.class);
                                            startActivity(intent);
                                        } else {
                                            Intent intent =
                                                    new Intent(getApplicationContext(),
                                                            BookingNotComfirmed.class);
                                            startActivity(intent);
                                        }
                                        Log.e(TAG,
                                                "onResponse: tripChart  " + bookingConfirmedData.tripChart.size());
                                    } catch (JSONException e) {
                                        Log.e(TAG, "onResponse: " + e.toString());
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "exception: " + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(),
                        "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getApplicationContext(),
                        BookingNotComfirmed.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }) {
            // Only the session header is sent; this request carries no bearer token.
            @Override
            public HashMap<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("X-SESSION", StaticFields.session);
                Log.e(TAG, "getHeaders: " + headers.keySet());
                return headers;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Performs the same fetch as hitPNRLogin, but only a "CONFIRMED" booking leads anywhere, and
     * the dialog is dismissed only on that path. Other statuses, empty arrays and parse errors are
     * only logged. Its error handling matches hitPNRLogin except that it does not dismiss the
     * dialog.
     */
    private void hitPNR(String url) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, "onResponse : " + response);
                        try {
                            JSONObject jsonObject =
                                    new JSONObject(response);
                            if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {
                                Log.e(TAG, "onResponse: " + jsonObject.toString());
                                JSONArray jsonObjectData = new JSONArray(jsonObject.getString("data"));
                                if (jsonObjectData.length() > 0) {
                                    JSONObject jsonObject1 = jsonObjectData.getJSONObject(0);
                                    try {
                                        bookingConfirmedData = parseBookingConfirmation(jsonObject1);
                                        if (bookingConfirmedData.status.equalsIgnoreCase("CONFIRMED")) {
                                            progressDialog.dismiss();
                                            Intent intent =
                                                    new Intent(getApplicationContext(),
                                                            BookingComfirmedActivity.class);
                                            startActivity(intent);
                                        }
                                        Log.e(TAG,
                                                "onResponse: tripChart  " + bookingConfirmedData.tripChart.size());
                                    } catch (JSONException e) {
                                        Log.e(TAG, "onResponse: " + e.toString());
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "exception: " + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(),
                        "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getApplicationContext(),
                        BookingNotComfirmed.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }) {
            @Override
            public HashMap<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("X-SESSION", StaticFields.session);
                Log.e(TAG, "getHeaders: " + headers.keySet());
                return headers;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Maps one booking object into BookingConfirmedData. Every key is read with a throwing getter,
     * so a missing or mistyped field raises JSONException to the caller, which logs it and skips
     * navigation. The nested price, boarding point, drop point and trip chart are read with
     * getString and parsed again, which accepts them either as nested JSON or as JSON text.
     */
    private BookingConfirmedData parseBookingConfirmation(JSONObject jsonObject1) throws JSONException {
        BookingConfirmedData bookingConfirmedData = new BookingConfirmedData();
        bookingConfirmedData.name = jsonObject1.getString("name");
        // mobileNo and the two timestamps are read as longs, and a numeric string also converts.
        bookingConfirmedData.mobileNo = jsonObject1.getLong("mobileNo");
        bookingConfirmedData.email = jsonObject1.getString("email");
        bookingConfirmedData.bookingCode = jsonObject1.getString("bookingCode");
        JSONObject jsonObjectPrice = new JSONObject(jsonObject1.getString("price"));
        bookingConfirmedData.price = parsePrice(jsonObjectPrice);
        bookingConfirmedData.status = jsonObject1.getString("status");
        bookingConfirmedData.createdOn = jsonObject1.getLong("createdOn");
        JSONObject jsonObjectBoardingPoint = new JSONObject(jsonObject1.getString(
                "boardingPoint"));
        bookingConfirmedData.boardingPoint = parseBoardingPoint(jsonObjectBoardingPoint);
        JSONObject jsonObjectDropPoint = new JSONObject(jsonObject1.getString("dropPoint"));
        bookingConfirmedData.dropPoint = parseDropPoint(jsonObjectDropPoint);
        bookingConfirmedData.departureDate = jsonObject1.getLong("departureDate");
        JSONArray jsonArrayTripChart = new JSONArray(jsonObject1.getString("tripChart"));
        bookingConfirmedData.tripChart = parseTripChart(jsonArrayTripChart);
        bookingConfirmedData.couponApplied = jsonObject1.getString("couponApplied");
        bookingConfirmedData.transactionType = jsonObject1.getString("transactionType");
        bookingConfirmedData.id = jsonObject1.getString("id");
        bookingConfirmedData.canCancel = jsonObject1.getBoolean("canCancel");
        bookingConfirmedData.isVirtualTrip = jsonObject1.getBoolean("isVirtualTrip");
        return bookingConfirmedData;
    }

    /**
     * Builds one TripChart per array element, in order, and an empty array gives an empty list.
     * paidAmount is read with getInt, so a fractional amount such as 499.5 becomes 499.
     */
    private List<TripChart> parseTripChart(JSONArray jsonArrayTripChart) throws JSONException {
        List<TripChart> tripChartList = new ArrayList<>();
        if (jsonArrayTripChart.length() > 0) {
            for (int m = 0; m < jsonArrayTripChart.length(); m++) {
                JSONObject jsonObjectthis = jsonArrayTripChart.getJSONObject(m);
                TripChart tripChart = new TripChart();
                tripChart.id = jsonObjectthis.getString("id");
                tripChart.gender = jsonObjectthis.getString("gender");
                tripChart.name = jsonObjectthis.getString("name");
                tripChart.seatLabel = jsonObjectthis.getString("seatLabel");
                tripChart.paidAmount = jsonObjectthis.getInt("paidAmount");
                tripChart.status = jsonObjectthis.getString("status");
                tripChart.tripChartCode = jsonObjectthis.getString("tripChartCode");

                tripChartList.add(tripChart);
            }
        }
        return tripChartList;
    }

    /**
     * Reads name, address, city and a long time. The boarding point parser below reads the same
     * four keys.
     */
    private DropPoint parseDropPoint(JSONObject jsonObjectDropPoint) throws JSONException {
        DropPoint dropPoint = new DropPoint();
        dropPoint.name = jsonObjectDropPoint.getString("name");
        dropPoint.address = jsonObjectDropPoint.getString("address");
        dropPoint.city = jsonObjectDropPoint.getString("city");
        dropPoint.time = jsonObjectDropPoint.getLong("time");
        return dropPoint;
    }

    private BoardingPoint parseBoardingPoint(JSONObject jsonObjectBoardingPoint) throws JSONException {
        BoardingPoint boardingPoint = new BoardingPoint();
        boardingPoint.name = jsonObjectBoardingPoint.getString("name");
        boardingPoint.address = jsonObjectBoardingPoint.getString("address");
        boardingPoint.city = jsonObjectBoardingPoint.getString("city");
        boardingPoint.time = jsonObjectBoardingPoint.getLong("time");
        return boardingPoint;
    }

    /**
     * All six price keys are required, and each is narrowed from double to float.
     */
    private Price parsePrice(JSONObject jsonObjectPrice) throws JSONException {
        Price price = new Price();
        price.totalPrice = (float) jsonObjectPrice.getDouble("totalPrice");
        price.basePrice = (float) jsonObjectPrice.getDouble("basePrice");
        price.gst = (float) jsonObjectPrice.getDouble("gst");
        price.couponValue = (float) jsonObjectPrice.getDouble("couponValue");
        price.paidAmount = (float) jsonObjectPrice.getDouble("paidAmount");
        price.zingCashDiscount = (float) jsonObjectPrice.getDouble("zingCashDiscount");
        return price;
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(BookingDetailsActivity.this);
        firebaseAnalytics.logEvent("payment_failed", null);
        try {
            Toast.makeText(this, "Payment failed: " + i + " " + s, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(BookingDetailsActivity.this, FailedActivity.class);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
            Toast.makeText(this, "Payment failed: " + i + " " + s, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(BookingDetailsActivity.this, FailedActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onPaymentSuccess(String s, final PaymentData paymentData) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(BookingDetailsActivity.this);
        firebaseAnalytics.logEvent("payment_success", null);
        progressDialog.show();
        Log.e(TAG, "onPaymentSuccess: ss + " + s);
        paymentId = paymentData.getPaymentId();
        final String booking_url = "https://www.coachline.example/v1/user/afterbooking?pnr=" + StaticFields.pnr;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dialog shown above closes inside the runnable, before the hand-off starts.
                progressDialog.dismiss();
                Intent intent =
                        new Intent(BookingDetailsActivity.this, BookingProcessingActivity.class);
                intent.putExtra("url", booking_url);
                intent.putExtra("razorpay_payment_id", paymentData.getPaymentId());
                intent.putExtra("razorpay_order_id", paymentData.getOrderId());
                intent.putExtra("razorpay_signature", paymentData.getSignature());
                progressDialog.dismiss();
                startActivity(intent);
                finish();
            }
        }, 10);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("state", true);
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Any restored state sends the user back to the splash screen
        if (savedInstanceState != null) {
            // CLEAR_TOP removes any activities above an existing splash screen in the task. This
            // activity is not finished here.
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
