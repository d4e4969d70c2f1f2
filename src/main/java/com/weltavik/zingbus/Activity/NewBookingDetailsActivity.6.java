package com.weltavik.zingbus.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.razorpay.PaymentResultWithDataListener;
import com.weltavik.zingbus.Model.BookingConfirmed.BookingConfirmedData;
import com.weltavik.zingbus.Model.BookingPostData;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Booking details screen. It posts the booking, hands paid bookings to Razorpay and shows the
 * confirmation for free ones. The static views and data are read and written from outside this
 * class, so their values outlive this instance.
 */
public class NewBookingDetailsActivity extends AppCompatActivity implements PaymentResultWithDataListener {
    public static EditText et_booking_number;
    public static TextView tv_total_fare, tv_total_seat, tv_total_payable;
    public static Button bt_book_now;

    public static
    CheckBox checkBox2;
    private String order;
    private String booking_number = "";
    private String booking_mail = "";
    public static BookingConfirmedData bookingConfirmedData;
    private ProgressDialog progressDialog = null;
    /**
     * Sent as isWhatsAppEnabled in every booking body.
     */
    boolean whatsapp = true;
    public static PriceData priceObject;

    /**
     * Posts the booking without a ZingCash-specific flow. Paid bookings continue to payment and
     * free ones continue to the afterbooking lookup.
     */
    private void createBookingApi(JSONObject requestBody) throws JSONException {
        Log.e("TAG", "createBookingApi: " + requestBody.toString());

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.ticketing.example/v1/booking", requestBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    Log.e("TAG", "onResponse:-------check " + response);
                    String statusCode = response.getString("statusCode");
                    // The dialog is closed first, before any parsing. The isFinishing check keeps
                    // dismiss away from an activity that is going away.
                    if (!isFinishing() && progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (statusCode.equalsIgnoreCase("ok")) {
                        JSONObject data = new JSONObject(response.getString("data"));

                        // The statusCode is still "ok" here, but no booking was made. Only the
                        // server's details are shown and the screen stays open.
                        if (data.has("limitExceeded")) {
                            Toast.makeText(NewBookingDetailsActivity.this, "" + data.getString("details"), Toast.LENGTH_LONG).show();
                        } else {
                            // A positive payable total goes to payment with the order the server
                            // created. Zero or less means nothing is left to pay, so the booking
                            // is checked with the afterbooking lookup instead.
                            if (priceObject.totalPayablePrice > 0) {
                                order = data.getString("order");
                                String sessionId = data.getString("sessionId");
                                // Session and PNR are stored before payment starts because
                                // hitPNRLogin sends StaticFields.session as X-SESSION and builds
                                // its URL from StaticFields.pnr.
                                StaticFields.session = sessionId;
                                StaticFields.pnr = data.getString("bookingCode");
                                UsedMethods.getCurrentMillies();
                                startPayment(sessionId, order, booking_number, booking_mail, priceObject.totalPayablePrice);
                            } else {
                                StaticFields.pnr = data.getString("bookingCode");
                                String sessionId = data.getString("sessionId");
                                StaticFields.session = sessionId;
                                String bookingStatus = data.getString("bookingStatus");
                                // On the free path, the lookup runs only for a CONFIRMED status.
                                // Any other status goes to the failure screen.
                                if (bookingStatus.equalsIgnoreCase("CONFIRMED")) {
                                    String booking_url = "https://www.ticketing.example/v1/user/afterbooking?pnr=" + StaticFields.pnr;
                                    Log.e("TAG", "onResponse:booking_url " + booking_url);
                                    hitPNRLogin(booking_url);
                                } else {
                                    Log.e("TAG", "onResponse:bookingStatus " + bookingStatus);
                                    openpaymentFailed();
                                }

                            }
                        }
                    } else {
                        // A non-ok status rebuilds this screen through recreate(), which returns
                        // the form to its starting state.
                        Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
                        recreate();
                    }
                } catch (Exception e) {
                    if (!isFinishing() && progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Log.e("JSON Exception", "onResponse: " + e.toString());
                    Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    if (!isFinishing() && progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Log.e("Error Response", "onErrorResponse: creating booking" + error.toString());
                    Toast.makeText(getApplicationContext(), "Something went wrong try again ", Toast.LENGTH_LONG).show();
                    // Clearing the task leaves Home as the only screen. The shared seat selections
                    // are then emptied, so the next booking does not reuse them.
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    BookSeatsActivity.selectedSeatNumber.clear();
                    StaticFields.seatChartIdList.clear();
                    BookSeatsActivity.seatChartPriceArrayList.clear();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Try Again", Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer " + StaticFields.token);
                // Volley asks for headers on each attempt, so the retry carries a fresh trace id
                // rather than the first one.
                String traceId = "B2CANDROID-" + UUID.randomUUID().toString();
                params.put("X-TRACE-ID", traceId);
                return params;
            }
        };
        int socketTimeout = 0;
        // A timeout of 0 reaches the connection as no limit, so the call waits until the server
        // answers or the socket fails. One retry is allowed, and the multiplier of 1 keeps the
        // retried timeout at 0.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 1, 1);
        jsonObjectRequest.setRetryPolicy(retryPolicy);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Same endpoint and headers as createBookingApi. It also refreshes the fare and seat totals on
     * screen before branching.
     */
    private void createBookingApiZingCash(JSONObject requestBody) throws JSONException {

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.ticketing.example/v1/booking", requestBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String statusCode = response.getString("statusCode");
                    if (!isFinishing() && progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Unlike createBookingApi, this path has no limitExceeded check. On the free
                    // branch it calls the afterbooking lookup without reading bookingStatus.
                    if (statusCode.equalsIgnoreCase("ok")) {
                        // The (int) cast drops the fraction, so 499.75 is shown as "₹ 499".
                        tv_total_fare.setText("\u20B9 " + (int) priceObject.totalPayablePrice);
                        tv_total_seat.setText(BookSeatsActivity.selectedSeatNumber.size() + " Seat");
                        tv_total_payable.setText("\u20B9 " + (int) priceObject.totalPayablePrice);
                        bt_book_now.setText("Proceed to Pay");
                        if (priceObject.totalPayablePrice > 0) {
                            JSONObject data = new JSONObject(response.getString("data"));
                            order = data.getString("order");
                            String sessionId = data.getString("sessionId");
                            StaticFields.session = sessionId;
                            StaticFields.pnr = data.getString("bookingCode");
                            UsedMethods.getCurrentMillies();
                            startPayment(sessionId, order, booking_number, booking_mail, priceObject.totalPayablePrice);
                        } else {
                            JSONObject data = new JSONObject(response.getString("data"));
                            String sessionId = data.getString("sessionId");
                            StaticFields.session = sessionId;
                            StaticFields.pnr = data.getString("bookingCode");
                            String booking_url = "https://www.ticketing.example/v1/user/afterbooking?pnr=" + StaticFields.pnr;
                            if (!isFinishing() && progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            hitPNRLogin(booking_url);
                        }
                    } else {
                        if (!isFinishing() && progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
                        recreate();
                    }
                } catch (Exception e) {
                    if (!isFinishing() && progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Log.e("JSON Exception", "onResponse: " + e.toString());
                    Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // The isShowing check also skips dismiss when the dialog was already closed.
                    if (!NewBookingDetailsActivity.this.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Log.e("ERROR Response", "onErrorResponse: creating booking" + error.toString());
                    Toast.makeText(getApplicationContext(), "Something went wrong try again ", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    BookSeatsActivity.selectedSeatNumber.clear();
                    StaticFields.seatChartIdList.clear();
                    BookSeatsActivity.seatChartPriceArrayList.clear();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Try Again", Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer " + StaticFields.token);
                String traceId = "B2CANDROID-" + UUID.randomUUID().toString();
                params.put("X-TRACE-ID", traceId);
                return params;
            }
        };
        int socketTimeout = 0;
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 1, 1);
        jsonObjectRequest.setRetryPolicy(retryPolicy);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Looks up the booking by PNR and opens the confirmation screen when it is CONFIRMED.
     */
    private void hitPNRLogin(String urlPNR) {
        Log.e("TAG", "hitPNRLogin: " + urlPNR);
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlPNR, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("TAG", "hitPNRLogin: " + response);
                if (!isFinishing() && progressDialog != null) {
                    progressDialog.dismiss();
                }
                try {
                    JSONObject obj = new JSONObject(response);
                    String status = obj.getString("statusCode");
                    if (status.equalsIgnoreCase("ok")) {
                        JSONArray jsonArray = new JSONArray(obj.getString("data"));
                        if (jsonArray.length() > 0) {
                            // Only the first entry of the data array is read. An empty array, a
                            // non-ok status or a parse failure leaves the user on this screen with
                            // no message.
                            JSONObject dataObject = jsonArray.getJSONObject(0);
                            try {
                                bookingConfirmedData = parseBookingConfirmation(dataObject);
                                // The confirmation screen opens only for CONFIRMED. Any other
                                // status is ignored.
                                if (bookingConfirmedData.status.equalsIgnoreCase("CONFIRMED")) {
                                    Intent intent = new Intent(getApplicationContext(), BookingComfirmedActivity.class);
                                    startActivity(intent);
                                }

                            } catch (Exception e) {
                                Log.e("JSON Exception", "onResponse: " + e.toString());

                            }
                        }

                    }
                } catch (Exception e) {
                    Log.e("Exception", "exception: " + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    if (!isFinishing() && progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(getApplicationContext(), "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show();
                    // A failed lookup is treated as a failed payment, even though the booking call
                    // itself succeeded.
                    openpaymentFailed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {

            @Override
            public HashMap<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                // This request sends no Authorization header. It relies only on the session id
                // saved from the create-booking response.
                headers.put("X-SESSION", StaticFields.session);
                String traceId = "B2CANDROID-" + UUID.randomUUID().toString();
                headers.put("X-TRACE-ID", traceId);
                return headers;
            }
        };
        int socketTimeout = 0;
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 1, 1);
        stringRequest.setRetryPolicy(retryPolicy);
        queue.add(stringRequest);

    }

    /**
     * Builds the create-booking body from bookingPostData, the current WhatsApp flag and the
     * ZingCash checkbox.
     */
    private JSONObject getBookingJSON(BookingPostData bookingPostData) throws JSONException {
        JSONObject bookJson = new JSONObject();
        bookJson.put("tripId", bookingPostData.tripId);
        bookJson.put("fromCity", bookingPostData.fromCity);
        bookJson.put("toCity", bookingPostData.toCity);
        bookJson.put("mobileNo", bookingPostData.mobileNo);
        bookJson.put("email", bookingPostData.email);
        bookJson.put("fromStationId", bookingPostData.fromStationId);
        bookJson.put("toStationId", bookingPostData.toStationId);
        JSONArray seatArray = new JSONArray();


        for (int i = 0; i < bookingPostData.seatsToBook.size(); i++) {
            JSONObject seatJson = new JSONObject();
            seatJson.put("name", bookingPostData.seatsToBook.get(i).name);
            seatJson.put("age", bookingPostData.seatsToBook.get(i).age);
            seatJson.put("gender", bookingPostData.seatsToBook.get(i).gender);
            seatJson.put("seatChartId", bookingPostData.seatsToBook.get(i).seatChartId);
            seatJson.put("seatAmount", priceObject.totalPayablePrice);
            seatArray.put(seatJson);
        }

        bookJson.put("seatsToBook", seatArray);
        bookJson.put("paymentType", bookingPostData.paymentType);
        bookJson.put("couponCode", bookingPostData.couponCode);
        bookJson.put("scheduleId", bookingPostData.scheduleId);
        bookJson.put("isWhatsAppEnabled", whatsapp);
        // The consent time is taken when the body is built, not when the user ticked the option.
        bookJson.put("whatsAppConsentDate", UsedMethods.getCurrentMillies());
        bookJson.put("useZingCash", checkBox2.isChecked());
        // couponCode must not be null, because equals would throw. An empty string means no coupon
        // and sets useCouponCode to false.
        if (bookingPostData.couponCode.equals("")) {
            bookJson.put("useCouponCode", false);
        } else {
            bookJson.put("useCouponCode", true);
        }

        return bookJson;
    }

    /**
     * Passes only when the text is at least lengthNumberValidation characters long and holds only
     * ASCII letters and digits. With a length of 10, "98765 4321" fails on the space and
     * "+919876543210" fails on the plus sign. Longer input and letters still pass.
     */
    private boolean checkNumberValidation(String etPassengerDetailsMobileNo, int lengthNumberValidation, String s) {
        Pattern specialCharpatternnumber1 = Pattern.compile("[^A-Za-z0-9]");
        boolean specialchatcontains = specialCharpatternnumber1.matcher(etPassengerDetailsMobileNo).find();
        // Both failures show the same message s and ask for focus on et_booking_number, whichever
        // field was checked.
        if (etPassengerDetailsMobileNo.length() < lengthNumberValidation) {
            Toast.makeText(NewBookingDetailsActivity.this, s, Toast.LENGTH_SHORT).show();
            et_booking_number.setFocusable(true);
            return false;
        } else if (specialchatcontains) {
            Toast.makeText(NewBookingDetailsActivity.this, s, Toast.LENGTH_SHORT).show();
            et_booking_number.setFocusable(true);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only the exact empty string is rejected. A value of "  " passes, and null would throw.
     */
    private boolean checkStringValidation(String user_mail, String s) {

        if (user_mail.equalsIgnoreCase("")) {
            Toast.makeText(NewBookingDetailsActivity.this, s, Toast.LENGTH_SHORT).show();
            return false;

        } else {
            return true;
        }

    }

}
