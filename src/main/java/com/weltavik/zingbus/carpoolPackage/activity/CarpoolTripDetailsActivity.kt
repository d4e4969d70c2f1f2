/*
 * Shows one carpool booking to the passenger. From this screen the passenger can cancel it, rate
 * the trip's publisher, view the itinerary and route, contact the publisher, and share a referral
 * link. onCreate reads the booking code from the intent, and getData requests the booking. Replies
 * reach getApiData, which closes the progress dialog and branches on the event number, or
 * getApiError. A successful booking reply is parsed into model, which setUpUiData renders and
 * setAdapter turns into passenger lists. Successful cancellation and rating replies call getData
 * again and post a BookingUpdateEvent, so the screen redraws from fresh server data.
 */
package com.weltavik.zingbus.carpoolPackage.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart
import com.weltavik.zingbus.Model.BookingUpdateEvent
import com.weltavik.zingbus.Model.CarpoolBookingModel
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.Parse.CarpoolBookingParser
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.carpoolPackage.CarpoolApiController
import com.weltavik.zingbus.carpoolPackage.adapter.CarpoolTicketSeatAdapter
import com.weltavik.zingbus.carpoolPackage.adapter.CoPassengerAdapter
import com.weltavik.zingbus.carpoolPackage.model.CarPoolRoute
import com.weltavik.zingbus.carpoolPackage.model.CoPassengers
import com.weltavik.zingbus.carpoolPackage.model.ItineraryModel
import com.weltavik.zingbus.databinding.ActivityCarpoolTripDetailsBinding
import com.weltavik.zingbus.storage.ZingbusAppStorage

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * The activity is its own ApiResponse, so the controller created in onCreate reports results back
 * to getApiData and getApiError.
 */
