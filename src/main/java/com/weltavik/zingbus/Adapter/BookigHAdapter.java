/*
 * Binds a list of booking-history records to list rows, showing route, boarding date and time,
 * PNR, prices, status and seat count, plus per-row tracking, cancel and book-again actions.
 * getView fills a recycled row through MyViewHolder and attaches click listeners that capture that
 * row's record. Cancel opens a seat-picking dialog whose confirm button reads the shared
 * selections in StaticFields.cancel_seat_list and connecting_cancel_seat_list and posts them to
 * the cancel endpoint through one static Volley queue. For a connecting trip the connecting
 * booking is cancelled first, and the first booking only after a reply with statusCode "ok".
 * Book-again writes search state into StaticFields, HomeFragment and SharedPreferences before
 * opening the search screen.
 */
package com.weltavik.zingbus.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tooltip.Tooltip;
import com.weltavik.zingbus.activity.BookingHistoryActivity;
import com.weltavik.zingbus.activity.GetTripsForSearchActivity;
import com.weltavik.zingbus.activity.GlobalWebPageActivity;
import com.weltavik.zingbus.Fragments.HomeFragment;
import com.weltavik.zingbus.Model.BookingHistoryData;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows are reused by the ListView, so getView sets the visibility of most views on every call
 * instead of relying on the inflated defaults, and rebinds every click listener to the current
 * record.
 */
public class BookigHAdapter extends BaseAdapter{

    /**
     * The list is stored as given, not copied; getCount and getView read it directly, so the
     * caller's changes show once the list view redraws.
     */
    private List<BookingHistoryData> arrlist;
    /**
     * Used for inflating, dialogs, toasts and starting activities; only the queue and the
     * preferences use its application context.
     */
    private Activity context;
    private LayoutInflater inflater;
    /**
     * "PAST" (case-insensitive) shows only book-again on every row; any other value shows cancel
     * and tracking, with book-again chosen per booking status.
     */
    private String status;
    private int lastPosition = -1;
    /**
     * Static, so all adapter instances share one queue; getCancelQueue creates it lazily from the
     * application context so it is not bound to one activity.
     */
    private static RequestQueue cancelQueue;
    /**
     * str becomes the adapter-wide status that picks which actions rows show.
     */
    public BookigHAdapter(Activity context, List<BookingHistoryData> arrlist,String str) {
        this.context = context;
        this.arrlist = arrlist;
        inflater = LayoutInflater.from(context);
        status=str;
    }

    @Override
    public int getCount() {
        // One row per booking record; an empty list gives an empty list view.
        return arrlist.size();
    }

