/*
 * Carries one mutable Boolean flag, isData, that can change after construction.
 */
package com.weltavik.zingbus.Model

data class AllOfferApiEvent(
    var isData: Boolean
)
