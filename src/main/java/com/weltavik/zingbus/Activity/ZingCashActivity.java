/*
 * Shows the user's ZingCash balance and transaction history, which come from one authenticated GET
 * request sent when the screen opens. The response listener keeps the amount in ZingCashStorage,
 * writes it to the header text, and turns each transaction JSON object into a Transacation through
 * parseTransacation for the list adapter. Other controls log analytics events and open the invite
 * screen or an external chat link. Restoring saved state restarts the app at SplashActivity.
 */
package com.weltavik.zingbus.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltavik.zingbus.Model.Transacation;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.EventMaster;
import com.weltavik.zingbus.Utils.HitEventHelper;
import com.weltavik.zingbus.Utils.MixPanelHelper;
import com.weltavik.zingbus.Utils.MovableFloatingActionButton;
import com.weltavik.zingbus.Utils.MyUrls;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.Utils.ZingbusProgressHelper;
import com.weltavik.zingbus.Zingbus;
import com.weltavik.zingbus.adapter.TransactionAdapter;
import com.weltavik.zingbus.storage.ZingCashStorage;
import com.weltavik.zingbus.storage.ZingbusAppStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZingCashActivity extends AppCompatActivity {

    private ListView listView;
    private ZingbusProgressHelper zingbusProgressHelper = null;
    private ZingbusAppStorage zingbusAppStorage;
    private RelativeLayout tv_back_button;
    private TextView tv_zc;
    private ZingCashStorage zingCashStorage;
    private HitEventHelper hitEventHelper;
    LinearLayout howToEarn;
    MovableFloatingActionButton fab_whatsapp_chat;
    private RequestQueue requestQueue;

    /**
     * Created with the activity itself at construction time, before onCreate runs.
     */
    MixPanelHelper mixPanelHelper = new MixPanelHelper(ZingCashActivity.this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_zingcash_layout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        listView = (ListView) findViewById(R.id.listview);
        tv_back_button = (RelativeLayout) findViewById(R.id.tv_back_button);
        tv_zc = (TextView) findViewById(R.id.tv_zc);
        howToEarn = findViewById(R.id.howToEarn);
        fab_whatsapp_chat = findViewById(R.id.fab_whatsapp_chat);
        zingCashStorage = new ZingCashStorage();
        zingbusAppStorage = new ZingbusAppStorage();
        hitEventHelper = new HitEventHelper();


        tv_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Must exist before showZingCashApi, which shows the dialog at once and dismisses it in
        // every response path.
        zingbusProgressHelper = new ZingbusProgressHelper();
        showZingCashApi();

        howToEarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventMaster eventMaster = new EventMaster();
                // The event is tagged with this screen's name as its source before it is sent.
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Zingcash Screen");
                hitEventHelper.hitEvent("Learn How To Earn Zingcash Clicked", eventMaster);
                Intent intent = new Intent(ZingCashActivity.this, InviteAndReferActivity.class);
                intent.putExtra("referralCode", StaticFields.getUserReferral());
                startActivity(intent);
            }
        });

        fab_whatsapp_chat.setOnClickListener(view -> {

            // Analytics runs in its own try block, so a logging failure never stops the chat link
            // from opening.
            try {
                // fb analytics
                Bundle params=new Bundle();
                params.putString("mobile_number",""+ StaticFields.getUserMobile());
                FirebaseAnalytics.getInstance(this.getApplicationContext()).logEvent("initiate_whatsapp_chat",params);
                // mixpanel
                mixPanelHelper.whatsapp_chat_invoked("Zingcash Screen");
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }
            try {
                Intent waIntent = new Intent(Intent.ACTION_SEND);
                waIntent.setType("text/plain");
                waIntent.setPackage("com.whatsapp");
                // The ACTION_VIEW intent on the chat URL is the one started. The system picks the
                // app that handles it, and if none exists the exception is caught and logged.
                Intent n = new Intent(Intent.ACTION_VIEW);
                n.setData(Uri
                        .parse("https://api.whatsapp.com/send?phone=910000000000"));
                startActivity(n);
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }
        });
    }


    private void showZingCashApi() {
        zingbusProgressHelper.showProgressDialog(this);
        // A new queue is built on each call and kept in the field so that onDestroy can stop it.
        requestQueue = Volley.newRequestQueue(ZingCashActivity.this);
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, MyUrls.ZINGCASH, new Response.Listener<String>() {
            @Override
            public void onResponse(String responseString) {

                try {
                    JSONObject response = new JSONObject(responseString);
                    // A missing statusCode or any malformed JSON goes to the catch below, which
                    // also dismisses the dialog.
                    String status = response.getString("statusCode");
                    if (status.equalsIgnoreCase("ok")) {
                        JSONObject dataObject = response.getJSONObject("data");
                        int zingcash_amount = 0;
                        // isNull is true both for a missing key and for JSON null, so either case
                        // shows 0. For example, "amount": 250 shows 250.
                        if (!dataObject.isNull("amount")) {
                            zingcash_amount = dataObject.getInt("amount");
                        }

                        zingCashStorage.storeZingCash(zingcash_amount);
                        tv_zc.setText("" + zingcash_amount);
                        // A missing transactions array throws after the balance has already been
                        // stored and shown. The outer catch then only dismisses the dialog.
                        JSONArray transactions = dataObject.getJSONArray("transactions");

                        // With an empty array no adapter is set and the list keeps the visibility
                        // it has in the layout.
                        if (transactions.length() > 0) {
                            listView.setVisibility(View.VISIBLE);
                            List<Transacation> listValue = new ArrayList<>();
                            for (int i = 0; i < transactions.length(); i++) {
                                JSONObject transaction = transactions.getJSONObject(i);
                                // A bad entry is logged and skipped without dropping the others.
                                // For example, of three entries with the second missing "_id", the
                                // list shows two.
                                try {
                                    Transacation transacation = parseTransacation(transaction);
                                    listValue.add(transacation);
                                } catch (Exception e) {
                                    UsedMethods.exceptionLog(e);
                                }
                            }
                            TransactionAdapter transactionAdapter = new TransactionAdapter(ZingCashActivity.this, listValue);
                            listView.setAdapter(transactionAdapter);
                        }

                        zingbusProgressHelper.dismissProgressDialog();
                    } else {
                        zingbusProgressHelper.dismissProgressDialog();
                        // A non-ok status resets only the static balance; the stored amount and
                        // the on-screen text are not changed here.
                        StaticFields.setZINGCASH(0);
                    }

                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                    zingbusProgressHelper.dismissProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error the dialog is closed and the screen keeps its layout
                // defaults.
                zingbusProgressHelper.dismissProgressDialog();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Accept", "application/json");
                // The device ids and the stored bearer token go in every header set, along with a
                // new random trace id each time the headers are built.
                headers.put("asid", Zingbus.getAppSetId());
                headers.put("aifa", Zingbus.getAndroidAdvertisingId());
                headers.put("andi", Zingbus.getAndroidAppId());
                headers.put("Authorization", "Bearer " + zingbusAppStorage.getToken());
                headers.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                return headers;
            }
        };

        // Each attempt waits 15000 ms, with Volley's default retry count and backoff multiplier.
        int socketTimeout = 15000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        requestQueue.add(jsonObjectRequest);


    }


    /**
     * _id, transactionType, createdOn and amount are required, and a missing one throws
     * JSONException to the caller's per-entry catch. expiryDate is read only when the type is
     * CREDIT in any letter case, so a DEBIT entry without it still parses. A missing comment
     * becomes "".
     */
    private Transacation parseTransacation(JSONObject transactionData) throws JSONException {
        Transacation transacation = new Transacation();
        transacation._id = transactionData.getString("_id");
        transacation.transactionType = transactionData.getString("transactionType");
        transacation.date = transactionData.getLong("createdOn");
        if (transacation.transactionType.equalsIgnoreCase("CREDIT")) {
            transacation.expiry_date = transactionData.getLong("expiryDate");
        }
        transacation.n_amount = transactionData.getInt("amount");
        if (transactionData.has("comment"))
            transacation.comment = transactionData.getString("comment");
        else
            transacation.comment = "";
        return transacation;
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers so pending requests are not processed after the
        // screen is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The stored value is never read back; it only makes sure a saved bundle exists.
        outState.putBoolean("state", true);
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Any restored state sends the user back through SplashActivity with CLEAR_TOP. This
        // activity does not call finish itself here.
        if (savedInstanceState != null) {
            Intent intent = new Intent(ZingCashActivity.this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

}
