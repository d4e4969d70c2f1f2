/*
 * Shows the dropping stations of the selected bus in a list and sends the rider's choice to the
 * view model it shares with the host activity. The station list comes from droppingStationLiveData
 * into BoardingDropAdapter. Taps on a row come back through selectedItem, which posts the station
 * to droppingSelectedStnLiveData. Taps on the nearest drop point and the close icon go to the host
 * through BoardingDroppingInteraction. The binding must exist before the views are wired, and the
 * storage manager must exist before the views are styled. validateAndSetBoardingStn lets the host
 * check that a station has been chosen.
 */
package com.weltavik.zingbus.Fragments

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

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
import com.weltavik.zingbus.databinding.FragmentDropPointStationBinding
import com.weltavik.zingbus.extensions.goneView
import com.weltavik.zingbus.extensions.showView
import com.weltavik.zingbus.interfaces.BoardingDroppingInteraction
import com.weltavik.zingbus.interfaces.BoardingStationInterface
import com.weltavik.zingbus.storage.SelectedBusStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.viewmodels.BoardingDropViewModel

import java.util.Locale

class DroppingPointStationsFragment : Fragment(), BoardingStationInterface {

    private val logger = ZingbusLogger()
    /**
     * Scoped to the activity, so the station list and the chosen station are the same objects the
     * host activity sees.
     */
    private val boardingDropViewModel: BoardingDropViewModel by activityViewModels()
    /**
     * These views are read from the current binding on each access, so they always belong to the
     * view most recently inflated in onCreateView.
     */
    private val boardingStnRecyclerView: RecyclerView? get() = binding?.droppingStnRecyclerView
    private val nearestDropPointTV: TextView? get() = binding?.nearestDropPointTV
    private val clBanner: ConstraintLayout? get() = binding?.clBanner
    /**
     * Null until onViewCreated builds it, so any check on the selected bus made before then reads
     * as "no bus".
     */
    private var selectedBusStorageManager: SelectedBusStorageManager? = null
    private var boardingDropAdapter: BoardingDropAdapter? = null

