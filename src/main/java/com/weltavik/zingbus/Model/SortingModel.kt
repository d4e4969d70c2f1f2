/*
 * Mutable holder pairing a sorting flag and integer type with a SortingValue.
 */
package com.weltavik.zingbus.Model

data class SortingModel(var isSorting : Boolean, var sortingType : Int, var sortingValue : SortingValue)
