/*
 * Four independent flags carried by each card; any combination, including all true, is allowed.
 */
package com.weltavik.zingbus.earlyAccessCard.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LineOfBusiness(
    var isBharatApplicable: Boolean,
    var isMaxxApplicable: Boolean,
    var isValuebusApplicable: Boolean,
    var isZingbusCoreApplicable: Boolean,
):Parcelable
