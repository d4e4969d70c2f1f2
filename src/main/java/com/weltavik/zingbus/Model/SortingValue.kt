/*
 * Wraps one mutable flag, isLowToHigh, which SortingModel carries as its value.
 */
package com.weltavik.zingbus.Model

data class SortingValue(var isLowToHigh : Boolean) {

}
