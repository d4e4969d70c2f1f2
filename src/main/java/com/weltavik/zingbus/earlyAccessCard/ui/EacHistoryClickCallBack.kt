/*
 * Lets the popup menu report which menu entry was tapped.
 */
package com.weltavik.zingbus.earlyAccessCard.ui

interface EacHistoryClickCallBack {
    fun didTapOnFilters(type: EacMenu)
}
