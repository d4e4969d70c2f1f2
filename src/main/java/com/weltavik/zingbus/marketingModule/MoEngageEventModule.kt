/*
 * Declares a class with no members, so its instances carry no state and no behaviour.
 */
package com.weltavik.zingbus.marketingModule

class MoEngageEventModule {
}
