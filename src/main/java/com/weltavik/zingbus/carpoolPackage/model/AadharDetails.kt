/*
 * Holds a verification flag plus attempt and retries-remaining counters, all mutable.
 */
package com.weltavik.zingbus.carpoolPackage.model

data class AadharDetails(
    var isVerified: Boolean,
    var attempt: Int,
    var retryRemaining: Int
)
