/*
 * Shows the partner-bus trip list in the trip search screen, fed by the view model it shares with
 * its host activity. Two sources feed notifyAdapter: updates to the view model's partenrBusData,
 * and sort events from EventBus. notifyAdapter passes the list to PartnerBusAdapterV3 as is or
 * sorted, along with the offer banner fields. It then picks the list, a filtered-empty message or
 * a no-trips view, and posts FilterShowHideEvent. Several methods cast the host to
 * TripSearchActivityV3, so the fragment only works inside that activity.
 */
package com.weltavik.zingbus.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses
import com.weltavik.zingbus.Model.BookingTrip.BookingTripData
import com.weltavik.zingbus.Model.ModifyFiltersEvent
import com.weltavik.zingbus.Model.ValuebusSortEvent
import com.weltavik.zingbus.Parse.ParseTripSearch
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MixPanelHelper
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.activity.TripSearchActivityV3
import com.weltavik.zingbus.adapter.FilterShowHideEvent
import com.weltavik.zingbus.adapter.PartnerBusAdapterV3
import com.weltavik.zingbus.databinding.FragmentPartnerBusBinding
import com.weltavik.zingbus.storage.NotificationStorage
import com.weltavik.zingbus.storage.SelectedBusStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.viewmodels.TripSearchVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PartnerBusFragment : Fragment, PartnerBusAdapterV3.ExploreClick {
    var binding: FragmentPartnerBusBinding? = null
    var adapter: PartnerBusAdapterV3? = null
    /**
     * activityViewModels returns the instance scoped to the host activity, so other fragments
     * there see the same data.
     */
    val viewModel: TripSearchVM by activityViewModels()
    var finalDate = ""
    var height = 0
    var width = 0
    var mixPanelHelper: MixPanelHelper? = null
    var hitEventHelper: HitEventHelper?=null
    var selectedBusStorageManager: SelectedBusStorageManager? = null
    var notificationStorage: NotificationStorage? = null
    /**
     * Sort state is stored here by onMessageEvent, so later partenrBusData updates keep the last
     * chosen sort.
     */
    var isSorting=false
    var valueBusSortType=0
    var valueBusSortValue=false
   /**
    * Used when the system recreates the fragment; mixPanelHelper then stays null and finalDate
    * empty.
    */
   constructor()
    constructor(
        zingBusData: BookingTripData?,
        mixPanelHelper: MixPanelHelper?,
        hitEventHelper: HitEventHelper?,
        finalDate: String
    ) {
        this.mixPanelHelper = mixPanelHelper
        this.hitEventHelper = hitEventHelper
        this.finalDate = finalDate
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPartnerBusBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sharedPrefsInstance = SharedPreferencesManager.getInstance(activity)
        selectedBusStorageManager = SelectedBusStorageManager(activity, sharedPrefsInstance)
        notificationStorage = NotificationStorage()
        // Both stay hidden until notifyAdapter picks which one to show.
        binding?.llPartnerTrips?.visibility = View.INVISIBLE
        binding?.noTripsAvailable?.visibility = View.INVISIBLE
        binding?.exploreBusBtn?.setOnClickListener{
            (activity as TripSearchActivityV3).currentTab=1
            (activity as TripSearchActivityV3).vp.setCurrentItem(0, false)
        }
        width = context?.resources?.displayMetrics?.widthPixels ?: 0
        height = context?.resources?.displayMetrics?.heightPixels ?: 0
        // Gives the no-trips view the full screen size in pixels, or 0 when context is missing.
        binding?.noTripsAvailable?.layoutParams = ViewGroup.LayoutParams(
            width, height
        )
        // The adapter must exist before observing, because observe delivers an already set value
        // straight away and notifyAdapter writes into the adapter.
        setPartnerAdapter()

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.partenrBusData.observe(viewLifecycleOwner){
            notifyAdapter()
        }

        // Both buttons only post a ModifyFiltersEvent tagged "valuebus"; whichever subscriber
        // listens for it does the actual work.
        binding?.tvModify?.setOnClickListener {
            val event = ModifyFiltersEvent("valuebus","modify")
            EventBus.getDefault().post(event)
        }
        binding?.tvClear?.setOnClickListener {
            val event = ModifyFiltersEvent("valuebus","clear")
            EventBus.getDefault().post(event)
        }

    }

    private fun setPartnerAdapter() {
        // Replaces any helper passed to the constructor with a new one.
        hitEventHelper=HitEventHelper()
        // The adapter starts empty and is filled later through setList.
        val data=ArrayList<BookingBuses>()
        adapter = PartnerBusAdapterV3(activity, data, mixPanelHelper, selectedBusStorageManager,
            this@PartnerBusFragment,notificationStorage,hitEventHelper)
        binding?.llPartnerTrips?.adapter = adapter
    }

    override fun onExploreClick() {
        (activity as TripSearchActivityV3).vp.setCurrentItem(0, false)
        // An analytics failure is logged, not thrown, and the page switch above has already
        // happened.
        try {
            mixPanelHelper?.zingbus_fullfilled_click("Trip Selection Screen", true)
        } catch (e: Throwable) {
            UsedMethods.failureLog(e)
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.root?.requestLayout()
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times, so the check avoids a double registration; unregistering
        // only in onDestroy means events still arrive while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because it updates views. A null event resets to type 0,
     * high-to-low false and no sorting, which shows the list unsorted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ValuebusSortEvent?) {
        valueBusSortType = event?.sortingModel?.sortingType ?: 0
        valueBusSortValue = event?.sortingModel?.sortingValue?.isLowToHigh ?: false
        isSorting = event?.sortingModel?.isSorting ?: false
        notifyAdapter()
    }

    fun notifyAdapter() {
        if (isSorting) {
            // The sort gets a copy, so the list held in the view model is not handed to it.
            val originalList = ArrayList<BookingBuses>()
            viewModel.partenrBusData.value?.data?.let { originalList.addAll(it) }
            val sortedInfo = ParseTripSearch.sortValuebusTrips(originalList, valueBusSortType, valueBusSortValue)
            adapter?.setList(
                sortedInfo.data,
                viewModel.showLaunchOfferBanner,
                viewModel.titleTxt,
                viewModel.subtitleTxt,
                viewModel.seatPrice
            )
        } else {
             adapter?.setList(
                 viewModel.partenrBusData.value?.data,
                    viewModel.showLaunchOfferBanner,
                    viewModel.titleTxt,
                    viewModel.subtitleTxt,
                    viewModel.seatPrice
                    )
        }
        // Emptiness is judged on the unsorted view model data, with null counted as 0. With 3
        // buses the list shows. With 0 buses and a valuebus filter applied, the filter message
        // shows. With 0 and no filter, the no-trips view shows and filters are hidden.
        if ((viewModel.partenrBusData.value?.data?.size?: 0) > 0) {
            binding?.noTripsAvailable?.visibility = View.INVISIBLE
            binding?.llPartnerTrips?.visibility = View.VISIBLE
            EventBus.getDefault().post(FilterShowHideEvent(true))
            binding?.noFilterTripAvailable?.visibility = View.INVISIBLE
        } else {
            if ((activity as TripSearchActivityV3).isValuebusFilterApplied) {
                binding?.noTripsAvailable?.visibility = View.INVISIBLE
                // GONE here, unlike INVISIBLE elsewhere, frees the list's space so the filter
                // message can take it.
                binding?.llPartnerTrips?.visibility = View.GONE
                EventBus.getDefault().post(FilterShowHideEvent(true))
                binding?.noFilterTripAvailable?.visibility = View.VISIBLE
            } else {
                binding?.noTripsAvailable?.visibility = View.VISIBLE
                binding?.llPartnerTrips?.visibility = View.INVISIBLE
                EventBus.getDefault().post(FilterShowHideEvent(false))
                binding?.noFilterTripAvailable?.visibility = View.INVISIBLE
            }
        }
    }
}
