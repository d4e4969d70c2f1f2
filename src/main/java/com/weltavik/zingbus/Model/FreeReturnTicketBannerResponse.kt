/*
 * Groups banner text, a coupon code, a Long fromDate–toDate range and a mutable ArrayList of city
 * names.
 */
package com.weltavik.zingbus.Model

import java.util.ArrayList

data class FreeReturnTicketBannerResponse(
       var title:String,
       var description:String,
       var couponCode:String,
       var fromDate:Long,
       var toDate:Long,
       var citiesList:ArrayList<String>
)
