/*
 * Lets the user pick an origin or destination city and returns the choice to the calling screen as
 * an activity result. The intent gives the search mode, from or to, and may give an origin city id
 * that is already chosen. These two values decide which popular-city request and which text-search
 * request go to CitiesController. Replies arrive in getApiData, which parses them by event code
 * and fills the typed-results list or the popular list, while recent searches come from local
 * storage. The showHide helpers keep typed results apart from the recent and popular sections, and
 * tapping any row ends the activity with RESULT_OK.
 */
package com.weltavik.zingbus.activityV2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.volley.VolleyError
import com.weltavik.zingbus.Model.CityResponse.Cities
import com.weltavik.zingbus.Model.CityResponse.CityResponse
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.Parse.CityParser
import com.weltavik.zingbus.Parse.PopularCityParser
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.adapter.search.PopularStationAdapter
import com.weltavik.zingbus.adapter.search.RecentSearchesAdapter
import com.weltavik.zingbus.adapter.search.SearchResultAdapter
import com.weltavik.zingbus.api.controller.CitiesController
import com.weltavik.zingbus.databinding.ASearchLayoutBinding
import com.weltavik.zingbus.extensions.SimpleDividerItemDecoration
import com.weltavik.zingbus.extensions.goneView
import com.weltavik.zingbus.extensions.invisibleView
import com.weltavik.zingbus.extensions.setCustomCallback
import com.weltavik.zingbus.extensions.showView
import com.weltavik.zingbus.storage.citySearchStorage.CitySearchStorageManager
import com.weltavik.zingbus.storage.citySearchStorage.CitySearchStorageModal

class SearchCityActivity : AppCompatActivity(), ApiResponse {
    /**
     * Origin city id taken from the intent. When it is set, text searches ask for destinations
     * from this city, and TO mode fetches popular cities for it.
     */
    private var selectedFromCityId: String? = null
    /**
     * Null until onCreate inflates it. Every access uses safe calls, so a view update made before
     * inflation does nothing.
     */
    private var binding: ASearchLayoutBinding? = null
    /**
     * Created on first use. The activity is passed in twice; it implements ApiResponse, and its
     * getApiData and getApiError handle the replies.
     */
    private val citiesController: CitiesController by lazy {
        CitiesController(this, this)
    }
    /**
     * Stays SEARCH_TYPE_FROM when the intent has no key. The value is sent back to the caller with
     * a picked city.
     */
    private var searchActionType = SEARCH_TYPE_FROM
    private var recentSearchLayoutManager: LinearLayoutManager? = null
    private var popularStnLayoutManager: LinearLayoutManager? = null
    private var searchDataLayoutManager: LinearLayoutManager? = null
    private val citySearchStorageManager: CitySearchStorageManager by lazy {
        CitySearchStorageManager()
    }
    /**
     * Kept as fields because showHideRecentSearch and showHidePopularStn read them to decide
     * whether a section may be shown at all.
     */
    private var recentSearchesList: List<CitySearchStorageModal>? = null
    private var popularCitiesList: List<Cities>? = null
    /**
     * Tapping a recent search returns the stored entry as it is, without a new lookup.
     */
    private val recentSearchesAdapter: RecentSearchesAdapter by lazy {
        RecentSearchesAdapter { currentItemModal ->
            handleWhenClickOnRecentSearch(
                currentItemModal
            )
        }
    }
    /**
     * Typed results and popular cities both end the screen through setBackResultToCallerActivity.
     */
    private val searchResultAdapter: SearchResultAdapter by lazy {
        SearchResultAdapter { cityData ->
            setBackResultToCallerActivity(cityData)
        }
    }
    private val popularSearchesAdapter: PopularStationAdapter by lazy {
        PopularStationAdapter { cityData ->
            setBackResultToCallerActivity(cityData)
        }
    }
    /**
     * handleIntent must run before getPopularCities, because the search type and origin id it
     * reads choose which request is sent. The connectivity toast is only a warning, and the
     * requests are still made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ASearchLayoutBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        handleIntent()
        setUpRecyclerView()
        setUpClickListeners()
        setUpRecentSearch()
        getPopularCities()
        if (!Utility.isNetworkConnected(this@SearchCityActivity)) {
            Toast.makeText(
                this@SearchCityActivity,
                "Please check your internet connection",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Runs on every start, so the keyboard opens again when the user comes back to this screen;
     * onPause closes it.
     */
    override fun onStart() {
        super.onStart()
        makeDefaultKeyboardOpen()
    }

