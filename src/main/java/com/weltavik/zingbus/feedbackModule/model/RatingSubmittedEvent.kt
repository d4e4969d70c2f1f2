/*
 * Holds a single mutable refresh flag for a submitted rating.
 */
package com.weltavik.zingbus.feedbackModule.model

data class RatingSubmittedEvent(var refresh: Boolean)
