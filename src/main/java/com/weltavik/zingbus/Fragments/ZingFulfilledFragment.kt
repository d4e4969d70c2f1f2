/*
 * Shows one tab of bus search results and, when a trip row asks for details, fetches that trip's
 * amenities, route stops and cancellation policy before opening one detail sheet. Trip data comes
 * from the activity-scoped TripSearchVM. Each change to it triggers notifyAdapter, which sets
 * banner flags on the adapter, hands it the list and chooses between the list and the empty views.
 * The detail requests run one after another: amenities, then timeline (skipped for GDS trips),
 * then cancellation policy. Each step is started from the previous one's success, error or parse
 * failure, as long as the stored date and pass flag for the last step are present. One progress
 * dialog covers the chain, and one lazily made Volley queue serves every request until onDestroy
 * stops it.
 */
package com.weltavik.zingbus.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.clevertap.android.sdk.isNotNullAndEmpty
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.fragment.AmenitiesBottomSheetFragment
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model.CancellationParser
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model.CancellationResponse
import com.weltavik.zingbus.Model.Amenities
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses
import com.weltavik.zingbus.Model.BookingTrip.BookingTripData
import com.weltavik.zingbus.Model.CityResponse.Cities
import com.weltavik.zingbus.Model.ModifyFiltersEvent
import com.weltavik.zingbus.Model.Timeline
import com.weltavik.zingbus.Model.ZingbusNotFoundEvent
import com.weltavik.zingbus.Model.tripDetailsBottomSheet.TripDetailsBottomSheetResponse
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MixPanelHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.activity.TripSearchActivityV3
import com.weltavik.zingbus.adapter.BookingGetTripAdapterV3
import com.weltavik.zingbus.adapter.FilterShowHideEvent
import com.weltavik.zingbus.databinding.FragmentZingFulfilledBinding
import com.weltavik.zingbus.storage.NotificationStorage
import com.weltavik.zingbus.storage.SelectedBusStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.ZingbusAppStorage
import com.weltavik.zingbus.storage.ZingbusOfferingsStorage
import com.weltavik.zingbus.tripDetailsBottomSheet.TripDetailBottomSheet
import com.weltavik.zingbus.viewmodels.TripSearchVM
import com.weltavik.zingbus.zingFirst.PrimeBannerClicked
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Receives the detail and explore callbacks from BookingGetTripAdapterV3 rows. The request chain
 * below writes into the fields declared here, so each hitAmenities call resets them before it
 * starts.
 */
class ZingFulfilledFragment : Fragment, BookingGetTripAdapterV3.AmenitiesClick {
    /**
     * Full screen size in pixels, read in onViewCreated and used to size the no-trips view; both
     * are 0 if no context is attached.
     */
    var height = 0
    var width = 0
    /**
     * Created in setAdapter; notifyAdapter sets its banner and pass flags before each setList
     * call.
     */
    var adapter: BookingGetTripAdapterV3? = null
    /**
     * Response flags for the three detail requests. Each is reset at the start of the chain and
     * set true only when its request returned usable data, and all three are handed to the detail
     * sheet alongside the lists.
     */
    var isAmenitiesResponse = false
    var isTimelineResponse = false
    var isCancellationResponse = false
    /**
     * Inflated in onCreateView; every access uses safe calls, so code that runs without a view
     * does nothing to the UI.
     */
    var binding: FragmentZingFulfilledBinding? = null
    var hitEventHelper: HitEventHelper =  HitEventHelper()
    var count = 0
    var primeBannerClicked: PrimeBannerClicked? = null
    /**
     * Scoped to the host activity, so the trip list is shared with that activity and its other
     * fragments; it may only be read once the fragment is attached.
     */
    val viewModel: TripSearchVM by activityViewModels()
    /**
     * Shown when hitAmenities or hitWaitingLounge starts, and dismissed by the last response
     * handler of that chain.
     */
    val progressHelper = ZingbusProgressHelper()
    var zingbusAppStorage: ZingbusAppStorage? = null
    /**
     * Trip date from the constructor, used as tripDate for connecting-trip timelines and for the
     * last-minute offer sheet; the cancellation request and free return banner read the date from
     * zingbusAppStorage instead.
     */
    var finalDate: String? = ""
    private val logger = ZingbusLogger()
    /**
     * Created on first use by requestQueue, then stopped and cleared in onDestroy.
     */
    private var sharedQueue: RequestQueue? = null
    var selectedBusStorageManager: SelectedBusStorageManager? = null
    /**
     * Filled by hitAmenities, as timelineList is by hitTimeLine. Both are cleared at the start of
     * each detail chain and passed as these same list objects to the detail sheet.
     */
    val amenitiesArrayList =
        java.util.ArrayList<Amenities>()
    val timelineList = java.util.ArrayList<Timeline>()
    var zingBusData: BookingTripData? = null
    var mixPanelHelper: MixPanelHelper? = null
    var finalFromCitySelected: Cities? = null
    var finalToCitySelected: Cities? = null

