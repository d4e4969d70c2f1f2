/*
 * Pairs a bus type string with a modify type string, both reassignable.
 */
package com.weltavik.zingbus.Model

data class ModifyFiltersEvent(
    var busType: String,
    var modifyType: String
) {
}
