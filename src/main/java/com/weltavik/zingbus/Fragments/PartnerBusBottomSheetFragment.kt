/*
 * Shows a bottom sheet with the custom theme returned by `getTheme`. The close icon and the "got
 * it" button do the same thing: each logs the same MixPanel click with "Trip Selection Screen" as
 * the source, then dismisses the sheet.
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
import com.weltavik.zingbus.Utils.MixPanelHelper
import com.weltavik.zingbus.databinding.FragmentPartnerBusBottomSheetBinding

class PartnerBusBottomSheetFragment(): BottomSheetDialogFragment() {

    var binding: FragmentPartnerBusBottomSheetBinding? = null

    var mixPanelHelper: MixPanelHelper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // Inflated through `DataBindingUtil`. Click handlers are wired later in `onViewCreated`,
        // once `binding` is set.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_partner_bus_bottom_sheet, container, false)
       return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The helper is created here, before the listeners below, so both click handlers can use
        // it; if `activity` is null it is created with null.
        mixPanelHelper = MixPanelHelper(activity)

        binding?.closeIv?.setOnClickListener {
            mixPanelHelper?.Cancel_Popup_Click_Partner_Buses("Trip Selection Screen")

            dismiss()
        }

        binding?.btnGotIt?.setOnClickListener {
            mixPanelHelper?.Cancel_Popup_Click_Partner_Buses("Trip Selection Screen")

            dismiss()
        }
    }

    /**
     * The dialog style comes from `R.style.CustomBottomSheetDialog` instead of the default bottom
     * sheet theme.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }
}
