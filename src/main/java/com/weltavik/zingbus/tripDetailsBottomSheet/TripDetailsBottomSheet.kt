/*
 * Renders a trip's detail sheet as a Fragment from a TripDetailsBottomSheetResponse and a
 * BookingBuses handed in through the secondary constructor. onViewCreated fills each section in a
 * fixed order, and setTabsAdapter builds tabsList while it does so; the two tab bars share that
 * one list, and notifyTabsAdapters changes its selection in place. A listener on the nested scroll
 * view finds the fully visible section, updates scrollingIndex and scrollingValue, and keeps both
 * bars in step; tapping a tab scrolls the content to its section. A Handler advances the image
 * carousel every five seconds until onDestroy, and taps open DetailActivity with a whichFragment
 * extra and log an analytics event through hitEvents.
 */
package com.weltavik.zingbus.tripDetailsBottomSheet

import android.app.ActionBar
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.adapter.CancellationArrayAdapter
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses
import com.weltavik.zingbus.Model.TagsList
import com.weltavik.zingbus.Model.tripDetailsBottomSheet.TripDetailsBottomSheetResponse
import com.weltavik.zingbus.Model.tripDetailsBottomSheet.TripDetailsTimeline
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.SnapOnScrollListener
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.activity.DetailActivity
import com.weltavik.zingbus.adapter.CancellationsPoliciesAdapter
import com.weltavik.zingbus.adapter.ZingbusOfferingsImagesAdapter
import com.weltavik.zingbus.databinding.TripDetailsBottomSheetBinding
import com.weltavik.zingbus.databinding.TripsSearchPageBottomSheetBinding
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.tripDetailsBottomSheet.adapters.BusAmenitiesAdapter
import com.weltavik.zingbus.tripDetailsBottomSheet.adapters.ScrollTagAdapter
import com.weltavik.zingbus.tripDetailsBottomSheet.adapters.TimeLinesAdapter
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage

/**
 * The no-argument primary constructor is the one the fragment framework calls. It also acts as the
 * snap listener for the image carousel, so a manual swipe updates the position the auto-advance
 * continues from.
 */
class TripDetailsBottomSheet() : Fragment(), SnapOnScrollListener.OnSnapPositionChangeListener {
  /**
   * Binding of the outer layout; it holds the pinned tab bar rvViewTabs, and its `include` child
   * binding is handed to most of the set* methods.
   */
  var bind: TripsSearchPageBottomSheetBinding? = null
  /**
   * Expanded state of the cancellation terms list; both of the toggle listeners in
   * setCancellationPolicy read and flip it.
   */
  var showCancellationTnc = false
  /**
   * Stays 0 and is passed as is to every CancellationsPoliciesAdapter.
   */
  val startTimeInMillscity: Long = 0
  var scrollTagAdapter: ScrollTagAdapter? = null
  var profileStorageManager: ProfileStorageManager? = null
  /**
   * Fixed at true, so setUpColor picks the background from isPrimeCompare.
   */
  val isZingbus = true
  val zingFirstStorage = ZingFirstStorage()
  /**
   * Position in tabsList of the highlighted section; both tab bars smooth-scroll to it after a
   * section change.
   */
  var scrollingIndex = 0
  /**
   * Insertion order follows the order of the sections on screen, and each TagsList's isEnable flag
   * marks the selected tab for both adapters.
   */
  var tabsList = ArrayList<TagsList>()
  /**
   * Name of the highlighted tab, compared case-insensitively so that a scroll event only leads to
   * a refresh when the visible section really changes.
   */
  var scrollingValue = ""
  /**
   * Adapter of the pinned bar rvViewTabs, as opposed to scrollTagAdapter, which backs the inline
   * rvTabs inside the content.
   */
  var viewScrollTagAdapter: ScrollTagAdapter? = null

  /**
   * The only place that sets data, bus and isScrollToWaitingLounge, which every set* method reads
   * when the view is created.
   */
  constructor(
    data: TripDetailsBottomSheetResponse?,
    bus: BookingBuses?,
    isScrollToWaitingLounge: Boolean?,
  ) : this() {
    this.data = data
    this.bus = bus
    this.isScrollToWaitingLounge = isScrollToWaitingLounge
  }

