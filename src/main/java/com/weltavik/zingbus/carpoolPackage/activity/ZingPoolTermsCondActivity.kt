/*
 * Shows the ZingPool terms and conditions page from MyUrls.ZINGPOOL_TNC in a WebView, with
 * JavaScript and DOM storage turned on.
 */
package com.weltavik.zingbus.carpoolPackage.activity

import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.MyUrls

class ZingPoolTermsCondActivity : AppCompatActivity() {
    var webView: WebView? = null
    var url = MyUrls.ZINGPOOL_TNC

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zingpool_terms_cond)
        webView = findViewById(R.id.webView)
        webView?.getSettings()?.setJavaScriptEnabled(true);
        // Together with the wide viewport below, this fits the page to the screen width.
        webView?.getSettings()?.setLoadWithOverviewMode(true);
        webView?.getSettings()?.setUseWideViewPort(true);
        webView?.getSettings()?.setDomStorageEnabled(true);
        // All settings are applied before this call, so the first load uses them.
        webView?.loadUrl(url);
    }
}
