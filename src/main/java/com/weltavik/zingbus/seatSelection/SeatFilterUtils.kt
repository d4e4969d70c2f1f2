/*
 * Computes per-seat prices after discounts and sorts seat price filters by those prices.
 * calculateDiscountPrice picks one base deduction: an early access card, or a coupon, zingcash or
 * both from the discount model, limited by the zingcash balance from StaticFields. It then
 * subtracts the zingpass and GDS amounts. getSortedFilterList writes that result into each
 * filter's amountAfterDiscount and returns the filters sorted cheapest first. Both are companion
 * members, so callers need no instance.
 */
package com.weltavik.zingbus.seatSelection

import com.weltavik.zingbus.Model.SeatPriceFilter
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.storage.SelectedBusStorageManager

class SeatFilterUtils {
    companion object {
        // Price after the early access card or coupon/zingcash discount, then the zingpass and GDS discounts; never below 0
        fun calculateDiscountPrice(
            seatFilterDiscountModel: SeatFilterDiscountModel, price: Int,
            selectedBusStorageManager: SelectedBusStorageManager,
            gdsDiscountAmount: Int, zingpassDiscountForSeat: Int,
            earlyAccessCardDiscountForSeat: Int) : Int {
            // When the model reports isNothing, this stays the undiscounted price, and only the
            // zingpass and GDS deductions apply.
            var finalPrice = price
            try {
                // A positive early access card discount replaces the coupon and zingcash logic
                // entirely.
                if (earlyAccessCardDiscountForSeat <= 0) {
                    if (!seatFilterDiscountModel.isNothing) {
                        // Combined case: both a coupon and zingcash are used, and their sum is
                        // limited by totalCouponZingcashCapping.
                        if (seatFilterDiscountModel.isCouponUsed && seatFilterDiscountModel.isZingCashUsed) {
                            // If the coupon cannot be combined with zingcash, neither is taken off
                            // (as the partner seat screen prices it); the zingpass and GDS
                            // deductions still follow.
                            if (seatFilterDiscountModel.coupon.isApplicableWithZingCash != true) {
                                finalPrice = price
                            } else {
                                var zingValue = 0
                                var couponDiscount = 0
                                // Starts as the smaller of the zingcash value and the wallet
                                // balance from StaticFields; this is the value used for ABSOLUTE
                                // zingcash.
                                zingValue = if ((seatFilterDiscountModel.zingcash?.value ?: 0) <
                                    StaticFields.getZingCash()
                                ) {
                                    seatFilterDiscountModel.zingcash?.value ?: 0
                                } else {
                                    StaticFields.getZingCash()
                                }
                                if (!seatFilterDiscountModel.zingcash?.type.equals("ABSOLUTE", ignoreCase = true)) {
                                    // Percentage zingcash takes value percent of the price; for
                                    // example, 10 on 550 gives 55.
                                    zingValue = Math.ceil(((seatFilterDiscountModel.zingcash?.value ?: 0) *
                                            price / 100).toDouble())
                                        .toInt()
                                    // A maxDiscount of 0 means there is no cap other than the
                                    // wallet balance.
                                    if ((seatFilterDiscountModel.zingcash?.maxDiscount ?: 0) == 0) {
                                        if (StaticFields.getZingCash() < zingValue) {
                                            zingValue = StaticFields.getZingCash()
                                        }
                                    } else {
                                        // Above the cap, the discount becomes the smaller of the
                                        // wallet balance and the cap.
                                        if (zingValue > (seatFilterDiscountModel.zingcash?.maxDiscount ?: 0)
                                        ) {
                                            zingValue = if (StaticFields.getZingCash() <
                                                (seatFilterDiscountModel.zingcash?.maxDiscount ?: 0)
                                            ) {
                                                StaticFields.getZingCash().toInt()
                                            } else {
                                                seatFilterDiscountModel.zingcash?.maxDiscount ?: 0
                                            }
                                        }
                                    }
                                }
                                // For an ABSOLUTE coupon, the model's couponMaxDiscount is the
                                // whole discount.
                                if (seatFilterDiscountModel.coupon.type.equals("ABSOLUTE", true)) {
                                    couponDiscount = seatFilterDiscountModel.couponMaxDiscount
                                } else {
                                    couponDiscount = Math.ceil(
                                        ((seatFilterDiscountModel.coupon.percentDiscount ?: 0) *
                                                price / 100).toDouble()
                                    )
                                        .toInt()
                                    // A coupon maxDiscount of 0 leaves the percentage discount
                                    // uncapped.
                                    if (seatFilterDiscountModel.coupon?.maxDiscount != 0) {
                                        if (couponDiscount > (seatFilterDiscountModel.coupon?.maxDiscount ?: 0)) {
                                            couponDiscount = seatFilterDiscountModel.coupon?.maxDiscount ?: 0
                                        }
                                    }
                                }
                                // Worked example: price 1000, zingcash 10% with max 50 and wallet
                                // 200 gives 50; coupon 20% with max 150 gives 150. The sum 200 is
                                // not below a capping of 180, so the price becomes 820. A missing
                                // capping counts as 0, so a non-negative sum then subtracts
                                // nothing.
                                finalPrice = zingValue + couponDiscount
                                if (finalPrice < (seatFilterDiscountModel.coupon?.totalCouponZingcashCapping ?: 0)
                                ) {
                                    finalPrice = price - finalPrice
                                } else {
                                    finalPrice = price - (seatFilterDiscountModel
                                        .coupon?.totalCouponZingcashCapping ?: 0)
                                }
                            }
                        } else if (seatFilterDiscountModel.isUseZingCash) {
                            // Zingcash only: finalPrice first holds the discount, the smaller of
                            // zingCashValue and the wallet balance, and is turned into a price
                            // below.
                            if (seatFilterDiscountModel.zingCashValue <
                                StaticFields.getZingCash()
                            ) {
                                finalPrice = seatFilterDiscountModel.zingCashValue
                            } else {
                                finalPrice = StaticFields.getZingCash()
                            }
                            if (seatFilterDiscountModel.zingCashType
                                    .equals("ABSOLUTE", ignoreCase = true)
                            ) {
                                finalPrice = price - finalPrice
                            } else {
                                // Percentage zingcash recomputes the discount from zingCashValue
                                // as a percent of the price, replacing the wallet-limited value
                                // above.
                                finalPrice = Math.ceil(
                                    (seatFilterDiscountModel
                                        .zingCashValue * price / 100).toDouble()
                                )
                                    .toInt()
                                // With no cap, the wallet balance limits the discount; within the
                                // cap, the discount applies in full; above the cap, the smaller of
                                // wallet and cap is taken. For example, 120 against a cap of 100
                                // and a wallet of 80 takes 80.
                                if (seatFilterDiscountModel.zingCashMaxDiscount ==
                                    0
                                ) {
                                    if (StaticFields.getZingCash()
                                        >= finalPrice
                                    ) {
                                        finalPrice = price - finalPrice
                                    } else {
                                        finalPrice = price - StaticFields.getZingCash()
                                    }
                                } else if (finalPrice <=
                                    seatFilterDiscountModel.zingCashMaxDiscount
                                ) {
                                    finalPrice = price - finalPrice
                                } else {
                                    finalPrice = price - (
                                            if (StaticFields
                                                    .getZingCash() <
                                                seatFilterDiscountModel
                                                    .zingCashMaxDiscount
                                            ) StaticFields.getZingCash()
                                            else seatFilterDiscountModel
                                                .zingCashMaxDiscount)
                                }
                            }
                        } else {
                            // Coupon only: also reached whenever a discount exists but neither the
                            // combined flags nor the zingcash-only flag is set.
                            if (seatFilterDiscountModel.couponType
                                    .equals("ABSOLUTE", true)) {
                                finalPrice = price - seatFilterDiscountModel
                                    .couponMaxDiscount
                            } else {
                                // Percentage coupon: for example, 15 on 800 gives 120, and with
                                // couponMaxDiscount 100 the price becomes 700.
                                finalPrice = Math.ceil(
                                    (seatFilterDiscountModel
                                        .couponDiscountPercent *
                                            price / 100).toDouble()
                                )
                                    .toInt()
                                if (seatFilterDiscountModel.couponMaxDiscount == 0) {
                                    finalPrice = price - finalPrice
                                } else {
                                    if (finalPrice <= seatFilterDiscountModel
                                                    .couponMaxDiscount) {
                                        finalPrice = price - finalPrice
                                    } else {
                                        finalPrice = price - seatFilterDiscountModel
                                            .couponMaxDiscount
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // This can go negative; the clamp at the end brings it back to 0.
                    finalPrice = price - earlyAccessCardDiscountForSeat
                }
            } catch (e: Throwable) {
                // Any failure drops the base price to 0 and logs the error; with non-negative
                // later deductions, the method then returns 0.
                finalPrice = 0
                UsedMethods.failureLog(e)
            }
            // Zingpass is subtracted only when the bus held by the storage manager is marked to
            // use it.
            if (selectedBusStorageManager.selectedBusObject.useZingpass) {
                finalPrice = finalPrice - zingpassDiscountForSeat
            }
            finalPrice -= gdsDiscountAmount
            // A discount larger than the price yields 0, never a negative price.
            return if (finalPrice < 0) 0 else finalPrice
        }

        /**
         * Changes each filter in place before sorting, so the caller's filter objects also carry
         * the new prices.
         */
        @JvmStatic
        fun List<SeatPriceFilter>.getSortedFilterList(
            discountModel: SeatFilterDiscountModel,
            selectedBusStorageManager: SelectedBusStorageManager
        ): ArrayList<SeatPriceFilter> {
            for (filter in this) {
                // The filter's displayAmount is the base price. Its current amountAfterDiscount is
                // passed as the GDS deduction and is then overwritten with the result.
                filter.amountAfterDiscount = calculateDiscountPrice(
                    discountModel, filter.displayAmount,
                    selectedBusStorageManager, filter.amountAfterDiscount,
                    filter.zingpassDiscountForSeat,
                    filter.earlyAccessCardDiscountForSeat
                )
            }
            // sortedBy is stable, so filters with equal prices keep their input order; copying
            // into an ArrayList gives callers a mutable list.
            val filterList = this.sortedBy {
                it.amountAfterDiscount
            }
            val mutableList = ArrayList<SeatPriceFilter>()
            for (filter in filterList) {
                mutableList.add(filter)
            }
            return mutableList
        }
    }
}