    private fun handleIntent() {
        if (intent.hasExtra(INTENT_KEY_SEARCH)) {
            searchActionType = intent.getIntExtra(INTENT_KEY_SEARCH, SEARCH_TYPE_FROM)
        }
        if (intent.hasExtra(SELECTED_FROM_CITY_ID)) {
            selectedFromCityId = intent.getStringExtra(SELECTED_FROM_CITY_ID)
        }
        setInitialLayoutBasedOnIntentKey()
    }

    /**
     * Shows the progress bar before asking, and getApiData or getApiError hides it. In TO mode
     * without an origin id it falls back to the general popular list. Any other type value sends
     * no request.
     */
    private fun getPopularCities() {
        showHidePgBar(true)
        when (searchActionType) {
            SEARCH_TYPE_FROM -> {
                //Get popular from cities
                citiesController.getPopularCities()
            }

            SEARCH_TYPE_TO -> {
                //Get popular to cities
                if (selectedFromCityId.isNullOrEmpty()) {
                    citiesController.getPopularCities()
                } else {
                    citiesController.getPopularToCities(
                        selectedFromCityId
                    )
                }
            }
        }
    }

    private fun setInitialLayoutBasedOnIntentKey() {
        when (searchActionType) {
            SEARCH_TYPE_FROM -> {
                binding?.titleTextView?.text = String.format("Search From City")
            }

            SEARCH_TYPE_TO -> {
                binding?.titleTextView?.text = String.format("Search To City")
            }
        }
    }

    private fun setUpClickListeners() {
        binding?.fromCityEditText?.setCustomCallback {
            getSearchCitiesData(it)
        }
        binding?.cancelScreenTV?.setOnClickListener {
            finish()
        }
        // Swaps the clear icon back to the search icon. The field is emptied, but no request is
        // sent from here.
        binding?.clearTextImageView?.setOnClickListener {
            binding?.fromCityEditText?.text?.clear()
            binding?.clearTextImageView?.invisibleView()
            binding?.searchImageView?.showView()
        }
    }

    /**
     * Empty text restores the default view: the result list is cleared and hidden, and the recent
     * and popular sections return where they have data. Text shorter than SEARCH_THRESHOLD changes
     * nothing. For example, "ab" (2 chars) keeps the current view, while "abc" hides the other
     * sections and sends a request.
     */
    private fun getSearchCitiesData(data: String?) {
        if (data.isNullOrEmpty()) {
            binding?.searchImageView?.showView()
            showHidePgBar(false)
            binding?.clearTextImageView?.invisibleView()
            showHideSearchSection(false)
            return
        }
        if (data.length >= SEARCH_THRESHOLD) {
            showHideSearchSection(true)
            binding?.searchImageView?.invisibleView()
            binding?.clearTextImageView?.showView()
            showHidePgBar(true)
            // Without a chosen origin city the search runs over origin cities
            if (selectedFromCityId.isNullOrEmpty()) {
                citiesController.getFromCities(data)
            } else {
                citiesController.getToCities(data, selectedFromCityId)
            }
        }
    }