class CarpoolTripDetailsActivity : AppCompatActivity(),ApiResponse {
    var carpoolApiController: CarpoolApiController?= null
    /**
     * Stays null until the booking-details reply is parsed. Click handlers and request builders
     * read it directly, so actions taken before loading pass along null values.
     */
    var model : CarpoolBookingModel? = null
    private var progressHelper : ZingbusProgressHelper?= null
    var binding : ActivityCarpoolTripDetailsBinding?= null
    var zingbusAppStorage: ZingbusAppStorage?= null
    /**
     * Booking code from the launching intent. It is empty when the extra is missing, and only
     * getData's request uses it.
     */
    var zingPoolBookingCode = ""
    var rc = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_carpool_trip_details)
        zingPoolBookingCode = intent.getStringExtra("zingPoolBookingCode")?:""
        rc = intent.getStringExtra("rc")?:""
        progressHelper = ZingbusProgressHelper()
        zingbusAppStorage = ZingbusAppStorage()
        // Passing this twice makes the activity both the context and the callback receiver. It
        // must exist before getData runs.
        carpoolApiController = CarpoolApiController(this,this)
        setClickListeners()
        getData()
    }

    fun getData(){
        progressHelper?.showProgressDialog(this)
        // The request is sent only when storage returns a token. The reply lands in getApiData
        // under the booking-details event.
        zingbusAppStorage?.getToken()?.let { carpoolApiController?.getCarpoolBooking(it,zingPoolBookingCode) }
    }
    fun setClickListeners(){
        binding?.btnBookingWhatsapp?.setOnClickListener {
            // Analytics logging is wrapped so that a failure there is only logged and sharing
            // still goes ahead.
            try {
                val params = Bundle()
                params.putString("referral_code",StaticFields.getUserReferral())
                FirebaseAnalytics.getInstance(this).logEvent("referral_code_share",params)
            }catch (e:Throwable){
                UsedMethods.failureLog(e)
            }
            // In createlink, any type other than "all" targets the WhatsApp package.
            createlink("whatsapp")
        }
        binding?.btnBookingShare?.setOnClickListener {
            try {
                val params = Bundle()
                params.putString("referral_code",StaticFields.getUserReferral())
                FirebaseAnalytics.getInstance(this).logEvent("referral_code_share",params)
            }catch (e:Throwable){
                UsedMethods.failureLog(e)
            }
            createlink("all")
        }
        binding?.rateThePublisher?.setOnClickListener {
            giveRatingDialog()
        }
        binding?.tvBackButton?.setOnClickListener {
            finish()
        }
        binding?.tvViewItinerary?.setOnClickListener {
            // Nothing opens when the trip has no route stops.
            if(model?.poolTrip?.route?.size != null && (model?.poolTrip?.route?.size ?: 0) > 0){
                val list = ArrayList<ItineraryModel>()
                for (i in 0 until (model?.poolTrip?.route?.size?: 0)){
                    val route = model?.poolTrip?.route?.get(i)
                    var isStartPoint = false
                    var isEndPoint = false
                    // A stop is flagged as start or end when its _id matches the booking's
                    // boarding or drop station; a null station id never matches. For example, with
                    // four stops where boarding matches the second and drop matches the fourth,
                    // index 1 is flagged as start and index 3 as end.
                    if(model?.fromStation?._id != null && model?.fromStation?._id == route?._id){
                        isStartPoint = true
                    }
                    if(model?.toStation?._id != null && model?.toStation?._id == route?._id){
                        isEndPoint = true
                    }

                    if(route != null) {
                        // Stops missing a city name or station name are left out of the itinerary.
                        route.cityName?.let {it1 ->
                            route.stationName?.let {it2 ->
                                ItineraryModel(it1, it2,isStartPoint,isEndPoint,route.expectedReachingTime)
                            }
                        }?.let {it3 ->
                            list.add(
                                it3
                            )
                        }
                    }
                }
                val intent = Intent(this,ViewItineraryActivity::class.java)
                val bundle = Bundle()
                // The list travels as a Serializable extra, so its elements must be serializable
                // for the extra to be written.
                bundle.putSerializable("itinerary",list)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
        binding?.tvViewRoute?.setOnClickListener {
            val list = ArrayList<CarPoolRoute>()
            // Unlike the itinerary button, this opens the route screen even when the trip has no
            // stops, passing an empty list.
            for (i in 0 until (model?.poolTrip?.route?.size?: 0)){
                val route = model?.poolTrip?.route?.get(i)
                // This local hides the model field only inside the loop body. After the loop,
                // model again means the booking.
                var model : CarPoolRoute?=null
                if(route != null) {
                    // Stops without a station name are dropped from the route list.
                    model = route.stationName?.let { it1 ->
                        CarPoolRoute(
                            it1,route.stationAddress,route.cityName,route.stateName,
                            route.expectedReachingTime,route.kmsFromStart,
                            route.cityGroupId,route._id,route.cityId,
                            route.stationCoordinates.lat,route.stationCoordinates.lng
                        )
                    }
                }
                if (model != null) {
                    list.add(model)
                }
            }
            val bundle = Bundle()
            bundle.putSerializable("routes",list)
            bundle.putString("boardingStation",model?.fromStation?.stationName)
            bundle.putString("dropStation",model?.toStation?.stationName)
            bundle.putString("boardingCity",this.model?.fromStation?.cityName)
            bundle.putString("dropCity",model?.toStation?.cityName)
            // Missing station times are sent as 0L.
            bundle.putLong("boardingTime",model?.fromStation?.expectedReachingTime?:0L)
            bundle.putLong("dropTime",model?.toStation?.expectedReachingTime?:0L)
            bundle.putString("rc",model?.poolTrip?.vehicleDetails?.RC)
            val intent = Intent(this,CarpoolViewRouteActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        binding?.btnCancel?.setOnClickListener {
            cancelDialog()
        }
        binding?.whatsAppButton?.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.setPackage("com.whatsapp")
                // The publisher's mobile number is appended after a +91 prefix and opened with
                // ACTION_VIEW. Failures, such as no app handling the URL, are logged instead of
                // crashing.
                val url = "https://api.whatsapp.com/send?phone=+91"+model?.publisherDetails?.mobileNo
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            }catch (e:Throwable){
                UsedMethods.failureLog(e)
            }
        }
    }

    /**
     * Builds the cancellation body from the loaded booking. With org.json, putting a null value
     * removes that key, so an unloaded model yields a body without the booking code and publisher
     * id. The reply arrives as the cancellation event in getApiData.
     */
    @Throws(JSONException::class)
    fun hitCancellationApi() {
        progressHelper?.showProgressDialog(this)
        val jsnObj = JSONObject()
        jsnObj.put("zingPoolBookingCode",model?.zingPoolBookingCode)
        jsnObj.put("isPublisherCancelling",false)
        jsnObj.put("cancelBooking",true)
        jsnObj.put("publisherId",model?.publisherDetails?._id)
        zingbusAppStorage?.getToken()?.let { carpoolApiController?.carpoolCancellation(it,jsnObj) }
    }

    /**
     * Sends the passenger's rating of the publisher, with ids taken from model. ratingValue comes
     * from the dialog's star count, 1 to 5. The reply is handled as the ratings event in
     * getApiData.
     */
    @Throws(JSONException::class)
    fun hitRatingsAoi(ratingValue:Int,comment:String){
        progressHelper?.showProgressDialog(this)
        val jsnObj = JSONObject()
        jsnObj.put("poolUserId",model?.poolUserId)
        jsnObj.put("poolPublisherId",model?.poolTrip?.poolPublisherId)
        jsnObj.put("poolTripId",model?.poolTrip?._id)
        jsnObj.put("poolBookingId",model?._id)
        jsnObj.put("rating",ratingValue)
        jsnObj.put("comment",comment)
        jsnObj.put("isPoolUserRating","NO")
        zingbusAppStorage?.getToken()?.let { carpoolApiController?.carpoolRatings(it,jsnObj) }
    }

    /**
     * Fills two lists from model: the co-passengers, shown only when at least one exists, and the
     * booked passenger.
     */
    fun setAdapter(){
        if(model?.coPassengers?.size != null && (model?.coPassengers?.size ?: 0) > 0){
            binding?.coPassDetailsRv?.visibility = View.VISIBLE
            binding?.copassTv?.visibility = View.VISIBLE
            val list = ArrayList<CoPassengers>()
            for (i in 0 until (model?.coPassengers?.size?: 0)) {
                val passenger = model?.coPassengers?.get(i)
                var data : CoPassengers?=null
                if(passenger != null) {
                    val name = passenger.name
                    val gender = passenger.gender
                    // A co-passenger without a name or gender is skipped. The third constructor
                    // argument is always 0 here.
                    data = if (name != null && gender != null) {
                        CoPassengers(name, gender, 0, passenger.ratings)
                    } else null
                }
                if (data != null) {
                    list.add(data)
                }
            }
            val adapter  = CoPassengerAdapter(list,this)
            binding?.coPassDetailsRv?.adapter = adapter
        }else{
            binding?.coPassDetailsRv?.visibility = View.GONE
            binding?.copassTv?.visibility = View.GONE
        }

        // Only the first userDetails entry becomes a TripChart row. The adapter receives the full
        // userDetails size as its third argument.
        val list = ArrayList<TripChart>()
        val data = TripChart()
        data.name = model?.userDetails?.get(0)?.name
        data.id = model?.userDetails?.get(0)?._id
        data.gender = model?.userDetails?.get(0)?.gender
        list.add(data)
        val adapter = CarpoolTicketSeatAdapter(list,this,model?.userDetails?.size)
        binding?.rvPassenger?.adapter = adapter
    }

    /**
     * Closes the progress dialog for every reply, then branches on the event number. Each branch
     * treats a case-insensitive statusCode of ok as success.
     */
    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        progressHelper?.dismissProgressDialog()
        // booking details
        if(events == 51){
            try {
                val obj = argumentData?.response?.let { JSONObject(it) }
                // A null response makes obj null, and a null string's equals("ok") is false, so it
                // falls through to the error toast. A missing statusCode throws JSONException,
                // which is caught.
                if(obj?.getString("statusCode").equals("ok",true)){
                    // The field is replaced before rendering so that later clicks and requests see
                    // the new booking.
                    model = CarpoolBookingParser.parseCarpoolBooking(obj)
                    setUpUiData(model)
                }else{
                    Toast.makeText(this,"Something went wrong",Toast.LENGTH_SHORT).show()
                }
            }catch (e: JSONException){
                Toast.makeText(this,"Something went wrong",Toast.LENGTH_SHORT).show()
            }
        }
        // cancellation
        if(events == 52){
            try {
                val obj = argumentData?.response?.let { JSONObject(it) }
                if(obj?.getString("statusCode").equals("ok",true)){
                    Toast.makeText(this,"Your booking is cancelled successfully",Toast.LENGTH_SHORT).show()
                    // Reloading redraws the status and buttons. The EventBus post lets any
                    // subscriber to BookingUpdateEvent react to the change.
                    getData()
                    EventBus.getDefault().post(BookingUpdateEvent())
                }else{
                    Toast.makeText(this,"Something went wrong",Toast.LENGTH_SHORT).show()
                }
            }catch (e: JSONException){
                UsedMethods.jsonExceptionLog(e)
                Toast.makeText(this,"Something went wrong",Toast.LENGTH_SHORT).show()
            }
        }
        // ratings
        if(events == 53){
            try {
                val obj = argumentData?.response?.let { JSONObject(it) }
                // Unlike the other branches, a non-ok rating reply shows no message.
                if(obj?.getString("statusCode").equals("ok",true)){
                    Toast.makeText(this,"Rating Submitted successfully",Toast.LENGTH_SHORT).show()
                    getData()
                    EventBus.getDefault().post(BookingUpdateEvent())
                }
            }catch (e: JSONException){
                UsedMethods.jsonExceptionLog(e)
            }
        }
    }

    /**
     * Every failed request, whatever its event, ends in the same toast.
     */
    override fun getApiError(events: Int, error: VolleyError?) {
        progressHelper?.dismissProgressDialog()
        Toast.makeText(this,"Something went wrong",Toast.LENGTH_SHORT).show()
    }

    /**
     * The parameter hides the field. setAdapter, called below, reads the field, which getApiData
     * assigns to the same object before calling this.
     */
    fun setUpUiData(model : CarpoolBookingModel?){
        var drawable = ContextCompat.getDrawable(this,R.drawable.carpool_man_ic)
        // Any gender other than M, including null, gets the woman icon as the placeholder.
        if(!model?.publisherDetails?.gender.equals("M",true)){
            drawable = ContextCompat.getDrawable(this,R.drawable.carpool_woman_ic)
        }
        binding?.userProfileImage?.let { Glide.with(this).load(model?.publisherDetails?.profileImg?.url).placeholder(drawable).circleCrop().into(it) }
        binding?.tvFromTo?.text = "${model?.fromStation?.cityName} to ${model?.toStation?.cityName}"
        binding?.tvBusType?.text = "${model?.poolTrip?.vehicleDetails?.brand} ${model?.poolTrip?.vehicleDetails?.model}"
        binding?.tvTicketPrice1?.text = "₹${model?.bookingAmount}"
        binding?.tvPnr?.text = model?.zingPoolBookingCode
        val sdf = SimpleDateFormat("hh:mm aa")
        // fromStationDate is treated as epoch milliseconds.
        val resultdate = model?.let { Date(it.fromStationDate) }
        val time = sdf.format(resultdate)
        // The last two characters, the am/pm marker from pattern aa, are split off and rejoined
        // after a space.
        binding?.tvTime?.text = "${time.substring(0, time.length - 2)} ${time.substring(time.length - 2, time.length)}"
        val dformat = SimpleDateFormat(" dd MMMM yyyy")
        val mformat = SimpleDateFormat(" EE")
        // Date and weekday both come from the boarding station's expected reaching time, not from
        // fromStationDate. The leading spaces in both patterns become part of the displayed text.
        val dateText = model?.fromStation?.let { dformat.format(Date(it.expectedReachingTime)) }
        val weekdayName = model?.fromStation?.let { mformat.format(Date(it.expectedReachingTime)) }
        binding?.tvDate?.text = "$dateText |$weekdayName"
        binding?.tvUserName?.text = model?.publisherDetails?.name
        binding?.carName?.text = "${model?.poolTrip?.vehicleDetails?.brand} ${model?.poolTrip?.vehicleDetails?.model}"
        binding?.carYear?.text = model?.poolTrip?.vehicleDetails?.yearManufacture.toString()
        binding?.carColor?.text = model?.poolTrip?.vehicleDetails?.color
        binding?.carType?.text = model?.poolTrip?.vehicleDetails?.fuelType
        val rcNumber = model?.poolTrip?.vehicleDetails?.RC
        // The RC line is hidden for a cancelled booking or when the RC text is empty; both
        // comparisons ignore case.
        if(model?.status.equals("Cancelled",true) || rcNumber.equals("",true)){
            binding?.rcNumber?.visibility = View.GONE
        }else{
            binding?.rcNumber?.visibility = View.VISIBLE
            binding?.rcNumber?.text = "RC :  $rcNumber"
        }
        binding?.tvBoardingPont?.text = model?.fromStation?.stationName
        binding?.tvDropPoint?.text = model?.toStation?.stationName
        // The ratings layout stays hidden unless the publisher's rating is above zero; a missing
        // rating counts as 0.0.
        binding?.ratingsLay?.visibility = View.GONE
        val ratings = model?.publisherDetails?.ratings ?: 0.0
        if (ratings > 0.0) {
            binding?.ratingsLay?.visibility = View.VISIBLE
            binding?.ratings?.text = ratings.toString()
        }
        setAdapter()
        // CONFIRMED maps to Confirmed and CREATED to Requested. Any other value, including null,
        // is shown as Cancelled.
        val status = if(model?.status.equals("CONFIRMED",true)){
            "Confirmed"
        }else if(model?.status.equals("CREATED",true)){
            "Requested"
        }else{
            "Cancelled"
        }

        if(status.equals("Cancelled",true)){
            binding?.tvTicketStatus?.text = status
            binding?.tvTicketStatus?.setTextColor(ContextCompat.getColor(this,R.color.Red))
            binding?.tvTicketStatus?.setBackgroundResource(R.drawable.confirm_textview_red)
            binding?.reqPending?.visibility = View.GONE
            binding?.whatsAppButton?.visibility = View.GONE
        }else if(status.equals("Requested",true)){
            binding?.tvTicketStatus?.text = status
            binding?.tvTicketStatus?.setTextColor(ContextCompat.getColor(this,R.color.orange))
            binding?.tvTicketStatus?.setBackgroundResource(R.drawable.requested_textview_yellow)
            binding?.reqPending?.visibility = View.VISIBLE
            binding?.whatsAppButton?.visibility = View.GONE

        }else{
            binding?.tvTicketStatus?.text = status
            binding?.tvTicketStatus?.setTextColor(ContextCompat.getColor(this,R.color.Green))
            binding?.tvTicketStatus?.setBackgroundResource(R.drawable.confirm_textview_green)
            binding?.reqPending?.visibility = View.GONE
            binding?.whatsAppButton?.visibility = View.VISIBLE
        }

        // The cancel button starts hidden and appears only for a booking that is not cancelled and
        // whose trip start time is still ahead. For example, a start time one minute from now
        // shows it. A missing start time becomes 0, so the button stays hidden.
        binding?.btnCancel?.visibility = View.GONE
        val cancelled = status.equals("Cancelled",true)
        if(cancelled){
            binding?.btnCancel?.visibility = View.GONE
        }else{
            val currentTime = UsedMethods.getCurrentMillies()
            val startTime = model?.poolTrip?.startTime ?: 0L
            if(currentTime < startTime){
                binding?.btnCancel?.visibility = View.VISIBLE
            }
        }

        binding?.rateThePublisher?.visibility = View.GONE
        binding?.submittedRatingLay?.visibility = View.GONE
        // Rating views appear only for a Completed pool trip. They show the rate button if the
        // user has not rated yet, and otherwise the thank-you text naming the publisher.
        val status2 = model?.poolTrip?.status
        if(status2.equals("Completed",true)){
            if(model != null && !model.ratingByUserGiven){
                binding?.rateThePublisher?.visibility = View.VISIBLE
                binding?.submittedRatingLay?.visibility = View.GONE
            }else{
                binding?.submittedRatingLay?.visibility = View.VISIBLE
                val text = "Thanks for rating ${model?.publisherDetails?.name}"
                binding?.submittedRatingText?.text = text
                binding?.rateThePublisher?.visibility = View.GONE
            }
        }

        // This check runs last so that, once the drop time has passed, the contact and track views
        // are hidden even after the Confirmed branch showed them. A missing drop time becomes 0
        // and counts as passed.
        val currentTime = UsedMethods.getCurrentMillies()
        val endTime = model?.toStation?.expectedReachingTime ?: 0L
        if(endTime < currentTime){
            binding?.whatsAppButton?.visibility = View.GONE
            binding?.tvTrackNow?.visibility = View.GONE
        }
    }

    /**
     * Shows a full-screen rating dialog that starts at five stars. Submitting sends the star count
     * last tapped together with the trimmed review text.
     */
    fun giveRatingDialog(){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.carpool_rating_dia_layout)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val profile_ic = dialog.findViewById<ImageView>(R.id.profileIc)
        val review_et = dialog.findViewById<EditText>(R.id.review_et)
        var drawable = ContextCompat.getDrawable(this,R.drawable.carpool_man_ic)
        if(!model?.publisherDetails?.gender.equals("M",true)){
            drawable = ContextCompat.getDrawable(this,R.drawable.carpool_woman_ic)
        }
        // Returning false from both callbacks lets Glide carry on with its normal handling after
        // the listener runs.
        Glide.with(this).load(model?.publisherDetails?.profileImg?.url).circleCrop().placeholder(drawable).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                // fall back to the gender icon when the profile image can't be loaded
                profile_ic.setImageDrawable(drawable)
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                return false
            }
        }).into(profile_ic)
        val star1 = dialog.findViewById<ImageView>(R.id.star1)
        val star2 = dialog.findViewById<ImageView>(R.id.star2)
        val star3 = dialog.findViewById<ImageView>(R.id.star3)
        val star4 = dialog.findViewById<ImageView>(R.id.star4)
        val star5 = dialog.findViewById<ImageView>(R.id.star5)
        val starsList = ArrayList<ImageView>()
        starsList.add(star1)
        starsList.add(star2)
        starsList.add(star3)
        starsList.add(star4)
        starsList.add(star5)
        // stars is a captured var, so each star tap updates the value that the submit button reads
        // later.
        var stars = setUpStars(5,starsList)
        val imageClose = dialog.findViewById<ImageView>(R.id.imageClose)
        imageClose?.setOnClickListener {
            dialog.dismiss()
        }
        val btnPositive = dialog.findViewById<TextView>(R.id.btnProceed)
        btnPositive?.setOnClickListener {
            // The dialog closes before the request starts, and the request shows its own progress
            // dialog.
            dialog.dismiss()
            hitRatingsAoi(stars,review_et.text.toString().trim())
        }
        star1?.setOnClickListener {
            stars = setUpStars(1,starsList)
        }
        star2?.setOnClickListener {
            stars = setUpStars(2,starsList)
        }
        star3?.setOnClickListener {
            stars = setUpStars(3,starsList)
        }
        star4?.setOnClickListener {
            stars = setUpStars(4,starsList)
        }
        star5?.setOnClickListener {
            stars = setUpStars(5,starsList)
        }
    }

    /**
     * Marks the first clicked stars active and the rest inactive, then returns clicked. For
     * example, clicked 3 makes indices 0 to 2 active and 3 to 4 inactive. It expects a
     * five-element list and clicked between 0 and 5.
     */
    private fun setUpStars(clicked: Int, starsList: ArrayList<ImageView>): Int {
        for(i in 0 until clicked){
            starsList[i].setImageDrawable(ContextCompat.getDrawable(this,R.drawable.active_star_ic))
        }
        for(i in clicked until 5){
            starsList[i].setImageDrawable(ContextCompat.getDrawable(this,R.drawable.inactive_star_ic))
        }
        return clicked
    }

    /**
     * In this confirmation dialog, the view with id cancel sends the cancellation request. btnYes
     * is relabelled No and, like the close icon, only dismisses.
     */
    private fun cancelDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.v2_zingprime_redeem_dia_lay)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        tvTitle?.text = "Are you sure you want to cancel the ride ?"
        val cancel = dialog.findViewById<TextView>(R.id.cancel)
        cancel.visibility=View.VISIBLE
        cancel?.setOnClickListener {
            dialog.dismiss()
            hitCancellationApi()
        }
        val imageClose = dialog.findViewById<ImageView>(R.id.imageClose)
        imageClose?.setOnClickListener {
            dialog.dismiss()
        }
        val btnPositive = dialog.findViewById<TextView>(R.id.btnYes)
        btnPositive?.text = "No"
        btnPositive?.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Requests a short Firebase Dynamic Link built from a long link that embeds the user's
     * referral code and this app's package name, then shares a referral message containing it. If
     * link creation fails, nothing is shown.
     */
    fun createlink(type: String) {
        val dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse("https://www.coachline.example/refer"))
            .setDynamicLinkDomain("links.coachline.example")
            .setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
            .buildDynamicLink()
        val dynamicLinkUri = dynamicLink.uri

        val loongdynamiclink =
            "https://links.coachline.example/?link=https://www.coachline.example/refer*" + StaticFields.getUserReferral() + "*&apn=" + packageName + "&st=coachline&sd=Changing the way India travels&si=http://www.coachline.example/static/images/logo-512.png"

        val dynamicLongLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLongLink(Uri.parse(loongdynamiclink))
            .buildShortDynamicLink()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // Short link created
                    val shortLink = task.result.shortLink
                    val flowchartLink = task.result.previewLink
                    // The message repeats the referral code and ends with the short link;
                    // trimIndent strips the shared leading indentation.
                    val message = """
                        Hey! Found an amazing deal for your next bus booking.
                        
                        Sign up using my number '${StaticFields.getUserReferral()}' as a referral code and earn 200 zingcash.Also, use code 'JOIN' and get up to Rs 500 off on your first booking.
                        
                        Download the app to book your next bus tickets:
                        ${shortLink}
                        """.trimIndent()

                    // "all" opens the system chooser for any text handler; every other type opens
                    // a chooser limited to the WhatsApp package.
                    if (type == "all") {
                        val sheareIntent = Intent()
                        sheareIntent.action = Intent.ACTION_SEND
                        sheareIntent.putExtra(Intent.EXTRA_TEXT, message)
                        sheareIntent.type = "text/plain"
                        startActivity(Intent.createChooser(sheareIntent, "Refer Using"))

                    } else {
                        val sendIntent = Intent(Intent.ACTION_SEND)
                        sendIntent.type = "text/plain"
                        sendIntent.setPackage("com.whatsapp")
                        sendIntent.putExtra(Intent.EXTRA_TEXT, message)
                        startActivity(Intent.createChooser(sendIntent, "Share with"))

                    }
                }
            }
    }
}
