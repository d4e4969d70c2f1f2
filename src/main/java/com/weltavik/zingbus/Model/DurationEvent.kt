/*
 * Wraps a single reassignable Long duration, and two instances are equal when their durations
 * match.
 */
package com.weltavik.zingbus.Model

data class DurationEvent (var duration:Long)
