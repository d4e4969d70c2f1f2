/*
 * Glide request listener that puts the loaded image into the given ImageView, or puts the drawable
 * held in the shared reference there when loading fails.
 */
package com.weltavik.zingbus.carpoolPackage.activity

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

import kotlin.jvm.internal.Ref

internal class GiveRatingDialogListener(private val profileIc: ImageView,
                                        private val drawable: Ref.ObjectRef<Drawable>
): RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>?, isFirstResource: Boolean): Boolean {
        profileIc.setImageDrawable(drawable.element)
        // Returning false lets Glide go on with its own failure handling for the target as well.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: com.bumptech.glide.request.target.Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        profileIc.setImageDrawable(resource)
        // Returning true tells Glide the resource was handled here, so the target does not set it
        // again.
        return true
    }

}