    var notificationStorage: NotificationStorage? = null
    var zingFirstStorage: ZingFirstStorage? = null
    /**
     * Used by the framework when it recreates the fragment. The trip data, helpers, date and
     * cities set by the other constructor then stay at their field defaults.
     */
    constructor()
    /**
     * Stores the search context for this tab. The cities and date feed the last-minute offer sheet
     * and the free return banner check, and primeBannerClicked and mixPanelHelper are handed to
     * the adapter.
     */
    constructor(
            zingBusData: BookingTripData?,
            mixPanelHelper: MixPanelHelper?,
            hitEventHelper: HitEventHelper,
            primeBannerClicked: PrimeBannerClicked?,
            finalDate: String?,
            finalFromCitySelected: Cities,
            finalToCitySelected: Cities
    ) {
        this.zingBusData = zingBusData
        this.mixPanelHelper = mixPanelHelper
        this.hitEventHelper = hitEventHelper
        this.primeBannerClicked = primeBannerClicked
        this.finalDate = finalDate
        this.finalFromCitySelected = finalFromCitySelected
        this.finalToCitySelected = finalToCitySelected
    }

    /**
     * Starts the detail chain for one trip by fetching amenities for serviceId and inventoryType.
     * It always moves on to hitTimeLineOrCancellationPolicy, whether the call succeeds, fails or
     * returns JSON that cannot be read.
     */
    override fun hitAmenities(
            serviceId: String,
            inventoryType: String?,
            bookingBuses: BookingBuses,
            finalDate: Long
    ) {
        // Clears all results and flags from any earlier trip so they are not carried into this
        // one.
        timelineList.clear()
        isTimelineResponse = false
        isCancellationResponse = false
        isAmenitiesResponse = false
        amenitiesArrayList.clear()
        // Stays visible until hitCancellationPolicyApi receives a response.
        progressHelper.showProgressDialog(context)
        val queue = requestQueue()
        // The query string is built by plain concatenation; values are appended as they are,
        // without URL encoding.
        val url: String =
            (MyUrls.AMENITIES
                    + "serviceId="
                    + serviceId
                    + "&fromCityId="
                    + ""
                    + "&inventoryType=" + inventoryType
                    )
        val stringRequest = StringRequest(
            Request.Method.GET,
            url,
            Response.Listener { response1 ->
                try {
                    val jsonObject = JSONObject(response1)
                    // A missing statusCode throws JSONException, and the catch below then moves on
                    // with no amenities.
                    val strStatus = jsonObject.getString("statusCode")
                    if (strStatus.equals("ok", ignoreCase = true)) {
                        // Each entry must supply amenityName and imageUrl. If one entry lacks
                        // either, the exception stops the loop and the entries read so far are
                        // kept.
                        val jsonArr = jsonObject.getJSONArray("amenities")
                        for (i in 0 until jsonArr.length()) {
                            val jsonObj = jsonArr.getJSONObject(i)
                            val name = jsonObj.getString("amenityName")
                            val url = jsonObj.getString("imageUrl")
                            val amenities = Amenities()
                            amenities.name = name
                            amenities.imageUrl = url
                            amenitiesArrayList.add(amenities)
                            // Set inside the loop, so an ok response with an empty amenities array
                            // leaves the flag false.
                            isAmenitiesResponse = true
                        }
                    }
                    // The next step also runs when statusCode is not ok, leaving the list empty
                    // and the flag false.
                    hitTimeLineOrCancellationPolicy(bookingBuses)
                } catch (e: JSONException) {
                    hitTimeLineOrCancellationPolicy(bookingBuses)
                }
            },
            Response.ErrorListener {
                hitTimeLineOrCancellationPolicy(bookingBuses)
            })

        // Initial timeout 15 s, one retry, backoff multiplier 1.0. Volley adds timeout times
        // multiplier on each retry, so the retry waits 30 s and a request can take about 45 s
        // before the error listener runs.
        stringRequest.retryPolicy =
            DefaultRetryPolicy(
                15000, 1, 1.0f
            )

        // Only queued here; Volley delivers the listener calls later on the main thread by
        // default.
        queue.add(stringRequest)
    }





    /**
     * Requests lounge details for loungeId; every outcome only dismisses the progress dialog shown
     * at the start.
     */
    override fun hitWaitingLounge(loungeId: String) {
        progressHelper.showProgressDialog(context)
        val queue = requestQueue()
        val url: String = (MyUrls.LOUNGE_DETAILS
                + "loungeId="
                + loungeId);
        val stringRequest = StringRequest(
            Request.Method.GET,
            url,
            Response.Listener { response1 ->
                try {
                    progressHelper.dismissProgressDialog()
                } catch (e: JSONException) {
                    progressHelper.dismissProgressDialog()
                }
            },
            Response.ErrorListener {
                progressHelper.dismissProgressDialog()
            })

        stringRequest.retryPolicy =
            DefaultRetryPolicy(
                15000, 1,
                1.0f
            )

        queue.add(stringRequest)

    }

