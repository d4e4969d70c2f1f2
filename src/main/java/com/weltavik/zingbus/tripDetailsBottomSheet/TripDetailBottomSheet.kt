/*
 * Builds a trip-details bottom sheet for one bus booking from a TripDetailsBottomSheetResponse and
 * a BookingBuses. onViewCreated runs one setter per section: header, image carousel, service info,
 * return coupon, bus amenities, lounge, on-time guarantee card, cancellation policy and timeline.
 * While doing so it appends a tab to tabsList for each section that has data. Two
 * ScrollTagAdapters share that list: one inline inside the scroll content and one sticky bar on
 * the outer layout. A scroll listener highlights the tab of the section fully on screen, and a tab
 * tap jumps to its section. A Handler auto-advances the carousel until onDestroy, and the sheet
 * dismisses itself in onPause.
 */
package com.weltavik.zingbus.tripDetailsBottomSheet

import android.app.ActionBar
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.adapter.CancellationArrayAdapter
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses
import com.weltavik.zingbus.Model.TagsList
import com.weltavik.zingbus.Model.tripDetailsBottomSheet.TripDetailsBottomSheetResponse
import com.weltavik.zingbus.Model.tripDetailsBottomSheet.TripDetailsTimeline
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.SnapOnScrollListener
import com.weltavik.zingbus.activity.DetailActivity
import com.weltavik.zingbus.adapter.CancellationsPoliciesAdapter
import com.weltavik.zingbus.adapter.ZingbusOfferingsImagesAdapter
import com.weltavik.zingbus.databinding.TripDetailsBottomSheetBinding
import com.weltavik.zingbus.databinding.TripSearchPageBottomSheetBinding
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.tripDetailsBottomSheet.adapters.BusAmenitiesAdapter
import com.weltavik.zingbus.tripDetailsBottomSheet.adapters.ScrollTagAdapter
import com.weltavik.zingbus.tripDetailsBottomSheet.adapters.TimeLinesAdapter
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage
import android.content.Intent

/**
 * Holds its inputs in plain fields filled by the three-argument constructor. The no-argument
 * constructor leaves data, bus and isScrollToWaitingLounge null, so every section whose condition
 * reads them stays hidden.
 */
class TripDetailBottomSheet : BottomSheetDialogFragment, SnapOnScrollListener.OnSnapPositionChangeListener {
    /**
     * Outer binding. Its include child holds every section and the NestedScrollView, while
     * rvViewTabs, the sticky tab bar, sits on the outer binding outside include.
     */
    var bind: TripSearchPageBottomSheetBinding? = null
    var data: TripDetailsBottomSheetResponse? = null
    var bus: BookingBuses? = null
    /**
     * When true, onViewCreated jumps to the Lounge Details section once layout has run.
     */
    var isScrollToWaitingLounge: Boolean? = null
    /**
     * Index of the carousel image now shown. It is advanced by the auto-scroll runnable and
     * overwritten by onSnapPositionChange after a manual swipe, so auto-scroll resumes from the
     * swiped-to image.
     */
    var imagesCurrentPos = 0
    /**
     * Read only by setUpColor to choose how the cancellation header is coloured.
     */
    val isZingbus = true
    val zingFirstStorage = ZingFirstStorage()
    /**
     * Tabs in fixed order: Bus Amenities, Lounge Details, On Time Guarantee, Cancellation Policy,
     * Timeline, each present only if its section has data. The same list instance is handed to
     * both tab adapters, and notifyTabsAdapters rewrites the isEnable flags in place.
     */
    var tabsList: ArrayList<TagsList> = arrayListOf()
    var scrollTagAdapter: ScrollTagAdapter? = null
    var viewScrollTagAdapter: ScrollTagAdapter? = null

    /**
     * Expanded state of the cancellation terms list, shared by the icon and text click listeners
     * so that either one toggles the same state.
     */
    var showCancellationTnc: Boolean = false

    /**
     * Passed as the start time to every CancellationsPoliciesAdapter. The setter is private and
     * this class never assigns it, so the adapters receive 0L.
     */
    var startTimeInMillscity: Long = 0L
        private set

    /**
     * Null until onViewCreated creates it; hitEvents reads the mobile number through it.
     */
    var profileStorageManager: ProfileStorageManager? = null

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; such an
     * instance has no trip data.
     */
    constructor()

