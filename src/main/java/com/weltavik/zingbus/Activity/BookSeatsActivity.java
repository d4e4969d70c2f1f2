/*
 * Shows one trip's seat map, lets the user pick up to ten seats with a running total, and asks the
 * server to confirm and price them before opening NewBookingDetailsActivity. onCreate resets the
 * shared static selection lists, wires the views and calls hitInitialUrl, whose response builds
 * the price filter chips and fills the grid through getListForGrid. A grid tap goes to
 * seatSelectionMethod or seatUnselectionMethod, which keep selectedSeatNumber, seatChartIdList,
 * StaticFields.mySeatGraphModelList, price and finalprice in step and repaint the tapped cell. The
 * booking button joins the chart ids, requests the seat price and passes the parsed amounts on as
 * intent extras and static lists. Selection state lives in static fields, so onCreate and
 * onBackPressed clear it.
 */
package com.weltavik.zingbus.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.appsflyer.AppsFlyerLib;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.weltavik.zingbus.adapter.CustomSeatViewGridAdapter;
import com.weltavik.zingbus.Fragments.HomeFragment;
import com.weltavik.zingbus.Model.BookingSeatView;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.Model.SeatChartPrice;
import com.weltavik.zingbus.Model.SeatGraph;
import com.weltavik.zingbus.Model.SeatGraphModel;
import com.weltavik.zingbus.Model.SeatPriceFilter;
import com.weltavik.zingbus.Parse.ParseBookingSeatResponse;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.FirebaseHelper;
import com.weltavik.zingbus.Utils.StaticFields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen state is split between instance fields (views, price, finalprice, the deck list on
 * screen) and public static lists that survive the activity instance. A change to one selection
 * list must be matched in the others. The select and unselect paths, the booking response and
 * onBackPressed all assume the label list, the chart id list and StaticFields.mySeatGraphModelList
 * describe the same seats.
 */
public class BookSeatsActivity extends AppCompatActivity {

