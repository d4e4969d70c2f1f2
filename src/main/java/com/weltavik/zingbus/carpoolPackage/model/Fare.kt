/*
 * Data class wrapping one Int field named USER, so equality compares that value alone.
 */
package com.weltavik.zingbus.carpoolPackage.model

data class Fare(
     var USER:Int
)
