/*
 * Shows a just-confirmed bus booking taken from a static field of NewBookingDetailsActivity. It
 * also sends purchase events to several analytics SDKs and lets the user cancel confirmed seats,
 * share a referral link, view a return-journey coupon or start a return search. onCreate binds the
 * views, fills them from the booking, then requests the cancellation policy. That policy's
 * deduction percentage, kept in a static field of TicketActivity, is what the cancel dialog later
 * uses to compute the refund. Network calls go through one lazily created static Volley queue, and
 * leaving the screen reloads the booking history into static lists before reopening HomeActivity
 * on tab 1.
 */
package com.weltavik.zingbus.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.weltavik.zingbus.adapter.TermnConditionAdapter;
import com.weltavik.zingbus.adapter.TicketSeatAdapter;
import com.weltavik.zingbus.adapter.TicketSeatCancellationAdapter;
import com.weltavik.zingbus.Fragments.HomeFragment;
import com.weltavik.zingbus.Model.BookingConfirmed.BoardingPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.BookingConfirmedData;
import com.weltavik.zingbus.Model.BookingConfirmed.BusType;
import com.weltavik.zingbus.Model.BookingConfirmed.DropPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.Price;
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart;
import com.weltavik.zingbus.Model.BookingHistoryData;
import com.weltavik.zingbus.Model.ChangePoint;
import com.weltavik.zingbus.Model.Termncondition;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most state this screen touches lives in static fields of other classes (StaticFields,
 * TicketActivity, BookSeatsActivity, TicketSeatCancellationAdapter, HomeFragment). The order in
 * which screens set and clear those fields therefore decides what this activity shows and sends.
 */
public class BookingComfirmedActivity extends AppCompatActivity {

    private static final String TAG = BookingComfirmedActivity.class.getCanonicalName();
    /**
     * Same object as the one published by NewBookingDetailsActivity. A successful cancellation
     * removes entries from its tripChart and rewrites seat statuses in place, so any other holder
     * of that reference sees those changes too.
     */
    BookingConfirmedData bookingConfirmedData;
    AppCompatButton btn_booking_whatsapp, btn_booking_booknow;
    AppCompatImageButton btn_booking_share;
    TextView txt_interchange_time, txt_boarding_time, txt_drop_time, tv_offer_heading, tv_offer_heading_des, returnCouponDescription, txt_booking_viewdetails;
    private TextView tv_from_to = null;
    private TextView tv_ticket_status = null;
    private TextView tv_bus_type = null;
    private TextView tv_ticket_price = null;
    private TextView tv_pnr = null;
    private TextView tv_time = null;
    private TextView tv_boarding_pont = null;
    private TextView tv_drop_point = null;
    private TextView tv_track_now = null;
    private TextView tv_date = null;
    private MaterialButton ll_cancel = null;
    private RelativeLayout tv_back_button = null;
    private RecyclerView lv_seats = null;
    private LinearLayout ll_interchange1, ll_interchange2, ll_interchange3;
    private TextView tv_interchange_point;
    TermnConditionAdapter termnConditionAdapter;
    /**
     * Terms sentences for the coupon dialog. termandcondition clears and refills this list on each
     * ok response, and showDialog hands this same list object to the adapter.
     */
    ArrayList<Termncondition> termnconditionArrayList = new ArrayList<>();
    /**
     * Toggle state for the coupon dialog's details section: true means the next tap expands it.
     * showDialog resets it to true for each new dialog.
     */
    boolean tncboolean;
    FloatingActionButton fab_whatsapp_chat;
    /**
     * The disclaimer view this instance last published into TicketActivity.tv_cancel_disclaimer.
     * It is kept so onDestroy can tell whether that static still points at this instance's view.
     */
    private View cancelDisclaimerView;
    /**
     * Set only by an ok cancellation-policy response. Until then the cancel button re-requests the
     * policy instead of opening the dialog, so the dialog opens only after this instance has
     * stored a deduction.
     */
    private boolean policyLoaded = false;
    /**
     * Static and created on first use from the application context. Every instance of this
     * activity therefore shares one queue, and the queue holds no reference to an activity.
     */
    private static RequestQueue requestQueue;


