/*
 * Loads offbeat-travel data from the network and lays it out as horizontal state chips, a vertical
 * city list, an illustration and an FAQ accordion, with loading and error views around it. The
 * request goes through ZingbusApiController, which answers through this fragment's getApiData or
 * getApiError callbacks; a successful parse fills exploreResponse, which every later method reads
 * and mutates in place. The state chips exist twice, an inline row and a pinned copy, both built
 * over the same offBeatData list, and the scroll listener toggles which one is shown. Selecting a
 * state flips isEnable flags, refreshes both chip adapters and rebuilds the city list.
 */
package com.weltavik.zingbus.exploreLastMile.ui

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.activity.DetailActivity
import com.weltavik.zingbus.api.controller.ZingbusApiController
import com.weltavik.zingbus.databinding.FragmentHomeExploreBinding
import com.weltavik.zingbus.exploreLastMile.adapters.CityTagAdapter
import com.weltavik.zingbus.exploreLastMile.adapters.ExploreFaqAdapter
import com.weltavik.zingbus.exploreLastMile.adapters.StateTagAdapter
import com.weltavik.zingbus.exploreLastMile.model.ExploreResponse
import org.json.JSONObject

/**
 * Implements ApiResponse so the API controller can deliver results straight back here.
 */
class ExploreFragment : Fragment(), ApiResponse {

    private var cityTagAdapter: CityTagAdapter? = null
    private var stateTagAdapter: StateTagAdapter? = null
    /**
     * Backs the pinned chip row rvViewTabs, while stateTagAdapter backs the inline row rvTabs;
     * both wrap the same offBeatData list, so one isEnable change shows in both.
     */
    private var viewStateTagAdapter: StateTagAdapter? = null
    var binding: FragmentHomeExploreBinding? = null
    var exploreResponse: ExploreResponse.Data? = null
    /**
     * Index into offBeatData of the chosen state, read when marking the enabled chip and when
     * scrolling both chip rows back to it.
     */
    var stateSelectedPosition = 0
    /**
     * Number of cities shown before the "see all" button appears.
     */
    private val cityCount = 3
    private var showAllCities = false
    /**
     * Set by the scroll listener after a row swap and cleared on the next check, so the chip rows
     * are re-centred once per swap.
     */
    var isScrolling = false

    private var zingbusApiController: ZingbusApiController? = null
    val hitEventHelper = HitEventHelper()



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeExploreBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every view access goes through binding?., so a response arriving after the view is gone
        // updates nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getOffBeatsPlaces()
        setUpClickListeners()
        val rect = Rect()
        // This Rect is reused and overwritten by each getLocalVisibleRect call in the listener
        // below.
        binding?.scrollView?.getHitRect(rect)

