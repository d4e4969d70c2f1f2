/*
 * Holds a category name, a mutable enabled flag and a priority string.
 */
package com.weltavik.zingbus.Model

data class OffersCategory(
    val name: String,
    var isEnabled: Boolean,
    var priority: String
)
