/*
 * Mutable data class for a city: string identifiers, name, code and status, two Int fields, and a
 * Double latitude/longitude pair.
 */
package com.weltavik.zingbus.carpoolPackage.model

data class City(
     var _id:String,
     var name:String,
     var code:String,
     var stateId:String,
     var status:String,
     var idBitla:Int,
     var seqNo:Int,
     var lat:Double,
     var lng:Double
)
