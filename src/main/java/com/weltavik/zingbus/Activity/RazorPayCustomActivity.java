/*
 * Runs a Razorpay Checkout for a seat booking, using the order id, contact details and fare passed
 * in the launching Intent. onCreate reads the extras and hands them to startPayment, which arms an
 * eight-minute timer and opens Checkout. Checkout answers through onPaymentSuccess, which forwards
 * the payment id, order id and signature to BookingProcessingActivity, or through onPaymentError,
 * which shows the failure dialog. Both callbacks set the payment flag and cancel the timer, so the
 * timer shows the failure dialog only when neither answer arrived in time. onDestroy also cancels
 * the timer.
 */
package com.weltavik.zingbus.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;

import org.json.JSONObject;

public class RazorPayCustomActivity extends AppCompatActivity implements PaymentResultWithDataListener {

    private static final String TAG = RazorPayCustomActivity.class.getSimpleName();

    /**
     * Created with the activity on the main thread, so the timeout runnable runs on the UI thread
     * and can show a dialog.
     */
    Handler eight_minute_handler = new Handler();
    /**
     * Set true by either Checkout callback; the timeout runnable reads it to decide whether to
     * show the failure dialog.
     */
    boolean payment = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_razor_pay_custom);

        String order = getIntent().getStringExtra("order");
        String sessionId = getIntent().getStringExtra("sessionId");
        String booking_number = getIntent().getStringExtra("booking_number");
        String booking_mail = getIntent().getStringExtra("booking_mail");
        getIntent().getStringExtra("pnr");
        // A missing price extra defaults to 0, which becomes an amount of 0 in the Checkout
        // options.
        float price = getIntent().getFloatExtra("price", 0f);

        startPayment(sessionId, order, booking_number, booking_mail, price);
    }


    private void startPayment(String sessionId, String order, String booking_number, String booking_mail, float price) {

        FirebaseAnalytics.getInstance(RazorPayCustomActivity.this).logEvent("payment_initiated", null);

        final Activity activity = this;
        final Checkout co = new Checkout();
        co.setFullScreenDisable(true);

        try {
            JSONObject options = new JSONObject();

            options.put("order_id", order);
            // The fare is scaled to paise and rounded, e.g. 499.75 becomes 49975.
            int price0 = Math.round(price * 100);
            options.put("amount", price0);
            options.put("theme.color", "#7b2aff");
            options.put("currency", "INR");
            // Checkout's timeout is given in seconds: 480 is 8 minutes, matching the 480000 ms
            // timer posted below.
            options.put("timeout", "480");

            JSONObject preFill = new JSONObject();
            preFill.put("email", booking_mail);
            // The contact is the booking number with the 91 country prefix, so a ten-digit number
            // becomes twelve digits.
            preFill.put("contact", "91" + booking_number);

            options.put("prefill", preFill);
            // Reset before the timer is armed, so a value left from an earlier attempt on this
            // instance cannot suppress the timeout.
            payment = false;

            eight_minute_handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // If a callback already arrived, the runnable only clears the handler;
                    // otherwise eight minutes passed without a result and the failure dialog is
                    // shown.
                    if(payment == true){
                        eight_minute_handler.removeCallbacksAndMessages(null);
                    }
                    else{
                        openpaymentFailed();
                    }
                }
            }, 480000); // 8 Min = 8*60*1000

            // An exception thrown while opening Checkout is only logged, but the timer posted
            // above still shows the failure dialog after eight minutes.
            co.open(activity, options);

        } catch (Exception e) {
            Log.e(TAG, "Error in starting Razorpay Checkout", e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending timeout so the runnable cannot try to show a dialog on a destroyed
        // activity.
        eight_minute_handler.removeCallbacksAndMessages(null);
    }

    /**
     * Called by Razorpay Checkout when the payment succeeds.
     */
    @SuppressWarnings("unused")
    @Override
    public void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData) {

        // The flag is set and the timer cancelled first, so the timeout cannot also show the
        // failure dialog for a payment that succeeded.
        payment = true;
        eight_minute_handler.removeCallbacksAndMessages(null);

        FirebaseAnalytics.getInstance(RazorPayCustomActivity.this).logEvent("payment_success", null);

        paymentData.getPaymentId();

        // The PNR comes from the shared StaticFields, not from the pnr extra, and is appended to
        // the after-booking URL that BookingProcessingActivity receives.
        String url = "https://www.service.example/v1/user/afterbooking?pnr=" + StaticFields.pnr;

        Intent intent = new Intent(RazorPayCustomActivity.this, BookingProcessingActivity.class);
        intent.putExtra("url", url);
        // All three values Razorpay returns for a completed payment are passed on to the next
        // screen.
        intent.putExtra("razorpay_payment_id", paymentData.getPaymentId());
        intent.putExtra("razorpay_order_id", paymentData.getOrderId());
        intent.putExtra("razorpay_signature", paymentData.getSignature());
        startActivity(intent);
        // finish removes this screen, so going back from BookingProcessingActivity does not return
        // to the checkout.
        finish();
    }

    /**
     * Called by Razorpay Checkout when the payment fails.
     */
    @SuppressWarnings("unused")
    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {

        // A failure also sets the flag and cancels the timer, so the dialog opened here is the
        // only one shown for this attempt.
        payment = true;
        eight_minute_handler.removeCallbacksAndMessages(null);

        FirebaseAnalytics.getInstance(RazorPayCustomActivity.this).logEvent("payment_failed", null);
        openpaymentFailed();
    }


    private void openpaymentFailed() {

        // The wrapper applies the my_dialog style; the window is untitled, pinned to the bottom
        // and given a transparent background so the layout's own shape shows.
        Dialog dialog = new Dialog(new ContextThemeWrapper(RazorPayCustomActivity.this, R.style.my_dialog));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setGravity(Gravity.BOTTOM);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.setContentView(R.layout.a_payment_failed);
        // Not cancelable, so neither back nor an outside tap dismisses it; Try again is the only
        // way out.
        dialog.setCancelable(false);

        MaterialButton try_again = dialog.findViewById(R.id.try_again);

        try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                    Intent intent = new Intent(RazorPayCustomActivity.this, SplashActivity.class);
                    // Try again discards the current selection: the seat price, seat number and
                    // seat chart id lists are each cleared if present.
                    if (BookSeatsActivity.seatChartPriceArrayList != null) BookSeatsActivity.seatChartPriceArrayList.clear();
                    if(BookSeatsActivity.selectedSeatNumber != null) BookSeatsActivity.selectedSeatNumber.clear();
                    if(StaticFields.seatChartIdList != null) StaticFields.seatChartIdList.clear();
                    if(StaticFields.seatChartIdList != null) StaticFields.seatChartIdList.clear();
                    // setFlags replaces any earlier flags before NEW_TASK and CLEAR_TOP are added;
                    // NO_HISTORY keeps the splash screen out of the back stack once the user
                    // leaves it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // Every entry in the preferenceName preferences is cleared before the app
                    // restarts at SplashActivity.
                    SharedPreferences preferences = getSharedPreferences("preferenceName", 0);
                    preferences.edit().clear().apply();

                    startActivity(intent);
                    finish();



            }
        });

        dialog.show();
    }

}
