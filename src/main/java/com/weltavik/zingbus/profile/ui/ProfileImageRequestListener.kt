/*
 * Glide callbacks for the profile picture: failures go on to Glide's own handling, while a ready
 * drawable is placed by hand and reported as consumed.
 */
package com.weltavik.zingbus.profile.ui

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide listener of the profile picture: a loaded image is set on the fragment's imgUser itself.
 */
internal class ProfileImageRequestListener(private val fragment: ProfileFragment) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        // False lets Glide go on with its own failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // With a null binding or imgUser the drawable is dropped.
        fragment.binding?.imgUser?.setImageDrawable(resource)
        // True marks the resource as consumed, so Glide does not also set it on the target.
        return true
    }
}