    /**
     * The progress bar is hidden first, whichever reply this is. The event code picks the parser:
     * 5 is handled as typed results, 8 as the general popular list and 9 as popular destinations
     * for the origin. Any exception is logged and swallowed, so the lists keep their content.
     */
    override fun getApiData(events: Int, argumentData: ArgumentData) {
        showHidePgBar(false)
        try {
            if (events == 5) {
                val cityResponse = CityParser.parseData(argumentData.response)
                setSearchResponseIntoAdapter(cityResponse)
            } else if (events == 8) {
                popularCitiesList = PopularCityParser.parsePopularCities(argumentData.response)
                setPopularCitiesAdapter(popularCitiesList)
            } else if (events == 9) {
                popularCitiesList = PopularCityParser.parsePopularToCities(argumentData.response)
                setPopularCitiesAdapter(popularCitiesList)
            }
        } catch (e: Throwable) {
            UsedMethods.failureLog(e)
        }
    }

    /**
     * A failure only hides the progress bar. The lists keep their previous content and no message
     * appears.
     */
    override fun getApiError(events: Int, error: VolleyError) {
        showHidePgBar(false)
    }

    /**
     * A missing data list shows a toast and empties the results. Results are also dropped when the
     * field has been cleared in the meantime, so a late reply cannot reopen the list over an empty
     * query.
     */
    private fun setSearchResponseIntoAdapter(cityResponse: CityResponse?) {
        if (cityResponse?.dataList == null) {
            Toast.makeText(this, "please try another one", Toast.LENGTH_SHORT).show()
        }
        val dataList = cityResponse?.dataList
        if (dataList != null && !binding?.fromCityEditText?.text.isNullOrEmpty()) {
            showHideSearchSection(true)
            searchResultAdapter.submitListToAdapter(dataList)
        } else {
            searchResultAdapter.submitListToAdapter(arrayListOf())
        }
    }

    /**
     * Reads the stored recent searches once, at creation. The section stays hidden when there are
     * none.
     */
    private fun setUpRecentSearch() {
        recentSearchesList = citySearchStorageManager.getData()
        if (!recentSearchesList.isNullOrEmpty()) {
            showHideRecentSearch(true)
            recentSearchesList?.let { recentSearchesAdapter.submitListToAdapter(it) }
        } else {
            showHideRecentSearch(false)
        }
    }

    /**
     * getApiData assigns popularCitiesList before this runs, and showHidePopularStn checks that
     * field. An empty or null reply hides the section.
     */
    private fun setPopularCitiesAdapter(cityResponse: List<Cities>?) {
        if (cityResponse.isNullOrEmpty()) {
            showHidePopularStn(false)
        } else {
            popularSearchesAdapter.submitListToAdapter(cityResponse)
            showHidePopularStn(true)
        }
    }

    /**
     * Each list gets its own LinearLayoutManager, because a RecyclerView cannot share one with
     * another. The null checks create the managers only once, but a divider decoration is added on
     * every call.
     */
    private fun setUpRecyclerView() {
        if (recentSearchLayoutManager == null) {
            recentSearchLayoutManager = LinearLayoutManager(this@SearchCityActivity)
        }
        if (popularStnLayoutManager == null) {
            popularStnLayoutManager = LinearLayoutManager(this@SearchCityActivity)
        }
        if (searchDataLayoutManager == null) {
            searchDataLayoutManager = LinearLayoutManager(this@SearchCityActivity)
        }
        binding?.popularCitiesRecyclerView?.apply {
            layoutManager = popularStnLayoutManager
            adapter = popularSearchesAdapter
            addItemDecoration(SimpleDividerItemDecoration(this@SearchCityActivity))
        }
        binding?.searchDataRecyclerView?.apply {
            layoutManager = searchDataLayoutManager
            adapter = searchResultAdapter
            addItemDecoration(SimpleDividerItemDecoration(this@SearchCityActivity))
        }
        binding?.recentSearchesRecyclerView?.apply {
            layoutManager = recentSearchLayoutManager
            adapter = recentSearchesAdapter
            addItemDecoration(SimpleDividerItemDecoration(this@SearchCityActivity))
        }
    }

