/*
 * Shows a fixed information sheet whose title comes from a string resource and which closes from
 * either the close icon or the got-it button. onCreateView tries to expand the sheet and inflates
 * the layout through DataBinding. onViewCreated then sets the title and both dismiss listeners,
 * and getTheme supplies the dialog style.
 */
package com.weltavik.zingbus.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.databinding.FragmentComfortJourneyBottomSheetBinding

class ComfortJourneyBottomSheetFragment : BottomSheetDialogFragment() {
	var binding: FragmentComfortJourneyBottomSheetBinding? = null
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View? {
		// The cast gives null when the dialog is missing or is not a BottomSheetDialog, and then
		// the expand request is skipped.
		val dialog = dialog as? BottomSheetDialog
		val bottomSheet = dialog?.behavior
		bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
		binding =
			DataBindingUtil.inflate(
				inflater,
				R.layout.fragment_comfort_journey_bottom_sheet,
				container,
				false
			)
		return binding?.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding?.hdrTitle?.setText(getString(R.string.comfortable_journey_))
		binding?.closeIv?.setOnClickListener {
			dismiss()
		}
		binding?.btnGotIt?.setOnClickListener {
			dismiss()
		}
	}
	override fun getTheme(): Int {
		return R.style.CustomBottomSheetDialog
	}
}
