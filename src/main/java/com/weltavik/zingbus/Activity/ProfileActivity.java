/*
 * Shows the profile screen with three buttons that send the user onward: to the booking history,
 * to the account view inside DetailActivity, or through logout back to the login screen. onCreate
 * inflates the layout, fixes the orientation to portrait and then wires all three listeners.
 * Logout also resets the shared login state held in StaticFields and in the myapp preferences.
 * Pressing back leaves this screen and opens HomeActivity.
 */
package com.weltavik.zingbus.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;

public class ProfileActivity extends AppCompatActivity {

    private String TAG;
    Button bt_mybookings=null,bt_account=null,bt_logout=null;
    String profile_url = "https://www.service.example/v1/user/profile";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The buttons must be looked up after setContentView; before it, findViewById returns null
        // and setting the listeners below fails.
        bt_mybookings=(Button)findViewById(R.id.bt_mybookings);
        bt_logout=(Button)findViewById(R.id.bt_logout);
        bt_account=(Button)findViewById(R.id.bt_account);
        hitPNR(profile_url);

        bt_mybookings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), BookingHistoryActivity.class);
                Log.e(TAG, "onClick: mybookings");
                startActivity(i);
            }
        });

        bt_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DetailActivity is told which fragment to show through the whichFragment extra.
                Intent i = new Intent(getApplicationContext(), DetailActivity.class).putExtra("whichFragment", "AccountFragment");
                Log.e(TAG, "onClick: Acccount");
                startActivity(i);
            }
        });

        bt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                // Before LoginActivity opens, logout clears the in-memory token, overwrites the
                // idToken entry in the myapp preferences and sets the logged-in flag to false.
                StaticFields.token = "";
                SharedPreferences prefs = getSharedPreferences("myapp", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("idToken", "data");
                editor.apply();
                StaticFields.isLogegdIn = false;

                Log.e(TAG, "onClick: logout");
                startActivity(i);
            }
        });


    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and HomeActivity is then started, so back
        // lands on the home screen rather than on the screen that came before.
        super.onBackPressed();
        Intent i = new Intent(this.getApplicationContext(), HomeActivity.class);
        startActivity(i);
    }
    private void hitPNR(String url) {


    }
}
