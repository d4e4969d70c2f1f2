/*
 * Shows a trip's cancellation policy from a CancellationResponse, trip start time and flags passed
 * through the secondary constructor. onCreateView inflates the data-binding layout, and
 * onViewCreated fills it through setUpUi only when policyDetail is set. setUpUi colours the header
 * via setUpColor, then reads up to two detail entries: the first fills hdr1 and
 * rvCancellationPolicy1 and picks the pass, prime-comparison or plain layout, and the second fills
 * hdr2 and rvCancellationPolicy. Entries after the second are ignored.
 */
package com.weltavik.zingbus.Fragments.tripsPageBottomSheet.fragment

import android.app.ActionBar
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.adapter.CancellationArrayAdapter
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model.CancellationResponse
import com.weltavik.zingbus.R
import com.weltavik.zingbus.adapter.CancellationsPoliciesAdapter
import com.weltavik.zingbus.databinding.FragmentCancellationPolicyLayoutBinding

class CancellationPolicyFragment : Fragment {
  var binding: FragmentCancellationPolicyLayoutBinding? = null
  var response: String? = null
  var startTimeInMillscity: Long = 0
  var isPrimeComparison:Boolean=false
  var isZingPassActive:Boolean=false
  var isBharatService:Boolean =false

  var isZingbus = false

  /**
   * Leaves policyDetail null and every flag false, so the view stays unfilled; this is the
   * constructor the framework uses when it recreates a fragment.
   */
  constructor()

  var policyDetail: CancellationResponse? = null

  /**
   * The values are kept only in instance fields, not in an arguments Bundle, so they do not
   * survive fragment recreation.
   */
  constructor(
    policyDetail: CancellationResponse,
    startTimeInMillscity: Long,
    isZingbus: Boolean,
    isPrimeComparison: Boolean,
    isZingPassActive: Boolean,
    isBharatService: Boolean

  ) {
    this.startTimeInMillscity = startTimeInMillscity
    this.isZingbus = isZingbus
    this.policyDetail = policyDetail
    this.isPrimeComparison = isPrimeComparison
    this.isZingPassActive = isZingPassActive
    this.isBharatService = isBharatService
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(
      inflater, R.layout.fragment_cancellation_policy_layout,
      container, false
    )
    return binding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Without a policy nothing is bound, and the layout shows its defaults.
    if (policyDetail != null) {
      setUpUi(policyDetail!!)
    }
  }

  private fun setUpUi(cancellationResponse: CancellationResponse) {
    setUpColor()
    // Both headers start hidden. hdr1 reappears only in the prime-comparison branch or when a
    // second detail exists; hdr2 appears only with a second detail.
    binding?.hdr1?.visibility = View.GONE
    binding?.hdr2?.visibility = View.GONE
    binding?.tvNoteZingPrime?.visibility = View.GONE;
    binding?.pointsRv?.adapter = CancellationArrayAdapter(cancellationResponse.itemsArr)
    // Carries the first detail's free-cancellation count into the second detail's hdr2 text.
    var date = 0

    for ((index, detail) in cancellationResponse.details.withIndex()) {
      if (index == 0) {
        date = detail.conditions.maxCancellationAllowed
        binding?.hdr1?.text =
          "${detail.conditions.maxCancellationAllowed} free cancellation within the last ${
            millisToDays(
              detail.conditions.thresholdTime
            )
          } rolling days if eligible :"

        val adapter =
          CancellationsPoliciesAdapter(detail.rule, startTimeInMillscity,isPrimeComparison)
        binding?.rvCancellationPolicy1?.adapter = adapter

        // Branch order matters: an active pass on a non-Bharat service wins even when
        // isPrimeComparison is true, showing llPrime and hiding the coloured header.
        if (isZingPassActive && !isBharatService ) {
          binding?.llPrime?.visibility = View.VISIBLE
          binding?.constraintLayout19?.visibility = View.GONE
        } else if (isPrimeComparison) {

          //set full-size params for the title
            val params = ActionBar.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT
            )
          // MATCH_PARENT in both directions with zero margins makes textView46 fill its parent, so
          // the centre gravity centres the title.
          params.setMargins(0, 0, 0, 0)
            binding?.textView46?.layoutParams = params
          binding?.textView46?.gravity = Gravity.CENTER
          //set visibility of subheader and header
          binding?.hdr1?.visibility = View.VISIBLE
          // Replaces the free-cancellation text set a few lines above, because the
          // prime-comparison view uses a fixed heading instead.
          binding?.hdr1?.text= "Cancellation time & Refund  %"
          binding?.textView46?.text= "Your Cancellation Policy"
          binding?.tvRefund?.visibility= View.GONE
          binding?.llPrimeComparison?.visibility =View.VISIBLE
          binding?.tvNoteZingPrime?.visibility= View.VISIBLE
          binding?.tvPrimeComparisonHeader?.text= getString(R.string.better_refund_rates_with_prime)

        } else {
          binding?.tvNoteZingPrime?.visibility= View.GONE
          binding?.llPrimeComparison?.visibility =View.GONE

        }



      } else if (index == 1) {
        // A second detail makes hdr1 visible even outside prime comparison, so its
        // free-cancellation text now shows above the first list.
        binding?.hdr1?.visibility = View.VISIBLE
        binding?.hdr2?.visibility = View.VISIBLE
        binding?.hdr2?.text =
          "After ${date} free cancellation the following policy will be applicable :"

        val adapter =
          CancellationsPoliciesAdapter(detail.rule, startTimeInMillscity, isPrimeComparison)
        binding?.rvCancellationPolicy?.adapter = adapter
      }
    }
  }

  /**
   * Integer division truncates partial days: 172800000 gives 2, 129600000 (1.5 days) gives 1, and
   * anything under 86400000 gives 0.
   */
  fun millisToDays(millis: Long): Int {
    val day = 86400000 // 24*60*60*1000
    return (millis / day).toInt()
  }

  private fun setUpColor() {

    // A non-Zingbus trip gets a dark green tint. A Zingbus trip under prime comparison has its
    // whole background replaced by a drawable, and any other Zingbus trip gets a purple tint. With
    // no context attached, the tint is set to null.
    if (!isZingbus) {
      binding?.constraintLayout19?.backgroundTintList =
        context?.let { ColorStateList.valueOf(ContextCompat.getColor(it, R.color.colorDarkGreen)) }
    } else if(isPrimeComparison){
        binding?.constraintLayout19?.background =
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.cancellation_policy_compare_header
                )
            }
    }else {
      binding?.constraintLayout19?.backgroundTintList =
        context?.let { ColorStateList.valueOf(ContextCompat.getColor(it, R.color.bpurple)) }
    }
  }
}
