package com.weltavik.zingbus.activity

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.weltavik.zingbus.Model.BoardDropStationListModel.Coupon
import com.weltavik.zingbus.Model.BoardDropStationListModel.Zingcash
import com.weltavik.zingbus.Model.PartnerBusSeatType
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.databinding.ActivityPartnerBusSeatSelectionBinding
import com.weltavik.zingbus.zingFirst.RedeemZingPrimeListener

class PartnerBusSeatSelectionActivity : AppCompatActivity(),  RedeemZingPrimeListener, ApiResponse {
    var seatTypeList: ArrayList<PartnerBusSeatType> = ArrayList<PartnerBusSeatType>()
    private var maxDiscount: Int = 0
    private var couponType: String = ""
    private var couponMaxDiscount: Int = 0
    private var couponPercentDiscount: Int = 0
    private var useCoupon: Boolean = false
    private var value:Int=0
    private var isSeatLevel: Boolean = false
    private var isInitialZingCashApplied = false
    private var isInitialCouponApplied = false
    private var initialZingCash: Zingcash? = null
    private var initialCouponModel: Coupon? = null
    private var binding: ActivityPartnerBusSeatSelectionBinding? = null



    fun setData() {

        var totalSeatNo = 0
        var totalPrice = 0.0
        var valuebusDiscount = 0.0

        for (i in seatTypeList.indices) {
            totalSeatNo = totalSeatNo + seatTypeList[i].count
            // The fare and the value-bus discount are both per seat, so each is multiplied by that
            // seat type's count.
            totalPrice = totalPrice + seatTypeList[i].actualFare * seatTypeList[i].count
            valuebusDiscount =
                valuebusDiscount + seatTypeList[i].valuebusDiscount * seatTypeList[i].count
        }


        // With no seats selected, the fare views are hidden and the bottom bar slides away. The
        // seat count view uses INVISIBLE so it still takes up layout space.
        if (totalSeatNo>0) {

            binding?.tvTotalSeat?.visibility = View.VISIBLE
            binding?.tvTotalFare?.visibility = View.VISIBLE
            binding?.tvDiscountFare?.visibility = View.VISIBLE
            binding?.viewTotalFare?.visibility = View.VISIBLE
            binding?.tvTotalSeat?.text = "$totalSeatNo ${getString(R.string.seat)}"
            binding?.tvTotalFare?.text = "₹ ${totalPrice.toInt()}"

            finalPriceCalculation(totalPrice, totalSeatNo, valuebusDiscount)

            slideBottomBar(true)
        } else {

            binding?.viewTotalFare?.visibility = View.GONE
            binding?.tvTotalSeat?.visibility = View.INVISIBLE
            binding?.tvTotalFare?.visibility = View.GONE
            binding?.tvDiscountFare?.visibility = View.GONE
            slideBottomBar(false)

        }
    }

