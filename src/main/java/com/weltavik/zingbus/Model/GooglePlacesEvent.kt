/*
 * An empty class with no fields; equality falls back to object identity.
 */
package com.weltavik.zingbus.Model

class GooglePlacesEvent {
}
