/*
 * Mutable cancellation rule; fromCancellationTime is an Int while toCancellationTime is a Long.
 */
package com.weltavik.zingbus.Model

data class CancellationPolicyRules
    (
    var cancellationPercentage: Int,
    var fromCancellationTime: Int,
    var toCancellationTime: Long
)
