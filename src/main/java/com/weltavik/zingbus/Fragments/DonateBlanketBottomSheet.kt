/*
 * Shows a campaign sheet whose image is loaded from bgLink and which closes on the cross icon or
 * when the fragment pauses. Each time its view is created, it logs a popup-open event before
 * loading the image.
 */
package com.weltavik.zingbus.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.databinding.BottomsheetDonateBlanketBinding

class DonateBlanketBottomSheet(var bgLink: String = "") : BottomSheetDialogFragment() {
	var binding: BottomsheetDonateBlanketBinding? = null
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View? {
		binding =
			DataBindingUtil.inflate(inflater, R.layout.bottomsheet_donate_blanket, container, false)
		return binding?.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val hitEventHelper = HitEventHelper()
		// Builds the event keys with "Home Screen" as the screen name, then passes the result of
		// addKeyForEvents to hitEvent as the apply receiver.
		hitEventHelper.addKeyForEvents(EventMaster(),HitEventHelper.getViewFrom(),"Home Screen")
			.apply { hitEventHelper.hitEvent("Home Screen Campaign Popup Open",this) }
		// The Glide load is skipped when the fragment has no context or the binding has no image
		// view.
		context?.let { context ->
			binding?.imgDonate?.let { imgDonate ->
				Glide.with(context)
					.load(bgLink)
					.into(imgDonate)
			}
		}
		binding?.imgCross?.setOnClickListener {
			dismiss()
		}
	}
	/**
	 * Dismissing on pause closes the sheet when the user leaves the screen, so it is not kept open
	 * for their return.
	 */
	override fun onPause() {
		super.onPause()
		dismiss()
	}
	override fun getTheme(): Int = R.style.CustomBottomSheetDialog
}
