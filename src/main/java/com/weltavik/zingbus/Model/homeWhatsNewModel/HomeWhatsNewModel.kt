/*
 * Holds one what's-new entry as parsed data; every field is nullable, so absent values stay null.
 */
package com.weltavik.zingbus.Model.homeWhatsNewModel

data class HomeWhatsNewModel(
    val id: Int?,
    val imgSrc: String?,
    val subtitle: String?,
    val thumbnailSrc: String?,
    val title: String?,
    val mediaType: String?,
    val mediaSrc: String?,
)
