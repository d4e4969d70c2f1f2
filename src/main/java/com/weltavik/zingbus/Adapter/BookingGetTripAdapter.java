/*
 * Binds a list of bookable bus trips to card rows in a ListView, colouring each card by its
 * busStatus and filling in times, fares, amenities and tap handlers. Each row reads its
 * BookingBuses from arrlist by position and keeps its child views in a MyViewHolder stored as the
 * row's tag, so recycled rows skip the lookups. Choosing an available trip copies it into
 * StaticFields and opens BoardingDropActivity. Taps on the coupon or timeline send Volley GET
 * requests whose responses fill termnconditionArrayList or timelineList before the matching bottom
 * dialog is built. Both lists are adapter fields shared by every row, and timelineList also feeds
 * the interchange images that getView gathers for virtual trips. Several taps also log events to
 * Firebase Analytics, and some to MoEngage and AppsFlyer too, each call in its own try block so
 * one failure does not stop the rest.
 */
package com.weltavik.zingbus.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.weltavik.zingbus.activity.BoardingDropActivity;
import com.weltavik.zingbus.activity.HomeActivity;
import com.weltavik.zingbus.Fragments.HomeFragment;
import com.weltavik.zingbus.Model.Amenities;
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses;
import com.weltavik.zingbus.Model.Termncondition;
import com.weltavik.zingbus.Model.Timeline;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * As a BaseAdapter, the ListView asks getCount for the number of rows and getView for each row it
 * needs on screen; all per-row work, including listener wiring, happens inside getView.
 */
public class BookingGetTripAdapter extends BaseAdapter {
    /**
     * Handed to TermnConditionAdapter when the coupon dialog is built in showDialog.
     */
    Activity activity;
    private Context context;
    /**
     * The caller's own list, not a copy, so getCount and getView always reflect its current
     * contents.
     */
    private List<BookingBuses> arrlist;
    private LayoutInflater inflater;



