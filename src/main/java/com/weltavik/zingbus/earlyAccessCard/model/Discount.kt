/*
 * Parcelable pair of a discount type string and its integer value.
 */
package com.weltavik.zingbus.earlyAccessCard.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Discount (var type: String, var value: Int): Parcelable {

}
