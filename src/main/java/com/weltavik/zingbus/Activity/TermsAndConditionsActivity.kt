/*
 * Shows a web page whose address arrives as the url extra in a WebView with JavaScript enabled. If
 * the extra is missing, nothing loads and the view stays blank.
 */
package com.weltavik.zingbus.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.weltavik.zingbus.databinding.ActivityTermsAndConditionsBinding

class TermsAndConditionsActivity : AppCompatActivity() {

    private var binding : ActivityTermsAndConditionsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsAndConditionsBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        val url = intent?.getStringExtra("url")

        binding?.webView?.settings?.javaScriptEnabled = true
        url?.let { binding?.webView?.loadUrl(it) }

        clickEvent()

    }
    /**
     * Must run after binding is set in onCreate, because the listener is attached through binding;
     * back goes through onBackPressed like the system button.
     */
    fun clickEvent(){

        binding?.backBtn?.setOnClickListener {
            onBackPressed()
        }
    }
}