    private fun discountFareCalculation(
        totalPrice: Double,
        finalValueBusDiscount: Int,
        size: Int,
        useZingCash: Boolean,
        type: String,
        value: Int,
        maxDiscount: Int,
        zingCash: Int
    ): Double {
        var tempPrice = totalPrice
        val tempMax = maxDiscount

        when {
            isInitialZingCashApplied && isInitialCouponApplied -> {
                if (initialCouponModel?.isApplicableWithZingCash() == true) {

                    var currentZingCashAmount: Int
                    // The `?:` operator binds tighter than `<`, so this compares (value or 0) with
                    // the wallet balance and keeps the smaller amount.
                    if (initialZingCash?.value ?: 0 < StaticFields.getZingCash()) {
                        currentZingCashAmount = initialZingCash?.value ?: 0
                    } else {
                        currentZingCashAmount = StaticFields.getZingCash()
                    }

                    if (initialZingCash?.type.equals("ABSOLUTE", ignoreCase = true)) {
                        // absolute zing cash keeps the wallet-limited amount
                    } else {

                        // A percentage cash value replaces the wallet-limited amount with a share
                        // of the fare. For example, 10% of 1500 gives 150.
                        currentZingCashAmount =
                            Math.round((initialZingCash?.value ?: 0) * tempPrice / 100).toInt()
                        // Because `?:` binds tighter than `==`, a missing or zero maxDiscount
                        // means only the wallet balance limits the amount.
                        if (initialZingCash?.maxDiscount ?: 0 == 0) {
                            if ((StaticFields.getZingCash()) < currentZingCashAmount) {
                                currentZingCashAmount = StaticFields.getZingCash()
                            }
                        } else if (currentZingCashAmount > (initialZingCash?.maxDiscount ?: 0)) {
                            currentZingCashAmount =
                                if (StaticFields.getZingCash() < (initialZingCash?.maxDiscount
                                        ?: 0)
                                ) StaticFields.getZingCash() else (initialZingCash?.maxDiscount
                                    ?: 0)
                        }
                    }

                    var currentCouponAmount: Int
                    if (initialCouponModel?.type.equals("ABSOLUTE", ignoreCase = true)) {
                        currentCouponAmount = initialCouponModel?.maxDiscount ?: 0
                    } else {
                        currentCouponAmount =
                            Math.round((initialCouponModel?.percentDiscount ?: 0) * tempPrice / 100).toInt()
                        // A coupon maxDiscount of 0 means the percentage amount is not capped. For
                        // example, 10% of 1500 is 150, which a cap of 100 lowers to 100.
                        if (initialCouponModel != null && initialCouponModel?.maxDiscount != 0 && currentCouponAmount > (initialCouponModel?.maxDiscount
                                ?: 0)
                        ) {
                            currentCouponAmount = (initialCouponModel?.maxDiscount ?: 0)
                        }
                    }

                    val combinedDiscount = currentZingCashAmount + currentCouponAmount
                    val finalDeduction: Double = when {
                        // The deduction is the smaller of the combined amount and
                        // totalCouponZingcashCapping, so a missing or zero capping removes
                        // nothing.
                        combinedDiscount < (initialCouponModel?.totalCouponZingcashCapping ?: 0) -> {
                            combinedDiscount.toDouble()
                        }

                        else -> {
                            (initialCouponModel?.totalCouponZingcashCapping ?: 0).toDouble()
                        }
                    }

                    tempPrice -= finalDeduction

                } else {
                    tempPrice = 0.0
                }
            }

            // This branch reads the coupon fields of the activity rather than the parameters. Here
            // the parameters `value` and `maxDiscount` hide the properties with the same names.
            !useZingCash -> {
                if (useCoupon) {
                    val discountValue: Double
                    if (couponType.equals("ABSOLUTE", ignoreCase = true)) {
                        discountValue = couponMaxDiscount.toDouble()
                    } else {
                        val calculated = Math.round(couponPercentDiscount * tempPrice / 100).toInt()
                        // A seat-level cap grows with the seat count. For example, a cap of 100
                        // over 3 seats allows up to 300.
                        val maxCap = if (isSeatLevel) couponMaxDiscount * size else couponMaxDiscount

                        discountValue = when {
                            maxCap == 0 -> calculated.toDouble()
                            calculated > maxCap -> maxCap.toDouble()
                            else -> calculated.toDouble()
                        }
                    }
                    tempPrice -= discountValue
                }
            }

            else -> {
                if (!type.equals("ABSOLUTE", ignoreCase = true)) {
                    val calculated = Math.round(value * tempPrice / 100).toInt()
                    // These checks are made in order. A cap of 0 deducts the full percentage
                    // without checking the wallet, and a cap that is exceeded is used before the
                    // wallet balance is compared.
                    when {
                        tempMax == 0 -> tempPrice -= calculated.toDouble()
                        calculated > tempMax -> tempPrice -= tempMax.toDouble()
                        calculated > zingCash -> tempPrice -= zingCash.toDouble()
                        else -> tempPrice -= calculated.toDouble()
                    }
                } else {
                    tempPrice = if (zingCash < tempMax) 0.0 else tempPrice - tempMax
                }
            }
        }

        // The value-bus discount is taken off after the coupon or cash step, whichever branch ran.
        if (finalValueBusDiscount > 0) {
            tempPrice -= finalValueBusDiscount
        }

        // Deductions can be larger than the fare, so the result is never allowed below zero.
        return if (tempPrice < 0) 0.00 else tempPrice
    }

}
