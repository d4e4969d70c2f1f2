/*
 * Declares a class with no members, so instances differ only by type.
 */
package com.weltavik.zingbus.Model

class ClaimEvent
