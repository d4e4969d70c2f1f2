package com.weltavik.zingbus.Model

/**
 * The refund type the user chose for an on-time claim ("Cashback" or "Coupon").
 */
class ClaimTypeEvent(var type: String?)
