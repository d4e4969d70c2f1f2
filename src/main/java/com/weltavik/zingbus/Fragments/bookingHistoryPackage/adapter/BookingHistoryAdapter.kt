/*
 * Turns a list of booking records into RecyclerView rows built from the booking_history_item
 * layout. Each row gets a service badge, a status pill, an optional cab-pickup line, an on-time
 * banner and a rate-now strip, chosen per record. onCreateViewHolder inflates the row through data
 * binding. onBindViewHolder reads the record, picks badges from bookingCollection, and picks
 * codes, status wording and click handlers from zingpoolBooking. Row and view-details taps log an
 * analytics event through hitEvents and then call the ClickListener. The rate-now tap logs through
 * hitRatingsEvents and starts DetailActivity directly. When hitEventHelper is null, no events are
 * sent, but the clicks still go through.
 */
package com.weltavik.zingbus.Fragments.bookingHistoryPackage.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.Fragments.bookingHistoryPackage.model.Data
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.activity.DetailActivity
import com.weltavik.zingbus.databinding.BookingHistoryItemBinding

/**
 * context supplies strings, colours and drawables, and starts the rating screen.
 * isOnTimeGuaranteeShow is an adapter-wide switch: the on-time banner appears only when both this
 * and the record's own showOnTimeClaimBanner are true.
 */
