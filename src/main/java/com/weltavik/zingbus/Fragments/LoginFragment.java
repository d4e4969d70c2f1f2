/*
 * Runs a two-step mobile login. A valid number is posted to the login endpoint to request an OTP.
 * An "ok" reply reveals the OTP controls, starts a 60-second resend countdown and locks the number
 * field. Entering the OTP posts the number, code and FCM token. An "ok" reply stores the returned
 * token in StaticFields and private preferences, then opens HomeActivity. Both calls share one
 * lazily built Volley queue and the mobileNo field, and each dismisses the shared progress dialog
 * on every outcome.
 */
package com.weltavik.zingbus.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.weltavik.zingbus.activity.HomeActivity;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class LoginFragment extends Fragment {

    private static final String TAG = LoginFragment.class.getName();

    private EditText et_mobile_no = null;
    private EditText et_otp = null;

    /**
     * Shows the resend countdown. It is bound from the view whose id is textView1.
     */
    TextView tv_resend_timer;
    Button bt_login = null;

    TextView bt_resend = null;
    Button bt_get_otp = null;

    private LinearLayout ll_otp = null;

    /**
     * Set from the mobile field on each get-OTP click, even before validation, and reused as-is by
     * the login and resend buttons.
     */
    private String mobileNo = "";
    private ProgressDialog progressDialog = null;
    private RequestQueue requestQueue = null;

    /**
     * Builds the queue on first use only, from the application context so it does not hold the
     * hosting activity. It depends on getContext(), so the fragment must be attached when this is
     * called.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext().getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    public void onDestroy() {
        // Stopping drops queued work for this screen, and nulling lets getRequestQueue build a
        // fresh queue if one is needed again.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        et_mobile_no = view.findViewById(R.id.et_mobile_no);
        et_otp = view.findViewById(R.id.et_otp);
        tv_resend_timer = view.findViewById(R.id.textView1);

        bt_login = view.findViewById(R.id.bt_login);

        bt_resend = view.findViewById(R.id.bt_resend);
        bt_get_otp = view.findViewById(R.id.bt_get_otp);
        ll_otp = view.findViewById(R.id.ll_otp);

        // One dialog is shared by both requests, and every success, error and catch path below
        // dismisses it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading...");

        // OTP controls stay hidden until an OTP has been requested
        bt_login.setVisibility(View.GONE);
        bt_resend.setVisibility(View.GONE);
        tv_resend_timer.setVisibility(View.GONE);
        ll_otp.setVisibility(View.GONE);

        bt_get_otp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Trimming means input made only of spaces counts as empty and gets the "Enter
                // Mobile number first" message.
                mobileNo = et_mobile_no.getText().toString().trim();
                // The countdown label becomes visible on every click, before any validation runs.
                tv_resend_timer.setVisibility(View.VISIBLE);
                if (!mobileNo.equalsIgnoreCase("") && !mobileNo.equalsIgnoreCase(null)) {

                    // A leading zero is rejected before the length check, so "0987654321" gets
                    // this message instead of the length message.
                    if (mobileNo.startsWith("0")) {
                        Toast.makeText(getContext(), "First digit cannot be 0  ", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // Only a minimum length of 10 is checked: "98765" fails, while any string
                        // of 10 or more characters passes.
                        if (checkValidation(mobileNo, 10, "Enter correct mobile number..!")) {
                            requestOtp(mobileNo);
                        }
                    }
                } else {
                    Toast.makeText(getContext(), "Enter Mobile number first", Toast.LENGTH_SHORT).show();
                }
            }

        });

        bt_login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String otp = et_otp.getText().toString().trim();
                // The OTP must have at least 4 characters. It is sent with the stored mobileNo,
                // not the field's current text, although the field is locked once an OTP has been
                // sent.
                if (checkValidation(otp, 4, "Enter Correct Otp")) {
                    hitLoginRequest(mobileNo, otp);
                }

            }

        });

        bt_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "Resending OTP", Toast.LENGTH_SHORT).show();
                // Resending reuses the same request path. A successful reply starts a new
                // 60-second countdown and hides this button again.
                requestOtp(mobileNo);
            }
        });
    }

    private void hitLoginRequest(String mobileNo, String otp) {
        Log.e(TAG, "hitLoginRequest: FCM----"  + StaticFields.FCM_TOKEN );
        try {
            progressDialog.show();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobileNo", mobileNo);
            jsonObject.put("otp", otp);
            // StaticFields.FCM_TOKEN is read at send time, so whatever value it holds then is what
            // the server receives.
            jsonObject.put("FCMToken", StaticFields.FCM_TOKEN);
            jsonObject.put("source", "B2CANDROID");
            RequestQueue requestQueue = getRequestQueue();

            // Both this call and requestOtp post to the same URL. They differ only in their
            // bodies, which here add "otp" and "FCMToken".
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.travel-api.example/v1/login", jsonObject,
                    response -> {
                        Log.e(TAG, "onResponse: " + response.optString("statusCode"));
                        try {
                            // getString throws if "statusCode" is missing. The catch below then
                            // dismisses the dialog and only logs the error.
                            String acknowledged = response.getString("statusCode");
                            // Any status other than "ok" is matched case-insensitively and leaves
                            // the screen unchanged, with no message to the user.
                            if (acknowledged.equalsIgnoreCase("ok")) {
                                String idToken = response.getString("data");
                                Log.e(TAG, "onResponse: data received");
                                // The token is kept in memory for the running process and in the
                                // "myapp" preferences under "idToken" so it outlives the process.
                                StaticFields.token = idToken;
                                StaticFields.isLogegdIn = true;
                                SharedPreferences.Editor editor = getContext().getSharedPreferences("myapp", Context.MODE_PRIVATE).edit();
                                editor.putString("idToken", idToken);
                                // apply() writes to disk in the background, so the activity switch
                                // below does not wait on storage.
                                editor.apply();

                                Intent intent = new Intent(getContext(), HomeActivity.class);
                                startActivity(intent);
                                // Finishing the host activity removes the login screen from the
                                // back stack.
                                getActivity().finish();

                            }
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            Log.e(TAG, "onResponse: Exception " + e.toString());
                        }
                    }, error -> {
                        progressDialog.dismiss();
                        Log.e(TAG, "onErrorResponse:Login :  " +
                                error.toString());
                    }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    // A new random trace id is created each time Volley asks for headers, so every
                    // attempt carries its own id.
                    String uuid = "B2CANDROID" + "-" + UUID.randomUUID().toString();
                    headers.put("X-TRACE-ID", uuid);
                    return headers;
                }
            };
            // The first argument is the initial timeout, in milliseconds. Retry count and backoff
            // multiplier keep Volley's defaults.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(jsonObjectRequest);
        } catch (Exception e) {
            // This covers failures while building the body or queuing the request, so the dialog
            // does not stay on screen.
            progressDialog.dismiss();
            Log.e(TAG, "hitLoginRequest: Exception " + e.toString());
        }
    }

    private void requestOtp(String mobileNumber) {
        try {
            progressDialog.show();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobileNo", mobileNumber);
            jsonObject.put("source", "B2CANDROID");
            RequestQueue requestQueue = getRequestQueue();

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.travel-api.example/v1/login", jsonObject,
                    response -> {
                        Log.e(TAG, "onResponse: getOtp : " + response.toString());
                        try {
                            String acknowledged = response.getString("statusCode");
                            if (acknowledged.equalsIgnoreCase("ok")) {

                                // On success the get-OTP button gives way to the OTP field and
                                // login button. Resend stays hidden until the countdown ends.
                                ll_otp.setVisibility(View.VISIBLE);
                                bt_get_otp.setVisibility(View.GONE);
                                bt_login.setVisibility(View.VISIBLE);
                                tv_resend_timer.setVisibility(View.VISIBLE);
                                bt_resend.setVisibility(View.GONE);

                                // Sixty seconds with a one-second tick. onFinish swaps the
                                // countdown label for the resend button.
                                new CountDownTimer(60000, 1000) {

                                    public void onTick(long millisUntilFinished) {
                                        // Formats the remaining milliseconds as seconds of a
                                        // minute. For example, 42500 ms remaining shows "Resend
                                        // Otp in: 42".
                                        SimpleDateFormat format = new SimpleDateFormat("ss");
                                        String timeString = format.format(new Date(millisUntilFinished));
                                        tv_resend_timer.setText("Resend Otp in: " + timeString);
                                    }

                                    public void onFinish() {
                                        tv_resend_timer.setVisibility(View.GONE);
                                        bt_resend.setVisibility(View.VISIBLE);
                                    }
                                }.start();

                                // Locks the number field so the code that was sent matches the
                                // mobileNo value that login and resend use.
                                et_mobile_no.setFocusable(false);
                                et_mobile_no.setInputType(InputType.TYPE_NULL);

                                Toast.makeText(getContext(), "OTP Sent Successfully", Toast.LENGTH_SHORT).show();
                            }
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            Log.e(TAG, "onResponse: getOtp Exception : " + e.toString());
                        }
                    }, error -> {
                progressDialog.dismiss();
                Log.e(TAG, "onErrorResponse: GetOtp : " + error.toString());
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    String uuid = "B2CANDROID" + "-" + UUID.randomUUID().toString();
                    headers.put("X-TRACE-ID", uuid);
                    return headers;
                }
            };
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(jsonObjectRequest);
        } catch (Exception e) {
            progressDialog.dismiss();
            Log.e(TAG, "requestOtp: " + e);
        }
    }

    /**
     * Returns true when the text has at least minLength characters. Otherwise it shows the message
     * as a toast and returns false. An empty string fails for any minLength above zero.
     */
    private boolean checkValidation(String string, int minLength, String message) {
        if (string.length() < minLength) {
            Toast.makeText(getContext(), "" + message, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

}
