/*
 * Contact screen with an email row, a WhatsApp row and a floating chat button. The button first
 * logs an "initiate_whatsapp_chat" event with the user's mobile to Firebase Analytics, MoEngage
 * and AppsFlyer, then opens a WhatsApp chat link. After any state restore, it starts
 * SplashActivity instead of rebuilding this screen.
 */
package com.weltavik.zingbus.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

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

public class ContactUsActivity extends AppCompatActivity {

    private static final String TAG = "ContactUsActivity";

    private RelativeLayout rl_email = null;
    private RelativeLayout rl_whatsapp = null;
    private RelativeLayout tv_back_button = null;
    /**
     * Used only by the WhatsApp row, which appends it to the link as is. The floating button
     * builds its own link with a digits-only number.
     */
    String number = "+91 5550100100";
    FloatingActionButton fab_whatsapp_chat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_contact_us);
        rl_whatsapp = (RelativeLayout) findViewById(R.id.rl_whatsapp);
        rl_email = (RelativeLayout) findViewById(R.id.rl_email);
        tv_back_button = (RelativeLayout) findViewById(R.id.tv_back_button);
        fab_whatsapp_chat = (FloatingActionButton) findViewById(R.id.fab_whatsapp_chat);


        tv_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });


        rl_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // The chooser lets the user pick a sending app. The addressee and the "Query"
                // subject are prefilled.
                Intent Email = new Intent(Intent.ACTION_SEND);
                Email.setType("plain/text");
                Email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                Email.putExtra(android.content.Intent.EXTRA_SUBJECT, "Query");
                startActivity(Intent.createChooser(Email, "Query"));


            }
        });

        rl_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                String finalUrl = "https://api.whatsapp.com/send?phone=" + number;


                // Opens the link with ACTION_VIEW, so whichever app or browser handles the URL
                // receives it.
                Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
                playStoreIntent.setData(Uri.parse(finalUrl));
                startActivity(playStoreIntent);

            }
        });


        fab_whatsapp_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Analytics sits in its own try, so a failure there does not stop the chat link
                // from opening below.
                try {

                    Bundle b = new Bundle();
                    // Concatenating with "" turns the value into a String. A null reference
                    // becomes the text "null".
                    b.putString("mobile_number", "" + StaticFields.userMobile);
                    FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("initiate_whatsapp_chat", b);

                    Properties properties = new Properties();
                    properties.addAttribute("mobile_number", "" + StaticFields.userMobile);
                    MoEHelper.getInstance(getApplicationContext()).trackEvent("initiate_whatsapp_chat", properties);

                    Map<String, Object> eventValueWhatsapp = new HashMap<String, Object>();
                    eventValueWhatsapp.put("mobile_number", "" + StaticFields.userMobile);
                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "initiate_whatsapp_chat", eventValueWhatsapp);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");

                    share.setPackage("com.whatsapp");

                    String finalUrl = "https://api.whatsapp.com/send?phone=915550100100";
                    // Only this ACTION_VIEW intent is started. Any app registered for the URL may
                    // open it.
                    Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
                    playStoreIntent.setData(Uri.parse(finalUrl));
                    startActivity(playStoreIntent);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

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
        // Any restore, including one after a configuration change, starts SplashActivity with
        // CLEAR_TOP. If a SplashActivity is already in the task, the activities above it are
        // cleared.
        if (savedInstanceState != null) {
            Intent i = new Intent(this, SplashActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }

    }
}
