/*
 * Empty model class; it declares no fields, constructors or methods.
 */
package com.weltavik.zingbus.carpoolPackage.model;

public class RefreshTripDetails {
}
