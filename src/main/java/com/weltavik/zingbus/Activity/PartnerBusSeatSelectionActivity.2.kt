package com.weltavik.zingbus.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MixPanelHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.databinding.ActivityPartnerBusSeatSelectionBinding
import com.weltavik.zingbus.storage.SelectedBusStorageManager
import com.weltavik.zingbus.storage.ZingCashStorage
import com.weltavik.zingbus.zingFirst.RedeemZingPrimeListener
import com.weltavik.zingbus.zingFirst.fragments.V2ZingPrimeEligibleBottomSheetFragment
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage

// Seat selection screen for partner buses: click handlers for the partial payment,
// next-step and cancellation policy actions, plus the request that fetches the
// cancellation policy.
class PartnerBusSeatSelectionActivity : AppCompatActivity(), RedeemZingPrimeListener , ApiResponse {
    private var binding: ActivityPartnerBusSeatSelectionBinding? = null

    private var hitEventHelper: HitEventHelper? = null
    private var zingbusProgressHelper: ZingbusProgressHelper? = null
    var selectedBusStorageManager: SelectedBusStorageManager? = null
    private var finalPrice: Double = 0.0
    var finalDate: String = ""
    var mixPanelHelper : MixPanelHelper? = null
    private var partialPaySel: Boolean = false
    var fromStnName: String = ""
    var toStnName: String = ""
    private var eligibleBottomSheet: V2ZingPrimeEligibleBottomSheetFragment? = null
    private var showPrimeEligiblePopup: Boolean = false
    private var zingFirstStorage: ZingFirstStorage? = null
    private var zingCashStorage: ZingCashStorage? = null


    private fun onBackClicked() {
        onBackPressed()
    }
    /**
     * Each click flips the flag and the button label together, so the label always reflects
     * partialPaySel.
     */
    private fun onPartialPayClicked() {
        if (partialPaySel) {
            partialPaySel = false
            binding?.partialBookBtn?.text = "Apply Now"
        } else {
            partialPaySel = true
            binding?.partialBookBtn?.text = "Applied"

        }

        // Each addKeyForEvents call returns the event used by the next call. If hitEventHelper is
        // null, mEvent becomes null and no event is sent.
        var mEvent: EventMaster? = EventMaster()
        mEvent = hitEventHelper?.addKeyForEvents(mEvent, HitEventHelper.getViewFrom(), HitEventHelper.getPartnerBusesSeatSelectionScreen())
        mEvent = hitEventHelper?.addKeyForEvents(mEvent, HitEventHelper.getFromCity(), selectedBusStorageManager?.getSelectedBusObject()?.fromCity)
        mEvent = hitEventHelper?.addKeyForEvents(mEvent, HitEventHelper.getToCity(), selectedBusStorageManager?.getSelectedBusObject()?.toCity)
        mEvent = hitEventHelper?.addKeyForEvents(mEvent, HitEventHelper.getServiceName(), selectedBusStorageManager?.getSelectedBusObject()?.serviceName)
        mEvent = hitEventHelper?.addKeyForEvents(mEvent, HitEventHelper.getTripDate(), finalDate)
        mEvent = hitEventHelper?.addKeyForEvents(mEvent, HitEventHelper.getVehicleType(), selectedBusStorageManager?.getSelectedBusObject()?.vehicleType)
        mEvent = hitEventHelper?.addKeyForEvents(mEvent, HitEventHelper.getBoardingPoint(), fromStnName)
        mEvent = hitEventHelper?.addKeyForEvents(mEvent, HitEventHelper.getDropPoint(), toStnName)
        // Logs the state after the toggle, not before it.
        mEvent = hitEventHelper?.addKeyForEvents(mEvent, HitEventHelper.getCheck(), partialPaySel.toString())
        hitEventHelper?.hitEvent("Seat Selection Partial Payment Click Partner Buses", mEvent)
    }
    private fun onNextClicked(it: View) {
        UsedMethods.setHepticFiedBack(it)
        // The popup needs all four checks to pass. isZingpassActive and getzingpassHistory must be
        // explicitly false, so a null zingFirstStorage skips the popup. A missing zingCash on
        // either side counts as 0.
        if (
            showPrimeEligiblePopup &&
            zingFirstStorage?.isZingpassActive == false &&
            (zingFirstStorage?.zingPass?.zingCash ?: 0) < (zingCashStorage?.zingCash ?: 0) &&
            zingFirstStorage?.getzingpassHistory() == false
        ){
            // The sheet is built only when both cities are non-null. Otherwise it stays null, the
            // calls below do nothing, and this click does not reach gotoNextStep.
            eligibleBottomSheet = selectedBusStorageManager?.getSelectedBusObject()?.fromCity?.let { fromCity ->
                selectedBusStorageManager?.getSelectedBusObject()?.toCity?.let { toCity ->
                    V2ZingPrimeEligibleBottomSheetFragment(fromCity, toCity)
                }
            }
            val bundle = Bundle()
            // The price is truncated toward zero, so 499.9 is passed as 499.
            bundle.putInt("finalPrice", finalPrice.toInt())
            eligibleBottomSheet?.arguments = bundle
            eligibleBottomSheet?.setRedeemListener(this)
            eligibleBottomSheet?.show(supportFragmentManager, "TAG")


        }else{
            gotoNextStep()
        }

    }

