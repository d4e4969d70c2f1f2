/*
 * A stateless marker type, so two instances are never equal unless they are the same object.
 */
package com.weltavik.zingbus.Model

class HideUpcomingTripsBottomsheet {
}
