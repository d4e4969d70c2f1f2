/*
 * A smaller publisher record than PoolPublisher, with no mobile number, birth date or userId. Its
 * Double score field is named rating, not ratings.
 */
package com.weltavik.zingbus.carpoolPackage.model

data class PublisherDetails(
    var _id:String,
    var name:String,
    var email:String,
    var gender:String,
    var rating:Double,
    var profileImg:ProfileImg
)
