/*
 * Single-method callback that reports a purchase click with a type string and the selected
 * PurchaseModel list.
 */
package com.weltavik.zingbus.zingFirst

interface BuyCouponListener {
        fun  purchaseClicked(type: String, purchaseModelList: List<PurchaseModel>)
}
