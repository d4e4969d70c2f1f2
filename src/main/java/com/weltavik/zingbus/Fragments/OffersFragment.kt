/*
 * Shows an offers screen built from an offers JSON cached in shared preferences, as a horizontal
 * row of category chips above a two-column grid of offers. setData parses the cache and fills both
 * lists. It runs when the view is created and again on each AllOfferEvent, and when the cache is
 * empty it shows the empty state and calls OffersVM to fetch. A chip tap or an
 * AllTabSelectionOfferEvent goes through offersSelectionUpdate, which marks one chip enabled and
 * filters offerList by offerTag. EventBus registration starts in onStart and ends in onDestroy.
 */
package com.weltavik.zingbus.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.weltavik.zingbus.Model.AllOfferEvent
import com.weltavik.zingbus.Model.AllOffersResponse
import com.weltavik.zingbus.Model.AllOffersResponse.Data
import com.weltavik.zingbus.Model.AllTabSelectionOfferEvent
import com.weltavik.zingbus.Model.OffersCategory
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.adapter.OffersAdapter
import com.weltavik.zingbus.adapter.OffersCategoryAdapter
import com.weltavik.zingbus.databinding.FragmentOffersBinding
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.homeOffers.NewOffersStorage
import com.weltavik.zingbus.viewmodels.OffersVM
import java.util.Collections
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OffersFragment : Fragment() {
    private var offersCategoryAdapter: OffersCategoryAdapter? = null
    private var offersAdapter: OffersAdapter? = null
    private var binding: FragmentOffersBinding? = null
    /**
     * Deduplicated chips shown in the category row; offersSelectionUpdate flips their isEnabled
     * flags in place, so setData must have filled this list before a selection can match anything.
     */
    val categoryList = ArrayList<OffersCategory>()
    /**
     * Always the full visible list, never a filtered subset, so choosing "All" can restore every
     * offer.
     */
    val offerList = ArrayList<Data>()
    private val logger: ZingbusLogger = ZingbusLogger()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOffersBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clickEvents()
        setData()
    }

    private fun clickEvents() {
        binding?.imgBack?.setOnClickListener { activity?.onBackPressed() }
    }

    private fun setData() {
        val storage = NewOffersStorage()
        val jsonResponse =
            SharedPreferencesManager.getInstance(context).getStringValue("all_offers", "")
        // Any exception from parsing or from missing fields is only logged, and the screen keeps
        // whatever visibility was set before the failure.
        runCatching {
            if (!jsonResponse.isNullOrEmpty()) {
                val response =
                    Gson().fromJson(jsonResponse, AllOffersResponse::class.java)
                val offersLists = ArrayList<OffersCategory>()
                if (response.data.isNotEmpty()) {
                    binding?.clNoOfferFound?.visibility = View.GONE
                    binding?.rvOffersCategory?.visibility = View.VISIBLE
                    // "All" is the only chip created enabled, so the first load shows it as
                    // selected.
                    offersLists.add(OffersCategory("All", true, "a"))
                    for (i in response.data.indices) {
                        // The search-count threshold of every conditional offer is stored whatever
                        // its category, so with several such offers the last one read wins.
                        if (response.data[i].isConditionalOffer) {
                            storage.storeOfferSearchCount(response.data[i].sameSearchCount)
                        }
                        when {
                            // Each known category becomes a chip named by its offerTag, with a
                            // code letter as third argument; an offer whose category matches no
                            // branch gets no chip, yet the second loop still adds it to offerList.
                            response.data[i].category.equals(
                                "SPECIALOFFER",
                                ignoreCase = true
                            ) -> offersLists.add(
                                OffersCategory(
                                    response.data[i].offerTag, false, "b"
                                )
                            )

                            response.data[i].category.equals("ZINGBUS", ignoreCase = true) -> offersLists.add(
                                OffersCategory(response.data[i].offerTag, false, "d")
                            )

                            response.data[i].category.equals(
                                "MARKETPLACE",
                                ignoreCase = true
                            ) -> offersLists.add(
                                OffersCategory(
                                    response.data[i].offerTag, false, "e"
                                )
                            )

                            response.data[i].category.equals("SUV", ignoreCase = true) -> offersLists.add(
                                OffersCategory(response.data[i].offerTag, false, "f")
                            )

                            response.data[i].category.equals(
                                "PAYMENTOFFER",
                                ignoreCase = true
                            ) -> offersLists.add(
                                OffersCategory(
                                    response.data[i].offerTag, false, "g"
                                )
                            )

                            response.data[i].category.equals("FORYOU", ignoreCase = true) -> {
                                // Conditional offers are shown for a limited time once the search count is reached
                                if (response.data[i].isConditionalOffer) {
                                    storage.storeOfferSearchCount(response.data[i].sameSearchCount)
                                    // Showing starts once this session's search count reaches the
                                    // stored threshold, and the start time is saved.
                                    if (!storage.isShow && storage.sessionSearchCount >= storage.offerSearchCount) {
                                        storage.storeIsShow(true)
                                        storage.storeShowMillis(UsedMethods.getCurrentMillies())
                                    }
                                    // The window is 17280000 ms, which is 4 h 48 min. Shown at
                                    // millis 1,000,000, the offer stays listed up to 18,280,000
                                    // and is dropped after that.
                                    if (storage.isShow && UsedMethods.getCurrentMillies() - storage.showMillis <= 17280000) {
                                        offersLists.add(
                                            OffersCategory(
                                                response.data[i].offerTag, false, "c"
                                            )
                                        )
                                    } else {
                                        // Outside the window, the flag and start time are reset so
                                        // the threshold check above decides afresh on the next
                                        // call.
                                        storage.storeIsShow(false)
                                        storage.storeShowMillis(0)
                                    }
                                } else {
                                    offersLists.add(
                                        OffersCategory(
                                            response.data[i].offerTag, false, "c"
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // Sorting comes before deduplication, so the comparator decides which entry
                    // survives when several offers share a tag.
                    Collections.sort(offersLists, Utility.CustomComparator())
                    categoryList.clear()
                    val uniqueSet: MutableSet<String?> = HashSet()
                    // Set.add returns false for a name already seen, so two offers tagged with the
                    // same text yield one chip.
                    val set = offersLists.filter { uniqueSet.add(it.name) }
                    categoryList.addAll(set)
                    setOffersCategoryAdapter(categoryList)
                    //Offers Adapter
                    offerList.clear()
                    // This second pass repeats the window check against the storage just updated
                    // above, so a conditional FORYOU offer is listed only when its chip was added.
                    for (i in response.data.indices) {
                        if (response.data[i].category.equals("FORYOU", ignoreCase = true)) {
                            if (response.data[i].isConditionalOffer) {
                                if (storage.isShow && UsedMethods.getCurrentMillies() - storage.showMillis <= 17280000) {
                                    offerList.add(response.data[i])
                                }
                            } else {
                                offerList.add(response.data[i])
                            }
                        } else {
                            offerList.add(response.data[i])
                        }
                    }
                    setOffersAdapter(offerList)
                } else {
                    // With an empty data array only the empty state is shown; the offers grid and
                    // its adapter are left as they were.
                    binding?.clNoOfferFound?.visibility = View.VISIBLE
                    binding?.rvOffersCategory?.visibility = View.GONE
                }
            } else {
                binding?.rvOffersCategory?.visibility = View.GONE
                binding?.clNoOfferFound?.visibility = View.VISIBLE
                // Without a cache the empty state shows right away while the fetch is requested;
                // the list is rebuilt only if setData runs again, for example on an AllOfferEvent.
                context?.let { OffersVM().hitOffersApi(it, false) }
            }
        }.onFailure {
            logger.errorLog(it.message)
        }
    }

    private fun setOffersAdapter(offerList: ArrayList<Data>) {
        // The adapter stays null when the fragment has no context, and the grid then gets no
        // adapter.
        offersAdapter = context?.let {
            OffersAdapter(
                it, offerList
            )
        }
        binding?.rvOffers?.layoutManager = GridLayoutManager(activity, 2)
        binding?.rvOffers?.adapter = offersAdapter
    }

    private fun setOffersCategoryAdapter(category: MutableList<OffersCategory>) {
        offersCategoryAdapter = context?.let {
            OffersCategoryAdapter(
                it, category
            ) { name: String -> this.itemClicked(name) }
        }
        binding?.rvOffersCategory?.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding?.rvOffersCategory?.adapter = offersCategoryAdapter
    }

    private fun itemClicked(name: String) {
        offersSelectionUpdate(name, true)
    }

    /**
     * isEventUpdate true means a user tap: an analytics event is sent and the chip row is not
     * scrolled. False means a programmatic reset: no event is sent and the chip row scrolls back
     * to its start.
     */
    fun offersSelectionUpdate(name: String, isEventUpdate: Boolean) {
        if (isEventUpdate) {
            val hitEventHelper = HitEventHelper()
            val eventMaster = EventMaster()
            // The event keys are chained: first the screen the user came from, then the tapped
            // category name.
            val eventMasterFirst = hitEventHelper.addKeyForEvents(
                eventMaster, HitEventHelper.getViewFrom(), "Offers Screen"
            )
            val event = hitEventHelper.addKeyForEvents(
                eventMasterFirst, "offer_category", name
            )
            hitEventHelper.hitEvent("Offers Filter Clicked", event)
        }
        for (i in categoryList.indices) {
            // Every chip whose name equals the selected name is enabled and the rest are disabled;
            // a name that matches no chip leaves all of them disabled.
            categoryList[i].isEnabled = name == categoryList[i].name
        }
        offersCategoryAdapter?.notifyAdapter(categoryList)
        val offer = ArrayList<Data>()
        // Matching is an exact, case-sensitive comparison with offerTag, which is also the text
        // each chip took its name from.
        if (name != "All") {
            for (i in offerList.indices) {
                if (name == offerList[i].offerTag) {
                    offer.add(offerList[i])
                }
            }
        } else {
            offer.addAll(offerList)
        }
        if (!isEventUpdate) {
            binding?.rvOffersCategory?.layoutManager?.scrollToPosition(0)
        }
        offersAdapter?.notifyAdapter(offer)
    }

    /**
     * A fresh offers payload signal rebuilds chips and grid from the cache on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AllOfferEvent?) {
        setData()
    }


    override fun onStart() {
        super.onStart()
        // onStart runs every time the fragment starts, but unregistering happens only in
        // onDestroy, and EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AllTabSelectionOfferEvent?) {
        // Resets to "All" without analytics and scrolls the chip row back to the first chip.
        offersSelectionUpdate("All", false)
    }
}
