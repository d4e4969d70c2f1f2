/*
 * Shows a full-screen trip notice built entirely from intent string extras: platform, cities,
 * station addresses, bus RC and departure and arrival times. Both times are millisecond
 * timestamps, each shown as a date and a time, and together used for a travel duration. Both the
 * close icon and the okay button simply finish the activity.
 */
package com.weltavik.zingbus.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.databinding.ActivityFullscreenNotificationsBinding

class LoungeOpsNotificationActivity : AppCompatActivity() {
  var binding: ActivityFullscreenNotificationsBinding? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityFullscreenNotificationsBinding.inflate(layoutInflater)
    setContentView(binding?.root)

    val fromCity = intent.getStringExtra("fromCity")
    val toCity = intent.getStringExtra("toCity")
    val fromStationAddress = intent.getStringExtra("fromStationAddress")
    val toStationAddress = intent.getStringExtra("toStationAddress")
    val fromStationDate = intent.getStringExtra("fromStationDate")
    val toStationDate = intent.getStringExtra("toStationDate")
    val busRC = intent.getStringExtra("busRC")
    val platformNumber = intent.getStringExtra("platformNumber")

    binding?.tvPlatformNumber?.setText(platformNumber)
    binding?.tvFromCity?.setText(fromCity)
    binding?.tvToCity?.setText(toCity)
    binding?.tvFromStation?.setText(fromStationAddress)
    binding?.tvToStation?.setText(toStationAddress)
    binding?.tvRc?.setText(busRC)
    if (!fromStationDate.isNullOrBlank()) {
      // This parse sits outside runCatching, so a non-numeric extra throws here during onCreate.
      val ts = fromStationDate?.toLong()
      Utility.loungeTimeStampToTimeFormat(ts, binding?.tvFromDate)
      Utility.upcomingTripsTimeStampToTimeFormat(ts, binding?.tvFromTime)
    }
    if (!toStationDate.isNullOrBlank()) {
      val ts = toStationDate?.toLong()
      Utility.loungeTimeStampToTimeFormat(ts, binding?.tvToDate)
      Utility.upcomingTripsTimeStampToTimeFormat(ts, binding?.tvToTime)
    }
    // Any exception in the duration block is swallowed, leaving tvTimeDiff with its layout text.
    runCatching {
      if (!fromStationDate.isNullOrBlank() && !toStationDate.isNullOrBlank()) {
        val toTimeStamp = toStationDate?.toLong()
        val fromTimeStamp = fromStationDate?.toLong()
        // The difference is in milliseconds, so dividing by 3,600,000 gives whole hours and
        // dividing by 60,000 modulo 60 gives the leftover minutes.
        val timeDiff = (toTimeStamp!! - fromTimeStamp!!)
        val hours = (timeDiff / (60 * 60 * 1000)).toInt()
        val mins = (timeDiff / (60 * 1000)) % 60
        // For example, 9,000,000 ms gives 2 hours and 150 % 60 = 30, so "2h 30m", while 2,700,000
        // ms gives 0 hours and shows "45m".
        val timeForDisplay = if (hours > 0) {
          "${hours}h ${mins}m"
        } else {
          "${mins}m"
        }
        binding?.tvTimeDiff?.setText(timeForDisplay)
      }
    }

    binding?.icClose?.setOnClickListener {
      finish()
    }
    binding?.tvOkay?.setOnClickListener {
      finish()
    }
  }
}
