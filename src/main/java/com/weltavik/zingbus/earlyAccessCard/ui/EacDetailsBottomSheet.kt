/*
 * Shows an early access card's details in a bottom sheet: a discount line, the card name, a list
 * of applicable routes with duplicates removed, and a terms list built in code from the booking's
 * fields. The booking reaches the sheet through the secondary constructor or is read back from the
 * saved state in onCreate, and onSaveInstanceState writes it out again. onCreateView inflates the
 * binding, and onViewCreated then creates the profile storage manager before calling setData,
 * because the routes adapter needs the mobile number from it. The routes section and the terms
 * section work as an accordion: opening one first runs collapseAll, so at most one of them is open
 * at a time.
 */
package com.weltavik.zingbus.earlyAccessCard.ui

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.databinding.BottomsheetEacDetailsBinding
import com.weltavik.zingbus.earlyAccessCard.adapters.BottomSheetConnectionAdapter
import com.weltavik.zingbus.earlyAccessCard.adapters.EacTncAdapter
import com.weltavik.zingbus.earlyAccessCard.model.Connection
import com.weltavik.zingbus.earlyAccessCard.model.EacBooking
import com.weltavik.zingbus.earlyAccessCard.model.EacTnc
import com.weltavik.zingbus.earlyAccessCard.model.Header
import com.weltavik.zingbus.earlyAccessCard.model.SubBulletPoints
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import java.util.Locale

class EacDetailsBottomSheet(): BottomSheetDialogFragment() {

    /**
     * Every read of this goes through safe calls. In the string templates below, a missing booking
     * or field is printed as the text null.
     */
    var data : EacBooking?=null
    /**
     * Assigned in onCreateView. Every view access uses safe calls, so calls made before inflation
     * do nothing.
     */
    var binding: BottomsheetEacDetailsBinding? = null
    /**
     * True while the routes panel is open. The click handler flips it, and collapseAll clears it.
     */
    var showConnection = false
    /**
     * True while the terms list is open. It follows the same rules as showConnection.
     */
    var isOpenTermsCondition = false
    /**
     * Built in onViewCreated. It must exist before setConnectionsAdapter runs, or the adapter is
     * given an empty mobile number.
     */
    var profileStorageManager: ProfileStorageManager? = null

