/*
 * Shows a bottom sheet with the details of the stored route pass, read in onViewCreated through a
 * SelectedBusStorageManager built from the activity's shared preferences. The station names and
 * three flat fares fill text views. Two RecyclerViews list the pass's applicable routes and a
 * terms list built here from fixed text plus pass-specific blackout dates, a GST note and discount
 * caps. Three collapsible sections (flat seat rates, applicable routes, terms) act as an
 * accordion: each keeps an open flag, and opening one runs the collapse methods of the other two,
 * so at most one is expanded. The sheet dismisses itself on pause.
 */
package com.weltavik.zingbus.loyaltyPass.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.databinding.BottomsheetRoutePassDetailsBinding
import com.weltavik.zingbus.loyaltyPass.adapter.ApplicableRoutesAdapter
import com.weltavik.zingbus.loyaltyPass.adapter.RoutePassTermsAndConditionsAdapter
import com.weltavik.zingbus.loyaltyPass.model.RoutePassTermsAndConditions
import com.weltavik.zingbus.storage.SelectedBusStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager

class RoutePassDetailsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Open state of the flat seat rates section; true means clSeatsType is visible and its arrow
     * points up. onViewCreated sets it true, so this section starts expanded.
     */
    var isOpenFlatSeatRates: Boolean = false
    /**
     * Open flag for the terms section; it starts false through collapseTnC in onViewCreated and
     * changes only in collapseTnC and the clTermsCondition listener.
     */
    var isOpenTermsCondition: Boolean = false
    /**
     * Open flag for the applicable routes section; it starts false through collapseRoutes and
     * changes only in collapseRoutes and the clApplicableRoute listener.
     */
    var isOpenApplicableRoute: Boolean = false
    /**
     * Set in onCreateView; every use goes through ?. so a call made while this is null changes
     * nothing instead of throwing.
     */
    var binding: BottomsheetRoutePassDetailsBinding? = null
    /**
     * Assigned in onViewCreated before either adapter is built; both adapter setup methods read
     * loyaltyPassBookingObject from it, so they must run after this assignment.
     */
    var selectedBusStorageManager: SelectedBusStorageManager? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned root view itself;
        // binding keeps the generated view references for the rest of the class.
        binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_route_pass_details, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sharedPreferencesMgr: SharedPreferencesManager =
            SharedPreferencesManager.getInstance(activity)
        selectedBusStorageManager =
            SelectedBusStorageManager(activity, sharedPreferencesMgr)

        // name is expected to hold the origin at index 0 and the destination at index 1; a list
        // with fewer than two entries makes get throw, while a null object or list sets null text.
        binding?.tvFromStation?.text = selectedBusStorageManager?.loyaltyPassBookingObject?.name?.get(0)
        binding?.tvToStation?.text = selectedBusStorageManager?.loyaltyPassBookingObject?.name?.get(1)

        // init values
        val seaterPrice: String = "₹" + selectedBusStorageManager?.loyaltyPassBookingObject?.seaterFare
        binding?.tvSeaterPrice?.text = seaterPrice

        // sleeperFare feeds the shared sleeper label and singleSleeperFare the single sleeper
        // label; the discount lines in setTermAndConditionAdapter use the same pairing.
        val sharedSleeperPrice: String = "₹" + selectedBusStorageManager?.loyaltyPassBookingObject?.sleeperFare
        binding?.tvSharedSleeperPrice?.text = sharedSleeperPrice

        val singleSleeperPrice: String = "₹" + selectedBusStorageManager?.loyaltyPassBookingObject?.singleSleeperFare
        binding?.tvSingleSleeperPrice?.text = singleSleeperPrice

        // Adapters are attached and listeners registered before the collapse calls below, which
        // only hide the RecyclerViews, so the lists are already filled when a section is opened.
        setApplicableRoutesAdapter()
        clickEvents()
        setTermAndConditionAdapter()

        //Since we will always be expanding flat seat rates by default
        binding?.imgFlatSeatRates?.setImageDrawable(context?.let {
            ContextCompat.getDrawable(
                it, R.drawable.ic_top_arrow_purple)
        })
        // Same state as the opening branch of the clFlatSeatRates listener: view1 is hidden
        // whenever the seat types are shown and visible when they are collapsed.
        isOpenFlatSeatRates = true
        binding?.clSeatsType?.visibility = View.VISIBLE
        binding?.view1?.visibility = View.GONE
        // Forces the other two sections closed and their flags false, so the accordion starts with
        // only flat seat rates open.
        collapseTnC()
        collapseRoutes()
    }

    /**
     * Closes the terms section: flag false, list hidden, arrow down. It is called at start-up and
     * by the opening branches of the other two sections; repeated calls leave the same state.
     */
    fun collapseTnC() {
        isOpenTermsCondition = false
        binding?.rvTermsCondition?.visibility = View.GONE
        binding?.imgTermsCondition?.setImageDrawable(context?.let {
            ContextCompat.getDrawable(
                it, R.drawable.ic_down_arrow_purple
            )
        })
    }
    /**
     * Closes the flat seat rates section and shows view1, which is visible only while clSeatsType
     * is hidden. It repeats the closing branch of the clFlatSeatRates listener.
     */
    fun collapseFlatRate() {
        isOpenFlatSeatRates = false
        binding?.clSeatsType?.visibility = View.GONE
        binding?.view1?.visibility = View.VISIBLE
        binding?.imgFlatSeatRates?.setImageDrawable(context?.let {
            ContextCompat.getDrawable(
                it, R.drawable.ic_down_arrow_purple
            )
        })
    }
    /**
     * Closes the applicable routes section: flag false, routes list hidden, arrow down.
     */
    fun collapseRoutes() {
        isOpenApplicableRoute = false
        binding?.rvApplicableRoutes?.visibility = View.GONE
        binding?.imgApplicableRoutes?.setImageDrawable(context?.let {
            ContextCompat.getDrawable(
                it, R.drawable.ic_down_arrow_purple
            )
        })
    }

    /**
     * Registers the close button and the three section headers. Each header listener toggles on
     * its own flag. When the section is open, the listener closes only that section, leaving all
     * three closed. When it is closed, the listener opens it and calls the collapse methods of the
     * other two. For example, tapping routes while flat rates is open leaves only routes open.
     */
    fun clickEvents() {

        binding?.imgCross?.setOnClickListener {
            dismiss()
        }

        binding?.clFlatSeatRates?.setOnClickListener {
            // The closing branch matches collapseFlatRate. The opening branch sets the up arrow,
            // shows the seat types, hides view1 and closes the other two sections.
            if (isOpenFlatSeatRates) {
                isOpenFlatSeatRates = false
                binding?.clSeatsType?.visibility = View.GONE
                binding?.view1?.visibility = View.VISIBLE
                binding?.imgFlatSeatRates?.setImageDrawable(context?.let {
                    ContextCompat.getDrawable(
                        it, R.drawable.ic_down_arrow_purple
                    )
                })
            } else {
                binding?.imgFlatSeatRates?.setImageDrawable(context?.let {
                    ContextCompat.getDrawable(
                        it, R.drawable.ic_top_arrow_purple
                    )
                })
                isOpenFlatSeatRates = true
                binding?.clSeatsType?.visibility = View.VISIBLE
                binding?.view1?.visibility = View.GONE
                collapseTnC()
                collapseRoutes()
            }
        }

        binding?.clApplicableRoute?.setOnClickListener {
            if (isOpenApplicableRoute) {
                isOpenApplicableRoute = false
                binding?.rvApplicableRoutes?.visibility = View.GONE
                binding?.imgApplicableRoutes?.setImageDrawable(context?.let {
                    ContextCompat.getDrawable(
                        it, R.drawable.ic_down_arrow_purple
                    )
                })
            } else {
                binding?.imgApplicableRoutes?.setImageDrawable(context?.let {
                    ContextCompat.getDrawable(
                        it, R.drawable.ic_top_arrow_purple
                    )
                })
                isOpenApplicableRoute = true
                binding?.rvApplicableRoutes?.visibility = View.VISIBLE
                collapseFlatRate()
                collapseTnC()
            }
        }

        // Opening the terms list collapses routes before flat rates; the order has no effect
        // because each collapse method only touches its own section.
        binding?.clTermsCondition?.setOnClickListener {
            if (isOpenTermsCondition) {
                isOpenTermsCondition = false
                binding?.rvTermsCondition?.visibility = View.GONE
                binding?.imgTermsCondition?.setImageDrawable(context?.let {
                    ContextCompat.getDrawable(
                        it, R.drawable.ic_down_arrow_purple
                    )
                })
            } else {
                binding?.imgTermsCondition?.setImageDrawable(context?.let {
                    ContextCompat.getDrawable(
                        it, R.drawable.ic_top_arrow_purple
                    )
                })
                isOpenTermsCondition = true
                binding?.rvTermsCondition?.visibility= View.VISIBLE
                collapseRoutes()
                collapseFlatRate()
            }
        }

    }

    /**
     * Builds the terms list in a fixed order: twelve static sections, then an optional blackout
     * section, a GST note that is always added, and an optional discount section. The adapter
     * therefore receives between 13 and 15 entries, each pairing a title with a list of detail
     * lines.
     */
    private fun setTermAndConditionAdapter() {

        val termsAndConditions: ArrayList<RoutePassTermsAndConditions> =
            ArrayList<RoutePassTermsAndConditions>()

        // 1
        val list1: MutableList<String> = ArrayList<String>()
        list1.add("The Zingbus Route Pass is available to all Zingbus users.")

        val title1: RoutePassTermsAndConditions = RoutePassTermsAndConditions("Eligibility", list1)
        termsAndConditions.add(title1)

        // 2
        val list2: MutableList<String> = ArrayList<String>()
        list2.add("Various Route Passes are offered, each tailored to specific routes.")
        list2.add("Users are advised to review the details of each pass before purchase.")

        val title2: RoutePassTermsAndConditions =
            RoutePassTermsAndConditions("Pass Types", list2)
        termsAndConditions.add(title2)

        // 3
        val list3: MutableList<String> = ArrayList<String>()
        list3.add("Each pass has a fixed validity period, specified in months.")
        list3.add("Once expired, the pass cannot be used for booking trips.")

        val title3: RoutePassTermsAndConditions =
            RoutePassTermsAndConditions("Pass Validity", list3)
        termsAndConditions.add(title3)

        // 4
        val list4: MutableList<String> = ArrayList<String>()
        list4.add("Each pass includes a predetermined limit on the number of seats that can be booked.")
        list4.add("The seat limit is fixed upon purchase and applies to the entire validity period.")

        val title4: RoutePassTermsAndConditions = RoutePassTermsAndConditions("Seat Limit", list4)
        termsAndConditions.add(title4)

        // 5
        val list5: MutableList<String> = ArrayList<String>()
        list5.add("Flat fares for Seater and Sleeper categories are provided on eligible trips.")
        list5.add("If the regular fare for a trip is lower than the flat pass fare, the lower fare will apply.")

        val title5: RoutePassTermsAndConditions = RoutePassTermsAndConditions("Fare", list5)
        termsAndConditions.add(title5)

        // 6
        val list6: MutableList<String> = ArrayList<String>()
        list6.add("The pass is valid only for \"Plus\" and \"Lite\" bus trips on specified routes.")
        list6.add("It cannot be used for Connecting, Maxx, Bharat, and GDS trips.")

        val title6: RoutePassTermsAndConditions =
            RoutePassTermsAndConditions("Trip Eligibility", list6)
        termsAndConditions.add(title6)

        // 7
        val list7: MutableList<String> = ArrayList<String>()
        list7.add("Passes are not valid on certain dates, including holidays and peak seasons.")
        list7.add("Blackout dates are universal for all pass users and are listed for each pass.")
        list7.add("Zingbus has the right to change blackout dates whenever necessary.")

        val title7: RoutePassTermsAndConditions =
            RoutePassTermsAndConditions("Blackout Dates", list7)
        termsAndConditions.add(title7)

        // 8
        val list8: MutableList<String> = ArrayList<String>()
        list8.add("The Route Pass cannot be combined with coupons.")
        list8.add("The Route Pass cannot be combined with ZingCash.")

        val title8: RoutePassTermsAndConditions =
            RoutePassTermsAndConditions("Non-Combinable Benefits", list8)
        termsAndConditions.add(title8)

        // 9
        val list9: MutableList<String> = ArrayList<String>()
        list9.add("ZingPrime benefits, such as free travel insurance and discounts, can be used alongside the Route Pass.")
        list9.add("Discounts are applied to the flat fares offered by the pass.")

        val title9: RoutePassTermsAndConditions =
            RoutePassTermsAndConditions("ZingPrime Compatibility", list9)
        termsAndConditions.add(title9)

        // 10
        val list10: MutableList<String> = ArrayList<String>()
        list10.add("For canceled bookings made with the pass, canceled seats are returned to the pass's seat limit.")
        list10.add("Cancellations are subject to Zingbus's cancellation policy, and refunds are processed accordingly.")

        val title10: RoutePassTermsAndConditions =
            RoutePassTermsAndConditions("Cancellation and Refunds", list10)
        termsAndConditions.add(title10)

        // 11
        val list11: MutableList<String> = ArrayList<String>()
        list11.add("Zingbus reserves the right to modify pass features, including blackout dates and route connections.")
        list11.add("Changes apply only to new purchases. Existing passes are unaffected, except for updates to blackout dates and connections.")

        val title11: RoutePassTermsAndConditions =
            RoutePassTermsAndConditions("Changes to Pass", list11)
        termsAndConditions.add(title11)

        // 12
        val list12: MutableList<String> = ArrayList<String>()
        list12.add("Users cannot purchase the same type of pass if they already have an active pass of that type.")

        val title12: RoutePassTermsAndConditions =
            RoutePassTermsAndConditions("Pass Purchase Restrictions", list12)
        termsAndConditions.add(title12)

        // 13 adding blackout dates to the tnc list
        val listBlackoutDates: MutableList<String> = ArrayList<String>()
        // The section is skipped when blackoutDates is null or empty; otherwise each stored
        // timestamp is turned into a display string by Utility.timeStampToRouteDate, keeping the
        // stored order.
        if (selectedBusStorageManager?.loyaltyPassBookingObject?.blackoutDates != null &&
            (selectedBusStorageManager?.loyaltyPassBookingObject?.blackoutDates?.size ?: 0) > 0) {
            for (i in 0 until (selectedBusStorageManager?.loyaltyPassBookingObject?.blackoutDates?.size?: 0)) {
                if(i == 0)
                    listBlackoutDates.add(
                        Utility.timeStampToRouteDate(selectedBusStorageManager?.loyaltyPassBookingObject?.blackoutDates?.get(i))
                    )
                else
                    listBlackoutDates.add(
                        Utility.timeStampToRouteDate(selectedBusStorageManager?.loyaltyPassBookingObject?.blackoutDates?.get(i))
                    )
            }
        }
        // Checks the built list rather than the source, so the entry appears only when at least
        // one date was added.
        if (listBlackoutDates.size > 0) {
            val title13: RoutePassTermsAndConditions =
                RoutePassTermsAndConditions("Blackout Dates:", listBlackoutDates)
            termsAndConditions.add(title13)
        }

        // 16 adding gst info here
        val list16: MutableList<String> = ArrayList<String>()
        // Added with an empty detail list, so it contributes a title and no lines.
        val title16: RoutePassTermsAndConditions =
            RoutePassTermsAndConditions("Fares are GST exclusive", list16)
        termsAndConditions.add(title16)


       // 17 adding discount info here
        var isDiscount = false
        val list17: MutableList<String> = ArrayList<String>()
        if ((selectedBusStorageManager?.loyaltyPassBookingObject?.seaterMaxDiscount?: 0) > 0) {
            list17.add("For Seater - ₹" + selectedBusStorageManager?.loyaltyPassBookingObject?.seaterMaxDiscount)
            isDiscount = true
        }
        if ((selectedBusStorageManager?.loyaltyPassBookingObject?.singleSleeperMaxDiscount?: 0) > 0) {
            list17.add(
                "For Single Sleeper - ₹" +
                        selectedBusStorageManager?.loyaltyPassBookingObject?.singleSleeperMaxDiscount
            )
            isDiscount = true
        }
        // sleeperMaxDiscount is labelled as the shared sleeper cap, matching the sleeperFare shown
        // in tvSharedSleeperPrice.
        if ((selectedBusStorageManager?.loyaltyPassBookingObject?.sleeperMaxDiscount ?: 0) > 0) {
            list17.add(
                "For Shared Sleeper - ₹" +
                        (selectedBusStorageManager?.loyaltyPassBookingObject?.sleeperMaxDiscount)
            )
            isDiscount = true
        }
        if (isDiscount) {
            val title17: RoutePassTermsAndConditions =
                RoutePassTermsAndConditions("same label", list17)
            termsAndConditions.add(title17)
        }

        // Create the adapter
        val adapter: RoutePassTermsAndConditionsAdapter? = context?.let {
            RoutePassTermsAndConditionsAdapter(
                it, termsAndConditions
            )
        }

        // Set the adapter to the RecyclerView
        binding?.rvTermsCondition?.layoutManager = LinearLayoutManager(context)
        binding?.rvTermsCondition?.adapter = adapter
    }

    /**
     * Builds the routes list from the pass's connections; if the context or connections is null,
     * no adapter is created and the RecyclerView stays empty. The layout manager is set in either
     * case.
     */
    private fun setApplicableRoutesAdapter() {

        val adapter: ApplicableRoutesAdapter? = if (context != null &&
            selectedBusStorageManager?.loyaltyPassBookingObject?.connections != null) {
            ApplicableRoutesAdapter(
                context!!, selectedBusStorageManager?.loyaltyPassBookingObject?.connections!!
            )
        }else{
            null
        }

        binding?.rvApplicableRoutes?.layoutManager = LinearLayoutManager(context)
        binding?.rvApplicableRoutes?.adapter = adapter
    }

    //Dismiss bottom sheet when the app is left
    override fun onPause() {
        super.onPause()
        // super.onPause runs first, then dismiss closes the dialog on every pause, so the open
        // flags are not carried into a later resume.
        dismiss()
    }

    /**
     * Supplies the dialog style the base class uses when it creates the bottom sheet dialog.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

}