    /**
     * Shows the trip detail sheet from data the adapter already holds; nothing is fetched here.
     */
    override fun hitWaitingLoungeBottomSheet(
            bottomSheetData: TripDetailsBottomSheetResponse,
            selectedBus: BookingBuses,
            waitingLounge: Boolean
    ) {
        val activity = activity
        // Skips the sheet when the host activity is missing, finishing or destroyed.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // Posting defers the show until the view's message queue runs it, and nothing happens
            // if there is no view. By then the fragment may be detached or its state saved, so
            // both are checked again, because FragmentManager throws IllegalStateException when a
            // dialog is shown after state is saved.
            view?.post {
                if (!isAdded || isStateSaved) {
                    return@post
                }
                val bottomSheet = TripDetailBottomSheet(bottomSheetData, selectedBus, waitingLounge)
                bottomSheet.show(childFragmentManager, "Trip Details")
            }
        }
    }

    /**
     * Second step of the chain. Non-GDS trips fetch the timeline, which then calls the
     * cancellation step. GDS trips go straight to cancellation, so their timeline list stays empty
     * and isTimelineResponse stays false.
     */
    private fun hitTimeLineOrCancellationPolicy(bookingBuses: BookingBuses) {
        timelineList.clear()
        isTimelineResponse = false
        isCancellationResponse = false
        if (!bookingBuses.isGdsTrip) {
            val fromCityId: String = bookingBuses.fromCityId
            val toCityId: String = bookingBuses.toCityId
            hitTimeLine(fromCityId, toCityId, bookingBuses)
        } else {
            // The cancellation request needs both the stored trip date and the pass flag; if
            // either is null, no request is sent and the chain stops here.
            zingbusAppStorage?.finalDate?.let { zingFirstStorage?.isZingpassActive?.let { it1 -> hitCancellationPolicyApi(it, it1,bookingBuses) } }
        }
    }

    /**
     * Fetches the trip's stop list and keeps the active stops from origin to destination. It then
     * moves on to the cancellation policy after success, a parse failure or a network error alike.
     */
    fun hitTimeLine(from: String, to: String, bookingBuses: BookingBuses) {
        isTimelineResponse = false
        timelineList.clear()
        var url: String? =
            MyUrls.GET_TIMELINE + "&fromCityId=" + from + "&toCityId=" + to + "&tripId=" + bookingBuses.id
        // Connecting trips also send csid and a trip date; the date is this fragment's finalDate
        // field, not the stored date.
        if (bookingBuses.isCoreConnectingTrip || bookingBuses.isGdsConnectingTrip) {
            url =
                (url + "&csid=" + bookingBuses.csid
                        + "&tripDate=" + finalDate)
        }

        val queue = requestQueue()
        val stringRequest = StringRequest(
            Request.Method.GET,
            url,
            Response.Listener { response1 ->
                try {
                    val jsonObject = JSONObject(response1)
                    val strStatus = jsonObject.getString("statusCode")
                    if (strStatus.equals("ok", ignoreCase = true)) {
                        // data is read as a string and parsed again, which accepts both a JSON
                        // array value and a string holding array text.
                        val jsonArray = JSONArray(jsonObject.getString("data"))
                        if (jsonArray.length() > 0) {
                            // Collects the active stops from the origin city up to and including the destination city
                            var isFrom = false
                            // isTo becomes true at the first active destination row and stays
                            // true, which keeps later rows out of the intermediate branch.
                            var isTo = false
                            for (i in 0 until jsonArray.length()) {
                                // Rows whose status is not ACTIVE are skipped entirely and do not
                                // change isFrom or isTo.
                                val isactive = jsonArray.getJSONObject(i).getString("status")
                                if (isactive.equals("ACTIVE", ignoreCase = true)) {
                                    // City ids are compared case-insensitively. The origin row
                                    // itself is collected below because isFrom is set before the
                                    // checks at the end of the loop body.
                                    val isFromMatch = jsonArray.getJSONObject(i)
                                        .getJSONObject("station").getString("cityId")
                                        .equals(from, ignoreCase = true)
                                    if (isFromMatch) {
                                        isFrom = true
                                    }
                                    val isToMatch2 = jsonArray.getJSONObject(i)
                                        .getJSONObject("station").getString("cityId")
                                        .equals(to, ignoreCase = true)
                                    if (isToMatch2) {
                                        isTo = true
                                    }
                                    val isToMatch3 = jsonArray.getJSONObject(i)
                                        .getJSONObject("station").getString("cityId")
                                        .equals(to, ignoreCase = true)
                                    // The destination row is added whether or not the origin was
                                    // seen. Example: active stops A, B, C, D with origin A and
                                    // destination C give A and B from the intermediate branch
                                    // further down and C from this branch, while D is skipped
                                    // because isTo is already true.
                                    if (isToMatch3) {
                                        val timeline = Timeline()
                                        timeline.millisFromStart =
                                            jsonArray.getJSONObject(i).getLong("stationTime")
                                        timeline.name = jsonArray.getJSONObject(i)
                                            .getJSONObject("station").getString("name")
                                        timeline.address = ""
                                        timeline.timeline_address = ""
                                        // Both checks are needed because org.json getString
                                        // returns the text null for a JSON null, which would
                                        // otherwise become the address.
                                        if (jsonArray.getJSONObject(i)
                                                .getJSONObject("station")
                                                .has("address")
                                            && !jsonArray.getJSONObject(
                                                i
                                            ).getJSONObject("station")
                                                .isNull("address")
                                        ) {
                                            timeline.address = jsonArray.getJSONObject(i)
                                                .getJSONObject("station").getString("address")
                                            timeline.timeline_address =
                                                jsonArray.getJSONObject(i)
                                                    .getJSONObject("station").getString("address")
                                        }
                                        timeline.cityId = jsonArray.getJSONObject(i)
                                            .getJSONObject("station").getString("cityId")
                                        timeline.stationId = jsonArray.getJSONObject(i)
                                            .getJSONObject("station").getString("_id")
                                        timeline.type = jsonArray.getJSONObject(i)
                                            .getJSONObject("station").getString("type")
                                        // name, cityId, _id, type, lat and lng are required. A
                                        // missing one throws and ends parsing; the stops collected
                                        // so far are kept, and isTimelineResponse stays false.
                                        timeline.lat = jsonArray.getJSONObject(i)
                                            .getJSONObject("station").getDouble("lat")
                                        timeline.lng = jsonArray.getJSONObject(i)
                                            .getJSONObject("station").getDouble("lng")
                                        // Optional fields: isChangePoint defaults to false, while
                                        // a missing layoverTime or station image leaves the
                                        // Timeline default.
                                        if (jsonArray.getJSONObject(i).has("isChangePoint")) {
                                            timeline.isChangePoint =
                                                jsonArray.getJSONObject(i)
                                                    .getBoolean("isChangePoint")
                                        } else {
                                            timeline.isChangePoint = false
                                        }
                                        if (jsonArray.getJSONObject(i).has("layoverTime")) {
                                            timeline.layoverTime =
                                                jsonArray.getJSONObject(i).getLong("layoverTime")
                                        }
                                        if (jsonArray.getJSONObject(i)
                                                .getJSONObject("station")
                                                .has("stationImageopposite")
                                        ) {
                                            timeline.stationImageopposite =
                                                jsonArray.getJSONObject(i)
                                                    .getJSONObject("station")
                                                    .getString("stationImageopposite")
                                        }
                                        if (jsonArray.getJSONObject(i)
                                                .getJSONObject("station")
                                                .has("stationImagemain")
                                        ) {
                                            timeline.stationImagemain = jsonArray.getJSONObject(i)
                                                .getJSONObject("station")
                                                .getString("stationImagemain")
                                        }
                                        timelineList.add(timeline)
                                        isTo = true
                                    }
                                    // Intermediate stops: from the origin row on, every active row
                                    // is added until the destination has been seen.
                                    if (isFrom && !isTo) {
                                        val timeline = Timeline()
                                        timeline.millisFromStart =
                                            jsonArray.getJSONObject(i).getLong("stationTime")
                                        timeline.name = jsonArray.getJSONObject(i)
                                            .getJSONObject("station").getString("name")
                                        timeline.address = ""
                                        timeline.timeline_address = ""
                                        if (jsonArray.getJSONObject(i)
                                                .getJSONObject("station")
                                                .has("address")
                                            && !jsonArray.getJSONObject(
                                                i
                                            ).getJSONObject("station")
                                                .isNull("address")
                                        ) {
                                            timeline.address = jsonArray.getJSONObject(i)
                                                .getJSONObject("station").getString("address")
                                            timeline.timeline_address =
                                                jsonArray.getJSONObject(i)
                                                    .getJSONObject("station").getString("address")
                                        }
                                        timeline.cityId = jsonArray.getJSONObject(i)
                                            .getJSONObject("station").getString("cityId")
                                        timeline.stationId = jsonArray.getJSONObject(i)
                                            .getJSONObject("station").getString("_id")
                                        timeline.type = jsonArray.getJSONObject(i)
                                            .getJSONObject("station").getString("type")
                                        timeline.lat = jsonArray.getJSONObject(i)
                                            .getJSONObject("station").getDouble("lat")
                                        timeline.lng = jsonArray.getJSONObject(i)
                                            .getJSONObject("station").getDouble("lng")
                                        if (jsonArray.getJSONObject(i).has("isChangePoint")) {
                                            timeline.isChangePoint =
                                                jsonArray.getJSONObject(i)
                                                    .getBoolean("isChangePoint")
                                        } else {
                                            timeline.isChangePoint = false
                                        }
                                        if (jsonArray.getJSONObject(i).has("layoverTime")) {
                                            timeline.layoverTime =
                                                jsonArray.getJSONObject(i).getLong("layoverTime")
                                        }
                                        if (jsonArray.getJSONObject(i)
                                                .getJSONObject("station")
                                                .has("stationImageopposite")
                                        ) {
                                            timeline.stationImageopposite =
                                                jsonArray.getJSONObject(i)
                                                    .getJSONObject("station")
                                                    .getString("stationImageopposite")
                                        }
                                        if (jsonArray.getJSONObject(i)
                                                .getJSONObject("station")
                                                .has("stationImagemain")
                                        ) {
                                            timeline.stationImagemain = jsonArray.getJSONObject(i)
                                                .getJSONObject("station")
                                                .getString("stationImagemain")
                                        }
                                        timelineList.add(timeline)
                                    }
                                }
                            }
                        }
                    }
                    // Reached after any response that parsed, including a non-ok status, so the
                    // flag can be true with an empty list.
                    isTimelineResponse = true
                    // Continues the chain. The same call is repeated in the catch and error
                    // branches so that a failed timeline still reaches the cancellation step,
                    // which dismisses the dialog.
                    zingbusAppStorage?.finalDate?.let { zingFirstStorage?.isZingpassActive?.let { it1 -> hitCancellationPolicyApi(it,it1,bookingBuses) } }
                } catch (e: Throwable) {
                    logger.errorLog(e.message)
                    zingbusAppStorage?.finalDate?.let { zingFirstStorage?.isZingpassActive?.let { it1 -> hitCancellationPolicyApi(it,it1,bookingBuses) } }
                }
            },
            Response.ErrorListener {
                zingbusAppStorage?.finalDate?.let { zingFirstStorage?.isZingpassActive?.let { it1 -> hitCancellationPolicyApi(it,it1,bookingBuses) } }
            })

        stringRequest.retryPolicy =
            DefaultRetryPolicy(
                15000, 1, 1.0f
            )

        queue.add(stringRequest)
    }

    /**
     * Last step of the chain: fetches the cancellation policy and, on an ok status, opens the
     * detail sheet with everything collected. On a network error or a non-ok status only the
     * progress dialog is dismissed and no sheet appears; a parse failure is logged and also opens
     * no sheet.
     */
    private fun hitCancellationPolicyApi(finalDate1: String, isZingpass: Boolean, bookingBuses: BookingBuses) {
        isCancellationResponse = false

        // GDS trips switch the inventory type; all other trips keep the default literal.
        var inventoryTypeCp = "ZINGBUS"

        if (bookingBuses.isGdsTrip) {
            inventoryTypeCp = "GDS"
        }

        // Without an attached context no queue is obtained and the request is never sent.
        val queue: RequestQueue? = context?.let { requestQueue() }
        val stringRequest = StringRequest(
            Request.Method.GET,
            (MyUrls.TRIP_CANCELLATION_POLICY + "serviceId=" + bookingBuses.serviceId + "&fromCityId=" + bookingBuses.fromCityId + "&toCityId=" + bookingBuses.toCityId + "&tripDate=" + finalDate1 + "&inventoryType=" + inventoryTypeCp + "&isZingPrimeUser=" + isZingpass
                    + "&gdsName=" + bookingBuses.gdsType),
            Response.Listener { response: String? ->
                try {
                    // Dismissed before parsing, so a failed parse cannot leave the dialog on
                    // screen.
                    progressHelper.dismissProgressDialog()
                    val jsonObject = JSONObject(response!!)
                    val strStatus = jsonObject.getString("statusCode")
                    if (strStatus.equals("ok", ignoreCase = true)) {
                        // A response without policy or cancellationPolicyComparison throws here;
                        // the error is logged and no sheet opens.
                        val cancellationPolicy =
                            jsonObject.getJSONObject("policy").getJSONObject("cancellationPolicyComparison")
                        val isPrimeComparision = cancellationPolicy.isNotNullAndEmpty()
                        // Set as soon as the comparison object is found, before the full policy is
                        // parsed.
                        isCancellationResponse = true


                        // Parses from the whole response object, with the comparison flag passed
                        // along.
                        val cancellationPolicyResp =
                            CancellationParser.parseCancellationPolicy(jsonObject, isPrimeComparision)


                        // Passes the shared lists and flags as they stand, so the amenities and
                        // timeline sections hold whatever the earlier steps managed to load.
                        openAmenitiesTimeline(amenitiesArrayList, timelineList, cancellationPolicyResp,bookingBuses,isPrimeComparision,isZingpass)


                    }
                } catch (e: Throwable) {
                    logger.errorLog(e.message)

                }
            },
            Response.ErrorListener { error: VolleyError? ->
                progressHelper.dismissProgressDialog()

            })
        stringRequest.retryPolicy = DefaultRetryPolicy(
            15000,
            1,
            1f
        )
        queue?.add(stringRequest)
    }

    /**
     * Creates one Volley queue on first use and reuses it for every request; after onDestroy
     * clears it, a later call builds a new one. It needs a context, so callers must be attached.
     */
    private fun requestQueue(): RequestQueue {
        return sharedQueue ?: Volley.newRequestQueue(context).also { sharedQueue = it }
    }

    /**
     * Builds the detail sheet from the three results and their flags and shows it on the child
     * fragment manager, which ties it to this fragment's lifecycle.
     */
    private fun openAmenitiesTimeline(
            amenitiesArrayList: java.util.ArrayList<Amenities>,
            timelineList: java.util.ArrayList<Timeline>,
            cancellationPolicyResp: CancellationResponse,
            bookingBuses: BookingBuses,
            isPrimeComparision: Boolean,
            isZingpass: Boolean
    ) {
        val bottomSheet = AmenitiesBottomSheetFragment(amenitiesArrayList, timelineList, cancellationPolicyResp,bookingBuses,isAmenitiesResponse,isTimelineResponse,isCancellationResponse,true,isPrimeComparision,isZingpass)
        bottomSheet.show(childFragmentManager, "TAG")
    }

    /**
     * Creates the adapter with an empty list; rows arrive later through setList in notifyAdapter.
     * This fragment is passed as the listener that receives hitAmenities and the other row
     * callbacks.
     */
    private fun setAdapter() {
        val listcal: ArrayList<BookingBuses?> = ArrayList()

        adapter = BookingGetTripAdapterV3(activity, listcal, mixPanelHelper, this,
                selectedBusStorageManager,
                notificationStorage,primeBannerClicked,false,false,0,false,false)
        binding?.llResultTrips?.adapter = adapter
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentZingFulfilledBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The storage helpers are created here, not in the constructor, so the detail chain and
        // notifyAdapter see null storage fields until the view exists.
        val pref = SharedPreferencesManager.getInstance(activity)
        zingbusAppStorage = ZingbusAppStorage()
        zingFirstStorage = ZingFirstStorage()
        notificationStorage = NotificationStorage()
        selectedBusStorageManager = SelectedBusStorageManager(activity, pref)
        // Both result views start hidden; notifyAdapter or a ZingbusNotFoundEvent decides which
        // one shows.
        binding?.llResultTrips?.visibility = View.INVISIBLE
        binding?.noTripsAvailable?.visibility = View.INVISIBLE

        // For a new user with the last-minute coupon on, records the first search time once. A
        // stored 0 means no time was saved yet, and a null value skips the write.
        if(zingbusAppStorage?.isCouponVisibleLastMinute == true){
            if(zingbusAppStorage?.isNewUser == true){
                zingbusAppStorage?.firstSearchDate?.let {
                    if (it == 0L){
                        zingbusAppStorage?.storeFirstSearchDate(System.currentTimeMillis())
                    }
                }
            }
        }

        // Assumes the host is TripSearchActivityV3, because any other host makes the cast throw.
        // Sets currentTab, then switches the pager to page 1 without animation.
        binding?.exploreBusBtn?.setOnClickListener {
            (activity as TripSearchActivityV3).currentTab = 2
            (activity as TripSearchActivityV3).vp.setCurrentItem(1, false) }
        // Sizes the no-trips view to the full screen in pixels; with no context both values are 0.
        width = context?.resources?.displayMetrics?.widthPixels ?: 0
        height = context?.resources?.displayMetrics?.heightPixels ?: 0
        val layoutParams =
            ViewGroup.LayoutParams(width, height)
        binding?.noTripsAvailable?.layoutParams = layoutParams
        setAdapter()
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. LiveData
        // also delivers an already set value right away, so existing results are shown as soon as
        // the view is created.
        viewModel.zingBusData.observe(viewLifecycleOwner) { notifyAdapter() }

        // Both buttons only post a ModifyFiltersEvent with this tab's source tag and the action;
        // the subscriber decides what happens.
        binding?.tvModify?.setOnClickListener {
            EventBus.getDefault().post(ModifyFiltersEvent("zingbus", "modify"))
        }

        binding?.tvClear?.setOnClickListener {
            EventBus.getDefault().post(ModifyFiltersEvent("zingbus", "clear"))
        }
    }

    /**
     * Moves the pager to page 1 and sends a click event with the view source, an explore flag and
     * the booking count, which is sent as a string.
     */
    override fun onExploreClick() {
        // A separate storage instance, not the field, is used only to read the booking count.
        val zingbusAppStorage = ZingbusAppStorage()
        (activity as TripSearchActivityV3).vp.setCurrentItem(1, false)
        // Replaces the helper passed in the constructor with a new one before sending.
        hitEventHelper = HitEventHelper()
        var eventMaster = EventMaster()
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), HitEventHelper.getTripSelectionScreen())
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getClickedExplore(), "true")
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "booking_count", "" + zingbusAppStorage.bookingCount)
        hitEventHelper.hitEvent("Partner Buses Click", eventMaster)
    }

    override fun onResume() {
        super.onResume()
        // Forces a new layout pass each time the fragment returns to the foreground.
        binding?.root?.requestLayout()
    }

    override fun onButtonClick(isScroll: Boolean) {

    }

    /**
     * Registers on start but unregisters only in onDestroy, so events also arrive while the
     * fragment is stopped. The isRegistered check prevents a second register after a restart,
     * which EventBus would reject with an exception.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Stops the queue's dispatchers; setting it to null lets requestQueue build a new queue if
        // a callback runs later.
        sharedQueue?.stop()
        sharedQueue = null
    }

    // No state is saved for this fragment; the default implementation is not called
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Runs on the main thread. Shows the no-trips view only when the shared trip list is null or
     * empty, and otherwise does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ZingbusNotFoundEvent?) {
        if (viewModel.zingBusData.value?.data == null || viewModel.zingBusData.value?.data?.size == 0) {
            binding?.noTripsAvailable?.visibility = View.VISIBLE
            binding?.llResultTrips?.visibility = View.INVISIBLE
        }
    }

    /**
     * Recomputes the adapter flags from the current trip list, then hands the list over and picks
     * which view to show. Exceptions not caught by the inner blocks end the method early and are
     * only logged.
     */
    fun notifyAdapter() {
        try {
            // Pass and last-minute offer flags depend only on buses whose lobTag is PLUS, compared
            // case-insensitively.
            val proBookingBuses = viewModel.zingBusData.value?.data?.filter { it?.lobTag.equals("PLUS", ignoreCase = true) }

            if ((proBookingBuses?.size ?: 0) > 0) {
                var showRoutePass = false
                var showEac = false
                // The route pass flag turns true if any PLUS bus has the pass applied or is
                // eligible, and the early access flag turns true if any PLUS bus is marked
                // applicable; each is reset to false when none qualifies. With no PLUS buses, both
                // keep their earlier values and only the last-minute banner is turned off.
                for (i in 0 until (proBookingBuses?.size ?: 0)) {
                    if (proBookingBuses?.get(i)?.isLoyaltyPassAppliedOnTrip == true || proBookingBuses?.get(i)?.isLoyaltyPassEligibleForTrip == true) {
                        showRoutePass = true
                        adapter?.isShowRoutePass = true
                    }

                    if (proBookingBuses?.get(i)?.isEarlyAccessCardApplicableOnTrip == true) {
                        showEac = true
                        adapter?.isEac = true
                    }
                }

                if (!showRoutePass) {
                    adapter?.isShowRoutePass = false
                }

                if (!showEac) {
                    adapter?.isEac = false
                }

                // A stored first search time of 0 means none was recorded, and the offer state is
                // left as it is.
                val firstSearchDate = ZingbusAppStorage().firstSearchDate
                if(firstSearchDate == 0L){
                }else {
                    if(zingbusAppStorage?.isCouponVisibleLastMinute == true){
                        if(zingbusAppStorage?.isNewUser == true){
                            try {
                                // timerTimeLastMinute is treated as a number of hours. A missing
                                // value gives 0, which makes the deadline equal to the first
                                // search time.
                                val timerTime = zingbusAppStorage?.timerTimeLastMinute?.toInt() ?: 0
                                val firstSearchDateTime = Date(firstSearchDate)
                                // java.util.Date rolls hours past 23 into the next day. Example: a
                                // first search at 22:00 with a 6-hour timer gives a deadline of
                                // 04:00 the next day.
                                firstSearchDateTime.setHours(firstSearchDateTime.getHours() + timerTime)
                                val diff = Date().before(firstSearchDateTime)

                                if(diff == true) {
                                    val offerResponse = ZingbusAppStorage().limitedTimeDealsResponse
                                    try {
                                        // The offer only shows when a deals response is stored.
                                        if (offerResponse.isNullOrBlank()) {

                                        } else {
                                            adapter?.showLastMinuteOfferBanner = true
                                            // Within the timer window the sheet shows once per
                                            // user, guarded by the stored popup flag, while the
                                            // banner flag is set on every refresh.
                                            if(zingbusAppStorage?.isNewUserOfferPopupShow != true) {
                                                // The sheet is only built when both city values and
                                                // the trip date are non-null. Otherwise only the
                                                // banner shows, and the popup flag is still stored.
                                                val lastMinuteBottomSheet = finalFromCitySelected?.value?.let {
                                                    finalToCitySelected?.value?.let { it1 ->
                                                        finalDate?.let { it2 ->
                                                            LastMinuteOfferBottomSheet(
                                                                it,
                                                                it1, it2
                                                            )
                                                        }
                                                    }
                                                }
                                                val activity = activity
                                                activity?.let {
                                                    // Shown on the activity's fragment manager rather
                                                    // than this fragment's, so it is not tied to this
                                                    // tab's lifecycle.
                                                    lastMinuteBottomSheet?.show(
                                                        it.supportFragmentManager,
                                                        "LastMinuteOfferBottomSheet"
                                                    )
                                                }
                                                zingbusAppStorage?.storeIsNewUserOfferPopupShow(true)
                                            }
                                        }
                                    } catch (e: Exception) {
                                        logger.errorLog(e.message)
                                    }
                                } else{
                                    // After the timer has run out, the offer restarts once more
                                    // than 24 hours have passed since the first search. Example: a
                                    // first search at 10:00 and a refresh at 11:00 the next day
                                    // resets the first search time to now, opening a new timer
                                    // window. Between the deadline and the 24-hour mark nothing
                                    // changes, and the banner flag keeps its earlier value.
                                    val firstSearchDate = Date(firstSearchDate)
                                    val currentSearchDate = Date()
                                    firstSearchDate.setHours(firstSearchDate.getHours() + 24)
                                    val diffNew = currentSearchDate.after(firstSearchDate)
                                    if(diffNew ==true){
                                        val offerResponse = ZingbusAppStorage().limitedTimeDealsResponse
                                        try {
                                            if (offerResponse.isNullOrBlank()) {

                                            } else {
                                                zingbusAppStorage?.storeFirstSearchDate(System.currentTimeMillis())
                                                adapter?.showLastMinuteOfferBanner = true
                                                // Here the sheet is shown without checking the popup
                                                // flag, so each restart shows it again.
                                                val lastMinuteBottomSheet = finalFromCitySelected?.value?.let {
                                                    finalToCitySelected?.value?.let { it1 ->
                                                        finalDate?.let { it2 ->
                                                            LastMinuteOfferBottomSheet(
                                                                it,
                                                                it1, it2
                                                            )
                                                        }
                                                    }
                                                }
                                                val activity = activity
                                                activity?.let {
                                                    lastMinuteBottomSheet?.show(
                                                        it.supportFragmentManager,
                                                        "LastMinuteOfferBottomSheet"
                                                    )
                                                }
                                                zingbusAppStorage?.storeIsNewUserOfferPopupShow(true)
                                            }
                                        } catch (e: Exception) {
                                            logger.errorLog(e.message)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                logger.errorLog(e.message)
                            }
                        }
                    }
                }

            } else {
                adapter?.showLastMinuteOfferBanner = false
            }

            try {
                // Free return banner: shown only when the from-to city pair is listed and the
                // stored trip date falls within the banner's date range; a null banner turns it
                // off.
                val freeReturnTicketBannerData = ZingbusOfferingsStorage().freeReturnTicketBanner
                if(freeReturnTicketBannerData != null && !freeReturnTicketBannerData.equals("")){
                    val citiesList = freeReturnTicketBannerData.citiesList
                    // The key is the two city _id values joined by a hyphen; for example, ids 12
                    // and 34 give 12-34, which must equal a list entry exactly.
                    val cityCombo = "${finalFromCitySelected?._id}-${finalToCitySelected?._id}"
                    val cityMatch = citiesList.filter { it == cityCombo }
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                    // The stored date is read as yyyy-MM-dd at midnight and moved to 00:05, so a
                    // trip on the first day of the range is strictly after its 00:00 start. If
                    // parsing fails, the catch logs it and the banner flag keeps its earlier
                    // value.
                    val dateSelected = simpleDateFormat.parse(zingbusAppStorage?.finalDate?:"")
                    dateSelected.setMinutes(5)
                    // Only hour and minute are changed, so the range runs from 00:00 on the start
                    // day to 23:59 on the end day, and the seconds of the original values are
                    // kept.
                    val fromDateBanner = Date(freeReturnTicketBannerData.fromDate)
                    fromDateBanner.setMinutes(0)
                    fromDateBanner.setHours(0)
                    val toDateBanner = Date(freeReturnTicketBannerData.toDate)
                    toDateBanner.setMinutes(59)
                    toDateBanner.setHours(23)
                    if(dateSelected.after(fromDateBanner) && dateSelected.before(toDateBanner) && cityMatch.size>0){
                        adapter?.showFreeReturnTicketBanner = true
                    }else{
                        adapter?.showFreeReturnTicketBanner = false
                    }
                }else{
                    adapter?.showFreeReturnTicketBanner = false
                }
            }catch (ex:Throwable){
                logger.errorLog(ex.message)
            }

            // Counts the Maxx buses at the head of the list and stops at the first other bus; for
            // Maxx, Maxx, regular, Maxx the count is 2. The adapter receives this count together
            // with the list.
            var count: Int
            count = 0
            if ((viewModel.zingBusData.value?.data?.size ?: 0) > 0) {
                for (i in 0 until (viewModel.zingBusData.value?.data?.size ?: 0)) {
                    if (viewModel.zingBusData.value?.data?.get(i)?.isMaxxService == true)
                        count += 1
                    else break
                }
            }
            val listcal = viewModel.zingBusData.value?.data
            adapter?.setList(listcal, count)

            // With trips, the list shows and FilterShowHideEvent(true) is posted. Without trips,
            // an active filter shows the no-filter-match view; otherwise the filter controls are
            // hidden by event, and showing the no-trips view is left to ZingbusNotFoundEvent.
            if ((viewModel.zingBusData.value?.data?.size ?: 0) > 0) {
                binding?.noTripsAvailable?.visibility = View.INVISIBLE
                binding?.llResultTrips?.visibility = View.VISIBLE
                EventBus.getDefault().post(FilterShowHideEvent(true))
                binding?.noFilterTripAvailable?.visibility = View.INVISIBLE
            }else {

                // The cast requires TripSearchActivityV3 as host; if it fails, the outer catch
                // logs the error.
                if((activity as TripSearchActivityV3).isZingbusFilterApplied){
                    binding?.noTripsAvailable?.visibility = View.INVISIBLE
                    binding?.llResultTrips?.visibility = View.GONE
                    binding?.noFilterTripAvailable?.visibility = View.VISIBLE
                }else{
                    binding?.noFilterTripAvailable?.visibility = View.INVISIBLE
                    EventBus.getDefault().post(FilterShowHideEvent(false))
                }
            }

        } catch (ex: Throwable) {
            logger.errorLog(ex.message)
        }
    }
}
