/*
 * Receives a lounge image loaded by Glide and reveals the lounge section of the
 * TripDetailBottomSheet. In onResourceReady the image and its container are always made visible.
 * The name, timings and days from the sheet's loungeDetails are filled in and shown only when the
 * name is non-empty. When the binding is null, every view update is skipped.
 */
package com.weltavik.zingbus.tripDetailsBottomSheet

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.weltavik.zingbus.databinding.TripDetailsBottomSheetBinding

/**
 * This target extension is used to load image on the lounge section in trip details bottom sheet
 */
class TripDetailBottomSheetLoungeTarget(
    private val binding: TripDetailsBottomSheetBinding?,
    private val sheet: TripDetailBottomSheet
) : SimpleTarget<Drawable?>() {
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable?>?
    ) {

            // The drawable is set as the view's background, not its image source.
            binding?.ivLoungeImage?.background = resource
            binding?.ivLoungeImage?.visibility = View.VISIBLE
            binding?.clLounge?.visibility = View.VISIBLE

            // With a null or empty name (for example ""), only the image and the container are
            // shown, and the three text views keep their earlier text and visibility.
            sheet.data?.loungeDetails?.name?.let {
                if (it.isNotEmpty()){
                    binding?.tvLoungeName?.text = sheet.data?.loungeDetails?.name
                    binding?.tvLoungeDescription1?.text = sheet.data?.loungeDetails?.timings
                    binding?.tvLoungeDescription?.text = sheet.data?.loungeDetails?.days

                    binding?.tvLoungeName?.visibility = View.VISIBLE
                    binding?.tvLoungeDescription1?.visibility = View.VISIBLE
                    binding?.tvLoungeDescription?.visibility = View.VISIBLE
                    binding?.clLounge?.visibility = View.VISIBLE
                }
            }
    }
}