    /**
     * for_show has no effect when there are no recent searches; the section is then hidden either
     * way. So showHideSearchSection(false) never reveals an empty header.
     */
    private fun showHideRecentSearch(for_show: Boolean) {
        if (!recentSearchesList.isNullOrEmpty()) {
            if (for_show) {
                binding?.recentSearchTitleTV?.showView()
                binding?.recentSearchesRecyclerView?.showView()
            } else {
                binding?.recentSearchTitleTV?.goneView()
                binding?.recentSearchesRecyclerView?.goneView()
            }
        } else {
            binding?.recentSearchTitleTV?.goneView()
            binding?.recentSearchesRecyclerView?.goneView()
        }
    }

    /**
     * Same rule as for recent searches, checked against popularCitiesList. That field stays null
     * until a popular reply has been parsed.
     */
    private fun showHidePopularStn(for_show: Boolean) {
        if (!popularCitiesList.isNullOrEmpty()) {
            if (for_show) {
                binding?.popularCitiesTitleTV?.showView()
                binding?.popularCitiesRecyclerView?.showView()
            } else {
                binding?.popularCitiesTitleTV?.goneView()
                binding?.popularCitiesRecyclerView?.goneView()
            }
        } else {
            binding?.popularCitiesTitleTV?.goneView()
            binding?.popularCitiesRecyclerView?.goneView()
        }
    }

    /**
     * Typed results and the two default sections never show together. Hiding also clears the
     * result adapter, so old matches don't flash when the list appears again.
     */
    private fun showHideSearchSection(for_show: Boolean) {
        if (for_show) {
            binding?.searchDataRecyclerView?.showView()
            showHideRecentSearch(false)
            showHidePopularStn(false)
        } else {
            searchResultAdapter.submitListToAdapter(arrayListOf())
            binding?.searchDataRecyclerView?.goneView()
            showHideRecentSearch(true)
            showHidePopularStn(true)
        }
    }

    private fun showHidePgBar(for_progress: Boolean) {
        if (for_progress) {
            binding?.prgoressbar?.showView()
        } else {
            binding?.prgoressbar?.goneView()
        }
    }

    /**
     * Returns the stored entry under RECENT_SEARCH. Unlike setBackResultToCallerActivity, it adds
     * no search type. A null entry leaves the screen open.
     */
    internal fun handleWhenClickOnRecentSearch(citySearchStorageModal: CitySearchStorageModal?) {
        citySearchStorageModal?.let {
            val intent = Intent()
            intent.putExtra(RECENT_SEARCH, citySearchStorageModal)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * The search type is always included, so the caller knows which field to fill. A null city
     * still finishes with RESULT_OK, but without SEARCH_DATA.
     */
    internal fun setBackResultToCallerActivity(city: Cities?) {
        val intent = Intent()
        city?.let {
            intent.putExtra(SEARCH_DATA, city)
        }
        intent.putExtra(INTENT_KEY_SEARCH, searchActionType)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * requestFocus comes first because showSoftInput acts on the focused view. Failures are logged
     * and ignored.
     */
    private fun makeDefaultKeyboardOpen() {
        try {
            binding?.fromCityEditText?.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding?.fromCityEditText, InputMethodManager.SHOW_IMPLICIT)
        } catch (e: Throwable) {
            UsedMethods.failureLog(e)
        }
    }

    private fun makeDefaultKeyboardClose() {
        try {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(this.binding?.fromCityEditText?.windowToken, 0)
        } catch (e: Throwable) {
            UsedMethods.failureLog(e)
        }
    }

    override fun onPause() {
        super.onPause()
        makeDefaultKeyboardClose()
    }

    /**
     * Any touch hides the keyboard while some view has focus. The event is then passed on
     * unchanged, so taps still reach rows and buttons.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        currentFocus?.apply {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken,0)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Keys for the intent and the result that callers must use. SEARCH_THRESHOLD is the shortest
     * typed length that sends a request.
     */
    companion object {
        const val INTENT_KEY_SEARCH = "search_key"
        const val SEARCH_THRESHOLD = 3
        const val RECENT_SEARCH = "recent_search"
        const val SEARCH_TYPE_FROM = 1
        const val SEARCH_TYPE_TO = 2
        const val SEARCH_DATA = "search_data"
        const val SELECTED_FROM_CITY_ID = "selected_from_city_id"
    }
}
