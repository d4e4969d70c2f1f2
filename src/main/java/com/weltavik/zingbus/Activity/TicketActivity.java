/*
 * Shows one booked bus ticket taken from StaticFields.ticket: its route, date, status, seats,
 * price and times, plus extra interchange rows for virtual trips. From here the user can track the
 * bus or search the same route again, start a return booking, open a coupon sheet, share a
 * referral link or cancel seats. onCreate binds the views in initUI, reads the ticket and calls
 * setData. setData fills the screen, wires most buttons and, before boarding, asks the server for
 * the cancellation policy. The policy response stores the static deduction percentage and sets
 * policyLoaded, and the cancel dialog opens only after that. State is shared through StaticFields,
 * HomeFragment.finalData and the static fields of this class and of TicketSeatCancellationAdapter,
 * so other screens see what this one writes.
 */
package com.weltavik.zingbus.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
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
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart;
import com.weltavik.zingbus.Model.BookingHistoryData;
import com.weltavik.zingbus.Model.Termncondition;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All network calls go through one lazily created Volley queue, which onDestroy stops. A
 * successful cancellation updates the shared booking lists and then calls recreate(), so this
 * screen is rebuilt from the changed ticket instead of being patched view by view.
 */
public class TicketActivity extends AppCompatActivity {
    /**
     * The booking on show. It is the same object as StaticFields.ticket, so seat status changes
     * made after a cancellation are visible through both references.
     */
    BookingHistoryData ticket;

    private TextView tv_from_to = null;
    private TextView tv_ticket_status = null;
    private TextView tv_bus_type = null;
    private TextView tv_ticket_price = null;
    private TextView tv_pnr = null;
    private TextView tv_time = null;
    private TextView tv_boarding_pont = null;
    private TextView tv_drop_point = null;
    private TextView tv_track_now = null;
    private MaterialButton ll_cancel = null;
    private TextView tv_date = null;
    private RecyclerView lv_seats = null;
    /**
     * Decides what a tap on tv_track_now does. 0 opens the live tracking page, 1 opens a new
     * search for the same route, and 2 (the trip is over) matches neither branch, so the tap does
     * nothing.
     */
    int tracking = 0;
    private RelativeLayout tv_back_button = null;

    // whatsapp share
    AppCompatButton btn_booking_whatsapp;
    AppCompatImageButton btn_booking_share;

    //return Journey
    TextView txt_interchange_time, txt_boarding_time, txt_drop_time, returnCouponDescription;
    AppCompatButton btn_booking_booknow;
    TextView txt_booking_viewdetails;
    LinearLayout ll_returnticket;
    SharedPreferences preferences;
    TermnConditionAdapter termnConditionAdapter;
    /**
     * Terms sentences for the coupon sheet. termandcondition clears and refills this list on each
     * successful coupon response, and showDialog hands the same list to a new adapter.
     */
    ArrayList<Termncondition> termnconditionArrayList = new ArrayList<>();
    /**
     * True while the coupon sheet's details section is collapsed, so the next tap on txt_more
     * expands it. showDialog resets it to true for each new sheet.
     */
    boolean tncboolean;
    public static final String DISCLAIMER_TEXT_ONE = "This booking is eligible for a ";
    public static final String DISCLAIMER_TEXT_TWO = " will be refunded back to your source account";

    /**
     * Percentage held back on cancellation. Only a successful policy response writes it. Being
     * static, it keeps its last value across instances of this screen, which is why the cancel
     * flow checks policyLoaded and not this value.
     */
    public static int deduction;
    /**
     * Starts false for every new instance, including the one made by recreate(), and becomes true
     * only after an OK policy response. The cancel click refuses to build the dialog while it is
     * false.
     */
    private boolean policyLoaded = false;
    /**
     * Created on first use by getRequestQueue and stopped and cleared in onDestroy.
     */
    private RequestQueue volleyQueue;
    TextView tv_offer_heading, tv_offer_heading_des;


    // virtual trip variable
    private LinearLayout ll_interchange1, ll_interchange2, ll_interchange3;
    private TextView tv_interchange_point;

    FloatingActionButton fab_whatsapp_chat;
    /**
     * Points at the disclaimer text inside the most recently built cancel dialog. onDestroy sets
     * it back to null so the static field stops referring to a view of a destroyed screen.
     */
    public static TextView tv_cancel_disclaimer;
    public static int refund_amount;

