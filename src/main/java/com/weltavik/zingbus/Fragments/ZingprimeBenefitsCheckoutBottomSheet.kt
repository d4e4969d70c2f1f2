/*
 * Shows a bottom sheet listing four fixed benefit rows in a RecyclerView. Only the first row's
 * percentage is live: it is the larger of two discount values on the stored pass. onCreateView
 * inflates the binding, then onViewCreated creates the storage before setAdapter reads it. It also
 * wires the close icon and the link that opens the terms screen.
 */
package com.weltavik.zingbus.Fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.Model.ZingPrimeBenefitsCheckoutModel
import com.weltavik.zingbus.R
import com.weltavik.zingbus.adapter.ZingprimeBenefitsCheckoutBottomsheetAdapter
import com.weltavik.zingbus.databinding.ZingprimeBenefitsCheckoutBottomsheetBinding
import com.weltavik.zingbus.zingFirst.activity.ZingFirstTermsCondActivityV2
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage

class ZingprimeBenefitsCheckoutBottomSheet : BottomSheetDialogFragment() {
  var binding: ZingprimeBenefitsCheckoutBottomsheetBinding? = null
  var zingFirstStorage: ZingFirstStorage? = null
  /**
   * Applies the custom bottom sheet style to the dialog this fragment creates.
   */
  override fun getTheme() = R.style.CustomBottomSheetDialog

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    binding = ZingprimeBenefitsCheckoutBottomsheetBinding.inflate(inflater)
    return binding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The storage must exist before setAdapter runs; with it null, every discount lookup below
    // falls back to 0.
    zingFirstStorage = ZingFirstStorage()
    setAdapter()
    binding?.imgCross?.setOnClickListener {
      dismiss()
    }

    binding?.tvKnowMore?.setOnClickListener {
      // If the fragment is detached, context is null and the click does nothing.
      context?.startActivity(Intent(activity, ZingFirstTermsCondActivityV2::class.java))
    }
  }

  fun setAdapter() {
    // Picks the larger discount, so discountValue 10 and gdsDiscountValue 15 give 15. A tie takes
    // the gds value, which is the same number. With no stored pass both fall back to 0, and the
    // row reads "Additional 0% OFF".
    val discount = if ((zingFirstStorage?.zingPass?.discountValue?:0) > (zingFirstStorage?.zingPass?.gdsDiscountValue?:0)) {
      zingFirstStorage?.zingPass?.discountValue?:0
    } else {
      zingFirstStorage?.zingPass?.gdsDiscountValue?:0
    }

    val benefitList = arrayListOf<ZingPrimeBenefitsCheckoutModel>()
    benefitList.add(
      ZingPrimeBenefitsCheckoutModel(
        title = "Additional $discount% OFF",
        description = "Enjoy extra $discount% OFF on every ride applied instantly at checkout."
      )
    )

    benefitList.add(
      ZingPrimeBenefitsCheckoutModel(
        title = "On-time guarantee",
        description = "Redeem 50% refund coupon if your bus is delayed by 45 minutes."
      )
    )

    benefitList.add(
      ZingPrimeBenefitsCheckoutModel(
        title = "Free Cancellation",
        description = "Cancel your booking for FREE once every month."
      )
    )

    benefitList.add(
      ZingPrimeBenefitsCheckoutModel(
        title = "Free Travel Insurance",
        description = "Get FREE Travel insurance & coverage worth ₹7.5 Lakhs on every booking"
      )
    )

    // With no context the adapter stays null and the list shows nothing.
    val adapter = context?.let {
      ZingprimeBenefitsCheckoutBottomsheetAdapter(
        context = it,
        list = benefitList
      )
    }
    binding?.rvZingPrimeBenefits?.adapter = adapter
  }
}
