/*
 * Parcelable type and integer value pair, matching Discount's fields.
 */
package com.weltavik.zingbus.earlyAccessCard.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Discounts (var type: String, var value: Int): Parcelable {

}
