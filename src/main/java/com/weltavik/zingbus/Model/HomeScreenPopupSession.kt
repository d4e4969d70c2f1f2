package com.weltavik.zingbus.Model

/**
 * The home screen popup's session counters, kept by HomeScreenPopupStorage; reset to zeros at
 * login.
 */
data class HomeScreenPopupSession(var sessionCount: Long, var shownCount: Long, var lastShownTime: Long)
