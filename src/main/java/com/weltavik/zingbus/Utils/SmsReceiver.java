/*
 * Turns an SMS Retriever broadcast into calls on one registered listener. onReceive filters by
 * action, reads the status from the extras and, depending on its code, passes on either the
 * extracted code or a timeout.
 */
package com.weltavik.zingbus.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast: on success the first four-digit number of the message
 * goes to the listener as the OTP; when the retriever times out the listener is told so.
 */
public class SmsReceiver extends BroadcastReceiver {

    /**
     * Stays null until setOTPListener is called; while it is null, every broadcast is dropped at
     * the extras check.
     */
    private OTPReceiveListener otpListener;

    public void setOTPListener(OTPReceiveListener otpListener) {
        this.otpListener = otpListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) return;
        Bundle extras = intent.getExtras();
        if (extras == null || otpListener == null) return;
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) return;
        // Status codes other than SUCCESS and TIMEOUT are ignored, so the listener hears nothing
        // for them.
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
                if (message == null) return;
                // The pattern matches the first four digits in a row anywhere in the text, so
                // "code 123456" yields "1234"; with no such run, the listener is not called.
                Matcher matcher = Pattern.compile("\\d{4}").matcher(message);
                if (matcher.find()) {
                    otpListener.onOTPReceived(matcher.group());
                }
                break;
            case CommonStatusCodes.TIMEOUT:
                otpListener.onOTPTimeOut();
                break;
        }
    }

    public interface OTPReceiveListener {

        void onOTPReceived(String otp);

        void onOTPTimeOut();
    }
}
