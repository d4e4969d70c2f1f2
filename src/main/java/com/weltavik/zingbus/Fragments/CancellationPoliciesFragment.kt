/*
 * Shows one of four fixed policy texts, chosen by the "cancellationType" string in the fragment's
 * arguments. onCreateView inflates the view binding, onViewCreated fills it, and onDestroyView
 * drops it, so the views are filled only while a view exists. Each matched branch gives rvDesc one
 * list of strings and rvClaimProcess a second list, both through CancellationPoliciesAdapter. Only
 * the "Lowest Price" branch also fills rvClaimProcedure through ClaimProcedureAdapter and shows
 * llClaimProcedure; the other three hide that section.
 */
package com.weltavik.zingbus.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.weltavik.zingbus.Model.ClaimProcedureModel
import com.weltavik.zingbus.adapter.CancellationPoliciesAdapter
import com.weltavik.zingbus.adapter.ClaimProcedureAdapter
import com.weltavik.zingbus.databinding.FragmentCancellationPolicyBinding

/**
 * Holds no state besides the binding, and what it shows depends only on its arguments. A caller
 * that wants content must put one of the four matched strings under "cancellationType" before the
 * fragment is shown.
 */
class CancellationPoliciesFragment : Fragment() {
    /**
     * This is null until onCreateView runs and again after onDestroyView. Every access uses ?. so a call made without a view
     * does nothing instead of throwing.
     */
    private var binding: FragmentCancellationPolicyBinding?=null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself. Attaching it here as well would give the view two parents.
        binding= FragmentCancellationPolicyBinding.inflate(inflater, container, false)

