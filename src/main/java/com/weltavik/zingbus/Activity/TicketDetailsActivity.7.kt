package com.weltavik.zingbus.activity

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.weltavik.zingbus.Fragments.cancelSeatBottomSheet.BookingCancelledBottomSheetFragment
import com.weltavik.zingbus.Fragments.cancelSeatBottomSheet.CancelReasonBottomSheetFragment
import com.weltavik.zingbus.Fragments.cancelSeatBottomSheet.SelectSeatToCancelBottomSheetFragment
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.fragment.AmenitiesBottomSheetFragment
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model.CancellationResponse
import com.weltavik.zingbus.Model.BookingConfirmedEvent
import com.weltavik.zingbus.Model.BookingObject
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses
import com.weltavik.zingbus.Model.BookingUpdateEvent
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.api.controller.ZingbusApiController
import com.weltavik.zingbus.interfaces.FreeReturnCodeBookAgainInterface
import com.weltavik.zingbus.storage.ZingbusAppStorage
import com.weltavik.zingbus.ticketPage.manager.CanNotCancelDialog
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * Booking details screen. It is the callback target for API responses, seat-selection cancel
 * clicks and cancel-reason picks, and posts a BookingUpdateEvent after a successful cancellation.
 */
class TicketDetailsActivity : AppCompatActivity(), ApiResponse,
    FreeReturnCodeBookAgainInterface,
    SelectSeatToCancelBottomSheetFragment.CancelClicked,
    CancelReasonBottomSheetFragment.CancelReasonBottomSheetListener {

    // ✅ Logger
    private val logger = ZingbusLogger()

    private var bookingObject: BookingObject = BookingObject()

    private var bookingType: BookingType? = null
    private var zingbusApiController: ZingbusApiController? = null
    private var zingbusAppStorage: ZingbusAppStorage? = null
    private var zingbusProgressHelper: ZingbusProgressHelper? = null
    private var isAfterBookingCallNeed: Boolean = true
    private var hitEventHelper: HitEventHelper? = null
    private var bookingCollection = ""

    enum class BookingType {
        ZINGBUS,
        GDS,
        MARKETPLACE
    }

    private fun hitEvents(eventName: String?, cancellationEvent: Boolean) {
        var eventMaster: EventMaster? = EventMaster()

        // The view-from key is added for both kinds of event.
        eventMaster = addKeyToEventMaster(
            eventMaster,
            hitEventHelper,
            HitEventHelper.getViewFrom(),
            "Booking details Screen"
        )
        // Non-cancellation events carry only service type and cities. Cancellation events add
        // booking, trip and price keys.
        if (!cancellationEvent) {
            eventMaster = addKeyToEventMaster(
                eventMaster,
                hitEventHelper,
                "service_type",
                bookingCollection
            )
            eventMaster = bookingObject.boardingPoint?.city?.let {
                addKeyToEventMaster(
                    eventMaster,
                    hitEventHelper,
                    "from_city",
                    it
                )
            }
            eventMaster = bookingObject.dropPoint?.city?.let {
                addKeyToEventMaster(
                    eventMaster,
                    hitEventHelper,
                    "to_city",
                    it
                )
            }
        } else {
            eventMaster = bookingObject.bookingCode?.let {
                addKeyToEventMaster(
                    eventMaster,
                    hitEventHelper,
                    "pnr",
                    it
                )
            }
            eventMaster = bookingObject.boardingPoint?.city?.let {
                addKeyToEventMaster(
                    eventMaster,
                    hitEventHelper,
                    "from_city",
                    it
                )
            }
            eventMaster = bookingObject.dropPoint?.city?.let {
                addKeyToEventMaster(
                    eventMaster,
                    hitEventHelper,
                    "to_city",
                    it
                )
            }
            eventMaster = bookingObject.serviceName?.let {
                addKeyToEventMaster(
                    eventMaster,
                    hitEventHelper,
                    "to_city",
                    it
                )
            }
            eventMaster = bookingObject.tripDate?.let {
                addKeyToEventMaster(
                    eventMaster,
                    hitEventHelper,
                    "trip_date",
                    it
                )
            }
            eventMaster = bookingObject.busType?.name?.let {
                addKeyToEventMaster(
                    eventMaster, hitEventHelper,
                    "vehicle_type", it
                )
            }
            eventMaster = bookingObject.boardingPoint?.name
                ?.let {
                    addKeyToEventMaster(
                        eventMaster,
                        hitEventHelper,
                        "boarding_point", it
                    )
                }
            eventMaster = bookingObject.dropPoint?.name
                ?.let {
                    addKeyToEventMaster(
                        eventMaster,
                        hitEventHelper,
                        "drop_point", it
                    )
                }
            eventMaster = bookingObject.price?.let {
                addKeyToEventMaster(
                    eventMaster,
                    hitEventHelper,
                    "booking_amount",
                    it.paidAmount.toString()
                )
            }
            eventMaster = bookingObject.price?.let {
                addKeyToEventMaster(
                    eventMaster,
                    hitEventHelper,
                    "paid_amount",
                    it.paidAmount.toString()
                )
            }
            eventMaster = bookingObject.price?.let {
                addKeyToEventMaster(
                    eventMaster, hitEventHelper,
                    "zingcash_amount", it.zingCashDiscount.toString()
                )
            }
            eventMaster = addKeyToEventMaster(
                eventMaster,
                hitEventHelper,
                "service_type",
                bookingCollection
            )
        }

        hitEventHelper?.hitEvent(eventName, eventMaster)
    }

    /**
     * Returns null whenever eventHelper is null.
     */
    private fun addKeyToEventMaster(
        eventMaster: EventMaster?,
        eventHelper: HitEventHelper?,
        key: String,
        value: String
    ): EventMaster? {
        return eventHelper?.addKeyForEvents(eventMaster, key, value)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: BookingConfirmedEvent) {
        // Delivered on the main thread. The status fetch runs only while isAfterBookingCallNeed is
        // true.
        if (isAfterBookingCallNeed) {
            fetchAfterPaymentStatus()
        }
    }


    private fun getBookingCount() {
        zingbusProgressHelper?.showProgressDialog(this)

        // Created on first use, with this activity acting as both the context and the ApiResponse
        // receiver.
        if (zingbusApiController == null) zingbusApiController =
            ZingbusApiController(this, this)
        // No request is sent when storage is null. The progress dialog above is shown either way.
        zingbusAppStorage?.let { zingbusAppStorage ->
            zingbusApiController?.getBookingCount(
                zingbusAppStorage.token
            )
        }

    }

    private fun openCancellationBottomSheet(
        cancellationPolicyResp: CancellationResponse,
        startTimeInMillscity: Long,
        isZingbus: Boolean,
    ) {
        val buses = BookingBuses()
        // Only the start time is set; every other BookingBuses field keeps its default.
        buses.startTimeInMillscity = startTimeInMillscity
        val fragmentAmen = AmenitiesBottomSheetFragment(
            null, null, cancellationPolicyResp,
            buses, false, false,
            true, isZingbus, isCpScreen = false,
            isFromBookingScreen = false
        )
        fragmentAmen.show(supportFragmentManager, "TAG")
    }

    override fun bookAgain() {
        goToSearch()
    }

    override fun cancelTicket(reason: String, refundAmount: Int, seatsToCancel: List<String>?) {

        // Fired before the seat list is checked, so it is logged even when the toast below rejects
        // the request.
        hitEvents("Booking Cancel Clicked", true)

        // Anything thrown outside the inner try is only written to the log; the user sees nothing.
        runCatching {
            zingbusProgressHelper?.showProgressDialog(this)
            // A null list and an empty list get the same toast and dismiss the progress dialog.
            if (seatsToCancel != null) {
                if (seatsToCancel.isNotEmpty()) {
                    try {
                        val cancellationDetailsJsonObject = JSONObject()
                        cancellationDetailsJsonObject.put("bookingCode", bookingObject.bookingCode)
                        // When the station-change flag is set, the body carries isFmcBooking and
                        // forces isGdsBooking to false. Otherwise it carries the booking's own GDS
                        // flag.
                        if (bookingObject.isChangeStationAvailable) {
                            cancellationDetailsJsonObject.put(
                                "isFmcBooking",
                                bookingObject.isChangeStationAvailable
                            )
                            cancellationDetailsJsonObject.put("isGdsBooking", false)
                        } else {
                            cancellationDetailsJsonObject.put(
                                "isGdsBooking",
                                bookingObject.isGdsBooking
                            )
                        }
                        // The API expects the reason as a one-element array, for example ["Plans
                        // changed"].
                        val cancelResonArrList = ArrayList<String>()
                        cancelResonArrList.add(reason)
                        cancellationDetailsJsonObject.put(
                            "bookingCancellationReason", JSONArray(
                                cancelResonArrList
                            )
                        )
                        // This path always reports a non-marketplace booking.
                        cancellationDetailsJsonObject.put("isMarketPlace", false)
                        // Seat codes are sent for every type except GDS, including when
                        // bookingType was never set.
                        if (bookingType != BookingType.GDS) cancellationDetailsJsonObject.put(
                            "tripChartCode",
                            JSONArray(
                                seatsToCancel.toList()
                            )
                        )

                        // A fresh request queue is created for each cancellation call.
                        val queue = Volley.newRequestQueue(this)
                        val url = MyUrls.CANCELLATION
                        // On success, the bookings refresh starts first, then the progress dialog
                        // closes and the confirmation sheet opens. The update event goes out last,
                        // so other subscribers hear of it after the sheet is shown.
                        val successListener = Response.Listener<JSONObject> {
                            hitEvents("Booking Cancel Seat Confirmed", true)

                            fetchBookings()
                            zingbusProgressHelper?.dismissProgressDialog()
                            val bookingCancelledBottomSheetFragment =
                                BookingCancelledBottomSheetFragment()
                            val args = Bundle()
                            // The boarding city is passed under both "boarding_point" and
                            // "from_value", with its id as "from_id". The drop city is handled the
                            // same way.
                            args.putString("boarding_point", bookingObject.boardingPoint.city)
                            args.putString("from_value", bookingObject.boardingPoint.city)
                            args.putString("from_id", bookingObject.boardingPoint.cityId)
                            args.putString("drop_point", bookingObject.dropPoint.city)
                            args.putString("to_value", bookingObject.dropPoint.city)
                            args.putString("to_id", bookingObject.dropPoint.cityId)
                            bookingCancelledBottomSheetFragment.arguments = args
                            bookingCancelledBottomSheetFragment.show(
                                supportFragmentManager,
                                "TAG"
                            )

                            EventBus.getDefault().post(BookingUpdateEvent())

                        }
                        // On failure only the progress dialog is closed; no message is shown.
                        val errorListener =
                            Response.ErrorListener {
                                zingbusProgressHelper?.dismissProgressDialog()
                            }
                        // Request carrying the user's auth token with the cancellation body
                        val request =
                            object : JsonObjectRequest(
                                Request.Method.POST,
                                url,
                                cancellationDetailsJsonObject,
                                successListener,
                                errorListener
                            ) {
                                // This map replaces Volley's default headers. Authorization is
                                // added only when a token is stored.
                                override fun getHeaders(): MutableMap<String, String> {
                                    val headers = HashMap<String, String>()
                                    headers["Content-Type"] = "application/json"
                                    zingbusAppStorage?.token?.let { headers["Authorization"] = it }
                                    return headers
                                }
                            }
                        // The first attempt gets 15000 ms. With a backoff multiplier of 1.0 the
                        // timeout does not grow, so every retry also waits 15 s.
                        request.retryPolicy =
                            DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f)
                        queue.add(request)
                    } catch (e: Exception) {
                        zingbusProgressHelper?.dismissProgressDialog()

                    }
                } else {
                    Toast.makeText(this, "Select Seats to cancel", Toast.LENGTH_SHORT).show()
                    zingbusProgressHelper?.dismissProgressDialog()
                }
            } else {
                Toast.makeText(this, "Select Seats to cancel", Toast.LENGTH_SHORT).show()
                zingbusProgressHelper?.dismissProgressDialog()
            }
        }.onFailure {
            logger.errorLog(it.message)

        }

    }

    private fun showCancelErrorDialog(description: String?) {
        // A weak reference is passed so the dialog does not keep the activity strongly reachable.
        val canNotCancelDialog = CanNotCancelDialog(WeakReference<Context>(this))
        canNotCancelDialog.showDialog(description)
    }

    private fun showCusomToast() {}

}
