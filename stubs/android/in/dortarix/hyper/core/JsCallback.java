// Stand-in for the hyper payment SDK (not served by any registry): runs JavaScript in the SDK's web view.
package in.dortarix.hyper.core;

public interface JsCallback {
    void addJsToWebView(String javascript);
}
