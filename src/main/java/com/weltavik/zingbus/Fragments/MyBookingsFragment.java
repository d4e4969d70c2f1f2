/*
 * Shows the signed-in user's bus bookings in a list with two tabs, upcoming and past, backed by
 * lists held in StaticFields. When the host activity is created fresh, the fragment checks for a
 * stored token, takes the cached lists, opens whichever tab has entries and wires the tab,
 * book-now and chat buttons. hitHistoryUrl fetches bookings with a bearer token and turns each
 * JSON entry into a BookingHistoryData through the parse helpers. It then splits the bookings by
 * boarding and drop times, writes the new lists back to StaticFields and redraws. The fragment
 * fields are assigned the same list objects as the static fields, so a clear on one is seen
 * through the other.
 */
package com.weltavik.zingbus.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.weltavik.zingbus.activity.HomeActivity;
import com.weltavik.zingbus.activity.LoginActivity;
import com.weltavik.zingbus.activity.SplashActivity;
import com.weltavik.zingbus.adapter.FragmentBookingHAdapter;
import com.weltavik.zingbus.Model.BookingConfirmed.BoardingPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.BusType;
import com.weltavik.zingbus.Model.BookingConfirmed.DropPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.Price;
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart;
import com.weltavik.zingbus.Model.BookingHistoryData;
import com.weltavik.zingbus.Model.ChangePoint;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.FirebaseHelper;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are looked up in onViewCreated, and data and listeners are set up in onActivityCreated.
 * The framework calls the first before the second, so every view reference is set before any list
 * or listener uses it.
 */
public class MyBookingsFragment extends Fragment {