  override
  fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false because the fragment manager adds the returned root to the container.
    bind = DataBindingUtil.inflate(inflater, R.layout.trips_search_page_bottom_sheet, container, false)
    return bind?.root
  }

  var data: TripDetailsBottomSheetResponse? = null
  var bus: BookingBuses? = null
  var isScrollToWaitingLounge: Boolean? = false
  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Builds profileStorageManager, whose mobileNumber each analytics event sends.
    var instance = SharedPreferencesManager.getInstance(context)
    profileStorageManager = ProfileStorageManager(context, instance)
    // Order matters: setTabsAdapter fills tabsList before setViewTabsAdapter and the
    // scrollingValue setup below read it.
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

    // Starting with the first tab's name keeps the scroll listener from re-notifying when that
    // section is the first one found fully visible.
    scrollingIndex = 0
    if (tabsList.isNotEmpty()) {
      scrollingValue = tabsList[0].name
    }

    // Posted to the scroll view's queue so the section views have been laid out and their top
    // values are real when notifyTabsAdapters scrolls to the lounge; a null flag counts as false.
    if (isScrollToWaitingLounge == true) {
      bind?.include?.scroll?.post { notifyTabsAdapters("Lounge Details", true) }
    }

    // This one Rect is overwritten by each visibility check in the listener, so the value
    // getHitRect puts in it is replaced by the first check.
    var rect = Rect()
    bind?.include?.scroll?.getHitRect(rect)
    // Shows the pinned tab bar while the inline tabs are not fully visible and highlights the tab of the fully visible section
    bind?.include?.scroll?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
      bind?.include?.rvTabs?.let {
        // getLocalVisibleRect is true when any part of the inline tab bar is on screen; the height
        // check on the next line tells full visibility from partial.
        if (it.getLocalVisibleRect(rect)) {
          if (it.getLocalVisibleRect(rect) && rect.height() >= it.height) {
            bind?.rvViewTabs?.visibility = View.GONE
            // Sections are tried in screen order, and the first whose visible height equals its
            // full height wins. For example, if the amenities card is cut off and the lounge card
            // is fully shown, Lounge Details is chosen. A section taller than the visible area
            // never matches.
            bind?.include?.clBusAmenities?.let { bAmn ->
              if (bAmn.getGlobalVisibleRect(rect) && bAmn.height == rect.height()) {
                // Only a change of section raises isScrolling, so steady scrolling inside one
                // section does not rebind the adapters.
                if (!scrollingValue.equals("Bus Amenities", true)) {
                  isScrolling = true
                  // getScrollingIndex falls back to 0 when the name is not in tabsList.
                  scrollingIndex = getScrollingIndex("Bus Amenities")
                  scrollingValue = tabsList[scrollingIndex].name
                }
              } else {
                bind?.include?.clLounge?.let { lng ->
                  if (lng.getGlobalVisibleRect(rect) && lng.height == rect.height()) {
                    if (!scrollingValue.equals("Lounge Details", true)) {
                      isScrolling = true
                      scrollingIndex = getScrollingIndex("Lounge Details")
                      scrollingValue = tabsList[scrollingIndex].name
                    }
                  } else {
                    bind?.include?.clOtg?.let { otg ->
                      if (otg.getGlobalVisibleRect(rect) && otg.height == rect.height()) {
                        if (!scrollingValue.equals("On Time Guarantee", true)) {
                          isScrolling = true
                          scrollingIndex = getScrollingIndex("On Time Guarantee")
                          scrollingValue = tabsList[scrollingIndex].name
                        }
                      } else {
                        bind?.include?.clCancellation?.let { cnc ->
                          if (cnc.getGlobalVisibleRect(rect) && cnc.height == rect.height()) {
                            if (!scrollingValue.equals("Cancellation Policy", true)) {
                              isScrolling = true
                              scrollingIndex = getScrollingIndex("Cancellation Policy")
                              scrollingValue = tabsList[scrollingIndex].name
                            }
                          } else {
                            bind?.include?.clTimeLine?.let { tm ->
                              if (tm.getGlobalVisibleRect(rect) && tm.height == rect.height()) {
                                if (!scrollingValue.equals("Timeline", true)) {
                                  isScrolling = true
                                  scrollingIndex = getScrollingIndex("Timeline")
                                  scrollingValue = tabsList[scrollingIndex].name
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          } else {
            // Inline bar partly visible: the pinned bar is shown and no section is checked on this
            // event.
            bind?.rvViewTabs?.visibility = View.VISIBLE
          }
        } else {
          // Inline bar scrolled off entirely: the pinned bar takes over, and the same
          // section-by-section check runs as in the fully visible case.
          bind?.rvViewTabs?.visibility = View.VISIBLE
          bind?.include?.clBusAmenities?.let { bAmn ->
            if (bAmn.getGlobalVisibleRect(rect) && bAmn.height == rect.height()) {
              if (!scrollingValue.equals("Bus Amenities", true)) {
                isScrolling = true
                scrollingIndex = getScrollingIndex("Bus Amenities")
                scrollingValue = tabsList[scrollingIndex].name
              }
            } else {
              bind?.include?.clLounge?.let { lng ->
                if (lng.getGlobalVisibleRect(rect) && lng.height == rect.height()) {
                  if (!scrollingValue.equals("Lounge Details", true)) {
                    isScrolling = true
                    scrollingIndex = getScrollingIndex("Lounge Details")
                    scrollingValue = tabsList[scrollingIndex].name
                  }
                } else {
                  bind?.include?.clOtg?.let { otg ->
                    if (otg.getGlobalVisibleRect(rect) && otg.height == rect.height()) {
                      if (!scrollingValue.equals("On Time Guarantee", true)) {
                        isScrolling = true
                        scrollingIndex = getScrollingIndex("On Time Guarantee")
                        scrollingValue = tabsList[scrollingIndex].name
                      }
                    } else {
                      bind?.include?.clCancellation?.let { cnc ->
                        if (cnc.getGlobalVisibleRect(rect) && cnc.height == rect.height()) {
                          if (!scrollingValue.equals("Cancellation Policy", true)) {
                            isScrolling = true
                            scrollingIndex = getScrollingIndex("Cancellation Policy")
                            scrollingValue = tabsList[scrollingIndex].name
                          }
                        } else {
                          bind?.include?.clTimeLine?.let { tm ->
                            if (tm.getGlobalVisibleRect(rect) && tm.height == rect.height()) {
                              if (!scrollingValue.equals("Timeline", true)) {
                                isScrolling = true
                                scrollingIndex = getScrollingIndex("Timeline")
                                scrollingValue = tabsList[scrollingIndex].name
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // isScrolling is a one-shot signal reset before use. isScroll false only updates the
      // highlight, so the content is not pulled back to the section top while the user scrolls.
      if (isScrolling) {
        isScrolling = false
        notifyTabsAdapters(scrollingValue, false)
        bind?.rvViewTabs?.smoothScrollToPosition(scrollingIndex)
        bind?.include?.rvTabs?.smoothScrollToPosition(scrollingIndex)
      }
    })
  }

  /**
   * The loop does not stop at a match, so the last match wins; a null or unknown key gives 0. With
   * tabs [Bus Amenities, Timeline], "timeline" gives 1.
   */
  private fun getScrollingIndex(key: String?): Int {
    var index = 0
    for (i in 0 until tabsList.size) {
      if (tabsList[i].name.equals(key, true)) {
        index = i
      }
    }
    return index
  }

  /**
   * Marks only the tab that matches tabName as enabled and rebinds both bars with the same list.
   * When isScroll is true, it scrolls to the section's top minus 120 pixels, so a lounge card with
   * top 900 gives scrollTo(0, 780); an unknown name maps to null and nothing scrolls.
   */
  private fun notifyTabsAdapters(
    tabName: String?,
    isScroll: Boolean,
  ) {
    for (i in 0 until tabsList.size) {
      tabsList[i].isEnable = tabsList[i].name.equals(tabName, true)
    }
    viewScrollTagAdapter?.notifyAdapter(tabsList)
    scrollTagAdapter?.notifyAdapter(tabsList)
    if (isScroll) {
      (when {
        tabName.equals("Bus Amenities", true) -> bind?.include?.clBusAmenities
        tabName.equals("Lounge Details", true) -> bind?.include?.clLounge
        tabName.equals("On Time Guarantee", true) -> bind?.include?.clOtg
        tabName.equals("Cancellation Policy", true) -> bind?.include?.clCancellation
        tabName.equals("Timeline", true) -> bind?.include?.clTimeLine
        else -> null
      }?.top)?.let { bind?.include?.scroll?.scrollTo(0, it - 120) }
    }
  }

  /**
   * Hides the terms list, then fills the policy section from details: entry 0 gives the
   * free-cancellation header and the first rule table, entry 1 gives the follow-on policy, and the
   * loop stops at entry 2. A throw in that block is passed to UsedMethods.failureLog, and the
   * toggle listeners are still set up after it.
   */
  private fun setCancellationPolicy(include: TripDetailsBottomSheetBinding?) {
    include?.cancellationPolicy?.pointsRv?.visibility = View.GONE
    try {
      val cancellationResponse = data?.cancellationPolicyObj

      if (cancellationResponse == null) {
        include?.clCancellation?.visibility = View.GONE
      } else {
        include?.clCancellation?.visibility = View.VISIBLE
        setUpColor()
        include?.cancellationPolicy?.let { cnp ->
          cnp.hdr1?.visibility = View.GONE
          cnp.hdr2?.visibility = View.GONE
          cnp.tvNoteZingPrime?.visibility = View.GONE
          // No items array leaves the terms list without an adapter.
          cnp.pointsRv?.adapter = cancellationResponse.response?.itemsArr?.let { CancellationArrayAdapter(it) }
        }
        // Limit from the first entry, reused in the second header, so a limit of 2 reads "After 2
        // free cancellation the following policy will be applicable :".
        var previousVal = 0
        for (i in 0 until (cancellationResponse.response?.details?.size ?: 0)) {
          val detail = cancellationResponse.response?.details?.get(i)
          if (i == 0) {
            previousVal = detail?.conditions?.maxCancellationAllowed ?: 0
            // A thresholdTime of 604,800,000 ms shows as 7 rolling days; hdr1 stays hidden unless
            // the prime-compare branch or a second entry shows it.
            include?.cancellationPolicy?.hdr1?.text = "${detail?.conditions?.maxCancellationAllowed} free cancellation within the last ${millisToDays(detail?.conditions?.thresholdTime ?: 0L)} rolling days if eligible :"
            include?.cancellationPolicy?.rvCancellationPolicy1?.adapter = detail?.rule?.let { CancellationsPoliciesAdapter(it, startTimeInMillscity, cancellationResponse.isPrimeCompare) }
            // The first matching branch wins, so an active zingpass on a service whose
            // isBharatService is false, or isMaxxService, returns true before isPrimeCompare is
            // checked. The prime-compare branch rewrites hdr1 and the header layout but still
            // returns false.
            val showFirstCancellation: Boolean =
              when {
                zingFirstStorage.isZingpassActive && bus?.isBharatService == false -> {
                  true
                }
                bus?.isMaxxService == true -> {
                  true
                }
                (cancellationResponse.isPrimeCompare) == true -> {
                  // Used here only as MATCH_PARENT by MATCH_PARENT params with zero margins for
                  // textView46.
                  val params = ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT)
                  params.setMargins(0, 0, 0, 0)
                  include?.cancellationPolicy?.textView46?.layoutParams = params
                  include?.cancellationPolicy?.textView46?.gravity = Gravity.CENTER
                  include?.cancellationPolicy?.hdr1?.visibility = View.VISIBLE
                  include?.cancellationPolicy?.hdr1?.text = "Cancellation time & Refund  %"
                  include?.cancellationPolicy?.textView46?.text =
                    "Your Cancellation Policy"
                  include?.cancellationPolicy?.tvRefund?.visibility = View.GONE
                  include?.cancellationPolicy?.llPrimeComparison?.visibility = View.VISIBLE
                  include?.cancellationPolicy?.tvNoteZingPrime?.visibility = View.VISIBLE
                  include?.cancellationPolicy?.tvPrimeComparisonHeader?.text = getString(
                    R.string.better_refund_rates_with_prime
                  )
                  false
                }
                else -> {
                  include?.cancellationPolicy?.tvNoteZingPrime?.visibility = View.GONE
                  include?.cancellationPolicy?.llPrimeComparison?.visibility = View.GONE
                  false
                }
              }

            // True swaps in llPrime and hides the colored header; false leaves both as they were.
            if (showFirstCancellation) {
              include?.cancellationPolicy?.llPrime?.visibility = View.VISIBLE
              include?.cancellationPolicy?.constraintLayout19?.visibility = View.GONE
            }
          } else if (i == 1) {
            // With a second entry both headers become visible, and hdr1 keeps the text set for
            // entry 0.
            include?.cancellationPolicy?.let { cnp ->
              cnp.hdr1?.visibility = View.VISIBLE
              cnp.hdr2?.visibility = View.VISIBLE
              cnp.hdr2?.text =
                "After $previousVal free cancellation the following policy will be applicable :"

              cnp.rvCancellationPolicy?.adapter = detail?.rule?.let { CancellationsPoliciesAdapter(it, startTimeInMillscity, cancellationResponse.isPrimeCompare) }
            }
          } else {
            break
          }
        }
      }
    } catch (e: Throwable) {
      UsedMethods.failureLog(e)
    }
    // The icon and the label share one toggle through showCancellationTnc; the event is logged
    // only when the list expands.
    include?.cancellationPolicy?.ivCancellationTnc?.setOnClickListener {
      if (!showCancellationTnc) {
        include.cancellationPolicy.pointsRv.visibility = View.VISIBLE
        hitEvents("Trip Bottom Sheet Cancellation Expanded")
        showCancellationTnc = true
      } else {
        include.cancellationPolicy.pointsRv.visibility = View.GONE
        showCancellationTnc = false
      }
    }

    include?.cancellationPolicy?.tvCancellationTnc?.setOnClickListener {
      if (!showCancellationTnc) {
        include.cancellationPolicy.pointsRv.visibility = View.VISIBLE
        hitEvents("Trip Bottom Sheet Cancellation Expanded")
        showCancellationTnc = true
      } else {
        include.cancellationPolicy.pointsRv.visibility = View.GONE
        showCancellationTnc = false
      }
    }
  }

  /**
   * Divides by 86,400,000 ms per day with truncation, so 129,600,000 ms (1.5 days) gives 1.
   */
  fun millisToDays(millis: Long): Int {
    return (millis / (1000 * 60 * 60 * 24)).toInt()
  }

  /**
   * Reads bind directly instead of the include parameter. With prime comparison the header gets a
   * whole drawable background; otherwise only its tint is set, and nothing changes if the context
   * is null.
   */
  private fun setUpColor() {
    if (!isZingbus) {
      bind?.include?.cancellationPolicy?.constraintLayout19?.backgroundTintList =
        context?.let {
          ContextCompat.getColor(
            it,
            R.color.colorDarkGreen
          )
        }
          ?.let {
            ColorStateList.valueOf(
              it
            )
          }
    } else {
      if ((data?.cancellationPolicyObj?.isPrimeCompare) == true) {
        bind?.include?.cancellationPolicy?.constraintLayout19?.background =
          context?.let {
            ContextCompat.getDrawable(
              it,
              R.drawable.cancellation_policy_compare_header
            )
          }
      } else {
        bind?.include?.cancellationPolicy?.constraintLayout19?.backgroundTintList =
          context?.let {
            ContextCompat.getColor(
              it,
              R.color.bpurple
            )
          }?.let { ColorStateList.valueOf(it) }
      }
    }
  }

  /**
   * The section shows when data exists and showOnTimeClaimBanner is true, which is the same
   * condition as the tab added in setTabsAdapter.
   */
  private fun setOtgUi(include: TripDetailsBottomSheetBinding?) {
    include?.clOtg?.visibility = View.GONE
    if (data != null && bus?.showOnTimeClaimBanner == true) {
      include?.clOtg?.visibility = View.VISIBLE
      include?.claimOnTimeLay?.setOnClickListener {
        val intent = Intent(
          context,
          DetailActivity::class.java
        )
        intent.putExtra(
          "whichFragment",
          "OnTimeGuaranteeFragment"
        )
        hitEvents("Trip Bottom Sheet OTG card Clicked")
        startActivity(intent)
      }
    }
  }

  /**
   * Hides every lounge view first. The image view appears only when Glide delivers the first
   * image, and the section itself only when the amenities list is non-empty, so images alone do
   * not make it visible.
   */
  private fun setLoungeData(include: TripDetailsBottomSheetBinding?) {
    include?.clLounge?.visibility = View.GONE
    include?.ivLoungeImage?.visibility = View.GONE
    include?.tvLoungeName?.visibility = View.GONE
    include?.tvLoungeAmenitiesHeader?.visibility = View.GONE
    include?.rvLoungeAmenities?.visibility = View.GONE
    include?.tvLoungeDescription1?.visibility = View.GONE
    include?.tvLoungeDescription?.visibility = View.GONE
    if (data?.loungeDetails != null) {
      if (!data?.loungeDetails?.loungeImages.isNullOrEmpty()) {
        activity?.let {
          Glide.with(it).load(
            data?.loungeDetails?.loungeImages?.get(0)
              ?: ""
          ).into(
            object: CustomTarget<Drawable?>() {
              // Does nothing, so the last delivered drawable stays in the image view.
              override fun onLoadCleared(placeholder: Drawable?) {
              }

              override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable?>?
              ) {
                include?.ivLoungeImage?.setImageDrawable(resource)
                include?.ivLoungeImage?.visibility = View.VISIBLE
              }
            }
          )
        }
      }
      if (!data?.loungeDetails?.amenities.isNullOrEmpty()) {
        include?.tvLoungeAmenitiesHeader?.visibility = View.VISIBLE
        include?.rvLoungeAmenities?.visibility = View.VISIBLE
        // Null when the context or bus?.isMaxxService is null; the list then gets a null adapter
        // while its header is still shown.
        val loungeAmenitiesAdapter =
          context?.let {
            bus?.isMaxxService
              ?.let { it1 ->
                BusAmenitiesAdapter(
                  it,
                  data?.loungeDetails?.amenities ?: emptyList(),
                  it1
                )
              }
          }
        include?.rvLoungeAmenities?.apply {
          layoutManager = LinearLayoutManager(
            this@TripDetailsBottomSheet.context,
            LinearLayoutManager.HORIZONTAL,
            false
          )
          adapter = loungeAmenitiesAdapter
        }
        include?.clLounge?.visibility = View.VISIBLE
      }
    }
  }

  /**
   * Shown only for a non-empty amenities list; the inner size check repeats the outer one. The
   * adapter's third argument is fixed to false here, while the lounge list passes isMaxxService.
   */
  private fun setBusAmenities(include: TripDetailsBottomSheetBinding?) {
    if (data == null || data?.amenitiesArr.isNullOrEmpty()) {
      include?.clBusAmenities?.visibility = View.GONE
    } else {
      include?.clBusAmenities?.visibility = View.GONE
      if (data?.amenitiesArr?.size ?: 0 > 0) {
        include?.clBusAmenities?.visibility = View.VISIBLE
        include?.rvBusAmenities?.visibility = View.VISIBLE
        val busAmenitiesAdapter =
          context?.let {
            BusAmenitiesAdapter(
              it,
              data?.amenitiesArr ?: emptyList(),
              false
            )
          }
        include?.rvBusAmenities?.apply {
          layoutManager = LinearLayoutManager(
            this@TripDetailsBottomSheet.context,
            LinearLayoutManager.HORIZONTAL,
            false
          )
          adapter = busAmenitiesAdapter
        }
      }
    }
  }

  /**
   * Adds a tab for each section that its own setter will show, in screen order; only Bus Amenities
   * is created enabled, so with no amenities no tab starts highlighted. Tabs are appended to
   * tabsList, which is not cleared first.
   */
  private fun setTabsAdapter(include: TripDetailsBottomSheetBinding?) {
    include?.rvTabs?.visibility = View.GONE
    if (data != null) {
      if (!data?.amenitiesArr.isNullOrEmpty()) {
        tabsList.add(
          TagsList(
            "Bus Amenities",
            true
          )
        )
      }
      // The lounge tab uses the same condition as the lounge section, a non-empty amenities list.
      if (!data?.loungeDetails?.amenities.isNullOrEmpty()) {
        tabsList.add(
          TagsList(
            "Lounge Details",
            false
          )
        )
      }
      if (bus?.showOnTimeClaimBanner == true) {
        tabsList.add(
          TagsList(
            "On Time Guarantee",
            false
          )
        )
      }
      if (data?.cancellationPolicyObj != null) {
        tabsList.add(
          TagsList(
            "Cancellation Policy",
            false
          )
        )
      }
      if (!data?.timelineArr.isNullOrEmpty()) {
        tabsList.add(TagsList("Timeline", false))
      }

      if (tabsList.isNotEmpty()) {
        include?.rvTabs?.visibility = View.VISIBLE

        // The click callback gets the tapped tab's name, which itemClicked uses to find the
        // section.
        scrollTagAdapter = context?.let { ScrollTagAdapter(it, tabsList) { it1 -> itemClicked(it1) } }
        include?.rvTabs?.apply {
          layoutManager = LinearLayoutManager(
            this@TripDetailsBottomSheet.context,
            LinearLayoutManager.HORIZONTAL,
            false
          )
          adapter = scrollTagAdapter
        }
      }
    }
  }

  /**
   * Logs the tap, then highlights the tab and scrolls to its section.
   */
  private fun itemClicked(key: String) {
    hitEvents("Trip Bottom Sheet Navbar Item Clicked")
    notifyTabsAdapters(key, true)
  }

  /**
   * Shares the tabsList object with the inline bar, so changes to isEnable reach both bars; the
   * scroll listener controls whether this pinned bar is shown.
   */
  private fun setViewTabsAdapter() {
    if (tabsList.isNotEmpty()) {
      viewScrollTagAdapter = context?.let { ScrollTagAdapter(it, tabsList) { it1 -> itemClicked(it1) } }
      bind?.rvViewTabs?.apply {
        layoutManager = LinearLayoutManager(
          this@TripDetailsBottomSheet.context,
          LinearLayoutManager.HORIZONTAL,
          false
        )
        adapter = viewScrollTagAdapter
      }
    }
  }

  /**
   * The coupon card needs the flag, the coupon object and a non-empty code all at once.
   */
  private fun setFreeReturnCouponLayout(include: TripDetailsBottomSheetBinding?) {
    include?.clCoupon?.visibility = View.GONE
    if (data?.isFreeReturnCoupon == true && data?.freeReturnCoupon != null) {
      data?.freeReturnCoupon?.let { it ->
        if (!it.couponCode.isNullOrEmpty()) {
          include?.tvCouponLable?.text = it.couponCode + " coupon applicable"
          include?.tvReturnCouponDescription?.text = it.subText.toString()
          include?.clCoupon?.visibility = View.VISIBLE
        }
      }
    }
  }

  /**
   * lobTag picks the label; MAXX hides the info row for the benefits block, and an unlisted tag
   * leaves the label as the layout has it.
   */
  private fun setInformationLayout(
    include: TripDetailsBottomSheetBinding?,
  ) {
    include?.clInfo?.visibility = View.VISIBLE
    include?.clMaxBenefits?.visibility = View.GONE
    when (bus?.lobTag) {
      "PLUS" ->
        include?.tvInfoLable
          ?.text = "Know more about Plus offerings"
      "LITE" ->
        include?.tvInfoLable
          ?.text = "Know more about Lite offerings"
      "PARTNER BUS" ->
        include?.tvInfoLable
          ?.text = "Know more about Partner offerings"
      "MAXX" -> {
        include?.clInfo?.visibility = View.GONE
        include?.clMaxBenefits?.visibility = View.VISIBLE
      }
    }
    // The extras follow lobTag: PLUS and LITE send the tag as offeringsType, PARTNER BUS sends
    // "PARTNER", and any other tag sends two empty strings.
    include?.ivKnowMore?.setOnClickListener {
      var offeringsType = ""
      val offeringsHeader =
        when (bus?.lobTag) {
          "PLUS" -> {
            offeringsType = bus?.lobTag ?: ""
            "zingbus Plus"
          }
          "LITE" -> {
            offeringsType = bus?.lobTag ?: ""
            "zingbus Lite"
          }
          "PARTNER BUS" -> {
            offeringsType = "PARTNER"
            "Partner Bus"
          }
          else -> ""
        }
      var intent =
        Intent(
          context,
          DetailActivity::class.java
        )
      intent.putExtra(
        "whichFragment",
        "ZingbusOfferingsDetailFragment"
      )
      intent.putExtra(
        "offeringsType",
        offeringsType
      )
      intent.putExtra(
        "offeringsHeader",
        offeringsHeader
      )
      hitEvents("Trip Bottom Sheet LOB Know More Clicked")
      startActivity(intent)
    }
  }

  /**
   * PagerSnapHelper snaps one image per page, and SnapOnScrollListener reports each snap to
   * onSnapPositionChange, so the auto-advance starts from where the user swiped.
   */
  private fun setImagesAdapter(include: TripDetailsBottomSheetBinding?) {
    include?.rvImages?.visibility = View.GONE
    if (!data?.carouselImageArr.isNullOrEmpty()) {
      include?.rvImages?.visibility = View.VISIBLE

      val offeringsImagesAdapter =
        context?.let {
          ZingbusOfferingsImagesAdapter(
            it,
            data?.carouselImageArr ?: emptyList()
          )
        }
      include?.rvImages?.apply {
        layoutManager = LinearLayoutManager(
          this@TripDetailsBottomSheet.context,
          LinearLayoutManager.HORIZONTAL,
          false
        )
        adapter = offeringsImagesAdapter
      }

      val snapHelper = PagerSnapHelper()
      snapHelper.attachToRecyclerView(include?.rvImages)
      val snapOnScrollListener =
        SnapOnScrollListener(
          snapHelper,
          SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
          this
        )

      include?.rvImages?.addOnScrollListener(snapOnScrollListener)
      setImagesHandler()
    }
  }

  /**
   * Index of the image shown, written by the timer and by snap callbacks.
   */
  var imagesCurrentPos = 0
  /**
   * Created with the no-argument constructor, so it posts to the looper of the thread that builds
   * the fragment.
   */
  var imagesHandler = Handler()
  var imagesDelay = 5000L
  /**
   * Clears pending posts so only one chain runs. Each run goes to the next image or wraps to 0 and
   * then posts itself again, so three images cycle 0, 1, 2, 0 at 5000 ms steps.
   */
  private fun setImagesHandler() {
    imagesHandler.removeCallbacksAndMessages(null)
    imagesHandler.postDelayed(
      object: Runnable {
        override
        fun run() {
          if (imagesCurrentPos < (data?.carouselImageArr?.size ?: 0) - 1) {
            imagesCurrentPos++
            bind?.include?.rvImages?.smoothScrollToPosition(imagesCurrentPos)
          } else {
            imagesCurrentPos = 0
            bind?.include?.rvImages?.smoothScrollToPosition(imagesCurrentPos)
          }
          imagesHandler.postDelayed(this, imagesDelay)
        }
      },
      imagesDelay
    )
  }

  override
  /**
   * Removes the self-reposting runnable so the carousel timer stops with the fragment.
   */
  fun onDestroy() {
    super.onDestroy()
    imagesHandler.removeCallbacksAndMessages(null)
  }

  /**
   * Set by the scroll listener when the visible section changes and cleared once both tab bars are
   * updated.
   */
  var isScrolling = false
  /**
   * Sets the default header background with title and brand name; lobTag then picks the icon, and
   * MAXX also replaces the background and the description. An unlisted tag keeps the default
   * background and sets no icon.
   */
  private fun setTripTypeHeader(include: TripDetailsBottomSheetBinding?) {
    val response = bus
    val context = context

    include?.clUser?.visibility = View.VISIBLE
    include?.clUser?.setBackgroundResource(R.drawable.bottom_sheet_header_lite_background)

    include?.tvTripTypeLable?.text = data?.titleText
    include?.tvTripTypeLableDescripTion?.text =
      response?.brandName

    val tripType = bus?.lobTag
    when (tripType) {
      "PLUS" -> include?.ivTripType?.background = context?.let {
        ContextCompat.getDrawable(
          it,
          R.drawable.ic_plus_tag
        )
      }
      "LITE" -> include?.ivTripType?.background = context?.let {
        ContextCompat.getDrawable(
          it,
          R.drawable.ic_lite_tag
        )
      }
      "PARTNER BUS" -> include?.ivTripType?.background =
        context?.let {
          ContextCompat.getDrawable(
            it,
            R.drawable.ic_partner_tag
          )
        }
      "MAXX" -> {
        include?.clUser?.setBackgroundResource(R.drawable.ic_max_golden_hex_background)
        include?.ivTripType?.background = context?.let {
          ContextCompat.getDrawable(
            it,
            R.drawable.ic_max_trips_bottom_sheet_logo
          )
        }
        include?.tvTripTypeLableDescripTion?.text =
          "Indulge in a travel experience beyond expectations."
      }
    }
  }

  /**
   * More than three stops lists the first three, with null entries replaced by empty
   * TripDetailsTimeline objects, and shows a "Show all" row; five stops read "Show all 5 bus
   * stops". Three or fewer are all listed and the row stays hidden.
   */
  private fun setTimelineAdapter() {
    if (data?.timelineArr.isNullOrEmpty()) {
      bind?.include?.clTimeLine?.visibility = View.GONE
    } else {
      bind?.include?.clTimeLine?.visibility = View.VISIBLE

      val timeLine = data?.timelineArr ?: emptyList()
      if (timeLine.size > 3) {
        // Only the first three stops are listed inline
        val tripDetailsStopsResponse = ArrayList<TripDetailsTimeline>()
        for (i in 0..2) {
          tripDetailsStopsResponse.add(timeLine[i] ?: TripDetailsTimeline())
        }
        bind?.include?.lvListTimeline?.adapter =
          context?.let { TimeLinesAdapter(it, tripDetailsStopsResponse) }
      }
      else {
        bind?.include?.lvListTimeline?.adapter =
          context?.let { TimeLinesAdapter(it, timeLine) }
        bind?.include?.clShowAllBusStops?.visibility = View.GONE
      }

      if ((data?.timelineArr?.size ?: 0) > 3) {
        bind?.include?.clShowAllBusStops?.visibility = View.VISIBLE
        bind?.include?.tvShowAllBusStops?.text =
          "Show all ${data?.timelineArr?.size} bus stops"
      } else {
        bind?.include?.clShowAllBusStops?.visibility = View.GONE
      }
    }
  }

  /**
   * The "Show all" row opens DetailActivity on BusTimelineFragment and logs the event.
   */
  private fun clickEvents() {
    bind?.include?.clShowAllBusStops?.setOnClickListener {
      val intent = Intent(context, DetailActivity::class.java)
      intent.putExtra("whichFragment", "BusTimelineFragment")
      hitEvents("Trip Bottom Sheet Timeline Opened")
      startActivity(intent)
    }
  }

  /**
   * Each addKeyForEvents call returns the EventMaster to use next, so the chain sets the source
   * screen, the profile's mobile number and the bus's service and route fields, passing null
   * values through as they are.
   */
  private fun hitEvents(eventName: String) {
    val hitEventHelper = HitEventHelper()
    var eventMaster = EventMaster()
    eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Trip Details Bottom Sheet")
    eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "mobile_number", profileStorageManager?.mobileNumber)
    eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "service_type", bus?.lobTag)
    eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "from_city", bus?.fromCity)
    eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "to_city", bus?.toCity)
    eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "service_name", bus?.serviceName)
    hitEventHelper.hitEvent(eventName, eventMaster)
  }

  override
  /**
   * Keeps the auto-advance in step with manual swipes.
   */
  fun onSnapPositionChange(position: Int) {
    imagesCurrentPos = position
  }
}
