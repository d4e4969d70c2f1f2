/*
 * Second bullet level inside Header: a text with plain strings beneath it.
 */
package com.weltavik.zingbus.earlyAccessCard.model

import java.util.ArrayList

data class SubBulletPoints(
    var text: String,
    var bullets1: ArrayList<String>
)
