package com.weltavik.zingbus.activity

import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.weltavik.zingbus.Model.PartnerBusSeatType
import com.weltavik.zingbus.Model.PayAtBoardingModel
import com.weltavik.zingbus.Model.PriceData
import com.weltavik.zingbus.Model.SeatChartPrice
import com.weltavik.zingbus.Model.SeatGraphModel
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.checkoutPackage.CheckOutActivity
import com.weltavik.zingbus.cleverTap.CTUtility
import com.weltavik.zingbus.storage.PayAtBoardingStorage
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SelectedBusStorageManager
import com.weltavik.zingbus.zingFirst.RedeemZingPrimeListener
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage
import java.util.Date
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Seat selection for partner buses. seatTypeList holds a count per seat type, and the block
 * response is turned into checkout extras and shared seat lists.
 */
class PartnerBusSeatSelectionActivity : AppCompatActivity(), RedeemZingPrimeListener, ApiResponse {

    private var finalDate = ""
    private var fromStnName = ""
    private var toStnName = ""
    /**
     * partialPaySel, isClimesApplied, addValueCardForPurchase, fromStnName and toStnName are
     * forwarded to checkout unchanged by every branch.
     */
    private var partialPaySel = false
    private var isClimesApplied = false

    private var addValueCardForPurchase = false
    private var isPartialPaymentAllowed = false

    private val logger = ZingbusLogger()
    private var profileStorageManager: ProfileStorageManager? = null
    /**
     * One entry per seat type with its count and actualFare. It is expanded into one price entry
     * per seat when checkout opens.
     */
    private var seatTypeList = ArrayList<PartnerBusSeatType>()
    private var zingbusProgressHelper: ZingbusProgressHelper? = null
    private var selectedBusStorageManager: SelectedBusStorageManager? = null

    private var title = ""
    private var subtitle = ""

    companion object

