/*
 * Shows a bottom sheet whose description text is the message passed to the constructor, and which
 * closes from its got-it button. onCreateView asks the sheet to expand and inflates the layout.
 * onViewCreated then fills in the text and wires the button, and getTheme returns the custom
 * dialog style.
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
import com.weltavik.zingbus.databinding.FragmentFemaleSeatsInfoBottomSheetBinding

class FemaleSeatsInfoBottomSheetFragment(var message: String = "") : BottomSheetDialogFragment() {
	var binding: FragmentFemaleSeatsInfoBottomSheetBinding? = null
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View? {
		// The expand request takes effect only when the dialog already exists as a
		// BottomSheetDialog at this point; otherwise the safe calls skip it.
		val dialog = dialog as? BottomSheetDialog
		val bottomSheet = dialog?.behavior
		bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
		binding = DataBindingUtil.inflate(
			inflater,
			R.layout.fragment_female_seats_info_bottom_sheet,
			container,
			false
		)
		return binding?.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding?.descTv?.text = message
		binding?.btnGotIt?.setOnClickListener {
			dismiss()
		}
	}
	
	override fun getTheme(): Int = R.style.CustomBottomSheetDialog
}
