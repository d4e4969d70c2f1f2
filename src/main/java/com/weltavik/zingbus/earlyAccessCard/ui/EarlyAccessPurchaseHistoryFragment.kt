/*
 * Shows the user's early access card purchase history. When the view is created, it sets up
 * helpers, gives the list an empty adapter, shows a progress dialog and asks the API controller
 * for the history using the stored token. The controller answers through getApiData or
 * getApiError, and both close the dialog. A successful response with event code 92 is parsed with
 * Gson into the history model and pushed into the adapter. It then shows or hides the empty-state
 * text and sends an analytics event with the source page and the number of entries.
 */
package com.weltavik.zingbus.earlyAccessCard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.databinding.FragmentEacPurchaseHistoryBinding
import com.weltavik.zingbus.earlyAccessCard.EacApiController
import com.weltavik.zingbus.earlyAccessCard.adapters.EacPurchaseHistoryAdapter
import com.weltavik.zingbus.storage.ZingbusAppStorage
import org.json.JSONObject

class EarlyAccessPurchaseHistoryFragment: Fragment(),ApiResponse {
    private var binding: FragmentEacPurchaseHistoryBinding? = null
    var apiController: EacApiController? = null
    var appStorage: ZingbusAppStorage? = null
    var progressHelper: ZingbusProgressHelper? = null
    var adapter: EacPurchaseHistoryAdapter? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding= FragmentEacPurchaseHistoryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Order matters here: the helpers and the adapter must exist before the request is sent,
     * because the response handler uses the progress helper and feeds results into the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressHelper = ZingbusProgressHelper()
        appStorage = ZingbusAppStorage()
        clickEvents()
        setAdapter()
        getLoyaltyPass()
    }

    fun clickEvents() {
        binding?.imgBack?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    fun setAdapter() {
        adapter = context?.let { EacPurchaseHistoryAdapter(it, ArrayList<com.weltavik.zingbus.earlyAccessCard.model.EacPurchaseHistory.Data>()) }
        binding?.rvEac?.adapter = adapter
    }

    /**
     * The controller is created only once, with this fragment as its listener. No request is sent
     * when the stored token is null.
     */
    private fun getLoyaltyPass() {
        if (apiController == null) {
            apiController = EacApiController(context, this)
        }
        progressHelper?.showProgressDialog(context)
        val token = appStorage?.token
        if (token != null) {
            apiController?.getEacHistory(token)
        }
    }
    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        try {
            progressHelper?.dismissProgressDialog()
            // If the response is null, responseObject is null too; the status check below then
            // compares null with "ok", which is false, so nothing is handled.
            val responseObject = argumentData?.response?.let {
                JSONObject(it)
            }
            when {
                // Only a statusCode equal to "ok", in any letter case, is handled. If statusCode
                // is missing, JSONException is thrown and the catch below logs it.
                responseObject?.getString("statusCode").equals("ok", ignoreCase = true) -> {
                    when (events) {
                        92 -> {
                            // The raw response string is parsed a second time, this time into the
                            // typed history model.
                            val purchaseHistory = Gson().fromJson(
                                argumentData?.response,
                                com.weltavik.zingbus.earlyAccessCard.model.EacPurchaseHistory::class.java
                            )
                            purchaseHistory?.data?.let { adapter?.notifyAdapter(it) }
                            var event = EventMaster()
                            val hitEventHelper = HitEventHelper()
                            event = hitEventHelper.addKeyForEvents(event, "view_from", "EAC Home Page")
                            // This branches on the list size, and a null data list counts as zero.
                            // For example, 3 entries give is_history_null "false" and
                            // history_count "3" and hide the empty text. 0 entries give "true" and
                            // "0" and show it.
                            event = if((purchaseHistory?.data?.size ?: 0) >0) {
                                event = hitEventHelper.addKeyForEvents(
                                    event,
                                    "is_history_null",
                                    "false"
                                )
                                event = hitEventHelper.addKeyForEvents(
                                    event,
                                    "history_count",
                                    "" + purchaseHistory?.data?.size
                                )
                                binding?.tvNoPassPurchased?.visibility = View.GONE
                                event
                            } else {
                                event = hitEventHelper.addKeyForEvents(
                                    event,
                                    "is_history_null",
                                    "true"
                                )
                                event = hitEventHelper.addKeyForEvents(
                                    event,
                                    "history_count",
                                    "0"
                                )
                                binding?.tvNoPassPurchased?.visibility = View.VISIBLE
                                event
                            }
                            hitEventHelper.hitEvent("EAC Purchase History", event)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any JSON or parsing failure is logged here; the progress dialog has already been
            // closed at the top.
            UsedMethods.exceptionLog(e)
        }
    }

    /**
     * An error only closes the progress dialog. The list keeps its current contents and no
     * analytics event is sent.
     */
    override fun getApiError(events: Int, error: VolleyError?) {
        progressHelper?.dismissProgressDialog()
    }

}
