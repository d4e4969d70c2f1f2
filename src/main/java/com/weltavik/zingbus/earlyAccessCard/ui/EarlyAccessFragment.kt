/*
 * Shows the user's early access cards. On view creation it asks EacApiController for the card list
 * using the stored token, and the controller replies through this fragment's ApiResponse
 * callbacks. A successful reply is parsed card by card and stored in the activity-scoped view
 * model. The cards are then split into ACTIVE ones for the banner pager and the rest for the
 * recommended list. Tapping a card opens EarlyAccessDetailFragment with the card id, and the
 * history filter opens the purchase history screen. While registered on the default EventBus, an
 * EacPurchaseEvent reloads the list without the shimmer.
 */
package com.weltavik.zingbus.earlyAccessCard.ui

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.android.volley.VolleyError
import com.github.infinitebanner.InfiniteBannerView
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.databinding.FragmentAccessCardBinding
import com.weltavik.zingbus.earlyAccessCard.EacApiController
import com.weltavik.zingbus.earlyAccessCard.EacParser
import com.weltavik.zingbus.earlyAccessCard.EacPurchaseEvent
import com.weltavik.zingbus.earlyAccessCard.adapters.ActiveCardAdapter
import com.weltavik.zingbus.earlyAccessCard.adapters.RecommendedCardsAdapter
import com.weltavik.zingbus.earlyAccessCard.model.EarlyAccessCard
import com.weltavik.zingbus.earlyAccessCard.storage.EacStorage
import com.weltavik.zingbus.earlyAccessCard.viewModel.EarlyAccessCardListVM
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.ZingbusAppStorage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class EarlyAccessFragment : Fragment(), ApiResponse, EacHistoryClickCallBack {
    /**
     * Scoped to the activity, so the card list written here is shared with other fragments of the
     * same activity.
     */
    val viewModel: EarlyAccessCardListVM by activityViewModels()
    /**
     * Null until onCreateView, so every view access goes through safe calls.
     */
    private var binding: FragmentAccessCardBinding? = null
    var apiController: EacApiController? = null
    var storage: EacStorage? = null
    private val hitEventHelper = HitEventHelper()
    private var recommendedAdapter: RecommendedCardsAdapter? = null
    private var activeAdapter: ActiveCardAdapter? = null
    var progressHelper: ZingbusProgressHelper? = null
    var appStorage: ZingbusAppStorage? = null
    var profileStorageManager: ProfileStorageManager? = null
    private var historyHolder: EacPurchaseHistory?=null
    /**
     * Set to HISTORY only when a context is available in onViewCreated.
     */
    private var filter: EacMenu?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAccessCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment passes itself as the ApiResponse, so replies arrive in getApiData and
        // getApiError.
        apiController = EacApiController(context, this)
        appStorage = ZingbusAppStorage()
        storage= EacStorage()
        progressHelper = ZingbusProgressHelper()
        profileStorageManager = ProfileStorageManager(context, SharedPreferencesManager.getInstance(context))
        // Created on every view creation while attached, so the holder is bound to the current
        // view.
        if (context != null) {
            historyHolder = EacPurchaseHistory(requireContext(), view, this, layoutInflater)
            filter=EacMenu.HISTORY
        }
        // Runs after the helpers above are built, because rendering the reply needs
        // profileStorageManager and the binding.
        getEacData(true)
        clickEvents()
        pagerListener()
    }

    private fun pagerListener() {
        // Keeps the indicator's selected dot in step with the banner page being shown.
        binding?.InfiniteBannerView?.addOnPageChangeListener(object : InfiniteBannerView.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
               //Nothing
            }

            override fun onPageSelected(position: Int) {
                binding?.pageIndicatorView?.setSelection(position)
            }

        })
    }

    private fun getEacData(isShowProgress: Boolean) {
        // Rebuilds the controller if it is missing, so the EventBus refresh path can still send a
        // request.
        if (apiController == null) apiController = EacApiController(context, this)
        if (isShowProgress) binding?.shimmerLayout?.visibility= View.VISIBLE
        // With no stored token, no request is sent.
        appStorage?.token?.let { apiController?.getEacData(it) }
    }

    /**
     * Logs an analytics event with the source page and card id. It then pushes the detail screen
     * onto R.id.frameLayout, with the id in its arguments.
     */
    private fun activeClicked(id: String) {
        hitEventHelper.hitEvent("EAC View Details", hitEventHelper.addKeyForEvents(hitEventHelper.addKeyForEvents(
            EventMaster(), "view_from", "EAC Home Page"), "card_id", id))
        val detailFragment= EarlyAccessDetailFragment()
        val bundle= Bundle()
        bundle.putString("id", id)
        detailFragment.arguments=bundle
        Utility.addReplaceFragment(activity, detailFragment, R.id.frameLayout, true, true)
    }

    /**
     * Same flow as activeClicked, but it logs the explore event name instead.
     */
    private fun recommendedClicked(id: String) {
        val bundle= Bundle()
        hitEventHelper.hitEvent("EAC Explore", hitEventHelper.addKeyForEvents(hitEventHelper.addKeyForEvents(
            EventMaster(), "view_from", "EAC Home Page"), "card_id", id))
        bundle.putString("id", id)
        val detailFragment= EarlyAccessDetailFragment()
        detailFragment.arguments=bundle
        Utility.addReplaceFragment(activity, detailFragment, R.id.frameLayout, true, true)
    }

    fun clickEvents() {
        binding?.tvBackBtn?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Only a reply whose statusCode equals ok, ignoring case, and whose event code is 90 is
     * handled. A null response leaves jsonObject null, so the equals check is false and nothing
     * changes.
     */
    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        try {
            val jsonObject = if (argumentData != null && argumentData.response != null)
                JSONObject(argumentData.response)
            else
                null
            if (jsonObject?.getString("statusCode").equals("ok", true) && events == 90) {
                val eacList = ArrayList<EarlyAccessCard>()
                val rideData = jsonObject?.getJSONArray("data")
                if (rideData != null)
                    // Each element of data becomes one EarlyAccessCard in the same order, and null
                    // elements are skipped.
                    for (i in 0 until (rideData?.length() ?: 0)) {
                        val jData = rideData?.getJSONObject(i)
                        if (jData != null) {
                            val ride = EacParser().parseEacData(jData)
                            eacList.add(ride)
                        }
                    }

                binding?.shimmerLayout?.visibility= View.GONE
                // An empty list shows the no-data layout and leaves the view model's previous
                // value in place.
                if (eacList.isEmpty()) {
                    binding?.clMain?.visibility= View.GONE
                    binding?.clDataNotAvailable?.visibility= View.VISIBLE
                }
                else {
                    binding?.clDataNotAvailable?.visibility= View.GONE
                    binding?.clMain?.visibility= View.VISIBLE
                    viewModel.data.value= eacList
                    setData(eacList)
                }
            }
        } catch (e: JSONException) {
            // A missing key or malformed entry stops processing at that point, and the error is
            // only logged.
            UsedMethods.jsonExceptionLog(e)
        }
    }

    /**
     * Splits cards by status and tracks the largest discount across all of them. For example,
     * discounts 10, 25 and 15 give maxDis 25.
     */
    private fun setData(eacList: ArrayList<EarlyAccessCard>) {
        val notActiveList= ArrayList<EarlyAccessCard>()
        val activeList= ArrayList<EarlyAccessCard>()
        var maxDis= 0
        eacList.indices.forEach { i->
            if (eacList[i].status.equals("ACTIVE", true))
                activeList.add(eacList[i])
            else
                notActiveList.add(eacList[i])
            if (eacList[i].discount.value>maxDis)
                maxDis= eacList[i].discount.value
        }
        // Both sections are hidden first, so a reload never leaves the previous layout showing.
        binding?.clNotActive?.visibility= View.GONE
        binding?.clActiveCard?.visibility= View.GONE
        if (activeList.isEmpty()) {
            binding?.clNotActive?.visibility= View.VISIBLE
            // With no active cards, every card is in notActiveList, so the percentage is the
            // highest discount among the recommended cards.
            val discButton= "<font color=#292929>Get </font><font color=#A280FF>flat discount upto ${maxDis}%</font><font color=#292929> with<br>the early access card</font>"
            binding?.tvNotActiveDescription?.text= Html.fromHtml(discButton)
        }
        else setActiveCardAdapter(activeList)

        binding?.clRecommended?.visibility= View.GONE
        binding?.cVNonRecommended?.visibility= View.GONE
        // The non-recommended view appears only when every card is ACTIVE.
        if (notActiveList.isEmpty()) binding?.cVNonRecommended?.visibility= View.VISIBLE
        else setRecommendedAdapter(notActiveList)
    }

    private fun setRecommendedAdapter(notActiveList: ArrayList<EarlyAccessCard>) {
        binding?.clRecommended?.visibility= View.VISIBLE
        // When the fragment has no context, the adapter becomes null. The mobile number falls back
        // to an empty string when the profile manager is missing.
        recommendedAdapter= context?.let {
            RecommendedCardsAdapter(
                it,
                profileStorageManager?.mobileNumber ?: "",
                notActiveList
            ) { id-> recommendedClicked(id) }
        }
        binding?.rvRecommended?.adapter= recommendedAdapter
    }

    private fun setActiveCardAdapter(activeList: ArrayList<EarlyAccessCard>) {
        binding?.clActiveCard?.visibility= View.VISIBLE
        activeAdapter= context?.let {
            ActiveCardAdapter(
                it,
                profileStorageManager?.mobileNumber ?: "",
                activeList
            ) { id-> activeClicked(id) }
        }
        binding?.InfiniteBannerView?.adapter= activeAdapter
        // The indicator resets to the first page and is shown only for two or more active cards.
        // For example, one card hides it and three cards show three dots.
        binding?.pageIndicatorView?.setCount(activeList.size)
        binding?.pageIndicatorView?.setSelection(0)
        binding?.pageIndicatorView?.visibility= View.GONE
        if (activeList.size>1) binding?.pageIndicatorView?.visibility= View.VISIBLE
    }

    override fun getApiError(events: Int, error: VolleyError?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering happens here rather than in onStop, so events posted while the fragment is
        // stopped still trigger a reload.
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // Registration survives onStop, so this check prevents a second register call on restart,
        // which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Delivered on the main thread, so the refresh can touch the binding directly. The shimmer is
     * not shown for this background reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EacPurchaseEvent?) {
        getEacData(false)
    }

    override fun didTapOnFilters(type: EacMenu) {
        // Only the HISTORY entry opens a screen, and other EacMenu values are ignored.
        if (type == EacMenu.HISTORY)
            Utility.addReplaceFragment(activity, EarlyAccessPurchaseHistoryFragment(), R.id.frameLayout, true, true)
    }
}