    /**
     * Tag for the error-level logs written by the parse helpers.
     */
    private final static String TAG = MyBookingsFragment.class.getName();
    private ListView ll_booking_results;
    private ProgressDialog progressDialog = null;
    /**
     * Working copies of the full, upcoming and past lists. onActivityCreated and hitHistoryUrl
     * replace them with the StaticFields lists, and the tab listeners read whatever was last
     * assigned here.
     */
    List<BookingHistoryData> bookingHistoryDataList = new ArrayList<>();
    List<BookingHistoryData> upcomingList = new ArrayList<>();
    List<BookingHistoryData> pastList = new ArrayList<>();
    private TextView bt_uppcoming;
    private LinearLayout ll_toggle;
    private RelativeLayout iv_no_bookings;
    private TextView bt_past;
    /**
     * Starts true, is set false in onSaveInstanceState and is restored from the "state" key when
     * the fragment is recreated.
     */
    boolean sscreen_state = true;
    private TextView tv_book_now;
    FloatingActionButton fab_whatsapp_chat;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the inflated view to the fragment machinery; attaching it
        // here as well would add the view twice.
        return inflater.inflate(R.layout.a_my_bookings_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressDialog = new ProgressDialog(getContext());
        ll_booking_results = (ListView) view.findViewById(R.id.ll_booking_results);
        bt_uppcoming = (TextView) view.findViewById(R.id.bt_current);
        ll_toggle = (LinearLayout) view.findViewById(R.id.toggle);
        iv_no_bookings = (RelativeLayout) view.findViewById(R.id.iv_no_bookings);
        bt_past = (TextView) view.findViewById(R.id.bt_history);
        tv_book_now = (TextView) view.findViewById(R.id.tv_book_now);
        fab_whatsapp_chat = view.findViewById(R.id.fab_whatsapp_chat);

        // Starts with the empty-state panel hidden and the tab toggle shown; onActivityCreated
        // then decides whether the list or the empty panel appears.
        iv_no_bookings.setVisibility(View.GONE);
        ll_toggle.setVisibility(View.VISIBLE);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A non-null bundle means the fragment is being recreated after onSaveInstanceState. The
        // app then restarts at the splash screen, and none of the listeners below are attached.
        if (savedInstanceState != null) {
            sscreen_state = savedInstanceState.getBoolean("state");
            startActivity(new Intent(getContext(), SplashActivity.class));
        } else {

            // The token is read from the "myapp" preferences. The default "data" marks a missing
            // token, which the next check compares case-insensitively.
            StaticFields.token = getContext().getSharedPreferences("myapp", Context.MODE_PRIVATE).getString("idToken", "data");
            if(StaticFields.token.equalsIgnoreCase("data")){
                // Without a token, the login screen opens and the host activity finishes. The
                // fields keep their initial empty lists, and the tab selection below still runs.
                startActivity(new Intent(getContext(), LoginActivity.class));
                getActivity().finish();
            }else{
                // The fields take the same list objects as StaticFields, not copies, so a later
                // clear of a static list also empties the matching field.
                bookingHistoryDataList = StaticFields.bookingHistoryDataList;
                upcomingList = StaticFields.upcomingList;
                pastList = StaticFields.pastList;
            }

            // Chooses a tab: upcoming if the static upcoming list has entries, otherwise past if
            // pastList has entries, otherwise the list is hidden. For example, 0 upcoming and 3
            // past opens the past tab. The upcoming test reads StaticFields directly, while the
            // past tests read the field.
            if (StaticFields.upcomingList != null) {
                if (StaticFields.upcomingList.size() > 0) {
                    // The selected tab gets the filled drawable and white text, and the other gets
                    // the bordered drawable and purple text. The click listeners swap the same
                    // pair of styles.
                    bt_uppcoming.setSelected(true);
                    bt_uppcoming.setBackgroundResource(R.drawable.twocorner_purple_left);
                    bt_uppcoming.setTextColor(getResources().getColor(R.color.white));
                    bt_past.setBackgroundResource(R.drawable.twocorner_purple_right_border);
                    bt_past.setTextColor(getResources().getColor(R.color.purple));
                    showBookings(StaticFields.upcomingList, "UPCOMMING");
                    if (pastList != null) {
                        if (pastList.size() > 0) {
                            ll_toggle.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (pastList != null) {
                    if (pastList.size() > 0) {
                        bt_past.setSelected(true);
                        bt_past.setBackgroundResource(R.drawable.twocorner_purple_right);
                        bt_past.setTextColor(getResources().getColor(R.color.white));
                        bt_uppcoming.setBackgroundResource(R.drawable.twocorner_purple_left_border);
                        bt_uppcoming.setTextColor(getResources().getColor(R.color.purple));
                        showBookings(pastList, "PAST");
                    } else {
                        ll_booking_results.setVisibility(View.GONE);
                    }
                } else {
                    ll_booking_results.setVisibility(View.GONE);
                }
            } else if (pastList != null) {
                // When the static upcoming list is null, the past tab is marked selected but keeps
                // the styling set in the layout.
                if (pastList.size() > 0) {
                    bt_past.setSelected(true);
                    showBookings(pastList, "PAST");
                } else {
                    ll_booking_results.setVisibility(View.GONE);
                }
            } else {
                // Only this branch, where both lists are null, reveals the empty-state panel; the
                // other hide paths leave it hidden.
                ll_booking_results.setVisibility(View.GONE);
                iv_no_bookings.setVisibility(View.VISIBLE);
                ll_booking_results.setVisibility(View.GONE);
            }


            // Each tab tap logs an analytics event, restyles both tabs and rebuilds the adapter
            // from the current field. A list replaced by hitHistoryUrl is therefore picked up on
            // the next tap. An empty or null list shows the empty-state panel instead.
            bt_uppcoming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FirebaseHelper.view_upcoming_booking();
                    bt_uppcoming.setBackgroundResource(R.drawable.twocorner_purple_left);
                    bt_uppcoming.setTextColor(getResources().getColor(R.color.white));
                    bt_past.setBackgroundResource(R.drawable.twocorner_purple_right_border);
                    bt_past.setTextColor(getResources().getColor(R.color.purple));
                    if (upcomingList != null) {
                        if (upcomingList.size() > 0) {
                            ll_booking_results.setVisibility(View.VISIBLE);
                            iv_no_bookings.setVisibility(View.GONE);
                            FragmentBookingHAdapter fragmentBookingHAdapter = new FragmentBookingHAdapter(getContext(), upcomingList, "UPCOMING");
                            ll_booking_results.setAdapter(fragmentBookingHAdapter);
                        } else {
                            iv_no_bookings.setVisibility(View.VISIBLE);
                            ll_booking_results.setVisibility(View.GONE);
                        }
                    } else {
                        ll_booking_results.setVisibility(View.GONE);
                        iv_no_bookings.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Mirrors the upcoming listener, using pastList and passing "PAST" as the adapter
            // heading.
            bt_past.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FirebaseHelper.view_past_booking();
                    bt_past.setBackgroundResource(R.drawable.twocorner_purple_right);
                    bt_past.setTextColor(getResources().getColor(R.color.white));
                    bt_uppcoming.setBackgroundResource(R.drawable.twocorner_purple_left_border);
                    bt_uppcoming.setTextColor(getResources().getColor(R.color.purple));
                    if (pastList != null) {
                        if (pastList.size() > 0) {
                            ll_booking_results.setVisibility(View.VISIBLE);
                            iv_no_bookings.setVisibility(View.GONE);
                            FragmentBookingHAdapter fragmentBookingHAdapter = new FragmentBookingHAdapter(getContext(), pastList, "PAST");
                            ll_booking_results.setAdapter(fragmentBookingHAdapter);
                        } else {
                            ll_booking_results.setVisibility(View.GONE);
                            iv_no_bookings.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ll_booking_results.setVisibility(View.GONE);
                        iv_no_bookings.setVisibility(View.VISIBLE);
                    }
                }
            });
            tv_book_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP returns to an existing HomeActivity in the task and
                    // closes the activities above it, instead of stacking a new one on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            fab_whatsapp_chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The analytics calls sit in their own try block, so a failure in any of the
                    // three SDKs does not stop the chat from opening. Each SDK gets the same event
                    // name and mobile_number value.
                    try{
                        Bundle params = new Bundle();
                        params.putString("mobile_number",""+StaticFields.userMobile);
                        FirebaseAnalytics.getInstance(getContext()).logEvent("initiate_whatsapp_chat", params);

                        Properties properties = new Properties();
                        properties.addAttribute("mobile_number",""+StaticFields.userMobile);
                        MoEHelper.getInstance(getContext()).trackEvent("initiate_whatsapp_chat", properties);

                        Map<String, Object> eventValue = new HashMap<String, Object>();
                        eventValue.put("mobile_number", ""+StaticFields.userMobile);
                        // This SDK is handed the application context obtained from FacebookSdk
                        // rather than the fragment's context.
                        AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(), "initiate_whatsapp_chat", eventValue);
                    }catch (Exception e){e.printStackTrace();}
                    try {
                        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                        whatsappIntent.setType("text/plain");
                        whatsappIntent.setPackage("com.whatsapp");
                        // The chat opens through ACTION_VIEW on the web send link, which the
                        // installed app or a browser can handle. If nothing can handle it, the
                        // exception is caught and printed.
                        Intent openWhatsappIntent = new Intent(Intent.ACTION_VIEW);
                        openWhatsappIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=910000000000"));
                        startActivity(openWhatsappIntent);
                    } catch (Exception e) { e.printStackTrace(); }
                }
            });
        }
    }

    /**
     * Shows the list and installs a fresh adapter for the given bookings, passing heding to the
     * adapter unchanged. It does not touch the empty-state panel or the tab styles; callers set
     * those.
     */
    private void showBookings(List<BookingHistoryData> bookingListData, String heding) {
        ll_booking_results.setVisibility(View.VISIBLE);
        FragmentBookingHAdapter fragmentBookingHAdapter = new FragmentBookingHAdapter(getContext(), bookingListData, heding);
        ll_booking_results.setAdapter(fragmentBookingHAdapter);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        sscreen_state = false;
        // Saving always stores false under "state". It is the presence of the bundle, not this
        // value, that sends onActivityCreated to the splash screen.
        outState.putBoolean("state", false);
    }

    /**
     * Sends a GET to URL with IdToken as a bearer token. On an "ok" status it rebuilds the static
     * and field lists and redraws the tabs. Volley delivers the listeners on the main thread, so
     * the view calls inside them are allowed.
     */
    private void hitHistoryUrl(final String URL, final String IdToken) {
        // A new RequestQueue, bound to the host activity, is created on each call.
        RequestQueue queue = Volley.newRequestQueue(getActivity());
        StringRequest postRequest = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any exception from parsing or view updates is caught below and ignored,
                        // so a malformed body leaves the screen as it was.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Any status other than "ok" leaves the lists and views as they were;
                            // the "expired" branch does nothing either.
                            String statusCode = jsonObject.getString("statusCode");
                            if (statusCode.equalsIgnoreCase("ok")) {
                                // data is read as a string and parsed again, which accepts both an
                                // embedded array and an array encoded as text.
                                JSONArray resArray = new JSONArray(jsonObject.getString("data"));
                                // An empty array nulls all three static lists below but leaves the
                                // fragment fields and views alone, so the screen keeps showing the
                                // earlier bookings.
                                if (resArray.length() > 0) {
                                    // Clearing the old static list also empties any fragment field
                                    // that shares it, before the new list replaces it.
                                    if (StaticFields.bookingHistoryDataList != null) {
                                        StaticFields.bookingHistoryDataList.clear();
                                    }
                                    List<BookingHistoryData> listData = new ArrayList<>();
                                    List<BookingHistoryData> listDataUpcomming = new ArrayList<>();
                                    List<BookingHistoryData> listDataPast = new ArrayList<>();
                                    for (int i = 0; i < resArray.length(); i++) {
                                        JSONObject jsonObjectData = resArray.getJSONObject(i);
                                        BookingHistoryData bookingHistoryData = null;

                                        // A booking whose JSON lacks a required key or has a wrong
                                        // type throws and is skipped, so one bad entry does not
                                        // drop the rest. listData keeps the server's order.
                                        try {
                                            bookingHistoryData = parseBookingConfirmation(jsonObjectData);
                                            listData.add(bookingHistoryData);
                                        } catch (Exception e) {// do nothing
                                        }
                                    }
                                    StaticFields.bookingHistoryDataList = listData;
                                    if (StaticFields.upcomingList != null) {
                                        StaticFields.upcomingList.clear();
                                    }
                                    if (StaticFields.pastList != null) {
                                        StaticFields.pastList.clear();
                                    }
                                    // Not yet boarded -> future, boarded but not dropped -> ongoing, else past
                                    List<BookingHistoryData> listDataUpcommingFuture = new ArrayList<>();
                                    for (int i = 0; i < StaticFields.bookingHistoryDataList.size(); i++) {

                                        // The clock is read again for each booking. With now =
                                        // 1000: boarding at 1500 goes to future; boarding at 800
                                        // with drop at 1200 is ongoing; boarding at 500 with drop
                                        // at 900 is past. A drop time equal to now counts as past.
                                        long currentMilllis = UsedMethods.getCurrentMillies();
                                        if (StaticFields.bookingHistoryDataList.get(i).boardingPoint.time > currentMilllis) {
                                            listDataUpcommingFuture.add(StaticFields.bookingHistoryDataList.get(i));
                                        } else {
                                            if (StaticFields.bookingHistoryDataList.get(i).dropPoint.time > currentMilllis) {
                                                listDataUpcomming.add(StaticFields.bookingHistoryDataList.get(i));
                                            } else {
                                                listDataPast.add(StaticFields.bookingHistoryDataList.get(i));
                                            }
                                        }
                                    }
                                    // The upcoming list holds ongoing trips in server order, then
                                    // future trips in server order; for example, ongoing [A] and
                                    // future [B, C] give [A, B, C].
                                    if(listDataUpcommingFuture.size()>0){
                                        listDataUpcomming.addAll(listDataUpcommingFuture);
                                    }
                                    StaticFields.upcomingList = listDataUpcomming;
                                    StaticFields.pastList = listDataPast;
                                    // The fields take the new list objects, so the tab listeners
                                    // pick up this result.
                                    upcomingList = StaticFields.upcomingList;
                                    pastList = StaticFields.pastList;
                                    // Applies the same tab choice as onActivityCreated to the new
                                    // lists. After the split neither list is null, so only the
                                    // non-null branches can run here.
                                    if (StaticFields.upcomingList != null) {
                                        if (StaticFields.upcomingList.size() > 0) {
                                            bt_uppcoming.setSelected(true);
                                            bt_uppcoming.setBackgroundResource(R.drawable.twocorner_purple_left);
                                            bt_uppcoming.setTextColor(getResources().getColor(R.color.white));
                                            bt_past.setBackgroundResource(R.drawable.twocorner_purple_right_border);
                                            bt_past.setTextColor(getResources().getColor(R.color.purple));
                                            showBookings(StaticFields.upcomingList, "UPCOMMING");
                                            if (pastList != null) {
                                                if (pastList.size() > 0) {
                                                    ll_toggle.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        } else if (pastList != null) {
                                            if (pastList.size() > 0) {
                                                bt_past.setSelected(true);
                                                bt_past.setBackgroundResource(R.drawable.twocorner_purple_right);
                                                bt_past.setTextColor(getResources().getColor(R.color.white));
                                                bt_uppcoming.setBackgroundResource(R.drawable.twocorner_purple_left_border);
                                                bt_uppcoming.setTextColor(getResources().getColor(R.color.purple));
                                                showBookings(pastList, "PAST");
                                            } else {
                                                ll_booking_results.setVisibility(View.GONE);
                                            }
                                        } else {
                                            ll_booking_results.setVisibility(View.GONE);
                                        }
                                    } else if (pastList != null) {
                                        if (pastList.size() > 0) {
                                            bt_past.setSelected(true);
                                            showBookings(pastList, "PAST");
                                        } else {
                                            ll_booking_results.setVisibility(View.GONE);
                                        }
                                    } else {
                                        ll_booking_results.setVisibility(View.GONE);
                                        iv_no_bookings.setVisibility(View.VISIBLE);
                                        ll_booking_results.setVisibility(View.GONE);
                                    }
                                } else {
                                    StaticFields.bookingHistoryDataList = null;
                                    StaticFields.upcomingList = null;
                                    StaticFields.pastList = null;
                                }
                            } else if(statusCode.equalsIgnoreCase("expired")){

                            }
                        } catch (Exception e) {// do nothing
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Network and HTTP errors are ignored, and the screen keeps its current lists.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        )

        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Every attempt sends JSON content-type and accept headers plus the bearer token
                // captured from IdToken.
                HashMap<String, String> params1 = new HashMap<String, String>();
                params1.put("Content-Type", "application/json");
                params1.put("Accept", "application/json");
                params1.put("Authorization", "Bearer " + IdToken);
                return params1;
            }
        };
        // The arguments are the initial timeout in milliseconds (0), the retry count (1) and the
        // backoff multiplier (1), so a failed request is sent at most twice.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                (float) 1
        ));
        queue.add(postRequest);
    }

    /**
     * Reads five required price amounts. getDouble accepts numbers or numeric strings, and each
     * value is narrowed to float, dropping digits beyond float precision.
     */
    private Price parsePrice(JSONObject jsonObject) throws JSONException {
        Price distAndPrice = new Price();
        distAndPrice.totalPrice = (float) jsonObject.getDouble("totalPrice");
        distAndPrice.basePrice = (float) jsonObject.getDouble("basePrice");
        distAndPrice.gst = (float) jsonObject.getDouble("gst");
        distAndPrice.couponValue = (float) jsonObject.getDouble("couponValue");
        distAndPrice.paidAmount = (float) jsonObject.getDouble("paidAmount");

        return distAndPrice;
    }


    /**
     * All five keys are required. time is read as a long and later compared with
     * UsedMethods.getCurrentMillies() when bookings are split.
     */
    private BoardingPoint parseBoardingPoint(JSONObject jsonObject) throws JSONException {
        BoardingPoint boardingPoint = new BoardingPoint();
        boardingPoint.name = jsonObject.getString("name");
        boardingPoint.address = jsonObject.getString("address");
        boardingPoint.city = jsonObject.getString("city");
        boardingPoint.state = jsonObject.getString("state");
        boardingPoint.time = jsonObject.getLong("time");
        return boardingPoint;
    }

    /**
     * Same shape and rules as the boarding point. Its time is the second cut-off in the split,
     * separating ongoing trips from past ones.
     */
    private DropPoint parseDropPoint(JSONObject jsonObject) throws JSONException {
        DropPoint dropPoint = new DropPoint();
        dropPoint.name = jsonObject.getString("name");
        dropPoint.address = jsonObject.getString("address");
        dropPoint.city = jsonObject.getString("city");
        dropPoint.state = jsonObject.getString("state");
        dropPoint.time = jsonObject.getLong("time");
        return dropPoint;
    }

    /**
     * Builds one TripChart per element, in array order, and logs each element at error level. An
     * empty array gives an empty list. A missing key throws, and the caller's catch then skips the
     * whole booking.
     */
    private List<TripChart> bookingHistoryData(JSONArray jsonArray) throws JSONException {
        List<TripChart> bookingHistoryDataList = new ArrayList<>();
        if (jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Log.e(TAG, "bookingHistoryData: " + jsonObject.toString());
                TripChart bookingHistoryData = new TripChart();
                bookingHistoryData.id = jsonObject.getString("id");
                bookingHistoryData.gender = jsonObject.getString("gender");
                bookingHistoryData.name = jsonObject.getString("name");
                bookingHistoryData.seatLabel = jsonObject.getString("seatLabel");
                // getInt on a fractional amount keeps only the integer part, so 499.5 becomes 499;
                // parsePrice instead keeps amounts as floats.
                bookingHistoryData.paidAmount = jsonObject.getInt("paidAmount");
                bookingHistoryData.status = jsonObject.getString("status");
                bookingHistoryData.tripChartCode = jsonObject.getString("tripChartCode");
                bookingHistoryDataList.add(bookingHistoryData);
            }
        }
        return bookingHistoryDataList;
    }

    /**
     * Maps one booking object. Keys read with get* are required and throw JSONException if absent,
     * while returnJourneyCouponCode, demandSource and otaPartner are optional.
     */
    private BookingHistoryData parseBookingConfirmation(JSONObject jsonObject) throws JSONException {

        BookingHistoryData bookingConfirmationNew = new BookingHistoryData();
        bookingConfirmationNew.name = jsonObject.getString("name");
        bookingConfirmationNew.mobileNo = jsonObject.getLong("mobileNo");
        bookingConfirmationNew.email = jsonObject.getString("email");
        bookingConfirmationNew.bookingCode = jsonObject.getString("bookingCode");
        // Nested objects are read with getString and parsed again, which works whether the server
        // sends an object or its JSON text.
        bookingConfirmationNew.price = parsePrice(new JSONObject(jsonObject.getString("price")));
        bookingConfirmationNew.status = jsonObject.getString("status");
        bookingConfirmationNew.createdOn = jsonObject.getLong("createdOn");
        bookingConfirmationNew.boardingPoint = parseBoardingPoint(new JSONObject(jsonObject.getString("boardingPoint")));
        bookingConfirmationNew.dropPoint = parseDropPoint(new JSONObject(jsonObject.getString("dropPoint")));
        bookingConfirmationNew.departureDate = jsonObject.getLong("departureDate");
        bookingConfirmationNew.tripChart = bookingHistoryData(new JSONArray(jsonObject.getString("tripChart")));
        bookingConfirmationNew.transactionType = jsonObject.getString("transactionType");
        bookingConfirmationNew.id = jsonObject.getString("id");
        bookingConfirmationNew.returnCouponDescription = jsonObject.getString("returnCouponDescription");
        // When absent, returnJourneyCouponCode keeps the BookingHistoryData default, whereas the
        // next two fields fall back to an empty string.
        if (jsonObject.has("returnJourneyCouponCode"))
            bookingConfirmationNew.returnJourneyCouponCode = jsonObject.getString("returnJourneyCouponCode");
        if (jsonObject.has("demandSource"))
            bookingConfirmationNew.demandSource = jsonObject.getString("demandSource");
        else
            bookingConfirmationNew.demandSource = "";

        if (jsonObject.has("otaPartner"))
            bookingConfirmationNew.otaPartner = jsonObject.getString("otaPartner");
        else
            bookingConfirmationNew.otaPartner = "";

        // isVirtualTrip decides the shape of the rest. A direct trip has busType as an object. A
        // virtual trip has busType as an array and also carries a change point and a second-leg
        // booking.
        bookingConfirmationNew.isVirtualTrip = jsonObject.getBoolean("isVirtualTrip");

        if (!bookingConfirmationNew.isVirtualTrip) {
            bookingConfirmationNew.busType = parsebusType(new JSONObject(jsonObject.getString("busType")));
            // A direct trip has all second-leg fields set to null.
            bookingConfirmationNew.secongBookingCode = null;
            bookingConfirmationNew.changePoint = null;
            bookingConfirmationNew.secongTripChart = null;
        }
        else{
            bookingConfirmationNew.changeStationStartDate = jsonObject.getLong("changeStationStartDate");
            bookingConfirmationNew.changeStationEndDate = jsonObject.getLong("changeStationEndDate");
            // Only the first bus type in the array is kept; an empty array throws, and the booking
            // is skipped.
            bookingConfirmationNew.busType = parsebusType(jsonObject.getJSONArray("busType").getJSONObject(0));
            bookingConfirmationNew.changePoint = parseChangePoint(new JSONObject(jsonObject.getString("changePoint")));
            JSONObject jsonObject1 = new JSONObject(jsonObject.getString("secondLegBooking") );
            // The second leg's tripChart must be a real JSON array, since getJSONArray is used
            // here instead of the string re-parse used for the first leg.
            bookingConfirmationNew.secongTripChart =bookingHistoryData(jsonObject1.getJSONArray("tripChart"));
            bookingConfirmationNew.secongBookingCode = jsonObject1.getString("bookingCode");
        }

        return bookingConfirmationNew;
    }

    /**
     * Reads name, address, city and time, all required. Unlike the boarding and drop points, there
     * is no state field. Each value is logged at error level.
     */
    private ChangePoint parseChangePoint(JSONObject jsonObject) throws JSONException {

        ChangePoint changePoint = new ChangePoint();

        changePoint.name = jsonObject.getString("name");
        Log.e(TAG, "parseChangePoint: "+ changePoint.name);

        changePoint.address = jsonObject.getString("address");
        Log.e(TAG, "parseChangePoint: "+ changePoint.name);

        changePoint.city = jsonObject.getString("city");
        Log.e(TAG, "parseChangePoint: city"+ changePoint.city);

        changePoint.time = jsonObject.getLong("time");
        Log.e(TAG, "parseChangePoint: time"+ changePoint.time);

        return changePoint;
    }


    /**
     * Reads name, _id, isAc and seatArrangementTypeId, all required, and logs each value under a
     * parseDropPoint label.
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
}
