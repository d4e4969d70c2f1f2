/*
 * Shows a route pass's terms and conditions as a list of titled sections: a fixed sequence first,
 * then optional sections filled from the fragment arguments. onViewCreated reads the blackout
 * dates string and three fare amounts from the arguments and passes them to
 * setTermAndConditionAdapter. That method assembles the whole list in display order and hands it
 * to a vertical RecyclerView. The back button goes through the activity's back-press dispatcher.
 */
package com.weltavik.zingbus.loyaltyPass.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltavik.zingbus.databinding.FragmentTermsAndConditionsBinding
import com.weltavik.zingbus.loyaltyPass.adapter.RoutePassTermsAndConditionsAdapter
import com.weltavik.zingbus.loyaltyPass.model.RoutePassTermsAndConditions

class TermsAndConditionsFragment : Fragment() {
    private var binding: FragmentTermsAndConditionsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTermsAndConditionsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so the fare values are null only when no
        // arguments bundle was set; the ?: 0 checks below treat both cases as zero.
        setTermAndConditionAdapter(
            blackoutlist = arguments?.getString("blackoutDates"),
            seater = arguments?.getInt("seater"),
            sharedSleeper = arguments?.getInt("sharedSleeper"),
            singleSleeper = arguments?.getInt("singleSleeper")
        )
        binding?.tvBackBtn?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * The result depends only on these four parameters, and nothing is fetched. Each
     * RoutePassTermsAndConditions pairs a heading with its bullet lines.
     */
    private fun setTermAndConditionAdapter(
       blackoutlist: String?, seater: Int?, sharedSleeper: Int?, singleSleeper: Int?
    ) {
        // Insertion order is display order: the fixed sections come first and are always added,
        // and the argument-driven sections come last.
        val termsAndConditionsList = arrayListOf<RoutePassTermsAndConditions>()

        // Add each section
        termsAndConditionsList.add(
            RoutePassTermsAndConditions(
                title = "Eligibility",
                data = arrayListOf("The Zingbus Route Pass is available to all Zingbus users.")
            )
        )

        termsAndConditionsList.add(
            RoutePassTermsAndConditions(
                title = "Pass Types",
                data = arrayListOf(
                    "Various Route Passes are offered, each tailored to specific routes.",
                    "Users are advised to review the details of each pass before purchase."
                )
            )
        )

        termsAndConditionsList.add(
            RoutePassTermsAndConditions(
                title = "Pass Validity",
                data = arrayListOf(
                    "Each pass has a fixed validity period, specified in months.",
                    "Once expired, the pass cannot be used for booking trips."
                )
            )
        )

        termsAndConditionsList.add(
            RoutePassTermsAndConditions(
                title = "Seat Limit",
                data = arrayListOf(
                    "Each pass includes a predetermined limit on the number of seats that can be booked.",
                    "The seat limit is fixed upon purchase and applies to the entire validity period."
                )
            )
        )

        termsAndConditionsList.add(
            RoutePassTermsAndConditions(
                title = "Fare",
                data = arrayListOf(
                    "Flat fares for Seater and Sleeper categories are provided on eligible trips.",
                    "If the regular fare for a trip is lower than the flat pass fare, the lower fare will apply."
                )
            )
        )

        termsAndConditionsList.add(
            RoutePassTermsAndConditions(
                title = "Trip Eligibility",
                data = arrayListOf(
                    "The pass is valid only for \"Plus\" and \"Lite\" bus trips on specified routes.",
                    "It cannot be used for Connecting, Maxx, Bharat, and GDS trips."
                )
            )
        )

        termsAndConditionsList.add(
            RoutePassTermsAndConditions(
                title = "Blackout Dates",
                data = arrayListOf(
                    "Passes are not valid on certain dates, including holidays and peak seasons.",
                    "Blackout dates are universal for all pass users and are listed for each pass.",
                    "Zingbus has the right to change blackout dates whenever necessary."
                )
            )
        )

        termsAndConditionsList.add(
            RoutePassTermsAndConditions(
                title = "Non-Combinable Benefits",
                data = arrayListOf(
                    "The Route Pass cannot be combined with coupons.",
                    "The Route Pass cannot be combined with ZingCash."
                )
            )
        )

        termsAndConditionsList.add(
            RoutePassTermsAndConditions(
                title = "ZingPrime Compatibility",
                data = arrayListOf(
                    "ZingPrime benefits, such as free travel insurance and discounts, can be used alongside the Route Pass.",
                    "Discounts are applied to the flat fares offered by the pass."
                )
            )
        )

        termsAndConditionsList.add(
            RoutePassTermsAndConditions(
                title = "Cancellation and Refunds",
                data = arrayListOf(
                    "For canceled bookings made with the pass, canceled seats are returned to the pass's seat limit.",
                    "Cancellations are subject to Zingbus's cancellation policy, and refunds are processed accordingly."
                )
            )
        )

        termsAndConditionsList.add(
            RoutePassTermsAndConditions(
                title = "Changes to Pass",
                data = arrayListOf(
                    "Zingbus reserves the right to modify pass features, including blackout dates and route connections.",
                    "Changes apply only to new purchases. Existing passes are unaffected, except for updates to blackout dates and connections."
                )
            )
        )

        termsAndConditionsList.add(
            RoutePassTermsAndConditions(
                title = "Pass Purchase Restrictions",
                data = arrayListOf(
                    "Users cannot purchase the same type of pass if they already have an active pass of that type."
                )
            )
        )

        // Missing or blank blackout text skips this section entirely. Otherwise the whole string
        // becomes one bullet and is not split into separate dates.
        if (!blackoutlist.isNullOrBlank()) {
            termsAndConditionsList.add(
                RoutePassTermsAndConditions(
                    title = "Blackout Dates:",
                    data = arrayListOf(blackoutlist)
                )
            )
        }
        // This heading is added unconditionally with an empty bullet list, so it shows even when
        // no fare lines follow.
        termsAndConditionsList.add(
            RoutePassTermsAndConditions(
                title = "Fares are GST exclusive",
                data = arrayListOf()
            )
        )
        val fareData = arrayListOf<String>()
        // This flag records whether any fare was positive, and it decides whether the fare section
        // is added at all.
        var periods = false
        // Null and non-positive fares are skipped. Elvis binds tighter than the comparison, so
        // this reads (seater ?: 0) > 0.
        if (seater?:0 > 0){
            periods = true
            fareData.add("For Seater - ₹${seater}")
        }
        // Fare lines are added as seater, single sleeper, then shared sleeper, which differs from
        // the parameter order. For example, seater = 499, singleSleeper = 0 and sharedSleeper =
        // 799 give two lines: "For Seater - ₹499" and "For Shared Sleeper - ₹799".
        if (singleSleeper?:0 > 0){
            periods = true
            fareData.add("For Single Sleeper - ₹${singleSleeper}")
        }
        if (sharedSleeper ?: 0 > 0){
            periods = true
            fareData.add("For Shared Sleeper - ₹${sharedSleeper}")
        }
        // When all three fares are zero or absent, no fare section is added and only the GST
        // heading appears.
        if (periods){
            termsAndConditionsList.add(
                RoutePassTermsAndConditions(
                    title = "same label",
                    data = fareData
                )
            )
        }


        // Without a context the adapter is null and the list stays empty, though the layout
        // manager below is still set.
        val adapter = context?.let {
            RoutePassTermsAndConditionsAdapter(it, termsAndConditionsList)
        }

        // A default LinearLayoutManager stacks the sections vertically in list order.
        binding?.rvTermsCondition?.layoutManager = LinearLayoutManager(context)

        binding?.rvTermsCondition?.adapter = adapter
    }

}
