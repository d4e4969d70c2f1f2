/*
 * Shows a bottom sheet with a custom dialog theme and asks for it to open fully expanded when its
 * view is built. Its continue button only closes the sheet.
 */
package com.weltavik.zingbus.earlyAccessCard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.databinding.BottomsheetOfferNotCombinedBinding

class OfferNotCombinedBottomSheet: BottomSheetDialogFragment() {
    var binding: BottomsheetOfferNotCombinedBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // DialogFragment creates the dialog before onCreateView runs, so it is available here. The
        // as? cast gives null if it is not a BottomSheetDialog, and the expand request is then
        // skipped.
        val dialog = dialog as? BottomSheetDialog
        val behavior = dialog?.behavior
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_offer_not_combined, container, false)
        return binding?.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btnContinueWithEac?.setOnClickListener {
            dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

}
