/*
 * Mutable user record: a Long id plus name, age and gender strings.
 */
package com.weltavik.zingbus.carpoolPackage.model

data class UserDetails(
    var id: Long,
    var name: String,
    var age: String,
    var gender: String,
)