    private fun hitNewCancellationPolicyApi() {
        zingbusProgressHelper?.showProgressDialog(this)

        mixPanelHelper?.cancellation_policy(
            selectedBusStorageManager?.getSelectedBusObject()?.fromCity,
            selectedBusStorageManager?.getSelectedBusObject()?.toCity,
            selectedBusStorageManager?.getSelectedBusObject()?.serviceName,
            finalDate,
            selectedBusStorageManager?.getSelectedBusObject()?.vehicleType,
            HitEventHelper.getPartnerBusesSeatSelectionScreen()
        )

        // Later checks override earlier ones, so a trip with isZingbus false is sent as
        // Marketplace even when isGdsTrip is true. A null flag leaves the value unchanged, so
        // ZINGBUS is the default.
        var gdsInventypeType = "ZINGBUS"
        if (selectedBusStorageManager?.getSelectedBusObject()?.isGdsTrip == true) {
            gdsInventypeType = "GDS"
        }
        if (selectedBusStorageManager?.getSelectedBusObject()?.isZingbus == false) {
            gdsInventypeType = "Marketplace"
        }
        zingbusProgressHelper?.showProgressDialog(this)
        val queue: RequestQueue = Volley.newRequestQueue(this)
        // Values are concatenated into the query as they are. A null bus field or a null
        // zingFirstStorage ends up as the text "null" in the URL.
        val string_request = StringRequest(
            Request.Method.GET,
            MyUrls.TRIP_CANCELLATION_POLICY +
                    "serviceId=" + selectedBusStorageManager?.getSelectedBusObject()?.serviceId +
                    "&fromCityId=" + selectedBusStorageManager?.getSelectedBusObject()?.fromCityId +
                    "&toCityId=" + selectedBusStorageManager?.getSelectedBusObject()?.toCityId +
                    "&tripDate=" + finalDate +
                    "&inventoryType=" + gdsInventypeType +
                    "&isZingPrimeUser=" + zingFirstStorage?.isZingpassActive +
                    "&gdsName=" + selectedBusStorageManager?.getSelectedBusObject()?.gdsType,

            { response ->
                onCancellationPolicySuccess(this, response)
            },
            { error ->
                onCancellationPolicyError(this,error)
            }
        )
        // Each attempt waits up to 15000 ms. Volley's default retry count and backoff multiplier
        // then lengthen the timeout for each retry.
        string_request.retryPolicy = DefaultRetryPolicy(
            15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        queue.add(string_request)
    }

    private fun onCancellationPolicy(view: View?) {
        hitNewCancellationPolicyApi()
    }


}
