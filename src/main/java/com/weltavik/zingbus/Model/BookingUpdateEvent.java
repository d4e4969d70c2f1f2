/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.weltavik.zingbus.Model;

public class BookingUpdateEvent {
}
