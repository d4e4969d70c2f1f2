/*
 * Fetches all offers with Volley, caches the raw JSON in shared preferences under all_offers, then
 * notifies listeners through EventBus. A reply whose statusCode is exactly ok is cached as it is.
 * Any other reply, a body that fails to parse and a network error all cache an empty string. For a
 * parsed reply the event depends on isFirst: AllOfferApiEvent(true) or AllOfferEvent. On a parse
 * or network failure only the first-load event is posted. Each request carries auth and device id
 * headers and goes through one queue shared by all instances.
 */
package com.weltavik.zingbus.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.weltavik.zingbus.Model.AllOfferApiEvent
import com.weltavik.zingbus.Model.AllOfferEvent
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Zingbus
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.ZingbusAppStorage
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.HashMap
import java.util.UUID

class OffersVM: ViewModel() {

    companion object {
        // Callers make a new OffersVM for each call, so the queue is shared by all of them.
        private var requestQueue: RequestQueue? = null
    }

    fun hitOffersApi(context: Context, isFirst: Boolean){

        val urlApply = "${MyUrls.ALL_OFFERS}?demandSource=B2CANDROID&offersv2=true&showForYouOffers=true"

        val stringRequest : StringRequest =
            object : StringRequest(Method.GET, urlApply, Response.Listener { response ->
                try {
                    val body = JSONObject(response)
                    // The comparison is case-sensitive, and getString throws when statusCode is
                    // missing, which sends the reply to the catch below.
                    if(body.getString("statusCode") == "ok"){
                        context.let { it1 ->
                            SharedPreferencesManager.getInstance(it1).saveStringValue("all_offers",response)
                            if(isFirst) EventBus.getDefault().post(AllOfferApiEvent(true)) else EventBus.getDefault().post(AllOfferEvent())
                        }
                    }else{
                        context.let { it1 ->
                            SharedPreferencesManager.getInstance(it1).saveStringValue("all_offers","")
                            if(isFirst) EventBus.getDefault().post(AllOfferApiEvent(true)) else EventBus.getDefault().post(AllOfferEvent())
                        }
                    }

                }catch (e: Throwable){
                    // A parse failure logs, caches an empty string and, as a network error does,
                    // posts only the first-load event.
                    UsedMethods.failureLog(e)
                    context.let { it1 ->
                        SharedPreferencesManager.getInstance(it1).saveStringValue("all_offers","")
                        if(isFirst) EventBus.getDefault().post(AllOfferApiEvent(true))
                    }
                }

            }, Response.ErrorListener { _ ->
                context.let { it1 ->
                    SharedPreferencesManager.getInstance(it1).saveStringValue("all_offers","")
                    if(isFirst) EventBus.getDefault().post(AllOfferApiEvent(true))
                }
            }) {
                // Volley calls this as it sends each attempt, so the token is read at send time
                // and a retry gets a new trace id.
                override fun getHeaders(): MutableMap<String, String> {
                    val token = ZingbusAppStorage().token
                    val headers: MutableMap<String, String> = HashMap()
                    headers["Content-Type"] = "application/json"
                    headers["Accept"] = "application/json"
                    headers["asid"] = Zingbus.getAppSetId()
                    headers["aifa"] = Zingbus.getAndroidAdvertisingId()
                    headers["andi"] = Zingbus.getAndroidAppId()
                    headers["Authorization"] = "Bearer $token"
                    headers["X-TRACE-ID"] = "B2CANDROID-${UUID.randomUUID()}"
                    return headers
                }
            }
        // The shared queue is created lazily from the application context, so it holds no
        // Activity; this local name shadows the companion field.
        val requestQueue: RequestQueue = OffersVM.requestQueue ?: Volley.newRequestQueue(context.applicationContext).also { OffersVM.requestQueue = it }
        // 15 s first timeout, one retry, backoff multiplier 1; Volley adds timeout times
        // multiplier, so the retry waits up to 30 s.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            15000,
            1,
            1f)
        requestQueue.add(stringRequest)

    }

}
