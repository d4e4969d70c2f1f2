/*
 * Shows the seat info layout as a bottom sheet in the CustomBottomSheetDialog style. It asks the
 * sheet to open fully expanded and closes itself when the close image is tapped.
 */
package com.weltavik.zingbus.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.databinding.BottomsheetSeatInfoBinding

class SeatInfoBottomSheet : BottomSheetDialogFragment() {

    var binding: BottomsheetSeatInfoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The safe cast gives null if the dialog is missing or is not a BottomSheetDialog, and
        // then the expand request is skipped.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val behavior: BottomSheetBehavior<FrameLayout>? = bottomSheetDialog?.getBehavior()
        behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)

        binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_seat_info, container, false)

        return binding?.root
    }

    /**
     * Supplying the theme here makes the dialog that DialogFragment builds use this style.
     */
    override fun getTheme(): Int {
       return R.style.CustomBottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is set in onCreateView, which runs before this method, so imgClose can be
        // reached here.
        binding?.imgClose?.setOnClickListener {
            dismiss()
        }
    }

}
