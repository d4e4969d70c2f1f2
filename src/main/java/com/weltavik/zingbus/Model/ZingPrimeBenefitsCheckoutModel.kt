/*
 * Holds a non-null title and description as mutable strings in a data class.
 */
package com.weltavik.zingbus.Model

data class ZingPrimeBenefitsCheckoutModel(var title: String, var description: String)
