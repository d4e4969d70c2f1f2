/*
 * An empty class whose instances hold no data and compare by identity.
 */
package com.weltavik.zingbus.Model

class HomeInstaStoriesUpdateEvent {
}
