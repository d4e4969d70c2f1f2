/*
 * Shows the payment-success animation loaded with Glide and opens BookingComfirmedActivity 1500 ms
 * after creation. This screen is not finished, so it stays beneath the confirmation screen.
 */
package com.weltavik.zingbus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.weltavik.zingbus.R;

public class PaymentSuccessfulActivity extends AppCompatActivity {

    private ImageView iv_payment_successful=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_successful);

        iv_payment_successful = (ImageView) findViewById(R.id.iv_payment_successful);

        Glide.with(this).load(R.drawable.payment_successful).into(iv_payment_successful);

        // The no-argument Handler binds to the looper of the thread running onCreate, which is the
        // main thread, so the delayed start runs on the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(PaymentSuccessfulActivity.this, BookingComfirmedActivity.class);
                startActivity(intent);
            }
        },1500);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