        // The binding was assigned on the line above, so this returns the freshly inflated root
        // view.
        return binding?.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view tree be released while the fragment itself can
        // live on, for example on the back stack. A later onCreateView inflates a fresh binding.
        binding = null
    }

    /**
     * Runs after onCreateView returns a view, so the binding is set for the whole of this method.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is null when there are no arguments or no such key, and a null value falls through
        // to the empty else branch.
        val cancellationType = arguments?.getString("cancellationType")

        // Matching is exact and case-sensitive, and the four keys differ in style, such as "Lowest
        // Price" versus "assured trips". Any other value, such as "lowest price", leaves every
        // list without an adapter and llClaimProcedure as the layout defines it.
        when (cancellationType) {
            "Lowest Price" -> {
                val descList = arrayListOf<String>(
                    "The offer is only applicable to customers who made bus bookings from the ridewave desktop site, mobile site, and app.",
                    "The offer is only valid for valuebus customers",
                    "The price comparison between our platform's booked itinerary and OTA's Payment Page of a similar itinerary should exclude discounts.",
                    "Claim payment will be made to the customer's Bank account within 7 working days after the bus journey",
                    "Customers must submit screenshots of the lower-priced bus ticket's payment page and their booking voucher to our Support within 24 hours of booking, we will refund 10 times the price difference, up to INR 1000.",
                    "Certain conditions apply for the itinerary to be considered the same, such as the route, date of travel, time of departure, bus type & operator."
                )

                // Each branch builds a new adapter over its own list and only then assigns it, so
                // rvDesc shows the complete list for the matched type.
                val descAdapter= CancellationPoliciesAdapter(descList)
                binding?.rvDesc?.adapter=descAdapter


                // Only this branch sets tvTitle. For the other types, the heading keeps whatever
                // text the layout gives it.
                binding?.tvTitle?.text = "Same Itinerary"


                // These are the conditions for two itineraries to count as the same, shown under
                // the heading set just above. Every branch reuses this variable name for its
                // second list.
                val sameItineraryList = arrayListOf<String>(
                    "From city to city and the in-between cities in the itinerary should be the same.",
                    "The date of departure from all cities involved in the itinerary should be the same.",
                    "The difference in time of departure from the origin city could be +1 hours.",
                    "The difference in total journey time could be +/- 2 hours.")



                val adapter= CancellationPoliciesAdapter(sameItineraryList)
                binding?.rvClaimProcess?.adapter=adapter

                // There are two ordered steps. The first carries two sub-items and the second has
                // an empty subDescriptionList, so ClaimProcedureAdapter receives one step with
                // nested entries and one without.
                val claimProcedureList = arrayListOf<ClaimProcedureModel>(
                    ClaimProcedureModel(
                        subDescriptionList = arrayListOf<String>(
                            "Screenshots of the Payment Page of a similar lower-priced bus ticket in JPG/PNG/PDF format with a timestamp of when the screenshot was taken",
                            "Booking PNR with the price"
                        ), description =  "Contact the support and send the following resources within 24 hours."),
                    ClaimProcedureModel(
                        subDescriptionList = arrayListOf(),
                        description = "Upon getting the details, we'll verify the authenticity of your claim and respond within 72 hours via email."))

                val claimProcedureAdapter=ClaimProcedureAdapter(claimProcedureList)
                binding?.rvClaimProcedure?.adapter=claimProcedureAdapter

                // This is the only place the section is made visible; every other branch sets it
                // to GONE, so the claim-procedure block appears for "Lowest Price" alone.
                binding?.llClaimProcedure?.visibility=View.VISIBLE

            }
            "assured trips" -> {
                // Rules for the "assured trips" type. This branch fills only rvDesc and
                // rvClaimProcess.
                val descList = arrayListOf<String>(
                    "The Assured Trip Program is available to customers who book their bus tickets via the ridewave platform and does not apply to valuebus bookings.",
                    "The assurance exclusively covers cancellations by ridewave and does not extend to customer-initiated cancellations.",
                    "If ridewave cancels the service without providing an alternative within a +/- 2-hour window from the original service, customers will be eligible for a refund of three times the initial booking amount or a flight ticket fare, whichever of the two amounts is lower.",
                    "Customers accepting a rescheduled service outside the 2-hour window will not be eligible for a refund.",
                    "If ridewave offers an alternative service on bus cancellation and the customer refuses a service within the window, they will be refunded the actual booking amount, not three times the amount.",
                    "Refunds will be issued in the original form of payment unless mutually agreed upon otherwise.",
                    "The refund only covers the bus fare, excluding additional customer-incurred expenses such as accommodation, meals, or other transportation costs.",
                    "The guarantee does not cover cancellations or disruptions resulting from force majeure events, natural disasters, strikes, or events beyond the operator's control.",
                    "The guarantee is non-transferable and can only be claimed by the original ticket holder.",
                    "The customer must comply with all applicable ridewave terms and conditions and relevant laws or regulations.",
                    "Ridewave Guarantee is not applicable on SUVs booking.")

                val descAdapter= CancellationPoliciesAdapter(descList)
                binding?.rvDesc?.adapter=descAdapter


                // The two-step claim flow for this type goes into rvClaimProcess as plain strings,
                // so no ClaimProcedureModel list is built.
                val sameItineraryList = arrayListOf<String>(
                    "On bus cancellation, ridewave support will reach out to provide an alternative service within a 2-hour.",
                    "If ridewave cannot provide a satisfactory service within 2 hours, your refund will instantly be processed to the original payment source.")



                val adapter= CancellationPoliciesAdapter(sameItineraryList)
                binding?.rvClaimProcess?.adapter=adapter

                // Set explicitly so the claim-procedure section, which gets no adapter in this
                // branch, is not shown empty.
                binding?.llClaimProcedure?.visibility=View.GONE

            }

            "On time" -> {
                // Rules for the "On time" type. The membership line appears both here and in the
                // claim steps below.
                val descList = arrayListOf<String>(
                    "The On-Time Guarantee applies to both pickup and drop-off services provided by ridewave.",
                    "The guarantee occurs when the pickup or drop-off is delayed more than 45 minutes from the scheduled time.",
                    "It is only valid for bookings made and confirmed through the ridewave platform.",
                    "To be eligible for the guarantee, the customer must notify ridewave of the delay within twelve hours of the trip completion. Claims received after this period will not be considered.",
                    "This coupon is exclusive to Waveprime members only.",
                    "The guarantee applies only to delays caused by ridewave's operational issues. Delays due to unforeseen circumstances beyond ridewave's control and customer-related factors are not covered under the guarantee.",
                    "Compensation will be processed within seven business days from the verification date.",
                    "The guarantee is limited to one claim per booking. Multiple delays within the same booking do not entitle the customer to numerous claims.",
                    "ridewave reserves the right to investigate and verify the delay claim before offering compensation. False or misleading information may result in claim rejection.",
                    "ridewave reserves the right to modify or terminate the On-Time Guarantee at any time, with or without prior notice.",
                    "Please note that these terms and conditions are subject to change and may be updated by ridewave without prior notice. We recommend customers periodically review these terms and conditions for any changes.",
                    "Ridewave Guarantee is not applicable on SUVs booking.")

                val descAdapter= CancellationPoliciesAdapter(descList)
                binding?.rvDesc?.adapter=descAdapter


                val sameItineraryList = arrayListOf<String>(
                    "Submit a claim within 12 hours of trip completion in the \u201cTrip Details\u201d section under the \u201cMy Booking\u201d page.",
                    "The customer executive would verify the delay claim within 3 working days.",
                    "Customers will receive notifications regarding the status of delay verification. If they are eligible, they will be redirected to an in-app page for delay claims.",
                    "The In-app ridewave delay claim page will provide the customer with a compensation coupon",
                    "This coupon is exclusive to Waveprime members only.",
                    "Discount Coupon: The customer will receive a  discount that entitles them to a 50% discount up to Rs.1000 on their next booking. The coupon will be valid for three months from the date of issuance.")



                val adapter= CancellationPoliciesAdapter(sameItineraryList)
                binding?.rvClaimProcess?.adapter=adapter

                // Hidden for the same reason as in the "assured trips" branch: rvClaimProcedure
                // has no adapter for this type.
                binding?.llClaimProcedure?.visibility=View.GONE

            }


            "Last minute" -> {
                // Rules for the "Last minute" type.
                val descList = arrayListOf<String>(
                    "ridewave offers a Last-minute free cancellation policy to users who use coupon code FREECANCEL while making the booking. The user can then cancel their bus ticket until the last minute before departure and receive an immediate refund.",
                    "Partial cancellations, i.e cancellation of one or more seats of the total booked seats, are not covered under this policy.",
                    "The policy applies solely to tickets booked via the ridewave platform and only applies to ridewave tickets, excluding valuebus tickets. Tickets booked through third-party websites or applications are not eligible.",
                    "The Free Cancellation Policy is non-transferable and can only be used by the registered ridewave account holder.",
                    "ridewave reserves the right to alter or terminate the Free Cancellation Policy without prior notice. Any modifications will be published on our platform and apply to bookings made after the changes are implemented.",
                    "Ridewave Guarantee is not applicable on SUVs booking.")

                val descAdapter= CancellationPoliciesAdapter(descList)
                binding?.rvDesc?.adapter=descAdapter


                // The claim process here is a single step, so this list has one element.
                val sameItineraryList = arrayListOf<String>(
                    "To cancel your booking, simply login to your ridewave account, navigate to your booking section and click 'Cancel' before the scheduled bus departure. Refunds will be processed instantly to the original payment method.")



                val adapter= CancellationPoliciesAdapter(sameItineraryList)
                binding?.rvClaimProcess?.adapter=adapter

                // Hidden because this branch builds no ClaimProcedureModel list.
                binding?.llClaimProcedure?.visibility=View.GONE

            }

            else -> {}
        }
        // Set after the when, so the back button works for every type, including unmatched ones.
        // The activity is null only while the fragment is detached, and in that case the click
        // does nothing.
        binding?.imgBack?.setOnClickListener(){
            activity?.onBackPressed()
        }
    }

}
