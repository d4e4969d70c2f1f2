/*
 * Shows an account page with bookings, account and logout buttons, and puts the first two behind a
 * phone-number OTP login done in a dialog. A tap while logged out builds that dialog. Its get-OTP
 * button validates the number and posts it through requestOtp, which on an ok status reveals the
 * OTP field and login button. The login button then posts the number and OTP through
 * hitLoginRequest. Login state lives in StaticFields (token and isLogegdIn) and in the idToken
 * entry of the myapp preferences, and both requests share one static Volley queue.
 */
package com.weltavik.zingbus.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.weltavik.zingbus.activity.DetailActivity;
import com.weltavik.zingbus.activity.BookingHistoryActivity;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;

import org.json.JSONException;
import org.json.JSONObject;

public class SampleFragment extends Fragment {
    private boolean isPageVisible = false;
    private Button bt_mybookings = null;
    private Button bt_account = null;
    private Button bt_logout = null;
    /**
     * Written by the get-OTP handler on each tap and read by the login handler, so the login sends
     * the number last submitted for an OTP, whichever dialog is open.
     */
    private String mobileNo = "";
    private static final String TAG = "com.weltavik.zingbus.Fragments.SampleFragment";
    /**
     * Static, so the queue outlives fragment rebuilds such as the detach/attach in
     * setUserVisibleHint and is created only once while the field stays set.
     */
    private static RequestQueue sRequestQueue = null;