    private static final String TAG = BookSeatsActivity.class.getCanonicalName();
    /**
     * Reassigned on every onCreate. The adapter set on it is always built from seatGraphModelList,
     * so a click position on this grid is an index into that list.
     */
    public static GridView gridView;
    /**
     * Parsed seat map from the route response. It stays null until hitInitialUrl succeeds, and the
     * deck toggles and loadAdapterAgain leave the grid untouched while it is null.
     */
    BookingSeatView bookingSeatView;
    BookingSeatView bookingSeatViewConnecting;
    /**
     * Eleven price filter chips. seat_filter1 is the ALL chip. seat_filter2 to seat_filter4 and
     * then seat_filter_below1 to seat_filter_below7 show entries 0 to 9 of
     * StaticFields.seatPriceFilterList in that order, so at most ten distinct prices get a chip.
     */
    TextView seat_filter1, seat_filter2, seat_filter3, seat_filter4, seat_filter_below1, seat_filter_below2,
            seat_filter_below3, seat_filter_below4, seat_filter_below5, seat_filter_below6, seat_filter_below7;
    List<Integer> list;
    CardView seatFragmentCardView;
    LinearLayout ll_toggle;
    TextView tv_lower, tv_upper;
    /**
     * Booking button. Tapping it with at least one seat selected sends the joined chart ids to the
     * seat price endpoint. Its width is not changed here; the select and unselect paths resize
     * cv_next instead.
     */
    private RelativeLayout bt_booking_details = null;
    /**
     * Shows "1 seat" or "N seats" from the size of selectedSeatNumber. It is hidden while nothing
     * is selected.
     */
    TextView tv_no_of_seat;
    /**
     * seat_price shows finalprice. seat_original_price shows the undiscounted total price with a
     * strike-through, and is hidden when StaticFields.NOTHING is set.
     */
    TextView seat_price, seat_original_price;
    TextView tv_trip_from_to;
    TextView tv_booking_date;
    /**
     * Read from the "key" intent extra and passed to ParseBookingSeatResponse.parseSeatView.
     * onResume carries it into the restarted screen so the same station pair is loaded again.
     */
    private String from_to_station_id;
    /**
     * Selected seat labels joined with ", " in tap order, for example "U1, U2". It is rebuilt from
     * selectedSeatNumber after each change and sent as the "seat" extra to
     * NewBookingDetailsActivity.
     */
    private String seatNo = "";
    /**
     * Sum of gstFare over the selected seats. seatSelectionMethod adds a seat's gstFare,
     * seatUnselectionMethod subtracts it, and onBackPressed resets it to 0.
     */
    private int price = 0;
    private ProgressDialog progressDialog = null;
    /**
     * Flattened cells of the deck currently on screen, in grid order. It is replaced whenever the
     * deck or price filter changes, so it never holds both decks at once. Selections from both
     * decks are kept in StaticFields.mySeatGraphModelList instead.
     */
    List<SeatGraphModel> seatGraphModelList = new ArrayList<>();
    boolean first = true;
    List<SeatGraphModel> seatGraphModelListConnecting = new ArrayList<>();
    /**
     * Discounted total shown in seat_price. It is also sent to FirebaseHelper.block_seats and as
     * the ADD_TO_CART price. With StaticFields.NOTHING set it is a running sum of gstFare;
     * otherwise it is recomputed from price on every change.
     */
    public int finalprice = 0;
    /**
     * Index of the chosen filter price in StaticFields.lowerdecklistttt. loadAdapterAgain sets it
     * and uses it to decide the scroll target. The grid click listener's own position parameter
     * shadows this field.
     */
    int position = -1;
    private CardView cv_seat_filter_below1 = null, cv_seat_filter_below2 = null, cv_seat_filter_below3 = null,
            cv_seat_filter_below4 = null, cv_seat_filter_below5 = null, cv_seat_filter_below6 = null, cv_seat_filter_below7 = null,
            cv_seat_filter1 = null, cv_seat_filter2 = null, cv_seat_filter3 = null, cv_seat_filter4 = null;
    /**
     * Chart ids of the selected seats in tap order, without duplicates. The booking button joins
     * them with commas for the seat request. The booking response publishes this same list object
     * as StaticFields.seatChartIdList.
     */
    public static List<String> seatChartIdList;
    /**
     * Labels of the selected seats. The grid click uses contains on this list to choose between
     * select and unselect, and caps its size at 10.
     */
    public static List<String> selectedSeatNumber = new ArrayList<>();
    /**
     * Pairs of chart id and fare built after the server confirms the seats. It is cleared before
     * each rebuild and published as StaticFields.seatChartPriceList.
     */
    public static List<SeatChartPrice> seatChartPriceArrayList = new ArrayList<>();
    /**
     * Chart ids and labels picked through the connecting-trip selection methods. The booking
     * button is shown once these ids match seatChartIdList in count.
     */
    public static List<String> seatChartIdListConnecting;
    public static List<String> selectedSeatNumberConnecting = new ArrayList<>();
    public static List<SeatChartPrice> seatChartPriceArrayListCoonecting = new ArrayList<>();
    private View tv_back_button = null;
    FloatingActionButton fab_whatsapp_chat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_seating_section_layout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Empties the previous screen's list of selected seat models before a new one replaces it,
        // so selections from both decks start empty for this screen.
        if (StaticFields.mySeatGraphModelList != null) {
            StaticFields.mySeatGraphModelList.clear();
        }
        StaticFields.mySeatGraphModelList = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        // New chart id lists are created for each screen, while the static label and price lists
        // below are reused and emptied instead.
        seatChartIdList = new ArrayList<>();
        seatChartIdListConnecting = new ArrayList<>();
        /// Step 1 selectedSeatNumber
        selectedSeatNumber.clear();
        selectedSeatNumberConnecting.clear();
        // Step 2 seatChartIdList
        seatChartIdList.clear();
        seatChartIdListConnecting.clear();
        // Step 3 seatChartPriceArrayList
        seatChartPriceArrayList.clear();
        // Step 4 seatChartIdList(Static Fields)
        if (StaticFields.seatChartIdList != null) {
            // The booking response assigns this activity's seatChartIdList to
            // StaticFields.seatChartIdList, so the static field may still point at a previous
            // screen's list. Clearing it stops old ids from reaching later screens.
            StaticFields.seatChartIdList.clear();
        }
        if (StaticFields.seatChartIdListConnecting != null) {
            StaticFields.seatChartIdListConnecting.clear();
        }
        cv_next = findViewById(R.id.cv_next);
        cv_seat_filter_below1 = findViewById(R.id.cv_seat_filter_below1);
        cv_seat_filter_below2 = findViewById(R.id.cv_seat_filter_below2);
        cv_seat_filter_below3 = findViewById(R.id.cv_seat_filter_below3);
        cv_seat_filter_below4 = findViewById(R.id.cv_seat_filter_below4);
        cv_seat_filter_below5 = findViewById(R.id.cv_seat_filter_below5);
        cv_seat_filter_below6 = findViewById(R.id.cv_seat_filter_below6);
        cv_seat_filter_below7 = findViewById(R.id.cv_seat_filter_below7);
        cv_seat_filter1 = findViewById(R.id.cv_seat_filter1);
        cv_seat_filter2 = findViewById(R.id.cv_seat_filter2);
        cv_seat_filter3 = findViewById(R.id.cv_seat_filter3);
        cv_seat_filter4 = findViewById(R.id.cv_seat_filter4);
        tv_back_button = findViewById(R.id.tv_back_button);
        fab_whatsapp_chat = findViewById(R.id.fab_whatsapp_chat);
        seatFragmentCardView = findViewById(R.id.seatFragmentCardView);
        gridView = findViewById(R.id.grid);
        tv_no_of_seat = findViewById(R.id.tv_no_of_seat);
        seat_price = findViewById(R.id.seat_price);
        seat_original_price = findViewById(R.id.seat_original_price);
        tv_trip_from_to = findViewById(R.id.tv_trip_from_to);
        tv_booking_date = findViewById(R.id.tv_booking_date);
        ll_toggle = findViewById(R.id.ll_toggle);
        tv_lower = findViewById(R.id.tv_lower);
        tv_upper = findViewById(R.id.tv_upper);
        bt_booking_details = findViewById(R.id.bt_booking_details);
        // ORs the strike-through flag into the existing paint flags so that the flags already set
        // on the view are kept.
        seat_original_price.setPaintFlags(seat_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        seat_filter1 = findViewById(R.id.seat_filter1);
        seat_filter2 = findViewById(R.id.seat_filter2);
        seat_filter3 = findViewById(R.id.seat_filter3);
        seat_filter4 = findViewById(R.id.seat_filter4);
        seat_filter_below1 = findViewById(R.id.seat_filter_below1);
        seat_filter_below2 = findViewById(R.id.seat_filter_below2);
        seat_filter_below3 = findViewById(R.id.seat_filter_below3);
        seat_filter_below4 = findViewById(R.id.seat_filter_below4);
        seat_filter_below5 = findViewById(R.id.seat_filter_below5);
        seat_filter_below6 = findViewById(R.id.seat_filter_below6);
        seat_filter_below7 = findViewById(R.id.seat_filter_below7);
        // Every filter chip and its card start hidden. hitInitialUrl reveals only those that have
        // a price entry, and a GONE view receives no clicks, so a chip's list index exists
        // whenever it can be tapped.
        cv_seat_filter_below1.setVisibility(View.GONE);
        cv_seat_filter_below2.setVisibility(View.GONE);
        cv_seat_filter_below3.setVisibility(View.GONE);
        cv_seat_filter_below4.setVisibility(View.GONE);
        cv_seat_filter_below5.setVisibility(View.GONE);
        cv_seat_filter_below6.setVisibility(View.GONE);
        cv_seat_filter_below7.setVisibility(View.GONE);
        cv_seat_filter1.setVisibility(View.GONE);
        cv_seat_filter2.setVisibility(View.GONE);
        cv_seat_filter3.setVisibility(View.GONE);
        cv_seat_filter4.setVisibility(View.GONE);
        seat_filter1.setVisibility(View.GONE);
        seat_filter2.setVisibility(View.GONE);
        seat_filter3.setVisibility(View.GONE);
        seat_filter4.setVisibility(View.GONE);
        seat_filter_below1.setVisibility(View.GONE);
        seat_filter_below2.setVisibility(View.GONE);
        seat_filter_below3.setVisibility(View.GONE);
        seat_filter_below4.setVisibility(View.GONE);
        seat_filter_below5.setVisibility(View.GONE);
        seat_filter_below6.setVisibility(View.GONE);
        seat_filter_below7.setVisibility(View.GONE);
        // The deck toggle stays hidden unless the response reports an available upper deck.
        ll_toggle.setVisibility(View.GONE);
        // The back arrow goes through onBackPressed so the static selection lists are cleared just
        // as with the system back key.
        tv_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BookSeatsActivity.this.onBackPressed();
            }
        });
        // click listeners to filter buttons
        seat_filter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 is the ALL value. seatSelectionMethod accepts any fare when the filter is -1,
                // and loadAdapterAgain shows the lower deck for it.
                StaticFields.choose_price_filter_value = -1;
                // The tapped chip is drawn as selected (white text on bpurple), and every other
                // chip is reset to the purple border with bpurple text. Each chip listener below
                // repeats this pattern for its own chip.
                seat_filter1.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.white));
                seat_filter1.setBackgroundColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter2.setBackgroundResource(R.drawable.purple_border);
                seat_filter2.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter3.setBackgroundResource(R.drawable.purple_border);
                seat_filter3.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter4.setBackgroundResource(R.drawable.purple_border);
                seat_filter4.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below1.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below1.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below2.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below2.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below3.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below3.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below4.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below4.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below5.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below5.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below6.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below6.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below7.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below7.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                loadAdapterAgain();
            }
        });
        seat_filter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // seat_filter2 maps to entry 0 of StaticFields.seatPriceFilterList. The ALL entry
                // that hitInitialUrl appends sits at the end of that list, so entries 0 to 9 are
                // always real prices.
                StaticFields.choose_price_filter_value = StaticFields.seatPriceFilterList.get(0).price;
                seat_filter2.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.white));
                seat_filter2.setBackgroundColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter1.setBackgroundResource(R.drawable.purple_border);
                seat_filter1.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter3.setBackgroundResource(R.drawable.purple_border);
                seat_filter3.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter4.setBackgroundResource(R.drawable.purple_border);
                seat_filter4.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below1.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below1.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below2.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below2.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below3.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below3.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below4.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below4.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below5.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below5.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below6.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below6.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below7.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below7.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                loadAdapterAgain();
            }
        });
        seat_filter3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // seat_filter3 maps to entry 1 and seat_filter4 to entry 2 of the price filter
                // list.
                StaticFields.choose_price_filter_value = StaticFields.seatPriceFilterList.get(1).price;
                seat_filter3.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.white));
                seat_filter3.setBackgroundColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter1.setBackgroundResource(R.drawable.purple_border);
                seat_filter1.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter2.setBackgroundResource(R.drawable.purple_border);
                seat_filter2.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter4.setBackgroundResource(R.drawable.purple_border);
                seat_filter4.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below1.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below1.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below2.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below2.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below3.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below3.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below4.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below4.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below5.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below5.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below6.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below6.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below7.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below7.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                loadAdapterAgain();
            }
        });
        seat_filter4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticFields.choose_price_filter_value = StaticFields.seatPriceFilterList.get(2).price;
                seat_filter4.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.white));
                seat_filter4.setBackgroundColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter2.setBackgroundResource(R.drawable.purple_border);
                seat_filter2.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter3.setBackgroundResource(R.drawable.purple_border);
                seat_filter3.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter1.setBackgroundResource(R.drawable.purple_border);
                seat_filter1.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below1.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below1.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below2.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below2.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below3.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below3.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below4.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below4.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below5.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below5.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below6.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below6.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below7.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below7.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                loadAdapterAgain();
            }
        });
        seat_filter_below1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lower row continues the same mapping: seat_filter_below1 is entry 3, through
                // to seat_filter_below7 as entry 9.
                StaticFields.choose_price_filter_value = StaticFields.seatPriceFilterList.get(3).price;
                seat_filter_below1.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.white));
                seat_filter_below1.setBackgroundColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter2.setBackgroundResource(R.drawable.purple_border);
                seat_filter2.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter3.setBackgroundResource(R.drawable.purple_border);
                seat_filter3.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter4.setBackgroundResource(R.drawable.purple_border);
                seat_filter4.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter1.setBackgroundResource(R.drawable.purple_border);
                seat_filter1.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below2.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below2.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below3.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below3.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below4.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below4.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below5.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below5.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below6.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below6.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below7.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below7.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                loadAdapterAgain();
            }
        });
        seat_filter_below2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticFields.choose_price_filter_value = StaticFields.seatPriceFilterList.get(4).price;
                seat_filter_below2.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.white));
                seat_filter_below2.setBackgroundColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter2.setBackgroundResource(R.drawable.purple_border);
                seat_filter2.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter3.setBackgroundResource(R.drawable.purple_border);
                seat_filter3.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter4.setBackgroundResource(R.drawable.purple_border);
                seat_filter4.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below1.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below1.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter1.setBackgroundResource(R.drawable.purple_border);
                seat_filter1.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below3.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below3.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below4.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below4.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below5.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below5.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below6.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below6.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below7.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below7.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                loadAdapterAgain();
            }
        });
        seat_filter_below3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticFields.choose_price_filter_value = StaticFields.seatPriceFilterList.get(5).price;
                seat_filter_below3.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.white));
                seat_filter_below3.setBackgroundColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter2.setBackgroundResource(R.drawable.purple_border);
                seat_filter2.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter3.setBackgroundResource(R.drawable.purple_border);
                seat_filter3.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter4.setBackgroundResource(R.drawable.purple_border);
                seat_filter4.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below1.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below1.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below2.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below2.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter1.setBackgroundResource(R.drawable.purple_border);
                seat_filter1.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below4.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below4.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below5.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below5.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below6.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below6.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below7.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below7.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                loadAdapterAgain();
            }
        });
        seat_filter_below4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticFields.choose_price_filter_value = StaticFields.seatPriceFilterList.get(6).price;
                seat_filter_below4.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.white));
                seat_filter_below4.setBackgroundColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter2.setBackgroundResource(R.drawable.purple_border);
                seat_filter2.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter3.setBackgroundResource(R.drawable.purple_border);
                seat_filter3.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter4.setBackgroundResource(R.drawable.purple_border);
                seat_filter4.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below1.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below1.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below2.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below2.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below3.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below3.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter1.setBackgroundResource(R.drawable.purple_border);
                seat_filter1.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below5.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below5.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below6.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below6.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below7.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below7.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                loadAdapterAgain();
            }
        });
        seat_filter_below5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticFields.choose_price_filter_value = StaticFields.seatPriceFilterList.get(7).price;
                seat_filter_below5.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.white));
                seat_filter_below5.setBackgroundColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter2.setBackgroundResource(R.drawable.purple_border);
                seat_filter2.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter3.setBackgroundResource(R.drawable.purple_border);
                seat_filter3.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter4.setBackgroundResource(R.drawable.purple_border);
                seat_filter4.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below1.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below1.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below2.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below2.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below3.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below3.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below4.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below4.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter1.setBackgroundResource(R.drawable.purple_border);
                seat_filter1.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below6.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below6.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below7.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below7.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                loadAdapterAgain();
            }
        });
        seat_filter_below6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticFields.choose_price_filter_value = StaticFields.seatPriceFilterList.get(8).price;
                seat_filter_below6.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.white));
                seat_filter_below6.setBackgroundColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter2.setBackgroundResource(R.drawable.purple_border);
                seat_filter2.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter3.setBackgroundResource(R.drawable.purple_border);
                seat_filter3.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter4.setBackgroundResource(R.drawable.purple_border);
                seat_filter4.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below1.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below1.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below2.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below2.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below3.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below3.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below4.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below4.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below5.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below5.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter1.setBackgroundResource(R.drawable.purple_border);
                seat_filter1.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below7.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below7.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                loadAdapterAgain();
            }
        });
        seat_filter_below7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticFields.choose_price_filter_value = StaticFields.seatPriceFilterList.get(9).price;
                seat_filter_below7.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.white));
                seat_filter_below7.setBackgroundColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter2.setBackgroundResource(R.drawable.purple_border);
                seat_filter2.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter3.setBackgroundResource(R.drawable.purple_border);
                seat_filter3.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter4.setBackgroundResource(R.drawable.purple_border);
                seat_filter4.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below1.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below1.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below2.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below2.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below3.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below3.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below4.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below4.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below5.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below5.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter_below6.setBackgroundResource(R.drawable.purple_border);
                seat_filter_below6.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                seat_filter1.setBackgroundResource(R.drawable.purple_border);
                seat_filter1.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                loadAdapterAgain();
            }
        });
        // Before any seat is chosen, the booking button is shown but the seat count and both price
        // texts are hidden. The select and unselect paths turn them on and off afterwards.
        bt_booking_details.setVisibility(View.VISIBLE);
        tv_no_of_seat.setVisibility(View.GONE);
        seat_price.setVisibility(View.GONE);
        seat_original_price.setVisibility(View.GONE);
        // Header texts come from StaticFields values set before this screen opens.
        tv_trip_from_to.setText(StaticFields.getTripsBookingTitle);
        tv_booking_date.setText(StaticFields.parsedate);
        Intent from_to_intent = getIntent();
        // getStringExtra returns null when the extra is missing. A null value is then passed on to
        // parseSeatView.
        from_to_station_id = from_to_intent.getStringExtra("key");
        list = new ArrayList<>();
        for (int i = 1; i < 51; i++) {
            list.add(i);
        }
        // Cleared before loading so that onResume does not immediately restart a screen that has
        // just been created.
        refresh = false;
        // Only the last branch (neither NOTHING nor USE_ZINGCASH) appends couponCode. City names
        // go through Uri.encode so spaces and reserved characters are escaped; tripId, scheduleId
        // and the coupon are concatenated as they are.
        if (StaticFields.NOTHING) {
            hitInitialUrl("https://api.busroutes.example/v1/search/bus/route/"
                    + "?fromCity=" + Uri.encode(StaticFields.BOOKING_fromCity) + "&toCity=" + Uri.encode(StaticFields.BOOKING_toCity)
                    + "&tripId=" + StaticFields.BOOKING_tripId + "&scheduleId=" + StaticFields.BOOKING_scheduleId);
        } else if (StaticFields.USE_ZINGCASH) {
            hitInitialUrl("https://api.busroutes.example/v1/search/bus/route/"
                    + "?fromCity=" + Uri.encode(StaticFields.BOOKING_fromCity) + "&toCity=" + Uri.encode(StaticFields.BOOKING_toCity)
                    + "&tripId=" + StaticFields.BOOKING_tripId + "&scheduleId=" + StaticFields.BOOKING_scheduleId);
        } else {
            hitInitialUrl("https://api.busroutes.example/v1/search/bus/route/"
                    + "?fromCity=" + Uri.encode(StaticFields.BOOKING_fromCity) + "&toCity=" + Uri.encode(StaticFields.BOOKING_toCity)
                    + "&tripId=" + StaticFields.BOOKING_tripId + "&scheduleId=" + StaticFields.BOOKING_scheduleId
                    + "&couponCode=" + StaticFields.COPYCOUPON);
        }
        haveNetworkConnection();
        // Handles taps on grid cells. Analytics are logged first and the seat is toggled
        // afterwards.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Firebase
                try {
                    Bundle params = new Bundle();
                    params.putString("from_city", StaticFields.BOOKING_fromCity);
                    params.putString("to_city", StaticFields.BOOKING_toCity);
                    params.putString("trip_date", HomeFragment.finalData);
                    params.putString("from_station", StaticFields.BOARDING_POINT);
                    params.putString("to_station", StaticFields.DROP_POINT);
                    params.putString("departure_time", StaticFields.startmillies + "");
                    params.putString("bus_type", StaticFields.bookingBuses.type + "");
                    params.putString("seat_fare", StaticFields.bookingBuses.discountFare + "");
                    params.putString("seat_label", StaticFields.SEAT_LABLE);
                    params.putString("seat_type", StaticFields.SEAT_TYPE);
                    params.putString("service_name", StaticFields.SERVICE_NAME);
                    params.putString("connection_name", StaticFields.CONNECTION_NAME);
                    FirebaseAnalytics.getInstance(BookSeatsActivity.this)
                            .logEvent("select_bus_seat", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // MoEngage
                try {
                    Properties values = new Properties();
                    values.addAttribute("from_city", StaticFields.BOOKING_fromCity)
                            .addAttribute("to_city", StaticFields.BOOKING_toCity)
                            .addAttribute("trip_date", HomeFragment.finalData)
                            .addAttribute("from_station", StaticFields.BOARDING_POINT)
                            .addAttribute("to_station", StaticFields.DROP_POINT)
                            .addAttribute("departure_time", StaticFields.startmillies + "")
                            .addAttribute("bus_type", StaticFields.bookingBuses.type + "")
                            .addAttribute("seat_fare", StaticFields.bookingBuses.discountFare + "")
                            .addAttribute("seat_label", StaticFields.SEAT_LABLE)
                            .addAttribute("seat_type", StaticFields.SEAT_TYPE)
                            .addAttribute("service_name", StaticFields.SERVICE_NAME)
                            .addAttribute("connection_name", StaticFields.CONNECTION_NAME);
                    MoEHelper.getInstance(BookSeatsActivity.this).trackEvent("select_bus_seat", values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Appsflyer
                try {
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("from_city", StaticFields.BOOKING_fromCity);
                    eventValue.put("to_city", StaticFields.BOOKING_toCity);
                    eventValue.put("trip_date", HomeFragment.finalData);
                    eventValue.put("from_station", StaticFields.BOARDING_POINT);
                    eventValue.put("to_station", StaticFields.DROP_POINT);
                    eventValue.put("departure_time", StaticFields.startmillies + "");
                    eventValue.put("bus_type", StaticFields.bookingBuses.type);
                    eventValue.put("seat_fare", StaticFields.bookingBuses.discountFare + "");
                    eventValue.put("seat_label", StaticFields.SEAT_LABLE);
                    eventValue.put("seat_type", StaticFields.SEAT_TYPE);
                    eventValue.put("service_name", StaticFields.SERVICE_NAME);
                    eventValue.put("connection_name", StaticFields.CONNECTION_NAME);
                    AppsFlyerLib.getInstance().logEvent(BookSeatsActivity.this.getApplicationContext(),
                            "select_bus_seat", eventValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                /*Added addToCart Event*/
                try {
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("af_price", StaticFields.bookingBuses.discountFare);
                    eventValue.put("af_content_type", StaticFields.CONNECTION_NAME);
                    eventValue.put("af_content", StaticFields.SERVICE_NAME);
                    eventValue.put("af_departing_departure_date", StaticFields.bookingBuses.startTime);
                    eventValue.put("af_departing_arrival_date", StaticFields.bookingBuses.endTime);
                    eventValue.put("af_destination_a", StaticFields.BOOKING_toCity);
                    eventValue.put("af_travel_start", StaticFields.bookingBuses.startTimeInMills);
                    eventValue.put("af_travel_end", StaticFields.bookingBuses.endTimeInMills);
                    eventValue.put("af_currency", "INR");
                    AppsFlyerLib.getInstance().logEvent(BookSeatsActivity.this.getApplicationContext(),
                            "af_add_to_cart", eventValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Null cells are ignored. If the label is already selected the seat is unselected;
                // otherwise it is selected unless 10 labels are already held. An empty selection
                // always goes to seatSelectionMethod.
                if (seatGraphModelList.get(position) != null) {
                    if (selectedSeatNumber.size() > 0) {
                        if (selectedSeatNumber.contains(seatGraphModelList.get(position).seatLabel)) {
                            seatUnselectionMethod(view, position, seatGraphModelList.get(position));
                        } else if (selectedSeatNumber.size() < 10) {
                            seatSelectionMethod(view, position, seatGraphModelList.get(position));
                        } else {
                            Toast.makeText(getApplicationContext(), "Maximum 10 seats Allowed", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else {
                        seatSelectionMethod(view, position, seatGraphModelList.get(position));
                    }
                }
            }
        });
        // Confirms the selection with the server. Nothing is sent while selectedSeatNumber is
        // empty; a toast asks for a seat instead.
        bt_booking_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedSeatNumber.size() > 0) {
                    // Joins the chart ids with bare commas in tap order, for example ["c7", "c9"]
                    // gives "c7,c9". The same string goes into StaticFields.seatArray and the
                    // seats query parameter.
                    String str = "";
                    for (int i = 0; i < seatChartIdList.size(); i++) {
                        if (i == 0) {
                            str = str + seatChartIdList.get(i);
                        } else {
                            str = str + "," + seatChartIdList.get(i);
                        }
                    }
                    StaticFields.seatArray = str;
                    // Records the seat block with FirebaseHelper before the server confirms
                    // availability. finalprice and the seat count are passed as strings.
                    FirebaseHelper.block_seats(StaticFields.BOOKING_fromCity, StaticFields.BOOKING_toCity,
                            StaticFields.BOARDING_POINT, StaticFields.DROP_POINT, HomeFragment.finalData, StaticFields.bookingBuses.type,
                            finalprice + "", StaticFields.SERVICE_NAME, StaticFields.CONNECTION_NAME, StaticFields.bookingBuses.startTime,
                            StaticFields.bookingBuses.endTime, selectedSeatNumber.size() + "");
                    // GoogleAnalytics Enhanced Firebase
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, StaticFields.BOOKING_tripId);
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, StaticFields.BOOKING_fromCity + " - "
                            + StaticFields.BOOKING_toCity);
                    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, HomeFragment.finalData);
                    if (StaticFields.bookingBuses.isAc) {
                        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "AC");
                    } else {
                        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Non AC");
                    }
                    bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, StaticFields.bookingBuses.type);
                    bundle.putDouble(FirebaseAnalytics.Param.PRICE, finalprice);
                    bundle.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
                    bundle.putLong(FirebaseAnalytics.Param.QUANTITY, selectedSeatNumber.size());
                    FirebaseAnalytics.getInstance(BookSeatsActivity.this).logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);
                    // Seat price request for the trip, date, station pair and joined seat ids.
                    // isVirtualTrip is StaticFields.isVirtual appended as text.
                    String get__url = "https://api.busroutes.example/v1/search/bus/route/seat?"
                            + "fromCity=" + Uri.encode(StaticFields.BOOKING_fromCity) + "&toCity=" + Uri.encode(StaticFields.BOOKING_toCity) + "&date=" + StaticFields.getTripsBookingDate + "&tripId="
                            + StaticFields.BOOKING_tripId + "&scheduleId=" + StaticFields.BOOKING_scheduleId + "&fromStationId="
                            + StaticFields.BOOKING_fromStationId + "&toStationId=" + StaticFields.BOOKING_toStationId + "&isVirtualTrip=" + StaticFields.isVirtual
                            + "&seats=" + str + "&useClimes=true&demandSource=B2CANDROID&version=main";
                    Log.e("response...url", get__url);
                    // The dialog is dismissed at the start of onResponse or in the error listener,
                    // whichever runs.
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                    // A new queue is created per tap and stopped inside each callback once its
                    // single response arrives.
                    final RequestQueue queue = Volley.newRequestQueue(BookSeatsActivity.this);
                    StringRequest jsonArrayRequest = new StringRequest(Request.Method.GET, get__url, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            queue.stop();
                            try {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                // The dialog is dismissed before parsing, so every later path,
                                // including the catch block, runs with it already closed.
                                JSONObject mainObject = new JSONObject(response);
                                // Any other statusCode leaves the screen and the selection
                                // unchanged. A missing statusCode throws and goes to the catch
                                // block.
                                if (mainObject.getString("statusCode").equalsIgnoreCase("ok")) {
                                    JSONObject dataObject = mainObject.getJSONObject("data");
                                    boolean isSeatAvailable = dataObject.getBoolean("isSeatAvailable");
                                    if (isSeatAvailable) {
                                        // Emptied before the rebuild so that a second tap on the
                                        // booking button does not append duplicate fare pairs.
                                        seatChartPriceArrayList.clear();
                                        // Selected seats from both decks, not only the deck shown in the grid.
                                        List<SeatGraphModel> seatGraphModelList = StaticFields.mySeatGraphModelList;
                                        // getString returns the text of a nested object, so this
                                        // parse works whether "price" arrives as an object or as a
                                        // JSON string.
                                        JSONObject priceObject = new JSONObject(dataObject.getString("price"));
                                        PriceData priceData = new PriceData();
                                        priceData.totalPrice = (float) priceObject.getDouble("totalPrice");
                                        priceData.basePrice = (float) priceObject.getDouble("basePrice");
                                        priceData.gst = (float) priceObject.getDouble("gst");
                                        priceData.couponValue = (float) priceObject.getDouble("couponValue");
                                        priceData.totalPayablePrice = (float) priceObject.getDouble("totalPayablePrice");
                                        priceData.discountedTotalPrice = (float) priceObject.getDouble("discountedTotalPrice");
                                        priceData.zingCashDiscount = (float) priceObject.getDouble("zingCashDiscount");
                                        // climes is optional in the response and defaults to 0
                                        // when absent.
                                        if (priceObject.has("climes")) {
                                            priceData.climes = priceObject.getInt("climes");
                                        } else {
                                            priceData.climes = 0;
                                        }
                                        // The four branches cover every combination of the two
                                        // amounts being zero or not. getInt reads them as whole
                                        // numbers, so a couponValue of 0.5 counts as 0 here while
                                        // priceData.couponValue keeps 0.5. Example: couponValue 50
                                        // with zingCashDiscount 0 takes this branch and sends
                                        // "selected" as "coupon".
                                        if (priceObject.getInt("couponValue") != 0 && priceObject.getInt("zingCashDiscount") == 0) {
                                            JSONObject couponObject = new JSONObject(dataObject.getString("coupon"));
                                            String couponType = couponObject.getString("couponType");
                                            String couponCode = couponObject.getString("couponCode");
                                            // Extras mapping: "price" is totalPayablePrice, "fare"
                                            // is totalPrice, "base" is basePrice, "discountedfare"
                                            // is discountedTotalPrice, and "gst", "couponValue"
                                            // and "zingcash" carry the matching fields.
                                            Intent intent = new Intent(BookSeatsActivity.this, NewBookingDetailsActivity.class);
                                            intent.putExtra("seat", seatNo);
                                            intent.putExtra("price", priceData.totalPayablePrice);
                                            intent.putExtra("gst", priceData.gst);
                                            intent.putExtra("base", priceData.basePrice);
                                            intent.putExtra("fare", priceData.totalPrice);
                                            intent.putExtra("zingcash", priceData.zingCashDiscount);
                                            intent.putExtra("discountedfare", priceData.discountedTotalPrice);
                                            intent.putExtra("couponValue", priceData.couponValue);
                                            intent.putExtra("zingcash", priceData.zingCashDiscount);
                                            intent.putExtra("couponCode", couponCode);
                                            intent.putExtra("couponType", couponType);
                                            intent.putExtra("climes", priceData.climes);
                                            // couponValueType is the coupon object's own
                                            // couponValue field read as text, separate from the
                                            // numeric couponValue in the price object.
                                            intent.putExtra("couponValueType", couponObject.getString("couponValue"));
                                            intent.putExtra("selected", "coupon");
                                            // Publishes this activity's list object itself, so
                                            // later changes to seatChartIdList, such as clearing
                                            // it in onBackPressed, are seen through
                                            // StaticFields.seatChartIdList.
                                            StaticFields.seatChartIdList = seatChartIdList;
                                            // Pairs each selected chart id with its fare. Ids are
                                            // matched ignoring case against the selected seats
                                            // of both decks. Null entries
                                            // are skipped. The pairs are appended to the static
                                            // price list, which is cleared above.
                                            for (int i = 0; i < seatChartIdList.size(); i++) {
                                                for (int j = 0; j < seatGraphModelList.size(); j++) {
                                                    if (seatGraphModelList.get(j) != null && seatChartIdList.get(i)
                                                            .equalsIgnoreCase(seatGraphModelList.get(j).seatChartId)) {
                                                        SeatChartPrice seatChartPrice = new SeatChartPrice();
                                                        seatChartPrice.seatChartId = seatChartIdList.get(i);
                                                        seatChartPrice.seatAmount = seatGraphModelList.get(j).fare;
                                                        seatChartPriceArrayList.add(seatChartPrice);
                                                    }
                                                }
                                            }
                                            StaticFields.seatChartPriceList = seatChartPriceArrayList;
                                            // This activity is not finished here, so it stays on
                                            // the back stack under the details screen with its
                                            // selection intact.
                                            startActivity(intent);

                                        } else if (priceObject.getInt("zingCashDiscount") != 0
                                                && priceObject.getInt("couponValue") == 0) {
                                            // ZingCash branch: balance, remainingBalance and
                                            // usedAmount are read as whole numbers from the
                                            // zingCash object and forwarded as extras. A missing
                                            // zingCash object throws and ends in the catch block.
                                            JSONObject zingObject = new JSONObject(dataObject.getString("zingCash"));
                                            int balance = zingObject.getInt("balance");
                                            int remainingBalance = zingObject.getInt("remainingBalance");
                                            int usedAmount = zingObject.getInt("usedAmount");
                                            Intent intent = new Intent(BookSeatsActivity.this, NewBookingDetailsActivity.class);
                                            intent.putExtra("seat", seatNo);
                                            intent.putExtra("price", priceData.totalPayablePrice);
                                            intent.putExtra("gst", priceData.gst);
                                            intent.putExtra("base", priceData.basePrice);
                                            intent.putExtra("fare", priceData.totalPrice);
                                            intent.putExtra("zingcash", priceData.zingCashDiscount);
                                            intent.putExtra("discountedfare", priceData.discountedTotalPrice);
                                            intent.putExtra("couponValue", priceData.couponValue);
                                            intent.putExtra("zingcash", priceData.zingCashDiscount);
                                            intent.putExtra("climes", priceData.climes);
                                            intent.putExtra("selected", "zingcash");
                                            intent.putExtra("zingBalance", balance);
                                            intent.putExtra("zingremainingBalance", remainingBalance);
                                            intent.putExtra("zingusedAmount", usedAmount);
                                            StaticFields.seatChartIdList = seatChartIdList;
                                            // Same id-to-fare pairing as in the coupon branch,
                                            // matched against the selected seats of both decks.
                                            for (int i = 0; i < seatChartIdList.size(); i++) {
                                                for (int j = 0; j < seatGraphModelList.size(); j++) {
                                                    if (seatGraphModelList.get(j) != null && seatChartIdList.get(i)
                                                            .equalsIgnoreCase(seatGraphModelList.get(j).seatChartId)) {
                                                        SeatChartPrice seatChartPrice = new SeatChartPrice();
                                                        seatChartPrice.seatChartId = seatChartIdList.get(i);
                                                        seatChartPrice.seatAmount = seatGraphModelList.get(j).fare;
                                                        seatChartPriceArrayList.add(seatChartPrice);
                                                    }
                                                }
                                            }
                                            StaticFields.seatChartPriceList = seatChartPriceArrayList;
                                            startActivity(intent);
                                        } else if (priceObject.getInt("couponValue") == 0 &&
                                                priceObject.getInt("zingCashDiscount") == 0) {
                                            /*
                                             * Case when no coupon and no zingcash
                                             */
                                            Intent intent = new Intent(BookSeatsActivity.this, NewBookingDetailsActivity.class);
                                            intent.putExtra("seat", seatNo);
                                            intent.putExtra("price", priceData.totalPayablePrice);
                                            intent.putExtra("gst", priceData.gst);
                                            intent.putExtra("base", priceData.basePrice);
                                            intent.putExtra("fare", priceData.totalPrice);
                                            intent.putExtra("zingcash", priceData.zingCashDiscount);
                                            intent.putExtra("discountedfare", priceData.discountedTotalPrice);
                                            intent.putExtra("couponValue", priceData.couponValue);
                                            intent.putExtra("zingcash", priceData.zingCashDiscount);
                                            intent.putExtra("climes", priceData.climes);
                                            intent.putExtra("selected", "nothing");
                                            StaticFields.seatChartIdList = seatChartIdList;
                                            for (int i = 0; i < seatChartIdList.size(); i++) {
                                                for (int j = 0; j < seatGraphModelList.size(); j++) {
                                                    if (seatGraphModelList.get(j) != null && seatChartIdList.get(i)
                                                            .equalsIgnoreCase(seatGraphModelList.get(j).seatChartId)) {
                                                        SeatChartPrice seatChartPrice = new SeatChartPrice();
                                                        seatChartPrice.seatChartId = seatChartIdList.get(i);
                                                        seatChartPrice.seatAmount = seatGraphModelList.get(j).fare;
                                                        seatChartPriceArrayList.add(seatChartPrice);
                                                    }
                                                }
                                            }
                                            StaticFields.seatChartPriceList = seatChartPriceArrayList;
                                            startActivity(intent);
                                        } else {
                                            // Reached only when both amounts are non-zero. The
                                            // coupon and zingCash objects are both required here,
                                            // and either one missing throws into the catch block.
                                            JSONObject couponObject = new JSONObject(dataObject.getString("coupon"));
                                            String couponType = couponObject.getString("couponType");
                                            String couponCode = couponObject.getString("couponCode");
                                            JSONObject zingObject = new JSONObject(dataObject.getString("zingCash"));
                                            int balance = zingObject.getInt("balance");
                                            int remainingBalance = zingObject.getInt("remainingBalance");
                                            int usedAmount = zingObject.getInt("usedAmount");
                                            Intent intent = new Intent(BookSeatsActivity.this, NewBookingDetailsActivity.class);
                                            intent.putExtra("seat", seatNo);
                                            intent.putExtra("price", priceData.totalPayablePrice);
                                            intent.putExtra("gst", priceData.gst);
                                            intent.putExtra("base", priceData.basePrice);
                                            intent.putExtra("fare", priceData.totalPrice);
                                            intent.putExtra("zingcash", priceData.zingCashDiscount);
                                            intent.putExtra("discountedfare", priceData.discountedTotalPrice);
                                            intent.putExtra("couponValue", priceData.couponValue);
                                            intent.putExtra("zingcash", priceData.zingCashDiscount);
                                            intent.putExtra("couponCode", couponCode);
                                            intent.putExtra("couponType", couponType);
                                            intent.putExtra("climes", priceData.climes);
                                            intent.putExtra("couponValueType", couponObject.getString("couponValue"));
                                            // "both" tells the details screen that coupon and
                                            // ZingCash extras are both present.
                                            intent.putExtra("selected", "both");
                                            intent.putExtra("zingBalance", balance);
                                            intent.putExtra("zingremainingBalance", remainingBalance);
                                            intent.putExtra("zingusedAmount", usedAmount);
                                            StaticFields.seatChartIdList = seatChartIdList;
                                            for (int i = 0; i < seatChartIdList.size(); i++) {
                                                for (int j = 0; j < seatGraphModelList.size(); j++) {
                                                    if (seatGraphModelList.get(j) != null && seatChartIdList.get(i)
                                                            .equalsIgnoreCase(seatGraphModelList.get(j).seatChartId)) {
                                                        SeatChartPrice seatChartPrice = new SeatChartPrice();
                                                        seatChartPrice.seatChartId = seatChartIdList.get(i);
                                                        seatChartPrice.seatAmount = seatGraphModelList.get(j).fare;
                                                        seatChartPriceArrayList.add(seatChartPrice);
                                                    }
                                                }
                                            }
                                            StaticFields.seatChartPriceList = seatChartPriceArrayList;
                                            startActivity(intent);
                                        }
                                    } else {
                                        // The server reports the seats as taken. The user is sent
                                        // to HomeActivity with CLEAR_TOP, the local selection is
                                        // dropped and this screen finishes.
                                        Toast.makeText(getApplicationContext(),
                                                "No seats Available please select some other day ", Toast.LENGTH_LONG).show();
                                        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);

                                        /* Clear selection state */
                                        list.clear();
                                        price = 0;
                                        selectedSeatNumber.clear();
                                        seatChartIdList.clear();
                                        seatChartPriceArrayList.clear();
                                        finish();
                                    }
                                }
                            } catch (Exception e) {
                                // Any parse failure or missing key shows a toast and goes through
                                // onBackPressed, which clears the selection and closes the screen.
                                Log.e("Error", "ApiData: " + e.getMessage());
                                Toast.makeText(BookSeatsActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                                onBackPressed();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network or HTTP error only the dialog is closed and the error
                            // logged. The selection stays, so the user can tap again.
                            queue.stop();
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Log.e("VolleyError", "onErrorResponse: " + error.toString());
                        }
                    }) {

                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("Content-Type", "application/json");
                            params.put("Accept", "application/json");
                            params.put("Authorization", "Bearer " + StaticFields.token);
                            // A new random UUID with the "B2CANDROID-" prefix is generated each
                            // time the headers are built.
                            params.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                            return params;
                        }
                    };
                    // Initial timeout 0 ms, at most one retry, backoff multiplier 1.0.
                    jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
                    queue.add(jsonArrayRequest);
                } else {
                    Toast.makeText(BookSeatsActivity.this, "Select seat(s) to book", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Shows the lower deck. The selection lists, price and finalprice are untouched, so seats
        // picked on either deck stay selected across the switch.
        tv_lower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_lower.setBackgroundResource(R.drawable.roundcorner_purple_left);
                tv_lower.setTextColor(Color.WHITE);
                tv_upper.setBackgroundResource(R.drawable.right_corner_border_purple);
                tv_upper.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                // The old deck list is emptied before getListForGrid returns a new one.
                if (seatGraphModelList != null) {
                    seatGraphModelList.clear();
                }
                if (bookingSeatView != null) {
                    seatGraphModelList = getListForGrid(bookingSeatView.seatMap.lowerDeck.seatGraph,
                            bookingSeatView.seatMap.upperDeck.available);
                    CustomSeatViewGridAdapter customSeatViewGridAdapter = new CustomSeatViewGridAdapter(getApplicationContext(),
                            seatGraphModelList);
                    gridView.setAdapter(customSeatViewGridAdapter);
                }
            }
        });
        // Shows the upper deck using the same rebuild as the lower toggle.
        tv_upper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_upper.setBackgroundResource(R.drawable.right_corner_purple);
                tv_upper.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.white));
                tv_lower.setBackgroundResource(R.drawable.left_round_corner);
                tv_lower.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                if (bookingSeatView != null) {
                    seatGraphModelList = getListForGrid(bookingSeatView.seatMap.upperDeck.seatGraph,
                            bookingSeatView.seatMap.upperDeck.available);
                    CustomSeatViewGridAdapter customSeatViewGridAdapter = new CustomSeatViewGridAdapter(getApplicationContext(),
                            seatGraphModelList);
                    gridView.setAdapter(customSeatViewGridAdapter);
                }
            }
        });
        // What's App Chat
        fab_whatsapp_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*
                 * Firebase,MoEngage,AppsFlyer Events on Chat with expert
                 * */
                try {
                    Bundle params = new Bundle();
                    params.putString("mobile_number", StaticFields.userMobile + "");
                    FirebaseAnalytics.getInstance(BookSeatsActivity.this.getApplicationContext())
                            .logEvent("initiate_whatsapp_chat", params);
                    // MoEngage
                    Properties values = new Properties();
                    values.addAttribute("mobile_number", StaticFields.userMobile + "");
                    MoEHelper.getInstance(BookSeatsActivity.this.getApplicationContext())
                            .trackEvent("initiate_whatsapp_chat", values);
                    // Appsflyer
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("mobile_number", StaticFields.userMobile + "");
                    AppsFlyerLib.getInstance().logEvent(BookSeatsActivity.this.getApplicationContext(),
                            "initiate_whatsapp_chat", eventValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Starts a VIEW intent on the chat link. If no app can handle it, the exception is
                // printed and the screen stays as it was.
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.setPackage("com.whatsapp");
                    Intent openWtsapp = new Intent(Intent.ACTION_VIEW);
                    openWtsapp.setData(Uri.parse("https://api.whatsapp.com/send?phone=910000000000"));
                    startActivity(openWtsapp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Rebuilds the seat grid for the selected price filter, switching to the deck
     * that holds the filtered price, and scrolls the grid towards those seats.
     */
    private void loadAdapterAgain() {
        try {
            // ALL (-1) always returns to the lower deck.
            if (StaticFields.choose_price_filter_value == -1) {
                tv_lower.setBackgroundResource(R.drawable.roundcorner_purple_left);
                tv_lower.setTextColor(Color.WHITE);
                tv_upper.setBackgroundResource(R.drawable.right_corner_border_purple);
                tv_upper.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                if (seatGraphModelList != null) {
                    seatGraphModelList.clear();
                }
                if (bookingSeatView != null) {
                    seatGraphModelList = getListForGrid(bookingSeatView.seatMap.lowerDeck.seatGraph,
                            bookingSeatView.seatMap.upperDeck.available);
                    CustomSeatViewGridAdapter customSeatViewGridAdapter = new CustomSeatViewGridAdapter(getApplicationContext(),
                            seatGraphModelList);
                    gridView.setAdapter(customSeatViewGridAdapter);
                }
            } else if (StaticFields.lowerdecklist.contains(StaticFields.choose_price_filter_value + "")) {
                tv_lower.setBackgroundResource(R.drawable.roundcorner_purple_left);
                tv_lower.setTextColor(Color.WHITE);
                tv_upper.setBackgroundResource(R.drawable.right_corner_border_purple);
                tv_upper.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                if (seatGraphModelList != null) {
                    seatGraphModelList.clear();
                }
                if (bookingSeatView != null) {
                    seatGraphModelList = getListForGrid(bookingSeatView.seatMap.lowerDeck.seatGraph,
                            bookingSeatView.seatMap.upperDeck.available);
                    CustomSeatViewGridAdapter customSeatViewGridAdapter = new CustomSeatViewGridAdapter(getApplicationContext(),
                            seatGraphModelList);
                    gridView.setAdapter(customSeatViewGridAdapter);
                }
            } else {
                tv_upper.setBackgroundResource(R.drawable.right_corner_purple);
                tv_upper.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.white));
                tv_lower.setBackgroundResource(R.drawable.left_round_corner);
                tv_lower.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                if (bookingSeatView != null) {
                    seatGraphModelList = getListForGrid(bookingSeatView.seatMap.upperDeck.seatGraph,
                            bookingSeatView.seatMap.upperDeck.available);
                    CustomSeatViewGridAdapter customSeatViewGridAdapter = new CustomSeatViewGridAdapter(getApplicationContext(),
                            seatGraphModelList);
                    gridView.setAdapter(customSeatViewGridAdapter);
                }
            }
            // keep the filtered seats visible in the grid
            position = StaticFields.lowerdecklistttt.indexOf(StaticFields.choose_price_filter_value + "");
            if (position > 30) {
                gridView.smoothScrollToPosition(seatGraphModelList.size());
            } else {
                gridView.smoothScrollToPosition(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when any network reported by ConnectivityManager with type name "WIFI" or
     * "MOBILE" (case ignored) is connected. With no networks listed it returns false.
     */
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI")) {
                if (ni.isConnected()) {
                    haveConnectedWifi = true;
                }
            }
            if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (ni.isConnected()) {
                    haveConnectedMobile = true;
                }

            }
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    /**
     * Reverses seatSelectionMethod for one cell. It removes the seat from the selection lists and
     * price, repaints the cell for its state, and refreshes the summary and finalprice.
     */
    private void seatUnselectionMethod(View view, int position, SeatGraphModel seatGraphModel) {
        // List.remove(Object) drops only the first equal label.
        selectedSeatNumber.remove(seatGraphModel.seatLabel);
        // The model is removed from StaticFields.mySeatGraphModelList only when its chart id was
        // recorded, keeping the two lists in step. remove drops the first element equal to this
        // model.
        if (seatChartIdList.contains(seatGraphModel.seatChartId)) {
            seatChartIdList.remove(seatGraphModel.seatChartId);
            StaticFields.mySeatGraphModelList.remove(seatGraphModel);
        }
        // Subtracts gstFare unconditionally, matching the unconditional add in
        // seatSelectionMethod.
        price -= seatGraphModel.gstFare;
        TextView seat = view.findViewById(R.id.tv_seat);
        TextView vertical = view.findViewById(R.id.tv_vertical_sleeper);
        TextView horizontal = view.findViewById(R.id.tv_horizontal_sleeper);
        // Without a filter the plain drawables are used; with a filter active the filter_ variants
        // are used. In both cases a female reservation takes precedence over a male one, and all
        // three seat shapes are repainted because only one is made visible below.
        if (StaticFields.choose_price_filter_value == -1) {
            if (seatGraphModel.isReservedForFemale) {
                seat.setBackgroundResource(R.drawable.female_seat_reserved);
                seat.setTextColor(Color.parseColor("#00000000"));
            } else if (seatGraphModel.isReservedForMale) {
                seat.setBackgroundResource(R.drawable.male_resercved_seat);
                seat.setTextColor(Color.parseColor("#00000000"));
            } else {
                seat.setBackgroundResource(R.drawable.available_seat);
                seat.setTextColor(Color.parseColor("#00000000"));
            }
            if (seatGraphModel.isReservedForFemale) {
                vertical.setBackgroundResource(R.drawable.a_pink_sleeper_seat);
                vertical.setTextColor(Color.parseColor("#00000000"));
            } else if (seatGraphModel.isReservedForMale) {
                vertical.setBackgroundResource(R.drawable.v_male_reserved);
                vertical.setTextColor(Color.parseColor("#00000000"));
            } else {
                vertical.setBackgroundResource(R.drawable.v_available);
                vertical.setTextColor(Color.parseColor("#00000000"));
            }
            if (seatGraphModel.isReservedForFemale) {
                horizontal.setBackgroundResource(R.drawable.h_female);
                horizontal.setTextColor(Color.parseColor("#00000000"));
            } else if (seatGraphModel.isReservedForMale) {
                horizontal.setBackgroundResource(R.drawable.h_male);
                horizontal.setTextColor(Color.parseColor("#00000000"));
            } else {
                horizontal.setBackgroundResource(R.drawable.h_available);
                horizontal.setTextColor(Color.parseColor("#00000000"));
            }
        } else {
            if (seatGraphModel.isReservedForFemale) {
                seat.setBackgroundResource(R.drawable.female_filter_available);
                seat.setTextColor(Color.parseColor("#00000000"));
            } else if (seatGraphModel.isReservedForMale) {
                seat.setBackgroundResource(R.drawable.male_filter_available);
                seat.setTextColor(Color.parseColor("#00000000"));
            } else {
                seat.setBackgroundResource(R.drawable.filter_available);
                seat.setTextColor(Color.parseColor("#00000000"));
            }
            if (seatGraphModel.isReservedForFemale) {
                vertical.setBackgroundResource(R.drawable.v_filter_female_reserved);
                vertical.setTextColor(Color.parseColor("#00000000"));
            } else if (seatGraphModel.isReservedForMale) {
                vertical.setBackgroundResource(R.drawable.v_filter_male_reserved);
                vertical.setTextColor(Color.parseColor("#00000000"));
            } else {
                vertical.setBackgroundResource(R.drawable.v_filter_available);
                vertical.setTextColor(Color.parseColor("#00000000"));
            }
            if (seatGraphModel.isReservedForFemale) {
                horizontal.setBackgroundResource(R.drawable.h_filter_female);
                horizontal.setTextColor(Color.parseColor("#00000000"));
            } else if (seatGraphModel.isReservedForMale) {
                horizontal.setBackgroundResource(R.drawable.h_filter_male);
                horizontal.setTextColor(Color.parseColor("#00000000"));
            } else {
                horizontal.setBackgroundResource(R.drawable.h_filter_available);
                horizontal.setTextColor(Color.parseColor("#00000000"));
            }
        }
        // The double-sleeper shape is repainted to its available drawable in every case.
        TextView space = view.findViewById(R.id.tv_double_sleeper);
        space.setBackgroundResource(R.drawable.square_seat_available);
        space.setTextColor(Color.parseColor("#000000"));
        // Dimension codes choose the visible shape: "1" is tv_seat, "2L" the vertical sleeper,
        // "2W" the horizontal sleeper, and any other code the double sleeper. seatSelectionMethod
        // and the connecting methods use the same mapping.
        if (seatGraphModel.dimension.equalsIgnoreCase("1")) {
            seat.setVisibility(View.VISIBLE);
            vertical.setVisibility(View.GONE);
            horizontal.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
            // Seats are still selected, so seatNo, the count text and the prices are rebuilt and
            // the summary card is widened to 200 dp.
            if (selectedSeatNumber.size() > 0) {
                seatNo = selectedSeatNumber.get(0);
                for (int i = 1; i < selectedSeatNumber.size(); i++) {
                    seatNo = seatNo + ", " + selectedSeatNumber.get(i);
                    tv_no_of_seat.setVisibility(View.VISIBLE);
                    cv_next.setVisibility(View.VISIBLE);
                    // dp to pixels, rounded to nearest. Example: 200 dp at density 2.625 gives 525
                    // + 0.5 = 525.5, and the int cast gives 525.
                    int dps = 200;
                    float scale = getResources().getDisplayMetrics().density;
                    int pixels = (int) (dps * scale + 0.5f);
                    ViewGroup.LayoutParams layoutParams = cv_next.getLayoutParams();
                    layoutParams.width = pixels;
                    cv_next.setLayoutParams(layoutParams);
                }
                bt_booking_details.setVisibility(View.VISIBLE);
                tv_no_of_seat.setVisibility(View.VISIBLE);
                cv_next.setVisibility(View.VISIBLE);
                int dps = 200;
                float scale = getResources().getDisplayMetrics().density;
                int pixels = (int) (dps * scale + 0.5f);
                ViewGroup.LayoutParams layoutParams = cv_next.getLayoutParams();
                layoutParams.width = pixels;
                cv_next.setLayoutParams(layoutParams);
                if (selectedSeatNumber.size() == 1) {
                    tv_no_of_seat.setText(selectedSeatNumber.size() + " seat");
                } else {
                    tv_no_of_seat.setText(selectedSeatNumber.size() + " seats");
                }
                seat_price.setVisibility(View.VISIBLE);
                seat_original_price.setVisibility(View.VISIBLE);
                seat_original_price.setText("\u20B9 " + price);
                // With NOTHING, finalprice is a running sum, so the removed seat's gstFare is
                // subtracted. Example: seats of 525 and 630 give 1155, and removing the 525 seat
                // leaves 630. The other modes recompute from price.
                if (StaticFields.NOTHING) {
                    finalprice -= seatGraphModel.gstFare;
                    seat_price.setText("\u20B9 " + finalprice);
                    seat_original_price.setVisibility(View.GONE);
                } else if (StaticFields.USE_ZINGCASH) {
                    // Absolute ZingCash takes a flat ZINGCASHMAXDISCOUNT off the total. Example:
                    // price 1200 with 100 gives 1100.
                    if (StaticFields.ZINCASHTYPE.equalsIgnoreCase("ABSOLUTE")) {
                        finalprice = price - StaticFields.ZINGCASHMAXDISCOUNT;
                        seat_price.setText("\u20B9 " + finalprice);
                    } else {
                        // Percentage ZingCash uses the same caps as in seatSelectionMethod.
                        int percent = (int) Math.ceil(price * StaticFields.ZINGCASHVALUE / 100);
                        if (StaticFields.ZINGCASHMAXDISCOUNT == 0) {
                            finalprice = price - percent;
                        } else {
                            if (percent > StaticFields.ZINGCASHMAXDISCOUNT) {
                                finalprice = price - StaticFields.ZINGCASHMAXDISCOUNT;
                            } else if (percent > StaticFields.zingCash) {
                                finalprice = price - StaticFields.zingCash;
                            } else {
                                finalprice = price - percent;
                            }
                        }
                        seat_price.setText("\u20B9 " + finalprice);
                    }
                } else {
                    // Absolute coupon takes a flat COUPONMAXDISCOUNT off. A percent coupon is
                    // capped by COUPONMAXDISCOUNT unless that is 0. Example: price 800 at 15% is
                    // 120 off; a cap of 100 gives 700, and a cap of 0 or 150 gives 680.
                    if (StaticFields.COUPONTYPE.equalsIgnoreCase("ABSOLUTE")) {
                        finalprice = price - StaticFields.COUPONMAXDISCOUNT;
                        seat_price.setText("\u20B9 " + finalprice);
                    } else {
                        int percent = (int) Math.ceil(price * StaticFields.COUPONPERCENTDISCOUNT / 100);
                        if (StaticFields.COUPONMAXDISCOUNT == 0) {
                            finalprice = price - percent;
                        } else {
                            if (percent > StaticFields.COUPONMAXDISCOUNT) {
                                finalprice = price - StaticFields.COUPONMAXDISCOUNT;
                            } else {
                                finalprice = price - percent;

                            }
                        }
                        seat_price.setText("\u20B9 " + finalprice);
                    }
                }
            } else {
                // No seats left: the summary card shrinks to 130 dp, and the count and price texts
                // are hidden. For example, 130 dp at density 3.0 gives 390.5, cast to 390 px.
                bt_booking_details.setVisibility(View.VISIBLE);
                tv_no_of_seat.setVisibility(View.GONE);
                int dps = 130;
                float scale = getResources().getDisplayMetrics().density;
                int pixels = (int) (dps * scale + 0.5f);
                ViewGroup.LayoutParams layoutParams = cv_next.getLayoutParams();
                layoutParams.width = pixels;
                cv_next.setLayoutParams(layoutParams);
                seat_price.setVisibility(View.GONE);
                seat_original_price.setVisibility(View.GONE);
            }
        } else if (seatGraphModel.dimension.equalsIgnoreCase("2L")) {
            seat.setVisibility(View.GONE);
            vertical.setVisibility(View.VISIBLE);
            horizontal.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
            if (selectedSeatNumber.size() > 0) {
                seatNo = selectedSeatNumber.get(0);
                for (int i = 1; i < selectedSeatNumber.size(); i++) {
                    seatNo = seatNo + ", " + selectedSeatNumber.get(i);
                }
                bt_booking_details.setVisibility(View.VISIBLE);
                if (selectedSeatNumber.size() == 1) {
                    tv_no_of_seat.setText(selectedSeatNumber.size() + " seat");
                } else {
                    tv_no_of_seat.setText(selectedSeatNumber.size() + " seats");
                }
                tv_no_of_seat.setVisibility(View.VISIBLE);
                cv_next.setVisibility(View.VISIBLE);
                int dps = 200;
                float scale = getResources().getDisplayMetrics().density;
                int pixels = (int) (dps * scale + 0.5f);
                ViewGroup.LayoutParams layoutParams = cv_next.getLayoutParams();
                layoutParams.width = pixels;
                cv_next.setLayoutParams(layoutParams);
                seat_price.setVisibility(View.VISIBLE);
                seat_original_price.setVisibility(View.VISIBLE);
                seat_original_price.setText("\u20B9 " + price);
                if (StaticFields.NOTHING) {
                    finalprice -= seatGraphModel.gstFare;
                    seat_price.setText("\u20B9 " + finalprice);
                    seat_original_price.setVisibility(View.GONE);
                } else if (StaticFields.USE_ZINGCASH) {
                    if (StaticFields.ZINCASHTYPE.equalsIgnoreCase("ABSOLUTE")) {
                        finalprice = price - StaticFields.ZINGCASHMAXDISCOUNT;
                        seat_price.setText("\u20B9 " + finalprice);
                    } else {
                        int percent = (int) Math.ceil(price * StaticFields.ZINGCASHVALUE / 100);
                        if (StaticFields.ZINGCASHMAXDISCOUNT == 0) {
                            finalprice = price - percent;
                        } else {
                            if (percent > StaticFields.ZINGCASHMAXDISCOUNT) {
                                finalprice = price - StaticFields.ZINGCASHMAXDISCOUNT;
                            } else if (percent > StaticFields.zingCash) {
                                finalprice = price - StaticFields.zingCash;
                            } else {
                                finalprice = price - percent;

                            }
                        }
                        seat_price.setText("\u20B9 " + finalprice);
                    }
                } else {
                    if (StaticFields.COUPONTYPE.equalsIgnoreCase("ABSOLUTE")) {
                        finalprice = price - StaticFields.COUPONMAXDISCOUNT;
                        seat_price.setText("\u20B9 " + finalprice);
                    } else {
                        int percent = (int) Math.ceil(price * StaticFields.COUPONPERCENTDISCOUNT / 100);
                        if (StaticFields.COUPONMAXDISCOUNT == 0) {
                            finalprice = price - percent;
                        } else {
                            if (percent > StaticFields.COUPONMAXDISCOUNT) {
                                finalprice = price - StaticFields.COUPONMAXDISCOUNT;
                            } else {
                                finalprice = price - percent;
                            }
                        }
                        seat_price.setText("\u20B9 " + finalprice);
                    }
                }
            } else {
                bt_booking_details.setVisibility(View.VISIBLE);
                tv_no_of_seat.setVisibility(View.GONE);
                int dps = 130;
                float scale = getResources().getDisplayMetrics().density;
                int pixels = (int) (dps * scale + 0.5f);
                ViewGroup.LayoutParams layoutParams = cv_next.getLayoutParams();
                layoutParams.width = pixels;
                cv_next.setLayoutParams(layoutParams);
                seat_price.setVisibility(View.GONE);
                seat_original_price.setVisibility(View.GONE);
            }
        } else if (seatGraphModel.dimension.equalsIgnoreCase("2W")) {
            seat.setVisibility(View.GONE);
            vertical.setVisibility(View.GONE);
            horizontal.setVisibility(View.VISIBLE);
            space.setVisibility(View.GONE);
            if (selectedSeatNumber.size() > 0) {
                seatNo = selectedSeatNumber.get(0);
                for (int i = 1; i < selectedSeatNumber.size(); i++) {
                    seatNo = seatNo + ", " + selectedSeatNumber.get(i);
                }
                bt_booking_details.setVisibility(View.VISIBLE);
                tv_no_of_seat.setVisibility(View.VISIBLE);
                cv_next.setVisibility(View.VISIBLE);
                int dps = 200;
                float scale = getResources().getDisplayMetrics().density;
                int pixels = (int) (dps * scale + 0.5f);
                ViewGroup.LayoutParams layoutParams = cv_next.getLayoutParams();
                layoutParams.width = pixels;
                cv_next.setLayoutParams(layoutParams);
                if (selectedSeatNumber.size() == 1) {
                    tv_no_of_seat.setText(selectedSeatNumber.size() + " seat");
                } else {
                    tv_no_of_seat.setText(selectedSeatNumber.size() + " seats");
                }
                seat_price.setVisibility(View.VISIBLE);
                seat_original_price.setVisibility(View.VISIBLE);
                seat_original_price.setText("\u20B9 " + price);
                if (StaticFields.NOTHING) {
                    finalprice -= seatGraphModel.gstFare;
                    seat_price.setText("\u20B9 " + finalprice);
                    seat_original_price.setVisibility(View.GONE);
                } else if (StaticFields.USE_ZINGCASH) {
                    if (StaticFields.ZINCASHTYPE.equalsIgnoreCase("ABSOLUTE")) {
                        finalprice = price - StaticFields.ZINGCASHMAXDISCOUNT;
                        seat_price.setText("\u20B9 " + finalprice);
                    } else {
                        int percent = (int) Math.ceil(price * StaticFields.ZINGCASHVALUE / 100);
                        if (StaticFields.ZINGCASHMAXDISCOUNT == 0) {
                            finalprice = price - percent;
                        } else {
                            if (percent > StaticFields.ZINGCASHMAXDISCOUNT) {
                                finalprice = price - StaticFields.ZINGCASHMAXDISCOUNT;
                            } else if (percent > StaticFields.zingCash) {
                                finalprice = price - StaticFields.zingCash;
                            } else {
                                finalprice = price - percent;
                            }
                        }
                        seat_price.setText("\u20B9 " + finalprice);
                    }
                } else {
                    if (StaticFields.COUPONTYPE.equalsIgnoreCase("ABSOLUTE")) {
                        finalprice = price - StaticFields.COUPONMAXDISCOUNT;
                        seat_price.setText("\u20B9 " + finalprice);
                    } else {
                        int percent = (int) Math.ceil(price * StaticFields.COUPONPERCENTDISCOUNT / 100);
                        if (StaticFields.COUPONMAXDISCOUNT == 0) {
                            finalprice = price - percent;
                        } else {
                            if (percent > StaticFields.COUPONMAXDISCOUNT) {
                                finalprice = price - StaticFields.COUPONMAXDISCOUNT;
                            } else {
                                finalprice = price - percent;
                            }
                        }
                        seat_price.setText("\u20B9 " + finalprice);
                    }
                }
            } else {
                bt_booking_details.setVisibility(View.VISIBLE);
                tv_no_of_seat.setVisibility(View.GONE);
                int dps = 130;
                float scale = getResources().getDisplayMetrics().density;
                int pixels = (int) (dps * scale + 0.5f);
                ViewGroup.LayoutParams layoutParams = cv_next.getLayoutParams();
                layoutParams.width = pixels;
                cv_next.setLayoutParams(layoutParams);
                seat_price.setVisibility(View.GONE);
                seat_original_price.setVisibility(View.GONE);
            }
        } else {
            seat.setVisibility(View.GONE);
            vertical.setVisibility(View.GONE);
            horizontal.setVisibility(View.GONE);
            space.setVisibility(View.VISIBLE);
            if (selectedSeatNumber.size() > 0) {
                seatNo = selectedSeatNumber.get(0);
                for (int j = 1; j < selectedSeatNumber.size(); j++) {
                    seatNo = seatNo + ", " + selectedSeatNumber.get(j);
                }
                bt_booking_details.setVisibility(View.VISIBLE);
                bt_booking_details.setVisibility(View.VISIBLE);
                tv_no_of_seat.setVisibility(View.VISIBLE);
                cv_next.setVisibility(View.VISIBLE);
                int dps = 200;
                float scale = getResources().getDisplayMetrics().density;
                int pixels = (int) (dps * scale + 0.5f);
                ViewGroup.LayoutParams layoutParams = cv_next.getLayoutParams();
                layoutParams.width = pixels;
                cv_next.setLayoutParams(layoutParams);
                seat_price.setVisibility(View.VISIBLE);
                seat_original_price.setVisibility(View.VISIBLE);
                if (selectedSeatNumber.size() == 1) {
                    tv_no_of_seat.setText(selectedSeatNumber.size() + " seat");
                } else {
                    tv_no_of_seat.setText(selectedSeatNumber.size() + " seats");
                }
                seat_original_price.setText("\u20B9 " + price);
                if (StaticFields.NOTHING) {
                    finalprice -= seatGraphModel.gstFare;
                    seat_price.setText("\u20B9 " + finalprice);
                    seat_original_price.setVisibility(View.GONE);
                } else if (StaticFields.USE_ZINGCASH) {
                    if (StaticFields.ZINCASHTYPE.equalsIgnoreCase("ABSOLUTE")) {
                        finalprice = price - StaticFields.ZINGCASHMAXDISCOUNT;
                        seat_price.setText("\u20B9 " + finalprice);
                    } else {
                        int percent = (int) Math.ceil(price * StaticFields.ZINGCASHVALUE / 100);
                        if (StaticFields.ZINGCASHMAXDISCOUNT == 0) {
                            finalprice = price - percent;
                        } else {
                            if (percent > StaticFields.ZINGCASHMAXDISCOUNT) {
                                finalprice = price - StaticFields.ZINGCASHMAXDISCOUNT;
                            } else if (percent > StaticFields.zingCash) {
                                finalprice = price - StaticFields.zingCash;
                            } else {
                                finalprice = price - percent;
                            }
                        }
                        seat_price.setText("\u20B9 " + finalprice);
                    }
                } else {
                    if (StaticFields.COUPONTYPE.equalsIgnoreCase("ABSOLUTE")) {
                        finalprice = price - StaticFields.COUPONMAXDISCOUNT;
                        seat_price.setText("\u20B9 " + finalprice);
                    } else {
                        int percent = (int) Math.ceil(price * StaticFields.COUPONPERCENTDISCOUNT / 100);
                        if (StaticFields.COUPONMAXDISCOUNT == 0) {
                            finalprice = price - percent;
                        } else {
                            if (percent > StaticFields.COUPONMAXDISCOUNT) {
                                finalprice = price - StaticFields.COUPONMAXDISCOUNT;
                            } else {
                                finalprice = price - percent;

                            }
                        }
                        seat_price.setText("\u20B9 " + finalprice);
                    }
                }
            } else {
                bt_booking_details.setVisibility(View.VISIBLE);
                tv_no_of_seat.setVisibility(View.GONE);
                int dps = 130;
                float scale = getResources().getDisplayMetrics().density;
                int pixels = (int) (dps * scale + 0.5f);
                ViewGroup.LayoutParams layoutParams = cv_next.getLayoutParams();
                layoutParams.width = pixels;
                cv_next.setLayoutParams(layoutParams);
                seat_price.setVisibility(View.GONE);
                seat_original_price.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Adds one tapped seat when it passes the filter and status checks. It updates the selection
     * lists, price, the summary and finalprice, then paints the cell as selected.
     */
    private void seatSelectionMethod(View view, int position, SeatGraphModel seatGraphModel) {
        // Stored before the checks below, so a rejected tap still updates the seat type and label
        // used by later analytics.
        StaticFields.SEAT_TYPE = seatGraphModel.seatType;
        StaticFields.SEAT_LABLE = seatGraphModel.seatLabel;
        // A seat is accepted under ALL (-1) or when its fare equals the chosen filter price.
        // Example: with filter 599, a seat of fare 599 passes and one of fare 699 is ignored.
        boolean ack = StaticFields.choose_price_filter_value == -1
                || StaticFields.choose_price_filter_value == seatGraphModel.fare;
        // Only seats whose status is "OPEN" (case ignored) are taken. Any other status, or a
        // failed filter check, leaves everything unchanged and shows no message.
        if (ack && seatGraphModel.status.equalsIgnoreCase("OPEN")) {
            selectedSeatNumber.add(seatGraphModel.seatLabel);
            // Reservation toasts are informational and do not block the selection.
            if (seatGraphModel.isReservedForFemale) {
                Toast.makeText(this, "This seat is reserved for women only", Toast.LENGTH_SHORT).show();
            }
            if (seatGraphModel.isReservedForMale) {
                Toast.makeText(this, "This seat is reserved for men only", Toast.LENGTH_SHORT).show();
            }
            // Adds the seat's gstFare to the undiscounted total; seatUnselectionMethod subtracts
            // the same amount.
            price += seatGraphModel.gstFare;
            if (seatChartIdList != null) {
                // A chart id already in the list is not added twice. In that case the summary and
                // finalprice are not refreshed here.
                if (!seatChartIdList.contains(seatGraphModel.seatChartId)) {
                    seatChartIdList.add(seatGraphModel.seatChartId);
                    StaticFields.mySeatGraphModelList.add(seatGraphModel);
                    if (selectedSeatNumber.size() > 0) {
                        seatNo = selectedSeatNumber.get(0);
                        for (int i = 1; i < selectedSeatNumber.size(); i++) {
                            seatNo = seatNo + ", " + selectedSeatNumber.get(i);
                        }
                        bt_booking_details.setVisibility(View.VISIBLE);
                        tv_no_of_seat.setVisibility(View.VISIBLE);
                        cv_next.setVisibility(View.VISIBLE);
                        int dps = 200;
                        float scale = getResources().getDisplayMetrics().density;
                        int pixels = (int) (dps * scale + 0.5f);
                        ViewGroup.LayoutParams layoutParams = cv_next.getLayoutParams();
                        layoutParams.width = pixels;
                        cv_next.setLayoutParams(layoutParams);
                        seat_price.setVisibility(View.VISIBLE);
                        seat_original_price.setVisibility(View.VISIBLE);
                        if (selectedSeatNumber.size() == 1) {
                            tv_no_of_seat.setText(selectedSeatNumber.size() + " seat");
                        } else {
                            tv_no_of_seat.setText(selectedSeatNumber.size() + " seats");
                        }
                        seat_original_price.setText("\u20B9 " + price);
                        // With NOTHING, finalprice grows by each seat's gstFare, so it matches
                        // price, and the struck-through original is hidden.
                        if (StaticFields.NOTHING) {
                            finalprice += seatGraphModel.gstFare;
                            seat_price.setText("\u20B9 " + finalprice);
                            seat_original_price.setVisibility(View.GONE);
                        } else if (StaticFields.USE_ZINGCASH) {
                            // Absolute ZingCash takes ZINGCASHMAXDISCOUNT off the whole total.
                            // Example: price 1500 with 150 gives 1350.
                            if (StaticFields.ZINCASHTYPE.equalsIgnoreCase("ABSOLUTE")) {
                                finalprice = price - StaticFields.ZINGCASHMAXDISCOUNT;
                                seat_price.setText("\u20B9 " + finalprice);
                            } else {
                                int percent = (int) Math.ceil(price * StaticFields.ZINGCASHVALUE / 100);
                                if (StaticFields.ZINGCASHMAXDISCOUNT == 0) {
                                    finalprice = price - percent;
                                } else {
                                    // Percent ZingCash is capped first by ZINGCASHMAXDISCOUNT and
                                    // then, if the percent is under that cap, by
                                    // StaticFields.zingCash. Example: price 1200 at 10% gives 120
                                    // off. With a max of 100 the total is 1100. With a max of 200
                                    // and zingCash 50 the total is 1150. A max of 0 means no cap
                                    // at all, giving 1080. The unselect path applies the same caps.
                                    if (percent > StaticFields.ZINGCASHMAXDISCOUNT) {
                                        finalprice = price - StaticFields.ZINGCASHMAXDISCOUNT;
                                    } else if (percent > StaticFields.zingCash) {
                                        finalprice = price - StaticFields.zingCash;
                                    } else {
                                        finalprice = price - percent;
                                    }
                                }
                                seat_price.setText("\u20B9 " + finalprice);
                            }
                        } else {
                            // Coupon discount: absolute takes COUPONMAXDISCOUNT off; percent is
                            // capped by COUPONMAXDISCOUNT unless that is 0. Example: price 1000 at
                            // 20% is 200 off; a cap of 150 gives 850, and a cap of 0 gives 800.
                            if (StaticFields.COUPONTYPE.equalsIgnoreCase("ABSOLUTE")) {
                                finalprice = price - StaticFields.COUPONMAXDISCOUNT;
                                seat_price.setText("\u20B9 " + finalprice);
                            } else {
                                int percent = (int) Math.ceil(price * StaticFields.COUPONPERCENTDISCOUNT / 100);
                                if (StaticFields.COUPONMAXDISCOUNT == 0) {
                                    finalprice = price - percent;
                                } else {
                                    if (percent > StaticFields.COUPONMAXDISCOUNT) {
                                        finalprice = price - StaticFields.COUPONMAXDISCOUNT;
                                    } else {
                                        finalprice = price - percent;
                                    }
                                }
                                seat_price.setText("\u20B9 " + finalprice);
                            }
                        }
                    }
                }
            } else {
                // When the id list is null, a new one is started with this seat and the model is
                // recorded. The summary and prices are not updated on this path.
                seatChartIdList = new ArrayList<>();
                seatChartIdList.add(seatGraphModel.seatChartId);
                StaticFields.mySeatGraphModelList.add(seatGraphModel);
                if (selectedSeatNumber.size() > 0) {
                    seatNo = selectedSeatNumber.get(0);
                    for (int i = 1; i < selectedSeatNumber.size(); i++) {
                        seatNo = seatNo + ", " + selectedSeatNumber.get(i);
                    }
                }
            }
            // All four shapes are painted as selected, and the dimension code below decides which
            // one is visible.
            TextView seat = view.findViewById(R.id.tv_seat);
            seat.setBackgroundResource(R.drawable.selected_seat);
            seat.setTextColor(Color.WHITE);
            TextView vertical = view.findViewById(R.id.tv_vertical_sleeper);
            vertical.setBackgroundResource(R.drawable.v_selected);
            vertical.setTextColor(Color.WHITE);
            TextView horizontal = view.findViewById(R.id.tv_horizontal_sleeper);
            horizontal.setBackgroundResource(R.drawable.h_selected);
            horizontal.setTextColor(Color.WHITE);
            TextView space = view.findViewById(R.id.tv_double_sleeper);
            space.setBackgroundResource(R.drawable.square_selected_seat);
            space.setTextColor(Color.WHITE);
            if (selectedSeatNumber.size() > 0) {
                seatNo = selectedSeatNumber.get(0);
                for (int i = 1; i < selectedSeatNumber.size(); i++) {
                    seatNo = seatNo + ", " + selectedSeatNumber.get(i);
                }
                if (seatGraphModel.dimension.equalsIgnoreCase("1")) {
                    seat.setVisibility(View.VISIBLE);
                    vertical.setVisibility(View.GONE);
                    horizontal.setVisibility(View.GONE);
                    space.setVisibility(View.GONE);
                } else if (seatGraphModel.dimension.equalsIgnoreCase("2L")) {
                    seat.setVisibility(View.GONE);
                    vertical.setVisibility(View.VISIBLE);
                    horizontal.setVisibility(View.GONE);
                    space.setVisibility(View.GONE);
                } else if (seatGraphModel.dimension.equalsIgnoreCase("2W")) {
                    seat.setVisibility(View.GONE);
                    vertical.setVisibility(View.GONE);
                    horizontal.setVisibility(View.VISIBLE);
                    space.setVisibility(View.GONE);
                } else {
                    seat.setVisibility(View.GONE);
                    vertical.setVisibility(View.GONE);
                    horizontal.setVisibility(View.GONE);
                    space.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Selects a seat for the connecting leg. Only the "OPEN" status is checked: there is no price
     * filter, no price change and no 10-seat cap. The booking button is shown once the connecting
     * ids match seatChartIdList in count, for example 2 and 2.
     */
    private void seatSelectionMethodConnecting(View view, int position, SeatGraphModel seatGraphModel) {
        if (seatGraphModel.status.equalsIgnoreCase("OPEN")) {
            selectedSeatNumberConnecting.add(seatGraphModel.seatLabel);
            if (seatChartIdListConnecting != null) {
                if (!seatChartIdListConnecting.contains(seatGraphModel.seatChartId)) {
                    seatChartIdListConnecting.add(seatGraphModel.seatChartId);
                    if (selectedSeatNumberConnecting.size() > 0
                            && seatChartIdListConnecting.size() == seatChartIdList.size()) {
                        bt_booking_details.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // With no connecting list yet, a new one is started with this seat and then the
                // same count comparison is made.
                seatChartIdListConnecting = new ArrayList<>();
                seatChartIdListConnecting.add(seatGraphModel.seatChartId);
                if (selectedSeatNumberConnecting.size() > 0
                        && seatChartIdListConnecting.size() == seatChartIdList.size()) {
                    bt_booking_details.setVisibility(View.VISIBLE);
                }
            }
            TextView seat = view.findViewById(R.id.tv_seat);
            seat.setBackgroundResource(R.drawable.selected_seat);
            seat.setTextColor(Color.WHITE);
            TextView vertical = view.findViewById(R.id.tv_vertical_sleeper);
            vertical.setBackgroundResource(R.drawable.v_selected);
            vertical.setTextColor(Color.WHITE);
            TextView horizontal = view.findViewById(R.id.tv_horizontal_sleeper);
            horizontal.setBackgroundResource(R.drawable.h_selected);
            horizontal.setTextColor(Color.WHITE);
            TextView space = view.findViewById(R.id.tv_double_sleeper);
            space.setBackgroundResource(R.drawable.square_selected_seat);
            space.setTextColor(Color.WHITE);
            if (seatGraphModel.dimension.equalsIgnoreCase("1")) {
                seat.setVisibility(View.VISIBLE);
                vertical.setVisibility(View.GONE);
                horizontal.setVisibility(View.GONE);
                space.setVisibility(View.GONE);
            } else if (seatGraphModel.dimension.equalsIgnoreCase("2L")) {
                seat.setVisibility(View.GONE);
                vertical.setVisibility(View.VISIBLE);
                horizontal.setVisibility(View.GONE);
                space.setVisibility(View.GONE);
            } else if (seatGraphModel.dimension.equalsIgnoreCase("2W")) {
                seat.setVisibility(View.GONE);
                vertical.setVisibility(View.GONE);
                horizontal.setVisibility(View.VISIBLE);
                space.setVisibility(View.GONE);
            } else {
                seat.setVisibility(View.GONE);
                vertical.setVisibility(View.GONE);
                horizontal.setVisibility(View.GONE);
                space.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Removes a connecting-leg seat and repaints every shape with the plain available drawables
     * and black text, without looking at reservation flags or the filter.
     */
    private void seatUnselectionMethodConnecting(View view, int position, SeatGraphModel seatGraphModel) {
        selectedSeatNumberConnecting.remove(seatGraphModel.seatLabel);
        if (seatChartIdListConnecting.contains(seatGraphModel.seatChartId)) {
            seatChartIdListConnecting.remove(seatGraphModel.seatChartId);
        }
        TextView seat = view.findViewById(R.id.tv_seat);
        seat.setBackgroundResource(R.drawable.available_seat);
        seat.setTextColor(Color.parseColor("#000000"));
        TextView vertical = view.findViewById(R.id.tv_vertical_sleeper);
        vertical.setBackgroundResource(R.drawable.v_available);
        vertical.setTextColor(Color.parseColor("#000000"));
        TextView horizontal = view.findViewById(R.id.tv_horizontal_sleeper);
        horizontal.setBackgroundResource(R.drawable.h_available);
        horizontal.setTextColor(Color.parseColor("#000000"));
        TextView space = view.findViewById(R.id.tv_double_sleeper);
        space.setBackgroundResource(R.drawable.square_seat_available);
        space.setTextColor(Color.parseColor("#000000"));
        if (seatGraphModel.dimension.equalsIgnoreCase("1")) {
            seat.setVisibility(View.VISIBLE);
            vertical.setVisibility(View.GONE);
            horizontal.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
        } else if (seatGraphModel.dimension.equalsIgnoreCase("2L")) {
            seat.setVisibility(View.GONE);
            vertical.setVisibility(View.VISIBLE);
            horizontal.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
        } else if (seatGraphModel.dimension.equalsIgnoreCase("2W")) {
            seat.setVisibility(View.GONE);
            vertical.setVisibility(View.GONE);
            horizontal.setVisibility(View.VISIBLE);
            space.setVisibility(View.GONE);
        } else {
            seat.setVisibility(View.GONE);
            vertical.setVisibility(View.GONE);
            horizontal.setVisibility(View.GONE);
            space.setVisibility(View.VISIBLE);
        }
        if (seatChartIdListConnecting.size() == seatChartIdList.size()) {
            bt_booking_details.setVisibility(View.VISIBLE);
        } else {
            bt_booking_details.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Card around the booking summary. Its width is set to 200 dp while seats are selected and 130
     * dp when none are.
     */
    private CardView cv_next = null;

    /**
     * Loads the seat map for startAPI and fills the filter chips and the grid from it. The dialog
     * is shown on entry and dismissed on every response path.
     */
    private void hitInitialUrl(String startAPI) {
        Log.e(TAG, "hitInitialUrl: " + startAPI);
        if (progressDialog != null) {
            progressDialog.show();
        }
        final RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest(Request.Method.GET,
                startAPI,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        queue.stop();
                        try {
                            JSONObject mainObject = new JSONObject(response);
                            if (mainObject.getString("statusCode").equalsIgnoreCase("ok")) {
                                String string = mainObject.getString("data");
                                JSONObject data_object = new JSONObject(string);
                                // changeID takes the "_id" of the last changeStation entry, or ""
                                // when the key is absent. An empty array leaves changeID as it
                                // was.
                                if (data_object.has("changeStation")) {
                                    JSONArray station_array = data_object.getJSONArray("changeStation");
                                    for (int i = 0; i < station_array.length(); i++) {
                                        JSONObject station_array_object = station_array.getJSONObject(i);
                                        changeID = station_array_object.getString("_id");

                                    }
                                } else {
                                    changeID = "";
                                }
                                // The whole response text is passed to parseSeatView together with
                                // from_to_station_id, "" and 0.
                                bookingSeatView = ParseBookingSeatResponse.parseSeatView(response, from_to_station_id, "", 0);
                                // Sums the seat counts of the price entries already in
                                // StaticFields.seatPriceFilterList for the ALL chip. Example:
                                // counts 12, 8 and 5 give "ALL(25)".
                                int sum = 0;
                                for (int i = 0; i < StaticFields.seatPriceFilterList.size(); i++) {
                                    sum = sum + StaticFields.seatPriceFilterList.get(i).count;
                                }
                                // Every load starts unfiltered.
                                StaticFields.choose_price_filter_value = -1;
                                SeatPriceFilter seatPriceFilter = new SeatPriceFilter();
                                seatPriceFilter.count = sum;
                                seatPriceFilter.price_display = "ALL";
                                seatPriceFilter.price = -1;
                                // The ALL entry is appended at the end, so indices 0 to size-2 are
                                // the real prices that the chip listeners index.
                                StaticFields.seatPriceFilterList.add(seatPriceFilter);
                                seat_filter1.setVisibility(View.VISIBLE);
                                cv_seat_filter1.setVisibility(View.VISIBLE);
                                seat_filter1.setText(seatPriceFilter.price_display + "(" + sum + ")");
                                // Stops before the appended ALL entry. Indices 0 to 9 reveal and
                                // label one chip each, as "price_display(count)"; entries from 10
                                // onward get no chip.
                                for (int i = 0; i < (StaticFields.seatPriceFilterList.size() - 1); i++) {
                                    if (i == 0) {
                                        seat_filter2.setVisibility(View.VISIBLE);
                                        cv_seat_filter2.setVisibility(View.VISIBLE);
                                        seat_filter2.setText(StaticFields.seatPriceFilterList.get(i).price_display + "(" + StaticFields.seatPriceFilterList.get(i).count + ")");
                                    }
                                    if (i == 1) {
                                        seat_filter3.setVisibility(View.VISIBLE);
                                        cv_seat_filter3.setVisibility(View.VISIBLE);
                                        seat_filter3.setText(StaticFields.seatPriceFilterList.get(i).price_display + "(" + StaticFields.seatPriceFilterList.get(i).count + ")");
                                    }
                                    if (i == 2) {
                                        seat_filter4.setVisibility(View.VISIBLE);
                                        cv_seat_filter4.setVisibility(View.VISIBLE);
                                        seat_filter4.setText(StaticFields.seatPriceFilterList.get(i).price_display + "(" + StaticFields.seatPriceFilterList.get(i).count + ")");
                                    }
                                    if (i == 3) {
                                        seat_filter_below1.setVisibility(View.VISIBLE);
                                        cv_seat_filter_below1.setVisibility(View.VISIBLE);
                                        seat_filter_below1.setText(StaticFields.seatPriceFilterList.get(i).price_display + "(" + StaticFields.seatPriceFilterList.get(i).count + ")");
                                    }
                                    if (i == 4) {
                                        seat_filter_below2.setVisibility(View.VISIBLE);
                                        cv_seat_filter_below2.setVisibility(View.VISIBLE);
                                        seat_filter_below2.setText(StaticFields.seatPriceFilterList.get(i).price_display + "(" + StaticFields.seatPriceFilterList.get(i).count + ")");
                                    }
                                    if (i == 5) {
                                        seat_filter_below3.setVisibility(View.VISIBLE);
                                        cv_seat_filter_below3.setVisibility(View.VISIBLE);
                                        seat_filter_below3.setText(StaticFields.seatPriceFilterList.get(i).price_display + "(" + StaticFields.seatPriceFilterList.get(i).count + ")");
                                    }
                                    if (i == 6) {
                                        seat_filter_below4.setVisibility(View.VISIBLE);
                                        cv_seat_filter_below4.setVisibility(View.VISIBLE);
                                        seat_filter_below4.setText(StaticFields.seatPriceFilterList.get(i).price_display + "(" + StaticFields.seatPriceFilterList.get(i).count + ")");
                                    }
                                    if (i == 7) {
                                        seat_filter_below5.setVisibility(View.VISIBLE);
                                        cv_seat_filter_below5.setVisibility(View.VISIBLE);
                                        seat_filter_below5.setText(StaticFields.seatPriceFilterList.get(i).price_display + "(" + StaticFields.seatPriceFilterList.get(i).count + ")");
                                    }
                                    if (i == 8) {
                                        seat_filter_below6.setVisibility(View.VISIBLE);
                                        cv_seat_filter_below6.setVisibility(View.VISIBLE);
                                        seat_filter_below6.setText(StaticFields.seatPriceFilterList.get(i).price_display + "(" + StaticFields.seatPriceFilterList.get(i).count + ")");
                                    }
                                    if (i == 9) {
                                        seat_filter_below7.setVisibility(View.VISIBLE);
                                        cv_seat_filter_below7.setVisibility(View.VISIBLE);
                                        seat_filter_below7.setText(StaticFields.seatPriceFilterList.get(i).price_display + "(" + StaticFields.seatPriceFilterList.get(i).count + ")");
                                    }
                                }
                                seat_filter1.setVisibility(View.VISIBLE);
                                cv_seat_filter1.setVisibility(View.VISIBLE);
                                // More than two entries means at least two real prices plus ALL,
                                // so ALL is shown and highlighted. With a single price, ALL is
                                // hidden and that price's chip is highlighted, while
                                // choose_price_filter_value stays -1.
                                if (StaticFields.seatPriceFilterList.size() > 2) {
                                    seat_filter1.setVisibility(View.VISIBLE);
                                    cv_seat_filter1.setVisibility(View.VISIBLE);
                                    seat_filter1.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.white));
                                    seat_filter1.setBackgroundColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                                } else {
                                    seat_filter1.setVisibility(View.GONE);
                                    cv_seat_filter1.setVisibility(View.GONE);
                                    seat_filter2.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.white));
                                    seat_filter2.setBackgroundColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                                }
                                if (progressDialog != null) {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                                // Decides which deck to show. A missing seat map, lower deck, seat
                                // graph or row list sends the user to SplashActivity with
                                // CLEAR_TOP and finishes this screen.
                                if (bookingSeatView != null) {
                                    if (bookingSeatView.seatMap != null) {
                                        if (bookingSeatView.seatMap.upperDeck != null) {
                                            if (bookingSeatView.seatMap.upperDeck.available) {
                                                // Column count comes from the first lower-deck row.
                                                // getListForGrid flattens rows in order, so with 5
                                                // cells per row the cell in row 2, column 3 (both
                                                // from 0) is at index 2 × 5 + 3 = 13.
                                                gridView.setNumColumns(bookingSeatView.seatMap.lowerDeck.seatGraph.list.get(0).childList.size());
                                                ll_toggle.setVisibility(View.VISIBLE);
                                                // With an upper deck available, the toggle is shown
                                                // and the lower deck is displayed first when it is
                                                // open for booking; otherwise the upper deck is
                                                // displayed.
                                                if (bookingSeatView.seatMap.lowerDeck.isDeckAvailableForBooking) {
                                                    tv_lower.setBackgroundResource(R.drawable.roundcorner_purple_left);
                                                    tv_lower.setTextColor(Color.WHITE);
                                                    tv_upper.setBackgroundResource(R.drawable.right_corner_border_purple);
                                                    tv_upper.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                                                    if (seatGraphModelList != null) {
                                                        seatGraphModelList.clear();
                                                    }
                                                    if (bookingSeatView != null) {
                                                        seatGraphModelList = getListForGrid(bookingSeatView.seatMap.lowerDeck.seatGraph,
                                                                bookingSeatView.seatMap.upperDeck.available);
                                                        CustomSeatViewGridAdapter customSeatViewGridAdapter = new CustomSeatViewGridAdapter(getApplicationContext(),
                                                                seatGraphModelList);
                                                        gridView.setAdapter(customSeatViewGridAdapter);
                                                    }
                                                } else {
                                                    tv_upper.setBackgroundResource(R.drawable.right_corner_purple);
                                                    tv_upper.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.white));
                                                    tv_lower.setBackgroundResource(R.drawable.left_round_corner);
                                                    tv_lower.setTextColor(BookSeatsActivity.this.getResources().getColor(R.color.bpurple));
                                                    if (bookingSeatView != null) {
                                                        seatGraphModelList = getListForGrid(bookingSeatView.seatMap.upperDeck.seatGraph,
                                                                bookingSeatView.seatMap.upperDeck.available);
                                                        CustomSeatViewGridAdapter customSeatViewGridAdapter = new CustomSeatViewGridAdapter(getApplicationContext(),
                                                                seatGraphModelList);
                                                        gridView.setAdapter(customSeatViewGridAdapter);
                                                    }
                                                }
                                            } else {
                                                // Upper deck present but unavailable: only the lower
                                                // deck is shown, and the toggle stays hidden.
                                                if (bookingSeatView.seatMap.lowerDeck != null) {
                                                    if (bookingSeatView.seatMap.lowerDeck.seatGraph != null) {
                                                        if (bookingSeatView.seatMap.lowerDeck.seatGraph.list != null) {
                                                            gridView.setNumColumns(bookingSeatView.seatMap.lowerDeck.seatGraph.list.get(0).childList.size());
                                                            boolean isCHeck = StaticFields.isVirtual;
                                                            ll_toggle.setVisibility(View.GONE);
                                                            seatGraphModelList = getListForGrid(bookingSeatView.seatMap.lowerDeck.seatGraph,
                                                                    bookingSeatView.seatMap.upperDeck.available);
                                                            CustomSeatViewGridAdapter customSeatViewGridAdapter = new CustomSeatViewGridAdapter(getApplicationContext(),
                                                                    seatGraphModelList);
                                                            gridView.setAdapter(customSeatViewGridAdapter);
                                                        } else {
                                                            Intent intent = new Intent(BookSeatsActivity.this, SplashActivity.class);
                                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    } else {
                                                        Intent intent = new Intent(BookSeatsActivity.this, SplashActivity.class);
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                } else {
                                                    Intent intent = new Intent(BookSeatsActivity.this, SplashActivity.class);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            }
                                        } else {
                                            // No upper deck in the response: the lower deck is
                                            // shown with the toggle hidden.
                                            gridView.setNumColumns(bookingSeatView.seatMap.lowerDeck.seatGraph.list.get(0).childList.size());
                                            boolean isCHeck = StaticFields.isVirtual;
                                            ll_toggle.setVisibility(View.GONE);
                                            seatGraphModelList = getListForGrid(bookingSeatView.seatMap.lowerDeck.seatGraph,
                                                    false);
                                            CustomSeatViewGridAdapter customSeatViewGridAdapter = new CustomSeatViewGridAdapter(getApplicationContext(),
                                                    seatGraphModelList);
                                            gridView.setAdapter(customSeatViewGridAdapter);
                                        }
                                        // A deck of exactly 9 cells gets a card height of 800, a
                                        // raw pixel value rather than dp.
                                        if (seatGraphModelList.size() == 9) {
                                            ViewGroup.LayoutParams layoutParams = seatFragmentCardView.getLayoutParams();
                                            layoutParams.height = 800;
                                            seatFragmentCardView.setLayoutParams(layoutParams);
                                        }
                                    } else {
                                        Intent intent = new Intent(BookSeatsActivity.this, SplashActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    Intent intent = new Intent(BookSeatsActivity.this, SplashActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }
                                if (StaticFields.isVirtual) {
                                    first = true;
                                }
                            } else {
                                // A statusCode other than "ok" only closes the dialog, leaving the
                                // chips and grid hidden.
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure or null access closes the dialog and shows a toast.
                            // The screen stays open with its views as they were.
                            Log.e(TAG, "onResponse: " + e.toString());
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(BookSeatsActivity.this, "Something went wrong !", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure stops the queue, closes the dialog and logs the message. The
                // screen stays without a grid.
                queue.stop();
                try {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Log.e("VolleyError", "onErrorResponse: " + error.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + StaticFields.token);
                return params;

            }

        };
        // Initial timeout 0 ms, one retry, default Volley backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * Set from each route response, holding the last changeStation "_id" or "". It is public and
     * static, so it outlives this activity.
     */
    public static String changeID;

    /**
     * Flattens the deck's rows into one list, row by row and cell by cell, in the order the grid
     * lays them out. Example: 3 rows of 5 give 15 entries, with row 1 at indices 5 to 9.
     */
    private List<SeatGraphModel> getListForGrid(SeatGraph seatGraph, boolean available) {
        List<SeatGraphModel> seatGraphModelList = new ArrayList<>();
        for (int i = 0; i < seatGraph.list.size(); i++) {
            seatGraphModelList.addAll(seatGraph.list.get(i).childList);
        }
        return seatGraphModelList;
    }

    /**
     * Leaves the screen and discards the selection. The static label, id and price lists are
     * cleared because they would otherwise carry into the next screen that reads them.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        /* Clear selection state */
        list.clear();
        price = 0;
        selectedSeatNumber.clear();
        seatChartIdList.clear();
        seatChartPriceArrayList.clear();
        // Clears the shared id list as well, which is the same object as seatChartIdList once a
        // booking response has published it.
        if (StaticFields.seatChartIdList != null) {
            StaticFields.seatChartIdList.clear();
        }
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes a flag so the saved bundle is not empty. onRestoreInstanceState is called only
        // with saved state.
        outState.putBoolean("state", true);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A restored instance is sent to SplashActivity with CLEAR_TOP instead of rebuilding the
        // seat map from saved state.
        if (savedInstanceState != null) {
            Intent intent = new Intent(BookSeatsActivity.this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Public static restart flag. onCreate sets it to false, and onResume restarts the screen
     * whenever it is true.
     */
    public static boolean refresh = false;

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        // Restarts the screen with the same "key" extra and finishes this instance, so a new
        // onCreate clears the selection and reloads the seat map.
        if (refresh) {
            Intent intent = new Intent(BookSeatsActivity.this, BookSeatsActivity.class);
            intent.putExtra("key", from_to_station_id);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is only logged; no request code is handled.
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: ");
    }
}