    /**
     * Only this constructor sets data. The no-argument constructor leaves it null; a sheet the
     * system recreates gets it back from its saved state.
     */
    constructor(data: EacBooking) : this() {
        this.data = data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority over the value from the constructor. On a first launch the
        // bundle is null and the constructor value stays.
        savedInstanceState?.let { data = it.getParcelable("data") }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreate reads, so the booking survives recreation of the
        // fragment.
        outState.putParcelable("data", data)
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // attachToRoot is false because the fragment attaches the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_eac_details, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileStorageManager = ProfileStorageManager(
            context,
            SharedPreferencesManager.getInstance(context)
        )
        // Runs only after the binding and profileStorageManager are both set.
        setData()
        binding?.btnGotIt?.setOnClickListener{
            dismiss()
        }
    }

    private fun setData() {
        // The discount value is placed in the highlighted span. For example, a value of 15 shows
        // "flat 15%" in the accent colour, and the br tag breaks the sentence onto a second line.
        binding?.tvNotActiveDescription?.text = Html.fromHtml("<font color=#292929>Get </font><font color=#A280FF>flat ${data?.discount?.value}%</font><font color=#292929> discount with<br>the early access card</font>")
        // Uppercased with the device's default locale, so the result depends on the locale's case
        // rules.
        binding?.tvNotActiveCardName?.text = data?.cardName?.uppercase(Locale.getDefault())
        setConnectionsAdapter()
        setTermAndConditionAdapter()

        binding?.clApplicableRoute?.setOnClickListener {
            // Closing only hides this panel. Opening goes through collapseAll first, so the terms
            // list closes too.
            if(showConnection){
                showConnection = false
                binding?.clViewApplicable?.visibility = View.GONE
                binding?.imgApplicableRoutes?.setImageResource(R.drawable.ic_eac_arrow_down)
            } else{
                // This resets both flags and both arrows, and then the lines below reopen only
                // this panel.
                collapseAll()
                showConnection = true
                binding?.imgApplicableRoutes?.setImageResource(R.drawable.ic_eac_arrow_up)
                binding?.clViewApplicable?.visibility = View.VISIBLE
            }
        }
        binding?.clTermsCondition?.setOnClickListener {
            // Mirrors the routes handler: opening the terms list closes the routes panel.
            if(isOpenTermsCondition){
                isOpenTermsCondition = false
                binding?.rvTermsCondition?.visibility = View.GONE
                binding?.imgTermsCondition?.setImageResource(R.drawable.ic_eac_arrow_down)
            } else{
                collapseAll()
                isOpenTermsCondition = true
                binding?.imgTermsCondition?.setImageResource(R.drawable.ic_eac_arrow_up)
                binding?.rvTermsCondition?.visibility = View.VISIBLE
            }
        }
    }

    private fun setConnectionsAdapter() {
        // The count uses the raw list size before duplicates are removed. With A→B, B→A and A→C,
        // the header says 3 but only 2 rows are shown.
        binding?.tvApplicableRoute?.text = "${data?.connections?.size} Applicable Routes"
        val modifiedConnections = ArrayList<Connection>()
        val existingKeys = mutableListOf<String>()
        // The first connection is always kept, and its key is recorded in both directions so that
        // its reverse route is skipped later.
        data?.connections?.getOrNull(0)?.let { modifiedConnections.add(it) }
        existingKeys.add("${data?.connections?.getOrNull(0)?.fromCityId}-${data?.connections?.getOrNull(0)?.toCityId}")
        existingKeys.add("${data?.connections?.getOrNull(0)?.toCityId}-${data?.connections?.getOrNull(0)?.fromCityId}")

        // Skip routes already listed in either direction
        for (i in 1 until (data?.connections?.size ?: 0)) {
            // The key format is "fromCityId-toCityId". When a list is empty or has one item, this
            // loop does not run.
            val connectionKey = "${data?.connections?.get(i)?.fromCityId}-${data?.connections?.get(i)?.toCityId}"

            // For example, once A→B has been kept, both "A-B" and "B-A" are in existingKeys, so a
            // later B→A is dropped. A→C is new, so it is kept and "C-A" is recorded.
            if (!existingKeys.contains(connectionKey)) {
                existingKeys.add(connectionKey)
                existingKeys.add("${data?.connections?.get(i)?.toCityId}-${data?.connections?.get(i)?.fromCityId}")
                data?.connections?.get(i)?.let { modifiedConnections.add(it) }
            }
        }

        val adapter =
            context?.let {
                BottomSheetConnectionAdapter(
                    context = it,
                    mobile = profileStorageManager?.getMobileNumber() ?: "",
                    list = modifiedConnections
                )
            }
        binding?.rvConnections?.adapter = adapter
    }

    private fun setTermAndConditionAdapter() {
        // Builds nine numbered sections in display order. Sections 2 and 6 include values from the
        // booking.
        val tncList = arrayListOf<EacTnc>()
        //1
        EacTnc("",arrayListOf(), arrayListOf()).apply {
            title = "1. General"
            header = arrayListOf(Header("", arrayListOf(
                SubBulletPoints("The Early Access Card (EAC) is a discount-based offering from zingbus, allowing users to avail flat percentage-based discounts on select routes if bookings are made in advance.", arrayListOf()),
                SubBulletPoints("By purchasing and using the Early Access Card, the user agrees to abide by these terms and conditions.", arrayListOf())
            )))
            bullets = arrayListOf()
            tncList.add(this)
        }

        //2
        var applicableBus = ""
        var isFirst = false
        // Builds the list of bus lines joined by commas. isFirst becomes true once a name has been
        // added, so the next name gets a ", " before it. Core adds "Plus+" directly after the
        // prefix.
        if (data?.lineOfBusiness?.isZingbusCoreApplicable == true) {
            applicableBus = "The EAC is only applicable on Plus+"
            isFirst = true
        } else {
            applicableBus = "The EAC is only applicable on "
        }

        if (data?.lineOfBusiness?.isMaxxApplicable == true) {
            if (isFirst) {
                applicableBus += ", "
            }
            // For example, with only Maxx and Valuebus enabled, the sentence is "The EAC is only
            // applicable on Maxx, Valuebus bookings."
            applicableBus += "Maxx"
            isFirst = true
        }

        if (data?.lineOfBusiness?.isValuebusApplicable == true) {
            if (isFirst) {
                applicableBus += ", "
            }
            applicableBus += "Valuebus"
            isFirst = true
        }

        // This is the last check, so it adds a separator if needed but does not set isFirst.
        if (data?.lineOfBusiness?.isBharatApplicable == true) {
            if (isFirst) {
                applicableBus += ", "
            }
            applicableBus += "SUV"
        }

        // Runs in every case. If no flag is true, the sentence ends right after "on".
        applicableBus += " bookings."

        // In this section, cutOffTime is read as milliseconds and converted to hours by integer
        // division, which truncates. 10,800,000 gives 3 hours, 5,400,000 gives 1 hour, and a null
        // value gives 0.
        EacTnc("",arrayListOf(), arrayListOf()).apply {
            title = "2. Card Applicability"
            header = arrayListOf(Header("",arrayListOf(
                SubBulletPoints("The card is valid only for routes defined at the time of purchase.", arrayListOf()),
                SubBulletPoints("Discounts apply only if the booking is made at least ${((data?.cutOffTime ?: 0L) / 3600000).toInt()} hours before the departure time.", arrayListOf()),
                SubBulletPoints("The Early Access discount applies on a maximum of ${data?.seatLimit} lowest-priced seats per booking.", arrayListOf()),
                SubBulletPoints("The discount is valid only for ${data?.bookingLimit} number of bookings or until ${data?.expiryInMonths} months from the date of purchase, whichever is earlier.", arrayListOf()),
                SubBulletPoints(applicableBus, arrayListOf())
            )))
            bullets = arrayListOf()
            tncList.add(this)
        }
        //3
        EacTnc("",arrayListOf(), arrayListOf()).apply {
            title = "3. Exclusions"
            header = arrayListOf(Header("",arrayListOf(
                SubBulletPoints("The Early Access Card cannot be used in conjunction with zingcash or coupons.", arrayListOf()),
                SubBulletPoints("zingprime benefits remain valid and are applied over and above the EAC discount.", arrayListOf()),
                SubBulletPoints("The card cannot be applied during rescheduling a booking, even if it was applied in the original booking.", arrayListOf())

            )))
            bullets = arrayListOf()
            tncList.add(this)
        }

        //4
        EacTnc("",arrayListOf(), arrayListOf()).apply {
            title = "4. Pricing"
            // This section has no sub-bullets, so its paragraph is carried in the Header's own
            // text.
            header = arrayListOf(Header("Once purchased, the card price is non-refundable, even if no eligible booking is made",arrayListOf()))
            bullets = arrayListOf()
            tncList.add(this)
        }

        //5
        EacTnc("",arrayListOf(), arrayListOf()).apply {
            title = "5. Cancellations and Rescheduling"
            header = arrayListOf(Header("",arrayListOf(
                SubBulletPoints("If a booking made using the card is cancelled fully or partially, the booking count under the card is not replenished.", arrayListOf()),
                SubBulletPoints("For rescheduled trips, the Early Access Card cannot be applied, and users must pay the fare difference during rescheduling.", arrayListOf()),
                SubBulletPoints("Cancellations are subject to Zingbus's cancellation policy, and refunds are processed accordingly.", arrayListOf())

            )))
            bullets = arrayListOf()
            tncList.add(this)
        }

        //6
        EacTnc("",arrayListOf(), arrayListOf()).apply {
            title = "6. Validity and Usage"
            // This Header has both a lead-in sentence and sub-bullets, which carry bookingLimit
            // and expiryInMonths from the booking.
            header = arrayListOf(Header("The card remains active until the earlier of:",arrayListOf(
                SubBulletPoints("The user completes ${data?.bookingLimit} bookings, or", arrayListOf()),
                SubBulletPoints("${data?.expiryInMonths} months from the purchase date.", arrayListOf())

            )))
            bullets = arrayListOf()
            tncList.add(this)
        }

        //7
        EacTnc("",arrayListOf(), arrayListOf()).apply {
            title = "7. Card Deactivation and Modification"
            // The first sub-bullet passes a nested list as its second argument, so it shows two
            // indented points.
            header = arrayListOf(Header("",arrayListOf(
                SubBulletPoints("zingbus reserves the right to halt the purchase of new cards. In such cases:", arrayListOf("The card will no longer be available for new purchases.", "Users who have already purchased the card will continue to enjoy its benefits until expiry.")),
                SubBulletPoints("zingbus reserves the right to change the number of routes, bookings allowed, and seat limitations on a card for new purchases without affecting the already purchased cards.", arrayListOf())

            )))
            bullets = arrayListOf()
            tncList.add(this)
        }

        //8
        EacTnc("",arrayListOf(), arrayListOf()).apply {
            title = "8. Modification of Terms and Conditions"
            header = arrayListOf(Header("zingbus may revise these Terms and Conditions at any time. Continued use of the Early Access Card implies acceptance of the modified terms.",arrayListOf()))
            bullets = arrayListOf()
            tncList.add(this)
        }

        //9
        EacTnc("",arrayListOf(), arrayListOf()).apply {
            title = "9. Dispute Resolution"
            header = arrayListOf(Header("Any disputes related to the Early Access Card will be governed by Indian laws and fall under the jurisdiction of the courts in Delhi.",arrayListOf()))
            bullets = arrayListOf()
            tncList.add(this)
        }

        // This is null when there is no context, and then the terms RecyclerView stays empty.
        val adapter = context?.let { EacTncAdapter(it, tncList) }
        // Here a vertical LinearLayoutManager is set for the terms list.
        binding?.rvTermsCondition?.layoutManager = LinearLayoutManager(context)
        binding?.rvTermsCondition?.adapter = adapter
    }

    /**
     * Closes both sections and resets both arrows to point down. Each click handler calls this
     * before it opens its own section.
     */
    private fun collapseAll() {
        showConnection = false
        binding?.clViewApplicable?.visibility = View.GONE
        binding?.imgApplicableRoutes?.setImageResource(R.drawable.ic_eac_arrow_down)

        isOpenTermsCondition = false
        binding?.rvTermsCondition?.visibility = View.GONE
        binding?.imgTermsCondition?.setImageResource(R.drawable.ic_eac_arrow_down)
    }

}
