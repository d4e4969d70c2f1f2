/*
 * Wraps one mutable Boolean, isFilterShow, in a data class with value equality.
 */
package com.weltavik.zingbus.adapter

data class FilterShowHideEvent(var isFilterShow : Boolean) {
}
