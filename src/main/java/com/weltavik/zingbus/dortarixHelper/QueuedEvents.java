/*
 * Holder for one queued HyperSDK event: its type, JSON payload, response handler and any view
 * group, view type and parent view.
 */
package com.weltavik.zingbus.dortarixHelper;

import android.view.View;
import android.view.ViewGroup;

import in.dortarix.hypersdk.core.MerchantViewType;
import in.dortarix.hypersdk.data.DortarixResponseHandler;

import org.json.JSONObject;

class QueuedEvents {
    HyperServiceHolder.EventsType eventType;
    JSONObject event;
    DortarixResponseHandler handler;
    ViewGroup viewGroup;
    MerchantViewType viewType;
    View parent;

    QueuedEvents() {
    }
}
