/*
 * Mutable pair of a tag name and whether that tag is enabled.
 */
package com.weltavik.zingbus.Model

data class TagsList(var name : String, var isEnable : Boolean) {
}
