// Stand-in for the hyper payment SDK (in.dortarix.hyper), not served by any registry: what a
// bridge is given by the SDK (context, JavaScript callback, SDK config, event tracker).
package in.dortarix.hyper.core;

import android.content.Context;

import org.json.JSONObject;

public interface BridgeComponents {
    Context getContext();

    JsCallback getJsCallback();

    JSONObject getSdkConfig();

    TrackerInterface getTrackerInterface();
}