    /**
     * These values are kept only in fields, not in arguments, so they do not survive the fragment
     * being recreated.
     */
    constructor(data: TripDetailsBottomSheetResponse?, bus: BookingBuses?, isScrollToWaitingLounge: Boolean?) {
        this.data = data
        this.bus = bus
        this.isScrollToWaitingLounge = isScrollToWaitingLounge
    }

    /**
     * Set by checkSections when a different section becomes fully visible. The same scroll
     * callback consumes and clears it.
     */
    var isScrolling = false
    /**
     * Name of the currently highlighted tab; checkSections compares against it so unchanged
     * sections trigger nothing.
     */
    var scrollingValue: String = ""
    var scrollingIndex = 0
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment. The
     * carousel runnable is posted on it.
     */
    var imagesHandler: Handler = Handler()
    /**
     * Milliseconds before the first carousel step and between later steps.
     */
    var imagesDelay: Long = 5000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the custom bottom-sheet style to
        // apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog attaches the returned root view itself.
        bind = DataBindingUtil.inflate(
            inflater,
            R.layout.trip_search_page_bottom_sheet,
            container,
            false
        )
        return bind?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The profile manager is created first so that click handlers wired below can log events
        // that include the mobile number.
        val instance = SharedPreferencesManager.getInstance(context)
        profileStorageManager = ProfileStorageManager(context, instance)
        // Order matters: setTabsAdapter fills tabsList, setViewTabsAdapter reuses it, and
        // scrollingValue is read from it afterwards.
        setTripTypeHeader(bind?.include)
        setImagesAdapter(bind?.include)
        setInformationLayout(bind?.include)
        setFreeReturnCouponLayout(bind?.include)
        setTabsAdapter(bind?.include)
        setViewTabsAdapter()
        setBusAmenities(bind?.include)
        setLoungeData(bind?.include)
        setOtgUi(bind?.include)
        setCancellationPolicy(bind?.include)
        setTimelineAdapter()
        clickEvents()
        scrollingIndex = 0
        // Reads the first tab added by setTabsAdapter; with an empty tabsList the value stays
        // empty. A recreated instance has null data and bus, so it only gets tabs when
        // bus still carries the on-time banner.
        this.scrollingValue = tabsList.getOrNull(scrollingIndex)?.name ?: ""

        if (isScrollToWaitingLounge == true) {
            // Posted so it runs after layout, when clLounge.top has its measured value; run
            // immediately, the top would still be 0.
            bind?.include?.scroll?.post { notifyTabsAdapters("Lounge Details", true) }
        }


        // One Rect is reused for every visibility test below. Each getLocalVisibleRect or
        // getGlobalVisibleRect call overwrites it, so the hit rect stored here is only a starting
        // value.
        val scrollBounds = Rect()
        bind?.include?.scroll?.getHitRect(scrollBounds)

        // Shows the sticky tab bar once the inline tabs scroll out of view and highlights the section fully in view.
        bind?.include?.scroll?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            var isTabsVissible = false

            // Picks the first section, in tab order, whose visible height equals its full height,
            // meaning it is entirely on screen. For example, with Cancellation 800 px tall but 300
            // px visible and Timeline 400 px tall with all 400 px visible, Timeline is chosen. The
            // flag and index change only when the chosen name differs from the current one.
            fun checkSections() {
                if (bind?.include?.clBusAmenities?.getGlobalVisibleRect(scrollBounds) == true && bind?.include?.clBusAmenities?.height == scrollBounds.height()) {
                    if (!scrollingValue.equals("Bus Amenities", true)) {
                        isScrolling = true
                        scrollingIndex = getScrollingIndex("Bus Amenities")
                        scrollingValue = tabsList[scrollingIndex].name
                    }
                } else if (bind?.include?.clLounge?.getGlobalVisibleRect(scrollBounds) == true && bind?.include?.clLounge?.height == scrollBounds.height()) {
                    if (!scrollingValue.equals("Lounge Details", true)) {
                        isScrolling = true
                        scrollingIndex = getScrollingIndex("Lounge Details")
                        scrollingValue = tabsList[scrollingIndex].name
                    }
                } else if (bind?.include?.clOtg?.getGlobalVisibleRect(scrollBounds) == true && bind?.include?.clOtg?.height == scrollBounds.height()) {
                    if (!scrollingValue.equals("On Time Guarantee", true)) {
                        isScrolling = true
                        scrollingIndex = getScrollingIndex("On Time Guarantee")
                        scrollingValue = tabsList[scrollingIndex].name
                    }
                } else if (bind?.include?.clCancellation?.getGlobalVisibleRect(scrollBounds) == true && bind?.include?.clCancellation?.height == scrollBounds.height()) {
                    if (!scrollingValue.equals("Cancellation Policy", true)) {
                        isScrolling = true
                        scrollingIndex = getScrollingIndex("Cancellation Policy")
                        scrollingValue = tabsList[scrollingIndex].name
                    }
                } else if (bind?.include?.clTimeLine?.getGlobalVisibleRect(scrollBounds) == true && bind?.include?.clTimeLine?.height == scrollBounds.height()) {
                    if (!scrollingValue.equals("Timeline", true)) {
                        isScrolling = true
                        scrollingIndex = getScrollingIndex("Timeline")
                        scrollingValue = tabsList[scrollingIndex].name
                    }
                }
            }

