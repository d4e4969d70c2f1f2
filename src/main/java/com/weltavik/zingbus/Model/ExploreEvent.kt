/*
 * A stateless class whose instances carry only their type and compare by reference.
 */
package com.weltavik.zingbus.Model

class ExploreEvent {
}
