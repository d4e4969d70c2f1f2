/*
 * Wraps one mutable SortingModel in a data class; its equality follows that model.
 */
package com.weltavik.zingbus.Model

data class ValuebusSortEvent(var sortingModel: SortingModel)
