/*
 * Empty final class with no members, fields or methods.
 */
package com.weltavik.zingbus.Parse;

public final class OffersParser$$ExternalSyntheticBackport0 {
}
