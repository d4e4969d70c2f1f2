/*
 * Lists offers in a RecyclerView on the Offers screen. Each row shows the title, the description
 * and the offer tag, with a background, tag color and icon chosen by the offer's category. Tapping
 * a row logs "Offers Banner Clicked" with "Offers Screen" as the view source. It then opens
 * DetailActivity with the offer serialized under "offerDetail". notifyAdapter swaps in a new list
 * and rebinds every row.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.Model.AllOffersResponse.Data
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.activity.DetailActivity

class OffersAdapter(
    var context: Context,
    var list: List<Data>
) : RecyclerView.Adapter<OffersAdapter.ViewHolder>()
{

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_offers, parent, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        // Holders are never reused, so each bind starts from a freshly inflated layout. This is
        // why no branch below resets views set by an earlier bind. Each row scrolled into view
        // costs a new inflation.
        holder.setIsRecyclable(false)

        holder.tvOfferTitle.setText(list.get(position).title)
        holder.tvOfferDescription.setText(list.get(position).description)

        // Matching ignores case. Each branch sets the background, tag text, tag color and icon for
        // its category. An unmatched or null category leaves the layout defaults and shows no tag
        // text.
        if ("ZINGBUS".equals(list.get(position).category, true))
        {
            holder.llOfferBg.background = ContextCompat.getDrawable(context, R.drawable.ic_offer_zingbus)
            holder.tvOfferType.setText(list.get(position).offerTag)
            holder.tvOfferType.setTextColor(ContextCompat.getColor(context, R.color.bpurple))
            holder.imgOfferType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_offers_zingbus))
        }
        else if ("MARKETPLACE".equals(list.get(position).category, true))
        {
            holder.llOfferBg.background = ContextCompat.getDrawable(context, R.drawable.ic_offer_valuebus)
            holder.tvOfferType.setText(list.get(position).offerTag)
            holder.tvOfferType.setTextColor(ContextCompat.getColor(context, R.color.Text_black_4))
            holder.imgOfferType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_values_bus_offer_detail))
        }
        else if ("SUV".equals(list.get(position).category, true))
        {
            holder.llOfferBg.background = ContextCompat.getDrawable(context, R.drawable.ic_offer_suv)
            holder.tvOfferType.setText(list.get(position).offerTag)
            holder.tvOfferType.setTextColor(ContextCompat.getColor(context, R.color.Text_black_4))
            holder.imgOfferType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_offers_zingbus))
        }
        else if ("PAYMENTOFFER".equals(list.get(position).category, true))
        {
            holder.llOfferBg.background = ContextCompat.getDrawable(context, R.drawable.ic_offer_payment)
            holder.tvOfferType.setText(list.get(position).offerTag)
            holder.imgOfferType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_credit_card_payment))
            holder.tvOfferType.setTextColor(ContextCompat.getColor(context, R.color.colorRed2))
        }
        else if ("SPECIALOFFER".equals(list.get(position).category, true))
        {
            holder.llOfferBg.background = ContextCompat.getDrawable(context, R.drawable.ic_offer_special)
            holder.tvOfferType.setText(list.get(position).offerTag)
            holder.tvOfferType.setTextColor(ContextCompat.getColor(context, R.color.colorBrown2))
            holder.imgOfferType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_offer_detail))
        }
        else if ("FORYOU".equals(list.get(position).category, true))
        {
            holder.llOfferBg.background = ContextCompat.getDrawable(context, R.drawable.ic_offer_for_you)
            holder.tvOfferType.setText(list.get(position).offerTag)
            holder.tvOfferType.setTextColor(ContextCompat.getColor(context, R.color.Text_black_4))
            holder.imgOfferType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_offers_zingbus))
        }


        // The listener captures the bound position and reads list at that index when tapped.
        holder.clOffer.setOnClickListener {


            var offersDetailVIewed  = HitEventHelper()
            var eh = offersDetailVIewed.addKeyForEvents(EventMaster(), HitEventHelper.getViewFrom(), "Offers Screen")
            // offer_category is added to the map returned by the first call, so the event carries
            // both the view source and the category.
            var ehCategory = offersDetailVIewed.addKeyForEvents(eh, "offer_category", list.get(position).category)
            offersDetailVIewed.hitEvent("Offers Banner Clicked", ehCategory)


            var bundle = Bundle()
            var ad = list.get(position)
            // DetailActivity receives the offer under "offerDetail" and "OfferDetailsFragment"
            // under "whichFragment", the same extras the home-screen carousel sends.
            bundle.putSerializable("offerDetail", ad)
            var inte = Intent(context, DetailActivity::class.java)
            inte.putExtra("whichFragment", "OfferDetailsFragment")
            inte.putExtras(bundle)
            context.startActivity(inte)
        }
    }

    override fun getItemCount(): Int
    {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        // The id equals the index, so ids describe positions rather than particular offers.
        return position.toLong()
    }

    /**
     * The reference is replaced and notifyDataSetChanged rebinds everything, with no diffing. The
     * caller should not keep mutating the list it passes in.
     */
    fun notifyAdapter(list: List<Data>) {

        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Views are looked up once, when the holder is built. Each cast fails if adapter_offers lacks
     * an id or gives it another view type.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvOfferTitle = itemView.findViewById(R.id.tvOfferTitle) as TextView
        val tvOfferDescription = itemView.findViewById(R.id.tvOfferDescription) as TextView
        val clOffer = itemView.findViewById(R.id.clOffer) as ConstraintLayout
        val llOfferBg = itemView.findViewById(R.id.llOfferBg) as LinearLayout
        val imgOfferType = itemView.findViewById(R.id.imgOfferType) as ImageView
        val tvOfferType = itemView.findViewById(R.id.tvOfferType) as TextView
    }
}
