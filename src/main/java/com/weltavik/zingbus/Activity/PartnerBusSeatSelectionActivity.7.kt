package com.weltavik.zingbus.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.weltavik.zingbus.Model.BoardDropStationListModel.Coupon
import com.weltavik.zingbus.Model.BoardDropStationListModel.Zingcash
import com.weltavik.zingbus.Model.PrimePurchaseEvent
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.databinding.ActivityPartnerBusSeatSelectionBinding
import com.weltavik.zingbus.storage.SelectedBusStorageManager
import com.weltavik.zingbus.storage.ZingCashStorage
import com.weltavik.zingbus.zingFirst.RedeemZingPrimeListener
import com.weltavik.zingbus.zingFirst.parser.PurchaseParser
import com.weltavik.zingbus.zingFirst.parser.ZingFirstStoreDataParser
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class PartnerBusSeatSelectionActivity : AppCompatActivity(),
    RedeemZingPrimeListener,
    ApiResponse {

    private var binding: ActivityPartnerBusSeatSelectionBinding? = null
    private val logger = ZingbusLogger()

    private var isSeatLevel: Boolean = false

    private var useCoupon: Boolean = false
    private var useZingCash: Boolean = false

    private var couponPercentDiscount: Int = 0

    private var couponMaxDiscount: Int = 0

    private var type: String = ""
    private var maxDiscount: Int = 0

    private var couponType: String = ""

    private var value: Int = 0
    private var finalPrice: Double = 0.0

    private var selectedBusStorageManager: SelectedBusStorageManager? = null
    private var zingCashStorage: ZingCashStorage? = null
    private var zingFirstStorage: ZingFirstStorage? = null
    private var zingbusProgressHelper: ZingbusProgressHelper? = null

    private var isInitialCouponApplied = false
    private var initialCouponModel: Coupon? = null

    private var isInitialZingCashApplied = false
    private var initialZingCash: Zingcash? = null
    private var zingCashWalletAmount = 0

    //ZingFirst
    private var addValueCardForPurchase: Boolean = false
    private var zingcash: Int = 0

    /**
     * Computes the fare in a fixed order: zing cash and/or coupon first, then the zing pass
     * percentage on that result, then valuebusDiscount, then a floor at 0. Only the result is
     * shown; the original price is what the struck-out fare is compared against.
     */
    private fun finalPriceCalculation(price: Double, selectedSeatSize: Int, valuebusDiscount: Double) {
        var zingCashDisAmount = 0
        var couponDisAmount = 0

        // When both are applied but the coupon cannot be combined, finalPrice keeps whatever value
        // it already had.
        if (isInitialZingCashApplied && isInitialCouponApplied) {
            // With both applied, the price only changes when the coupon may be combined with zing cash
            if (initialCouponModel?.isApplicableWithZingCash() == true) {

                // An absolute zing cash discount is the smaller of its value and the wallet
                // balance in StaticFields.zingCash.
                if ((initialZingCash?.value ?: 0) < StaticFields.zingCash) {
                    zingCashDisAmount = initialZingCash?.value ?: 0
                } else {
                    zingCashDisAmount = StaticFields.zingCash
                }

                if (!initialZingCash?.type.equals("ABSOLUTE", true)) {
                    // A percentage discount is value% of price, rounded. For example, 10% of 455.0
                    // gives 45.5, which rounds to 46. It is then capped by the wallet, or by the
                    // smaller of maxDiscount and the wallet, and a maxDiscount of 0 means only the
                    // wallet caps it.
                    val percentDisAmt = (initialZingCash?.value ?: 0) * price / 100
                    zingCashDisAmount = Math.round(percentDisAmt).toInt()

                    if ((initialZingCash?.maxDiscount ?: 0) == 0) {
                        if (StaticFields.zingCash < zingCashDisAmount) {
                            zingCashDisAmount = StaticFields.zingCash
                        }
                    } else if (zingCashDisAmount > (initialZingCash?.maxDiscount ?: 0)) {
                        zingCashDisAmount = if (StaticFields.zingCash < (initialZingCash?.maxDiscount ?: 0)) {
                            StaticFields.zingCash
                        } else {
                            initialZingCash?.maxDiscount ?: 0
                        }
                    } else if (StaticFields.zingCash < zingCashDisAmount) {
                        zingCashDisAmount = StaticFields.zingCash
                    }
                }

                if (initialCouponModel?.type.equals("ABSOLUTE", true)) {
                    // An absolute coupon takes its maxDiscount as the flat discount amount.
                    couponDisAmount = initialCouponModel?.maxDiscount ?: 0
                } else {
                    val percentDisAmt = (initialCouponModel?.percentDiscount ?: 0) * price / 100
                    couponDisAmount = Math.round(percentDisAmt).toInt()
                    if (initialCouponModel?.maxDiscount != 0) {
                        if (couponDisAmount > (initialCouponModel?.maxDiscount ?: 0)) {
                            couponDisAmount = initialCouponModel?.maxDiscount ?: 0
                        }
                    }

                }

                val pricePostZingCashAndCouponDiscounts = zingCashDisAmount + couponDisAmount

                // The summed zing cash and coupon discount is capped by
                // totalCouponZingcashCapping. For example, 50 + 100 = 150 against a cap of 120
                // gives price - 120.
                if (pricePostZingCashAndCouponDiscounts < (initialCouponModel?.totalCouponZingcashCapping ?: 0))
                    finalPrice = price - pricePostZingCashAndCouponDiscounts
                else finalPrice = price - (initialCouponModel?.totalCouponZingcashCapping ?: 0)
            }

        } else if (useZingCash) {
            if (type.equals("ABSOLUTE", true)) {
                finalPrice = price - maxDiscount
            } else {
                // The percentage here comes from StaticFields.ZINGCASHVALUE, not from a stored
                // field. The wallet balance caps it only when a maxDiscount is set and not
                // exceeded.
                val priceDiscount = Math.round(StaticFields.ZINGCASHVALUE * price / 100).toInt()
                finalPrice = if (maxDiscount == 0) {
                    price - priceDiscount
                } else { //Has max limit
                    if (priceDiscount > maxDiscount) {
                        price - maxDiscount
                    } else {
                        if (priceDiscount > zingCashWalletAmount) price - zingCashWalletAmount else price - priceDiscount
                    }
                }
            }
        } else if (useCoupon) {
            if (couponType.equals("ABSOLUTE", true)) {
                finalPrice = price - couponMaxDiscount
            } else {
                val percentDisAmt = couponPercentDiscount * price / 100
                val discountedPrice = Math.round(percentDisAmt).toInt()
                var couponMaxDiscount = this.couponMaxDiscount

                // A seat-level coupon cap scales with the seat count, so a cap of 100 for 3 seats
                // allows up to 300.
                if (isSeatLevel) {
                    couponMaxDiscount *= selectedSeatSize
                }

                finalPrice = if (couponMaxDiscount == 0) {
                    price - discountedPrice
                } else {
                    if (discountedPrice > couponMaxDiscount) {
                        price - couponMaxDiscount
                    } else {
                        price - discountedPrice
                    }
                }
            }
        } else {
            finalPrice = price
        }

        val bus = selectedBusStorageManager?.selectedBusObject
        val isZingPassEnabled = bus?.useZingpass == true
        val entitledZingPassDiscount = bus?.zingpassDiscount ?: 0

        if (isZingPassEnabled && entitledZingPassDiscount > 0) {
            // The pass percentage applies to the already discounted fare and is capped by the pass
            // maxDiscount. entitledZingPassDiscount only gates this step and is not used as the
            // amount.
            val firstDiscountedPrice = (finalPrice * (zingFirstStorage?.zingPass?.discountValue ?: 0)) / 100
            val finalDisAmt = if (firstDiscountedPrice > (zingFirstStorage?.zingPass?.maxDiscount ?: 0)) {
                zingFirstStorage?.zingPass?.maxDiscount?.toDouble() ?: 0.0
            } else {
                firstDiscountedPrice
            }
            finalPrice -= finalDisAmt
        }

        finalPrice -= valuebusDiscount
        // Stacked discounts can exceed the fare, so the result is floored at 0.
        finalPrice = if (finalPrice < 0) 0.0 else finalPrice
        binding?.tvTotalFare?.visibility = View.VISIBLE
        binding?.tvDiscountFare?.visibility = View.VISIBLE
        binding?.viewTotalFare?.visibility = View.VISIBLE
        binding?.idView?.visibility = View.VISIBLE


        // With no discount, the struck-out total and its dividers are hidden and only one fare is
        // displayed.
        if (price == finalPrice) {
            binding?.tvTotalFare?.visibility = View.GONE
            binding?.viewTotalFare?.visibility = View.GONE
            binding?.idView?.visibility = View.GONE
        }


        // toInt() truncates, so 245.7 is shown as ₹ 245.
        binding?.tvDiscountFare?.text = "\u20B9 ${finalPrice.toInt()}"
    }

    /**
     * The purchase and skip callbacks both continue to the next step. The flag only records
     * whether a value card purchase is included.
     */
    override fun zingprimePurchaseClicked() {
        addValueCardForPurchase = true
        gotoNextStep()
    }

    override fun zingprimeSkipClicked() {
        addValueCardForPurchase = false
        gotoNextStep()
    }

    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        // The progress dialog is dismissed for every event code, including ones not handled below.
        zingbusProgressHelper?.dismissProgressDialog()
        when (events) {
            // Zing first store plans
            11 -> {
                zingbusProgressHelper?.dismissProgressDialog()
                try {
                    val `object` = if (argumentData?.response != null) {
                        JSONObject(
                            argumentData.response!!
                        )
                    } else null
                    // Event 11 compares statusCode case-insensitively, while event 12 requires an
                    // exact "ok" or "error".
                    if (`object`?.getString("statusCode")
                            ?.equals("ok", ignoreCase = true) == true
                    ) {
                        val totalPlans = ZingFirstStoreDataParser.parseData(
                            `object`.getJSONObject("data"), zingFirstStorage
                        )
                        zingFirstStorage?.storeListData(totalPlans)
                    }
                } catch (e: JSONException) {
                    logger.errorLog(e.toString())
                }
            }
            // Value card purchase
            12 -> try {

                // A null response becomes the text "null", which fails to parse as an object and
                // ends in the JSONException handler.
                val `object` = JSONObject(argumentData?.response.toString())
                if (`object`.getString("statusCode") == "ok") {
                    // The first element of data is parsed twice, once to store the pass and once
                    // to update it.
                    zingFirstStorage?.storeZingPass(PurchaseParser.parseData(`object`.getJSONArray("data").getJSONObject(0)))
                    zingFirstStorage?.updateZingPass(PurchaseParser.parseData(`object`.getJSONArray("data").getJSONObject(0)))
                    // Deducts the zing cash spent on the card from the stored wallet balance.
                    zingCashStorage?.storeZingCash((zingCashStorage?.zingCash ?: 0) - zingcash)
                    valueCardPurchaseDialog()
                } else if (`object`.getString("statusCode") == "error") {
                    val details = `object`.getString("details")
                    failedToPurchaseValueCard(details)
                }
            } catch (e: JSONException) {
                logger.errorLog(e.toString())
            }
            // Purchase event forwarded to subscribers
            34 -> {
                EventBus.getDefault().post(argumentData?.let {
                    PrimePurchaseEvent(
                        it,
                        events
                    )
                })
            }
        }
    }
}