    /**
     * Handles the seat-block response. It parses the offer, price, boarding and seat-type data,
     * stores shared state and opens checkout, or goes home when no seats are left. seat,
     * seatChartIdList, totalSelectedCount and seatChartPriceArrayList belong to the caller and are
     * changed in place.
     */
    private fun gotoNextStepLambda16(seat: Ref.ObjectRef<String>, seatChartIdList: ArrayList<String>, totalSelectedCount: Ref.IntRef, seatChartPriceArrayList: ArrayList<SeatChartPrice>, response: String) {
        // Dismissed before parsing so the dialog closes on every outcome, including non-ok status
        // codes.
        zingbusProgressHelper?.dismissProgressDialog()
        try {
            val jsonObject = JSONObject(response)
            val statusCode = jsonObject.getString("statusCode")

            // Only a case-insensitive "ok" is handled. Any other status code does nothing beyond
            // the dismissed dialog, so the user stays on this screen with no message.
            if (statusCode.equals("ok", ignoreCase = true)) {
                val data = jsonObject.getJSONObject("data")
                // isSeatAvailable and showTravelInsuranceCheckBox are required. If either is
                // missing, getBoolean throws and the outer catch sends the user back.
                val seatavailabilty = data.getBoolean("isSeatAvailable")

                val showtravelInsurance = data.getBoolean("showTravelInsuranceCheckBox")
                // The per-seat cost is read as a double and truncated to Int, so 49.9 becomes 49.
                // A missing key gives 0.
                val travelinsuranceCost: Int = if (data.has("travelInsurancePerSeatCost")) {
                    data.getDouble("travelInsurancePerSeatCost").toInt()
                } else {
                    0
                }
                val serviceId = if (data.has("serviceId")) {
                    data.getString("serviceId")
                } else {
                    ""
                }

                // With no seats left, the caller's seat lists are cleared and home is opened with
                // CLEAR_TOP. This activity then finishes, so back does not return here.
                if (!seatavailabilty) {
                    Toast.makeText(applicationContext, "No seats Available please select some other day ", Toast.LENGTH_LONG).show()
                    val gotonext = Intent(applicationContext, HomeActivity::class.java)
                    gotonext.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(gotonext)

                    seatChartIdList.clear()
                    seatChartPriceArrayList.clear()
                    finish()
                } else {
                    var isCouponApplied = false
                    var cancellationPolicy = ""
                    var couponCategory = ""

                    isCouponApplied = if (data.has("isCouponApplied")) {
                        data.getBoolean("isCouponApplied")
                    } else {
                        false
                    }

                    cancellationPolicy = if (data.has("cancellationPolicy")) {
                        data.getString("cancellationPolicy")
                    } else {
                        ""
                    }

                    val couponResponse = if (data.has("couponResponse")) {
                        data.getJSONObject("couponResponse")
                    } else {
                        null
                    }

                    // couponCategory stays empty both when the key is absent and when it is JSON
                    // null.
                    if (couponResponse != null && couponResponse.has("couponCategory") && !couponResponse.isNull("couponCategory")) {
                        couponCategory = couponResponse.getString("couponCategory")
                    }

                    var couponFromStationDate = 0L

                    // Passed to checkout unchanged; 0 when the key is absent.
                    if (data.has("couponStationDate")) {
                        couponFromStationDate = data.getLong("couponStationDate")
                    }
                    val zingFirstStorage = ZingFirstStorage()
                    val payAtBoardingResponseModel = PayAtBoardingModel()
                    val payAtBoardingStorage = PayAtBoardingStorage()
                    // Both pay-at-boarding flags default to false when the key is missing or JSON
                    // null, so a partial response never turns the option on.
                    payAtBoardingResponseModel.isPayBoardingActive = false

                    if (data.has("isPayBoardingActive") && !data.isNull("isPayBoardingActive"))
                        payAtBoardingResponseModel.isPayBoardingActive = data.getBoolean("isPayBoardingActive")
                    payAtBoardingResponseModel.showPayAtBoardingOption = false
                    if (data.has("showPayAtBoardingOption") && !data.isNull("showPayAtBoardingOption"))
                        payAtBoardingResponseModel.showPayAtBoardingOption = data.getBoolean("showPayAtBoardingOption")
                    val showEmailValidationFlow = if (data.has("showEmailValidationFlow") && !data.isNull("showEmailValidationFlow"))
                        data.getBoolean("showEmailValidationFlow") else false

                    // These pay-at-boarding texts are separate from the class fields title and
                    // subtitle, which go to checkout as the partial-payment texts. Each text
                    // defaults to empty on its own.
                    payAtBoardingResponseModel.title = ""
                    payAtBoardingResponseModel.subtitle = ""
                    if (data.has("payAtBoardingText")) {
                        if (data.getJSONObject("payAtBoardingText").has("title"))
                            payAtBoardingResponseModel.title = data.getJSONObject("payAtBoardingText").getString("title")
                        if (data.getJSONObject("payAtBoardingText").has("subtitle"))
                            payAtBoardingResponseModel.subtitle = data.getJSONObject("payAtBoardingText").getString("subtitle")
                    }
                    //handle hide show models
                    payAtBoardingStorage.storePAB(payAtBoardingResponseModel)
                    // showBuyZingpassBanner, isZingCashCheckBoxAvailable and
                    // isZingpassCheckBoxAvailable are required booleans. A missing one throws into
                    // the outer catch.
                    zingFirstStorage.storeShowZingPass(data.getBoolean("showBuyZingpassBanner"))
                    val showZingCashBanner = data.getBoolean("isZingCashCheckBoxAvailable")
                    zingFirstStorage.storeIsZingpassCheckBoxAvailable(data.getBoolean("isZingpassCheckBoxAvailable"))

                    // Each seatDetails entry is one seat type, not one seat. seatType fills every
                    // label and identifier field, seatAmount fills both fare and gstFare, deck is
                    // 0, and no gender reservation is set.
                    val seatGraphModelList = ArrayList<SeatGraphModel>()
                    if (data.has("seatDetails")) {
                        val seatDetails = data.getJSONArray("seatDetails")
                        if (seatDetails.length() > 0) {
                            for (i in 0 until seatDetails.length()) {

                                val seatGraphModel = SeatGraphModel()
                                val seatObject = seatDetails.getJSONObject(i)


                                seatGraphModel.seatLabel = seatObject.getString("seatType")
                                seatGraphModel.status = (seatObject.getString("seatType"))
                                seatGraphModel.dimension = (seatObject.getString("seatType"))
                                seatGraphModel.deckNo = 0
                                seatGraphModel.gstFare = (seatObject.getInt("seatAmount"))
                                seatGraphModel.isReservedForMale = false
                                seatGraphModel.isReservedForFemale = false
                                seatGraphModel.id = seatObject.getString("seatType")
                                seatGraphModel.seatChartId = seatObject.getString("seatType")
                                seatGraphModel.seatType = seatObject.getString("seatType")
                                seatGraphModel.fare = seatObject.getInt("seatAmount")
                                seatGraphModel.isFemale = false
                                seatGraphModelList.add(seatGraphModel)
                            }
                        }
                    }
                    // Boarding fields default to empty text, time 0 and not a lounge when
                    // boardingDetails, fromStation or any single key is absent.
                    var fromAddress = ""
                    var fromCityName = ""
                    var fromCityTime: Long = 0
                    var isBoardingStationLounge = false

                    if (data.has("boardingDetails"))
                        if (data.getJSONObject("boardingDetails").has("fromStation")) {
                            //from station
                            val fromStationObj = data.getJSONObject("boardingDetails").getJSONObject("fromStation")

                            if (fromStationObj.has("address")) {
                                fromAddress = fromStationObj.getString("address")
                            }
                            if (fromStationObj.has("time")) {
                                fromCityTime = fromStationObj.getLong("time")
                            }
                            if (fromStationObj.has("isLounge")) {
                                isBoardingStationLounge = fromStationObj.getBoolean("isLounge")
                            }
                            if (fromStationObj.has("city")) {
                                if (fromStationObj.getJSONObject("city").has("name")) {
                                    fromCityName = fromStationObj.getJSONObject("city").getString("name")
                                }
                            }
                        }

                    // Same defaults for the dropping station.
                    var toAddress = ""
                    var toCityName = ""
                    var toCityTime: Long = 0
                    var isDroppingStationLounge = false

                    if (data.has("boardingDetails"))
                        if (data.getJSONObject("boardingDetails").has("toStation")) {
                            //to station
                            val toStationObj = data.getJSONObject("boardingDetails").getJSONObject("toStation")

                            if (toStationObj.has("address")) {
                                toAddress = toStationObj.getString("address")
                            }
                            if (toStationObj.has("time")) {
                                toCityTime = toStationObj.getLong("time")
                            }
                            if (toStationObj.has("isLounge")) {
                                isDroppingStationLounge = toStationObj.getBoolean("isLounge")
                            }
                            if (toStationObj.has("city")) {
                                if (toStationObj.getJSONObject("city").has("name")) {
                                    toCityName = toStationObj.getJSONObject("city").getString("name")
                                }
                            }
                        }

                    // Stored globally before any branch reads its size back for selectedCount. A
                    // missing or empty seatDetails stores an empty list, so selectedCount becomes
                    // 0.
                    StaticFields.setMySeatGraphModelList(seatGraphModelList)

                    // price holds a nested JSON value that is read as text and parsed again.
                    // Android's org.json getString turns a nested object into its text, so either
                    // form parses. A missing price, or any required price field below, throws into
                    // the outer catch.
                    val priceObject = JSONObject(data.getString("price"))
                    val selectedPrice = PriceData()
                    selectedPrice.totalPrice = (priceObject.getDouble("totalPrice").toFloat())
                    selectedPrice.basePrice = (priceObject.getDouble("basePrice").toFloat())
                    selectedPrice.gst = (priceObject.getDouble("gst").toFloat())
                    // valuebusDiscount, zingpassDiscount, advanceAmount and climes are optional
                    // and default to 0. The other price fields are required. travelInsurancePrice
                    // is always 0 here.
                    selectedPrice.valuebusDiscount = 0f
                    if (priceObject.has("valuebusDiscount")) {
                        selectedPrice.valuebusDiscount = priceObject.getDouble("valuebusDiscount").toFloat()
                    }

                    selectedPrice.travelInsurancePrice = 0f
                    selectedPrice.couponValue = (priceObject.getDouble("couponValue").toFloat())
                    selectedPrice.totalPayablePrice = (priceObject.getDouble("totalPayablePrice").toFloat())
                    selectedPrice.discountedTotalPrice = (priceObject.getDouble("discountedTotalPrice").toFloat())
                    selectedPrice.zingCashDiscount = (priceObject.getDouble("zingCashDiscount").toFloat())
                    selectedPrice.convenienceCharge = (priceObject.getDouble("convenienceCharge").toFloat())

                    if (priceObject.has("zingpassDiscount")) {
                        selectedPrice.zingpassDiscount = (priceObject.getDouble("zingpassDiscount").toFloat())
                    } else {
                        selectedPrice.zingpassDiscount = 0f
                    }
                    if (priceObject.has("advanceAmount")) {
                        selectedPrice.advanceAmount = (priceObject.getDouble("advanceAmount").toFloat())
                    } else {
                        selectedPrice.advanceAmount = 0f
                    }

                    if (priceObject.has("climes")) {
                        selectedPrice.climes = priceObject.getInt("climes")
                    } else {
                        selectedPrice.climes = 0
                    }

                    // Analytics runs in its own try, so a failure in building or sending the event
                    // is only logged and never stops checkout from opening. Missing profile or
                    // selected-bus values are sent as empty text.
                    try {
                        val singleTripMap = java.util.HashMap<String, Any>()
                        singleTripMap.put("view_from", "Seat Selection")
                        singleTripMap.put("mobile_number", profileStorageManager?.mobileNumber ?: "")
                        singleTripMap.put("from_city", selectedBusStorageManager?.selectedBusObject?.fromCity ?: "")
                        singleTripMap.put("to_city", selectedBusStorageManager?.selectedBusObject?.toCity ?: "")
                        singleTripMap.put("from_city_id", selectedBusStorageManager?.selectedBusObject?.fromCityId ?: "")
                        singleTripMap.put("to_city_id", selectedBusStorageManager?.selectedBusObject?.toCityId ?: "")
                        singleTripMap.put("service_name", selectedBusStorageManager?.selectedBusObject?.serviceName ?: "")
                        singleTripMap.put("departure_time", selectedBusStorageManager?.selectedBusObject?.startTime ?: "")
                        // trip_date is a Date built from finalDate's milliseconds, while date
                        // keeps finalDate as text.
                        val millies = UsedMethods.getMilliesFromDate(finalDate)
                        singleTripMap.put("trip_date", Date(millies))
                        singleTripMap.put("inventory_type", "valuebus")
                        singleTripMap.put("booking_amount", selectedPrice.totalPayablePrice)
                        singleTripMap.put("zingcash_amount", selectedPrice.zingCashDiscount)
                        singleTripMap.put("coupon_amount", selectedPrice.couponValue)
                        singleTripMap.put("zingprime_amount", selectedPrice.zingpassDiscount)
                        singleTripMap.put("date", finalDate)
                        CTUtility.hitEvent("Seat Blocked", singleTripMap)
                    } catch (e: Throwable) {
                        logger.errorLog(e.message)
                    }

                    // Which checkout launch runs depends on getInt for couponValue and
                    // zingCashDiscount. getInt drops any fraction, so a coupon of 0.6 counts as
                    // zero. For example, 50 and 0 gives "coupon", 0 and 30 gives "zingcash", 0 and
                    // 0 gives "nothing", and 50 and 30 falls through to "both". Negative values
                    // count as non-zero.
                    if (priceObject.getInt("couponValue") != 0 && priceObject.getInt("zingCashDiscount") == 0) {
                        //Coupon Block
                        val couponObject = JSONObject(data.getString("coupon"))
                        val couponType = couponObject.getString("couponType")
                        val couponCode = couponObject.getString("couponCode")
                        val checkOutActivity = Intent(this@PartnerBusSeatSelectionActivity, CheckOutActivity::class.java)
                        // Partial-payment extras are added only when allowed. The flag sent is
                        // partialPaySel, not isPartialPaymentAllowed, and when partial payment is
                        // not allowed these extras are absent.
                        if (isPartialPaymentAllowed) {
                            checkOutActivity.putExtra("isPartialPaymentAllowed", partialPaySel)
                            checkOutActivity.putExtra("PartialPaymentTitle", title)
                            checkOutActivity.putExtra("PartialPaymentSubtitle", subtitle)
                        }
                        checkOutActivity.putExtra("seat", seat.element)
                        checkOutActivity.putExtra("isClimesApplied", isClimesApplied)
                        checkOutActivity.putExtra("fromStnName", fromStnName)
                        checkOutActivity.putExtra("toStnName", toStnName)
                        // selectedCount is the size of the list stored above, which has one entry
                        // per seatDetails seat type, not one per seat. Two seat types holding
                        // three seats in total send 2. That store must stay ahead of this read.
                        checkOutActivity.putExtra("selectedCount", StaticFields.getMySeatGraphModelList().size)
                        checkOutActivity.putExtra("isCouponApplied", isCouponApplied)
                        checkOutActivity.putExtra("cancellationPolicy", cancellationPolicy)
                        checkOutActivity.putExtra("couponCategory", couponCategory)
                        checkOutActivity.putExtra("showEmailValidationFlow", showEmailValidationFlow)
                        checkOutActivity.putExtra("couponFromStationDate", couponFromStationDate)

                        checkOutActivity.putExtra("showTravelInsuranceCheckBox", showtravelInsurance)
                        checkOutActivity.putExtra("travelInsurancePerSeatCost", travelinsuranceCost)

                        // Every branch marks the booking as marketplace and not from a cab
                        // station.
                        checkOutActivity.putExtra("isMarketPlace", true)
                        checkOutActivity.putExtra("price", selectedPrice.totalPayablePrice)
                        checkOutActivity.putExtra("advanceAmount", selectedPrice.advanceAmount)
                        checkOutActivity.putExtra("gst", selectedPrice.gst)
                        checkOutActivity.putExtra("base", selectedPrice.basePrice)
                        checkOutActivity.putExtra("valuebusDiscount", selectedPrice.valuebusDiscount)

                        checkOutActivity.putExtra("fare", selectedPrice.totalPrice)
                        checkOutActivity.putExtra("zingcash", selectedPrice.zingCashDiscount)
                        checkOutActivity.putExtra("zingpassDiscount", selectedPrice.zingpassDiscount)
                        checkOutActivity.putExtra("discountedfare", selectedPrice.discountedTotalPrice)
                        checkOutActivity.putExtra("couponValue", selectedPrice.couponValue)
                        checkOutActivity.putExtra("couponCode", couponCode)
                        checkOutActivity.putExtra("couponType", couponType)
                        checkOutActivity.putExtra("climes", selectedPrice.climes)
                        checkOutActivity.putExtra("isZingCashCheckBoxAvailable", showZingCashBanner)
                        checkOutActivity.putExtra("couponValueType", couponObject.getString("couponValue"))
                        // selected tells checkout which offer set applies: coupon, zingcash,
                        // nothing or both, one value per branch.
                        checkOutActivity.putExtra("selected", "coupon")
                        checkOutActivity.putExtra("serviceId", serviceId)
                        checkOutActivity.putExtra("addValueCardForPurchase", addValueCardForPurchase)
                        checkOutActivity.putExtra("fromAddress", fromAddress)
                        checkOutActivity.putExtra("fromCity", fromCityName)
                        checkOutActivity.putExtra("fromCityTime", fromCityTime)
                        checkOutActivity.putExtra("isFromCabStation", false)
                        checkOutActivity.putExtra("isFromLounge", isBoardingStationLounge)
                        checkOutActivity.putExtra("toAddress", toAddress)
                        checkOutActivity.putExtra("toCity", toCityName)
                        checkOutActivity.putExtra("toCityTime", toCityTime)
                        checkOutActivity.putExtra("isToLounge", isDroppingStationLounge)

                        // Seat ids and per-seat prices are set globally before checkout starts.
                        // This activity is not finished afterwards, so it stays on the back stack.
                        StaticFields.setSeatChartIdList(seatChartIdList)


                        // Adds one SeatChartPrice per seat, not per seat type, and appends to
                        // whatever the caller's list already holds. totalSelectedCount is only
                        // increased here, never reset. With seat types A (count 2, fare 500) and B
                        // (count 1, fare 650), this adds A/500, A/500 and B/650 and raises the
                        // count by 3.
                        for (i in seatTypeList.indices) {
                            totalSelectedCount.element += seatTypeList[i].count
                            for (j in 0 until seatTypeList[i].count) {
                                val seatChartPrice = SeatChartPrice()
                                seatChartPrice.seatChartId = seatTypeList[i].seatType
                                seatChartPrice.seatAmount = seatTypeList[i].actualFare.toInt()
                                seatChartPriceArrayList.add(seatChartPrice)
                            }
                        }
                        StaticFields.setSeatChartPriceList(seatChartPriceArrayList)

                        startActivity(checkOutActivity)

                    } else if (priceObject.getInt("zingCashDiscount") != 0 && priceObject.getInt("couponValue") == 0) {
                        //Zing Cash Block
                        val zingCashObject = JSONObject(data.getString("zingCash"))
                        val balance = zingCashObject.getInt("balance")
                        val remainingBalace = zingCashObject.getInt("remainingBalance")
                        val usedAmount = zingCashObject.getInt("usedAmount")
                        val checkOutActivity = Intent(this@PartnerBusSeatSelectionActivity, CheckOutActivity::class.java)
                        if (isPartialPaymentAllowed) {
                            checkOutActivity.putExtra("isPartialPaymentAllowed", partialPaySel)
                            checkOutActivity.putExtra("PartialPaymentTitle", title)
                            checkOutActivity.putExtra("PartialPaymentSubtitle", subtitle)
                        }
                        checkOutActivity.putExtra("seat", seat.element)
                        checkOutActivity.putExtra("isClimesApplied", isClimesApplied)
                        checkOutActivity.putExtra("fromStnName", fromStnName)
                        checkOutActivity.putExtra("toStnName", toStnName)
                        checkOutActivity.putExtra("selectedCount", StaticFields.getMySeatGraphModelList().size)
                        checkOutActivity.putExtra("isCouponApplied", isCouponApplied)
                        checkOutActivity.putExtra("cancellationPolicy", cancellationPolicy)
                        checkOutActivity.putExtra("couponCategory", couponCategory)
                        checkOutActivity.putExtra("showEmailValidationFlow", showEmailValidationFlow)
                        checkOutActivity.putExtra("couponFromStationDate", couponFromStationDate)

                        checkOutActivity.putExtra("showTravelInsuranceCheckBox", showtravelInsurance)
                        checkOutActivity.putExtra("travelInsurancePerSeatCost", travelinsuranceCost)

                        checkOutActivity.putExtra("isMarketPlace", true)
                        checkOutActivity.putExtra("price", selectedPrice.totalPayablePrice)
                        checkOutActivity.putExtra("advanceAmount", selectedPrice.advanceAmount)
                        checkOutActivity.putExtra("gst", selectedPrice.gst)
                        checkOutActivity.putExtra("valuebusDiscount", selectedPrice.valuebusDiscount)
                        checkOutActivity.putExtra("base", selectedPrice.basePrice)
                        checkOutActivity.putExtra("fare", selectedPrice.totalPrice)
                        checkOutActivity.putExtra("zingcash", selectedPrice.zingCashDiscount)
                        checkOutActivity.putExtra("zingpassDiscount", selectedPrice.zingpassDiscount)
                        checkOutActivity.putExtra("discountedfare", selectedPrice.discountedTotalPrice)
                        checkOutActivity.putExtra("couponValue", selectedPrice.couponValue)
                        checkOutActivity.putExtra("climes", selectedPrice.climes)
                        checkOutActivity.putExtra("selected", "zingcash")
                        checkOutActivity.putExtra("zingBalance", balance)
                        checkOutActivity.putExtra("isZingCashCheckBoxAvailable", showZingCashBanner)
                        checkOutActivity.putExtra("zingremainingBalance", remainingBalace)
                        checkOutActivity.putExtra("zingusedAmount", usedAmount)
                        checkOutActivity.putExtra("serviceId", serviceId)
                        checkOutActivity.putExtra("addValueCardForPurchase", addValueCardForPurchase)

                        checkOutActivity.putExtra("fromAddress", fromAddress)
                        checkOutActivity.putExtra("fromCity", fromCityName)
                        checkOutActivity.putExtra("fromCityTime", fromCityTime)
                        checkOutActivity.putExtra("isFromCabStation", false)
                        checkOutActivity.putExtra("isFromLounge", isBoardingStationLounge)
                        checkOutActivity.putExtra("toAddress", toAddress)
                        checkOutActivity.putExtra("toCity", toCityName)
                        checkOutActivity.putExtra("toCityTime", toCityTime)
                        checkOutActivity.putExtra("isToLounge", isDroppingStationLounge)

                        StaticFields.setSeatChartIdList(seatChartIdList)


                        // Same per-seat expansion as in the coupon branch; the caller's list and
                        // count keep growing.
                        for (i in seatTypeList.indices) {
                            totalSelectedCount.element += seatTypeList[i].count
                            for (j in 0 until seatTypeList[i].count) {
                                val seatChartPrice = SeatChartPrice()
                                seatChartPrice.seatChartId = seatTypeList[i].seatType
                                seatChartPrice.seatAmount = seatTypeList[i].actualFare.toInt()
                                seatChartPriceArrayList.add(seatChartPrice)
                            }
                        }
                        StaticFields.setSeatChartPriceList(seatChartPriceArrayList)

                        startActivity(checkOutActivity)
                    } else if (priceObject.getInt("couponValue") == 0 && priceObject.getInt("zingCashDiscount") == 0) {
                        //No offer Block
                        val checkOutActivity = Intent(this@PartnerBusSeatSelectionActivity, CheckOutActivity::class.java)
                        if (isPartialPaymentAllowed) {
                            checkOutActivity.putExtra("isPartialPaymentAllowed", partialPaySel)
                            checkOutActivity.putExtra("PartialPaymentTitle", title)
                            checkOutActivity.putExtra("PartialPaymentSubtitle", subtitle)
                        }
                        checkOutActivity.putExtra("seat", seat.element)
                        checkOutActivity.putExtra("isClimesApplied", isClimesApplied)
                        checkOutActivity.putExtra("fromStnName", fromStnName)
                        checkOutActivity.putExtra("toStnName", toStnName)
                        checkOutActivity.putExtra("selectedCount", StaticFields.getMySeatGraphModelList().size)
                        checkOutActivity.putExtra("isCouponApplied", isCouponApplied)

                        checkOutActivity.putExtra("cancellationPolicy", cancellationPolicy)
                        checkOutActivity.putExtra("couponCategory", couponCategory)
                        checkOutActivity.putExtra("showEmailValidationFlow", showEmailValidationFlow)
                        checkOutActivity.putExtra("couponFromStationDate", couponFromStationDate)

                        checkOutActivity.putExtra("showTravelInsuranceCheckBox", showtravelInsurance)
                        checkOutActivity.putExtra("travelInsurancePerSeatCost", travelinsuranceCost)

                        checkOutActivity.putExtra("isMarketPlace", true)
                        checkOutActivity.putExtra("price", selectedPrice.totalPayablePrice)
                        checkOutActivity.putExtra("advanceAmount", selectedPrice.advanceAmount)
                        checkOutActivity.putExtra("gst", selectedPrice.gst)
                        checkOutActivity.putExtra("valuebusDiscount", selectedPrice.valuebusDiscount)
                        checkOutActivity.putExtra("base", selectedPrice.basePrice)
                        checkOutActivity.putExtra("fare", selectedPrice.totalPrice)
                        checkOutActivity.putExtra("zingcash", selectedPrice.zingCashDiscount)
                        checkOutActivity.putExtra("zingpassDiscount", selectedPrice.zingpassDiscount)
                        checkOutActivity.putExtra("discountedfare", selectedPrice.discountedTotalPrice)
                        checkOutActivity.putExtra("couponValue", selectedPrice.couponValue)
                        checkOutActivity.putExtra("isZingCashCheckBoxAvailable", showZingCashBanner)
                        checkOutActivity.putExtra("climes", selectedPrice.climes)
                        checkOutActivity.putExtra("selected", "nothing")
                        checkOutActivity.putExtra("serviceId", serviceId)
                        checkOutActivity.putExtra("addValueCardForPurchase", addValueCardForPurchase)
                        checkOutActivity.putExtra("fromAddress", fromAddress)
                        checkOutActivity.putExtra("fromCity", fromCityName)
                        checkOutActivity.putExtra("fromCityTime", fromCityTime)
                        checkOutActivity.putExtra("isFromCabStation", false)
                        checkOutActivity.putExtra("isFromLounge", isBoardingStationLounge)
                        checkOutActivity.putExtra("toAddress", toAddress)
                        checkOutActivity.putExtra("toCity", toCityName)
                        checkOutActivity.putExtra("toCityTime", toCityTime)
                        checkOutActivity.putExtra("isToLounge", isDroppingStationLounge)


                        StaticFields.setSeatChartIdList(seatChartIdList)


                        // Same per-seat expansion as in the coupon branch.
                        for (i in seatTypeList.indices) {
                            totalSelectedCount.element += seatTypeList[i].count
                            for (j in 0 until seatTypeList[i].count) {
                                val seatChartPrice = SeatChartPrice()
                                seatChartPrice.seatChartId = seatTypeList[i].seatType
                                seatChartPrice.seatAmount = seatTypeList[i].actualFare.toInt()
                                seatChartPriceArrayList.add(seatChartPrice)
                            }
                        }
                        StaticFields.setSeatChartPriceList(seatChartPriceArrayList)

                        startActivity(checkOutActivity)
                    } else {

                        //Both ZC and Coupon Block
                        val couponObject = JSONObject(data.getString("coupon"))
                        val couponType = couponObject.getString("couponType")
                        val couponCode = couponObject.getString("couponCode")

                        val zingCashObject = JSONObject(data.getString("zingCash"))
                        val balance = zingCashObject.getInt("balance")
                        val remainingBalace = zingCashObject.getInt("remainingBalance")
                        val usedAmount = zingCashObject.getInt("usedAmount")
                        val checkOutActivity = Intent(this@PartnerBusSeatSelectionActivity, CheckOutActivity::class.java)
                        if (isPartialPaymentAllowed) {
                            checkOutActivity.putExtra("isPartialPaymentAllowed", partialPaySel)
                            checkOutActivity.putExtra("PartialPaymentTitle", title)
                            checkOutActivity.putExtra("PartialPaymentSubtitle", subtitle)
                        }
                        checkOutActivity.putExtra("seat", seat.element)
                        checkOutActivity.putExtra("isClimesApplied", isClimesApplied)
                        checkOutActivity.putExtra("fromStnName", fromStnName)
                        checkOutActivity.putExtra("toStnName", toStnName)
                        checkOutActivity.putExtra("selectedCount", StaticFields.getMySeatGraphModelList().size)
                        checkOutActivity.putExtra("isCouponApplied", isCouponApplied)
                        checkOutActivity.putExtra("cancellationPolicy", cancellationPolicy)
                        checkOutActivity.putExtra("couponCategory", couponCategory)
                        checkOutActivity.putExtra("showEmailValidationFlow", showEmailValidationFlow)
                        checkOutActivity.putExtra("couponFromStationDate", couponFromStationDate)

                        checkOutActivity.putExtra("showTravelInsuranceCheckBox", showtravelInsurance)
                        checkOutActivity.putExtra("travelInsurancePerSeatCost", travelinsuranceCost)

                        checkOutActivity.putExtra("isMarketPlace", true)
                        checkOutActivity.putExtra("price", selectedPrice.totalPayablePrice)
                        checkOutActivity.putExtra("advanceAmount", selectedPrice.advanceAmount)
                        checkOutActivity.putExtra("gst", selectedPrice.gst)
                        checkOutActivity.putExtra("valuebusDiscount", selectedPrice.valuebusDiscount)
                        checkOutActivity.putExtra("base", selectedPrice.basePrice)
                        checkOutActivity.putExtra("fare", selectedPrice.totalPrice)
                        checkOutActivity.putExtra("zingcash", selectedPrice.zingCashDiscount)
                        checkOutActivity.putExtra("zingpassDiscount", selectedPrice.zingpassDiscount)
                        checkOutActivity.putExtra("discountedfare", selectedPrice.discountedTotalPrice)
                        checkOutActivity.putExtra("couponValue", selectedPrice.couponValue)
                        checkOutActivity.putExtra("couponCode", couponCode)
                        checkOutActivity.putExtra("couponType", couponType)
                        checkOutActivity.putExtra("climes", selectedPrice.climes)
                        checkOutActivity.putExtra("couponValueType", couponObject.getString("couponValue"))
                        checkOutActivity.putExtra("selected", "both")
                        checkOutActivity.putExtra("zingBalance", balance)
                        checkOutActivity.putExtra("isZingCashCheckBoxAvailable", showZingCashBanner)
                        checkOutActivity.putExtra("zingremainingBalance", remainingBalace)
                        checkOutActivity.putExtra("zingusedAmount", usedAmount)
                        checkOutActivity.putExtra("serviceId", serviceId)
                        checkOutActivity.putExtra("addValueCardForPurchase", addValueCardForPurchase)
                        checkOutActivity.putExtra("fromAddress", fromAddress)
                        checkOutActivity.putExtra("fromCity", fromCityName)
                        checkOutActivity.putExtra("fromCityTime", fromCityTime)
                        checkOutActivity.putExtra("isFromCabStation", false)
                        checkOutActivity.putExtra("isFromLounge", isBoardingStationLounge)
                        checkOutActivity.putExtra("toAddress", toAddress)
                        checkOutActivity.putExtra("toCity", toCityName)
                        checkOutActivity.putExtra("toCityTime", toCityTime)
                        checkOutActivity.putExtra("isToLounge", isDroppingStationLounge)


                        StaticFields.setSeatChartIdList(seatChartIdList)


                        // Same per-seat expansion as in the coupon branch.
                        for (i in seatTypeList.indices) {
                            totalSelectedCount.element += seatTypeList[i].count
                            for (j in 0 until seatTypeList[i].count) {
                                val seatChartPrice = SeatChartPrice()
                                seatChartPrice.seatChartId = seatTypeList[i].seatType
                                seatChartPrice.seatAmount = seatTypeList[i].actualFare.toInt()
                                seatChartPriceArrayList.add(seatChartPrice)
                            }
                        }
                        StaticFields.setSeatChartPriceList(seatChartPriceArrayList)

                        startActivity(checkOutActivity)

                    }


                }
            }
        } catch (e: Throwable) {
            zingbusProgressHelper?.dismissProgressDialog()
            Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_SHORT).show()
            onBackPressed()
        }
    }
}
