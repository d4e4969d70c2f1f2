/*
 * Mutable data class for a fellow passenger, with name, gender, an Int age and a Double rating.
 */
package com.weltavik.zingbus.carpoolPackage.model

data class CoPassengers(
    var name:String,
    var gender:String,
    var age:Int,
    var ratings:Double
)
