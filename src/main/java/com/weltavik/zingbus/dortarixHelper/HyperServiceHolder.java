package com.weltavik.zingbus.dortarixHelper;

import androidx.fragment.app.FragmentActivity;

import in.dortarix.hypersdk.core.HyperServices;
import in.dortarix.hypersdk.data.DortarixResponseHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;

import org.json.JSONObject;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Holds one payment SDK session for a screen. SDK events that arrive before the screen has set its
 * callback are queued and handed over, in order, once setCallback is called.
 */
public class HyperServiceHolder extends HyperPaymentsCallbackAdapter {

    public enum EventsType {
        onEvent
    }

    private final HyperServices hyperServices;
    private HyperPaymentsCallbackAdapter callback;
    private final Queue<QueuedEvents> queuedEvents = new LinkedList<>();

    public HyperServiceHolder(FragmentActivity activity) {
        hyperServices = new HyperServices(activity);
    }

    public void setCallback(HyperPaymentsCallbackAdapter callback) {
        this.callback = callback;
        while (callback != null && !queuedEvents.isEmpty()) {
            QueuedEvents queued = queuedEvents.poll();
            callback.onEvent(queued.event, queued.handler);
        }
    }

    public boolean isInitiated() {
        return hyperServices.isInitialised();
    }

    public void initiate(JSONObject initiatePayload) {
        hyperServices.initiate(initiatePayload, this);
    }

    public void process(JSONObject processPayload) {
        hyperServices.process(processPayload);
    }

    /**
     * True when the SDK did not take the back press, so the screen handles it itself.
     */
    public boolean handleBackPress() {
        return !hyperServices.onBackPressed();
    }

    @Override
    public void onEvent(JSONObject event, DortarixResponseHandler handler) {
        if (callback == null) {
            QueuedEvents queued = new QueuedEvents();
            queued.eventType = EventsType.onEvent;
            queued.event = event;
            queued.handler = handler;
            queuedEvents.add(queued);
        } else {
            callback.onEvent(event, handler);
        }
    }
}
