/*
 * Runs a sign-in screen that works with a phone number and a one-time password, plus an image
 * carousel that scrolls by itself. Tapping the get-OTP button checks a ten-digit number and posts
 * it to the login endpoint. A good reply shows four single-digit boxes, starts a 60-second resend
 * countdown and records whether a referral code may be sent. Tapping login joins the four digits
 * and posts them to the same endpoint with the number, push token and referral code. On success
 * the returned token and customer id go into StaticFields and preferences, and the user's bookings
 * are fetched, parsed, split into upcoming and past lists, and HomeActivity opens.
 */
package com.weltavik.zingbus.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.weltavik.zingbus.adapter.SlidingImage_Adapter;
import com.weltavik.zingbus.Model.BookingConfirmed.BoardingPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.BusType;
import com.weltavik.zingbus.Model.BookingConfirmed.DropPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.Price;
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart;
import com.weltavik.zingbus.Model.BookingHistoryData;
import com.weltavik.zingbus.Model.ChangePoint;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.OtpTextWatcher;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the screen state in instance fields shared by the click listeners and Volley callbacks, so
 * mobileNo and reff must be set before hitLoginRequest reads them.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Log tag built from the class name; the get-OTP flow and the booking fetch both log under it.
     */
    private static final String TAG = LoginActivity.class.getCanonicalName();
    private static final int REQ_USER_CONSENT = 200;
    // initiate view's
    private LinearLayout rl_number = null, rl_have_referralcode = null, ll_Otp = null;
    /**
     * The four OTP boxes each hold one digit; the login click concatenates them in order one to
     * four to form the code.
     */
    private EditText et_otp_one = null, et_otp_two = null, et_otp_three = null, et_otp_four = null,et_mobile_no = null;
    private View vv_part = null;
    Button bt_login = null;
    TextView bt_resend = null;
    Button bt_get_otp = null;
    /**
     * Set only by the get-OTP click from the trimmed number field, then reused by resend, login
     * and the analytics calls after the booking fetch.
     */
    private String mobileNo = "";
    /**
     * Shown by the login click and dismissed by whichever callback ends the login chain, so it
     * stays up across both the login and the booking requests.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Static so every instance of this screen reuses one Volley queue, created lazily by
     * getRequestQueue.
     */
    private static RequestQueue sharedRequestQueue = null;
    /**
     * Drives the carousel auto-advance; created in init and cancelled in onDestroy so no more
     * ticks are posted once the screen is gone.
     */
    private Timer swipeTimer = null;
    private TextView tv_timer = null;
    /**
     * Static carousel pager and page counter, read by the Runnable in init that a background Timer
     * posts to the main thread.
     */
    private static ViewPager mPager;
    private static int currentPage = 0;
    /**
     * Set to IMAGES.length in init; currentPage wraps to zero once it reaches this value.
     */
    private static int NUM_PAGES = 0;
    /**
     * Drawables shown by the carousel, copied into ImagesArray in declaration order.
     */
    private static final Integer[] IMAGES = {R.drawable.a_new_sanitise_image, R.drawable.a_new_trac_image, R.drawable.a_new_crew_image};
    private ArrayList<Integer> ImagesArray = new ArrayList<Integer>();
    private EditText et_referralcode=null;
    private TextView iv_yes_referal=null;
    /**
     * True while the referral field is hidden; the referral toggle flips it and swaps the arrow
     * icon to match.
     */
    boolean yes = true;
    /**
     * Referral code sent with the login request; the login click fills it from the field only when
     * the server reported a referral as applicable.
     */
    String reff="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is forced right after the layout is inflated, so a rotation never rebuilds the
        // screen mid-login.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_login_layout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Initiate View's in Activity
        et_mobile_no = findViewById(R.id.et_mobile_no);
        bt_login = findViewById(R.id.bt_login);
        bt_resend = findViewById(R.id.bt_resend);
        bt_get_otp = findViewById(R.id.bt_get_otp);
        ll_Otp = findViewById(R.id.ll_Otp);
        tv_timer = findViewById(R.id.tv_timer);
        vv_part = findViewById(R.id.vv_part);
        rl_number = findViewById(R.id.rl_number);
        rl_have_referralcode = findViewById(R.id.rl_have_referralcode);
        et_referralcode = findViewById(R.id.et_referralcode);
        iv_yes_referal = findViewById(R.id.iv_yes_referal);
        et_otp_one = findViewById(R.id.et_otp_one);
        et_otp_two = findViewById(R.id.et_otp_two);
        et_otp_three = findViewById(R.id.et_otp_three);
        et_otp_four = findViewById(R.id.et_otp_four);
        mPager = (ViewPager) findViewById(R.id.viewPager1);
        // One dialog is reused for the whole login chain; it is shown in the login click and
        // dismissed in the response and error paths.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        // The screen always starts on the number step; the OTP panel appears only after requestOtp
        // gets a good reply.
        rl_number.setVisibility(View.VISIBLE);
        ll_Otp.setVisibility(View.GONE);

        // A referral code carried over from SplashActivity is pre-filled and shown, and yes is set
        // to false so the first toggle tap hides it rather than showing it.
        if(!android.text.TextUtils.isEmpty(SplashActivity.referal))
        {
            et_referralcode.setText(SplashActivity.referal);
            et_referralcode.setVisibility(View.VISIBLE);
            yes=false;

        }else {
            yes=true;
            reff="";
        }
        // Sets up the carousel and its repeating timer after the views are bound, because init
        // needs the pager and dot indicator views.
        init();
        Log.e(TAG, "setCrouselDalat:9 ");
        iv_yes_referal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Alternates the referral field between visible and gone, changing the trailing
                // icon to the "more" arrow while it is open and the "next" arrow while it is
                // closed.
                if(yes)
                {
                    yes=false;
                    iv_yes_referal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_purple_more, 0);
                    et_referralcode.setVisibility(View.VISIBLE);
                }
                else
                {
                    yes=true;
                    iv_yes_referal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_purple_next, 0);
                    et_referralcode.setVisibility(View.GONE);

                }

            }
        });
        bt_get_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before any check, so spaces around the number do not count toward its
                // length.
                mobileNo = et_mobile_no.getText().toString().trim();
                if (!mobileNo.equalsIgnoreCase("") && !mobileNo.equalsIgnoreCase(null)) {
                    // reject numbers made of a single repeated digit
                    int count = 0;
                    // Counts how many characters equal the first one; for 9999999999 the count
                    // reaches 10 and the number is refused.
                    char x = mobileNo.charAt(0);
                    for (int i = 0; i < mobileNo.length(); i++) {
                        if (mobileNo.charAt(i) == x) {
                            count++;
                        }
                    }
                    if (count == 10) {
                        Toast.makeText(getApplicationContext(), "All the no. can't be same", Toast.LENGTH_SHORT).show();

                    } else if (mobileNo.startsWith("0")) {
                        Toast.makeText(getApplicationContext(), "Mobile no. field should start with digit 6 or more  ", Toast.LENGTH_SHORT).show();
                    }
                    else if (mobileNo.startsWith("1")) {
                        Toast.makeText(getApplicationContext(), "Mobile no. field should start with digit 6 or more  ", Toast.LENGTH_SHORT).show();
                    }
                    else if (mobileNo.startsWith("2")) {
                        Toast.makeText(getApplicationContext(), "Mobile no. field should start with digit 6 or more  ", Toast.LENGTH_SHORT).show();
                    }
                    else if (mobileNo.startsWith("3")) {
                        Toast.makeText(getApplicationContext(), "Mobile no. field should start with digit 6 or more  ", Toast.LENGTH_SHORT).show();
                    }
                    else if (mobileNo.startsWith("4")) {
                        Toast.makeText(getApplicationContext(), "Mobile no. field should start with digit 6 or more  ", Toast.LENGTH_SHORT).show();
                    }
                    else if (mobileNo.startsWith("5")) {
                        Toast.makeText(getApplicationContext(), "Mobile no. field should start with digit 6 or more  ", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // checkValidation only sets a lower bound of ten characters; a shorter
                        // entry shows "Invalid Mobile No." and no request is sent.
                        if (checkValidation(mobileNo, 10, "Invalid Mobile No.")){
                            // The keyboard is hidden only when some view holds focus, because
                            // hiding needs that view's window token.
                            View view = getCurrentFocus();
                            if (view != null) {
                                Log.e("TAG", "afterTextChanged: close THREE");
                                InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                 }
                            // The same number is passed on and also kept in the mobileNo field for
                            // resend and login.
                            requestOtp(mobileNo);
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Enter Mobile number first", Toast.LENGTH_SHORT).show();
                }
            }
        });


        et_mobile_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String editTextInput = et_mobile_no.getText().toString();
                if (editTextInput.length() > 9) {
                    View view = getCurrentFocus();
                    if (view != null) {
                        Log.e("TAG", "afterTextChanged: close FOUR");
                        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }
        });

        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // REFERRAL_APPLICABLE is set to "no" by requestOtp when the server says a referral
                // may still be used; only then is the typed code sent, otherwise an empty string
                // goes out.
                if(StaticFields.REFERRAL_APPLICABLE.equals("no")){
                    reff=et_referralcode.getText().toString();
                }else{
                    reff="";
                }
                // Each box is trimmed before joining, so an empty box shortens the code and makes
                // the length check below fail.
                String otp_val =
                                et_otp_one.getText().toString().trim()+
                                et_otp_two.getText().toString().trim()+
                                et_otp_three.getText().toString().trim()+
                                et_otp_four.getText().toString().trim();


                // A code shorter than four characters shows "Enter Correct Otp"; otherwise the
                // dialog is shown before the request so it covers the whole login and booking
                // fetch.
                if (checkValidation(otp_val, 4, "Enter Correct Otp")) {
                    progressDialog.show();
                    hitLoginRequest(mobileNo, otp_val);
                }
            }
        });
        bt_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "Resending OTP" , Toast.LENGTH_SHORT).show();
                // Resends to the number captured by the last get-OTP click; the number field is
                // locked after the first send, so it cannot differ.
                requestOtp(mobileNo);
            }
        });

        // A delete key in boxes two, three or four clears all four boxes and moves focus back to
        // box one, so the code is always re-entered from the start. Returning false lets the key
        // event continue to its normal handling.
        et_otp_two.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_DEL) {
                    et_otp_two.setText("");
                    et_otp_one.setText("");
                    et_otp_three.setText("");
                    et_otp_four.setText("");
                    et_otp_one.requestFocus();
                }
                return false;
            }
        });
        et_otp_three.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_DEL) {
                    et_otp_two.setText("");
                    et_otp_one.setText("");
                    et_otp_three.setText("");
                    et_otp_four.setText("");
                    et_otp_one.requestFocus();
                }
                return false;
            }
        });
        et_otp_four.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_DEL) {
                    et_otp_two.setText("");
                    et_otp_one.setText("");
                    et_otp_three.setText("");
                    et_otp_four.setText("");
                    et_otp_one.requestFocus();
                }else{
                    View view1 = getCurrentFocus();
                    if (view1 != null) {
                        if(et_otp_four.getText().toString().trim().length() > 0 ) {
                            Log.e("TAG", "afterTextChanged: close TWO");
                            InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            mgr.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                        }
                    }
                  }
                return false;
            }
        });
    }

    /**
     * Posts the number, code, push token, fixed source tag and referral code to the login
     * endpoint. A token in the reply starts the booking fetch, which ends the chain; an error
     * reply ends it here.
     */
    private void hitLoginRequest(final String mobileNo, final String otp) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobileNo", mobileNo);
            jsonObject.put("otp", otp);
            jsonObject.put("FCMToken",StaticFields.FCM_TOKEN);
            jsonObject.put("source", "B2CANDROID");
            jsonObject.put("referralCode", reff);
            // The pre-filled referral from SplashActivity is cleared once it has been sent, so a
            // later visit to this screen does not show it again.
            SplashActivity.referal="";
            RequestQueue requestQueue = getRequestQueue();
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.travel-app.example/v1/login",
                    jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // A reply counts as a success only when statusCode is "ok" (any case) and
                        // a data field is present; data holds the session token.
                        if (response.getString("statusCode").equalsIgnoreCase("ok")) {
                            if(response.has("data")){
                                String idToken =  response.getString("data");
                                // signUpGift and cuid are required in a successful reply; if
                                // either is missing a JSONException jumps to the catch below,
                                // which only dismisses the dialog.
                                StaticFields.signUpGift =  response.getBoolean("signUpGift");
                                StaticFields.cuid =  response.getString("cuid") ;
                                StaticFields.token = idToken;
                                StaticFields.isLogegdIn = true;
                                // The token and customer id are written to the "myapp" preferences
                                // with apply, which returns before the write reaches disk; the
                                // token is also handed to ZingbusAppStorage.
                                SharedPreferences sharedPreferences =  getApplicationContext().getSharedPreferences("myapp", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("idToken", idToken);
                                new com.weltavik.zingbus.storage.ZingbusAppStorage().saveToken(idToken); // the token the API controllers read
                                editor.putString("cuid", response.getString("cuid"));
                                editor.apply();
                                try {
                                    MoEHelper.getInstance(LoginActivity.this).setUserAttribute("os", "Android");
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // The dialog stays visible on this path; hitIniialUrl dismisses it
                                // after the bookings are handled.
                                hitIniialUrl("https://www.travel-app.example/v1/user/booking", StaticFields.token);
                            } else if (response.has("detail")) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                // Only the exact detail "Incorrect OTP" (any case) clears the four
                                // boxes and shows a toast; other detail texts just dismiss the
                                // dialog.
                                if(response.getString("detail").equalsIgnoreCase("Incorrect OTP")){
                                    et_otp_one.setText("");
                                    et_otp_two.setText("");
                                    et_otp_three.setText("");
                                    et_otp_four.setText("");
                                    Toast.makeText(LoginActivity.this, "Invalid OTP", Toast.LENGTH_SHORT).show();
                                }
                                // A reload key in the reply rebuilds the activity, which returns
                                // the screen to the number step.
                                if(response.has("reload")){
                                    recreate();
                                }
                            }
                        } else if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    // Each request carries a fresh random trace id prefixed with the source tag,
                    // because getHeaders runs per request.
                    params.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                    return params;
                }
            };
            // Sets an initial timeout of 0 milliseconds with Volley's default retry count and
            // backoff multiplier.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(jsonObjectRequest);
        } catch (Exception e) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Asks the server to send a code to the number by posting it to the login endpoint without an
     * OTP. Before sending, the get-OTP button is disabled for ten seconds so repeated taps do not
     * queue extra sends.
     */
    private void requestOtp(final String mobileNo) {
        // The Handler is tied to the main thread's looper because this runs from a click, so the
        // delayed Runnable can touch the button directly.
        final Handler handler = new Handler();
        bt_get_otp.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bt_get_otp.setEnabled(true);
                // Clears any leftover messages and callbacks on this one-off handler after the
                // button is enabled again.
                handler.removeMessages(0);
                handler.removeCallbacksAndMessages(null);
            }
        }, 10000);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobileNo", mobileNo);
            jsonObject.put("source", "B2CANDROID");
            RequestQueue requestQueue = getRequestQueue();
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.travel-app.example/v1/login",
                    jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e(TAG, "onResponse: " + response.toString());
                    try {
                        // Both statusCode and status must equal "ok" ignoring case before the
                        // screen moves on; any other reply leaves the number step showing.
                        if (response.getString("statusCode").equalsIgnoreCase("ok") && response.getString("status").equalsIgnoreCase("OK")) {
                            // Long.parseLong cannot fail here, because a ten-character number
                            // starting with 6 to 9 passed the click checks; any exception is still
                            // caught below.
                            StaticFields.userMobile = Long.parseLong(mobileNo);
                            boolean referralApplicable=response.getBoolean("referralApplicable");
                            // A true referralApplicable shows the referral row and stores "no" in
                            // REFERRAL_APPLICABLE, which the login click reads as "send the typed
                            // code". A false value hides the row and stores "yes".
                            if(referralApplicable)
                            {
                                rl_have_referralcode.setVisibility(View.VISIBLE);
                                vv_part.setVisibility(View.VISIBLE);
                                StaticFields.REFERRAL_APPLICABLE="no";

                            }
                            else
                            {
                                rl_have_referralcode.setVisibility(View.INVISIBLE);
                                rl_have_referralcode.setVisibility(View.GONE);
                                StaticFields.REFERRAL_APPLICABLE="yes";
                            }
                            rl_number.setVisibility(View.GONE);
                            ll_Otp.setVisibility(View.VISIBLE);
                            // Every box gets a watcher that is given all four boxes in order, so
                            // each watcher can reach the other boxes.
                            final EditText edittext[] = {et_otp_one, et_otp_two, et_otp_three, et_otp_four};
                            et_otp_one.addTextChangedListener(new OtpTextWatcher(et_otp_one, edittext, LoginActivity.this));
                            et_otp_two.addTextChangedListener(new OtpTextWatcher(et_otp_two, edittext, LoginActivity.this));
                            et_otp_three.addTextChangedListener(new OtpTextWatcher(et_otp_three, edittext, LoginActivity.this));
                            et_otp_four.addTextChangedListener(new OtpTextWatcher(et_otp_four, edittext, LoginActivity.this));
                            bt_resend.setVisibility(View.GONE);
                            tv_timer.setVisibility(View.VISIBLE);
                            // Counts down 60 seconds in 1-second ticks and then swaps the timer
                            // text back to the resend button. With 45000 ms left, only the seconds
                            // field is formatted after the literal "00:", so the label reads
                            // "Resend in 00:45".
                            new CountDownTimer(60000, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    tv_timer.setText("Resend in " + new SimpleDateFormat("00:ss")
                                            .format(new Date(millisUntilFinished)));
                                }

                                public void onFinish() {
                                    tv_timer.setVisibility(View.GONE);
                                    bt_resend.setVisibility(View.VISIBLE);
                                }
                            }.start();
                            // Locks the number field once a code is sent, so the number that login
                            // and resend use cannot change.
                            et_mobile_no.setFocusable(false);
                            et_mobile_no.setInputType(InputType.TYPE_NULL);
                            Toast.makeText(getApplicationContext(), "OTP Sent Successfully", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, "onErrorResponse: " + error.toString());
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                    return params;
                }
            };
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Creates the static queue on first use from the application context, which outlives this
     * activity. Later calls, including those from recreated instances, return the same queue.
     */
    private RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sharedRequestQueue;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("login_state", true);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Checks only that the value has at least the given number of characters, showing the message
     * as a toast and returning false when it is shorter. For example, "123" against length 4
     * fails.
     */
    private boolean checkValidation(String msg, int length, String snackMsg) {
        if (msg.length() < length) {
            Toast.makeText(this, "" + snackMsg, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Fetches the user's bookings with the new token and always ends by opening a screen. A good
     * list fills StaticFields and opens HomeActivity, an "expired" status restarts this screen,
     * and any other status, parse failure or network error also opens HomeActivity.
     */
    private void hitIniialUrl(String url, final String token) {
        RequestQueue queue = getRequestQueue();
        StringRequest jsonArrayRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String indexResponse) {
                try {
                    JSONObject response = new JSONObject(indexResponse);
                    String statusCode = response.getString("statusCode");
                    if (statusCode.equalsIgnoreCase("ok")) {
                        // data arrives as JSON text and is parsed again into an array; an empty
                        // array takes the else branch, which sets all three booking lists to null.
                        JSONArray dataArray = new JSONArray(response.getString("data"));
                        if (dataArray.length() > 0) {
                            if (StaticFields.bookingHistoryDataList != null) {
                                StaticFields.bookingHistoryDataList.clear();
                            }
                            StaticFields.bookingHistoryDataList = new ArrayList<>();
                            List<BookingHistoryData> upcomingList = new ArrayList<>();
                            List<BookingHistoryData> pastList = new ArrayList<>();
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject jsonObject = dataArray.getJSONObject(i);
                                // A booking whose parse throws is logged and left out, so one bad
                                // entry does not drop the rest.
                                try {
                                    StaticFields.bookingHistoryDataList.add(parseBookingConfirmation(jsonObject));
                                } catch (Exception e) {
                                    Log.e(TAG, "onResponse: exce " + e.toString());
                                }
                            }

                            if (StaticFields.upcomingList != null) {
                                StaticFields.upcomingList.clear();
                            }
                            if (StaticFields.pastList != null) {
                                StaticFields.pastList.clear();
                            }
                            // bookings not yet boarded are appended after the ones in progress
                            List<BookingHistoryData> todayUpcoming = new ArrayList<>();
                            // Sorts each booking by comparing with the current time, read fresh on
                            // every pass. With now = 1000, a boarding time of 2000 goes to
                            // todayUpcoming. Boarding 500 with drop 1500 is under way and goes
                            // straight to upcomingList. Boarding 500 with drop 800 goes to
                            // pastList.
                            for (int i = 0; i < StaticFields.bookingHistoryDataList.size(); i++) {
                                long currentMilis = UsedMethods.getCurrentMillies();
                                if (StaticFields.bookingHistoryDataList.get(i).boardingPoint.time > currentMilis) {
                                    todayUpcoming.add(StaticFields.bookingHistoryDataList.get(i));
                                } else if (StaticFields.bookingHistoryDataList.get(i).dropPoint.time > currentMilis) {
                                    upcomingList.add(StaticFields.bookingHistoryDataList.get(i));
                                } else {
                                    pastList.add(StaticFields.bookingHistoryDataList.get(i));
                                }
                            }
                            // Bookings not yet boarded are appended after those under way, so
                            // upcomingList begins with trips in progress.
                            if (todayUpcoming.size() > 0) {
                                upcomingList.addAll(todayUpcoming);
                            }
                            StaticFields.upcomingList = upcomingList;
                            StaticFields.pastList = pastList;
                            Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            StaticFields.bookingHistoryDataList = null;
                            StaticFields.upcomingList = null;
                            StaticFields.pastList = null;
                            Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else if (statusCode.equalsIgnoreCase("expired")) {
                        Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    // Analytics run after navigation has started and still use the mobileNo field.
                    // signUpGift from the login reply decides whether signup or login events are
                    // logged to Firebase, MoEngage and AppsFlyer.
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("mobile_number", "" + mobileNo);
                        if (StaticFields.signUpGift) {
                            try {
                                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(LoginActivity.this);
                                mFirebaseAnalytics.logEvent("signup", bundle);
                                Properties properties = new Properties();
                                properties.addAttribute("mobile_number", "" + mobileNo);
                                MoEHelper.getInstance(LoginActivity.this).trackEvent("signup", properties);
                                Map<String, Object> eventValue = new HashMap<String, Object>();
                                eventValue.put("mobile_number", "" + mobileNo);
                                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "signup", eventValue);
                                Map<String, Object> eventValueF = new HashMap<String, Object>();
                                // A new account also logs AppsFlyer's standard registration event
                                // with the source tag as the method.
                                eventValueF.put(AFInAppEventParameterName.REGSITRATION_METHOD, "B2CANDROID");
                                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), AFInAppEventType.COMPLETE_REGISTRATION, eventValueF);
                                AppsFlyerLib.getInstance().setCustomerUserId(StaticFields.cuid);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(LoginActivity.this);
                                mFirebaseAnalytics.logEvent("login", bundle);
                                Properties properties = new Properties();
                                properties.addAttribute("mobile_number", "" + mobileNo);
                                MoEHelper.getInstance(LoginActivity.this).trackEvent("login", properties);
                                // Only the login branch sets MoEngage user identity fields from
                                // the number and the stored name and email.
                                MoEHelper.getInstance(LoginActivity.this).setUniqueId(mobileNo);
                                MoEHelper.getInstance(LoginActivity.this).setFirstName(StaticFields.name);
                                MoEHelper.getInstance(LoginActivity.this).setNumber(mobileNo);
                                MoEHelper.getInstance(LoginActivity.this).setEmail(StaticFields.email);
                                Map<String, Object> eventValue = new HashMap<String, Object>();
                                eventValue.put("mobile_number", "" + mobileNo);
                                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "login", eventValue);
                                AppsFlyerLib.getInstance().setCustomerUserId(StaticFields.cuid);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The progress dialog started by the login click ends here, only after a
                    // response that parsed without an exception.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                    Log.e(TAG, "exception: " + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure also opens HomeActivity, so a login with a token never
                // blocks on the booking fetch.
                Log.e(TAG, "onErrorResponse: " + error.toString());
                Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                params.put("Accept", "application/json");
                // The token from the login reply goes in as a bearer credential; a fresh trace id
                // is added on each request.
                params.put("Authorization", "Bearer " + token);
                params.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                return params;
            }
        };
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsonArrayRequest);
    }

    /**
     * Builds one booking from a JSON object; any missing required key throws JSONException, and
     * the caller then skips that booking. Nested values are read as strings and parsed again,
     * which works because org.json's getString returns a nested object's JSON text.
     */
    private BookingHistoryData parseBookingConfirmation(JSONObject jsonObject) throws JSONException {
        BookingHistoryData historyData = new BookingHistoryData();
        historyData.name = jsonObject.getString("name");
        historyData.mobileNo = jsonObject.getLong("mobileNo");
        historyData.email = jsonObject.getString("email");
        historyData.bookingCode = jsonObject.getString("bookingCode");
        historyData.price = parsePrice(new JSONObject(jsonObject.getString("price")));
        historyData.status = jsonObject.getString("status");
        historyData.createdOn = jsonObject.getLong("createdOn");
        historyData.boardingPoint = parseBoardingPoint(new JSONObject(jsonObject.getString("boardingPoint")));
        historyData.dropPoint = parseDropPoint(new JSONObject(jsonObject.getString("dropPoint")));
        historyData.departureDate = jsonObject.getLong("departureDate");

        historyData.tripChart = bookingHistoryData(new JSONArray(jsonObject.getString("tripChart")));
        historyData.transactionType = jsonObject.getString("transactionType");
        historyData.id = jsonObject.getString("id");
        historyData.returnCouponDescription = jsonObject.getString("returnCouponDescription");
        // returnJourneyCouponCode is optional and keeps the model's default when absent, while
        // demandSource and otaPartner fall back to an empty string.
        if (jsonObject.has("returnJourneyCouponCode")) {
            historyData.returnJourneyCouponCode = jsonObject.getString("returnJourneyCouponCode");
        }
        if (jsonObject.has("demandSource")) {
            historyData.demandSource = jsonObject.getString("demandSource");
        } else {
            historyData.demandSource = "";
        }
        if (jsonObject.has("otaPartner")) {
            historyData.otaPartner = jsonObject.getString("otaPartner");
        } else {
            historyData.otaPartner = "";
        }

        historyData.isVirtualTrip = jsonObject.getBoolean("isVirtualTrip");
        // A direct trip has busType as a single object and nulls every second-leg field. A virtual
        // trip has busType as an array and uses only its first entry, then reads the change point,
        // change-station times and the second leg's trip chart and booking code.
        if (!historyData.isVirtualTrip) {
            historyData.busType = parsebusType(new JSONObject(jsonObject.getString("busType")));
            historyData.secongBookingCode = null;
            historyData.changePoint = null;
            historyData.secongTripChart = null;
        } else {
            historyData.changeStationStartDate = jsonObject.getLong("changeStationStartDate");
            historyData.changeStationEndDate = jsonObject.getLong("changeStationEndDate");
            JSONArray busArray = jsonObject.getJSONArray("busType");
            JSONObject busJO = busArray.getJSONObject(0);
            historyData.busType = parsebusType(busJO);
            historyData.changePoint = parseChangePoint(new JSONObject(jsonObject.getString("changePoint")));
            JSONObject secondJO = new JSONObject(jsonObject.getString("secondLegBooking"));
            historyData.secongTripChart = bookingHistoryData(secondJO.getJSONArray("tripChart"));
            historyData.secongBookingCode = secondJO.getString("bookingCode");
        }
        return historyData;
    }

    private ChangePoint parseChangePoint(JSONObject jsonObject) throws JSONException {
        ChangePoint changePoint = new ChangePoint();
        changePoint.name = jsonObject.getString("name");
        changePoint.address = jsonObject.getString("address");
        changePoint.city = jsonObject.getString("city");
        changePoint.time = jsonObject.getLong("time");
        return changePoint;
    }

    private BusType parsebusType(JSONObject jsonObject) throws JSONException {
        BusType busType = new BusType();
        busType.name = jsonObject.getString("name");
        busType._id = jsonObject.getString("_id");
        busType.isAc = jsonObject.getBoolean("isAc");
        busType.seatArrangementTypeId = jsonObject.getString("seatArrangementTypeId");
        return busType;
    }

    private DropPoint parseDropPoint(JSONObject jsonObject) throws JSONException {
        DropPoint dropPoint = new DropPoint();
        dropPoint.name = jsonObject.getString("name");
        dropPoint.address = jsonObject.getString("address");
        dropPoint.city = jsonObject.getString("city");
        dropPoint.state = jsonObject.getString("state");
        dropPoint.time = jsonObject.getLong("time");
        return dropPoint;
    }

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
     * Each amount is read as a double and narrowed to float, so very precise values may round in
     * the last digits.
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
     * Turns each trip-chart entry into a TripChart and always adds it. If a field fails, the
     * fields read before it stay set and the later ones keep their defaults. An empty array gives
     * an empty list.
     */
    private List<TripChart> bookingHistoryData(JSONArray tripChartArray) throws JSONException {
        List<TripChart> tripCharts = new ArrayList<>();
        if (tripChartArray.length() > 0) {
            for (int i = 0; i < tripChartArray.length(); i++) {
                JSONObject jsonObject = tripChartArray.getJSONObject(i);
                TripChart tripChart = new TripChart();
                try {
                    tripChart.id = jsonObject.getString("id");
                    tripChart.gender = jsonObject.getString("gender");
                    tripChart.name = jsonObject.getString("name");
                    tripChart.seatLabel = jsonObject.getString("seatLabel");
                    // paidAmount is read with getInt here, so a fractional value is cut to an
                    // integer.
                    tripChart.paidAmount = jsonObject.getInt("paidAmount");
                    tripChart.status = jsonObject.getString("status");
                    tripChart.tripChartCode = jsonObject.getString("tripChartCode");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tripCharts.add(tripChart);
            }
        }

        return tripCharts;
    }

  /**
   * Fills the carousel from IMAGES, links the dot indicator to the pager, and starts a timer that
   * moves to the next page every three seconds after a three-second delay.
   */
  private void init() {
        // Appends to ImagesArray without clearing it first.
        for (int i = 0; i < IMAGES.length; i++)
            ImagesArray.add(IMAGES[i]);
        mPager = (ViewPager) findViewById(R.id.viewPager1);
        mPager.setAdapter(new SlidingImage_Adapter(LoginActivity.this, ImagesArray));
    SpringDotsIndicator springDotsIndicator = (SpringDotsIndicator) findViewById(R.id.spring_dots_indicator1);
    springDotsIndicator.setViewPager(mPager);
    NUM_PAGES = IMAGES.length;
    // Created while onCreate runs, so this Handler posts to the main thread; the Timer's own
    // thread must not touch the pager.
    final Handler handler = new Handler();
    // auto-advances the carousel, wrapping back to the first page
    final Runnable Update = new Runnable() {
        public void run() {
            // With three images, pages 0, 1 and 2 are shown; after page 2 currentPage becomes 3,
            // which equals NUM_PAGES, so the next tick resets it to 0.
            if (currentPage == NUM_PAGES) {
                currentPage = 0;
            }
            // Posts the current index and then increments it, with smooth scrolling turned on.
            mPager.setCurrentItem(currentPage++, true);

        }
    };
    swipeTimer = new Timer();
    swipeTimer.schedule(new TimerTask() {
        @Override
        public void run() {
            // Runs on the Timer's background thread and only hands Update to the main-thread
            // handler.
            handler.post(Update);
        }
    }, 3000, 3000);
}

}
