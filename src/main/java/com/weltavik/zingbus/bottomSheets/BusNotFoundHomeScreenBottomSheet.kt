/*
 * Shows a bottom sheet dialog, styled by CustomBottomSheetDialog, whose layout has an okay button
 * that closes it. onCreateView asks the dialog's sheet behavior to open fully expanded and
 * inflates the data-binding layout. onViewCreated then attaches the button listener through the
 * stored binding, so the binding has to be set in onCreateView first.
 */
package com.weltavik.zingbus.bottomSheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.databinding.BottomSheetBusNotFoundHomeScreenBinding

class BusNotFoundHomeScreenBottomSheet : BottomSheetDialogFragment() {

    var binding : BottomSheetBusNotFoundHomeScreenBinding?= null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The safe cast makes the expansion step do nothing when the dialog is not a
        // BottomSheetDialog.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val bottomSheetBehavior = bottomSheetDialog?.behavior
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        binding = DataBindingUtil.inflate<BottomSheetBusNotFoundHomeScreenBinding>(inflater,
            R.layout.bottom_sheet_bus_not_found_home_screen, container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the binding is null, no listener is attached and the button does nothing.
        binding?.tvOkay?.setOnClickListener(
            View.OnClickListener {
                dismiss()
            }
        )
    }

    override fun getTheme() = R.style.CustomBottomSheetDialog
}
