/*
 * Pairs heading text with its bullet entries; plain data class, not Parcelable.
 */
package com.weltavik.zingbus.earlyAccessCard.model

import java.util.ArrayList

data class Header(
    var text: String,
    var bullets: ArrayList<SubBulletPoints>
)
