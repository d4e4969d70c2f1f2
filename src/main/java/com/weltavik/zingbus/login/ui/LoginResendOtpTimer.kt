/*
 * Sixty-second countdown that ticks once a second and writes the remaining time into the
 * LoginActivity binding; when it finishes it hides that label and shows the resend views.
 */
package com.weltavik.zingbus.login.ui

import android.os.CountDownTimer
import android.view.View
import java.text.SimpleDateFormat
import java.util.Date

class LoginResendOtpTimer(private val activity: LoginActivity) : CountDownTimer(60000, 1000) {
    override fun onTick(millisUntilFinished: Long) = setCountDownText(millisUntilFinished)

    override fun onFinish() {
        activity.binding?.tvResendOptIn?.visibility = View.GONE
        activity.binding?.tvResendNowDsc?.visibility = View.VISIBLE
        activity.binding?.tvResendNow?.visibility = View.VISIBLE
        activity.binding?.clResendNow?.visibility = View.VISIBLE
    }

    private fun setCountDownText(millisUntilFinished: Long) {
        // Only seconds are printed after a literal "00:", so 45300 ms shows "00:45" and a full
        // 60000 ms wraps to "00:00".
        val countDown = "Resend OTP in ".plus(SimpleDateFormat("00:ss").format(Date(millisUntilFinished)))
        activity.binding?.tvResendOptIn?.text = countDown
    }
}
