/*
 * Loads and lists the signed-in user's route pass purchases. Once the view exists it builds an
 * empty adapter, shows a progress dialog and requests the transactions with the stored token. The
 * controller answers through this fragment's ApiResponse callbacks: getApiData parses the reply,
 * hands its data list to the adapter and toggles the empty-state text, while getApiError only
 * closes the dialog.
 */
package com.weltavik.zingbus.loyaltyPass.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.databinding.FragmentRoutePassPurchaseDetailsBinding
import com.weltavik.zingbus.loyaltyPass.LoyaltyPassApiController
import com.weltavik.zingbus.loyaltyPass.adapter.RoutePassPurchaseDetailAdapter
import com.weltavik.zingbus.loyaltyPass.model.RoutePassPurchaseResponse
import com.weltavik.zingbus.storage.ZingbusAppStorage
import org.json.JSONObject

class RoutePassPurchaseDetailsFragment : Fragment(),
    ApiResponse {

    private var binding: FragmentRoutePassPurchaseDetailsBinding? = null

    var apiController: LoyaltyPassApiController? = null
    var progressHelper: ZingbusProgressHelper? = null
    var appStorage: ZingbusAppStorage? = null
    var adapter: RoutePassPurchaseDetailAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRoutePassPurchaseDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These helpers must exist before getLoyaltyPass runs, since it reads the token from
        // appStorage and shows the dialog through progressHelper; both calls would be silently
        // skipped by ?. if they were still null.
        progressHelper = ZingbusProgressHelper()
        appStorage = ZingbusAppStorage()
        clickEvents()
        // The adapter is created before the request because the response handler pushes data
        // through adapter?. and would drop the list if it were still null.
        setAdapter()
        getLoyaltyPass()
    }

    fun clickEvents() {
        binding?.imgBack?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    fun setAdapter() {
        adapter = context?.let {
            RoutePassPurchaseDetailAdapter(
                context = it,
                list = arrayListOf()
            )
        }
        binding?.rvRoutePass?.adapter = adapter
    }

    private fun getLoyaltyPass() {
        // The controller is created lazily and reused on later calls, with this fragment passed as
        // the listener that receives the result.
        if (apiController == null) {
            apiController = LoyaltyPassApiController(context, this)
        }
        progressHelper?.showProgressDialog(context)
        val token = appStorage?.token
        if (token != null) {
            apiController?.getLoyaltyPassTransaction(token)
        }
    }
    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        try {
            // The dialog is closed before parsing, so it disappears even when parsing throws.
            progressHelper?.dismissProgressDialog()
            val jsonObject = argumentData?.response?.let { JSONObject(it) }
            // A null response leaves jsonObject null, and Kotlin's nullable equals then yields
            // false, so nothing is updated; the "ok" match ignores case.
            if (jsonObject?.getString("statusCode").equals("ok", true)) {
                when (events) {
                    // response to getLoyaltyPassTransaction
                    81 -> {
                        val purchaseResponse = Gson().fromJson(
                            argumentData?.response,
                            RoutePassPurchaseResponse::class.java
                        )
                        purchaseResponse?.data?.let {
                            adapter?.notifyAdapter(it)
                        }
                        // A missing data list counts as zero, so the empty-state text shows for
                        // both null and empty results, while a size of 3 hides it.
                        val dataSize = purchaseResponse?.data?.size ?: 0
                        if (dataSize > 0) {
                            binding?.tvNoPassPurchased?.visibility = View.GONE
                        } else {
                            binding?.tvNoPassPurchased?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            UsedMethods.exceptionLog(e)
        }

    }

    override fun getApiError(events: Int, error: VolleyError?) {
        // On a network error only the dialog is closed; the list and the empty-state text keep
        // whatever they showed before.
        progressHelper?.dismissProgressDialog()
    }


}