    /**
     * Set in onCreateView and cleared only in onDestroy; every view getter above returns null
     * while this is null.
     */
    private var binding: FragmentDropPointStationBinding? = null
    /**
     * Set only when the host is BoardingDropActivityV2; with any other host, the tap callbacks
     * below do nothing.
     */
    private var boardingDroppingInteraction: BoardingDroppingInteraction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BoardingDropActivityV2) {
            boardingDroppingInteraction = context as BoardingDroppingInteraction
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be assigned before the three setup calls, because they reach the views through the
        // binding getters and would silently skip them if it were null.
        binding = FragmentDropPointStationBinding.inflate(inflater, container, false)
        initializeViews()
        setUpClickListeners()
        // The observer is tied to the view lifecycle, so list updates stop when the view is
        // destroyed.
        setUpObservers()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here because it needs the context; changeMarketPlaceColor and the visibility check
        // both read the selected bus through it.
        selectedBusStorageManager = SelectedBusStorageManager(context, SharedPreferencesManager.getInstance(context))
        changeMarketPlaceColor()
        // only non-GDS zingbus trips keep the nearest drop point and current location views
        if (!(selectedBusStorageManager?.selectedBusObject?.isGdsTrip ?: false) && (selectedBusStorageManager?.selectedBusObject?.isZingbus ?: false)){

        }else{
            // A missing bus object also lands here: isZingbus ?: false gives false, so the whole
            // condition fails and both views are hidden.
            binding?.nearestDropPointTV?.visibility = View.GONE
            binding?.droppingCurrentContainer?.visibility = View.GONE
        }
        // The banner is hidden here whatever the trip type.
        binding?.clBanner?.visibility = View.GONE

    }

    /**
     * Restyles the current location views in green for any bus not marked as zingbus, including
     * when no bus is stored, since null != true.
     */
    private fun changeMarketPlaceColor(){
        if(selectedBusStorageManager?.selectedBusObject?.isZingbus != true){
            context?.let {
                binding?.droppingCurrentContainer?.background=  ContextCompat.getDrawable(it, R.drawable.green_background)
            }
            context?.let {
                binding?.imgvDroppingCurrentIconDrop?.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_location_green))
            }
            context?.let {
                binding?.nearestDropPointTV?.setTextColor( ContextCompat.getColor(it, R.color.colorDarkGreen))
            }
            // If there is no context this stays null, and the call below then leaves the text view
            // with no compound drawables at all.
            val rightDrawable: Drawable? = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_arrow_right_green) }
            binding?.nearestDropPointTV?.setCompoundDrawablesWithIntrinsicBounds(
                /* left */ null, /* top */
                null, /* right */
                rightDrawable, /* bottom */null
            )
        }else{
            if(selectedBusStorageManager?.selectedBusObject?.showOnTimeClaimBanner ?: false){
                binding?.clBanner?.visibility = View.GONE
            }else{
                binding?.clBanner?.visibility = View.GONE
            }
        }
    }

    private fun initializeViews() {
        // Needs the host to be BoardingDropActivityV2, because the "as" cast throws for any other
        // activity; with no activity, the adapter stays null.
        boardingDropAdapter = activity?.let { activity ->
            BoardingDropAdapter(layoutInflater, STATIONS.DROPPING, this, activity as BoardingDropActivityV2)
        }
        boardingStnRecyclerView?.adapter = boardingDropAdapter
    }

    private fun setUpObservers() {
        boardingDropViewModel.droppingStationLiveData.observe(viewLifecycleOwner) { stationList ->
            setDataIntoAdapter(stationList)
        }
    }

    /**
     * A null list leaves the adapter's rows unchanged but still scrolls back to the remembered
     * selection.
     */
    private fun setDataIntoAdapter(stationList: java.util.ArrayList<SingleStationModel>?) {
        stationList?.apply {

            boardingDropAdapter?.submitListToAdapter(this)
        }
        val lastSelectedPos = boardingDropAdapter?.lastSelectedPos
        // NO_POSITION is -1, so the list scrolls only when the adapter remembers a selected row.
        if (lastSelectedPos != null && lastSelectedPos != RecyclerView.NO_POSITION) {
            try {
                boardingStnRecyclerView?.smoothScrollToPosition(lastSelectedPos)
            }
            catch (ex : Exception){
                // A failed scroll is logged instead of crashing the screen.
                logger.errorLog("" + ex)
            }
        }
    }
    private fun setUpClickListeners() {
        nearestDropPointTV?.setOnClickListener {
            boardingDroppingInteraction?.didTapOnNearestDroppingStn()
        }
        binding?.imgvDroppingCurrentCrossDrop?.setOnClickListener {
            boardingDroppingInteraction?.didTapOnDroppingCurrentLocCloseIcon()
            // After the host is told, the current location box is hidden and the nearest drop
            // point link comes back.
            showHideCurrentLocView(false)
        }
        clBanner?.setOnClickListener {
            hitEvent("ZG Card Clicked")
            // DetailActivity is told through this extra which fragment to show.
            val Destination_intent = Intent(context, DetailActivity::class.java)
            Destination_intent.putExtra("whichFragment", "OnTimeGuaranteeFragment")
            startActivity(Destination_intent)
        }

    }
    private fun hitEvent(name: String?) {
        val mHitEventHelper = HitEventHelper()
        // addKeyForEvents returns the event object, so each call's result is assigned back before
        // the next key is added.
        var mEventMaster = EventMaster()
        mEventMaster = mHitEventHelper.addKeyForEvents(mEventMaster, HitEventHelper.getViewFrom(), "Drop point Screen")
        mEventMaster = mHitEventHelper.addKeyForEvents(mEventMaster, "ZG_name", "100% Assured Trip")
        // If a bus object exists with isZingbus false, this gives "Marketplace"; otherwise
        // isGdsTrip true gives "GDS"; anything else, even no stored bus, gives "ZINGBUS".
        mEventMaster = mHitEventHelper.addKeyForEvents(mEventMaster, "service_type", if(selectedBusStorageManager?.selectedBusObject != null && selectedBusStorageManager?.selectedBusObject?.isZingbus == false) "Marketplace" else if(selectedBusStorageManager?.selectedBusObject?.isGdsTrip ?: false) "GDS" else "ZINGBUS")

        mHitEventHelper.hitEvent(name, mEventMaster)
    }


    /**
     * Keeps only one of the current location box and the nearest drop point link visible at a
     * time; hiding the box also resets its label to "Current Location".
     */
    fun showHideCurrentLocView(canShow: Boolean) {
        if (canShow) {
            binding?.droppingCurrentContainer?.let { showView(it) }
            nearestDropPointTV?.let { goneView(it) }

        } else {
            binding?.droppingCurrentContainer?.let { goneView(it) }
            binding?.txtDroppingCurrentLocationNameDrop?.setText("Current Location")
            nearestDropPointTV?.let { showView(it) }
        }
    }

    fun setBoardingSelectedAddress(address: String) {
        binding?.txtDroppingCurrentLocationNameDrop?.setText(address)
    }

    /**
     * Works only when both coordinates are present. The ENGLISH locale keeps the decimal point a
     * dot, and %f prints six places, so (28.61, 77.2) becomes q=loc:28.610000,77.200000.
     */
    override fun didTapOnNavigate(lat: Double?, lng: Double?) {
        if (lat != null) {
            if (lng != null) {
                FirebaseHelper.view_map()
                StaticFields.setDropingActivity("")
                val gmmIntentUri = Uri.parse(
                    String.format(
                        Locale.ENGLISH,
                        "http://maps.google.com/maps?q=loc:%f,%f", lat, lng
                    )
                )
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // With no context attached, no map is opened.
                context?.startActivity(mapIntent)
            }
        }
    }
    override fun selectedItem(singleStationModel: SingleStationModel?) {
        if (singleStationModel == null) return
        // postValue delivers the value later on the main thread, so validateAndSetBoardingStn may
        // still read the old value right after this call.
        boardingDropViewModel.droppingSelectedStnLiveData?.postValue(singleStationModel)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping these references keeps the destroyed fragment from holding the views, the
        // adapter or the activity callback.
        binding = null
        boardingDropAdapter = null
        boardingDroppingInteraction = null
    }

    /**
     * Returns false when the adapter's remembered row is -1. Otherwise, even with no adapter, it
     * returns true only if the view model holds a chosen station.
     */
    fun validateAndSetBoardingStn(): Boolean {
        val lastSelectedPos = boardingDropAdapter?.lastSelectedPos
        if (lastSelectedPos != null && lastSelectedPos == -1) return false
        return boardingDropViewModel.droppingSelectedStnLiveData?.value != null
    }

    companion object {
        @JvmStatic
        fun newInstance() = DroppingPointStationsFragment().apply {
            arguments = Bundle()
        }
    }

}
