/*
 * Pairs an image's string resource key with its URL. PoolPublisher and PublisherDetails both embed
 * it.
 */
package com.weltavik.zingbus.carpoolPackage.model

data class ProfileImg(
     var resourceKey:String,
     var url:String
)
