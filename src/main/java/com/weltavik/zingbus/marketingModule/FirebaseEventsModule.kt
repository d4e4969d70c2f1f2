/*
 * Sends one event to Firebase Analytics. If the context, the name or the parameter bundle is null,
 * the event is dropped without any error, so pass an empty Bundle when an event has no parameters.
 */
package com.weltavik.zingbus.marketingModule

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEventsModule {

    fun logFirebaseEvents(context: Context?, eventName: String?, params: Bundle?) {
        if (context == null)
            return
        if (eventName == null)
            return
        if (params == null)
            return

        FirebaseAnalytics.getInstance(context).logEvent(eventName, params)
    }
}
