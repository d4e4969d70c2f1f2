/*
 * Shows the boarding stations for a trip in a RecyclerView, above a header that offers either the
 * user's current location or a nearest-station link. Station lists arrive through the
 * BoardingDropViewModel shared with the host activity. A station picked in the adapter is posted
 * back to that same view model, and header taps are forwarded to the host through
 * BoardingDroppingInteraction. The didReceiveLatLng argument from newInstance is read in onCreate,
 * before onCreateView calls initializeViews to choose which header shows. onViewCreated then
 * creates the storage manager, whose bus flags can hide the header and change its colours.
 */
package com.weltavik.zingbus.Fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R
import com.weltavik.zingbus.Model.BoardDropStationListModel.SingleStationModel
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.FirebaseHelper
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.activity.DetailActivity
import com.weltavik.zingbus.activityV2.BoardingDropActivityV2
import com.weltavik.zingbus.adapter.boardingDrop.BoardingDropAdapter
import com.weltavik.zingbus.adapter.boardingDrop.STATIONS
import com.weltavik.zingbus.databinding.FragmentBoardingPointBinding
import com.weltavik.zingbus.extensions.goneView
import com.weltavik.zingbus.extensions.showView
import com.weltavik.zingbus.interfaces.BoardingDroppingInteraction
import com.weltavik.zingbus.interfaces.BoardingStationInterface
import com.weltavik.zingbus.storage.SelectedBusStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.viewmodels.BoardingDropViewModel

import java.util.Locale

