/*
 * Shows a fixed information sheet: the layout is inflated with data binding, the dialog is asked
 * to open fully expanded, and the header is set to "Safe Ride". Both the close icon and the "got
 * it" button dismiss it, and getTheme applies the custom bottom sheet style.
 */
package com.weltavik.zingbus.Fragments

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.databinding.FragmentSafeRideBottomSheetBinding

class SafeRideBottomSheetFragment : BottomSheetDialogFragment() {

    var binding : FragmentSafeRideBottomSheetBinding?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // The dialog already exists when onCreateView runs, so the expanded-state request just
        // above reaches its behavior.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_safe_ride_bottom_sheet,
            container,
            false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A builder with no spans, so the header shows plain text.
        val builder = SpannableStringBuilder("Safe Ride")
        binding?.hdrTitle?.text = builder

        binding?.closeIv?.setOnClickListener {
            dismiss()
        }

        binding?.btnGotIt?.setOnClickListener {
            dismiss()
        }

    }

    /**
     * Read by the dialog fragment when it creates its dialog.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }
}
