/*
 * Shows a web page from the intent's "url" extra in a WebView. The page is loaded directly, or,
 * when the boolean "token" extra is true, only after a carpool redirection API call returns a
 * token that is appended to a fixed base URL. Only the exact starting URL stays inside the view.
 * Link clicks and pages that start at any other URL are handed to an external ACTION_VIEW intent,
 * and the progress callback closes the activity once the view's URL differs from the start URL.
 * Page script can call AppInterface.goBack, and an API error shows a toast and closes the screen.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.NetworkConnect.ArgumentData;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.MyUrls;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.api.controller.ZingbusApiController;
import com.weltavik.zingbus.storage.ZingbusAppStorage;

import org.json.JSONException;
import org.json.JSONObject;

public class ZingbusWebViewActivity extends AppCompatActivity implements ApiResponse {

    WebView webView;
    String fromUrl;
    boolean isToken;
    String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zingbus_web_view);
        webView = findViewById(R.id.web_view);

        fromUrl = getIntent().getStringExtra("url");

        // When the extra is absent this is false and the url extra is opened as is.
        isToken = getIntent().getBooleanExtra("token", false);
        if (isToken) {
            doWork();
        } else {
            openWebView(fromUrl);
        }
    }

    /**
     * Sends {"redirectURL": fromUrl} with the stored token. The reply comes back through
     * getApiData or getApiError because this activity is passed as the ApiResponse.
     */
    private void doWork() {

        try {
            JSONObject object = new JSONObject();
            object.put("redirectURL", fromUrl);
            ZingbusAppStorage zingbusAppStorage = new ZingbusAppStorage();
            new ZingbusApiController(ZingbusWebViewActivity.this, ZingbusWebViewActivity.this).carpoolRedirection(zingbusAppStorage.getToken(), object);

        } catch (JSONException e) {
            UsedMethods.jsonExceptionLog(e);
        }
    }

    private void openWebView(String parentUrl) {
        // Page script reaches goBack as AppInterface.goBack(), which is why JavaScript is enabled
        // on the next line.
        webView.addJavascriptInterface(new WebAppInterface(this), "AppInterface");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The comparison is an exact string match, so a server redirect or even an added
                // trailing slash closes the activity.
                if (!view.getUrl().equals(parentUrl)) {
                    finish();
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                try {
                    // Any page load other than the start URL, such as a redirect, is also opened
                    // outside; the progress check above then finishes this activity.
                    if (!url.equals(parentUrl)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        webView.loadUrl(parentUrl);
    }

    public class WebAppInterface {
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * Bridge methods run off the main thread, so the WebView is only touched inside
         * runOnUiThread.
         */
        @JavascriptInterface
        public void goBack() {
            runOnUiThread(() -> {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's own history and leaves the activity only when
        // that history is empty.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void getApiData(int requestCode, ArgumentData apiData) {
        try {
            JSONObject response = new JSONObject(apiData.response);
            String status = response.getString("statusCode");
            // Any other status leaves the WebView unloaded and the activity open.
            if (status.equalsIgnoreCase("ok")) {
                JSONObject dataObject = response.getJSONObject("data");
                token = dataObject.getString("token");
                openWebView(MyUrls.CARPOOL_REDIRECTION2 + token);
            }

        } catch (JSONException e) {
            UsedMethods.jsonExceptionLog(e);
        }
    }

    @Override
    public void getApiError(int requestCode, VolleyError error) {
        // Any request failure closes the screen after the toast, so no page is shown.
        Toast.makeText(this, "Something went wrong. Please try after some time", Toast.LENGTH_SHORT).show();
        finish();
    }
}
