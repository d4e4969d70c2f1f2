/*
 * Shows a fixed carpool layout and has no behaviour of its own beyond setting that content view.
 */
package com.weltavik.zingbus.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.weltavik.zingbus.R

class CarpoolWebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_carpool_web_view)
    }
}
