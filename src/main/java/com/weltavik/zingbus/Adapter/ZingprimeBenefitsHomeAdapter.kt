/*
 * Shows benefit rows on a home screen. Each string in the list only selects which branch runs, and
 * the displayed title, description and logo come from texts and drawables fixed in the code. The
 * extra-off row inserts profile.discountValue into its texts. Unlike
 * ZingprimeBenefitsBottomsheetAdapter, every branch here, including extra-off, needs an exact
 * case-insensitive match.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.Model.ZingstoreProfile
import com.weltavik.zingbus.R

class ZingprimeBenefitsHomeAdapter(var context: Context,
                                   var list: List<String>,
                                   var profile: ZingstoreProfile) :
    RecyclerView.Adapter<ZingprimeBenefitsHomeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_zingprime_benefits_home,
            parent,
            false
        )

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)

        // The list string is never displayed. A string equal to none of the resources leaves the
        // row's texts and logo as they were inflated.
        if (list[position].equals(context.getString(R.string.up_to_extra_off), true)) {
            // With a discountValue of 15, the title reads "Additional 15% OFF" and the description
            // reads "Enjoy extra 15% OFF on every ride applied instantly at checkout."
            holder.tvTitle.text = "Additional ${profile.discountValue}% OFF"
            holder.tvDescription.text =
                "Enjoy extra ${profile.discountValue}% OFF on every ride applied instantly at checkout."

            holder.imgLogo.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_extra_off_zingprime_checkout
                )
            )
        } else if (list[position].equals(context.getString(R.string.on_time_gurantee), true)) {
            // The remaining rows ignore profile, and their titles and descriptions are literal
            // strings in the code rather than string resources.
            holder.tvTitle.text = "On-Time Guarantee"
            holder.tvDescription.text = "Redeem 50% refund coupon if your bus is delayed by 45 minutes."

            holder.imgLogo.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_on_time_gurantee_checkout
                )
            )
        } else if (list[position].equals(context.getString(R.string.free_cancellation), true)) {
            holder.tvTitle.text = "Free Cancellation"
            holder.tvDescription.text = "Cancel your booking for FREE once every month."

            holder.imgLogo.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_free_cancellation_zingprime_checkout
                )
            )
        } else if (list[position].equals(context.getString(R.string.free_travel_insurance_), true)) {
            holder.tvTitle.text = "Free Travel Insurance"
            holder.tvDescription.text = "Get FREE Travel insurance & coverage worth ₹7.5 Lakhs on every booking"

            holder.imgLogo.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_free_travel_insurance_checkout
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Ids are positions, so an id belongs to a slot in the list and not to a particular benefit.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        val tvDescription = itemView.findViewById<TextView>(R.id.tvDescription)
        val imgLogo = itemView.findViewById<ImageView>(R.id.imgLogo)
    }
}
