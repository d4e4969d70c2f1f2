/*
 * Shows and edits the signed-in user's account screen. It first fills the name, email, mobile
 * number and wallet views from StaticFields, then fetches the profile and overwrites those views
 * with the response. Click handlers open help, contact, invite, FAQ and wallet screens, switch
 * between the detail card and the edit card, apply a referral code, open a chat link and log out.
 * A name or email update queues hitUpdateApi and then detaches and reattaches the fragment, which
 * reruns onViewCreated and so refetches the profile. All three requests share one static Volley
 * queue and read the bearer token from StaticFields, while the name, email and referralCode fields
 * keep response values for the edit toggle and the invite screen.
 */
package com.weltavik.zingbus.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.appsflyer.AppsFlyerLib;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.weltavik.zingbus.Utils.Utility;
import com.weltavik.zingbus.activity.ContactUsActivity;
import com.weltavik.zingbus.activity.Faq;
import com.weltavik.zingbus.activity.InviteAndReferActivity;
import com.weltavik.zingbus.activity.SplashActivity;
import com.weltavik.zingbus.activity.ZingCashActivity;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class AccountFragment extends Fragment {

    /**
     * These three fields start empty and are set only by response callbacks. Until the first
     * profile or update response arrives, the edit toggle and the invite screen see "".
     */
    String email = "";
    String name = "";
    String referralCode = "";
    private static final String TAG = AccountFragment.class.getSimpleName();
    // One queue serves the profile fetches, updates and referrals, so its dispatcher threads are started once.
    private static RequestQueue queue;
    private ProgressDialog progressDialog = null;
    private CardView cv_edit_view = null;
    private CardView cv_detail_view = null;
    private ImageView iv_edit = null;
    private ImageView iv_edit_2 = null;
    private TextView tv_name = null;
    private TextView tv_email = null;
    private TextView tv_faq = null;
    private TextView tv_about_us = null;
    private TextView tv_contact_us = null;
    private TextView tv_invite = null;
    private TextView tv_logout = null;
    private TextView tv_zc_value = null;
    private RelativeLayout rl_zc = null;
    private EditText et_name = null;
    private EditText et_email = null;
    private TextView tv_mobile_no = null;
    /**
     * Set only from a successful profile response and 0 before that. The view first shows
     * StaticFields.mobileNo instead.
     */
    long mobileNo;
    private TextView tv_applied_referal = null;
    private EditText et_enter_referral = null;
    /**
     * True while the edit card is shown. Both edit icons flip this one flag.
     */
    private boolean isEditing = false;
    private Button bt_update = null;
    private RelativeLayout rl_zing_cash = null;
    private LinearLayout ll_referral = null;
    FloatingActionButton fab_whatsapp_chat;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.a_my_account_layout,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        et_name =  (EditText)view.findViewById(R.id.et_name);
        et_email =  (EditText)view.findViewById(R.id.et_email);
        cv_edit_view =  (CardView)view.findViewById(R.id.cv_edit_view);
        cv_detail_view =  (CardView)view.findViewById(R.id.cv_detail_view);
        iv_edit =  (ImageView) view.findViewById(R.id.iv_edit);
        iv_edit_2 =  (ImageView) view.findViewById(R.id.iv_edit_2);
        tv_name =  (TextView)view.findViewById(R.id.tv_name);
        tv_email =  (TextView)view.findViewById(R.id.tv_email);
        tv_mobile_no =  (TextView)view.findViewById(R.id.tv_mobile_no);
        tv_faq =  (TextView)view.findViewById(R.id.tv_faq);
        tv_about_us =  (TextView)view.findViewById(R.id.tv_about_us);
        tv_contact_us =  (TextView)view.findViewById(R.id.tv_contact_us);
        tv_invite =  (TextView)view.findViewById(R.id.tv_invite);
        tv_logout =  (TextView)view.findViewById(R.id.tv_logout);
        tv_zc_value =  (TextView)view.findViewById(R.id.tv_zc_value);
        rl_zc =  (RelativeLayout)view.findViewById(R.id.rl_zc);
        bt_update =  (Button) view.findViewById(R.id.bt_update);
        rl_zing_cash =  (RelativeLayout)view.findViewById(R.id.rl_zing_cash);
        ll_referral =  (LinearLayout)view.findViewById(R.id.ll_referral);
        tv_applied_referal =  (TextView)view.findViewById(R.id.tv_applied_referal);
        et_enter_referral =  (EditText)view.findViewById(R.id.et_enter_referral);
        fab_whatsapp_chat = view.findViewById(R.id.fab_whatsapp_chat);

        // Created once per view. hitUpdateApi shows it, and its callbacks, the update button and
        // logout dismiss it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading...");

        // This is a placeholder until the profile fetch succeeds and writes the server's mobileNo.
        tv_mobile_no.setText("" + StaticFields.mobileNo);

        // A null or empty stored name both show the "My details" heading with an empty edit field.
        // A real name fills only the heading, and et_name waits for the profile fetch.
        if (StaticFields.name != null) {
            if (StaticFields.name.equalsIgnoreCase("")) {
                tv_name.setText("My details");
                et_name.setText("");
            } else {
                tv_name.setText(StaticFields.name);
            }
        }else {
            tv_name.setText("My details");
            et_name.setText("");
        }

        // Follows the same rule as the name, except that a null or empty email hides the email
        // line instead of showing a heading.
        if (StaticFields.email != null) {
            if (StaticFields.email.equalsIgnoreCase("")) {
                tv_email.setText("");
                tv_email.setVisibility(View.GONE);
                et_email.setText("");
            }else {
                tv_email.setText(StaticFields.email);
            }
        }else {
            tv_email.setText("");
            tv_email.setVisibility(View.GONE);
            et_email.setText("");
        }

        // Shows the cached balance. The profile fetch later replaces it with the server amount, or
        // with 0 when the response has none.
        tv_zc_value.setText(""+StaticFields.zingCash);
        // Analytics failures are swallowed so the rest of the screen still gets built.
        try {
            FirebaseAnalytics.getInstance(getActivity()).logEvent("view_profile", null);
        }catch (Exception e)
        {}

        tv_about_us.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               Utility.addReplaceFragment(getActivity(), new AboutUsFragment(), R.id.frameLayout, true, true);
                                           }
                                       }
        );

        // When the editor closes, tv_email visibility depends on the email field, not on
        // StaticFields.email. Before any response sets that field, a stored email therefore stays
        // hidden after closing.
        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEditing == true) {
                    cv_edit_view.setVisibility(View.GONE);
                    cv_detail_view.setVisibility(View.VISIBLE);
                    if(email.equalsIgnoreCase("")){
                        tv_email.setVisibility(View.GONE);
                    }else {
                        tv_email.setVisibility(View.VISIBLE);
                    }
                    isEditing = false;
                } else {
                    cv_detail_view.setVisibility(View.GONE);
                    cv_edit_view.setVisibility(View.VISIBLE);
                    isEditing = true;
                }
            }
        });

        // Behaves exactly like iv_edit. Because both icons share isEditing, either one closes what
        // the other opened.
        iv_edit_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEditing == true) {
                    cv_edit_view.setVisibility(View.GONE);
                    cv_detail_view.setVisibility(View.VISIBLE);
                    if(email.equalsIgnoreCase("")){
                        tv_email.setVisibility(View.GONE);
                    }else {
                        tv_email.setVisibility(View.VISIBLE);
                    }
                    isEditing = false;
                } else {
                    cv_detail_view.setVisibility(View.GONE);
                    cv_edit_view.setVisibility(View.VISIBLE);
                    isEditing = true;
                }
            }
        });

        tv_contact_us.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 try {
                                                     // The event is logged before the contact screen
                                                     // opens. A logging failure is only printed and does
                                                     // not block navigation.
                                                     FirebaseAnalytics.getInstance(getActivity()).logEvent("contact_support", null);
                                                 }catch (Exception e) {
                                                     e.printStackTrace();
                                                 }
                                                 Intent intent = new Intent(getActivity(), ContactUsActivity.class);
                                                 startActivity(intent);
                                             }
                                         }
        );

        tv_invite.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             Intent intent = new Intent(getActivity(), InviteAndReferActivity.class);
                                             // The code comes from the last profile response. It
                                             // is "" if the fetch has not returned yet or the
                                             // profile had no code.
                                             intent.putExtra("referralCode", referralCode);
                                             startActivity(intent);
                                         }
                                     }
        );

        tv_faq.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          Intent intent = new Intent(getActivity(), Faq.class);
                                          startActivity(intent);
                                      }
                                  }
        );

        rl_zc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ZingCashActivity.class);
                startActivity(intent);
            }
        });

        // In-memory session state is cleared first: the dialog flag, token, login flag and wallet.
        // The stored idToken and cuid keys are then overwritten, the user is logged out of
        // MoEngage, and the app restarts at SplashActivity.
        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.dismiss();
                StaticFields.DIALOG_SESSION = true;
                StaticFields.token = "";
                SharedPreferences sharedPreferences = getActivity().getApplicationContext().getSharedPreferences("myapp", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("idToken", "data");
                editor.putString("cuid", "");
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so SplashActivity already reads the new values.
                editor.apply();

                StaticFields.isLogegdIn = false;
                StaticFields.zingCash = 0;

                Log.e(TAG, "onClick: logout");

                try {
                    MoEHelper.getInstance(getActivity()).logoutUser();
                }catch (Exception e){
                    e.printStackTrace();
                }

                Intent intent = new Intent(getActivity(), SplashActivity.class);
                // CLEAR_TOP only removes activities above an existing SplashActivity in the task.
                // The finish() call below removes this activity, so Back cannot return to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            }
        });

        // The logout link is visible only while StaticFields.isLogegdIn is true.
        if (StaticFields.isLogegdIn) {
            tv_logout.setVisibility(View.VISIBLE);
        } else {
            tv_logout.setVisibility(View.GONE);
        }

        // Runs on every view creation, which includes the detach/attach done by the update button.
        hitShowProfileApi();

        bt_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-blank after trimming. A blank name is reported first,
                // and a blank field stops the handler before any request is made.
                if (et_name.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(getContext(), "Enter name first", Toast.LENGTH_SHORT).show();
                    et_name.setFocusable(true);
                    return;
                }else if (et_email.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(getContext(), "Enter Email first", Toast.LENGTH_SHORT).show();
                    et_email.setFocusable(true);
                    return;
                }

                hitUpdateApi();

                // hitUpdateApi has only queued the PATCH at this point, so this dismiss runs
                // before the response arrives. The response callbacks dismiss the dialog again
                // later.
                progressDialog.dismiss();
                // Detaching and attaching in one transaction destroys and recreates this
                // fragment's view. That reruns onViewCreated, which rebinds every view field and
                // refetches the profile. The PATCH callbacks read the view fields when they run,
                // so they write to the new views. With reordering disabled, the manager runs the
                // two operations in order instead of cancelling them out.
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    fragmentTransaction.setReorderingAllowed(false);
                }
                fragmentTransaction.detach(AccountFragment.this).attach(AccountFragment.this).commit();
            }
        });

        tv_applied_referal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank code only shows a toast. Any other input is posted trimmed.
                if (et_enter_referral.getText().toString().trim().equalsIgnoreCase("") || et_enter_referral.getText().toString().trim().equalsIgnoreCase(null)){
                    Toast.makeText(getContext(), "Enter Referral Code first", Toast.LENGTH_SHORT).show();
                }else {
                    hitReferralApi(et_enter_referral.getText().toString().trim());
                }
            }
        });

        fab_whatsapp_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same event goes to Firebase, MoEngage and AppsFlyer, each with the mobile
                // number. They share one try block, so a failure in one SDK skips the later ones
                // but not the chat link below.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("mobile_number", "" + StaticFields.userMobile);
                    FirebaseAnalytics.getInstance(getContext()).logEvent("initiate_whatsapp_chat", bundle);

                    Properties properties = new Properties();
                    properties.addAttribute("mobile_number", "" + StaticFields.userMobile);
                    MoEHelper.getInstance(getContext()).trackEvent("initiate_whatsapp_chat", properties);

                    // appsflyer
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("mobile_number", "" + StaticFields.userMobile);
                    AppsFlyerLib.getInstance().logEvent(getContext(), "initiate_whatsapp_chat", eventValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try{
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.setPackage("com.whatsapp");
                    // The link opens through ACTION_VIEW in whichever app handles the URL. If no
                    // app can open it, the exception is printed and nothing else happens.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://api.whatsapp.com/send?phone="+"910000000000"));
                    startActivity(intent);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Posts {"referralCode": code}. An "ok" status shows a toast, hides the referral box and
     * refetches the profile so the wallet and referral state refresh. Any other status shows
     * "Invalid Referral Code". A response without statusCode, or a network error, is only logged,
     * and the user sees no message.
     */
    private void hitReferralApi(String referral) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("referralCode", referral);

            // The shared queue is built lazily from the application context, so it does not hold
            // on to this activity.
            if (queue == null) queue = Volley.newRequestQueue(getActivity().getApplicationContext());
            JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, "https://www.coachline.example/v1/referral/", jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e(TAG, "onResponse: " + response.toString());
                    try {
                        String status = response.getString("statusCode");
                        if (status.equalsIgnoreCase("ok")) {
                            Toast.makeText(getContext(), "Referral Applied successfully", Toast.LENGTH_SHORT).show();
                            ll_referral.setVisibility(View.GONE);
                            hitShowProfileApi();
                        }else {
                            Toast.makeText(getContext(), "Invalid Referral Code", Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e) {
                        Log.e(TAG, "onResponse: Exception " + e.toString());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, "onErrorResponse:Login :  " + error.toString());
                }
            }
            ) {
                // Volley calls getHeaders when it executes the request, so the token is read at
                // send time rather than at construction. Each call also gets a fresh random trace
                // id.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    final Map<String, String> params = new HashMap<>();
                    params.put("Content-Type", "application/json");
                    params.put("Accept", "application/json");
                    params.put("Authorization", "Bearer " + StaticFields.token);
                    params.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                    return params;
                }
            };

            // Sets an initial timeout of 0 ms, one retry and a backoff multiplier of 1. On retry
            // the timeout grows by 0 × 1, so it stays 0.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                    1,
                    1));
            queue.add(stringRequest);
        } catch (Exception e) {
            Log.e(TAG, "hitLoginRequest: Exception " + e.toString());
        }
    }

    /**
     * Sends the trimmed name and email as a PATCH. Every path, including errors, dismisses the
     * progress dialog. An "ok" status refetches the profile, as the reattached view's fetch may
     * have been answered before the update.
     */
    private void hitUpdateApi() {
        progressDialog.show();
        String url = "https://www.coachline.example/v1/user";
        if (queue == null) queue = Volley.newRequestQueue(getContext().getApplicationContext());

        JSONObject params = new JSONObject();
        try {
            params.put("name",et_name.getText().toString().trim());
            params.put("email",et_email.getText().toString().trim());
        }catch (Exception e) {
            Log.e(TAG, "hitUpdateApi: " + e.toString());
        }

        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.PATCH, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Log.e(TAG, "onResponse: hit " + response.toString());

                try {
                    String status = response.getString("statusCode");

                    // A non-"ok" status leaves the name and email fields and the views unchanged
                    // and only dismisses the dialog.
                    if (status.equalsIgnoreCase("ok")) {
                        progressDialog.dismiss();
                        Toast.makeText(getContext(), "Details Updated Successfully", Toast.LENGTH_SHORT).show();
                        // The server's returned name and email replace the local fields. If data
                        // or either key is missing, the catch below dismisses the dialog after the
                        // success toast has already appeared.
                        JSONObject data = response.getJSONObject("data");
                        name = data.getString("name");
                        email = data.getString("email");
                        et_name.setText(name);
                        et_email.setText(email);
                        hitShowProfileApi();
                    }
                    progressDialog.dismiss();


                } catch (Exception e) {
                    progressDialog.dismiss();
                    Log.e(TAG, "onResponse: "+e.toString() );
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors only close the dialog and log. The user gets no message.
                progressDialog.dismiss();
                Log.e(TAG, "onErrorResponse: " + error.toString());
            }
        }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                final Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer " + StaticFields.token);
                params.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                1,
                1));
        queue.add(stringRequest);
    }

    /**
     * Fetches the profile as a raw string and parses it here. An "ok" status merges the data
     * object into the fragment fields, and the views are then redrawn from those fields. Volley
     * delivers both listeners on the main thread, which is why they can touch views directly.
     */
    private void hitShowProfileApi() {
        String url = "https://www.coachline.example/v1/user/profile";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e(TAG, "onResponse: " + response);
                try {
                    // Unparseable JSON or a missing statusCode jumps to the catch, and every view
                    // keeps its current content.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String status = jsonObject.getString("statusCode");
                    if (status.equalsIgnoreCase("ok")) {

                        JSONObject data = jsonObject.getJSONObject("data");
                        // mobileNo is required. getLong throws when it is missing, and that skips
                        // every later step, including all view updates.
                        mobileNo = data.getLong("mobileNo");

                        // Name and email are overwritten only when their keys exist. A missing key
                        // keeps the value from an earlier response, or "" if there was none.
                        if (data.has("name")) {
                            name = data.getString("name");
                        }

                        if (data.has("email")) {
                            email = data.getString("email");
                        }

                        // A missing or null amount becomes 0, which still replaces the
                        // StaticFields balance shown at creation. StaticFields.zingCash itself is
                        // not updated here. getInt truncates fractional values, so 12.5 shows as
                        // 12.
                        int amountZC = 0;
                        if (data.has("zingCashWalletAmount") && !data.isNull("zingCashWalletAmount")) {
                            amountZC = data.getInt("zingCashWalletAmount");
                        }
                        // A missing or null code both become "", which is what the invite screen
                        // then receives.
                        if (data.has("referralCode")) {
                            if (!data.isNull("referralCode")) {
                                referralCode = data.getString("referralCode");
                            }else {
                                referralCode = "";
                            }
                        }else {
                            referralCode = "";
                        }
                        tv_zc_value.setText("" + amountZC);
                        // The referral box is shown only when isReferralUsed exists, is non-null
                        // and is false. All other cases hide it.
                        if (data.has("isReferralUsed")) {
                            if (!data.isNull("isReferralUsed")) {
                                if (data.getBoolean("isReferralUsed")) {
                                    ll_referral.setVisibility(View.GONE);
                                }else {
                                    ll_referral.setVisibility(View.VISIBLE);
                                }
                            }else {
                                ll_referral.setVisibility(View.GONE);
                            }
                        } else {
                            ll_referral.setVisibility(View.GONE);
                        }

                    }

                    // This block also runs when the status is not "ok". It then redraws the views
                    // from the current fields, which replaces the StaticFields values shown at
                    // creation. If no earlier response succeeded, those fields are still "".
                    tv_name.setText(name);
                    tv_email.setText(email);
                    tv_email.setVisibility(View.VISIBLE);
                    et_email.setText(email);
                    et_name.setText(name);

                    // An empty name falls back to the "My details" heading with a blank edit
                    // field, and an empty email hides the email line.
                    if (name.equalsIgnoreCase("")){
                        tv_name.setText("My details");
                        et_name.setText("");
                    }

                    if (email.equalsIgnoreCase("")) {
                        tv_email.setText("");
                        tv_email.setVisibility(View.GONE);
                        et_email.setText("");
                    }

                    Log.e(TAG, "onResponse:------- " + name +"    1    " + email +"    2   " + mobileNo  );
                    // Shows the last successful mobileNo. If the first response is not "ok", this
                    // shows 0.
                    tv_mobile_no.setText("" + mobileNo);
                    Log.e(TAG, "onResponse:------- " + name + "        " + email + "       " + mobileNo);

                } catch (Exception e) {
                    Log.e(TAG, "onResponse: " + e.toString());
                    Log.e(TAG, "MESAAGE: "+e.getMessage() );
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.toString());
            }
        }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                final Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer " + StaticFields.token);
                params.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                return params;
            }
        };

        // Retry and timeout match the other two calls.
        if (queue == null) queue = Volley.newRequestQueue(getContext().getApplicationContext());
        // Uses the same 0 ms timeout, single retry and multiplier of 1 as the other two requests.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                1,
                1));
        queue.add(stringRequest);
    }
}
