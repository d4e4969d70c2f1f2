package com.weltavik.zingbus.activity

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.weltavik.zingbus.Model.BoardDropStationListModel.Coupon
import com.weltavik.zingbus.Model.BoardDropStationListModel.StationModels
import com.weltavik.zingbus.Model.BoardDropStationListModel.Zingcash
import com.weltavik.zingbus.Model.PartnerBusSeatType
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.Parse.ParseBookingSeatResponse
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.adapter.PartnerBusSeatSelectionAdapter
import com.weltavik.zingbus.databinding.ActivityPartnerBusSeatSelectionBinding
import com.weltavik.zingbus.zingFirst.RedeemZingPrimeListener
import org.json.JSONObject

@Suppress("DEPRECATION")
class PartnerBusSeatSelectionActivity : AppCompatActivity(), RedeemZingPrimeListener, ApiResponse {

    private var binding: ActivityPartnerBusSeatSelectionBinding? = null
    private var partnerBusSeatSelectionAdapter: PartnerBusSeatSelectionAdapter? = null
    private var zingbusProgressHelper: ZingbusProgressHelper? = null
    private var bpDpResponse : StationModels? = null
    private var seatTypeList  = ArrayList<PartnerBusSeatType>()
    private var from_to_station_id : String? = null
    private var seatSelectionLimit: Int = 10

    //  coupon & Zingcash

    private var useCoupon = false
    private var isInitialCouponApplied = false
    private var isSeatLevel: Boolean =false
    private var initialCouponModel: Coupon? = null
    private var couponCode = ""
    private var couponType = ""
    private var couponMaxDiscount = 0
    private var couponPercentDiscount = 0
    private var useZingCash = false
    private var isInitialZingCashApplied = false
    private var initialZingCash: Zingcash? = null
    private var type = ""
    private var value = 0
    private var maxDiscount = 0
    private var zingCashWalletAmount = 0
    private var showPrimeEligiblePopup = false

    private var isPartialPaymentAllowed : Boolean  = false
    private var zingcash : Int = 0


    private fun hitInitialUrl(initial_url: String) {

        zingbusProgressHelper?.showProgressDialog(this)

        val requestQueue = Volley.newRequestQueue(this)

        val stringRequest = object : StringRequest(Request.Method.GET, initial_url, Response.Listener { response ->
            zingbusProgressHelper?.dismissProgressDialog()
            try {
                val jsonObject = JSONObject(response)
                // A non-ok status leaves the list untouched; the progress dialog is already
                // dismissed above.
                if (jsonObject.getString("statusCode").equals("ok", ignoreCase = true)) {
                    val newJsonObject = JSONObject(jsonObject.getString("data"))

                    // If "seatSelectionLimit" is missing, getInt throws into the catch below and
                    // the limit stays at 10.
                    seatSelectionLimit = 10
                    seatSelectionLimit = newJsonObject.getInt("seatSelectionLimit")

                    //  coupon & Zingcash
                    isInitialCouponApplied = false
                    // Placeholder models keep initialCouponModel and initialZingCash non-null when
                    // the stations response offers nothing or is null.
                    initialCouponModel = Coupon(false, 0, "", 0, false, 0, 0, 0, "")

                    if (bpDpResponse?.data?.useCoupon == true) {
                        isInitialCouponApplied = true
                        isSeatLevel = bpDpResponse?.data?.coupon?.isSeatLevel ?: false
                        initialCouponModel = bpDpResponse?.data?.coupon
                    }

                    isInitialZingCashApplied = false
                    initialZingCash = Zingcash("", 0, 0)
                    if (bpDpResponse?.data?.useZingCash == true) {
                        isInitialZingCashApplied = true
                        initialZingCash = bpDpResponse?.data?.zingcash
                    }

                    if (bpDpResponse?.data?.useCoupon == true) {
                        useCoupon = true
                        couponCode = bpDpResponse?.data?.coupon?.couponCode ?: ""
                        isSeatLevel = bpDpResponse?.data?.coupon?.isSeatLevel ?: false
                        couponType = bpDpResponse?.data?.coupon?.type ?: ""
                        couponMaxDiscount = bpDpResponse?.data?.coupon?.maxDiscount ?: 0
                        couponPercentDiscount = bpDpResponse?.data?.coupon?.percentDiscount ?: 0

                        // Coupon terms are published to StaticFields alongside the local copies.
                        StaticFields.setCOUPONTYPE(couponType)
                        StaticFields.setCOUPONMAXDISCOUNT(couponMaxDiscount)
                        StaticFields.setCOUPONPERCENTDISCOUNT(couponPercentDiscount)

                    }

                    // Cleared on every response so a refetch without ZingCash does not keep the
                    // previous type, value and cap.
                    useZingCash = false
                    type = ""
                    value = 0
                    maxDiscount = 0
                    if (bpDpResponse?.data?.useZingCash == true) {
                        useZingCash = true
                        type = bpDpResponse?.data?.zingcash?.type ?: ""
                        value = bpDpResponse?.data?.zingcash?.value ?: 0
                        maxDiscount = bpDpResponse?.data?.zingcash?.maxDiscount ?: 0

                        StaticFields.setZINCASHTYPE(type)
                        StaticFields.setZINGCASHMAXDISCOUNT(maxDiscount)
                        StaticFields.setZINGCASHVALUE(value)

                    }

                    // The wallet balance is read at response time and feeds every fare below.
                    zingCashWalletAmount = StaticFields.getZingCash()

                    showPrimeEligiblePopup = false

                    // for partial
                    isPartialPaymentAllowed = false

                    binding?.tvOffersForYou?.visibility = View.GONE
                    binding?.partialBookLay?.visibility = View.GONE

                    val parsedSeat = ParseBookingSeatResponse.parsePartnerSeats(
                        response, from_to_station_id )

                    seatTypeList.addAll(parsedSeat)

                    // Pairs seatTypeList[i] with parsedSeat[i] by position, so this has to run
                    // before the sort below reorders seatTypeList. The quantity of 1 gives a
                    // per-seat fare.
                    for(i in  seatTypeList.indices){
                        val discountedFare = discountFareCalculation(
                            seatTypeList[i].actualFare, parsedSeat[i].valuebusDiscount, 1,
                            useZingCash, type, value, maxDiscount, zingCashWalletAmount)
                        seatTypeList[i].discountedFare = discountedFare
                    }

                    // Ascending by actual fare, cheapest type first; sortedWith is stable, so
                    // equal fares keep their parsed order.
                    var sortedList: List<PartnerBusSeatType> = seatTypeList.sortedWith(compareBy { it.actualFare })
                    seatTypeList.clear()
                    seatTypeList.addAll(sortedList)
                    // The adapter receives seatTypeList itself, so its counts are the ones
                    // itemClicked edits.
                    setAdapter(seatTypeList)
                }
            } catch (e: Throwable) {
                // Catches JSON errors, the missing limit key and parsing failures alike, always
                // with the same message.
                zingbusProgressHelper?.dismissProgressDialog()
                Toast.makeText(this, "Something went wrong !", Toast.LENGTH_SHORT).show()
            }
        }, Response.ErrorListener { error ->
            zingbusProgressHelper?.dismissProgressDialog()
        }) {}

        // Allows 15 s per attempt, with Volley's default retry count and backoff.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            15000, // Initial timeout in milliseconds
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES, // Number of retries
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT // Back-off multiplier for subsequent retries
        )

