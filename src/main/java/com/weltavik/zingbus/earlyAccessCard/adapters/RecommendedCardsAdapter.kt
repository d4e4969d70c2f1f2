/*
 * Shows recommended early access cards as rows with a name, a discounted and an original price, a
 * discount line and a validity line. Taps on a row's explore view are reported through
 * clickListener with that card's _id. Rows are inflated in onCreateViewHolder and filled per
 * position in onBindViewHolder. notifyAdapter swaps the list and redraws every row.
 */
package com.weltavik.zingbus.earlyAccessCard.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.earlyAccessCard.model.EarlyAccessCard

class RecommendedCardsAdapter(
    var context: Context,
    var mobile: String,
    var list: List<EarlyAccessCard>,
    val clickListener: (id: String) -> Unit,
) :
    RecyclerView.Adapter<RecommendedCardsAdapter.ViewHolder>() {


    var hitEventHelper: HitEventHelper = HitEventHelper()


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCardName: TextView = itemView.findViewById(R.id.tvCardName)
        val tvDiscountedPrice: TextView = itemView.findViewById(R.id.tvDiscountedPrice)
        val tvDiscountDescription: TextView = itemView.findViewById(R.id.tvDiscountDescription)
        val tvOriginalPrice: TextView = itemView.findViewById(R.id.tvOriginalPrice)
        val tvValidityDescription: TextView = itemView.findViewById(R.id.tvValidityDescription)
        val tvExplore: TextView = itemView.findViewById(R.id.tvExplore)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_recommended_card, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holderItineraries: ViewHolder, position: Int) {

        holderItineraries.setIsRecyclable(false)

        holderItineraries.tvCardName.text = list[position].cardName.uppercase()
        holderItineraries.tvDiscountedPrice.text = "\u20B9"+list[position].cardPrice
        // The strike-through flag is OR-ed into the existing paint flags, so any flags already set
        // stay on. The dummyPrice is drawn crossed out beside the cardPrice.
        holderItineraries.tvOriginalPrice?.paintFlags = holderItineraries.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        holderItineraries.tvOriginalPrice.text = "\u20B9"+list[position].dummyPrice

        // The line is built as HTML, with font tags giving its parts different colors. With a
        // discount value of 20 and 5 connections, it reads "Get flat 20% off on 5 select routes".
        // The route count is the size of the connections list, not a separate field.
        val str = "<font color=#454545>Get </font><font color=#57A51A>flat ${list[position].discount.value}% off</font>" +
                "<font color=#454545> on ${list[position].connections.size} select routes</font>"
        holderItineraries.tvDiscountDescription.text = Html.fromHtml(str)

        // With a bookingLimit of 10 and an expiryInMonths of 6, this reads "Valid for 10 bookings
        // over 6 months".
        holderItineraries.tvValidityDescription.text = "Valid for ${list[position].bookingLimit} bookings over ${list[position].expiryInMonths} months"


        holderItineraries.tvExplore.setOnClickListener {
            clickListener.invoke(list[position]._id)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyAdapter(list: List<EarlyAccessCard>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
