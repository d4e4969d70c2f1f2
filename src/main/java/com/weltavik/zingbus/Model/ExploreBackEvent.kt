/*
 * An empty plain class, so instances hold no state and compare by identity.
 */
package com.weltavik.zingbus.Model

class ExploreBackEvent {
}
