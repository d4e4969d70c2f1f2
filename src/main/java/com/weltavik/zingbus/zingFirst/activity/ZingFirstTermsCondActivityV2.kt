/*
 * Shows the terms page at MyUrls.PRIME_TNC in a WebView and closes the screen once the user leaves
 * it. Settings and a script bridge are set up before the page loads. The chrome client and view
 * client then watch navigation: links containing either of two listed hosts are handed to an
 * external app, and any other foreign address finishes the activity. Page script can call goBack
 * on the bridge, and the back button simply finishes.
 */
package com.weltavik.zingbus.zingFirst.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.databinding.ActivityZingFirstTermsCondV2Binding
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage

class ZingFirstTermsCondActivityV2 : AppCompatActivity() {

    var binding : ActivityZingFirstTermsCondV2Binding? = null

    /**
     * Start address; every URL filter below compares against it, so changing it changes which
     * pages may stay open.
     */
    var urlll = MyUrls.PRIME_TNC

    private var zingFirstStorage: ZingFirstStorage? = null
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@ZingFirstTermsCondActivityV2,R.layout.activity_zing_first_terms_cond_v2)

        // Registered before loadUrl so the first page already sees the bridge as
        // window.AppInterface; only WebAppInterface methods marked @JavascriptInterface are
        // callable from script.
        binding?.webView?.addJavascriptInterface(WebAppInterface(this@ZingFirstTermsCondActivityV2, binding?.webView), "AppInterface")

        binding?.webView?.settings?.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            domStorageEnabled = true
        }

        binding?.webView?.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView, newProgress: Int) {

                super.onProgressChanged(view, newProgress)

                // Exact string comparison, stricter than the contains checks in the view client:
                // urlll plus a fragment such as #faq passes those filters but differs here, so its
                // first progress update closes the screen.
                if (view.url != urlll) {

                    finish()
                }
        }
        }
        binding?.webView?.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                try {
                    if (url != null) {
                        // Only addresses not containing the start URL are filtered; anything under
                        // it falls through to the default handling.
                        if (!url.contains(urlll)) {
                                when {
                                    url.contains("wa.me/") -> {
                                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                        )
                                        return true
                                    }
                                    url.contains("bimaplan.co") -> {
                                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                        )
                                        return true
                                    }
                                    else -> {
                                        // Finishing does not return early, so execution reaches
                                        // the default return below and the WebView decides on its
                                        // own whether to load the link.
                                        finish()
                                    }
                                }
                            }
                        }
                } catch (e: Throwable) {
                    // Catches anything thrown while starting the external activity, for example
                    // when no installed app can open the link, so the WebView callback does not
                    // crash the app.
                    UsedMethods.failureLog(e)
                }
                // Links handed to an external app are not loaded in the WebView; otherwise the
                // default decision is returned.
                return super.shouldOverrideUrlLoading(view, url)
            }

            // Repeats the same filter whenever any page begins loading; nothing is returned here,
            // so the load is not cancelled and a link may be opened from both hooks.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                try {
                    if (url != null) {
                        if (!url.contains(urlll)) {
                                when {
                                    url.contains("wa.me/") -> {
                                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                        )
                                    }
                                    url.contains("bimaplan.co") -> {
                                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                        )
                                    }
                                    else -> {
                                        finish()
                                    }
                                }
                            }
                        }
                } catch (e: Throwable) {
                    UsedMethods.failureLog(e)
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
            }
        }
        binding?.webView?.loadUrl(urlll)
        setClickListener()
    }

    fun setClickListener(){
        binding?.backBtn?.setOnClickListener {
            finish()
        }
    }


    /**
     * Holds the activity to reach its UI thread and finish it, and the WebView whose history
     * goBack walks.
     */
    class WebAppInterface(var mContext: Activity, var webView:WebView?) {
        /** Called from the page: steps back in the WebView history, or closes the screen if there is none. */
        @JavascriptInterface
        fun goBack() {
            // Bridge calls arrive on a WebView background thread, so the history check and
            // navigation are posted to the UI thread where WebView methods must run.
            mContext.runOnUiThread {
                if (null!= webView && webView!!.canGoBack()) {
                    webView?.goBack()
                } else {
                    mContext.finish()
                }
            }
        }
    }
}
