/*
 * Binds offer cards from AllOffersResponse.Data, setting the title, the description, a coupon or
 * label line and a styled badge. Each card holds two badge containers, clOfferType and
 * clOffersType. The item's category decides which container is shown and which background, icon
 * and text colour fill it. Coupon offers show their code and a copy icon that puts the code on the
 * clipboard. Tapping the card opens DetailActivity with the item serialized under "offerDetail".
 * notifyAdapter replaces the whole list and redraws every card.
 */
package com.weltavik.zingbus.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.Model.AllOffersResponse
import com.weltavik.zingbus.R
import com.weltavik.zingbus.activity.DetailActivity

class OffersForYouAdapter(
    var context: Context,
    var list: List<AllOffersResponse.Data>,
) :
    RecyclerView.Adapter<OffersForYouAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_offers_for_you, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.setIsRecyclable(false)

        holder.tvOfferTitle.text = list[position].title
        holder.tvOfferDescription.text = list[position].description

        // The type is compared ignoring case, so both "coupon" and "COUPON" match. Any other type
        // shows labelInfo in the same TextView and hides the copy icon.
        if (list[position].type.equals("COUPON", ignoreCase = true)) {
            // For example, a code of SAVE10 is shown as "Coupon Code : SAVE10".
            holder.tvCouponCode.text = "Coupon Code : " + list[position].code
            holder.imgCopy.visibility = View.VISIBLE
        } else {
            holder.imgCopy.visibility = View.GONE
            holder.tvCouponCode.text = list[position].labelInfo
        }

        // ZINGBUS, MARKETPLACE and SUV use the clOffersType badge with white text, while
        // PAYMENTOFFER and SPECIALOFFER use clOfferType with their own rounded background. A
        // category that matches none of the five leaves both badges, and the card background, as
        // they were inflated from the layout.
        if (list[position].category.equals("ZINGBUS", ignoreCase = true)) {
            holder.clOfferType.visibility = View.GONE
            holder.clOffersType.visibility = View.VISIBLE
            holder.tvOffersType.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.clOfferBg.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_offer_for_you_zingbus))
            holder.tvOffersType.text = list[position].offerTag
            holder.imgOffersType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zingbus_ride_active_ic))
        } else if (list[position].category.equals("MARKETPLACE", ignoreCase = true)) {
            holder.clOfferType.visibility = View.GONE
            holder.clOffersType.visibility = View.VISIBLE
            holder.tvOffersType.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.clOfferBg.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_offer_for_you_valuebus))
            holder.tvOffersType.text = list[position].offerTag
            holder.imgOffersType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_valuebus_offer_detail))
        } else if (list[position].category.equals("SUV", ignoreCase = true)) {
            holder.clOfferType.visibility = View.GONE
            holder.clOffersType.visibility = View.VISIBLE
            holder.tvOffersType.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.clOfferBg.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_offer_for_you_suv))
            holder.tvOffersType.text = list[position].offerTag
            holder.imgOffersType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zingbus_ride_active_ic))
        } else if (list[position].category.equals("PAYMENTOFFER", ignoreCase = true)) {
            // This branch and the SPECIALOFFER branch swap which container is visible, so the
            // tvOfferType and imgOfferType views are filled here instead of the tvOffersType ones.
            holder.clOfferType.visibility = View.VISIBLE
            holder.clOffersType.visibility = View.GONE
            holder.clOfferType.setBackground(ContextCompat.getDrawable(context, R.drawable.payment_rounded_corner))
            holder.tvOfferType.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.clOfferBg.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_offer_for_you_payment))
            holder.tvOfferType.text = list[position].offerTag
            holder.imgOfferType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_credit_card_payment))
        } else if (list[position].category.equals("SPECIALOFFER", ignoreCase = true)) {
            holder.clOfferType.visibility = View.VISIBLE
            holder.clOffersType.visibility = View.GONE
            holder.clOfferType.setBackground(ContextCompat.getDrawable(context, R.drawable.special_rounded_corner))
            holder.tvOfferType.setTextColor(ContextCompat.getColor(context, R.color.colorBrown1));
            holder.clOfferBg.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_offer_for_you_special))
            holder.tvOfferType.text = list[position].offerTag
            holder.imgOfferType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_offer_detail))
        }

        // The listener is attached on every row, but the icon is visible only for COUPON rows. The
        // clip label is "Copied code", and the clip text is the item's code.
        holder.imgCopy.setOnClickListener {

            val clipboard: ClipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("Copied code", list[position].code)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, "Coupon code Copied", Toast.LENGTH_LONG).show()

        }

        // The whole card background is the tap target. Because putSerializable takes a
        // Serializable, Data must implement it for this call to compile.
        holder.clOfferBg.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("offerDetail", list[position])
            val intent = Intent(context, DetailActivity::class.java)
            // The "whichFragment" and "offerDetail" keys are the values this adapter hands to
            // DetailActivity.
            intent.putExtra("whichFragment", "OfferDetailsFragment")
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so every card is rebound from the new
     * items.
     */
    fun notifyAdapter(list: List<AllOffersResponse.Data>) {
        this.list = list
        this.notifyDataSetChanged()
    }

    /**
     * The id is just the position, so position 3 gives 3L.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Looks up all eleven child views once, when the holder is created. The names with "Offer" and
     * "Offers" point to two separate badge containers and their text and icon views.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvOfferType: TextView = itemView.findViewById<TextView>(R.id.tvOfferType)
        val imgOfferType: ImageView = itemView.findViewById<ImageView>(R.id.imgOfferType)
        val tvOffersType: TextView = itemView.findViewById<TextView>(R.id.tvOffersType)
        val imgOffersType: ImageView = itemView.findViewById<ImageView>(R.id.imgOffersType)
        val clOfferBg: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.clOfferBg)
        val clOfferType: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.clOfferType)
        val clOffersType: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.clOffersType)
        val tvOfferTitle: TextView = itemView.findViewById<TextView>(R.id.tvOfferTitle)
        val tvOfferDescription: TextView = itemView.findViewById<TextView>(R.id.tvOfferDescription)
        val tvCouponCode: TextView = itemView.findViewById<TextView>(R.id.tvCouponCode)
        val imgCopy: ImageView = itemView.findViewById<ImageView>(R.id.imgCopy)
    }

}
