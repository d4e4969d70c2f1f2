/*
 * Shows a portrait screen of offbeat places grouped by state, with each state's cities and an FAQ
 * list, all loaded from one API call. onCreate shows a loading shimmer and requests the data;
 * getApiData parses it into exploreResponse, and setData fills the state tabs, cities and FAQs.
 * That parsed response is shared state: click handlers change the isEnable flags on states and the
 * isOpen flags on FAQs in place, then rebuild the matching adapters. Tapping a city opens
 * DetailActivity with that city's locations, and the see-all and see-less controls toggle
 * showAllCities.
 */
package com.weltavik.zingbus.exploreLastMile.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.R
import com.weltavik.zingbus.activity.DetailActivity
import com.weltavik.zingbus.api.controller.ZingbusApiController
import com.weltavik.zingbus.databinding.ExplorePageActivityBinding
import com.weltavik.zingbus.exploreLastMile.adapters.CityTagAdapter
import com.weltavik.zingbus.exploreLastMile.adapters.ExploreFaqAdapter
import com.weltavik.zingbus.exploreLastMile.adapters.StateTagAdapter
import com.weltavik.zingbus.exploreLastMile.model.ExploreResponse
import org.json.JSONObject

class ExplorePageActivity : AppCompatActivity(), ApiResponse {