    /**
     * Keeps the caller's list by reference and takes the row inflater from the same context that
     * later styles views, shows dialogs and starts activities.
     */
    public BookingGetTripAdapter(Activity c, List<BookingBuses> data ) {
        context = c;
        arrlist = data;

        inflater = LayoutInflater.from(context);
    }public BookingGetTripAdapter(Context c, List<BookingBuses> data ) {
        // Same setup as the Activity overload for callers that only hold a Context; the two
        // constructors differ only in parameter type.
        context = c;
        arrlist = data;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // One row per trip in arrlist; an empty list gives an empty ListView.
        return arrlist.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows read their trip straight from arrlist inside getView, so no item object is exposed
        // here and every row reports id 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    int poss;





    /**
     * Inflates and caches views only when convertView is null, then restyles every
     * status-dependent view on each call, because a recycled row still carries the previous trip's
     * colours, texts and listeners. The final animation depends on the order in which rows are
     * requested, tracked through lastPosition.
     */
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {

        // position also indexes StaticFields.amenitiesArray in the amenities handler below, so
        // that array must list trips in the same order as arrlist.
        final BookingBuses b = arrlist.get(position);
        final MyViewHolder mViewHolder;
        // A fresh row is inflated without attaching it to parent, since the ListView attaches the
        // returned view itself.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.a_bus_option_cardview, parent, false);
            mViewHolder = new MyViewHolder();

            mViewHolder.tv_trip_start_time = convertView.findViewById(R.id.tv_trip_start_time);
            mViewHolder.tv_start_suffix = convertView.findViewById(R.id.tv_start_suffix);
            mViewHolder.tv_time_difference = convertView.findViewById(R.id.tv_time_difference);
            mViewHolder.tv_trip_end_time = convertView.findViewById(R.id.tv_trip_end_time);
            mViewHolder.tv_end_suffix = convertView.findViewById(R.id.tv_end_suffix);
            mViewHolder.tv_trip_min_fare = convertView.findViewById(R.id.tv_trip_min_fare);
            mViewHolder.tv_amenities = convertView.findViewById(R.id.tv_amenities);
            mViewHolder.cv_amenities = convertView.findViewById(R.id.cv_amenities);
            mViewHolder.rv_amenities = convertView.findViewById(R.id.rv_amenities);
            mViewHolder.tv_bus_type = convertView.findViewById(R.id.tv_bus_type);
            mViewHolder.tv_seats_availability = convertView.findViewById(R.id.tv_seats_availability);
            mViewHolder.cv_show_seats = convertView.findViewById(R.id.cv_show_seats);
            mViewHolder.ll_clickable_items = convertView.findViewById(R.id.ll_clickable_items);
            mViewHolder.tv_timeline = convertView.findViewById(R.id.tv_timeline);
            mViewHolder.bt_bus_status = convertView.findViewById(R.id.bt_bus_status);
            mViewHolder.rl_layout = convertView.findViewById(R.id.rl_layout);
            mViewHolder.rl_seats_left = convertView.findViewById(R.id.rl_seats_left);
            mViewHolder.tv_mytrip_status = convertView.findViewById(R.id.tv_mytrip_status);
            mViewHolder.BusTypeTv=convertView.findViewById(R.id.BusTypeTv);
            mViewHolder.tv_waiting_lounge = convertView.findViewById(R.id.tv_waiting_lounge);
            mViewHolder.rl_discount_0=convertView.findViewById(R.id.rl_discount_0);
            mViewHolder.rl_discount_no0=convertView.findViewById(R.id.rl_discount_no0);
            mViewHolder.tv_discount_price=convertView.findViewById(R.id.tv_discount_price);
            mViewHolder.tv_original_price=convertView.findViewById(R.id.tv_original_price);
            mViewHolder.tv_coupon=convertView.findViewById(R.id.tv_coupon);

            mViewHolder.tv_interchange = convertView.findViewById(R.id.tv_interchange);
            mViewHolder.tv_layover =  convertView.findViewById(R.id.tv_layoff);
            mViewHolder.iv_bustype= convertView.findViewById(R.id.iv_bustype);
            mViewHolder.tv_check_zingcash =  convertView.findViewById(R.id.tv_check_zingcash);
            // The holder travels with the view, so the else branch can recover all cached children
            // in one getTag call.
            convertView.setTag(mViewHolder);
        } else {

            mViewHolder = (MyViewHolder) convertView.getTag();
        }

        Log.e("--booking busses", "getView: "+ b.busStatus );
        String str;
      
        // Builds the seat label, for example "7 seats" when seatsAvailable is 7; the status
        // branches below then set this label's final colour and background.
        if (b.seatsAvailable <= 10) {

            str =  b.seatsAvailable + " seats";

            mViewHolder.tv_seats_availability.setTextColor(Color.RED);
        } else {

            str = b.seatsAvailable + " seats";
            mViewHolder.tv_seats_availability.setTextColor(Color.BLACK);
        }
        mViewHolder.tv_seats_availability.setText(str);

        // busStatus is matched case-insensitively, so "AVAILABLE" and "available" both count; only
        // this branch keeps ll_clickable_items visible and tv_mytrip_status hidden.
        if (b.busStatus.equalsIgnoreCase("available")) {
            mViewHolder.ll_clickable_items.setVisibility(View.VISIBLE);
            mViewHolder.tv_mytrip_status.setVisibility(View.GONE);
            mViewHolder.iv_bustype.setAlpha(1f);

            mViewHolder.tv_trip_start_time.setTextColor(context.getResources().getColor(R.color.Dark_Gray_1));
            mViewHolder.tv_trip_end_time.setTextColor(context.getResources().getColor(R.color.Dark_Gray_1));
            mViewHolder.tv_start_suffix.setTextColor(context.getResources().getColor(R.color.Dark_Gray_2));
            mViewHolder.tv_end_suffix.setTextColor(context.getResources().getColor(R.color.Dark_Gray_2));
            mViewHolder.tv_time_difference.setTextColor(context.getResources().getColor(R.color.Dark_Gray_2));
            mViewHolder.BusTypeTv.setTextColor(context.getResources().getColor(R.color.Dark_Gray_2));

            mViewHolder.tv_trip_min_fare.setTextColor(context.getResources().getColor(R.color.Black));

            mViewHolder.tv_seats_availability.setTextColor(context.getResources().getColor(R.color.Green));
            mViewHolder.tv_seats_availability.setBackgroundResource(R.drawable.a_custom_green_rectangle);

            mViewHolder.tv_original_price.setTextColor(context.getResources().getColor(R.color.Dark_Gray_2));
            // Paint flags are OR-ed into the existing ones, so applying the strike-through again
            // on a recycled row leaves it set just once.
            mViewHolder.tv_original_price.setPaintFlags(mViewHolder.tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mViewHolder.tv_discount_price.setTextColor(context.getResources().getColor(R.color.purple));

            mViewHolder.tv_coupon.setTextColor(context.getResources().getColor(R.color.Green));
            mViewHolder.tv_coupon.setPaintFlags(mViewHolder.tv_coupon.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        } else if(b.busStatus.equalsIgnoreCase("soldout")){

            // Sold-out rows hide the clickable area, show a red "Sold Out" status and force the
            // seat label to "0 seats" on a grey background whatever seatsAvailable holds.
            mViewHolder.ll_clickable_items.setVisibility(View.GONE);
            mViewHolder.tv_mytrip_status.setVisibility(View.VISIBLE);
            mViewHolder.tv_mytrip_status.setText("Sold Out");




            mViewHolder.tv_trip_start_time.setTextColor(context.getResources().getColor(R.color.Med_Gray_1));
            mViewHolder.tv_trip_end_time.setTextColor(context.getResources().getColor(R.color.Med_Gray_1));
            mViewHolder.tv_start_suffix.setTextColor(context.getResources().getColor(R.color.Med_Gray_1));
            mViewHolder.tv_end_suffix.setTextColor(context.getResources().getColor(R.color.Med_Gray_1));
            mViewHolder.tv_time_difference.setTextColor(context.getResources().getColor(R.color.Med_Gray_1));
            mViewHolder.BusTypeTv.setTextColor(context.getResources().getColor(R.color.Med_Gray_1));
            mViewHolder.tv_trip_min_fare.setTextColor(context.getResources().getColor(R.color.Med_Gray_1));

            mViewHolder.tv_seats_availability.setText("0 seats");
            mViewHolder.tv_seats_availability.setTextColor(Color.WHITE);
            mViewHolder.tv_mytrip_status.setTextColor(Color.RED);
            mViewHolder.tv_seats_availability.setBackgroundResource(R.drawable.a_custom_backdround_grey);

            mViewHolder.tv_original_price.setTextColor(context.getResources().getColor(R.color.Med_Gray_1));
            mViewHolder.tv_original_price.setPaintFlags(mViewHolder.tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mViewHolder.tv_discount_price.setTextColor(context.getResources().getColor(R.color.Med_Gray_1));

            mViewHolder.tv_coupon.setTextColor(context.getResources().getColor(R.color.Med_Gray_1));
            mViewHolder.tv_coupon.setPaintFlags(mViewHolder.tv_coupon.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            mViewHolder.tv_check_zingcash.setTextColor(context.getResources().getColor(R.color.Med_Gray_1));
            mViewHolder.tv_check_zingcash.setBackgroundResource(R.drawable.grey_border);
            mViewHolder.tv_check_zingcash.setPadding(5,5,5,5);
        }else {
            // Every status other than available or soldout, including any unexpected value, is
            // drawn as "Departed" with a green status text and the bus-type icon faded to 40%
            // opacity.
            mViewHolder.ll_clickable_items.setVisibility(View.GONE);
            mViewHolder.tv_mytrip_status.setVisibility(View.VISIBLE);
            mViewHolder.tv_mytrip_status.setText("Departed");



            mViewHolder.tv_trip_start_time.setTextColor(context.getResources().getColor(R.color.Med_Gray_1));
            mViewHolder.tv_trip_end_time.setTextColor(context.getResources().getColor(R.color.Med_Gray_1));
            mViewHolder.tv_start_suffix.setTextColor(context.getResources().getColor(R.color.Med_Gray_1));
            mViewHolder.tv_end_suffix.setTextColor(context.getResources().getColor(R.color.Med_Gray_1));
            mViewHolder.tv_time_difference.setTextColor(context.getResources().getColor(R.color.Med_Gray_1));
            mViewHolder.BusTypeTv.setTextColor(context.getResources().getColor(R.color.Med_Gray_1));
            mViewHolder.tv_trip_min_fare.setTextColor(context.getResources().getColor(R.color.Med_Gray_1));

            mViewHolder.tv_seats_availability.setText("0 seats");
            mViewHolder.tv_seats_availability.setTextColor(Color.WHITE);
            mViewHolder.tv_mytrip_status.setTextColor(Color.parseColor("#2F9856"));
            mViewHolder.tv_seats_availability.setBackgroundResource(R.drawable.a_custom_backdround_grey);
            mViewHolder.iv_bustype.setAlpha(0.4f);
            mViewHolder.tv_original_price.setTextColor(context.getResources().getColor(R.color.Med_Gray_1));
            mViewHolder.tv_original_price.setPaintFlags(mViewHolder.tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mViewHolder.tv_discount_price.setTextColor(context.getResources().getColor(R.color.Med_Gray_1));

            mViewHolder.tv_coupon.setTextColor(context.getResources().getColor(R.color.Med_Gray_1));
            mViewHolder.tv_coupon.setPaintFlags(mViewHolder.tv_coupon.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            mViewHolder.tv_check_zingcash.setTextColor(context.getResources().getColor(R.color.Med_Gray_1));
            mViewHolder.tv_check_zingcash.setBackgroundResource(R.drawable.grey_border);
            mViewHolder.tv_check_zingcash.setPadding(5,5,5,5);


        }




        // The amenities panel starts hidden on every bind, so a recycled row never shows the panel
        // opened for the trip it held before.
        mViewHolder.cv_amenities.setVisibility(View.GONE);
        // Each tap logs an amenities_click event, then rebuilds the amenities grid from
        // StaticFields.amenitiesArray and toggles the panel; the two steps sit in separate try
        // blocks so an analytics failure still lets the panel open.
        mViewHolder.tv_amenities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // SERVICE_NAME and CONNECTION_NAME are global fields, so this tap overwrites
                    // whatever a previous tap or trip selection stored there.
                    StaticFields.SERVICE_NAME = b.serviceName;
                    StaticFields.CONNECTION_NAME = StaticFields.BOOKING_fromCity+" - "+StaticFields.BOOKING_toCity;
                    Bundle bundle = new Bundle();
                    bundle.putString("from_city", StaticFields.BOOKING_fromCity);
                    bundle.putString("to_city", StaticFields.BOOKING_toCity);
                    bundle.putString("trip_date", HomeFragment.finalData);
                    bundle.putString("bus_type", b.type);
                    bundle.putString("service_name", StaticFields.SERVICE_NAME);
                    bundle.putString("connection_name", StaticFields.CONNECTION_NAME);
                    bundle.putString("vehicle_type", b.vehicleType);
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(FacebookSdk.getApplicationContext());
                    firebaseAnalytics.logEvent("amenities_click", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {

                    // The entry at this row's position holds its amenities as a string that is
                    // itself a JSON array, so it is parsed a second time; a two-element array
                    // yields two Amenities objects. A missing entry or malformed string lands in
                    // the catch and the panel is left as it was.
                    JSONObject obj = StaticFields.amenitiesArray.getJSONObject(position);
                    JSONArray jsonArray = new JSONArray(obj.getString("amenities"));

                    ArrayList<Amenities> amenities = new ArrayList<Amenities>();
                    for (int j = 0; j < jsonArray.length(); j++) {

                        String amenity_name = jsonArray.get(j).toString();

                        Amenities amenities1 = new Amenities();
                        amenities1.setName(amenity_name);

                        amenities.add(amenities1);
                    }
                    // A new two-column grid layout and adapter are set on each tap, so the list
                    // always reflects the current array entry.
                    mViewHolder.rv_amenities.setLayoutManager(new GridLayoutManager(FacebookSdk.getApplicationContext(), 2));
                    AmenitiesAdapter stationTextAdapter = new AmenitiesAdapter(amenities, FacebookSdk.getApplicationContext());
                    mViewHolder.rv_amenities.setAdapter(stationTextAdapter);

                    // A tap shows this row's panel while it is hidden and hides it otherwise.
                    if (mViewHolder.cv_amenities.getVisibility() != View.VISIBLE) {

                        mViewHolder.cv_amenities.setVisibility(View.GONE);
                        mViewHolder.cv_amenities.setVisibility(View.VISIBLE);
                        // The adapter-wide amenities flag flips to false when a panel is shown and
                        // back to true when one is hidden; it is a single field for all rows, not
                        // per row.
                        BookingGetTripAdapter.this.amenities = false;


                    } else {
                        mViewHolder.cv_amenities.setVisibility(View.GONE);
                        BookingGetTripAdapter.this.amenities = true;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

     // Each tap builds a new Balloon tooltip anchored to the tapped icon, arrow on top centred
     // under the anchor, fading in; the same fixed text is used for every row.
     mViewHolder.iv_bustype.setOnClickListener(v -> {

         Balloon balloon =new Balloon.Builder(context)
                 .setArrowSize(10)
                 .setArrowOrientation(ArrowOrientation.TOP)
                 .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                 .setArrowPosition(0.5f)
                 .setHeight(65)
                 .setTextSize(15f)
                 .setCornerRadius(4f)
                 .setAlpha(0.9f)
                 .setText("This is a budget bus wherein space per seat is lesser than others.")
                 .setTextColor(ContextCompat.getColor(context, R.color.white))
                 .setTextIsHtml(true)
                 .setBackgroundColor(ContextCompat.getColor(context, R.color.quantum_googgreen))
                 .setBalloonAnimation(BalloonAnimation.FADE)
                 .build();


         balloon.show(v) ;

     });


        // Fetches the coupon's terms only while StaticFields.USE_ZINGCASH is false; that field is
        // set from the last trip chosen through a show-seats tap, not from this row.
        mViewHolder.tv_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StaticFields.USE_ZINGCASH) {
                    String s = mViewHolder.tv_coupon.getText().toString();
                    // The coupon code is the first space-separated word of the label, for example
                    // "SAVE50 Applied" gives "SAVE50". An empty label splits to a single empty
                    // string, which is then sent as the code.
                    String[] splited = s.split(" ");
                    termandcondition(splited[0]);}

            }
        });
        mViewHolder.tv_check_zingcash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the button text with the global StaticFields.zingCash value, for
                // example 120 shows "Balance : " and "120 zingcash" on two lines.
                mViewHolder.tv_check_zingcash.setText("Balance : \n"+ StaticFields.zingCash +" zingcash");

            }
        });


// Virtual trips show the layover, interchange and waiting-lounge views, compute the duration from
// the millisecond timestamps, and collect station images for the lounge gallery; regular trips
// take the else branch further down.
if(b.isVirtualTrip){
    mViewHolder.BusTypeTv.setText(b.brandName);

    mViewHolder.tv_layover.setVisibility(View.VISIBLE);
    mViewHolder.tv_interchange.setVisibility(View.VISIBLE);
    mViewHolder.tv_waiting_lounge.setVisibility(View.VISIBLE);

    // layOffTime and changeCity are joined as stored in the trip, with no formatting applied here.
    mViewHolder.tv_layover.setText(  b.layOffTime +" layover at " + b.changeCity);
      // startTime and endTime are expected to end in a two-character suffix, for example "10:30PM"
      // splits into "10:30" and "PM"; a string shorter than two characters would make substring
      // throw.
      String sub_start_time =b.startTime.substring(0, b.startTime.length() - 2);
    String sub_end_time = b.endTime.substring(0, b.endTime.length() - 2);
    mViewHolder.tv_trip_start_time.setText(sub_start_time);
    mViewHolder.tv_trip_end_time.setText(sub_end_time);

    // Three fare layouts: discountFare of 0 shows only fare; otherwise useZingCash shows the
    // discounted price against the struck-through gstFare with the wallet icon, a coupon layout is
    // used while StaticFields.NOTHING is false, and in the remaining case only gstFare is shown.
    // For example discountFare 450 with gstFare 500 shows "₹450" next to a struck "₹500".
    if (b.discountFare == 0) {
        mViewHolder.rl_discount_0.setVisibility(View.VISIBLE);
        mViewHolder.rl_discount_no0.setVisibility(View.GONE);

        mViewHolder.tv_trip_min_fare.setText("₹" + b.fare);

        mViewHolder.tv_discount_price.setText("");
        mViewHolder.tv_original_price.setText("");
        mViewHolder.tv_coupon.setText("");

    } else {
        if(b.useZingCash) {
            mViewHolder.rl_discount_no0.setVisibility(View.VISIBLE);
            mViewHolder.tv_check_zingcash.setVisibility(View.VISIBLE);
            mViewHolder.rl_discount_0.setVisibility(View.GONE);
            mViewHolder.tv_discount_price.setText("₹" + b.discountFare);
            mViewHolder.tv_original_price.setText("₹" + b.gstFare);
            mViewHolder.tv_coupon.setText(" Zingcash Applied!");
            mViewHolder.tv_coupon.setCompoundDrawablesWithIntrinsicBounds( R.drawable.zingcash_applied, 0, 0, 0);
            mViewHolder.tv_trip_min_fare.setText("");


        }else if(!StaticFields.NOTHING) {
            // The wallet icon is cleared here because a recycled row may still hold it from the
            // useZingCash layout.
            mViewHolder.tv_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mViewHolder.rl_discount_no0.setVisibility(View.VISIBLE);
            mViewHolder.rl_discount_0.setVisibility(View.GONE);
            mViewHolder.tv_check_zingcash.setVisibility(View.GONE);
            mViewHolder.tv_discount_price.setText("₹" + b.discountFare);
            mViewHolder.tv_original_price.setText("₹" + b.gstFare);
            mViewHolder.tv_coupon.setText(b.couponCode + " Applied");
            mViewHolder.tv_trip_min_fare.setText("");
        }
        else {
            // Only gstFare appears here, in the plain-fare layout, and the coupon and balance
            // views stay hidden.
            mViewHolder.rl_discount_no0.setVisibility(View.GONE);
            mViewHolder.rl_discount_0.setVisibility(View.VISIBLE);
            mViewHolder.tv_check_zingcash.setVisibility(View.GONE);
            mViewHolder.tv_trip_min_fare.setText("₹" + b.gstFare);
        }

    }

    // Duration in milliseconds between the trip's end and start timestamps.
    long diff = b.endTimeInMills - b.startTimeInMills;

    // Hours and leftover minutes, zero-padded: 19,800,000 ms gives toHours 5 and toMinutes 330,
    // and 330 minus 300 leaves 30, so the label reads "05 h 30 m".
    String str_hour = String.format("%02d h %02d m",
                    TimeUnit.MILLISECONDS.toHours(diff), TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff)));
    mViewHolder.tv_time_difference.setText(str_hour);


    // The last two characters of each time become the suffix label, matching the prefix cut above.
    String start_suffix = b.startTime.substring(b.startTime.length() - 2, b.startTime.length());
    mViewHolder.tv_start_suffix.setText(start_suffix);
    String end_suffix = b.endTime.substring(b.endTime.length() - 2, b.endTime.length());
    mViewHolder.tv_end_suffix.setText(end_suffix);

    // Finds the first stop marked as the change point in timelineList, which holds whichever route
    // was last loaded through hitTimeline, not necessarily this row's route.
    int index=0;

    for(int i=0; i<timelineList.size(); i++)
    {
        if(timelineList.get(i).isChangePoint)
        {
            index= i;
            break;
        }
    }
    List<String> images_list=new ArrayList<>();
    try {
        // A change point at index 0 is treated the same as none, so only a later change point
        // contributes its opposite and main images, in that order.
        if(index!=0) {
            if(timelineList.get(index).stationImageopposite!=null){
                // Each image URL is built from the stop's stationId and the image file name under
                // a fixed base address.
                images_list.add("https://station-asset.s3.amazonaws.com/"+timelineList.get(index).stationId+"/"+ timelineList.get(index).stationImageopposite);
            }
            if(timelineList.get(index).stationImagemain!=null){
                images_list.add("https://station-asset.s3.amazonaws.com/"+timelineList.get(index).stationId+"/"+ timelineList.get(index).stationImagemain);
            }

        }
        // The waiting-lounge link shows only when stationOneImg holds text; stationTwoImg is added
        // only after stationOneImg, so the gallery order is change-point images first, then the
        // trip's own station images.
        if(!b.stationOneImg.equals("") && !b.stationOneImg.equals(null) && !b.stationOneImg.isEmpty())
        {   mViewHolder.tv_waiting_lounge.setVisibility(View.VISIBLE);
            images_list.add(b.stationOneImg);
            if(!b.stationTwoImg.equals("") && !b.stationTwoImg.equals(null) && !b.stationOneImg.isEmpty()) {
                images_list.add(b.stationTwoImg);


            }}
        else mViewHolder.tv_waiting_lounge.setVisibility(View.GONE);
    }
    catch (Exception e) {
        e.printStackTrace();
    }

    // On a virtual trip, only an available bus proceeds: the trip and its ids, start time, coupon
    // and wallet flag are copied into StaticFields for the next screen, and no analytics events
    // are sent.
    mViewHolder.cv_show_seats.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (b.busStatus.equalsIgnoreCase("available")) {
                StaticFields.bookingBuses = b;
                StaticFields.startmillies = b.startTimeInMills;
                StaticFields.COPYCOUPON = b.couponCode;
                StaticFields.USE_ZINGCASH = b.useZingCash;
                Log.e("---------------------", "onClick: " + b.id);
                StaticFields.BOOKING_tripId = b.id;
                StaticFields.BOOKING_scheduleId = b.scheduleId;
                StaticFields.isVirtual = b.isVirtualTrip;
                Intent i = new Intent(context, BoardingDropActivity.class);
                // Both static station names are cleared before the launch so BoardingDropActivity
                // starts with no boarding or drop station chosen; TASK "BOARD" is passed as an
                // extra.
                BoardingDropActivity.dropStationName = "";
                BoardingDropActivity.boardingStationName = "";
                i.putExtra("TASK", "BOARD");
                context.startActivity(i);
            }
        }
    });






    // Loads the route for this trip's cities and service; the dialog appears only once the
    // response arrives, through setTimeline.
    mViewHolder.tv_timeline.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            hitTimeline(b.fromCityId, b.toCityId, b.serviceId);
        }
    });

    // Opens a full gallery dialog over the images_list gathered for this row during binding, with
    // a dimmed background and cancel on outside touch.
    mViewHolder.tv_waiting_lounge.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Dialog dialog = new Dialog(context, R.style.Base_Theme_AppCompat_DialogWhenLarge);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.setContentView(R.layout.custom_images_dailog);

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            final TextView tv_counter=dialog.findViewById(R.id.tv_counter);
            // The counter starts at the first image, for example "1/3" for three images; with an
            // empty list it reads "1/0".
            tv_counter.setText("1/"+images_list.size());
            ImageView iv_close_dailog =  dialog.findViewById(R.id.iv_close_dialog);
            RecyclerView image_list =dialog.findViewById(R.id.rv_image_list);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager .setOrientation(RecyclerView.HORIZONTAL);
            image_list.setLayoutManager(layoutManager );
            image_list.setAdapter(new ImageListAdapter(images_list, context));


            // LinearSnapHelper settles each swipe with one image centred, so the snapped view maps
            // to a single position for the counter.
            SnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(image_list);
            image_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // The counter updates only when scrolling settles, once per swipe rather than
                    // on every scroll frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Find the snapped view (current visible item)
                        View snapView = snapHelper.findSnapView(layoutManager);

                        // Get the position of the snapped view
                        int snapPosition = layoutManager.getPosition(snapView);

                        // Update the image counter
                        tv_counter.setText((snapPosition+1)+"/"+images_list.size());
                        Log.e("Snapped Item Position:", "" + snapPosition);
                    }
                }
            });


            // The close icon and the outside-touch cancel both end the same dialog.
            iv_close_dailog.setOnClickListener(v1 -> dialog.dismiss());

            dialog.show();

        }
    });



}else {

    // Regular trips hide the layover, interchange and lounge views that a recycled virtual-trip
    // row may have shown, and take the times and duration as given by the trip.
    mViewHolder.BusTypeTv.setText(b.brandName);
    mViewHolder.tv_layover.setVisibility(View.GONE);
    mViewHolder.tv_interchange.setVisibility(View.GONE);
    mViewHolder.tv_waiting_lounge.setVisibility(View.GONE);

    String sub_start_time = b.startTime.substring(0, b.startTime.length() - 2);
    String start_suffix = b.startTime.substring(b.startTime.length() - 2, b.startTime.length());
    mViewHolder.tv_trip_start_time.setText(sub_start_time);
    mViewHolder.tv_start_suffix.setText(start_suffix);
    String sub_end_time = b.endTime.substring(0, b.endTime.length() - 2);
    String end_suffix = b.endTime.substring(b.endTime.length() - 2, b.endTime.length());
    mViewHolder.tv_trip_end_time.setText(sub_end_time);
    mViewHolder.tv_end_suffix.setText(end_suffix);







    // Same three fare layouts as the virtual branch: plain fare when discountFare is 0, then the
    // wallet, coupon or gstFare-only layout.
    if (b.discountFare == 0) {
        mViewHolder.rl_discount_0.setVisibility(View.VISIBLE);
        mViewHolder.rl_discount_no0.setVisibility(View.GONE);

        mViewHolder.tv_trip_min_fare.setText("₹" + b.fare);

        mViewHolder.tv_discount_price.setText("");
        mViewHolder.tv_original_price.setText("");
        mViewHolder.tv_coupon.setText("");

    } else {
        if(b.useZingCash) {
            mViewHolder.rl_discount_no0.setVisibility(View.VISIBLE);
            mViewHolder.tv_check_zingcash.setVisibility(View.VISIBLE);
            mViewHolder.rl_discount_0.setVisibility(View.GONE);
            mViewHolder.tv_discount_price.setText("₹" + b.discountFare);
            mViewHolder.tv_original_price.setText("₹" + b.gstFare);
            mViewHolder.tv_coupon.setText(" Zingcash Applied!");
            mViewHolder.tv_coupon.setCompoundDrawablesWithIntrinsicBounds( R.drawable.zingcash_applied, 0, 0, 0);
            mViewHolder.tv_trip_min_fare.setText("");


        }
      else  if(!StaticFields.NOTHING) {
            // The drawable is cleared because a recycled row may still show the wallet icon from
            // another trip.
            mViewHolder.tv_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mViewHolder.rl_discount_no0.setVisibility(View.VISIBLE);
            mViewHolder.rl_discount_0.setVisibility(View.GONE);
            mViewHolder.tv_check_zingcash.setVisibility(View.GONE);
            mViewHolder.tv_discount_price.setText("₹" + b.discountFare);
            mViewHolder.tv_original_price.setText("₹" + b.gstFare);
            mViewHolder.tv_coupon.setText(b.couponCode + " Applied");
            mViewHolder.tv_trip_min_fare.setText("");
        }
       else {
            mViewHolder.rl_discount_no0.setVisibility(View.GONE);
            mViewHolder.rl_discount_0.setVisibility(View.VISIBLE);
            mViewHolder.tv_check_zingcash.setVisibility(View.GONE);
            mViewHolder.tv_trip_min_fare.setText("₹" + b.gstFare);
        }

    }

    // The duration label is used as given by timeDifference, unlike the virtual branch, which
    // computes it from the timestamps.
    mViewHolder.tv_time_difference.setText(b.timeDifference);

    // Every tap logs select_trip and related events to all three analytics services, whatever the
    // status; navigation then happens only when the bus is available.
    mViewHolder.cv_show_seats.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            StaticFields.SERVICE_NAME = b.serviceName;
            StaticFields.CONNECTION_NAME = StaticFields.BOOKING_fromCity+" - "+StaticFields.BOOKING_toCity;
            try {
                Bundle bundle = new Bundle();
                bundle.putString("from_city", StaticFields.BOOKING_fromCity);
                bundle.putString("to_city", StaticFields.BOOKING_toCity);
                bundle.putString("from_station", StaticFields.boardingStationName);
                bundle.putString("to_station", StaticFields.dropStationName);
                // The departure time in milliseconds is stored as a double in the Firebase bundle.
                bundle.putDouble("departure_time", b.startTimeInMills);
                bundle.putString("trip_date", HomeFragment.finalData);
                bundle.putString("bus_type", b.type);
                bundle.putString("service_name", StaticFields.SERVICE_NAME);
                bundle.putString("connection_name", StaticFields.CONNECTION_NAME);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.logEvent( "select_trip", bundle );

                Bundle bundle1 = new Bundle();
                // Firebase's standard SELECT_CONTENT event describes the trip as an item: route as
                // name, trip date as category, AC or non-AC as variant, and bus type as brand.
                bundle1.putString(FirebaseAnalytics.Param.ITEM_ID, b.id);
                bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, StaticFields.BOOKING_fromCity+" - "+StaticFields.BOOKING_toCity);
                bundle1.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, HomeFragment.finalData);
                if(b.isAc)
                    bundle1.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "AC");
                else bundle1.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Non AC");
                bundle1.putString(FirebaseAnalytics.Param.ITEM_BRAND, b.type);
                // PRICE is the discounted fare, which is 0 when the trip has no discount.
                bundle1.putDouble(FirebaseAnalytics.Param.PRICE, b.discountFare);
                bundle1.putString(FirebaseAnalytics.Param.CURRENCY, "INR");
                // INDEX is 1-based, so the first row reports 1.
                bundle1.putLong(FirebaseAnalytics.Param.INDEX, position + 1);
                firebaseAnalytics.logEvent( FirebaseAnalytics.Event.SELECT_CONTENT, bundle1 );
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sends the same select_trip properties to MoEngage in a separate try, so a failure
            // there still lets AppsFlyer and navigation run.
            try {
                //moengage start here
                Properties properties = new Properties();
                properties.addAttribute("from_city", StaticFields.BOOKING_fromCity)
                        .addAttribute("to_city", StaticFields.BOOKING_toCity)
                        .addAttribute("from_station", StaticFields.boardingStationName)
                        .addAttribute("to_station", StaticFields.dropStationName)
                        .addAttribute("departure_time", b.startTimeInMills)
                        .addAttribute("trip_date",  HomeFragment.finalData)
                        .addAttribute("bus_type", b.type)
                        .addAttribute("service_name", StaticFields.SERVICE_NAME)
                        .addAttribute("connection_name", StaticFields.CONNECTION_NAME);
                MoEHelper.getInstance(context).trackEvent("select_trip", properties);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //moengage ends here


            try {
                // Sends the same select_trip values to AppsFlyer.
                Map<String, Object> eventValue = new HashMap<String, Object>();
                eventValue.put("from_city", StaticFields.BOOKING_fromCity);
                eventValue.put("to_city", StaticFields.BOOKING_toCity);
                eventValue.put("from_station", StaticFields.boardingStationName);
                eventValue.put("to_station", StaticFields.dropStationName);
                eventValue.put("departure_time", b.startTimeInMills);
                eventValue.put("trip_date",  HomeFragment.finalData);
                eventValue.put("bus_type", b.type);
                eventValue.put("service_name", StaticFields.SERVICE_NAME);
                eventValue.put("connection_name", StaticFields.CONNECTION_NAME);

                AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(), "select_trip", eventValue);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A second AppsFlyer event, af_content_view, adds the time strings, both timestamps,
            // destination city and discounted price in INR.
            try {

                Map<String, Object> eventValue = new HashMap<String, Object>();
                eventValue.put("af_content_type", StaticFields.CONNECTION_NAME);
                eventValue.put("af_content", StaticFields.SERVICE_NAME);
                eventValue.put("af_departing_departure_date", b.startTime);
                eventValue.put("af_departing_arrival_date", b.endTime);
                eventValue.put("af_destination_a", StaticFields.BOOKING_toCity);
                eventValue.put("af_travel_start", b.startTimeInMills);
                eventValue.put("af_travel_end", b.endTimeInMills);
                eventValue.put("af_price", b.discountFare);
                eventValue.put("af_currency", "INR");

                AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(), "af_content_view", eventValue);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only an available bus is copied into StaticFields and opened in
            // BoardingDropActivity; sold-out and departed taps only produce analytics.
            if (b.busStatus.equalsIgnoreCase("available")) {
                StaticFields.bookingBuses = b;
                StaticFields.COPYCOUPON = b.couponCode;
                StaticFields.startmillies = b.startTimeInMills;
                StaticFields.USE_ZINGCASH = b.useZingCash;

                Log.e("Time", "baorjfio: "+StaticFields.startmillies );
                Log.e("---------------------", "onClick: " + b.id);
                StaticFields.BOOKING_tripId = b.id;
                StaticFields.BOOKING_scheduleId = b.scheduleId;
                StaticFields.isVirtual = b.isVirtualTrip;
                Log.e("VIRTAUL", "onClick: " + StaticFields.isVirtual +"       "+ b.isVirtualTrip);
                Intent i = new Intent(context, BoardingDropActivity.class);
                BoardingDropActivity.dropStationName = "";
                BoardingDropActivity.boardingStationName = "";
                i.putExtra("TASK", "BOARD");
                context.startActivity(i);
            }
        }
    });






    mViewHolder.tv_timeline.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            hitTimeline(b.fromCityId, b.toCityId, b.serviceId);
        }
    });

}
        // Compares with the previous position so rows scrolled in from below use up_from_bottom
        // and rows revealed above use down_from_top; with lastPosition starting at -1 the first
        // row counts as coming from below.
        Animation animation = AnimationUtils.loadAnimation(context,
                (position > lastPosition) ? R.anim.up_from_bottom
                        : R.anim.down_from_top);
        convertView.startAnimation(animation);
        // Recorded after each bind so the next call can tell the scroll direction.
        lastPosition = position;

        return convertView;
    }

    /**
     * Holds the child views found once at inflation so recycled rows can skip findViewById; stored
     * as the row's tag.
     */
    private class MyViewHolder {
        TextView tv_trip_start_time, tv_start_suffix, tv_time_difference, tv_trip_end_time, tv_end_suffix, tv_trip_min_fare, tv_amenities, tv_bus_type, tv_seats_availability, tv_timeline, bt_bus_status, tv_mytrip_status,BusTypeTv,tv_waiting_lounge,tv_discount_price,tv_original_price,tv_coupon,tv_check_zingcash,tv_layover,tv_interchange,
                tv_trip_end_time_connecting, tv_stop_time_connecting, tv_bus_type_connecting,  tv_time_difference_connecting    ;
        CardView cv_amenities, cv_show_seats;
        RelativeLayout rl_layout,rl_discount_no0,rl_discount_0;
        LinearLayout rl_seats_left, ll_clickable_items;
        RecyclerView rv_amenities;
        ImageView iv_bustype;
        ImageView im1, im2;


    }

     /**
      * Adapter-wide flag flipped by the amenities toggle; one value for all rows.
      */
     boolean amenities = true;
    /**
     * Starts at -1 so position 0 is greater and animates from below.
     */
    private int lastPosition = -1;

    /**
     * Fetches a coupon's details with a GET request carrying the code in the query string; on an
     * ok response it refills termnconditionArrayList, logs trip_coupon_click to all three
     * analytics services, and opens the offer dialog through showDialog.
     */
    public void termandcondition(String couponcode) {

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "https://www.zingbus.com/v1/coupon/fetchcoupons?couponCode=" + couponcode,


                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {

                        try {
                            // The shared list is emptied first, so the dialog shows only this
                            // coupon's terms, not those of an earlier tap.
                            termnconditionArrayList.clear();


                            // Reads StaticFields.bookingBuses, which the show-seats handlers set;
                            // any exception thrown in this block ends in the outer catch, and no
                            // dialog appears.
                            StaticFields.SERVICE_NAME = StaticFields.bookingBuses.serviceName;
                            StaticFields.CONNECTION_NAME = StaticFields.BOOKING_fromCity+" - "+StaticFields.BOOKING_toCity;



                            String description = "";

                            JSONObject jsonObject = new JSONObject(response);

                            String statusCode = jsonObject.getString("statusCode");

                            // Any statusCode other than "ok", in any case, skips the dialog, with
                            // no message to the user.
                            if (statusCode.equalsIgnoreCase("ok")) {


                                final JSONArray dataArray = jsonObject.getJSONArray("data");
                                // Coupon code, description, type and value are read from the first
                                // data entry; an empty data array throws here and lands in the
                                // outer catch.
                                JSONObject jsonObject1 = dataArray.getJSONObject(0);
                                final String applied_coupon = jsonObject1.getString("couponCode");
                                final String applied_desc = jsonObject1.getString("description");
                                final String applied_type = jsonObject1.getString("couponType");
                                final String couponValue = jsonObject1.getString("couponValue");
                                // offerLink is empty when couponLink is absent or empty, which
                                // showDialog uses to hide the offer image.
                                final String offerLink = jsonObject1.has("couponLink") && !jsonObject1.getString("couponLink").equals("") ? jsonObject1.getString("couponLink") : "";


                                // Sentences from every data entry are appended in order, one
                                // Termncondition per sentence; description ends up as the first
                                // sentence of the last entry that has any.
                                for (int i = 0; i < dataArray.length(); i++) {
                                                    JSONArray jsonArray = dataArray.getJSONObject(i).getJSONArray("sentences");
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            // the first sentence is shown as the offer heading
                                            description = jsonArray.getString(0);
                                            Termncondition termncondition = new Termncondition();
                                            termncondition.setTnc(jsonArray.getString(j));

                                            termnconditionArrayList.add(termncondition);
                                        }


                                                }

                                                // Each analytics service gets its own try, so a
                                                // failure in one still lets the others and the
                                                // dialog run.
                                                try {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("coupon_code", applied_coupon);
                                                    bundle.putString("coupon_type", applied_type);
                                                    bundle.putString("coupon_description", applied_desc);
                                                    bundle.putString("coupon_value", couponValue);
                                                    bundle.putString("from_city", StaticFields.BOOKING_fromCity);
                                                    bundle.putString("to_city", StaticFields.BOOKING_toCity);
                                                    bundle.putString("trip_date", HomeFragment.finalData);
                                                    bundle.putString("bus_type", StaticFields.bookingBuses.type);
                                                    bundle.putString("service_name", StaticFields.SERVICE_NAME);
                                                    bundle.putString("connection_name", StaticFields.CONNECTION_NAME);
                                                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                                                    firebaseAnalytics.logEvent( "trip_coupon_click", bundle );
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    Properties properties = new Properties();
                                                    properties.addAttribute("coupon_code", applied_coupon)
                                                            .addAttribute("coupon_type", applied_type)
                                                            .addAttribute("coupon_description", applied_desc)
                                                            .addAttribute("coupon_value", couponValue)
                                                            .addAttribute("from_city", StaticFields.BOOKING_fromCity)
                                                            .addAttribute("to_city", StaticFields.BOOKING_toCity)
                                                            .addAttribute("trip_date", HomeFragment.finalData)
                                                            .addAttribute("bus_type", StaticFields.bookingBuses.type)
                                                            .addAttribute("service_name", StaticFields.SERVICE_NAME)
                                                            .addAttribute("connection_name", StaticFields.CONNECTION_NAME);
                                                    MoEHelper.getInstance(context).trackEvent("trip_coupon_click", properties);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                try {
                                                    Map<String, Object> eventValue = new HashMap<String, Object>();
                                                    eventValue.put("coupon_code", applied_coupon);
                                                    eventValue.put("coupon_type", applied_type);
                                                    eventValue.put("coupon_description", applied_desc);
                                                    eventValue.put("coupon_value", couponValue);
                                                    eventValue.put("from_city", StaticFields.BOOKING_fromCity);
                                                    eventValue.put("to_city", StaticFields.BOOKING_toCity);
                                                    eventValue.put("trip_date", HomeFragment.finalData);
                                                    eventValue.put("bus_type", StaticFields.bookingBuses.type);
                                                    eventValue.put("service_name", StaticFields.SERVICE_NAME);
                                                    eventValue.put("connection_name", StaticFields.CONNECTION_NAME);

                                                    AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(), "trip_coupon_click", eventValue);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                // The dialog is built only after the loop has filled
                                                // termnconditionArrayList, which showDialog hands to
                                                // its terms list.
                                                showDialog(applied_coupon, applied_desc, applied_type,description,couponValue,offerLink);



                                            }








                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            // Any network or server error only shows a toast; the terms list and dialogs are left
            // as they were.
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, "Slow internet,Please Try Again", Toast.LENGTH_LONG).show();
            }
        }) {
            // No form parameters are sent; the coupon code travels in the URL.
            @Override
            protected Map<String, String> getParams() {
                return new HashMap<String, String>();
            }
        };
        // All calls share one request queue.
        RequestQueue requestQueue = getRequestQueue();
        // Initial timeout of 500000 ms with Volley's default retry count and a backoff multiplier
        // of 1.0, so each retry keeps the same timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        requestQueue.add(stringRequest);

    }





    /**
     * true means the next tap on txt_more expands ll_more; reset to true every time showDialog
     * runs.
     */
    boolean tncboolean;
    TermnConditionAdapter termnConditionAdapter;

    /**
     * Created on first use by getRequestQueue and reused for every later request from this
     * adapter.
     */
    private RequestQueue sharedRequestQueue;

    /**
     * Lazily creates one Volley queue for this adapter, so coupon and timeline requests share it
     * instead of building a queue per tap.
     */
    private RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(context);
        }
        return sharedRequestQueue;
    }

    /**
     * Filled by termandcondition and read by the terms list in showDialog, so its contents are
     * those of the last coupon fetched.
     */
    ArrayList<Termncondition> termnconditionArrayList = new ArrayList<>();
    /**
     * Builds a bottom dialog for one coupon: code, description and heading text, an optional offer
     * image, a copy button, and an expandable terms list backed by termnconditionArrayList. The
     * copy and expand taps each log an event to all three analytics services before doing their
     * work.
     */
    public void showDialog(String applied_coupon, String applied_desc, String applied_type, String description, String couponValue, String offerLink) {

        final Dialog dialog = new Dialog(context, R.style.my_dialog);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setContentView(R.layout.dialog_offer);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full width, height wrapping the content, set after setContentView so the layout
        // parameters apply to the inflated dialog.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);


        tncboolean = true;
        ImageButton close = (ImageButton)dialog.findViewById(R.id.imgb_offer_close);
        final TextView txt_more = (TextView) dialog.findViewById(R.id.txt_more);
        final LinearLayout ll_more = (LinearLayout) dialog.findViewById(R.id.ll_more);
        final RecyclerView rv_tnc = (RecyclerView) dialog.findViewById(R.id.rv_tnc);
        ImageView img_offer=(ImageView)dialog.findViewById(R.id.img_offer);
        final TextView tv_offer_name = (TextView) dialog.findViewById(R.id.tv_offer_name);
        ImageButton copy = (ImageButton)dialog.findViewById(R.id.imgb_offer_copy);
        CardView cardView=dialog.findViewById(R.id.cv_offer_cardview);
        ImageButton close_after=dialog.findViewById(R.id.imgb_offer_close_after);
      tv_offer_heading=dialog.findViewById(R.id.tv_offer_heading);
      tv_offer_heading_des=dialog.findViewById(R.id.tv_offer_heading_des);

        // Without an offer link the image card is hidden and the separate close_after button takes
        // its place; with one, Glide loads the image into img_offer.
        if(offerLink.equals("")){
            cardView.setVisibility(View.GONE);
            close_after.setVisibility(View.VISIBLE);
        }
        else{
            close_after.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(offerLink)
                    .into(img_offer);
        }
        close_after.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // The coupon code shown here is also what the copy button later puts on the clipboard.
        tv_offer_name.setText(applied_coupon);
        tv_offer_heading.setText(applied_desc);
        tv_offer_heading_des.setText(description);
        // Logs coupon_code_copy, then copies the displayed coupon code to the clipboard as plain
        // text; the toast appears before the copy is made.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("coupon_code", applied_coupon);
                    bundle.putString("coupon_type", applied_type);
                    bundle.putString("coupon_description", applied_desc);
                    bundle.putString("coupon_value", couponValue);
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                    firebaseAnalytics.logEvent( "coupon_code_copy", bundle );
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Properties properties = new Properties();
                    properties.addAttribute("coupon_code", applied_coupon)
                            .addAttribute("coupon_type", applied_type)
                            .addAttribute("coupon_description", applied_desc)
                            .addAttribute("coupon_value", couponValue);
                    MoEHelper.getInstance(context).trackEvent("coupon_code_copy", properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("coupon_code", applied_coupon);
                    eventValue.put("coupon_type", applied_type);
                    eventValue.put("coupon_description", applied_desc);
                    eventValue.put("coupon_value", couponValue);
                    AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(), "coupon_code_copy", eventValue);
                    Log.d("AppsFlyerLib...events", eventValue.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(context,"Copied to Clipboard",Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied to Clipboard", tv_offer_name.getText());
                clipboard.setPrimaryClip(clip);
            }
        });

        // The terms list uses a vertical layout, and its adapter is built over the shared
        // termnconditionArrayList each time the dialog opens.
        rv_tnc.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        termnConditionAdapter = new TermnConditionAdapter(termnconditionArrayList, activity);
        rv_tnc.setAdapter(termnConditionAdapter);
        termnConditionAdapter.notifyDataSetChanged();

        // Toggles ll_more between shown and hidden, switching the label between "View Less" and
        // "View Details", and logs coupon_show_more_click on every tap either way.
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
                    bundle.putString("coupon_code", applied_coupon);
                    bundle.putString("coupon_type", applied_type);
                    bundle.putString("coupon_description", applied_desc);
                    bundle.putString("coupon_value", couponValue);
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                    firebaseAnalytics.logEvent( "coupon_show_more_click", bundle );
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Properties properties = new Properties();
                    properties.addAttribute("coupon_code", applied_coupon)
                            .addAttribute("coupon_type", applied_type)
                            .addAttribute("coupon_description", applied_desc)
                            .addAttribute("coupon_value", couponValue);
                    MoEHelper.getInstance(context).trackEvent("coupon_show_more_click", properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("coupon_code", applied_coupon);
                    eventValue.put("coupon_type", applied_type);
                    eventValue.put("coupon_description", applied_desc);
                    eventValue.put("coupon_value", couponValue);
                    AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(), "coupon_show_more_click", eventValue);
                    Log.d("AppsFlyerLib...events", eventValue.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The top close button ends the dialog; close_after does the same when no offer image is
        // shown.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }


    /**
     * Reassigned with the views of each new offer dialog in showDialog.
     */
    TextView tv_offer_heading,tv_offer_heading_des;











    /**
     * Filled by hitTimeline and read both by setTimeline and by getView, which looks here for the
     * change-point images of virtual trips.
     */
    ArrayList<Timeline> timelineList = new ArrayList<>();

    /**
     * Fetches the route of one service between two cities, keeps the active stops from the
     * searched origin city up to the searched destination city in timelineList, and then calls
     * setTimeline to show them.
     */
    public void hitTimeline(final String fromId, final String toId, final String serviceId) {

        final RequestQueue requestQueue = getRequestQueue();
        final String TAG = "TAG";
        // serviceId, fromCityId and toCityId are appended to the query string as given.
        String URL = "https://www.zingbus.com/v1/search/service/route?serviceId=" + serviceId + "&fromCityId=" + fromId + "&toCityId=" + toId;


        Log.e("timeline_response", "hitInitialUrl:response " + URL);

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        Log.e("timeline_response", "hitInitialUrl:response " + response);

                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            String statusCode = jsonObject.getString("statusCode");
                            if (statusCode.equalsIgnoreCase("ok")) {

                                // The list is cleared only on an ok response, so other status
                                // codes leave the previous route in place.
                                timelineList.clear();


                                // data is read as a string and parsed again into an array, so it
                                // works whether the server sends it as an array or as an
                                // array-shaped string.
                                JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                                Log.e("CITYID", "pareseDataForTimelIne:----- " + StaticFields.from_city_id + "       " + StaticFields.to_city_id);

                                // flag turns true at the first active stop in
                                // StaticFields.from_city_id and flag1 at the first in
                                // StaticFields.to_city_id; the comparison uses those global ids,
                                // not the fromId and toId parameters.
                                boolean flag = false,flag1= false;

                                if (jsonArray.length() > 0) {

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        // Inactive stops are skipped completely and never set
                                        // either flag.
                                        if(object.getString("status").equalsIgnoreCase("ACTIVE")) {
                                            if(jsonArray.getJSONObject(i).getJSONObject("station").getString("cityId").equalsIgnoreCase(StaticFields.from_city_id))
                                                flag=true;
                                            if(jsonArray.getJSONObject(i).getJSONObject("station").getString("cityId").equalsIgnoreCase(StaticFields.to_city_id))
                                                flag1=true;

                                            // Every active stop in the destination city is added.
                                            // For stops A in the origin, B, C and D in the
                                            // destination, then E, the list becomes A, B, C, D: A
                                            // and B pass the second check, C and D this one, and E
                                            // neither.
                                            if     (jsonArray.getJSONObject(i).getJSONObject("station").getString("cityId").equalsIgnoreCase(StaticFields.to_city_id)) {
                                                Log.e("JJJJ", "pareseDataForTimelIne:    " + i);

                                                Timeline timelineData = new Timeline();
                                                timelineData.millisFromStart = object.getLong("millisFromStart");

                                                JSONObject jsonObject1 = object.getJSONObject("station");
                                                timelineData.name = jsonObject1.getString("name");
                                                timelineData.address = jsonObject1.getString("address");
                                                timelineData.timeline_address = jsonObject1.getString("address");
                                                timelineData.cityId = jsonObject1.getString("cityId");
                                                // stationId stays null when the station has no _id,
                                                // and any image it would have named is then built
                                                // from a null id in getView.
                                                if (jsonObject1.has("_id")){
                                                    timelineData.stationId= jsonObject1.getString("_id");
                                                }else {
                                                    timelineData.stationId= null;
                                                }
                                                Log.e("CITYID", "pareseDataForTimelIne: " + timelineData.cityId);
                                                timelineData.type = jsonObject1.getString("type");
                                                timelineData.lat = jsonObject1.getDouble("lat");
                                                timelineData.lng = jsonObject1.getDouble("lng");

                                                // isChangePoint defaults to false when absent, and
                                                // the two image names stay null unless present;
                                                // getView skips null image names.
                                                if(object.has("isChangePoint")){
                                                    timelineData.isChangePoint = object.getBoolean("isChangePoint");
                                                }else {
                                                    timelineData.isChangePoint = false;
                                                }
                                                if(jsonObject1.has("stationImageopposite")){
                                                    timelineData.stationImageopposite = jsonObject1.getString("stationImageopposite");
                                                }
                                                if(jsonObject1.has("stationImagemain")){
                                                    timelineData.stationImagemain=jsonObject1.getString("stationImagemain");
                                                }

                                                timelineList.add(timelineData);
                                                flag1=true;
                                            }if (flag && !flag1) {
                                                Log.e("JJJJ", "pareseDataForTimelIne:    " + i);


                                                Timeline timelineData = new Timeline();
                                                timelineData.millisFromStart = object.getLong("millisFromStart");

                                                JSONObject jsonObject1 = object.getJSONObject("station");
                                                timelineData.name = jsonObject1.getString("name");
                                                timelineData.address = jsonObject1.getString("address");
                                                timelineData.timeline_address = jsonObject1.getString("address");
                                                timelineData.cityId = jsonObject1.getString("cityId");
                                                if (jsonObject1.has("_id")){
                                                    timelineData.stationId= jsonObject1.getString("_id");
                                                }else {
                                                    timelineData.stationId= null;
                                                }
                                                Log.e("CITYID", "pareseDataForTimelIne: " + timelineData.cityId);
                                                timelineData.type = jsonObject1.getString("type");
                                                timelineData.lat = jsonObject1.getDouble("lat");
                                                timelineData.lng = jsonObject1.getDouble("lng");
                                                if(object.has("isChangePoint")){
                                                    timelineData.isChangePoint = object.getBoolean("isChangePoint");
                                                }else {
                                                    timelineData.isChangePoint = false;
                                                }
                                                if(jsonObject1.has("stationImageopposite")){
                                                    timelineData.stationImageopposite = jsonObject1.getString("stationImageopposite");
                                                }
                                                if(jsonObject1.has("stationImagemain")){
                                                    timelineData.stationImagemain=jsonObject1.getString("stationImagemain");
                                                }
                                                timelineList.add(timelineData);

                                            }

                                            }
                                        }}
                                }

                            // Runs after every response that parses, including those whose
                            // statusCode is not ok, so the dialog then shows whatever timelineList
                            // already holds.
                            setTimeline();

                        } catch (Exception e) {
                            Log.e(TAG, "exception: " + e.getMessage());
                        }

                    }
                }, new Response.ErrorListener() {
            // On a network or server error, shows a toast and starts HomeActivity from this
            // adapter's context.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "hitInitialUrl:Error " + error.getMessage());
                Toast.makeText(FacebookSdk.getApplicationContext(), "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show();
                context.startActivity(new Intent(FacebookSdk.getApplicationContext(), HomeActivity.class));

            }
        });
        // Passes 0 as the initial timeout, with Volley's default retry count and a backoff
        // multiplier of 1.0.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * Shows timelineList in a bottom dialog through TimelineAdapter, then logs view_timeline to
     * Firebase; the two steps sit in separate try blocks so the event is logged even when the
     * dialog fails.
     */
    public void setTimeline() {

        try {

            Dialog dialog = new Dialog(context, R.style.my_dialog);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.setContentView(R.layout.a_custom_dialog_timeline);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            ListView timeline_listview = (ListView) dialog.findViewById(R.id.lv_list_timeline);

            // With an empty timelineList, get(0) throws before the dialog is shown, so the catch
            // skips the dialog for that response.
            Log.e("11111", "onClick: 888777788--  " + timelineList.get(0).address);

            timeline_listview.setAdapter(new TimelineAdapter(context, timelineList));

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The event is sent with no parameters.
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent( "view_timeline", null );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