            if (bind?.include?.rvTabs != null) {
                // getLocalVisibleRect returns true when any part of the inline tabs is on screen.
                if (bind?.include?.rvTabs?.getLocalVisibleRect(scrollBounds) == true) {
                    isTabsVissible = true
                }
                // Only when the inline tabs are wholly visible is the sticky bar hidden. Example:
                // rvTabs 48 px tall with 48 px visible hides the bar, but with 20 px visible the
                // bar shows and, because isTabsVissible is true, no section check runs on that
                // scroll step. Once the tabs are fully off screen, the bar shows and sections are
                // checked.
                if (isTabsVissible && bind?.include?.rvTabs?.getLocalVisibleRect(scrollBounds) == true && scrollBounds.height() >= bind?.include?.rvTabs?.height?:0) {
                    bind?.rvViewTabs?.visibility = View.GONE
                    checkSections()
                } else {
                    bind?.rvViewTabs?.visibility = View.VISIBLE
                    if(!isTabsVissible){
                        checkSections()
                    }
                }
            }
            // The flag is cleared first so each section change updates the tabs only once per
            // scroll event.
            if (isScrolling) {
                isScrolling = false

                // isMove is false so only the highlight changes; jumping here would fight the
                // user's own scrolling.
                notifyTabsAdapters(scrollingValue, false)
                bind?.rvViewTabs?.smoothScrollToPosition(scrollingIndex)
                bind?.include?.rvTabs?.smoothScrollToPosition(scrollingIndex)
            }
        })
    }
   /**
    * Starts hidden. It becomes visible only when the flag is set, the coupon object exists and its
    * code is non-empty; the label then reads the code followed by " coupon applicable".
    */
   private fun setFreeReturnCouponLayout(include: TripDetailsBottomSheetBinding?) {
        include?.clCoupon?.visibility = View.GONE
        if (data != null && data!!.isFreeReturnCoupon && data!!.freeReturnCoupon!=null) {
            if (data!!.freeReturnCoupon!!.couponCode.isNullOrEmpty().not()) {
                include?.tvCouponLable?.text = "${data!!.freeReturnCoupon!!.couponCode} coupon applicable"
                include?.tvReturnCouponDescription?.text = data?.freeReturnCoupon?.subText.toString()
                include?.clCoupon?.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Enables exactly the tabs whose name matches case-insensitively and refreshes both bars from
     * the shared list; an unknown name disables every tab. With isMove true, the scroll view moves
     * so that the matching section's top lands 120 px below the top of the viewport.
     */
    private fun notifyTabsAdapters(name: String, isMove: Boolean) {
        for (index in 0 until tabsList.size) {
            tabsList[index].isEnable = tabsList[index].name.equals(name, true)
        }
        viewScrollTagAdapter?.notifyAdapter(tabsList)
        scrollTagAdapter?.notifyAdapter(tabsList)
        if (isMove) {
            if (name.equals("Bus Amenities", true)) {
                bind?.include?.clBusAmenities?.let { bind?.include?.scroll?.scrollTo(0, it.top-120) }
            } else if (name.equals("Lounge Details", true)) {
                bind?.include?.clLounge?.let {bind?.include?.scroll?.scrollTo(0,it.top-120) }
            } else if (name.equals("On Time Guarantee", true)) {
                bind?.include?.clOtg?.let {bind?.include?.scroll?.scrollTo(0, it.top-120) }
            } else if (name.equals("Cancellation Policy", true)) {
                bind?.include?.clCancellation?.let {bind?.include?.scroll?.scrollTo(0, it.top-120) }
            } else if (name.equals("Timeline", true)) {
                bind?.include?.clTimeLine?.let { bind?.include?.scroll?.scrollTo(0, it.top-120) }
            }
        }

    }

    /**
     * Fills the policy section from response.details. Entry 0 sets the first rule table and the
     * header logic, entry 1 sets the second table and the "after N free cancellations" header, and
     * later entries are read but ignored.
     */
    private fun setCancellationPolicy(include: TripDetailsBottomSheetBinding?) {
        // The terms list starts collapsed on every setup; the click listeners below toggle it.
        include?.cancellationPolicy?.pointsRv?.visibility = View.GONE
        if (data?.cancellationPolicyObj == null) {
            include?.clCancellation?.visibility = View.GONE
        } else {
            include?.clCancellation?.visibility = View.VISIBLE

            setUpColor()

            include?.cancellationPolicy?.hdr1?.visibility = View.GONE
            include?.cancellationPolicy?.hdr2?.visibility = View.GONE
            include?.cancellationPolicy?.tvNoteZingPrime?.visibility = View.GONE

            include?.cancellationPolicy?.pointsRv?.adapter =
                data?.cancellationPolicyObj?.response?.itemsArr?.let { CancellationArrayAdapter(it) }

            val size = data?.cancellationPolicyObj?.response?.details?.size ?: 0
            var freeCancellationCount = 0
            for (i in 0 until size) {
                val detail = data?.cancellationPolicyObj?.response?.details?.get(i)
                if (i == 0) {
                    freeCancellationCount = detail?.conditions?.maxCancellationAllowed ?: 0
                    // thresholdTime goes through millisToDays, so 2,592,000,000 ms shows as 30.
                    // hdr1 is still GONE at this point, so this text is shown only if the entry at
                    // index 1 exists, and the prime-compare branch replaces it.
                    include?.cancellationPolicy?.hdr1?.text = "${detail?.conditions?.maxCancellationAllowed} free cancellation within the last ${millisToDays(detail?.conditions?.thresholdTime ?: 0L)} rolling days if eligible :"
                    val rule = detail?.rule
                    include?.cancellationPolicy?.rvCancellationPolicy1?.adapter = if (rule != null && data?.cancellationPolicyObj != null) {
                        CancellationsPoliciesAdapter(rule, startTimeInMillscity, data?.cancellationPolicyObj?.isPrimeCompare == true)
                    } else {
                        null
                    }
                    // The Prime block (llPrime shown, header constraintLayout19 hidden) applies
                    // when Zingpass is active on a non-null, non-Bharat bus, or when the bus is a
                    // Maxx service. Every other case gets the comparison or plain layout.
                    if (!(zingFirstStorage.getIsZingpassActive() && bus != null && !bus!!.isBharatService) && bus?.isMaxxService != true) {
                        if (data?.cancellationPolicyObj?.isPrimeCompare == true) {
                            // Resets textView46 to fill its parent with no margins so the centred
                            // title spans the full width.
                            val lp = ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT)
                            lp.setMargins(0, 0, 0, 0)
                            include?.cancellationPolicy?.textView46?.layoutParams = lp
                            include?.cancellationPolicy?.textView46?.gravity = Gravity.CENTER
                            include?.cancellationPolicy?.hdr1?.visibility = View.VISIBLE
                            // Replaces the free-cancellation header set just above with a column
                            // caption.
                            include?.cancellationPolicy?.hdr1?.text = "Cancellation time & Refund  %"
                            include?.cancellationPolicy?.textView46?.text = "Your Cancellation Policy"
                            include?.cancellationPolicy?.tvRefund?.visibility = View.GONE
                            include?.cancellationPolicy?.llPrimeComparison?.visibility = View.VISIBLE
                            include?.cancellationPolicy?.tvNoteZingPrime?.visibility = View.VISIBLE
                            include?.cancellationPolicy?.tvPrimeComparisonHeader?.text = getString(R.string.better_refund_rates_with_prime)
                        } else {
                            include?.cancellationPolicy?.tvNoteZingPrime?.visibility = View.GONE
                            include?.cancellationPolicy?.llPrimeComparison?.visibility = View.GONE
                        }
                    } else {
                        include?.cancellationPolicy?.llPrime?.visibility = View.VISIBLE
                        include?.cancellationPolicy?.constraintLayout19?.visibility = View.GONE
                    }
                } else if (i == 1) {
                    // A second entry makes both headers visible, including hdr1 even where the
                    // prime-compare branch left it hidden.
                    include?.cancellationPolicy?.hdr1?.visibility = View.VISIBLE
                    include?.cancellationPolicy?.hdr2?.visibility = View.VISIBLE
                    // freeCancellationCount holds maxCancellationAllowed from the first detail, which is
                    // a count of free cancellations.
                    include?.cancellationPolicy?.hdr2?.text = "After $freeCancellationCount free cancellation the following policy will be applicable :"
                    include?.cancellationPolicy?.rvCancellationPolicy?.adapter = if (detail?.rule != null && data?.cancellationPolicyObj != null) {
                        CancellationsPoliciesAdapter(detail?.rule!!, startTimeInMillscity, data?.cancellationPolicyObj?.isPrimeCompare == true)
                    } else {
                        null
                    }
                }
            }
        }


        // The icon and the text share the same toggle; the expand event is logged only when
        // opening, not when collapsing.
        include?.cancellationPolicy?.ivCancellationTnc?.setOnClickListener {
            if (showCancellationTnc.not()) {
                include?.cancellationPolicy?.pointsRv?.visibility = View.VISIBLE
                hitEvents("Trip Bottom Sheet Cancellation Expanded")
                showCancellationTnc = true
            } else {
                include?.cancellationPolicy?.pointsRv?.visibility = View.GONE
                showCancellationTnc = false
            }
        }
        include?.cancellationPolicy?.tvCancellationTnc?.setOnClickListener {
            if (showCancellationTnc.not()) {
                include?.cancellationPolicy?.pointsRv?.visibility = View.VISIBLE
                hitEvents("Trip Bottom Sheet Cancellation Expanded")
                showCancellationTnc = true
            } else {
                include?.cancellationPolicy?.pointsRv?.visibility = View.GONE
                showCancellationTnc = false
            }
        }

    }

    /**
     * Integer division truncates toward zero. For example, 129,600,000 ms (1.5 days) gives 1, and
     * anything under 86,400,000 ms gives 0. The Long result is narrowed to Int.
     */
    fun millisToDays(millis: Long): Int {
        val millisInDays = 1000 * 60 * 60 * 24
        return (millis / millisInDays).toInt()
    }

    /**
     * With prime comparison, the header gets a dedicated drawable background; otherwise the
     * existing background is tinted purple. The green tint is used only when isZingbus is false.
     */
    private fun setUpColor() {
        if (isZingbus) {
            if (data?.cancellationPolicyObj?.isPrimeCompare == true) {
                bind?.include?.cancellationPolicy?.constraintLayout19?.background =
                    context?.let { ContextCompat.getDrawable(it, R.drawable.cancellation_policy_compare_header) }
            } else {
                bind?.include?.cancellationPolicy?.constraintLayout19?.backgroundTintList =
                    context?.let { ColorStateList.valueOf(ContextCompat.getColor(it, R.color.bpurple)) }
            }
        } else {
            bind?.include?.cancellationPolicy?.constraintLayout19?.backgroundTintList =
                context?.let { ColorStateList.valueOf(ContextCompat.getColor(it, R.color.colorDarkGreen)) }
        }

    }

    /**
     * Shown only when the bus sets showOnTimeClaimBanner, the same test that adds the On Time
     * Guarantee tab. A tap logs an event and opens DetailActivity, naming the fragment in the
     * whichFragment extra.
     */
    private fun setOtgUi(include: TripDetailsBottomSheetBinding?) {
        include?.clOtg?.visibility = View.GONE
        if (bus != null && bus!!.showOnTimeClaimBanner) {
            include?.clOtg?.visibility = View.VISIBLE
            include?.claimOnTimeLay?.setOnClickListener {
                val intent = Intent(context, DetailActivity::class.java)
                intent.putExtra("whichFragment", "OnTimeGuaranteeFragment")
                hitEvents("Trip Bottom Sheet OTG card Clicked")
                startActivity(intent)
            }
        }

    }

    /**
     * Every lounge view starts GONE. This method reveals only the amenities header, list and
     * section container. The remaining views are left to the image load target, which receives the
     * binding and this fragment.
     */
    private fun setLoungeData(include: TripDetailsBottomSheetBinding?) {
        include?.clLounge?.visibility = View.GONE

        include?.ivLoungeImage?.visibility = View.GONE
        include?.tvLoungeName?.visibility = View.GONE
        include?.tvLoungeAmenitiesHeader?.visibility = View.GONE
        include?.rvLoungeAmenities?.visibility = View.GONE
        include?.tvLoungeDescription1?.visibility = View.GONE
        include?.tvLoungeDescription?.visibility = View.GONE

        // The section appears when amenities exist or, once loaded, with the image; the Lounge
        // tab is added under the same condition.
        if (data?.loungeDetails != null) {
            val details = data!!.loungeDetails
            if (details!!.loungeImages.isNullOrEmpty().not()) {
                // Only the first lounge image is loaded. With no attached activity the load is
                // skipped.
                activity?.let { Glide.with(it).load(details.loungeImages!![0]).into(TripDetailBottomSheetLoungeTarget(include, this)) }
            }

            if (details.amenities.isNullOrEmpty().not()) {
                include?.tvLoungeAmenitiesHeader?.visibility = View.VISIBLE
                include?.rvLoungeAmenities?.visibility = View.VISIBLE
                // Without a context or bus the adapter is null, so the header and empty row still
                // show. The bus's Maxx flag is passed to the adapter.
                val adapter = if (context != null && bus != null) {
                    BusAmenitiesAdapter(requireContext(), details.amenities!!, bus!!.isMaxxService)
                } else null

                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                include?.rvLoungeAmenities?.layoutManager = layoutManager
                include?.rvLoungeAmenities?.adapter = adapter

                include?.clLounge?.visibility = View.VISIBLE
            }
        }


    }

    /**
     * The section is hidden for a null or empty list; otherwise it shows a horizontal row of
     * amenities.
     */
    private fun setBusAmenities(include: TripDetailsBottomSheetBinding?) {
        if (data?.amenitiesArr.isNullOrEmpty()) {
            include?.clBusAmenities?.visibility = View.GONE
        } else {
            include?.clBusAmenities?.visibility = View.GONE
            if (data?.amenitiesArr!!.size > 0) {
                include?.clBusAmenities?.visibility = View.VISIBLE
                include?.rvBusAmenities?.visibility = View.VISIBLE
                // Unlike the lounge row, false is passed as the adapter's third argument.
                val adapter = context?.let { BusAmenitiesAdapter(it, data!!.amenitiesArr!!, false) }
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                include?.rvBusAmenities?.layoutManager = layoutManager
                include?.rvBusAmenities?.adapter = adapter
            }


        }

    }

    /**
     * Each call appends to tabsList and never clears it. Each condition mirrors the one that shows
     * the matching section. Only Bus Amenities starts enabled, so it is highlighted first when
     * present.
     */
    private fun setTabsAdapter(include: TripDetailsBottomSheetBinding?) {
        if (data?.amenitiesArr.isNullOrEmpty().not()) {
            tabsList.add(TagsList("Bus Amenities", true))
        }
        if (data?.loungeDetails?.amenities.isNullOrEmpty().not() || data?.loungeDetails?.loungeImages.isNullOrEmpty().not()) {
            tabsList.add(TagsList("Lounge Details", false))
        }
        if (bus != null && bus!!.showOnTimeClaimBanner) {
            tabsList.add(TagsList("On Time Guarantee", false))
        }
        if (data?.cancellationPolicyObj != null) {
            tabsList.add(TagsList("Cancellation Policy", false))
        }
        if (data?.timelineArr?.isNotEmpty() == true) {
            tabsList.add(TagsList("Timeline", false))
        }
        include?.rvTabs?.visibility = View.GONE
        if (tabsList.isNotEmpty()) {
            include?.rvTabs?.visibility = View.VISIBLE
            // Tab taps from this bar go through itemClicked. The adapter stays null if there is no
            // context.
            scrollTagAdapter = context?.let { ScrollTagAdapter(it, tabsList) { type -> itemClicked(type) } }
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            include?.rvTabs?.layoutManager = layoutManager
            include?.rvTabs?.adapter = scrollTagAdapter
        }
    }

    /**
     * Logs the tap, then highlights the tab and jumps to its section.
     */
    private fun itemClicked(type: String) {
        hitEvents("Trip Bottom Sheet Navbar Item Clicked")
        notifyTabsAdapters(type, true)
    }

    /**
     * Reuses the same tabsList instance, so a highlight written by notifyTabsAdapters appears in
     * both bars after each is notified.
     */
    private fun setViewTabsAdapter() {
        if (tabsList.isNotEmpty()) {
            viewScrollTagAdapter = context?.let { ScrollTagAdapter(it, tabsList) { type -> itemClicked(type) } }
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            bind?.rvViewTabs?.layoutManager = layoutManager
            bind?.rvViewTabs?.adapter = viewScrollTagAdapter
        }
    }

    /**
     * Sets the info label from lobTag. MAXX swaps the info card for the Maxx benefits card, while
     * other tags and a null bus keep the card with the layout's own text.
     */
    private fun setInformationLayout(include: TripDetailsBottomSheetBinding?) {
        include?.clInfo?.visibility = View.VISIBLE
        include?.clMaxBenefits?.visibility = View.GONE
        if (bus != null) {
            when (bus?.lobTag) {
                "PLUS" -> include?.tvInfoLable?.text = "Know more about Plus offerings"
                "LITE" -> include?.tvInfoLable?.text = "Know more about Lite offerings"
                "PARTNER BUS" -> include?.tvInfoLable?.text = "Know more about Partner offerings"
                "MAXX" -> {
                    include?.clInfo?.visibility = View.GONE
                    include?.clMaxBenefits?.visibility = View.VISIBLE
                }

            }
        }
        // "PARTNER BUS" is sent as the type "PARTNER", and PLUS and LITE send the tag itself. Any
        // other tag, including MAXX or a null bus, sends empty type and header strings.
        include?.ivKnowMore?.setOnClickListener {
            var offeringsHeader = ""
            var offeringsType = ""
            when (bus?.lobTag) {
                "PLUS" -> {
                    offeringsType = bus?.lobTag ?: ""
                    offeringsHeader = "zingbus Plus"
                }
                "LITE" -> {
                    offeringsType = bus?.lobTag ?: ""
                    offeringsHeader = "zingbus Lite"
                }
                "PARTNER BUS" -> {
                    offeringsType = "PARTNER"
                    offeringsHeader = "Partner Bus"
                }
            }
            val intent = Intent(context, DetailActivity::class.java)
            intent.putExtra("whichFragment", "ZingbusOfferingsDetailFragment")
            intent.putExtra("offeringsType", offeringsType)
            intent.putExtra("offeringsHeader", offeringsHeader)
            hitEvents("Trip Bottom Sheet LOB Know More Clicked")
            startActivity(intent)
        }
    }

    /**
     * The carousel is shown only for a non-empty image list. PagerSnapHelper stops it on one image
     * per swipe, and the SnapOnScrollListener is given this fragment as its position listener
     * before auto-advance starts.
     */
    private fun setImagesAdapter(include: TripDetailsBottomSheetBinding?) {
        include?.rvImages?.visibility = View.GONE
        if (!data?.carouselImageArr.isNullOrEmpty()) {
            include?.rvImages?.visibility = View.VISIBLE

            val adapter = context?.let { ZingbusOfferingsImagesAdapter(it, data?.carouselImageArr!!) }
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            include?.rvImages?.layoutManager = layoutManager
            include?.rvImages?.adapter = adapter
            val snapHelper: SnapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(include?.rvImages)
            include?.rvImages?.addOnScrollListener(SnapOnScrollListener(snapHelper, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, this))
            setImagesHandler()
        }

    }

    /**
     * Pending callbacks are removed first so that a second call restarts the loop instead of
     * running two loops. With 3 images, the position goes 0, 1, 2, 0 and so on, one step every
     * imagesDelay.
     */
    private fun setImagesHandler() {
        imagesHandler.removeCallbacksAndMessages(null)
        imagesHandler.postDelayed(object : Runnable {
            override fun run() {
                // Reads the current list size on each tick, so a null or empty list resets the
                // position to 0.
                if (imagesCurrentPos < (data?.carouselImageArr?.size ?: 0) - 1) {
                    imagesCurrentPos++
                    bind?.include?.rvImages?.smoothScrollToPosition(imagesCurrentPos)
                } else {
                    imagesCurrentPos = 0
                    bind?.include?.rvImages?.smoothScrollToPosition(imagesCurrentPos)
                }
                // The runnable reposts itself, so the loop runs until onDestroy clears the
                // handler.
                imagesHandler.postDelayed(this, imagesDelay) //Calling again after the delay
            }
        }, imagesDelay)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the self-reposting runnable; otherwise it would keep running and touching bind
        // after the fragment is gone.
        imagesHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Defaults to the lite header background. MAXX replaces the background, logo and description,
     * while other tags set only the logo, and unmatched tags keep the layout's image.
     */
    private fun setTripTypeHeader(include: TripDetailsBottomSheetBinding?) {
        include?.clUser?.visibility = View.VISIBLE
        include?.clUser?.setBackgroundResource(R.drawable.bottom_sheet_header_lite_background)
        include?.tvTripTypeLable?.text = data?.titleText
        include?.tvTripTypeLableDescripTion?.text = bus?.brandName
        when (bus?.lobTag) {
            "PLUS" -> {
                include?.ivTripType?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_plus_tag) }
            }
            "LITE" -> {
                include?.ivTripType?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_lite_tag) }
            }
            "MAXX" -> {
                include?.clUser?.setBackgroundResource(R.drawable.ic_max_golden_hex_background)
                include?.ivTripType?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_max_trips_bottom_sheet_logo) }
                include?.tvTripTypeLableDescripTion?.text = "Indulge in a travel experience beyond expectations."
            }
            "PARTNER BUS" -> {
                include?.ivTripType?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_partner_tag) }
            }
        }

    }


    /**
     * Up to 3 stops are listed inline. With 7 entries, the list shows entries 0–2 and the link
     * reads "Show all 7 bus stops"; with 3 or fewer, the whole list is used and the link is
     * hidden.
     */
    private fun setTimelineAdapter() {
        if (data?.timelineArr != null && data?.timelineArr?.isNotEmpty() == true) {
            bind?.include?.clTimeLine?.visibility = View.VISIBLE
            if (data?.timelineArr!!.size > 3) {
                val list = arrayListOf<TripDetailsTimeline>()
                for (i in 0..2) {
                    // A null entry among the first three is replaced by an empty
                    // TripDetailsTimeline so the adapter gets no nulls.
                    val timeline = data!!.timelineArr!![i] ?: TripDetailsTimeline()
                    list.add(timeline)
                }
                val adapter = context?.let { TimeLinesAdapter(it, list) }
                bind?.include?.lvListTimeline?.adapter = adapter

                if (data?.timelineArr!!.size > 3) {
                    bind?.include?.clShowAllBusStops?.visibility = View.VISIBLE
                    bind?.include?.tvShowAllBusStops?.text = "Show all ${data?.timelineArr!!.size} bus stops"
                } else {
                    bind?.include?.clShowAllBusStops?.visibility = View.GONE
                }

            } else {
                val adapter = context?.let { TimeLinesAdapter(it, data?.timelineArr!!) }
                bind?.include?.lvListTimeline?.adapter = adapter
                bind?.include?.clShowAllBusStops?.visibility = View.GONE
            }
        } else {
            bind?.include?.clTimeLine?.visibility = View.GONE
        }
    }

    private fun clickEvents() {
        // Opens the full timeline screen; the intent carries only the fragment name.
        bind?.include?.clShowAllBusStops?.setOnClickListener {
            val intent = Intent(context, DetailActivity::class.java)
            intent.putExtra("whichFragment", "BusTimelineFragment")
            hitEvents("Trip Bottom Sheet Timeline Opened")
            startActivity(intent)
        }
    }

    /**
     * Builds a fresh parameter set on each call: view source, mobile number, service type, cities
     * and service name. Each let passes the object returned by the previous addKeyForEvents, and
     * the last step sends the event.
     */
    private fun hitEvents(eventName: String) {
        val hitEventHelper = HitEventHelper()
        hitEventHelper.addKeyForEvents(EventMaster(), HitEventHelper.getViewFrom(), "Trip Details Bottom Sheet")
            .let { hitEventHelper.addKeyForEvents(it, "mobile_number", profileStorageManager?.getMobileNumber()) }
            .let { hitEventHelper.addKeyForEvents(it, "service_type", bus?.lobTag) }
            .let { hitEventHelper.addKeyForEvents(it, "from_city", bus?.fromCity) }
            .let { hitEventHelper.addKeyForEvents(it, "to_city", bus?.toCity) }
            .let { hitEventHelper.addKeyForEvents(it, "service_name", bus?.serviceName) }
            .let { hitEventHelper.hitEvent(eventName, it) }
    }

    /**
     * Called through the snap listener registered in setImagesAdapter. Keeping the position here
     * means the next auto-advance continues from the image the user swiped to.
     */
    override fun onSnapPositionChange(position: Int) {
        imagesCurrentPos = position
    }

    override fun onPause() {
        super.onPause()
        // The sheet closes whenever the host pauses, including when the DetailActivity screens
        // launched from this sheet come to the front.
        this.dismiss()
    }

    // Returns the index of the last tab whose name matches the key, or 0 when none does.
    private fun getScrollingIndex(key: String): Int {
        // Because every match overwrites the value, the last match wins.
        var currentPosition = 0
        tabsList.forEachIndexed { index, tagsList ->
            if (tagsList.name.equals(key, true)) {
                currentPosition = index
            }
        }
        return currentPosition
    }
}
