/*
 * Screen that only inflates the drop-point layout and holds no logic or data of its own.
 */
package com.weltavik.zingbus.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.weltavik.zingbus.R;

public class DroppointLocationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_droppoint_location);
    }
}