class BookingHistoryAdapter(
    var dataList: List<Data>,
    var context: Context,
    var listener: ClickListener,
    var hitEventHelper: HitEventHelper?,
    var isOnTimeGuaranteeShow: Boolean
): RecyclerView.Adapter<BookingHistoryAdapter.BookingHistoryViewHolder>(){
    /**
     * The holder keeps the binding so that bind code reaches views directly; view is the binding's
     * root, handed over as itemView.
     */
    class BookingHistoryViewHolder(var binding: BookingHistoryItemBinding, var view: View): RecyclerView.ViewHolder(view)


    /**
     * The callback gets the position bound at bind time together with the record.
     */
    interface ClickListener{
        fun onClickItem(position: Int, data: Data)
        fun onPayClick(position: Int, data: Data)
    }
    /**
     * The cast holds because the inflated layout is booking_history_item. attachToRoot is false
     * because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingHistoryViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.booking_history_item,
            parent, false
        ) as BookingHistoryItemBinding
        val view = binding.root
        return BookingHistoryViewHolder(binding, view)
    }

    /**
     * The row count follows dataList, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onBindViewHolder(holder: BookingHistoryViewHolder, position: Int) {
        val data: Data  = dataList[holder.absoluteAdapterPosition]
        // Holders are recycled, so timeIc is reset here; only the MARKETPLACE branch turns it back
        // on.
        holder.binding.timeIc.visibility = View.GONE
        holder.binding.busName.text = data.vehicleDetails?.name
        holder.binding.boardingDate.text = data.departureDate
        holder.binding.boardingTime.text = data.departureTime
        holder.binding.dropDate.text = data.arrivalDate
        holder.binding.dropTime.text = data.arrivalTime

        // showRateNow is compared with true, so a false or null flag hides the strip.
        if (data.showRateNow == true) holder.binding.clRateNow.visibility = View.VISIBLE
        else holder.binding.clRateNow.visibility = View.GONE

        // A non-empty pickup list shows the cab-pickup block and hides div2. A null or empty list
        // does the reverse.
        if (data.alternatePickupsAvailable != null && data.alternatePickupsAvailable?.size!! > 0) {

            holder.binding.div2.visibility = View.GONE
            holder.binding.clCabPickUp.visibility = View.VISIBLE
            // The text is the prefix string followed by each pickup in bold. For ["A","B"] it
            // becomes "<prefix> A, B". Each span starts before its separator, so " A" and ", B"
            // are both bold.
            val pickupString = SpannableStringBuilder()
            pickupString.append(context.getString(R.string.cab_pickup_available_from))
            val size: Int = data.alternatePickupsAvailable?.size ?: 0
            for (i in 0 until size){
                if (i==0){
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val spanStart = pickupString.length
                    pickupString.append(" ${data.alternatePickupsAvailable?.get(i)}")
                    // With INCLUSIVE_EXCLUSIVE, text inserted at a span's start would be bold and
                    // text at its end would not.
                    pickupString.setSpan(boldSpan,spanStart,pickupString.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }else{
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val spanStart = pickupString.length
                    pickupString.append(", ${data.alternatePickupsAvailable?.get(i)}")
                    pickupString.setSpan(boldSpan,spanStart,pickupString.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }

            }
            holder.binding.tvCabPickAvailable.text = pickupString

        }else{
            holder.binding.div2.visibility = View.VISIBLE
            holder.binding.clCabPickUp.visibility = View.GONE
        }

        // The match is exact and case-sensitive: MARKETPLACE, ZINGPOOL, or anything else. Each
        // branch sets every badge it handles, so a recycled row keeps no badge from its last
        // record.
        if(data.bookingCollection=="MARKETPLACE"){
            holder.binding.valuebusRide.visibility = View.VISIBLE
            holder.binding.zingbusRide.visibility = View.GONE
            holder.binding.carpoolRide.visibility = View.GONE
            holder.binding.timeIc.visibility = View.VISIBLE
            holder.binding.zingbusMaxx.visibility = View.GONE
            // Both the record flag and the adapter-wide flag must be true.
            if(data.showOnTimeClaimBanner && isOnTimeGuaranteeShow) holder.binding.clOnTimeGuarantee.visibility = View.VISIBLE
            else holder.binding.clOnTimeGuarantee.visibility = View.GONE

        }else if(data.bookingCollection=="ZINGPOOL"){
            holder.binding.valuebusRide.visibility = View.GONE
            holder.binding.zingbusRide.visibility = View.GONE
            holder.binding.carpoolRide.visibility = View.VISIBLE
            // Carpool rows never show the on-time banner.
            holder.binding.clOnTimeGuarantee.visibility = View.GONE
            holder.binding.zingbusMaxx.visibility = View.GONE
        }
        else {
            // In the default branch, isMaxxService chooses between the two brand badges.
            if(data.isMaxxService){
                holder.binding.zingbusRide.visibility = View.GONE
                holder.binding.zingbusMaxx.visibility = View.VISIBLE
            }else{
                holder.binding.zingbusRide.visibility = View.VISIBLE
                holder.binding.zingbusMaxx.visibility = View.GONE
            }
            holder.binding.valuebusRide.visibility = View.GONE
            holder.binding.carpoolRide.visibility = View.GONE
            if(data.showOnTimeClaimBanner && isOnTimeGuaranteeShow) holder.binding.clOnTimeGuarantee.visibility = View.VISIBLE
            else holder.binding.clOnTimeGuarantee.visibility = View.GONE

        }

        // zingpoolBooking is checked separately from bookingCollection and decides which code,
        // city fields, status wording and handlers apply.
        if(data.zingpoolBooking){
            // The handler is cleared because a recycled holder may still carry the rate-now
            // handler from a non-carpool row. Visibility still follows showRateNow.
            holder.binding.clRateNow.setOnClickListener(null)
            holder.binding.boardingCity.text = data.fromStation?.cityName
            holder.binding.dropCity.text = data.toStation?.cityName

            holder.binding.pnrNo.text = "PNR: "+data.zingPoolBookingCode

            var status:String?  = null
            // The match ignores case. CONFIRMED becomes Confirmed, CREATED becomes Requested, and
            // any other value becomes Cancelled.
            status = if(data.status.equals("CONFIRMED",true)) "Confirmed" else{
                if(data.status.equals("CREATED",true)) "Requested" else "Cancelled"
            }

            // Each status gets a matching text colour and background: orange7 for Requested, red2
            // for Cancelled, green3 for Confirmed.
            if(status.equals("Requested", true)){
                holder.binding.statusTv.text = status
                holder.binding.statusTv.setTextColor( ContextCompat.getColor(context, R.color.orange7))
                holder.binding.statusTv.background = ContextCompat.getDrawable(context, R.drawable.booking_requested_tv)
            }else if(status.equals("Cancelled", true)){
                holder.binding.statusTv.text = status
                holder.binding.statusTv.setTextColor( ContextCompat.getColor(context, R.color.red2))
                holder.binding.statusTv.background = ContextCompat.getDrawable(context, R.drawable.booking_cancelled_bg)
            }else{
                holder.binding.statusTv.text = status
                holder.binding.statusTv.setTextColor( ContextCompat.getColor(context, R.color.green3))
                holder.binding.statusTv.background = ContextCompat.getDrawable(context, R.drawable.booking_confirmed_bg)
            }

            holder.binding.viewDetails.setOnClickListener {
                // zingpoolBooking is true in this branch, so service_type is always sent as
                // CARPOOL.
                hitEvents("My Bookings View Details Clicked", if(data.zingpoolBooking) "CARPOOL" else data.bookingCollection)
                listener.onClickItem(position, data)
            }

            // A tap on the whole row does the same as viewDetails.
            holder.binding.rootLay.setOnClickListener {
                hitEvents("My Bookings View Details Clicked", if(data.zingpoolBooking) "CARPOOL" else data.bookingCollection)
                listener.onClickItem(position, data)
            }

        }else{
            // viewDetails is made visible only here; the carpool branch leaves its visibility as
            // it was.
            holder.binding.pnrNo.text = "PNR: "+data.bookingCode
            holder.binding.viewDetails.visibility = View.VISIBLE
            holder.binding.boardingCity.text = data.fromCity
            holder.binding.dropCity.text = data.toCity

            var status:String?  = null
            // The match is exact here. Only "CONFIRMED" counts as Confirmed, so "confirmed" or
            // "CREATED" shows as Cancelled.
            status = if(data.status=="CONFIRMED") "Confirmed" else "Cancelled"

            if(status.equals("Cancelled", true)){
                holder.binding.statusTv.text = status
                holder.binding.statusTv.setTextColor( ContextCompat.getColor(context, R.color.red2))
                holder.binding.statusTv.background = ContextCompat.getDrawable(context, R.drawable.booking_cancelled_bg)
            }else{
                holder.binding.statusTv.text = status
                holder.binding.statusTv.setTextColor( ContextCompat.getColor(context, R.color.green3))
                holder.binding.statusTv.background = ContextCompat.getDrawable(context, R.drawable.booking_confirmed_bg)
            }

            holder.binding.rootLay.setOnClickListener {
                // zingpoolBooking is false in this branch, so service_type is the record's
                // bookingCollection.
                hitEvents("My Bookings View Details Clicked", if(data.zingpoolBooking) "CARPOOL" else data.bookingCollection)
                listener.onClickItem(position, data)
            }

            holder.binding.viewDetails.setOnClickListener {
                hitEvents("My Bookings View Details Clicked", if(data.zingpoolBooking) "CARPOOL" else data.bookingCollection)
                listener.onClickItem(position, data)
            }

            // This tap skips the ClickListener. It opens DetailActivity on BasicRatingFragment,
            // passing the booking's id, type, code, cities and dates, with fromHome set to false.
            holder.binding.clRateNow.setOnClickListener {
                hitRatingsEvents("Rate Now Clicked", data)
                val intent = Intent(context, DetailActivity::class.java)
                intent.putExtra("id", data.id)
                intent.putExtra("bookingType", data.bookingCollection)
                intent.putExtra("bookingCode", data.bookingCode)
                intent.putExtra("fromCity", data.fromCity)
                intent.putExtra("departureDate", data.departureDate)
                intent.putExtra("toCity", data.toCity)
                intent.putExtra("arrivalDate", data.arrivalDate)
                intent.putExtra("fromHome",false)
                intent.putExtra("whichFragment","BasicRatingFragment")
                context.startActivity(intent)
            }
        }

    }

    /**
     * Each addKeyForEvents call takes the event returned by the previous one. The chain adds the
     * view-from key, the cities and service_type, then fires the event. With a null helper,
     * nothing is sent.
     */
    private fun hitRatingsEvents(event: String, myTripItem: Data) {
        var ctEvent: EventMaster? = EventMaster()
        ctEvent = hitEventHelper?.addKeyForEvents(ctEvent,HitEventHelper.getViewFrom(),"My Bookings Screen")
        ctEvent = hitEventHelper?.addKeyForEvents(ctEvent,"from_city",myTripItem.fromCity)
        ctEvent = hitEventHelper?.addKeyForEvents(ctEvent,"to_city",myTripItem.toCity)
        ctEvent = hitEventHelper?.addKeyForEvents(ctEvent,"service_type",myTripItem.bookingCollection)
        hitEventHelper?.hitEvent(event,ctEvent)
    }
    /**
     * Does the same as hitRatingsEvents but adds only the view-from key and service_type. The
     * caller decides service_type, either CARPOOL or bookingCollection.
     */
    private fun hitEvents(event: String, collection:String?) {
        var ctEvent: EventMaster? = EventMaster()
        ctEvent = hitEventHelper?.addKeyForEvents(ctEvent,HitEventHelper.getViewFrom(),"My Bookings Screen")
        ctEvent = hitEventHelper?.addKeyForEvents(ctEvent,"service_type",collection)
        hitEventHelper?.hitEvent(event,ctEvent)
    }
}