class BoardingPointStationsFragment : Fragment(), BoardingStationInterface {
    /**
     * These views are read from the current binding on each access, so they always belong to the
     * view most recently inflated in onCreateView.
     */
    private val dropStnRecyclerView: RecyclerView? get() = binding?.boardingPointStationRecyclerView
    private val boardingCurrentConstraintLayout: ConstraintLayout? get() =
        binding?.boardingCurrentContainer
    private val nearestBoardingPointTV get() = binding?.nearestBoardingTV
    private val clBanner get() = binding?.clBanner
    private val logger = ZingbusLogger()
    /**
     * Holds a value only between onCreateView and onDestroy; every view access goes through it
     * with safe calls, so calls outside that window do nothing.
     */
    private var binding: FragmentBoardingPointBinding? = null
    /**
     * Stays null when the attaching context does not implement the interface, and the header taps
     * are then ignored.
     */
    private var boardingDroppingInteraction: BoardingDroppingInteraction? = null
    /**
     * Scoped to the host activity, so the lists and the selected station are shared with the
     * activity and any sibling fragments.
     */
    private val boardingDropViewModel by activityViewModels<BoardingDropViewModel>()
    private var boardingDropAdapter: BoardingDropAdapter? = null
    /**
     * Created in onViewCreated, so it is still null while onCreateView runs.
     */
    private var selectedBusStorageManager: SelectedBusStorageManager?=null
    /**
     * Stays false when the argument is missing; initializeViews then shows the nearest-station
     * link.
     */
    private var didReceiveLatLng: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null && requireArguments().containsKey("didReceiveLatLng")) {
            didReceiveLatLng = requireArguments().getBoolean("didReceiveLatLng")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BoardingDroppingInteraction) {
            boardingDroppingInteraction = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated root is not attached here; the fragment manager attaches the view returned
        // below.
        binding = FragmentBoardingPointBinding.inflate(inflater, container, false)
        // Must run after inflation because the view getters read binding. It also creates the
        // adapter before the observer can deliver a list to it.
        initializeViews()
        setUpClickListeners()
        setUpObservers()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sharedPreferencesManager = SharedPreferencesManager.getInstance(context)
        selectedBusStorageManager = SelectedBusStorageManager(context, sharedPreferencesManager)

        changeMarketPlaceColor()

        // The flags are compared with true, so a missing bus object or a null isZingbus also hides
        // both header views. This overrides the choice made in initializeViews.
        if (
            selectedBusStorageManager?.selectedBusObject?.isGdsTrip == true
            || selectedBusStorageManager?.selectedBusObject?.isZingbus != true
        ) {
            binding?.nearestBoardingTV?.visibility = View.GONE
            binding?.boardingCurrentContainer?.visibility = View.GONE
        }
        // The banner is hidden after every view creation, whatever the bus type.
        binding?.clBanner?.visibility = View.GONE
    }
    private fun changeMarketPlaceColor(){
        // A null bus object or null isZingbus also takes this branch and gets the green
        // marketplace styling.
        if (selectedBusStorageManager?.selectedBusObject?.isZingbus != true) {
            context?.let {
                binding?.boardingCurrentContainer?.background =
                    ContextCompat.getDrawable(it, R.drawable.green_background)
            }
            context?.let {
                binding?.imgvBoardingCurrentIconDrop?.setImageDrawable(
                    ContextCompat.getDrawable(it, R.drawable.ic_location_green)
                )
            }
            context?.let {
                binding?.nearestBoardingTV?.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.colorDarkGreen
                    )
                )
            }
            // The arrow goes in the end slot; with no context, null is passed and the end drawable
            // is removed.
            binding?.nearestBoardingTV?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                context?.let { ContextCompat.getDrawable(it, R.drawable.ic_arrow_right_green) },
                null
            )
        } else {
            binding?.clBanner?.visibility = View.GONE
        }
    }

    private fun setUpObservers() {

        // Bound to the view's lifecycle, so the observer is removed when the view is destroyed and
        // is added again for each new view.
        boardingDropViewModel.boardingStationLiveData.observe(viewLifecycleOwner) {
            setDataIntoAdapter(it)
        }

    }

    /**
     * A null list leaves the adapter's current items in place, but the scroll to the last
     * selection still happens.
     */
    private fun setDataIntoAdapter(stationList: ArrayList<SingleStationModel>?) {
        if (stationList != null) {
            boardingDropAdapter?.submitListToAdapter(stationList)
        }
        val position = boardingDropAdapter?.lastSelectedPos

        // -1 means nothing is selected, and a null adapter gives a null position; neither case
        // scrolls.
        if (position != null && position != -1) {
            try {
                dropStnRecyclerView?.smoothScrollToPosition(position)
            } catch (ex: Exception) {
                logger.errorLog(ex.toString())
            }
        }

    }

    private fun initializeViews() {
        if (didReceiveLatLng == false) {
            showHideCurrentLocView(false)
        } else {
            showHideCurrentLocView(true)
        }
        // The host must be a BoardingDropActivityV2 for this cast to succeed. With no activity the
        // adapter stays null.
        boardingDropAdapter = activity?.let {
            BoardingDropAdapter(layoutInflater, STATIONS.BOARDING, this, it as BoardingDropActivityV2)
        }
        dropStnRecyclerView?.adapter = boardingDropAdapter
    }

    private fun setUpClickListeners() {
        boardingCurrentConstraintLayout?.setOnClickListener {
            boardingDroppingInteraction?.didTapOnCurrentLocBoarding()
        }
        nearestBoardingPointTV?.setOnClickListener {
            boardingDroppingInteraction?.didTapOnNearestBoardingStn()
        }
        // Tells the host first, then switches the header back to the nearest-station link and
        // resets the label.
        binding?.imgvBoardingCurrentCrossDrop?.setOnClickListener {
            boardingDroppingInteraction?.didTapOnBoardingCurrentLocCloseIcon()
            showHideCurrentLocView(false)
            binding?.txtBoardingCurrentLocationNameDrop?.text = "Current Location"
        }

        clBanner?.setOnClickListener {
            hitEvent("ZG Card Clicked")
            startActivity(
                Intent(
                    context,
                    DetailActivity::class.java
                ).putExtra("whichFragment", "AssuredTripsFragment")
            )
        }
    }

    /**
     * Adds three keys, one after another, to a single EventMaster: the source screen, ZG_name and
     * service_type. For service_type, isZingbus false gives "Marketplace". Otherwise isGdsTrip
     * true gives "GDS", and anything else, including a null bus object, gives "ZINGBUS".
     */
    private fun hitEvent(eventName: String) {
        val hitEventHelper = HitEventHelper()
        hitEventHelper.addKeyForEvents(
            EventMaster(),
            HitEventHelper.getViewFrom(),
            "Boarding point Screen"
        ).also { eventMaster ->
            hitEventHelper.addKeyForEvents(
                eventMaster,
                "ZG_name",
                "100% Assured Trip"
            ).also {eventM->
                val busObject = selectedBusStorageManager?.selectedBusObject
                val serviceType = if (busObject?.isGdsTrip == true) "GDS" else "ZINGBUS"
                hitEventHelper.addKeyForEvents(eventM, "service_type",
                    if (busObject?.isZingbus == false) "Marketplace" else serviceType
                ).also{
                    hitEventHelper.hitEvent(eventName, it)
                }

            }
        }
    }

    /**
     * Exactly one of the two header views is visible after this call.
     */
    fun showHideCurrentLocView(canShow: Boolean) {
        if (canShow) {
            boardingCurrentConstraintLayout?.let { showView(it) }
            nearestBoardingPointTV?.let { goneView(it) }
        } else {
            boardingCurrentConstraintLayout?.let { goneView(it) }
            nearestBoardingPointTV?.let { showView(it) }
        }
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onStop() {
        super.onStop()

    }

    /**
     * After this, all binding-based calls and host callbacks in this fragment do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
        boardingDropAdapter = null
        boardingDroppingInteraction = null
    }

    /**
     * Adapter callback; nothing happens unless both coordinates are present. Locale.ENGLISH keeps
     * a dot decimal separator, and %f prints six decimals, so lat 12.5 and lng 77.25 give
     * "loc:12.500000,77.250000".
     */
    override fun didTapOnNavigate(lat: Double?, lng: Double?) {
        if (lat != null && lng != null) {
            FirebaseHelper.view_map();
            StaticFields.setDropingActivity("");
            val map: String =
                String.format(Locale.ENGLISH, "http://maps.google.com/maps?q=loc:%f,%f", lat, lng)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(map))
            context?.startActivity(intent)
        }
    }

    /**
     * postValue delivers on the main thread later, so reading value right after this call can
     * still return the previous station.
     */
    override fun selectedItem(singleStationModel: SingleStationModel?) {
        singleStationModel?.let {
            boardingDropViewModel.boardingSelectedStnLiveData.postValue(it)
        }
    }

    fun setBoardingSelectedAddress(address: String) {
        binding?.txtBoardingCurrentLocationNameDrop?.text = address
    }

    //checks for boarding point selected.
    fun validateAndSetBoardingStn(): Boolean {
        // A null adapter yields null here, which also passes this test. While attached to an
        // activity, the result is true only if the view model already holds a selected station;
        // while detached, the selected-station check is skipped.
        if (boardingDropAdapter?.lastSelectedPos != -1) {
            if (activity != null) {
                if (boardingDropViewModel.boardingSelectedStnLiveData.value == null
                ) {
                    return false
                }
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * The boolean stored here is the one onCreate reads back into didReceiveLatLng.
         */
        @JvmStatic
        fun newInstance(didReceiveLatLng: Boolean) =
            BoardingPointStationsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("didReceiveLatLng", didReceiveLatLng)
                }
            }
    }
}
