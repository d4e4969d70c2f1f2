/*
 * A singleton object that exposes one event-logging entry point and a lazily initialised log tag.
 */
package com.weltavik.zingbus.marketingModule

import android.content.Context

object AppsFlyerEventModule {

    private val tag by lazy {
        "APPS_FLY_EVENT"
    }

    fun logAppsFlyerEvent(context: Context, eventName: String, eventValues: Map<String, Any>) {
    }
}