    /**
     * Order matters here: initUI binds the views before setData writes to them. setData installs
     * the cancel listener that checks policyLoaded, which getCancellationPolicy sets
     * asynchronously afterwards. Orientation is pinned to portrait.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_confirmed_new);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The booking arrives through a static field rather than the intent. A null here is only
        // logged; setData and getCancellationPolicy then each start SplashActivity.
        bookingConfirmedData = NewBookingDetailsActivity.bookingConfirmedData;
        if (bookingConfirmedData != null) {
            Log.e(TAG, "onResponse:CONFIRMEDBOOKING 1");
        } else
            Log.e(TAG, "onResponse:CONFIRMEDBOOKING 2");


        initUI();
        setData();
        getCancellationPolicy();
    }

    /**
     * Fills the ticket card, wires the track, share and cancel buttons, logs purchase events and
     * shows a short success dialog. Everything runs inside one outer try, so an exception at any
     * step skips all later steps of this method, including installing the cancel listener, and is
     * only printed. A booking without a name, or no booking at all, leads to SplashActivity
     * instead.
     */
    private void setData() {

        try {


            if (bookingConfirmedData != null) {

                // A non-null name is what this method treats as a complete booking; only then are
                // views filled and listeners set.
                if (bookingConfirmedData.name != null) {
                    tv_track_now.setVisibility(View.VISIBLE);

                    // Connecting (virtual) trips show the three interchange rows and the times
                    // beside the boarding and drop points; direct trips hide them. The rest of the
                    // card is filled the same way in both branches.
                    if (bookingConfirmedData.isVirtualTrip) {
                        tv_from_to.setText(bookingConfirmedData.boardingPoint.city + " to " + bookingConfirmedData.dropPoint.city);
                        SimpleDateFormat simpleDateFormat;
                        // The leading spaces are part of the patterns. The date reads as a
                        // two-digit day, full month name and four-digit year, and " EE" adds the
                        // short weekday, joined with " |". Both use the device's default locale
                        // and time zone, since neither is given.
                        simpleDateFormat = new SimpleDateFormat(" dd MMMM yyyy");
                        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(" EE");
                        String date = simpleDateFormat.format(new Date(bookingConfirmedData.boardingPoint.time));
                        String day = simpleDateFormat1.format(new Date(bookingConfirmedData.boardingPoint.time));
                        tv_date.setText(date + " |" + day);
                        returnCouponDescription.setText(bookingConfirmedData.returnCouponDescription);
                        tv_ticket_status.setTextColor(getResources().getColor(R.color.Green));
                        tv_ticket_status.setBackgroundResource(R.drawable.confirm_textview_green);
                        tv_ticket_status.setText("  Confirmed  ");

                        if (bookingConfirmedData.busType != null)
                            tv_bus_type.setText(bookingConfirmedData.busType.name + "");
                        int ticketprice = 0;
                        for (int i = 0; i < bookingConfirmedData.tripChart.size(); i++) {
                            ticketprice = bookingConfirmedData.tripChart.get(i).paidAmount;
                        }
                        // The price shown is the booking-level paid amount from price, not a sum
                        // over the seats.
                        tv_ticket_price.setText("₹ " + bookingConfirmedData.price.paidAmount);
                        tv_pnr.setText(bookingConfirmedData.bookingCode);
                        // "hh:mm aa" gives a 12-hour clock followed by a marker, for example
                        // "09:05 PM" in an English locale. The last two characters are cut off as
                        // the marker, and the rest keeps its trailing space as the clock part. The
                        // view shows the two parts re-joined with a space.
                        SimpleDateFormat changePointSimpleDateFormat = new SimpleDateFormat("hh:mm aa");
                        String stringDate2 = changePointSimpleDateFormat.format(new Date(bookingConfirmedData.boardingPoint.time));
                        String time1 = stringDate2.substring(0, stringDate2.length() - 2);
                        String am_pm1 = stringDate2.substring(stringDate2.length() - 2, stringDate2.length());
                        tv_time.setText(time1 + " " + am_pm1);
                        tv_boarding_pont.setText(bookingConfirmedData.boardingPoint.name);
                        tv_drop_point.setText(bookingConfirmedData.dropPoint.name);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BookingComfirmedActivity.this);
                        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                        // The seat list shows every trip-chart entry of the booking, whatever its
                        // status.
                        TicketSeatAdapter ticketSeatAdapter = new TicketSeatAdapter(bookingConfirmedData.tripChart, BookingComfirmedActivity.this);
                        lv_seats.setLayoutManager(linearLayoutManager);
                        lv_seats.setAdapter(ticketSeatAdapter);

                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("hh:mm aa");
                        // The interchange window uses the same 12-hour pattern on the booking's
                        // change-station start and end timestamps. Each string is split into a
                        // clock part and a marker, and the parts are then joined into " (start to
                        // end)" below.
                        String interchnaeg_start_time = simpleDateFormat2.format(new Date(bookingConfirmedData.changeStationStartDate));
                        String interchnaeg_end_time = simpleDateFormat2.format(new Date(bookingConfirmedData.changeStationEndDate));

                        String starttime = interchnaeg_start_time.substring(0, interchnaeg_start_time.length() - 2);
                        String time_am_pm = interchnaeg_start_time.substring(interchnaeg_start_time.length() - 2, interchnaeg_start_time.length());
                        String endtime = interchnaeg_end_time.substring(0, interchnaeg_start_time.length() - 2);
                        String endtime_am_pm = interchnaeg_end_time.substring(interchnaeg_start_time.length() - 2, interchnaeg_end_time.length());

                        // Boarding and drop times are split the same way, so they can be shown
                        // next to the point names.
                        String boarding_point_time = simpleDateFormat2.format(new Date(bookingConfirmedData.boardingPoint.time));
                        String drop_point_time = simpleDateFormat2.format(new Date(bookingConfirmedData.dropPoint.time));
                        String boarding_point_time_word = boarding_point_time.substring(0, interchnaeg_start_time.length() - 2);
                        String boarding_point_am_pm = boarding_point_time.substring(interchnaeg_start_time.length() - 2, boarding_point_time.length());
                        String drop_point_point_time_word = drop_point_time.substring(0, interchnaeg_start_time.length() - 2);
                        String drop_point_am_pm = drop_point_time.substring(interchnaeg_start_time.length() - 2, drop_point_time.length());
                        // The interchange point is shown as "name, city" from changePoint. A null
                        // changePoint here throws, and the outer try then skips the rest of the
                        // method.
                        tv_interchange_point.setText(bookingConfirmedData.changePoint.name + ", " + bookingConfirmedData.changePoint.city);

                        ll_interchange1.setVisibility(View.VISIBLE);
                        ll_interchange2.setVisibility(View.VISIBLE);
                        ll_interchange3.setVisibility(View.VISIBLE);
                        // Markers are upper-cased only in the interchange window; the boarding and
                        // drop times are shown exactly as formatted.
                        txt_interchange_time.setText(" (" + starttime + " " + time_am_pm.toUpperCase() + " to " + endtime + " " + endtime_am_pm.toUpperCase() + ")");
                        txt_boarding_time.setVisibility(View.VISIBLE);
                        txt_drop_time.setVisibility(View.VISIBLE);
                        txt_boarding_time.setText(" (" + boarding_point_time_word + " " + boarding_point_am_pm + ")");
                        txt_drop_time.setText(" (" + drop_point_point_time_word + " " + drop_point_am_pm + ")");


                    } else {
                        tv_from_to.setText(bookingConfirmedData.boardingPoint.city + " to " + bookingConfirmedData.dropPoint.city);
                        SimpleDateFormat simpleDateFormat;
                        simpleDateFormat = new SimpleDateFormat(" dd MMMM yyyy");
                        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(" EE");
                        String date = simpleDateFormat.format(new Date(bookingConfirmedData.boardingPoint.time));
                        String day = simpleDateFormat1.format(new Date(bookingConfirmedData.boardingPoint.time));
                        tv_date.setText(date + " |" + day);
                        returnCouponDescription.setText(bookingConfirmedData.returnCouponDescription);
                        tv_ticket_status.setTextColor(getResources().getColor(R.color.Green));
                        tv_ticket_status.setBackgroundResource(R.drawable.confirm_textview_green);
                        tv_ticket_status.setText("  Confirmed  ");

                        if (bookingConfirmedData.busType != null)
                            tv_bus_type.setText(bookingConfirmedData.busType.name + "");
                        int ticketprice = 0;
                        for (int i = 0; i < bookingConfirmedData.tripChart.size(); i++) {
                            ticketprice = bookingConfirmedData.tripChart.get(i).paidAmount;
                        }
                        tv_ticket_price.setText("₹ " + bookingConfirmedData.price.paidAmount);
                        tv_pnr.setText(bookingConfirmedData.bookingCode);
                        SimpleDateFormat simpleDateFormat1_1 = new SimpleDateFormat("hh:mm aa");
                        String stringDate1 = simpleDateFormat1_1.format(new Date(bookingConfirmedData.boardingPoint.time));
                        String time1 = stringDate1.substring(0, stringDate1.length() - 2);
                        String am_pm1 = stringDate1.substring(stringDate1.length() - 2, stringDate1.length());
                        tv_time.setText(time1 + " " + am_pm1);
                        tv_boarding_pont.setText(bookingConfirmedData.boardingPoint.name);
                        tv_drop_point.setText(bookingConfirmedData.dropPoint.name);
                        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(BookingComfirmedActivity.this);
                        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
                        TicketSeatAdapter ticketSeatAdapter1 = new TicketSeatAdapter(bookingConfirmedData.tripChart, BookingComfirmedActivity.this);
                        lv_seats.setLayoutManager(linearLayoutManager1);
                        lv_seats.setAdapter(ticketSeatAdapter1);


                        // Direct trips have no interchange, so all three interchange rows and the
                        // inline boarding and drop times are hidden.
                        ll_interchange1.setVisibility(View.GONE);
                        ll_interchange2.setVisibility(View.GONE);
                        ll_interchange3.setVisibility(View.GONE);

                        txt_boarding_time.setVisibility(View.GONE);
                        txt_drop_time.setVisibility(View.GONE);

                    }

                    // Opens the in-app web page on a tracking URL built from the booking id plus
                    // an initiator query parameter.
                    tv_track_now.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(BookingComfirmedActivity.this, GlobalWebPageActivity.class);
                            intent.putExtra("url", "http://tracer.travelco.example/customerTracking/" + bookingConfirmedData.id + "?initiator=B2CANDROID");
                            startActivity(intent);

                        }
                    });