    @Override
    public Object getItem(int position) {
        // No lookup by position is offered here; getView reads arrlist itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every listener below captures this record, so a tap always acts on the booking that was
        // bound when the row was last drawn.
        final BookingHistoryData bookingHistoryData = arrlist.get(position);

        BookigHAdapter.MyViewHolder holder;

        // Inflation and the findViewById lookups happen only for a new row; a recycled row brings
        // its holder back through the tag.
        if(convertView == null){

            convertView = inflater.inflate(R.layout.booked_history_tile,parent,false);

            // create view holder and set its reference to the converted view

            holder = new BookigHAdapter.MyViewHolder();

            //initialise all the reference of the row
            holder.tv_from = (TextView)convertView.findViewById(R.id.tv_from);
            holder.tv_to =(TextView) convertView.findViewById(R.id.tv_to);
            holder.tv_date = (TextView)convertView.findViewById(R.id.tv_date);
            holder.tv_pnr =(TextView) convertView.findViewById(R.id.tv_pnr);
            holder.tv_time = (TextView)convertView.findViewById(R.id.tv_time);
            holder.tv_boarding =(TextView) convertView.findViewById(R.id.tv_boarding);
            holder.tv_connecting =(TextView) convertView.findViewById(R.id.tv_connecting);
            holder.book_again =(TextView) convertView.findViewById(R.id.book_again);
            holder.tracking =(TextView) convertView.findViewById(R.id.tracking);
            holder.cancel =(TextView) convertView.findViewById(R.id.cancel);
            holder.tv_payable_price =(TextView) convertView.findViewById(R.id.tv_payable_price);
            holder.tv_payable =(TextView) convertView.findViewById(R.id.tv_payable);
            holder.tv_boarding =(TextView) convertView.findViewById(R.id.tv_boarding);
            holder.tv_traveller =(TextView) convertView.findViewById(R.id.tv_traveller);
            holder.tv_price =(TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_status =(TextView) convertView.findViewById(R.id.tv_status);
            holder.ll_connecting =(LinearLayout) convertView.findViewById(R.id.ll_connecting);
            holder.ll_bhadapter =(LinearLayout) convertView.findViewById(R.id.ll_bhadapter);
            holder.im =(TextView) convertView.findViewById(R.id.im);

            // Stored so that the else branch below can fetch the cached views without searching
            // the layout again.
            convertView.setTag(holder);
        }
        else
        holder = (BookigHAdapter.MyViewHolder) convertView.getTag();


        // Both known statuses paint the status text black; any other status leaves the colour the
        // row view already has.
        if(bookingHistoryData.status.equalsIgnoreCase("CANCELLED"))
        {
            holder.tv_status.setTextColor(Color.BLACK);
        }
        if(bookingHistoryData.status.equalsIgnoreCase("CONFIRMED"))
        {
            holder.tv_status.setTextColor(Color.BLACK);
        }
        holder.tv_pnr.setText("PNR: "+bookingHistoryData.bookingCode);
        holder.tv_price.setText("₹ "+String.valueOf(bookingHistoryData.price.totalPrice));
        // A paid amount of 0 hides the payable label and value; both branches set visibility so a
        // reused row never keeps the previous booking's state.
        if(bookingHistoryData.price.paidAmount==0){
            holder.tv_payable_price.setVisibility(View.GONE);
            holder.tv_payable.setVisibility(View.GONE);
        }
        else {
            holder.tv_payable_price.setVisibility(View.VISIBLE);
            holder.tv_payable.setVisibility(View.VISIBLE);
        }
        // The text is set even when hidden, so the value is ready if the view is later shown.
        holder.tv_payable_price.setText("₹ "+(bookingHistoryData.price.paidAmount));
        holder.tv_status.setText(bookingHistoryData.status);
        // The whole route goes into tv_from as "origin - destination", which is why tv_to and im
        // are hidden.
        holder.tv_from.setText(bookingHistoryData.boardingPoint.city+" - "+bookingHistoryData.dropPoint.city);
        holder.im.setVisibility(View.GONE);
        holder.tv_to.setVisibility(View.GONE);
        holder.tv_boarding.setText("");
        // Logs an analytics event, then opens the in-app web page activity with a tracking address
        // built from this booking's id.
        holder.tracking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalytics.getInstance(context).logEvent("booking_tracking_button",null);
                Intent intent = new Intent(context, GlobalWebPageActivity.class);
                 intent.putExtra("url","http://tracer.busbooking.example/customerTracking/"+bookingHistoryData.id+"?initiator=B2CANDROID");
                Log.e("LINK", "onClick: "+"http://tracer.busbooking.example/customerTracking/"+bookingHistoryData.id+"?initiator=B2CANDROID");
                context.startActivity(intent);
            }
        });
        // boardingPoint.time is read as epoch milliseconds; formatting uses the device's default
        // locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd-MMM");
        holder.tv_date.setText(sdf.format(new Date(bookingHistoryData.boardingPoint.time)));
        // Final because the layover tooltip listener below formats with it after getView has
        // returned.
        final SimpleDateFormat sdf1 = new SimpleDateFormat("hh:mm aa");
        holder.tv_time.setText(sdf1.format(new Date(bookingHistoryData.boardingPoint.time)));

        UsedMethods.getCurrentMillies();


        // Collects the labels of seats whose status is not CANCELLED (any case), which drives the
        // traveller count; three seats with one cancelled give two labels.
        List<String> seat_list = new ArrayList<>();
        for (int i=0;i<bookingHistoryData.tripChart.size();i++){
            if(!bookingHistoryData.tripChart.get(i).status.equalsIgnoreCase("CANCELLED")) {
                seat_list.add(bookingHistoryData.tripChart.get(i).seatLabel);
            }
        }


        //if previous booking then show book again otherwise other two functionality.
        if(status.equalsIgnoreCase("PAST")) {
            holder.cancel.setVisibility(View.GONE);
            holder.tracking.setVisibility(View.GONE);
            holder.book_again.setVisibility(View.VISIBLE);
            holder.tracking.setVisibility(View.GONE);
        }
        else {
            // These may be hidden again by the cancelled-seat loop further down, which runs later
            // and so wins.
            holder.cancel.setVisibility(View.VISIBLE);
            holder.tracking.setVisibility(View.VISIBLE);
            if(bookingHistoryData.status.equalsIgnoreCase("CANCELLED")) {
                holder.book_again.setVisibility(View.VISIBLE);
            }
            if(bookingHistoryData.status.equalsIgnoreCase("CONFIRMED")) {
                holder.book_again.setVisibility(View.GONE);
            }
        }
        final Dialog dialog=new Dialog(context,R.style.my_dialog);
        dialog.setContentView(R.layout.cancelation_dialog);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        ListView mListView=(ListView)dialog.findViewById(R.id.lv);
        ListView mListView_connecting=(ListView)dialog.findViewById(R.id.lv_connecting);
        LinearLayout ll_for_connecting=(LinearLayout)dialog.findViewById(R.id.ll_for_connecting);
        TextView tv_tofrom=(TextView)dialog.findViewById(R.id.tv_tofrom);
        // The click handler validates the booking source, then builds a fresh dialog for this
        // booking on every tap.
        holder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalytics.getInstance(context).logEvent("booking_cancel_button",null);
                //reseting the cancel seat lists
                if(StaticFields.cancel_seat_list!=null){
                    StaticFields.cancel_seat_list.clear();
                }
                if(StaticFields.connecting_cancel_seat_list!=null){
                    StaticFields.connecting_cancel_seat_list.clear();
                }
                // Bookings from an OTA or the agent portal get only a toast and no dialog;
                // demandSource must not be null here.
                if(bookingHistoryData.demandSource.equalsIgnoreCase("OTA")){
                    Toast.makeText(context, "Cannot cancel here. You need to cancel on "+bookingHistoryData.otaPartner, Toast.LENGTH_LONG).show();
                }
                else if(bookingHistoryData.demandSource.equalsIgnoreCase("AGENTPORTAL")){
                    Toast.makeText(context, "Contact your Agent to cancel your seat", Toast.LENGTH_LONG).show();
                }
                else{
                    //open a dialog where the user picks the seats to cancel and confirms.
                    final Dialog dialog=new Dialog(context,R.style.my_dialog);
                    dialog.setContentView(R.layout.cancelation_dialog);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                            Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    ListView mListView=(ListView)dialog.findViewById(R.id.lv);
                    ListView mListView_connecting=(ListView)dialog.findViewById(R.id.lv_connecting);
                    LinearLayout ll_for_connecting=(LinearLayout)dialog.findViewById(R.id.ll_for_connecting);
                    TextView tv_tofrom=(TextView)dialog.findViewById(R.id.tv_tofrom);

                    if(!bookingHistoryData.isVirtualTrip){//if not a virtual trip then connecting fields will be hidden.
                        ll_for_connecting.setVisibility(View.GONE);
                        tv_tofrom.setVisibility(View.GONE);
                    }
                    else {
                        ll_for_connecting.setVisibility(View.VISIBLE);
                        tv_tofrom.setVisibility(View.VISIBLE);
                        // Only seats whose status is exactly "CONFIRMED" (case-sensitive here,
                        // unlike the checks above) are offered for the connecting leg.
                        List tempList = new ArrayList<>();
                        for (int k = 0; k < bookingHistoryData.secongTripChart.size(); k++) {
                            if (bookingHistoryData.secongTripChart.get(k).status.equals("CONFIRMED")) {
                                tempList.add(bookingHistoryData.secongTripChart.get(k));
                            }
                        }
                        mListView_connecting.setAdapter(new ConnectingCancelationAdapter(context, tempList));
                    }
                    // Same filter for the first leg's seats, shown in the main list of the dialog.
                    List tempList=new ArrayList<>();
                    //checking a seat status if it is in CONFIRMED state.
                    for (int k=0;k<bookingHistoryData.tripChart.size();k++){
                        if(bookingHistoryData.tripChart.get(k).status.equals("CONFIRMED")){
                            tempList.add(bookingHistoryData.tripChart.get(k));
                        }
                    }
                    mListView.setAdapter(new CancellationAdapter(context,tempList));
                    // On confirm, the shared selections are checked and turned into one or two
                    // POST requests to the cancel endpoint.
                    TextView tv_confirm=(TextView) dialog.findViewById(R.id.tv_confirm_pickup_issue);
                    //On this button user can delete his tickets.
                    tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(bookingHistoryData.isVirtualTrip){//checking if it is virtual trip or not.
                                if(StaticFields.cancel_seat_list!=null){
                                    // A null list and an empty list both end with the same "Choose
                                    // Seats to cancel" toast, here and in the else branch below.
                                    if(StaticFields.cancel_seat_list.size()==0){
                                        //size should be greater than 0 bcz user must have selected some seats .
                                        Toast.makeText(context, "Choose Seats to cancel", Toast.LENGTH_SHORT).show();
                                    }
                                    else{
                                        //along with cancel_seat_list the second seat selection list must have some selected elements.
                                        if(StaticFields.connecting_cancel_seat_list!=null){
                                            if(StaticFields.connecting_cancel_seat_list.size()==0){
                                                Toast.makeText(context, "Choose Seats to cancel", Toast.LENGTH_SHORT).show();
                                            }else{
                                                //the same number of seats must be selected on both bookings,
                                                //otherwise ask the user to select equal no of seats.
                                                if(StaticFields.cancel_seat_list.size()==StaticFields.connecting_cancel_seat_list.size()){
                                                    // The connecting leg goes first: its tripChartCodes
                                                    // are sent with secongBookingCode.
                                                    List<String> cancel_seat_list = new ArrayList<String>();
                                                    for (int i=0;i<StaticFields.connecting_cancel_seat_list.size();i++){
                                                        cancel_seat_list.add(StaticFields.connecting_cancel_seat_list.get(i).tripChartCode);
                                                    }
                                                    try {
                                                        // Body shape is {"bookingCode": code,
                                                        // "tripChartCode": [codes]}; the same shape is used
                                                        // for every cancel request in this class.
                                                        JSONObject jsonBody = new JSONObject();
                                                        jsonBody.put("bookingCode",bookingHistoryData.secongBookingCode);
                                                        jsonBody.put("tripChartCode",new JSONArray(cancel_seat_list));
                                                        Log.e("JSON Object", "onClick: "+jsonBody.toString() );
                                                        // Reuses the single static queue instead of creating
                                                        // a queue per tap.
                                                        RequestQueue queue = getCancelQueue();
                                                        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, "https://www.busbooking.example/v1/booking/cancel",jsonBody,
                                                                new Response.Listener<JSONObject>() {
                                                                    public void onResponse(JSONObject response) {
                                                                        Log.e("Cancelation Response", "onResponse: "+response.toString() );
                                                                        try {
                                                                            // Only a statusCode of "ok" (any case) sends the
                                                                            // first-leg request; a missing statusCode key throws
                                                                            // JSONException, which is caught below and only
                                                                            // logged, leaving the dialog open.
                                                                            if(response.getString("statusCode").equalsIgnoreCase("ok")){
                                                                                // The first-leg codes are read from
                                                                                // StaticFields.cancel_seat_list when this reply
                                                                                // arrives, not when confirm was tapped, so later
                                                                                // changes to that list reach this request.
                                                                                List<String> cancel_seat_list = new ArrayList<String>();
                                                                                for (int i=0;i<StaticFields.cancel_seat_list.size();i++){
                                                                                    cancel_seat_list.add(StaticFields.cancel_seat_list.get(i).tripChartCode);
                                                                                }
                                                                                try {
                                                                                    JSONObject jsonBody = new JSONObject();
                                                                                    jsonBody.put("bookingCode",bookingHistoryData.bookingCode);


                                                                                    jsonBody.put("tripChartCode",new JSONArray(cancel_seat_list));
                                                                                    Log.e("JSON Object", "onClick: "+jsonBody.toString() );
                                                                                    RequestQueue queue = getCancelQueue();
                                                                                    JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, "https://www.busbooking.example/v1/booking/cancel",jsonBody,
                                                                                            new Response.Listener<JSONObject>() {
                                                                                                public void onResponse(JSONObject response) {
                                                                                                    Log.e("Cancelation Response", "onResponse: "+response.toString() );
                                                                                                    // After the second request's reply the dialog
                                                                                                    // closes, a toast reports whether its statusCode was
                                                                                                    // "ok", and the history screen is reopened with
                                                                                                    // CLEAR_TOP so it reloads.
                                                                                                    dialog.dismiss();
                                                                                                    Intent intent = new Intent(context, BookingHistoryActivity.class);
                                                                                                    Toast.makeText(context, response.optString("statusCode").equalsIgnoreCase("ok") ? "Cancellation Successful" : "Cancellation Failed", Toast.LENGTH_SHORT).show();
                                                                                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                                                    context.startActivity(intent);
                                                                                                }
                                                                                            },
                                                                                            new Response.ErrorListener() {
                                                                                                @Override
                                                                                                public void onErrorResponse(VolleyError error) {
                                                                                                    // A network error on the second request only logs
                                                                                                    // and closes the dialog; no toast is shown and the
                                                                                                    // history screen is not reopened.
                                                                                                    Log.e("Cancelation Error", "onErrorResponse: "+error.toString() );
                                                                                                    dialog.dismiss();

                                                                                                }
                                                                                            }
                                                                                    ) {
                                                                                        @Override
                                                                                        public Map<String, String>  getHeaders() throws AuthFailureError {
                                                                                            HashMap<String, String> params = new HashMap<String, String>();
                                                                                            params.put("Content-Type", "application/json");
                                                                                            params.put("Accept","application/json");
                                                                                            params.put("Authorization","Bearer "+StaticFields.token);
                                                                                            return params;
                                                                                        }
                                                                                    };
                                                                                    queue.add(stringRequest);
                                                                                } catch (JSONException e) {
                                                                                    // Building the body failed, so no request was
                                                                                    // queued; the dialog is closed without a toast.
                                                                                    Log.e("Cancel JSON", "onClick: "+e.toString() );
                                                                                    dialog.dismiss();
                                                                                }
                                                                            }else{
                                                                                // A first reply without "ok" stops the chain: the
                                                                                // first-leg request is never sent, and the history
                                                                                // screen is reopened with a failure toast.
                                                                                dialog.dismiss();
                                                                                Intent intent = new Intent(context, BookingHistoryActivity.class);
                                                                                Toast.makeText(context, "Cancellation Failed", Toast.LENGTH_SHORT).show();
                                                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                                context.startActivity(intent);
                                                                            }
                                                                        } catch (JSONException e) {
                                                                            // A malformed first reply leaves the dialog open and
                                                                            // shows nothing to the user.
                                                                            Log.e("FIRSTS EXCEPTION", "onResponse: "+e.toString() );
                                                                        }
                                                                    }
                                                                },
                                                                new Response.ErrorListener() {
                                                                    @Override
                                                                    public void onErrorResponse(VolleyError error) {
                                                                        // if first response is ERROR then the second API won't be called.
                                                                        Log.e("Cancelation Error", "onErrorResponse: "+error.toString() );
                                                                        dialog.dismiss();

                                                                    }
                                                                }
                                                        ) {
                                                            @Override
                                                            public Map<String, String>  getHeaders() throws AuthFailureError {
                                                                HashMap<String, String> params = new HashMap<String, String>();
                                                                params.put("Content-Type", "application/json");
                                                                params.put("Accept","application/json");
                                                                params.put("Authorization","Bearer "+StaticFields.token);
                                                                return params;
                                                            }
                                                        };

                                                        // add it to the RequestQueue
                                                        queue.add(stringRequest);
                                                    } catch (JSONException e) {
                                                        Log.e("Cancel JSON", "onClick: "+e.toString() );
                                                        dialog.dismiss();
                                                    }
                                                }
                                                else {
                                                    //if there is a difference in number of seats on both the first and second bookings
                                                    // then it through Toast
                                                    Toast.makeText(context, "Select Equal no of seats", Toast.LENGTH_SHORT).show();

                                                }
                                            }
                                        }

                                    }
                                }
                                else {
                                    Toast.makeText(context, "Choose Seats to cancel", Toast.LENGTH_SHORT).show();
                                }
                            }
                            else{
                                // For a single booking, one POST is sent with bookingCode and the
                                // selected tripChartCodes. A reply closes the dialog and reopens
                                // the history screen, telling whether its statusCode is "ok". A
                                // network error only closes the dialog.
                                if(StaticFields.cancel_seat_list!=null){
                                    if(StaticFields.cancel_seat_list.size()==0){
                                        Toast.makeText(context, "Choose Seats to cancel", Toast.LENGTH_SHORT).show();
                                    }
                                    else{
                                        // Builds the list of tripChartCodes from the seats picked
                                        // in the dialog; two picked seats give a two-element JSON
                                        // array.
                                        List<String> cancel_seat_list = new ArrayList<String>();
                                        for (int i=0;i<StaticFields.cancel_seat_list.size();i++){
                                            cancel_seat_list.add(StaticFields.cancel_seat_list.get(i).tripChartCode);
                                        }
                                        try {
                                            JSONObject jsonBody = new JSONObject();
                                            jsonBody.put("bookingCode",bookingHistoryData.bookingCode);
                                            jsonBody.put("tripChartCode",new JSONArray(cancel_seat_list));
                                            Log.e("JSON Object", "onClick: "+jsonBody.toString() );
                                            RequestQueue queue = getCancelQueue();
                                            JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, "https://www.busbooking.example/v1/booking/cancel",jsonBody,
                                                    new Response.Listener<JSONObject>() {
                                                        public void onResponse(JSONObject response) {
                                                            Log.e("Cancelation Response", "onResponse: "+response.toString() );
                                                            dialog.dismiss();
                                                            Intent intent = new Intent(context, BookingHistoryActivity.class);
                                                            Toast.makeText(context, response.optString("statusCode").equalsIgnoreCase("ok") ? "Cancellation Successful" : "Cancellation Failed", Toast.LENGTH_SHORT).show();
                                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                            context.startActivity(intent);
                                                        }
                                                    },
                                                    new Response.ErrorListener() {
                                                        @Override
                                                        public void onErrorResponse(VolleyError error) {
                                                            Log.e("Cancelation Error", "onErrorResponse: "+error.toString() );
                                                            dialog.dismiss();

                                                        }
                                                    }
                                            ) {
                                                @Override
                                                public Map<String, String>  getHeaders() throws AuthFailureError {
                                                    HashMap<String, String> params = new HashMap<String, String>();
                                                    params.put("Content-Type", "application/json");
                                                    params.put("Accept","application/json");
                                                    params.put("Authorization","Bearer "+StaticFields.token);
                                                    return params;
                                                }
                                            };
                                            // add it to the RequestQueue
                                            queue.add(stringRequest);
                                        } catch (JSONException e) {
                                            Log.e("Cancel JSON", "onClick: "+e.toString() );
                                            dialog.dismiss();
                                        }
                                    }
                                }
                                else {
                                    Toast.makeText(context, "Choose Seats to cancel", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                    // Shown only for bookings from neither the OTA nor the agent portal.
                    dialog.show();
                }
            }
        });
        // Runs after the status-based visibility above, so one cancelled seat hides cancel and
        // tracking for the whole booking; four seats with one cancelled show neither button even
        // though three remain.
        for (int i = 0; i < bookingHistoryData.tripChart.size(); i++) {
            if (bookingHistoryData.tripChart.get(i).status.equals("CANCELLED")) {
                holder.cancel.setVisibility(View.GONE);
                holder.tracking.setVisibility(View.GONE);
            }
        }
        // Both branches make the traveller view visible; the joined labels start with two spaces,
        // so labels A1 and B2 give "  A1, B2".
        if(seat_list.size()>0){
            holder.tv_traveller.setVisibility(View.VISIBLE);
        String adaptertemp="  "+seat_list.get(0);
        for (int i=1;i<seat_list.size();i++) {
            adaptertemp = adaptertemp + ", " + seat_list.get(i);

        }}
        else {
            holder.tv_traveller.setVisibility(View.VISIBLE);
        }
        // Singular by default, plural only above one: 0 gives "0 traveller", 1 gives "1
        // traveller", 2 gives "2 travellers".
        holder.tv_traveller.setText(seat_list.size()+" traveller");
        if (seat_list.size()>1){holder.tv_traveller.setText(seat_list.size()+" travellers");}

        // Book-again fills the shared search state for the same route, then opens the search
        // results screen with a search URL.
        holder.book_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is logged before any state changes, so it is recorded even if a later
                // step throws.
                FirebaseAnalytics.getInstance(context).logEvent("booking_book_again",null);
                Intent intent = new Intent(context, GetTripsForSearchActivity.class);
                StaticFields.getTripsBookingTitle = bookingHistoryData.boardingPoint.city + " to " + bookingHistoryData.dropPoint.city;
                // The search date is always tomorrow, counted from today on each tap, and other
                // readers of StaticFields.myCalenderInstance see the same date.
                Calendar myCalendar=Calendar.getInstance();
                myCalendar.add(Calendar.DAY_OF_YEAR,1);
                StaticFields.myCalenderInstance.setTime(myCalendar.getTime());
                Date finalCalculatedDate= myCalendar.getTime();
                // The date is formatted and handed to StringToDate, which fills
                // HomeFragment.finalData; this must happen before the URL below reads finalData as
                // tripDate.
                SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
                sdf.format(finalCalculatedDate);
                String s = sdf.format(finalCalculatedDate);
                try {
                    StringToDate(s);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The "from" and "to" preferences get the state of each matching city; with no
                // match they become empty strings, and with duplicate city names the last match
                // wins.
                SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("myapp", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                String fromState="";
                String toState="";
                for (int i=0;i< StaticFields.citiesLists.size();i++){
                    if(StaticFields.citiesLists.get(i).city.equalsIgnoreCase(bookingHistoryData.boardingPoint.city)){
                        fromState=StaticFields.citiesLists.get(i).cityState;
                    }
                    if(StaticFields.citiesLists.get(i).city.equalsIgnoreCase(bookingHistoryData.dropPoint.city)){
                        toState= StaticFields.citiesLists.get(i).cityState;
                    }
                }
                editor.putString("from",fromState);
                editor.putString("to", toState);

                editor.apply();



                StaticFields.getTripsBookingTitle = bookingHistoryData.boardingPoint.city + " to " + bookingHistoryData.dropPoint.city;
                // City names go into the query string URL-encoded.
                String url="https://www.busbooking.example/v1/search/?fromCity="+Uri.encode(bookingHistoryData.boardingPoint.city)+"&toCity="+Uri.encode(bookingHistoryData.dropPoint.city)+"&tripDate="+HomeFragment.finalData;

                // These names feed the id lookup just below; when no city in citiesLists matches,
                // from_city_id and to_city_id keep their previous values.
                StaticFields.BOOKING_fromCity=bookingHistoryData.boardingPoint.city;
                StaticFields.BOOKING_toCity=bookingHistoryData.dropPoint.city;

                for (int i=0;i< StaticFields.citiesLists.size();i++){
                    if(StaticFields.citiesLists.get(i).city.equalsIgnoreCase(StaticFields.BOOKING_fromCity)){
                        StaticFields.from_city_id=StaticFields.citiesLists.get(i)._id;

                    }
                    if(StaticFields.citiesLists.get(i).city.equalsIgnoreCase(StaticFields.BOOKING_toCity)){
                        StaticFields.to_city_id= StaticFields.citiesLists.get(i)._id;

                    }
                }
                // The search screen receives the full search URL as its "url" extra.
                intent.putExtra("url",url);
                context.startActivity(intent);
            }
        });
        // Connecting trips show the layover row; every other booking hides it and drops its
        // listener so a reused row shows no old tooltip.
        if(bookingHistoryData.isVirtualTrip)
        {
            // Thirty minutes, matching the "30 Min Layover" text. A departure at 10:00
            // AM shows the arrival as 09:30 AM.
            long before30=bookingHistoryData.changePoint.time-StaticFields.THIRTY_MINUTES;
            holder.ll_connecting.setVisibility(View.VISIBLE);
            holder.ll_connecting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped view is the layover row itself and serves as the tooltip's
                    // anchor; tapping the tooltip dismisses it.
                    LinearLayout e=(LinearLayout)v;
                    new Tooltip.Builder(e)
                            .setText("Transfer in "+bookingHistoryData.changePoint.city+" (30 Min Layover)"+"\nBoarding: "+bookingHistoryData.changePoint.name+"\nArrive : "+sdf1.format(new Date(before30))+"   Depart: "+sdf1.format(new Date(bookingHistoryData.changePoint.time)))
                            .setBackgroundColor(Color.BLACK)
                            .setTextColor(Color.WHITE)
                            .setDismissOnClick(true)
                            .show();

                }
            });

        }
        else {
            // Removing the listener matters because the row may have held a connecting trip before
            // it was reused.
            holder.ll_connecting.setVisibility(View.GONE);
            holder.ll_connecting.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Parses s with the same pattern it was written in, then stores it as yyyy-MM-dd in
     * HomeFragment.finalData (used as tripDate in the search URL) and as "dd MMM, EEEE" in
     * StaticFields.parsedate. ParseException is thrown only when s does not match dd-MMM-yyyy in
     * the default locale; the caller prints it and goes on.
     */
    private void StringToDate(String s) throws ParseException {
        SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
        Date hold= sdf.parse(s);
        sdf=new SimpleDateFormat("yyyy-MM-dd");
        HomeFragment.finalData= sdf.format(hold);
        sdf=new SimpleDateFormat("dd MMM, EEEE");
        StaticFields.parsedate = sdf.format(hold);


    }

    /**
     * Lazy creation without locking; it is called only from click handlers and Volley callbacks,
     * which run on the main thread.
     */
    private RequestQueue getCancelQueue() {
        if (cancelQueue == null) {
            cancelQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return cancelQueue;
    }

    /**
     * One holder per inflated row, kept as the row's tag, so the views are looked up once per row
     * and not on every bind.
     */
    private class MyViewHolder {
        TextView tv_from,tv_to,book_again,tracking,cancel,tv_payable,tv_payable_price,tv_boarding,tv_date,tv_pnr,
                tv_time,tv_connecting,tv_traveller,tv_price,tv_status,im;
        LinearLayout ll_connecting,ll_bhadapter;
    }


}
