/*
 * Pairs an ArgumentData value with an integer events count, both reassignable.
 */
package com.weltavik.zingbus.Model

import com.weltavik.zingbus.NetworkConnect.ArgumentData

data class PrimePurchaseEvent(
    var argumentData: ArgumentData,
    var events : Int)
