/*
 * Hosts the early access card screens. It sets the data-bound layout, keeps the screen on while
 * the activity is shown and turns the status bar black. It then places EarlyAccessFragment into
 * the frame container. It also builds a profile storage manager from the shared preferences
 * singleton.
 */
package com.weltavik.zingbus.earlyAccessCard.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.databinding.ActivityEarlyAccessBinding
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager

class EarlyAccessCardActivity :AppCompatActivity(){
    var binding: ActivityEarlyAccessBinding? = null
    var profileStorageManager: ProfileStorageManager? = null
    var hitEventHelper: HitEventHelper = HitEventHelper()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This one call inflates the layout, sets it as the activity content and returns its
        // generated binding.
        binding= DataBindingUtil.setContentView(this, R.layout.activity_early_access)
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        Utility.changeStatusColorToBlack(this@EarlyAccessCardActivity)
        profileStorageManager = ProfileStorageManager(this@EarlyAccessCardActivity, SharedPreferencesManager.getInstance(this@EarlyAccessCardActivity))
        Utility.addReplaceFragment(this, EarlyAccessFragment(),R.id.frameLayout,false,true)

    }
}
