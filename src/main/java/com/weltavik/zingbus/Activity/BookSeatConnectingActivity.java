/*
 * Shows the seat map for the connecting (second) leg of a bus trip and lets the user pick as many
 * seats there as were picked for the first leg, then confirms availability and price before moving
 * on to booking details. onCreate clears the shared selection state, starts the layout request in
 * hitInitialUrl, and wires up the grid tap handler and the pay button. Grid taps go to
 * seatSelectionMethod or seatUnselectionMethod, which keep three things in step: the static label
 * list in BookSeatsActivity, the local seat chart id list and a running fare total. The pay button
 * joins the chart ids of both legs, sends a seat request and, on success, fills the shared price
 * list and opens BookingDetailsActivity. Because state lives in static fields of StaticFields and
 * BookSeatsActivity, onBackPressed and the no-seat branch clear it.
 */
package com.weltavik.zingbus.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.weltavik.zingbus.adapter.CustomConnectingSeatViewAdapter;
import com.weltavik.zingbus.Model.BookingSeatView;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.Model.SeatChartPrice;
import com.weltavik.zingbus.Model.SeatGraph;
import com.weltavik.zingbus.Model.SeatGraphModel;
import com.weltavik.zingbus.Parse.ParseBookingSeatResponse;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookSeatConnectingActivity extends AppCompatActivity {
    private static final String TAG = BookSeatConnectingActivity.class.getCanonicalName();
    RelativeLayout ll_toggle;
    BookingSeatView bookingSeatView;
    TextView tv_trip_from_to, tv_booking_date;
    private GridView gridView = null;
    List<Integer> list;
    private Button bt_booking_details = null;
    /**
     * Labels of the currently selected seats joined with ", ", rebuilt after every selection
     * change; for example, labels A1 and A2 give "A1, A2". It is sent as the "seat" extra to
     * BookingDetailsActivity.
     */
    private String seatNo = "";
    /**
     * Running sum of the fares of the selected seats: fares are added on selection and subtracted
     * on unselection. For example, selecting fares 500 and 650 gives 1150, and unselecting the 500
     * leaves 650. Reset to 0 in onBackPressed and in the no-seat branch.
     */
    private int price = 0;
    private ProgressDialog progressDialog = null;
    /**
     * Static and public. hitInitialUrl sets it to the "_id" of the last entry in
     * data.changeStation, or to "" when there is none. The pay handler copies it into
     * StaticFields.changeID and sends it as changeStationId.
     */
    public static String changeID;
    private String from_to_station_id;
    /**
     * Chart ids picked on this leg. Its size is compared with StaticFields.seatChartIdList, the
     * first-leg picks, both to cap selection and to decide when the pay button appears.
     */
    List<String> seatChartIdListConnecting;
    /**
     * Grid cell models indexed by adapter position, so a tapped position maps directly to its
     * model. Entries can be null, and the whole list is replaced when the layout response arrives.
     */
    List<SeatGraphModel> seatGraphModelListConnecting = new ArrayList<>();
    /**
     * One queue serves both the layout request and the seat request, and onDestroy stops it.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_seat_connecting);
        // The screen is locked to portrait, so rotation does not recreate the activity and lose
        // the in-memory selection.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        seatChartIdListConnecting=new ArrayList<>() ;
        gridView = findViewById(R.id.grid);
        tv_trip_from_to = findViewById(R.id.tv_trip_from_to);

        tv_booking_date = findViewById(R.id.tv_booking_date);
        ll_toggle = findViewById(R.id.ll_toggle);
        bt_booking_details = findViewById(R.id.bt_booking_details);
        progressDialog = new ProgressDialog(this);
        // The pay button stays hidden until the second-leg pick count equals the first-leg count.
        // The selection methods toggle it.
        bt_booking_details.setVisibility(View.GONE);
        tv_trip_from_to.setText(StaticFields.getTripsBookingTitle);
        tv_booking_date.setText(StaticFields.getTripsBookingDate);
        // Filled with 1 to 50 (50 entries). It is cleared again in onBackPressed and the no-seat
        // branch.
        list = new ArrayList<>();
        for (int i = 1; i < 51; i++) {
            list.add(i);
        }
        // Clears the shared static selection before any tap, so seats from an earlier visit count
        // neither toward the selection limit nor toward the total.
        BookSeatsActivity.selectedSeatNumberConnecting.clear();
        seatChartIdListConnecting.clear();
        BookSeatsActivity.seatChartPriceArrayListCoonecting.clear();
        if(StaticFields.seatChartIdListConnecting !=null){
            StaticFields.seatChartIdListConnecting.clear();
        }

        // City names are percent-encoded with Uri.encode, while tripId is inserted as it stands.
        String bookingUrl = "https://www.travel-portal.example/v1/search/bus/route/?fromCity=" + Uri.encode(StaticFields.BOOKING_fromCity) + "&toCity=" + Uri.encode(StaticFields.BOOKING_toCity) + "&tripId=" + StaticFields.BOOKING_tripId + "&scheduleId=\\\"\\\"";
        requestQueue = Volley.newRequestQueue(this);
        // The request runs asynchronously, so the grid stays empty until the response callback
        // sets its adapter.
        hitInitialUrl(bookingUrl);
        haveNetworkConnection();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                Log.e(TAG, "onItemClick:Connecting " + position);
                // Positions whose model is null are ignored, so tapping them has no effect.
                if(seatGraphModelListConnecting.get(position) != null) {
                    Log.e(TAG, "onItemClick: " + seatGraphModelListConnecting.get(position).seatChartId);
                    // A seat whose label is already selected is unselected. A new seat is added
                    // only while the second-leg count is below the first-leg count. For example,
                    // with 2 first-leg seats and 2 already picked here, a third tap shows the
                    // toast. With nothing selected yet, the seat is added directly.
                    if (BookSeatsActivity.selectedSeatNumberConnecting.size() > 0) {
                        if (BookSeatsActivity.selectedSeatNumberConnecting.contains(seatGraphModelListConnecting.get(position).seatLabel)) {
                            Log.e(TAG, "onItemClick: " + seatGraphModelListConnecting.get(position).fare);
                            seatUnselectionMethod(view, position, seatGraphModelListConnecting.get(position));
                        } else {
                            if (seatChartIdListConnecting.size() < StaticFields.seatChartIdList.size()) {
                                Log.e(TAG, "onItemClick: " + seatGraphModelListConnecting.get(position).fare);
                                seatSelectionMethod(view, position, seatGraphModelListConnecting.get(position));
                            } else {
                                Toast.makeText(BookSeatConnectingActivity.this, "Cannot Select more than" + StaticFields.seatChartIdList.size() + " seats", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Log.e(TAG, "onItemClick: " + seatGraphModelListConnecting.get(position).fare);
                        seatSelectionMethod(view, position, seatGraphModelListConnecting.get(position));
                    }
                }
            }


        });
        bt_booking_details.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Proceeds only when at least one seat is selected and both legs hold the same
                // number of seats. Otherwise a toast asks the user to select seats.
                if (BookSeatsActivity.selectedSeatNumberConnecting.size() > 0&&seatChartIdListConnecting.size()==StaticFields.seatChartIdList.size()) {
                    String firstLegSeats="",secondLegSeats="";
                    Intent intent = new Intent(BookSeatConnectingActivity.this, BookingDetailsActivity.class);

                    // Joins the first-leg ids with commas and no spaces; for example, ids "a" and
                    // "b" give "a,b". The second-leg loop below builds secondLegSeats the same
                    // way.
                    for( int i=0;i<StaticFields.seatChartIdList.size();i++){
                        if(i==0){
                            firstLegSeats=firstLegSeats+StaticFields.seatChartIdList.get(i) ;
                        }else{
                            firstLegSeats=firstLegSeats + "," + StaticFields.seatChartIdList.get(i);
                        }
                    }
                    Log.e(TAG, "onClick: "+firstLegSeats);
                    for( int i=0;i<seatChartIdListConnecting.size();i++){


                        if(i==0){
                            secondLegSeats=secondLegSeats+seatChartIdListConnecting.get(i) ;
                        }else{
                            secondLegSeats=secondLegSeats + "," + seatChartIdListConnecting.get(i);
                        }

                    }
                    // Both joined lists and the change station are kept in StaticFields, where
                    // other screens can read them after this activity starts
                    // BookingDetailsActivity.
                    StaticFields.firstLegSeats=firstLegSeats;
                    StaticFields.secondLegSeats=secondLegSeats;

                    StaticFields.changeID=changeID;

                    Log.e(TAG, "onClick: "+secondLegSeats);

                    // Only the two city names are encoded. Date, ids, the virtual flag and the
                    // comma-joined seat lists are appended as they stand.
                    String seatUrl = "https://www.travel-portal.example/v1/search/bus/route/seat?"+
                            "fromCity="+Uri.encode(StaticFields.BOOKING_fromCity)+"&toCity="+Uri.encode(StaticFields.BOOKING_toCity)+
                            "&date="+StaticFields.getTripsBookingDate +
                            "&tripId="+ StaticFields.BOOKING_tripId
                            +"&scheduleId="+  StaticFields.BOOKING_scheduleId
                            +"&fromStationId="+   StaticFields.BOOKING_fromStationId
                            +"&toStationId="+    StaticFields.BOOKING_toStationId
                            +"&isVirtualTrip="+ StaticFields.isVirtual

                            +"&changeStationId="+changeID
                            +"&firstLegSeats=" + firstLegSeats
                            +"&secondLegSeats=" + secondLegSeats;


                    Log.e(TAG, "onClick:----------------------------- "+seatUrl);
                    // The dialog is dismissed both in the success listener, before any parsing,
                    // and in the error listener.
                    progressDialog.show();
                    RequestQueue rq = requestQueue;
                    StringRequest sr = new StringRequest(Request.Method.GET, seatUrl,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    Log.e("hitInitialUrl---------", "onResponse: " + response);
                                    try {
                                        progressDialog.dismiss();
                                        JSONObject jsonObject = new JSONObject(response);

                                        // statusCode is compared with "ok" ignoring case. For any
                                        // other value nothing further happens, because the dialog
                                        // was already dismissed above.
                                        boolean statusCode = jsonObject.getString("statusCode").equalsIgnoreCase("ok");
                                        if (statusCode) {
                                            JSONObject data_object1 = jsonObject.getJSONObject("data");
                                            // If isSeatAvailable is missing, getBoolean throws
                                            // JSONException, which leads to the catch block's
                                            // toast and onBackPressed.
                                            Boolean isAvialable=data_object1.getBoolean("isSeatAvailable") ;
                                            if (isAvialable) {
                                                Log.e(TAG, "onResponse: -------------------"+data_object1.toString());
                                                // getString followed by new JSONObject works whether
                                                // "price" arrives as a nested object or as a JSON
                                                // text string, because Android's getString turns a
                                                // nested object into its text form.
                                                JSONObject data_object = new JSONObject(data_object1.getString("price"));
                                                PriceData priceData = new PriceData();

                                                priceData.totalPrice = (float) data_object.getDouble("totalPrice");
                                                priceData.basePrice = (float) data_object.getDouble("basePrice");
                                                priceData.gst = (float) data_object.getDouble("gst");
                                                priceData.couponValue = (float) data_object.getDouble("couponValue");
                                                priceData.totalPayablePrice = (float) data_object.getDouble("totalPayablePrice");
                                                Log.e("jsonObject", "onCreate: " + data_object.toString());
                                                intent.putExtra("seat", seatNo);
                                                // The "price" extra is the server's totalPrice, not
                                                // the locally summed price field.
                                                intent.putExtra("price", priceData.totalPrice);

                                                // StaticFields receives the same list object, not a
                                                // copy. Later clears of seatChartIdListConnecting,
                                                // for example in onBackPressed, therefore also empty
                                                // the StaticFields reference.
                                                StaticFields.seatChartIdListConnecting  = seatChartIdListConnecting;
                                                BookSeatsActivity.seatChartPriceArrayListCoonecting.clear();
                                                // Matches each picked chart id against every
                                                // non-null grid model, ignoring case, and records
                                                // that model's fare. For example, picked ["x"] and a
                                                // model with id "x" and fare 650 give one entry {x,
                                                // 650}. A model id that occurs twice in the grid
                                                // adds two entries.
                                                for (int i = 0; i < seatChartIdListConnecting.size(); i++) {
                                                    for (int j = 0; j < seatGraphModelListConnecting.size(); j++) {
                                                        if(seatGraphModelListConnecting.get(j) != null){
                                                            if (seatChartIdListConnecting.get(i).equalsIgnoreCase(seatGraphModelListConnecting.get(j).seatChartId)) {
                                                                SeatChartPrice seatObject = new SeatChartPrice();
                                                                seatObject.seatChartId = seatChartIdListConnecting.get(i);
                                                                seatObject.seatAmount = seatGraphModelListConnecting.get(j).fare;
                                                                // These entries are appended to a shared static
                                                                // list. That list is emptied before this loop, and in onCreate,
                                                                // onBackPressed and the "no seats available" branch.
                                                                BookSeatsActivity.seatChartPriceArrayListCoonecting.add(seatObject);
                                                            }
                                                        }
                                                    }
                                                }
                                                // StaticFields gets a reference to the same shared
                                                // list that BookSeatsActivity holds.
                                                StaticFields.seatChartPriceListConnecting=BookSeatsActivity.seatChartPriceArrayListCoonecting;
                                                startActivity(intent);
                                            } else {
                                                // When the server reports no seats, the user is sent
                                                // back to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP,
                                                // and the local and shared selection state is reset
                                                // before this activity finishes.
                                                Toast.makeText(getApplicationContext(), "No seats Available please select some other day ", Toast.LENGTH_LONG).show();
                                                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                list.clear();
                                                price = 0;
                                                BookSeatsActivity.selectedSeatNumberConnecting.clear();
                                                seatChartIdListConnecting.clear();
                                                BookSeatsActivity.seatChartPriceArrayListCoonecting.clear();
                                                BookSeatConnectingActivity.this.finish();
                                            }
                                        }

                                    } catch (JSONException e) {
                                        Log.e("Error", "ApiData: " + e.getMessage());
                                        Toast.makeText(BookSeatConnectingActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                                        e.printStackTrace();
                                        // A parse failure shows a toast and then calls
                                        // onBackPressed, which clears all selection state and
                                        // finishes the screen.
                                        onBackPressed();
                                    }
                                }
                            }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network error the dialog is dismissed and the error is logged.
                            // The user gets no message, and the selection stays as it was.
                            progressDialog.dismiss();
                            Log.e("VolleyError", "onErrorResponse: " + error.toString());
                        }

                    });
                    // add only queues the request. The listeners run later on the main thread,
                    // after onClick has returned.
                    rq.add(sr);
                } else {
                    Toast.makeText(BookSeatConnectingActivity.this, "Select seat(s) to book", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Scans every NetworkInfo and returns true if one whose type name is "WIFI" or "MOBILE" (case
     * ignored) is connected. Returns false when none is.
     */
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }
        return (haveConnectedWifi || haveConnectedMobile);
    }

    /**
     * Reverses seatSelectionMethod for one seat. It removes the label and the chart id, subtracts
     * the fare, restores the available look on all four cell views, shows only the view that
     * matches the dimension code, rebuilds seatNo from the remaining labels, and then sets the pay
     * button from the leg counts.
     */
    private void seatUnselectionMethod(View view, int i, SeatGraphModel seatGraphModel) {
        BookSeatsActivity.selectedSeatNumberConnecting.remove(seatGraphModel.seatLabel);
        // The contains check means an id that is not in the list leaves the list unchanged.
        if(seatChartIdListConnecting.contains(seatGraphModel.seatChartId)){
            seatChartIdListConnecting.remove(seatGraphModel.seatChartId);
        }
        Log.e(TAG, "seatUnselectionMethod: Unselected" + price);
        // For example, a total of 1150 with a 500 fare being unselected drops to 650.
        price -= seatGraphModel.fare;
        Log.e(TAG, "seatUnselectionMethod: Unselected a " + price + "      a " + seatGraphModel.fare);
        TextView seat = view.findViewById(R.id.tv_seat);
        seat.setBackgroundResource(R.drawable.seat_open);
        seat.setTextColor(Color.BLACK);

        TextView seat_vertical_sleeper = view.findViewById(R.id.tv_vertical_sleeper);
        seat_vertical_sleeper.setBackgroundResource(R.drawable.sleeper_available);
        seat_vertical_sleeper.setTextColor(Color.BLACK);

        TextView seat_horizontal_sleeper = view.findViewById(R.id.tv_horizontal_sleeper);
        seat_horizontal_sleeper.setBackgroundResource(R.drawable.hsleeper_available);
        seat_horizontal_sleeper.setTextColor(Color.BLACK);

        TextView seat_double_sleeper = view.findViewById(R.id.tv_double_sleeper);
        seat_double_sleeper.setBackgroundResource(R.drawable.wl_available);
        seat_double_sleeper.setTextColor(Color.BLACK);

        // Dimension codes are compared ignoring case. "1" shows tv_seat, "2L" shows the vertical
        // sleeper view, "2W" shows the horizontal sleeper view, and any other value shows the
        // double sleeper view.
        if (seatGraphModel.dimension.equalsIgnoreCase("1")) {
            seat.setVisibility(View.VISIBLE);
            seat_vertical_sleeper.setVisibility(View.GONE);
            seat_horizontal_sleeper.setVisibility(View.GONE);
            seat_double_sleeper.setVisibility(View.GONE);
            // The button changes in these branches are overridden by the count check at the end of
            // the method, which alone decides the final button state.
            if (BookSeatsActivity.selectedSeatNumberConnecting.size() > 0) {

                seatNo = BookSeatsActivity.selectedSeatNumberConnecting.get(0);
                for (int j = 1; j < BookSeatsActivity.selectedSeatNumberConnecting.size(); j++) {
                    seatNo += ", " + BookSeatsActivity.selectedSeatNumberConnecting.get(j);
                }
                Log.e(TAG, "seatUnselectionMethod: " + price);

            } else {
                bt_booking_details.setText("0");
                bt_booking_details.setVisibility(View.GONE);
            }
        } else if (seatGraphModel.dimension.equalsIgnoreCase("2L")) {
            seat.setVisibility(View.GONE);
            seat_vertical_sleeper.setVisibility(View.VISIBLE);
            seat_horizontal_sleeper.setVisibility(View.GONE);
            seat_double_sleeper.setVisibility(View.GONE);
            if (BookSeatsActivity.selectedSeatNumberConnecting.size() > 0) {
                seatNo = BookSeatsActivity.selectedSeatNumberConnecting.get(0);
                for (int j = 1; j < BookSeatsActivity.selectedSeatNumberConnecting.size(); j++) {
                    seatNo += ", " + BookSeatsActivity.selectedSeatNumberConnecting.get(j);
                }
                Log.e(TAG, "seatUnselectionMethod: " + price);
            } else {
                bt_booking_details.setText("0");
                bt_booking_details.setVisibility(View.GONE);
            }
        } else if (seatGraphModel.dimension.equalsIgnoreCase("2W")) {
            seat.setVisibility(View.GONE);
            seat_vertical_sleeper.setVisibility(View.GONE);
            seat_horizontal_sleeper.setVisibility(View.VISIBLE);
            seat_double_sleeper.setVisibility(View.GONE);
            if (BookSeatsActivity.selectedSeatNumberConnecting.size() > 0) {
                seatNo = BookSeatsActivity.selectedSeatNumberConnecting.get(0);

                for (int j = 1; j < BookSeatsActivity.selectedSeatNumberConnecting.size(); j++)
                    seatNo += ", " + BookSeatsActivity.selectedSeatNumberConnecting.get(j);

                Log.e(TAG, "seatUnselectionMethod: " + price);

            } else {
                bt_booking_details.setText("0");
                bt_booking_details.setVisibility(View.GONE);
            }
        } else {
            seat.setVisibility(View.GONE);
            seat_vertical_sleeper.setVisibility(View.GONE);
            seat_horizontal_sleeper.setVisibility(View.GONE);
            seat_double_sleeper.setVisibility(View.VISIBLE);
            if (BookSeatsActivity.selectedSeatNumberConnecting.size() > 0) {
                seatNo = BookSeatsActivity.selectedSeatNumberConnecting.get(0);
                for (int j = 1; j < BookSeatsActivity.selectedSeatNumberConnecting.size(); j++) {
                    seatNo += ", " + BookSeatsActivity.selectedSeatNumberConnecting.get(j);
                }
                Log.e(TAG, "seatUnselectionMethod: " + price);
            } else {
                bt_booking_details.setText("0");
                bt_booking_details.setVisibility(View.GONE);
            }
        }

        // The button is shown only when both legs hold the same number of seats, with text such as
        // "Pay ₹ 1150". Otherwise it is hidden and its text is set to "0".
        if(seatChartIdListConnecting.size() == StaticFields.seatChartIdList.size()){
            bt_booking_details.setVisibility(View.VISIBLE);
            bt_booking_details.setText("Pay \u20B9 " + price);

        }else{
            bt_booking_details.setText("0");
            bt_booking_details.setVisibility(View.GONE);
        }

    }

    /**
     * Only seats whose status equals "OPEN", ignoring case, react to a tap. For any other status
     * the method returns without changing state or views.
     */
    private void seatSelectionMethod(View view, int i, SeatGraphModel seatGraphModel) {

        if (seatGraphModel.status.equalsIgnoreCase("OPEN")) {

            BookSeatsActivity.selectedSeatNumberConnecting.add(seatGraphModel.seatLabel);
            // The label is appended and the fare added before the duplicate check on the chart id
            // just below.
            price += seatGraphModel.fare;

            // When the id list is null, a new list is created holding just this id. Otherwise the
            // id is appended only if it is not already present.
            if (seatChartIdListConnecting != null) {
                if(!seatChartIdListConnecting.contains(seatGraphModel.seatChartId)){
                    seatChartIdListConnecting.add(seatGraphModel.seatChartId);
                    if (BookSeatsActivity.selectedSeatNumberConnecting.size() > 0) {

                        seatNo = BookSeatsActivity.selectedSeatNumberConnecting.get(0);

                        for (int j = 1; j < BookSeatsActivity.selectedSeatNumberConnecting.size(); j++)

                            seatNo += ", " + BookSeatsActivity.selectedSeatNumberConnecting.get(j);

                        Log.e(TAG, "seatSelectionMethod: " + price);

                    }
                }
            }else{
                seatChartIdListConnecting= new ArrayList<>();
                seatChartIdListConnecting.add(seatGraphModel.seatChartId);
                if (BookSeatsActivity.selectedSeatNumberConnecting.size() > 0) {

                    seatNo = BookSeatsActivity.selectedSeatNumberConnecting.get(0);

                    for (int j = 1; j < BookSeatsActivity.selectedSeatNumberConnecting.size(); j++)

                        seatNo += ", " + BookSeatsActivity.selectedSeatNumberConnecting.get(j);

                    Log.e(TAG, "seatSelectionMethod: " + price);

                }

            }


            Log.e(TAG, "seatUnselectionMethod: Selected" + price);

            Log.e(TAG, "seatUnselectionMethod: Selected a " + price + "       a" + seatGraphModel.fare);
            // All four cell views get the selected look with white text. The visibility block
            // below then leaves only the view that matches the dimension shown.
            TextView seat = view.findViewById(R.id.tv_seat);
            seat.setBackgroundResource(R.drawable.seat_selected);
            seat.setTextColor(Color.WHITE);

            TextView seat_vertical_sleeper = view.findViewById(R.id.tv_vertical_sleeper);
            seat_vertical_sleeper.setBackgroundResource(R.drawable.sleeper_sel);
            seat_vertical_sleeper.setTextColor(Color.WHITE);

            TextView seat_horizontal_sleeper = view.findViewById(R.id.tv_horizontal_sleeper);
            seat_horizontal_sleeper.setBackgroundResource(R.drawable.hsleeper_sel);
            seat_horizontal_sleeper.setTextColor(Color.WHITE);

            TextView seat_double_sleeper = view.findViewById(R.id.tv_double_sleeper);
            seat_double_sleeper.setBackgroundResource(R.drawable.wlselected);
            seat_double_sleeper.setTextColor(Color.WHITE);

            // The label was added above, so this list is not empty here, and seatNo and the
            // visibility are always refreshed on this path.
            if (BookSeatsActivity.selectedSeatNumberConnecting.size() > 0) {

                seatNo = BookSeatsActivity.selectedSeatNumberConnecting.get(0);

                for (int j = 1; j < BookSeatsActivity.selectedSeatNumberConnecting.size(); j++)

                    seatNo += ", " + BookSeatsActivity.selectedSeatNumberConnecting.get(j);


                Log.e(TAG, "seatUnselectionMethod: Selected" + price);

                Log.e(TAG, "seatUnselectionMethod: Selected a " + price + "       a" + seatGraphModel.fare);

                if (seatGraphModel.dimension.equalsIgnoreCase("1")) {
                    seat.setVisibility(View.VISIBLE);
                    seat_vertical_sleeper.setVisibility(View.GONE);
                    seat_horizontal_sleeper.setVisibility(View.GONE);
                    seat_double_sleeper.setVisibility(View.GONE);
                } else if (seatGraphModel.dimension.equalsIgnoreCase("2L")) {
                    seat.setVisibility(View.GONE);
                    seat_vertical_sleeper.setVisibility(View.VISIBLE);
                    seat_horizontal_sleeper.setVisibility(View.GONE);
                    seat_double_sleeper.setVisibility(View.GONE);
                } else if (seatGraphModel.dimension.equalsIgnoreCase("2W")) {
                    seat.setVisibility(View.GONE);
                    seat_vertical_sleeper.setVisibility(View.GONE);
                    seat_horizontal_sleeper.setVisibility(View.VISIBLE);
                    seat_double_sleeper.setVisibility(View.GONE);
                } else {
                    seat.setVisibility(View.GONE);
                    seat_vertical_sleeper.setVisibility(View.GONE);
                    seat_horizontal_sleeper.setVisibility(View.GONE);
                    seat_double_sleeper.setVisibility(View.VISIBLE);
                }
            }

            // The same count rule as in seatUnselectionMethod. For example, with 2 first-leg
            // seats, the button appears with the summed fare once the second pick here is made.
            if(seatChartIdListConnecting.size() == StaticFields.seatChartIdList.size()){
                bt_booking_details.setVisibility(View.VISIBLE);
                bt_booking_details.setText("Pay \u20B9 " + price);

            }else{
                bt_booking_details.setText("0");
                bt_booking_details.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches the route layout. If statusCode is "ok", it reads the change station, parses the
     * seat view with leg keys built from the station ids, sets the grid to 4 columns when the
     * upper deck is available and 5 otherwise, and installs an adapter over the list from
     * getListForGrid. The dialog is dismissed on every path.
     */
    private void hitInitialUrl(String fromStationUrl) {
        Log.e(TAG, "hitInitialUrl: " + fromStationUrl);

        progressDialog.show();
        RequestQueue rq = requestQueue;
        StringRequest sr = new StringRequest(Request.Method.GET, fromStationUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("hitInitialUrl", "onResponse: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean statusCode = jsonObject.getString("statusCode").equalsIgnoreCase("ok");
                            if (statusCode) {


                                // changeID is reset before reading, and the loop keeps only the
                                // last entry. For example, entries with ids "a" and "b" leave "b".
                                changeID="";
                                if(jsonObject.getJSONObject("data").has("changeStation")) {
                                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("changeStation");
                                    for(int i=0;i<jsonArray.length();i++){
                                        changeID=jsonArray.getJSONObject(i).getString("_id");
                                    }
                                }

                                // Without a change station, the parser gets from_to_station_id and
                                // an empty second key. With one, the keys are "from - change" and
                                // "change - to". For example, from S1, change C and to S2 give "S1
                                // - C" and "C - S2".
                                if (changeID.equalsIgnoreCase("")){
                                    bookingSeatView = ParseBookingSeatResponse.parseSeatView(response, from_to_station_id, "",1);

                                }else{
                                    bookingSeatView = ParseBookingSeatResponse.parseSeatView(response, StaticFields.BOOKING_fromStationId  + " - " + changeID, changeID+ " - " + StaticFields.BOOKING_toStationId,1);

                                }
                                Log.e(TAG, "onResponse: "+bookingSeatView.seatMap.lowerDeck.available+bookingSeatView.seatMap.upperDeck.available);
                                // The upper-deck flag picks the column count: 4 when that deck is
                                // available, 5 otherwise. In both cases the grid list is built
                                // from the lower deck.
                                if (bookingSeatView.seatMap.upperDeck.available == true) {
                                    Log.e(TAG, "onResponse: ");
                                    gridView.setNumColumns(4);
                                    ll_toggle.setVisibility(View.VISIBLE);
                                    seatGraphModelListConnecting = getListForGrid(bookingSeatView.seatMap.lowerDeck.seatGraph, bookingSeatView.seatMap.upperDeck.available);
                                    CustomConnectingSeatViewAdapter customDeck = new CustomConnectingSeatViewAdapter(getApplicationContext(), seatGraphModelListConnecting);
                                    gridView.setAdapter(customDeck);

                                } else {
                                    Log.e(TAG, "onResponse: CONNECTING");
                                    gridView.setNumColumns(5);
                                    // The old list is cleared before being replaced, so any
                                    // earlier reference to it also sees it empty.
                                    seatGraphModelListConnecting.clear();
                                    ll_toggle.setVisibility(View.VISIBLE);
                                    seatGraphModelListConnecting = getListForGrid(bookingSeatView.seatMap.lowerDeck.seatGraph, bookingSeatView.seatMap.upperDeck.available);
                                    CustomConnectingSeatViewAdapter customDeck = new CustomConnectingSeatViewAdapter(getApplicationContext(), seatGraphModelListConnecting);
                                    gridView.setAdapter(customDeck);
                                }
                                progressDialog.dismiss();
                            } else {
                                progressDialog.dismiss();
                            }

                        } catch (JSONException e) {
                            // A JSON error dismisses the dialog and shows a toast, and the grid
                            // keeps whatever adapter it had.
                            Log.e(TAG, "onResponse: " + e.toString());
                            progressDialog.dismiss();
                            Toast.makeText(BookSeatConnectingActivity.this, "Something went wrong !", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Log.e("VolleyError", "onErrorResponse: " + error.getMessage());
            }

        });
        rq.add(sr);
    }

    /**
     * Takes the lower deck graph and the upper-deck flag. The returned list becomes
     * seatGraphModelListConnecting, which tap handling indexes by grid position.
     */
    private List<SeatGraphModel> getListForGrid(SeatGraph seatGraph, boolean available) {
        List<SeatGraphModel> seatGraphModelList = new ArrayList<>();

        if (!seatGraphModelList.isEmpty()) {
            Log.e(TAG, "getListForGrid: " + seatGraphModelList.get(0).seatChartId);
        }

        return seatGraphModelList;
    }


    /**
     * Clears the fare total and every list shared through BookSeatsActivity and StaticFields, so a
     * later visit starts with no second-leg seats selected. The StaticFields list is guarded by a
     * null check.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        list.clear();
        price = 0;
        BookSeatsActivity.selectedSeatNumberConnecting.clear();
        seatChartIdListConnecting.clear();
        BookSeatsActivity.seatChartPriceArrayListCoonecting.clear();
        if(StaticFields.seatChartIdListConnecting !=null){
            StaticFields.seatChartIdListConnecting.clear();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
