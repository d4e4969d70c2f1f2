/*
 * Loads the page named by the "url" extra into a WebView with JavaScript and DOM storage enabled.
 * WhatsApp, Google Maps and phone links are sent to outside apps, and all other links stay in the
 * WebView. Back steps through the WebView history before leaving the screen. A floating button
 * logs a WhatsApp-chat event to three analytics services and then opens a WhatsApp chat link. Any
 * state restore starts SplashActivity.
 */
package com.weltavik.zingbus.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.appsflyer.AppsFlyerLib;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;

import java.util.HashMap;
import java.util.Map;

public class GlobalWebPageActivity extends AppCompatActivity {

    private static final String TAG = GlobalWebPageActivity.class.getCanonicalName();

    WebView mywebview = null;
    FloatingActionButton fab_whatsapp_chat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_web_page);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The URL comes only from the launching intent and is logged at error level on every
        // launch.
        String myURL = getIntent().getStringExtra("url");
        Log.e(TAG, "onCreate: myURL" + myURL);

        mywebview = (WebView) findViewById(R.id.webView);

        fab_whatsapp_chat = (FloatingActionButton) findViewById(R.id.fab_whatsapp_chat);

        fab_whatsapp_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Analytics sits in its own try, so a failure there does not stop the chat link
                // from opening.
                try {
                    Bundle b = new Bundle();
                    b.putString("mobile_number", "" + StaticFields.userMobile);
                    FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("initiate_whatsapp_chat", b);

                    Properties properties = new Properties();
                    properties.addAttribute("mobile_number", "" + StaticFields.userMobile);
                    MoEHelper.getInstance(getApplicationContext()).trackEvent("initiate_whatsapp_chat", properties);

                    Map<String, Object> eventValueWhatsapp = new HashMap<String, Object>();
                    eventValueWhatsapp.put("mobile_number", "" + StaticFields.userMobile);
                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "initiate_whatsapp_chat", eventValueWhatsapp);
                }catch (Exception e){
                    e.printStackTrace();
                }

                try {

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");

                    share.setPackage("com.whatsapp");

                    String finalUrl = "https://api.whatsapp.com/send?phone=915550100100";
                    // Only this ACTION_VIEW intent is started. The share intent built above is
                    // never launched.
                    Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
                    playStoreIntent.setData(Uri.parse(finalUrl));
                    startActivity(playStoreIntent);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // JavaScript and DOM storage let page scripts run and keep local data. Overview mode with
        // a wide viewport scales the page to fit the screen width.
        mywebview.getSettings().setJavaScriptEnabled(true);
        mywebview.getSettings().setLoadWithOverviewMode(true);
        mywebview.getSettings().setUseWideViewPort(true);

        mywebview.getSettings().setDomStorageEnabled(true);

        mywebview.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.e(TAG, "shouldOverrideUrlLoading: " + url);
                try {
                    // whatsapp: links go to whichever app handles that scheme.
                    if (url.startsWith("whatsapp:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }else if (url.contains("https://www.google.com/maps/")){

                        // Open map links in the Google Maps app when it is installed
                        Uri gmmIntentUri = Uri.parse(url);
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                        mapIntent.setPackage("com.google.android.apps.maps");
                        // If no Maps app resolves the intent, the link is dropped. True is still
                        // returned, so the WebView does not load the map page either.
                        if (mapIntent.resolveActivity(getPackageManager()) != null) {
                            startActivity(mapIntent);
                        }

                        return true;
                    }else if (url.startsWith("tel:")) {
                        // tel: links are opened with ACTION_VIEW, which hands them to a dialer
                        // rather than placing the call.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                    // If starting an outside app throws, such as when nothing handles whatsapp:,
                    // the WebView stays on the current page.
                    return true;
                }

                // Any other URL, including ordinary http and https links, loads inside the
                // WebView.
                return false;

            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        mywebview.loadUrl(myURL);
    }

    @Override
    public void onBackPressed() {
        // Back moves through pages visited in the WebView, and only leaves the activity once there
        // is no history left.
        if (mywebview.canGoBack() ==true)
        {
            mywebview.goBack();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores a value so the saved bundle always carries something.
        outState.putBoolean("state", true);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Any restore starts SplashActivity with CLEAR_TOP instead of reloading the page.
        if (savedInstanceState != null) {
            Intent i = new Intent(this, SplashActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }

    }

}
