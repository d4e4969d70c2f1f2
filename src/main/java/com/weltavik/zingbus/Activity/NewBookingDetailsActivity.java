package com.weltavik.zingbus.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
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

/**
 * Booking details screen. Declares the screen's view fields, pricing and coupon
 * state, seat and passenger inputs, and the static initialisation.
 */
public class NewBookingDetailsActivity extends AppCompatActivity implements PaymentResultWithDataListener {

    private static final String TAG = NewBookingDetailsActivity.class.getSimpleName();
    private LinearLayout rl_zing = null;
    private RelativeLayout tv_back_button = null;
    private TextView tv_trip_from_to = null;
    private TextView tv_booking_date = null;
    /**
     * Static views are shared by every instance and remain set after this screen closes. The last
     * instance to assign them wins.
     */
    public static TextView tv_total_seat;
    /**
     * Seat rows, seat labels, radio groups, names and ages each come in ten numbered slots.
     * Changing the seat limit needs a matching field in every numbered group.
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

    private RadioButton rb_button_selected = null;

    private RadioButton one_selected = null;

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

    EditText et_age_1,et_age_2,et_age_3,et_age_4,et_age_5,et_age_6,et_age_7,
            et_age_8,et_age_9,
             et_age_10;
    private CheckBox sc_whatsapp = null;
    private Button bt_save_name_details = null;
    public static int flag;
    /**
     * This starts empty rather than null, so it can be iterated before any seat is added.
     */
    private List<SeatsToBook> seatsToBookList = new ArrayList<>();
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
     * This is static and set to empty only at class load. A value set during one booking stays
     * visible to the next instance unless it is reassigned.
     */
    public static String coupon = "";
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
    public static TextView tv_used_coupon, tv_used_coupon_left,tv_used_coupon_line_one,tv_used_coupon_line_one_amount;
    public static RelativeLayout rl_payment_checkout;
    public static RelativeLayout rl_checkout_zingcash,rl_checkout_coupon;
    private TextView tv_applied_coupon = null;

    public static TextView txt_margin;
    public static ImageView Offer_Iv;
    /**
     * This is null, not empty, until a coupon list is assigned.
     */
    private  ArrayList<Coupon> couponList = null;

    public static ProgressBar progress_bar_zincash;
    public static TextView txt_checkout_zingbalance;
    public static TextView tv_my_offers;
    public static LinearLayout ll_checkout_zingbalance, ll_checkout_zingapplied;
    public static ScrollView sv_booking_details;
    public static  LinearLayout ll_header;

    public static EditText et_booking_number;
    public static EditText et_booking_mail;
    CheckBox chxbox_checkout_climes;
    int zingBalance;
    int zingremainingBalance;
    int zingusedAmount;
    public static float usedCashAmount;

    public static TextView txt_usablezincash;
    private ProgressDialog progressDialog = null;
    public static CheckBox checkBox2;

    /**
     * This is initialised once per class load, not once per screen. A new instance starts with
     * whatever value the previous one left.
     */
    public static int flow = 0;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds it. Field initialisers
     * run when the activity is instantiated, so anything posted here runs on that thread.
     */
    private Handler eight_minute_handler = new Handler();

    private boolean payment = false;

    public static int totalCoupon;

    private float discountedfare;

    private String mcouponType;

    /**
     * This defaults to true, unlike the other boolean flags.
     */
    boolean whatsapp = true;

    private  int mClimes;
    private  String mcouponCode;
    /**
     * The float amounts start at 0 until they are computed.
     */
    private float mCouponDiscount;
    private float gst;

    /**
     * This follows the same binding rule but is a separate Handler. Removing callbacks from one
     * leaves the other's queue untouched.
     */
    Handler handler = new Handler();
    private float mPrice;
    private float mBase;
    private float mFare;

    private float mZingCash;

    /**
     * This stays null until assigned, so every reader must handle null before a price has been
     * set.
     */
    public static PriceData priceObject;

    public static BookingConfirmedData bookingConfirmedData;

    private String order;

}
