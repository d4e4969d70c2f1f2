/*
 * Looks up a booking by PNR. The search icon's click handler trims the entered text, rejects empty
 * input with a toast, builds the lookup URL and passes it to hiturl. hiturl queues a Volley GET on
 * a queue shared by every instance. When a reply's statusCode is ok, parseBookingConfirmation
 * turns its "data" object into a SearchPNRData, delegating to the boarding, drop, bus-type and
 * trip-chart parsers, and the result is stored in the static searchPNRData field. Views are bound
 * in onViewCreated, so the click path exists only after onCreateView has inflated the layout.
 * Non-ok replies, parse failures and network errors are only logged.
 */
package com.weltavik.zingbus.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.weltavik.zingbus.Model.BookingConfirmed.BoardingPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.BusType;
import com.weltavik.zingbus.Model.BookingConfirmed.DropPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart;
import com.weltavik.zingbus.Model.SearchPNRData;
import com.weltavik.zingbus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchPNRFragment extends Fragment {

    private static final String TAG = SearchPNRFragment.class.getName();
    private ProgressDialog progressDialog = null;
    private EditText et_searchpnr;
    private ImageView iv_search;
    /**
     * Static, so the last parsed booking is shared by every instance and outlives this fragment.
     * It is replaced only when a whole reply parses; otherwise it keeps its previous value, which
     * is null until the first success.
     */
    public static SearchPNRData searchPNRData;
    /**
     * Static and created lazily in hiturl, so one queue serves every instance of this fragment.
     */
    private static RequestQueue requestQueue;
    String message;

    /**
     * Only logs when the fragment becomes visible and changes no state.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            Log.e(TAG, "setUserVisibleHint: " );
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_pnr_fragment, container, false);
        Log.e(TAG, "onCreateView: " );

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e(TAG, "onActivityCreated: " );
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressDialog = new ProgressDialog(getActivity());
        et_searchpnr = view.findViewById(R.id.et_searchpnr);
        iv_search = view.findViewById(R.id.iv_search);
        Log.e(TAG, "onViewCreated: " );

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Trimming first means input made only of spaces counts as empty and gets the
                // toast.
                String pnr=et_searchpnr.getText().toString().trim();

                if (pnr.equalsIgnoreCase("")){

                    Toast.makeText(getActivity(), "Enter PNR First", Toast.LENGTH_SHORT).show();

                }else {

                    StringBuilder uri = new StringBuilder();
                    String domain = "https://www.busline.example";
                    // For example, "  AB12 " yields the domain followed by "/v1/booking/pnr/AB12";
                    // the PNR is appended as typed after trimming.
                    uri.append(domain).append("/v1/booking/pnr/").append(pnr);
                    String url = uri.toString();

                    Log.e(TAG, "onClick: "+url );

                    hiturl(url);

                }

            }
        });

    }

    /**
     * Sends a GET for the PNR and stores the parsed booking in searchPNRData when the reply's
     * statusCode is ok. One request queue is created on first use and reused afterwards.
     */
    private void hiturl(String url) {

        if (requestQueue == null) {
            // Built from the application context, so the queue held in the static field does not
            // keep this fragment's activity alive.
            requestQueue=Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        StringRequest jsonObjectRequest= new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {

                        Log.e(TAG, "onResponse: "+response );

                        try {
                            // Any failure from here on throws and lands in the catch below,
                            // leaving searchPNRData unchanged. This covers an unparseable body, a
                            // missing statusCode, or a missing required booking key.
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("statusCode");

                            // The comparison ignores case, so "OK" also passes. Any other status
                            // skips parsing without telling the user.
                            if (status.equalsIgnoreCase("ok")) {
                                JSONObject obj = jsonObject.getJSONObject("data");
                                // The static field is assigned only after the whole object has
                                // parsed, so a half-built booking is never published.
                                searchPNRData = parseBookingConfirmation(obj);
                                Log.e(TAG, "onResponse: "+searchPNRData.status );
                            }

                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: "+error.toString());
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                // A fresh random UUID with the fixed B2CANDROID- prefix is generated each time
                // getHeaders is called.
                headers.put("X-TRACE-ID", "B2CANDROID-"+ UUID.randomUUID().toString());
                return headers;
            }
        };

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * bookingCode, status, departureDate and the four nested sections are all required. getString
     * and getLong throw JSONException on a missing key, which aborts the whole parse.
     */
    private SearchPNRData parseBookingConfirmation(JSONObject obj) throws JSONException {

        // This local shadows the static field; the caller decides whether to publish the result.
        SearchPNRData searchPNRData = new SearchPNRData();
        searchPNRData.bookingCode = obj.getString("bookingCode");
        Log.e(TAG, "bookingCode: "+searchPNRData.bookingCode );

        searchPNRData.status = obj.getString("status");
        Log.e(TAG, "status: "+searchPNRData.status );

        // getString coerces the value to text, so re-parsing it accepts either an embedded object
        // or a string holding JSON. The drop point, bus type and trip chart below are read the
        // same way.
        JSONObject boardingPointobj = new JSONObject(obj.getString("boardingPoint"));
        searchPNRData.boardingPoint = parseBoardingPoint(boardingPointobj);

        JSONObject dropPointobj = new JSONObject(obj.getString("dropPoint"));
        searchPNRData.dropPoint = parseDropPoint(dropPointobj);

        // getLong also coerces a numeric string or a decimal, truncating the fraction.
        searchPNRData.departureDate = obj.getLong("departureDate");
        Log.e(TAG, "parseBookingConfirmation: "+searchPNRData.departureDate );

        JSONObject busTypeobj = new JSONObject(obj.getString("busType"));
        searchPNRData.busType = parseBusType(busTypeobj);

        JSONArray tripChatobj = new JSONArray(obj.getString("tripChart"));
        searchPNRData.tripChart = parseTripChart(tripChatobj);

        return searchPNRData;
    }

    /**
     * Builds one TripChart per array element, keeping array order. id, gender and name default to
     * "" when absent. seatLabel, paidAmount, status and tripChartCode are required, and a missing
     * one throws and fails the whole booking. An empty array yields an empty list, not null.
     */
    private List<TripChart> parseTripChart(JSONArray tripChatobj) throws JSONException {

        Log.e(TAG, "parseTripChart: "+tripChatobj.toString() );

        List<TripChart> tripChartList = new ArrayList<>();
        if (tripChatobj.length() > 0) {
            for (int i = 0; i < tripChatobj.length(); i++) {
                // getJSONObject throws if an element is not an object, which also fails the whole
                // booking.
                JSONObject object = tripChatobj.getJSONObject(i);
                TripChart tripChart = new TripChart();

                if (object.has("id")) {
                    tripChart.id = object.getString("id");
                } else {
                    tripChart.id = "";
                }
                Log.e(TAG, "parseTripChart: id"+tripChart.id );

                if (object.has("gender")) {
                    tripChart.gender = object.getString("gender");
                } else {
                    tripChart.gender = "";
                }
                Log.e(TAG, "parseTripChart: gender "+tripChart.gender);


                if (object.has("name")) {
                    tripChart.name = object.getString("name");
                } else {
                    tripChart.name = "";
                }
                Log.e(TAG, "parseTripChart: name"+tripChart.name );

                tripChart.seatLabel = object.getString("seatLabel");
                // getInt coerces and truncates a decimal amount, so 499.9 becomes 499.
                tripChart.paidAmount =object.getInt("paidAmount");
                Log.e(TAG, "parseTripChart: seatLabel"+tripChart.seatLabel );

                tripChart.status = object.getString("status");
                Log.e(TAG, "parseTripChart: status"+tripChart.status );

                tripChart.tripChartCode = object.getString("tripChartCode");
                Log.e(TAG, "parseTripChart: tripChartCode"+tripChart.tripChartCode );


                tripChartList.add(tripChart);
            }
        }
        return tripChartList;
    }

    /**
     * Both name and _id are required; either one missing throws.
     */
    private BusType parseBusType(JSONObject busTypeobj) throws JSONException {
        BusType busType = new BusType();
        busType.name = busTypeobj.getString("name");
        Log.e(TAG, "parseBusType: "+busType._id );

        busType._id = busTypeobj.getString("_id");
        Log.e(TAG, "parseBusType: "+busType._id );

        return busType;
    }

    /**
     * name, address, city, state and time are all required. time is read as a long, so a numeric
     * string is also accepted.
     */
    private DropPoint parseDropPoint(JSONObject dropPointobj) throws JSONException {

        DropPoint dropPoint = new DropPoint();
        dropPoint.name = dropPointobj.getString("name");
        Log.e(TAG, "parseDropPoint: "+dropPoint.name );

        dropPoint.address = dropPointobj.getString("address");
        Log.e(TAG, "parseDropPoint: "+dropPoint.address );

        dropPoint.city = dropPointobj.getString("city");
        dropPoint.state = dropPointobj.getString("state");
        Log.e(TAG, "parseDropPoint: "+dropPoint.city );

        dropPoint.time = dropPointobj.getLong("time");
        Log.e(TAG, "parseDropPoint: "+dropPoint.time );

        return dropPoint;
    }

    /**
     * Same required keys and coercion as parseDropPoint, filling a BoardingPoint instead.
     */
    private BoardingPoint parseBoardingPoint(JSONObject boardingpointobj) throws JSONException {

        BoardingPoint boardingPoint = new BoardingPoint();

        boardingPoint.name = boardingpointobj.getString("name");
        Log.e(TAG, "parseBoardingPoint :name: "+boardingPoint.name );

        boardingPoint.address = boardingpointobj.getString("address");
        Log.e(TAG, "parseBoardingPoint :address: "+boardingPoint.address );

        boardingPoint.city = boardingpointobj.getString("city");
        boardingPoint.state = boardingpointobj.getString("state");
        Log.e(TAG, "parseBoardingPoint: city"+boardingPoint.city );

        boardingPoint.time = boardingpointobj.getLong("time");
        Log.e(TAG, "parseBoardingPoint: time"+boardingPoint.time );

        return boardingPoint;
    }

}
