/*
 * Shows a page from the "url" extra in the layout's WebView, with JavaScript and DOM storage
 * turned on. onCreate sets the optional header and wires the close button, and onBackPressed steps
 * back through the page history.
 */
package com.weltavik.zingbus.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.weltavik.zingbus.databinding.ActivityModifyBookingWebviewBinding

/**
 * Opens a modify-booking page (contact details, reschedule, boarding/drop change) given by the
 * "url" extra; "isShowHeader" and "header" set the title bar.
 */
class ModifyBookingWebviewActivity : AppCompatActivity() {

    private var binding: ActivityModifyBookingWebviewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModifyBookingWebviewBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // An absent isShowHeader extra counts as false and hides the header.
        if (intent.getBooleanExtra("isShowHeader", false)) {
            binding?.clHeader?.visibility = View.VISIBLE
            binding?.tvHeader?.text = intent.getStringExtra("header")
        } else
            binding?.clHeader?.visibility = View.GONE
        binding?.imgClose?.setOnClickListener { finish() }

        binding?.webview?.settings?.javaScriptEnabled = true
        binding?.webview?.settings?.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView.
        binding?.webview?.webViewClient = WebViewClient()
        // Without a url extra, nothing is loaded.
        intent.getStringExtra("url")?.let { binding?.webview?.loadUrl(it) }
    }

    override fun onBackPressed() {
        // Back returns to the previous page while there is history, and closes the screen only
        // from the first page.
        if (binding?.webview?.canGoBack() == true) binding?.webview?.goBack()
        else super.onBackPressed()
    }
}
