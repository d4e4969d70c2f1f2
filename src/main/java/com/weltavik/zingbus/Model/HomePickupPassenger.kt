/*
 * Holds seat, name and age as Strings, so age is kept as text, not a number.
 */
package com.weltavik.zingbus.Model

data class HomePickupPassenger(var seat:String,var name:String,var age:String)