                    // Both share buttons log the same referral_code_share event to Firebase,
                    // MoEngage and AppsFlyer. Each SDK call has its own try, so one failing does
                    // not stop the others or the share itself. The two buttons differ only in the
                    // type passed to createlink.
                    btn_booking_whatsapp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            try {
                                Bundle bundle = new Bundle();
                                bundle.putString("referral_code", StaticFields.USER_REFERRAL);
                                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(BookingComfirmedActivity.this);
                                mFirebaseAnalytics.logEvent("referral_code_share", bundle);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                Properties properties = new Properties();
                                properties.addAttribute("referral_code", StaticFields.USER_REFERRAL);
                                MoEHelper.getInstance(BookingComfirmedActivity.this).trackEvent("referral_code_share", properties);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                Map<String, Object> eventValue1 = new HashMap<String, Object>();
                                eventValue1.put("referral_code", StaticFields.USER_REFERRAL);


                                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "referral_code_share", eventValue1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Any type other than "all" makes createlink restrict the share intent
                            // to a single package.
                            createlink("whatsapp");
                        }
                    });


                    btn_booking_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            try {
                                Bundle bundle = new Bundle();
                                bundle.putString("referral_code", StaticFields.USER_REFERRAL);
                                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(BookingComfirmedActivity.this);
                                mFirebaseAnalytics.logEvent("referral_code_share", bundle);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                Properties properties = new Properties();
                                properties.addAttribute("referral_code", StaticFields.USER_REFERRAL);
                                MoEHelper.getInstance(BookingComfirmedActivity.this).trackEvent("referral_code_share", properties);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                Map<String, Object> eventValue1 = new HashMap<String, Object>();
                                eventValue1.put("referral_code", StaticFields.USER_REFERRAL);


                                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "referral_code_share", eventValue1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // "all" makes createlink open a general chooser for plain-text
                            // sharing.
                            createlink("all");
                        }
                    });

                    // The success dialog is built here but shown only after the analytics calls
                    // and the GIF load below are set up. It is not cancelable, so back presses do
                    // not close it; the delayed runnable posted later is what dismisses it.
                    final Dialog dialog = new Dialog(BookingComfirmedActivity.this, R.style.my_dialog);
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.setContentView(R.layout.a_bookin_confirmed_dialog);
                    dialog.setCancelable(false);
                    // The booking_confirmed bundle mixes values from the booking with search
                    // values from StaticFields and HomeFragment.finalData. It therefore reflects
                    // whatever those statics held when this screen opened. Numeric amounts are
                    // sent as strings by appending an empty string.
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("from_city", StaticFields.BOOKING_fromCity);
                        bundle.putString("to_city", StaticFields.BOOKING_toCity);
                        bundle.putString("from_station", StaticFields.BOARDING_POINT);
                        bundle.putString("to_station", StaticFields.DROP_POINT);
                        bundle.putString("trip_date", HomeFragment.finalData);
                        bundle.putString("bus_type", StaticFields.bookingBuses.type);
                        bundle.putString("booking_amount", bookingConfirmedData.price.totalPrice + "");
                        bundle.putString("zingcash_value", bookingConfirmedData.price.zingCashDiscount + "");
                        bundle.putString("paid_amount", bookingConfirmedData.price.paidAmount + "");
                        bundle.putString("mobile_number", bookingConfirmedData.mobileNo + "");
                        bundle.putString("email", bookingConfirmedData.email + "");
                        bundle.putString("status", bookingConfirmedData.status + "");
                        bundle.putString("service_name", StaticFields.SERVICE_NAME);
                        bundle.putString("connection_name", StaticFields.CONNECTION_NAME);
                        bundle.putString("climes_amount", StaticFields.CLIMES_VALUE + "");
                        bundle.putString("coupn_value", bookingConfirmedData.price.couponValue + "");
                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(BookingComfirmedActivity.this);
                        mFirebaseAnalytics.logEvent("booking_confirmed", bundle);

                        // A second Firebase event in e-commerce form. item_id is the trip id,
                        // item_name is "from - to", price is the paid amount as a double, and
                        // quantity is the number of trip-chart entries; for example, three seats
                        // send 3.
                        Bundle bundleAddToCart=new Bundle();

                        bundleAddToCart.putString("item_id",StaticFields.BOOKING_tripId);

                        bundleAddToCart.putString("item_name",StaticFields.BOOKING_fromCity + " - " + StaticFields.BOOKING_toCity);

                        bundleAddToCart.putString("item_category", HomeFragment.finalData);

                        // The variant is "AC" or "Non AC", taken from the bus type's isAc flag.
                        if (!bookingConfirmedData.busType.isAc)
                            bundleAddToCart.putString("item_variant", "Non AC");
                        else
                            bundleAddToCart.putString("item_variant", "AC");

                        bundleAddToCart.putString("item_brand",StaticFields.bookingBuses.type);

                        bundleAddToCart.putDouble("price",bookingConfirmedData.price.paidAmount);
                        bundleAddToCart.putString("currency","INR");


                        bundleAddToCart.putLong("quantity",bookingConfirmedData.tripChart.size());

                        FirebaseAnalytics.getInstance(this).logEvent("ecommerce_purchase",bundleAddToCart);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The same sixteen attributes go to MoEngage as one chained Properties object.
                    try {
                        Properties properties = new Properties();
                        properties.addAttribute("from_city", StaticFields.BOOKING_fromCity)
                                .addAttribute("to_city", StaticFields.BOOKING_toCity)
                                .addAttribute("from_station", StaticFields.BOARDING_POINT)
                                .addAttribute("to_station", StaticFields.DROP_POINT)
                                .addAttribute("trip_date", HomeFragment.finalData)
                                .addAttribute("bus_type", StaticFields.bookingBuses.type)
                                .addAttribute("booking_amount", bookingConfirmedData.price.totalPrice + "")
                                .addAttribute("zingcash_value", bookingConfirmedData.price.zingCashDiscount + "")
                                .addAttribute("paid_amount", bookingConfirmedData.price.paidAmount + "")
                                .addAttribute("mobile_number", bookingConfirmedData.mobileNo + "")
                                .addAttribute("email", bookingConfirmedData.email + "")
                                .addAttribute("status", bookingConfirmedData.status + "")
                                .addAttribute("service_name", StaticFields.SERVICE_NAME)
                                .addAttribute("connection_name", StaticFields.CONNECTION_NAME)
                                .addAttribute("climes_amount", StaticFields.CLIMES_VALUE + "")
                                .addAttribute("coupn_value", bookingConfirmedData.price.couponValue + "");
                        MoEHelper.getInstance(BookingComfirmedActivity.this).trackEvent("booking_confirmed", properties);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The same sixteen keys go to AppsFlyer as a map, again with string values.
                    try {
                        Map<String, Object> eventValue = new HashMap<String, Object>();
                        eventValue.put("from_city", StaticFields.BOOKING_fromCity);
                        eventValue.put("to_city", StaticFields.BOOKING_toCity);
                        eventValue.put("from_station", StaticFields.BOARDING_POINT);
                        eventValue.put("to_station", StaticFields.DROP_POINT);
                        eventValue.put("trip_date", HomeFragment.finalData);
                        eventValue.put("bus_type", StaticFields.bookingBuses.type);
                        eventValue.put("booking_amount", bookingConfirmedData.price.totalPrice + "");
                        eventValue.put("zingcash_value", bookingConfirmedData.price.zingCashDiscount + "");
                        eventValue.put("paid_amount", bookingConfirmedData.price.paidAmount + "");
                        eventValue.put("mobile_number", bookingConfirmedData.mobileNo + "");
                        eventValue.put("email", bookingConfirmedData.email + "");
                        eventValue.put("status", bookingConfirmedData.status + "");
                        eventValue.put("service_name", StaticFields.SERVICE_NAME);
                        eventValue.put("connection_name", StaticFields.CONNECTION_NAME);
                        eventValue.put("climes_amount", StaticFields.CLIMES_VALUE + "");
                        eventValue.put("coupn_value", bookingConfirmedData.price.couponValue + "");

                        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "booking_confirmed", eventValue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The Facebook app-event logger gets a Purchase event carrying the paid amount
                    // as a string and INR as the currency.
                    try {
                        AppEventsLogger logger = AppEventsLogger.newLogger(BookingComfirmedActivity.this);
                        Bundle params = new Bundle();
                        params.putString("value", bookingConfirmedData.price.paidAmount + "");
                        params.putString("currency", "INR");
                        logger.logEvent("Purchase", params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // af_purchase and the af_travel_booking event below carry the same travel
                    // fields, and the latter adds af_order_id. Departure and arrival are 12-hour
                    // clock times, and travel start and end are yyyy-MM-dd dates. Quantity is the
                    // seat-entry count, revenue the paid amount and price the total price, and
                    // these numbers stay numeric here.
                    try {
                        Map<String, Object> eventValue5 = new HashMap<String, Object>();
                        eventValue5.put("af_content_id", bookingConfirmedData.bookingCode);
                        eventValue5.put("af_content", StaticFields.SERVICE_NAME);
                        eventValue5.put("af_content_type", StaticFields.CONNECTION_NAME);
                        eventValue5.put("af_customer_user_id", StaticFields.cuid);

                        eventValue5.put("af_departing_departure_date", new SimpleDateFormat("hh:mm aa").format(new Date(bookingConfirmedData.boardingPoint.time)));
                        eventValue5.put("af_departing_arrival_date", new SimpleDateFormat("hh:mm aa").format(new Date(bookingConfirmedData.dropPoint.time)));
                        eventValue5.put("af_destination_a", StaticFields.BOOKING_toCity);
                        eventValue5.put("af_quantity", bookingConfirmedData.tripChart.size());
                        eventValue5.put("af_travel_start", new SimpleDateFormat("yyyy-MM-dd").format(new Date(bookingConfirmedData.boardingPoint.time)));
                        eventValue5.put("af_travel_end", new SimpleDateFormat("yyyy-MM-dd").format(new Date(bookingConfirmedData.dropPoint.time)));
                        eventValue5.put("af_revenue", bookingConfirmedData.price.paidAmount);
                        eventValue5.put("af_price", bookingConfirmedData.price.totalPrice);


                        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_purchase", eventValue5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        Map<String, Object> eventValue5 = new HashMap<String, Object>();
                        eventValue5.put("af_order_id", bookingConfirmedData.bookingCode);
                        eventValue5.put("af_content_id", bookingConfirmedData.bookingCode);
                        eventValue5.put("af_content", StaticFields.SERVICE_NAME);
                        eventValue5.put("af_customer_user_id", StaticFields.cuid);
                        eventValue5.put("af_content_type", StaticFields.CONNECTION_NAME);
                        eventValue5.put("af_departing_departure_date", new SimpleDateFormat("hh:mm aa").format(new Date(bookingConfirmedData.boardingPoint.time)));
                        eventValue5.put("af_departing_arrival_date", new SimpleDateFormat("hh:mm aa").format(new Date(bookingConfirmedData.dropPoint.time)));
                        eventValue5.put("af_destination_a", StaticFields.BOOKING_toCity);
                        eventValue5.put("af_quantity", bookingConfirmedData.tripChart.size());
                        eventValue5.put("af_travel_start", new SimpleDateFormat("yyyy-MM-dd").format(new Date(bookingConfirmedData.boardingPoint.time)));
                        eventValue5.put("af_travel_end", new SimpleDateFormat("yyyy-MM-dd").format(new Date(bookingConfirmedData.dropPoint.time)));
                        eventValue5.put("af_revenue", bookingConfirmedData.price.paidAmount);
                        eventValue5.put("af_price", bookingConfirmedData.price.totalPrice);
                        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_travel_booking", eventValue5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // The GIF view is looked up in the dialog's layout, not the activity's.
                    ImageView gifImage = (ImageView) dialog.findViewById(R.id.iv_booking_gif);


                    // setLoopCount(1) plays the success animation once. Both callbacks return
                    // false, so Glide still sets the drawable into the image view, or handles the
                    // failure itself.
                    Glide.with(BookingComfirmedActivity.this)
                        .asGif()
                        .load(R.drawable.a_booking_success_gif)
                        .addListener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                resource.setLoopCount(1);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(gifImage);

                // A main-looper handler closes the success dialog 3000 ms after it is posted. The
                // isShowing check skips the dismiss if the dialog is already gone.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }, 3000);

                dialog.show();


                // Cancel flow. Without a loaded policy, it asks for the policy again and tells the
                // user to retry. Otherwise it copies every seat whose trimmed status equals
                // CONFIRMED, ignoring case, into a new list and sums their paid amounts. It then
                // opens a dialog that lists those seats with the refund that applies.
                ll_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override


                    public void onClick(View v) {
                        if (!policyLoaded) {
                            getCancellationPolicy();
                            Toast.makeText(BookingComfirmedActivity.this, "Loading cancellation policy, Please Try Again", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Copies, not the original entries, go to the cancel adapter. The dialog
                        // thus works on its own list, and the booking's tripChart is changed only
                        // after the server replies.
                        List<TripChart> seatList = new ArrayList<>();
                        int ticketPriceToCancel = 0;
                        for (int i = 0; i < bookingConfirmedData.tripChart.size(); i++) {
                            if (bookingConfirmedData.tripChart.get(i).status.trim().equalsIgnoreCase("CONFIRMED")) {
                                TripChart tripChart = new TripChart();
                                tripChart.status = bookingConfirmedData.tripChart.get(i).status;
                                tripChart.name = bookingConfirmedData.tripChart.get(i).name;
                                tripChart.gender = bookingConfirmedData.tripChart.get(i).gender;
                                tripChart.id = bookingConfirmedData.tripChart.get(i).id;
                                tripChart.tripChartCode = bookingConfirmedData.tripChart.get(i).tripChartCode;
                                tripChart.seatLabel = bookingConfirmedData.tripChart.get(i).seatLabel;
                                tripChart.paidAmount = bookingConfirmedData.tripChart.get(i).paidAmount;
                                ticketPriceToCancel = ticketPriceToCancel + bookingConfirmedData.tripChart.get(i).paidAmount;
                                seatList.add(tripChart);
                            }
                        }

                        final Dialog cancel_dialog = new Dialog(BookingComfirmedActivity.this, R.style.my_dialog);
                        cancel_dialog.getWindow().setGravity(Gravity.BOTTOM);
                        cancel_dialog.setContentView(R.layout.a_cancel_seat_dialog);

                        // The disclaimer view is published into a static field of TicketActivity
                        // and also remembered locally, so onDestroy can release it.
                        TicketActivity.tv_cancel_disclaimer = cancel_dialog.findViewById(R.id.tv_cancel_disclaimer);
                        cancelDisclaimerView = TicketActivity.tv_cancel_disclaimer;

                        // The refund percentage is 100 minus TicketActivity.deduction, and the
                        // arithmetic is integer, so the result is truncated. With a deduction of
                        // 25 and 1199 confirmed rupees, (75 * 1199) / 100 = 89925 / 100 = 899. The
                        // product stays inside int range only while the summed amount is below
                        // about 21 million. The deduction is what this booking's
                        // getCancellationPolicy response stored.
                        int refundAmount = ((100 - TicketActivity.deduction) * ticketPriceToCancel) / 100;
                        // The text states both the refund percentage and the amount from the
                        // computation above, for example "75% Refund" and "Rs.899" for the numbers
                        // given there.
                        TicketActivity.tv_cancel_disclaimer.setText("This booking is eligible for a " + (100 - TicketActivity.deduction) + "% Refund. " + " Rs." + refundAmount + " will be refunded back to your source account");
                        RecyclerView rv_confirmed_seat = cancel_dialog.findViewById(R.id.rv_confirmed_seat);
                        // A divider is added on every open, but each open also inflates a new
                        // dialog and RecyclerView, so dividers do not pile up.
                        rv_confirmed_seat.addItemDecoration(new DividerItemDecoration(BookingComfirmedActivity.this, DividerItemDecoration.HORIZONTAL));

                        ImageView iv_close_dialog = cancel_dialog.findViewById(R.id.iv_close_dialog);
                        Button bt_cancel_button = cancel_dialog.findViewById(R.id.bt_cancel_button);

                        TextView tv_dismiss = cancel_dialog.findViewById(R.id.tv_dismiss);
                        // The close icon and the dismiss text only close the dialog. Seats already
                        // picked stay in the static selection list.
                        iv_close_dialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancel_dialog.dismiss();
                            }
                        });
                        tv_dismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancel_dialog.dismiss();
                            }
                        });
                        // Confirm sends the cancel request only when the static seatsToCancel list
                        // holds at least one trip-chart code; otherwise it shows a prompt. This
                        // activity only reads and clears that list. The body is the booking code
                        // plus a JSON array of the selected codes, so two picked seats send an
                        // array of two strings.
                        bt_cancel_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (TicketSeatCancellationAdapter.seatsToCancel != null && TicketSeatCancellationAdapter.seatsToCancel.size() > 0)
                                    try {
                                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(BookingComfirmedActivity.this);
                                        mFirebaseAnalytics.logEvent("confirm_cancel_booking", null);
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("bookingCode", bookingConfirmedData.bookingCode);
                                        jsonObject.put("tripChartCode", new JSONArray(TicketSeatCancellationAdapter.seatsToCancel));
                                        RequestQueue queue = getRequestQueue();
                                        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.travelco.example/v1/booking/cancel", jsonObject, new Response.Listener<JSONObject>() {
                                            @Override
                                            public void onResponse(JSONObject response) {
                                                Log.e("Cancelation Response", "onResponse: " + response.toString());
                                                for (int i = 0; i < TicketSeatCancellationAdapter.seatsToCancel.size(); i++) {
                                                    for (int j = 0; j < bookingConfirmedData.tripChart.size(); j++) {
                                                        if (bookingConfirmedData.tripChart.get(j).tripChartCode.equalsIgnoreCase(TicketSeatCancellationAdapter.seatsToCancel.get(i))) {
                                                            bookingConfirmedData.tripChart.remove(j);
                                                        }
                                                    }
                                                }
                                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BookingComfirmedActivity.this);
                                                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                                                TicketSeatAdapter ticketSeatAdapter = new TicketSeatAdapter(bookingConfirmedData.tripChart, BookingComfirmedActivity.this);
                                                lv_seats.setLayoutManager(linearLayoutManager);
                                                lv_seats.setAdapter(ticketSeatAdapter);
                                                // An empty tripChart after removal means every seat
                                                // is gone, so cancel and tracking are hidden and the
                                                // status chip turns red.
                                                if (bookingConfirmedData.tripChart.size() == 0) {
                                                    ll_cancel.setVisibility(View.GONE);
                                                    tv_ticket_status.setBackgroundResource(R.drawable.confirm_textview_red);
                                                    tv_ticket_status.setText("  Cancelled  ");
                                                    tv_ticket_status.setTextColor(Color.parseColor("#FF4D4D"));
                                                    tv_track_now.setVisibility(View.GONE);
                                                }

                                                // In the shared history list the booking is first
                                                // set to CANCELLED, and every selected seat is
                                                // marked CANCELLED. Any seat still CONFIRMED sets
                                                // the booking back to CONFIRMED. For example,
                                                // cancelling one of three confirmed seats leaves the
                                                // booking CONFIRMED and the cancel button visible.
                                                if (StaticFields.bookingHistoryDataList != null) {

                                                    for (int i = 0; i < StaticFields.bookingHistoryDataList.size(); i++) {
                                                        if (StaticFields.bookingHistoryDataList.get(i).bookingCode.equalsIgnoreCase(bookingConfirmedData.bookingCode)) {
                                                            StaticFields.bookingHistoryDataList.get(i).status = "CANCELLED";
                                                            for (int j = 0; j < StaticFields.bookingHistoryDataList.get(i).tripChart.size(); j++) {
                                                                for (int k = 0; k < TicketSeatCancellationAdapter.seatsToCancel.size(); k++) {
                                                                    if (StaticFields.bookingHistoryDataList.get(i).tripChart.get(j).tripChartCode.equalsIgnoreCase(TicketSeatCancellationAdapter.seatsToCancel.get(k))) {
                                                                        StaticFields.bookingHistoryDataList.get(i).tripChart.get(j).status = "CANCELLED";
                                                                    }
                                                                }
                                                            }
                                                            // allCancelled starts at 1 and drops to 0 on the
                                                            // first remaining CONFIRMED seat. It also decides
                                                            // which of this screen's buttons stay visible.
                                                            int allCancelled = 1;
                                                            for (int j = 0; j < StaticFields.bookingHistoryDataList.get(i).tripChart.size(); j++) {
                                                                if (StaticFields.bookingHistoryDataList.get(i).tripChart.get(j).status.equalsIgnoreCase("CONFIRMED")) {
                                                                    StaticFields.bookingHistoryDataList.get(i).status = "CONFIRMED";
                                                                    allCancelled = 0;
                                                                }
                                                            }
                                                            if (allCancelled != 0) {
                                                                ll_cancel.setVisibility(View.GONE);
                                                                tv_track_now.setVisibility(View.GONE);
                                                                tv_track_now.setText("Book again");
                                                            } else {
                                                                ll_cancel.setVisibility(View.VISIBLE);
                                                            }

                                                        }
                                                    }
                                                }
                                                // The upcoming list gets the same status rewrite,
                                                // without touching this screen's buttons.
                                                if (StaticFields.upcomingList != null) {
                                                    for (int i = 0; i < StaticFields.upcomingList.size(); i++) {
                                                        if (StaticFields.upcomingList.get(i).bookingCode.equalsIgnoreCase(bookingConfirmedData.bookingCode)) {
                                                            StaticFields.upcomingList.get(i).status = "CANCELLED";
                                                            for (int j = 0; j < StaticFields.upcomingList.get(i).tripChart.size(); j++) {
                                                                for (int k = 0; k < TicketSeatCancellationAdapter.seatsToCancel.size(); k++) {
                                                                    if (StaticFields.upcomingList.get(i).tripChart.get(j).tripChartCode.equalsIgnoreCase(TicketSeatCancellationAdapter.seatsToCancel.get(k))) {
                                                                        StaticFields.upcomingList.get(i).tripChart.get(j).status = "CANCELLED";
                                                                    }
                                                                }
                                                            }
                                                            for (int j = 0; j < StaticFields.upcomingList.get(i).tripChart.size(); j++) {
                                                                if (StaticFields.upcomingList.get(i).tripChart.get(j).status.equalsIgnoreCase("CONFIRMED")) {
                                                                    StaticFields.upcomingList.get(i).status = "CONFIRMED";
                                                                }
                                                            }

                                                        }

                                                    }
                                                }
                                                // Any entries still in tripChart whose codes match
                                                // the selection are marked CANCELLED as well.
                                                for (int i = 0; i < TicketSeatCancellationAdapter.seatsToCancel.size(); i++) {
                                                    for (int j = 0; j < bookingConfirmedData.tripChart.size(); j++) {
                                                        if (bookingConfirmedData.tripChart.get(j).tripChartCode.equalsIgnoreCase(TicketSeatCancellationAdapter.seatsToCancel.get(i))) {
                                                            bookingConfirmedData.tripChart.get(j).status = "CANCELLED";
                                                            Log.e("TAG", "onResponse:CANCELLED ");
                                                        }
                                                    }
                                                }
                                                // The static selection is cleared so the next cancel
                                                // dialog starts empty, then this dialog closes.
                                                TicketSeatCancellationAdapter.seatsToCancel.clear();
                                                cancel_dialog.dismiss();
                                                Toast.makeText(BookingComfirmedActivity.this, "Cancellation Successful", Toast.LENGTH_SHORT).show();


                                                // The refund computed when the dialog opened is
                                                // reported to AppsFlyer as negative revenue text; a
                                                // refund of 899 is sent as "-899".
                                                try {
                                                    Map<String, Object> eventValue6 = new HashMap<String, Object>();
                                                    eventValue6.put("af_revenue", "-" + refundAmount);
                                                    eventValue6.put("af_content_id", bookingConfirmedData.bookingCode);
                                                    eventValue6.put("af_currency", "INR");


                                                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "cancel_purchase", eventValue6);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }


                                            }
                                        }, new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                Log.e("Cancelation Error", "onErrorResponse: " + error.toString());
                                                cancel_dialog.dismiss();
                                            }
                                        }) {
                                            @Override
                                            public Map<String, String> getHeaders() throws AuthFailureError {
                                                HashMap<String, String> headers = new HashMap<String, String>();
                                                headers.put("Content-Type", "application/json");
                                                headers.put("Accept", "application/json");
                                                headers.put("Authorization", "Bearer " + StaticFields.token);
                                                headers.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                                                return headers;
                                            }
                                        };
                                        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                        queue.add(jsonObjectRequest);
                                    } catch (Exception e) {
                                        Log.e("JSON Exception", "onClick: " + e.toString());
                                    }
                                else
                                    Toast.makeText(BookingComfirmedActivity.this, "Select Seats to cancel", Toast.LENGTH_SHORT).show();
                            }
                        });
                        // The cancel list is bound after all listeners are set. setHasFixedSize
                        // tells RecyclerView that changes to its items do not resize it.
                        rv_confirmed_seat.setHasFixedSize(true);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BookingComfirmedActivity.this);
                        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                        TicketSeatCancellationAdapter ticketSeatCancellationAdapter = new TicketSeatCancellationAdapter(seatList);
                        rv_confirmed_seat.setLayoutManager(linearLayoutManager);
                        rv_confirmed_seat.setAdapter(ticketSeatCancellationAdapter);
                        // A transparent window background lets the layout's own shape show
                        // through. With setCancelable(false), back presses and outside taps leave
                        // the dialog open.
                        cancel_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        cancel_dialog.setCancelable(false);
                        cancel_dialog.show();
                    }
                });
            } else {
                // A booking without a name is handled like a missing one: SplashActivity is
                // started with CLEAR_TOP, and this activity does not finish itself here.
                Log.e(TAG, "setData: CONFIRMEDBOOKING 1");
                Intent intent = new Intent(BookingComfirmedActivity.this, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else {
            Log.e(TAG, "setData: CONFIRMEDBOOKING 2");
            Intent intent = new Intent(BookingComfirmedActivity.this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    } catch(
    Exception e)

    {
        e.printStackTrace();
    }

}

    /**
     * Builds a short referral link and shares a message that contains it. Type "all" opens a
     * general chooser; any other value limits the send intent to one fixed package before wrapping
     * it in a chooser.
     */
    public void createlink(final String type){
        Log.e("main","create link ");

        // This first link points at a fixed refer page and is only logged. The link that gets
        // shared comes from the long link built next.
        final DynamicLink dynamicLink1 = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse("https://www.travelco.example/refer"))
                .setDynamicLinkDomain("links.travelco.example")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                .buildDynamicLink();

        Uri dynamicLinkUri = dynamicLink1.getUri();
        Log.e("main","  Long refer " + dynamicLink1.getUri());

        // The long link carries the user's referral code between asterisks inside the deep link,
        // plus this app's package name and social-preview title, description and image parameters.
        // Firebase shortens it asynchronously below.
        String refer = "https://links.travelco.example/?link=https://www.travelco.example/refer*"+StaticFields.USER_REFERRAL+"*&apn="+
                getPackageName()+
                "&st=travelco&sd=Changing the way India travels&si=http://www.travelco.example/static/images/logo-512.png";

        // The completion listener is registered with this activity, so the Tasks API drops it when
        // the activity stops. A short link that finishes after that point shares nothing.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(refer))
                .buildShortDynamicLink()
                .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            // Short link created

                            Uri shortLink = task.getResult().getShortLink();
                            Uri flowchartLink = task.getResult().getPreviewLink();

                            Log.e("main ", "short link " + shortLink.toString());
                            Log.e("main ", "short link " + flowchartLink.toString());

                            // The message embeds the referral bonus amount from StaticFields, the
                            // short link and the user's referral code.
                            String msg1="Hey! I am sending you Rs. " + StaticFields.referralBonus+" for your next bus ticket/travel with travelco. "+
                                    "Download the travelco app using "+shortLink.toString()+" and use this code '"+StaticFields.USER_REFERRAL+"' to get up to Rs. 200 OFF";

                            if (type.equals("all")){
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, msg1);
                                sendIntent.setType("text/plain");

                                startActivity(Intent.createChooser(sendIntent, "Refer Using"));
                            }
                            else {
                                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.setPackage("com.whatsapp");
                                sendIntent.putExtra(Intent.EXTRA_TEXT, msg1);
                                startActivity(Intent.createChooser(sendIntent, "Share with"));

                            }

                        } else {
                            // A failure is only logged; the user gets no message.
                            Log.e("main", " error " + task.getException());
                        }
                    }
                });



    }

    /**
     * Binds every view the screen uses and wires the back, coupon-details and return-booking
     * buttons. It must run before setData, which writes to these fields. The cancel button starts
     * visible and the chat button hidden.
     */
    private void initUI() {

        tv_from_to = (TextView) findViewById(R.id.tv_from_to);
        tv_ticket_status = (TextView) findViewById(R.id.tv_ticket_status);
        tv_bus_type = (TextView) findViewById(R.id.tv_bus_type);
        tv_ticket_price = (TextView) findViewById(R.id.tv_ticket_price1);
        tv_pnr = (TextView) findViewById(R.id.tv_pnr);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_boarding_pont = (TextView) findViewById(R.id.tv_boarding_pont);
        tv_drop_point = (TextView) findViewById(R.id.tv_drop_point);
        lv_seats = findViewById(R.id.lv_seats);
        tv_track_now = (TextView) findViewById(R.id.tv_track_now);
        ll_cancel = (MaterialButton) findViewById(R.id.ll_cancel);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_back_button = findViewById(R.id.tv_back_button);
        ll_interchange1 = (LinearLayout) findViewById(R.id.ll_interchange1);
        ll_interchange2 = (LinearLayout) findViewById(R.id.ll_interchange2);
        ll_interchange3 = (LinearLayout) findViewById(R.id.ll_interchange3);
        tv_interchange_point = (TextView) findViewById(R.id.tv_interchange_point);
        btn_booking_whatsapp = findViewById(R.id.btn_booking_whatsapp);
        btn_booking_share = findViewById(R.id.btn_booking_share);
        txt_interchange_time = findViewById(R.id.txt_interchange_time);
        txt_boarding_time = findViewById(R.id.txt_boarding_time);
        txt_drop_time = findViewById(R.id.txt_drop_time);
        btn_booking_booknow = findViewById(R.id.btn_booking_booknow);
        txt_booking_viewdetails = findViewById(R.id.txt_booking_viewdetails);
        returnCouponDescription = findViewById(R.id.returnCouponDescription);
        fab_whatsapp_chat=findViewById(R.id.fab_whatsapp_chat);
        ll_cancel.setVisibility(View.VISIBLE);
        fab_whatsapp_chat.setVisibility(View.GONE);

        tv_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through onBackPressed, which reloads history and navigates home
                // instead of just closing this screen.
                BookingComfirmedActivity.this.onBackPressed();
            }
        });

        txt_booking_viewdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the return coupon named by this booking; the dialog appears only once
                // that response arrives.
                termandcondition(bookingConfirmedData.returnJourneyCouponCode);

            }
        });


        btn_booking_booknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The return-booking tap logs one return_journey_book_click event with the
                // searched cities and date to Firebase, MoEngage and AppsFlyer, each guarded on
                // its own.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("from_city", StaticFields.BOOKING_fromCity);
                    bundle.putString("to_city", StaticFields.BOOKING_toCity);
                    bundle.putString("trip_date", HomeFragment.finalData);

                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(BookingComfirmedActivity.this);
                    mFirebaseAnalytics.logEvent("return_journey_book_click", bundle);
                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    Properties properties = new Properties();
                    properties.addAttribute("from_city", StaticFields.BOOKING_fromCity)
                            .addAttribute("to_city", StaticFields.BOOKING_toCity)
                            .addAttribute("trip_date", HomeFragment.finalData);


                    MoEHelper.getInstance(BookingComfirmedActivity.this).trackEvent("return_journey_book_click", properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("from_city", StaticFields.BOOKING_fromCity);
                    eventValue.put("to_city", StaticFields.BOOKING_toCity);
                    eventValue.put("trip_date", HomeFragment.finalData);


                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "return_journey_book_click", eventValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reverses the booked route for the home search. The drop point's city and state
                // become the origin, and the boarding point's city and state become the
                // destination, so a trip from "A, X" to "B, Y" prefills "B, Y" to "A, X".
                StaticFields.RETURN = "return";
                StaticFields.RETURN_FROM = bookingConfirmedData.dropPoint.city + ", " + bookingConfirmedData.dropPoint.state;
                StaticFields.RETURN_TO = bookingConfirmedData.boardingPoint.city + ", " + bookingConfirmedData.boardingPoint.state;
                Intent intent = new Intent(BookingComfirmedActivity.this, HomeActivity.class);
                startActivity(intent);

                // finish closes this screen, so going back from HomeActivity does not return to
                // the confirmation.
                finish();
            }
        });


    }

    /**
     * Clears the static seat-selection lists left over from booking, so a new booking starts
     * fresh, then loads the booking history. super.onBackPressed is not called. This screen closes
     * only when that request's callbacks start HomeActivity or LoginActivity and finish it.
     */
    @Override
    public void onBackPressed() {

        if (BookSeatsActivity.selectedSeatNumber != null)
            BookSeatsActivity.selectedSeatNumber.clear();
        if (BookSeatsActivity.selectedSeatNumberConnecting != null)
            BookSeatsActivity.selectedSeatNumberConnecting.clear();
        if (StaticFields.seatChartIdList != null)
            StaticFields.seatChartIdList.clear();
        if (StaticFields.seatChartIdList != null)
            StaticFields.seatChartIdList.clear();
        if (StaticFields.seatChartIdListConnecting != null)
            StaticFields.seatChartIdListConnecting.clear();
        if (BookSeatsActivity.seatChartPriceArrayListCoonecting != null)
            BookSeatsActivity.seatChartPriceArrayListCoonecting.clear();
        Log.e(TAG, "setData: CONFIRMEDBOOKING 3");
        hitHistoryUrl("https://www.travelco.example/v1/user/booking", StaticFields.token);
    }

    /**
     * Creates the shared static queue on the first call. Later calls, from this or any other
     * instance, return the same queue.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        return requestQueue;
    }

    /**
     * Releases the static disclaimer pointer only when it still refers to the view this instance
     * set, so a view published later by another screen is kept.
     */
    @Override
    protected void onDestroy() {
        if (cancelDisclaimerView != null && TicketActivity.tv_cancel_disclaimer == cancelDisclaimerView)
            TicketActivity.tv_cancel_disclaimer = null;
        cancelDisclaimerView = null;
        super.onDestroy();
    }

    /**
     * Always writes a marker, so a recreated instance receives a non-null bundle and
     * onRestoreInstanceState takes its restart path.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("state", true);
    }

    /**
     * A restored instance does not re-render the booking. It starts SplashActivity in a new task
     * that clears the existing one.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            Log.e(TAG, "setData: CONFIRMEDBOOKING 4");
            Intent intent = new Intent(BookingComfirmedActivity.this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Fetches the coupon by code with a GET that sends no auth headers. On an ok status it reads
     * code, description, type and value from the first data element, plus an optional image link.
     * It also reads every sentence from every element into termnconditionArrayList, then calls
     * showDialog. A non-ok status shows nothing, and an HTTP failure shows a retry toast.
     */
    public void termandcondition(String rtncode) {


        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://www.travelco.example/v1/coupon/fetchcoupons?couponCode=" + rtncode,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {

                            // Cleared before parsing, so repeated taps do not append duplicate
                            // sentences.
                            termnconditionArrayList.clear();
                            JSONObject jsonObject = new JSONObject(response);
                            String couponcode;
                            String couponcodedescripion;
                            String couponcodetype;
                            String termncondition;
                            String couponvalue;
                            String couponlink="";

                            if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {
                                JSONArray data = jsonObject.getJSONArray("data");
                                JSONObject jsonObject1 = data.getJSONObject(0);
                                couponcode = jsonObject1.getString("couponCode");
                                couponcodedescripion = jsonObject1.getString("description");
                                couponcodetype = jsonObject1.getString("couponType");
                                couponvalue=jsonObject1.getString("couponValue");

                                // The first coupon is checked for the key before it is read.
                                if (jsonObject1.has("couponLink")){
                                    if (!jsonObject1.getString("couponLink").equals(""))
                                    couponlink=jsonObject1.getString("couponLink");
                                    else
                                        couponlink="";

                                }
                                else {
                                    couponlink="";
                                }

                                // termncondition ends as the first sentence of the last element
                                // with a non-empty sentence list. With data
                                // [{sentences:[a,b]},{sentences:[c]}] the list gets a, b, c and
                                // termncondition is c. An empty data array has already thrown at
                                // getJSONObject(0) and is caught below.
                                termncondition = "";

                                for (int i = 0; i < data.length(); i++) {
                                    JSONArray dataArray = data.getJSONObject(i).getJSONArray("sentences");
                                    for (int j = 0; j < dataArray.length(); j++) {
                                        termncondition = dataArray.getString(0);
                                        Termncondition termncondition1 = new Termncondition();
                                        termncondition1.setTnc(dataArray.getString(j));
                                        termnconditionArrayList.add(termncondition1);
                                    }
                                }


                                // showDialog receives that last-read sentence as the dialog's
                                // heading description.
                                showDialog(couponcode, couponcodedescripion, couponcodetype, termncondition, couponvalue,couponlink);


                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(BookingComfirmedActivity.this, "Slow internet,Please Try Again", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();


                return params;
            }
        };

        RequestQueue queue = getRequestQueue();

        // A 500000 ms initial timeout, which is 500 seconds, with Volley's default retry count and
        // backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }

    /**
     * Shows a bottom-anchored, full-width coupon sheet with the code and a copy button, the
     * description, the passed sentence and a collapsible list of all terms. An empty couponlink
     * hides the image card and shows an alternative close button; otherwise Glide loads the image
     * from the link. Opening the sheet logs return_journey_coupon_click to three SDKs.
     */
    public void showDialog(final String couponcode, String couponcodedescripion, String couponcodetype, final String termncondition, final String couponvalue, final String couponlink){


        final Dialog dialog = new Dialog(BookingComfirmedActivity.this, R.style.my_dialog);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setContentView(R.layout.dialog_offer);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        // Each new dialog starts with the details collapsed, so the first tap expands them.
        tncboolean = true;

        ImageButton imageButton = dialog.findViewById(R.id.imgb_offer_close);
        TextView txt_more = dialog.findViewById(R.id.txt_more);
        LinearLayout ll_more = dialog.findViewById(R.id.ll_more);
        RecyclerView rv_tandc = dialog.findViewById(R.id.rv_tnc);
        ImageView img_offer= dialog.findViewById(R.id.img_offer);
        TextView coupon_value = dialog.findViewById(R.id.tv_offer_name);
        ImageButton coupon_copy = dialog.findViewById(R.id.imgb_offer_copy);
        CardView cv_offer_cardview=dialog.findViewById(R.id.cv_offer_cardview);
        ImageButton ibt_close_ao=dialog.findViewById(R.id.imgb_offer_close_after);

        try {
            Bundle bundle = new Bundle();
            bundle.putString("coupon_code", couponcode);
            bundle.putString("coupon_value", couponvalue);
            bundle.putString("coupon_type", couponcodetype);
            bundle.putString("coupon_description", termncondition);
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(BookingComfirmedActivity.this);
            mFirebaseAnalytics.logEvent("return_journey_coupon_click", bundle);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            Properties properties = new Properties();
            properties.addAttribute("coupon_code", couponcode)
                    .addAttribute("coupon_value", couponvalue)
                    .addAttribute("coupon_type", couponcodetype)
                    .addAttribute("coupon_description", termncondition);


            MoEHelper.getInstance(BookingComfirmedActivity.this).trackEvent("return_journey_coupon_click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put("coupon_code", couponcode);
            eventValue.put("coupon_value", couponvalue);
            eventValue.put("coupon_type", couponcodetype);
            eventValue.put("coupon_description", termncondition);



            AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "return_journey_coupon_click", eventValue);
        } catch (Exception e) {
            e.printStackTrace();
        }


        tv_offer_heading = (TextView) dialog.findViewById(R.id.tv_offer_heading);
        tv_offer_heading_des = (TextView) dialog.findViewById(R.id.tv_offer_heading_des);
        if (couponlink.equals("")){

            cv_offer_cardview.setVisibility(View.GONE);
            ibt_close_ao.setVisibility(View.VISIBLE);
        }else {

            cv_offer_cardview.setVisibility(View.VISIBLE);
            ibt_close_ao.setVisibility(View.GONE);
            Glide.with(this)
                    .load(couponlink)
                    .into(img_offer);
        }

        ibt_close_ao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        coupon_value.setText(couponcode);
        tv_offer_heading.setText(couponcodedescripion);
        tv_offer_heading_des.setText(termncondition);
        // Copies the code shown in the dialog to the clipboard as plain text, after logging it as
        // referral_code_copy.
        coupon_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("referral_code", coupon_value.getText().toString());
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(BookingComfirmedActivity.this);
                    mFirebaseAnalytics.logEvent("referral_code_copy", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Toast.makeText(BookingComfirmedActivity.this, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied to Clipboard", coupon_value.getText());
                clipboard.setPrimaryClip(clip);
            }
        });
        rv_tandc.setLayoutManager(new LinearLayoutManager(BookingComfirmedActivity.this, LinearLayoutManager.VERTICAL, false));
        // The adapter wraps the same list object that termandcondition fills, so a later clear and
        // refill of that list changes what this adapter holds.
        termnConditionAdapter = new TermnConditionAdapter(termnconditionArrayList, BookingComfirmedActivity.this);
        rv_tandc.setAdapter(termnConditionAdapter);
        termnConditionAdapter.notifyDataSetChanged();

        // Each tap flips the details section and its label between "View Details" and "View Less".
        // It logs a detail-click event to three SDKs in either direction.
        txt_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tncboolean) {
                    ll_more.setVisibility(View.VISIBLE);
                    txt_more.setText("View Less");
                    tncboolean = false;
                } else {
                    ll_more.setVisibility(View.GONE);
                    txt_more.setText("View Details");
                    tncboolean = true;
                }



                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("coupon_code", couponcode);
                    bundle.putString("coupon_value", couponvalue);
                    bundle.putString("coupon_type", couponcodetype);
                    bundle.putString("coupon_description", termncondition);
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(BookingComfirmedActivity.this);
                    mFirebaseAnalytics.logEvent("return_journey_coupon_detail_click", bundle);
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    Properties properties = new Properties();
                    properties.addAttribute("coupon_code", couponcode)
                            .addAttribute("coupon_value", couponvalue)
                            .addAttribute("coupon_type", couponcodetype)
                            .addAttribute("coupon_description", termncondition);


                    MoEHelper.getInstance(BookingComfirmedActivity.this).trackEvent("return_journey_coupon_detail_click", properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("coupon_code", couponcode);
                    eventValue.put("coupon_value", couponvalue);
                    eventValue.put("coupon_type", couponcodetype);
                    eventValue.put("coupon_description", termncondition);



                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "return_journey_coupon_detail_click", eventValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();





    }

    /**
     * Loads all of the user's bookings, rebuilds the static history, upcoming and past lists, then
     * opens HomeActivity on tab 1 in a cleared task and finishes. An "expired" status opens
     * LoginActivity instead. Parse errors, HTTP errors and any other status still go to
     * HomeActivity on tab 1, so every outcome replaces the task and finishes this screen.
     */
    private void hitHistoryUrl(final String url, final String token) {

        RequestQueue queue = getRequestQueue();
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("statusCode");
                    if (status.equalsIgnoreCase("ok")) {
                        // data is read as a string and parsed again, which accepts it either as a
                        // JSON array or as a string that holds one.
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                        if (jsonArray.length() > 0) {
                            // The previous list object is cleared before it is replaced, so any
                            // screen still holding that object sees it empty.
                            if (StaticFields.bookingHistoryDataList != null)
                                StaticFields.bookingHistoryDataList.clear();
                            List<BookingHistoryData> bookingHistoryDataList = new ArrayList<>();
                            List<BookingHistoryData> upcomingLIst = new ArrayList<>();
                            List<BookingHistoryData> pastList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Log.e(TAG, "onResponse: Length" + i);
                                JSONObject bookingConfirmation = jsonArray.getJSONObject(i);
                                // A booking that fails to parse is logged and skipped; the others
                                // are kept.
                                try {
                                    BookingHistoryData bookingHistoryData = parseBookingConfirmation(bookingConfirmation);
                                    bookingHistoryDataList.add(bookingHistoryData);
                                } catch (Exception e) {
                                    Log.e(TAG, "onResponse: exce " + e.toString());
                                }
                            }
                            StaticFields.bookingHistoryDataList = bookingHistoryDataList;
                            if (StaticFields.upcomingList != null) {
                                StaticFields.upcomingList.clear();
                            }
                            if (StaticFields.pastList != null) {
                                StaticFields.pastList.clear();
                            }
                            List<BookingHistoryData> upcomingPendingSameDay = new ArrayList<>();
                            // Sorts bookings against the current clock. Boarding still ahead goes
                            // to a pending bucket, boarded but not yet dropped goes to upcoming,
                            // and everything else goes to past. Pending ones are appended after
                            // the in-progress ones: with now at 1000, A boarding at 2000, B
                            // boarding at 500 and dropping at 1500, and C dropping at 800,
                            // upcoming is [B, A] and past is [C].
                            for (int i = 0; i < StaticFields.bookingHistoryDataList.size(); i++) {
                                long current_millis = UsedMethods.getCurrentMillies();
                                if (StaticFields.bookingHistoryDataList.get(i).boardingPoint.time > current_millis) {
                                    upcomingPendingSameDay.add(StaticFields.bookingHistoryDataList.get(i));

                                } else if (StaticFields.bookingHistoryDataList.get(i).dropPoint.time > current_millis) {
                                    upcomingLIst.add(StaticFields.bookingHistoryDataList.get(i));

                                } else {
                                    pastList.add(StaticFields.bookingHistoryDataList.get(i));
                                }
                            }

                            if (upcomingPendingSameDay.size() > 0) {
                                upcomingLIst.addAll(upcomingPendingSameDay);
                            }

                            StaticFields.upcomingList = upcomingLIst;
                            StaticFields.pastList = pastList;
                            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                            intent.putExtra("tab",1);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();


                        }else{
                            // An empty history sets all three statics to null rather than to empty
                            // lists, so readers of these fields have to handle null.
                            StaticFields.bookingHistoryDataList=null;
                            StaticFields.upcomingList=null;
                            StaticFields.pastList=null;
                            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                            intent.putExtra("tab",1);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    } else if (status.equalsIgnoreCase("expired")) {
                        // An expired status goes to login in a cleared task instead of home.
                        Intent loginAgainIntent = new Intent(getApplicationContext(), LoginActivity.class);
                        loginAgainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(loginAgainIntent);
                        finish();
                    } else {
                        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                        intent.putExtra("tab",1);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    intent.putExtra("tab",1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.toString());
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.putExtra("tab",1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + token);
                headers.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * All five amounts are required keys, and each double is narrowed to float. A missing key
     * throws, which drops the whole booking in hitHistoryUrl.
     */
    private Price parsePrice(JSONObject jsonObject) throws JSONException {
        Price price = new Price();
        price.totalPrice = (float) jsonObject.getDouble("totalPrice");
        price.basePrice = (float) jsonObject.getDouble("basePrice");
        price.gst = (float) jsonObject.getDouble("gst");
        price.couponValue = (float) jsonObject.getDouble("couponValue");
        price.paidAmount = (float) jsonObject.getDouble("paidAmount");
        return price;
    }

    /**
     * name, address, city, state and time are required. time is a long that hitHistoryUrl compares
     * with UsedMethods.getCurrentMillies.
     */
    private BoardingPoint parseBoardingPoint(JSONObject jsonObject) throws JSONException {
        BoardingPoint boardingPoint = new BoardingPoint();
        boardingPoint.name = jsonObject.getString("name");
        Log.e(TAG, "parseBoardingPoint: " + boardingPoint.name);
        boardingPoint.address = jsonObject.getString("address");
        Log.e(TAG, "parseBoardingPoint: " + boardingPoint.name);

        boardingPoint.city = jsonObject.getString("city");
        boardingPoint.state = jsonObject.getString("state");
        Log.e(TAG, "parseBoardingPoint: city" + boardingPoint.city);
        boardingPoint.state = jsonObject.getString("state");
        Log.e(TAG, "parseBoardingPoint: state" + boardingPoint.state);

        boardingPoint.time = jsonObject.getLong("time");
        Log.e(TAG, "parseBoardingPoint: time" + boardingPoint.time);
        return boardingPoint;

    }

    /**
     * Needs the same required keys as a boarding point, and a missing one throws out of the
     * booking's parse.
     */
    private DropPoint parseDropPoint(JSONObject jsonObject) throws JSONException {
        DropPoint dropPoint = new DropPoint();
        dropPoint.name = jsonObject.getString("name");
        Log.e(TAG, "parseDropPoint: " + dropPoint.name);
        dropPoint.address = jsonObject.getString("address");
        Log.e(TAG, "parseDropPoint: " + dropPoint.address);

        dropPoint.city = jsonObject.getString("city");
        Log.e(TAG, "parseDropPoint: " + dropPoint.city);
        dropPoint.state = jsonObject.getString("state");
        Log.e(TAG, "parseDropPoint: " + dropPoint.state);

        dropPoint.time = jsonObject.getLong("time");
        Log.e(TAG, "parseDropPoint: " + dropPoint.time);
        return dropPoint;
    }

    /**
     * Builds one TripChart per element. Fields are filled in order inside a try, so a missing key
     * leaves that seat partly filled, and the seat is still added. getInt truncates a fractional
     * paid amount, so 599.9 becomes 599.
     */
    private List<TripChart> bookingHistoryData(JSONArray jsonArray) throws JSONException {
        List<TripChart> tripChartList1 = new ArrayList<>();
        if (jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Log.e(TAG, "bookingHistoryData: " + jsonObject.toString());
                TripChart tripChart = new TripChart();
                try {
                    tripChart.id = jsonObject.getString("id");
                    tripChart.gender = jsonObject.getString("gender");
                    tripChart.name = jsonObject.getString("name");
                    tripChart.seatLabel = jsonObject.getString("seatLabel");
                    tripChart.paidAmount = jsonObject.getInt("paidAmount");
                    Log.e(TAG, "bookingHistoryData: " + tripChart.paidAmount);
                    tripChart.status = jsonObject.getString("status");
                    tripChart.tripChartCode = jsonObject.getString("tripChartCode");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tripChartList1.add(tripChart);
            }
        }
        return tripChartList1;
    }

    /**
     * Maps one booking object. The nested price, points and trip chart are read with getString and
     * parsed again; getString returns an embedded object's JSON text, so both embedded objects and
     * JSON strings work. returnJourneyCouponCode, demandSource and otaPartner are optional, the
     * last two defaulting to empty strings; every other key read here is required.
     */
    private BookingHistoryData parseBookingConfirmation(JSONObject jsonObject) throws JSONException {
        BookingHistoryData bookingHistoryData = new BookingHistoryData();
        bookingHistoryData.name = jsonObject.getString("name");
        bookingHistoryData.mobileNo = jsonObject.getLong("mobileNo");
        bookingHistoryData.email = jsonObject.getString("email");
        bookingHistoryData.bookingCode = jsonObject.getString("bookingCode");
        bookingHistoryData.price = parsePrice(new JSONObject(jsonObject.getString("price")));
        bookingHistoryData.status = jsonObject.getString("status");
        bookingHistoryData.createdOn = jsonObject.getLong("createdOn");
        bookingHistoryData.boardingPoint = parseBoardingPoint(new JSONObject(jsonObject.getString("boardingPoint")));
        bookingHistoryData.dropPoint = parseDropPoint(new JSONObject(jsonObject.getString("dropPoint")));
        bookingHistoryData.departureDate = jsonObject.getLong("departureDate");
        bookingHistoryData.tripChart = bookingHistoryData(new JSONArray(jsonObject.getString("tripChart")));
        bookingHistoryData.transactionType = jsonObject.getString("transactionType");
        bookingHistoryData.id = jsonObject.getString("id");
        bookingHistoryData.returnCouponDescription = jsonObject.getString("returnCouponDescription");

        if (jsonObject.has("returnJourneyCouponCode"))
            bookingHistoryData.returnJourneyCouponCode = jsonObject.getString("returnJourneyCouponCode");
        if (jsonObject.has("demandSource"))
            bookingHistoryData.demandSource = jsonObject.getString("demandSource");
        else
            bookingHistoryData.demandSource = "";
        if (jsonObject.has("otaPartner"))
            bookingHistoryData.otaPartner = jsonObject.getString("otaPartner");
        else
            bookingHistoryData.otaPartner = "";
        Log.e(TAG, "otaPartner: " + bookingHistoryData.demandSource);
        // A direct trip has one busType object and no second leg, so the connecting fields are set
        // to null. A virtual trip has busType as an array and uses its first entry. It also
        // carries change-station times, a change point and a second-leg booking, whose trip chart
        // and code are stored separately.
        bookingHistoryData.isVirtualTrip = jsonObject.getBoolean("isVirtualTrip");
        if (!bookingHistoryData.isVirtualTrip) {
            bookingHistoryData.busType = parsebusType(new JSONObject(jsonObject.getString("busType")));
            bookingHistoryData.secongBookingCode = null;
            bookingHistoryData.changePoint = null;
            bookingHistoryData.secongTripChart = null;
        } else {
            bookingHistoryData.changeStationStartDate = jsonObject.getLong("changeStationStartDate");
            bookingHistoryData.changeStationEndDate = jsonObject.getLong("changeStationEndDate");
            JSONArray busType = jsonObject.getJSONArray("busType");
            bookingHistoryData.busType = parsebusType(busType.getJSONObject(0));
            bookingHistoryData.changePoint = parseChangePoint(new JSONObject(jsonObject.getString("changePoint")));
            JSONObject secondLegreturnsecond = new JSONObject(jsonObject.getString("secondLegBooking"));
            bookingHistoryData.secongTripChart = bookingHistoryData(secondLegreturnsecond.getJSONArray("tripChart"));
            bookingHistoryData.secongBookingCode = secondLegreturnsecond.getString("bookingCode");
        }
        return bookingHistoryData;
    }

    /**
     * A change point has no state key; name, address, city and time are required.
     */
    private ChangePoint parseChangePoint(JSONObject jsonObject) throws JSONException {
        ChangePoint changePoint = new ChangePoint();
        changePoint.name = jsonObject.getString("name");
        Log.e(TAG, "parseChangePoint: " + changePoint.name);
        changePoint.address = jsonObject.getString("address");
        Log.e(TAG, "parseChangePoint: " + changePoint.name);

        changePoint.city = jsonObject.getString("city");
        Log.e(TAG, "parseChangePoint: city" + changePoint.city);
        changePoint.time = jsonObject.getLong("time");
        Log.e(TAG, "parseChangePoint: time" + changePoint.time);
        return changePoint;
    }

    /**
     * name, _id, isAc and seatArrangementTypeId are all required keys; isAc must be a JSON boolean
     * or a string that getBoolean accepts.
     */
    private BusType parsebusType(JSONObject jsonObject) throws JSONException {
        BusType busType = new BusType();
        busType.name = jsonObject.getString("name");
        Log.e(TAG, "parseDropPoint: " + busType.name);
        busType._id = jsonObject.getString("_id");
        Log.e(TAG, "parseDropPoint: " + busType._id);

        busType.isAc = jsonObject.getBoolean("isAc");
        Log.e(TAG, "parseDropPoint: " + busType.isAc);
        busType.seatArrangementTypeId = jsonObject.getString("seatArrangementTypeId");
        Log.e(TAG, "parseDropPoint: " + busType.seatArrangementTypeId);
        return busType;
    }


    /**
     * Posts the booking code and boarding time. When both statusCode and status are ok, it stores
     * deductionPercentage in TicketActivity.deduction and sets policyLoaded. Any other reply,
     * parse failure or HTTP error leaves policyLoaded false, so the next cancel tap asks again.
     * Without a booking or booking code, it starts SplashActivity instead.
     */
    private void getCancellationPolicy() {
        try {
            if (bookingConfirmedData != null && bookingConfirmedData.bookingCode != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("bookingCode", bookingConfirmedData.bookingCode);
                jsonObject.put("fromStationDate", bookingConfirmedData.boardingPoint.time);
                RequestQueue queue = getRequestQueue();
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.travelco.example/v1/user/cancellationPolicy", jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("Cancellation Policy", "onResponse: " + response.toString());
                        try {
                            if (response.getString("statusCode").equalsIgnoreCase("ok") && response.getString("status").equalsIgnoreCase("OK")) {
                                JSONObject data = response.getJSONObject("data");
                                // The deduction lives in a static field, so the last value stored
                                // there is the one the cancel dialog reads when it computes the
                                // refund.
                                TicketActivity.deduction = data.getInt("deductionPercentage");
                                policyLoaded = true;
                                Log.e("TAG", "onResponse: deduction " + TicketActivity.deduction);
                            }
                        } catch (Exception e) {
                            Log.e("TAG", "onResponse: " + e.toString());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Cancellation Policy", "onErrorResponse: " + error.toString());

                    }
                }) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/json");
                        headers.put("Accept", "application/json");
                        headers.put("Authorization", "Bearer " + StaticFields.token);
                        headers.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                        return headers;
                    }
                };
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(jsonObjectRequest);
            } else {
                Intent intent = new Intent(BookingComfirmedActivity.this, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } catch (Exception e) {
            Log.e("JSON Exception", "onClick: " + e.toString());
        }
    }
}
