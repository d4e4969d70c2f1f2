/*
 * Screen shown when a booking could not be confirmed. Tapping the contact text opens the phone
 * dialer with a preset number. Pressing back clears the shared seat-selection state and returns to
 * HomeActivity.
 */
package com.weltavik.zingbus.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;

public class BookingNotComfirmed extends AppCompatActivity {

    private TextView tv_contact;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_not_comfirmed);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        tv_contact = (TextView)findViewById(R.id.tv_contact);
        tv_contact.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_DIAL only prefills the dialer, so no call permission is needed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:+91-5550100000"));
                startActivity(callIntent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Both static seat lists are emptied so that the next booking does not start with this
        // attempt's seats.
        if(BookSeatsActivity.selectedSeatNumber != null) {
            BookSeatsActivity.selectedSeatNumber.clear();
        }
        if(StaticFields.seatChartIdList!=null)
        {
            StaticFields.seatChartIdList.clear();
        }

        if(StaticFields.seatChartIdList != null) {
            StaticFields.seatChartIdList.clear();
        }
        // CLEAR_TOP reuses an existing HomeActivity and removes the booking screens above it;
        // finish then closes this screen.
        Intent intent = new Intent(getApplicationContext(),HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }
}
