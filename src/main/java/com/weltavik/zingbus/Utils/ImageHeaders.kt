/*
 * Wraps an image URL for Glide so that every load of it sends a fixed Origin header.
 */
package com.weltavik.zingbus.Utils

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

class ImageHeaders {
    fun getUrlWithHeaders(url: String?): GlideUrl {
        return GlideUrl(url, LazyHeaders.Builder().addHeader("Origin", "origin.example").build())
    }
}