        // switch between the inline state tabs and the pinned copy depending on how much of rvTabs is on screen
        binding?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (binding?.rvTabs != null) {
                if (binding?.rvTabs?.getLocalVisibleRect(rect) == true) {
                    // Fully visible only when the visible height reaches the full view height; for
                    // example 20 of 48 px on screen falls to the else branch and shows the pinned
                    // row.
                    if (binding?.rvTabs?.getLocalVisibleRect(rect) == true && rect.height() >= binding?.rvTabs?.height?:0) {
                        binding?.rvViewTabs?.visibility = View.GONE
                        binding?.rvTabs?.visibility = View.VISIBLE
                        isScrolling = true
                    } else {
                        binding?.rvViewTabs?.visibility = View.VISIBLE
                        binding?.rvTabs?.visibility = View.INVISIBLE
                    }
                }else{
                    binding?.rvViewTabs?.visibility = View.VISIBLE
                    binding?.rvTabs?.visibility = View.INVISIBLE
                    isScrolling = true
                }
            }
            // Scrolls both rows to the selected chip so it stays in view whichever row is now
            // shown.
            if (isScrolling){
                isScrolling = false
                binding?.rvViewTabs?.smoothScrollToPosition(stateSelectedPosition)
                binding?.rvTabs?.smoothScrollToPosition(stateSelectedPosition)
            }
        })
    }

    private fun getOffBeatsPlaces() {
        // Offline, no request is made and only the error text is shown.
        if (Utility.isNetworkConnected(context)) {
            binding?.tvUnableToLoadData?.visibility = View.GONE
            binding?.scrollview?.visibility = View.GONE
            binding?.shimmerLayout?.visibility = View.VISIBLE
            // Created once and reused for every pull-to-refresh.
            if (zingbusApiController == null) {
                zingbusApiController = ZingbusApiController(context, this)
            }
            // The result arrives later in getApiData or getApiError.
            zingbusApiController?.getOffBeatsPlaces()
        } else {
            binding?.tvUnableToLoadData?.visibility = View.VISIBLE
            binding?.shimmerLayout?.visibility = View.GONE
            binding?.scrollview?.visibility = View.GONE
        }
    }
    private fun setViewTabsAdapter() {
        if (!exploreResponse?.offBeatData.isNullOrEmpty()){
            // Marks the selected state before the adapter is built so its chip renders as
            // selected.
            exploreResponse?.offBeatData?.get(stateSelectedPosition)?.isEnable = true
            viewStateTagAdapter = if (exploreResponse?.offBeatData != null && context != null) {
                StateTagAdapter(
                    context!!,
                    exploreResponse?.offBeatData!!
                ) { stateItemClicked(it) }
            } else null
            val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding?.rvViewTabs?.layoutManager = mLayoutManager
            binding?.rvViewTabs?.adapter = viewStateTagAdapter
            // Rebuilds the city list for each enabled state; if several are enabled, the last
            // one's cities stay on screen.
            for (i in 0 until (exploreResponse?.offBeatData?.size ?: 0)) {
                if (exploreResponse?.offBeatData?.get(i)?.isEnable == true) {
                    exploreResponse?.offBeatData?.get(i)?.cities?.let { setCitiesData(it) }
                }
            }
        }
    }

    private fun setUpClickListeners() {
        binding?.clSeeAllDestination?.setOnClickListener {
            showAllCities = true
            // Rebuilding the tabs also rebuilds the city list, which now reads showAllCities.
            setTabsData()
            binding?.clSeeLessDestination?.visibility = View.VISIBLE
        }

        binding?.clSeeLessDestination?.setOnClickListener {
            showAllCities = false
            setTabsData()
            binding?.clSeeLessDestination?.visibility = View.GONE
        }

        binding?.pullToRefresh?.setOnRefreshListener {
            getOffBeatsPlaces()
            // The refresh spinner stops at once; the shimmer layout shows loading progress
            // instead.
            binding?.pullToRefresh?.isRefreshing = false
        }
    }

    private fun setData()
    {
        binding?.tvScreenLabel?.text = Html.fromHtml("<font color=#292929>Explore offbeat places \nwith </font><font color=#7B2AFF>tripvane</font>")
        // setTabsData also fills the pinned chip row through setViewTabsAdapter.
        setTabsData()
        binding?.ivIllustration?.visibility = View.VISIBLE
        binding?.ivIllustration?.let {
            Glide.with(this)
                .load("https://images.example/original/images/offbeat/offbeatExplanations.png")
                .into(it)
        }
        // True opens the first FAQ entry on first display.
        setFaqAdapter(true)
    }

    private fun setFaqAdapter(isDefault: Boolean)
    {
        // A null or empty FAQ list hides both the list and its label.
        if (exploreResponse?.faq?.size?:0 > 0)
        {
            if (isDefault)
            {
                if (exploreResponse?.faq?.size?:0 > 0)
                    exploreResponse?.faq?.get(0)?.isOpen = true
            }

            var faqAdapter : ExploreFaqAdapter? = null
            if (exploreResponse?.faq != null && context != null)
                // A new adapter is built on each call, which is how faqItemClicked redraws the
                // open and closed states.
                faqAdapter = ExploreFaqAdapter(context!!, exploreResponse?.faq!!,{ position, isChecked -> faqItemClicked(position, isChecked) })
            binding?.rvfaq?.adapter = faqAdapter
        }
        else
        {
            binding?.rvfaq?.visibility = View.GONE
            binding?.tvFaqLabel?.visibility = View.GONE
        }
    }

    //setting the state tags and getting the cities for the selected state
    private fun setTabsData() {
        if (!exploreResponse?.offBeatData.isNullOrEmpty()) {
            exploreResponse?.offBeatData?.get(stateSelectedPosition)?.isEnable = true
            stateTagAdapter = if (exploreResponse?.offBeatData != null && context != null) {
                StateTagAdapter(
                    context!!,
                    exploreResponse?.offBeatData!!
                ) { stateItemClicked(it) }
            } else null
            val mLayoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding?.rvTabs?.layoutManager = mLayoutManager
            binding?.rvTabs?.adapter = stateTagAdapter

            for (i in 0 until (exploreResponse?.offBeatData?.size ?: 0)) {
                if (exploreResponse?.offBeatData?.get(i)?.isEnable == true) {
                    exploreResponse?.offBeatData?.get(i)?.cities?.let { setCitiesData(it) }
                }
            }
        }
        // Runs even when offBeatData is empty; setViewTabsAdapter checks that itself.
        setViewTabsAdapter()
    }

    /**
     * With cityCount 3, a state with 5 cities shows the first 3 plus "see all". A state with 3 or
     * fewer shows them all and hides the button. An empty list hides rvCities.
     */
    private fun setCitiesData(stateData : MutableList<ExploreResponse.Data.OffBeatData.City>) {
        val finalCityList  = mutableListOf<ExploreResponse.Data.OffBeatData.City>()
        // Showing all cities overrides cityCount and always hides the "see all" button.
        if (showAllCities) {
            binding?.clSeeAllDestination?.visibility = View.GONE
            finalCityList.addAll(stateData)
        } else {
            if (stateData.size <= cityCount)
            {
                binding?.clSeeAllDestination?.visibility = View.GONE
                finalCityList.addAll(stateData)
            }
            else
            {
                for (i in 0 until cityCount)
                    stateData[i]?.let { finalCityList.add(it) }
                binding?.clSeeAllDestination?.visibility = View.VISIBLE
            }
        }

        // Visibility depends on the state's full list, not on the trimmed finalCityList.
        if (stateData.isNotEmpty()) {
            binding?.rvCities?.visibility = View.VISIBLE

            cityTagAdapter = if (context != null)
                CityTagAdapter(context!!, finalCityList) { position, data -> cityItemClicked(position, data) }
            else null
            val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding?.rvCities?.layoutManager = mLayoutManager
            binding?.rvCities?.adapter = cityTagAdapter
        }else{
            binding?.rvCities?.visibility = View.GONE
        }
    }

    private fun stateItemClicked(position: Int) {
        stateSelectedPosition = position
        val eventMaster = EventMaster()
        // Logs the tapped state's name, read before any flags change.
        hitEventHelper.hitEvent("State Filter Clicked", hitEventHelper.addKeyForEvents(eventMaster, "state_name", exploreResponse?.offBeatData?.get(position)?.name))
        binding?.clSeeAllDestination?.visibility = View.GONE
        binding?.clSeeLessDestination?.visibility = View.GONE
        // A newly picked state always starts collapsed to cityCount cities.
        showAllCities = false
        notifyTabsAdapters(position)
    }

    private fun cityItemClicked(cityPosition: Int, locationData: ArrayList<ExploreResponse.Data.OffBeatData.City.Location>)
    {
        val bundle = Bundle()
        // Hands the tapped city's locations and index to DetailActivity, which is told which
        // fragment to show through the whichFragment extra.
        bundle.putParcelableArrayList("exploreLocationData", locationData)
        bundle.putInt("explorePosition", cityPosition)
        val intent = Intent(context, DetailActivity::class.java)
        intent.putExtra("whichFragment", "ExploreDetailFragment")
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun faqItemClicked(position: Int, isOpen : Boolean)
    {
        for (i in 0 until (exploreResponse?.faq?.size ?: 0))
            // Accordion rule: at most one entry stays open; tapping entry 2 open closes entry 0,
            // and tapping an open entry closed leaves all closed.
            exploreResponse?.faq?.get(i)?.isOpen = if (i == position) isOpen else false

        setFaqAdapter(false)
    }

    private fun notifyTabsAdapters(position: Int) {
        for (i in 0 until (exploreResponse?.offBeatData?.size ?: 0))
            // Leaves exactly one state enabled, clearing any flags set earlier.
            exploreResponse?.offBeatData?.get(i)?.isEnable = if (i == position) true else false

        exploreResponse?.offBeatData?.let { stateTagAdapter?.notifyAdapter(it) }
        exploreResponse?.offBeatData?.let { viewStateTagAdapter?.notifyAdapter(it) }
        // Redraws the cities for the new state with showAllCities already false.
        exploreResponse?.offBeatData?.get(position)?.cities?.let { setCitiesData(it) }
    }

    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        try {
            binding?.shimmerLayout?.visibility = View.GONE
            // Reads statusCode from the raw JSON before the full Gson parse; a missing key or a
            // null response throws and is caught below.
            val statusCode = JSONObject(argumentData?.response.toString()).getString("statusCode")
            if (statusCode.equals("ok", ignoreCase = true)) {
                binding?.scrollview?.visibility = View.VISIBLE
                // data may be null, in which case setData hides the FAQ and leaves the state tabs
                // empty.
                exploreResponse = Gson().fromJson(argumentData?.response, ExploreResponse::class.java).data
                setData()
            } else if (statusCode.equals("error", ignoreCase = true)) {
                binding?.tvUnableToLoadData?.visibility = View.VISIBLE
            }
        } catch (e: Throwable) {
            binding?.shimmerLayout?.visibility = View.GONE
            binding?.scrollview?.visibility = View.GONE
            binding?.tvUnableToLoadData?.visibility = View.VISIBLE
        }
    }

    /**
     * Network errors show the same error state as a failed parse.
     */
    override fun getApiError(events: Int, error: VolleyError?) {
        binding?.shimmerLayout?.visibility = View.GONE
        binding?.scrollview?.visibility = View.GONE
        binding?.tvUnableToLoadData?.visibility = View.VISIBLE
    }
}
