/*
 * Shows a bus-tracking web page in a WebView, loading the URL passed in the "trackingUrl" extra.
 * onCreate reads that extra and wires the close button and pull-to-refresh, then setData
 * configures the WebView and loads the page; a refresh simply reruns setData. The WebViewClient
 * sends whatsapp:, tel: and Google Maps links to outside apps, and turns weltavik.page.link
 * dynamic links into a new instance of this same screen. Back presses walk the WebView's history
 * before closing the screen.
 */
package com.weltavik.zingbus.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.databinding.ActivityBusTrackingBinding

class BusTrackingActivity : AppCompatActivity() {
    private var binding: ActivityBusTrackingBinding? = null
    var trackingUrl: String = ""
    private val logger = ZingbusLogger()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBusTrackingBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // A missing extra leaves an empty URL, which setData still passes to loadUrl.
        trackingUrl = intent.getStringExtra("trackingUrl") ?: ""

        clickEvents()
        setData()

    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setData() {

        // JavaScript and DOM storage are switched on for the tracking page, and the wide viewport
        // with overview mode fits the page to the screen width.
        binding?.webview?.settings?.javaScriptEnabled = true
        binding?.webview?.settings?.loadWithOverviewMode = true
        binding?.webview?.settings?.useWideViewPort = true
        binding?.webview?.settings?.domStorageEnabled = true
        binding?.webview?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {

            }

            // Returning true stops the WebView from loading the URL itself, and returning false
            // lets it load normally.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {


                try {
                    if (url.startsWith("whatsapp:")) {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(url)
                        startActivity(i)
                        return true
                    }
                    if (url.contains("https://www.google.com/maps/")) {
                        val mapIntent =
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(url)
                            )
                        mapIntent.setPackage("com.google.android.apps.maps")
                        // The branch returns true even when no Maps app resolves, so in that case
                        // the link is simply dropped.
                        if (mapIntent.resolveActivity(packageManager) != null) {
                            startActivity(mapIntent)
                        }
                        return true
                    }
                    if (url.startsWith("tel:")) {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(url)
                        startActivity(i)
                        return true
                    }
                    if (url.startsWith("https://weltavik.page.link/")) {
                        // Take the target of the dynamic link's "link=" parameter, cut off before "&apn"
                        var res: Array<String> = url.split("&apn".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        // For example ".../?link=X&apn=Y" splits first to ".../?link=X" and then
                        // to [".../?", "X"], so res[1] is "X"; without "link=" the res[1] access
                        // throws and the catch returns true.
                        res = res[0].split("link=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        val i = Intent(this@BusTrackingActivity, BusTrackingActivity::class.java)
                        i.putExtra("trackingUrl", res[1])
                        startActivity(i)
                        finish()
                    }
                } catch (e: Exception) {
                   logger.errorLog(e.toString())
                    return true
                }
                return false
            }

        }
        binding?.webview?.loadUrl(trackingUrl)

    }

    override fun onBackPressed() {
        if (binding?.webview != null && binding?.webview?.canGoBack() == true) binding?.webview?.goBack() else super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("state", true)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Relaunches this screen with the URL read in onCreate, which runs before this callback,
        // and clears any activities above it in the task.
        val intent = Intent(this, BusTrackingActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("trackingUrl", trackingUrl)
        startActivity(intent)
    }

    fun clickEvents() {
        binding?.imgCross?.setOnClickListener {
            finish()
        }
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            binding?.swipeRefreshLayout?.isRefreshing = false
            setData()
        }
    }
}
