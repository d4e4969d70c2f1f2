/*
 * Shown after a failed booking; it logs an analytics event and offers two exits. Both exits first
 * empty the seat-selection lists shared with BookSeatsActivity and StaticFields, and clear the
 * "preferenceName" preferences. "Try again" restarts from SplashActivity, back goes to
 * HomeActivity, and a copy of this screen recreated from saved state redirects to SplashActivity.
 */
package com.weltavik.zingbus.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;

public class FailedActivity extends AppCompatActivity
{

    private TextView bt_tryagain;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_failed);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //add event
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The event carries no parameters; it records each time this screen opens.
        mFirebaseAnalytics.logEvent("booking_failed_screen",null);

        bt_tryagain = findViewById(R.id.bt_tryagain);
        bt_tryagain.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The static seat lists are emptied so a new attempt doesn't start with the failed
                // attempt's seats; a list that is null is skipped.
                Intent intent = new Intent(FailedActivity.this, SplashActivity.class);
                if (BookSeatsActivity.seatChartPriceArrayList != null)
                {
                    BookSeatsActivity.seatChartPriceArrayList.clear();
                }
                if (BookSeatsActivity.selectedSeatNumber != null)
                {
                    BookSeatsActivity.selectedSeatNumber.clear();
                }
                if (StaticFields.seatChartIdList != null)
                {
                    StaticFields.seatChartIdList.clear();
                }
                if (StaticFields.seatChartIdList != null)
                {
                    StaticFields.seatChartIdList.clear();
                }
                // setFlags replaces any earlier flags, so the intent ends with exactly NO_HISTORY,
                // CLEAR_TOP and NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Removes every key in that preferences file; apply writes the change in the
                // background.
                getSharedPreferences("preferenceName", MODE_PRIVATE).edit().clear().apply();
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // Performs the same reset as "try again", but leads to HomeActivity.
        super.onBackPressed();
        if (BookSeatsActivity.seatChartPriceArrayList != null)
        {
            BookSeatsActivity.seatChartPriceArrayList.clear();
        }
        if (BookSeatsActivity.selectedSeatNumber != null)
        {
            BookSeatsActivity.selectedSeatNumber.clear();
        }
        if (StaticFields.seatChartIdList != null)
        {
            StaticFields.seatChartIdList.clear();
        }
        if (StaticFields.seatChartIdList != null)
        {
            StaticFields.seatChartIdList.clear();
        }
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getSharedPreferences("preferenceName", MODE_PRIVATE).edit().clear().apply();
        startActivity(intent);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The value is never read back; it only ensures a saved bundle exists, so
        // onRestoreInstanceState runs when the activity is recreated.
        outState.putBoolean("state", true);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {

        super.onRestoreInstanceState(savedInstanceState);
        // On recreation, for example after the process was stopped in the background, the user is
        // sent to SplashActivity instead of seeing this failure screen again.
        if (savedInstanceState != null)
        {
            Intent intent = new Intent(FailedActivity.this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
