/*
 * Binds each booking history record to a list tile and runs seat cancellation from that tile.
 * getView inflates or recycles a tile through MyViewHolder and fills it with the passenger, fare,
 * dates, bus type and the labels of seats whose status is not CANCELLED. It shows the cancel area
 * only for trips that are not cancelled and whose boarding time has not passed. The cancel button
 * opens a dialog listing confirmed seats and clears the selection lists in StaticFields, which the
 * confirm handler then reads. Confirming posts the selected trip chart codes to the cancel
 * endpoint through one shared Volley queue; for a virtual trip, the second booking is posted first
 * and the first booking only after an "ok" status.
 */
package com.weltavik.zingbus.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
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
import com.weltavik.zingbus.activity.BookingHistoryActivity;
import com.weltavik.zingbus.Model.BookingHistoryData;
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BHistoryAdapter extends BaseAdapter {

    /**
     * Used for inflating, dialogs, toasts and starting BookingHistoryActivity, so it must be a
     * context that can show a Dialog and start activities.
     */
    private Context context;
    /**
     * Stored as passed in, not copied; getCount and getView read it on every layout pass.
     */
    private List<BookingHistoryData> arrlist;
    private LayoutInflater inflater;
    private int lastPosition = -1;
    /**
     * Static, so every adapter instance and every cancel request shares one queue; created lazily
     * by getCancelQueue.
     */
    private static RequestQueue cancelQueue;

    /**
     * Synchronized lazy creation means concurrent first calls build only one queue. It is built on
     * the application context so the static queue does not keep the first calling activity alive.
     */
    private static synchronized RequestQueue getCancelQueue(Context context) {
        if (cancelQueue == null) {
            cancelQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return cancelQueue;
    }

    /**
     * The inflater is looked up once here and reused for every tile getView inflates.
     */
    public BHistoryAdapter(Context context, List<BookingHistoryData> arrlist) {
        this.context = context;
        this.arrlist = arrlist;
        inflater = LayoutInflater.from(context);


    }

    /**
     * One row per booking in the list; an empty list gives an empty ListView.
     */
    @Override
    public int getCount() {
        return arrlist.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Fills the tile for booking i and attaches the cancel handlers. Because tiles are recycled,
     * every text, image and visibility is set on each call, and each visibility has an explicit
     * branch for both states; otherwise a reused tile would show the previous booking's state.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        final BookingHistoryData model = arrlist.get(i);

        final MyViewHolder holder;
        // A null view means no tile is available for reuse: inflate one and look up its children
        // once, keeping them in the tag. A recycled view returns its holder from the tag instead.
        if (view == null) {
            view = inflater.inflate(R.layout.booked_tile, viewGroup, false);
            holder = new MyViewHolder();
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_number = view.findViewById(R.id.tv_number);
            holder.tv_email = view.findViewById(R.id.tv_email);
            holder.pnr = view.findViewById(R.id.pnr);
            holder.tv_bus_type = view.findViewById(R.id.tv_bus_type);
            holder.tv_depart_date = view.findViewById(R.id.tv_depart_date);
            holder.tv_booking_date = view.findViewById(R.id.tv_booking_date);

            holder.tv_board_point = view.findViewById(R.id.tv_board_point);
            holder.tv_drop_point = view.findViewById(R.id.tv_drop_point);

            holder.tv_base_fare = view.findViewById(R.id.tv_base_fare);
            holder.tv_gst = view.findViewById(R.id.tv_gst);
            holder.tv_amount_paid = view.findViewById(R.id.tv_amount_paid);
            holder.tv_status = view.findViewById(R.id.tv_status);
            holder.ll_cancel = view.findViewById(R.id.ll_cancel);
            holder.tv_change_point = view.findViewById(R.id.tv_change_point);
            holder.bt_cancel = view.findViewById(R.id.bt_cancel);

            holder.im_stamp = view.findViewById(R.id.im_stamp);
            holder.tv_seat_no = view.findViewById(R.id.tv_seat_no);
            holder.tv_seat = view.findViewById(R.id.tv_seat);

            view.setTag(holder);

        }
        else
        {
            holder = (MyViewHolder) view.getTag();
        }

        holder.tv_name.setText(model.name);
        holder.tv_email.setText(model.email);

        holder.pnr.setText(model.bookingCode);
        // Converted to text first, because TextView.setText with an int argument is treated as a
        // string resource id, not as text.
        String s= String.valueOf(model.mobileNo);
        holder.tv_number.setText(s);
        Log.e("getView: ",s );

        // The paid amount is shown as the server's totalPrice; it is not computed from the base
        // fare and GST shown below.
        holder.tv_amount_paid.setText(String.valueOf(model.price.totalPrice));

        holder.tv_status.setText(model.status);

        holder.tv_board_point.setText(model.boardingPoint.name);
        holder.tv_drop_point.setText(model.dropPoint.name);


        holder.tv_bus_type.setText(model.busType.name);

        // Pattern gives the short weekday, two-digit day, short month name, four-digit year and a
        // 12-hour time with an AM/PM marker. The default locale and time zone are used, and a new
        // formatter is built on each call.
        SimpleDateFormat s1=new SimpleDateFormat("EEE, dd-MMM-yyyy, hh:mm a");

        // createdOn and boardingPoint.time are passed to Date(long), so both are read as epoch
        // milliseconds.
        holder.tv_booking_date.setText(s1.format(new Date(model.createdOn)));

        holder.tv_depart_date.setText(s1.format(new Date(model.boardingPoint.time)));

        // Base fare and GST are shown separately, each prefixed with INR; the GST line carries a
        // leading plus sign.
        holder.tv_base_fare.setText("INR "+model.price.basePrice);
        holder.tv_gst.setText("+ INR "+model.price.gst);


        // Cancellation is only offered for trips that have not departed and are not cancelled
        if (UsedMethods.getCurrentMillies() <= model.boardingPoint.time && !model.status.equalsIgnoreCase("CANCELLED")) {
            // The comparison is <=, so a tile whose boarding time equals the current millisecond
            // still shows the cancel area.
            holder.ll_cancel.setVisibility(View.VISIBLE);
        } else {
            holder.ll_cancel.setVisibility(View.GONE);
        }

        // Tapping the cancel area itself only shows a short toast; the cancellation dialog is
        // opened by bt_cancel below.
        holder.ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(context, "Start Cancelation", Toast.LENGTH_SHORT).show();
            }
        });

        // Status is compared ignoring case. Any status other than CONFIRMED, not only CANCELLED,
        // gets the cancelled stamp.
        if (model.status.equalsIgnoreCase("CONFIRMED")){
            holder.im_stamp.setImageResource(R.drawable.stamp_confirmed);
        }
        else {
            holder.im_stamp.setImageResource(R.drawable.stamp_cancelled);
        }

        // Collects seat labels from trip chart entries whose status is not CANCELLED, ignoring
        // case, keeping the chart order.
        List<String> myList_id = new ArrayList<>();
        for (int i3 = 0; i3 < model.tripChart.size(); i3++) {
            if (!model.tripChart.get(i3).status.equalsIgnoreCase("CANCELLED")) {
                myList_id.add(model.tripChart.get(i3).seatLabel);
            }
        }
        // The text starts with two spaces, and labels are joined with ", ". Example: seats A1
        // CONFIRMED, A2 CANCELLED and A3 CONFIRMED give "  A1, A3". With no remaining seats, the
        // seat header is hidden and tv_seat_no still receives the two spaces.
        StringBuilder seat_id = new StringBuilder("  ");

        if (myList_id.size() > 0) {
            holder.tv_seat.setVisibility(View.VISIBLE);
            seat_id.append(myList_id.get(0));
            if (myList_id.size() > 1) {
                for (int i3 = 1; i3 < myList_id.size(); i3++) {
                    seat_id.append(", ").append(myList_id.get(i3));
                }
            }
        }
        else {
            holder.tv_seat.setVisibility(View.GONE);
        }

        // The change-point view is shown only for virtual trips, which carry a second booking leg.
        if (model.isVirtualTrip)
        {
            holder.tv_change_point.setVisibility(View.VISIBLE);
        }
        else {
            holder.tv_change_point.setVisibility(View.GONE);
        }


        holder.tv_seat_no.setText(seat_id.toString());


        // Opens the cancellation dialog for this booking; model is final, so the handlers below
        // act on the booking shown in this tile at bind time.
        holder.bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clears seats picked in an earlier dialog so they are not sent with this booking.
                // Lists that are null stay null, and confirm then asks the user to choose seats.
                if (StaticFields.cancel_seat_list!=null){
                    StaticFields.cancel_seat_list.clear();
                }
                if (StaticFields.connecting_cancel_seat_list!=null){
                    StaticFields.connecting_cancel_seat_list.clear();
                }

                // The dialog can be dismissed by back or an outside touch; the request handlers
                // below dismiss it themselves.
                final Dialog dialog = new Dialog (context, R.style.my_dialog);
                dialog.setContentView(R.layout.cancelation_dialog);
                dialog.setCancelable(true);


                ListView lv =  dialog.findViewById(R.id.lv);
                ListView lv_connecting =  dialog.findViewById(R.id.lv_connecting);
                LinearLayout ll_for_connecting =  dialog.findViewById(R.id.ll_for_connecting);
                TextView tv_confirm_pickup_issue =  dialog.findViewById(R.id.tv_confirm_pickup_issue);
                TextView tv_tofrom =  dialog.findViewById(R.id.tv_tofrom);


                // Only virtual trips show the connecting list and its to/from label; other trips
                // use the first list alone.
                if (!model.isVirtualTrip)
                {
                    ll_for_connecting.setVisibility(View.GONE);
                    tv_tofrom.setVisibility(View.GONE);
                }
                else {
                    ll_for_connecting.setVisibility(View.VISIBLE);
                    tv_tofrom.setVisibility(View.VISIBLE);

                    // Only second-leg seats whose status equals "CONFIRMED" exactly, case
                    // included, are offered for cancellation.
                    List <TripChart> my_list_connecting =  new ArrayList<>();
                    for (int i2 =0;i2<model.secongTripChart.size();i2++){
                        if (model.secongTripChart.get(i2).status.equals("CONFIRMED")){
                            my_list_connecting.add(model.secongTripChart.get(i2));
                        }
                    }

                    ConnectingCancelationAdapter adapter1 = new ConnectingCancelationAdapter (context,my_list_connecting);
                    lv_connecting.setAdapter(adapter1);

                }
                // First-leg seats are filtered the same way, by exact, case-sensitive "CONFIRMED".
                List <TripChart> my_list =  new ArrayList<>();
                for (int i1=0; i1<model.tripChart.size(); i1++){
                    if (model.tripChart.get(i1).status.equals("CONFIRMED")){
                        my_list.add(model.tripChart.get(i1));
                    }
                }

                CancellationAdapter adapter = new CancellationAdapter(context,my_list);
                lv.setAdapter(adapter);


                // Validates the selection and sends one cancel request for ordinary trips, or a
                // chain of two requests for virtual trips.
                tv_confirm_pickup_issue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Ordinary trip: a null or empty selection list gets a prompt; otherwise
                        // one request covers the whole booking.
                        if (!model.isVirtualTrip)
                        {
                            if (StaticFields.cancel_seat_list!=null){
                                if (StaticFields.cancel_seat_list.size()==0){
                                    Toast.makeText(context, "Choose Seats to cancel", Toast.LENGTH_SHORT).show();
                                }
                                else {


                                    // Only each selected entry's tripChartCode is sent, in
                                    // selection order.
                                    List<String> myList = new ArrayList<>();
                                    for (int i2 = 0; i2 < StaticFields.cancel_seat_list.size(); i2++) {
                                        myList.add(StaticFields.cancel_seat_list.get(i2).tripChartCode);
                                    }

                                    try {

                                        // Body shape is {"bookingCode": code, "tripChartCode":
                                        // [codes]}; selecting two seats sends an array of two
                                        // codes.
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("bookingCode", model.bookingCode);
                                        jsonObject.put("tripChartCode", new JSONArray(myList));
                                        Log.e("JSON Object", "onClick: " + jsonObject.toString());

                                        // One shared request queue is used for every request.
                                        RequestQueue queue = getCancelQueue(context);

                                        // POSTs the body as JSON. Any successful HTTP response
                                        // counts as done; its body is only logged.
                                        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://www.busbooking.example/v1/booking/cancel", jsonObject, new Response.Listener<JSONObject>() {
                                            @Override
                                            public void onResponse(JSONObject response) {
                                                Log.e("Cancelation Response", "onResponse: " + response.toString());

                                                // The dialog is dismissed before the history screen
                                                // starts. FLAG_ACTIVITY_CLEAR_TOP closes activities
                                                // above an existing BookingHistoryActivity in the
                                                // task so the list is shown again.
                                                dialog.dismiss();
                                                Intent intent =new Intent(context, BookingHistoryActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                context.startActivity(intent);
                                            }
                                        }, new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {

                                                // A failed request shows a message and closes the
                                                // dialog; the history screen is not reopened. The
                                                // selection lists keep their contents until the
                                                // next dialog clears them.
                                                Log.e("Cancelation Error", "onErrorResponse: " + error.toString());
                                                Toast.makeText(context, "Cancellation failed", Toast.LENGTH_SHORT).show();
                                                dialog.dismiss();
                                            }
                                        })
                                        {

                                            // Headers are built each time the request is sent, so
                                            // the bearer token is read from StaticFields.token at
                                            // send time, not when the request is created.
                                            @Override
                                            public Map<String, String> getHeaders() throws AuthFailureError {

                                                HashMap<String, String> headers = new HashMap<>();
                                                headers.put("Content-Type", "application/json");
                                                headers.put("Accept", "application/json");
                                                headers.put("Authorization", "Bearer " + StaticFields.token);
                                                return headers;
                                            }
                                        };

                                        // Volley runs the request off the main thread and calls
                                        // the listeners back on it; the click handler returns at
                                        // once, and the dialog stays open until a listener closes
                                        // it.
                                        queue.add(request);


                                    } catch (JSONException e) {
                                        // JSONObject.put can throw here; the error is only logged
                                        // and the dialog closes without a message.
                                        Log.e("Cancel JSON", "onClick: " + e.toString());
                                        dialog.dismiss();
                                    }

                                }
                            }
                            else {
                                Toast.makeText(context, "Choose Seats to cancel", Toast.LENGTH_SHORT).show();
                            }


                        }
                        else {

                            // Virtual trip: both legs need a non-empty selection before anything
                            // is sent, and each missing or empty list gets the same prompt.
                            if (StaticFields.cancel_seat_list!=null){
                                if (StaticFields.cancel_seat_list.size()==0){
                                    Toast.makeText(context, "Choose Seats to cancel", Toast.LENGTH_SHORT).show();
                                }
                                else {
                                    if (StaticFields.connecting_cancel_seat_list!=null){
                                        if (StaticFields.connecting_cancel_seat_list.size()==0){
                                            Toast.makeText(context, "Choose Seats to cancel", Toast.LENGTH_SHORT).show();
                                        }
                                        else {
                                            // Both legs must have the same number of selected
                                            // seats. Example: two first-leg and two connecting
                                            // seats pass; two and one get the "Select Equal no of
                                            // seats" toast, and nothing is sent.
                                            if (StaticFields.cancel_seat_list.size()==StaticFields.connecting_cancel_seat_list.size())
                                            {
                                                // The connecting leg is cancelled first; the first leg follows once it succeeds
                                                List<String> myList1 = new ArrayList<>();
                                                // The connecting leg's codes are collected from
                                                // connecting_cancel_seat_list.
                                                for (int i2 = 0; i2 < StaticFields.connecting_cancel_seat_list.size(); i2++) {
                                                    myList1.add(StaticFields.connecting_cancel_seat_list.get(i2).tripChartCode);
                                                }

                                                try {


                                                    JSONObject jsonObject = new JSONObject();
                                                    // The connecting request uses the second booking's
                                                    // code, not the tile's main bookingCode.
                                                    jsonObject.put("bookingCode", model.secongBookingCode);
                                                    jsonObject.put("tripChartCode", new JSONArray(myList1));
                                                    Log.e("JSON Object", "onClick: " + jsonObject.toString());

                                                    RequestQueue queue = getCancelQueue(context);

                                                    JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://www.busbooking.example/v1/booking/cancel", jsonObject, new Response.Listener<JSONObject>() {
                                                        @Override
                                                        public void onResponse(JSONObject response) {
                                                            Log.e("Cancelation Response", "onResponse: " + response.toString());

                                                            try {

                                                                // The first leg is sent only if statusCode equals
                                                                // "ok", ignoring case. A missing statusCode makes
                                                                // getString throw, and the catch below handles it.
                                                                if (response.getString("statusCode").equalsIgnoreCase("ok"))
                                                                {
                                                                    // First-leg codes are read from the shared list when
                                                                    // this response arrives, not when the user tapped
                                                                    // confirm, so they reflect its contents at that
                                                                    // moment.
                                                                    List<String> myList = new ArrayList<>();
                                                                    for (int i2 = 0; i2 < StaticFields.cancel_seat_list.size(); i2++) {
                                                                        myList.add(StaticFields.cancel_seat_list.get(i2).tripChartCode);
                                                                    }

                                                                    try {
                                                                        // Shadows the outer jsonObject; this body carries
                                                                        // the main bookingCode and the first-leg codes.
                                                                        JSONObject jsonObject = new JSONObject();
                                                                        jsonObject.put("bookingCode", model.bookingCode);
                                                                        jsonObject.put("tripChartCode", new JSONArray(myList));
                                                                        Log.e("JSON Object", "onClick: " + jsonObject.toString());

                                                                        RequestQueue queue = getCancelQueue(context);

                                                                        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://www.busbooking.example/v1/booking/cancel", jsonObject, new Response.Listener<JSONObject>() {
                                                                            @Override
                                                                            public void onResponse(JSONObject response) {
                                                                                Log.e("Cancelation Response", "onResponse: " + response.toString());

                                                                                // Reached only after both legs were accepted; the
                                                                                // history screen reopens as in the single-leg path.
                                                                                dialog.dismiss();
                                                                                Intent intent =new Intent(context, BookingHistoryActivity.class);
                                                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                                context.startActivity(intent);
                                                                            }
                                                                        }, new Response.ErrorListener() {
                                                                            @Override
                                                                            public void onErrorResponse(VolleyError error) {

                                                                                // When this runs, the connecting leg has already
                                                                                // been accepted. The dialog closes without a toast,
                                                                                // and the history screen is not reopened.
                                                                                Log.e("Cancelation Error", "onErrorResponse: " + error.toString());
                                                                                dialog.dismiss();
                                                                            }
                                                                        })
                                                                        {

                                                                            @Override
                                                                            public Map<String, String> getHeaders() throws AuthFailureError {

                                                                                HashMap<String, String> headers = new HashMap<>();
                                                                                headers.put("Content-Type", "application/json");
                                                                                headers.put("Accept", "application/json");
                                                                                headers.put("Authorization", "Bearer " + StaticFields.token);
                                                                                return headers;
                                                                            }
                                                                        };

                                                                        queue.add(request);


                                                                    } catch (JSONException e) {
                                                                        Log.e("Cancel JSON", "onClick: " + e.toString());
                                                                        dialog.dismiss();
                                                                    }

                                                                }
                                                                else {
                                                                    // A status other than "ok" skips the first-leg
                                                                    // request, closes the dialog and reopens the history
                                                                    // screen.
                                                                    dialog.dismiss();
                                                                    Intent intent =new Intent(context, BookingHistoryActivity.class);
                                                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                    context.startActivity(intent);
                                                                }

                                                            } catch (JSONException e) {
                                                                // A malformed connecting response is only logged;
                                                                // the dialog stays open and the first leg is not
                                                                // sent.
                                                                Log.e("FIRSTS EXCEPTION", "onResponse: "+ e.toString() );
                                                            }

                                                        }
                                                    }, new Response.ErrorListener() {
                                                        @Override
                                                        public void onErrorResponse(VolleyError error) {

                                                            // If the connecting request fails, the first-leg
                                                            // request is never built; the dialog closes with no
                                                            // message.
                                                            Log.e("Cancelation Error", "onErrorResponse: " + error.toString());
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    {

                                                        @Override
                                                        public Map<String, String> getHeaders() throws AuthFailureError {

                                                            HashMap<String, String> headers = new HashMap<>();
                                                            headers.put("Content-Type", "application/json");
                                                            headers.put("Accept", "application/json");
                                                            headers.put("Authorization", "Bearer " + StaticFields.token);
                                                            return headers;
                                                        }
                                                    };

                                                    queue.add(request);


                                                } catch (JSONException e) {
                                                    // A failure while building the connecting body sends
                                                    // nothing and closes the dialog.
                                                    Log.e("Cancel JSON", "onClick: " + e.toString());
                                                    dialog.dismiss();
                                                }

                                            }
                                            else {
                                                // Unequal counts leave the dialog open so the user
                                                // can adjust the selection.
                                                Toast.makeText(context, "Select Equal no of seats", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                }

                            }
                            else {
                                // A null first-leg list on a virtual trip gets the same prompt as
                                // an empty one.
                                Toast.makeText(context, "Choose Seats to cancel", Toast.LENGTH_SHORT).show();
                            }


                        }

                    }
                });


                // Shown only after both lists and the confirm listener are wired, so a confirm tap
                // always finds its handler set.
                dialog.show();




            }
        });
        // Returns the same view that was passed in when it was recycled, or the newly inflated
        // one.
        return view;
    }


    /**
     * Holds each tile's child views so findViewById runs once per inflated tile and not on every
     * bind; it is stored in the view's tag.
     */
    private class MyViewHolder {
        TextView tv_name, tv_number, tv_email,pnr,tv_depart_date,
                tv_booking_date, tv_base_fare, tv_gst, tv_amount_paid, tv_status,tv_board_point,tv_drop_point,tv_bus_type,tv_seat_no,tv_seat;
        LinearLayout tv_change_point;
        LinearLayout ll_cancel;
        Button bt_cancel;
        ImageView im_stamp;
    }
}
