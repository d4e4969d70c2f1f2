/*
 * Gives a portrait-locked retry screen for lost connectivity: tapping the try-again text starts
 * SplashActivity and finishes this activity, so the retry runs the startup path again and this
 * screen leaves the back stack.
 */
package com.weltavik.zingbus.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.weltavik.zingbus.R;

public class InternetErrorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_error);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        TextView tv_network_tryagain = (TextView) findViewById(R.id.tv_network_tryagain);
        // Restart from the splash screen to retry the connection
        tv_network_tryagain.setOnClickListener((v) -> {
            Intent intent = new Intent(InternetErrorActivity.this, SplashActivity.class);
            startActivity(intent);
            finish();
        });
    }
}
