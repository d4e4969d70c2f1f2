/*
 * Mutable data class for a publisher's profile. Mobile number and birth date are stored as Long,
 * and the picture is a nested ProfileImg.
 */
package com.weltavik.zingbus.carpoolPackage.model

data class PoolPublisher(
    var _id:String,
    var name:String,
    var email:String,
    var mobileNo:Long,
    var birthDate:Long,
    var gender:String,
    var userId:String,
    var profileImg:ProfileImg,
    var ratings:Double
)