    /**
     * Builds the queue lazily from the application context, so it holds no reference to this
     * fragment's activity; the fragment must be attached on first use, since getContext() is
     * called then.
     */
    private RequestQueue getRequestQueue() {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(getContext().getApplicationContext());
        }
        return sRequestQueue;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.e(TAG, "setUserVisibleHint: ");
            // Detaching and reattaching rebuilds the view, so onViewCreated runs again and the
            // logout button follows the current StaticFields.isLogegdIn each time the page becomes
            // visible. A pager can show the page before it is attached, with no manager yet; then
            // onViewCreated sets the button when the view is first built.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().detach(this).attach(this).commit();
            }
            isPageVisible = true;
        } else {
            isPageVisible = false;
            Log.e(TAG, "setUserVisibleHint: " + isPageVisible);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blank, container, false);
        Log.e(TAG, "onCreateView: ");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e(TAG, "onActivityCreated: aaaaaaaaaaaaaaaaaaaaaaaa");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e(TAG, "onViewCreated:------------ ");
        bt_account = view.findViewById(R.id.bt_account);
        bt_logout = view.findViewById(R.id.bt_logout);
        bt_mybookings = view.findViewById(R.id.bt_mybookings);

        bt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout clears the in-memory token and flag and overwrites the stored idToken
                // rather than removing it. Only the logout button is updated here; the other two
                // buttons read isLogegdIn again on each tap.
                StaticFields.token = "";
                SharedPreferences.Editor preferences = getActivity().getApplicationContext().getSharedPreferences("myapp", Context.MODE_PRIVATE).edit();
                preferences.putString("idToken", "data");
                preferences.apply();
                StaticFields.isLogegdIn = false;
                Log.e(TAG, "onClick: logout");
                bt_logout.setVisibility(View.GONE);
            }
        });
        // Sets the logout button from the current login state each time the view is built.
        if (StaticFields.isLogegdIn) {
            bt_logout.setVisibility(View.VISIBLE);
        } else {
            bt_logout.setVisibility(View.GONE);
        }
        bt_mybookings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-in user goes straight to the history screen; otherwise a login dialog
                // is built fresh on each tap, so no input carries over between taps.
                if (StaticFields.isLogegdIn) {
                    Intent intent = new Intent(getActivity(), BookingHistoryActivity.class);
                    Log.e(TAG, "onClick: mybookings");
                    startActivity(intent);
                } else {
                    Dialog dialog = new Dialog(getActivity(), R.style.my_dialog);
                    dialog.setContentView(R.layout.custom_login_dialog);
                    dialog.setCancelable(true);
                    EditText et_mobile_no = dialog.findViewById(R.id.et_mobile_no);
                    EditText et_otp = dialog.findViewById(R.id.et_otp);
                    LinearLayout ll_otp = dialog.findViewById(R.id.ll_otp);
                    Button bt_login = dialog.findViewById(R.id.bt_login);
                    Button bt_get_otp = dialog.findViewById(R.id.bt_get_otp);
                    bt_get_otp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            mobileNo = et_mobile_no.getText().toString().trim();
                            // Checks run in order: empty entry, then leading zero, then a length
                            // of at least 10; only a number that passes all three is posted.
                            if (!mobileNo.equalsIgnoreCase("") && !mobileNo.equalsIgnoreCase(null)) {
                                if (mobileNo.startsWith("0")) {
                                    Toast.makeText(dialog.getContext(), "First digit cannot be 0  ", Toast.LENGTH_SHORT).show();
                                } else {
                                    // For input 12345 the length 5 is below 10, so checkValidation
                                    // shows the toast, returns false and no request is sent; 11
                                    // digits pass, since only the minimum is checked.
                                    boolean validate = checkValidation(mobileNo, 10, "Enter correct mobile number..!");
                                    if (validate) {

                                        requestOtp(mobileNo, ll_otp, bt_get_otp, bt_login, et_mobile_no);
                                    }
                                }
                            } else {
                                Toast.makeText(dialog.getContext(), "Enter Mobile number first", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    bt_login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String otp = et_otp.getText().toString().trim();
                            // An OTP shorter than 4 characters is rejected with a toast; the
                            // number sent with it is mobileNo from the last get-OTP tap.
                            boolean validateOtp = checkValidation(otp, 4, "Enter Correct Otp");
                            if (validateOtp) {
                                hitLoginRequest(mobileNo, otp, dialog);

                            }
                        }
                    });

                    dialog.show();
                }
            }
        });
        bt_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StaticFields.isLogegdIn) {
                    // Opens DetailActivity with the whichFragment extra set to AccountFragment.
                    Intent intent = new Intent(getActivity(), DetailActivity.class).putExtra("whichFragment", "AccountFragment");
                    Log.e(TAG, "onClick: Acccount");
                    startActivity(intent);
                } else {
                    Dialog dialog = new Dialog(getActivity(), R.style.my_dialog);
                    dialog.setContentView(R.layout.custom_login_dialog);
                    dialog.setCancelable(true);
                    EditText et_mobile_no = dialog.findViewById(R.id.et_mobile_no);
                    EditText et_otp = dialog.findViewById(R.id.et_otp);
                    LinearLayout ll_otp = dialog.findViewById(R.id.ll_otp);
                    Button bt_login = dialog.findViewById(R.id.bt_login);
                    Button bt_get_otp = dialog.findViewById(R.id.bt_get_otp);
                    // This dialog hides the OTP row and the login button until requestOtp reports
                    // success, so the number is the only step available at first.
                    ll_otp.setVisibility(View.GONE);
                    bt_login.setVisibility(View.GONE);
                    bt_get_otp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Same checks and flow as the get-OTP handler of the bookings dialog.
                            mobileNo = et_mobile_no.getText().toString().trim();
                            if (!mobileNo.equalsIgnoreCase("") && !mobileNo.equalsIgnoreCase(null)) {
                                if (mobileNo.startsWith("0")) {
                                    Toast.makeText(dialog.getContext(), "First digit cannot be 0  ", Toast.LENGTH_SHORT).show();
                                } else {
                                    boolean validate = checkValidation(mobileNo, 10, "Enter correct mobile number..!");
                                    if (validate) {

                                        requestOtp(mobileNo, ll_otp, bt_get_otp, bt_login, et_mobile_no);
                                    }
                                }
                            } else {
                                Toast.makeText(dialog.getContext(), "Enter Mobile number first", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    bt_login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String otp = et_otp.getText().toString().trim();
                            boolean validateOtp = checkValidation(otp, 4, "Enter Correct Otp");
                            if (validateOtp) {
                                hitLoginRequest(mobileNo, otp, dialog);

                            }
                        }
                    });

                    dialog.show();
                }
            }
        });

    }

    /**
     * Posts the number with a source tag to the login endpoint; hitLoginRequest uses the same URL,
     * and the two bodies differ (source here, otp there). Only a statusCode of ok, in any letter
     * case, moves the dialog to the OTP step: the OTP row and login button appear, the get-OTP
     * button hides, and the number field is locked by removing focus and input type, so the number
     * cannot change between OTP and login. Any other status, a parse error or a network error is
     * only logged, and the dialog stays as it was.
     */
    private void requestOtp(String login_no, LinearLayout ll_otp, Button bt_get_otp, Button bt_login, EditText et_mobile_no) {

        try {
            JSONObject body = new JSONObject();
            body.put("mobileNo", login_no);
            body.put("source", "B2CANDROID");


            // One shared request queue is reused across calls.
            RequestQueue requestQueue = getRequestQueue();
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.busbooking.example/v1/login", body, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e(TAG, "onResponse: getOtp : " + response.toString());
                    try {
                        if (response.getString("statusCode").equalsIgnoreCase("ok")) {
                            ll_otp.setVisibility(View.VISIBLE);
                            bt_get_otp.setVisibility(View.GONE);
                            bt_login.setVisibility(View.VISIBLE);
                            et_mobile_no.setFocusable(false);
                            et_mobile_no.setInputType(InputType.TYPE_NULL);
                            Toast.makeText(getContext(), "OTP Sent Successfully", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "onResponse: getOtp Exception : " + e.toString());
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, "onErrorResponse: GetOtp : " + error.toString());
                }
            });
            requestQueue.add(jsonObjectRequest);
        } catch (JSONException e) {
            Log.e(TAG, "requestOtp: " + e);
        }

    }

    /**
     * Checks only a minimum length, not the characters, and on failure shows the given message as
     * a toast. With a length of 4, 123 fails and both 1234 and 12345 pass.
     */
    private boolean checkValidation(String data, int length, String message) {

        boolean validated = false;
        if (data.length() < length) {

            Toast.makeText(getContext(), message + "", Toast.LENGTH_SHORT).show();
            validated = false;
        } else {
            validated = true;
        }
        return validated;
    }

    /**
     * Posts the number and OTP to the login endpoint. On an ok status the data string is taken as
     * the token: it goes into StaticFields.token, isLogegdIn is set, idToken in the myapp
     * preferences is written with apply (asynchronously), the dialog closes and the logout button
     * appears. A non-ok status leaves the dialog open for another try, while a missing field, a
     * network error or a failure building the body closes it.
     */
    private void hitLoginRequest(String mobileNo, String otp, Dialog dialog) {

        try {
            JSONObject body = new JSONObject();
            body.put("mobileNo", mobileNo);
            body.put("otp", otp);
            // Taken before the request so that the callback can write preferences without calling
            // getContext() again.
            Context appContext = getContext().getApplicationContext();
            RequestQueue requestQueue = getRequestQueue();
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.busbooking.example/v1/login", body, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // the response carries the login token, so only its status is logged
                    Log.e(TAG, "onResponse: " + response.optString("statusCode"));
                    String userData = "";
                    try {
                        if (response.getString("statusCode").equalsIgnoreCase("ok")) {
                            userData = response.getString("data");
                            Log.e(TAG, "onResponse: data received");
                            StaticFields.token = userData;
                            StaticFields.isLogegdIn = true;
                            Log.e(TAG, "onResponse: token stored");
                            SharedPreferences.Editor preferences = appContext.getSharedPreferences("myapp", Context.MODE_PRIVATE).edit();
                            preferences.putString("idToken", userData);
                            preferences.apply();
                            StaticFields.isLogegdIn = true;
                            dialog.dismiss();
                            // bt_logout is the field holding the button from the most recently
                            // built view, so after a rebuild this updates the current button.
                            bt_logout.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "onResponse: Exception "+e.toString() );
                        dialog.dismiss();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, "onErrorResponse:Login :  " + error.toString());
                    dialog.dismiss();
                }
            });
            requestQueue.add(jsonObjectRequest);
        } catch (JSONException e) {
            Log.e(TAG, "hitLoginRequest: Exception "+e.toString() );
            dialog.dismiss();
        }

    }

}
