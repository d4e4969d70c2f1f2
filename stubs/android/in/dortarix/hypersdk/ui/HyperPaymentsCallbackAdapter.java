// Stand-in for the hyper payment SDK (in.dortarix.hypersdk), not served by any registry: the app's
// receiver for SDK events. This stand-in never sends events by itself, so no payment is ever
// reported as done (billing stand-in: unpaid unless a caller delivers an event).
package in.dortarix.hypersdk.ui;

import in.dortarix.hypersdk.data.DortarixResponseHandler;

import org.json.JSONObject;

public abstract class HyperPaymentsCallbackAdapter {
    public HyperPaymentsCallbackAdapter() {
    }

    public abstract void onEvent(JSONObject data, DortarixResponseHandler handler);
}
