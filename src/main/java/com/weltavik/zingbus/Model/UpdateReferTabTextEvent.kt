/*
 * Wraps one mutable Int, referAndEarn, in a data class with value equality.
 */
package com.weltavik.zingbus.Model

data class UpdateReferTabTextEvent(var referAndEarn: Int)
