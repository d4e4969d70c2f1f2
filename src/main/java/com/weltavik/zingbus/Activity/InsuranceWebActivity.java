/*
 * Shows the insurance terms page from MyUrls.INSURANCE_TNC in a WebView and keeps the user on
 * pages whose URL contains that address. Links containing "wa.me/" or "bimaplan.co" open in an
 * outside app through ACTION_VIEW, and any other address closes the activity. The page's script
 * can step back through WebView history through a bridge named AppInterface. The back key and the
 * close icon do the same before they leave the screen.
 */
package com.weltavik.zingbus.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.MyUrls;
import com.weltavik.zingbus.Utils.ZingbusLogger;

public class InsuranceWebActivity extends AppCompatActivity {

    WebView webView;
    /**
     * Serves both as the first page loaded and as the substring that every later URL is tested
     * against, so the base address plus "?tab=2" still counts as inside the page.
     */
    String urlll = MyUrls.INSURANCE_TNC;

    ImageView ivClose;

    private final ZingbusLogger logger = new ZingbusLogger();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_web);

        webView = (WebView) findViewById(R.id.webview);
        ivClose = (ImageView) findViewById(R.id.ivClose);

        ivClose.setOnClickListener(view -> onBackPressed());

        webView.addJavascriptInterface(new WebAppInterface(this), "AppInterface");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress callbacks fire many times during a load, so this closes the screen once
                // the current URL leaves the base address, even for loads the web client let
                // through; a null URL before anything has loaded is ignored.
                if (view.getUrl() != null && !view.getUrl().contains(urlll))
                    finish();
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                try {
                    // Repeats the routing of shouldOverrideUrlLoading when a page really begins
                    // loading; startActivity throws when no app handles the link, and that is
                    // caught and logged below.
                    if (!url.contains(urlll)) {
                        if (url.contains("wa.me/")) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                        }else if(url.contains("bimaplan.co")){
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                        }else {
                            finish();
                        }
                    }
                } catch (Exception e) {
                    logger.errorLog(e.toString());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true for the two outside links stops the WebView from loading them
                    // itself; for any other foreign URL the activity is finished and the
                    // superclass result is returned.
                    if (!url.contains(urlll)) {
                        if (url.contains("wa.me/")) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                            return true;
                        }else if(url.contains("bimaplan.co")){
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                            return true;
                        } else {
                            finish();
                        }
                    }

                return super.shouldOverrideUrlLoading(view,url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        webView.loadUrl(urlll);

    }

    @Override
    public void onBackPressed() {
        // Pages visited inside the WebView are walked back first, and the activity is left only
        // when that history is empty.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public class WebAppInterface {

        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void goBack() {
            // Bridge calls arrive off the main thread, but WebView methods and finish must run on
            // the UI thread, hence the hop.
            runOnUiThread(() -> {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            });
        }
    }
}
