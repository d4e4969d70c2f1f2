/*
 * Offers a link to the route pass purchase details in a bottom sheet. The cross button closes the
 * sheet. Tapping the details row puts RoutePassPurchaseDetailsFragment into the activity's
 * frameLayout and then closes the sheet. The sheet also closes itself whenever it is paused, so it
 * never stays up after the user leaves the screen.
 */
package com.weltavik.zingbus.loyaltyPass.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.databinding.BottomSheetRoutePassPurchaseDetailsBinding

class RoutePassPurchaseDetailBottomSheet : BottomSheetDialogFragment() {

    var binding: BottomSheetRoutePassPurchaseDetailsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_route_pass_purchase_details,
            container,
            false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clickEvents()
    }

    fun clickEvents(){
        binding?.imgCross?.setOnClickListener {
            dismiss()
        }
        binding?.clViewPurchaseDetails?.setOnClickListener {
            // Navigation runs before dismiss(), while the sheet is still attached and activity is
            // available.
            Utility.addReplaceFragment(
                activity,
                RoutePassPurchaseDetailsFragment(),
                R.id.frameLayout, true, true
            )
            dismiss()
        }
    }

    override fun getTheme() = R.style.CustomBottomSheetDialog

    /**
     * Dismissing on pause means the sheet is not shown again when the screen resumes.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

}
