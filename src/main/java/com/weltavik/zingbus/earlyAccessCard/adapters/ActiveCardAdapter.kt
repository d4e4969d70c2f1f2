/*
 * Feeds a list of early access cards to an InfiniteBannerView, one banner page per card. makeView
 * inflates a page layout, and bind fills it for a position with the card's name, savings,
 * discount, expiry date and a booking-usage bar. Taps on the details text or the arrow pass the
 * card's _id to the clickListener supplied by the caller. notifyAdapter swaps in a new list and
 * refreshes the banner.
 */
package com.weltavik.zingbus.earlyAccessCard.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.github.infinitebanner.AbsBannerAdapter
import com.github.infinitebanner.InfiniteBannerView
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.earlyAccessCard.model.EarlyAccessCard
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ActiveCardAdapter(
    var context: Context,
    var mobile: String,
    var list : List<EarlyAccessCard>,
    val clickListener: (id: String) -> Unit
) : AbsBannerAdapter() {
    var hitEventHelper = HitEventHelper()
    fun notifyAdapter(list : List<EarlyAccessCard>){
       this.list = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun makeView(parent: InfiniteBannerView?): View {
        val view = LayoutInflater.from(parent?.context)
            .inflate(
                R.layout.adapter_active_eac, parent, false
            )
        return view
    }

    /**
     * Looks up the views on every bind; each lookup is null-safe, so a page missing one of these
     * ids just skips that field.
     */
    override fun bind(view: View?, position: Int) {
        val clCard = view?.findViewById<ConstraintLayout>(R.id.clEac)
        val ivArrow = view?.findViewById<ImageView>(R.id.ivArrow)
        val tvCardName = view?.findViewById<TextView>(R.id.tvCardName)
        val tvTotalSavings = view?.findViewById<TextView>(R.id.tvTotalSavings)
        val tvValidity = view?.findViewById<TextView>(R.id.tvValidity)
        val tvBookingUsed = view?.findViewById<TextView>(R.id.tvBookingUsed)
        val tvDiscount = view?.findViewById<TextView>(R.id.tvDiscount)
        val tvViewDetails = view?.findViewById<TextView>(R.id.tvViewDetails)
        val pbProgress=view?.findViewById<ProgressBar>(R.id.pbProgress)

        val item = list[position]
        // Date reads expireOn as epoch milliseconds; the pattern uses the device's default locale,
        // so month names follow it.
        val date = SimpleDateFormat("dd MMM yyyy").format(Date(item.expireOn))
        tvCardName?.text = item.cardName.trim().uppercase(Locale.getDefault())
        tvTotalSavings?.text="₹${item.totalSavings}"
        tvDiscount?.text ="Flat ${item.discount.value}% Discount"
        tvValidity?.text="Validity $date"
        tvBookingUsed?.text=item.availedBookingsCount.toString()+"/"+item.bookingLimit
        // Integer percentage of bookings used: with 3 of 8 used, 300 / 8 gives 37. bookingLimit
        // must be non-zero, since integer division by zero throws.
        val done=(item.availedBookingsCount*100)/item.bookingLimit
        pbProgress?.setProgress(done)
        // Both the details text and the arrow report the same card id.
        tvViewDetails?.setOnClickListener {
            clickListener.invoke(item._id)
        }
        ivArrow?.setOnClickListener {
            clickListener.invoke(item._id)
        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clRoutePass = itemView.findViewById<ConstraintLayout>(R.id.clRoutePass)
        val tvFromCity = itemView.findViewById<TextView>(R.id.tvFromCity)
        val tvToStation = itemView.findViewById<TextView>(R.id.tvToStation)
        val tvValidity = itemView.findViewById<TextView>(R.id.tvValidity)
    }
}
