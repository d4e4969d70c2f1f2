/*
 * Hosts the route pass screen. It sets up a data-bound layout that keeps the screen on and logs an
 * analytics event with two added keys. It then places RoutePassFragment into the frame container.
 */
package com.weltavik.zingbus.loyaltyPass.ui

import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.databinding.ActivityLoyaltyPassBinding
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager

class LoyaltyPassActivity : AppCompatActivity() {
    var binding: ActivityLoyaltyPassBinding? = null
    var profileStorageManager: ProfileStorageManager? = null
    var hitEventHelper: HitEventHelper = HitEventHelper()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_loyalty_pass)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //Status bar color...
        Utility.changeStatusColorToBlack(this)
        // Created before the event below, because that event reads the mobile number from it.
        profileStorageManager = ProfileStorageManager(this, SharedPreferencesManager
            .getInstance(this))

        // The inner addKeyForEvents call adds the key from HitEventHelper.getViewFrom() with the
        // value My Profile Screen. The outer call adds mobile_number to that result.
        hitEventHelper.hitEvent(
            "RP Menu Item Clicked",
            hitEventHelper.addKeyForEvents(
                hitEventHelper.addKeyForEvents(
                    EventMaster(),  HitEventHelper.getViewFrom(),
                    "My Profile Screen"
                ), "mobile_number", profileStorageManager?.mobileNumber
            )
        )

        Utility.addReplaceFragment(this, RoutePassFragment(), R.id.frameLayout, false, true)
    }
}
