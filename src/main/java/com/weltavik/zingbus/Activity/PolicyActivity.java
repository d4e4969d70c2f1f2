/*
 * Shows the cancellation-policy layout locked to portrait and logs a booking_cancellation_policy
 * analytics event with no parameters.
 */
package com.weltavik.zingbus.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltavik.zingbus.R;

public class PolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Logged from onCreate, so each time the activity is created counts as a separate event.
        FirebaseAnalytics.getInstance(this).logEvent("booking_cancellation_policy",null);


    }
}
