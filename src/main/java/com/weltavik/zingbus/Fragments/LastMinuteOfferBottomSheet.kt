/*
 * Shows a last-minute coupon offer in a bottom sheet dialog, with the offer description, the
 * coupon code, a banner image and a live hours/minutes/seconds countdown to the offer's expiry.
 * onCreateView asks for the sheet to open expanded and inflates the data-binding layout.
 * onViewCreated wires the close and copy buttons, fills the text and image from ZingbusAppStorage
 * and a stored deals JSON, and then starts the countdown through setRemainingTime. onDestroy
 * cancels that timer. The route and date passed to the constructor are used only as values in the
 * copy analytics event.
 */
package com.weltavik.zingbus.Fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.weltavik.zingbus.Model.LimitedTimeDealsResponse
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.databinding.BottomsheetLastMinuteOfferBinding
import com.weltavik.zingbus.storage.ZingbusAppStorage
import java.util.concurrent.TimeUnit

/**
 * The constructor arguments default to empty strings and are read only when the copy event is
 * built.
 */
class LastMinuteOfferBottomSheet(var fromCity: String = "", var toCity: String = "", var finalDate: String = "") : BottomSheetDialogFragment() {
    /**
     * This is null until onCreateView inflates it, and every later access goes through safe calls.
     */
    var binding: BottomsheetLastMinuteOfferBinding? = null
    var countDownTimer: CountDownTimer? = null
    /**
     * This holds the coupon code parsed from the deals response, or an empty string if any link in
     * that chain is null.
     */
    var code: String = ""
    var zingbusAppStorage: ZingbusAppStorage = ZingbusAppStorage()
    private val logger = ZingbusLogger()

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dialog = dialog as? BottomSheetDialog
        // The expanded state is requested before the layout is inflated; if the dialog is not a
        // BottomSheetDialog, the safe cast gives null and this step is skipped.
        dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_last_minute_offer, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.imgClose?.setOnClickListener {
            this.dismiss()
        }
        // The analytics event is sent before the clipboard write, so it is logged even if no
        // clipboard is available.
        binding?.imgCopy?.setOnClickListener {

            // Track the coupon copy from the pop up
            var eventMaster = EventMaster()
            val hitEventHelper = HitEventHelper()
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster,
                HitEventHelper.getViewFrom(),
                "Pop Up on Trip Selection Screen"
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster,
                HitEventHelper.getFromCity(),
                fromCity
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster,
                HitEventHelper.getToCity(),
                toCity
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster,
                "coupon_code",
                zingbusAppStorage.lastMinuteCouponCode
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster,
                HitEventHelper.getTripDate(),
                finalDate
            )
            hitEventHelper.hitEvent("Last Minute Coupon Copied", eventMaster)

            // If context is null, the safe cast yields null and no clip is set, but the toast
            // below is still requested.
            val clipboard =
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clip =
                ClipData.newPlainText("Copied code", zingbusAppStorage.lastMinuteCouponCode)
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(context, "Coupon code Copied", Toast.LENGTH_LONG).show()
        }

        // Gson returns null for null input, so every later read of couponResponse uses safe calls.
        val couponResponse: LimitedTimeDealsResponse? =
            Gson().fromJson( ZingbusAppStorage().limitedTimeDealsResponse,
            LimitedTimeDealsResponse::class.java)
        binding?.tvOfferDescription?.text = zingbusAppStorage.lastMinuteCouponDescription
        code = couponResponse?.data?.specialCouponDetails?.couponDetails?.couponCode ?: ""
        binding?.tvCouponCode?.text = zingbusAppStorage.lastMinuteCouponCode
            // The banner loads only when both a context and a bound image view exist.
            context?.let {
                binding?.imgOffer?.let { it1 ->
                    Glide.with(it).load(couponResponse?.data?.specialCouponDetails?.bgBannerImage).into(
                        it1
                    )
                }
            }
        setRemainingTime()
    }

    private fun setRemainingTime() {
        try {
            val firstSearchDate = ZingbusAppStorage().firstSearchDate
            val timeInHr = ZingbusAppStorage().timerTimeLastMinute
            // The expiry instant is firstSearchDate plus timeInHr hours in milliseconds. For
            // example, 2 hours adds 7,200,000 ms. The converted value becomes the timer's total
            // duration.
            val milllisecondsTillOfferExpiryTimer: Long = Utility.getMillisFromNow(
                firstSearchDate + timeInHr.toLong() * 60 * 60 * 1000
            )
            countDownTimer =
                object : CountDownTimer(milllisecondsTillOfferExpiryTimer, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Each field subtracts the larger units, so days are dropped and hours
                        // wrap at 24. For example, 90,061,000 ms gives 25 h − 24 = "01", 1501 min
                        // − 1500 = "01" and 90,061 s − 90,060 = "01".
                        val hour = java.lang.String.format(
                            "%02d",
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished) -
                                    TimeUnit.DAYS.toHours(
                                        TimeUnit.MILLISECONDS.toDays(
                                            millisUntilFinished
                                        )
                                    )
                        )
                        val min = java.lang.String.format(
                            "%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                    TimeUnit.HOURS.toMinutes(
                                        TimeUnit.MILLISECONDS.toHours(
                                            millisUntilFinished
                                        )
                                    )
                        )
                        val sec =
                            java.lang.String.format(
                                "%02d",
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds(
                                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                        )
                            )
                        binding?.tvHours?.text = hour
                        binding?.tvMins?.text = min
                        binding?.tvSec?.text = sec

                    }

                    // Nothing resets the labels here, so they keep the values from the last tick.
                    override fun onFinish() { }
                }.start()
        } catch (runtimeException: Throwable) {
            logger.errorLog(runtimeException.message)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops further onTick calls from writing into the binding after the
        // fragment is destroyed.
        countDownTimer?.cancel()
    }
}