    /**
     * The layout must be set before initUI, because initUI looks up every view by id. The ticket
     * is read afterwards. When no ticket is present, the user is sent to SplashActivity and the
     * listeners are still attached, but none of them dereferences the ticket until it is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_confirmed_new);
        try {
            // The analytics call sits in its own try block, so a failure there cannot stop the
            // screen from being built.
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            mFirebaseAnalytics.logEvent("view_ticket", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initUI();
        // The screen that opens this one must put the booking into StaticFields.ticket first.
        // There is no intent extra for it.
        ticket = StaticFields.ticket;

        if (ticket != null) {
            setData();
        } else {
            Intent i = new Intent(this, SplashActivity.class);
            // NEW_TASK together with CLEAR_TASK wipes the current task, so SplashActivity starts
            // as the only activity and back does not return to this ticket-less screen.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }

        // Looked up here and not in initUI. Tapping it runs the same back handling as the system
        // back key.
        tv_back_button = (RelativeLayout) findViewById(R.id.tv_back_button);
        tv_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TicketActivity.this.onBackPressed();
            }
        });

        // Starts a return trip. The click logs the same event to three analytics SDKs, each in its
        // own try block so that one failing SDK does not skip the others. It then swaps the
        // ticket's endpoints and opens HomeActivity.
        btn_booking_booknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bundle params = new Bundle();
                    params.putString("from_city", StaticFields.BOOKING_fromCity);
                    params.putString("to_city", StaticFields.BOOKING_toCity);
                    // HomeFragment.finalData is read as it stands. This click never sets it, so it
                    // holds whatever date string was last written, for example by StringToDate in
                    // the rebook flow.
                    params.putString("trip_date", HomeFragment.finalData);
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(TicketActivity.this);
                    mFirebaseAnalytics.logEvent("return_journey_book_click", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Properties properties = new Properties();
                    properties.addAttribute("from_city", StaticFields.BOOKING_fromCity)
                            .addAttribute("to_city", StaticFields.BOOKING_toCity)
                            .addAttribute("trip_date", HomeFragment.finalData);
                    MoEHelper.getInstance(TicketActivity.this).trackEvent("return_journey_book_click", properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Map<String, Object> eventValues = new HashMap<String, Object>();
                    eventValues.put("from_city", StaticFields.BOOKING_fromCity);
                    eventValues.put("to_city", StaticFields.BOOKING_toCity);
                    eventValues.put("trip_date", HomeFragment.finalData);
                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(),"return_journey_book_click", eventValues);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The return markers go both into StaticFields and into the intent extras, so the
                // home screen can read either one.
                StaticFields.RETURN = "return";


                // Drop and boarding are swapped, and each side is written as "city, state". A
                // Delhi to Jaipur ticket therefore gives RETURN_FROM "Jaipur, <state>" and
                // RETURN_TO "Delhi, <state>".
                StaticFields.RETURN_FROM = ticket.dropPoint.city + ", " + ticket.dropPoint.state;
                StaticFields.RETURN_TO = ticket.boardingPoint.city + ", " + ticket.boardingPoint.state;

                Intent homeActivity = new Intent(TicketActivity.this, HomeActivity.class);
                homeActivity.putExtra("RETURN_FROM", ticket.dropPoint.city + ", " + ticket.dropPoint.state);
                homeActivity.putExtra("RETURN_TO", ticket.boardingPoint.city + ", " + ticket.boardingPoint.state);
                homeActivity.putExtra("RETURN", "return");

                startActivity(homeActivity);
                // finish() takes this ticket screen off the back stack, so back from the home
                // screen does not come back here.
                finish();

            }
        });

        txt_booking_viewdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the return-journey coupon attached to this ticket. The sheet appears
                // only when that request succeeds with status "ok".
                termandcondition(ticket.returnJourneyCouponCode);
            }
        });


        // whatsapp chat
        fab_whatsapp_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single try block wraps all three analytics calls here. An exception from an
                // earlier SDK skips the later ones, but the chat link below still opens.
                try {
                    Bundle params = new Bundle();
                    params.putString("mobile_number", "" + StaticFields.userMobile);
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                    mFirebaseAnalytics.logEvent("initiate_whatsapp_chat", params);

                    Properties properties = new Properties();
                    properties.addAttribute("mobile_number", "" + StaticFields.userMobile);

                    MoEHelper.getInstance(getApplicationContext()).trackEvent("initiate_whatsapp_chat", properties);

                    Map<String, Object> eventValues = new HashMap<String, Object>();
                    eventValues.put("mobile_number", "" + StaticFields.userMobile);
                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(),"initiate_whatsapp_chat", eventValues);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
                    whatsappIntent.setType("text/plain");
                    whatsappIntent.setPackage("com.whatsapp");
                    // Only the ACTION_VIEW intent is started, so the chat link opens in whatever
                    // app handles that URL. If no app can handle it, the exception is caught and
                    // nothing is shown to the user.
                    Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=910000000000"));
                    startActivity(browse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Adds nothing to the default back handling. The on-screen back button calls it too, so both
     * paths behave the same.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The coupon code is appended to the query string as given. The response is read on the main
     * thread: statusCode "ok" leads to parsing and then showDialog. Any other status, a missing
     * key or an empty data array does nothing visible, because the JSON exceptions are caught and
     * only printed.
     */
    public void termandcondition(final String request) {


        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://www.travelapp.example/v1/coupon/fetchcoupons?couponCode=" + request,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            // Clearing first stops a second tap from stacking another copy of the
                            // same sentences onto the list.
                            termnconditionArrayList.clear();

                            JSONObject jsonObject = new JSONObject(response);

                            String statuscode1 = jsonObject.getString("statusCode");

                            if (statuscode1.equalsIgnoreCase("ok")) {

                                JSONArray arrayOfData = jsonObject.getJSONArray("data");
                                // Code, description, type, value and image link all come from the
                                // first coupon in data. Sentences, though, are gathered from every
                                // coupon in the loop below.
                                JSONObject objectOfData = arrayOfData.getJSONObject(0);
                                final String offer_name = objectOfData.getString("couponCode");
                                final String data = objectOfData.getString("description");
                                final String couponeffect = objectOfData.getString("couponType");
                                String couponValue = objectOfData.getString("couponValue");
                                String couponImage = "";
                                // The first coupon is checked for the key before it is read. An empty
                                // couponLink leaves couponImage empty, which showDialog treats as
                                // having no image.
                                if (objectOfData.has("couponLink")) {
                                    // Reading couponLink again through getString turns a
                                    // non-string value into its string form rather than failing.
                                    if (!objectOfData.getString("couponLink").equals("")) {
                                        couponImage = objectOfData.getString("couponLink");
                                    }
                                }
                                String offerheading = "";
                                // Every sentence of every coupon becomes one Termncondition row,
                                // in order.
                                for (int i = 0; i < arrayOfData.length(); i++) {
                                    JSONObject object = arrayOfData.getJSONObject(i);
                                    JSONArray jsonArray1 = object.getJSONArray("sentences");
                                    for (int j = 0; j < jsonArray1.length(); j++) {
                                        String tncdata = jsonArray1.getString(j);
                                        // Because this is overwritten on each pass, offerheading
                                        // ends up as the first sentence of the last coupon that
                                        // has any. Example: sentences ["A","B"] and ["C"] give
                                        // rows A, B, C and the heading C.
                                        offerheading = jsonArray1.getString(0);
                                        Termncondition termncondition = new Termncondition();
                                        termncondition.setTnc(tncdata);
                                        termnconditionArrayList.add(termncondition);
                                    }
                                }
                                // The first sentence goes into showDialog's offerheading, and the
                                // coupon description goes into applied_detail. The dialog heading
                                // shows the description, as the other coupon sheets do, the
                                // sub-line the first sentence, and the "coupon_description"
                                // analytics value carries the description.
                                showDialog(offer_name, offerheading, couponeffect, data, couponValue, couponImage);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error only produces a toast, and the previous contents of
                // termnconditionArrayList are left as they were.
                Toast.makeText(TicketActivity.this, "Slow internet,Please Try Again"
                        , Toast.LENGTH_LONG).show();

            }
        }) {
            // Returns an empty map, so the request adds no form parameters of its own.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                return params;
            }
        };

        RequestQueue requestQueue = getRequestQueue();
        // Initial timeout 500000 ms, at most one retry, backoff multiplier 1, so the retry gets
        // the same timeout as the first attempt.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                500000,
                1,
                1f));
        requestQueue.add(stringRequest);
    }

    /**
     * Builds a bottom sheet for one coupon. Going by termandcondition's call, applied_coupon is
     * the coupon code, applied_type the coupon type, applied_detail the description, couponValue
     * the value, and couponImage is an empty string when there is no image. Each call makes a new
     * Dialog, and the close buttons and setCancelable(true) are the only ways to dismiss it.
     */
    public void showDialog(final String applied_coupon, String offerheading, final String applied_type,
                           final String applied_detail, final String couponValue, final String couponImage) {
        final Dialog dialog = new Dialog(this, R.style.my_dialog);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setContentView(R.layout.dialog_offer);
        // The transparent window background lets the layout's own rounded or padded background
        // show. MATCH_PARENT width stretches the sheet across the screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        tncboolean = true;

        ImageButton imgb_offer_close = (ImageButton) dialog.findViewById(R.id.imgb_offer_close);
        TextView txt_more = (TextView) dialog.findViewById(R.id.txt_more);
        LinearLayout ll_more = (LinearLayout) dialog.findViewById(R.id.ll_more);
        RecyclerView rv_tnc = (RecyclerView) dialog.findViewById(R.id.rv_tnc);
        final ImageView img_offer = (ImageView) dialog.findViewById(R.id.img_offer);
        final TextView tv_offer_name = (TextView) dialog.findViewById(R.id.tv_offer_name);
        ImageButton imgb_offer_copy = (ImageButton) dialog.findViewById(R.id.imgb_offer_copy);
        CardView cv_offer_cardview = (CardView) dialog.findViewById(R.id.cv_offer_cardview);
        // These two views are stored in fields, so they always refer to the most recently opened
        // sheet.
        tv_offer_heading = (TextView) dialog.findViewById(R.id.tv_offer_heading);
        tv_offer_heading_des = (TextView) dialog.findViewById(R.id.tv_offer_heading_des);
        ImageButton imgb_offer_close_after = (ImageButton) dialog.findViewById(R.id.imgb_offer_close_after);


        // Opening the sheet counts as a coupon click and is logged to all three SDKs with the same
        // four attributes, each SDK in its own try block.
        try {
            Bundle params = new Bundle();
            params.putString("coupon_code", applied_coupon);
            params.putString("coupon_value", couponValue);
            params.putString("coupon_type", applied_type);
            params.putString("coupon_description", applied_detail);
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            mFirebaseAnalytics.logEvent("return_journey_coupon_click", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Properties properties = new Properties();
            properties.addAttribute("coupon_code", applied_coupon)
                    .addAttribute("coupon_value", couponValue)
                    .addAttribute("coupon_type", applied_type)
                    .addAttribute("coupon_description", applied_detail);
            MoEHelper.getInstance(this).trackEvent("return_journey_coupon_click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Map<String, Object> eventValues = new HashMap<String, Object>();
            eventValues.put("coupon_code", applied_coupon);
            eventValues.put("coupon_value", couponValue);
            eventValues.put("coupon_type", applied_type);
            eventValues.put("coupon_description", applied_detail);
            AppsFlyerLib.getInstance().logEvent(getApplicationContext(),"return_journey_coupon_click", eventValues);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Exactly one close button is visible. The outer one is used when there is no image card,
        // and the one inside the card area is used when Glide loads the image.
        if (couponImage.equals("")) {
            cv_offer_cardview.setVisibility(View.GONE);
            imgb_offer_close_after.setVisibility(View.VISIBLE);
        } else {
            cv_offer_cardview.setVisibility(View.VISIBLE);
            imgb_offer_close_after.setVisibility(View.GONE);
            Glide.with(this)
                    .load(couponImage) // image url
                    .into(img_offer);
        }


        tv_offer_name.setText(applied_coupon);
        tv_offer_heading.setText(applied_detail);
        tv_offer_heading_des.setText(offerheading);
        // Copies whatever tv_offer_name shows, which is the coupon code set just above, and logs
        // it under the referral_code_copy event.
        imgb_offer_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Bundle params = new Bundle();
                    params.putString("referral_code", tv_offer_name.getText().toString());
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(TicketActivity.this);
                    mFirebaseAnalytics.logEvent("referral_code_copy", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Toast.makeText(TicketActivity.this, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied to Clipboard", tv_offer_name.getText());
                clipboard.setPrimaryClip(clip);
            }
        });

        rv_tnc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter receives termnconditionArrayList, which was filled before this method was
        // called, so the rows are already in place when the sheet appears.
        termnConditionAdapter = new TermnConditionAdapter(termnconditionArrayList, TicketActivity.this);
        rv_tnc.setAdapter(termnConditionAdapter);
        termnConditionAdapter.notifyDataSetChanged();

        txt_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles the details section and swaps the label. The analytics events below fire
                // on both expand and collapse.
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
                    Bundle params = new Bundle();
                    params.putString("coupon_code", applied_coupon);
                    params.putString("coupon_value", couponValue);
                    params.putString("coupon_type", applied_type);
                    params.putString("coupon_description", applied_detail);
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(TicketActivity.this);
                    mFirebaseAnalytics.logEvent("return_journey_coupon_detail_click", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Properties properties = new Properties();
                    properties.addAttribute("coupon_code", applied_coupon)
                            .addAttribute("coupon_value", couponValue)
                            .addAttribute("coupon_type", applied_type)
                            .addAttribute("coupon_description", applied_detail);
                    MoEHelper.getInstance(TicketActivity.this).trackEvent("return_journey_coupon_detail_click", properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Map<String, Object> eventValues = new HashMap<String, Object>();
                    eventValues.put("coupon_code", applied_coupon);
                    eventValues.put("coupon_value", couponValue);
                    eventValues.put("coupon_type", applied_type);
                    eventValues.put("coupon_description", applied_detail);
                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(),"return_journey_coupon_detail_click", eventValues);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        imgb_offer_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        imgb_offer_close_after.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    /*
     * all details of bus ticket
     * */
    private void setData() {

        // Both branches produce the same "boarding city to drop city" title.
        if (ticket.isVirtualTrip) {
            // virtual trip
            tv_from_to.setText(ticket.boardingPoint.city + " to " + ticket.dropPoint.city);
        } else {
            // normal trip
            tv_from_to.setText(ticket.boardingPoint.city + " to " + ticket.dropPoint.city);
        }

        // Both patterns start with a space. The line therefore reads " dd MMMM yyyy | EE", for
        // example " 05 March ... | Tue", formatted in the device's default locale and time zone
        // from boardingPoint.time in milliseconds.
        SimpleDateFormat dateFormat = new SimpleDateFormat(" dd MMMM yyyy");
        SimpleDateFormat dayFormat = new SimpleDateFormat(" EE");

        String date = dateFormat.format(new Date(ticket.boardingPoint.time));
        String day = dayFormat.format(new Date(ticket.boardingPoint.time));


        tv_date.setText(date + " |" + day);

        returnCouponDescription.setText(ticket.returnCouponDescription);


        //check confirmation status

        String ticket_status = "Cancelled";
        // A single CONFIRMED seat marks the whole ticket as Confirmed. An empty tripChart, or one
        // with no seat exactly equal to "CONFIRMED", leaves it as Cancelled.
        for (int i = 0; i < ticket.tripChart.size(); i++) {
            if (ticket.tripChart.get(i).status.equals("CONFIRMED")) {
                ticket_status = "Confirmed";
            }
        }

        // Read once, so every time check below compares against the same instant.
        long currenttime = UsedMethods.getCurrentMillies();
        // Cancellation is offered only while the current time is before boarding. The policy
        // request runs asynchronously, so the cancel dialog waits until its response arrives.
        if (currenttime < ticket.boardingPoint.time) {
            ll_cancel.setVisibility(View.VISIBLE);

            // This can run again from the cancel click. Each OK response overwrites deduction and
            // sets policyLoaded.
            getCancellationPolicy();


        } else {
            ll_cancel.setVisibility(View.GONE);
        }

        if (ticket.isVirtualTrip) {

            // This code will find walk time and pass it to interchange time text view
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
            // The walk window is the interchange leg between changeStationStartDate and
            // changeStationEndDate.
            String walkStartTime = sdf.format(new Date(ticket.changeStationStartDate));
            String walkEndTime = sdf.format(new Date(ticket.changeStationEndDate));

            // "hh:mm aa" yields text such as "09:05 PM". Cutting off the last two characters gives
            // "09:05 " and "PM", which are joined again with a space.
            String walkTimeStartAfter = walkStartTime.substring(0, walkStartTime.length() - 2);
            String walkTimeFirstAmPm = walkStartTime.substring(walkStartTime.length() - 2, walkStartTime.length());

            // The cut index comes from walkStartTime's length. All four strings are produced by
            // the same fixed-width pattern.
            String walkTimeEndAfter = walkEndTime.substring(0, walkStartTime.length() - 2);
            String walkTimeSecondAmPm = walkEndTime.substring(walkStartTime.length() - 2, walkEndTime.length());

            // This code will find boarding and drop time and pass them to their text views
            String boardingTime = sdf.format(new Date(ticket.boardingPoint.time));
            String dropoffTime = sdf.format(new Date(ticket.dropPoint.time));

            String boardingTimeAfter = boardingTime.substring(0, walkStartTime.length() - 2);
            String boardingTimeAmPm = boardingTime.substring(walkStartTime.length() - 2, boardingTime.length());

            String dropoffTimeAfter = dropoffTime.substring(0, walkStartTime.length() - 2);
            String dropoffTimeAmPm = dropoffTime.substring(walkStartTime.length() - 2, dropoffTime.length());

            // The interchange station is shown as "name, city".
            tv_interchange_point.setText(ticket.changePoint.name + ", " + ticket.changePoint.city);

            // Only the walk window uppercases its AM/PM markers. The boarding and drop times below
            // use them as the formatter returns them.
            txt_interchange_time.setText(" (" + walkTimeStartAfter + " " + walkTimeFirstAmPm.toUpperCase() + " to " + walkTimeEndAfter + " " + walkTimeSecondAmPm.toUpperCase() + ")");


            // The three interchange rows and the per-leg times are shown only for virtual trips
            // and hidden otherwise.
            ll_interchange1.setVisibility(View.VISIBLE);
            ll_interchange2.setVisibility(View.VISIBLE);
            ll_interchange3.setVisibility(View.VISIBLE);
            txt_boarding_time.setVisibility(View.VISIBLE);
            txt_drop_time.setVisibility(View.VISIBLE);

            txt_boarding_time.setText(" (" + boardingTimeAfter + " " + boardingTimeAmPm + ")");
            txt_drop_time.setText(" (" + dropoffTimeAfter + " " + dropoffTimeAmPm + ")");


        } else {
            ll_interchange1.setVisibility(View.GONE);
            ll_interchange2.setVisibility(View.GONE);
            ll_interchange3.setVisibility(View.GONE);
            txt_boarding_time.setVisibility(View.GONE);
            txt_drop_time.setVisibility(View.GONE);
        }


        // Matches the "Cancelled" value set above without regard to case.
        if (ticket_status.equalsIgnoreCase("CANCELLED")) {
            tv_ticket_status.setText("   " + ticket_status + "   ");
            tv_ticket_status.setTextColor(Color.parseColor("#FF4D4D"));
            tv_ticket_status.setBackgroundResource(R.drawable.confirm_textview_red);

            // Even a cancelled ticket gets tracking mode 1 and the "Book again" label here,
            // although the view is hidden.
            tracking = 1;
            tv_track_now.setVisibility(View.GONE);
            tv_track_now.setText("Book again");
            // A cancelled ticket offers no return-journey booking.
            ll_returnticket.setVisibility(View.GONE);

        } else {
            ll_returnticket.setVisibility(View.VISIBLE);

            tv_ticket_status.setText("   " + ticket_status + "   ");
            tv_ticket_status.setTextColor(this.getResources().getColor(R.color.Green));
            tv_ticket_status.setBackgroundResource(R.drawable.confirm_textview_green);
            // Tracking stays available until the drop time, inclusive. After that, mode 2 hides
            // the button.
            if (currenttime <= ticket.dropPoint.time) {
                tracking = 0;
                tv_track_now.setText("Track now");
                tv_track_now.setVisibility(View.VISIBLE);
            } else {
                tracking = 2;
                tv_track_now.setVisibility(View.GONE);
            }

        }

        // The price shows paidAmount here. Near the end of setData it is replaced by totalPrice
        // for bookings made outside the three direct channels.
        tv_bus_type.setText(ticket.busType.name);
        tv_ticket_price.setText("₹ " + ticket.price.paidAmount);
        tv_pnr.setText(ticket.bookingCode);

        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
        String time = sdf.format(new Date(ticket.boardingPoint.time));
        String after = time.substring(0, time.length() - 2);
        String am_pm = time.substring(time.length() - 2, time.length());
        tv_time.setText(after + " " + am_pm);
        tv_boarding_pont.setText(ticket.boardingPoint.name);
        tv_drop_point.setText(ticket.dropPoint.name);

        // Reads tracking when the tap happens, not when the listener is attached.
        tv_track_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tracking == 0) {
                    Intent intent = new Intent(TicketActivity.this, GlobalWebPageActivity.class);
                    // The tracking page is keyed by the ticket id and shown inside
                    // GlobalWebPageActivity through its "url" extra.
                    String url = "http://tracer.travelapp.example/customerTracking/" + ticket.id + "?initiator=B2CANDROID";
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else if (tracking == 1) {
                    // Rebook flow for the same route. It sets tomorrow as the search date, stores
                    // the city labels in preferences, sets the shared booking cities and their
                    // ids, and then opens the search screen with the search URL.
                    Intent intent = new Intent(TicketActivity.this, GetTripsForSearchActivity.class);
                    StaticFields.getTripsBookingTitle = ticket.boardingPoint.city + " to " + ticket.dropPoint.city;

                    // The search date is always tomorrow, counted from today on each tap, and
                    // other readers of StaticFields.myCalenderInstance see the same date.
                    Calendar calendar = Calendar.getInstance();
                    // Tomorrow is counted from the device clock with Calendar arithmetic, so month
                    // and year rollovers are handled.
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    StaticFields.myCalenderInstance.setTime(calendar.getTime());
                    Date nextDate = calendar.getTime();

                    SimpleDateFormat month_date = new SimpleDateFormat("dd-MMM-yyyy");
                    month_date.format(nextDate);

                    // The "dd-MMM-yyyy" text is produced only to be parsed back by StringToDate
                    // with the same pattern and locale, which then writes "yyyy-MM-dd" into
                    // HomeFragment.finalData.
                    String finalDateee = month_date.format(nextDate);

                    try {
                        // Must run before searchUrl is built below, because searchUrl reads
                        // HomeFragment.finalData. On a parse failure finalData keeps its previous
                        // value.
                        StringToDate(finalDateee);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // The "myapp" preferences receive the cityState label of each endpoint. A city
                    // missing from citiesLists stores an empty string, and when several entries
                    // match, the last one wins.
                    SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("myapp", MODE_PRIVATE).edit();
                    String fromss = "";
                    String toss = "";

                    for (int k = 0; k < StaticFields.citiesLists.size(); k++) {
                        if (StaticFields.citiesLists.get(k).city.equalsIgnoreCase(ticket.boardingPoint.city)) {
                            fromss = StaticFields.citiesLists.get(k).cityState;
                        }
                        if (StaticFields.citiesLists.get(k).city.equalsIgnoreCase(ticket.dropPoint.city)) {
                            toss = StaticFields.citiesLists.get(k).cityState;
                        }
                    }

                    editor.putString("from", fromss);
                    editor.putString("to", toss);
                    editor.apply();

                    StaticFields.getTripsBookingTitle = ticket.boardingPoint.city + " to " + ticket.dropPoint.city;
                    // Uri.encode escapes the city names, so "New Delhi" becomes "New%20Delhi".
                    // tripDate is the "yyyy-MM-dd" value StringToDate just wrote.
                    String searchUrl = "https://www.travelapp.example/v1/search/buses?fromCity=" + Uri.encode(ticket.boardingPoint.city) + "&toCity=" + Uri.encode(ticket.dropPoint.city) + "&tripDate=" + HomeFragment.finalData + "&demandSource=B2CANDROID";
                    StaticFields.BOOKING_fromCity = ticket.boardingPoint.city;
                    StaticFields.BOOKING_toCity = ticket.dropPoint.city;
                    // If a city has no entry in citiesLists, its id field keeps whatever value it
                    // held before.
                    for (int k = 0; k < StaticFields.citiesLists.size(); k++) {
                        if (StaticFields.citiesLists.get(k).city.equalsIgnoreCase(StaticFields.BOOKING_fromCity)) {
                            StaticFields.from_city_id = StaticFields.citiesLists.get(k)._id;
                        }
                        if (StaticFields.citiesLists.get(k).city.equalsIgnoreCase(StaticFields.BOOKING_toCity)) {
                            StaticFields.to_city_id = StaticFields.citiesLists.get(k)._id;
                        }
                    }


                    intent.putExtra("url", searchUrl);
                    startActivity(intent);
                }
            }

        });
/*
method for seats details
 */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The seat list shows every seat in tripChart, cancelled ones included.
        TicketSeatAdapter adapter = new TicketSeatAdapter(ticket.tripChart, this);
        lv_seats.setLayoutManager(linearLayoutManager);
        lv_seats.setAdapter(adapter);

        // Both share buttons log the same referral_code_share event. They differ only in the
        // argument passed to createlink: "whatsapp" here, "all" for the share icon.
        btn_booking_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bundle params = new Bundle();
                    params.putString("referral_code", StaticFields.USER_REFERRAL);
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(TicketActivity.this);
                    mFirebaseAnalytics.logEvent("referral_code_share", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Properties properties = new Properties();
                    properties.addAttribute("referral_code", StaticFields.USER_REFERRAL);
                    MoEHelper.getInstance(TicketActivity.this).trackEvent("referral_code_share", properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Map<String, Object> eventValues = new HashMap<String, Object>();
                    eventValues.put("referral_code", StaticFields.USER_REFERRAL);
                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(),"referral_code_share", eventValues);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                createlink("whatsapp");
            }
        });

        btn_booking_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bundle params = new Bundle();
                    params.putString("referral_code", StaticFields.USER_REFERRAL);
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(TicketActivity.this);
                    mFirebaseAnalytics.logEvent("referral_code_share", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Properties properties = new Properties();
                    properties.addAttribute("referral_code", StaticFields.USER_REFERRAL);
                    MoEHelper.getInstance(TicketActivity.this).trackEvent("referral_code_share", properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Map<String, Object> eventValues = new HashMap<String, Object>();
                    eventValues.put("referral_code", StaticFields.USER_REFERRAL);
                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(),"referral_code_share", eventValues);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                createlink("all");

            }
        });

        // This second boarding-time check decides the final cancel button state and overrides the
        // visibility set earlier in setData.
        if (currenttime < ticket.boardingPoint.time) {
            // Holds copies of the confirmed seats, new TripChart objects, so the cancel dialog
            // works on its own list and not on ticket.tripChart.
            final List<TripChart> listToCancel = new ArrayList<>();
            listToCancel.clear();
            for (int k = 0; k < ticket.tripChart.size(); k++) {
                // Unlike the status check above, this one trims the value and ignores case.
                if (ticket.tripChart.get(k).status.trim().equalsIgnoreCase("CONFIRMED")) {
                    TripChart tripChart = new TripChart();
                    tripChart.status = ticket.tripChart.get(k).status;
                    tripChart.name = ticket.tripChart.get(k).name;
                    tripChart.gender = ticket.tripChart.get(k).gender;
                    tripChart.id = ticket.tripChart.get(k).id;
                    tripChart.tripChartCode = ticket.tripChart.get(k).tripChartCode;
                    tripChart.seatLabel = ticket.tripChart.get(k).seatLabel;
                    tripChart.paidAmount = ticket.tripChart.get(k).paidAmount;
                    listToCancel.add(tripChart);
                }
            }
            // The button is shown only when at least one seat is confirmed and the booking-level
            // status is CONFIRMED. Otherwise it is hidden.
            if (listToCancel.size() > 0) {
                ll_cancel.setVisibility(View.VISIBLE);
                if (ticket.status.equalsIgnoreCase("CONFIRMED")) {
                    ll_cancel.setVisibility(View.VISIBLE);
                } else {
                    ll_cancel.setVisibility(View.GONE);
                }
            } else {
                ll_cancel.setVisibility(View.GONE);
            }
            ll_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is rebuilt from the ticket's current seat states on every tap. The
                    // same final list object is then given to the new dialog's adapter.
                    listToCancel.clear();
                    // This local shadows the static refund_amount field. The refund calculation
                    // below writes only the local.
                    int refund_amount = 0;

                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(TicketActivity.this);
                    mFirebaseAnalytics.logEvent("cancel_booking", null);

                    for (int k = 0; k < ticket.tripChart.size(); k++) {
                        if (ticket.tripChart.get(k).status.trim().equalsIgnoreCase("CONFIRMED")) {
                            TripChart tripChart = new TripChart();
                            tripChart.status = ticket.tripChart.get(k).status;
                            tripChart.name = ticket.tripChart.get(k).name;
                            tripChart.gender = ticket.tripChart.get(k).gender;
                            tripChart.id = ticket.tripChart.get(k).id;
                            tripChart.tripChartCode = ticket.tripChart.get(k).tripChartCode;
                            tripChart.seatLabel = ticket.tripChart.get(k).seatLabel;
                            tripChart.paidAmount = ticket.tripChart.get(k).paidAmount;
                            listToCancel.add(tripChart);
                        }
                    }


                    // Only bookings from the three direct channels can be cancelled here. Any
                    // other demandSource gets a toast pointing to the partner.
                    if (ticket.demandSource.equalsIgnoreCase("B2CWEB") || ticket.demandSource.equalsIgnoreCase("B2CANDROID") || ticket.demandSource.equalsIgnoreCase("B2CIOS")) {
                        // Without a loaded policy the deduction may be stale, so another request
                        // is sent and the user is asked to tap again. No dialog is built.
                        if (!policyLoaded) {
                            getCancellationPolicy();
                            Toast.makeText(TicketActivity.this, "Loading cancellation policy, Please Try Again", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Same bottom styling as the coupon sheet, but setCancelable(false) below
                        // means only the close icon, the dismiss text or a request result closes
                        // it.
                        final Dialog dialog = new Dialog(TicketActivity.this, R.style.my_dialog);
                        dialog.getWindow().setGravity(Gravity.BOTTOM);
                        dialog.setContentView(R.layout.a_cancel_seat_dialog);
                        final RecyclerView rv_confirmed_seat = (RecyclerView) dialog.findViewById(R.id.rv_confirmed_seat);
                        rv_confirmed_seat.addItemDecoration(new DividerItemDecoration(TicketActivity.this, LinearLayoutManager.HORIZONTAL));
                        // Stored in the static field, where it stays until onDestroy clears it.
                        tv_cancel_disclaimer = (TextView) dialog.findViewById(R.id.tv_cancel_disclaimer);

                        // Sums paidAmount over every confirmed seat in listToCancel. Example:
                        // seats of 500 and 700 with deduction 10 give 1200 * 90 / 100 = 1080.
                        int refundableamount = 0;
                        for (int i = 0; i < listToCancel.size(); i++) {
                            refundableamount = refundableamount + listToCancel.get(i).paidAmount;
                        }

                        // Integer arithmetic truncates. For example, 999 with deduction 10 gives
                        // 89910 / 100 = 899. deduction is what this ticket's cancellation-policy
                        // response stored.
                        refund_amount = (refundableamount * (100 - deduction)) / (100);
                        // Percent and amount come from the total of every confirmed seat in
                        // listToCancel, worked out when the dialog opens and before any seat is
                        // picked. Example: deduction 25 on 800 shows "75% Refund.  Rs.600".
                        tv_cancel_disclaimer.setText("This booking is eligible for a " + (100 - deduction) + "% Refund.  Rs." + refund_amount + " will be refunded back to your source account");

                        ImageView iv_close_dialog = dialog.findViewById(R.id.iv_close_dialog);
                        Button bt_cancel_button = dialog.findViewById(R.id.bt_cancel_button);
                        TextView tv_dismiss = dialog.findViewById(R.id.tv_dismiss);
                        iv_close_dialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tv_dismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // Reads the static seatsToCancel list of tripChartCode strings. A null
                        // list and an empty list give the same "Select Seats to cancel" toast, and
                        // no request is sent.
                        bt_cancel_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (TicketSeatCancellationAdapter.seatsToCancel != null) {

                                    if (TicketSeatCancellationAdapter.seatsToCancel.size() > 0) {

                                        try {
                                            JSONObject params = new JSONObject();
                                            params.put("bookingCode", ticket.bookingCode);
                                            // The body is {"bookingCode": ..., "tripChartCode":
                                            // [codes]}, where the array wraps the selected codes
                                            // in their current order.
                                            params.put("tripChartCode", new JSONArray(TicketSeatCancellationAdapter.seatsToCancel));

                                            RequestQueue queue = getRequestQueue();
                                            // Authenticated POST on the shared queue. Its success
                                            // path updates both shared booking lists and the
                                            // ticket, then rebuilds this screen.
                                            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://www.travelapp.example/v1/booking/cancel", params, new Response.Listener<JSONObject>() {
                                                @Override
                                                public void onResponse(JSONObject response) {
                                                    Log.e("Cancelation Response", "onResponse: " + response.toString());
                                                    // A reply whose statusCode is not "ok" reports the cancellation
                                                    // failed: no seat is marked and the failure is shown.
                                                    if (!response.optString("statusCode").equalsIgnoreCase("ok")) {
                                                        dialog.dismiss();
                                                        Toast.makeText(TicketActivity.this, "Cancellation failed, Please Try Again", Toast.LENGTH_LONG).show();
                                                        return;
                                                    }
                                                    // Updates the matching entry in the booking history:
                                                    // the booking is marked CANCELLED, each selected
                                                    // seat is marked CANCELLED, and the booking is set
                                                    // back to CONFIRMED if any seat remains confirmed.
                                                    for (int k = 0; k < StaticFields.bookingHistoryDataList.size(); k++) {
                                                        if (StaticFields.bookingHistoryDataList.get(k).bookingCode.equalsIgnoreCase(ticket.bookingCode)) {
                                                            StaticFields.bookingHistoryDataList.get(k).status = "CANCELLED";
                                                            for (int l = 0; l < StaticFields.bookingHistoryDataList.get(k).tripChart.size(); l++) {
                                                                for (int m = 0; m < TicketSeatCancellationAdapter.seatsToCancel.size(); m++) {
                                                                    if (StaticFields.bookingHistoryDataList.get(k).tripChart.get(l).tripChartCode.equalsIgnoreCase(TicketSeatCancellationAdapter.seatsToCancel.get(m))) {
                                                                        StaticFields.bookingHistoryDataList.get(k).tripChart.get(l).status = "CANCELLED";
                                                                    }
                                                                }
                                                            }
                                                            // Example: cancelling 1 of 3 seats leaves 2
                                                            // confirmed, so the booking returns to CONFIRMED and
                                                            // the cancel button stays. Cancelling all 3 keeps
                                                            // CANCELLED, hides the button and switches tracking
                                                            // to rebook.
                                                            boolean alreadyCancelled = true;
                                                            for (int l = 0; l < StaticFields.bookingHistoryDataList.get(k).tripChart.size(); l++) {
                                                                if (StaticFields.bookingHistoryDataList.get(k).tripChart.get(l).status.equalsIgnoreCase("CONFIRMED")) {
                                                                    StaticFields.bookingHistoryDataList.get(k).status = "CONFIRMED";
                                                                    alreadyCancelled = false;
                                                                }
                                                            }
                                                            if (alreadyCancelled) {
                                                                ll_cancel.setVisibility(View.GONE);
                                                                tracking = 1;
                                                                tv_track_now.setVisibility(View.GONE);
                                                                tv_track_now.setText("Book again");
                                                            } else {
                                                                ll_cancel.setVisibility(View.VISIBLE);
                                                            }
                                                        }
                                                    }
                                                    // The same seat and booking updates are applied to
                                                    // the upcoming list. Nothing on screen changes in
                                                    // this loop.
                                                    for (int k = 0; k < StaticFields.upcomingList.size(); k++) {
                                                        if (StaticFields.upcomingList.get(k).bookingCode.equalsIgnoreCase(ticket.bookingCode)) {
                                                            StaticFields.upcomingList.get(k).status = "CANCELLED";
                                                            for (int l = 0; l < StaticFields.upcomingList.get(k).tripChart.size(); l++) {
                                                                for (int m = 0; m < TicketSeatCancellationAdapter.seatsToCancel.size(); m++) {
                                                                    if (StaticFields.upcomingList.get(k).tripChart.get(l).tripChartCode.equalsIgnoreCase(TicketSeatCancellationAdapter.seatsToCancel.get(m))) {
                                                                        StaticFields.upcomingList.get(k).tripChart.get(l).status = "CANCELLED";
                                                                    }
                                                                }
                                                            }
                                                            for (int l = 0; l < StaticFields.upcomingList.get(k).tripChart.size(); l++) {
                                                                if (StaticFields.upcomingList.get(k).tripChart.get(l).status.equalsIgnoreCase("CONFIRMED")) {
                                                                    StaticFields.upcomingList.get(k).status = "CONFIRMED";
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Marks the selected seats on the shown ticket, so
                                                    // the rebuilt screen reads the new states.
                                                    for (int m = 0; m < TicketSeatCancellationAdapter.seatsToCancel.size(); m++) {
                                                        for (int l = 0; l < ticket.tripChart.size(); l++) {
                                                            if (ticket.tripChart.get(l).tripChartCode.equalsIgnoreCase(TicketSeatCancellationAdapter.seatsToCancel.get(m))) {
                                                                ticket.tripChart.get(l).status = "CANCELLED";
                                                                Log.e("TAG", "onResponse:CANCELLED ");
                                                            }
                                                        }
                                                    }
                                                    // Written back before recreate(), because the new
                                                    // instance's onCreate reads StaticFields.ticket.
                                                    StaticFields.ticket = ticket;
                                                    // The list is static and shared with the adapter, so
                                                    // clearing it keeps the next cancel dialog from
                                                    // starting with seats already selected.
                                                    TicketSeatCancellationAdapter.seatsToCancel.clear();
                                                    dialog.dismiss();
                                                    // recreate() builds a new instance. Its setData
                                                    // recounts status and seats, and its policyLoaded
                                                    // starts false again, so a fresh policy is
                                                    // requested.
                                                    recreate();
                                                    Toast.makeText(TicketActivity.this, "Cancellation Successful", Toast.LENGTH_SHORT).show();
                                                }
                                            }, new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                    // On a network or server error the seat states stay
                                                    // as they were and the selected seats remain in
                                                    // seatsToCancel.
                                                    Log.e("Cancelation Error", "onErrorResponse: " + error.toString());
                                                    dialog.dismiss();
                                                    Toast.makeText(TicketActivity.this, "Cancellation failed, Please Try Again", Toast.LENGTH_LONG).show();
                                                }
                                            }) {
                                                // Volley asks for headers on each attempt, so every
                                                // try carries the current bearer token and a new
                                                // random trace id.
                                                @Override
                                                public Map<String, String> getHeaders() throws AuthFailureError {
                                                    Map<String, String> params = new HashMap<>();
                                                    params.put("Content-Type", "application/json");
                                                    params.put("Accept", "application/json");
                                                    params.put("Authorization", "Bearer " + StaticFields.token);
                                                    params.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                                                    return params;
                                                }
                                            };
                                            // Initial timeout 0 ms, at most one retry, backoff
                                            // multiplier 1.
                                            request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
                                            queue.add(request);
                                        } catch (Exception e) {
                                            // Failing to build the JSON body only logs. The dialog
                                            // stays open, so the user can try again.
                                            Log.e("JSON Exception", "onClick: " + e.toString());
                                        }
                                    } else {
                                        Toast.makeText(TicketActivity.this, "Select Seats to cancel", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(TicketActivity.this, "Select Seats to cancel", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        rv_confirmed_seat.setHasFixedSize(true);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TicketActivity.this);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        TicketSeatCancellationAdapter ticketSeatAdapter = new TicketSeatCancellationAdapter(listToCancel);
                        rv_confirmed_seat.setLayoutManager(linearLayoutManager);
                        rv_confirmed_seat.setAdapter(ticketSeatAdapter);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.show();
                    } else {
                        // For OTA bookings the partner name replaces demandSource on the shared
                        // ticket itself, so the toast reads "made via <partner>. Contact
                        // <partner>", and the change stays on later taps.
                        if (ticket.demandSource.equalsIgnoreCase("OTA")) {
                            ticket.demandSource = ticket.otaPartner;
                        }
                        Toast.makeText(TicketActivity.this, "This booking has been made via " + ticket.demandSource + ". Contact " + ticket.otaPartner + " to cancel the booking", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // After boarding, cancellation is never offered.
            ll_cancel.setVisibility(View.GONE);
        }

        if (ticket.demandSource.equalsIgnoreCase("B2CWEB") || ticket.demandSource.equalsIgnoreCase("B2CANDROID") || ticket.demandSource.equalsIgnoreCase("B2CIOS")) {
        } else {
            // The cast drops the fraction, so a totalPrice of 1234.9 shows as "₹ 1234".
            tv_ticket_price.setText("₹ " + (int) ticket.price.totalPrice);
        }


    }

    /**
     * Sends the booking code and the boarding time in milliseconds. Only a response where
     * statusCode and status are both "ok", ignoring case, updates deduction and policyLoaded. A
     * missing key, a failed request or any other status only logs, and the user finds out when
     * tapping cancel.
     */
    private void getCancellationPolicy() {
        try {
            JSONObject params = new JSONObject();
            params.put("bookingCode", ticket.bookingCode);
            params.put("fromStationDate", ticket.boardingPoint.time);

            RequestQueue queue = getRequestQueue();
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://www.travelapp.example/v1/user/cancellationPolicy", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("Cancellation Policy", "onResponse: " + response.toString());
                    try {
                        if (response.getString("statusCode").equalsIgnoreCase("ok") && response.getString("status").equalsIgnoreCase("OK")) {
                            JSONObject jsonObject = response.getJSONObject("data");
                            // getInt throws if deductionPercentage is missing or not numeric. In
                            // that case the catch leaves policyLoaded false.
                            deduction = jsonObject.getInt("deductionPercentage");
                            policyLoaded = true;
                            Log.e("TAG", "onResponse: deduction " + deduction);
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
                    Map<String, String> params = new HashMap<>();
                    params.put("Content-Type", "application/json");
                    params.put("Accept", "application/json");
                    params.put("Authorization", "Bearer " + StaticFields.token);
                    params.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                    return params;
                }
            };
            // Initial timeout 0 ms, at most one retry, backoff multiplier 1.
            request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
            queue.add(request);
        } catch (Exception e) {
            Log.e("JSON Exception", "onClick: " + e.toString());
        }
    }

    /**
     * Builds a referral short link and then shares a message containing it. "all" opens a chooser
     * over every app that accepts plain text, and any other value restricts the share to the
     * single package set below. The short link is built asynchronously, so sharing happens in the
     * completion callback and only if that succeeds.
     */
    public void createlink(final String request) {
        Log.e("main", "create link ");
        // This first link is built only to be logged. The message uses the short link made from
        // url1 below.
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse("https://www.travelapp.example/refer"))
                .setDynamicLinkDomain("links.travelapp.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder()
                                .build())
                .buildDynamicLink();
        Uri dynamicLinkUri = dynamicLink.getUri();

        Log.e("main", "  Long refer " + dynamicLink.getUri());

        // The long link places the user's referral code between '*' markers in the link parameter,
        // and adds the app package plus social title, description and image for the preview.
        String url1 = "https://links.travelapp.example/?" +
                "link=https://www.travelapp.example/refer*" + StaticFields.USER_REFERRAL + "*" +
                "&apn=" + getPackageName() +
                "&st=TravelApp" +
                "&sd=Changing the way India travels" +
                "&si=http://www.travelapp.example/static/images/logo-512.png";

        // Binding the listener to this activity keeps the callback from running after the activity
        // stops.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(url1))
                .buildShortDynamicLink()
                .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        // On failure the exception is only logged and nothing is shared or shown.
                        if (task.isSuccessful()) {

                            Uri shortLink = task.getResult().getShortLink();
                            Uri flowchartLink = task.getResult().getPreviewLink();
                            Log.e("main ", "short link " + shortLink.toString());
                            Log.e("main ", "short link " + flowchartLink.toString());
                            // The message combines the referral bonus amount, the new short link
                            // and the referral code.
                            String referranMsg = "Hey! I am sending you Rs. " + StaticFields.referralBonus + " for your next bus ticket/travel with TravelApp. Download the TravelApp app using " + shortLink.toString() + " and use this code '" + StaticFields.USER_REFERRAL + "' to get up to Rs. 200 OFF";
                            if (request.equals("all")) {
                                Intent whatsappIntent = new Intent();
                                whatsappIntent.setAction(Intent.ACTION_SEND);
                                whatsappIntent.putExtra(Intent.EXTRA_TEXT, referranMsg);
                                whatsappIntent.setType("text/plain");
                                startActivity(Intent.createChooser(whatsappIntent, "Refer Using"));
                            } else {
                                // setPackage limits the send to one app, while the chooser still
                                // wraps it.
                                Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
                                whatsappIntent.setType("text/plain");
                                whatsappIntent.setPackage("com.whatsapp");
                                whatsappIntent.putExtra(Intent.EXTRA_TEXT, referranMsg);
                                startActivity(Intent.createChooser(whatsappIntent, "Share with"));
                            }
                        } else {
                            Log.e("main", " error " + task.getException());
                        }
                    }
                });

    }


    /**
     * Converts a "dd-MMM-yyyy" string into "yyyy-MM-dd" and stores it in HomeFragment.finalData,
     * where the rebook search URL reads it. Both formats use the default locale. A parse failure
     * throws ParseException to the caller before finalData is changed.
     */
    private void StringToDate(String stringData) throws ParseException {

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        Date date = sdf.parse(stringData);

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        HomeFragment.finalData = sdf2.format(date);


        SimpleDateFormat month_date = new SimpleDateFormat("dd-MM EEE");


    }


    /**
     * Must run after setContentView, because every lookup targets ids in
     * activity_booking_confirmed_new. tv_back_button is the one view bound elsewhere, in onCreate.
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
        lv_seats = (RecyclerView) findViewById(R.id.lv_seats);
        tv_track_now = (TextView) findViewById(R.id.tv_track_now);
        ll_cancel = (MaterialButton) findViewById(R.id.ll_cancel);
        tv_date = (TextView) findViewById(R.id.tv_date);

        ll_interchange1 = (LinearLayout) findViewById(R.id.ll_interchange1);
        ll_interchange2 = (LinearLayout) findViewById(R.id.ll_interchange2);
        ll_interchange3 = (LinearLayout) findViewById(R.id.ll_interchange3);
        tv_interchange_point = (TextView) findViewById(R.id.tv_interchange_point);
        btn_booking_whatsapp = (AppCompatButton) findViewById(R.id.btn_booking_whatsapp);
        btn_booking_share = (AppCompatImageButton) findViewById(R.id.btn_booking_share);

        txt_interchange_time = (TextView) findViewById(R.id.txt_interchange_time);
        txt_boarding_time = (TextView) findViewById(R.id.txt_boarding_time);
        txt_drop_time = (TextView) findViewById(R.id.txt_drop_time);
        btn_booking_booknow = (AppCompatButton) findViewById(R.id.btn_booking_booknow);
        txt_booking_viewdetails = (TextView) findViewById(R.id.txt_booking_viewdetails);
        returnCouponDescription = (TextView) findViewById(R.id.returnCouponDescription);
        ll_returnticket = (LinearLayout) findViewById(R.id.ll_returnticket);
        fab_whatsapp_chat = findViewById(R.id.fab_whatsapp_chat);
    }

    /**
     * Built with the application context and reused by every request on this screen. Once
     * onDestroy has cleared it, a later call would create a new queue.
     */
    private RequestQueue getRequestQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return volleyQueue;
    }

    /**
     * Stopping the queue halts its dispatchers, so queued requests are not processed after this
     * instance is gone. This also happens during recreate() after a successful cancellation.
     */
    @Override
    protected void onDestroy() {
        if (volleyQueue != null) {
            volleyQueue.stop();
            volleyQueue = null;
        }
        // Clears the static reference into this instance's cancel dialog.
        tv_cancel_disclaimer = null;
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guarantees a non-null saved bundle, which onRestoreInstanceState relies on to send the
        // user to SplashActivity when the ticket is gone.
        outState.putBoolean("state", true);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A restore with a saved bundle jumps to SplashActivity only when the ticket is gone, as
        // after a process restart. recreate() and configuration changes keep the ticket. CLEAR_TOP
        // alone only clears activities above an existing SplashActivity in this task.
        if (savedInstanceState != null && StaticFields.ticket == null) {

            // Only CLEAR_TOP is set, so when no SplashActivity exists in the task, a new one is
            // placed on top.
            Intent k = new Intent(this, SplashActivity.class);
            k.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(k);

        }
    }
}