    var binding: ExplorePageActivityBinding? = null
    var exploreResponse: ExploreResponse.Data? = null
    private var stateTagAdapter: StateTagAdapter? = null
    private var cityTagAdapter: CityTagAdapter? = null
    /**
     * When false, at most cityCount cities are listed for the selected state.
     */
    private var showAllCities = false
    private val cityCount = 3
    private var zingbusApiController: ZingbusApiController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set before getOffBeatsPlaces, which uses it to show the shimmer.
        binding = DataBindingUtil.setContentView(this, R.layout.explore_page_activity)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        getOffBeatsPlaces()
        setUpClickListeners()
    }

    private fun getOffBeatsPlaces(){
        binding?.shimmerLayout?.visibility = View.VISIBLE
        // The controller is created once and reused; this activity is passed to it and implements
        // the ApiResponse callbacks below, where the shimmer is hidden again.
        if(zingbusApiController == null){
            zingbusApiController = ZingbusApiController(this, this)
        }
        zingbusApiController?.getOffBeatsPlaces()
    }

    private fun setUpClickListeners(){
        binding?.clSeeAllDestination?.setOnClickListener {
            showAllCities = true
            setTabsData()
            // See-less is shown here because setCitiesData only hides see-all when every city is
            // listed.
            binding?.clSeeLessDestination?.visibility = View.VISIBLE
        }

        binding?.clSeeLessDestination?.setOnClickListener {
            showAllCities = false
            setTabsData()
            binding?.clSeeLessDestination?.visibility = View.GONE
        }
    }

    private fun setData(){
        binding?.tvScreenLabel?.text = Html.fromHtml("<font color=#292929>Explore offbeat places \nwith </font><font color=#7B2AFF>rideline</font>")
        setTabsData()
        binding?.ivIllustration?.visibility = View.VISIBLE
        binding?.ivIllustration?.let {
            Glide.with(this).load("https://assets.example/original/images/offbeat/ic_offbeat_explorer_illustration.png")
                .into(it)
        }
        setFaqAdapter(true)
    }

    private fun setFaqAdapter(isDefault : Boolean){
        // On the first render the first FAQ is opened; later rebuilds pass false so the user's
        // choice is kept.
        if(isDefault && exploreResponse?.faq != null && (exploreResponse?.faq?.size?:0) > 0){
            exploreResponse?.faq?.get(0)?.isOpen = true
        }

        // If there are no FAQs, the adapter stays null, which clears the FAQ list.
        var faqAdapter : ExploreFaqAdapter? = null
        exploreResponse?.faq?.let {faqData->
            faqAdapter = ExploreFaqAdapter(this,faqData){position, isOpen ->
                faqItemClicked(position, isOpen)
            }
        }
        binding?.rvfaq?.adapter = faqAdapter
    }

    private fun setTabsData(){
        // When offBeatData is present, stateData is that same list, so flags set through
        // exploreResponse show up in stateData and in the adapter.
        val stateData: List<ExploreResponse.Data.OffBeatData> = exploreResponse?.offBeatData?: ArrayList()

        if(stateData.isNotEmpty()){
            // Marks the first state as selected when none is, so the loop below finds an enabled
            // state whose cities to list.
            if(stateData.none { it.isEnable == true }){
                exploreResponse?.offBeatData?.get(0)?.isEnable = true
            }
            binding?.rvTabs?.visibility = View.VISIBLE
            // The tab adapter is rebuilt on every call, including each see-all or see-less tap.
            stateTagAdapter = StateTagAdapter(this, stateData){position -> stateItemClicked(position)}
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false)
            binding?.rvTabs?.layoutManager = layoutManager
            binding?.rvTabs?.adapter = stateTagAdapter
            // Each enabled state rebuilds the city list, so if several arrive enabled, the last
            // one wins; after a tab tap only one is enabled.
            for(i in 0 until stateData.size){
                if(exploreResponse?.offBeatData?.get(i)?.isEnable == true){
                    exploreResponse?.offBeatData?.get(i)?.cities?.let { cityData-> setCitiesData(cityData) }
                }
            }
        }
    }

    // Shows only the first cityCount cities unless the full list was requested
    private fun setCitiesData(stateData: List<ExploreResponse.Data.OffBeatData.City>){
        val cityData = ArrayList<ExploreResponse.Data.OffBeatData.City>()
        if(showAllCities){
            binding?.clSeeAllDestination?.visibility = View.GONE
            cityData.addAll(stateData)
        }else{
            // Example: with 5 cities and cityCount 3, the first 3 are listed and see-all appears;
            // with 3 or fewer, all are listed and see-all is hidden.
            if(stateData.size > cityCount){
                for(i in 0 until cityCount){
                    stateData[i]?.let { cityData.add(it) }
                }
                binding?.clSeeAllDestination?.visibility = View.VISIBLE
            }else{
                binding?.clSeeAllDestination?.visibility = View.GONE
                cityData.addAll(stateData)
            }
        }
        // With no cities, the city list is hidden.
        if(stateData.isNotEmpty()){
            binding?.rvCities?.visibility = View.VISIBLE
            cityTagAdapter = CityTagAdapter(this, cityData){position, cityList -> cityItemClicked(position, cityList)}
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
            binding?.rvCities?.layoutManager = layoutManager
            binding?.rvCities?.adapter = cityTagAdapter
        }else{
            binding?.rvCities?.visibility = View.GONE
        }
    }

    private fun stateItemClicked(position: Int){
        // A newly chosen state starts collapsed; setCitiesData then shows see-all again if that
        // state has more than cityCount cities.
        binding?.clSeeAllDestination?.visibility = View.GONE
        binding?.clSeeLessDestination?.visibility = View.GONE
        showAllCities = false
        notifyTabsAdapters(position)
    }

    private fun cityItemClicked(position: Int, cityData: ArrayList<ExploreResponse.Data.OffBeatData.City.Location>){
        val bundleData = Bundle().apply {
            putParcelableArrayList("exploreLocationData", cityData)
            putInt("explorePosition", position)
        }
        Intent(this, DetailActivity::class.java).apply {
            putExtra("whichFragment", "ExploreDetailFragment")
            putExtras(bundleData)
        }.also {
            startActivity(it)
        }
    }

    private fun faqItemClicked(position: Int, isOpen : Boolean){
        // Keeps at most one FAQ open: the tapped item takes the isOpen value from the adapter,
        // every other item is closed, and the list is rebuilt without forcing the first one open.
        for(i in 0 until (exploreResponse?.faq?.size?:0)){
            if(i == position){
                exploreResponse?.faq?.get(i)?.isOpen = isOpen
            }else{
                exploreResponse?.faq?.get(i)?.isOpen = false
            }
        }
        setFaqAdapter(false)
    }

    private fun notifyTabsAdapters(position: Int){
        for(i in 0 until (exploreResponse?.offBeatData?.size?:0)){
            // Example: tapping position 2 of 4 states leaves isEnable as false, false, true,
            // false.
            exploreResponse?.offBeatData?.get(i)?.isEnable = i == position
        }
        exploreResponse?.offBeatData?.let { stateTagAdapter?.notifyAdapter(it) }
        // If the tapped state has no cities list, the previous state's cities stay on screen.
        exploreResponse?.offBeatData?.get(position)?.cities?.let { setCitiesData(it) }
    }

    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        // Any failure here, such as a non-JSON body or a missing statusCode, is caught and only
        // hides the shimmer; the events code is not checked.
        runCatching {
            binding?.shimmerLayout?.visibility = View.GONE
            // The raw response is read twice: once as JSON to check statusCode, then by Gson into
            // ExploreResponse.
            val jsonObj = JSONObject(argumentData?.response.toString())
            val status = jsonObj.getString("statusCode")
            // statusCode is compared case-insensitively; an error status leaves the screen empty
            // apart from hiding the shimmer.
            if(status.equals("ok", ignoreCase = true)){
                exploreResponse = Gson().fromJson(argumentData?.response, ExploreResponse::class.java).data
                setData()
            }else if(status.equals("error", ignoreCase = true)){

            }
        }.onFailure {
            binding?.shimmerLayout?.visibility = View.GONE
        }
    }

    override fun getApiError(events: Int, error: VolleyError?) {
        // A network error only removes the loader; no retry is made here and no content is shown.
        binding?.shimmerLayout?.visibility = View.GONE
    }
}
