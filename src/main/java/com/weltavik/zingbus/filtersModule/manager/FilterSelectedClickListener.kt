/*
 * Declares four filter callbacks, each with an isZingbus flag; quick filters pass an Int code plus
 * an optional display string.
 */
package com.weltavik.zingbus.filtersModule.manager

import com.weltavik.zingbus.filtersModule.model.FilterApplyModel

interface FilterSelectedClickListener {
    fun filterApplyClicked(isZingbus: Boolean, data: FilterApplyModel)
    fun quickFilterApplyClicked(isZingbus: Boolean, data: Int, display: String?)
    fun quickFilterRemoveClicked(isZingbus: Boolean, data: Int, display: String?)
    fun filterRemoveAllClicked(isZingbus: Boolean)
}