        // Add the request to the queue
        requestQueue.add(stringRequest)
    }

    private fun setAdapter(seatList: List<PartnerBusSeatType>) {
        partnerBusSeatSelectionAdapter = PartnerBusSeatSelectionAdapter(this, seatList) { seatType, addOrMinus ->
            itemClicked(seatType, addOrMinus)
        }

        binding?.rvSeatType?.adapter = partnerBusSeatSelectionAdapter
    }

    /**
     * The limit applies to the total across all seat types, so the total is taken before any
     * change. For example, with a limit of 10 and 6 + 4 already chosen, every add is refused,
     * whatever the type.
     */
    private fun itemClicked(seatType: String, addOrMinus: String) {
        var intSelected_seats = 0
        for(aa in seatTypeList.indices){
            intSelected_seats += seatTypeList[aa].count
        }

        for (i in seatTypeList.indices){
            if(seatTypeList[i].seatType == seatType) {
                if (addOrMinus == "add") {
                    if(intSelected_seats < seatSelectionLimit ) {
                        // Each type is also capped by its own totalCount, checked only after the
                        // overall limit passes.
                        if (seatTypeList[i].count < seatTypeList[i].totalCount) {
                            seatTypeList[i].count = seatTypeList[i].count + 1
                        } else {
                            Toast.makeText(
                                this,
                                "Sorry, we only have " + seatTypeList[i].totalCount + " seats available for this time",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }else{
                        Toast.makeText(
                            this,
                            "“Sorry, you are only allowed to book maximum ${seatSelectionLimit} seats at once“",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                } else if (addOrMinus == "minus") {
                    // Count never goes below 0, and any action other than "add" or "minus" changes
                    // nothing.
                    if(seatTypeList[i].count != 0) {
                        seatTypeList[i].count = seatTypeList[i].count - 1
                    }
                }
            }
        }

        for (j in seatTypeList.indices){
            val count = seatTypeList[j].count
        }

        // The adapter is refreshed first, then setData recomputes from the updated counts.
        partnerBusSeatSelectionAdapter?.notifyAdapter(seatTypeList)
        setData()

    }

    companion object

}
